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
 *         &lt;element ref="{http://tempuri.org/}get_operation_resultResult" minOccurs="0"/>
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
    "getOperationResultResult"
})
@XmlRootElement(name = "get_operation_resultResponse")
public class GetOperationResultResponse {

    // The element name must match the service's result element exactly. A mismatch leaves this
    // field null after unmarshalling.
    @XmlElement(name = "get_operation_resultResult", nillable = true)
    protected OperationResult getOperationResultResult;

    /**
     * Gets the value of the getOperationResultResult property.
     * 
     * @return
     *     possible object is
     *     {@link OperationResult }
     *     
     */
    public OperationResult getGetOperationResultResult() {
        // Returns null when the result element is absent or sent as nil.
        return getOperationResultResult;
    }

    /**
     * Sets the value of the getOperationResultResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link OperationResult }
     *     
     */
    public void setGetOperationResultResult(OperationResult value) {
        // Stores the reference as given, with no copy.
        this.getOperationResultResult = value;
    }

}
