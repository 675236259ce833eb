package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoadFeatureResult complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoadFeatureResult", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "authenticationErrorType",
    "cannotReadPassword",
    "feature",
    "result"
})
public class LoadFeatureResult {

    // This type mirrors the service's LoadFeatureResult data contract, so the capitalised element
    // names and their order are fixed by that schema. Keep propOrder matching it. This enum is
    // carried as a string and is null when the element is absent.
    @XmlElement(name = "AuthenticationErrorType")
    @XmlSchemaType(name = "string")
    protected AuthenticationErrorType authenticationErrorType;
    // This is a boxed Boolean with no default, so it is null when the reply omits the element.
    // Unboxing the result of isCannotReadPassword without a null check throws.
    @XmlElement(name = "CannotReadPassword")
    protected Boolean cannotReadPassword;
    // The feature data arrives as base64 and is decoded to raw bytes. Because the element is
    // nillable, a nil element leaves this null rather than an empty array.
    @XmlElement(name = "Feature", nillable = true)
    protected byte[] feature;
    // Like the other enums here, this is carried as a string and left null when the element is
    // absent.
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
        // This returns the stored array itself, not a copy.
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
        this.feature = value;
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
