package com.galmerio.netadmin.device.service.stubs.deviceproperty;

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
 *         &lt;element name="get_properties_all_protocols_supportResult" type="{http://schemas.datacontract.org/2004/07/Kmnv.Core.Common.Ipc}ArrayOfResult" minOccurs="0"/>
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
    "getPropertiesAllProtocolsSupportResult"
})
@XmlRootElement(name = "get_properties_all_protocols_supportResponse")
public class GetPropertiesAllProtocolsSupportResponse {

    // Response wrapper holding an ArrayOfResult, whereas the single-property variant holds one
    // Result. The element name is given explicitly, so the Java field can be renamed if propOrder
    // follows. Null after unmarshalling when the reply carried nil or no element.
    @XmlElement(name = "get_properties_all_protocols_supportResult", nillable = true)
    protected ArrayOfResult getPropertiesAllProtocolsSupportResult;

    /**
     * Gets the value of the getPropertiesAllProtocolsSupportResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfResult }
     *     
     */
    public ArrayOfResult getGetPropertiesAllProtocolsSupportResult() {
        return getPropertiesAllProtocolsSupportResult;
    }

    /**
     * Sets the value of the getPropertiesAllProtocolsSupportResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfResult }
     *     
     */
    public void setGetPropertiesAllProtocolsSupportResult(ArrayOfResult value) {
        this.getPropertiesAllProtocolsSupportResult = value;
    }

}
