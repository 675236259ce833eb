/*
 * Stores and reads the device manager's report templates through the injected IReportingManager
 * under one module id, and schedules its statistics jobs through the injected KMScheduler. A
 * template travels as an NpdmReportDictValue. NpdmReportJob.generateParams turns it into the
 * stored parameter map, and NpdmReportJob.generateValue turns the map back on reads. The five
 * default templates are built from parallel constant arrays. Either the missing ones are added or
 * all of them are rewritten. Both setters must be called before any other method, because the
 * fields are used without a null check.
 */
package com.galmerio.netadmin.device.reporting;

import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportingManager;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportDictValue;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportJob;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportingException;
import com.galmerio.netadmin.device.reporting.job.CollectErrorJob;
import com.galmerio.netadmin.device.reporting.job.CollectUsageJob;
import com.galmerio.netadmin.device.reporting.job.ConsolidateCounterStatisticsJob;
import com.galmerio.netadmin.device.reporting.job.ConsolidateMonthlyErrorJob;
import com.galmerio.netadmin.device.reporting.job.ConsolidateMonthlyUsageJob;
import com.galmerio.netadmin.device.reporting.job.ConsolidateWeeklyErrorJob;
import com.galmerio.netadmin.device.reporting.job.ConsolidateWeeklyUsageJob;
import com.galmerio.netadmin.device.reporting.job.ConsolidateYearlyErrorJob;
import com.galmerio.netadmin.device.reporting.job.ConsolidateYearlyUsageJob;
import com.galmerio.netadmin.framework.reporting.interfaces.IReportingManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The device manager's report templates, kept as report dictionaries of the "device_manager" module
 * whose parameters are those of NpdmReportJob, and the scheduling of the statistics jobs.
 */
public class NpdmReportingManager implements INpdmReportingManager {

	private static final Log LOG = LogFactory.getLog(NpdmReportingManager.class);

	public static final String MODULE_ID = "device_manager";

	/** The ids of the default templates, as the console pages know them. */
	public static final List<String> DEFAULT_TEMPLATES = Arrays.asList("NPDM.report.usage_totals_last_1_month",
			"NPDM.report.device_counters_last_1_month", "NPDM.report.error_totals_last_1_month",
			"NPDM.report.error_rates_last_12_months", "NPDM.report.inventory");

	/**
	 * DEFAULT_NAMES, DEFAULT_TYPES and DEFAULT_RANGES line up by index with DEFAULT_TEMPLATES, and
	 * getDefaultTemplate reads all four with the same index. For index 3 that gives
	 * "NPDM.report.error_rates_last_12_months", "Error Rates Last 12 Months", TYPE_ERROR_RATES and
	 * range 12. Adding a template means appending to all four in the same position, or a shorter
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] DEFAULT_NAMES = { "Usage Totals Last 1 Month", "Device Counters Last 1 Month",
			"Error Totals Last 1 Month", "Error Rates Last 12 Months", "Inventory" };

	private static final int[] DEFAULT_TYPES = { NpdmReportDictValue.TYPE_USAGE_TOTALS,
			NpdmReportDictValue.TYPE_DEVICE_COUNTER, NpdmReportDictValue.TYPE_ERROR_TOTALS,
			NpdmReportDictValue.TYPE_ERROR_RATES, NpdmReportDictValue.TYPE_DEVICE_PROPERTIES };

	private static final int[] DEFAULT_RANGES = { 1, 1, 1, 12, 1 };

	private IReportingManager reportingManager;

	private KMScheduler scheduler;

	public void setReportingManager(IReportingManager reportingManager) {
		this.reportingManager = reportingManager;
	}

	public void setScheduler(KMScheduler scheduler) {
		this.scheduler = scheduler;
	}

	/**
	 * Saves each default template that is not stored yet, so templates changed by the user stay.
	 */
	public void loadSaveDefaultTemplates() {
		List<String> stored = new ArrayList<String>();
		try {
			// The stored ids are read through getAllReportDicts, so they are the ids produced by
			// generateValue from each stored map.
			for (Object value : getAllReportDicts()) {
				stored.add(((NpdmReportDictValue) value).getId());
			}
		} catch (Exception ex) {
			LOG.error("loadSaveDefaultTemplates: " + ex.getMessage(), ex);
			// Without the list of stored ids, saving the defaults could overwrite templates the
			// user changed. A failed listing therefore saves nothing.
			return;
		}
		for (int i = 0; i < DEFAULT_TEMPLATES.size(); i++) {
			// Each template has its own try, so one that fails to save is logged and the rest are
			// still tried.
			try {
				if (!stored.contains(DEFAULT_TEMPLATES.get(i))) {
					setReportDict(getDefaultTemplate(i));
				}
			} catch (Exception ex) {
				LOG.error("loadSaveDefaultTemplates: " + DEFAULT_TEMPLATES.get(i) + ": " + ex.getMessage(), ex);
			}
		}
	}

	/**
	 * Stores every default template anew, with its default settings.
	 */
	public void loadDefaultReportDicts() {
		for (int i = 0; i < DEFAULT_TEMPLATES.size(); i++) {
			try {
				// Unlike loadSaveDefaultTemplates, this does not check what is stored, so each
				// default goes to registerReportDict whether or not its id already exists.
				setReportDict(getDefaultTemplate(i));
			} catch (Exception ex) {
				LOG.error("loadDefaultReportDicts: " + DEFAULT_TEMPLATES.get(i) + ": " + ex.getMessage(), ex);
			}
		}
	}

