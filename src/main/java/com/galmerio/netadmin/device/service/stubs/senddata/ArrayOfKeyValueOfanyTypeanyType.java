package com.galmerio.netadmin.device.service.stubs.senddata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ArrayOfKeyValueOfanyTypeanyType complex type的 Java 类。
 * 
 * <p>以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="ArrayOfKeyValueOfanyTypeanyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KeyValueOfanyTypeanyType" minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfKeyValueOfanyTypeanyType", namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", propOrder = {
    "keyValueOfanyTypeanyType"
})
public class ArrayOfKeyValueOfanyTypeanyType {

    @XmlElement(name = "KeyValueOfanyTypeanyType")
    protected List<ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType> keyValueOfanyTypeanyType;

    /**
     * Gets the value of the keyValueOfanyTypeanyType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     */
    public List<ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType> getKeyValueOfanyTypeanyType() {
        if (keyValueOfanyTypeanyType == null) {
            keyValueOfanyTypeanyType = new ArrayList<ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType>();
        }
        return this.keyValueOfanyTypeanyType;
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
    public static class KeyValueOfanyTypeanyType {

        @XmlElement(name = "Key", required = true, nillable = true)
        protected Object key;
        @XmlElement(name = "Value", required = true, nillable = true)
        protected Object value;

        /**
         * 获取key属性的值。
         * 
         * @return
         *     possible object is
         *     {@link Object }
         *     
         */
        public Object getKey() {
            return key;
        }

        /**
         * 设置key属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link Object }
         *     
         */
        public void setKey(Object value) {
            this.key = value;
        }

        /**
         * 获取value属性的值。
         * 
         * @return
         *     possible object is
         *     {@link Object }
         *     
         */
        public Object getValue() {
            return value;
        }

        /**
         * 设置value属性的值。
         * 
         * @param value
         *     allowed object is
         *     {@link Object }
         *     
         */
        public void setValue(Object value) {
            this.value = value;
        }

    }

}
