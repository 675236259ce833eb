package com.galmerio.netadmin.framework.scheduler.interfaces;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;

/**
 * Keeps only the latest lifecycle event of the jobs it listens to. Each callback sets exactly one
 * flag and clears the other two, so all three are false only before the first event.
 */
public class KMJobListener
    implements JobListener {
        
    /**
     * Every instance reports this same name.
     */
    private static final String name = "KMJobListener";    
    private boolean isJobStarted = false;
    private boolean isJobVetoed = false;   
    private boolean isJobFinished = false;

    public boolean isJobStarted() {
        return isJobStarted;
    }
    
    public boolean isJobVetoed() {
        return isJobVetoed;
    }   
    
    public boolean isJobFinished() {
        return isJobFinished;
    }    
    /**
     * Get the name of the <code>JobListener</code>.
     * 
     * @return this IJobListener's name
     */
    public String getName() {  
        return KMJobListener.name;
    }   
    
    /**
     * Called by the <code>{@link Scheduler}</code> when a <code>{@link JobDetail}</code>
     * is about to be executed (an associated <code>{@link Trigger}</code>
     * has occured).
     * <P>
     * This method will not be invoked if the execution of the Job was vetoed
     * by a <code>{@link TriggerListener}</code>.
     * </P>
     * 
     * @see #jobExecutionVetoed(JobExecutionContext)
     * 
     * @param jobExecutionContext - job execution context
     */
    public void jobToBeExecuted(JobExecutionContext jobExecutionContext) {
        isJobStarted = true;
        isJobVetoed = false;
        isJobFinished = false;
    }
    
    /**
     * Called by the <code>{@link Scheduler}</code> when a <code>{@link JobDetail}</code>
     * was about to be executed (an associated <code>{@link Trigger}</code>
     * has occured), but a <code>{@link TriggerListener}</code> vetoed it's
     * execution.
     * 
     * @see #jobToBeExecuted(JobExecutionContext)
     *
     * @param jobExecutionContext - job execution context
     */
    public void jobExecutionVetoed(JobExecutionContext jobExecutionContext) {
        isJobStarted = false;
        isJobVetoed = true;
        isJobFinished = false;
    }
    
    /**
     * Called by the <code>{@link Scheduler}</code> after a <code>{@link JobDetail}</code>
     * has been executed, and be for the associated <code>Trigger</code>'s
     * <code>triggered(xx)</code> method has been called.
     *
     * @param jobExecutionContext - job execution context
     * @param jobExecutionException - exception thrown by the job, if any
     */
    public void jobWasExecuted(JobExecutionContext jobExecutionContext, JobExecutionException jobExecutionException) {
        // Finished is set even when the job threw; the exception argument is not inspected.
        isJobStarted = false;
        isJobVetoed = false;
        isJobFinished = true;
    }
    
}
