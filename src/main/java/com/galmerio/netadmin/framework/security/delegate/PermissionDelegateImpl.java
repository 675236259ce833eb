/*
 * Passes each permission request straight to the injected PermissionDao and adds only a
 * transaction boundary. The class-level Transactional annotation runs each public method called
 * through the Spring proxy inside a managed transaction, which also provides the current Hibernate
 * session the DAO relies on. The DAO must be injected through the setter before any call.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.security.dao.PermissionDao;

import java.util.Collection;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager="transactionManager", defaultRollback=false)
@Transactional
public class PermissionDelegateImpl implements PermissionDelegate {

     private PermissionDao permissionDao;

     public void setPermissionDao(PermissionDao permissionDao) {
         this.permissionDao = permissionDao;
    }

     public void addPermission(Permission permission) {
         permissionDao.savePermission(permission);
     }

     public void updatePermission(Permission permission)
     {
         permissionDao.updatePermission(permission);
     }

     public Permission getPermission(String permissionId) {
         return permissionDao.findPermissionByPermissionId(permissionId);
    }

     public Collection getPermissions() {
         return permissionDao.getAllPermissions();
     }

   /**
    * Returns only permissions linked to the role through the join; an unknown role gives an empty
    * collection.
    */
   public Collection getPermissionsByRoleId(String roleId) {
       return permissionDao.getPermissionsByRoleId(roleId);
   }

    public Collection getPermissionsByParentPermissionId(String parentPermissionId)
    {
        return permissionDao.getPermissionsByParentPermissionId(parentPermissionId);
    }

}
