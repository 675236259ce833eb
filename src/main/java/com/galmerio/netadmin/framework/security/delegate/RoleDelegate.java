/*
 * Declares service-level role operations: create, update, delete, lookups with or without
 * permissions, full listing, a user's roles or single role id, and existence and permission
 * checks.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.model.Role;

import java.util.Collection;

 public interface RoleDelegate {

     public void addRole(Role role);

     public void updateRole(Role role);

     public void deleteRole(Role role);

     public Role getRole(String roleId);

     public Role getRoleWithPermissions(String roleId);

     public Collection getRoles();

    public Collection getRolesByUserId(String userId);

     public boolean roleExists(String roleId);

     public boolean roleHasPermission(String roleId, String permissionId);

    public String getRoleIdByUserId(String userId);
    
}
