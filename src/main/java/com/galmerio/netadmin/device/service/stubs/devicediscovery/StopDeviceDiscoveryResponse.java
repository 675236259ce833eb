/*
 * Holds an empty JAXB reply body: the stop_device_discoveryResponse root has no fields, so an
 * instance records only that this element was received.
 */
package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "stop_device_discoveryResponse", namespace = "http://tempuri.org/")
public class StopDeviceDiscoveryResponse {


}
