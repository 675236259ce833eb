package com.galmerio.netadmin.device.service.stubs.commandcenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getResponceResult"
})
@XmlRootElement(name = "GetResponceResponse", namespace = "http://tempuri.org/")
public class GetResponceResponse {

    // Reply payload, base64 on the wire. Null when the result element is nil or absent, so callers
    // should not assume bytes came back.
    @XmlElement(name = "GetResponceResult", namespace = "http://tempuri.org/", nillable = true)
    protected byte[] getResponceResult;

    /**
     * Gets the value of the getResponceResult property.
     *
     * @return possible object is byte[]
     */
    public byte[] getGetResponceResult() {
        return getResponceResult;
    }

    /**
     * Sets the value of the getResponceResult property.
     *
     * @param value allowed object is byte[]
     */
    public void setGetResponceResult(byte[] value) {
        // Stores the array reference without copying it.
        this.getResponceResult = ((byte[]) value);
    }

}
