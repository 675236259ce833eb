package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="operationSessionID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="applicationID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="activationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfActivationInfo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operationSessionID",
    "applicationID",
    "activationInfo"
})
@XmlRootElement(name = "activate_application")
public class ActivateApplication {

    // Without a name in XmlElement, the field name becomes the element name, so renaming a field
    // changes the wire name of activate_application's children.
    @XmlElement(nillable = true)
    protected String operationSessionID;
    @XmlElement(nillable = true)
    protected String applicationID;
    // A null wrapper is sent as xsi:nil. A wrapper with no items is sent as an element with no
    // children.
    @XmlElement(nillable = true)
    protected ArrayOfActivationInfo activationInfo;

    /**
     * Gets the value of the operationSessionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationSessionID() {
        return operationSessionID;
    }

    /**
     * Sets the value of the operationSessionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationSessionID(String value) {
        this.operationSessionID = value;
    }

    /**
     * Gets the value of the applicationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationID() {
        return applicationID;
    }

    /**
     * Sets the value of the applicationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationID(String value) {
        this.applicationID = value;
    }

    /**
     * Gets the value of the activationInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfActivationInfo }
     *     
     */
    public ArrayOfActivationInfo getActivationInfo() {
        return activationInfo;
    }

    /**
     * Sets the value of the activationInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfActivationInfo }
     *     
     */
    public void setActivationInfo(ArrayOfActivationInfo value) {
        // This replaces the whole wrapper. A list obtained earlier from the old wrapper no longer
        // reaches this request.
        this.activationInfo = value;
    }

}
