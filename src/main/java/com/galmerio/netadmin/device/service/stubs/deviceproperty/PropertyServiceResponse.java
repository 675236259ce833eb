package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyServiceResponse", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "errorDescription",
    "operationResult",
    "results"
})
public class PropertyServiceResponse {

    // Nillable: a null description is sent as an explicit nil element.
    @XmlElement(name = "ErrorDescription", nillable = true)
    protected String errorDescription;
    // Not nillable and not required, so a null status is omitted on output. A response without the
    // element reads back as null, which callers must allow for before switching on it.
    @XmlElement(name = "OperationResult")
    protected OperationResult operationResult;
    // Nillable: results may come back as a nil element, so getResults() can return null even when
    // a status is present.
    @XmlElement(name = "Results", nillable = true)
    protected ArrayOfResult results;

    /**
     * 获取errorDescription属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * 设置errorDescription属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorDescription(String value) {
        this.errorDescription = value;
    }

    /**
     * 获取operationResult属性的值。
     * 
     * @return
     *     possible object is
     *     {@link OperationResult }
     *     
     */
    public OperationResult getOperationResult() {
        return operationResult;
    }

    /**
     * 设置operationResult属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link OperationResult }
     *     
     */
    public void setOperationResult(OperationResult value) {
        this.operationResult = value;
    }

    /**
     * 获取results属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfResult }
     *     
     */
    public ArrayOfResult getResults() {
        return results;
    }

    /**
     * 设置results属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfResult }
     *     
     */
    public void setResults(ArrayOfResult value) {
        this.results = value;
    }

}
