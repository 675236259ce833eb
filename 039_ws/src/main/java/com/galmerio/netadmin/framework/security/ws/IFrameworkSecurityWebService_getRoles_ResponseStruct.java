package com.galmerio.netadmin.framework.security.ws;

import javax.xml.soap.SOAPElement;

/**
 * Holds the role list as a raw SOAPElement with no typed mapping, so callers must walk the element
 * themselves.
 */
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
}
