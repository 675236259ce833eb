package com.galmerio.netadmin.device.service.stubs.commandcenter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated ChangePasswordResult element. An empty list marshals as this wrapper with no
 * children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfChangePasswordResult", propOrder = {
    "changePasswordResult"
})
public class ArrayOfChangePasswordResult {

    // Items are nillable, so the list may hold null entries.
    @XmlElement(name = "ChangePasswordResult", nillable = true)
    protected List<ChangePasswordResult> changePasswordResult;

    /**
     * Gets the value of the changePasswordResult property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the changePasswordResult property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getChangePasswordResult().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChangePasswordResult }
     *
     *
     */
    public List<ChangePasswordResult> getChangePasswordResult() {
        // Created on first access, so the getter never returns null. An instance read with no
        // entries also yields an empty list here.
        if (changePasswordResult == null) {
            changePasswordResult = new ArrayList<ChangePasswordResult>();
        }
        return this.changePasswordResult;
    }

}
