package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/}get_applications_from_deviceResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getApplicationsFromDeviceResult"
})
@XmlRootElement(name = "get_applications_from_deviceResponse")
public class GetApplicationsFromDeviceResponse {

    // The element name must match the service's result element exactly. If it differs, the
    // response unmarshals with this field left null.
    @XmlElement(name = "get_applications_from_deviceResult", nillable = true)
    protected GetApplicationsResult getApplicationsFromDeviceResult;

    /**
     * Gets the value of the getApplicationsFromDeviceResult property.
     * 
     * @return
     *     possible object is
     *     {@link GetApplicationsResult }
     *     
     */
    public GetApplicationsResult getGetApplicationsFromDeviceResult() {
        // Returns null both when the result element is absent and when it is sent as nil. Callers
        // cannot tell the two apart here.
        return getApplicationsFromDeviceResult;
    }

    /**
     * Sets the value of the getApplicationsFromDeviceResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetApplicationsResult }
     *     
     */
    public void setGetApplicationsFromDeviceResult(GetApplicationsResult value) {
        this.getApplicationsFromDeviceResult = value;
    }

}
