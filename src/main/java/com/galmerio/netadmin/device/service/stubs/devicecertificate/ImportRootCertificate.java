/*
 * A request wrapper for import_root_certificate: the session ID comes first in the XML, then the
 * certificate bytes, as propOrder sets.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operationSessionID",
    "certificateFile"
})
@XmlRootElement(name = "import_root_certificate")
public class ImportRootCertificate {

    @XmlElement(nillable = true)
    protected String operationSessionID;
    // JAXB maps byte[] to base64 text by default; a null array is sent as a nil element.
    @XmlElement(nillable = true)
    protected byte[] certificateFile;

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
        // Stores the caller's array reference without copying it, so later changes to that array
        // change what gets marshalled; the cast has no effect.
        this.certificateFile = ((byte[]) value);
    }

}
