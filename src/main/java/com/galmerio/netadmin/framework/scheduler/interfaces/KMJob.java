/*
 * Contract for work the scheduler runs, given a KMJobContext.
 */
package com.galmerio.netadmin.framework.scheduler.interfaces;

public interface KMJob {
    public void execute(KMJobContext context)
            throws KMJobExecutionException;
}
