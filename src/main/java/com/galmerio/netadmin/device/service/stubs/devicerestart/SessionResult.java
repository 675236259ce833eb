package com.galmerio.netadmin.device.service.stubs.devicerestart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla SessionResult complex type.
 * 
 * <p>Poniższy fragment schematu wskazuje, jaka zawartość jest oczekiwana w tej klasie.
 * 
 * <pre>
 * &lt;complexType name="SessionResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeviceResults" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfKeyValueOfanyTypeanyType" nillable="true"/>
 *         &lt;element name="SessionStatus" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}Status"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionResult", propOrder = {
    "deviceResults",
    "sessionStatus"
})
public class SessionResult {

    // The element is required and nillable, so it is always written, and a null map is marshalled
    // as xsi:nil instead of being dropped.
    @XmlElement(name = "DeviceResults", required = true, nillable = true)
    protected ArrayOfKeyValueOfanyTypeanyType deviceResults;
    // The element is required but not nillable. JAXB does not enforce required without schema
    // validation, so a null status is simply left out on marshal.
    @XmlElement(name = "SessionStatus", required = true)
    protected Status sessionStatus;

    /**
     * Pobiera wartość właściwości deviceResults.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfKeyValueOfanyTypeanyType }
     *     
     */
    public ArrayOfKeyValueOfanyTypeanyType getDeviceResults() {
        // This is null when the service sent xsi:nil.
        return deviceResults;
    }

    /**
     * Ustawia wartość właściwości deviceResults.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfKeyValueOfanyTypeanyType }
     *     
     */
    public void setDeviceResults(ArrayOfKeyValueOfanyTypeanyType value) {
        this.deviceResults = value;
    }

    /**
     * Pobiera wartość właściwości sessionStatus.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getSessionStatus() {
        return sessionStatus;
    }

    /**
     * Ustawia wartość właściwości sessionStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setSessionStatus(Status value) {
        this.sessionStatus = value;
    }

}
