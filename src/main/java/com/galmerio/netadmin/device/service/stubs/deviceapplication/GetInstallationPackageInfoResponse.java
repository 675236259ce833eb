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
 *         &lt;element ref="{http://tempuri.org/}get_installation_package_infoResult" minOccurs="0"/>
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
    "getInstallationPackageInfoResult"
})
@XmlRootElement(name = "get_installation_package_infoResponse")
public class GetInstallationPackageInfoResponse {

    // The element name must match the service's result element. If it does not, the result
    // unmarshals as null.
    @XmlElement(name = "get_installation_package_infoResult", nillable = true)
    protected PackageInfo getInstallationPackageInfoResult;

    /**
     * Gets the value of the getInstallationPackageInfoResult property.
     * 
     * @return
     *     possible object is
     *     {@link PackageInfo }
     *     
     */
    public PackageInfo getGetInstallationPackageInfoResult() {
        // Returns null when the result element is absent or nil. Check before use.
        return getInstallationPackageInfoResult;
    }

    /**
     * Sets the value of the getInstallationPackageInfoResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link PackageInfo }
     *     
     */
    public void setGetInstallationPackageInfoResult(PackageInfo value) {
        // Stores the reference as given, with no copy.
        this.getInstallationPackageInfoResult = value;
    }

}
