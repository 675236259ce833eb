/*
 * Implements the permission persistence contract on top of the generic DaoBase, whose save,
 * update, delete, find and criteria helpers do most of the work. Only the role lookup writes its
 * own HQL. That query runs on the session currently bound to the Hibernate session factory, so
 * callers need an open session, such as one from a surrounding transaction.
 */
package com.galmerio.netadmin.framework.security.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Permission;

import java.util.Collection;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class PermissionDaoImpl extends DaoBase<Permission, String> implements PermissionDao {

     public void savePermission(Permission permission) {
         save(permission);
     }

     public void updatePermission(Permission permission) {
         update(permission);
     }

     public void deletePermission(Permission permission) {
         delete(permission);
    }

     public Permission findPermissionByPermissionId(String permissionId) {
         return findById(permissionId);
    }

     public boolean permissionExists(String permissionId)
     {
         return (findById(permissionId, false) != null);
     }

     public Collection getAllPermissions() {
         return findAll();
     }

    public Collection getPermissionsByRoleId(String roleId) {
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        // Inner join over the role association: permissions linked to no role never appear, and an
        // unknown role id yields an empty list.
        Query q = session.createQuery("select p from Permission p join p.roles r where r.id = :id");
        q.setString("id", roleId);
        return q.list();
    }

    public Collection getPermissionsByParentPermissionId(String parentPermissionId) {
        return findByCriteria(Restrictions.eq("parentPermissionId", parentPermissionId));
    }

}
