/*
 * Holder whose userId matches the single argument name of the stub's getUserByUserId entry. It may
 * be null.
 */
package com.galmerio.netadmin.framework.security.ws;

/**
 * Holds the userId argument of getUserByUserId.
 */
public class IFrameworkSecurityWebService_getUserByUserId_RequestStruct {

    protected String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
