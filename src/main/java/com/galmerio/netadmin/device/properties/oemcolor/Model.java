package com.galmerio.netadmin.device.properties.oemcolor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="oemcolor" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "" )
@XmlRootElement( name = "model" )
public class Model {

    /**
     * With field access, each field binds to the XML attribute of the same name. Renaming name or
     * oemcolor changes the expected attribute, and the existing file then no longer fills it.
     */
    @XmlAttribute
    protected String name;

    /**
     * Kept as text. OemColorHandler turns it into an int, treating a missing, empty or "0" value
     * as 0.
     */
    @XmlAttribute
    protected String oemcolor;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setName( String value ) {
        this.name = value;
    }

    /**
     * Gets the value of the oemcolor property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOemcolor() {
        return oemcolor;
    }

    /**
     * Sets the value of the oemcolor property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setOemcolor( String value ) {
        this.oemcolor = value;
    }

}
