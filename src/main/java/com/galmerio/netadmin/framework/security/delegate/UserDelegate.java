/*
 * Declares service-level user operations: account maintenance and password change, full and
 * lightweight lookups, listings, checks on login names, on names within a role and on ids, the
 * preferred-console preference, and resetting a password from a reset token.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.model.User;

import java.util.Collection;

 public interface UserDelegate {

     public void addUser(User user);

     public void updateUser(User user);
     
     public void updateUserPassword(String userId, String password);

     public void deleteUser(User user);

     public User getUser(String userId);
     
     public User getUserOnly(String userId);


    public Collection getUsers();

    public Collection getUsersByRoleId(String roleId);

     public boolean loginNameExists(String loginName);

     public boolean nameExistsInRole(String roleId, String name);

     public boolean userIdExists(String userId);

     public String getPreferredConsole(String userId);

     public void setPreferredConsole(String userId, String consoleId);

     public String resetUsersPassword(String token);
}
