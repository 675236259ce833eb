package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetApplicationsResult complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="GetApplicationsResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ApplicationInfo" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}IsSuccessful" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}Message" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetApplicationsResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "applicationInfo",
    "isSuccessful",
    "message"
})
public class GetApplicationsResult {

    // With FIELD access JAXB binds these fields directly. The element names and propOrder, not the
    // accessor names, fix the XML names and order. Nillable, so a null list is sent as xsi:nil.
    @XmlElement(name = "ApplicationInfo", nillable = true)
    protected ArrayOfApplicationInfo applicationInfo;
    // A Boolean wrapper that is not nillable. A null value leaves the element out, and a missing
    // element unmarshals as null.
    @XmlElement(name = "IsSuccessful")
    protected Boolean isSuccessful;
    // Nillable, so null is sent as an explicit nil element.
    @XmlElement(name = "Message", nillable = true)
    protected String message;

    /**
     * Gets the value of the applicationInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfApplicationInfo }
     *     
     */
    public ArrayOfApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    /**
     * Sets the value of the applicationInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfApplicationInfo }
     *     
     */
    public void setApplicationInfo(ArrayOfApplicationInfo value) {
        this.applicationInfo = value;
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
        // May return null. Unboxing it directly into a boolean throws NullPointerException.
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
