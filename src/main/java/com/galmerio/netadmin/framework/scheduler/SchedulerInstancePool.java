/*
 * Caches one job instance per class name, creating it on first request through the class's
 * no-argument constructor and returning that same object on every later request for the class.
 */
package com.galmerio.netadmin.framework.scheduler;

import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedulerInstancePool {

	private static final Log LOG = LogFactory.getLog(SchedulerInstancePool.class);

	private Hashtable instanceTable = new Hashtable();
	private ReferenceQueue refQ = new ReferenceQueue();

	/**
	 * Returns null after logging when construction fails, for example when the class has no
	 * no-argument constructor; the table stores the instance itself, read back out of the
	 * ObjectRef.
	 */
	public KMJob getInstance(Class jobClass) {
		Object instance = instanceTable.get(jobClass.getName());
		if (instance == null) {
			try {
				Constructor constructor = jobClass.getDeclaredConstructor();
				instance = constructor.newInstance();
				ObjectRef oref = new ObjectRef(instance);
				instanceTable.put(jobClass.getName(), oref.get());
			} catch (Exception ex) {
				LOG.error("SchedulerInstancePool failed to create instance for class " 
						+ jobClass.getName() + ".", ex);
			}
		} 
		return (KMJob)instance;
	}

	class ObjectRef extends SoftReference {
		private ObjectRef(Object object) {
			super(object, refQ);
		}
	}
}
