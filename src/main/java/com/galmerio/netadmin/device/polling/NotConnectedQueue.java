/*
 * Runs polling tasks for devices that are not connected on two separate thread pools, so that
 * status polls never wait behind other polls. A status poll is one whose polling ID equals
 * PID_NPDMSTATUS, ignoring case. executePolling wraps the task in a NotConnectedTask, records it
 * in that pool's skip-list map under the key moId_pollingId and submits it. The map entry blocks a
 * second submission of the same key until run ends and removes it. Each run passes the actual poll
 * to PollingManager and logs start, finish, duration and pool statistics.
 */
package com.galmerio.netadmin.device.polling;

import com.galmerio.netadmin.framework.core.PollingActivityLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * NotConnectedQueue
 */
public class NotConnectedQueue {

    private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
    private static final String NOT_CONNECTED_QUEUE = "NotConnectedQueue";
    private static final String NOT_CONNECTED_TASK = "NotConnectedTask";

    /**
     * Compared with equalsIgnoreCase, so "pid_npdmstatus" also selects the status pool.
     */
    public static final String PID_NPDMSTATUS = "PID_NPDMSTATUS";

    /**
     * Queue common tasks
     */
    private PausableThreadPoolExecutor poolExecutorCommon;
    /**
     * A key is present here while its task is queued or running in the common pool; it is removed
     * in the finally block of NotConnectedTask.run.
     */
    private ConcurrentSkipListMap<String, NotConnectedTask> mapPollingTasksCommon;

    /**
     * Queue status (online/offline) tasks
     */
    private PausableThreadPoolExecutor poolExecutorStatus;
    private ConcurrentSkipListMap<String, NotConnectedTask> mapPollingTasksStatus;

    /**
     * constructor 'NotConnectedQueue'
     *
     * @param corePoolSizeCommon
     * @param corePoolSizeStatus
     */
    public NotConnectedQueue(int corePoolSizeCommon, int corePoolSizeStatus) {

        BlockingQueue<Runnable> blockingQueueStatus = new LinkedBlockingQueue<Runnable>();
        // Pool with n core threads, at most n + 3 threads, a 15 s keep-alive and an unbounded
        // LinkedBlockingQueue. allowCoreThreadTimeOut lets even core threads exit after 15 s idle,
        // so an idle queue holds no threads.
        this.poolExecutorStatus = new PausableThreadPoolExecutor(
                corePoolSizeStatus,
                corePoolSizeStatus + 3, 15, TimeUnit.SECONDS,
                blockingQueueStatus);
        this.poolExecutorStatus.allowCoreThreadTimeOut(true);
        this.mapPollingTasksStatus = new ConcurrentSkipListMap<String, NotConnectedTask>();
        LOG_POLLING.info(NOT_CONNECTED_QUEUE, "Created Status Not Connected queue. Core pool size is " + corePoolSizeStatus);

        BlockingQueue<Runnable> blockingQueueCommon = new LinkedBlockingQueue<Runnable>();
        this.poolExecutorCommon = new PausableThreadPoolExecutor(
                corePoolSizeCommon,
                corePoolSizeCommon + 3, 15, TimeUnit.SECONDS,
                blockingQueueCommon);
        this.poolExecutorCommon.allowCoreThreadTimeOut(true);
        this.mapPollingTasksCommon = new ConcurrentSkipListMap<String, NotConnectedTask>();
        LOG_POLLING.info(NOT_CONNECTED_QUEUE, "Created Common Not Connected queue. Core pool size is " + corePoolSizeCommon);
    }

    /**
     * executePolling
     *
     * @param task
     * @param moId
     * @param pollingId
     */
    public String executePolling(ScheduledPollingPool.PollingTask task, String moId, String pollingId) {

        // Example: moId "42" and pollingId "P1" give the key "42_P1" in the common map. While that
        // key is present, a second call returns the "Exists" message and submits nothing.
        String taskKey = moId + '_' + pollingId;
        if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
            if (this.mapPollingTasksStatus.containsKey(taskKey)) {
                return "Exists in the Not Connected queue";
            }
            NotConnectedTask notConnectedTask = new NotConnectedTask(task, moId, pollingId);
            this.mapPollingTasksStatus.put(taskKey, notConnectedTask);
            this.poolExecutorStatus.execute(notConnectedTask);
        } else {
            if (this.mapPollingTasksCommon.containsKey(taskKey)) {
                return "Exists in the Not Connected queue";
            }
            NotConnectedTask notConnectedTask = new NotConnectedTask(task, moId, pollingId);
            this.mapPollingTasksCommon.put(taskKey, notConnectedTask);
            this.poolExecutorCommon.execute(notConnectedTask);
        }

