/*
 * Adds nothing to the backport ThreadPoolExecutor but the Pool interface, so a pool behaves
 * exactly as that executor does.
 */
package com.galmerio.netadmin.util.pools;

import edu.emory.mathcs.backport.java.util.concurrent.BlockingQueue;
import edu.emory.mathcs.backport.java.util.concurrent.RejectedExecutionHandler;
import edu.emory.mathcs.backport.java.util.concurrent.ThreadFactory;
import edu.emory.mathcs.backport.java.util.concurrent.ThreadPoolExecutor;
import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

/**
 * A thread pool that ThreadPoolManager creates and hands out as a Pool.
 */
public class ThreadPool extends ThreadPoolExecutor implements Pool {

    /**
     * Arguments pass straight through: poolSize core threads, up to maxPoolSize once queue is
     * full, idle extras ending after keepAliveTime, handler taking rejected tasks.
     */
    public ThreadPool(int poolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
                      BlockingQueue queue, ThreadFactory factory, RejectedExecutionHandler handler) {
        super(poolSize, maxPoolSize, keepAliveTime, unit, queue, factory, handler);
    }
}
