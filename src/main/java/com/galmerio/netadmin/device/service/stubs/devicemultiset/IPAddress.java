package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IPAddress complex type.</p>
 * 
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

    // This type mirrors a .NET data contract for System.Net.IPAddress, so the element names and
    // their order are fixed by that schema. Keep propOrder in step with it. A primitive field is
    // never null, so an unset address is still sent, as 0.
    @XmlElement(name = "m_Address")
    protected long mAddress;
    // This element is required by the schema. JAXB does not validate on marshalling, so a null
    // family is simply left out and the service receives an element it requires missing.
    @XmlElement(name = "m_Family", required = true)
    @XmlSchemaType(name = "string")
    protected AddressFamily mFamily;
    // This is a serialized value from the data contract, not this object's Java hashCode. The
    // class does not override hashCode or equals.
    @XmlElement(name = "m_HashCode")
    protected int mHashCode;
    // Because the element is nillable and required, a null value is still written, as an xsi:nil
    // element, rather than omitted.
    @XmlElement(name = "m_Numbers", required = true, nillable = true)
    protected ArrayOfunsignedShort mNumbers;
    // An unset scope is sent as 0, like the other primitive fields.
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
