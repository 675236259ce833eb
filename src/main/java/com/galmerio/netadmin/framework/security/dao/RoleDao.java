/*
 * Declares persistence operations for Role records: create, update and delete, lookups by id with
 * or without the role's permissions, existence and permission-membership checks, and listings of
 * all roles and of roles tied to a permission or a user.
 */
package com.galmerio.netadmin.framework.security.dao;

import com.galmerio.netadmin.framework.model.Role;

import java.util.Collection;

 public interface RoleDao {

     public void saveRole(Role role);

     public void updateRole(Role role);

     public void deleteRole(Role role);

     public Role findRoleByRoleId(String roleId);

     public Role findRoleWithPermissions(String roleId);

     public boolean roleExists(String roleId);

     public boolean roleHasPermission(String roleId, String permissionId);

     public Collection getAllRoles();

    public Collection getRolesByPermissionId(String permissionId);

    public Collection getRolesByUserId(String userId);

    public String getRoleIdByUserId(String userId);
}
