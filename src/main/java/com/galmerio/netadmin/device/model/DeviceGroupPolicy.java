package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * This class is an entity class to hold DeviceGroupPolicy information 
 * for many-to-many relationship between moGroup and policyObject 
 * 
 * 
 */
@Entity
@Table(name ="npdm_device_group_policy")
public class DeviceGroupPolicy extends EntityBase {
    /**
     * Unlike the FeatureKey mappings, these overrides leave nullability to the column defaults.
     * The key's moGroupId is the only writable source of mo_group_id.
     */
    @Id
    @AttributeOverrides( {        
            @AttributeOverride(name = "moGroupId",    column = @Column(name = "mo_group_id")),
            @AttributeOverride(name = "policyName",   column = @Column(name = "policy_name")),
    })        
    private PolicyKey key;
    
    @Column(name = "user_id")
    private String userId;
    
    /**
     * Boolean wrapper, so null means no value is stored, which is distinct from false.
     */
    @Column(name = "overwrite")
    private Boolean overwrite;

    @Column(name = "template_file_name")
    private String templateFileName;

    /**
     * Declared NOT NULL, so it must be set before the row is written. The Integer wrapper still
     * allows null in memory.
     */
    @Column(name = "trigger_type", nullable = false)
    private Integer triggerType;
    
    @Column(name = "trigger_params")
    private String triggerParams;
    
    @Column(name = "trigger_job_id")
    private String triggerJobId;
    
    /**
     * The join column is read-only, so setDeviceGroup links the group in memory only; the stored
     * group comes from key.moGroupId. MERGE and PERSIST cascade to the group, but REMOVE does not.
     */
    @ManyToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH}, fetch = FetchType.LAZY)
    @JoinColumn(name="mo_group_id",insertable = false, updatable = false)
    private DeviceGroup deviceGroup;
    
    /**
     * The constructor.
     */
    public DeviceGroupPolicy() {
        // Names the only association field declared in this class.
        super(new String[] { "deviceGroup" }); 
    }
    
    
    /**
     * @return the overwrite
     */
    public Boolean getOverwrite() {
        return overwrite;
    }

    /**
     * @param overwrite the overwrite to set
     */
    public void setOverwrite(Boolean overwrite) {
        this.overwrite = overwrite;
    }

    /**
     * @return the templateFileName
     */
    public String getTemplateFileName() {
        return templateFileName;
    }

    /**
     * @param templateFileName the templateFileName to set
     */
    public void setTemplateFileName(String templateFileName) {
        this.templateFileName = templateFileName;
    }

    /**
     * @return the triggerType
     */
    public Integer getTriggerType() {
        return triggerType;
    }

    /**
     * @param triggerType the triggerType to set
     */
    public void setTriggerType(Integer triggerType) {
        this.triggerType = triggerType;
    }

    /**
     * @return the triggerParams
     */
    public String getTriggerParams() {
        return triggerParams;
    }

    /**
     * @param triggerParams the triggerParams to set
     */
    public void setTriggerParams(String triggerParams) {
        this.triggerParams = triggerParams;
    }

    /**
     * @return the deviceGroup
     */
    public DeviceGroup getDeviceGroup() {
        return deviceGroup;
    }

    /**
     * @param deviceGroup the deviceGroup to set
     */
    public void setDeviceGroup(DeviceGroup deviceGroup) {
        // Calling this alone does not add this policy to the group's policy set.
        this.deviceGroup = deviceGroup;
    }
    
    /**
     * @return the key
     */
    public PolicyKey getKey() {
        return key;
    }


    /**
     * @param key the key to set
     */
    public void setKey(PolicyKey key) {
        this.key = key;
    }

    /**
     * @return the triggerJobId
     */
    public String getTriggerJobId() {
        return triggerJobId;
    }


    /**
     * @param triggerJobId the triggerJobId to set
     */
    public void setTriggerJobId(String triggerJobId) {
        this.triggerJobId = triggerJobId;
    }


    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }


    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }    
      
}
