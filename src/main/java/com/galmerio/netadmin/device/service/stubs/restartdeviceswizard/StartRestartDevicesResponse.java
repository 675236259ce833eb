/*
 * Empty JAXB root element for startRestartDevicesResponse. With no fields, unmarshalling the reply
 * yields an object holding no data.
 */
package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "startRestartDevicesResponse")
public class StartRestartDevicesResponse {


}
