package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ArrayOfCommunicationInfo complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfCommunicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CommunicationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}CommunicationInfo" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCommunicationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "communicationInfo"
})
public class ArrayOfCommunicationInfo {

    // Items may be null, and each null item is written as a CommunicationInfo element with
    // xsi:nil. An empty or never-created list writes no child elements at all.
    @XmlElement(name = "CommunicationInfo", nillable = true)
    protected List<CommunicationInfo> communicationInfo;

    /**
     * Gets the value of the communicationInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the communicationInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCommunicationInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommunicationInfo }
     * 
     * 
     */
    public List<CommunicationInfo> getCommunicationInfo() {
        // Lazy creation means this getter never returns null. Callers add items to the returned
        // list because there is no setter.
        if (communicationInfo == null) {
            communicationInfo = new ArrayList<CommunicationInfo>();
        }
        // The same instance is returned on every call, so changes persist in this object.
        return this.communicationInfo;
    }

}
