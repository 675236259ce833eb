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
@XmlRootElement(name = "close_operation")
public class CloseOperation {

    // This is the only child of close_operation. Because it is nillable, a null session ID is sent
    // as xsi:nil, not omitted.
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
        // The ID is stored unchanged, with no check for null or empty.
        this.operationSessionID = value;
    }

}
