/*
 * A JAXB data class for the IPAddress XML type; field access binds the five fields directly and
 * propOrder fixes their element order.
 */
package com.galmerio.netadmin.device.service.stubs.devicecertificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IPAddress", namespace = "http://schemas.datacontract.org/2004/07/System.Net", propOrder = {
    "mAddress",
    "mFamily",
    "mHashCode",
    "mNumbers",
    "mScopeId"
})
public class IPAddress {

    // m_Address and the other primitive fields read back as 0 when their element is absent from
    // the XML.
    @XmlElement(name = "m_Address")
    protected long mAddress;
    // Marked required in the schema; a null value still unmarshals as null rather than failing.
    @XmlElement(name = "m_Family", required = true)
    protected AddressFamily mFamily;
    @XmlElement(name = "m_HashCode")
    protected int mHashCode;
    // Both required and nillable, so a null list is written as an explicit nil element instead of
    // being left out.
    @XmlElement(name = "m_Numbers", required = true, nillable = true)
    protected ArrayOfunsignedShort mNumbers;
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
        // JAXB reads and writes the field directly, so validation added to setters would not run
        // during unmarshalling.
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
