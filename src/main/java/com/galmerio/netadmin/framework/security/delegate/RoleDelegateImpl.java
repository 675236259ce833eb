/*
 * Hands each role call straight to the injected RoleDao and returns its result unchanged. The
 * class-level @Transactional makes Spring run each public method in a transaction when the bean is
 * proxied.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.security.dao.RoleDao;

import java.util.Collection;

import org.springframework.transaction.annotation.Transactional;

/**
 * The roleDelegate bean: role calls handed on to the RoleDao in a transaction.
 */
@Transactional
public class RoleDelegateImpl implements RoleDelegate {

     /**
      * Set once by Spring through setRoleDao. Every method dereferences it, so a call made before
      * injection throws NullPointerException.
      */
     private RoleDao roleDao;

     public void setRoleDao(RoleDao roleDao) {
         this.roleDao = roleDao;
     }

     public void addRole(Role role) {
         roleDao.saveRole(role);
     }

     public void updateRole(Role role) {
         roleDao.updateRole(role);
     }

     public void deleteRole(Role role) {
         roleDao.deleteRole(role);
     }

     public Role getRole(String roleId) {
         return roleDao.findRoleByRoleId(roleId);
     }

     public Role getRoleWithPermissions(String roleId) {
         return roleDao.findRoleWithPermissions(roleId);
     }

     public Collection getRoles() {
         return roleDao.getAllRoles();
     }

     public Collection getRolesByUserId(String userId) {
         return roleDao.getRolesByUserId(userId);
     }

     public boolean roleExists(String roleId) {
         return roleDao.roleExists(roleId);
     }

     /**
      * Does no checking of its own: both ids go to the DAO as given, null included.
      */
     public boolean roleHasPermission(String roleId, String permissionId) {
         return roleDao.roleHasPermission(roleId, permissionId);
     }

     public String getRoleIdByUserId(String userId) {
         return roleDao.getRoleIdByUserId(userId);
     }
}
