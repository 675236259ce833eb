/*
 * Wraps UserDao in Spring transactions and adds a few rules of its own: name uniqueness within a
 * role, a preferred-console preference stored under one fixed key, and password reset by token.
 * Most methods forward directly to the DAO. The preference and reset methods combine several DAO
 * calls, which run within the one transaction opened for the method.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.model.UserGlobalPreference;
import com.galmerio.netadmin.framework.model.UserPreferenceKey;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.framework.security.dao.UserDao;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager="transactionManager", defaultRollback=false)
@Transactional
public class UserDelegateImpl implements UserDelegate {
     private UserDao userDao;

     public void setUserDao(UserDao userDao) {
         this.userDao = userDao;
     }

     public void addUser(User user)
     {
         userDao.saveUser(user);
     }

     public void updateUser(User user)
     {
         userDao.updateUser(user);
     }

     public void updateUserPassword(String userId, String password)
     {
         userDao.updateUserPassword(userId, password);
     }


     public void deleteUser(User user)
     {
         userDao.deleteUser(user);
     }

     public User getUser(String userId)
     {
         return userDao.findUserByUserId(userId);
     }
     
     public User getUserOnly(String userId)
     {
         return userDao.getUserOnly(userId);
     }

    public Collection getUsers()
     {
         return userDao.getAllUsers();
     }

    public Collection getUsersByRoleId(String roleId)
    {
        return userDao.getUsersByRoleId(roleId);
    }

     public boolean loginNameExists(String loginName)
     {
         // The lookup is case-insensitive, so 'Admin' counts as existing when 'admin' is stored.
         User user = userDao.findUserByLoginName(loginName);
         return (user != null);
     }

     public boolean nameExistsInRole(String roleId, String name)
     {
        boolean result = false;
        Collection users= userDao.getUsersByRoleId(roleId);
        Iterator iterator = users.iterator();
        while(iterator.hasNext())
        {
            Object o = iterator.next();
            User u = (User)o;
            // The comparison ignores case, users with a null name are skipped, and the loop scans
            // every user even after a match.
            if (u.getName() != null && u.getName().compareToIgnoreCase(name) == 0)
                result =  true;
        }
        return result;
     }

     public boolean userIdExists(String userId) {
         return userDao.userExists(userId);
     }

    public String getPreferredConsole(String userId)
    {
      
        // This key must match the one used in setPreferredConsole letter for letter, or the stored
        // value is never found.
        return userDao.getUserGlobalPreference(userId, "PREFERED_CONSOLE");
    }

    public void setPreferredConsole(String userId, String consoleId)
    {
        UserPreferenceKey key = new UserPreferenceKey(userId, "PREFERED_CONSOLE");
        UserGlobalPreference pref = userDao.findUserPreferenceById(key);
        
        // An existing preference is updated in place; otherwise one is created only if the user
        // exists, so an unknown user id leaves nothing stored.
        if (pref != null)
        {
            pref.setPreferenceValue(consoleId);
            userDao.saveUserGlobalPreference(pref);
        }
        else
        {
            User user = userDao.findUserByUserId(userId);
            if (user != null)
            {
                pref = new UserGlobalPreference();
                pref.setKey(key);
                pref.setUser(user);
                pref.setPreferenceValue(consoleId);
                userDao.saveUserGlobalPreference(pref);
            }
        }
    }

    @Override
    public String resetUsersPassword(String token) {
        // Find user with matching token
        User user = userDao.findUserByPasswordResetToken(token);
        // If found, reset password & clear token
        if (user != null)
        {
            // The new password is the first eight characters of DESCrypto.encrypt applied to a
            // random UUID string, so the encrypted text must have at least eight characters or
            // substring throws.
            String password = DESCrypto.encrypt(UUID.randomUUID().toString()).substring(0, 8);
            // The token is cleared and saved first, so it works only once. updateUserPassword then
            // reloads the user by id and stores the transformed password, while the plain password
            // is returned to the caller.
            user.setPasswordResetToken(null);
            userDao.updateUser(user);

            updateUserPassword(user.getId(), password);
            return password;
        }
        
        // An unmatched or already used token gives null and changes nothing.
        return null;
    }


}
