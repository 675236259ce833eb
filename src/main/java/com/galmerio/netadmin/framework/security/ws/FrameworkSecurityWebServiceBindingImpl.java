/*
 * Serves user, role and permission lookups by calling the security delegates obtained from
 * DelegateManager and turning each returned value object into a web-service type (User, Role or
 * Permission) whose string fields are never null. Single lookups answer a blank object for a null
 * id or an unfound record. List lookups pass each delegate result through the matching
 * create...ByValue helper and copy it into a typed array. Role names and permission descriptions
 * are translated when a language string is given, falling back to the stored text. Any exception
 * from a delegate or a conversion is logged and rethrown as RemoteException with the cause
 * attached.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.framework.security.delegate.PermissionDelegate;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.framework.security.vo.PermissionValue;
import com.galmerio.netadmin.framework.security.vo.RoleValue;
import com.galmerio.netadmin.framework.security.vo.UserValue;
import com.galmerio.netadmin.framework.ui.bean.AdminMgnBean;
import com.galmerio.netadmin.framework.login.ui.util.DelegateManager;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The FrameworkSecurityWebServiceBindingImpl is the binding implementation class to connect to Framework security delegate and can work as
 * the web service. The information related to user, role, permission will get and return through this class.
 */
public class FrameworkSecurityWebServiceBindingImpl implements IFrameworkSecurityWebService{

