package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}operationSessionID" minOccurs="0"/>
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
    "operationSessionID"
})
@XmlRootElement(name = "get_operation_log")
public class GetOperationLog {

    // Nillable, so a null session ID is sent as xsi:nil rather than omitted.
    @XmlElement(nillable = true)
    protected String operationSessionID;

    /**
     * Gets the value of the operationSessionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationSessionID() {
        // May return null if the element was absent or nil.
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
        // Stored as given. The value is not checked for null or empty here.
        this.operationSessionID = value;
    }

}
