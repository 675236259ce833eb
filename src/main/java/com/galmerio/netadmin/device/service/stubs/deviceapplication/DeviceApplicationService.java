/*
 * Creates JAX-WS client proxies for the device application service. A static initializer builds
 * the WSDL URL once, when the class loads. The no-argument constructor hands that URL and a fixed
 * service QName to javax.xml.ws.Service. Both port getters then ask Service.getPort for an
 * IDeviceApplicationService proxy bound to the one named port.
 */
package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DeviceApplicationService", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-application/?wsdl")
public class DeviceApplicationService
    extends Service
{

    /**
     * Assigned exactly once, by the static block below; it stays null when the URL cannot be
     * built.
     */
    private final static URL DEVICEAPPLICATIONSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.galmerio.netadmin.device.service.stubs.deviceapplication.DeviceApplicationService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.galmerio.netadmin.device.service.stubs.deviceapplication.DeviceApplicationService.class.getResource(".");
            // The spec is an absolute http URL, so java.net.URL ignores baseUrl and yields that
            // URL as written; a null baseUrl from getResource is accepted for the same reason.
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/device-application/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/device-application/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If the MalformedURLException branch ran, url is still null here, and the no-argument
        // constructor passes that null on to Service.
        DEVICEAPPLICATIONSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers point the client at another WSDL location or service name instead of the
     * built-in ones.
     */
    public DeviceApplicationService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DeviceApplicationService() {
        super(DEVICEAPPLICATIONSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "DeviceApplicationService"));
    }

    /**
     * 
     * @return
     *     returns IDeviceApplicationService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceApplicationService")
    public IDeviceApplicationService getCustomBindingIDeviceApplicationService() {
        // The QName must name a port declared in the WSDL, in the same namespace used for the
        // service name.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceApplicationService"), IDeviceApplicationService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDeviceApplicationService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceApplicationService")
    public IDeviceApplicationService getCustomBindingIDeviceApplicationService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceApplicationService"), IDeviceApplicationService.class, features);
    }

}
