package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order Id, Parameters, Value is fixed by propOrder. Changing propOrder changes the
 * message layout the peer parses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Property", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "id",
    "parameters",
    "value"
})
public class Property {

    // Primitive int: an unset id is still sent as 0, and a missing element reads as 0. The value 0
    // therefore cannot mark "no id".
    @XmlElement(name = "Id")
    protected int id;
    // Nillable: null is written as a nil element, not omitted.
    @XmlElement(name = "Parameters", nillable = true)
    protected ArrayOfParameter parameters;
    @XmlElement(name = "Value", nillable = true)
    protected Parameter value;

    /**
     * 获取id属性的值。
     * 
     */
    public int getId() {
        return id;
    }

    /**
     * 设置id属性的值。
     * 
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * 获取parameters属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfParameter }
     *     
     */
    public ArrayOfParameter getParameters() {
        return parameters;
    }

    /**
     * 设置parameters属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfParameter }
     *     
     */
    public void setParameters(ArrayOfParameter value) {
        this.parameters = value;
    }

    /**
     * 获取value属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Parameter }
     *     
     */
    public Parameter getValue() {
        return value;
    }

    /**
     * 设置value属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Parameter }
     *     
     */
    public void setValue(Parameter value) {
        this.value = value;
    }

}
