/*
 * Builds JAX-WS client proxies for the device agent's TCP send-data service. A static block fixes
 * the default WSDL location once, when the class loads. The no-argument constructor uses that
 * location, while the two-argument constructor lets a caller supply another WSDL URL and service
 * name. Both getters ask the Service base for an ITCPSendDataService proxy bound to the
 * CustomBinding port, and one of them also applies extra WebServiceFeatures.
 */
package com.galmerio.netadmin.device.service.stubs.senddata;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "TCPSendDataService", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://localhost:8731/ws/km-device-agent/tcp-send-data/?wsdl")
public class TCPSendDataService
    extends Service
{

    /**
     * Assigned only by the static block below, and left null if building the URL throws.
     */
    private final static URL TCPSENDDATASERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.galmerio.netadmin.device.service.stubs.senddata.TCPSendDataService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.galmerio.netadmin.device.service.stubs.senddata.TCPSendDataService.class.getResource(".");
            // The spec is already absolute, so the base taken from the class location does not
            // change the result, and a null base from getResource is accepted.
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/tcp-send-data/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/tcp-send-data/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        TCPSENDDATASERVICE_WSDL_LOCATION = url;
    }

    /**
     * The QName must name a service that the WSDL at wsdlLocation declares.
     */
    public TCPSendDataService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public TCPSendDataService() {
        // JAX-WS reads the WSDL when the Service is created, so this call needs the hard-coded
        // agent address to answer.
        super(TCPSENDDATASERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "TCPSendDataService"));
    }

    /**
     * 
     * @return
     *     returns ITCPSendDataService
     */
    @WebEndpoint(name = "CustomBinding_ITCPSendDataService")
    public ITCPSendDataService getCustomBindingITCPSendDataService() {
        // The port QName must match a port in the loaded WSDL, otherwise getPort fails with a
        // WebServiceException instead of returning a proxy.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_ITCPSendDataService"), ITCPSendDataService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ITCPSendDataService
     */
    @WebEndpoint(name = "CustomBinding_ITCPSendDataService")
    public ITCPSendDataService getCustomBindingITCPSendDataService(WebServiceFeature... features) {
        // Each feature given here configures the proxy, and any supported feature left out keeps
        // its default.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_ITCPSendDataService"), ITCPSendDataService.class, features);
    }

}
