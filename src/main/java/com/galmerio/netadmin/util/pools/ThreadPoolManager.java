/*
 * Creates thread pools from string properties, keeps them in creation order, and runs tasks on a
 * pool chosen by that position. The thread factory and rejection handler given to setFactory and
 * setHandler are read when each pool is built, so they apply only to pools created after they are
 * set. shutdown calls shutdown on every pool created so far.
 */
package com.galmerio.netadmin.util.pools;

import edu.emory.mathcs.backport.java.util.concurrent.LinkedBlockingQueue;
import edu.emory.mathcs.backport.java.util.concurrent.RejectedExecutionHandler;
import edu.emory.mathcs.backport.java.util.concurrent.ThreadFactory;
import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ThreadPoolManager implements PoolManager {

    /**
     * A pool's index here is its creation order, which runTask and getPool rely on.
     */
    private List pools = new ArrayList();
    private Properties props;
    private ThreadFactory factory;
    private RejectedExecutionHandler handler;
    protected final Log logger = LogFactory.getLog(getClass());
    
    /**
     * props must hold poolSize, maxPoolSize and keepAliveTime as strings, with keepAliveTime in
     * seconds. A missing or non-numeric value throws NumberFormatException, and then no pool is
     * added.
     */
    public ThreadPool createPool(Properties props) {
        // Each pool gets its own unbounded queue, so the queue size logged in runTask counts that
        // pool's tasks only.
        ThreadPool pool = new ThreadPool(Integer.parseInt((String)props.get("poolSize")),
                                            Integer.parseInt((String)props.get("maxPoolSize")),
                                            Long.parseLong((String)props.get("keepAliveTime")),
                                            TimeUnit.SECONDS, new LinkedBlockingQueue(), factory, handler);
        pools.add(pool);
        return pool;
    }
    
    public void setFactory(ThreadFactory factory) {
        this.factory = factory;
    }
    
    public void setHandler(RejectedExecutionHandler handler) {
        this.handler = handler;
    }
    /**
     * Returns the first pool created, or null before any exists.
     */
    public Pool getPool() {
        if(pools.size() > 0) {
            return (Pool) pools.get(0);
        }
        else {
            return null;
        }
    }
    
    /**
     * An index outside the created pools throws IndexOutOfBoundsException before any logging.
     */
    public void runTask(Runnable task, int poolIndex) {
        ThreadPool pool = (ThreadPool) pools.get(poolIndex);
        logger.debug("Before running task: task count: " + pool.getTaskCount() + " queue size: " +
                    pool.getQueue().size());
        pool.execute(task);
        logger.debug("After running task: task count: " + pool.getTaskCount() + " queue size: " +
                pool.getQueue().size());
    }
    
    /**
     * Pools stay in the list after shutdown, so runTask and getPool can still select them.
     */
    public void shutdown() {
        Iterator iter = pools.iterator();
        while(iter.hasNext()) {
            ThreadPool pool = (ThreadPool) iter.next();
            pool.shutdown();
        }
    }
    
}