        return "Added into the Not Connected queue";
    }

    /**
     * NotConnectedTask
     */
    class NotConnectedTask extends Thread {

        private ScheduledPollingPool.PollingTask task;
        private String moId;
        private String pollingId;

        /**
         * constructor 'NotConnectedTask'
         *
         * @param task
         * @param moId
         * @param pollingId
         */
        public NotConnectedTask(ScheduledPollingPool.PollingTask task, String moId, String pollingId) {

            super(NOT_CONNECTED_TASK + '-' + moId + '_' + pollingId);
            this.task = task;
            this.moId = moId;
            this.pollingId = pollingId;
        }

        @Override
        public void run() {

            String uid = '[' + task.getIpAddress() + '|' + task.getModelName() + '|' + moId + ']';
            try {
                // The queue size and active count are read once, when run starts, and the active
                // count includes this task itself.
                int poolQueueSize = 0;
                int poolActiveCount = 0;

                if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
                    poolQueueSize = poolExecutorStatus.getQueue().size();
                    poolActiveCount = poolExecutorStatus.getActiveCount();
                } else {
                    poolQueueSize = poolExecutorCommon.getQueue().size();
                    poolActiveCount = poolExecutorCommon.getActiveCount();
                }

                String statistic = "[" + poolQueueSize + '|' + poolActiveCount + ']';

                // A paused task is not polled but still passes through the finally block, so its
                // key is freed and the task can be queued again.
                if (task.isPause()) {
                    LOG_POLLING.warn(NOT_CONNECTED_TASK, pollingId, "STARTED-FINISHED", uid, statistic + " Skip action. Suspended task.");
                } else {
                    LOG_POLLING.info(NOT_CONNECTED_TASK, pollingId, "STARTED", uid, statistic);
                    long startTime = System.currentTimeMillis();
                    String result = PollingManager.getInstance().executePolling(task, this.moId, this.pollingId);
                    long resultTime = System.currentTimeMillis() - startTime;
                    LOG_POLLING.info(NOT_CONNECTED_TASK, pollingId, "FINISHED", uid, resultTime + "ms " + poolQueueSize + '-' + poolActiveCount + ' ' + result);
                }
            } catch (Exception ex) {
                LOG_POLLING.error(NOT_CONNECTED_TASK, pollingId, "FINISHED", uid, "Error: " + ex.getMessage(), ex);
            } finally {
                // Removal runs after success, skip or exception, so a failed poll never leaves its
                // key blocking later submissions.
                if (PID_NPDMSTATUS.equalsIgnoreCase(pollingId)) {
                    mapPollingTasksStatus.remove(this.moId + '_' + this.pollingId);
                } else {
                    mapPollingTasksCommon.remove(this.moId + '_' + this.pollingId);
                }
            }
        }
    }

    /**
     * pause
     */
    public void pause() {

        // Both pools are paused and resumed together; what pausing does to queued and running
        // tasks is decided inside PausableThreadPoolExecutor.
        this.poolExecutorStatus.pause();
        this.poolExecutorCommon.pause();
        LOG_POLLING.info(NOT_CONNECTED_QUEUE, "Pool was paused");
    }

    /**
     * resume
     */
    public void resume() {

        this.poolExecutorStatus.resume();
        this.poolExecutorCommon.resume();
        LOG_POLLING.info(NOT_CONNECTED_QUEUE, "Pool was resumed");
    }

    /**
     * destroy
     */
    public void destroy() {

        // shutdownNow interrupts running workers and discards queued tasks. The executors are then
        // set to null, so executePolling, pause and resume must not be called afterwards.
        LOG_POLLING.info(NOT_CONNECTED_QUEUE, "DESTROY", "STARTED", "", "");
        this.mapPollingTasksStatus.clear();
        this.poolExecutorStatus.shutdownNow();
        this.poolExecutorStatus = null;
        this.mapPollingTasksCommon.clear();
        this.poolExecutorCommon.shutdownNow();
        this.poolExecutorCommon = null;
        LOG_POLLING.info(NOT_CONNECTED_QUEUE, "DESTROY", "FINISHED", "", "");
    }
}
