package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptionFunctionStatusResult complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OptionFunctionStatusResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeviceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ErrorReason" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="OptionFunctions" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfOptionFunction" minOccurs="0"/>
 *         &lt;element name="Result" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionFunctionStatusResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "deviceId",
    "errorReason",
    "optionFunctions",
    "result"
})
public class OptionFunctionStatusResult {

    // Every element is optional and nillable. Each field reads null whether the service sent
    // xsi:nil or left the element out.
    @XmlElement(name = "DeviceId", nillable = true)
    protected String deviceId;
    // base64Binary maps to byte[]. JAXB decodes the text, so this holds raw bytes whose character
    // encoding, if any, is not stated here.
    @XmlElement(name = "ErrorReason", nillable = true)
    protected byte[] errorReason;
    // The array wrapper itself can be null, separately from being present but empty.
    @XmlElement(name = "OptionFunctions", nillable = true)
    protected ArrayOfOptionFunction optionFunctions;
    @XmlElement(name = "Result", nillable = true)
    protected String result;

    /**
     * Gets the value of the deviceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Sets the value of the deviceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    /**
     * Gets the value of the errorReason property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getErrorReason() {
        // Returns the internal array, not a copy. Writes through the result change this object.
        return errorReason;
    }

    /**
     * Sets the value of the errorReason property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setErrorReason(byte[] value) {
        // The cast has no effect. The caller's array is stored by reference, so later changes by
        // the caller show up here.
        this.errorReason = ((byte[]) value);
    }

    /**
     * Gets the value of the optionFunctions property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfOptionFunction }
     *     
     */
    public ArrayOfOptionFunction getOptionFunctions() {
        return optionFunctions;
    }

    /**
     * Sets the value of the optionFunctions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfOptionFunction }
     *     
     */
    public void setOptionFunctions(ArrayOfOptionFunction value) {
        this.optionFunctions = value;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResult() {
        // Result is free text from the service. No fixed set of values is defined for it here.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResult(String value) {
        this.result = value;
    }

}
