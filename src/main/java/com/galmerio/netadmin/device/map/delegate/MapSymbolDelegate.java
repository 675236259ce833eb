/*
 * Declares the service operations on map symbols. These cover add, update and delete; lookup by
 * composite key or by map id and symbol id; listing every symbol or one map's symbols; and
 * filtering a map's symbols, or only their ids, by integer type.
 */
package com.galmerio.netadmin.device.map.delegate;

import com.galmerio.netadmin.device.model.MapSymbol;
import com.galmerio.netadmin.device.model.MapSymbolKey;

import java.util.Collection;

public interface MapSymbolDelegate {
    public void addMapSymbol(MapSymbol mapSymbol);

    public void updateMapSymbol(MapSymbol mapSymbol);

    public void deleteMapSymbol(MapSymbol mapSymbol);

    public void deleteMapSymbol(String mapId, String symbolId);

    public MapSymbol getMapSymbol(MapSymbolKey key);

    public MapSymbol getMapSymbol(String mapId, String symbolId);

    public Collection getAllMapSymbols();

    public Collection getAllMapSymbolsByMapId(String mapId);

    public Collection getMapSymbolsByMapIdAndSymbolType(String mapId, int type);

    public Collection getMapSymbolIdsByMapIdAndSymbolType(String mapId, int type);
}
