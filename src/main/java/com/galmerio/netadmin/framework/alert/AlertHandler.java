/*
 * Implements the alert service: it keeps alert definitions (AlertDict) through AlertDelegate,
 * converts them to KMAlertDict for callers, and delivers submitted alerts by email. A submission
 * goes through processAlert, which looks up the alert's definition and may drop it as a repeat
 * based on the blocking settings from AdminManagerDelegate. It then fetches recipients, asks the
 * supplied IAlertNoticeGenerator for subject and content, and sends through EmailSender. For
 * certain alert names it also stores the alert. The three collaborators arrive through setters and
 * are dereferenced without null checks, and failures surface as KMAlertException.
 */
package com.galmerio.netadmin.framework.alert;

import com.galmerio.netadmin.framework.admin.delegates.AdminManagerDelegate;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.alert.interfaces.IAlertHandler;
import com.galmerio.netadmin.framework.alert.interfaces.IAlertNoticeGenerator;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlert;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlertDict;
import com.galmerio.netadmin.framework.alert.interfaces.KMAlertException;
import com.galmerio.netadmin.framework.mail.EmailSender;
import com.galmerio.netadmin.framework.model.Alert;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.Module;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlertHandler implements IAlertHandler {
	
	private static final Log LOG = LogFactory.getLog(AlertHandler.class);
	
	private AlertDelegate alertDelegate;
	
	private EmailSender emailSender;
	
	private AdminManagerDelegate adminManagerDelegate;

	public void setAlertDelegate(AlertDelegate delegate){
		alertDelegate = delegate;
	}
	
	public AlertDelegate getAlertDelegate() {
		return alertDelegate;
	}
		
	public void setEmailSender(EmailSender sender){
		emailSender = sender;
	}
	
	public void setAdminManagerDelegate(AdminManagerDelegate delegate){
		adminManagerDelegate = delegate;
	}
	
	/**
	 * registers the alert definition in the dictionary 
	 * @param alertDictId
	 * @param alertModuleId
	 * @param alertName
	 * @param alertSet
	 * @param severity
	 * @throws KMAlertException
	 */
	public void registerAlertDict(String alertDictId, String alertModuleId, String alertName, 
			String alertSet, int severity) throws KMAlertException {
		try {
			// The module is looked up first so the saved definition refers to the module object;
			// any lookup or save failure is rethrown wrapped in KMAlertException.
			Module module = alertDelegate.getModule(alertModuleId);
			AlertDict value = new AlertDict();
			value.setId(alertDictId);
			value.setModule(module);
			value.setName(alertName);
			value.setSet(alertSet);
			value.setSeverity(severity);
			alertDelegate.saveAlertDict(value);
		} catch (Exception ex) {
			throw new KMAlertException("Failed to register alert dict...", ex);
		}	
	}

	/**
	 * un-registers the alert definition from dictionary
	 * @param alertDictId
	 * @throws KMAlertException
	 */
	public void unRegisterAlertDict(String alertDictId)
			throws KMAlertException {
		try {
			alertDelegate.deleteAlertDict(alertDictId);
		} catch (Exception ex) {
			throw new KMAlertException("Failed to un-register alert dict...", ex);
		}
	}
	
	/**
	 * submits an alert for a registered alert definition
	 * @param alert
	 * @param generator
	 * @throws KMAlertException
	 */
	public void submitAlert(KMAlert alert, IAlertNoticeGenerator generator)
			throws KMAlertException {
		// Plain-text delivery is the default.
		submitAlert(alert, generator, false);
	}
	
	/**
	 * submits an alert for a registered alert definition
	 * @param alert
	 * @param generator
	 * @param isHTML
	 * @throws KMAlertException
	 */
	public void submitAlert(KMAlert alert, IAlertNoticeGenerator generator, boolean isHTML)
			throws KMAlertException {
	    try {
			processAlert(alert, generator, isHTML);
	    } catch (Exception ex) {
	    	throw new KMAlertException("Failed to submit alert...", ex);
	    }
	}

	/**
	 * returns collection of registered alerts for an alert set
	 * @param alertSet
	 * @return
	 * @throws KMAlertException
	 */
	public Collection getAlertDictsByAlertSet(String alertSet)
			throws KMAlertException {
		try {
			// Each stored AlertDict is copied into a KMAlertDict, so callers get a Vector of
			// KMAlertDict rather than model objects.
			Collection values = alertDelegate.getAlertDictsByAlertSet(alertSet);
			Vector alertDicts = new Vector();
			for (Iterator ite=values.iterator(); ite.hasNext(); ) {
				AlertDict value = (AlertDict)ite.next();
				alertDicts.addElement(transformValue(value));
			}
			return alertDicts;
		} catch (Exception ex) {
			throw new KMAlertException("Failed to un-register alert dict...", ex);
		}
	}

	/**
	 * returns collection of registered alerts for a module
	 * @param module
	 * @return
	 * @throws KMAlertException
	 */
	public Collection getAlertDictsByModule(String module)
			throws KMAlertException {
		try {
			Collection values = alertDelegate.getAlertDictsByModule(module);
			Vector alertDicts = new Vector();
			for (Iterator ite=values.iterator(); ite.hasNext(); ) {
				AlertDict value = (AlertDict)ite.next();
				alertDicts.addElement(transformValue(value));
			}
			return alertDicts;
		} catch (Exception ex) {
			throw new KMAlertException("Failed to un-register alert dict...", ex);
		}
	}

	/**
	 * returns registered alert for an alertDictId
	 * @param alertDictId
	 * @return
	 * @throws KMAlertException
	 */
	public KMAlertDict getAlertDict(String alertDictId) throws KMAlertException {
		try {
			// If the delegate returns null, or the definition has no module, transformValue throws
			// and the caller sees KMAlertException.
			return transformValue(alertDelegate.getAlertDict(alertDictId));
		} catch (Exception ex) {
			throw new KMAlertException("Failed to un-register alert dict...", ex);
		}		
	}

	/**
	 * copy AlertDict object into KMAlertDict object
	 * @param value
	 * @return
	 */
	private KMAlertDict transformValue(AlertDict value) {
		KMAlertDict alertDict = new KMAlertDict();
		alertDict.setAlertDictId(value.getId());
		// Needs a non-null module; only the module's id is carried over.
		alertDict.setAlertModuleId(value.getModule().getId());
		alertDict.setAlertName(value.getName());
		alertDict.setAlertSet(value.getSet());
		alertDict.setSeverity(value.getSeverity());		
		return alertDict;
	}
	
	/**
	 * send the alerts to users for which notification is set, through email using 
	 * alert notice generator and email sender at alertHandler
	 * @param alert
	 * @param generator
	 * @throws KMAlertException
	 */
	private void processAlert(KMAlert alert, IAlertNoticeGenerator generator, boolean isHTML) throws KMAlertException {
		try {
			// The stored definition supplies the alert name that drives both repeat detection and
			// the later decision whether to store the alert.
			AlertDict alertDict = alertDelegate.getAlertDict(alert.getAlertDictId());
			String alertName = alertDict.getName();
			
			String alertBlockingProps = adminManagerDelegate.getAlertBlockingProperties();
			// Same default as AlertCleaner: blocking enabled with a one-day window.
			if (alertBlockingProps == null || alertBlockingProps.length() < 1)
				alertBlockingProps = "isEnabled=true;days=1";
			
			boolean isEnabled = true;
			// Suppression runs only when the settings string begins with "isEnabled=true";
			// otherwise the alert goes straight on to delivery.
			if (alertBlockingProps.indexOf("isEnabled=true") == 0) {
				Collection alerts = alertDelegate.getAlertsByNameAndSourceMoId(alertName, alert.getSourceMoId());
				// With no earlier alerts for this name and source, the window is never computed
				// and the alert is delivered.
				if (alerts != null && alerts.size() > 0) {
					Calendar dateBegin =  Calendar.getInstance();
					
					String valueDay = "1";
					String valueHour = "0";
					boolean isDaysValue = true;

					// Same window parsing as AlertCleaner: "isEnabled=true;days=3" moves dateBegin
					// back three days, "isEnabled=true;hours=2" back two hours, and anything else
					// keeps one day; a non-numeric count throws and fails the submission.
					String[] propsArr = alertBlockingProps.split(";");
					if (propsArr.length == 2) {
						String[] valueArr = propsArr[1].split("=");
						if (valueArr.length == 2) {
							if ("days".equalsIgnoreCase(valueArr[0])) {
								valueDay = valueArr[1];
								isDaysValue = true;
							} else if ("hours".equalsIgnoreCase(valueArr[0])) {
								valueHour = valueArr[1];
								isDaysValue = false;
							}
						}
					}

					if (isDaysValue) {
						int blockingDay = Integer.parseInt(valueDay);
						dateBegin.add(Calendar.DATE, -blockingDay);
					} else {
						int blockingHour = Integer.parseInt(valueHour);
						dateBegin.add(Calendar.HOUR_OF_DAY, -blockingHour);
					}

					for (Object obj : alerts) {
						Alert blockingAlert = (Alert)obj;
						// Only earlier alerts strictly after the window start can block. Feature
						// indexes count as matching when equal or when either is null, so a stored
						// alert blocks a new one with the same index or with none, but not one
						// with a different index.
						if (blockingAlert.getTime().after(dateBegin.getTime())) {
							LOG.info(MessageFormat.format("Suppressing repetitive alerts: blockingAlert.getFeatureIndex() = {0}; alert.getFeatureIndex() = {1}", 
									blockingAlert.getFeatureIndex(), alert.getFeatureIndex()));
							if (blockingAlert.getFeatureIndex() == null 
									|| alert.getFeatureIndex() == null 
									|| blockingAlert.getFeatureIndex().equals(alert.getFeatureIndex())) {
								LOG.info("Suppressing repetitive alerts: " + alertName + " :: " + alert.getSourceMoId());
								isEnabled = false;
								break;
							}
						}
					}					
				}
			}
			
			// A suppressed alert is neither emailed nor stored.
			if (!isEnabled)
				return;

			Collection emailRecs = alertDelegate.getNotifyEmails(alert.getAlertDictId(), 
					alert.getMoGroupId());
			
			// With no recipients the method returns before the saving step, so nothing is stored
			// either.
			if (emailRecs.size() < 1) return;
				
			// Subject and content are requested only once recipients exist, in the default locale;
			// an empty result aborts the submission before any email is sent.
			String subject = generator.getSubject(Locale.getDefault(), alert);
			if (subject == null || subject.equals(""))
				throw new KMAlertException("AlertHandler failed to get alert " +
						"notice subject for " + alert.getAlertId());

			String content = generator.getContent(Locale.getDefault(), alert);
			if (content == null || content.equals(""))
				throw new KMAlertException("AlertHandler failed to get alert " +
						"notice content for " + alert.getAlertId());
			
			for (Object obj : emailRecs) {
				// Each recipient record is an Object[] holding the address array first and the
				// reply-to address second; one email goes out per record, as HTML or plain text
				// per the caller's flag.
				Object[] objArr = ((Object[])obj);
				String[] emailArray = (String[])objArr[0];
				String replyTo = (String)objArr[1];
				
				if (isHTML)
					emailSender.sendHtmlEmail(emailArray, replyTo, subject, content, null);
				else
					emailSender.sendEmail(emailArray, replyTo, subject, content, null);
			}
			
			// save alert to DB
			if (alertName.contains(ALERT_CALL_FOR_SERVICE)
					|| alertName.contains(ALERT_REPLACE_MK)
					|| alertName.contains(TONER_LEVEL_PREFIX)
					|| alertName.contains(ALERT_ADD_PAPER)
					|| alertName.contains(ALERT_ADD_TONER)
					|| alertName.contains(ALERT_ADD_STAPLES)
					|| alertName.contains(ALERT_PAPER_JAM)
					|| alertName.contains(ALERT_COVER_OPEN)
					|| alertName.contains(ALERT_OFF_LINE)
					|| alertName.contains(ALERT_NEEDS_ATTENTION)
					|| alertName.contains(ALERT_NOT_CONNECTED)
					|| alertName.contains(ALERT_LOW_PAPER)
					|| alertName.contains(ALERT_LOW_TONER)
					|| alertName.contains(ALERT_LOW_STAPLES)
					|| alertName.contains(ALERT_WTB_FULL)) {

				// Reached only after every email went out without an exception, and only for names
				// containing one of the constants inherited through IAlertHandler. With blocking
				// disabled the alert is still sent but not stored. The stored Alert copies id,
				// definition, source, group, text, time and feature index from the submitted
				// alert.
				if (alertBlockingProps.indexOf("isEnabled=true") == 0) {
					Alert blockingAlert = new Alert();
					blockingAlert.setId(alert.getAlertId());
					blockingAlert.setAlertDict(alertDict);
					blockingAlert.setSourceMoId(alert.getSourceMoId());
					blockingAlert.setMoGroupId(alert.getMoGroupId());
					blockingAlert.setText(alert.getAlertText());
					blockingAlert.setTime(alert.getAlertTime());
					blockingAlert.setFeatureIndex(alert.getFeatureIndex());
					alertDelegate.saveAlert(blockingAlert);
				}
			}
		} catch (Exception ex) {
			// Exceptions from above, including the KMAlertExceptions thrown for empty subject or
			// content, are wrapped again here, and submitAlert wraps the result once more.
			throw new KMAlertException("AlertHandler failed to process alert... " +
					ex.getMessage(), ex);
		}
	}

	public void processAlert(KMAlert alert) throws KMAlertException {
	}
}
