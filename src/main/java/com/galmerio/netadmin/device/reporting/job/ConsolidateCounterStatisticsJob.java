/*
 * Scheduler job that asks the npdmReportUsage bean, fetched from BeanContext on each run, to
 * process counter statistics data. Failures are logged and rethrown as KMJobExecutionException so
 * the scheduler marks the run failed.
 */
package com.galmerio.netadmin.device.reporting.job;

import com.galmerio.netadmin.device.reporting.util.BeanContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConsolidateCounterStatisticsJob implements KMJob {

    /**
     * Looked up by a plain string rather than the class, so the log category carries no package
     * prefix.
     */
    private static final Log LOG = LogFactory.getLog("ConsolidateCounterStatisticsJob");

    @Override
    public void execute(KMJobContext context) throws KMJobExecutionException {
        LOG.info("Starting job...");
        try {
            BeanContext.getNpdmReportUsage().processCounterStatisticsData();
        } catch (Exception ex) {
            // Passing ex as the second argument logs its stack trace, not just the message.
            LOG.error("execute: "+ex.getMessage(), ex);
            throw new KMJobExecutionException(ex);
        }
    }
}
