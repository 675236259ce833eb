package com.galmerio.netadmin.device.ui.bean;

/**
 * Plain holder for a template's clone details. The fields are public as well as exposed through
 * getters and setters, so both paths share the same values. All fields start as null and no setter
 * checks its input.
 */
public class UserTmplCloneInfoBean {
    public String clonedModel;
    public String clonedHost;
    public String clonedIPAddress;
    public String createdBy;
    public String templateDesc;
    
    
    /**
     * @return Returns the clonedHost.
     */
    public String getClonedHost() {
        return clonedHost;
    }
    /**
     * @param clonedHost The clonedHost to set.
     */
    public void setClonedHost(String clonedHost) {
        this.clonedHost = clonedHost;
    }
    
    /**
     * @return Returns the clonedIPAddress.
     */
    public String getClonedIPAddress() {
        return clonedIPAddress;
    }
    /**
     * @param clonedIPAddress The clonedIPAddress to set.
     */
    public void setClonedIPAddress(String clonedIPAddress) {
        this.clonedIPAddress = clonedIPAddress;
    }
    /**
     * @return Returns the clonedModel.
     */
    public String getClonedModel() {
        return clonedModel;
    }
    /**
     * @param clonedModel The clonedModel to set.
     */
    public void setClonedModel(String clonedModel) {
        this.clonedModel = clonedModel;
    }
    
    /**
     * @return Returns the createdBy.
     */
    public String getCreatedBy() {
        return createdBy;
    }
    /**
     * @param createdBy The createdBy to set.
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    
    /**
     * @return Returns the templateDesc.
     */
    public String getTemplateDesc() {
        return templateDesc;
    }
    /**
     * @param templateDesc The templateDesc to set.
     */
    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }
}
