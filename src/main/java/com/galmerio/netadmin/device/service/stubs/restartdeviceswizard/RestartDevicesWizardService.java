/*
 * Provides a JAX-WS Service subclass whose default service name, WSDL URL and port match its
 * annotations. Class loading parses the WSDL URL a single time, saving either the result or the
 * failure wrapped in WebServiceException. Constructors that take no URL ask __getWsdlLocation,
 * which throws that saved failure at construction. Constructors taking a URL pass it straight to
 * Service. Each port getter asks the base class for a proxy of IRestartDeviceWizardService on the
 * CustomBinding port.
 */
package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "RestartDeviceWizardService", 
		  targetNamespace = "http://tempuri.org/",
		  wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-restartwizard/?wsdl")
public class RestartDevicesWizardService
    extends Service
{

    private final static URL RESTARTDEVICEWIZARDSERVICE_WSDL_LOCATION;
    private final static WebServiceException RESTARTDEVICEWIZARDSERVICE_EXCEPTION;
    /**
     * Service QName used by every constructor that takes no QName argument.
     */
    private final static QName RESTARTDEVICEWIZARDSERVICE_QNAME = new QName("http://tempuri.org/", "RestartDeviceWizardService");

    static {
        URL url = null;
        // Holds the failure, if any; stays null when the URL parses.
        WebServiceException e = null;
        try {
            url = new URL("http://localhost:8731/ws/km-device-agent/device-restartwizard/?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        RESTARTDEVICEWIZARDSERVICE_WSDL_LOCATION = url;
        RESTARTDEVICEWIZARDSERVICE_EXCEPTION = e;
    }

    public RestartDevicesWizardService() {
        // Fails here, before any WSDL is read, if the built-in URL did not parse.
        super(__getWsdlLocation(), RESTARTDEVICEWIZARDSERVICE_QNAME);
    }

    public RestartDevicesWizardService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), RESTARTDEVICEWIZARDSERVICE_QNAME, features);
    }

    public RestartDevicesWizardService(URL wsdlLocation) {
        super(wsdlLocation, RESTARTDEVICEWIZARDSERVICE_QNAME);
    }

    public RestartDevicesWizardService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, RESTARTDEVICEWIZARDSERVICE_QNAME, features);
    }

    public RestartDevicesWizardService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public RestartDevicesWizardService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "CustomBinding_IRestartDeviceWizardService")
    public IRestartDeviceWizardService getCustomBindingIRestartDeviceWizardService() {
        // The port QName must name a port in the loaded WSDL.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IRestartDeviceWizardService"), IRestartDeviceWizardService.class);
    }

    @WebEndpoint(name = "CustomBinding_IRestartDeviceWizardService")
    public IRestartDeviceWizardService getCustomBindingIRestartDeviceWizardService(WebServiceFeature ... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IRestartDeviceWizardService"), IRestartDeviceWizardService.class, features);
    }

    /**
     * A non-null saved exception takes precedence over the null URL stored beside it.
     */
    private static URL __getWsdlLocation() {
        if (RESTARTDEVICEWIZARDSERVICE_EXCEPTION!= null) {
            throw RESTARTDEVICEWIZARDSERVICE_EXCEPTION;
        }
        return RESTARTDEVICEWIZARDSERVICE_WSDL_LOCATION;
    }

}
