package com.galmerio.netadmin.device.service.stubs.commandcenter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper used as the commInfoList of a ChangePassword request. Each list item becomes one
 * CommunicationInfo element, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCommunicationInfo", propOrder = {
    "communicationInfo"
})
public class ArrayOfCommunicationInfo {

    // Items are nillable, so a null entry is sent as a nil element.
    @XmlElement(name = "CommunicationInfo", nillable = true)
    protected List<CommunicationInfo> communicationInfo;

    /**
     * Gets the value of the communicationInfo property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the communicationInfo property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCommunicationInfo().add(newItem);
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
        // Created on first access, so callers can add to the result without a null check.
        if (communicationInfo == null) {
            communicationInfo = new ArrayList<CommunicationInfo>();
        }
        return this.communicationInfo;
    }

}
