/*
 * Declares persistence operations for User records and their global preferences: create, update,
 * delete and password change, lookups by id, login name, remember-me token or password-reset
 * token, listings of all users and by role, a user's roles, a lightweight user load, and reading
 * or saving a preference under a user-and-key pair.
 */
package com.galmerio.netadmin.framework.security.dao;

import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.model.UserGlobalPreference;
import com.galmerio.netadmin.framework.model.UserPreferenceKey;

import java.util.Collection;

 public interface UserDao {

     public void saveUser(User user);

     public void updateUser(User user);

     public void deleteUser(User user);

     public User findUserByUserId(String userId);

     public boolean userExists(String userId);

     public void updateUserPassword(String userId, String password);

     public Collection getAllUsers();

    public Collection getUsersByRoleId(String roleId);

    public Collection getRolesByUserId(String userId);

    public User findUserByLoginName(String loginName);

    public User findUserByRememberMeToken(String rememberMeToken);

    public void saveUserGlobalPreference(UserGlobalPreference userGlobalPreference);
    
    public UserGlobalPreference findUserPreferenceById(UserPreferenceKey key);
    
    public String getUserGlobalPreference(String userId, String key);
    
    public User getUserOnly(String userId);

    public User findUserByPasswordResetToken(String passwordResetToken);
}
