/*
 * JAXB request wrapper that carries the updateArchive bytes for update_model_support.
 */
package com.galmerio.netadmin.device.service.stubs.agentstatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "updateArchive"
})
@XmlRootElement(name = "update_model_support")
public class UpdateModelSupport {

    // Nillable, so a null array is sent as a nil element rather than omitted.
    @XmlElement(nillable = true)
    protected byte[] updateArchive;

    public byte[] getUpdateArchive() {
        return updateArchive;
    }

    // Stores the caller's array itself, so later changes to it show up in the request.
    public void setUpdateArchive(byte[] value) {
        this.updateArchive = ((byte[]) value);
    }

}
