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
 *         &lt;element name="collect_trap_dataResult" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfstring" minOccurs="0"/>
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
    "collectTrapDataResult"
})
@XmlRootElement(name = "collect_trap_dataResponse")
public class CollectTrapDataResponse {

    // No namespace is given here, because the package-level schema already qualifies the element
    // with the service's namespace. Being nillable, a null list is marshalled as an xsi:nil
    // element. On reading, an absent element and a nil element both leave the field null.
    @XmlElement(name = "collect_trap_dataResult", nillable = true)
    protected ArrayOfstring collectTrapDataResult;

    /**
     * Gets the value of the collectTrapDataResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getCollectTrapDataResult() {
        // Callers must handle null as well as a value with no entries.
        return collectTrapDataResult;
    }

    /**
     * Sets the value of the collectTrapDataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setCollectTrapDataResult(ArrayOfstring value) {
        this.collectTrapDataResult = value;
    }

}
