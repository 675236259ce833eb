package com.galmerio.netadmin.framework.security.vo;

/**
 * Read view of a permission as the security web service hands it on. The permission entity
 * implements it, so what the permission delegate returns is a PermissionValue.
 */
public interface PermissionValue {

    public String getPermissionId();

    public String getDescription();

    public String getParentPermissionId();
}
