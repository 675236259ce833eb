/*
 * Lets a printer UPDATE event through when its page counter has crossed a multiple of the
 * maintenance interval since the previous reading, subject to checkDayTime. main runs the same
 * crossing test on fixed numbers and prints the outcome.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PageCountFilter extends BaseFilter {
	private static final long serialVersionUID = -2089670609466125779L;
	private static final Log LOG = LogFactory.getLog("PageCountFilter");

	/**
	 * This is the page interval, parsed from the constructor string or replaced through
	 * setMaintenanceValues. A non-numeric string throws NumberFormatException.
	 */
	int maintenance;
	
	public PageCountFilter(String s) {
		maintenance = Integer.parseInt(s);
	}
	
	public void setMaintenanceValues(int i) {
		maintenance = i;
	}	
	
	@Override
	public boolean passThrough(KMEvent event) {
		if(event.getEventType().equals("UPDATE") && event.getNewValue() != null &&
				event.getOldValue() != null && event.getNewValue() instanceof Printer &&
				checkDayTime()) {
			Printer newPrinter = (Printer)event.getNewValue();
			Printer oldPrinter = (Printer)event.getOldValue();
			// A missing count reads as 0. Because of the newCounter > 0 check, a printer without a
			// new count never passes.
			int newCounter = (newPrinter.getPageCount() != null)?newPrinter.getPageCount().intValue():0;
			int oldCounter = (oldPrinter.getPageCount() != null)?oldPrinter.getPageCount().intValue():0;
			
			if (newCounter > 0) {
				// highest multiple of maintenance not above the new counter
				int fringe = newCounter / maintenance * maintenance;
				if (oldCounter < fringe && fringe <= newCounter) { // wenn bereits maintenance alert verschickt wurde, wird dieser alert nicht nochmals verschickt
					LOG.info("Detected UPDATE. Device: " + newPrinter.getMoId() + "|" + newPrinter.getModelName() + "\n"
							+ "Maintenance: " + maintenance + "\n" + oldCounter + "(oldCounter) < " + fringe + "(fringe) <= " + newCounter + "(newCounter)");
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static void main(String[] args) {
		int maintenance = 25000;
		int oldCounter = 75001;
		int newCounter = 75001;
		// With equal counters of 75001, fringe is 75000. Since 75001 < 75000 is false, this prints
		// "Not Detected."
		int fringe = (newCounter / maintenance) * maintenance;
		
        System.out.println("# Maintenance: " + maintenance);
        System.out.println("# " + oldCounter + "(oldCounter) < " + fringe + "(fringe) <= " + newCounter + "(newCounter)");
        if (oldCounter < fringe && fringe <= newCounter) {// wenn bereits maintenance alert verschickt wurde, wird dieser alert nicht nochmals verschickt
        	System.out.println("Detected. *** oldCounter < fringe && fringe <= newCounter ***");
        } else {
        	System.out.println("Not Detected.");
        }
	}
}
