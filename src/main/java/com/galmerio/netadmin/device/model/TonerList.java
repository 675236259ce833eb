/*
 * Maps one row of npdm_toner_list, holding a single toner level for a printer feature. It is keyed
 * by a FeatureKey stored in mo_id and feature_index, and both key columns are non-null. The level
 * is a nullable Integer, so a level that was never set stays null rather than zero. The Printer
 * link reuses mo_id from the key.
 */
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
 * NPDM TonerList
 * 
 */
@Entity
@Table(name = "npdm_toner_list")
public class TonerList extends EntityBase {
    
    @Id
    @AttributeOverrides( {
            @AttributeOverride(name = "moId", column = @Column(name = "mo_id", nullable = false)),
            @AttributeOverride(name = "featureIndex", column = @Column(name = "feature_index", nullable = false)) })
    private FeatureKey key;
    
    @Column(name = "toner_current_level")
    private Integer tonerCurrentLevel;
    
    /**
     * Insertable and updatable are false, so only key writes mo_id. setPrinter changes the Java
     * reference but not the stored foreign key, and the printer loads lazily on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "mo_id", insertable = false, updatable = false)
    private Printer printer;

    /**
     * Default constructor
     */
    public TonerList() {
        // Passes the printer field's name to EntityBase, as SerialSubunitList does.
        super(new String[] { "printer" });
    }

    /**
     * Get key
     * 
     * @return key
     */
    public FeatureKey getKey() {
        return key;
    }

    /**
     * Set key
     * 
     * @param key
     */
    public void setKey(FeatureKey key) {
        this.key = key;
    }

    /**
     * Get tonerCurrentLevel
     * 
     * @return tonerCurrentLevel
     */
    public Integer getTonerCurrentLevel() {
        return tonerCurrentLevel;
    }

    /**
     * Set tonerCurrentLevel
     * 
     * @param tonerCurrentLevel
     */
    public void setTonerCurrentLevel(Integer tonerCurrentLevel) {
        this.tonerCurrentLevel = tonerCurrentLevel;
    }

    /**
     * Get printer
     * 
     * @return printer
     */
    public Printer getPrinter() {
        return printer;
    }

    /**
     * Set printer
     * 
     * @param printer
     */
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }
}
