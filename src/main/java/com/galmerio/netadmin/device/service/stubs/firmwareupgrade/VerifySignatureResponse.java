package com.galmerio.netadmin.device.service.stubs.firmwareupgrade;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "verifySignatureResult"
})
@XmlRootElement(name = "verify_signatureResponse")
public class VerifySignatureResponse {

    // The explicit name maps the verify_signatureResult element to this field. Changing name
    // breaks the binding, while renaming the field does not.
    @XmlElement(name = "verify_signatureResult", nillable = true)
    protected String verifySignatureResult;

    /**
     * Gets the value of the verifySignatureResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVerifySignatureResult() {
        return verifySignatureResult;
    }

    /**
     * Sets the value of the verifySignatureResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVerifySignatureResult(String value) {
        this.verifySignatureResult = value;
    }

}
