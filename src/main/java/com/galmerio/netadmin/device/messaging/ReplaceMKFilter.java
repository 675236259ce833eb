/*
 * Passes a printer event when the new alert code is "1111" and checkDayTime allows it. An
 * EVENT_ALERT_CHECK passes whenever that holds. An UPDATE passes only when the old code differed,
 * so a code that stays "1111" across updates is reported once.
 */
package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReplaceMKFilter extends BaseFilter {

	private static final long serialVersionUID = -1756174590601898833L;
	private static final Log LOG = LogFactory.getLog("ReplaceMKFilter");

	/**
	 * This is the alert dictionary id that getAlertDictId reports for this filter.
	 */
	public static final String ALERT_DICT_ID_ALL_REPLACE_MK = "NPDM.All Alerts.Replace MK";
	
	private String alertDictId = ALERT_DICT_ID_ALL_REPLACE_MK;
	
    /**
     * Instantiates a new replace mk filter.
     */
    public ReplaceMKFilter(MessagingManager messagingManager) {
    }

	@Override
	public boolean passThrough(KMEvent event) {
		if(event.getEventType().equals("UPDATE") ||
			event.getEventType().equals("EVENT_ALERT_CHECK")) {
			if(event.getNewValue() != null && event.getOldValue() != null &&
				event.getNewValue() instanceof Printer && checkDayTime()) {
				
				Printer newPrinter = (Printer)event.getNewValue();
				Printer oldPrinter = (Printer)event.getOldValue();
				
					try{
						String newAlertCode = newPrinter.getAlertCode();
						String oldAlertCode = oldPrinter.getAlertCode();
						// If either code is null, the event cannot be compared, so it is held
						// back.
						if(newAlertCode == null || oldAlertCode == null)
						{
							return false;
						}

						// alert code "1111" marks the replace MK condition
						if (!("1111".equals(newAlertCode)))
							return false;
						
						if (event.getEventType().equals("EVENT_ALERT_CHECK")) {
							LOG.info("Detected. ALERT_CHECK MOID: " + newPrinter.getMoId() + "|" + newPrinter.getModelName());
							return true;
						} else {
							// The old code was already "1111", so this update repeats a condition
							// that was already reported.
							if ("1111".equals(oldAlertCode))
							{
							    return false;
							}
							else {
								LOG.info("Detected. UPDATE MOID: " + newPrinter.getMoId() + "|" + newPrinter.getModelName());
								return true;
							}
						}
					}
					catch(Exception ex)
					{
						// Any failure while reading the codes is logged, and the event is held
						// back.
						LOG.error("passThrough: " + ex.getMessage(), ex);
						return false;
					}
				}
			}
			return false;
    	}

	public String getAlertDictId() {
		return this.alertDictId;
	}
}
