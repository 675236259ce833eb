package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfCommunicationInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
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

    // There is no setter, so the list is filled only through the getter. A null entry is written
    // as an xsi:nil CommunicationInfo element.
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
        // Creating the list here means even a read-only call leaves an empty list behind. That
        // adds nothing when marshalled.
        if (communicationInfo == null) {
            communicationInfo = new ArrayList<CommunicationInfo>();
        }
        return this.communicationInfo;
    }

}
