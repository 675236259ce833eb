/*
 * Client-side JAX-WS Service that locates the optional-function endpoint and hands out proxies
 * implementing IOptionalFunctionManagementService. The static block resolves the WSDL URL once, at
 * class load. The no-argument constructor pairs that URL with the fixed service QName, and the
 * port getters then build a proxy for the one named port.
 */
package com.galmerio.netadmin.device.service.stubs.optional;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "OptionalFunctionManagementService", 
                  wsdlLocation = "http://localhost:8731/ws/km-device-agent/option-function/?wsdl",
                  targetNamespace = "http://tempuri.org/") 
public class OptionalFunctionManagementService extends Service {

    private static final URL OPTIONALFUNCTIONMANAGEMENTSERVICE_WSDL_LOCATION;

    private static final Logger logger = Logger.getLogger(OptionalFunctionManagementService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // getResource(".") can return null; because the spec passed to new URL is absolute, it
            // alone decides the result and the base is ignored.
            baseUrl = OptionalFunctionManagementService.class.getResource(".");
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/option-function/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/option-function/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Stays null when the URL could not be built; the no-argument constructor then passes that
        // null on to Service.
        OPTIONALFUNCTIONMANAGEMENTSERVICE_WSDL_LOCATION = url;
    }

    public OptionalFunctionManagementService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public OptionalFunctionManagementService() {
        // Always targets the localhost:8731 WSDL; to reach another host, use the two-argument
        // constructor with its own URL.
        super(OPTIONALFUNCTIONMANAGEMENTSERVICE_WSDL_LOCATION,
                new QName("http://tempuri.org/", "OptionalFunctionManagementService"));
    }
    

    /**
     *
     * @return
     *     returns IOptionalFunctionManagementService
     */
    @WebEndpoint(name = "CustomBinding_IOptionalFunctionManagementService")
    public IOptionalFunctionManagementService getCustomBindingIOptionalFunctionManagementService() {
        // The QName must match the port name in the WSDL, or getPort cannot bind the interface to
        // an endpoint.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IOptionalFunctionManagementService"),
                IOptionalFunctionManagementService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IOptionalFunctionManagementService
     */
    @WebEndpoint(name = "CustomBinding_IOptionalFunctionManagementService")
    public IOptionalFunctionManagementService getCustomBindingIOptionalFunctionManagementService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IOptionalFunctionManagementService"),
                IOptionalFunctionManagementService.class, features);
    }

}
