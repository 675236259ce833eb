package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MultisetResult complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="MultisetResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeviceUserUpdateParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfUserUpdateParams" minOccurs="0" nillable="true"/>
 *         &lt;element name="IsSuccessful" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultisetResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
        "deviceUserUpdateParams",
        "isSuccessful",
        "message"
})
public class MultisetResult {

    // Nillable, so a null list is sent as xsi:nil rather than omitted.
    @XmlElement(name = "DeviceUserUpdateParams", nillable = true)
    protected ArrayOfUserUpdateParams deviceUserUpdateParams;
    // Boxed, so a missing IsSuccessful stays null. The getter is named isIsSuccessful because the
    // property itself is named isSuccessful.
    @XmlElement(name = "IsSuccessful")
    protected Boolean isSuccessful;
    // Nillable, so a null message is written as xsi:nil.
    @XmlElement(name = "Message", nillable = true)
    protected String message;

    /**
     * Gets the value of the deviceUserUpdateParams property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfUserUpdateParams }
     *
     */
    public ArrayOfUserUpdateParams getDeviceUserUpdateParams() {
        return deviceUserUpdateParams;
    }

    /**
     * Sets the value of the deviceUserUpdateParams property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfUserUpdateParams }
     *
     */
    public void setDeviceUserUpdateParams(ArrayOfUserUpdateParams value) {
        this.deviceUserUpdateParams = value;
    }

    /**
     * Gets the value of the isSuccessful property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isIsSuccessful() {
        // May return null. Treating it directly as a boolean unboxes it and throws
        // NullPointerException.
        return isSuccessful;
    }

    /**
     * Sets the value of the isSuccessful property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setIsSuccessful(Boolean value) {
        this.isSuccessful = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
