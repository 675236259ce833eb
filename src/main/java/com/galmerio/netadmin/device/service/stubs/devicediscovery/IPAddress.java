package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mirrors an address structure in its own data-contract namespace, separate from the service
 * namespace. It is not the ipAddress String held by CommunicationInfo.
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

    // Primitive fields are always written and read back as 0 when the element is absent, so zero
    // cannot be told apart from missing.
    @XmlElement(name = "m_Address")
    protected long mAddress;
    @XmlElement(name = "m_Family", required = true)
    protected AddressFamily mFamily;
    // Carried as data only. This class overrides neither hashCode nor equals, so the value plays
    // no part in Java hashing.
    @XmlElement(name = "m_HashCode")
    protected int mHashCode;
    // Required and nillable: the element must appear but may be nil, so getMNumbers can return
    // null.
    @XmlElement(name = "m_Numbers", required = true, nillable = true)
    protected ArrayOfunsignedShort mNumbers;
    @XmlElement(name = "m_ScopeId")
    protected long mScopeId;

    /**
     * Gets the value of the mAddress property.
     * 
     */
    public long getMAddress() {
        return mAddress;
    }

    /**
     * Sets the value of the mAddress property.
     * 
     */
    public void setMAddress(long value) {
        this.mAddress = value;
    }

    /**
     * Gets the value of the mFamily property.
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
     * Sets the value of the mFamily property.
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
     * Gets the value of the mHashCode property.
     * 
     */
    public int getMHashCode() {
        return mHashCode;
    }

    /**
     * Sets the value of the mHashCode property.
     * 
     */
    public void setMHashCode(int value) {
        this.mHashCode = value;
    }

    /**
     * Gets the value of the mNumbers property.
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
     * Sets the value of the mNumbers property.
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
     * Gets the value of the mScopeId property.
     * 
     */
    public long getMScopeId() {
        return mScopeId;
    }

    /**
     * Sets the value of the mScopeId property.
     * 
     */
    public void setMScopeId(long value) {
        this.mScopeId = value;
    }

}
