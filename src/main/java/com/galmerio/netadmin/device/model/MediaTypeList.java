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
 * This class is an entity class to hold MediaTypeList information 
 * 
 * 
 */
@Entity
@Table(name ="npdm_media_type_list")
public class MediaTypeList extends EntityBase {
    /**
     * key.moId alone writes mo_id. Both key columns are NOT NULL, so set both before persisting.
     */
    @Id
    @AttributeOverrides( {
        @AttributeOverride(name = "moId", column = @Column(name = "mo_id", nullable = false)),
        @AttributeOverride(name = "featureIndex", column = @Column(name = "feature_index", nullable = false))
    })
    private FeatureKey key;

    /**
     * mediaName and mediaTypeName are separate nullable columns, and nothing here ties one to the
     * other.
     */
    @Column(name = "media_name")
    private String mediaName;

    @Column(name = "media_type_name")
    private String mediaTypeName;
    
    /**
     * There is no cascade, so a media type entry never persists or removes its Printer. The join
     * column is read-only, so setPrinter does not change the stored mo_id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="mo_id", insertable = false, updatable = false)
    private Printer printer;

    /**
     * The constructor.
     */
    public MediaTypeList() {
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
     * @return the mediaName
     */
    public String getMediaName() {
        return mediaName;
    }

    /**
     * @param mediaName the mediaName to set
     */
    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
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

    /**
     * @return the mediaTypeName
     */
    public String getMediaTypeName() {
        return mediaTypeName;
    }

    /**
     * @param mediaTypeName the mediaTypeName to set
     */
    public void setMediaTypeName(String mediaTypeName) {
        this.mediaTypeName = mediaTypeName;
    }
}
