package com.galmerio.netadmin.device.service.stubs.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * 以下のスキーマ・フラグメントは、このクラス内に期待されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="get_optional_function_statusesResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}ArrayOfOptionFunctionStatusResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getOptionalFunctionStatusesResult"
})
@XmlRootElement(name = "get_optional_function_statusesResponse")
public class GetOptionalFunctionStatusesResponse {

    // The explicit element name get_optional_function_statusesResult is needed because the field
    // name alone would not match. The results sit in the wrapper's list, and the wrapper itself
    // may be nil.
    @XmlElement(name = "get_optional_function_statusesResult", nillable = true)
    protected ArrayOfOptionFunctionStatusResult getOptionalFunctionStatusesResult;

    /**
     * Gets the value of the getOptionalFunctionStatusesResult property.
     * 
     * @return possible object is {@link ArrayOfOptionFunctionStatusResult }
     * 
     */
    public ArrayOfOptionFunctionStatusResult getGetOptionalFunctionStatusesResult() {
        // Check for null before calling getOptionFunctionStatusResult. Only the inner list is
        // created on demand, never this wrapper.
        return getOptionalFunctionStatusesResult;
    }

    /**
     * Sets the value of the getOptionalFunctionStatusesResult property.
     * 
     * @param value allowed object is {@link ArrayOfOptionFunctionStatusResult }
     * 
     */
    public void setGetOptionalFunctionStatusesResult(ArrayOfOptionFunctionStatusResult value) {
        this.getOptionalFunctionStatusesResult = value;
    }

}
