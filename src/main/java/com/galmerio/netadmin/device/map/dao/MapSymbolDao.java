/*
 * Declares persistence operations for MapSymbol entities. A symbol is identified by a composite
 * MapSymbolKey, but it can also be looked up by map id and symbol id, listed per map, or filtered
 * by an integer symbol type.
 */
package com.galmerio.netadmin.device.map.dao;

import com.galmerio.netadmin.device.model.MapSymbol;
import com.galmerio.netadmin.device.model.MapSymbolKey;

import java.util.Collection;

/**
 * MapSymbolDao is the DAO for MapSymbol entity
 */
public interface MapSymbolDao {
    public void saveMapSymbol(MapSymbol mapSymbol);

    public void updateMapSymbol(MapSymbol mapSymbol);

    public void deleteMapSymbol(MapSymbol mapSymbol);

    public MapSymbol getMapSymbol(MapSymbolKey key);

    public MapSymbol getMapSymbol(String mapId, String symbolId);

    public Collection getAllMapSymbols();

    public Collection getMapSymbolsByDeviceMapId(String mapId);

    public Collection getMapSymbolsByMapIdAndSymbolType(String mapId, int type);

    public Collection getMapSymbolIdsByMapIdAndSymbolType(String mapId, int type);

}
