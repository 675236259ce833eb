/*
 * Backs a JSF page that shows, creates, edits and deletes report subscriptions for the
 * managed-object group currently selected in the session's device-management bean. The group's own
 * subscriptions are held in reportList and turned by getTreeData into a tree of report type,
 * recipient, and then destinations, format and schedule. Inherited subscriptions from ancestor
 * groups are added when alert-subscription inheritance is on. Form input arrives as a delimited
 * string through setHidden, and setAction then runs the chosen create, update or delete. Every
 * change re-reads reportList for the group and marks rootNode modified so that the next
 * getTreeData rebuilds the tree.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportException;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.util.ui.tree.KTreeNode;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public  class ReportSubscriptionList
{
  private static final Log LOG = LogFactory.getLog (ReportSubscriptionList.class.getSimpleName());
  
  /**
   * Schedule type names that createSubscription compares against the sixth field of each submitted
   * record; "Daily" sets no day field.
   */
  private static final String REPORT_SCHEDULE_MONTHLY = "Monthly";
  private static final String REPORT_SCHEDULE_WEEKLY = "Weekly";
  private static final String REPORT_SCHEDULE_DAILY = "Daily";
  ReportSubscriptionManager reportSubscriptionManager = null;
  
  private String deleteAction;

  private String action;

  /**
   * Subscriptions stored for selectedMoGroupId only, reloaded after every change; the delete
   * methods look up and remove entries from this list.
   */
  private ArrayList reportList;
    
  /**
   * Cached tree root; getSelectedTreeNode sets it to null so the next getTreeData builds a new
   * root labelled with the current group name.
   */
  private KTreeNodeBase rootNode;
  /**
   * Comma-separated records of tilde-separated fields posted by the page; createSubscription needs
   * it set first.
   */
  private String hidden = null;  
  private String selectedTreeNode;  
  private String selectedMoGroupId = "";    
  private String currentGroupName = "";
  private String selectedNode = null;
  private String selectedUser = null;  
  private String selectedReportType = null;
  /**
   * Report-type node per report dictionary id, cleared on each rebuild so own and inherited
   * subscriptions of one type share a single node.
   */
  HashMap hashedReports = new HashMap();
  
  /**
   * Dropdown choices built once by populateArrayList4SubscriptionDetailView in the constructor.
   */
  private ArrayList weeklyList = new ArrayList();
  private ArrayList monthlyList = new ArrayList();
  private TreeBackingBean treeBackingBean = null;
  /**
   * "true" when the group has no own subscriptions, so any rows shown come only from inheritance;
   * set by getTreeData.
   */
  private String onlyInherit;

  /**
   * Needs the session bean "deviceMgn" and an EL-resolvable "treeBackingBean"; the latter is used
   * later to find ancestor group names. If the subscription load fails, the error is only logged
   * and reportList is not set.
   */
  public ReportSubscriptionList ()
  {
    super ();
    DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession ("deviceMgn");
    populateArrayList4SubscriptionDetailView();
    
    selectedMoGroupId = devMgn.getCurGroupId();
    currentGroupName = devMgn.getCurGroupText();
    try
    {
      reportSubscriptionManager = DelegateManager.getReportSubscriptionManager ();
      Collection collection = reportSubscriptionManager.getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);      
    }
    catch (Exception e)
    {
      LOG.error("Constructor error:", e);
    }
    FacesContext context = FacesContext.getCurrentInstance();
    ValueBinding vb = context.getApplication().createValueBinding("#{treeBackingBean}");
    treeBackingBean =  (TreeBackingBean)vb.getValue(context);
  }

  /**
   * Returns every report dictionary entry, or null if the manager throws; getTreeData skips
   * matching by type when it gets null.
   */
  public ArrayList getReportDicts()
  {
    LOG.info("getReportDicts called");
    ArrayList reports = null;
    try 
    {
      Collection col = reportSubscriptionManager.getAllReportDicts();
      reports = new ArrayList(col);
    } 
    catch (KMReportException e) 
    {
      LOG.error("getReportDicts: ",e);
    }
    return reports;
  }

  /**
   * Returns the cached root unless getModified(false) reports a change; otherwise it clears the
   * children and rebuilds.
   */
  public KTreeNode getTreeData()
  {   
    if (rootNode == null) 
    {
      rootNode = new KTreeNodeBase(selectedMoGroupId + "REPORTROOT", "Report Subscriptions -- " + currentGroupName, "", "");
    }
    else 
    {
      if ( !rootNode.getModified(false) )
      {
        return rootNode;
      }
      rootNode.getChildren().clear();
    }
    // Cleared so that report-type nodes from the last build, now detached from the root, are not
    // reused.
    hashedReports.clear();

    ArrayList reportDictlist = getReportDicts();
    KTreeNodeBase nodeBase = null;
   
    LOG.info("reportSubscriptions.size() : " + reportList.size());
    
    if (reportList.size() == 0)
        onlyInherit = "true";
      else 
        onlyInherit = "false";

      
    // Each own subscription is matched to its dictionary entry by id. Example: two subscriptions
    // of type "R1" for users u1 and u2 give one "R1" node with two recipient children, because the
    // second lookup finds the node stored by the first.
    for (int i = 0; i < reportList.size(); i++) 
    {
      KMReportSubscriptionValue subscriptionVO = (KMReportSubscriptionValue) reportList.get(i);
      String reportType = subscriptionVO.getReportDictId();

      if (reportDictlist != null) 
      {
        for (int j = 0; j < reportDictlist.size(); j++) 
        {
          KMReportDictValue reportDicts = (KMReportDictValue) reportDictlist.get(j);
          String reportName = reportDicts.getReportName();
          String reportId = reportDicts.getReportDictId();
         
          if (reportType.equals(reportId)) 
          {
            nodeBase = (KTreeNodeBase) hashedReports.get(reportType);
            if (nodeBase == null) 
            {
              nodeBase = rootNode.addNode(reportId, reportName, "", "");
              hashedReports.put(reportType, nodeBase);
            }
            addToReportTypeNode(nodeBase, subscriptionVO, i);
          }
        }
      }
    }
    
    FacesContext context= FacesContext.getCurrentInstance();
    ValueBinding vb =context.getApplication().createValueBinding("#{alertSubscriptions}");
    // Inheritance for report subscriptions follows the status flag of the alert-subscription bean.
    AlertSubscriptionList alertSub = (AlertSubscriptionList)vb.getValue(context);
    //Show inherited subscriptions from its ancestors only if the inheritence is
    // enabled for alert subscriptions.
    if (alertSub.getStatus().equals("true"))
    {
      ArrayList inheritedReportSubList = new ArrayList();
      inheritedReportSubList = SubscriptionUtility.getInstance()
          .getAllInheritedReportSubscriptions(selectedMoGroupId);
      for (int i = 0; i < inheritedReportSubList.size(); i++)
      {
        KMReportSubscriptionValue subscriptionVO = (KMReportSubscriptionValue) inheritedReportSubList
            .get(i);
        String reportType = subscriptionVO.getReportDictId();
        String groupId = subscriptionVO.getMoGroupId();
        // The inheriting group's display name comes from the shared device tree and is shown in
        // parentheses after the recipient's name.
        KTreeNodeBase groupNode = treeBackingBean.rootNode.findNode(groupId);
        String groupName = groupNode.getDescription();
        if (reportDictlist != null)
        {
          for (int j = 0; j < reportDictlist.size(); j++)
          {
            KMReportDictValue reportDicts = (KMReportDictValue) reportDictlist
                .get(j);
            String reportName = reportDicts.getReportName();
            String reportId = reportDicts.getReportDictId();
            if (reportType.equals(reportId))
            {
              nodeBase = (KTreeNodeBase) hashedReports.get(reportType);
              if (nodeBase == null)
              {
                nodeBase = rootNode.addNode(reportId, reportName, "", "");//adding report to root node
                hashedReports.put(reportType, nodeBase);
              }  
              addToInheritedReportTypeNode(nodeBase, subscriptionVO, i,"("+groupName+")");

            }
          }
        }
      }
    }    
    // Marks the root modified after each rebuild.
    if (rootNode != null) {
      rootNode.setModified(true);
    }
  return rootNode;
  }

  /**
   * Adds one own-group recipient under a report-type node. Node ids start with the report node's
   * id and the user id. Leaf ids end in ":VALUE:" plus the category, with the value itself placed
   * just before.
   */
  public void addToReportTypeNode (KTreeNodeBase node,
                                   KMReportSubscriptionValue subscriptionVO,
                                   int index)
  {
    KMScheduleValue scheduleVO = null;
    String schJobId = subscriptionVO.getSchJobId();
    String scheduleFormat = "";
    String idstring = "";
    String scheduleDetail="";
    
    try
    {
          scheduleVO = reportSubscriptionManager.getReportSchedule(schJobId);     
          String dayOfMonth = scheduleVO.getCronSchedule().getSelectedDayOfMonth();
          String dayOfWeek  = scheduleVO.getCronSchedule().getSelectedDayOfWeek();
          // Classifies the cron fields. Day of month "*" with day of week "?" is daily. Day of
          // month "?" with a set weekday is weekly. Day of week "?" with a set day of month is
          // monthly. Any other pair leaves the three strings empty. If fetching the schedule
          // fails, scheduleVO stays null and no schedule leaf is added.
          if  (dayOfMonth.equals("*") && dayOfWeek.equals("?"))
          {
               scheduleFormat ="Daily ,";
               idstring = "Daily,";
               scheduleDetail=scheduleDetail+"Daily";
          }
          else if (dayOfMonth.equals("?") && !dayOfWeek.equals("?"))
          {
              
               // Example: if the weekday view value is W, scheduleFormat becomes "Weekly, W ,",
               // idstring becomes "Weekly,W," and scheduleDetail becomes "WeeklyW".
               String  dayOfWeekViewVal = SubscriptionUtility.getInstance().getWeekViewValue(dayOfWeek);
               scheduleFormat ="Weekly, "+ dayOfWeekViewVal +" ,";
               idstring = "Weekly,"+dayOfWeekViewVal+",";
               scheduleDetail=scheduleDetail+"Weekly"+dayOfWeekViewVal;
          }
          else if (dayOfWeek.equals("?") && !dayOfMonth.equals("?"))
          {
          
               String dayOfMonthViewVal=SubscriptionUtility.getInstance().getMonthViewValue(dayOfMonth);
               scheduleFormat ="Monthly, "+ dayOfMonthViewVal +" ,";
               idstring = "Monthly,"+dayOfMonthViewVal+",";
               scheduleDetail=scheduleDetail+"Monthly"+dayOfMonthViewVal;
          }
    } 
    catch(Exception e)
    {
      LOG.error("addToReportTypeNode: schedule: ", e);
    }

    String userId = subscriptionVO.getUserId(); 
    String userName = SubscriptionUtility.getInstance().getUserNameFromId(userId);
    // If getUser throws, userValue stays null; only the email destination leaves read it.
    UserDelegate userDelegate = DelegateManager.getUserDelegate();
    User userValue = null;
    try 
    {
      userValue = userDelegate.getUser(userId);
    }
    catch (Exception e) 
    {
      LOG.error("addToReportTypeNode: getUser: ",e);
    }
    
    KTreeNodeBase recipient = node.addNode(node.getIdentifier() + ":recipient:" + userId , userName, "", "");   
    KTreeNodeBase destinations = recipient.addNode(node.getIdentifier() + ":" + userId + ":destination", "Destinations", "", "");
    String notificationMethod = String.valueOf(subscriptionVO.getNotificationMethod());
    // Method 3 adds both email leaves. Methods 1 or 5 add only Email1 and methods 2 or 6 only
    // Email2; any other value adds no destination leaf.
    if (notificationMethod.equals("1")  || notificationMethod.equals("5") || notificationMethod.equals("3"))
      	
    destinations.addNode(node.getIdentifier() + ":" + userId + ":" + "email1"+":"+ userValue.getEmailOne() +":VALUE:destination", 
                           "Email1:" +userValue.getEmailOne(), "", ""); 
   
    if (notificationMethod.equals("2") || notificationMethod.equals("6") || notificationMethod.equals("3"))
      	
    destinations.addNode(node.getIdentifier() + ":" + userId+":"+  "email2"+":" +userValue.getEmailTwo() + ":VALUE:destination", 
                        "Email2:" + userValue.getEmailTwo(), "", ""); 
    
    String reportFormat = subscriptionVO.getReportFormat();
    KTreeNodeBase format = recipient.addNode(node.getIdentifier() + ":" + userId + ":format", "Format", "", "");
    format.addNode(node.getIdentifier() + ":" + userId + ":" + reportFormat + ":VALUE:format", reportFormat, "", "");        
    KTreeNodeBase schedule = recipient.addNode(node.getIdentifier() + ":" + userId + ":schedule", "Schedule", "", "");
    if (scheduleVO != null)
    {
    
     // Appends the hour to both strings. Continuing the weekly example with hour "8": the leaf id
     // holds "WeeklyW8:Weekly,W,8" and the label reads "Weekly, W , 8:00".
     scheduleDetail = scheduleDetail+scheduleVO.getCronSchedule().getSelectedHour();
     idstring = idstring+scheduleVO.getCronSchedule().getSelectedHour();  
    schedule.addNode(node.getIdentifier() + ":" + userId + ":" + scheduleDetail + ":" +idstring+ ":VALUE:schedule",
                     scheduleFormat + " " + scheduleVO.getCronSchedule().getSelectedHour() + ":00", "", "");
    }
   }

   /**
    * Same layout as addToReportTypeNode for a subscription inherited from an ancestor group.
    * "INHERIT" is inserted after the report node id so these ids differ from own-group ids under
    * the same report node. Leaf ids carry no ":VALUE:" suffix, and every addNode call passes the
    * extra argument 7. The schedule label is built the same way but without an id string.
    */
   public void addToInheritedReportTypeNode (KTreeNodeBase node,
                                             KMReportSubscriptionValue subscriptionVO,
                                             int index, String inheritFrm)
   {
    KMScheduleValue scheduleVO = null;
    String schJobId = subscriptionVO.getSchJobId();
    String scheduleFormat = "";
    try
    {
      scheduleVO = reportSubscriptionManager.getReportSchedule(schJobId);
      String dayOfMonth = scheduleVO.getCronSchedule().getSelectedDayOfMonth();
      String dayOfWeek = scheduleVO.getCronSchedule().getSelectedDayOfWeek();
      if (dayOfMonth.equals("*") && dayOfWeek.equals("?"))
      {
        scheduleFormat = "Daily ,";
      }
      else if (dayOfMonth.equals("?") && !dayOfWeek.equals("?"))
      {
        String dayOfWeekViewVal = SubscriptionUtility.getInstance()
            .getWeekViewValue(dayOfWeek);
        scheduleFormat = "Weekly, " + dayOfWeekViewVal + " ,";
      }
      else if (dayOfWeek.equals("?") && !dayOfMonth.equals("?"))
      {

        String dayOfMonthViewVal = SubscriptionUtility.getInstance()
            .getMonthViewValue(dayOfMonth);
        scheduleFormat = "Monthly, " + dayOfMonthViewVal + " ,";
      }
    } 
    catch (Exception e)
    {
      LOG.error("addToInheritedReportTypeNode: schedule: ", e);
    }

    String userId = subscriptionVO.getUserId();
    String userName = SubscriptionUtility.getInstance().getUserNameFromId(
        userId);
    UserDelegate userDelegate = DelegateManager.getUserDelegate();
    User userValue = null;
    try
    {
      userValue = userDelegate.getUser(userId);
    } 
    catch (Exception e)
    {
      LOG.error("addToInheritedReportTypeNode: getUser: ", e);
    }
    // inheritFrm is the "(group name)" suffix built in getTreeData.
    KTreeNodeBase recipient = node.addNode(node.getIdentifier() + "INHERIT"+":recipient:" + userId , userName + inheritFrm, "", "",7);
    KTreeNodeBase destinations = recipient.addNode(node.getIdentifier() + "INHERIT" + ":" + userId + ":destination", "Destinations", "", "",7);
    String notificationMethod = String.valueOf(subscriptionVO.getNotificationMethod());
    if (notificationMethod.equals("1")  || notificationMethod.equals("5") || notificationMethod.equals("3"))
      destinations.addNode(node.getIdentifier() + "INHERIT" + ":" + userId + ":" + "email1"+":"+ userValue.getEmailOne(), "Email1:"+userValue.getEmailOne(), "", "",7);
    if (notificationMethod.equals("2") || notificationMethod.equals("6") || notificationMethod.equals("3"))
      destinations.addNode(node.getIdentifier() + "INHERIT" + ":" + userId+":" +  "email2"+":" +userValue.getEmailTwo(), "Email2:"+userValue.getEmailTwo(), "", "",7);
    String reportFormat = subscriptionVO.getReportFormat();
    KTreeNodeBase format = recipient.addNode(node.getIdentifier() + "INHERIT" + ":" + userId + ":format", "Format", "", "",7);
    format.addNode(node.getIdentifier() + "INHERIT" + ":" + userId + ":" + reportFormat, reportFormat, "", "",7);
    KTreeNodeBase schedule = recipient.addNode(node.getIdentifier() + "INHERIT"+ ":" + userId + ":schedule", "Schedule", "", "",7);
    if (scheduleVO != null)
    {
      schedule.addNode(node.getIdentifier() + "INHERIT" + ":" + userId + ":schedule", 
          scheduleFormat + " " + scheduleVO.getCronSchedule().getSelectedHour() + ":00","", "",7);
    }
  }
  /*
   * populate the arraylist to be used to populate the dropdown for
   * subscription details
   */
  public void populateArrayList4SubscriptionDetailView()
  {
      // Labels double as values, so the submitted day is the weekday text itself.
      String[] weekDays={
         "Mondays","Tuesdays","Wednesdays","Thursdays","Fridays","Saturdays","Sundays"
      };
      String[] firstWeekDays={
              "last day"
           };
      for(int i=0;i<weekDays.length;i++)
      {
      	  SelectItem weekItems = new SelectItem();
         	weekItems.setLabel(weekDays[i]);
         	weekItems.setValue(weekDays[i]);
         	weeklyList.add(weekItems);
      }
      
	    // Days 1 to 31 followed by "last day" give the monthly dropdown 32 entries; calling this
	    // again appends duplicates.
	    for(int j=1;j<32;j++)
      {
           SelectItem dayItems = new SelectItem();
	     	   dayItems.setLabel("" + j);
      	   dayItems.setValue("" + j);
      	   monthlyList.add(dayItems);
      }
    
     for(int k=0;k<firstWeekDays.length;k++)
     {
        SelectItem firstDayItems = new SelectItem();
        firstDayItems.setLabel(firstWeekDays[k]);
        firstDayItems.setValue(firstWeekDays[k]);
        monthlyList.add(firstDayItems);
     }    
            
   }

  /**
   * Parses hidden into subscription values for the current group and sends them to the manager.
   * actionType 1 creates. Type 2 updates using selectedNode. Type 3 updates using selectedNode and
   * an empty user name. Type 4 updates by group only. Any other value sends nothing but still
   * reloads. The field selectedNode is read directly, so its getter's request-parameter fallback
   * is not applied.
   */
  public void createSubscription (int actionType)
  {
    LOG.info("createSubscription: actionType: " + actionType);
    ArrayList subscriptionList4Creation = new ArrayList();
    KMScheduleValue scheduleVO = new KMScheduleValue();
    KMCronSchedule cs = null;
    String reportType = "";
    String userName = "";
    String emailOne = "";
    String emailTwo = "";
    // Fixed pager argument passed with both email fields to getNotificationMethod.
    String pager = "a";
    String reportFormat = "";
    int notificationInt = 0;
    
    String scheduleType="";
    String scheduleDay="";
    String scheduleTime="";
    String mnthSchDayVal="";
    String weekSchDayVal="";

    String subscriptions="";
    // Example record: "R1~u1~e1~e2~PDF~Weekly~Mondays~8" gives report type R1, user u1, two email
    // fields, format PDF, a weekly schedule on the day mapped from "Mondays", and hour 8.
    // String.split drops trailing empty fields, so the last field must not be empty or index 7 is
    // out of range.
    String []reportSubscriptionlist=hidden.split(",");
        
    
    for (int j = 0; j < reportSubscriptionlist.length; j++)
    {
     subscriptions = reportSubscriptionlist[j];
         
     reportType   = subscriptions.split("~")[0];
     // This second field is stored as the subscription's user id.
     userName     = subscriptions.split("~")[1];
     emailOne     = subscriptions.split("~")[2];
     emailTwo     = subscriptions.split("~")[3];
     reportFormat = subscriptions.split("~")[4];
     scheduleType = subscriptions.split("~")[5];
     scheduleDay  = subscriptions.split("~")[6];
     scheduleTime = subscriptions.split("~")[7];
         
     notificationInt = SubscriptionUtility.getInstance().getNotificationMethod(emailOne, emailTwo, pager);
           
      
      KMReportSubscriptionValue subscriptionVO = new KMReportSubscriptionValue();
      subscriptionVO.setReportDictId(reportType);
      subscriptionVO.setMoGroupId(selectedMoGroupId);
      subscriptionVO.setUserId(userName);      
      subscriptionVO.setReportFormat(reportFormat);      
      subscriptionVO.setNotificationMethod(notificationInt);
      
      // One scheduleVO and one cron schedule serve every record. Each record's hour and day
      // overwrite the previous ones, and the whole batch is sent with that single schedule.
      cs = scheduleVO.getCronSchedule();

      if (cs == null)
      {
        cs = new KMCronSchedule();
        scheduleVO.setCronSchedule(cs);
      }

      cs.setSelectedHour (scheduleTime);
      
      if (scheduleType.equals(REPORT_SCHEDULE_MONTHLY))
      {
        mnthSchDayVal=SubscriptionUtility.getInstance().getMonthScheduleDayValue(scheduleDay);
        cs.setSelectedDayOfMonth (mnthSchDayVal);
      }
      else if (scheduleType.equals(REPORT_SCHEDULE_WEEKLY))
      {
        weekSchDayVal=SubscriptionUtility.getInstance().getWeekSchDayValue(scheduleDay);
        cs.setSelectedDayOfWeek (weekSchDayVal);
      }
      subscriptionList4Creation.add(subscriptionVO);
    }//end of for loop
    
    if (subscriptionList4Creation.size() > 0)
    {
      if (actionType == 1)
      {
        try
        {
          reportSubscriptionManager
              .createReportSubscriptions(subscriptionList4Creation,
                                         scheduleVO);
        }
        catch (Exception e)
        {
          LOG.error("createSubscription: createReportSubscriptions: ", e);
        }
      }
      else if (actionType == 2)
      {
        try
        {
          reportSubscriptionManager.updateReportSubscriptions(selectedMoGroupId,
                                                              selectedNode,
                                                              subscriptionList4Creation,
                                                              scheduleVO);
        }
        catch (Exception e)
        {
          LOG.error("createSubscription: updateReportSubscriptions: ", e);
        }
      }
      else if (actionType == 3)
      {
        String currentUserName="";
        try
        {
          reportSubscriptionManager.updateReportSubscriptions(selectedMoGroupId,
                                                              selectedNode,
                                                              currentUserName,
                                                              subscriptionList4Creation,
                                                              scheduleVO);
        }
        catch (Exception e)
        {
          LOG.error("createSubscription: updateReportSubscriptions: ", e);
        }
      }
      else if (actionType == 4)
      {
        try
        {
          reportSubscriptionManager.updateReportSubscriptions(selectedMoGroupId,
                                                              subscriptionList4Creation,
                                                              scheduleVO);
        }
        catch (Exception e)
        {
          LOG.error("createSubscription: updateReportSubscriptions: ", e);
        }
      }
    }

    try
    {
      Collection collection = reportSubscriptionManager.getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);
    }
    catch (Exception e)
    {
      LOG.error("createSubscription: getReportSubscriptionsByMoGroup: ",e);
    }
    
    if (rootNode != null)
    {
      rootNode.setModified(true);
    }
   
  }
  
  /**
   * Same as setAction("editRootLevel").
   */
  public void editRootReportSubscription()
  {
    createSubscription(4);
  }

  public void editReportSubscription()
  {
    createSubscription(2);
  }

  public void submitEditUser()
  {
    createSubscription(3);
  }

  /**
   * Stores the action and dispatches on its exact text; the checks are independent ifs, so only
   * one can match. A name not listed is only stored. The action must not be null.
   */
  public void setAction (String action)
  {
    LOG.info ("setAction: action: " + action);
    this.action = action;
    if(this.action.equals("create"))
    {
      createSubscription(1);
    }
    if (this.action.equals("editRootLevel"))
    {
      createSubscription(4);
    }  
    if (this.action.equals("editMultipleReport"))
    {
      editReportSubscription();
    }  
    if (this.action.equals("editSingleReport"))
    {
      submitEditUser();
    }  
    if (this.action.equals("DELETEROOT"))
    {
      deleteRoot();
    }
    if (this.action.equals("DELETEREPORT"))
    {
      deleteReport();
    }
    if (this.action.equals("DELETERECIPIENT"))
    {
      deleteRecipient();
    }
    if (this.action.equals("DELETEEMAIL1"))
    {
      deleteEmail1();
    }
    if (this.action.equals("DELETEEMAIL2"))
    {
      deleteEmail2();
    }
  }


  /**
   * Removes the second email from the first subscription matching selectedReportType and
   * selectedUser. If the subscription used both emails (method 3), it becomes method 1, shown with
   * only Email1, and is updated with its current schedule. Otherwise the whole subscription is
   * deleted. With no match it returns without reloading.
   */
  private void deleteEmail2()
  {
    LOG.info("deleteEmail2...");
    KMReportSubscriptionValue rsv = null;
    ArrayList subList = new ArrayList();
    KMScheduleValue ksv = null;
    for(int i = 0; i < reportList.size(); i++)
    {
      rsv = (KMReportSubscriptionValue)reportList.get(i);
      if(rsv.getReportDictId().equals(selectedReportType))
      {
        if(rsv.getUserId().equals(selectedUser))
        {
          break;
        }
      }
      // Cleared on each non-match, so rsv is non-null after the loop only when the break was
      // taken.
      rsv = null;
    }
    if(rsv == null)
    {
      return;
    }
    subList.add(rsv);
    // The value is changed in place in reportList before the update; the reload below replaces the
    // list anyway.
    if(rsv.getNotificationMethod() == 3)
    {
      rsv.setNotificationMethod(1);
      try{
    	ksv = reportSubscriptionManager.getReportSchedule(rsv.getSchJobId());    	  
        reportSubscriptionManager.updateReportSubscriptions(rsv.getMoGroupId(), rsv.getReportDictId(), rsv.getUserId(), subList, ksv);
      } catch (KMReportException e) {
        LOG.error("Exception caught in deleteEmail2.", e);
      }
    }
    else
    {
      try{
      reportSubscriptionManager.deleteReportSubscriptions(subList);
      } catch (KMReportException e) {
        LOG.error("Exception caught in deleteEmail2.", e);
      }
    }
    
    try
    {
      Collection collection = reportSubscriptionManager.getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);
    }
    catch (Exception e)
    {
      LOG.error("deleteEmail2: getReportSubscriptionsByMoGroup: ",e);
    }
    if (rootNode != null)
    {
      rootNode.setModified(true);
    }
   
  }
  
  /**
   * Mirror of deleteEmail2: a method-3 subscription becomes method 2, shown with only Email2, and
   * anything else is deleted.
   */
  private void deleteEmail1()
  {
    LOG.info("deleteEmail1...");
    KMReportSubscriptionValue rsv = null;
    ArrayList subList = new ArrayList();
    KMScheduleValue ksv = null;
    for(int i = 0; i < reportList.size(); i++)
    {
      rsv = (KMReportSubscriptionValue)reportList.get(i);
      
      if(rsv.getReportDictId().equals(selectedReportType))
      {
        if(rsv.getUserId().equals(selectedUser))
        {
          break;
        }
      }
      rsv = null;
    }
    if(rsv == null)
    {
      return;
    }

    subList.add(rsv);

    if(rsv.getNotificationMethod() == 3)
    {
      rsv.setNotificationMethod(2);
      try{
      ksv =reportSubscriptionManager.getReportSchedule(rsv.getSchJobId());
      reportSubscriptionManager.updateReportSubscriptions(rsv.getMoGroupId(), rsv.getReportDictId(), rsv.getUserId(), subList, ksv);
      } catch (Exception e) {
        LOG.error("deleteEmail1: updateReportSubscriptions: ",e);
      }
    }
    else
    {
      try
      {
        reportSubscriptionManager.deleteReportSubscriptions(subList);
      } 
      catch (KMReportException e)
      {
        LOG.error("deleteEmail1: deleteReportSubscriptions: ",e);
      }
    }
    
    try
    {
      Collection collection = reportSubscriptionManager.getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);
    }
    catch (Exception e)
    {
      LOG.error("deleteEmail1: getReportSubscriptionsByMoGroup: ",e);
    }
    if (rootNode != null)
    {
      rootNode.setModified(true);
    }

  }


  /**
   * Deletes every subscription of the selected report type for the selected user, reading the
   * fields directly, then reloads. An empty match list is still passed to the manager.
   */
  private void deleteRecipient()
  {
    LOG.info("deleteRecipient...");
    ArrayList deleteList = new ArrayList();
    Iterator it = reportList.iterator();
    while(it.hasNext())
    {
      KMReportSubscriptionValue rsv = (KMReportSubscriptionValue) it.next();
      if(rsv.getReportDictId().equals(selectedReportType))
      {
        if(rsv.getUserId().equals(selectedUser))
        {
          deleteList.add(rsv);
        }
      }
    }
    
    try
    {
      reportSubscriptionManager.deleteReportSubscriptions(deleteList);
    }
    catch (KMReportException e)
    {
      LOG.error("deleteRecipient: deleteReportSubscriptions: ",e);
    }
    
    try
    {
      Collection collection = reportSubscriptionManager.getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);
    }
    catch (Exception e)
    {
      LOG.error("deleteRecipient: getReportSubscriptionsByMoGroup: ",e);
    }
    if (rootNode != null)
    {
      rootNode.setModified(true);
    }
  }
  
  /**
   * Deletes every subscription of the selected report type for this group; inherited ones are not
   * in reportList and are kept.
   */
  private void deleteReport()
  {
    LOG.info("deleteReport...");
    ArrayList deleteList = new ArrayList();
    Iterator it = reportList.iterator();
    while(it.hasNext())
    {
      KMReportSubscriptionValue rsv = (KMReportSubscriptionValue) it.next();
      if(rsv.getReportDictId().equals(selectedReportType))
      {
        deleteList.add(rsv); 
      }
    }
    try
    {
      reportSubscriptionManager.deleteReportSubscriptions(deleteList);
    }
    catch (KMReportException e)
    {
      LOG.error("deleteReport: deleteReportSubscriptions: ",e);
    }
    
    try
    {
      Collection collection = reportSubscriptionManager.getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);
    }
    catch (Exception e)
    {
      LOG.error("deleteReport: getReportSubscriptionsByMoGroup: ",e);
    }
    if (rootNode != null)
    {
      rootNode.setModified(true);
    }

  }

 
  /**
   * Deletes all of the group's own subscriptions as held in reportList at the time of the call.
   */
  private void deleteRoot ()
  {
    LOG.info("deleteRoot...");
    try
    {
      reportSubscriptionManager.deleteReportSubscriptions(reportList);
    }
    catch (KMReportException e)
    {
      LOG.error("deleteRoot: deleteReportSubscriptions: ",e);
    }

    try
    {
      Collection collection = reportSubscriptionManager.getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);
    }
    catch (Exception e)
    {
      LOG.error("deleteRoot: getReportSubscriptionsByMoGroup: ",e);
    }
    
      if (rootNode != null)
      {
        rootNode.setModified(true);
      }
  }
  
  public ArrayList getList ()
  {
    return reportList;
  }
  
  /**
   * Counts only the group's own subscriptions, not inherited ones.
   */
  public int getSize ()
  {
    return reportList.size();
  }

  public String getDeleteAction ()
  {
    return deleteAction;
  }

  public void setDeleteAction (String deleteAction)
  { 
    this.deleteAction = deleteAction;
  }

  public String getAction ()
  {
    return action;
  }

  public String getHidden ()
  {
    return hidden;
  }

  public void setHidden (String hidden)
  {
    LOG.info("setHidden: "+hidden);
    
    this.hidden = hidden;
  }

  /**
   * Getter with side effects: it re-reads the current group from the session bean, reloads
   * reportList and drops rootNode, so the tree is rebuilt for whatever group is now selected.
   */
  public String getSelectedTreeNode ()
  {
    DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
    rootNode = null;
    selectedMoGroupId = devMgn.getCurGroupId();
    currentGroupName = devMgn.getCurGroupText();
    
    try
    {
      Collection collection = reportSubscriptionManager
          .getReportSubscriptionsByMoGroup(selectedMoGroupId);
      reportList = new ArrayList(collection);
    }
    catch (Exception e)
    {
      LOG.error("getSelectedTreeNode: ",e);
    }
    return selectedTreeNode;
  }

  public void setSelectedTreeNode (String selectedTreeNode)
  {
    this.selectedTreeNode = selectedTreeNode;
  }

  /**
   * Falls back to the "selectedNode" request parameter without storing it, so each call reads the
   * current request again.
   */
  public String getSelectedNode ()
  {
    if(this.selectedNode == null)
    {
      return (String)FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("selectedNode");
    }
    
    return selectedNode;
  }

  public void setSelectedNode (String selectedNode)
  {
    this.selectedNode = selectedNode;
  }



  /**
   * Same request-parameter fallback as getSelectedNode, under the name "selectedUser".
   */
  public String getSelectedUser()
  {
    if(this.selectedUser == null)
    {   
      return (String)FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("selectedUser");
    }
    return selectedUser;
  }

  public void setSelectedUser (String selectedUser)
  {
    this.selectedUser = selectedUser;
  }
  
  public ArrayList getMonthlyList ()
  {
    return monthlyList;
  }

  public void setMonthlyList (ArrayList monthlyList)
  {
    this.monthlyList = monthlyList;
  }

  public ArrayList getWeeklyList ()
  {
    return weeklyList;
  }
  
  public void setWeeklyList (ArrayList weeklyList)
  {
    this.weeklyList = weeklyList;
  }
  
  public String getSelectedReportType()
  {
    return selectedReportType;
  }

  public void setSelectedReportType (String selectedReportType)
  {
    this.selectedReportType = selectedReportType;
  }
  
  
    public String getOnlyInherit()
    {
      return onlyInherit;
    }

    public void setOnlyInherit(String onlyInherit)
    {
        this.onlyInherit = onlyInherit;
    }
    /**
     * Refreshes the name from the session bean when the bean is present; otherwise it returns the
     * last stored name.
     */
    public String getCurrentGroupName() {
      DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
      if(devMgn != null)
      {
        currentGroupName = devMgn.getCurGroupText();
      }
      return currentGroupName;
    }
   
}
