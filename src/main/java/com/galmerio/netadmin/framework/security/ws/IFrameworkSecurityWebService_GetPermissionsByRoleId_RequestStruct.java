/*
 * A mutable holder with no logic whose roleId and locale properties match, by name, the two
 * arguments of the stub's GetPermissionsByRoleId entry. Either property may be null.
 */
package com.galmerio.netadmin.framework.security.ws;

/**
 * Holds the roleId and locale arguments of GetPermissionsByRoleId.
 */
public class IFrameworkSecurityWebService_GetPermissionsByRoleId_RequestStruct {

    protected String roleId;
    protected String locale;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
