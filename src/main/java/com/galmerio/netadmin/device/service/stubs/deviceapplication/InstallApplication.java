package com.galmerio.netadmin.device.service.stubs.deviceapplication;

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
 *         &lt;element name="operationSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="instPackageFile" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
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
    "operationSessionID",
    "instPackageFile"
})
@XmlRootElement(name = "install_application")
public class InstallApplication {

    @XmlElement(nillable = true)
    protected String operationSessionID;
    // Encoded as base64Binary on the wire, with every 3 bytes becoming 4 characters; a 300 KB
    // package travels as about 400 KB of text. A null array is written as a nil element.
    @XmlElement(nillable = true)
    protected byte[] instPackageFile;

    /**
     * Gets the value of the operationSessionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationSessionID() {
        return operationSessionID;
    }

    /**
     * Sets the value of the operationSessionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationSessionID(String value) {
        this.operationSessionID = value;
    }

    /**
     * Gets the value of the instPackageFile property.
     * 
     * @return
     *     possible object is
     *     byte[]
     *     
     */
    public byte[] getInstPackageFile() {
        // The stored array is returned without copying, so changes through the returned reference
        // alter the request.
        return instPackageFile;
    }

    /**
     * Sets the value of the instPackageFile property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     *     
     */
    public void setInstPackageFile(byte[] value) {
        // The caller's array is kept as is, not copied, so mutating it after this call changes
        // what is sent.
        this.instPackageFile = value;
    }

}
