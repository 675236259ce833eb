package com.galmerio.netadmin.device.service.stubs.devicecertificate;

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
 * &lt;element name="get_operation_resultResponse">
 *   &lt;complexType>
 *     &lt;sequence>
 *       &lt;element name="get_operation_resultResult" type="OperationResult" minOccurs="0"/>
 *     &lt;/sequence>
 *   &lt;/complexType>
 * &lt;/element>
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

    // This is null when the response carried a nil element or left it out, so callers must check
    // before use.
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
        // This returns the held OperationResult object, not a copy.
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
        // The value is stored by reference. Null is marshalled as a nil element.
        this.getOperationResultResult = value;
    }

}
