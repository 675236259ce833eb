/*
 * Holder whose roleId matches the single argument name of the stub's getUsersByRoleId entry. It
 * may be null.
 */
package com.galmerio.netadmin.framework.security.ws;

/**
 * Holds the roleId argument of getUsersByRoleId.
 */
public class IFrameworkSecurityWebService_getUsersByRoleId_RequestStruct {

    protected String roleId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
