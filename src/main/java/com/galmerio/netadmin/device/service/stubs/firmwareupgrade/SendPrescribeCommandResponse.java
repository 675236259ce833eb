/*
 * Empty response wrapper for send_prescribe_command; receiving it only confirms the call
 * completed, since the operation returns nothing.
 */
package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "send_prescribe_commandResponse")
public class SendPrescribeCommandResponse {


}
