package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.util.BeanListElement;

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

    /**
     * Takes the roles as the service returns them and holds them as the rolelist element.
     */
    public void setRolelist(com.galmerio.netadmin.framework.security.ws.types.Role[] roles) throws Exception {
        this.rolelist = BeanListElement.create("rolelist", "role", roles);
    }
}
