/*
 * Builds the JAX-WS client for the firmware-upgrade service and hands out typed
 * IFirmwareUpgradeService proxies. A static block parses the default WSDL URL once. If parsing
 * fails, the error is stored rather than thrown, and it is rethrown only when a constructor
 * without a URL asks for that default. Constructors that take a URL bypass the default, and both
 * getter methods create proxies bound to the same endpoint name.
 */
package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "FirmwareUpgradeService", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://localhost:8731/ws/km-device-agent/firmware-upgrade/?wsdl")
public class FirmwareUpgradeService
    extends Service
{

    /**
     * Default WSDL URL; it stays null when the static block fails to parse it.
     */
    private final static URL FIRMWAREUPGRADESERVICE_WSDL_LOCATION;
    /**
     * Holds the parse failure so class loading still succeeds; __getWsdlLocation rethrows it
     * later.
     */
    private final static WebServiceException FIRMWAREUPGRADESERVICE_EXCEPTION;
    private final static QName FIRMWAREUPGRADESERVICE_QNAME = new QName("http://tempuri.org/", "FirmwareUpgradeService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // Fixed localhost address; constructors that are given a URL never use it.
            url = new URL("http://localhost:8731/ws/km-device-agent/firmware-upgrade/?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        FIRMWAREUPGRADESERVICE_WSDL_LOCATION = url;
        FIRMWAREUPGRADESERVICE_EXCEPTION = e;
    }

    /**
     * Uses the default WSDL, so it throws the stored WebServiceException if parsing failed.
     */
    public FirmwareUpgradeService() {
        super(__getWsdlLocation(), FIRMWAREUPGRADESERVICE_QNAME);
    }

    public FirmwareUpgradeService(WebServiceFeature... features) {
        super(__getWsdlLocation(), FIRMWAREUPGRADESERVICE_QNAME, features);
    }

    /**
     * The supplied location replaces the built-in localhost WSDL, while the service name stays
     * fixed.
     */
    public FirmwareUpgradeService(URL wsdlLocation) {
        super(wsdlLocation, FIRMWAREUPGRADESERVICE_QNAME);
    }

    public FirmwareUpgradeService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, FIRMWAREUPGRADESERVICE_QNAME, features);
    }

    public FirmwareUpgradeService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FirmwareUpgradeService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IFirmwareUpgradeService
     */
    @WebEndpoint(name = "CustomBinding_IFirmwareUpgradeService")
    public IFirmwareUpgradeService getCustomBindingIFirmwareUpgradeService() {
        // The port QName must match the endpoint name in the WSDL, or getPort cannot find the
        // binding.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IFirmwareUpgradeService"), IFirmwareUpgradeService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IFirmwareUpgradeService
     */
    @WebEndpoint(name = "CustomBinding_IFirmwareUpgradeService")
    public IFirmwareUpgradeService getCustomBindingIFirmwareUpgradeService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IFirmwareUpgradeService"), IFirmwareUpgradeService.class, features);
    }

    /**
     * Throws the stored exception instead of returning null, so the default constructors never
     * pass a null location to Service.
     */
    private static URL __getWsdlLocation() {
        if (FIRMWAREUPGRADESERVICE_EXCEPTION!= null) {
            throw FIRMWAREUPGRADESERVICE_EXCEPTION;
        }
        return FIRMWAREUPGRADESERVICE_WSDL_LOCATION;
    }

}
