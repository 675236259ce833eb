package com.galmerio.netadmin.framework.security.ws;

/**
 * The FrameworkSecurityWebService is the interface to access the objects of Framework Security sub-system
 *  The information related to the user, role and permission will provide by this web service
 */
public interface FrameworkSecurityWebService extends javax.xml.rpc.Service {
    public String getFrameworkSecurityWebServiceAddress();

    public com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService getFrameworkSecurityWebService() throws javax.xml.rpc.ServiceException;

    public com.galmerio.netadmin.framework.security.ws.IFrameworkSecurityWebService getFrameworkSecurityWebService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
