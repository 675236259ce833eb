/*
 * Stores and queries Role records, using DaoBase for simple persistence and HQL or native SQL on
 * the current Hibernate session for joins. When a role is saved without a sort position, it gets
 * one placed after the highest existing value in the role table, and the full role listing is
 * ordered by that position. User links are read either through the role-to-user association or
 * directly from the user-role link table.
 */
package com.galmerio.netadmin.framework.security.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Role;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

public class RoleDaoImpl extends DaoBase<Role, String> implements RoleDao {

    public void saveRole(Role role) {
        // A null or zero sorting counts as unset, and the role goes after the current maximum: a
        // maximum of 5 gives 6, and an empty table, whose maximum is null, gives 1.
        if (role.getSorting() == null || role.getSorting().longValue()==0) {
            BigInteger last = getLastSorting();
            role.setSorting(BigInteger.valueOf((last == null ? 0 : last.longValue())+1));
        }
        save(role);
    }

    public void updateRole(Role role) {
        update(role);
    }

    public void deleteRole(Role role) {
        delete(role);
    }

    public Role findRoleByRoleId(String roleId) {
        return findById(roleId);
    }

    public Role findRoleWithPermissions(String roleId) {
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        // Left join fetch loads the permission collection in the same query, so a role with no
        // permissions is still returned; an unknown id gives null.
        Query q = session.createQuery("from Role r left join fetch r.permissions p where r.id = :roleId");
        q.setString("roleId", roleId);
        return (Role) q.uniqueResult();
    }

    public boolean roleExists(String roleId) {
        return findById(roleId) != null;
    }

    public boolean roleHasPermission(String roleId, String permissionId) {
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();        
        // True as soon as at least one row links the role to the permission; unknown ids simply
        // give false.
        Query q = session.createQuery("from Role r join r.permissions p where r.id = :roleId and p.id = :permissionId");
        q.setString("roleId", roleId);
        q.setString("permissionId", permissionId);
        List results = q.list();

        return (!results.isEmpty());
    }

    public Collection getAllRoles() {
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        Query q = session.createQuery("select r from Role r order by r.sorting");
        return q.list();
    }

    public Collection getRolesByPermissionId(String permissionId) {
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        Query q = session.createQuery("select r from Role r join r.permissions p where p.id = :permissionId");
        q.setString("permissionId", permissionId);
        return q.list();
    }

    public Collection getRolesByUserId(String userId) {
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        Query q = session.createQuery("select r from Role r join r.users u where u.id = :userId");
        q.setString("userId", userId);
        return q.list();
    }

    public BigInteger getLastSorting() {
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();
        // Native SQL against the role table; max over an empty table yields null, and the cast
        // requires the driver to return max(sorting) as a BigInteger.
        Query sqlQuery = session.createSQLQuery("select max(r.sorting) from fwk_role r");
        return (BigInteger)sqlQuery.uniqueResult();
    }

    public String getRoleIdByUserId(String userId) {
         
		 // The query has no ORDER BY, so a user with several roles gets whichever role id the
		 // database lists first; a user with none gets null.
		 String sql="select role_id from fwk_user_role where user_id = :userId";
	         Iterator iter = getCurrentSession().createSQLQuery(sql).setString("userId", userId).list().iterator();
		 if (iter.hasNext())
		     return (String)iter.next();
		 else
		     return null;
			     
    }

}
