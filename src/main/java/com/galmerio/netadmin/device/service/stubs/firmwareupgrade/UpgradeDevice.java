package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts info before firmwareFileFQN. Keep this sequence when adding fields, since the
 * receiver reads them in schema order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "info",
    "firmwareFileFQN"
})
@XmlRootElement(name = "upgrade_device")
public class UpgradeDevice {

    // Both parameters are optional but nillable, so a null is still written as a nil element
    // rather than dropped.
    @XmlElement(nillable = true)
    protected CommunicationInfo info;
    @XmlElement(nillable = true)
    protected String firmwareFileFQN;

    /**
     * Gets the value of the info property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationInfo }
     *     
     */
    public CommunicationInfo getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationInfo }
     *     
     */
    public void setInfo(CommunicationInfo value) {
        this.info = value;
    }

    /**
     * Gets the value of the firmwareFileFQN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirmwareFileFQN() {
        return firmwareFileFQN;
    }

    /**
     * Sets the value of the firmwareFileFQN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirmwareFileFQN(String value) {
        this.firmwareFileFQN = value;
    }

}
