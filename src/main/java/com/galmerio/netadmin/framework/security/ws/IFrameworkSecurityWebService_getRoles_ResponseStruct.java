/*
 * Holds the getRoles response as one SOAPElement named rolelist, set either directly or from an
 * array of Role beans, which the second setter turns into an element through
 * BeanListElement.create.
 */
package com.galmerio.netadmin.framework.security.ws;

import com.galmerio.netadmin.util.BeanListElement;

import javax.xml.soap.SOAPElement;

public class IFrameworkSecurityWebService_getRoles_ResponseStruct
{
  protected SOAPElement rolelist;
  
  public IFrameworkSecurityWebService_getRoles_ResponseStruct() {}
  
  public IFrameworkSecurityWebService_getRoles_ResponseStruct(SOAPElement rolelist)
  {
    this.rolelist = rolelist;
  }
  






  public SOAPElement getRolelist()
  {
    return this.rolelist;
  }
  





  public void setRolelist(SOAPElement value)
  {
    this.rolelist = value;
  }

  /**
   * Takes the roles as the service returns them and holds them as the rolelist element.
   */
  public void setRolelist(com.galmerio.netadmin.framework.security.ws.types.Role[] roles) throws Exception {
    // Replaces any element set before; exceptions from create reach the caller.
    this.rolelist = BeanListElement.create("rolelist", "role", roles);
  }
}
