/*
 * JAXB response wrapper for agent_alive, holding its single Boolean result.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "agentAliveResult"
})
@XmlRootElement(name = "agent_aliveResponse")
public class AgentAliveResponse {

    // Maps the agent_aliveResult element; it stays null when the reply omits it, which a primitive
    // could not express.
    @XmlElement(name = "agent_aliveResult")
    protected Boolean agentAliveResult;

    public Boolean isAgentAliveResult() {
        return agentAliveResult;
    }

    public void setAgentAliveResult(Boolean value) {
        this.agentAliveResult = value;
    }

}
