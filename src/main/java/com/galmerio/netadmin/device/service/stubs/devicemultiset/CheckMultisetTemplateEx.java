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
 *         &lt;element name="templateFile" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0" nillable="true"/>
 *         &lt;element name="features" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfMultiSetFeature" minOccurs="0" nillable="true"/>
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
    "features",
    "targetModelName"
})
@XmlRootElement(name = "check_multiset_template_ex")
public class CheckMultisetTemplateEx {

    // The bytes are sent base64-encoded, and null becomes xsi:nil.
    @XmlElement(nillable = true)
    protected byte[] templateFile;
    // Several features travel in one ArrayOfMultiSetFeature wrapper. Null sends a nil features
    // element, while an empty wrapper sends an element with no MultiSetFeature children.
    @XmlElement(nillable = true)
    protected ArrayOfMultiSetFeature features;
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
        // Returns the stored array, not a copy.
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
        // Stores the caller's array by reference, without copying.
        this.templateFile = value;
    }

    /**
     * Ruft den Wert der features-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMultiSetFeature }
     *     
     */
    public ArrayOfMultiSetFeature getFeatures() {
        return features;
    }

    /**
     * Legt den Wert der features-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMultiSetFeature }
     *     
     */
    public void setFeatures(ArrayOfMultiSetFeature value) {
        // The wrapper is stored by reference, so later additions through its live list are also
        // sent.
        this.features = value;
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
