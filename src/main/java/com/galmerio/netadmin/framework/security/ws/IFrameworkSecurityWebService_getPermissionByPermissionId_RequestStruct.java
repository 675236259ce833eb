/*
 * Plain holder for the two string inputs of a getPermissionByPermissionId request, a permission id
 * and a locale, exposed through getters and setters.
 */
package com.galmerio.netadmin.framework.security.ws;

/**
 * Java class for getPermissionByPermissionId_RequestStruct
 */
public class IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct {

    protected String permissionId;
    protected String locale;

    public IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct() {
    }

    /**
     * Stores both arguments as given. No value is checked, so nulls are accepted.
     */
    public IFrameworkSecurityWebService_getPermissionByPermissionId_RequestStruct(String permissionId, String locale) {
        this.permissionId = permissionId;
        this.locale = locale;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

}