    /**
     * the method to return a user who has the information as same as the user id.
     *
     * @param userId the user id
     * @return  the user with the proper user id
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.User getUserByUserId(String userId) throws java.rmi.RemoteException {
        System.out.println(">>>>>>>>>> Web Service Server NOW <<<<<<<<<<<<<");
        com.galmerio.netadmin.framework.security.ws.types.User result = null;
        // A null id skips the delegate entirely and answers the all-empty user from
        // createDefaultUser, so this method never returns null.
        if(userId == null) {
            return createDefaultUser();
        }else {
            // The delegate is fetched from DelegateManager on every call, since this class holds
            // no fields of its own.
            UserDelegate uDelegate = DelegateManager.getUserDelegate();
            try {
                // an unknown id answers the blank user, as the lists answer empty
                UserValue uValue = (UserValue) uDelegate.getUser(userId);
                result = uValue == null ? createDefaultUser() : createUserByUserValue(uValue);
            } catch(Exception e) {
                System.out.println("userDelegate.getUser("+userId+") exception" + e);
                // The delegate failure is kept as the cause, so the client sees one
                // RemoteException type both for lookup errors and for a failed cast of the result
                // to UserValue.
                throw new java.rmi.RemoteException("userDelegate.getUser("+userId+") failed", e);
            }
        }
        return result;
    }

    /**
     * the method to return all users who have the association with the role.
     *
     * @param roleId the role id
     * @return  the users who have the association with the role.
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.User[] getUsersByRoleId(String roleId) throws java.rmi.RemoteException {
        // Converted users are gathered first and then copied into a typed array, so a role with no
        // users answers a zero-length array rather than null. roleId is forwarded to the delegate
        // unchecked, including null.
        ArrayList userValues = new ArrayList();

        UserDelegate uDelegate = DelegateManager.getUserDelegate();
        try {
            // The cast needs the delegate to return an ArrayList of UserValue. Another list type,
            // a null list (size() then throws) or a wrong element type raises an exception that
            // the catch turns into RemoteException, so no partial array is ever returned.
            ArrayList userList = (ArrayList) uDelegate.getUsersByRoleId(roleId);
            for(int i = 0; i < userList.size(); ++i) {
                userValues.add( createUserByUserValue((UserValue) userList.get(i)));
            }
        } catch(Exception e) {
            System.out.println("userDelegate.getUsers() exception " + e);
            throw new java.rmi.RemoteException("userDelegate.getUsersByRoleId("+roleId+") failed", e);
        }
        // The list size fixes the array length and order is kept, e.g. three UserValues from the
        // delegate give a User[3] in the same order.
        com.galmerio.netadmin.framework.security.ws.types.User[] result = new com.galmerio.netadmin.framework.security.ws.types.User[userValues.size()];
        for(int i=0; i<userValues.size(); ++i) {
            result[i] = (com.galmerio.netadmin.framework.security.ws.types.User) userValues.get(i);
        }
        return result;
    }

    /**
     * the method to return all the users
     *
     * @return  all the users
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.User[] getUsers() throws java.rmi.RemoteException {
        // Same two-step shape as getUsersByRoleId, but over every user the delegate returns.
        ArrayList userValues = new ArrayList();

        UserDelegate uDelegate = DelegateManager.getUserDelegate();
        try {
            // A failure on any element aborts the whole call, and users already converted are
            // discarded.
            ArrayList userList = (ArrayList) uDelegate.getUsers();
            for(int i = 0; i < userList.size(); ++i) {
                userValues.add( createUserByUserValue((UserValue) userList.get(i)));
            }
        } catch(Exception e) {
            System.out.println("userDelegate.getUsers() exception " + e);
            throw new java.rmi.RemoteException("userDelegate.getUsers() failed", e);
        }
        com.galmerio.netadmin.framework.security.ws.types.User[] result = new com.galmerio.netadmin.framework.security.ws.types.User[userValues.size()];
        for(int i=0; i<userValues.size(); ++i) {
            result[i] = (com.galmerio.netadmin.framework.security.ws.types.User) userValues.get(i);
        }

        return result;
    }

    /**
     * the method to the role that has the same role id
     * @param roleId the role id
     * @return  the role that has the same role id
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.Role getRoleByRoleId(String roleId, String langStr) throws java.rmi.RemoteException {
        // langStr only matters once a role is found: a null roleId or an unknown role answers the
        // blank role, whose name is never localized.
        com.galmerio.netadmin.framework.security.ws.types.Role result = null;
        if(roleId == null) {
            return createDefaultRole();
        }else {
            RoleDelegate rDelegate = DelegateManager.getRoleDelegate();
            try {
                RoleValue rValue = (RoleValue) rDelegate.getRole(roleId);
                // createRoleByRoleValue decides whether the name is translated, so a bad langStr
                // cannot make this lookup fail.
                result = rValue == null ? createDefaultRole() : createRoleByRoleValue(rValue, langStr);
            } catch(Exception e) {
                System.out.println("roleDelegate.getRoleByRoleId("+roleId+") exception "+e);
                throw new java.rmi.RemoteException("roleDelegate.getRoleByRoleId("+roleId+") failed", e);
            }
        }
        return result;
    }

    /**
     * the method to return the roles that associate with the user
     * @param userId the user id
     * @return  the roles that associate the user id
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.Role[] getRolesByUserId(String userId, String langStr) throws java.rmi.RemoteException {
        // The same langStr is applied to every role, so all names in one answer share one
        // language.
        ArrayList roleValues = new ArrayList();

        RoleDelegate rDelegate = DelegateManager.getRoleDelegate();
        try {
            // As with users, a non-ArrayList result, a null list or a non-RoleValue element ends
            // in the RemoteException below instead of a partial array.
            ArrayList roleList = (ArrayList) rDelegate.getRolesByUserId(userId);
            for(int i = 0; i < roleList.size(); ++i) {
                roleValues.add(createRoleByRoleValue((RoleValue) roleList.get(i), langStr));
            }
        } catch(Exception e) {
            System.out.println("roleDelegate.getRoles() exception " + e);
            throw new java.rmi.RemoteException("roleDelegate.getRolesByUserId("+userId+") failed", e);
        }
        com.galmerio.netadmin.framework.security.ws.types.Role[] result = new com.galmerio.netadmin.framework.security.ws.types.Role[roleValues.size()];
        for(int i=0; i<roleValues.size(); ++i) {
            result[i] = (com.galmerio.netadmin.framework.security.ws.types.Role) roleValues.get(i);
        }
        return result;
    }

    /**
     * the method to return  all the roles
     *
     * @return  all the roles
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.Role[] getRoles(String langStr) throws java.rmi.RemoteException {
        // Returns every role the delegate knows, translated by langStr, as a zero-length array
        // when there are none.
        ArrayList roleValues = new ArrayList();

        RoleDelegate rDelegate = DelegateManager.getRoleDelegate();
        try {
            ArrayList roleList = (ArrayList) rDelegate.getRoles();
            System.out.println("roleDelegate.getRoles().size() = "+roleList.size());
            for(int i = 0; i < roleList.size(); ++i) {
                roleValues.add( createRoleByRoleValue((RoleValue) roleList.get(i), langStr));
            }
        } catch(Exception e) {
            System.out.println("roleDelegate.getRoles() exception " + e);
            throw new java.rmi.RemoteException("roleDelegate.getRoles() failed", e);
        }
        com.galmerio.netadmin.framework.security.ws.types.Role[] result = new com.galmerio.netadmin.framework.security.ws.types.Role[roleValues.size()];
        for(int i=0; i<roleValues.size(); ++i) {
            result[i] = (com.galmerio.netadmin.framework.security.ws.types.Role) roleValues.get(i);
        }
        return result;
    }

    /**
     * the method that to return the permission information related to the permission id
     * @param permissionId the permission id related to the permission
     * @return  the permission that has the same id
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.Permission getPermissionByPermissionId(String permissionId, String langStr) throws java.rmi.RemoteException {
        // As with roles, a null or unknown permission id answers a blank permission, and langStr
        // is used only for a found one.
        com.galmerio.netadmin.framework.security.ws.types.Permission result = null;
        if(permissionId == null) {
            return createDefaultPermission();
        }else {
            PermissionDelegate pDelegate = DelegateManager.getPermissionDelegate();
            try {
                PermissionValue pValue = (PermissionValue) pDelegate.getPermission(permissionId);
                result = pValue == null ? createDefaultPermission() : createPermissionByPermissionValue(pValue, langStr);
            } catch(Exception e) {
                System.out.println("permissionDelegate.getPermission("+permissionId+") exception " + e);
                throw new java.rmi.RemoteException("permissionDelegate.getPermission("+permissionId+") failed", e);
            }
        }
        return result;
    }

    /**
     * the method that to return all the permission information related to the role id
     * @param roleId the role id
     * @return  the permissions which are the association with the role
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.Permission[] getPermissionsByRoleId(String roleId, String langStr) throws java.rmi.RemoteException {
        // Permissions for the role come back in delegate order, and an empty delegate list gives a
        // zero-length array.
        ArrayList permissionValues = new ArrayList();
        PermissionDelegate pDelegate = DelegateManager.getPermissionDelegate();
        try {
            ArrayList permissionValueList = (ArrayList) pDelegate.getPermissionsByRoleId(roleId);
            for(int i = 0; i < permissionValueList.size(); ++i) {
                permissionValues.add( createPermissionByPermissionValue((PermissionValue) permissionValueList.get(i), langStr));
            }
        } catch(Exception e) {
            System.out.println("permissionDelegate.getPermissionsByRoleId("+roleId+") exception " + e);
            throw new java.rmi.RemoteException("permissionDelegate.getPermissionsByRoleId("+roleId+") failed", e);
        }
        com.galmerio.netadmin.framework.security.ws.types.Permission[] result = new com.galmerio.netadmin.framework.security.ws.types.Permission[permissionValues.size()];
        for(int i=0; i<permissionValues.size(); ++i) {
            result[i] = (com.galmerio.netadmin.framework.security.ws.types.Permission) permissionValues.get(i);
        }
        return result;
    }

    /**
     * the method that to return all permissions which relate to the parent permission id
     * @param parentPermissionId the id of parent permission
     * @return  all permissions which relate to the parent permission
     * @throws java.rmi.RemoteException
     */
    public com.galmerio.netadmin.framework.security.ws.types.Permission[] getPermissionsByParnetId(String parentPermissionId, String langStr) throws java.rmi.RemoteException {
        ArrayList permissionValues = new ArrayList();
        PermissionDelegate pDelegate = DelegateManager.getPermissionDelegate();
        try {
            // Children of the given parent: parentPermissionId is forwarded as given, and each
            // child's own parent id is copied through unchanged by the helper.
            ArrayList permissionValueList = (ArrayList) pDelegate.getPermissionsByParentPermissionId(parentPermissionId);
            for(int i = 0; i < permissionValueList.size(); ++i) {
                permissionValues.add(createPermissionByPermissionValue((PermissionValue) permissionValueList.get(i), langStr));
            }
        } catch(Exception e) {
            System.out.println("permissionDelegate.getPermissionsByParentPermissionId("+parentPermissionId+") exception " + e);
            throw new java.rmi.RemoteException("permissionDelegate.getPermissionsByParentPermissionId("+parentPermissionId+") failed", e);
        }
        com.galmerio.netadmin.framework.security.ws.types.Permission[] result = new com.galmerio.netadmin.framework.security.ws.types.Permission[permissionValues.size()];
        for(int i=0; i<permissionValues.size(); ++i) {
            result[i] = (com.galmerio.netadmin.framework.security.ws.types.Permission) permissionValues.get(i);
        }
        return result;
    }

