package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="msetSessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/>
 *         &lt;element name="needRestart" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="isOverride" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "msetSessionID",
        "needRestart",
        "isOverride"
})
@XmlRootElement(name = "start_multiset")
public class StartMultiset {

    // The type is anonymous and bound to the root element start_multiset. It uses the package
    // default namespace, which qualifies these elements. msetSessionID is nillable, so a null is
    // sent as xsi:nil.
    @XmlElement(nillable = true)
    protected String msetSessionID;
    // needRestart and isOverride are not nillable. A null is omitted on write, and an absent
    // element reads back as null.
    protected Boolean needRestart;
    protected Boolean isOverride;

    /**
     * Gets the value of the msetSessionID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMsetSessionID() {
        return msetSessionID;
    }

    /**
     * Sets the value of the msetSessionID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMsetSessionID(String value) {
        this.msetSessionID = value;
    }

    /**
     * Gets the value of the needRestart property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isNeedRestart() {
        // May return null. Check it before unboxing.
        return needRestart;
    }

    /**
     * Sets the value of the needRestart property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setNeedRestart(Boolean value) {
        this.needRestart = value;
    }

    /**
     * Gets the value of the isOverride property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isIsOverride() {
        // May return null. The getter's doubled prefix comes from the property name isOverride.
        return isOverride;
    }

    /**
     * Sets the value of the isOverride property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setIsOverride(Boolean value) {
        this.isOverride = value;
    }

}
