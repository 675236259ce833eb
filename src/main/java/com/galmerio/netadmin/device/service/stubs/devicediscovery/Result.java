package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One property result from the service. No field is required, so any of them may read back as
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Result", propOrder = {
        "error",
        "errorString",
        "exceptionType",
        "index",
        "propertyId",
        "type",
        "value"
})
public class Result {

    // Error, ExceptionType, PropertyId and Type are boxed Integers, and null means the element was
    // missing. Check for null before comparing or unboxing.
    @XmlElement(name = "Error")
    protected Integer error;
    @XmlElement(name = "ErrorString", nillable = true)
    protected String errorString;
    @XmlElement(name = "ExceptionType")
    protected Integer exceptionType;
    // Index may arrive as an explicit nil element, and then reads back as null just as when it is
    // absent.
    @XmlElement(name = "Index", nillable = true)
    protected ArrayOfint index;
    @XmlElement(name = "PropertyId")
    protected Integer propertyId;
    @XmlElement(name = "Type")
    protected Integer type;
    // Value is always carried as text, whatever Type holds. Nothing in this class parses it.
    @XmlElement(name = "Value", nillable = true)
    protected String value;

    /**
     * @return possible object is {@link Integer }
     */
    public Integer getError() {
        return error;
    }

    /**
     * @param value allowed object is {@link Integer }
     */
    public void setError(Integer value) {
        this.error = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getErrorString() {
        return errorString;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setErrorString(String value) {
        this.errorString = value;
    }

    /**
     * @return possible object is {@link Integer }
     */
    public Integer getExceptionType() {
        return exceptionType;
    }

    /**
     * @param value allowed object is {@link Integer }
     */
    public void setExceptionType(Integer value) {
        this.exceptionType = value;
    }

    /**
     * @return possible object is {@link ArrayOfint }
     */
    public ArrayOfint getIndex() {
        return index;
    }

    /**
     * @param value allowed object is {@link ArrayOfint }
     */
    public void setIndex(ArrayOfint value) {
        this.index = value;
    }

    /**
     * @return possible object is {@link Integer }
     */
    public Integer getPropertyId() {
        return propertyId;
    }

    /**
     * @param value allowed object is {@link Integer }
     */
    public void setPropertyId(Integer value) {
        this.propertyId = value;
    }

    /**
     * @return possible object is {@link Integer }
     */
    public Integer getType() {
        return type;
    }

    /**
     * @param value allowed object is {@link Integer }
     */
    public void setType(Integer value) {
        this.type = value;
    }

    /**
     * @return possible object is {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value allowed object is {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

}
