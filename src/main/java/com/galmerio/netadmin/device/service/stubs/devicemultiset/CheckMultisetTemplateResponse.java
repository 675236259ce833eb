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
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "checkMultisetTemplateResult"
})
@XmlRootElement(name = "check_multiset_templateResponse")
public class CheckMultisetTemplateResponse {

    // TemplateFile is carried as its string value. The element is not nillable, so null here means
    // the element was absent.
    @XmlElement(name = "check_multiset_templateResult")
    @XmlSchemaType(name = "string")
    protected TemplateFile checkMultisetTemplateResult;

    /**
     * Ruft den Wert der checkMultisetTemplateResult-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TemplateFile }
     *     
     */
    public TemplateFile getCheckMultisetTemplateResult() {
        // May be null when the reply carried no result element.
        return checkMultisetTemplateResult;
    }

    /**
     * Legt den Wert der checkMultisetTemplateResult-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TemplateFile }
     *     
     */
    public void setCheckMultisetTemplateResult(TemplateFile value) {
        this.checkMultisetTemplateResult = value;
    }

}
