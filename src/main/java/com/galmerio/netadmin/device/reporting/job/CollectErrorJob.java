/*
 * Scheduler job that triggers error-data collection: each run fetches the npdmReportError bean
 * from BeanContext and calls collectError, ignoring the job context. Any exception is logged and
 * rethrown as KMJobExecutionException, so the scheduler sees the run fail.
 */
package com.galmerio.netadmin.device.reporting.job;

import com.galmerio.netadmin.device.reporting.util.BeanContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CollectErrorJob implements KMJob {

    private static final Log logger = LogFactory
            .getLog(CollectErrorJob.class);

    @Override
    public void execute(KMJobContext context)
            throws KMJobExecutionException {
        logger.info("Started CollectErrorJob...");
        try {
            // The bean is looked up on every run, so BeanContext must already hold the Spring
            // context when the job fires.
            BeanContext.getNpdmReportError().collectError();
        } catch (Exception ex) {
            logger.error("CollectErrorJob failed to collect error data... "+ex);
            throw new KMJobExecutionException(ex);
        }        
    }
}
