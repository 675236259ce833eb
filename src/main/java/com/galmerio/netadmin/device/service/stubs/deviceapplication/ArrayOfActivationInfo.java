package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfActivationInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfActivationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ActivationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ActivationInfo" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfActivationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "activationInfo"
})
public class ArrayOfActivationInfo {

    // Each item becomes its own ActivationInfo element. Because of nillable, a null entry in the
    // list is written as an xsi:nil element rather than skipped.
    @XmlElement(name = "ActivationInfo", nillable = true)
    protected List<ActivationInfo> activationInfo;

    /**
     * Gets the value of the activationInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the activationInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActivationInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ActivationInfo }
     * 
     * 
     */
    public List<ActivationInfo> getActivationInfo() {
        // The list is created on first access, so this never returns null. An empty list marshals
        // to no child elements.
        if (activationInfo == null) {
            activationInfo = new ArrayList<ActivationInfo>();
        }
        return this.activationInfo;
    }

}
