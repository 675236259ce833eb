package com.galmerio.netadmin.device.service.stubs.devicediscovery;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the list returned by collect_discovery_data. Each DiscoveryData is written as its own
 * repeated element, with no extra container per item.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDiscoveryData", propOrder = {
    "discoveryData"
})
public class ArrayOfDiscoveryData {

    @XmlElement(name = "DiscoveryData", nillable = true)
    protected List<DiscoveryData> discoveryData;

    /**
     * Gets the value of the discoveryData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the discoveryData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDiscoveryData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DiscoveryData }
     * 
     * 
     */
    public List<DiscoveryData> getDiscoveryData() {
        // The list is created on first access, so callers get an empty list instead of null when
        // the element was absent. The returned list is live, and entries may be null where an
        // element was nil.
        if (discoveryData == null) {
            discoveryData = new ArrayList<DiscoveryData>();
        }
        return this.discoveryData;
    }

}
