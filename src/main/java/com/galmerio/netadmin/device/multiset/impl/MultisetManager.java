/*
 * Keeps the Spring application context in a static field and offers static, name-based bean
 * lookups to other multiset code, such as the scheduled multiset job. setApplicationContext stores
 * a context only when that context's "contextName" bean equals "DeviceManager", so every getter
 * here depends on that call having run first; before then context is null and each lookup throws a
 * NullPointerException. The constructor also registers the event observer for multiset policy
 * device additions. Two helpers work outside Spring: one writes a mark value onto devices through
 * the MO accessor factory, and one reads printers from the managed object cache.
 */
package com.galmerio.netadmin.device.multiset.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupPolicyDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.multiset.policy.MsetPolicyAddDeviceEvent;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.scheduler.ScheduleManager;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.MOProperty;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Provides access to frameworks
 */
public class MultisetManager implements ApplicationContextAware {

	private static Logger LOG = Logger.getLogger(MultisetManager.class.getSimpleName());

	/**
	 * Static and shared by all instances, so the last matching context stored here serves every
	 * caller.
	 */
	public static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// A context that lacks the "contextName" bean, fails to create it, or has another name is
		// ignored, and the field keeps its previous value.
		try {
			String name = (String) applicationContext.getBean("contextName");
			if (!name.equals("DeviceManager")) return;
		}
		catch(BeanCreationException e) {
			return;
		}
		catch(NoSuchBeanDefinitionException e) {
			return;
		}
		// Written through this but static, so it also sets the value that SetPropertyJob checks
		// before running.
		this.context = applicationContext;
	}

	public MultisetManager() {
		// Any existing observer of this type is removed before the new one is registered. Failures
		// are only logged, so creating the bean does not fail because of the event handler.
		try {
			EventHandler.removeObserverByType("Multi-Set Policy Add Device");
			EventHandler.registerObserver("Multi-Set Policy Add Device", new MsetPolicyAddDeviceEvent());
			LOG.info("registerObserver: Multi-Set Policy Add Device");
		} catch (Exception ex) {
			LOG.error("registerObserver: Multi-Set Policy Add Device: " + ex.getMessage(), ex);
		}
	}

	/**
	 * Executes getBean method of current application context
	 * @param name
	 * @return Object
	 */
	public static Object getBean(String name) {
		return context.getBean(name);
	}

	/**
	 * Retrieves PropRmiServer object
	 * @return PropRmiServer
	 */
	public static PropRmiServer getPropRmiServer() {
		return (PropRmiServer) getBean("propRmiServer");
	}

	/**
	 * Retrieves MultiSetServiceImpl object
	 * @return MultiSetServiceImpl
	 */
	public static MultiSetServiceImpl getMultiSetService() {
		return (MultiSetServiceImpl) getBean("multisetServer");
	}

	/**
	 * Retrieves ScheduleManager object
	 * @return ScheduleManager
	 */
	public static ScheduleManager getScheduler() {
		return (ScheduleManager) getBean("scheduler");
	}

	/**
	 * Retrieves PollingManager object
	 * @return PollingManager
	 */
	public static PollingManager getPollingManager() {
		return (PollingManager) getBean("pollingManager");
	}

	/**
	 * Modifies property 4009 for list of devices
	 * @param moids
	 * @param markValue
	 */
	public static void markDevices(ArrayList<String> moids, String markValue) {
		// Each MOID gets its own accessor: the MO_ID property selects the device, the flag is set,
		// the change is saved, and the accessor is returned to the factory. Null MOIDs are
		// skipped. If there is no factory, or the list is empty, nothing is written.
		MOClassFactory mofactory = MOClassFactory.getInstance();
		DeviceAccessor accessorSet = null;
		for (String moid : moids) {
			if ((mofactory != null) && (moid != null)) {

				accessorSet = (DeviceAccessor) mofactory.getAccessor("DEVICE", null);
				accessorSet.setProperty(MOProperty.MO_ID, null, moid);
				accessorSet.setProperty(DeviceProperty.DB_ISNEWDEVICE, null, markValue);
				accessorSet.updateObject();
				mofactory.freeAccessor(accessorSet);
			}
		}
	}

	/**
	 * Returns Printer object from cache
	 * @param key
	 * @return Printer
	 */
	public static Printer getPrinterFromCache(final String key) {
		// Returns null for a null or empty key and never queries the cache in that case.
		if ((key == null) || (key.isEmpty())) {
			return null;
		}
		// Printer cache keys carry a ".P" suffix, which is added when missing. For example, "ABC"
		// is looked up as "ABC.P", while "ABC.P" is used unchanged.
		if (key.endsWith(".P")) {
			return (Printer) ManagedObjectCache.getInstance().getObject(key);
		} else {
			return (Printer) ManagedObjectCache.getInstance().getObject(key + ".P");
		}
	}

	/**
	 * Returns DeviceGroupDelegate object.
	 */
	public static DeviceGroupDelegate getDeviceGroupDelegate() {
		return (DeviceGroupDelegate) getBean("deviceGroupDelegate");
	}

	/**
	 * Returns DeviceGroupCriteriaDelegate object.
	 */
	public static DeviceGroupCriteriaDelegate getDeviceGroupCriteriaDelegate() {
		return (DeviceGroupCriteriaDelegate) getBean("deviceGroupCriteriaDelegate");
	}

	/**
	 * @return the deviceGroupPolicyDelegate
	 */
	public static DeviceGroupPolicyDelegate getDeviceGroupPolicyDelegate() {
		return (DeviceGroupPolicyDelegate) getBean("deviceGroupPolicyDelegate");
	}

	/**
	 * @return the pDeviceDelegate
	 */
	public static PDeviceDelegate getPDeviceDelegate() {
		return (PDeviceDelegate) getBean("pDeviceDelegate");
	}

}
