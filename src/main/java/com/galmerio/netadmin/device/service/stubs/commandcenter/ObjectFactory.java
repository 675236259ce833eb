package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlRegistry;


/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.galmerio.netadmin.device.service.stubs.commandcenter package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.galmerio.netadmin.device.service.stubs.commandcenter
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AdditionalParams }
     * 
     */
    public AdditionalParams createAdditionalParams() {
        return new AdditionalParams();
    }

    /**
     * Create an instance of {@link ArrayOfChangePasswordResult }
     * 
     */
    public ArrayOfChangePasswordResult createArrayOfChangePasswordResult() {
        return new ArrayOfChangePasswordResult();
    }

    /**
     * Create an instance of {@link ArrayOfCommunicationInfo }
     * 
     */
    public ArrayOfCommunicationInfo createArrayOfCommunicationInfo() {
        return new ArrayOfCommunicationInfo();
    }

    /**
     * Create an instance of {@link ArrayOfunsignedShort }
     * 
     */
    public ArrayOfunsignedShort createArrayOfunsignedShort() {
        return new ArrayOfunsignedShort();
    }

    /**
     * Create an instance of {@link ChangePassword }
     * 
     */
    public ChangePassword createChangePassword() {
        return new ChangePassword();
    }

    /**
     * Create an instance of {@link ChangePasswordResponse }
     * 
     */
    public ChangePasswordResponse createChangePasswordResponse() {
        return new ChangePasswordResponse();
    }

    /**
     * Create an instance of {@link ChangePasswordResult }
     * 
     */
    public ChangePasswordResult createChangePasswordResult() {
        return new ChangePasswordResult();
    }

    /**
     * Create an instance of {@link CommunicationInfo }
     * 
     */
    public CommunicationInfo createCommunicationInfo() {
        return new CommunicationInfo();
    }

    /**
     * Create an instance of {@link GetResponce }
     * 
     */
    public GetResponce createGetResponce() {
        return new GetResponce();
    }

    /**
     * Create an instance of {@link GetResponceResponse }
     * 
     */
    public GetResponceResponse createGetResponceResponse() {
        return new GetResponceResponse();
    }

    /**
     * Create an instance of {@link IPAddress }
     * 
     */
    public IPAddress createIPAddress() {
        return new IPAddress();
    }

    /**
     * Create an instance of {@link LoginParams }
     * 
     */
    public LoginParams createLoginParams() {
        return new LoginParams();
    }

    /**
     * Create an instance of {@link SnmpTarget }
     * 
     */
    public SnmpTarget createSnmpTarget() {
        return new SnmpTarget();
    }

    /**
     * Create an instance of {@link Target }
     * 
     */
    public Target createTarget() {
        return new Target();
    }

}
