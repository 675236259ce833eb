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
 *         &lt;element name="start_trap_serverResult" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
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
    "startTrapServerResult"
})
@XmlRootElement(name = "start_trap_serverResponse")
public class StartTrapServerResponse {

    // Optional and not nillable. If the service omits the element, the field stays null, and
    // unboxing the getter's result to boolean throws NullPointerException. Field access means JAXB
    // binds this field, not the is-prefixed getter.
    @XmlElement(name = "start_trap_serverResult")
    protected Boolean startTrapServerResult;

    /**
     * Gets the value of the startTrapServerResult property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isStartTrapServerResult() {
        return startTrapServerResult;
    }

    /**
     * Sets the value of the startTrapServerResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setStartTrapServerResult(Boolean value) {
        this.startTrapServerResult = value;
    }

}
