package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type lives in its own namespace, not the package default. Changing it breaks binding of
 * incoming results.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "deviceResults",
    "sessionStatus"
})
public class SessionResult {

    // Required and nillable, so the element is always written, as xsi:nil when the value is null.
    @XmlElement(name = "DeviceResults", required = true, nillable = true)
    protected ArrayOfKeyValueOfanyTypeanyType deviceResults;
    // Required only shapes the schema. Unmarshalling does not enforce it, so a missing
    // SessionStatus leaves this null, and callers should check before use.
    @XmlElement(name = "SessionStatus", required = true)
    protected Status sessionStatus;

    /**
     * Gets the value of the deviceResults property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfKeyValueOfanyTypeanyType }
     *     
     */
    public ArrayOfKeyValueOfanyTypeanyType getDeviceResults() {
        return deviceResults;
    }

    /**
     * Sets the value of the deviceResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfKeyValueOfanyTypeanyType }
     *     
     */
    public void setDeviceResults(ArrayOfKeyValueOfanyTypeanyType value) {
        this.deviceResults = value;
    }

    /**
     * Gets the value of the sessionStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getSessionStatus() {
        return sessionStatus;
    }

    /**
     * Sets the value of the sessionStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setSessionStatus(Status value) {
        this.sessionStatus = value;
    }

}
