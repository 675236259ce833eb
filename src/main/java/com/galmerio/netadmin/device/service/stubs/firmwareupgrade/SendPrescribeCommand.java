package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for send_prescribe_command. propOrder puts tcpParams before command, and the
 * element names must match the WebParam names of sendPrescribeCommand.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tcpParams",
    "command"
})
@XmlRootElement(name = "send_prescribe_command")
public class SendPrescribeCommand {

    // Both strings are passed through unchanged, with no validation here. Null is sent as xsi:nil.
    @XmlElement(nillable = true)
    protected String tcpParams;
    @XmlElement(nillable = true)
    protected String command;

    /**
     * Gets the value of the tcpParams property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTcpParams() {
        return tcpParams;
    }

    /**
     * Sets the value of the tcpParams property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTcpParams(String value) {
        this.tcpParams = value;
    }

    /**
     * Gets the value of the command property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommand() {
        return command;
    }

    /**
     * Sets the value of the command property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommand(String value) {
        this.command = value;
    }

}
