/*
 * Declares persistence operations for Permission records: saving, updating and deleting one,
 * looking one up by id or checking it exists, and listing all permissions, those linked to a role,
 * or those under a parent permission.
 */
package com.galmerio.netadmin.framework.security.dao;

import com.galmerio.netadmin.framework.model.Permission;

import java.util.Collection;

 public interface PermissionDao {

     public void savePermission(Permission permission);

     public void updatePermission(Permission permission);

     public void deletePermission(Permission permission);

     public Permission findPermissionByPermissionId(String permissionId);

     public boolean permissionExists(String permissionId);

     public Collection getAllPermissions();

    public Collection getPermissionsByRoleId(String roleId);

    public Collection getPermissionsByParentPermissionId(String parentPermissionId);

}
