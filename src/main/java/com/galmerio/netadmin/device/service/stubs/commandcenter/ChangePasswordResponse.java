package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for ChangePassword. The element name is given explicitly, so the field name can
 * change without affecting XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "changePasswordResult"
})
@XmlRootElement(name = "ChangePasswordResponse", namespace = "http://tempuri.org/")
public class ChangePasswordResponse {

    @XmlElement(name = "ChangePasswordResult", namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfChangePasswordResult changePasswordResult;

    /**
     * Gets the value of the changePasswordResult property.
     *
     * @return possible object is {@link ArrayOfChangePasswordResult }
     *
     */
    public ArrayOfChangePasswordResult getChangePasswordResult() {
        // Null when the reply carries a nil or missing result element. Check it before calling
        // getChangePasswordResult on it.
        return changePasswordResult;
    }

    /**
     * Sets the value of the changePasswordResult property.
     *
     * @param value allowed object is {@link ArrayOfChangePasswordResult }
     *
     */
    public void setChangePasswordResult(ArrayOfChangePasswordResult value) {
        this.changePasswordResult = value;
    }

}
