/*
 * Wraps the repeated Protocol elements of the ArrayOfProtocol contract type, which
 * AssignDeviceCertificate uses as its protocols field.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfProtocol", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "protocol"
})
public class ArrayOfProtocol {

    // Not nillable, unlike the CommunicationInfo list, so entries are expected to be non-null.
    @XmlElement(name = "Protocol")
    protected List<Protocol> protocol;

    // Creates the list lazily, so callers always get a non-null list to add to.
    public List<Protocol> getProtocol() {
        if (protocol == null) {
            protocol = new ArrayList<Protocol>();
        }
        return this.protocol;
    }

}
