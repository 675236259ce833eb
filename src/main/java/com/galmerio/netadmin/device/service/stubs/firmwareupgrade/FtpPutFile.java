package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla anonymous complex type.
 * 
 * <p>Poniższy fragment schematu wskazuje, jaka zawartość jest oczekiwana w tej klasie.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ftpParams" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="filePath" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "ftpParams",
    "filePath"
})
@XmlRootElement(name = "ftp_put_file")
public class FtpPutFile {

    // ftpParams is written before filePath in propOrder order, matching the schema sequence, so
    // swapping the list changes the element order. Null values are marshalled as xsi:nil.
    @XmlElement(nillable = true)
    protected String ftpParams;
    @XmlElement(nillable = true)
    protected String filePath;

    /**
     * Pobiera wartość właściwości ftpParams.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFtpParams() {
        return ftpParams;
    }

    /**
     * Ustawia wartość właściwości ftpParams.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFtpParams(String value) {
        this.ftpParams = value;
    }

    /**
     * Pobiera wartość właściwości filePath.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilePath() {
        // This returns null both when the element was absent and when it was nil.
        return filePath;
    }

    /**
     * Ustawia wartość właściwości filePath.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilePath(String value) {
        this.filePath = value;
    }

}
