package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Property", propOrder = {
        "id",
        "parameters",
        "value"
})
public class Property {

    // Id is a primitive int, so a missing element leaves 0. That cannot be told apart from a real
    // id of 0.
    @XmlElement(name = "Id")
    protected int id;
    // Parameters and Value are nillable, so null fields are written as nil elements rather than
    // omitted.
    @XmlElement(name = "Parameters", nillable = true)
    protected ArrayOfParameter parameters;
    @XmlElement(name = "Value", nillable = true)
    protected Parameter value;

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    /**
     * @return possible object is {@link ArrayOfParameter }
     */
    public ArrayOfParameter getParameters() {
        return parameters;
    }

    /**
     * @param value allowed object is {@link ArrayOfParameter }
     */
    public void setParameters(ArrayOfParameter value) {
        this.parameters = value;
    }

    /**
     * @return possible object is {@link Parameter }
     */
    public Parameter getValue() {
        return value;
    }

    /**
     * @param value allowed object is {@link Parameter }
     */
    public void setValue(Parameter value) {
        this.value = value;
    }

}
