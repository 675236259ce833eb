/*
 * Contract for returning a pool and building a thread pool from properties.
 */
package com.galmerio.netadmin.util.pools;

import java.util.Properties;

public interface PoolManager {
    public Pool getPool();
    public ThreadPool createPool(Properties props);
}
