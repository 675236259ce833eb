package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for isRestartDevicesFinished. The getter name doubles the "is" prefix because
 * the element itself starts with "is".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isRestartDevicesFinishedResult"
})
@XmlRootElement(name = "isRestartDevicesFinishedResponse")
public class IsRestartDevicesFinishedResponse {

    // Stays null if the reply has no result element, which is distinct from false.
    protected Boolean isRestartDevicesFinishedResult;

    /**
     * Gets the value of the isRestartDevicesFinishedResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsRestartDevicesFinishedResult() {
        return isRestartDevicesFinishedResult;
    }

    /**
     * Sets the value of the isRestartDevicesFinishedResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsRestartDevicesFinishedResult(Boolean value) {
        this.isRestartDevicesFinishedResult = value;
    }

}
