package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper for download_cert_files. files is one string, not a list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "files",
    "url"
})
@XmlRootElement(name = "download_cert_files")
public class DownloadCertFiles {

    // A null value is marshalled as xsi:nil rather than leaving the element out.
    @XmlElement(nillable = true)
    protected String files;
    @XmlElement(nillable = true)
    protected String url;

    /**
     * Pobiera wartość właściwości files.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFiles() {
        return files;
    }

    /**
     * Ustawia wartość właściwości files.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFiles(String value) {
        this.files = value;
    }

    /**
     * Pobiera wartość właściwości url.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Ustawia wartość właściwości url.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
    }

}
