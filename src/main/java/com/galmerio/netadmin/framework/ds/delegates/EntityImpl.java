/*
 * Abstract base for Entity implementations. It keeps the status code and an old/new object pair,
 * and leaves add, update, delete and fetch to subclasses.
 */
package com.galmerio.netadmin.framework.ds.delegates;

import java.util.Collection;
import java.util.Map;

public abstract class EntityImpl implements Entity {

    /**
     * Holds one of the Entity STATUS_ codes. The field is package-private, so subclasses in other
     * packages change it through setStatus.
     */
    int status;

    protected Object oldObject;
    protected Object newObject;

    /**
     * Becomes true once setOldObject is called, and nothing here clears it. setNewObject leaves it
     * untouched.
     */
    protected boolean diffIsSet = false;


    public int getStatus() {
        return status;
    }


    public void setStatus(int value) {
        status = value;
    }


    public abstract void addObject(Object object) throws Exception;


    public abstract void updateObject(Object object) throws Exception;


    public abstract void deleteObject(Object object) throws Exception;


    public abstract Collection getObjects() throws Exception;


    /**
     * Empty default, so the call returns without removing anything unless a subclass overrides it.
     */
    public void deleteObjects(Map key) throws Exception {

    }
    
    /**
     * Sets the old object.
     * @param obj The old object.
     */
    public void setOldObject(Object obj) {
    	oldObject = obj;
    	diffIsSet = true;
    }
    
    public Object getOldObject() {
    	return oldObject;
    }
    
    /**
     * Sets the new object.
     * @param obj The new object.
     */
    public void setNewObject(Object obj) {
    	newObject = obj;
    }

    public Object getNewObject() {
    	return newObject;
    }
}
//~ End EntityImpl
