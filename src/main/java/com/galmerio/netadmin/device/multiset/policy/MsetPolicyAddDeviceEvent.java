/*
 * Reacts to "Multi-Set Policy Add Device" events by running multi-set policies for the device
 * named in the event. update runs on the caller's thread: it either pauses or resumes the worker
 * pool, or queues one worker per device event. Each worker looks the device up in the
 * managed-object cache and checks that it qualifies. It then finds every device group containing
 * the device and, for each policy of those groups whose trigger is ADDING, calls
 * MsetPolicyManager.executeMultiSet synchronously. The pool is shared by all events, so a long
 * multi-set run ties up one pool thread until it finishes.
 */
package com.galmerio.netadmin.device.multiset.policy;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegateException;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.device.polling.PausableThreadPoolExecutor;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MsetPolicyAddDeviceEvent implements GEventObserver {

	private static final Log LOG = LogFactory.getLog(MsetPolicyAddDeviceEvent.class.getSimpleName());
	
	/**
	 * Time unit for the 10-unit idle keep-alive passed to the pool below.
	 */
	private TimeUnit timeUnit = TimeUnit.SECONDS;
	
	/**
	 * Created once in the constructor and shared by every event. Pause and resume events act on it
	 * directly.
	 */
	private PausableThreadPoolExecutor poolExecutor;
	
	public MsetPolicyAddDeviceEvent() {
	    
		int availableProcessorsNumber = Runtime.getRuntime().availableProcessors();
		// Per-core default, used when the property is blank, missing or unparsable.
		int corePoolSize = 4;
		
		String msetpolicy_poolsize_per_core = NetAdmin.getString("msetpolicy_poolsize_per_core");
		if (msetpolicy_poolsize_per_core != null && msetpolicy_poolsize_per_core.trim().length() > 0) {
			try {
				// Parses the untrimmed property text. If parsing fails, the catch keeps the
				// default of 4.
				corePoolSize = Integer.parseInt(msetpolicy_poolsize_per_core);
			}catch (Exception ex) {
				LOG.error("Pool Size parsing error " + ex.getMessage());
			}
		}else {
			// Also reached when the property is simply absent (null), not only when it is blank.
			LOG.error("Pool Size is not valid: " + msetpolicy_poolsize_per_core);
		}
		
		//Calculate Core Pool Size based on number of CPU core
		corePoolSize = corePoolSize * availableProcessorsNumber;
		
		// Sizing example: property "2" on 8 processors gives a core size of 16 and a maximum of
		// 19. With no property on 8 processors it is 32 and 35.
		BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable> ();
		
		poolExecutor = new PausableThreadPoolExecutor(corePoolSize, (corePoolSize + 3), 10l, timeUnit, blockingQueue);
		// Lets even core threads end after 10 idle seconds, so an idle observer holds no threads.
		poolExecutor.allowCoreThreadTimeOut(true);
		
		LOG.info("Created. CorePoolSize: " + corePoolSize + " CPU: " + availableProcessorsNumber);

	}

	/* (non-Javadoc)
	 * @see com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver#update(com.galmerio.netadmin.framework.messaging.interfaces.GEvent)
	 */
	@Override
	public void update(GEvent event) {
		
		// A null event is logged and dropped without touching the pool.
		if(event == null) {
			LOG.error("Event is NULL");
			return;
		}
		
		// Only this exact type string is handled. Any other type is logged as an error.
		if("Multi-Set Policy Add Device".equals(event.getType())) {
			
			// The event ID does double duty: these two values are control commands, and any other
			// value is taken as a device moId.
			if ("POLLING_PAUSE".equals(event.getId())) {
				poolExecutor.pause();
			}else if ("POLLING_RESUME".equals(event.getId())) {
				poolExecutor.resume();
			}else {
				// Each device event becomes one queued task. While paused, new tasks are still
				// accepted.
				poolExecutor.execute(new MsetPolicyAddDeviceEventProcess(event));
			}
		}else {
			LOG.error("Not valid event type: " + event.getType());
		}
	}
	
	/**
	 * Worker for one device event. It is handed to the pool as a Runnable, so the pool's own
	 * thread runs it.
	 */
	class MsetPolicyAddDeviceEventProcess extends Thread {
		
		private GEvent event = null;
		
		public MsetPolicyAddDeviceEventProcess ( GEvent event) {
			// Dereferences the event, which update has already checked for null.
			super("MsetPolicyAddDeviceEventProcess-" + event.getId());
			this.event = event;
		}
		
		@Override
		public void run() {
			long startTime = System.currentTimeMillis();
			
			try {
				
				// Cache key is the device moId followed by ".P".
				Printer printer = (Printer) ManagedObjectCache.getInstance().getObject(event.getId() + ".P");
				
				// Only managed, network-connected GALMERIO devices are processed.
				if(! ("true".equalsIgnoreCase(printer.getManaged()) && printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name()) && FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(printer)))) {
					// Returning here skips the completion log at the end of run.
					LOG.error("Multi-Set Not Supported: " + event.getId());
					return;
				}
				
				List<String> moGroupIds = getMoGroupIds(event.getId());

				for (String moGroupId : moGroupIds) {
					
					// All policies of each matching group are read, but only ADDING policies act
					// on the new device.
					List<DeviceGroupPolicy> policies = MultisetManager.getDeviceGroupPolicyDelegate().get(moGroupId);
					
					for (DeviceGroupPolicy delegate : policies) {
						
						// The stored trigger type is an ordinal: 0 means ADDING, 1 means ONETIME
						// and 2 means RECURRING.
						MsetPolicyManager.TRIGGER trigger = MsetPolicyManager.TRIGGER.values()[delegate.getTriggerType()];
						
						if(MsetPolicyManager.TRIGGER.ADDING.equals(trigger)) {
							
							List<String> moIds = new ArrayList<String>();
							moIds.add(event.getId());
							
							List<String> serials = new ArrayList<String>();
							// The serial comes from the event's "serial" property, not from the
							// cached printer.
							serials.add( (String) event.getProperty("serial"));
							
							boolean overwrite = delegate.getOverwrite();
							String userId = delegate.getUserId();
							String templateFileName = delegate.getTemplateFileName();
							
							LOG.info("Execute Multi-Set for " + event.getId());
							// Blocks until the multi-set session finishes. Matching policies
							// across all groups run one after another on this thread.
							MsetPolicyManager.executeMultiSet(moIds, serials, overwrite, userId, templateFileName);
						}
					}
				}
				
			} catch (Exception ex) {
				// Catching everything keeps the pool thread alive and lets the statistics below
				// still be logged.
				LOG.error("run: " + ex.getMessage(), ex);
			}
			
			// Snapshot of pool load after this task: active threads over queued tasks.
			int queueSize = poolExecutor.getQueue().size();
			int activeCount = poolExecutor.getActiveCount();
			
			// Integer division by 1024*1024 gives whole MiB, truncated. For example, 1,610,612,736
			// bytes gives 1536.
			long memoryMax = Runtime.getRuntime().maxMemory() / (1024 * 1024);
			long memoryTotal = Runtime.getRuntime().totalMemory() / (1024 * 1024);
			long memoryFree = Runtime.getRuntime().freeMemory() / (1024 * 1024);
		    
		    LOG.info("completed for " + event.getId() + " " + (System.currentTimeMillis() - startTime) + "ms " + activeCount + "/" + queueSize + " " + memoryFree + "/" + memoryTotal + "/" + memoryMax);
		}
		
		/**
		 * Collects the ids of all device groups containing the given device.
		 */
		private List<String> getMoGroupIds(String sourceMoId) throws Exception{
			
			// Checks every known device group in turn, with one criteria lookup per group, so cost
			// grows with the number of groups.
			List<String> moGroupIds = new ArrayList<String>();
			
			Collection groups = MultisetManager.getDeviceGroupDelegate().getObjects();
			Iterator it = groups.iterator();
			
			while( it.hasNext() ) {
				
				Object obj = it.next();
				DeviceGroup deviceGroup = (DeviceGroup) obj;

				if(isInGroup(sourceMoId, deviceGroup)) {
					moGroupIds.add(deviceGroup.getMoGroupId());
				}
			}
			
			return moGroupIds;
		}
		
		/**
		 * Membership is decided by the group's criteria entries, compared by their string form.
		 */
		private boolean isInGroup(String moId, DeviceGroup deviceGroup) throws DeviceGroupDelegateException {
			
			String attr = deviceGroup.getGroupUiAttrib();
			// Defaults to "d": a null attribute, or one without "type=m", is treated as a device
			// group.
			String groupType = "d";
			if (attr != null && attr.indexOf("type=m") >= 0) {
				groupType = "m";
			}
				
			// A null result means no members, so the method returns false.
			Collection objects = MultisetManager.getDeviceGroupCriteriaDelegate().getObjects(deviceGroup.getMoGroupId(), groupType);
			if (objects != null) {
				Iterator ite = objects.iterator();
				while (ite.hasNext()) {
					
					String id = ite.next().toString();

					// Only an entry equal to the moId counts as membership.
					if (id.equals(moId)) {
						return true;
					}
				}
			}

			// Reached when no entry matches or the group has no criteria.
			return false;
		}
	}
}
