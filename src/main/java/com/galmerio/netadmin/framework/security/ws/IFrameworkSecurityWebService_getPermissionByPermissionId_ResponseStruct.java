/*
 * A mutable holder with no logic whose single property matches the permission answer element of
 * the stub's getPermissionByPermissionId entry.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Permission;

/**
 * Holds the permission that getPermissionByPermissionId answers.
 */
public class IFrameworkSecurityWebService_getPermissionByPermissionId_ResponseStruct {

    protected Permission permission;

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }
}
