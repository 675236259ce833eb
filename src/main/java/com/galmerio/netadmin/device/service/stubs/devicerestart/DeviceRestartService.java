/*
 * Creates JAX-WS client proxies for the device restart web service. A static initializer builds
 * the WSDL URL once into a shared constant. The no-argument constructor passes that URL and the
 * service QName to Service, and both getters return an IDeviceRestartService proxy for the port
 * CustomBinding_IDeviceRestartService.
 */
package com.galmerio.netadmin.device.service.stubs.devicerestart;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DeviceRestartService", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-restart/?wsdl")
public class DeviceRestartService
    extends Service
{

    /**
     * Built once in the static block. It stays null when building the URL fails, and the
     * no-argument constructor then passes it on as is.
     */
    private final static URL DEVICERESTARTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.galmerio.netadmin.device.service.stubs.devicerestart.DeviceRestartService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.galmerio.netadmin.device.service.stubs.devicerestart.DeviceRestartService.class.getResource(".");
            // The spec is an absolute http URL, so the base from getResource is ignored. The
            // result is the localhost WSDL address on port 8731, even when the base is null.
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/device-restart/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/device-restart/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        DEVICERESTARTSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this to point the client at a different WSDL or service name than the built-in ones.
     */
    public DeviceRestartService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DeviceRestartService() {
        super(DEVICERESTARTSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "DeviceRestartService"));
    }

    /**
     * @return
     *     returns IDeviceRestartService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceRestartService")
    public IDeviceRestartService getCustomBindingIDeviceRestartService() {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceRestartService"), IDeviceRestartService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDeviceRestartService
     */
    @WebEndpoint(name = "CustomBinding_IDeviceRestartService")
    public IDeviceRestartService getCustomBindingIDeviceRestartService(WebServiceFeature... features) {
        // Returns the same port as the no-argument getter, but the given features configure the
        // proxy. Features not passed keep their default values.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDeviceRestartService"), IDeviceRestartService.class, features);
    }

}
