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
 *         &lt;element name="ftp_put_fileResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "ftpPutFileResult"
})
@XmlRootElement(name = "ftp_put_fileResponse")
public class FtpPutFileResponse {

    // The element name is set explicitly because it differs from the field name. The schema lets
    // the element be absent and nillable lets it be nil, and both unmarshal to null, so callers
    // must null-check the result string.
    @XmlElement(name = "ftp_put_fileResult", nillable = true)
    protected String ftpPutFileResult;

    /**
     * Pobiera wartość właściwości ftpPutFileResult.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFtpPutFileResult() {
        return ftpPutFileResult;
    }

    /**
     * Ustawia wartość właściwości ftpPutFileResult.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFtpPutFileResult(String value) {
        this.ftpPutFileResult = value;
    }

}
