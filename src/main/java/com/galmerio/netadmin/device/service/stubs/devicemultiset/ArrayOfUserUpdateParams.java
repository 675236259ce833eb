package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ArrayOfUserUpdateParams complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content (Inhalt), der in dieser Klasse enthalten ist, an.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfUserUpdateParams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UserUpdateParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}UserUpdateParams" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfUserUpdateParams", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "userUpdateParams"
})
public class ArrayOfUserUpdateParams {

    // Items may be null, and each null item is written as a UserUpdateParams element with xsi:nil.
    // An empty or never-created list writes no child elements.
    @XmlElement(name = "UserUpdateParams", nillable = true)
    protected List<UserUpdateParams> userUpdateParams;

    /**
     * Gets the value of the userUpdateParams property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userUpdateParams property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserUpdateParams().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UserUpdateParams }
     * 
     * 
     */
    public List<UserUpdateParams> getUserUpdateParams() {
        // Lazy creation means this getter never returns null. Callers add items to the returned
        // list because there is no setter.
        if (userUpdateParams == null) {
            userUpdateParams = new ArrayList<UserUpdateParams>();
        }
        // The same instance is returned each time, so changes persist in this object.
        return this.userUpdateParams;
    }

}
