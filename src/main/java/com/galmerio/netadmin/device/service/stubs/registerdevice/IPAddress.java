package com.galmerio.netadmin.device.service.stubs.registerdevice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IPAddress complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IPAddress">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="m_Address" type="{http://schemas.microsoft.com/2003/10/Serialization/}unsignedInt"/>
 *         &lt;element name="m_Family" type="{http://schemas.datacontract.org/2004/07/System.Net.Sockets}AddressFamily"/>
 *         &lt;element name="m_HashCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="m_Numbers" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfunsignedShort" nillable="true"/>
 *         &lt;element name="m_ScopeId" type="{http://schemas.microsoft.com/2003/10/Serialization/}unsignedInt"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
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

    // propOrder names these Java fields, not the m_ element names, so renaming a field means
    // updating propOrder too. m_Address is an unsignedInt held in a long because int stops at
    // 2147483647, and 4294967295 only fits in the long.
    @XmlElement(name = "m_Address")
    protected long mAddress;
    // XmlSchemaType string makes the enum travel as its text value.
    @XmlElement(name = "m_Family", required = true)
    @XmlSchemaType(name = "string")
    protected AddressFamily mFamily;
    // Carried only as data; this class does not override hashCode or equals.
    @XmlElement(name = "m_HashCode")
    protected int mHashCode;
    // Being nillable, a null value is written as an element marked xsi:nil rather than being left
    // out.
    @XmlElement(name = "m_Numbers", required = true, nillable = true)
    protected ArrayOfunsignedShort mNumbers;
    // Also an unsignedInt, hence a long.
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
        // No range check here: values below 0 or above 4294967295 are stored as given.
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
