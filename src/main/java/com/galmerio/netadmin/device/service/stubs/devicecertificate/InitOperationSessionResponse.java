/*
 * A response wrapper for init_operation_session; JAX-WS unwraps its one child into the String that
 * initOperationSession returns.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "initOperationSessionResult"
})
@XmlRootElement(name = "init_operation_sessionResponse")
public class InitOperationSessionResponse {

    // This element name must equal the @WebResult name on initOperationSession, or the result
    // unmarshals as null.
    @XmlElement(name = "init_operation_sessionResult", nillable = true)
    protected String initOperationSessionResult;

    /**
     * 获取initOperationSessionResult属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInitOperationSessionResult() {
        return initOperationSessionResult;
    }

    /**
     * 设置initOperationSessionResult属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInitOperationSessionResult(String value) {
        this.initOperationSessionResult = value;
    }

}