	private NpdmReportDictValue getDefaultTemplate(int index) {
		NpdmReportDictValue value = new NpdmReportDictValue();
		value.setId(DEFAULT_TEMPLATES.get(index));
		value.setName(DEFAULT_NAMES[index]);
		value.setType(DEFAULT_TYPES[index]);
		value.setRange(DEFAULT_RANGES[index]);
		// Every default template starts with the "pdf" format.
		value.setFormat("pdf");
		return value;
	}

	public void setReportDict(NpdmReportDictValue reportDict) throws NpdmReportingException {
		try {
			// The parameter map written here is what getReportDict and getAllReportDicts later
			// feed to generateValue. Any field added to NpdmReportDictValue must survive both
			// conversions. NpdmReportJob.class is registered with the template as its job class.
			reportingManager.registerReportDict(reportDict.getId(), MODULE_ID, reportDict.getName(),
					reportDict.getFormat(), NpdmReportJob.generateParams(reportDict), NpdmReportJob.class);
		} catch (Exception ex) {
			throw new NpdmReportingException("Failed to save the report template " + reportDict.getId(), ex);
		}
	}

	public NpdmReportDictValue getReportDict(String reportId) throws NpdmReportingException {
		try {
			// Any failure is wrapped into NpdmReportingException with the id, whether it comes
			// from the lookup or from the conversion.
			return NpdmReportJob.generateValue(reportingManager.getReportDictById(reportId).getParamMap());
		} catch (Exception ex) {
			throw new NpdmReportingException("Failed to get the report template " + reportId, ex);
		}
	}

	public Collection getAllReportDicts() throws NpdmReportingException {
		try {
			Collection<NpdmReportDictValue> values = new ArrayList<NpdmReportDictValue>();
			// Each dictionary of the module is converted in turn, so a single one that fails to
			// convert makes the whole call throw and nothing is returned.
			for (Object dict : reportingManager.getReportDictsByModule(MODULE_ID)) {
				values.add(NpdmReportJob.generateValue(((KMReportDictValue) dict).getParamMap()));
			}
			return values;
		} catch (Exception ex) {
			throw new NpdmReportingException("Failed to get the report templates", ex);
		}
	}

	/**
	 * The filter runs in memory over the full listing, so its cost and its failures are those of
	 * getAllReportDicts. Unmatched types give an empty collection.
	 */
	public Collection getReportDictsByType(int reportType) throws NpdmReportingException {
		Collection<NpdmReportDictValue> values = new ArrayList<NpdmReportDictValue>();
		for (Object value : getAllReportDicts()) {
			if (((NpdmReportDictValue) value).getType() == reportType) {
				values.add((NpdmReportDictValue) value);
			}
		}
		return values;
	}

	/**
	 * Deletes the template with its subscriptions and their jobs.
	 */
	public void deleteReportDict(String reportId) throws NpdmReportingException {
		try {
			reportingManager.unRegisterReportDict(reportId);
		} catch (Exception ex) {
			throw new NpdmReportingException("Failed to delete the report template " + reportId, ex);
		}
	}

	public boolean isDefaultTemplate(String reportId) throws NpdmReportingException {
		// This only checks the constant id list and never reaches the store, so it is true for a
		// default id even after that template was deleted.
		return DEFAULT_TEMPLATES.contains(reportId);
	}

	/** Daily usage, counter and error collection, at 1:00. */
	public void scheduleCollectJob() throws Exception {
		scheduleCron("CollectUsageJob", CollectUsageJob.class, "0,0,0,1");
		scheduleCron("CollectErrorJob", CollectErrorJob.class, "0,0,0,1");
	}

	/** On Sundays at 2:00. */
	public void scheduleConsolidateWeeklyJob() throws Exception {
		scheduleCron("ConsolidateWeeklyUsageJob", ConsolidateWeeklyUsageJob.class, "1,0,0,2");
		scheduleCron("ConsolidateWeeklyErrorJob", ConsolidateWeeklyErrorJob.class, "1,0,0,2");
	}

	/** On the first of each month at 3:00. */
	public void scheduleConsolidateMonthlyJob() throws Exception {
		scheduleCron("ConsolidateMonthlyUsageJob", ConsolidateMonthlyUsageJob.class, "2,0,0,3");
		scheduleCron("ConsolidateMonthlyErrorJob", ConsolidateMonthlyErrorJob.class, "2,0,0,3");
	}

	/** On January 1 at 4:00. */
	public void scheduleConsolidateYearlyJob() throws Exception {
		scheduleCron("ConsolidateYearlyUsageJob", ConsolidateYearlyUsageJob.class, "4,0,0,4");
		scheduleCron("ConsolidateYearlyErrorJob", ConsolidateYearlyErrorJob.class, "4,0,0,4");
	}

	/**
	 * One daily job at 1:00 that collects the statistics and consolidates them on their days.
	 */
	public void scheduleCollectStatisticsJob() throws Exception {
		scheduleCron("ConsolidateCounterStatisticsJob", ConsolidateCounterStatisticsJob.class, "0,0,0,1");
	}

	/**
	 * Not persistent: the program schedules these jobs anew at each start.
	 */
	private void scheduleCron(String jobName, Class jobClass, String scheduleParam) throws Exception {
		KMCronSchedule cron = new KMCronSchedule();
		// parseParam fills the cron object in place, so the parse must happen before the object is
		// handed to the scheduler.
		new KMCronScheduleFormat(cron).parseParam(scheduleParam);
		// Each job goes into the Reporting group with an empty data map, so the job classes get no
		// parameters from here.
		scheduler.scheduleCronJob(jobName, KMJobValue.JobGroup.Reporting.name(), jobClass, new HashMap(), cron, false);
	}
}
