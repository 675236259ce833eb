package com.galmerio.netadmin.framework.security.vo;

/**
 * Read view of a role as the security web service hands it on. The role entity implements it, so
 * what the role delegate returns is a RoleValue.
 */
public interface RoleValue {

    public String getRoleId();

    public String getRoleName();
}
