/*
 * Generated JAX-WS client factory for the agent status service. Each instance is built on a WSDL
 * location and service name, and the getters return a typed proxy for the one port it names.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AgentStatusService",
                  wsdlLocation = "http://localhost:8731/ws/km-device-agent/agent-status/?wsdl",
                  targetNamespace = "http://tempuri.org/")
public class AgentStatusService
    extends Service
{

    /**
     * Null when the static block fails to build the URL.
     */
    private final static URL AGENTSTATUSSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.galmerio.netadmin.device.service.stubs.agentstatus.AgentStatusService.class.getName());

    static {
        // The base from getResource is ignored because the location string is absolute. If URL
        // construction fails, warnings are logged and the default location stays null, which the
        // no-argument constructor then passes on.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.galmerio.netadmin.device.service.stubs.agentstatus.AgentStatusService.class.getResource(".");
            url = new URL(baseUrl, "http://localhost:8731/ws/km-device-agent/agent-status/?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:8731/ws/km-device-agent/agent-status/?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        AGENTSTATUSSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Takes any WSDL location and service name instead of the fixed defaults.
     */
    public AgentStatusService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the location computed in the static block together with the fixed service name.
     */
    public AgentStatusService() {
        super(AGENTSTATUSSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "AgentStatusService"));
    }

    /**
     *
     * @return
     *     returns IAgentStatusService
     */
    @WebEndpoint(name = "CustomBinding_IAgentStatusService")
    public IAgentStatusService getCustomBindingIAgentStatusService() {
        // Port name and namespace must match a port in the WSDL, or getPort cannot bind the proxy.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IAgentStatusService"), IAgentStatusService.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IAgentStatusService
     */
    @WebEndpoint(name = "CustomBinding_IAgentStatusService")
    public IAgentStatusService getCustomBindingIAgentStatusService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IAgentStatusService"), IAgentStatusService.class, features);
    }

}