     /**
      * Copies each field of the UserValue, replacing each null with an empty string, so the
      * returned User always carries every field. For example, a user with no pager and no second
      * e-mail gets an empty string for both. The password is the one field not copied.
      */
     private com.galmerio.netadmin.framework.security.ws.types.User createUserByUserValue(UserValue uValue) {
        com.galmerio.netadmin.framework.security.ws.types.User user = new com.galmerio.netadmin.framework.security.ws.types.User();
        if(uValue.getUserId() == null) {
            user.setUserId("");
        }else {
            user.setUserId(uValue.getUserId());
        }

        if(uValue.getCellPhone() == null) {
            user.setCellPhone("");
        }else {
            user.setCellPhone(uValue.getCellPhone());
        }

        if(uValue.getCompany() == null) {
            user.setCompany("");
        }else {
            user.setCompany(uValue.getCompany());
        }

        if(uValue.getDepartment() == null) {
            user.setDepartment("");
        }else {
            user.setDepartment(uValue.getDepartment());
        }

        if(uValue.getDisabled() == null) {
            user.setDisabled("");
        }else {
            user.setDisabled(uValue.getDisabled());
        }

        if(uValue.getEmail1() == null) {
            user.setEmail1("");
        }else {
            user.setEmail1(uValue.getEmail1());
        }

        if(uValue.getEmail2() == null) {
            user.setEmail2("");
        }else {
            user.setEmail2(uValue.getEmail2());
        }

        if(uValue.getLangPreference() == null) {
            user.setLangPreference("");
        }else {
            user.setLangPreference(uValue.getLangPreference());
        }

        if(uValue.getLoginName() == null) {
            user.setLoginName("");
        }else {
            user.setLoginName(uValue.getLoginName());
        }

        if(uValue.getName() == null) {
            user.setName("");
        }else {
            user.setName(uValue.getName());
        }

        if(uValue.getPager() == null) {
            user.setPager("");
        }else {
            user.setPager(uValue.getPager());
        }

        // the stored password is never sent
        user.setPasswd("");

        if(uValue.getPhone() == null) {
            user.setPhone("");
        }else {
            user.setPhone(uValue.getPhone());
        }

        if(uValue.getUserType() == null) {
            user.setUserType("");
        }else {
            user.setUserType(uValue.getUserType());
        }

        return user;
    }

