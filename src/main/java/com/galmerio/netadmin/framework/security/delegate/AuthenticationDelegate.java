/*
 * Declares login checks, remember-me lookup and lock management for users. By default its methods
 * join a caller's transaction if one exists and are read-only. Authenticate and the token lookup
 * instead each run in a new read-only transaction, suspending any caller's transaction.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.model.User;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public interface AuthenticationDelegate{
    
    public long getUserLockingTime();
    
    public void setUserLockingTime(long time);

    public void unlockUser(String userId);

    public boolean isUserLocked(String userId);


    @Transactional(propagation = Propagation.REQUIRES_NEW, readOnly = true)
    public User authenticate(String loginName, String password, String cookie);

    public User getUserByLoginName(String loginName);

    @Transactional(propagation = Propagation.REQUIRES_NEW, readOnly = true)
    public User getUserByRememberMeToken(String token);

    public User validateLoggedUser(User user);

}
