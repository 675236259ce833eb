/*
 * JAX-WS client entry point for the device-registration web service: it holds a default WSDL URL
 * and the service QName, and hands out typed IDeviceRegistrationService proxies through getPort.
 * The static block parses the default URL once at class load. A parse failure is stored rather
 * than thrown, so only the constructors that fall back to the default location fail, while those
 * given an explicit URL still work.
 */
package com.galmerio.netadmin.device.service.stubs.registerdevice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DeviceRegistrationService",
    targetNamespace = "http://tempuri.org/",
    wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-registration/?wsdl")
public class DeviceRegistrationService extends Service {

    private final static URL DEVICEREGISTRATIONSERVICE_WSDL_LOCATION;
    private final static WebServiceException DEVICEREGISTRATIONSERVICE_EXCEPTION;

    private final static QName DEVICEREGISTRATIONSERVICE_QNAME = new QName("http://tempuri.org/", "DeviceRegistrationService");
    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://localhost:8731/ws/km-device-agent/device-registration/?wsdl");
        } catch (MalformedURLException ex) {
            // kept and rethrown when the default WSDL location is requested
            e = new WebServiceException(ex);
        }
        // Both finals are assigned once here, and afterwards exactly one is non-null: url stays
        // null only when the exception was set.
        DEVICEREGISTRATIONSERVICE_WSDL_LOCATION = url;
        DEVICEREGISTRATIONSERVICE_EXCEPTION = e;
    }

    public DeviceRegistrationService(URL wsdlLocation) {
        super(wsdlLocation, DEVICEREGISTRATIONSERVICE_QNAME);
    }

    public DeviceRegistrationService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the default WSDL location, so it throws the stored WebServiceException if that URL
     * failed to parse.
     */
    public DeviceRegistrationService() {
        super(__getWsdlLocation(), DEVICEREGISTRATIONSERVICE_QNAME);
    }

    public DeviceRegistrationService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), DEVICEREGISTRATIONSERVICE_QNAME, features);
    }

    public DeviceRegistrationService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, DEVICEREGISTRATIONSERVICE_QNAME, features);
    }

    public DeviceRegistrationService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns IDeviceRegistrationService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceRegistrationService")
    public IDeviceRegistrationService getCustomBindingIDeviceRegistrationService() {
        // The port QName is built anew on each call; its local part must match the endpoint name
        // in the WSDL, or getPort fails.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceRegistrationService"), IDeviceRegistrationService.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDeviceRegistrationService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceRegistrationService")
    public IDeviceRegistrationService getCustomBindingIDeviceRegistrationService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceRegistrationService"), IDeviceRegistrationService.class, features);
    }

    /**
     * Guard shared by the two default-location constructors: it rethrows the exception captured in
     * the static block instead of passing a null URL on to Service.
     */
    private static URL __getWsdlLocation() {
        if (DEVICEREGISTRATIONSERVICE_EXCEPTION != null) {
            throw DEVICEREGISTRATIONSERVICE_EXCEPTION;
        }
        return DEVICEREGISTRATIONSERVICE_WSDL_LOCATION;
    }

}
