/*
 * JAXB response wrapper holding the integer result of get_model_support_revision.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child element sequence; with one child it only names the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getModelSupportRevisionResult"
})
@XmlRootElement(name = "get_model_support_revisionResponse")
public class GetModelSupportRevisionResponse {

    // Boxed Integer, so an omitted result element reads as null rather than 0.
    @XmlElement(name = "get_model_support_revisionResult")
    protected Integer getModelSupportRevisionResult;

    public Integer getGetModelSupportRevisionResult() {
        return getModelSupportRevisionResult;
    }

    public void setGetModelSupportRevisionResult(Integer value) {
        this.getModelSupportRevisionResult = value;
    }

}
