package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IPAddress complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="IPAddress">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/System.Net}m_Address"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/System.Net}m_Family"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/System.Net}m_HashCode"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/System.Net}m_Numbers"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/System.Net}m_ScopeId"/>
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

    // A primitive long, so it is always marshalled and an absent element leaves 0. The m_ element
    // names, not the Java names, must stay as they are.
    @XmlElement(name = "m_Address")
    protected long mAddress;
    // Required but not nillable. A null value leaves the element out even though the schema
    // demands it.
    @XmlElement(name = "m_Family", required = true)
    protected AddressFamily mFamily;
    // Carried as plain data. This class does not override hashCode(), so the value plays no part
    // in Java equality.
    @XmlElement(name = "m_HashCode")
    protected int mHashCode;
    // Required and nillable. A null value is written as xsi:nil, so the element is always present.
    @XmlElement(name = "m_Numbers", required = true, nillable = true)
    protected ArrayOfunsignedShort mNumbers;
    // A primitive long. It is always marshalled and defaults to 0 when the element is missing.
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
