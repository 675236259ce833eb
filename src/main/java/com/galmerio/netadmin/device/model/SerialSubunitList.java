/*
 * Maps one row of npdm_serial_subunit_list. The row is keyed by a FeatureKey whose moId and
 * featureIndex are stored in mo_id and feature_index, and it holds a subunit type and name as
 * plain strings. It links to its Printer through mo_id, the same column the key fills.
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
 * NPDM Serial SubunitList
 * 
 */
@Entity
@Table(name = "npdm_serial_subunit_list")
public class SerialSubunitList extends EntityBase {

    @Id
    @AttributeOverrides( {
            @AttributeOverride(name = "moId", column = @Column(name = "mo_id")),
            @AttributeOverride(name = "featureIndex", column = @Column(name = "feature_index")) })
    private FeatureKey key;

    @Column(name = "serial_subunit_type")
    private String serialSubunitType;
    
    @Column(name = "serial_subunit_name")
    private String serialSubunitName;
    
    /**
     * This link is read-only and loads lazily. Because insertable and updatable are false, only
     * key writes mo_id, and calling setPrinter alone does not change which printer the stored row
     * points to.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "mo_id", insertable = false, updatable = false)
    private Printer printer;

    /**
     * Default constructor
     */
    public SerialSubunitList() {
        // Passes the name of the printer field to the EntityBase constructor.
        super(new String[] { "printer" });
    }

    public FeatureKey getKey() {
        return key;
    }
    
    public void setKey(FeatureKey key) {
        this.key = key;
    }

    public String getSerialSubunitType() {
        return serialSubunitType;
    }

    public void setSerialSubunitType(String serialSubunitType) {
        this.serialSubunitType = serialSubunitType;
    }

    public String getSerialSubunitName() {
        return serialSubunitName;
    }

    public void setSerialSubunitName(String serialSubunitName) {
        this.serialSubunitName = serialSubunitName;
    }

    public Printer getPrinter() {
        return printer;
    }
    
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }
}
