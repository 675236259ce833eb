/*
 * Starts the web application's background startup work when the servlet is initialised, using two
 * threads so that init returns at once. A static flag limits this to the first init per class
 * load. InitThread re-registers observers for user add, update and delete, job management and
 * device tracking, loads default report templates, registers the report error observer, pauses,
 * schedules statistics collection, and starts an AlertCleaner. InitReportEngineThread waits two
 * seconds, then generates a fixed sample report request and logs whether it produced a non-empty
 * source URL. Most steps sit in their own try block, so one failure does not stop the steps after
 * it.
 */
package com.galmerio.netadmin.device.ui.servlet;

import com.galmerio.netadmin.device.ui.bean.ReportParams;
import com.galmerio.netadmin.device.ui.messaging.DeviceObserver;
import com.galmerio.netadmin.device.ui.messaging.DeviceUIEventObserver;
import com.galmerio.netadmin.device.ui.messaging.JobManagementObserver;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.alert.AlertCleaner;
import com.galmerio.netadmin.framework.messaging.EventHandler;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ActivatorServlet extends HttpServlet {

	private static final long serialVersionUID = -7432954985996049248L;
	private static final Log LOG = LogFactory.getLog("NPDM-ActivatorServlet");
	/**
	 * Static, so it is shared by every instance; any init after the first does nothing.
	 */
	private static boolean first = true;

	public void init(ServletConfig config) {
		if (first) {
			first = false;
			InitThread threadBase = new InitThread();
			threadBase.start();
			InitReportEngineThread threadReportEngine = new InitReportEngineThread();
			threadReportEngine.start();
		}
	}

	/**
	 * Only logs; nothing started in init is stopped here.
	 */
	public void destroy() {
		LOG.info(" ####### Destroyed");
	}

	class InitThread extends Thread {
		public void run() {

			LOG.info("***** Base initialization of NPDM-Web...");
			
			try {
				LOG.info("***** Registry Event Observer for the User operations.");
				DeviceUIEventObserver deviceUIEventObserver = new DeviceUIEventObserver();
				// Removing all observers of a type before registering leaves exactly this observer
				// for that type. The one DeviceUIEventObserver instance handles all three user
				// event types.
				EventHandler.removeObserverByType("USER_ADD");
				EventHandler.registerObserver("USER_ADD", deviceUIEventObserver);
				EventHandler.removeObserverByType("USER_UPDATE");
				EventHandler
						.registerObserver("USER_UPDATE", deviceUIEventObserver);
				EventHandler.removeObserverByType("USER_DELETE");
				EventHandler
						.registerObserver("USER_DELETE", deviceUIEventObserver);

			} catch (Exception ex) {
				LOG.error(
						"Registry Event Observer: DeviceUIEventObserver: "
								+ ex.getMessage(), ex);
			}
			
			try {
				LOG.info("***** Registry Event Observer for the Job Management operations.");
				JobManagementObserver jobManagementObserver = new JobManagementObserver();
				EventHandler.removeObserverByType("Job Management");
				EventHandler.registerObserver("Job Management", jobManagementObserver);
			} catch (Exception ex) {
				LOG.error(
						"Registry Event Observer: JobManagementObserver: "
								+ ex.getMessage(), ex);
			}
			
			try {
				LOG.info("***** Registry Event Observer for tracking devices behavior.");
				EventHandler.removeObserverByType("Device Observer");
				EventHandler.registerObserver("Device Observer",
						new DeviceObserver());
			} catch (Exception ex) {
				LOG.error(
						"Registry Event Observer: DeviceObserver: "
								+ ex.getMessage(), ex);
			}
			// This call has no try block, so an exception here ends InitThread and skips every
			// later step, including the alert cleaner.
			DelegateManager.getNpdmReportingManager()
					.loadSaveDefaultTemplates();

			try {
				DelegateManager.getMessagingManager().registerEventObserver(
						DelegateManager.getNpdmReportErrorObserver());
			} catch (Exception ex) {
				LOG.error(
						"Registry Event Observer: NpdmReportErrorObserver: "
								+ ex.getMessage(), ex);
			}
			try
			{
				// An interrupted pause is logged and startup continues.
				Thread.sleep(1000);
			}
			catch (Exception ex) {
  					LOG.error(ex.getMessage(), ex);
  			}
			try {
				DelegateManager.getNpdmReportingManager().scheduleCollectStatisticsJob();
			} catch (Exception ex) {
				LOG.error("Schedule job collectors: " + ex.getMessage(), ex);
			}
			
			/* start alert cleaner */
			AlertCleaner alertCleaner = new AlertCleaner(DelegateManager
				.getAlertDelegate(), DelegateManager.getAdminManagerDelegate());
			alertCleaner.start();
				 
			LOG.info("***** Base Initialization of NPDM-Web completed.");
		}
	}

	class InitReportEngineThread extends Thread {
		public void run() {

			try {
				// An interrupted delay is logged and the engine start still proceeds.
				Thread.sleep(2000);
			} catch (Exception ex) {
				LOG.error(ex.getMessage(), ex);
			}

			LOG.info("***** Report Engine initialization of NPDM-Web ... START ...");
			String url = null;
			try {
				// Initialise Report engine
				// Create dummy request
				ReportParams rp = new ReportParams();
				rp.setDeviceIdIds("212");
				rp.setDevicePropIds("212");
				rp.setDeviceCounterIds("321");
				rp.setEndDate("01-01-2000");
				rp.setErrors("paper_jam");
				rp.setErrorsNamesKeys("paper_jam");
				rp.setFormat("html");
				rp.setMoGroupId("KMNETADMIN.ALLDEVICES.NETWORK.ORPHANDEVICES");
				
				// Parses the literal, giving 12, which is paired with the range type "months". The
				// sub-total below is 1, also in months.
				int range =  Integer.parseInt("12");
				rp.setRange(range);
				rp.setRangeType("months");
				rp.setRankBy("0");
				rp.setRankByNameKey("monochrome");
				rp.setReportDesigne("NPDM_TotalUsage.rptdesign");
				rp.setRptLocale("en");
				rp.setSortBy("200");
				
				int subTotal =  Integer.parseInt("1");
				rp.setSubTotal(subTotal);
				rp.setSubTotalType("months");
				
				// Report name and dictionary id are deliberately empty strings for this sample
				// request.
				rp.setReportName("");
				rp.setReportDictId("");
				url = rp.GenerateReportSource();

			} catch (Exception ex) {
				LOG.error("initReportEngine(): " + ex.getMessage(), ex);
			}
			// Only a non-null, non-empty URL counts as success. If GenerateReportSource throws,
			// url stays null, so the failure is logged twice: once with the exception and once
			// here.
			if (url != null && url.length() >= 1) {
				LOG.info("***** Report Engine initialization for NPDM-Web completed.");
			}
			else
			{
				LOG.error("Report Engine for NPDM-Web was not initialized.");
			}
		}
	}
}
