/*
 * Declares the remote operations of the security web service: single User, Role or Permission
 * lookups by one identifier, and arrays of them selected by a role, a user or another key, plus
 * getUsers with no argument. It extends Remote and every method throws RemoteException, so each
 * call must handle that exception.
 */
package com.galmerio.netadmin.framework.security.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IFrameworkSecurityWebService extends Remote
{

    public abstract com.galmerio.netadmin.framework.security.ws.types.User getUserByUserId(String s)
        throws RemoteException;

    public abstract com.galmerio.netadmin.framework.security.ws.types.User[] getUsersByRoleId(String s)
        throws RemoteException;

    public abstract com.galmerio.netadmin.framework.security.ws.types.User[] getUsers()
        throws RemoteException;

    public abstract com.galmerio.netadmin.framework.security.ws.types.Role getRoleByRoleId(String s, String s1)
        throws RemoteException;

    public abstract com.galmerio.netadmin.framework.security.ws.types.Role[] getRolesByUserId(String s, String s1)
        throws RemoteException;

    public abstract com.galmerio.netadmin.framework.security.ws.types.Role[] getRoles(String s)
        throws RemoteException;

    public abstract com.galmerio.netadmin.framework.security.ws.types.Permission getPermissionByPermissionId(String s, String s1)
        throws RemoteException;

    public abstract com.galmerio.netadmin.framework.security.ws.types.Permission[] getPermissionsByRoleId(String s, String s1)
        throws RemoteException;

    /**
     * The request and response wrappers for this operation carry the name
     * GetPermissionsByParnetId, spelled the same way.
     */
    public abstract com.galmerio.netadmin.framework.security.ws.types.Permission[] getPermissionsByParnetId(String s, String s1)
        throws RemoteException;
}
