package com.galmerio.netadmin.mw.mo.proxy;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * DTO's members
 */
public class Property
    implements Serializable
{
    /**
     * One logger per instance, named after the runtime class, so subclasses log under their own
     * name.
     */
    protected final Log logger = LogFactory.getLog(this.getClass());

    /**
     * Held as Object because the proxy picks the action by the delegate's runtime type, and the
     * property must then be of the model type that delegate expects.
     */
    protected Object delegate;
    protected Object property;
    protected String propertyName;
    protected String parent;
    /**
     * Public and read directly by the proxy. When true, the property object goes to the session
     * instead of to its delegate.
     */
    public boolean isCached = false;


    /** 
     * Set the delegate object responsible for performing actions on this property object
     * Performing actions, such as add, update delete
     * @param object the delegate object (note that this can be a different object type)
     */
    public void setDelegate(Object object)
    {
        this.delegate = object;
    }

    /** 
     * Get the delegate object responsible for performing actions on this property object
     * Performing actions, such as add, update delete
     * @return Delegate Object
     */
    public Object getDelegate()
    {
        return this.delegate;
    }

    /** 
     * Set the property object
     * @param object Property object
     */
    public void setProperty(Object object)
    {
        this.property = object;
    }

    /** 
     * Get the property object
     * @return Property Object
     */
    public Object getProperty()
    {
        return this.property;
    }

    /** 
     * Set the property name 
     * @param parm Property name
     */
    public void setPropertyName(String parm)
    {
        this.propertyName = parm;
    }

    /** 
     * Get the property name 
     * @return Property name
     */
    public String getPropertyName()
    {
        return this.propertyName;
    }

    /** 
     * Set the parent id for this property.
     * @param parm Parent id
     */
    public void setParent(String parm)
    {
        this.parent = parm;
    }

    /** 
     * Get the parent id
     * @return Parent id
     */
    public String getParent()
    {
        return this.parent;
    }

    /** 
     * Set the cached flag to true
     */
    public void cached()
    {
        this.isCached = true;
    }
}
