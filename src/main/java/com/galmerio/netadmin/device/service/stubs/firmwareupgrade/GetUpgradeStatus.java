package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for get_upgrade_status. upgradeID is the only element, and its name must match
 * the WebParam of getUpgradeStatus.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "upgradeID"
})
@XmlRootElement(name = "get_upgrade_status")
public class GetUpgradeStatus {

    // A null ID is serialised as xsi:nil rather than omitted.
    @XmlElement(nillable = true)
    protected String upgradeID;

    /**
     * Gets the value of the upgradeID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUpgradeID() {
        return upgradeID;
    }

    /**
     * Sets the value of the upgradeID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUpgradeID(String value) {
        this.upgradeID = value;
    }

}
