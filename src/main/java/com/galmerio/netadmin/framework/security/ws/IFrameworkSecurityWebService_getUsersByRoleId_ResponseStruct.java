/*
 * Holds the getUsersByRoleId response as one SOAPElement named userlist, which can be set directly
 * or built from an array of User beans.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.util.BeanListElement;

public class IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct {
    protected javax.xml.soap.SOAPElement userlist;
    
    public IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct() {
    }
    
    public IFrameworkSecurityWebService_getUsersByRoleId_ResponseStruct(javax.xml.soap.SOAPElement userlist) {
        this.userlist = userlist;
    }
    
    public javax.xml.soap.SOAPElement getUserlist() {
        return userlist;
    }
    
    public void setUserlist(javax.xml.soap.SOAPElement userlist) {
        this.userlist = userlist;
    }

    /**
     * Takes the users as the service returns them and holds them as the userlist element.
     */
    public void setUserlist(com.galmerio.netadmin.framework.security.ws.types.User[] users) throws Exception {
        // This replaces any userlist set earlier, and any exception from BeanListElement.create
        // propagates to the caller; a literal null argument would be ambiguous between the two
        // setUserlist overloads, so a null must be cast to pick one.
        this.userlist = BeanListElement.create("userlist", "user", users);
    }
}
