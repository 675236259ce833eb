package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CheckFileResult complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckFileResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "missedFeatures",
    "result"
})
public class CheckFileResult {

    // A null MissedFeatures is sent as xsi:nil, while an empty ArrayOfMultiSetFeature is sent as
    // an element with no children.
    @XmlElement(name = "MissedFeatures", nillable = true)
    protected ArrayOfMultiSetFeature missedFeatures;
    // Result is not nillable, so null leaves the element out. TemplateFileEx is carried as its
    // string value.
    @XmlElement(name = "Result")
    @XmlSchemaType(name = "string")
    protected TemplateFileEx result;

    /**
     * Ruft den Wert der missedFeatures-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMultiSetFeature }
     *     
     */
    public ArrayOfMultiSetFeature getMissedFeatures() {
        // May be null, so check before reading the feature list.
        return missedFeatures;
    }

    /**
     * Legt den Wert der missedFeatures-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMultiSetFeature }
     *     
     */
    public void setMissedFeatures(ArrayOfMultiSetFeature value) {
        this.missedFeatures = value;
    }

    /**
     * Ruft den Wert der result-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TemplateFileEx }
     *     
     */
    public TemplateFileEx getResult() {
        return result;
    }

    /**
     * Legt den Wert der result-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TemplateFileEx }
     *     
     */
    public void setResult(TemplateFileEx value) {
        this.result = value;
    }

}
