package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every numeric field is an Integer wrapper, so an absent element reads back as null. Unboxing
 * getError(), getPropertyId(), getType() or getExceptionType() into an int throws
 * NullPointerException in that case. propOrder fixes the element sequence, which must not be
 * reordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Result", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "error",
    "errorString",
    "exceptionType",
    "index",
    "propertyId",
    "type",
    "value"
})
public class Result {

    @XmlElement(name = "Error")
    protected Integer error;
    @XmlElement(name = "ErrorString", nillable = true)
    protected String errorString;
    @XmlElement(name = "ExceptionType")
    protected Integer exceptionType;
    // Nillable: a missing index arrives as null or a nil element, not as an empty array.
    @XmlElement(name = "Index", nillable = true)
    protected ArrayOfint index;
    @XmlElement(name = "PropertyId")
    protected Integer propertyId;
    @XmlElement(name = "Type")
    protected Integer type;
    // Carried as text whatever Type holds; any conversion to another type is left to the caller.
    @XmlElement(name = "Value", nillable = true)
    protected String value;

    /**
     * 获取error属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getError() {
        return error;
    }

    /**
     * 设置error属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setError(Integer value) {
        this.error = value;
    }

    /**
     * 获取errorString属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorString() {
        return errorString;
    }

    /**
     * 设置errorString属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorString(String value) {
        this.errorString = value;
    }

    /**
     * 获取exceptionType属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getExceptionType() {
        return exceptionType;
    }

    /**
     * 设置exceptionType属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setExceptionType(Integer value) {
        this.exceptionType = value;
    }

    /**
     * 获取index属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getIndex() {
        return index;
    }

    /**
     * 设置index属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setIndex(ArrayOfint value) {
        this.index = value;
    }

    /**
     * 获取propertyId属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPropertyId() {
        return propertyId;
    }

    /**
     * 设置propertyId属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPropertyId(Integer value) {
        this.propertyId = value;
    }

    /**
     * 获取type属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置type属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setType(Integer value) {
        this.type = value;
    }

    /**
     * 获取value属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置value属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
