package com.galmerio.netadmin.device.service.stubs.optional;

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
 *         &lt;element name="parameters" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1" minOccurs="0"/>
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
    "parameters"
})
@XmlRootElement(name = "initi_operation")
public class InitiOperation {

    // nillable makes a null parameters map go out as xsi:nil="true" inside initi_operation. The
    // element is optional, so the service also accepts it being absent.
    @XmlElement(nillable = true)
    protected ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 parameters;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 }
     *     
     */
    public ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 getParameters() {
        // Returns the stored map object itself. Changes made through it are seen by this request.
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 }
     *     
     */
    public void setParameters(ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 value) {
        this.parameters = value;
    }

}
