/*
 * Adds a pause switch to a scheduled pool: pause sets a flag under pauseLock, and each worker
 * checks it in beforeExecute and waits on unpaused until resume clears it. A task that is already
 * running is not stopped.
 */
package com.galmerio.netadmin.device.polling;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ScheduledThreadPoolExecutor that can be paused: while paused, a worker waits before it runs
 * its next task, so due ticks wait until resume.
 */
public class PausableScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {

    private boolean isPaused;
    private final ReentrantLock pauseLock = new ReentrantLock();
    private final Condition unpaused = pauseLock.newCondition();

    public PausableScheduledThreadPoolExecutor(int corePoolSize) {
        super(corePoolSize);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            // A loop rather than an if, so a spurious wakeup, or a pause set again before this
            // worker regains the lock, keeps it waiting.
            while (isPaused) {
                unpaused.await();
            }
        } catch (InterruptedException ie) {
            // Interruption ends the wait; the interrupt flag is restored and the task still runs.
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
            unpaused.signalAll();
        } finally {
            pauseLock.unlock();
        }
    }
}
