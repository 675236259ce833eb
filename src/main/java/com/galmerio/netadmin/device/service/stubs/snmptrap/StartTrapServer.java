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
 *         &lt;element name="trapCommunity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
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
    "trapCommunity",
    "port"
})
@XmlRootElement(name = "start_trap_server")
public class StartTrapServer {

    // Nillable, so a null community is still sent as an xsi:nil element and the element is always
    // present.
    @XmlElement(nillable = true)
    protected String trapCommunity;
    // Not nillable, so a null port leaves the element out of the request entirely, which the
    // optional schema element allows. No range check is made on the value here.
    protected Integer port;

    /**
     * Gets the value of the trapCommunity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTrapCommunity() {
        return trapCommunity;
    }

    /**
     * Sets the value of the trapCommunity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTrapCommunity(String value) {
        this.trapCommunity = value;
    }

    /**
     * Gets the value of the port property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPort(Integer value) {
        this.port = value;
    }

}
