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
 * This class is an entity class to hold device's ChannelList information
 * 
 * 
 */
@Entity
@Table(name ="npdm_channel_list")
public class ChannelList extends EntityBase {
    /**
     * The key's moId fills mo_id, which is the same column the printer join reads. Both key
     * columns are declared NOT NULL.
     */
    @Id
    @AttributeOverrides( {
        @AttributeOverride(name = "moId", column = @Column(name = "mo_id", nullable = false)),
        @AttributeOverride(name = "featureIndex", column = @Column(name = "feature_index", nullable = false))
    })
    private FeatureKey key;

    @Column(name = "channel_type")
    private String channelType;

    /**
     * REMOVE is not cascaded, so removing this entry leaves its shared Printer in place. The join
     * column is read-only, so setPrinter never changes mo_id; set the key's moId instead.
     */
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH}, fetch = FetchType.LAZY)
    @JoinColumn(name="mo_id", insertable = false, updatable = false)
    private Printer printer;

    /**
     * The constructor.
     */
    public ChannelList() {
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
     * @return the channelType
     */
    public String getChannelType() {
        return channelType;
    }

    /**
     * @param channelType the channelType to set
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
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
