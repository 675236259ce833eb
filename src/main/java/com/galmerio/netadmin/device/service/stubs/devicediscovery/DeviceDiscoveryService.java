/*
 * Client entry point for the device discovery SOAP service. A static block resolves the service
 * description location once, when the class loads. The constructors pass a location and the
 * service's qualified name to the JAX-WS Service base class. The getters return proxies
 * implementing IDeviceDiscoveryService for one named port. Construct an instance first, then fetch
 * a proxy to make calls.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DeviceDiscoveryService", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-discovery/?wsdl")
public class DeviceDiscoveryService
    extends Service
{

    private final static URL DEVICEDISCOVERYSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.galmerio.netadmin.device.service.stubs.devicediscovery.DeviceDiscoveryService.class.getName());

    static {
        // Left null if the URL cannot be built, in which case the no-argument constructor passes a
        // null description location to the base class.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.galmerio.netadmin.device.service.stubs.devicediscovery.DeviceDiscoveryService.class.getResource(".");
            // The second argument is an absolute URL, so it replaces baseUrl entirely; baseUrl
            // would only matter if the location were relative.
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/device-discovery/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/device-discovery/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        DEVICEDISCOVERYSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this to point the client at another description location or service name than the
     * built-in ones.
     */
    public DeviceDiscoveryService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DeviceDiscoveryService() {
        super(DEVICEDISCOVERYSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "DeviceDiscoveryService"));
    }

    /**
     * 
     * @return
     *     returns IDeviceDiscoveryService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceDiscoveryService")
    public IDeviceDiscoveryService getCustomBindingIDeviceDiscoveryService() {
        // The port name must match a port in the service description; the proxy builds each
        // request from the interface's annotations.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceDiscoveryService"), IDeviceDiscoveryService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDeviceDiscoveryService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceDiscoveryService")
    public IDeviceDiscoveryService getCustomBindingIDeviceDiscoveryService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceDiscoveryService"), IDeviceDiscoveryService.class, features);
    }

}
