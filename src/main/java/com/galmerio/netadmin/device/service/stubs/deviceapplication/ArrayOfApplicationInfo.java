package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfApplicationInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfApplicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ApplicationInfo" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ApplicationInfo" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfApplicationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "applicationInfo"
})
public class ArrayOfApplicationInfo {

    // Each list entry is written as a separate ApplicationInfo element. A null entry becomes an
    // xsi:nil element instead of being dropped.
    @XmlElement(name = "ApplicationInfo", nillable = true)
    protected List<ApplicationInfo> applicationInfo;

    /**
     * Gets the value of the applicationInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the applicationInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getApplicationInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ApplicationInfo }
     * 
     * 
     */
    public List<ApplicationInfo> getApplicationInfo() {
        // This lazily creates the list, so callers always get a non-null list, which is empty when
        // no ApplicationInfo elements were read.
        if (applicationInfo == null) {
            applicationInfo = new ArrayList<ApplicationInfo>();
        }
        return this.applicationInfo;
    }

}
