/*
 * Base for per-device controllers. It holds a managed object id, a model name and an adaptor
 * parameter table, all replaceable through setters. Subclasses supply property reads and writes
 * keyed by MOProperty ids, and these may throw.
 */
package com.galmerio.netadmin.mw.mo;

import java.util.Hashtable;

public abstract class MOController implements MOProperty
{
    private String moId = null;
    private String modelName = null;
    private Hashtable adaptorParams = null;
    
    public MOController(String moId,String modelName,Hashtable adaptorParams)
    {
        this.setMoId(moId);
        this.setModelName(modelName);
        this.setAdaptorParams(adaptorParams);
    }
    
    public String getMoId() {
        return moId;
    }
    public void setMoId(String moId) {
        this.moId = moId;
    }
    
    public String getModelName() {
        return modelName;
    }
    
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Returns the stored table itself, not a copy, so the factory's init-parameter merge edits it
     * in place.
     */
    public Hashtable getAdaptorParams() {
        return adaptorParams;
    }
    
    public void setAdaptorParams(Hashtable adaptorParams) {
        this.adaptorParams = adaptorParams;
    }
    
    public abstract Object getProperty(int id,Hashtable params)throws Exception;
    public abstract Object setProperty(int id,Hashtable params,Object value)throws Exception;
}