     /**
      * Blank user for null or unfound ids. It sets every field that createUserByUserValue sets to
      * empty, so a client can tell "not found" by an empty userId.
      */
     private com.galmerio.netadmin.framework.security.ws.types.User createDefaultUser() {
         com.galmerio.netadmin.framework.security.ws.types.User user = new com.galmerio.netadmin.framework.security.ws.types.User();
         user.setUserId("");
         user.setCellPhone("");
         user.setCompany("");
         user.setDepartment("");
         user.setDisabled("");
         user.setEmail1("");
         user.setEmail2("");
         user.setLangPreference("");
         user.setLoginName("");
         user.setName("");
         user.setPager("");
         user.setPasswd("");
         user.setPhone("");
         user.setUserType("");

         return user;
    }

    /**
     * Copies the role id, turning null into an empty string, and resolves the display name. With a
     * non-empty langStr the stored name is used as a key, first in the ui.user bundle through
     * LocalizeString's class loader, then in the global strings of AdminMgnBean.MODULE_ID. The
     * stored name is kept if both give null or empty text, if any step throws, or if langStr is
     * null or empty.
     */
    private com.galmerio.netadmin.framework.security.ws.types.Role createRoleByRoleValue(RoleValue rValue, String langStr) {
        com.galmerio.netadmin.framework.security.ws.types.Role role = new com.galmerio.netadmin.framework.security.ws.types.Role();
        if(rValue.getRoleId() == null) {
            role.setRoleId("");
        }else {
            role.setRoleId(rValue.getRoleId());
        }

        if(rValue.getRoleName() == null) {
            role.setRoleName("");
        }else {
            String roleName = rValue.getRoleName();
            if(langStr != null && langStr.length() > 0) {
                String localeRoleName = null;
                try {
                    // langStr becomes the language part of the Locale, e.g. "de" gives new
                    // Locale("de"), and the role name itself serves as the resource key.
                    Locale locale = new Locale(langStr);
                    localeRoleName = LocalizeString.getString("com.galmerio.netadmin.framework.ui.user", roleName, locale, LocalizeString.getClassLoader());
                    // Only null moves on to the global lookup. An empty string from the bundle
                    // skips it and then falls back to the stored name below.
                    if(localeRoleName==null) {
                        localeRoleName = LocalizeString.getGlobalString(AdminMgnBean.MODULE_ID, roleName, locale, 2);
                    }

                    // Worked case: the name "Operator" with no entry in either source stays
                    // "Operator".
                    if(localeRoleName == null || localeRoleName.length() <= 0) {
                        localeRoleName = roleName;
                    }

                    role.setRoleName(localeRoleName);
                } catch (Exception e) {
                    // A lookup exception, even after a partial result, resets to the stored name,
                    // so translation problems do not fail the request.
                    role.setRoleName(roleName);
                }
            }else {
                role.setRoleName(roleName);
            }
        }
        return role;
    }

