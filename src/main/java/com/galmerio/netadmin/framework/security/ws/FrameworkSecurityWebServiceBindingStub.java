/*
 * Client proxy of the security service. Each interface method wraps its arguments in an Object
 * array, hands that array and one OperationDesc from _operations to the inherited invoke, and
 * casts the answer to its declared Java type. The constructor sets the endpoint and registers the
 * User, Role and Permission beans and their array forms, so all types are registered before any
 * call can run.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.ws.types.Permission;
import com.galmerio.netadmin.framework.security.ws.types.Role;
import com.galmerio.netadmin.framework.security.ws.types.User;
import com.galmerio.netadmin.util.LiteralWrappedStub;

import org.apache.axis.AxisFault;
import org.apache.axis.description.OperationDesc;

/**
 * Axis client stub of the security service, document/literal wrapped like the server's tie.
 */
public class FrameworkSecurityWebServiceBindingStub extends LiteralWrappedStub implements IFrameworkSecurityWebService {
    /**
     * The same namespace string that the Permission, Role and User typeDescs set, so a change here
     * must be made in those three classes too.
     */
    private static final String TYPES_NS = "http://ws.security.framework.netadmin.galmerio.com/types";

    /**
     * Methods pick entries by array index, not by name, so reordering or inserting an entry sends
     * a different operation. Each entry's argument names must match, in order, the Object array
     * its method passes; for example, index 3 expects roleId and then locale.
     */
    static OperationDesc[] _operations = {
        operation(TYPES_NS, "getUserByUserId", new String[] {"userId"}, "user", User.class, null),
        operation(TYPES_NS, "getUsersByRoleId", new String[] {"roleId"}, "userlist", User[].class, "user"),
        operation(TYPES_NS, "getUsers", new String[] {}, "userlist", User[].class, "user"),
        operation(TYPES_NS, "getRoleByRoleId", new String[] {"roleId", "locale"}, "role", Role.class, null),
        operation(TYPES_NS, "GetRolesByUserId", new String[] {"userId", "locale"}, "rolelist", Role[].class, "role"),
        operation(TYPES_NS, "getRoles", new String[] {"locale"}, "rolelist", Role[].class, "role"),
        operation(TYPES_NS, "getPermissionByPermissionId", new String[] {"permissionId", "locale"}, "permission", Permission.class, null),
        operation(TYPES_NS, "GetPermissionsByRoleId", new String[] {"roleId", "locale"}, "permissionlist", Permission[].class, "permission"),
        operation(TYPES_NS, "GetPermissionsByParnetId", new String[] {"parentPermissionId", "locale"}, "permissionlist", Permission[].class, "permission")
    };

    public FrameworkSecurityWebServiceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(service, TYPES_NS);
        // The endpoint passed to the constructor, stored as given with no null check.
        super.cachedEndpoint = endpointURL;
        register("user", User.class, null);
        register("role", Role.class, null);
        register("permission", Permission.class, null);
        // Array types are registered with the name of their item element, matching the item names
        // in the _operations entries; for example, userlist holds user items.
        register("userlist", User[].class, "user");
        register("rolelist", Role[].class, "role");
        register("permissionlist", Permission[].class, "permission");
    }

    public User getUserByUserId(String userId) throws java.rmi.RemoteException {
        return (User) invoke(_operations[0], new Object[] {userId});
    }

    public User[] getUsersByRoleId(String roleId) throws java.rmi.RemoteException {
        return (User[]) invoke(_operations[1], new Object[] {roleId});
    }

    /**
     * No arguments: the empty array matches the empty name list of entry 2.
     */
    public User[] getUsers() throws java.rmi.RemoteException {
        return (User[]) invoke(_operations[2], new Object[] {});
    }

    public Role getRoleByRoleId(String roleId, String locale) throws java.rmi.RemoteException {
        return (Role) invoke(_operations[3], new Object[] {roleId, locale});
    }

    /**
     * Calls the GetRolesByUserId entry. The Java method name and the operation name differ in
     * case, and only index 4 links them.
     */
    public Role[] getRolesByUserId(String userId, String locale) throws java.rmi.RemoteException {
        return (Role[]) invoke(_operations[4], new Object[] {userId, locale});
    }

    public Role[] getRoles(String locale) throws java.rmi.RemoteException {
        return (Role[]) invoke(_operations[5], new Object[] {locale});
    }

    public Permission getPermissionByPermissionId(String permissionId, String locale) throws java.rmi.RemoteException {
        return (Permission) invoke(_operations[6], new Object[] {permissionId, locale});
    }

    public Permission[] getPermissionsByRoleId(String roleId, String locale) throws java.rmi.RemoteException {
        return (Permission[]) invoke(_operations[7], new Object[] {roleId, locale});
    }

    public Permission[] getPermissionsByParnetId(String parentPermissionId, String locale) throws java.rmi.RemoteException {
        return (Permission[]) invoke(_operations[8], new Object[] {parentPermissionId, locale});
    }
}
