package com.galmerio.netadmin.framework.ds.delegates;

import java.util.Collection;
import java.util.Map;

public interface Entity {

    /**
     * The object created
     */
    public final static int STATUS_CREATED = 0;

    /**
     * The object fetched
     */
    public final static int STATUS_READ = 1;

    /**
     * The object is changed
     */
    public final static int STATUS_UPDATED = 2;

    /**
     * The object ready to be deleted
     */
    public final static int STATUS_DELETED = 3;

    /**
     * The delta discarded
     */
    public final static int STATUS_DISCARDED = 4;

    /**
     * Operation failed
     */
    public final static int STATUS_FAILED = -1;


    public void addObject(Object object) throws Exception;


    public void updateObject(Object object) throws Exception;


    public void deleteObject(Object object) throws Exception;


    public Collection getObjects() throws Exception;


    public void deleteObjects(Map key) throws Exception;


    public int getStatus();
}
//~ End Entity Interface
