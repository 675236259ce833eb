package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ArrayOfMultiSetFeature complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfMultiSetFeature">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MultiSetFeature" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMultiSetFeature", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "multiSetFeature"
})
public class ArrayOfMultiSetFeature {

    // Unlike the other ArrayOf types, this list is not nillable. @XmlSchemaType string carries
    // each MultiSetFeature as its string value. An empty list writes no MultiSetFeature elements.
    @XmlElement(name = "MultiSetFeature")
    @XmlSchemaType(name = "string")
    protected List<MultiSetFeature> multiSetFeature;

    /**
     * Gets the value of the multiSetFeature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the multiSetFeature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMultiSetFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MultiSetFeature }
     * 
     * 
     */
    public List<MultiSetFeature> getMultiSetFeature() {
        // The list is created on first access, so callers never see null and can add items
        // directly.
        if (multiSetFeature == null) {
            multiSetFeature = new ArrayList<MultiSetFeature>();
        }
        // This is a live list: edits show up when this object is marshalled.
        return this.multiSetFeature;
    }

}
