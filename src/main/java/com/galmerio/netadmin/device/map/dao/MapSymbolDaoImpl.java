/*
 * Implements MapSymbolDao on a DaoBase keyed by MapSymbolKey. Save, update, delete, key lookup and
 * findAll use the inherited helpers. The map-based lookups run HQL on the current Hibernate
 * session. Each of these inner-joins a symbol to its deviceMap and filters on that map's mapId, so
 * symbols are matched through the association and never through a key field for the map.
 */
package com.galmerio.netadmin.device.map.dao;

import com.galmerio.netadmin.device.model.MapSymbol;
import com.galmerio.netadmin.device.model.MapSymbolKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

public class MapSymbolDaoImpl extends DaoBase<MapSymbol, MapSymbolKey> implements MapSymbolDao {
    public void saveMapSymbol(MapSymbol mapSymbol) {
        save(mapSymbol);
    }

    public void updateMapSymbol(MapSymbol mapSymbol) {
        update(mapSymbol);
    }

    public void deleteMapSymbol(MapSymbol mapSymbol) {
        delete(mapSymbol);
    }

    public MapSymbol getMapSymbol(MapSymbolKey key) {
        return (MapSymbol) findById(key);
    }

    public MapSymbol getMapSymbol(String mapId, String symbolId) {
        // Matches the map through the join and the symbol through key.symbolId.
        Query q = getCurrentSession().createQuery("select s from MapSymbol s join s.deviceMap d where d.mapId = :mapId and s.key.symbolId = :symbolId");
        q.setString("mapId", mapId);
        q.setString("symbolId", symbolId);
        // uniqueResult returns null when no row matches and throws if more than one row matches.
        return (MapSymbol) q.uniqueResult();
    }

    public Collection getAllMapSymbols() {
        return findAll();
    }

    public Collection getMapSymbolsByDeviceMapId(String mapId) {
        Query q = getCurrentSession().createQuery("select s from MapSymbol s join s.deviceMap d where d.mapId = :mapId");
        q.setString("mapId", mapId);
        return q.list();
    }

    public Collection getMapSymbolsByMapIdAndSymbolType(String mapId, int symbolType) {
        Query q = getCurrentSession().createQuery("select s from MapSymbol s join s.deviceMap d where d.mapId = :mapId and s.symbolType = :symbolType");
        q.setString("mapId", mapId);
        // symbolType is bound as an integer, so only symbols whose stored type equals it exactly
        // are returned.
        q.setInteger("symbolType", symbolType);
        return q.list();
    }

    public Collection getMapSymbolIdsByMapIdAndSymbolType(String mapId, int symbolType) {
        // Uses the same filter as the previous query but projects only key.symbolId, so the result
        // holds ids instead of MapSymbol entities.
        Query q = getCurrentSession().createQuery("select s.key.symbolId from MapSymbol s join s.deviceMap d where d.mapId = :mapId and s.symbolType = :symbolType");
        q.setString("mapId", mapId);
        q.setInteger("symbolType", symbolType);
        return q.list();
    }

}
