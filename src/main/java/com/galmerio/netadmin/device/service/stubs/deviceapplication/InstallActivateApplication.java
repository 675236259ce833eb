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
 *         &lt;element name="operationSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="instPackageFile" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="activationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfActivationInfo" minOccurs="0"/>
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
    "instPackageFile",
    "activationInfo"
})
@XmlRootElement(name = "install_activate_application")
public class InstallActivateApplication {

    // Nillable, so a null ID still produces the element, as an explicit nil, whenever this object
    // is written.
    @XmlElement(nillable = true)
    protected String operationSessionID;

    // A byte array binds to base64Binary. The package is therefore sent as base64 text, which
    // grows it by about a third: every 3 bytes become 4 characters.
    @XmlElement(nillable = true)
    protected byte[] instPackageFile;
    // A null list is written as a nil element rather than omitted.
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

    // Returns the stored array itself, not a copy, so changes made through the returned reference
    // alter what gets sent.
    public byte[] getInstPackageFile() {
        return instPackageFile;
    }

    /**
     * Sets the value of the instPackageFile property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     *     
     */
    public void setInstPackageFile(byte[] value) {
        this.instPackageFile = value;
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
        this.activationInfo = value;
    }

}
