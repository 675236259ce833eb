package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *         &lt;element name="templateFile" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0" nillable="true"/>
 *         &lt;element name="feature" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="targetModelName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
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
    "templateFile",
    "feature",
    "targetModelName"
})
@XmlRootElement(name = "check_multiset_template")
public class CheckMultisetTemplate {

    // A byte[] maps to xsd:base64Binary, so the bytes are base64-encoded on the wire. Null is sent
    // as xsi:nil.
    @XmlElement(nillable = true)
    protected byte[] templateFile;
    // With no @XmlElement, the element is named feature and is not nillable, so a null feature is
    // omitted rather than sent as nil. Only one feature is carried; the Ex variant takes several.
    @XmlSchemaType(name = "string")
    protected MultiSetFeature feature;
    // A null targetModelName is sent as an element with xsi:nil.
    @XmlElement(nillable = true)
    protected String targetModelName;

    /**
     * Ruft den Wert der templateFile-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getTemplateFile() {
        // Returns the stored array itself, so changing its contents changes what this object
        // sends.
        return templateFile;
    }

    /**
     * Legt den Wert der templateFile-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setTemplateFile(byte[] value) {
        // Keeps a reference to the caller's array without copying, so later edits by the caller
        // are seen here.
        this.templateFile = value;
    }

    /**
     * Ruft den Wert der feature-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link MultiSetFeature }
     *     
     */
    public MultiSetFeature getFeature() {
        return feature;
    }

    /**
     * Legt den Wert der feature-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link MultiSetFeature }
     *     
     */
    public void setFeature(MultiSetFeature value) {
        this.feature = value;
    }

    /**
     * Ruft den Wert der targetModelName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetModelName() {
        return targetModelName;
    }

    /**
     * Legt den Wert der targetModelName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetModelName(String value) {
        this.targetModelName = value;
    }

}
