package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper for get_upgrade_status. Its element is bound straight to UpgradeStatus instead of
 * being returned as a String.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getUpgradeStatusResult"
})
@XmlRootElement(name = "get_upgrade_statusResponse")
public class GetUpgradeStatusResponse {

    // Carried as an xs:string and mapped to UpgradeStatus by value, so the service's status
    // strings must match that enum's values. Unlike the String replies, this element is not
    // nillable.
    @XmlElement(name = "get_upgrade_statusResult")
    @XmlSchemaType(name = "string")
    protected UpgradeStatus getUpgradeStatusResult;

    /**
     * Gets the value of the getUpgradeStatusResult property.
     * 
     * @return
     *     possible object is
     *     {@link UpgradeStatus }
     *     
     */
    public UpgradeStatus getGetUpgradeStatusResult() {
        return getUpgradeStatusResult;
    }

    /**
     * Sets the value of the getUpgradeStatusResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpgradeStatus }
     *     
     */
    public void setGetUpgradeStatusResult(UpgradeStatus value) {
        this.getUpgradeStatusResult = value;
    }

}
