package com.galmerio.netadmin.device.service.stubs.deviceapplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApplicationInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ApplicationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ApplicationID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ApplicationName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ApplicationState" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ApplicationState"/>
 *         &lt;element name="ApplicationVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationInfo", namespace = "http://schemas.datacontract.org/2004/07/NetAdmin.Agent", propOrder = {
    "applicationID",
    "applicationName",
    "applicationState",
    "applicationVersion"
})
public class ApplicationInfo {

    // The element names are capitalised, unlike the field names listed in propOrder. The three
    // String fields are nillable, so a null is sent as xsi:nil.
    @XmlElement(name = "ApplicationID", nillable = true)
    protected String applicationID;
    @XmlElement(name = "ApplicationName", nillable = true)
    protected String applicationName;
    // applicationState is not nillable, so a null omits the element rather than sending nil.
    // ApplicationState.fromValue accepts only its three wire strings.
    @XmlElement(name = "ApplicationState")
    protected ApplicationState applicationState;
    // The version is kept as an opaque string and is never parsed or compared here.
    @XmlElement(name = "ApplicationVersion", nillable = true)
    protected String applicationVersion;

    /**
     * Gets the value of the applicationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationID() {
        return applicationID;
    }

    /**
     * Sets the value of the applicationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationID(String value) {
        this.applicationID = value;
    }

    /**
     * Gets the value of the applicationName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * Sets the value of the applicationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationName(String value) {
        this.applicationName = value;
    }

    /**
     * Gets the value of the applicationState property.
     * 
     * @return
     *     possible object is
     *     {@link ApplicationState }
     *     
     */
    public ApplicationState getApplicationState() {
        return applicationState;
    }

    /**
     * Sets the value of the applicationState property.
     * 
     * @param value
     *     allowed object is
     *     {@link ApplicationState }
     *     
     */
    public void setApplicationState(ApplicationState value) {
        // Passing null drops ApplicationState from the marshalled output.
        this.applicationState = value;
    }

    /**
     * Gets the value of the applicationVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * Sets the value of the applicationVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationVersion(String value) {
        this.applicationVersion = value;
    }

}
