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
 *         &lt;element ref="{http://tempuri.org/}instPackageFile" minOccurs="0"/>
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
    "instPackageFile"
})
@XmlRootElement(name = "get_installation_package_info")
public class GetInstallationPackageInfo {

    // A byte[] field is carried as base64 text in the XML. Nillable, so null is sent as xsi:nil.
    @XmlElement(nillable = true)
    protected byte[] instPackageFile;

    /**
     * Gets the value of the instPackageFile property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getInstPackageFile() {
        // Returns the stored array itself, not a copy. Writes through it change this object.
        return instPackageFile;
    }

    /**
     * Sets the value of the instPackageFile property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setInstPackageFile(byte[] value) {
        // Keeps the caller's array without copying, and the cast has no effect. Changes the caller
        // makes before marshalling are sent.
        this.instPackageFile = ((byte[]) value);
    }

}
