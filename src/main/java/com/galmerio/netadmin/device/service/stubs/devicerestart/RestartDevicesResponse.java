package com.galmerio.netadmin.device.service.stubs.devicerestart;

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
 *         &lt;element name="RestartDevicesResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfSessionResult" minOccurs="0"/>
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
    "restartDevicesResult"
})
@XmlRootElement(name = "RestartDevicesResponse", namespace = "http://tempuri.org/")
public class RestartDevicesResponse {

    // The namespace is set explicitly because the package default would otherwise qualify this
    // element with the data-contract namespace instead of the root element's namespace. With
    // nillable, a null result is written as xsi:nil. An absent element and a nil element both
    // unmarshal to null.
    @XmlElement(name = "RestartDevicesResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfSessionResult restartDevicesResult;

    /**
     * Pobiera wartość właściwości restartDevicesResult.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfSessionResult }
     *     
     */
    public ArrayOfSessionResult getRestartDevicesResult() {
        // This can be null, so callers must check before reading the session results.
        return restartDevicesResult;
    }

    /**
     * Ustawia wartość właściwości restartDevicesResult.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfSessionResult }
     *     
     */
    public void setRestartDevicesResult(ArrayOfSessionResult value) {
        this.restartDevicesResult = value;
    }

}
