package com.galmerio.netadmin.device.service.stubs.registerdevice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="get_operation_resultResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}OperationResult" minOccurs="0"/>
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

    // The wire name get_operation_resultResult comes from the name attribute. The schema says
    // minOccurs 0 while the field is nillable, so both an absent and a nil element unmarshal to
    // null.
    @XmlElement(name = "get_operation_resultResult", nillable = true)
    protected OperationResult getOperationResultResult;

    /**
     * Ruft den Wert der getOperationResultResult-Eigenschaft ab.
     *
     * @return possible object is {@link OperationResult }
     *
     */
    public OperationResult getGetOperationResultResult() {
        // May return null, as described at the field, so check before use.
        return getOperationResultResult;
    }

    /**
     * Legt den Wert der getOperationResultResult-Eigenschaft fest.
     *
     * @param value allowed object is {@link OperationResult }
     *
     */
    public void setGetOperationResultResult(OperationResult value) {
        this.getOperationResultResult = value;
    }

}
