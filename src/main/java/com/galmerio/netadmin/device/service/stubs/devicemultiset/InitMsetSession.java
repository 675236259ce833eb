package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commInfoList",
    "templateFile",
    "features"
})
@XmlRootElement(name = "init_mset_session")
public class InitMsetSession {

    // This is the request bean named by initMsetSession's @RequestWrapper, and propOrder matches
    // its parameter order. A nillable field left null goes out as an xsi:nil element instead of
    // being dropped.
    @XmlElement(nillable = true)
    protected ArrayOfCommunicationInfo commInfoList;
    @XmlElement(nillable = true)
    protected byte[] templateFile;
    @XmlElement(nillable = true)
    protected ArrayOfMultiSetFeature features;

    /**
     * Gets the value of the commInfoList property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public ArrayOfCommunicationInfo getCommInfoList() {
        return commInfoList;
    }

    /**
     * Sets the value of the commInfoList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfCommunicationInfo }
     *     
     */
    public void setCommInfoList(ArrayOfCommunicationInfo value) {
        this.commInfoList = value;
    }

    /**
     * Gets the value of the templateFile property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getTemplateFile() {
        // This returns the stored array itself, not a copy, so changes made through either
        // reference alter the request.
        return templateFile;
    }

    /**
     * Sets the value of the templateFile property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setTemplateFile(byte[] value) {
        // The caller's array is kept as is; changing it before the call changes what gets sent.
        this.templateFile = value;
    }

    /**
     * Gets the value of the features property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfMultiSetFeature }
     *     
     */
    public ArrayOfMultiSetFeature getFeatures() {
        return features;
    }

    /**
     * Sets the value of the features property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfMultiSetFeature }
     *     
     */
    public void setFeatures(ArrayOfMultiSetFeature value) {
        this.features = value;
    }

}
