/*
 * Shared constants for printer alerts: display texts for alert text values, names of alert sets,
 * and integer severity levels.
 */
package com.galmerio.netadmin.device.messaging.interfaces;

/**
 * Fields in an interface are implicitly public, static and final, so each value here is a
 * compile-time constant usable by any implementing or importing class.
 */
public interface INpdmMessagingConst {

//	ALERT_TEXT VALUES FOR PRINTER ALERTS//
		String ERROR_ADD_PAPER = "Add Paper";
		String ERROR_ADD_TONER = "Add Toner";
		String ERROR_ADD_STAPLES = "Add Staples";
		String ERROR_PAPER_JAM = "Paper Jam";
		String ERROR_COVER_OPEN = "Cover Open";
		String ERROR_OFF_LINE = "Offline";
		String ERROR_NEEDS_ATTENTION = "Needs Attention";
		String ERROR_NOT_CONNECTED = "Not Connected";
		String ERROR_LOW_PAPER = "Low Paper";
		String ERROR_LOW_TONER = "Low Toner";
		String ERROR_LOW_STAPLES = "Low Staples";
		String ERROR_WTB_FULL = "Waste Toner";
		String ERROR_CALL_FOR_SERVICE = "Call for service";
		String ERROR_REPLACE_MK = "Replace MK";
		String ERROR_MINOR_MAINTENANCE = "Minor Maintenance";
		String ERROR_MEDIUM_MAINTENANCE = "Medium Maintenance";
		String ERROR_MAJOR_MAINTENANCE = "Major Maintenance";
//END PRINTER ALERT_TEXT VALUES//
//	ALERT_SET VALUES//
		String ALERT_SET_PAPER = "Paper";
		String ALERT_SET_TONER = "Toner";
		String ALERT_SET_STAPLES = "Staples";
		String ALERT_SET_ALL_SUPPLIES = "All Supplies";
		String ALERT_SET_MAINTENANCE = "Maintenance";
		String ALERT_SET_ALL_CRITICAL = "All Critical";
		String ALERT_SET_NON_SUPPLIES_CRITICAL = "Non-supplies Critical";
		String ALERT_SET_ALL_ALERTS = "All Alerts";
		String ALERT_SET_CUSTOM = "Custom";
//END ALERT_SET VALUES//
//ALERT_SEVERITY VALUES//
		int SEVERITY_CRITICAL = 1;
		int SEVERITY_WARNING = 2;
		int SEVERITY_NOTIFICATION = 3;
//END ALERT_SEVERITY VALUES//
    
    
}
