package com.galmerio.netadmin.device.ajax.servlet;

import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgradeJob;
import com.galmerio.netadmin.device.multiset.impl.SetPropertyJob;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMSchedulerException;

import java.util.Calendar;

import javax.faces.context.FacesContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @description this is a helper ajax component
 * providing a command interface
 * now used in:
 * change multiset schedule
 * change firmware upgrade schedule
 */
public class CommandServlet extends AjaxServlet {
	
	private static final long serialVersionUID = 7696804496924659348L;
	
	private static final Log LOG = LogFactory.getLog("NPDM-CommandServlet");
	
	private static final String CMD = "cmd";

	/**
	 * @param request
	 * @param response
	 * @throws ServletException
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException {
		doGet(request, response);
	}

	/**
	 * @param request
	 * @param response
	 * @throws ServletException
	 */
	public synchronized void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		
		response.setStatus(HttpServletResponse.SC_ACCEPTED);
		this.request = request;
		facesContext = getFacesContext(request,response);
		
		// Get the actual command and convert it to upper for correct interpretation.
		String cmd = request.getParameter(CMD);
		if (cmd == null) {
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
			return;
		}
		cmd = cmd.toUpperCase();
        // Call the required method
		switch (CommandEnum.valueOf(cmd)){
			
			case JOB_MULTISET_RELOAD:
			{
				String result = jobMultisetReload();
				sendJSONResponse(response, result);

				break;
			}
				
			case JOB_MULTISET_DELETE:
			{
				String result = jobMultisetDelete();
				sendJSONResponse(response, result);

				break;
			}
			
			case JOB_FIRMWARE_UPGRADE_RELOAD:
			{
				String result = jobFirmwareUpgradeReload();
				sendJSONResponse(response, result);

				break;
			}
			
			case JOB_FIRMWARE_UPGRADE_DELETE:
			{
				String result = jobFirmwareUpgradeDelete();
				sendJSONResponse(response, result);

				break;
			}
			
			default:
			{
				response.setStatus(HttpServletResponse.SC_NO_CONTENT);
				break;
			}
		}
        
       // at this point, we won't bring up an xml or any other rendering
       // result into the ViewHandler, so, we render the response here.
       // We also end it here.
       if (facesContext != null) {
    	   
       	facesContext.responseComplete();
       }

       return;
	}
	//*********************************************************************
	/**
	 * Deletes the scheduled firmware upgrade job given by the request.
	 */
	private String jobFirmwareUpgradeDelete() {
		LOG.info("jobFirmwareUpgradeDelete: Processing...");
		
		String paramJobName = request.getParameter("jobName");
		String paramJobGroup = request.getParameter("jobGroup");
		
		try {
			DelegateManager.getScheduleManager().deleteJob(paramJobName, paramJobGroup);
		} catch (KMSchedulerException e) {
			LOG.error("jobFirmwareUpgradeDelete: " + e.getMessage(), e);
			throw new IllegalStateException("jobFirmwareUpgradeDelete: " + e.getMessage(), e);
		}
		
		return "ok";
	}
	/**
	 * Reschedules the firmware upgrade job given by the request to a new start time.
	 */
	private String jobFirmwareUpgradeReload() {
		
		LOG.info("jobFirmwareUpgradeReload: Processing...");
		
		String paramJobName = request.getParameter("jobName");
		String paramJobGroup = request.getParameter("jobGroup");
		String paramYear = request.getParameter("year");
		String paramMonth = request.getParameter("month");
		String paramDate = request.getParameter("date");
		String paramHourOfDay = request.getParameter("hourOfDay");
		String paramMinute = request.getParameter("minute");
		
		try {
			KMJobValue kmJobValue = DelegateManager.getScheduleManager().getJobValue(paramJobName, paramJobGroup);
			KMScheduleValue kmScheduleValue = kmJobValue.getSchedule(); 
			Calendar calendar = Calendar.getInstance();

			int year = Integer.parseInt(paramYear);
			int month = Integer.parseInt(paramMonth);
			int date = Integer.parseInt(paramDate);
			int hourOfDay = Integer.parseInt(paramHourOfDay);
			int minute = Integer.parseInt(paramMinute);

			calendar.set(year, month, date, hourOfDay, minute);
			kmScheduleValue.setStartTime(calendar.getTime());

			DelegateManager.getScheduleManager()
					.scheduleJob(kmJobValue.getJobName(),
					kmJobValue.getJobGroup(),
					FirmwareUpgradeJob.class,
					kmJobValue.getParameters(),
					kmScheduleValue,
					true);
			
		} catch (KMSchedulerException e) {
			LOG.error("jobFirmwareUpgradeReload: " + e.getMessage(), e);
			throw new IllegalStateException("jobFirmwareUpgradeReload: " + e.getMessage(), e);
		}
		
		return "ok";
	}
	/**
	 * Deletes the scheduled multiset job given by the request.
	 */
	private String jobMultisetDelete() {
		LOG.info("jobMultisetDelete: Processing...");
		
		String paramJobName = request.getParameter("jobName");
		String paramJobGroup = request.getParameter("jobGroup");
		
		try {
			DelegateManager.getScheduleManager().deleteJob(paramJobName, paramJobGroup);
		} catch (KMSchedulerException e) {
			LOG.error("jobMultisetDelete: " + e.getMessage(), e);
			throw new IllegalStateException("jobMultisetDelete: " + e.getMessage(), e);
		}
	         
		return "ok";
	}
	/**
	 * Reschedules the multiset job given by the request to a new start time.
	 */
	private String jobMultisetReload() {
		LOG.info("jobMultisetReload: Processing...");
		
		String paramJobName = request.getParameter("jobName");
		String paramJobGroup = request.getParameter("jobGroup");
		String paramYear = request.getParameter("year");
		String paramMonth = request.getParameter("month");
		String paramDate = request.getParameter("date");
		String paramHourOfDay = request.getParameter("hourOfDay");
		String paramMinute = request.getParameter("minute");
		
		try {
			KMJobValue kmJobValue = DelegateManager.getScheduleManager().getJobValue(paramJobName, paramJobGroup);
			KMScheduleValue kmScheduleValue = kmJobValue.getSchedule();
			Calendar calendar = Calendar.getInstance();
	  
			int year = Integer.parseInt(paramYear);
			int month = Integer.parseInt(paramMonth);
			int date = Integer.parseInt(paramDate);
			int hourOfDay = Integer.parseInt(paramHourOfDay);
			int minute = Integer.parseInt(paramMinute);
	  
			calendar.set(year, month, date, hourOfDay, minute);
			kmScheduleValue.setStartTime(calendar.getTime());
			DelegateManager.getScheduleManager().scheduleJob(kmJobValue.getJobName(), kmJobValue.getJobGroup(), 
												SetPropertyJob.class, kmJobValue.getParameters(), kmScheduleValue, true);
	  
		} catch (KMSchedulerException e) {
			LOG.error("jobMultisetReload: " + e.getMessage(), e);
			throw new IllegalStateException("jobMultisetReload: " + e.getMessage(), e);
		}
	         
		return "ok";
	}

	// We implement in enum the possible values that the command can be,
	// this will give us easy and safe work with commands
	enum CommandEnum
	{
		JOB_MULTISET_RELOAD,
		JOB_MULTISET_DELETE,
		JOB_FIRMWARE_UPGRADE_RELOAD,
		JOB_FIRMWARE_UPGRADE_DELETE
	}
	
	private HttpServletRequest request;
	private FacesContext facesContext;
}
