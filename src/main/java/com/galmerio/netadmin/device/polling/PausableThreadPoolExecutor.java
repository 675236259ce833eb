/*
 * Adds a pause switch to a thread pool: pause sets a flag under pauseLock, and each worker checks
 * it in beforeExecute after taking its next task, waiting on unpaused until resume clears it.
 * Running tasks finish, each blocked worker holds one dequeued task, and the rest stay in
 * workQueue.
 */
package com.galmerio.netadmin.device.polling;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ThreadPoolExecutor that can be paused: while paused, a worker waits before it runs its next
 * task, so queued tasks stay queued until resume.
 */
public class PausableThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Read and written only while pauseLock is held, so it needs no volatile.
     */
    private boolean isPaused;
    private final ReentrantLock pauseLock = new ReentrantLock();
    private final Condition unpaused = pauseLock.newCondition();

    public PausableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            while (isPaused) {
                unpaused.await();
            }
        } catch (InterruptedException ie) {
            // The wait ends on interruption; the interrupt flag is restored and the task runs
            // anyway.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

    public void pause() {
        pauseLock.lock();
        try {
            isPaused = true;
        } finally {
            pauseLock.unlock();
        }
    }

    public void resume() {
        pauseLock.lock();
        try {
            isPaused = false;
            // signalAll rather than signal, since every blocked worker must wake.
            unpaused.signalAll();
        } finally {
            pauseLock.unlock();
        }
    }
}
