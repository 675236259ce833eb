/*
 * Holds the GetPermissionsByRoleId response payload as a single SOAPElement, which the response
 * literal serializer reads through getPermissionlist and fills through the SOAPElement setter. A
 * second setter takes a Permission array and builds that element with BeanListElement.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.util.BeanListElement;

import javax.xml.soap.SOAPElement;

/**
 * Java class for GetPermissionsByRoleId_ResponseStruct
 */
public class IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct {

    protected SOAPElement permissionlist;

    public IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct() {
    }

    public IFrameworkSecurityWebService_GetPermissionsByRoleId_ResponseStruct(SOAPElement permissionlist) {
        this.permissionlist = permissionlist;
    }

    public SOAPElement getPermissionlist() {
        return permissionlist;
    }

    public void setPermissionlist(SOAPElement permissionlist) {
        this.permissionlist = permissionlist;
    }

    /**
     * Takes the permissions as the service returns them and holds them as the permissionlist element.
     */
    public void setPermissionlist(com.galmerio.netadmin.framework.security.ws.types.Permission[] permissions) throws Exception {
        // Replaces any element held before. If BeanListElement.create throws, the exception
        // propagates and the previous element stays unchanged.
        this.permissionlist = BeanListElement.create("permissionlist", "permission", permissions);
    }
}
