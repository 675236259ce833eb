package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "upgradeDeviceResult"
})
@XmlRootElement(name = "upgrade_deviceResponse")
public class UpgradeDeviceResponse {

    // The explicit name maps the upgrade_deviceResult element to a camelCase field. Renaming the
    // field leaves the XML alone, but changing name breaks the binding. The result stays a raw
    // string.
    @XmlElement(name = "upgrade_deviceResult", nillable = true)
    protected String upgradeDeviceResult;

    /**
     * Gets the value of the upgradeDeviceResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUpgradeDeviceResult() {
        return upgradeDeviceResult;
    }

    /**
     * Sets the value of the upgradeDeviceResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUpgradeDeviceResult(String value) {
        this.upgradeDeviceResult = value;
    }

}
