package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper whose single element carries the String returned by initRestartDevicesSession.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "initRestartDevicesSessionResult"
})
@XmlRootElement(name = "initRestartDevicesSessionResponse")
public class InitRestartDevicesSessionResponse {

    // A nil or missing element leaves this null, so callers must check it before using it as a
    // session id.
    @XmlElement(nillable = true)
    protected String initRestartDevicesSessionResult;

    /**
     * Gets the value of the initRestartDevicesSessionResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInitRestartDevicesSessionResult() {
        return initRestartDevicesSessionResult;
    }

    /**
     * Sets the value of the initRestartDevicesSessionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInitRestartDevicesSessionResult(String value) {
        this.initRestartDevicesSessionResult = value;
    }

}
