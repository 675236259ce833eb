package com.galmerio.netadmin.mw.mo.proxy;

/**
 * This interface defines methods for interacting with the
 * Managed Object Persistent Store
 */
public interface ManagedObjectSession
{

/**
 * Inserts the given persistent object.
 * 
 * @param    newObject The object to insert 
 * @param    causeUpdate Whether the insert event causes or not the update event
 */
    public void addObject(Object newObject, boolean causeUpdate)
        throws Exception;

/**
     * Deletes the given session object.
     * 
     * @param    oldObject The object to delete
     * @param    causeUpdate Whether this delete action causes or not the update action
     */    
    public void deleteObject(Object oldObject, boolean causeUpdate)
        throws Exception;

/**
     * Updates the given session object.
     * 
     * @param    modifiedObject The object to be updated to the cached session. 
     * @param    causeUpdate Whether this update action causes or not the update action
     */
    public void updateObject(Object modifiedObject, boolean causeUpdate)
        throws Exception;

/**
     * Finds and returns the Object that its id matches to the given id
     * 
     * @param    objId Id to find       
     * @return   (Object) Object that its id matches the given id, null if not found
     */
    public Object getObject(Object objId, boolean causeUpdate)
        throws Exception;

    /**
     * Lookup by printer ID; the proxy passes the result back unchanged, with no null handling of
     * its own.
     */
    public Object getPrinter(String moID);

    /**
     * Returns the printer's communication attributes as an array; the proxy hands it back as is,
     * so callers must handle a null or empty result themselves.
     */
    public Object[] getPrinterCommunicationInfo(String moID);
}
