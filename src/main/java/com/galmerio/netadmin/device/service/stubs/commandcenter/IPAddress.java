package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds a data-contract type in a namespace separate from the service elements. Its m_ element
 * names must stay spelled as they are.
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

    // Primitive fields: an absent element leaves 0, which cannot be told apart from a sent 0. They
    // can never be sent as nil or left out.
    @XmlElement(name = "m_Address")
    protected long mAddress;
    // Declared required, but no setter here rejects null.
    @XmlElement(name = "m_Family", required = true)
    protected AddressFamily mFamily;
    @XmlElement(name = "m_HashCode")
    protected int mHashCode;
    // Required and nillable: the element is expected to appear, but may be nil.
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
     * @return possible object is {@link AddressFamily }
     *
     */
    public AddressFamily getMFamily() {
        return mFamily;
    }

    /**
     * Sets the value of the mFamily property.
     *
     * @param value allowed object is {@link AddressFamily }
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
     * @return possible object is {@link ArrayOfunsignedShort }
     *
     */
    public ArrayOfunsignedShort getMNumbers() {
        return mNumbers;
    }

    /**
     * Sets the value of the mNumbers property.
     *
     * @param value allowed object is {@link ArrayOfunsignedShort }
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
