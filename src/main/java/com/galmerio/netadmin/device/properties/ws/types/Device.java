/*
 * Holds one device record as twelve string properties and describes them to Apache Axis, so the
 * bean maps to the device XML type in the types namespace. A single static TypeDesc is filled
 * once, when the class loads, with one ElementDesc per property. Both factory methods hand that
 * same descriptor to Axis's BeanSerializer or BeanDeserializer. equals and hashCode each cover
 * every property, and each is synchronized and guarded by an instance field, so that a call
 * re-entering it on the same object ends at once instead of recursing.
 */
package com.galmerio.netadmin.device.properties.ws.types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class Device implements Serializable {
    private String moId;
    private String ipAddress;
    private String displayName;
    private String brandName;
    private String modelName;
    private String status;
    private String sysLocation;
    private String description;
    private String assetNumber;
    private String serialNumber;
    private String macAddress;
    private String nicFirmware;
    /**
     * Holds the argument of the equals call in progress, and null at other times; a nested equals
     * on this object reads it instead of comparing again.
     */
    private Object __equalsCalc = null;
    /**
     * True only while hashCode is summing the properties; a nested hashCode on this object sees it
     * and returns 0.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Static initializers run in source order, so this is created before the static block at the
     * end of the class, which depends on it being non-null.
     */
    private static TypeDesc typeDesc = new TypeDesc(Device.class, true);

    public Device() {
    }

    /**
     * Takes all twelve properties by position, in the order the fields are declared; since every
     * parameter is a String, swapped arguments still compile and land in the wrong properties.
     */
    public Device(String moId, String ipAddress, String displayName, String brandName, String modelName, String status, String sysLocation, String description, String assetNumber, String serialNumber, String macAddress, String nicFirmware) {
        this.moId = moId;
        this.ipAddress = ipAddress;
        this.displayName = displayName;
        this.brandName = brandName;
        this.modelName = modelName;
        this.status = status;
        this.sysLocation = sysLocation;
        this.description = description;
        this.assetNumber = assetNumber;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.nicFirmware = nicFirmware;
    }

    public String getMoId() {
        return this.moId;
    }

    public void setMoId(String moId) {
        this.moId = moId;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return this.modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSysLocation() {
        return this.sysLocation;
    }

    public void setSysLocation(String sysLocation) {
        this.sysLocation = sysLocation;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAssetNumber() {
        return this.assetNumber;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getNicFirmware() {
        return this.nicFirmware;
    }

    public void setNicFirmware(String nicFirmware) {
        this.nicFirmware = nicFirmware;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        boolean result;
        // A null argument ends here too, because instanceof is false for null, so equals(null)
        // returns false.
        if (!(obj instanceof Device)) {
            result = false;
        } else {
            Device other = (Device)obj;
            if (obj == null) {
                result = false;
            } else if (this == obj) {
                result = true;
            } else if (this.__equalsCalc != null) {
                result = this.__equalsCalc == obj;
            } else {
                // Records the argument so that re-entrant calls take the branch above, and it is
                // cleared right after so the next top-level call compares afresh.
                this.__equalsCalc = obj;
                // Every property must match, with two nulls counting as equal and a null against a
                // non-null as unequal. For example, moId null on both sides passes the first term,
                // while any single mismatch makes the whole result false.
                result = (this.moId == null && other.getMoId() == null || this.moId != null && this.moId.equals(other.getMoId())) && (this.ipAddress == null && other.getIpAddress() == null || this.ipAddress != null && this.ipAddress.equals(other.getIpAddress())) && (this.displayName == null && other.getDisplayName() == null || this.displayName != null && this.displayName.equals(other.getDisplayName())) && (this.brandName == null && other.getBrandName() == null || this.brandName != null && this.brandName.equals(other.getBrandName())) && (this.modelName == null && other.getModelName() == null || this.modelName != null && this.modelName.equals(other.getModelName())) && (this.status == null && other.getStatus() == null || this.status != null && this.status.equals(other.getStatus())) && (this.sysLocation == null && other.getSysLocation() == null || this.sysLocation != null && this.sysLocation.equals(other.getSysLocation())) && (this.description == null && other.getDescription() == null || this.description != null && this.description.equals(other.getDescription())) && (this.assetNumber == null && other.getAssetNumber() == null || this.assetNumber != null && this.assetNumber.equals(other.getAssetNumber())) && (this.serialNumber == null && other.getSerialNumber() == null || this.serialNumber != null && this.serialNumber.equals(other.getSerialNumber())) && (this.macAddress == null && other.getMacAddress() == null || this.macAddress != null && this.macAddress.equals(other.getMacAddress())) && (this.nicFirmware == null && other.getNicFirmware() == null || this.nicFirmware != null && this.nicFirmware.equals(other.getNicFirmware()));
                this.__equalsCalc = null;
            }
        }
        return result;
    }

    @Override
    public synchronized int hashCode() {
        // A re-entrant call made during the summation below contributes 0 rather than recursing.
        if (this.__hashCodeCalc) {
            return 0;
        } else {
            this.__hashCodeCalc = true;
            // The sum starts at 1 and adds the hash of each non-null property. For example, with
            // only moId set to "a" (hash 97), the result is 98. The int sum wraps on overflow, and
            // because addition ignores order, the same values held in swapped properties hash
            // alike, which equals still tells apart.
            int hash = 1;
            if (this.getMoId() != null) {
                hash += this.getMoId().hashCode();
            }
            if (this.getIpAddress() != null) {
                hash += this.getIpAddress().hashCode();
            }
            if (this.getDisplayName() != null) {
                hash += this.getDisplayName().hashCode();
            }
            if (this.getBrandName() != null) {
                hash += this.getBrandName().hashCode();
            }
            if (this.getModelName() != null) {
                hash += this.getModelName().hashCode();
            }
            if (this.getStatus() != null) {
                hash += this.getStatus().hashCode();
            }
            if (this.getSysLocation() != null) {
                hash += this.getSysLocation().hashCode();
            }
            if (this.getDescription() != null) {
                hash += this.getDescription().hashCode();
            }
            if (this.getAssetNumber() != null) {
                hash += this.getAssetNumber().hashCode();
            }
            if (this.getSerialNumber() != null) {
                hash += this.getSerialNumber().hashCode();
            }
            if (this.getMacAddress() != null) {
                hash += this.getMacAddress().hashCode();
            }
            if (this.getNicFirmware() != null) {
                hash += this.getNicFirmware().hashCode();
            }
            // Cleared before returning, so later calls compute the sum again instead of taking the
            // 0 branch.
            this.__hashCodeCalc = false;
            return hash;
        }
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored, and each call builds a new BeanSerializer over the one shared typeDesc,
     * so any change to that descriptor affects every serializer handed out.
     */
    public static Serializer getSerializer(String mechType, Class javaType, QName xmlType) {
        return new BeanSerializer(javaType, xmlType, typeDesc);
    }

    /**
     * Reading follows the same pattern: mechType is ignored, and a new BeanDeserializer is built
     * over the shared typeDesc.
     */
    public static Deserializer getDeserializer(String mechType, Class javaType, QName xmlType) {
        return new BeanDeserializer(javaType, xmlType, typeDesc);
    }

    static {
        // The device type sits in the same types namespace that the response serializer uses for
        // its devicelist type.
        typeDesc.setXmlType(new QName("http://ws.properties.device.netadmin.galmerio.com/types", "device"));
        // One ElementDesc is added per property, in field declaration order, each linking the Java
        // field to an unqualified element of the same name with XML Schema type string, marked
        // non-nillable. Adding a property means adding a field, its accessors, a block here, and
        // the terms listed by hand in equals and hashCode.
        ElementDesc desc = new ElementDesc();
        desc.setFieldName("moId");
        desc.setXmlName(new QName("", "moId"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("ipAddress");
        desc.setXmlName(new QName("", "ipAddress"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("displayName");
        desc.setXmlName(new QName("", "displayName"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("brandName");
        desc.setXmlName(new QName("", "brandName"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("modelName");
        desc.setXmlName(new QName("", "modelName"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("status");
        desc.setXmlName(new QName("", "status"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("sysLocation");
        desc.setXmlName(new QName("", "sysLocation"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("description");
        desc.setXmlName(new QName("", "description"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("assetNumber");
        desc.setXmlName(new QName("", "assetNumber"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("serialNumber");
        desc.setXmlName(new QName("", "serialNumber"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("macAddress");
        desc.setXmlName(new QName("", "macAddress"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
        desc = new ElementDesc();
        desc.setFieldName("nicFirmware");
        desc.setXmlName(new QName("", "nicFirmware"));
        desc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        desc.setNillable(false);
        typeDesc.addFieldDesc(desc);
    }
}
