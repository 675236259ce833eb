package com.galmerio.netadmin.device.messaging;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.delegate.TonerListDelegate;
import com.galmerio.netadmin.device.messaging.interfaces.KMEvent;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlertDict;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlertException;

import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Filter for observing changes from the TonerLevel List
 * This class checks if the new level value is below the Alert Trigger level.
 */
public class TonerLevelFilter extends BaseFilter {

	private static final long serialVersionUID = -1756174590601898833L;
	private static final Log LOG = LogFactory.getLog("TonerLevelFilter");
	public static final String TONER_LEVEL_PREFIX = "toner_level_";
	private KMAlertDict alertDict = null;

	private MessagingManager messagingManager;

	public TonerLevelFilter(MessagingManager messagingManager) {
		super();
		this.messagingManager = messagingManager;
	}

	@Override
	public boolean passThrough(KMEvent event) {
		// Only UPDATE and EVENT_ALERT_CHECK events with both values set, a TonerList as new value
		// and checkDayTime() true go on.
		if( (!event.getEventType().equals("UPDATE") && !event.getEventType().equals("EVENT_ALERT_CHECK")) ||
		                 event.getNewValue() == null || event.getOldValue() == null ||
		               !(event.getNewValue() instanceof TonerList)||
		               !checkDayTime() ) {
			return false;
		}
		try {
			TonerList newTonerList = (TonerList)event.getNewValue();
			// The old value is not type-checked above; a non-TonerList here throws
			// ClassCastException, and the outer catch returns false.
			TonerList oldTonerList = (TonerList)event.getOldValue();

			// feature index 4 is excluded from toner level alerts
			if (newTonerList.getKey().getFeatureIndex().intValue() == 4) {
				return false;
			}
			Integer newLevel = newTonerList.getTonerCurrentLevel();
			Integer oldLevel = oldTonerList.getTonerCurrentLevel();
			// A missing level on either side, or a new level of -1, never alerts.
			if(oldLevel == null || newLevel == null || newLevel.intValue() == -1) return false;
			if (event.getEventType().equals("UPDATE")) {
				// On UPDATE an unchanged level stays quiet, so repeated polls of the same level
				// raise nothing.
				if(oldLevel.intValue() == newLevel.intValue()) return false;
				alertDict = detectAlertDict(oldLevel.intValue(), newLevel.intValue());
			} else if (event.getEventType().equals("EVENT_ALERT_CHECK")) {
				// Treat the old level as 100 so that any threshold above the new level matches.
				alertDict = detectAlertDict(100, newLevel.intValue());
			}
			// alertDict is a field shared across calls and is overwritten on every path that
			// reaches here.
			if (alertDict == null) {
				return false;
			}
			
			try {
				TonerListDelegate tonerListDelegate = 
					(TonerListDelegate) MessagingManager.get("tonerListDelegate");
				Collection<TonerList> toners = tonerListDelegate.getTonerLists(event.getSourceMoId());
				
				PDeviceDelegate pDeviceDelegate = 
					(PDeviceDelegate) MessagingManager.get("pDeviceDelegate");
				Printer printer = pDeviceDelegate.getPrinter(event.getSourceMoId());
					
				// if galmerio, we shoot the alert whenever this is called
				// otherwise, only if toner list size is less than 4
				if (!FeatureSupport.isManufacturerGALMERIO(
						FeatureSupport.getCorrectModelName(printer)) && 
						toners.size() >= 4) {
					return false;
				}
			
				event.setAlertText(newTonerList.getKey().getFeatureIndex().toString());
				event.setFeatureIndex(newTonerList.getKey().getFeatureIndex());
				LOG.info("passThrough: " + event.getEventType() + " " + event.getSourceMoId()
					+ " Level Old: " + oldLevel + ", New: " + newLevel
					+ ", DictId: " + alertDict.getAlertDictId());
				return true;
			} catch(Exception ex) {
				LOG.error("passThrough: check vendor: " + event.getSourceMoId() 
						+ " FAILED. " + ex.getMessage(), ex);				
				return false;
			}
		} catch(Exception ex) {
			LOG.error("passThrough: " + ex.getMessage(), ex);
			return false;
		}		 
	}
	/**
	 * Return the alert dict with the closest registered threshold above the new level
	 *
	 * @param oldLevel - Old percent level
	 * @param newLevel - New percent level
	 * @return the matching alert dict, or null if none matches or the old level was already below it
	 */
	private KMAlertDict detectAlertDict(int oldLevel, int newLevel) {
		KMAlertDict detectedDict = null;
		// 101 is above every percent threshold and means no match; no match always ends in null
		// below.
		int detectedLevel = 101;
		try {
			List<KMAlertDict> listDicts = (List<KMAlertDict>)this.messagingManager.getAlertHandler().getAlertDictsByModule("device_manager");
			for(KMAlertDict dict : listDicts) {
				// Only names starting with the prefix count; the rest of the name is the
				// threshold.
				if (dict.getAlertName().indexOf(TONER_LEVEL_PREFIX) == 0) {
					// A non-numeric suffix throws NumberFormatException, caught below; the scan
					// stops and keeps any match found so far.
					int alertDictlevel = Integer.parseInt(dict.getAlertName().substring(TONER_LEVEL_PREFIX.length()));
					// Keeps the smallest threshold strictly above newLevel: thresholds 50, 20, 10
					// with new 15 pick 20; new 20 picks 50.
					if (newLevel < alertDictlevel && detectedLevel > alertDictlevel) {
						detectedDict = dict;
						detectedLevel = alertDictlevel;
					}
				}
			}
		} catch(KMAlertException e) {
			LOG.error("detectAlertDictId: KMAlertException: ", e);						            
		} catch(Exception ex) {
			LOG.error("detectAlertDictId: " + ex.getMessage(), ex);
		}
		// The old level was already below the threshold, so the alert is not fired again.
		if (oldLevel < detectedLevel) {
			return null;
		}
		// Old 60, new 15, threshold 20 returns the dict; old 18 gives null. An old level equal to
		// the threshold still fires.
		return detectedDict;
	}

	/**
	 * Reflects the last passThrough; call it only after one returned true, since alertDict may
	 * otherwise be null or stale.
	 */
	public String getAlertDictId() {
		return alertDict.getAlertDictId();
	}
}
