package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type used only as the ChangePassword request root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commInfoList",
    "newPassword"
})
@XmlRootElement(name = "ChangePassword", namespace = "http://tempuri.org/")
public class ChangePassword {

    // With no name attribute, the element name comes from the field name. Renaming commInfoList or
    // newPassword changes the XML element name.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected ArrayOfCommunicationInfo commInfoList;
    // A null password is sent as a nil element rather than left out.
    @XmlElement(namespace = "http://tempuri.org/", nillable = true)
    protected String newPassword;

    /**
     * Gets the value of the commInfoList property.
     *
     * @return possible object is {@link ArrayOfCommunicationInfo }
     *
     */
    public ArrayOfCommunicationInfo getCommInfoList() {
        return commInfoList;
    }

    /**
     * Sets the value of the commInfoList property.
     *
     * @param value allowed object is {@link ArrayOfCommunicationInfo }
     *
     */
    public void setCommInfoList(ArrayOfCommunicationInfo value) {
        this.commInfoList = value;
    }

    /**
     * Gets the value of the newPassword property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Sets the value of the newPassword property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNewPassword(String value) {
        this.newPassword = value;
    }

}
