/*
 * Runs periodic device polling on two pausable scheduled executors: tasks whose polling ID equals
 * PID_NPDMSTATUS (ignoring case) go to the Status pool, all others to the Common pool.
 * schedulePollingTask converts a cycle to seconds, replaces any task with the same key and
 * schedules a PollingTask with fixed delay. Each pool keeps two maps under the key moId + '_' +
 * pollingId, one holding the future used for cancelling and one holding the PollingTask used for
 * pause and resume. Each run either calls PollingManager or, for devices marked disconnected,
 * hands the task to NotConnectedQueue. destroy nulls the executors and the queue, so no other
 * method may be called after it.
 */
package com.galmerio.netadmin.device.polling;

import com.galmerio.netadmin.framework.core.PollingActivityLog;

import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScheduledPollingPool {
    
    private final static Log LOG = LogFactory.getLog(ScheduledPollingPool.class);
    private final static PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
    
    private final static String POLLING_TASK = "PollingTask";
    private final static String POLLING_POOL = "ScheduledPollingPool";
    
    /**
     * Only this ID is routed to the Status pool, compared case-insensitively everywhere in this
     * class.
     */
    public final static String PID_NPDMSTATUS = "PID_NPDMSTATUS";    
    public final static String PID_NPDMCOUNTER = "PID_NPDMCOUNTER";
    public final static String PID_NPDMTONER = "PID_NPDMTONER";            
    
    // Pool for common polling tasks.
    private PausableScheduledThreadPoolExecutor poolExecutorCommon;
    /**
     * Futures by task key, used to cancel a scheduled task and remove it from its executor.
     */
    private ConcurrentNavigableMap<String, RunnableScheduledFuture<?>> mapTasksCommon;
    /**
     * The same tasks by the same key, used to set their pause flag without touching the executor.
     */
    private ConcurrentNavigableMap<String, PollingTask> mapPollingTasksCommon;
    
    // Pool for NPDM-Status polling task
    private PausableScheduledThreadPoolExecutor poolExecutorStatus; // NPDMSTATUS
    private ConcurrentNavigableMap<String, RunnableScheduledFuture<?>> mapTasksStatus;
    private ConcurrentNavigableMap<String, PollingTask> mapPollingTasksStatus;
    
    // Queue for not-connected devices.
    private NotConnectedQueue notConnectedQueue;
    
    /**
     * Both pools and both sizes are also passed to NotConnectedQueue, so it is sized alongside
     * them.
     */
    public ScheduledPollingPool(int corePoolSizeCommon, int corePoolSizeStatus) {
        
        // Create pool for common scheduled task(s).
        poolExecutorCommon = new PausableScheduledThreadPoolExecutor(corePoolSizeCommon);
        mapTasksCommon = new ConcurrentSkipListMap<String, RunnableScheduledFuture<?>>();
        mapPollingTasksCommon = new ConcurrentSkipListMap<String, PollingTask>();
        LOG_POLLING.info(POLLING_POOL, "Created Common pool. Core pool size is " + poolExecutorCommon.getCorePoolSize());
        
        // Create pool for Status scheduled task(s)
        poolExecutorStatus = new PausableScheduledThreadPoolExecutor(corePoolSizeStatus);
        mapTasksStatus = new ConcurrentSkipListMap<String, RunnableScheduledFuture<?>>();
        mapPollingTasksStatus = new ConcurrentSkipListMap<String, PollingTask>();
        LOG_POLLING.info(POLLING_POOL, "Created Status pool. Core pool size is " + poolExecutorStatus.getCorePoolSize());
        
        // Create queue.
        notConnectedQueue = new NotConnectedQueue(corePoolSizeCommon, corePoolSizeStatus);
        
    }
    
    /**
     * Converts the cycle to seconds, e.g. 2 and "HOUR" give 2 * 60 * 60 = 7200. Units are matched
     * ignoring case. Any other unit leaves delay at -1, and that value is passed on unchanged.
     */
    public void schedulePollingTask(String ipAddress,
                                    String modelName,
                                    String moId,
                                    String pollingId,
                                    int cycleDuration,
                                    String cycleUnit,
                                    boolean isDiscovery) {
        
        long delay = -1;
        if ("SECOND".equalsIgnoreCase(cycleUnit)) {
            delay = cycleDuration;
        }
        else if ("MINUTE".equalsIgnoreCase(cycleUnit)) {
            // The product is computed in int and widened to long only on assignment, so a cycle
            // whose seconds exceed Integer.MAX_VALUE wraps before reaching delay.
            delay = cycleDuration * 60;
        }
        else if ("HOUR".equalsIgnoreCase(cycleUnit)) {
            delay = cycleDuration * 60 * 60;
        }
        else if ("DAY".equalsIgnoreCase(cycleUnit)) {
            delay = cycleDuration * 60 * 60 * 24;
        }
        else if ("WEEK".equalsIgnoreCase(cycleUnit)) {
            delay = cycleDuration * 60 * 60 * 24 * 7;
        }
        this.schedulePollingTask(ipAddress, modelName, moId, pollingId, delay, isDiscovery);
        
    }
    
    /**
     * The delay is in seconds. Scheduling with the same moId and pollingId replaces the existing
     * task rather than adding a second one.
     */
    public void schedulePollingTask(String ipAddress,
                                    String modelName,
                                    String moId,
                                    String pollingId,
                                    long delay,
                                    boolean isDiscovery) {
        
        // Removing first keeps one future per key. Without it, put would overwrite the map entry
        // and leave the old task still running, unreachable for cancel or pause.
        deletePollingTask(moId, pollingId);
        
        PollingTask pollingTask = new PollingTask(ipAddress,
                                                  modelName,
                                                  moId,
                                                  pollingId,
                                                  delay,
                                                  isDiscovery);
        // This key must match the one built in deletePollingTask, pausePollingTask and
        // resumePollingTask.
        String taskKey = moId + '_' + pollingId;
        String uid = '[' + ipAddress + '|' + modelName + '|' + moId + ']';
        int queueSize = 0;
        int activeCount = 0;
        if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
            RunnableScheduledFuture<?> task =  
                (RunnableScheduledFuture<?>) poolExecutorStatus.scheduleWithFixedDelay(pollingTask, 0, delay, TimeUnit.SECONDS);
            mapTasksStatus.put(taskKey, task);
            mapPollingTasksStatus.put(taskKey, pollingTask);
            // The logged pair is active threads over the executor's current thread count.
            queueSize = poolExecutorStatus.getPoolSize();
            activeCount = poolExecutorStatus.getActiveCount();
        }
        else {
            RunnableScheduledFuture<?> task =  
                (RunnableScheduledFuture<?>) poolExecutorCommon.scheduleWithFixedDelay(pollingTask, 0, delay, TimeUnit.SECONDS);
            mapTasksCommon.put(taskKey, task);
            mapPollingTasksCommon.put(taskKey, pollingTask);
            queueSize = poolExecutorCommon.getPoolSize();
            activeCount = poolExecutorCommon.getActiveCount();
        }
        LOG_POLLING.info(POLLING_TASK, pollingId, "SCHEDULED", uid, delay + "s " + activeCount + "/" + queueSize);

    }
    
    /**
     * Does nothing if no future is stored under the key. Both maps are cleared before cancelling,
     * so later pause or resume calls for this key only log "not found".
     */
    public void deletePollingTask(String moId, String pollingId) {
    	
    	RunnableScheduledFuture<?> task = null;
    	PollingTask taskThread = null;
    	if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
    		task = mapTasksStatus.remove(moId + '_' + pollingId);
            taskThread = mapPollingTasksStatus.remove(moId + '_' + pollingId); 
    	}
    	else {
    		task = mapTasksCommon.remove(moId + '_' + pollingId);
            taskThread = mapPollingTasksCommon.remove(moId + '_' + pollingId);
    	}
 
        if (task != null) {
        	if (taskThread != null) {
        		// Setting the pause flag first makes a run that starts before the cancel takes
        		// effect skip its polling.
        		taskThread.pauseTask();
        	}
        	
        	deletePollingTaskFromPool(moId, pollingId, task);
        }
                    
    }
    
    /**
     * The returned value reflects only the removal from the executor, because it overwrites the
     * cancel result.
     */
    private boolean deletePollingTaskFromPool(String moId, String pollingId, RunnableScheduledFuture<?> task) {
        
    	boolean result = false;
    	String additionalInfo = moId + '_' + pollingId;
    	
        // cancel(true) interrupts the polling thread if the task is running now, so a poll in
        // progress may be cut off.
        if (!task.isDone() && !task.isCancelled()) {
        	result = task.cancel(true);    
        	if (result) {
        		LOG_POLLING.warn(POLLING_TASK, "deletePollingTaskFromPool(): Canseled task: " + additionalInfo);
        	}
        	else {
        		LOG_POLLING.warn(POLLING_TASK, "deletePollingTaskFromPool(): The task was not canceled: " + additionalInfo);
        	}
        }
        if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
        	// Removing from the executor drops the cancelled future from its work queue, where a
        	// cancelled periodic task could otherwise stay until its scheduled time.
        	result = poolExecutorStatus.remove(task);
        }
        else {
        	result = poolExecutorCommon.remove(task);
        }
        if (result) {
        	LOG_POLLING.warn(POLLING_TASK, "deletePollingTaskFromPool(): Deleted task: " + additionalInfo);
        }
        else {
        	LOG_POLLING.warn(POLLING_TASK, "deletePollingTaskFromPool(): The task was not deleted: " + additionalInfo);
        }
        
        LOG_POLLING.info(POLLING_TASK, "TASK_DELETE", "FINISHED", additionalInfo, "");
        
        return result;
        
    }
    
    /**
     * Only sets the task's flag. The executor keeps firing it, and each run logs and returns at
     * once until resumed.
     */
    public void pausePollingTask(String moId, String pollingId) {
        
        String taskKey = moId + '_' + pollingId;
        PollingTask task = null;
        if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
        	task = mapPollingTasksStatus.get(taskKey);
        }
        else {
        	task = mapPollingTasksCommon.get(taskKey);
        }
        
        if (task == null) {
            LOG_POLLING.warn(POLLING_TASK, "pausePollingTask(): The task was not found: " + taskKey);
        	return;
        }
        task.pauseTask();
        
    }
    
    public void resumePollingTask(String moId, String pollingId) {

        String taskKey = moId + '_' + pollingId;
        PollingTask task = null;
        if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
        	task = mapPollingTasksStatus.get(taskKey);
        }
        else {
        	task = mapPollingTasksCommon.get(taskKey);
        }
        
        if (task == null) {
            LOG_POLLING.warn(POLLING_TASK, "resumePollingTask(): The task was not found: " + taskKey);
        	return;
        }
        task.resumeTask();
        
    }
    
    /**
     * Extends Thread but is submitted to the executors as a Runnable, so run executes on pool
     * threads and the Thread name serves only as a label. It is an inner class because run reads
     * the enclosing pools and queue.
     */
    public class PollingTask extends Thread {
        
        private String ipAddress;
        private String modelName;
        private String moId;
        private String pollingId;
        private long delay;
        private boolean isDiscovery;
        public String getIpAddress() {
			return ipAddress;
		}

		public String getModelName() {
			return modelName;
		}

		public boolean isPause() {
			return pause;
		}

		/**
		 * Volatile because pause and resume are called from other threads than the pool thread
		 * running run.
		 */
		private volatile boolean pause;
        /**
         * Only run changes counter and previousFinishedTime. Fixed-delay runs of one task never
         * overlap, so one thread at a time touches them.
         */
        private long counter = 0;
        private long previousFinishedTime;
        private boolean isConnected = true;

        public PollingTask(String ipAddress,
                            String modelName,
                            String moId, 
                            String pollingId,
                            long delay,
                            boolean isDiscovery) {
        	
            super(POLLING_TASK + '-' + moId + '_' + pollingId);
            this.ipAddress = ipAddress;
            this.modelName = modelName;
            this.moId = moId;
            this.pollingId = pollingId;
            this.delay = delay;
            this.isDiscovery = isDiscovery;
            
        }
        
        @Override
        public void run() {

        	// Do not execute discovery Polling for first time
            if ((counter == 0) && (isDiscovery)) {
                counter++;
                return;
            }

            // Increment counter of Polling number
            if (counter == Long.MAX_VALUE) {
                counter = 0;
            }
            counter++;
            
            // Information data block for polling log messages: "[IP|ModelName|MOID]".
        	String uid = '[' + ipAddress + '|' + modelName + '|' + moId + ']';
        	try {
                int poolQueueSize = 0;
                int poolActiveCount = 0;
            	if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
            		poolQueueSize = poolExecutorStatus.getQueue().size();
            		poolActiveCount = poolExecutorStatus.getActiveCount();
            	}
            	else {
                	poolQueueSize = poolExecutorCommon.getQueue().size();
                	poolActiveCount = poolExecutorCommon.getActiveCount();
            	}
                // Whole seconds since the previous run ended, e.g. a gap of 90500 ms gives 90. It
                // is 0 before any run has finished.
                long interval = previousFinishedTime != 0 ? (System.currentTimeMillis() - previousFinishedTime) / 1000 : 0;

                String statistic = poolActiveCount + "/" + poolQueueSize + " " + interval + "ms " + counter;
                
                // Check suspended state of task.
                if (pause) {
                    // Returning here still runs the finally block, so the interval keeps being
                    // measured while paused.
                    LOG_POLLING.warn(POLLING_TASK, pollingId, "STARTED-FINISHED", uid,
                                                                      statistic + " Skip action. Suspended task.");
                	return;
                }
                
                // Disconnected devices are handed over to the not-connected queue.
                if (isConnected) {
                    LOG_POLLING.info(POLLING_TASK, pollingId, "STARTED", uid, statistic);
                	long startTime = System.currentTimeMillis();
                    
	                //Execute Polling
                    String result = PollingManager.getInstance().executePolling(this, moId, pollingId); 
                                
                	long resultTime = System.currentTimeMillis() - startTime;
                    LOG_POLLING.info(POLLING_TASK, pollingId, "FINISHED", uid, resultTime + "ms " + poolActiveCount + "/" + poolQueueSize + ' ' + result);
                }
                else {
                	notConnectedQueue.executePolling(this, moId, pollingId);
                }

            }
            catch(Exception ex) {
                // Catching here keeps the periodic schedule alive, since an exception escaping run
                // would stop every later execution of the task. Errors are not caught.
                LOG_POLLING.error(POLLING_TASK, pollingId, "FINISHED", uid, "Error: " + ex.getMessage(), ex);
            }
        	finally {
                // The discovery skip returns before the try block, so that run does not set
                // previousFinishedTime.
                previousFinishedTime = System.currentTimeMillis();            		
        	}
            
        }
        
        public void pauseTask() {
        	
        	pause = true;
        	LOG_POLLING.info(POLLING_TASK, pollingId, "PAUSED", moId, "");
        	
        }

        public void resumeTask() {
        	
        	pause = false;
        	LOG_POLLING.info(POLLING_TASK, pollingId, "RESUMED", moId, "");
        	
        }
        
		public boolean isConnected() {
			return isConnected;
		}

		public void setConnected(boolean isConnected) {
			this.isConnected = isConnected;
		}
		
    }

    /**
     * Pauses the queue and both executors as a whole, separately from the per-task pause flags.
     * resume undoes the same three steps.
     */
    public void pause() {

    	notConnectedQueue.pause();
        poolExecutorCommon.pause();
        poolExecutorStatus.pause();
        LOG_POLLING.info(POLLING_POOL, "Pool was paused");
        
    }
    
    public void resume() {

    	notConnectedQueue.resume();
        poolExecutorCommon.resume();
        poolExecutorStatus.resume();
        LOG_POLLING.info(POLLING_POOL, "Pool was resumed");
        
    }
    
    /**
     * shutdownNow interrupts running polls and drops waiting ones. Because the executors and the
     * queue are then set to null, any later call to schedule, delete, pause, resume or destroy
     * would throw NullPointerException.
     */
    public void destroy() {
        
    	LOG_POLLING.info(POLLING_POOL, "DESTROY", "STARTED", "", "");

    	notConnectedQueue.destroy();
    	notConnectedQueue = null;    	

        mapTasksCommon.clear();
        mapPollingTasksCommon.clear();
        poolExecutorCommon.shutdownNow();
        poolExecutorCommon = null;
        
        mapTasksStatus.clear();
        mapPollingTasksStatus.clear();
        poolExecutorStatus.shutdownNow();
        poolExecutorStatus = null;
        
    	LOG_POLLING.info(POLLING_POOL, "DESTROY", "FINISHED", "", "");
        
    }
    
}
