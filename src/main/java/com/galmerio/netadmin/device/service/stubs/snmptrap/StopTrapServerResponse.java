package com.galmerio.netadmin.device.service.stubs.snmptrap;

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
 *         &lt;element name="stop_trap_serverResult" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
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
    "stopTrapServerResult"
})
@XmlRootElement(name = "stop_trap_serverResponse")
public class StopTrapServerResponse {

    // Optional and not nillable. If the service omits the element, the field stays null, and
    // unboxing the getter's result to boolean throws NullPointerException. Field access means JAXB
    // binds this field, not the is-prefixed getter.
    @XmlElement(name = "stop_trap_serverResult")
    protected Boolean stopTrapServerResult;

    /**
     * Gets the value of the stopTrapServerResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isStopTrapServerResult() {
        return stopTrapServerResult;
    }

    /**
     * Sets the value of the stopTrapServerResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setStopTrapServerResult(Boolean value) {
        this.stopTrapServerResult = value;
    }

}
