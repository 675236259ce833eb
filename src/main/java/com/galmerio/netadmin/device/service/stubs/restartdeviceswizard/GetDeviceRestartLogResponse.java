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
 *         &lt;element name="getDeviceRestartLogResult" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0" nillable="true"/>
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
    "getDeviceRestartLogResult"
})
@XmlRootElement(name = "getDeviceRestartLogResponse")
public class GetDeviceRestartLogResponse {

    // byte[] maps to xs:base64Binary, so JAXB encodes and decodes the base64 text itself and the
    // field holds raw bytes. A nil element reads back as null.
    @XmlElement(nillable = true)
    protected byte[] getDeviceRestartLogResult;

    /**
     * Gets the value of the getDeviceRestartLogResult property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getGetDeviceRestartLogResult() {
        // Returns the stored array itself, not a copy, so a caller's changes show in this object.
        return getDeviceRestartLogResult;
    }

    /**
     * Sets the value of the getDeviceRestartLogResult property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setGetDeviceRestartLogResult(byte[] value) {
        this.getDeviceRestartLogResult = value;
    }

}
