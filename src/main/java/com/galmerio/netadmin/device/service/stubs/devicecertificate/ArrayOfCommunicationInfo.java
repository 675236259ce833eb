/*
 * Wraps the repeated CommunicationInfo elements of the ArrayOfCommunicationInfo contract type.
 * When reading, JAXB fills the list by field access; when writing, it emits one element per entry.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCommunicationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "communicationInfo"
})
public class ArrayOfCommunicationInfo {

    // nillable lets a null list entry be written as a nil CommunicationInfo element rather than
    // dropped.
    @XmlElement(name = "CommunicationInfo", nillable = true)
    protected List<CommunicationInfo> communicationInfo;

    // Creates the list on the first call, so it never returns null. Callers add entries to this
    // live list, since there is no setter.
    public List<CommunicationInfo> getCommunicationInfo() {
        if (communicationInfo == null) {
            communicationInfo = new ArrayList<CommunicationInfo>();
        }
        return this.communicationInfo;
    }

}
