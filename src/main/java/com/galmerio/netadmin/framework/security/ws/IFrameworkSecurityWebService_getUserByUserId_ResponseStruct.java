/*
 * Holder whose user property matches the answer element of the stub's getUserByUserId entry. It
 * may be null.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.User;

/**
 * Holds the user that getUserByUserId answers.
 */
public class IFrameworkSecurityWebService_getUserByUserId_ResponseStruct {

    protected User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
