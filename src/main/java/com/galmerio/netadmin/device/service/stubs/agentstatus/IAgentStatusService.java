/*
 * Service endpoint interface the JAX-WS runtime turns into a SOAP proxy for the operations
 * agent_alive, get_model_support_revision, get_agent_version and update_model_support. Each call
 * is packed into the request wrapper and read back from the response wrapper named in its
 * annotations. A null return therefore means the result element was absent or nil.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The namespace, name and each operation's SOAP action must agree with the service's WSDL for
 * requests to be dispatched. The wrapper className strings are loaded reflectively, so renaming a
 * wrapper class breaks the binding.
 */
@WebService(targetNamespace = "http://tempuri.org/", name = "IAgentStatusService")
@XmlSeeAlso({
    // Registers the package's ObjectFactory with the JAXB context built for this interface. The
    // byte[] parameter updateArchive is carried as base64Binary.
    ObjectFactory.class
})
public interface IAgentStatusService {


    /**
     * 
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "agent_alive", action = "http://tempuri.org/IAgentStatusService/agent_alive")
    @WebResult(name = "agent_aliveResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "agent_alive", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.AgentAlive")
    @ResponseWrapper(localName = "agent_aliveResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.AgentAliveResponse")
    public Boolean agentAlive();

    /**
     * 
     * @return
     *     returns java.lang.Integer
     */
    @WebMethod(operationName = "get_model_support_revision", action = "http://tempuri.org/IAgentStatusService/get_model_support_revision")
    @WebResult(name = "get_model_support_revisionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_model_support_revision", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.GetModelSupportRevision")
    @ResponseWrapper(localName = "get_model_support_revisionResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.GetModelSupportRevisionResponse")
    public Integer getModelSupportRevision();

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "get_agent_version", action = "http://tempuri.org/IAgentStatusService/get_agent_version")
    @WebResult(name = "get_agent_versionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "get_agent_version", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.GetAgentVersion")
    @ResponseWrapper(localName = "get_agent_versionResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.GetAgentVersionResponse")
    public String getAgentVersion();

    /**
     * 
     * @param updateArchive
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "update_model_support", action = "http://tempuri.org/IAgentStatusService/update_model_support")
    @WebResult(name = "update_model_supportResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "update_model_support", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.UpdateModelSupport")
    @ResponseWrapper(localName = "update_model_supportResponse", targetNamespace = "http://tempuri.org/", className = "com.galmerio.netadmin.device.service.stubs.agentstatus.UpdateModelSupportResponse")
    public Boolean updateModelSupport(
        @WebParam(name = "updateArchive", targetNamespace = "http://tempuri.org/")
        byte[] updateArchive);

}
