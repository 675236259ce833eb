/*
 * Builds the JAX-WS client for the command-center forwarding endpoint and hands out proxies
 * implementing ICommandCenterForwardingService. The WSDL location is resolved once, when the class
 * loads, and the no-argument constructor reuses it; the other constructor lets a caller supply its
 * own location and service name. Each proxy comes from getPort with one fixed port QName,
 * optionally configured with WebServiceFeature settings.
 */
package com.galmerio.netadmin.device.service.stubs.commandcenter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "CommandCenterForwardingService", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://localhost:8731/ws/km-device-agent/command-center-forwarding/?wsdl")
public class CommandCenterForwardingService extends Service {

    private static final URL COMMANDCENTERFORWARDINGSERVICE_WSDL_LOCATION;
    private static final Logger logger = Logger.getLogger(com.galmerio.netadmin.device.service.stubs.commandcenter.CommandCenterForwardingService.class.getName());

    static {
        // If building the URL fails, the warning is logged and the shared location stays null,
        // which the no-argument constructor then passes to Service.
        URL url = null;
        try {
            URL baseUrl;
            // The spec passed next is absolute, so the resulting URL does not depend on this base,
            // even when getResource returns null.
            baseUrl = com.galmerio.netadmin.device.service.stubs.commandcenter.CommandCenterForwardingService.class.getResource(".");
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/command-center-forwarding/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/command-center-forwarding/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        COMMANDCENTERFORWARDINGSERVICE_WSDL_LOCATION = url;
    }

    public CommandCenterForwardingService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Every instance built this way shares the single location resolved in the static block.
     */
    public CommandCenterForwardingService() {
        super(COMMANDCENTERFORWARDINGSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "CommandCenterForwardingService"));
    }

    /**
     *
     * @return returns ICommandCenterForwardingService
     */
    @WebEndpoint(name = "CustomBinding_ICommandCenterForwardingService")
    public ICommandCenterForwardingService getCustomBindingICommandCenterForwardingService() {
        // The port QName must match a port declared in the WSDL, otherwise getPort cannot locate
        // the endpoint.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_ICommandCenterForwardingService"), ICommandCenterForwardingService.class);
    }

    /**
     *
     * @param features A list of
     * {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns ICommandCenterForwardingService
     */
    @WebEndpoint(name = "CustomBinding_ICommandCenterForwardingService")
    public ICommandCenterForwardingService getCustomBindingICommandCenterForwardingService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_ICommandCenterForwardingService"), ICommandCenterForwardingService.class, features);
    }

}
