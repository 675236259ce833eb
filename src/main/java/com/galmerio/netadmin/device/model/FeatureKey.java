package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.Embeddable;

/**
 * This class is an entity class that represents a composite primary key of
 * primary objects
 * 
 * 
 */
@Embeddable
public class FeatureKey extends EntityBase {

    /**
     * The moId.
     */
    private String moId;

    /**
     * The featureIndex.
     */
    private Integer featureIndex;

    /**
     * The constructor.
     */
    public FeatureKey() {
    }

    /**
     * The constructor.
     * @param moId
     *            The moId.
     * @param featureIndex
     *            The featureIndex.
     */
    public FeatureKey(String moId, Integer featureIndex) {
        // Column names are not declared here. ChannelList, InputTrayList and MediaTypeList map
        // moId and featureIndex by name through @AttributeOverride, so renaming a field breaks
        // those overrides.
        super();
        // Null is accepted here, though all three mappings declare both columns NOT NULL.
        this.moId = moId;
        this.featureIndex = featureIndex;
    }

    /**
     * @return the moId
     */
    public String getMoId() {
        return moId;
    }

    /**
     * @param moId
     *            the moId to set
     */
    public void setMoId(String moId) {
        this.moId = moId;
    }

    /**
     * @return the featureIndex
     */
    public Integer getFeatureIndex() {
        return featureIndex;
    }

    /**
     * @param featureIndex
     *            the featureIndex to set
     */
    public void setFeatureIndex(Integer featureIndex) {
        this.featureIndex = featureIndex;
    }
}
