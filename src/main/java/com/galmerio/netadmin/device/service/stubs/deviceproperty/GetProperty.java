package com.galmerio.netadmin.device.service.stubs.deviceproperty;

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
 *         &lt;element name="modelName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="snmpParams" type="{http://schemas.datacontract.org/2004/07/NetAdmin.KMNV.ApplicationServer.Contracts.Services}SnmpParams" minOccurs="0"/>
 *         &lt;element name="property" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}Property" minOccurs="0"/>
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
    "modelName",
    "snmpParams",
    "property"
})
@XmlRootElement(name = "get_property")
public class GetProperty {

    // Request wrapper for get_property, carrying one Property where GetProperties carries an
    // ArrayOfProperty. No element names are given, so renaming modelName, snmpParams or property
    // changes the message and requires the matching propOrder entry to change.
    @XmlElement(nillable = true)
    protected String modelName;
    @XmlElement(nillable = true)
    protected SnmpParams snmpParams;
    // A null value is sent as a nil element rather than omitted.
    @XmlElement(nillable = true)
    protected Property property;

    /**
     * Gets the value of the modelName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * Sets the value of the modelName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModelName(String value) {
        this.modelName = value;
    }

    /**
     * Gets the value of the snmpParams property.
     * 
     * @return
     *     possible object is
     *     {@link SnmpParams }
     *     
     */
    public SnmpParams getSnmpParams() {
        return snmpParams;
    }

    /**
     * Sets the value of the snmpParams property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnmpParams }
     *     
     */
    public void setSnmpParams(SnmpParams value) {
        this.snmpParams = value;
    }

    /**
     * Gets the value of the property property.
     * 
     * @return
     *     possible object is
     *     {@link Property }
     *     
     */
    public Property getProperty() {
        return property;
    }

    /**
     * Sets the value of the property property.
     * 
     * @param value
     *     allowed object is
     *     {@link Property }
     *     
     */
    public void setProperty(Property value) {
        this.property = value;
    }

}
