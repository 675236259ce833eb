package com.galmerio.netadmin.device.service.stubs.devicemultiset;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isRestartNeededResult"
})
@XmlRootElement(name = "is_restart_neededResponse")
public class IsRestartNeededResponse {

    // The enum is carried as its string value in the XML. When the element is absent from the
    // reply this stays null, so callers must handle null as well as each RebootOption constant.
    @XmlElement(name = "is_restart_neededResult")
    @XmlSchemaType(name = "string")
    protected RebootOption isRestartNeededResult;

    /**
     * Gets the value of the isRestartNeededResult property.
     * 
     * @return
     *     possible object is
     *     {@link RebootOption }
     *     
     */
    public RebootOption getIsRestartNeededResult() {
        return isRestartNeededResult;
    }

    /**
     * Sets the value of the isRestartNeededResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link RebootOption }
     *     
     */
    public void setIsRestartNeededResult(RebootOption value) {
        this.isRestartNeededResult = value;
    }

}
