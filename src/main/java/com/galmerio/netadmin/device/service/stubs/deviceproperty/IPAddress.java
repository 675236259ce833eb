/*
 * A JAXB bean that carries an address object in the System.Net data contract namespace.
 * Marshalling and unmarshalling go straight through the fields, and the getters and setters exist
 * only for application code.
 */
package com.galmerio.netadmin.device.service.stubs.deviceproperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the protected fields directly. propOrder lists Java
 * field names, not XML names, and fixes the element order on output. Every mapped field must
 * appear in it, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IPAddress", namespace = "http://schemas.datacontract.org/2004/07/System.Net", propOrder = {
    "mAddress",
    "mFamily",
    "mHashCode",
    "mNumbers",
    "mScopeId"
})
public class IPAddress {

    // As a primitive, this field becomes 0 when m_Address is absent, and it is always written out.
    @XmlElement(name = "m_Address")
    protected long mAddress;
    // required = true makes the element mandatory in the generated schema. Being a reference, the
    // field can still be null in Java.
    @XmlElement(name = "m_Family", required = true)
    protected AddressFamily mFamily;
    // This is only a transported number. It has no link to this class's hashCode(), which is not
    // overridden.
    @XmlElement(name = "m_HashCode")
    protected int mHashCode;
    // Because the element is nillable, a null field is written as an empty element marked xsi:nil
    // instead of being left out.
    @XmlElement(name = "m_Numbers", required = true, nillable = true)
    protected ArrayOfunsignedShort mNumbers;
    // A primitive long, so it defaults to 0 when the element is missing.
    @XmlElement(name = "m_ScopeId")
    protected long mScopeId;

    /**
     * 获取mAddress属性的值。
     * 
     */
    public long getMAddress() {
        return mAddress;
    }

    /**
     * 设置mAddress属性的值。
     * 
     */
    public void setMAddress(long value) {
        this.mAddress = value;
    }

    /**
     * 获取mFamily属性的值。
     * 
     * @return
     *     possible object is
     *     {@link AddressFamily }
     *     
     */
    public AddressFamily getMFamily() {
        return mFamily;
    }

    /**
     * 设置mFamily属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link AddressFamily }
     *     
     */
    public void setMFamily(AddressFamily value) {
        this.mFamily = value;
    }

    /**
     * 获取mHashCode属性的值。
     * 
     */
    public int getMHashCode() {
        return mHashCode;
    }

    /**
     * 设置mHashCode属性的值。
     * 
     */
    public void setMHashCode(int value) {
        this.mHashCode = value;
    }

    /**
     * 获取mNumbers属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfunsignedShort }
     *     
     */
    public ArrayOfunsignedShort getMNumbers() {
        // Returns the held instance itself, not a copy, so edits made through it change this
        // object.
        return mNumbers;
    }

    /**
     * 设置mNumbers属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfunsignedShort }
     *     
     */
    public void setMNumbers(ArrayOfunsignedShort value) {
        this.mNumbers = value;
    }

    /**
     * 获取mScopeId属性的值。
     * 
     */
    public long getMScopeId() {
        return mScopeId;
    }

    /**
     * 设置mScopeId属性的值。
     * 
     */
    public void setMScopeId(long value) {
        this.mScopeId = value;
    }

}
