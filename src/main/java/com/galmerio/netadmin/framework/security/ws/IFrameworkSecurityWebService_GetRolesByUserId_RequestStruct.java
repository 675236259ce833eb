/*
 * Plain holder whose userId and locale properties match, by name, the two arguments of the stub's
 * GetRolesByUserId entry. Neither setter checks its value, so null is kept.
 */
package com.galmerio.netadmin.framework.security.ws;

/**
 * Holds the userId and locale arguments of GetRolesByUserId.
 */
public class IFrameworkSecurityWebService_GetRolesByUserId_RequestStruct {

    protected String userId;
    protected String locale;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
