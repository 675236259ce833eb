package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.agentstatus package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.agentstatus
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AgentAlive }
     * 
     */
    public AgentAlive createAgentAlive() {
        return new AgentAlive();
    }

    /**
     * Create an instance of {@link AgentAliveResponse }
     * 
     */
    public AgentAliveResponse createAgentAliveResponse() {
        return new AgentAliveResponse();
    }

    /**
     * Create an instance of {@link GetAgentVersion }
     * 
     */
    public GetAgentVersion createGetAgentVersion() {
        return new GetAgentVersion();
    }

    /**
     * Create an instance of {@link GetAgentVersionResponse }
     * 
     */
    public GetAgentVersionResponse createGetAgentVersionResponse() {
        return new GetAgentVersionResponse();
    }

    /**
     * Create an instance of {@link GetModelSupportRevision }
     * 
     */
    public GetModelSupportRevision createGetModelSupportRevision() {
        return new GetModelSupportRevision();
    }

    /**
     * Create an instance of {@link GetModelSupportRevisionResponse }
     * 
     */
    public GetModelSupportRevisionResponse createGetModelSupportRevisionResponse() {
        return new GetModelSupportRevisionResponse();
    }

    /**
     * Create an instance of {@link UpdateModelSupport }
     * 
     */
    public UpdateModelSupport createUpdateModelSupport() {
        return new UpdateModelSupport();
    }

    /**
     * Create an instance of {@link UpdateModelSupportResponse }
     * 
     */
    public UpdateModelSupportResponse createUpdateModelSupportResponse() {
        return new UpdateModelSupportResponse();
    }

}
