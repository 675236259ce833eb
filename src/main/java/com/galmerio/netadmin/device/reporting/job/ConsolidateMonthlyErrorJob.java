/*
 * Scheduler job that runs the monthly error consolidation: each execute call fetches the
 * npdmReportError bean from BeanContext and calls consolidateMonthlyError, ignoring the job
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

public class ConsolidateMonthlyErrorJob implements KMJob {
    
    // Get Log instance
    private static final Log logger = LogFactory
            .getLog(ConsolidateMonthlyErrorJob.class);

    @Override
    public void execute(KMJobContext context) throws KMJobExecutionException {
        logger.info("Started ConsolidateMonthlyErrorJob...");
        try {
            // The bean is fetched per run, so BeanContext must already hold the Spring context.
            BeanContext.getNpdmReportError().consolidateMonthlyError();
        } catch (Exception ex) {
            // Only the exception's string form is logged here; the exception itself goes to the
            // scheduler.
            logger.error("ConsolidateMonthlyErrorJob failed to consolidate monthly error data... "+ex);
            throw new KMJobExecutionException(ex);
        }
    }
}
