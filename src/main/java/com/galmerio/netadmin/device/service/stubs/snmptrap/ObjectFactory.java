package com.galmerio.netadmin.device.service.stubs.snmptrap;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.snmptrap package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.snmptrap
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ArrayOfstring }
     * 
     */
    public ArrayOfstring createArrayOfstring() {
        return new ArrayOfstring();
    }

    /**
     * Create an instance of {@link CollectTrapData }
     * 
     */
    public CollectTrapData createCollectTrapData() {
        return new CollectTrapData();
    }

    /**
     * Create an instance of {@link CollectTrapDataResponse }
     * 
     */
    public CollectTrapDataResponse createCollectTrapDataResponse() {
        return new CollectTrapDataResponse();
    }

    /**
     * Create an instance of {@link StartTrapServer }
     * 
     */
    public StartTrapServer createStartTrapServer() {
        return new StartTrapServer();
    }

    /**
     * Create an instance of {@link StartTrapServerResponse }
     * 
     */
    public StartTrapServerResponse createStartTrapServerResponse() {
        return new StartTrapServerResponse();
    }

    /**
     * Create an instance of {@link StopTrapServer }
     * 
     */
    public StopTrapServer createStopTrapServer() {
        return new StopTrapServer();
    }

    /**
     * Create an instance of {@link StopTrapServerResponse }
     * 
     */
    public StopTrapServerResponse createStopTrapServerResponse() {
        return new StopTrapServerResponse();
    }

}
