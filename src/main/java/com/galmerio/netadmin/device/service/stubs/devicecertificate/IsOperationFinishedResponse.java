/*
 * A response wrapper for is_operation_finished; its single Boolean becomes the value that
 * isOperationFinished returns.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isOperationFinishedResult"
})
@XmlRootElement(name = "is_operation_finishedResponse")
public class IsOperationFinishedResponse {

    // A Boolean object, so a missing element gives null. A caller that unboxes the result of
    // isOperationFinished to boolean then gets a NullPointerException.
    @XmlElement(name = "is_operation_finishedResult")
    protected Boolean isOperationFinishedResult;

    /**
     * 获取isOperationFinishedResult属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsOperationFinishedResult() {
        return isOperationFinishedResult;
    }

    /**
     * 设置isOperationFinishedResult属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsOperationFinishedResult(Boolean value) {
        this.isOperationFinishedResult = value;
    }

}
