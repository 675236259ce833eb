/*
 * Helps the subscription screens handle alert and report subscriptions for managed-object groups
 * whose ids are dot-separated paths. A single instance from getInstance holds two maps from group
 * id to a subscription collection, filled by updateSubscriptionByMoGroup. The inheritance methods
 * walk the ancestors of a group path and collect each ancestor's subscriptions from a delegate,
 * recording per-ancestor counts in shared state. The remaining methods convert between screen
 * labels and stored codes for notification methods and schedule days.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class SubscriptionUtility {
	/**
	 * Shared instance, created on the first getInstance call and returned on every later call.
	 */
	static SubscriptionUtility subscriptionUtility;
    /**
     * Maps a group id to the report subscription collection last stored for it by
     * updateReportsubscriptionByMoGroupId.
     */
    HashMap hashedReportSubscription = new HashMap();
    /**
     * Maps a group id to the alert subscription collection last stored for it by
     * updateAlertsubscriptionByMoGroupId.
     */
    HashMap hashedAlertSubscription = new HashMap();
    ArrayList inheritedReportSubscriptionList = new ArrayList();
    ArrayList inheritedAlertSubscriptionList = new ArrayList();
    /**
     * Rebuilt at the start of each inheritance call, so it holds only the counts from the most
     * recent alert or report lookup. Keys are single path segments, not full ancestor ids.
     */
    HashMap inheritedGroupInfo;
    public static final boolean MO_GROUP_UPDATED = true;
    public static final boolean MO_GROUP_NOT_UPDATED = false;

    /**
     * Compared against the subscriptionType argument to choose which map
     * updateSubscriptionByMoGroup writes to.
     */
    public static final int SUBSCRIPTION_REPORT = 2;
    public static final int SUBSCRIPTION_ALERT = 1;


    private SubscriptionUtility() {
        
    }
    
    public static SubscriptionUtility getInstance()
    {
    	if(subscriptionUtility==null)
    		subscriptionUtility = new SubscriptionUtility();
    	return subscriptionUtility;
    }
    
    /**
     * @param reportMgr
     * @throws Exception
     */
    public ArrayList getReportDicts(ReportSubscriptionManager reportMgr) throws Exception {    	
    	// Copies each report dictionary from the manager into a new list, printing its name as it
    	// goes. Exceptions from the manager reach the caller.
    	ArrayList reportList = new ArrayList();
        Collection c = reportMgr.getAllReportDicts();            	
        Iterator iter = c.iterator();
        while(iter.hasNext()) {
            KMReportDictValue kmRepDictVal = (KMReportDictValue)iter.next();
            reportList.add(kmRepDictVal);   	           
            System.out.println(kmRepDictVal.getReportName());
        }
        return reportList;

    }

    public void getReportSubscriptionByMoGroup() {

    }


    /**
     * @param mogroupId
     * @param subscriptionType
     */
    public void getAllExistingSubscriptionsByMoGroup(String mogroupId,
                                           int subscriptionType) {

        String[] moGroupIdList = mogroupId.split(".");
        String moGroupId = "";
        for (int i = 0; i < moGroupIdList.length; i++) {
          moGroupId = moGroupId + moGroupIdList[i];
          if (subscriptionType == SUBSCRIPTION_ALERT) {
              getAllAlertSubscriptionByMoGroupId(moGroupId);

          }
        }

    }

    /**
     * @param mogroupId       
     */
    public ArrayList getAllInheritedAlertSubscriptions(String mogroupId) {    	   	    
    	System.out.println("Within inheritence");
        ArrayList completeSubscriptions = new ArrayList();
        inheritedGroupInfo = new HashMap();
        AlertDelegate alertDelInherited = DelegateManager.getAlertDelegate();
        System.out.println("parent id for inheritence " + mogroupId);
        // String.split takes a regular expression, in which a bare "." matches any character.
        // Swapping the dots for '~' first lets the path be split literally.
        mogroupId = mogroupId.replace('.','~');
        System.out.println("moGroupId changed  " + mogroupId);
        String[] moGroupIdList = mogroupId.split("~");
        System.out.println("moGroupIdList.length " + moGroupIdList.length);
        String mogroupIdCurrent = "";
        String currentSubscriptionId = "";

        

        // The loop stops one segment short, so only ancestors are queried and the group itself is
        // not. For "1.2.3" it queries "1" and then "1.2". A single-segment or empty id gives an
        // empty list.
        for (int i = 0; i < moGroupIdList.length - 1; i++) {
          mogroupIdCurrent += moGroupIdList[i] + ".";
          // Drops the trailing dot that was added while building the prefix, so "1.2." becomes
          // "1.2".
          currentSubscriptionId = mogroupIdCurrent.substring(0,
              mogroupIdCurrent.length() - 1);
          AlertSubscription asv = null;
    	  System.out.println("Mogroup ID " +  currentSubscriptionId);
          // If the lookup for one ancestor throws, it is printed and skipped. That ancestor adds no
          // subscriptions and gets no entry in inheritedGroupInfo, and the loop goes on.
          try {
             Collection userKMAlertSubsvi = 
             alertDelInherited.getAlertSubscriptionsByMoGroup(
                 currentSubscriptionId);
             System.out.println("alertSubs length" + userKMAlertSubsvi.size());
             // Keyed by the segment alone. If a path repeats a segment, as in "1.1.2", the later
             // count overwrites the earlier one.
             inheritedGroupInfo.put(moGroupIdList[i], new Integer(userKMAlertSubsvi.size()));
             Iterator iter =userKMAlertSubsvi.iterator();
             while(iter.hasNext()) { 
            	 asv = (AlertSubscription)iter.next();            
            	 completeSubscriptions.add(asv);
        	   }                                            
             
        }

         catch (Exception e) {
             e.printStackTrace();
          }
        }
        return completeSubscriptions;

    }

    /**
     * @param mogroupId
     */
    public ArrayList getAllInheritedReportSubscriptions(String mogroupId) {   	 
    		System.out.println("Within Report inheritence");
	    	ArrayList completeSubscriptions = new ArrayList();
	        inheritedGroupInfo = new HashMap();
	        ReportSubscriptionManager reportSubscriptionManager = null;
	        try {
	            // If this lookup throws, the manager stays null. Each ancestor query in the loop
	            // then throws, is caught and printed, and the method returns an empty list.
	            reportSubscriptionManager = 
	                    DelegateManager.getReportSubscriptionManager();
	            System.out.println("Within ReportMD inheritence");
	        } catch (Exception e1) {
	              e1.printStackTrace();
	        }
	        
	        
	        mogroupId = mogroupId.replace('.','~');
	        // Trailing empty segments are dropped by split, so "1.2." yields ["1","2"] and only
	        // "1" is queried.
	        String[] moGroupIdList = mogroupId.split("~");
	        String mogroupIdCurrent = "";
	        String currentSubscriptionId = "";
	
	        for (int i = 0; i < moGroupIdList.length - 1; i++) {
	          mogroupIdCurrent += moGroupIdList[i] + ".";
	          currentSubscriptionId = mogroupIdCurrent.substring(0,
	              mogroupIdCurrent.length() - 1);
	          KMReportSubscriptionValue rsv = null;	                    	 	                    
	          System.out.println("Mogroup ID " +  currentSubscriptionId);
	          
	          try {
	             Collection userKMReportSubsvi = 
	             	reportSubscriptionManager.getReportSubscriptionsByMoGroup(
	                                            currentSubscriptionId);
	             System.out.println("reportSubs length" + userKMReportSubsvi.size());
	             // Stores how many subscriptions this ancestor contributed, under its own segment
	             // as key.
	             inheritedGroupInfo.put(moGroupIdList[i], new Integer(userKMReportSubsvi.size()));
	             Iterator iter = userKMReportSubsvi.iterator();
	             while(iter.hasNext()) { 
		            rsv = (KMReportSubscriptionValue)iter.next();
		          	  completeSubscriptions.add(rsv);
		  	   }	       	  	    	                                           
	          }	         	  
	          catch (Exception e)
	          {                              	      
	              e.printStackTrace();
	          }
	          
	        }
	        return completeSubscriptions;
	    
    }
    
    /**
     * @param mogroupId
     * @param mogroupSubscriptions
     * @param subscriptionType
     */
    public void updateSubscriptionByMoGroup(String mogroupId,
                                  Collection mogroupSubscriptions,
                                  int subscriptionType) {

        // Any type other than the two constants changes neither map.
        if (subscriptionType == SUBSCRIPTION_ALERT) {
            updateAlertsubscriptionByMoGroupId(mogroupId, mogroupSubscriptions);
        }

        if (subscriptionType == SUBSCRIPTION_REPORT) {
            updateReportsubscriptionByMoGroupId(mogroupId,
                                      mogroupSubscriptions);
        }

    }

    public Collection getAllReportSubscriptionByMoGroupId(ReportSubscriptionManager repMgr, String moGroupId) throws Exception {

        // Returns the manager's own collection unchanged after logging the user id and report
        // dictionary id of each entry. Exceptions from the manager reach the caller.
        Collection c = repMgr.getReportSubscriptionsByMoGroup(moGroupId);
        Iterator iterkmSubs = c.iterator();

        while (iterkmSubs.hasNext()) {
            KMReportSubscriptionValue kmsv = (KMReportSubscriptionValue) iterkmSubs.next();
            System.out.println("reportSubscription object userid : = " + kmsv.
                               getUserId() + "report type : " +
                               kmsv.getReportDictId());
        }
        return c;

    }

    /**
     * @param mogroupId
     */
    public void getAllAlertSubscriptionByMoGroupId(String mogroupId) {

    }

    /**
     * @param mogroupId
     * @param mogroupSubscriptions
     */
    public void updateReportsubscriptionByMoGroupId(String mogroupId, Collection mogroupSubscriptions) {

        hashedReportSubscription.remove(mogroupId);
        // The map keeps a reference to the caller's collection, so later changes to that
        // collection show through the map.
        hashedReportSubscription.put(mogroupId, mogroupSubscriptions);
    }

    /**
     * @param mogroupId
     * @param mogroupSubscriptions
     */
    public void updateAlertsubscriptionByMoGroupId(String mogroupId,
                                         Collection mogroupSubscriptions) {

        hashedAlertSubscription.remove(mogroupId);
        // Replaces any collection stored earlier for this id. As with reports, the caller's
        // collection itself is stored.
        hashedAlertSubscription.put( mogroupId, mogroupSubscriptions);
    }
    
    /**
     * @param userid
     * @return User Name From user id
     */
    public String getUserNameFromId(String userid) {
         UserDelegate userdel = DelegateManager.getUserDelegate();
         User userValue = null;
         try {
             // A lookup exception is printed and leaves userValue null, so the method returns
             // null. It also returns null when the delegate finds no user.
             userValue = userdel.getUser(userid);
         } catch (Exception e) {
             e.printStackTrace();
         }
         return (userValue == null) ? null : userValue.getName();
    }

    /**
     * @param s1
     * @param s2
     * @param s3
     */
    public int getNotificationMethod(String s1, String s2, String s3) {
        // Each argument not equal to "a" adds its own bit: 1 for s1, 2 for s2 and 4 for s3. For
        // example, ("x","a","y") gives 1+4=5, and all three equal to "a" gives 0. A null argument
        // throws NullPointerException.
        if (s1.equals("a") && s2.equals("a") && s3.equals("a"))
            return 0;
        else if (s1.equals("a") == false && s2.equals("a") && s3.equals("a"))
            return 1;
        else if (s1.equals("a") && s2.equals("a") == false && s3.equals("a"))
            return 2;
        else if (s1.equals("a") && s2.equals("a") && s3.equals("a") == false)
            return 4;
        else if (s1.equals("a") == false && s2.equals("a") == false && s3.equals("a"))
            return 3;
        else if (s1.equals("a") == false && s2.equals("a") && s3.equals("a") == false)
            return 5;
        else if (s1.equals("a") && s2.equals("a") == false && s3.equals("a") == false)
            return 6;
        else return 7;

    }

    /**
     * @return Returns the hashedAlertSubscription.
     */
    public HashMap getHashedAlertSubscription() {
        // Returns the live map, so callers can read and change the stored collections directly.
        return hashedAlertSubscription;
    }

    /**
     * @param hashedAlertSubscription The hashedAlertSubscription to set.
     */
    public void setHashedAlertSubscription(HashMap hashedAlertSubscription) {
        // Swaps in the caller's map. Later updates then go into that map.
        this.hashedAlertSubscription = hashedAlertSubscription;
    }

    /**
     * @return Returns the hashedReportSubscription.
     */
    public HashMap getHashedReportSubscription() {
        // Returns the live map, not a copy.
        return hashedReportSubscription;
    }

    /**
     * @param hashedReportSubscription The hashedReportSubscription to set.
     */
    public void setHashedReportSubscription(HashMap hashedReportSubscription) {
        // Swaps in the caller's map. Later report updates then go into that map.
        this.hashedReportSubscription = hashedReportSubscription;
    }
    
    public String getMonthScheduleDayValue(String strScheduleDay){
        
        String ret = strScheduleDay;
        // Only the exact lowercase label "last day" is mapped to "L". Every other value, such as a
        // day number, passes through unchanged.
        if(strScheduleDay.equals("last day")){
            ret = "L";
        }
        return ret;
    }

    public String getWeekSchDayValue(String strScheduleDay){
        // Maps a plural weekday label to a number running from "1" for Sundays to "7" for
        // Saturdays. Any label not listed returns null, and a null label throws.
        String ret = null;
        if(strScheduleDay.equals("Mondays"))
            ret = "2";
        else if(strScheduleDay.equals("Tuesdays"))
            ret = "3";
        else if(strScheduleDay.equals("Wednesdays"))
            ret = "4";
        else if(strScheduleDay.equals("Thursdays"))
            ret = "5";            
        else if(strScheduleDay.equals("Fridays"))
            ret = "6";
        else if(strScheduleDay.equals("Saturdays"))
            ret = "7";
        else if(strScheduleDay.equals("Sundays"))
            ret = "1";
                          
        return ret;
    }

    public String getWeekViewValue(String strScheduleDay){
        // Inverse of getWeekSchDayValue: "1" through "7" map back to the plural weekday labels.
        // Any other code returns null.
        String ret = null;
        if(strScheduleDay.equals("2"))
            ret = "Mondays";
        else if(strScheduleDay.equals("3"))
            ret = "Tuesdays";
        else if(strScheduleDay.equals("4"))
            ret = "Wednesdays";
        else if(strScheduleDay.equals("5"))
            ret = "Thursdays";            
        else if(strScheduleDay.equals("6"))
            ret = "Fridays";
        else if(strScheduleDay.equals("7"))
            ret = "Saturdays";
        else if(strScheduleDay.equals("1"))
            ret = "Sundays";                  
        return ret;
    }   

    public String getMonthViewValue(String strScheduleDay){
        
        String ret = strScheduleDay;
        // Turns the stored "L" code into the display label "Last day". Any other value passes
        // through unchanged.
        if(strScheduleDay.equals("L")){
            ret = "Last day";
        }
        return ret;
    }
 
}
