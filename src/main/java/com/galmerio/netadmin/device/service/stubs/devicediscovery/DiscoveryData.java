package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One discovered device, returned by identify_device and as list items from
 * collect_discovery_data. With FIELD access, propOrder fixes the element order and names the
 * fields, so renaming a field means updating the list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiscoveryData", propOrder = {
    "baseModelName",
    "brandName",
    "macAddress",
    "moId",
    "moName",
    "moType",
    "modelName",
    "properties",
    "serialNumber",
    "snmpDiscoveryInfo"
})
public class DiscoveryData {

    // Every field is nillable: a null value is written as an explicit nil element, and a nil
    // element reads back as null.
    @XmlElement(name = "BaseModelName", nillable = true)
    protected String baseModelName;
    @XmlElement(name = "BrandName", nillable = true)
    protected String brandName;
    @XmlElement(name = "MacAddress", nillable = true)
    protected String macAddress;
    // Marked required as well as nillable, so the element is expected to be present, but its value
    // may still be nil.
    @XmlElement(name = "MoId", required = true, nillable = true)
    protected String moId;
    @XmlElement(name = "MoName", nillable = true)
    protected String moName;
    @XmlElement(name = "MoType", nillable = true)
    protected String moType;
    @XmlElement(name = "ModelName", nillable = true)
    protected String modelName;
    // Extra properties arrive as an ArrayOfResult. The field is null when the element is absent or
    // nil.
    @XmlElement(name = "Properties", nillable = true)
    protected ArrayOfResult properties;
    @XmlElement(name = "SerialNumber", nillable = true)
    protected String serialNumber;
    // Holds a nested SnmpDiscoveryInfo, the same type that startDeviceDiscovery takes as input.
    @XmlElement(name = "SnmpDiscoveryInfo", nillable = true)
    protected SnmpDiscoveryInfo snmpDiscoveryInfo;

    /**
     * Gets the value of the baseModelName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseModelName() {
        return baseModelName;
    }

    /**
     * Sets the value of the baseModelName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseModelName(String value) {
        this.baseModelName = value;
    }

    /**
     * Gets the value of the brandName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Sets the value of the brandName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrandName(String value) {
        this.brandName = value;
    }

    /**
     * Gets the value of the macAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Sets the value of the macAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Gets the value of the moId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMoId() {
        // May return null despite the required flag, so check it before use.
        return moId;
    }

    /**
     * Sets the value of the moId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMoId(String value) {
        this.moId = value;
    }

    /**
     * Gets the value of the moName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMoName() {
        return moName;
    }

    /**
     * Sets the value of the moName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMoName(String value) {
        this.moName = value;
    }

    /**
     * Gets the value of the moType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMoType() {
        return moType;
    }

    /**
     * Sets the value of the moType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMoType(String value) {
        this.moType = value;
    }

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
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfResult }
     *     
     */
    public ArrayOfResult getProperties() {
        // Returns the held object, not a copy, so changes made through it alter this record.
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfResult }
     *     
     */
    public void setProperties(ArrayOfResult value) {
        this.properties = value;
    }

    /**
     * Gets the value of the serialNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    /**
     * Gets the value of the snmpDiscoveryInfo property.
     * 
     * @return
     *     possible object is
     *     {@link SnmpDiscoveryInfo }
     *     
     */
    public SnmpDiscoveryInfo getSnmpDiscoveryInfo() {
        // Returns null when the record carried no SNMP details or they were nil.
        return snmpDiscoveryInfo;
    }

    /**
     * Sets the value of the snmpDiscoveryInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link SnmpDiscoveryInfo }
     *     
     */
    public void setSnmpDiscoveryInfo(SnmpDiscoveryInfo value) {
        this.snmpDiscoveryInfo = value;
    }

}
