package com.galmerio.netadmin.framework.cache;

import com.galmerio.netadmin.device.model.InputTrayList;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.framework.model.ManagedObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is used to store ManagedObjects in a concurrent hash map for
 * efficient access.
 *
 */
public class ManagedObjectCache {

    private static final Log LOG =
            LogFactory.getLog(ManagedObjectCache.class.getSimpleName());

    /**
     * The concurrent hash map used as the actual cache.
     */
    private ConcurrentMap<String, ManagedObject> cache =
            new ConcurrentHashMap<String, ManagedObject>(1000);

    /**
     * The concurrent hash map used to cache the trays information for faster
     * retrieval.
     */
    private ConcurrentMap<String, Set<InputTrayList>> cacheTray =
            new ConcurrentHashMap<String, Set<InputTrayList>>(1000);

    /**
     * The concurrent hash map used to cache the toners information for faster
     * retrieval.
     */
    private ConcurrentMap<String, Set<TonerList>> cacheToner =
            new ConcurrentHashMap<String, Set<TonerList>>(1000);

    /**
     * Private constructor; the single instance is created lazily by
     * SingletonHolder.
     */
    private ManagedObjectCache() { }

    private static class SingletonHolder {
        static ManagedObjectCache instance = new ManagedObjectCache();
    }

    /**
     * Returns instantiated singleton instance of ManagedObjectCache.
     *
     * @return the singleton instance of ManagedObjectCache
     */
    public static ManagedObjectCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Add a ManagedObject to the cache.  Key name will be based on the moId
     * and the object's type code.
     *
     * @param obj the object (e.g. a Printer, Network, etc.)
     */
    public void add(ManagedObject obj) {
        if (null == obj) {
            throw new IllegalArgumentException("You cannot add a "
                    + "null object to the ManagedObjectCache.");
        }
        add(obj, obj.getTypeCode());
    }

    /**
     * Add an ManagedObject to the cache.  Key name will be based on the moId
     * and the given type (e.g. "P" for a Printer).
     *
     * @param obj the object (e.g. a Printer, Network, etc.)
     * @param type type code of object (e.g. "P" for a Printer)
     */
    public void add(ManagedObject obj, String type) {
        if (null == obj) {
            throw new IllegalArgumentException("You cannot add a "
                    + "null object to the ManagedObjectCache.");
        }
        StringBuilder key = new StringBuilder();
        key.append(obj.getMoId()).append(".").append(type);
        obj.setKey(key.toString());
        cache.put(key.toString(), obj);
    }

    /**
     * Cache the trays information.
     *
     * @param moid moid
     * @param newTrays trays to be cached against the MOID
     */
    public void setTrays(String moid, Set<InputTrayList> newTrays) {
        Set<InputTrayList> trays = cacheTray.get(moid);
        if (trays != null) {
            trays.clear();
        }
        cacheTray.put(moid, newTrays);
    }

    /**
     * Retrieve trays information from the cache.
     *
     * @param moid MOID
     * @return trays association corresponding to the MOID
     */
    public Set<InputTrayList> getTrays(String moid) {
        Set<InputTrayList> trays = cacheTray.get(moid);
        if (trays != null) {
            return Collections.unmodifiableSet(trays);
        }
        return null;
    }

    /**
     * Cache the toners information.
     *
     * @param moid MOID
     * @param newToners toners to be associated with the MOID
     */
    public void setToners(String moid, Set<TonerList> newToners) {
        Set<TonerList> toners = cacheToner.get(moid);
        if (toners != null) {
            toners.clear();
        }
        cacheToner.put(moid, newToners);
    }

    /**
     * Retrieve the toners information from the cache.
     *
     * @param moid MOID
     * @return toners associated with the MOID
     */
    public Set<TonerList> getToners(String moid) {
        Set<TonerList> toners = cacheToner.get(moid);
        if (toners != null) {
            return Collections.unmodifiableSet(toners);
        }
        return null;
    }

    /**
     * Delete the specified ManagedObject from the cache.
     *
     * @param obj the ManagedObject (e.g. a Printer, Network, etc.)
     */
    public void delete(ManagedObject obj) {
        if (null == obj) {
            throw new IllegalArgumentException("You cannot delete a "
                    + "null object from the ManagedObjectCache.");
        }
        delete(obj, obj.getTypeCode());
    }

    /**
     * Remove the specified ManagedObject from the cache.  Key name will be based
     * on the objects moId plus the specified type (e.g. "P" for a Printer).
     *
     * @param obj the object (e.g. a Printer, Network, etc.)
     * @param type type code of object (e.g. "P" for a Printer)
     */
    public void delete(ManagedObject obj, String type) {
        if (null == obj) {
            throw new IllegalArgumentException("You cannot delete a "
                    + "null object from the ManagedObjectCache.");
        }
        StringBuilder key = new StringBuilder();
        key.append(obj.getMoId()).append(".").append(type);
        cache.remove(key.toString());
    }

    /**
     * Returns the number of ManagedObjects in the cache.
     *
     * @return the number of ManagedObjects in the cache
     */
    public int count() {
        return cache.size();
    }

    /**
     * Returns an object from the ManagedObjectCache based on the Key
     *
     * @param key the key associated with the ManagedObject
     * @return the ManagedObject object
     */
    public Object getObject(String key) {
        return cache.get(key);
    }

    /**
     * Returns a printer from the cache based on the Printer moId
     *
     * @param moId the Printer moId
     * @return the ManagedObject object
     */
    public static Printer getPrinter(String moId) {
        return (Printer) getInstance().getObject(moId + ".P");
    }

    /**
     * Returns all entries (key and ManagedObject) currently in the cache.
     *
     * @return cache entries currently in the cache
     */
    public Object[] getObjects() {
        return cache.entrySet().toArray();
    }

    /**
     * Does the Cache contain this key
     *
     * @param k the key
     * @return true is this cache contains this key, else false
     */
    public boolean containsKey(String k) {
        return cache.containsKey(k);
    }

    /**
     * Gets a list of all of the keys in the cache
     *
     * @return keys
     */
    public List<Object> getKeys() {
        return Arrays.asList(cache.keySet().toArray());
    }

    /**
     * Clears all of the elements from the cache.
     */
    public void clear() {
        cache.clear();
        cacheTray.clear();
        cacheToner.clear();
        LOG.info("Cleared Cache.");
    }

    /**
     * Key set of the cache
     *
     * @return keys of key set
     */
    public Set<String> keySet() {
        return cache.keySet();
    }
}
