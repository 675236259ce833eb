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
 *         &lt;element name="operationSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlRootElement(name = "get_operation_result")
public class GetOperationResult {

    // Nillable although the schema says minOccurs 0. A null ID is sent as an xsi:nil element
    // rather than being omitted.
    @XmlElement(nillable = true)
    protected String operationSessionID;

    /**
     * Ruft den Wert der operationSessionID-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOperationSessionID() {
        return operationSessionID;
    }

    /**
     * Legt den Wert der operationSessionID-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOperationSessionID(String value) {
        // Stored as given. An empty string is sent as an empty element, which is distinct from a
        // nil one.
        this.operationSessionID = value;
    }

}
