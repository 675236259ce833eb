/*
 * Client entry point for the device-property SOAP service: a static initializer resolves the WSDL
 * address once at class load, the no-argument constructor binds it to the service name, and each
 * port getter asks the base Service for a proxy typed as IDevicePropertyService. Callers construct
 * the service first and then request a port to make calls.
 */
package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DevicePropertyService", 
                  wsdlLocation = "http://localhost:8731/ws/km-device-agent/device-property/?wsdl",
                  targetNamespace = "http://tempuri.org/") 
public class DevicePropertyService extends Service {

    private static final URL DEVICEPROPERTYSERVICE_WSDL_LOCATION;

    private static final Logger logger = Logger.getLogger(DevicePropertyService.class.getName());

    static {
        // Stays null if URL construction fails, so the stored WSDL location is null in that case.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.galmerio.netadmin.device.service.stubs.deviceproperty.DevicePropertyService.class.getResource(".");
            // Because the spec is an absolute http URL, java.net.URL ignores the class-relative
            // base, and the result is the fixed address.
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/device-property/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/device-property/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        DEVICEPROPERTYSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers point at another WSDL host or port, or another service name, instead of the
     * fixed default.
     */
    public DevicePropertyService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DevicePropertyService() {
        super(DEVICEPROPERTYSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "DevicePropertyService"));
    }

    /**
     *
     * @return
     *     returns IDevicePropertyService
     */
    @WebEndpoint(name = "CustomBinding_IDevicePropertyService")
    public IDevicePropertyService getCustomBindingIDevicePropertyService() {
        // The port QName must match the port name declared in the WSDL, or the lookup of the
        // endpoint fails.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDevicePropertyService"), IDevicePropertyService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDevicePropertyService
     */
    @WebEndpoint(name = "CustomBinding_IDevicePropertyService")
    public IDevicePropertyService getCustomBindingIDevicePropertyService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IDevicePropertyService"), IDevicePropertyService.class, features);
    }

}
