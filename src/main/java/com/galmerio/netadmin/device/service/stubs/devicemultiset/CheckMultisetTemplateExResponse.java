package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="check_multiset_template_exResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}CheckFileResult" minOccurs="0" nillable="true"/>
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
    "checkMultisetTemplateExResult"
})
@XmlRootElement(name = "check_multiset_template_exResponse")
public class CheckMultisetTemplateExResponse {

    // The element name check_multiset_template_exResult is given explicitly because it differs
    // from the Java field name. It is nillable, so a nil result unmarshals as null.
    @XmlElement(name = "check_multiset_template_exResult", nillable = true)
    protected CheckFileResult checkMultisetTemplateExResult;

    /**
     * Ruft den Wert der checkMultisetTemplateExResult-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CheckFileResult }
     *     
     */
    public CheckFileResult getCheckMultisetTemplateExResult() {
        // Null when the reply held no result or a nil one; check before calling getResult or
        // getMissedFeatures.
        return checkMultisetTemplateExResult;
    }

    /**
     * Legt den Wert der checkMultisetTemplateExResult-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckFileResult }
     *     
     */
    public void setCheckMultisetTemplateExResult(CheckFileResult value) {
        this.checkMultisetTemplateExResult = value;
    }

}
