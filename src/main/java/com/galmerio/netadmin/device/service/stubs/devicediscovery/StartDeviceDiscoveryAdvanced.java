/*
 * Builds the start request that also carries an ArrayOfProperty beside the SnmpDiscoveryInfo,
 * under the start_device_discovery_Advanced root. propOrder fixes the XML sequence, params first
 * and then properties. Reordering the Java fields leaves the wire layout unchanged, but editing
 * propOrder changes it.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "snmpDiscoveryParams",
        "properties"
})
@XmlRootElement(name = "start_device_discovery_Advanced", namespace = "http://tempuri.org/")
public class StartDeviceDiscoveryAdvanced {

    // Same handling as the basic start request: the tag takes the field name, and a null value is
    // written as a nil element.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected SnmpDiscoveryInfo snmpDiscoveryParams;
    // Properties share the request namespace with the params. Left null, the element is still
    // emitted as nil rather than dropped.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfProperty properties;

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

    /**
     * @return possible object is {@link ArrayOfProperty }
     */
    public ArrayOfProperty getProperties() {
        return properties;
    }

    /**
     * @param value allowed object is {@link ArrayOfProperty }
     */
    public void setProperties(ArrayOfProperty value) {
        this.properties = value;
    }

}
