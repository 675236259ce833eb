package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Registers the device MO class (accessor and initializer) with the
 * MO class factory and keeps the application context of the
 * DeviceManager or Accounting context for the property handlers.
 * Properties can be read and written through the static
 * getProperty and setProperty helpers.
 */

public class Accessor implements ApplicationContextAware {
    //System defined logger
    private static final Log LOG = LogFactory.getLog(Accessor.class);
    /**
     * Static, so every DeviceAccessor sees the same context. It stays null until a qualifying
     * context is set, and destroy resets it to null.
     */
    private static ApplicationContext context = null;
    
    /**
     * Registers MO Class, a Accessor and Initializer 
     * with the MO Class Factory. 
     */
    public void init() {
        // destroy builds the same two-entry table so that unregistering matches this registration.
        Hashtable moclass = new Hashtable(2);
        moclass.put("accessor", DeviceAccessor.class.getName());
        moclass.put("initializer", DeviceInitializer.class.getName());
        MOClassFactory.getInstance().registerMOClass("DEVICE", moclass);
        LOG.info("Initialized Device Accessor.");
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    	LOG.info("################ Accessor :: ApplicationContext is " + applicationContext);
    	try {
    	// Only a context whose "contextName" bean is "DeviceManager" or "Accounting" is stored;
    	// any other context, or one without that bean, leaves the stored one unchanged. A
    	// BeanCreationException while creating that bean is swallowed and also leaves it unchanged.
    	String name = (String)applicationContext.getBean("contextName");
    	if (name.equals("DeviceManager") || name.equals("Accounting")) {
    		context = applicationContext;
    	}
    	} catch (BeanCreationException ex) {
    		// ignore this error
    	} catch (NoSuchBeanDefinitionException ex) {
    		// a context without a contextName bean is not the device manager's
    	}
    }

    public static ApplicationContext getApplicationContext() {
    	return context;
    }
    
    /**
     * Unregisters the device MO class from the MO Class Factory
     * and resets the stored application context and device count.
     */
    public void destroy() {
        try {
            // Unregister the MO Class (Device)
            Hashtable moclass = new Hashtable(2);
            moclass.put("accessor", DeviceAccessor.class.getName());
            moclass.put("initializer", DeviceInitializer.class.getName());
            MOClassFactory.getInstance().unregisterMOClass("DEVICE", moclass);
        } catch (Exception ex) {
            LOG.error("destroy(): " + ex.getMessage());
            //ignore
        }
        context = null;
        // The static device count of PrimaryHandler is reset together with the context.
        PrimaryHandler.devices = 0;
        LOG.info("Destroyed Device Accessor.");
    }

    /**
     * Returns null if any argument is null, the two arrays differ in length, or no accessor exists
     * for the moid. Otherwise it returns one value per id, in id order.
     */
    public static Object[] getProperty(String moid, int[] idArray, Object[] paramArray) {
        LOG.info("Getting property for: " + moid);
        if (moid == null) return null;
        if (idArray == null) return null;
        if (paramArray == null) return null;

        if (idArray.length != paramArray.length) return null;
        
        MOAccessor accessor = MOClassFactory.getInstance().getAccessor(moid, true);
        if (accessor == null) return null;

        Object[] valArray = new Object[idArray.length];
        try {
            for (int i=0; i<idArray.length; i++) {
                
                valArray[i] = accessor.getProperty(idArray[i], paramArray[i]);
            }
        } finally {
            MOClassFactory.getInstance().freeAccessor(accessor);
        }
        
        return valArray;    
    }
    
    /**
     * Returns silently on the same conditions as getProperty. All values are set before a single
     * updateObject call, so the object is written once.
     */
    public static void setProperty(String moid, int[] idArray, Object[] paramArray, Object[] valArray) {
        LOG.info("Setting property for: " + moid);
        if (moid == null) return;
        if (idArray == null) return;
        if (paramArray == null) return;
        if (valArray == null) return;

        if (idArray.length != paramArray.length) return;
        if (idArray.length != valArray.length) return;
        
        MOAccessor accessor = MOClassFactory.getInstance().getAccessor(moid, false);
        if (accessor == null) return;        

        try {
            for (int i=0; i<idArray.length; i++) {
                accessor.setProperty(idArray[i], paramArray[i], valArray[i]);
            }
            accessor.updateObject();
        } finally {
            MOClassFactory.getInstance().freeAccessor(accessor);
        }
    }
    
}
