/*
 * Holds the permissionlist result of a GetPermissionsByParnetId call as one SOAPElement, which its
 * literal serializer reads and writes whole. The list can also be supplied as a Permission array,
 * which is turned into that element.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.util.BeanListElement;

import javax.xml.soap.SOAPElement;

public class IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct
{

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct()
    {
    }

    public IFrameworkSecurityWebService_GetPermissionsByParnetId_ResponseStruct(SOAPElement permissionlist)
    {
        this.permissionlist = permissionlist;
    }

    public SOAPElement getPermissionlist()
    {
        return permissionlist;
    }

    public void setPermissionlist(SOAPElement permissionlist)
    {
        this.permissionlist = permissionlist;
    }

    protected SOAPElement permissionlist;

    /**
     * Takes the permissions as the service returns them and holds them as the permissionlist element.
     */
    public void setPermissionlist(com.galmerio.netadmin.framework.security.ws.types.Permission[] permissions) throws Exception {
        // Both setPermissionlist overloads take one reference argument, so a call with a bare null
        // is ambiguous and does not compile; it needs a cast to pick one. The array is turned into
        // an element named permissionlist with permission items.
        this.permissionlist = BeanListElement.create("permissionlist", "permission", permissions);
    }
}
