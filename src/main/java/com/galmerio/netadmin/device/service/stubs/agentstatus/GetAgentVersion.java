/*
 * Empty JAXB request wrapper for get_agent_version, which takes no parameters; the anonymous type
 * maps to a bare element.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "get_agent_version")
public class GetAgentVersion {

}
