package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request body of import_device_certificate. propOrder is the element order in the message and
 * follows the parameters of importDeviceCertificate in the service interface.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operationSessionID",
    "certificateFile",
    "password",
    "protocols"
})
@XmlRootElement(name = "import_device_certificate")
public class ImportDeviceCertificate {

    @XmlElement(nillable = true)
    protected String operationSessionID;
    // Written as xs:base64Binary; the bytes are sent as given, with no format check here.
    @XmlElement(nillable = true)
    protected byte[] certificateFile;
    // Every field here is nillable, so a null value is sent as an explicit nil element rather than
    // left out.
    @XmlElement(nillable = true)
    protected String password;
    @XmlElement(nillable = true)
    protected ArrayOfProtocol protocols;

    /**
     * 获取operationSessionID属性的值。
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
     * 设置operationSessionID属性的值。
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
     * 获取certificateFile属性的值。
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getCertificateFile() {
        return certificateFile;
    }

    /**
     * 设置certificateFile属性的值。
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setCertificateFile(byte[] value) {
        // Keeps the caller's array, not a copy; changing the array afterwards changes what a later
        // marshal sends.
        this.certificateFile = ((byte[]) value);
    }

    /**
     * 获取password属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * 设置password属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * 获取protocols属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfProtocol }
     *     
     */
    public ArrayOfProtocol getProtocols() {
        return protocols;
    }

    /**
     * 设置protocols属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfProtocol }
     *     
     */
    public void setProtocols(ArrayOfProtocol value) {
        this.protocols = value;
    }

}
