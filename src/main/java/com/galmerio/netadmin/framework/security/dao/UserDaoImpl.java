/*
 * Stores and queries User records on top of DaoBase, adding HQL lookups by role, login name and
 * token on the current Hibernate session. Password changes go through Encoding.getEncryptedString,
 * the same transform the login check applies to a typed password, so a stored value matches at
 * login only while both sides use it. Global preferences are addressed by a composite key of user
 * id and preference key. A native-SQL path builds a partial User that carries only a few columns.
 */
package com.galmerio.netadmin.framework.security.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.model.UserGlobalPreference;
import com.galmerio.netadmin.framework.model.UserPreferenceKey;
import com.galmerio.netadmin.framework.security.Encoding;

import java.util.Collection;
import java.util.Iterator;

import org.hibernate.Query;

public class UserDaoImpl extends DaoBase<User, String> implements UserDao {

    public void saveUser(User user) {
        save(user);
    }

    public void updateUser(User user) {
        update(user);
    }

    public void deleteUser(User user) {
        delete(user);
    }

    public User findUserByUserId(String userId) {
        return findById(userId);
    }

    public boolean userExists(String userId) {
        return findById(userId) != null;
    }

    public void updateUserPassword(String userId, String password) {
         // An unknown user id is ignored silently: nothing is written and no error is raised.
         User user = findById(userId);
         if (user != null)
         {
             // Only the transformed value is stored on the user.
             String encryptedPasswd = Encoding.getEncryptedString(password);
             user.setEncryptedPassword(encryptedPasswd);
             update(user);
         }
    }

    public Collection<User> getAllUsers() {
        return findAll();
    }

    public Collection getUsersByRoleId(String roleId) {
        Query q = getCurrentSession().createQuery("select u from User u join u.roles r where r.id = :roleId");
        q.setString("roleId", roleId);
        return q.list();
    }

    public Collection getRolesByUserId(String userId) {
        Query q = getCurrentSession().createQuery("select r from Role r join r.users u where u.id = :userId");
        q.setString("userId", userId);
        return q.list();
    }

    public User findUserByLoginName(String loginName) {
        // Both sides are lowercased, so 'Admin' and 'admin' find the same user; uniqueResult
        // returns null when no user matches and throws when more than one does.
        Query q = getCurrentSession().createQuery("from User u where lower(u.loginName) = lower(:loginName)");
        q.setString("loginName", loginName);
        return (User)q.uniqueResult();
    }

    public User findUserByRememberMeToken(String rememberMeToken) {
        // Exact match on the stored token; uniqueResult gives null when no user holds it.
        Query q = getCurrentSession().createQuery("from User u where u.rememberMeToken = :token");
        q.setString("token", rememberMeToken);
   		return (User) q.uniqueResult();
    }
    public User findUserByPasswordResetToken(String passwordResetToken) {
        Query q = getCurrentSession().createQuery("from User u where u.passwordResetToken = :token");
        q.setString("token", passwordResetToken);
   		return (User) q.uniqueResult();
    }

    public void saveUserGlobalPreference(UserGlobalPreference userGlobalPreference) {
        getCurrentSession().save(userGlobalPreference);
    }

    public UserGlobalPreference findUserPreferenceById(UserPreferenceKey key) {
         return (UserGlobalPreference) getCurrentSession().get(UserGlobalPreference.class, key);
    }

    public String getUserGlobalPreference(String userId, String key) {
         UserPreferenceKey id = new UserPreferenceKey(userId, key);
         // A missing preference yields null rather than an exception, because Session.get returns
         // null for an absent key.
         UserGlobalPreference pref = (UserGlobalPreference) getCurrentSession().get(UserGlobalPreference.class, id);

        if (pref != null)
            return pref.getPreferenceValue();
        else
            return null;
    }

    public User getUserOnly(final String userId)
     {
         // Reads four columns straight from the user table, bypassing the entity mapping, so roles
         // and other associations are not loaded.
         String sql = "select login_name, name, email1, email2 from fwk_user where user_id = :userId";
          
            Iterator iter = getCurrentSession().createSQLQuery(sql).setString("userId", userId).list().iterator();
            if (iter.hasNext()) {
                Object[] fields = (Object[]) iter.next();
                // Both a missing row and a row with fewer than four columns yield null.
                if (fields.length < 4)
                    return null;
                // add fields to user object
                User user = new User();
                user.setId(userId);
                user.setLoginName((String) fields[0]);
                user.setName((String) fields[1]);

                // Fields that are not selected are set to empty strings rather than left null, so
                // callers see empty text for them.
                user.setType("");   
                user.setDepartment("");
                user.setCompany("");
                user.setCellPhone("");
                user.setPager("");
                user.setPhone("");
                user.setEmailOne((String)fields[2]);
                user.setEmailTwo((String)fields[3]);
                user.setDisabled("");
                user.setLangPreference("");
                return user;
            }
         
         return null;
     }
}
