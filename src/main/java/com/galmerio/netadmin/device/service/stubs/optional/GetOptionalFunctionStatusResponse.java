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
 *         &lt;element name="get_optional_function_statusResult" type="{http://schemas.datacontract.org/2004/07/NetAdmin.Agent}OptionFunctionStatusResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getOptionalFunctionStatusResult"
})
@XmlRootElement(name = "get_optional_function_statusResponse")
public class GetOptionalFunctionStatusResponse {

    // The explicit name get_optional_function_statusResult must match the schema exactly, because
    // the field name alone would produce a different element. It holds one
    // OptionFunctionStatusResult, not a list, and is nillable.
    @XmlElement(name = "get_optional_function_statusResult", nillable = true)
    protected OptionFunctionStatusResult getOptionalFunctionStatusResult;

    /**
     * Gets the value of the getOptionalFunctionStatusResult property.
     * 
     * @return possible object is {@link OptionFunctionStatusResult }
     * 
     */
    public OptionFunctionStatusResult getGetOptionalFunctionStatusResult() {
        // Null when the result element was missing or nil, so check before use.
        return getOptionalFunctionStatusResult;
    }

    /**
     * Sets the value of the getOptionalFunctionStatusResult property.
     * 
     * @param value allowed object is {@link OptionFunctionStatusResult }
     * 
     */
    public void setGetOptionalFunctionStatusResult(OptionFunctionStatusResult value) {
        this.getOptionalFunctionStatusResult = value;
    }

}
