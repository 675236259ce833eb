/*
 * Implements MapSymbolDelegate as a thin transactional layer over MapSymbolDao. Each method
 * forwards to one DAO call, except delete by map id and symbol id, which looks the symbol up
 * first. The class-level @Transactional makes each public method called through the Spring proxy
 * run in a transaction. That transaction provides the current session that the DAO's HQL queries
 * use.
 */
package com.galmerio.netadmin.device.map.delegate;

import com.galmerio.netadmin.device.map.dao.MapSymbolDao;
import com.galmerio.netadmin.device.model.MapSymbol;
import com.galmerio.netadmin.device.model.MapSymbolKey;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
@Transactional
public class MapSymbolDelegateImpl implements MapSymbolDelegate {
    @Autowired
    private MapSymbolDao mapSymbolDao;

    public void setMapSymbolDao(MapSymbolDao dao) {
        this.mapSymbolDao = dao;
    }

    public void addMapSymbol(MapSymbol mapSymbol) {
        mapSymbolDao.saveMapSymbol(mapSymbol);
    }

    public void updateMapSymbol(MapSymbol mapSymbol) {
        mapSymbolDao.updateMapSymbol(mapSymbol);
    }

    public void deleteMapSymbol(MapSymbol mapSymbol) {
        mapSymbolDao.deleteMapSymbol(mapSymbol);
    }

    public void deleteMapSymbol(String mapId, String symbolId) {
        // The join-based lookup runs in the same transaction as the delete. A missing symbol gives
        // null and nothing is deleted. Duplicate matches make uniqueResult throw before any delete
        // happens.
        MapSymbol symbol = mapSymbolDao.getMapSymbol(mapId, symbolId);
        if (symbol != null) {
            mapSymbolDao.deleteMapSymbol(symbol);
        }
    }

    public MapSymbol getMapSymbol(MapSymbolKey key) {
        return mapSymbolDao.getMapSymbol(key);
    }

    public MapSymbol getMapSymbol(String mapId, String symbolId) {
        return mapSymbolDao.getMapSymbol(mapId, symbolId);
    }

    public Collection getAllMapSymbols() {
        return mapSymbolDao.getAllMapSymbols();
    }

    public Collection getAllMapSymbolsByMapId(String mapId) {
        // The delegate and DAO method names differ; this forwards to the DAO's
        // getMapSymbolsByDeviceMapId.
        return mapSymbolDao.getMapSymbolsByDeviceMapId(mapId);
    }

    public Collection getMapSymbolsByMapIdAndSymbolType(String mapId, int symbolType) {
        return mapSymbolDao.getMapSymbolsByMapIdAndSymbolType(mapId, symbolType);
    }

    public Collection getMapSymbolIdsByMapIdAndSymbolType(String mapId, int symbolType) {
        // Returns symbol ids only, not MapSymbol entities, for the given map and type.
        return mapSymbolDao.getMapSymbolIdsByMapIdAndSymbolType(mapId, symbolType);
    }

}
