package com.galmerio.netadmin.device.service.stubs.senddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SessionResult complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionResult", propOrder = {
    "deviceResults",
    "sessionStatus"
})
public class SessionResult {

    // Required and nillable, so a null map is sent as a nil element rather than left out.
    @XmlElement(name = "DeviceResults", required = true, nillable = true)
    protected ArrayOfKeyValueOfanyTypeanyType deviceResults;
    // Not nillable, so unlike DeviceResults it has no nil form, and a null value leaves the
    // element out.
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
        // May be null after a nil element is unmarshalled; check before reading entries.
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
