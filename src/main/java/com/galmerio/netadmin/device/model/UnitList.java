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
 * NPDM UnitList
 * 
 */
@Entity
@Table(name = "npdm_unit_list")
public class UnitList extends EntityBase {
    
    /**
     * Composite key built from the embedded FeatureKey, so there is one row per mo_id and
     * feature_index pair.
     */
    @Id
    @AttributeOverrides( {
            @AttributeOverride(name = "moId", column = @Column(name = "mo_id")),
            @AttributeOverride(name = "featureIndex", column = @Column(name = "feature_index")) })
    private FeatureKey key;
    
    @Column(name = "based_unit_name")
    private String basedUnitName;
    
    /**
     * PERSIST, MERGE and REFRESH cascade to the Printer, but REMOVE does not, so removing a
     * UnitList through the entity manager leaves its shared Printer in place. The join column
     * itself is read-only, and mo_id is written only through key.
     */
    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.LAZY)
    @JoinColumn(name = "mo_id", insertable = false, updatable = false)
    private Printer printer;

    /**
     * Default constructor
     */
    public UnitList() {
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
     * Get basedUnitName
     * 
     * @return basedUnitName
     */
    public String getBasedUnitName() {
        return basedUnitName;
    }

    /**
     * Set basedUnitName
     * 
     * @param basedUnitName
     */
    public void setBasedUnitName(String basedUnitName) {
        this.basedUnitName = basedUnitName;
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
