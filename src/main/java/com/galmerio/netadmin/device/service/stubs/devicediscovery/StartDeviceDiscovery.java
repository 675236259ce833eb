/*
 * Builds the JAXB request body that starts discovery: the start_device_discovery root wraps one
 * SnmpDiscoveryInfo, whose address, netmask, credential and timing fields travel nested inside it.
 * A caller builds the SnmpDiscoveryInfo first, attaches it with the setter, then marshals this
 * wrapper.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "snmpDiscoveryParams"
})
@XmlRootElement(name = "start_device_discovery", namespace = "http://tempuri.org/")
public class StartDeviceDiscovery {

    // With no explicit name, the tag is snmpDiscoveryParams in the request namespace, and a null
    // holder is sent as a nil element.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected SnmpDiscoveryInfo snmpDiscoveryParams;

    /**
     * @return possible object is {@link SnmpDiscoveryInfo }
     */
    public SnmpDiscoveryInfo getSnmpDiscoveryParams() {
        return snmpDiscoveryParams;
    }

    /**
     * @param value allowed object is {@link SnmpDiscoveryInfo }
     */
    public void setSnmpDiscoveryParams(SnmpDiscoveryInfo value) {
        this.snmpDiscoveryParams = value;
    }

}
