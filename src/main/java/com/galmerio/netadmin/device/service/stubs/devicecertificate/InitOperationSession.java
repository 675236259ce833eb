/*
 * A request wrapper for init_operation_session holding the single commInfoList element that
 * initOperationSession sends.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commInfoList"
})
@XmlRootElement(name = "init_operation_session")
public class InitOperationSession {

    // Nillable, so a null list is marshalled as an explicit nil element rather than omitted.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo commInfoList;

    /**
     * 获取commInfoList属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public ArrayOfCommunicationInfo getCommInfoList() {
        return commInfoList;
    }

    /**
     * 设置commInfoList属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public void setCommInfoList(ArrayOfCommunicationInfo value) {
        this.commInfoList = value;
    }

}
