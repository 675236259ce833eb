/*
 * Scheduler job that runs the yearly error consolidation: each execute call fetches the
 * npdmReportError bean from BeanContext and calls consolidateYearlyError, ignoring the job
 * context. Any exception is logged and rethrown as KMJobExecutionException so the scheduler
 * records the failure.
 */
package com.galmerio.netadmin.device.reporting.job;

import com.galmerio.netadmin.device.reporting.util.BeanContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConsolidateYearlyErrorJob implements KMJob {
    
    // Get Log instance
    private static final Log logger = LogFactory
            .getLog(ConsolidateYearlyErrorJob.class);

    @Override
    public void execute(KMJobContext context)
            throws KMJobExecutionException {
        logger.info("Started ConsolidateYearlyErrorJob...");
        try {
            // The bean is fetched per run, so BeanContext must already hold the Spring context.
            BeanContext.getNpdmReportError().consolidateYearlyError();
        } catch (Exception ex) {
            // Only the exception's string form is logged here; the exception itself goes to the
            // scheduler.
            logger.error("ConsolidateYearlyErrorJob failed to consolidate yearly error data... "+ex);
            throw new KMJobExecutionException(ex);
        }     
    }
}
