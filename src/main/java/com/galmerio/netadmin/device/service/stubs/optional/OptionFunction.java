package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for OptionFunction complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OptionFunction">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ActivationCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ExpirationDateOfTrial" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="License" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ActivationMode" minOccurs="0"/>
 *         &lt;element name="RemainingNumberOfTrial" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}OptionFunctionStatus" minOccurs="0"/>
 *         &lt;element name="Type" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}OptionalFunctionType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionFunction", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "activationCode",
    "expirationDateOfTrial",
    "license",
    "remainingNumberOfTrial",
    "status",
    "type"
})
public class OptionFunction {

    // All six elements are optional. Every field here can be null after unmarshalling, including
    // the enum-typed ones.
    @XmlElement(name = "ActivationCode", nillable = true)
    protected String activationCode;
    // The dateTime maps to XMLGregorianCalendar, which can carry or leave out a timezone offset.
    // Converting with toGregorianCalendar() fills a missing offset with the JVM default, so two
    // readings on hosts with different defaults can differ.
    @XmlElement(name = "ExpirationDateOfTrial", nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expirationDateOfTrial;
    @XmlElement(name = "License")
    protected ActivationMode license;
    // unsignedInt ranges from 0 to 4294967295, which does not fit in int, hence Long. The setter
    // does not check the range, so a negative or larger value is only caught, if at all, by the
    // receiving side.
    @XmlElement(name = "RemainingNumberOfTrial")
    @XmlSchemaType(name = "unsignedInt")
    protected Long remainingNumberOfTrial;
    @XmlElement(name = "Status")
    protected OptionFunctionStatus status;
    @XmlElement(name = "Type")
    protected OptionalFunctionType type;

    /**
     * Gets the value of the activationCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivationCode() {
        // Returns the stored reference. No copy or trimming is done here.
        return activationCode;
    }

    /**
     * Sets the value of the activationCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivationCode(String value) {
        this.activationCode = value;
    }

    /**
     * Gets the value of the expirationDateOfTrial property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpirationDateOfTrial() {
        // XMLGregorianCalendar is mutable. Changes made to the returned object are visible through
        // this OptionFunction.
        return expirationDateOfTrial;
    }

    /**
     * Sets the value of the expirationDateOfTrial property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpirationDateOfTrial(XMLGregorianCalendar value) {
        this.expirationDateOfTrial = value;
    }

    /**
     * Gets the value of the license property.
     * 
     * @return
     *     possible object is
     *     {@link ActivationMode }
     *     
     */
    public ActivationMode getLicense() {
        return license;
    }

    /**
     * Sets the value of the license property.
     * 
     * @param value
     *     allowed object is
     *     {@link ActivationMode }
     *     
     */
    public void setLicense(ActivationMode value) {
        this.license = value;
    }

    /**
     * Gets the value of the remainingNumberOfTrial property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRemainingNumberOfTrial() {
        return remainingNumberOfTrial;
    }

    /**
     * Sets the value of the remainingNumberOfTrial property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRemainingNumberOfTrial(Long value) {
        this.remainingNumberOfTrial = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link OptionFunctionStatus }
     *     
     */
    public OptionFunctionStatus getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionFunctionStatus }
     *     
     */
    public void setStatus(OptionFunctionStatus value) {
        this.status = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link OptionalFunctionType }
     *     
     */
    public OptionalFunctionType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionalFunctionType }
     *     
     */
    public void setType(OptionalFunctionType value) {
        this.type = value;
    }

}
