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
 *         &lt;element name="tcpParams" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "tcpParams"
})
@XmlRootElement(name = "get_prescribe_result")
public class GetPrescribeResult {

    // Despite its name, this class is the request wrapper for get_prescribe_result. tcpParams is
    // its only input, a single string, and null is marshalled as xsi:nil.
    @XmlElement(nillable = true)
    protected String tcpParams;

    /**
     * Pobiera wartość właściwości tcpParams.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTcpParams() {
        return tcpParams;
    }

    /**
     * Ustawia wartość właściwości tcpParams.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTcpParams(String value) {
        this.tcpParams = value;
    }

}
