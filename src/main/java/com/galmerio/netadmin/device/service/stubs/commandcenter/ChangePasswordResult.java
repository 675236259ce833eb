package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangePasswordResult", propOrder = {
    "isSuccessful",
    "message"
})
public class ChangePasswordResult {

    // Not nillable: a missing IsSuccessful element leaves this null, which is neither success nor
    // failure.
    @XmlElement(name = "IsSuccessful")
    protected Boolean isSuccessful;
    @XmlElement(name = "Message", nillable = true)
    protected String message;

    /**
     * Gets the value of the isSuccessful property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isIsSuccessful() {
        // Returns a Boolean, not boolean. Unboxing a null result throws NullPointerException, so
        // compare with Boolean.TRUE instead.
        return isSuccessful;
    }

    /**
     * Sets the value of the isSuccessful property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setIsSuccessful(Boolean value) {
        this.isSuccessful = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
