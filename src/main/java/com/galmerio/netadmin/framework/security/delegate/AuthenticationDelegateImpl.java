/*
 * Decides whether a user may log in by combining the user lookup, a lock controller and a lock
 * duration read from the application settings. Authentication follows a fixed order: argument
 * check, user lookup, lock and delay checks, role screen, then either a remember-me token
 * comparison or a password comparison. Failed passwords feed the lock controller and successful
 * logins clear it. Results come back as flags on the returned User, or as null when the attempt is
 * refused outright.
 */
package com.galmerio.netadmin.framework.security.delegate;

import com.galmerio.netadmin.framework.dao.AppSettingDao;
import com.galmerio.netadmin.framework.model.AppSetting;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.framework.security.Encoding;
import com.galmerio.netadmin.framework.security.dao.UserDao;
import com.galmerio.netadmin.framework.security.logincontrol.UserLockController;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager="transactionManager", defaultRollback=false)
@Transactional
public class AuthenticationDelegateImpl implements AuthenticationDelegate {
    private static final Log LOG = LogFactory.getLog("AuthenticationDelegateImpl");

    
    public static final String USER_LOCKING_TIME = "user_locking_time";
    
    private UserDao userDao;
    private AppSettingDao appSettingDao;
    private UserLockController userLockController;

    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }
    public void setAppSettingDao(AppSettingDao appSettingDao) {
        this.appSettingDao = appSettingDao;
    }

    public void setUserLockController(UserLockController userLockController) {
        this.userLockController = userLockController; 
    }
    
    public long getUserLockingTime()
    {
        // Assumes the security setting exists and holds a whole number; a missing setting or
        // non-numeric text makes this throw.
        AppSetting userLockTime = appSettingDao.getAppSetting("security", USER_LOCKING_TIME);
        return Long.parseLong(userLockTime.getValue());
    }
    
    public void setUserLockingTime(long minutes) {        
        // Overwrites the stored value with the decimal form of the given number, so 30 becomes
        // "30".
        AppSetting userLockTime = appSettingDao.getAppSetting("security", USER_LOCKING_TIME);
        userLockTime.setValue(String.valueOf(minutes));
        appSettingDao.updateAppSetting(userLockTime); 
    }
        
    public void unlockUser(String userId)
    {
        userLockController.clearUserLock(userId);
    }

    public boolean isUserLocked(String userId)
    {
        return (userLockController.isUserLocked(userId, getUserLockingTime()));
    }

    @Override
    public User authenticate(String loginName, String password, String cookie) {

        // Rejects a null or empty login name, an empty password, or a call with neither password
        // nor cookie; a null password with a cookie goes on to the remember-me path.
        if (loginName == null || (password == null && cookie == null) || loginName.isEmpty() || "".equals(password)) {
            LOG.error("authenticate: Illegal arguments: "+ loginName);
            return null;
        }
         User userDB = userDao.findUserByLoginName(loginName);
        if (userDB == null) {
            LOG.error("authenticate: Wrong User: " + DESCrypto.encryptLog(loginName));
            // An unknown login returns a blank User flagged wrongUserId instead of null, so
            // callers can tell this case apart from a refused attempt.
            userDB = new User();
            userDB.setWrongUserId(true);
            return userDB;
        }
        // The lock and delay checks run before any credential check, so a locked user is refused
        // even with the right password, and the returned placeholder carries only the flag.
        if (userLockController.isUserLocked(userDB.getId(), getUserLockingTime())){
            LOG.error("authenticate: Locked: " + DESCrypto.encryptLog(loginName));
            User userLock = new User();
            userLock.setLocked(true);
            return userLock;
        }	
        if (userLockController.isUserLoginDelayed(userDB.getId())) {
            LOG.error("authenticate: Delayed: " + DESCrypto.encryptLog(loginName));
            User userLock = new User();
            userLock.setLoginDelayed(true);
            return userLock;
        }
        

        // Subscribers are not allowed to log in here
        for(Role r: userDB.getRoles())
        {
            // This is a substring match: any role id containing 'subscriber', such as
            // 'subscriber_basic', blocks the login.
            if (r.getId().contains("subscriber"))
            {
                LOG.error("authenticate: Subscriber: " + DESCrypto.encryptLog(loginName));
                return null;
            }
        }            
        if (password == null) {
            // remember-me: the token of the cookie stands for the password
            if (!cookie.equals(userDB.getRememberMeToken())) {
                LOG.error("authenticate: Wrong Token: " + DESCrypto.encryptLog(loginName));
                return null;
            }
            userLockController.clearUserLock(userDB.getId());
            userDB.setLoggedIn(true);
            return userDB;
        }
        userDB.setPassword(password); 
        String encryptedPass = Encoding.getEncryptedString(password);


        // The stored value must come from the same transform used just above, as
        // updateUserPassword produces it, or correct passwords fail.
        if (!userDB.getEncryptedPassword().equals(encryptedPass)) {
            userDB.setWrongPassword(true);                       
            LOG.error("authenticate: Wrong Pass: " + DESCrypto.encryptLog(loginName));

	    // addUserLock records the failure and reports whether the user is now locked; only in that
	    // case are the locked flag and the admin-notification flag set, the second taken from
	    // isFirstTimeLocked.
	    boolean locked = userLockController.addUserLock(userDB.getId(), getUserLockingTime());
	    if (locked) {
		boolean isFirstTimeLock = userLockController.isFirstTimeLocked(userDB.getId());
		LOG.error("authenticate: addUserLock: " + DESCrypto.encryptLog(loginName)+" - "+ isFirstTimeLock);
		userDB.setInformAdminLock(isFirstTimeLock);
                userDB.setLocked(true);                
	    }
            
            return userDB;
        }

        // A successful password login clears the lock controller's state for this user.
        userLockController.clearUserLock(userDB.getId());
        userDB.setLoggedIn(true);                
        return userDB;    
    }


    @Override
    public User validateLoggedUser(User user) {


	// Repeats the authenticate checks without credentials for a user already identified; the
	// subscriber screen comes first and returns null with no flag set.
	for (Role r: user.getRoles()) {
            if (r.getId().contains("subscriber")) {
                LOG.error("validateLoggedUser: Subscriber");
                return null;
            }
        }

        String userId = user.getId();
        // Locked or delayed users get null, but the flag is set on the object passed in, so
        // callers must read it from their own reference.
        if (userLockController.isUserLocked(userId, getUserLockingTime())) {
            user.setLocked(true);
            return null;
        }
        if (userLockController.isUserLoginDelayed(userId)) {
            user.setLoginDelayed(true);
            return null;
        }
        userLockController.clearUserLock(userId);
        user.setLoggedIn(true);                
        return user;    
    }

    @Override
    public User getUserByRememberMeToken(String token) {
        return userDao.findUserByRememberMeToken(token);
    }

    @Override
    public User getUserByLoginName(String loginName) {
        return userDao.findUserByLoginName(loginName);
    }
    
}
