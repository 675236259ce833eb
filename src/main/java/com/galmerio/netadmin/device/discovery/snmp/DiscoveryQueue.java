/*
 * Runs SNMP device discovery submissions on a shared thread pool and pauses regular polling while
 * discovery is in progress. initPool must be called before processDevice can queue anything.
 * processDevice wraps each SNMPDiscoveryData in a task that passes it to the polling manager's
 * submitDevice and logs timing, pool load and heap use. suspendPollingOnDiscoveryStarted starts a
 * background thread that switches the polling manager into discovery state. That thread checks
 * every few seconds whether any network handles are still registered and whether the pool is idle,
 * and switches polling back when both are clear or its time runs out. destroy stops that thread
 * and the pool, and a later initPool builds a fresh pool.
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryData;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.framework.core.PollingActivityLog;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryQueue {

	private static final Log LOG = LogFactory.getLog(
			DiscoveryQueue.class.getSimpleName());
	
    private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();    

    private static final String DISCOVERY_QUEUE = "DiscoveryQueue";
    private static final String DISCOVERY_TASK = "DiscoveryTask";
        
    private static final String SUBMIT_DEVICE = "SUBMIT";
    
    /**
     * Set by destroy and cleared by initPool; while true, processDevice drops new data and tasks
     * already queued return without submitting.
     */
    private volatile boolean destroy = false;

    private TimeUnit timeUnit = TimeUnit.SECONDS;

    /**
     * Volatile and copied into a local before each use, because destroy sets it to null while
     * other threads may still be submitting or running tasks.
     */
    private volatile ThreadPoolExecutor poolExecutor;

    /**
     * One wrapper serves the singleton, so one suspend thread at a time is tracked across all
     * network handles.
     */
    private PollingStateWrapper pollingStateWrapper = new PollingStateWrapper();
    
	/**
	 * Holder idiom: the instance is created on the first getInstance call, and JVM class
	 * initialisation makes that creation thread-safe.
	 */
	private static class SingletonHolder {
		static DiscoveryQueue instance = new DiscoveryQueue();
	}

	public static DiscoveryQueue getInstance() {
		return SingletonHolder.instance;
	}
	
	private DiscoveryQueue() {
		
	}

    public void initPool() {

        LOG.info("initPool ...");
		
		destroy = false;
		
		// A pool left from an earlier initPool is kept; in that case only the destroy flag is
		// reset.
		if (poolExecutor == null) {

	        int availableProcessorsNumber = Runtime.getRuntime().availableProcessors();
	        int corePoolSizeStatus = PollingManager.getInstance().getCorePoolSizeStatus();

	        // Integer division rounds the polling core size down to a multiple of the CPU count,
	        // then three threads per CPU are added; e.g. a status of 10 on 4 CPUs gives (2 + 3) *
	        // 4 = 20 core threads and a maximum of 23.
	        int corePoolSize = (corePoolSizeStatus / availableProcessorsNumber + 3) * availableProcessorsNumber;
	        BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();

	        // ThreadPoolExecutor adds threads beyond the core size only when its queue is full,
	        // and this queue is unbounded; idle threads are kept for 10 seconds.
	        poolExecutor = new ThreadPoolExecutor(corePoolSize, corePoolSize + 3, 10, timeUnit, blockingQueue);

	        // Core threads also exit after 10 idle seconds, so an idle pool holds no threads.
	        poolExecutor.allowCoreThreadTimeOut(true);

	        LOG_POLLING.info(DISCOVERY_QUEUE, "CorePoolSize: " + corePoolSize + " CPU: " + availableProcessorsNumber);
	        LOG.info("initPool: CorePoolSize: " + corePoolSize + " CPU: " + availableProcessorsNumber);
		}
    }

    public void processDevice(SNMPDiscoveryData discoveryData) {
        
		if (discoveryData == null) {
			LOG_POLLING.error(DISCOVERY_QUEUE, "processDevice(): SNMPDiscoveryData is NULL.", null);
			return;
		}
		
		if (destroy) {
			LOG_POLLING.info(DISCOVERY_QUEUE, "DESTROY", "STARTED", "", "processDevice()...");
			return;
		}

		// The local copy makes the null check and the execute call see the same executor even if
		// destroy runs in between.
		ThreadPoolExecutor executor = poolExecutor;
		if (executor == null) {
			LOG.warn("processDevice(): ThreadPoolExecutor is NULL.");
			return;
		}
		
		try {
			// execute throws RejectedExecutionException once the executor has been shut down, for
			// instance by a destroy that ran after the checks above; the data is then dropped.
			executor.execute(new DiscoveryTask(discoveryData));
		} catch (RejectedExecutionException e) {
			LOG.warn("processDevice(): ThreadPoolExecutor is shut down.");
			return;
		}
		
        // Logged as active/queued right after the task was handed over.
        int queueSize = executor.getQueue().size();
        int activeCount = executor.getActiveCount();

        LOG_POLLING.info(DISCOVERY_QUEUE, "TASK", "ADDED", "[" + discoveryData.getTargetInfo().get("address") + '|' + discoveryData.getMOName() + '|' + discoveryData.getMOID() + ']',  
        		activeCount + "/" + queueSize);
        
    }
    
    public void destroy() {

        LOG_POLLING.info(DISCOVERY_QUEUE, "DESTROY", "STARTED", "", "");
        
        destroy = true;
        
		if (pollingStateWrapper != null) {
			pollingStateWrapper.terminate();
		}
        
        poolExecutor.shutdownNow();
        poolExecutor = null;
        
        LOG_POLLING.info(DISCOVERY_QUEUE, "DESTROY", "FINISHED", "", "");
        
    }

	/**
	 * Each task submits one device; it is passed to the pool as a Runnable, so its run method
	 * executes on a pool worker thread.
	 */
	class DiscoveryTask extends Thread {

		private SNMPDiscoveryData discoveryData = null;

		public DiscoveryTask(SNMPDiscoveryData discoveryData) {
			super(DISCOVERY_TASK + '-' + discoveryData.getMOID());
			this.discoveryData = discoveryData;
		}

        public void run() {
			
			// Tasks still queued when destroy was called return here without contacting the
			// device.
			if (destroy) return;
			
			ThreadPoolExecutor executor = poolExecutor;
			if (executor == null) {
				LOG.warn("processDevice(): DiscoveryTask is NULL.");
				return;
			}
			
            String uid = "[" + discoveryData.getTargetInfo().get("address") + '|' + discoveryData.getMOName() + '|' + discoveryData.getMOID() + ']';
            
	        try {
	            long startTime = System.currentTimeMillis();
		        
				// Exceptions from submitDevice are logged by type below and not rethrown, so one
				// failing device does not end the worker.
				SNMPDiscovery.getInstance().getPollingManager().submitDevice(discoveryData);
				
	            long resultTime = System.currentTimeMillis() - startTime;

				int queueSize = executor.getQueue().size();
				int activeCount = executor.getActiveCount();

	            // Heap figures in MiB (1048576 = 1024 * 1024 bytes), logged as free/total/max.
	            long memoryMax = Runtime.getRuntime().maxMemory() / 1048576;
	            long memoryTotal = Runtime.getRuntime().totalMemory() / 1048576;
	            long memoryFree = Runtime.getRuntime().freeMemory() / 1048576;
	            
	            LOG_POLLING.info(DISCOVERY_TASK, SUBMIT_DEVICE, "completed", uid, 
	            		resultTime + "ms " + activeCount + '/' + queueSize + ' ' + memoryFree + '/' + memoryTotal + '/' + memoryMax);
	            LOG.info("SUBMITED " + uid + ' ' + resultTime + "ms " + 
	            		activeCount + '/' + queueSize + ' ' + memoryFree + '/' + memoryTotal + '/' + memoryMax);
	            
	        } catch (ConnectException ce) {
	            LOG_POLLING.error(DISCOVERY_TASK, SUBMIT_DEVICE, "ConnectException", uid, "", null);
	        } catch (UnknownHostException e) {
	            LOG_POLLING.error(DISCOVERY_TASK, SUBMIT_DEVICE, "UnknownHostException", uid, "", null);
	        } catch(Exception e) {
	            LOG_POLLING.error(DISCOVERY_TASK, SUBMIT_DEVICE, "Exception", uid, "" + e.getMessage(), e);
	        }
	    }
    }
	
    /**
     * Holds the handles with discovery in progress and the current suspend thread; cycles and
     * millis are shared with that thread, which reads them on every pass and may overwrite them.
     */
    class PollingStateWrapper {

        /**
         * Hashtable synchronises each call, so removeNetHandleKey works without the wrapper lock;
         * the map acts as a set, so registering a handle twice leaves one entry.
         */
        private Map<String, String> mapNetHandle = new Hashtable<String, String>();

        private int cycles = 240;
        private long millis = 5*1000;
        
        private PollingSuspendThread suspendThread = null;
        
        public PollingStateWrapper() { };

        class PollingSuspendThread extends Thread {

            /**
             * Volatile so a terminate from another thread is seen between sleeps; a terminated
             * thread skips the resume in finally and leaves the discovery state to the thread that
             * replaced it.
             */
            private volatile boolean doTerminate = false;
            private String netHandle = null;

            private final static String THREAD = "PollingSuspendThread";
            
            public PollingSuspendThread(String netHandle) {
                super(THREAD  + '-' + netHandle);

                this.netHandle = netHandle;
            }

            public void run() {

				try {

					// cycles*millis is computed as a long; 240 cycles of 5000 ms is logged as 20
					// minutes.
					LOG_POLLING.info(THREAD, "[" + netHandle + "] Suspend polling for " + cycles*millis/60000 + " minutes...");
					LOG.info("Suspend polling for " + cycles*millis/60000 + " minutes: " + netHandle);
					
	                SNMPDiscovery.getInstance().getPollingManager().setDiscoveryState(true);
					
					int i = 0;
					while (i < cycles) {

						// Checked before and after each sleep, so terminate takes effect within
						// one sleep period.
						if (doTerminate) return;
						
						i++;

						// An interrupt only cuts the current sleep short; the loop carries on.
						try { Thread.sleep(millis); } catch (InterruptedException e) { };

						if (doTerminate) return;
						
						ThreadPoolExecutor executor = poolExecutor;
						// A destroyed pool ends the suspension; finally then resumes polling
						// unless terminate was also called.
						if (executor == null) return;
						int queueSize = executor.getQueue().size();
						int activeCount = executor.getActiveCount();
						
						// The suspension ends early once every registered handle has been removed
						// and the pool has no running or queued task.
						if (mapNetHandle.isEmpty() && activeCount < 1 && queueSize < 1) {
							if (doTerminate) return;
							LOG_POLLING.info(THREAD, "[" + netHandle + "] Discovery queue is empty.");
							return;
						}
						
						// On the last pass, more than 100 queued tasks extend the suspension: the
						// counter restarts with 60 cycles of 5000 ms, i.e. 5 more minutes, and
						// this repeats while the backlog stays above 100.
						if (i == cycles) {

							if (queueSize > 100) {

								long memoryMax = Runtime.getRuntime().maxMemory() / 1048576;
								long memoryTotal = Runtime.getRuntime().totalMemory() / 1048576;
								long memoryFree = Runtime.getRuntime().freeMemory() / 1048576;

								i = 0;

								cycles = 60;
								millis = 5000;
								
								LOG_POLLING.info(THREAD, "Prolongation: Suspend polling for " + cycles*millis/60000 + "min " + activeCount + '/' + queueSize + ' ' + memoryFree + '/' + memoryTotal + '/' + memoryMax);
                                LOG.info("Prolongation: Suspend polling for " + cycles*millis/60000 + "min " + activeCount + '/' + queueSize + ' ' + memoryFree + '/' + memoryTotal + '/' + memoryMax);
								
							}
						}
					}

					LOG_POLLING.info(THREAD, "[" + netHandle + "] Suspend polling loop is finished.");
					
				} catch(Exception e) {

					LOG_POLLING.error(THREAD, e.getMessage(), e);
					
				} finally {
				
					// Polling resumes after a normal end, an early end or an exception, but not
					// after terminate.
					if (!doTerminate) {

						LOG_POLLING.info(THREAD, "[" + netHandle + "] Resume polling...");
						
						LOG.info("Resume polling: " + netHandle);
						
						SNMPDiscovery.getInstance().getPollingManager().setDiscoveryState(false);

					}

					if (doTerminate) {
						LOG_POLLING.info(THREAD, "[" + netHandle + "] Terminated.");
					}

				}
            }

            public void terminate() {

                doTerminate = true;

            }
        }

        /**
         * Synchronized so concurrent starts cannot both create threads; each call registers the
         * handle, overwrites the shared timing and replaces any running suspend thread, whose
         * replacement sets the discovery state again.
         */
        public synchronized void execute(String netHandle, int cycles, long millis) {

            mapNetHandle.put(netHandle, netHandle);

            this.cycles = cycles;
            this.millis = millis;

            if (suspendThread != null) {
            	
                LOG_POLLING.info("PollingStateWrapper", "[" + netHandle + "] Terminate the previous thread...");
                
				suspendThread.terminate();
				suspendThread = null;
				
			}

            suspendThread = new PollingSuspendThread(netHandle);
            suspendThread.start();
        }

        /**
         * Removing the last handle lets the suspend thread stop at its next check, once the pool
         * is also idle.
         */
        public void removeNetHandleKey(String netHandle) {
        	
            mapNetHandle.remove(netHandle);
            
        }

        /**
         * Stops the current thread without resuming polling; the handle map is left unchanged.
         */
        public void terminate() {

            if (suspendThread != null) {
            	suspendThread.terminate();
            }

        }
		
    } // END: class PollingStateWrapper

	public void suspendPollingOnDiscoveryStarted(String netHandle) {

        // 240 passes of 5000 ms give 20 minutes.
        int cycles = 60 * 20 / 5; // 20 minutes
        long millis = 1000 * 5;
        
		pollingStateWrapper.execute(netHandle, cycles, millis);
		
	}

	public void resumePollingAfterDiscoveryFinished(String netHandle) {
		
		pollingStateWrapper.removeNetHandleKey(netHandle);
		
		ThreadPoolExecutor executor = poolExecutor;
		if (executor == null) {
			LOG.warn("resumePollingAfterDiscoveryFinished(): ThreadPoolExecutor is NULL.");
			return;
		}
        int queueSize = executor.getQueue().size();
        int activeCount = executor.getActiveCount();
		
		// The logged size counts queued plus running tasks.
		LOG_POLLING.info(DISCOVERY_QUEUE, "[" + netHandle + "] Finished discovery. Discovery Queue size: " + (queueSize+activeCount));
		LOG.info("Finished discovery: " + netHandle);
		
	}

} // END: class DiscoveryQueue
