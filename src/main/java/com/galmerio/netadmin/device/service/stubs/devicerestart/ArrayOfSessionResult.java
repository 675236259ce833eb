package com.galmerio.netadmin.device.service.stubs.devicerestart;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a list wrapper. Each item is written as its own SessionResult element, in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSessionResult", propOrder = {
    "sessionResult"
})
public class ArrayOfSessionResult {

    // A null entry in the list is sent as a nil SessionResult element.
    @XmlElement(name = "SessionResult", nillable = true)
    protected List<SessionResult> sessionResult;

    /**
     * Gets the value of the sessionResult property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sessionResult property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSessionResult().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SessionResult }
     * 
     * 
     */
    public List<SessionResult> getSessionResult() {
        // The list is created lazily, so this getter never returns null. Add results to the
        // returned live list.
        if (sessionResult == null) {
            sessionResult = new ArrayList<SessionResult>();
        }
        return this.sessionResult;
    }

}
