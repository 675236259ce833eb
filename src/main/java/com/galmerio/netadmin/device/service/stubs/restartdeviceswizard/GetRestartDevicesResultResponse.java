package com.galmerio.netadmin.device.service.stubs.restartdeviceswizard;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getRestartDevicesResultResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfSessionResult" minOccurs="0" nillable="true"/>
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
    "getRestartDevicesResultResult"
})
@XmlRootElement(name = "getRestartDevicesResultResponse")
public class GetRestartDevicesResultResponse {

    // The element name is the field name as spelled, doubled Result included, so renaming the
    // field changes the XML. A nil or absent result reads as null, not as an empty wrapper.
    @XmlElement(nillable = true)
    protected ArrayOfSessionResult getRestartDevicesResultResult;

    /**
     * Gets the value of the getRestartDevicesResultResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfSessionResult }
     *     
     */
    public ArrayOfSessionResult getGetRestartDevicesResultResult() {
        // May be null; check it before calling getSessionResult on it.
        return getRestartDevicesResultResult;
    }

    /**
     * Sets the value of the getRestartDevicesResultResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfSessionResult }
     *     
     */
    public void setGetRestartDevicesResultResult(ArrayOfSessionResult value) {
        this.getRestartDevicesResultResult = value;
    }

}
