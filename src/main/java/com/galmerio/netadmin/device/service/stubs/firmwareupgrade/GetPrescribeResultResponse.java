package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper for get_prescribe_result. JAXB reads and writes the field directly, so the getter
 * and setter play no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getPrescribeResultResult"
})
@XmlRootElement(name = "get_prescribe_resultResponse")
public class GetPrescribeResultResponse {

    // The element name must stay get_prescribe_resultResult to match the WebResult name in
    // IFirmwareUpgradeService. Because it is nillable, an xsi:nil reply arrives as null, so
    // callers must accept null.
    @XmlElement(name = "get_prescribe_resultResult", nillable = true)
    protected String getPrescribeResultResult;

    /**
     * Gets the value of the getPrescribeResultResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetPrescribeResultResult() {
        return getPrescribeResultResult;
    }

    /**
     * Sets the value of the getPrescribeResultResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetPrescribeResultResult(String value) {
        this.getPrescribeResultResult = value;
    }

}
