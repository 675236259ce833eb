/*
 * Declares the contract for an alert service. Alert dictionary entries are registered and removed
 * by id, and alerts are submitted together with a notice generator that builds their subject and
 * content. Dictionary entries can be fetched by id, alert set or module. Every method reports
 * failure through KMAlertException.
 */
package com.galmerio.netadmin.framework.alert.interfaces;

import java.util.Collection;

public interface IAlertHandler {
		

	 /**
	  * Fixed label strings for device conditions, shared as interface constants by every
	  * implementing class and caller.
	  */
	 public final static String ALERT_ADD_PAPER = "Add Paper" ;
	  public final static String ALERT_ADD_TONER = "Add Toner" ;
	  public final static String ALERT_ADD_STAPLES = "Add Staples" ;
	  public final static String ALERT_PAPER_JAM = "Paper Jam";
	  public final static String ALERT_COVER_OPEN  = "Cover Open";
	  public final static String ALERT_OFF_LINE = "Offline";
	  public final static String ALERT_NEEDS_ATTENTION = "Needs Attention";
	  public final static String ALERT_NOT_CONNECTED = "Not Connected";
	  public final static String ALERT_LOW_PAPER = "Low Paper";
	  public final static String ALERT_LOW_TONER = "Low Toner";
	  public final static String ALERT_LOW_STAPLES = "Low Staples";
	  public final static String ALERT_WTB_FULL = "Waste Toner";
	  public final static String ALERT_CALL_FOR_SERVICE = "Call for service";
	  public final static String ALERT_REPLACE_MK = "Replace MK";
	  public final static String ALERT_MINOR_MAINTENANCE = "Minor Maintenance";
	  public final static String ALERT_MEDIUM_MAINTENANCE = "Medium Maintenance";
	  public final static String ALERT_MAJOR_MAINTENANCE = "Major Maintenance";
	  public final static String TONER_LEVEL_PREFIX="toner_level_";

 /**
  * The five arguments correspond one to one to the five fields of KMAlertDict.
  */
 void registerAlertDict(String alertDictId, String alertModuleId, String alertName, String alertSet, int severity) throws KMAlertException;

 void unRegisterAlertDict(String alertDictId) throws KMAlertException; 


 void submitAlert(KMAlert alert, IAlertNoticeGenerator generator) throws KMAlertException;


 /**
  * This overload adds a flag for whether the generated content is HTML; the two-argument form
  * leaves that choice to the implementation.
  */
 void submitAlert(KMAlert alert, IAlertNoticeGenerator generator, boolean isHTML) throws KMAlertException;

 
 Collection getAlertDictsByAlertSet(String alertSetId) throws KMAlertException;


 Collection getAlertDictsByModule(String alertModuleId) throws KMAlertException ;

 KMAlertDict getAlertDict(String alertId) throws KMAlertException ;


}
