package com.galmerio.netadmin.framework.security.ws;

import javax.xml.soap.SOAPElement;

/**
 * Java class for GetRolesByUserId_ResponseStruct
 */
public class IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct {

    /**
     * SOAP element that is null after the no-argument constructor. The serializer rejects null on
     * write.
     */
    protected SOAPElement rolelist;

    public IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct() {
    }

    public IFrameworkSecurityWebService_GetRolesByUserId_ResponseStruct(SOAPElement rolelist) {
        this.rolelist = rolelist;
    }

    public SOAPElement getRolelist() {
        return rolelist;
    }

    public void setRolelist(SOAPElement rolelist) {
        this.rolelist = rolelist;
    }

}
