package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="get_operation_resultResult" type="OperationResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getOperationResultResult"
})
@XmlRootElement(name = "get_operation_resultResponse")
public class GetOperationResultResponse {

    // The element name get_operation_resultResult is set explicitly because it differs from the
    // field name. It is nillable, so a null result arrives as xsi:nil and reads back as null.
    @XmlElement(name = "get_operation_resultResult", nillable = true)
    protected OperationResult getOperationResultResult;

    /**
     * Gets the value of the getOperationResultResult property.
     * 
     * @return possible object is {@link OperationResult }
     * 
     */
    public OperationResult getGetOperationResultResult() {
        // Callers must handle null: both a missing element and a nil element leave this unset.
        return getOperationResultResult;
    }

    /**
     * Sets the value of the getOperationResultResult property.
     * 
     * @param value allowed object is {@link OperationResult }
     * 
     */
    public void setGetOperationResultResult(OperationResult value) {
        this.getOperationResultResult = value;
    }

}