    /**
     * Blank role with an empty id and name, answered for null or unfound role ids.
     */
    private com.galmerio.netadmin.framework.security.ws.types.Role createDefaultRole() {
        com.galmerio.netadmin.framework.security.ws.types.Role role = new com.galmerio.netadmin.framework.security.ws.types.Role();
        role.setRoleId("");
        role.setRoleName("");
        return role;
    }

    /**
     * Unlike roles, the description is translated by permission id, not by its text. The id is the
     * key in the ui.fwk bundle and then in the module's global strings, and the stored description
     * is used for null or empty results, for exceptions, or when langStr is missing. A null
     * description stays empty even if a translation exists for the id.
     */
    private com.galmerio.netadmin.framework.security.ws.types.Permission createPermissionByPermissionValue(PermissionValue pValue, String langStr) {
        com.galmerio.netadmin.framework.security.ws.types.Permission permission = new com.galmerio.netadmin.framework.security.ws.types.Permission();
        if(pValue.getPermissionId() == null) {
            permission.setPermissionId("");
        }else {
            permission.setPermissionId(pValue.getPermissionId());
        }

        if(pValue.getDescription() == null) {
            permission.setDescription("");
        }else {
            String permissionDescription = pValue.getDescription();
            if(langStr != null && langStr.length() > 0) {
                String localeDesc = null;
                // This is the raw id, possibly null, not the empty-string value set on the
                // outgoing permission above. If a null key makes a lookup throw, the catch keeps
                // the stored description.
                String permissionId = pValue.getPermissionId();

                try {
                    Locale locale = new Locale(langStr);
                    localeDesc = LocalizeString.getString("com.galmerio.netadmin.framework.ui.fwk", permissionId, locale, LocalizeString.getClassLoader());
                    // Only a null bundle result tries the global strings; an empty result goes
                    // straight to the fallback check.
                    if(localeDesc == null) {
                        localeDesc = LocalizeString.getGlobalString(AdminMgnBean.MODULE_ID, permissionId, locale, 2);
                    }

                    if(localeDesc == null || localeDesc.length() <= 0) {
                        localeDesc = permissionDescription;
                    }

                    permission.setDescription(localeDesc);
                } catch (Exception e) {
                    permission.setDescription(permissionDescription);
                }
            }else {
                permission.setDescription(permissionDescription);
            }
        }
        // A null parent id is sent as an empty string, like every other field.
        if(pValue.getParentPermissionId() == null) {
            permission.setParentPermissionId("");
        }else {
            permission.setParentPermissionId(pValue.getParentPermissionId());
        }

        return permission;
    }

    /**
     * Blank permission for null or unfound ids, with all three fields empty.
     */
    private com.galmerio.netadmin.framework.security.ws.types.Permission createDefaultPermission() {
        com.galmerio.netadmin.framework.security.ws.types.Permission permission = new com.galmerio.netadmin.framework.security.ws.types.Permission();
        permission.setPermissionId("") ;
        permission.setDescription("");
        permission.setParentPermissionId("");
        return permission;
    }

}
