package com.galmerio.netadmin.mw.mo.proxy;

import com.galmerio.netadmin.framework.model.ManagedObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/** 
 * DTO that transmits related objects between VO and its delegate
 */
public class DataTransferObject
    implements Serializable
{
    /**
     * When this is null, the proxy takes an ID from the first FeatureKey or NetworkKey property
     * instead.
     */
    protected String id;
    protected String oper;
    /**
     * Starts at 0 and rises by one per setRecycled call; nothing here resets it.
     */
    protected int recycled;

    // VO object (don't care about the object types!!)
    protected ManagedObject vo;
    // if vo does not have the delegate that handles the transaction
    // then the node objects are stored using the Dictionary
    protected Dictionary registry = new Hashtable();

    boolean isCached = false;


    /** 
     * Set the ID of the parent VO of this DTO 
     * @param id Object ID
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /** 
     * Get the ID of the parent VO of this DTO 
     * @return Object ID
     */
    public String getId()
    {
        return this.id;
    }

    /** 
     * Get the VO object that is associated with this DTO 
     */
    public Object getParentVO()
    {
        return this.vo;
    }

    /** 
     * Set the parent VO of this DTO 
     * @param object parent VO
     */
    public void setParentVO(Object object)
    {
        // Anything that is not a ManagedObject throws ClassCastException here; null is stored as
        // is.
        this.vo = (ManagedObject)object;
    }
    
    /** 
     * Get the Property indicated by key 
     * @param key
     * @return Property object
     */
    public Object getProperty(String key)
    {
        return this.registry.get(key);
    }

    /** 
     * Set the property indicated by key 
     * @param key Property key
     * @param value Property object
     */
    public void setProperty(String key, Object value)
    {
        // Hashtable rejects a null key or value with NullPointerException. A second put under the
        // same key replaces the earlier property.
        this.registry.put(key, value);
    }

    /** 
     * Get all the properties associated with this DTO 
     * @return A list of registered Property objects
     */
    public ArrayList getProperties()
    {
        ArrayList list = new ArrayList();
        String key;

        // Order follows Hashtable enumeration, not insertion, so the first element is arbitrary,
        // and the proxy's batch check looks only at that element. Every key must be a String or
        // the cast throws ClassCastException.
        for(Enumeration e = this.registry.keys(); e.hasMoreElements(); list.add(this.registry.get(key)))
            key = (String)e.nextElement();

        return list;
    }

    /** 
     * Set the operation (add, remove or update) made to the VO 
     * @param parm Operation type
     */
    public void setOper(String parm)
    {
        this.oper = parm;
    }

    /** 
     * Get the operation (add, remove or update) made to the VO 
     * @return Operation type
     */
    public String getOper()
    {
        return this.oper;
    }
    
    /** 
     * Increment the recycle counter
     */
    public void setRecycled()
    {
        this.recycled++;
    }

    /** 
     * Get the recycle counter
     * @return recycled variable
     */
    public int getRecycled()
    {
        return this.recycled;
    }
    
    /** 
     * Set the cached flag to true
     */
    public void cached()
    {
        this.isCached = true;
    }
}
