/*
 * Counts printer error states per device from model events and hands the counts to the reporting
 * delegate for storage and periodic roll-ups. An UPDATE event counts toward a device only when its
 * new Printer status differs from the old one and matches a known error name; that increments the
 * device's count in errorTable. An ADD event for a Printer starts usage and counter collection for
 * that device. collectError(moId) turns a device's counts into one ReportError, saves it and drops
 * the entry, so each saved record covers the errors since the previous successful save. The
 * consolidate methods walk every printer the delegate returns and ask it to roll up weekly,
 * monthly or yearly data.
 */
package com.galmerio.netadmin.device.reporting;

import com.galmerio.netadmin.device.messaging.interfaces.EventObserver;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.ReportError;
import com.galmerio.netadmin.device.model.ReportKey;
import com.galmerio.netadmin.device.reporting.delegate.NpdmReportDelegate;
import com.galmerio.netadmin.device.reporting.interfaces.INpdmReportError;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportingException;
import com.galmerio.netadmin.framework.core.PollingActivityLog;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class NpdmReportErrorObserver implements EventObserver, INpdmReportError {
	private final static Log LOG = LogFactory.getLog("NpdmReportErrorObserver");
	private final static PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
	
	public final static String ERROR_ADD_PAPER = "Add Paper";
	public final static String ERROR_ADD_TONER = "Add Toner";
	public final static String ERROR_ADD_STAPLES = "Add Staples";
	public final static String ERROR_PAPER_JAM = "Paper Jam";
	public final static String ERROR_COVER_OPEN = "Cover Open";
	public final static String ERROR_OFF_LINE = "Offline";
	public final static String ERROR_NEEDS_ATTENTION = "Needs Attention";
	public final static String ERROR_NOT_CONNECTED = "Not Connected";
	public final static String ERROR_LOW_PAPER = "Low Paper";
	public final static String ERROR_LOW_TONER = "Low Toner";
	public final static String STATUS_READY = "Ready";
	
	/**
	 * Maps a device moId to a map from error name to count. The inner keys are always this class's
	 * constants, not the status text as received, so "PAPER JAM" and "paper jam" both land on the
	 * same "Paper Jam" count.
	 */
	private Map<String, Map<String, Integer>> errorTable = new ConcurrentHashMap<>();
	private NpdmReportDelegate npdmReportDelegate;
	private static NpdmReportErrorObserver instance;
	
	
	/**
	 * Only the first call's delegate is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static synchronized NpdmReportErrorObserver getInstance(NpdmReportDelegate npdmReportDelegate){
		if(instance == null){
			instance = new NpdmReportErrorObserver(npdmReportDelegate);
		}
		
		return instance;
	}
	
	private NpdmReportErrorObserver(NpdmReportDelegate npdmReportDelegate) {
		this.npdmReportDelegate = npdmReportDelegate;
	}
	
	/**
	 * Initialize device usage and counter for collector on device discovery
	 * @param moId
	 * @throws NpdmReportingException 
	 */
	private void initCollectDevice(String moId) throws NpdmReportingException {
		try {
			LOG.info("initCollectDevice: " + moId);
			this.npdmReportDelegate.initDeviceUsage(moId);
			this.npdmReportDelegate.initDeviceCounter(moId);
		} catch(Exception ex) {
			LOG.error("initCollectDevice(): failed to init usage collect data for " + moId, ex);
		}
	}

	public void update(KMEvent event) {
		if (event.getEventType().equals("UPDATE")) {
			// Make sure the event has a value
			Object value = event.getNewValue();
			// Logging is all that happens for a null value: null is not a Printer, so the checks
			// below skip it.
			if (value == null) {
				LOG.error("update: the new value from event is NULL");
			}
			
			// We only want to update the printer error state change
			if ((value instanceof Printer)) {
				// We would compare the status here....
				Printer pValue = (Printer)value;
				Printer oldValue = ((event.getOldValue() != null) ? (Printer)event.getOldValue() : null);
				
				if(pValue.getDeviceStatus() == null) 
				{
					LOG.error("update: Device status is NULL");
					return;
				}
				else if(pValue.getDeviceStatus().isEmpty())
				{
					LOG.error("update: Device status is EMPTY");
					return;
				}
				
				// If the state didn't change, then we won't update the error states....
				if (oldValue != null && pValue.getDeviceStatus().equals(oldValue.getDeviceStatus())) {
					return;
				}
				
				String moId = event.getSourceMoId();

				// Ready, and any status not listed here, leaves the counts untouched.
				if (pValue.getDeviceStatus().equalsIgnoreCase(STATUS_READY)) {
					// ready is not counted as an error
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_ADD_PAPER)) {
					addError(moId, ERROR_ADD_PAPER);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_ADD_TONER)) {
					addError(moId, ERROR_ADD_TONER);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_ADD_STAPLES)) {
					addError(moId, ERROR_ADD_STAPLES);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_PAPER_JAM)) {
					addError(moId, ERROR_PAPER_JAM);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_COVER_OPEN)) {
					addError(moId, ERROR_COVER_OPEN);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_OFF_LINE)) {
					addError(moId, ERROR_OFF_LINE);
				} else if (pValue .getDeviceStatus().equalsIgnoreCase(ERROR_NEEDS_ATTENTION)) {
					addError(moId, ERROR_NEEDS_ATTENTION);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_NOT_CONNECTED)) {
					addError(moId, ERROR_NOT_CONNECTED);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_LOW_PAPER)) {
					addError(moId, ERROR_LOW_PAPER);
				} else if (pValue.getDeviceStatus().equalsIgnoreCase(ERROR_LOW_TONER)) {
					addError(moId, ERROR_LOW_TONER);
				} 
			} 
		}
		
		// monitors when a device is discovered
		else if (event.getEventType().equals("ADD")) {
			Object value = event.getNewValue();
			if (value instanceof Printer) {
				String moId = event.getSourceMoId();
				// An ADD without a device id has nothing to initialize against and is ignored.
				if(moId == null || moId.equals("")) {
					return;
				}
				
				try {
					this.initCollectDevice(moId);
				} catch (NpdmReportingException e) {
					LOG.error("update: " + moId + " - " + e.getMessage(), e);
				}
			}
		}
	}
	
	/**
	 * The first error of a kind for a device creates the device's inner map and stores 1. Each
	 * later one stores the previous count plus one, so two Add Paper changes leave {"Add
	 * Paper"=2}.
	 */
	private void addError(String moId, String error) {
		
		Map<String, Integer> printerErrorTable;
		if(this.errorTable.containsKey(moId)) {
			printerErrorTable = this.errorTable.get(moId);
		} else {
			printerErrorTable = new ConcurrentHashMap<String, Integer>();
			this.errorTable.put(moId, printerErrorTable);
		}
		
		int i = 1;
		if(printerErrorTable.containsKey(error)) {
			Integer value = printerErrorTable.get(error);
			i = value + 1;
		} 
		
		LOG_POLLING.info("ReportErrorObserver", "addError: " + moId + ": " + error + ": " + i);
		printerErrorTable.put(error, new Integer(i));
	}
	
	@Override
	public void collectError(String moId) {
		// A device with no recorded changes since its last save produces no record at all rather
		// than a row of zeros.
		if(!this.errorTable.containsKey(moId)) return;
		
		Map<String, Integer> printerErrorTable = this.errorTable.get(moId);
		// Counts are widened to double for the ReportError setters, and any error not seen stays
		// 0.
		double addPaper = 0;
		double addToner = 0;
		double addStaples = 0;
		double paperJam = 0;
		double coverOpen = 0;
		double offLine = 0;
		double needsAttention = 0;
		double notConnected = 0;
		double lowPaper = 0;
		double lowToner = 0;
		
		if(printerErrorTable.containsKey(ERROR_ADD_PAPER)) {
			addPaper = printerErrorTable.get(ERROR_ADD_PAPER);
		}
		if(printerErrorTable.containsKey(ERROR_ADD_TONER)) {
			addToner = printerErrorTable.get(ERROR_ADD_TONER);
		}
		if(printerErrorTable.containsKey(ERROR_ADD_STAPLES)) {
			addStaples = printerErrorTable.get(ERROR_ADD_STAPLES);
		}
		if(printerErrorTable.containsKey(ERROR_PAPER_JAM)) {
			paperJam = printerErrorTable.get(ERROR_PAPER_JAM);
		}
		if(printerErrorTable.containsKey(ERROR_COVER_OPEN)) {
			coverOpen = printerErrorTable.get(ERROR_COVER_OPEN);
		}
		if(printerErrorTable.containsKey(ERROR_OFF_LINE)) {
			offLine = printerErrorTable.get(ERROR_OFF_LINE);
		}
		if(printerErrorTable.containsKey(ERROR_NEEDS_ATTENTION)) {
			needsAttention = printerErrorTable.get(ERROR_NEEDS_ATTENTION);
		}
		if(printerErrorTable.containsKey(ERROR_NOT_CONNECTED)) {
			notConnected = printerErrorTable.get(ERROR_NOT_CONNECTED);
		}
		if(printerErrorTable.containsKey(ERROR_LOW_PAPER)) {
			lowPaper = printerErrorTable.get(ERROR_LOW_PAPER);
		}
		if(printerErrorTable.containsKey(ERROR_LOW_TONER)) {
			lowToner = printerErrorTable.get(ERROR_LOW_TONER);
		}

		try {
			ReportError value = new ReportError ();
			ReportKey key = new ReportKey();
			key.setMoId(moId);
			value.setKey(key);
			value.setAddPaper(addPaper);
			value.setAddToner(addToner);
			value.setAddStaples(addStaples);
			value.setPaperJam(paperJam);
			value.setCoverOpen(coverOpen);
			value.setOffline(offLine);
			value.setNeedsAttention(needsAttention);
			value.setNotConnected(notConnected);
			value.setLowPaper(lowPaper);
			value.setLowToner(lowToner);
			this.npdmReportDelegate.saveError(value);
			
		} catch (Exception ex) {
			LOG.error("collectError: failed to save daily: " + moId + ": " 
					+ ex.getMessage(), ex);
			return;
		}
		
		// The entry is removed only after a successful save. After a failed save the counts stay
		// in memory and are saved with the next collection for this device.
		this.errorTable.remove(moId);
		
	}
	
	
	/**
	 * Saves each device's counts in turn, then calls cleanDailyError once. Removing entries while
	 * walking keySet is allowed because ConcurrentHashMap iterators are weakly consistent and do
	 * not throw ConcurrentModificationException. Any exception is logged, not thrown.
	 */
	@Override
	@Deprecated
	public void collectError() throws NpdmReportingException {
		try {
			Set<String> moIds = this.errorTable.keySet();
			Iterator<String> ite = moIds.iterator();
			while(ite.hasNext()) {
				String moId = ite.next().toString();
				this.collectError(moId);
			}
			
			this.npdmReportDelegate.cleanDailyError();
		} catch (Exception ex) {
			LOG.error("NpdmReportErrorObserver failed to collect daily error... ", ex);
		} 
	}

	/* (non-Javadoc)
	 * @see com.galmerio.netadmin.device.reporting.interfaces.INpdmReportError#consolidateWeeklyError()
	 */
	@Override
	public void consolidateWeeklyError() throws NpdmReportingException {
		// A failure for one printer is logged and the loop moves on, and cleanWeeklyError runs
		// after the loop. Only a failure to get the printer list, or a failure in the clean step,
		// is wrapped and thrown as NpdmReportingException.
		try {
			Collection<Printer> moIds = this.npdmReportDelegate.getAllGalmerioPrinterMoIds();
			for(Printer printer : moIds) {
				try {
					this.npdmReportDelegate.consolidateWeeklyError(printer.getMoId());
				} catch (Exception ex) {
					LOG.error("NpdmReportErrorObserver failed to consolidate weekly error data for " + printer.getMoId());
				}
			}
			this.npdmReportDelegate.cleanWeeklyError();
		} catch (Exception ex) {
			LOG.error("consolidateWeeklyError: " + ex.getMessage(), ex);
			throw new NpdmReportingException("NpdmReportErrorObserver failed to consolidate weekly error data...", ex);
		} 
		
	}

	/* (non-Javadoc)
	 * @see com.galmerio.netadmin.device.reporting.interfaces.INpdmReportError#consolidateMonthlyError()
	 */
	@Override
	public void consolidateMonthlyError() throws NpdmReportingException {
		// Follows the weekly pattern, ending with cleanMonthlyError; here the wrapped failure is
		// thrown without being logged first.
		try {
			Collection<Printer> moIds = this.npdmReportDelegate.getAllGalmerioPrinterMoIds();
			for(Printer printer : moIds) {
				try {
					this.npdmReportDelegate.consolidateMonthlyError(printer.getMoId());
				} catch (Exception ex) {
					LOG.error("NpdmReportErrorObserver failed to consolidate monthly error data for " + printer.getMoId());
				}
			}
			this.npdmReportDelegate.cleanMonthlyError();
		} catch (Exception ex) {
			throw new NpdmReportingException("NpdmReportErrorObserver failed to consolidate monthly error data...", ex);
		} 

	}

	/* (non-Javadoc)
	 * @see com.galmerio.netadmin.device.reporting.interfaces.INpdmReportError#consolidateYearlyError()
	 */
	@Override
	public void consolidateYearlyError() throws NpdmReportingException {
		// Follows the weekly and monthly per-printer pattern, but no clean step is called after
		// the loop.
		try {
			Collection<Printer> moIds = this.npdmReportDelegate.getAllGalmerioPrinterMoIds();
			for(Printer printer : moIds) {
				try {
					this.npdmReportDelegate.consolidateYearlyError(printer.getMoId());
				} catch (Exception ex) {
					LOG.error("NpdmReportErrorObserver failed to consolidate yearly error data for " + printer.getMoId());
				}
			}
		} catch (Exception ex) {
			LOG.error("consolidateYearlyError: " + ex.getMessage(), ex);
			throw new NpdmReportingException("NpdmReportErrorObserver failed to consolidate yearly error data...", ex);
		} 

		
	}

}
