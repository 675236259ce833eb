package com.galmerio.netadmin.device.service.stubs.optional;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 complex type的 Java 类。
 * 
 * <p>以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1" minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {
    "keyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1"
})
public class ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 {

    @XmlElement(name = "KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1")
    protected List<ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> keyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;

    /**
     * Gets the value of the keyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     */
    public List<ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> getKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1() {
        if (keyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 == null) {
            keyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 = new ArrayList<ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>();
        }
        return this.keyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
    }


    /**
     * <p>anonymous complex type的 Java 类。
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Key"/>
     *         &lt;element name="Value"/>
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
        "key",
        "value"
    })
    public static class KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 {

        @XmlElement(name = "Key", required = true, nillable = true)
        protected CommunicationInfo key;
        @XmlElement(name = "Value", required = true, nillable = true)
        protected ArrayOfOptionFunction value;

        /**
         * 获取key属性的值。
         * 
         * @return
         *     possible object is
         *     {@link CommunicationInfo }
         *     
         */
        public CommunicationInfo getKey() {
            return key;
        }

        /**
         * 设置key属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link CommunicationInfo }
         *     
         */
        public void setKey(CommunicationInfo value) {
            this.key = value;
        }

        /**
         * 获取value属性的值。
         * 
         * @return
         *     possible object is
         *     {@link ArrayOfOptionFunction }
         *     
         */
        public ArrayOfOptionFunction getValue() {
            return value;
        }

        /**
         * 设置value属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link ArrayOfOptionFunction }
         *     
         */
        public void setValue(ArrayOfOptionFunction value) {
            this.value = value;
        }

    }

}
