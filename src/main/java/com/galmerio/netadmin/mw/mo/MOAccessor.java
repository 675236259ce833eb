/*
 * Abstract pooled property accessor; the factory tags new ones with MO_ID through setProperty,
 * reads it back to repool them, and calls clean() first.
 */
package com.galmerio.netadmin.mw.mo;

public abstract  class  MOAccessor implements MOProperty
{
    public abstract Object getProperty(int id,Object param);
    public abstract void setProperty(int id,Object param,Object value);
    public abstract String addObject();
    public abstract String updateObject();
    public abstract String deleteObject();
    public abstract String getObject();
    public abstract void clean();
    public abstract void cleanMemory();
}
