/*
 * Holder whose single property matches the role answer element of the stub's getRoleByRoleId
 * entry. It may be null.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Role;

/**
 * Holds the role that getRoleByRoleId answers.
 */
public class IFrameworkSecurityWebService_getRoleByRoleId_ResponseStruct {

    protected Role role;

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }
}
