package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;
import com.galmerio.netadmin.framework.model.MoGroup;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * This class is an entity class to hold DeviceGroup information 
 * 
 * 
 */
@Entity
@Table(name ="npdm_device_group")
public class DeviceGroup extends EntityBase {
    /**
     * This is also the join column for moGroup, whose mapping is read-only, so this value alone
     * decides the stored mo_group_id.
     */
    @Id
    @Column(name = "mo_group_id", nullable = false)
    private String moGroupId;

    @Column(name = "group_name")
    private String groupName;

    @Column(name = "group_ui_attrib")
    private String groupUiAttrib;

    /**
     * PERSIST cascades, so persisting a new group also persists an unsaved MoGroup attached here.
     * Removal is not cascaded.
     */
    @ManyToOne(cascade = {CascadeType.REFRESH,CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="mo_group_id", insertable = false, updatable = false)
    private MoGroup moGroup;

    /**
     * The child entities own these links through mappedBy, and these sets are the inverse side.
     * CascadeType.ALL deletes the children along with the group.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="deviceGroup")
    private Set<DeviceGroupCriteria> deviceGroupCriterias = new HashSet<DeviceGroupCriteria>();
    
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="deviceGroup")
    private Set<DeviceGroupPolicy> deviceGroupPolicies = new HashSet<DeviceGroupPolicy>();
    
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="deviceGroup")
    private Set<DeviceMap> deviceMaps = new HashSet<DeviceMap>();

    /**
     * The constructor.
     */
    public DeviceGroup() {
        // Names exactly the four association fields declared above.
        super(new String[] {"moGroup", "deviceGroupCriterias", "deviceGroupPolicies", "deviceMaps"});
    }

    /**
     * @return the moGroupId
     */
    public String getMoGroupId() {
        return moGroupId;
    }

    /**
     * @param moGroupId the moGroupId to set
     */
    public void setMoGroupId(String moGroupId) {
        this.moGroupId = moGroupId;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @return the groupUiAttrib
     */
    public String getGroupUiAttrib() {
        return groupUiAttrib;
    }

    /**
     * @param groupUiAttrib the groupUiAttrib to set
     */
    public void setGroupUiAttrib(String groupUiAttrib) {
        this.groupUiAttrib = groupUiAttrib;
    }

    /**
     * @return the moGroup
     */
    public MoGroup getMoGroup() {
        return moGroup;
    }

    /**
     * @param moGroup the moGroup to set
     */
    public void setMoGroup(MoGroup moGroup) {
        this.moGroup = moGroup;
    }
    
    /**
     * @return the deviceGroupCriterias
     */
    public Set<DeviceGroupCriteria> getDeviceGroupCriterias() {
        // This is a read-only view over the live set. Later additions show through it, but calling
        // add on it throws UnsupportedOperationException.
        return Collections.unmodifiableSet(this.deviceGroupCriterias);
    }

    /**
     * @param deviceGroupCriterias the deviceGroupCriterias to set
     */
    public void setDeviceGroupCriterias(
                    Set<DeviceGroupCriteria> deviceGroupCriterias) {
        // Stores the set as given and sets no back-references. Passing in a view from the getter
        // makes later add calls throw.
        this.deviceGroupCriterias = deviceGroupCriterias;
    }
    
    /**
     * @param deviceGroupCriteria the deviceGroupCriteria to add
     */
    public void addDeviceGroupCriteria (DeviceGroupCriteria deviceGroupCriteria) {

        if (deviceGroupCriteria == null) {
            throw new IllegalArgumentException("The DeviceGroupCriteria cannot be null.");
        }
        
        // The back-reference is set before the add, so the child already points at this group when
        // the set stores it.
        deviceGroupCriteria.setDeviceGroup(this);
        this.deviceGroupCriterias.add(deviceGroupCriteria);
    }    

    /**
     * @return the deviceGroupPolicies
     */
    public Set<DeviceGroupPolicy> getDeviceGroupPolicies() {
        return Collections.unmodifiableSet(this.deviceGroupPolicies);
    }

    /**
     * @param deviceGroupPolicies the deviceGroupPolicies to set
     */
    public void setDeviceGroupPolicies(
                    Set<DeviceGroupPolicy> deviceGroupPolicies) {
        this.deviceGroupPolicies = deviceGroupPolicies;
    }
    
    /**
     * @param deviceGroupPolicy the deviceGroupPolicy to add
     */
    public void addDeviceGroupPolicy (DeviceGroupPolicy deviceGroupPolicy) {

        // As in addDeviceGroupCriteria, null is rejected before any state changes.
        if (deviceGroupPolicy == null) {
            throw new IllegalArgumentException("The DeviceGroupPolicy cannot be null.");
        }
        
        deviceGroupPolicy.setDeviceGroup(this);
        this.deviceGroupPolicies.add(deviceGroupPolicy);
    }

    
    /**
     * @return the deviceMaps
     */
    public Set<DeviceMap> getDeviceMaps() {
        return Collections.unmodifiableSet(this.deviceMaps);
    }

    /**
     * @param deviceMaps the deviceMaps to set
     */
    public void setDeviceMaps(Set<DeviceMap> deviceMaps) {
        this.deviceMaps = deviceMaps;
    }

    /**
     * @param deviceMap the deviceMap to add
     */
    public void addDeviceMap (DeviceMap deviceMap) {

        if (deviceMap == null) {
            throw new IllegalArgumentException("The DeviceMap cannot be null.");
        }
        
        // For maps, the back-reference is what writes mo_group_id, because DeviceMap owns that
        // join column.
        deviceMap.setDeviceGroup(this);
        this.deviceMaps.add(deviceMap);
    }


}
