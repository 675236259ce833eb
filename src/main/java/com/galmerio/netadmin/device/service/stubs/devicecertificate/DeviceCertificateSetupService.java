/*
 * A JAX-WS client factory for the device-certificate service: it settles on a WSDL location and
 * hands out IDeviceCertificateSetupService proxies bound to the CustomBinding port. The default
 * WSDL URL is parsed once in the static block. A parse failure is kept rather than thrown, and
 * surfaces only when a constructor without a URL asks for the default. Constructors that take a
 * URL bypass the default entirely.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DeviceCertificateSetupService", 
                  wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-certificate/?wsdl",
                  targetNamespace = "http://tempuri.org/") 
public class DeviceCertificateSetupService extends Service {

    /**
     * Null when the fixed URL failed to parse; in that case the exception field below is set
     * instead.
     */
    private final static URL DEVICECERTIFICATESETUPSERVICE_WSDL_LOCATION;
    private final static WebServiceException DEVICECERTIFICATESETUPSERVICE_EXCEPTION;
    private final static QName DEVICECERTIFICATESETUPSERVICE_QNAME = new QName("http://tempuri.org/", "DeviceCertificateSetupService");

    static {
        // Both locals start null so that exactly one of the two final fields ends up non-null.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://localhost:8731/ws/km-device-agent/device-certificate/?wsdl");
        } catch (MalformedURLException ex) {
            // Wrapped as an unchecked WebServiceException and stored, so the class still loads.
            // Throwing here would turn into ExceptionInInitializerError.
            e = new WebServiceException(ex);
        }
        DEVICECERTIFICATESETUPSERVICE_WSDL_LOCATION = url;
        DEVICECERTIFICATESETUPSERVICE_EXCEPTION = e;
    }

    public DeviceCertificateSetupService(URL wsdlLocation) {
        super(wsdlLocation, DEVICECERTIFICATESETUPSERVICE_QNAME);
    }

    public DeviceCertificateSetupService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the fixed default WSDL URL, and throws the stored exception if that URL could not be
     * parsed.
     */
    public DeviceCertificateSetupService() {
        super(__getWsdlLocation(), DEVICECERTIFICATESETUPSERVICE_QNAME);
    }
    
    /**
     * Features passed here configure the Service as a whole. Features for a single proxy go to the
     * getter overload below.
     */
    public DeviceCertificateSetupService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), DEVICECERTIFICATESETUPSERVICE_QNAME, features);
    }

    public DeviceCertificateSetupService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, DEVICECERTIFICATESETUPSERVICE_QNAME, features);
    }

    public DeviceCertificateSetupService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns IDeviceCertificateSetupService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceCertificateSetupService")
    public IDeviceCertificateSetupService getCustomBindingIDeviceCertificateSetupService() {
        // The port QName must match a port declared in the WSDL's service element, or getPort
        // throws WebServiceException.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceCertificateSetupService"), IDeviceCertificateSetupService.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDeviceCertificateSetupService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceCertificateSetupService")
    public IDeviceCertificateSetupService getCustomBindingIDeviceCertificateSetupService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceCertificateSetupService"), IDeviceCertificateSetupService.class, features);
    }

    // Rethrows the error recorded while building the default WSDL URL.
    private static URL __getWsdlLocation() {
        // The check runs on every call, so each no-URL construction fails the same way instead of
        // passing a null URL to Service.
        if (DEVICECERTIFICATESETUPSERVICE_EXCEPTION != null) {
            throw DEVICECERTIFICATESETUPSERVICE_EXCEPTION;
        }
        return DEVICECERTIFICATESETUPSERVICE_WSDL_LOCATION;
    }

}
