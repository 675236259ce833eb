/*
 * Passes an event only for a printer whose device status (case ignored) has just changed to "Not
 * Connected" on an UPDATE. For an EVENT_ALERT_CHECK it passes a printer whose status is currently
 * "Not Connected". Either way, checkDayTime must also accept the current moment against the window
 * stored through setValues.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;

public class NotConnectedFilter extends BaseFilter {
	
	private static final long serialVersionUID = -2089670609466125779L;
	
	private String checkedStatus = "Not Connected";

	/**
	 * Parses each window value, and a non-numeric string throws NumberFormatException.
	 */
	public NotConnectedFilter(String d1, String d2, String t1, String t2, String rbVal) {
		int day1 = Integer.parseInt(d1);
		int day2 = Integer.parseInt(d2);
		int time1 = Integer.parseInt(t1);
		int time2 = Integer.parseInt(t2);
		int rbValInt = Integer.parseInt(rbVal);
		setValues(day1, day2, time1, time2, rbValInt);
	}
	
	public void setNotConnectedValues(int d1, int d2, int t1, int t2, int rbVal) {
		setValues(d1, d2, t1, t2, rbVal);
	}
	
	public boolean passThrough (KMEvent event) {
		// Both old and new values must be present, even for an alert check event. A null event
		// type throws NullPointerException here.
		if (
					(event.getEventType().equals("UPDATE")
				||
					event.getEventType().equals("EVENT_ALERT_CHECK"))
			&&
				event.getNewValue() != null
					&&
				event.getOldValue() != null) {
			if (event.getNewValue() instanceof Printer) {
				if ( checkDayTime() ) {
					Printer newPrinter = (Printer) event.getNewValue();
					Printer oldPrinter = (Printer) event.getOldValue();
					
					if (checkedStatus.equalsIgnoreCase(newPrinter.getDeviceStatus())) {
						if (event.getEventType().equals("EVENT_ALERT_CHECK")) {
							return true;
						} else {
							// An UPDATE passes only on a transition. Example: "Online" to "Not
							// Connected" passes, while "Not Connected" to "Not Connected" does
							// not.
							if(!checkedStatus.equalsIgnoreCase(oldPrinter.getDeviceStatus())) {
								return true;
							}
						}
	                }
	            }
	        }
	    }
	    return false;
	}
}
