/*
 * Builds JAX-WS client proxies for the device multiset web service. A static initializer parses
 * the fixed local WSDL URL once and keeps either the URL or the resulting WebServiceException. The
 * constructors without a URL read it through __getWsdlLocation, which rethrows that stored
 * exception. Constructors that take their own URL skip the check. The two port getters then return
 * an IDeviceMultiSetService proxy for one named endpoint.
 */
package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DeviceMultiSetService", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-multiset/?wsdl")
public class DeviceMultiSetService
    extends Service
{

    /**
     * Null exactly when the exception field below is set, so only one of the two ever holds a
     * value.
     */
    private final static URL DEVICEMULTISETSERVICE_WSDL_LOCATION;
    private final static WebServiceException DEVICEMULTISETSERVICE_EXCEPTION;
    private final static QName DEVICEMULTISETSERVICE_QNAME = new QName("http://tempuri.org/", "DeviceMultiSetService");

    static {
        URL url = null;
        WebServiceException e = null;
        // MalformedURLException is checked and cannot leave a static initializer, so it is wrapped
        // and stored until a constructor needs the default URL.
        try {
            url = new URL("http://localhost:8731/ws/km-device-agent/device-multiset/?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        DEVICEMULTISETSERVICE_WSDL_LOCATION = url;
        DEVICEMULTISETSERVICE_EXCEPTION = e;
    }

    /**
     * Falls back to the built-in WSDL URL and fails with the stored exception if that URL did not
     * parse.
     */
    public DeviceMultiSetService() {
        super(__getWsdlLocation(), DEVICEMULTISETSERVICE_QNAME);
    }

    public DeviceMultiSetService(WebServiceFeature... features) {
        super(__getWsdlLocation(), DEVICEMULTISETSERVICE_QNAME, features);
    }

    public DeviceMultiSetService(URL wsdlLocation) {
        super(wsdlLocation, DEVICEMULTISETSERVICE_QNAME);
    }

    public DeviceMultiSetService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, DEVICEMULTISETSERVICE_QNAME, features);
    }

    public DeviceMultiSetService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DeviceMultiSetService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IDeviceMultiSetService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceMultiSetService")
    public IDeviceMultiSetService getCustomBindingIDeviceMultiSetService() {
        // The port QName must match an endpoint in the WSDL, or getPort cannot bind the proxy.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceMultiSetService"), IDeviceMultiSetService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDeviceMultiSetService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceMultiSetService")
    public IDeviceMultiSetService getCustomBindingIDeviceMultiSetService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceMultiSetService"), IDeviceMultiSetService.class, features);
    }

    /**
     * Shared by the default-location constructors; rethrows the same exception instance on each
     * call.
     */
    private static URL __getWsdlLocation() {
        if (DEVICEMULTISETSERVICE_EXCEPTION!= null) {
            throw DEVICEMULTISETSERVICE_EXCEPTION;
        }
        return DEVICEMULTISETSERVICE_WSDL_LOCATION;
    }

}
