/*
 * JAXB response wrapper that carries the string reply of get_agent_version.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getAgentVersionResult"
})
@XmlRootElement(name = "get_agent_versionResponse")
public class GetAgentVersionResponse {

    // Declared nillable, so a null value is written as an explicit nil element, and a nil reply
    // reads back as null.
    @XmlElement(name = "get_agent_versionResult", nillable = true)
    protected String getAgentVersionResult;

    public String getGetAgentVersionResult() {
        return getAgentVersionResult;
    }

    public void setGetAgentVersionResult(String value) {
        this.getAgentVersionResult = value;
    }

}
