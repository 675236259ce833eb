/*
 * Holder whose locale matches the single argument name of the stub's getRoles entry. It may be
 * null.
 */
package com.galmerio.netadmin.framework.security.ws;

/**
 * Holds the locale argument of getRoles.
 */
public class IFrameworkSecurityWebService_getRoles_RequestStruct {

    protected String locale;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
