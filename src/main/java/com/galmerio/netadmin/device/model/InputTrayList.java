package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.ds.model.EntityBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * This class is an entity class to hold InputTrayList information 
 * 
 * 
 */
@Entity
@Table(name ="npdm_input_tray_list")
public class InputTrayList extends EntityBase {
    /**
     * Same key layout as ChannelList and MediaTypeList. key.moId is the only writable source of
     * mo_id, and both parts are NOT NULL.
     */
    @Id
    @AttributeOverrides( {
        @AttributeOverride(name = "moId", column = @Column(name = "mo_id", nullable = false)),
        @AttributeOverride(name = "featureIndex", column = @Column(name = "feature_index", nullable = false))
    })
    private FeatureKey key;

    @Column(name = "input_model_name")
    private String modelName;

    @Column(name = "input_paper_size")
    private String paperSize;

    /**
     * Stored as a bare Integer code whose values are not constrained here.
     */
    @Column(name = "input_media_type")
    private Integer mediaType;

    /**
     * Nothing here ties currentLevel to maxCapacity or bars negative values, and both may be null.
     */
    @Column(name = "input_current_level")
    private Integer currentLevel;

    @Column(name = "input_max_capacity")
    private Integer maxCapacity;

    /**
     * Unlike ChannelList, there is no cascade, so persisting or removing a tray leaves the Printer
     * alone. The join column is read-only, so setPrinter does not change mo_id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="mo_id", insertable = false, updatable = false)
    private Printer printer;

    /**
     * The constructor.
     */
    public InputTrayList() {
        // Names the only association field declared in this class.
        super(new String[] { "printer"});
    }

    /**
     * @return the key
     */
    public FeatureKey getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(FeatureKey key) {
        this.key = key;
    }

    /**
     * @return the modelName
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * @param modelName the modelName to set
     */
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * @return the paperSize
     */
    public String getPaperSize() {
        return paperSize;
    }

    /**
     * @param paperSize the paperSize to set
     */
    public void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }

    /**
     * @return the mediaType
     */
    public Integer getMediaType() {
        return mediaType;
    }

    /**
     * @param mediaType the mediaType to set
     */
    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * @return the currentLevel
     */
    public Integer getCurrentLevel() {
        return currentLevel;
    }

    /**
     * @param currentLevel the currentLevel to set
     */
    public void setCurrentLevel(Integer currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * @return the maxCapacity
     */
    public Integer getMaxCapacity() {
        return maxCapacity;
    }

    /**
     * @param maxCapacity the maxCapacity to set
     */
    public void setMaxCapacity(Integer maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    /**
     * @return the printer
     */
    public Printer getPrinter() {
        return printer;
    }

    /**
     * @param printer the printer to set
     */
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

}
