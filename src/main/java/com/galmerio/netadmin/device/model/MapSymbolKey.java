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
public class MapSymbolKey extends EntityBase {

    /**
     * The mapId.
     */
    private String mapId;

    /**
     * The symbolId.
     */
    private String symbolId;

    /**
     * The constructor.
     */
    public MapSymbolKey() {
    }

    /**
     * The constructor.
     * @param mapId The mapId.
     * @param symbolId The symbolId.
     */
    public MapSymbolKey(String mapId, String symbolId) {
        // As an @Embeddable with no column mappings, its column names come from the embedding
        // entity's overrides, or otherwise from the field names.
        super();
        this.mapId = mapId;
        // Both parts are taken as given, and null is not rejected here.
        this.symbolId = symbolId;
    }

    /**
     * @return the mapId
     */
    public String getMapId() {
        return mapId;
    }

    /**
     * @param mapId the mapId to set
     */
    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    /**
     * @return the symbolId
     */
    public String getSymbolId() {
        return symbolId;
    }

    /**
     * @param symbolId the symbolId to set
     */
    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

}
