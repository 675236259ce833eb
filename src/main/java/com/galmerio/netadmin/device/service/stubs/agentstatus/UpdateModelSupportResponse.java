/*
 * JAXB response wrapper holding the Boolean outcome of update_model_support.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type; propOrder lists the only child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "updateModelSupportResult"
})
@XmlRootElement(name = "update_model_supportResponse")
public class UpdateModelSupportResponse {

    // Null when update_model_supportResult is missing, so callers must check before unboxing.
    @XmlElement(name = "update_model_supportResult")
    protected Boolean updateModelSupportResult;

    public Boolean isUpdateModelSupportResult() {
        return updateModelSupportResult;
    }

    public void setUpdateModelSupportResult(Boolean value) {
        this.updateModelSupportResult = value;
    }

}
