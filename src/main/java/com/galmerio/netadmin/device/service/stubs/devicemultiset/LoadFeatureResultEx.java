package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoadFeatureResultEx complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LoadFeatureResultEx">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AuthenticationErrorType" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}AuthenticationErrorType" minOccurs="0"/>
 *         &lt;element name="CannotReadPassword" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Feature" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0" nillable="true"/>
 *         &lt;element name="FeaturesList" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfMultiSetFeature" minOccurs="0" nillable="true"/>
 *         &lt;element name="Result" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}LoadResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoadFeatureResultEx", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
        "authenticationErrorType",
        "cannotReadPassword",
        "feature",
        "featuresList",
        "result"
})
public class LoadFeatureResultEx {

    // Field names must match the propOrder entries above, or the JAXB context fails to build. The
    // name attributes give the capitalised element names used on the wire. The enum is written as
    // its text.
    @XmlElement(name = "AuthenticationErrorType")
    @XmlSchemaType(name = "string")
    protected AuthenticationErrorType authenticationErrorType;
    // Boxed rather than boolean, so a missing CannotReadPassword element reads back as null, not
    // false.
    @XmlElement(name = "CannotReadPassword")
    protected Boolean cannotReadPassword;
    // byte[] maps to base64Binary: the bytes go out as base64 text and are decoded on read.
    // Because the element is nillable, a null array is written as an xsi:nil element rather than
    // left out.
    @XmlElement(name = "Feature", nillable = true)
    protected byte[] feature;
    // Nillable like Feature, so a null list is sent as xsi:nil. An absent element on read leaves
    // the field null.
    @XmlElement(name = "FeaturesList", nillable = true)
    protected ArrayOfMultiSetFeature featuresList;
    // Not nillable, so a null result is simply omitted from the XML and reads back as null.
    @XmlElement(name = "Result")
    @XmlSchemaType(name = "string")
    protected LoadResult result;

    /**
     * Gets the value of the authenticationErrorType property.
     *
     * @return
     *     possible object is
     *     {@link AuthenticationErrorType }
     *
     */
    public AuthenticationErrorType getAuthenticationErrorType() {
        return authenticationErrorType;
    }

    /**
     * Sets the value of the authenticationErrorType property.
     *
     * @param value
     *     allowed object is
     *     {@link AuthenticationErrorType }
     *
     */
    public void setAuthenticationErrorType(AuthenticationErrorType value) {
        this.authenticationErrorType = value;
    }

    /**
     * Gets the value of the cannotReadPassword property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isCannotReadPassword() {
        // May return null. Unboxing straight into a boolean would throw NullPointerException.
        return cannotReadPassword;
    }

    /**
     * Sets the value of the cannotReadPassword property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setCannotReadPassword(Boolean value) {
        this.cannotReadPassword = value;
    }

    /**
     * Gets the value of the feature property.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getFeature() {
        // Returns the stored array itself, not a copy, so writes to it change this object.
        return feature;
    }

    /**
     * Sets the value of the feature property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setFeature(byte[] value) {
        // Keeps the caller's array by reference. Later changes to that array show up here.
        this.feature = value;
    }

    /**
     * Gets the value of the featuresList property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfMultiSetFeature }
     *
     */
    public ArrayOfMultiSetFeature getFeaturesList() {
        return featuresList;
    }

    /**
     * Sets the value of the featuresList property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfMultiSetFeature }
     *
     */
    public void setFeaturesList(ArrayOfMultiSetFeature value) {
        this.featuresList = value;
    }

    /**
     * Gets the value of the result property.
     *
     * @return
     *     possible object is
     *     {@link LoadResult }
     *
     */
    public LoadResult getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     *
     * @param value
     *     allowed object is
     *     {@link LoadResult }
     *
     */
    public void setResult(LoadResult value) {
        this.result = value;
    }

}
