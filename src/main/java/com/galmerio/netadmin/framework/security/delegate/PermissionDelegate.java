/*
 * Declares service-level permission operations: add, update, single lookup, and listings of all
 * permissions, those granted to a role, and those under a parent.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.model.Permission;

import java.util.Collection;

 public interface PermissionDelegate {

     public void addPermission(Permission permission);

     public void updatePermission(Permission permission);

     public Permission getPermission(String permissionId);

     public Collection getPermissions();

    public Collection getPermissionsByRoleId(String roleId);

    public Collection getPermissionsByParentPermissionId(String parentPermissionId);

}
