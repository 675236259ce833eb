package com.galmerio.netadmin.device.dbmanager.managedobject;

import com.galmerio.netadmin.framework.model.ManagedObject;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ManagedObjectCache {

    private static final Log LOG = LogFactory.getLog(ManagedObjectCache.class.getSimpleName());
    private ConcurrentMap<String, ManagedObject> cache;    // This is the real cache

    private ManagedObjectCache() {
        cache = new ConcurrentHashMap<String, ManagedObject>(1000);
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and JVM class initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        static ManagedObjectCache instance = new ManagedObjectCache();
    }

    public static ManagedObjectCache getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Adds the ManagedObject obj to the Cache. The type of the Object corresponds to the TypeCode property of
     * the ManagedObject.
     * @param obj The ManagedObject that is added to the Cache.
     */
    public void add(ManagedObject obj){
        if(obj == null)
            throw new IllegalArgumentException("You cannot add a null object to the ManagedObjectCache.");
        add(obj, obj.getTypeCode());
    }

    /**
     * Adds the ManagedObject obj to the Cache. The type of the ManagedObject is defined by type.
     * @param obj The ManagedObject that is added to the Cache.
     * @param type The Type under which the ManagedObject is stored in the
     * Cache.
     */
    public void add(ManagedObject obj, String type) {
        if(obj == null)
            throw new IllegalArgumentException("You cannot add a null object to the ManagedObjectCache.");
        // The key is moId, a dot, then type: moId 42 with type "T" gives "42.T". An existing entry
        // under the same key is replaced.
        StringBuilder key = new StringBuilder();
        key.append(obj.getMoId()).append(".").append(type);
        // The key is set on the object before it is put in the map.
        obj.setKey(key.toString());
        cache.put(key.toString(), obj);
    }

    /**
     *  Deletes the ManagedObject obj from the Cache. The type of the Object corresponds to the TypeCode property of the ManagedObject.
     * @param obj The ManagedObject to delete.
     */
    public void delete(ManagedObject obj){
        if(obj == null)
            throw new IllegalArgumentException("You cannot delete a null object from the ManagedObjectCache.");
        delete(obj, obj.getTypeCode());
    }

    /**
     * Deletes the ManagedObject obj from the Cache. Type is defined by the
     * parameter type.
     * @param obj The ManagedObject to delete.
     * @param type The type under which the ManagedObject can be found in the
     * cache.
     */
    public void delete(ManagedObject obj, String type) {
        if(obj == null)
            throw new IllegalArgumentException("You cannot delete a null object from the ManagedObjectCache.");
        // This must match the key built in add. A different type misses the entry, and nothing is
        // removed.
        StringBuilder key = new StringBuilder();
        key.append(obj.getMoId()).append(".").append(type);
        cache.remove(key.toString());
    }

    public int count() {
        return cache.size();
    }

    public Object getObject(String key) {
        return cache.get(key);
    }

    /**
     * The elements are Map.Entry objects, not ManagedObjects.
     */
    public Object[] getObjects() {
        return cache.entrySet().toArray();
    }

    public boolean containsKey(String key) {
        return cache.containsKey(key);
    }

    /**
     * This is a fixed-size copy, so later cache changes are not reflected.
     */
    public List<Object> getKeys() {
        return Arrays.asList(cache.keySet().toArray());
    }

    public void clear() {
        cache.clear();
        LOG.info("Cleared Cache.");
    }

    /**
     * This is a live view: removing a key here removes it from the cache.
     */
    public Set<String> keySet() {
        return cache.keySet();
    }
}
