/*
 * Backs a JSF page that shows and edits the alert subscriptions of the device group currently
 * chosen in the session's deviceMgn bean. The constructor loads that group's subscriptions into
 * alertSets. The page sets request values such as hidden, selectedNode, selectedUser and
 * subscriptionAlert, and then actionCall, whose setter dispatches to one add, edit or delete
 * routine. Each routine changes alertSets in memory, writes the list back through the alert
 * delegate and flags the cached tree as modified. getTreeData turns alertSets, plus inherited
 * subscriptions when status is "true", into a tree of alert set, user and email destination nodes.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.MoGroup;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;
import com.galmerio.netadmin.util.ui.tree.KTreeNode;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
* Manage alert subscriptions for the users.
*/
public class AlertSubscriptionList 
	{
		private static final Log LOG = LogFactory.getLog(AlertSubscriptionList.class);
	    /**
	     * Subscriptions of the current group as held in memory. Every edit routine changes this
	     * list and then writes all of it back, so it stands for the group's full set, not a delta.
	     * It stays null if the constructor's load fails.
	     */
	    private ArrayList alertSets = null;
	    /**
	     * Comma-separated entries, each of the form alertSet~userId~emailOne~emailTwo, parsed by
	     * the add and edit routines.
	     */
	    private String hidden = null;
	    /**
	     * Alert set id used by the deleteit and deleteuser actions.
	     */
	    private String subscriptionAlert = null;
	    private String recipientList = null;
	    private String editRecipients = null;
	    /**
	     * User id matched by submitEditUser and the two email deletes.
	     */
	    private String selectedUser = null;
	    /**
	     * Alert set id of the tree node acted on by the edit and email-delete routines;
	     * setActionCall also passes it to deleteUser, which compares it with user ids.
	     */
	    private String selectedNode  = null;
	    
	    
	    private String emailOneList;
	    private String emailTwoList;
	    private String pagerList;
	    private String actionCall;
	    /**
	     * Cached tree returned by getTreeData; null means the next call creates a new root.
	     */
	    private KTreeNodeBase rootNode = null;
	    /**
	     * Group id taken from deviceMgn; every load and save in this class is keyed by it.
	     */
	    private String selectedMoGroupId = "";
	    private String curGroupName = "";

	    private String selectedMoid = "";
	    private AlertDelegate asDelegate;
	    
	    /**
	     * Subscription last visited while getTreeData builds the tree.
	     */
	    private AlertSubscription curSubscription;
	 
	    
	    /**
	     * Maps each alert set id to its tree node during one getTreeData build, so own and
	     * inherited subscriptions of the same set share one node; it is cleared at the start of
	     * each build.
	     */
	    HashMap hashedAlerts = new HashMap();

	    /**
	     * Session tree whose root is searched by group id to label inherited subscriptions with
	     * the description of the group they come from.
	     */
	    private TreeBackingBean treeBackingBean = null;

	    /**
	     * Reads the group from the session bean first, because the subscription query needs its
	     * id. A failed query is only logged and leaves alertSets null, and construction still goes
	     * on to the tree lookup.
	     */
	    public AlertSubscriptionList() 
	    {
	    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
	    	selectedMoGroupId = devMgn.getCurGroupId();
	    	curGroupName = devMgn.getCurGroupText();
	    	
	      try 
	        {
	    	  asDelegate = DelegateManager.getAlertDelegate();
	    	  Collection col = asDelegate.getAlertSubscriptionsByMoGroup(selectedMoGroupId);
	    	  alertSets = new ArrayList (col);
	      } 
	      catch (Exception e) 
	        {
	        LOG.error( "Exception caught in constructor." ,e);
	      }
	      // The tree bean is resolved through the EL expression #{treeBackingBean} in the current
	      // FacesContext, so the bean must be created inside a JSF request.
	      FacesContext context = FacesContext.getCurrentInstance();
	      Application application = context.getApplication();
	      ValueBinding vb = application.createValueBinding("#{treeBackingBean}");
	      
	      treeBackingBean = (TreeBackingBean) vb.getValue(context);
	   }
	    
	    
	    /**
	     * Reloads the current group and its subscriptions, resets the tree
	     * and returns the selected MO id.
	     *
	     * @return the selected MO id
	     */
	    public String getSelectedMoid() {
	        //Refresh the groupId and tree
	    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
	    	// Dropping the cached tree makes the next getTreeData build a new root with the
	    	// refreshed group id and name. Any unsaved in-memory changes to alertSets are replaced
	    	// by what the delegate returns.
	    	rootNode = null;
	    	selectedMoGroupId = devMgn.getCurGroupId();
	    	curGroupName = devMgn.getCurGroupText();
    	  Collection col = asDelegate.getAlertSubscriptionsByMoGroup(selectedMoGroupId);
    	  alertSets = new ArrayList (col);
		return selectedMoid;
	}
	
	/**
	 * Sets the selectedMoid.
	 *
	 * @param selectedMoid the MO id to set
	 */
	public void setSelectedMoid(String selectedMoid) 
	    {
		this.selectedMoid = selectedMoid;
	    }

	    
	    /**
	     * Save the hidden value 
	     */
	    public void setHidden(String string) 
	    {
	        this.hidden = string;
	    }

	    /**
	     * Return hidden value
	     *
	     * @return the hidden value 
	     */
	    public String getHidden() 
	    {
	        // An unset field falls back to the request parameter of the same name on each call,
	        // without storing it, so the result is null when neither is present. The action
	        // routines read the field directly, not this getter, so the fallback never feeds them.
	        if (hidden == null) 
	        {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("hidden");
	        }
	        return hidden;
	    }

	    /**
	     * Subscription list
	     * @return alertSets
	     */
	    public ArrayList getList() 
	    {
	        return this.alertSets;
	    }

	    /**
	     * Subscription list size
	     *
	     * @return alertSets.size()
	     */
	    public int getSize() 
	    {
	        // Relies on alertSets having been loaded by the constructor or by getSelectedMoid.
	        return alertSets.size();
	    }

	    /**
	     * Add subscriptions to alertSets
	     */
	    public void addSubscriptions(String aUserName, String anAlertSet, Destination destination) 
	    {
	        // Only changes the in-memory list; nothing is saved and the tree is not flagged for
	        // rebuild.
	        alertSets.add(new AlertSubscriptionBean(aUserName, anAlertSet, destination));
	    }


	    /**
		 * Creates a new alert subscription using supplied moGroupId, alertSet, userId, notification
		 * 
		 * @param moGroupId
		 * @param alertSet
		 * @param userId
		 * @param notification
		 * @return an AlertSubscription
		 */
	    private AlertSubscription createAlertSubscription( String moGroupId, String alertSet, String userId, Integer notification) 
	    {
               // Resolves the group and the user to full objects through their delegates, so the
               // new subscription carries references rather than ids. The returned object is not
               // saved here; callers add it to alertSets and save the list.
               UserDelegate ud = DelegateManager.getUserDelegate();
               FrameworkDelegate fd = DelegateManager.getFrameworkDelegate();
               AlertDelegate ad = DelegateManager.getAlertDelegate();
	        MoGroup moGroup = fd.getMoGroupById(moGroupId);
	        User user = ud.getUser(userId);
	        ad.getAlertDictsByAlertSet(alertSet);
	        AlertSubscription as = new AlertSubscription();
	        as.setMoGroup(moGroup);
	        as.setUser(user);
	        as.setAlertSet(alertSet);
	        as.setNotificationMethod(notification);
            return as;
	    }
	    
	    /**
	     * Stores the list as the group's subscriptions: the delegate only saves what it is given, so
	     * the group's stored subscriptions that the list no longer holds are deleted first, in the
	     * save's transaction, so that a failed save keeps them.
	     */
	    private void updateAlertSubscriptionsByMoGroup(final String moGroupId, final Collection subscriptions)
	    {
	        // Starts from every stored subscription of the group and, comparing by id, strikes out
	        // each one still in the list; what remains is the delete set. Example: stored ids 1, 2
	        // and 3 and a list holding 1 and 3 plus entries whose ids match none stored leave gone
	        // = [2]. This read happens before the transaction opens.
	        final ArrayList gone = new ArrayList(asDelegate.getAlertSubscriptionsByMoGroup(moGroupId));
	        for (Object kept : subscriptions) {
	            for (Iterator it = gone.iterator(); it.hasNext();) {
	                if (((AlertSubscription) it.next()).getId().equals(((AlertSubscription) kept).getId())) {
	                    it.remove();
	                }
	            }
	        }
	        // Both delegate calls run in one Spring transaction from the transactionManager bean.
	        // The callback can only throw unchecked exceptions, which roll back the delete as well
	        // and propagate to the caller's catch block.
	        new TransactionTemplate((PlatformTransactionManager) DelegateManager.getBean("transactionManager")).execute(new TransactionCallbackWithoutResult() {
	            protected void doInTransactionWithoutResult(TransactionStatus status) {
	                asDelegate.deleteAlertSubsImmediate(gone);
	                asDelegate.updateAlertSubscriptionsByMoGroup(moGroupId, subscriptions);
	            }
	        });
	    }

	    /**
	     * Adds the subscriptions encoded in the hidden value and saves them.
	     */
	    public void submitAdd() 
	    {
	        // hidden must have been set earlier in this request. Each comma-separated entry is
	        // split on ~; String.split drops trailing empty fields, so an entry like A~u1~~ yields
	        // two fields and is skipped, as is any entry with fewer than four. Fields after the
	        // fourth are ignored.
	        String[] alertSublist = hidden.split(",");
		for (int j =0; j< alertSublist.length; j++)
		{ 
			String alertSubscriptions = alertSublist[j]; 
			String[] fields = alertSubscriptions.split("~");
			if (fields.length < 4) {
				continue;
			}
			String alertSet=fields[0];
			String userId=fields[1];
			String emailOne =fields[2];
			String emailTwo =fields[3];
			// The notification code comes from SubscriptionUtility given both email fields; it is
			// stored as is and later decides which email leaves the tree shows.
			int notificationInt=SubscriptionUtility.getInstance().getNotificationMethod(emailOne,emailTwo,"a");
	        alertSets.add(createAlertSubscription(selectedMoGroupId, alertSet, userId, notificationInt));
		}
		try
		{
	            LOG.info(" should call alertSets size"+alertSets.size());
		    // The whole list, old and new entries, goes to saveAlertSubscriptions rather than the
		    // replace path, so nothing stored is deleted here, and an empty list skips the call. A
		    // failed save is only logged and the new entries stay in memory.
		    if (alertSets.size() > 0 ) {
			    asDelegate.saveAlertSubscriptions(alertSets);
		    }
		} catch (Exception e) 
		{
	            LOG.error("Exception caught in submitAdd." ,  e);
		}
		
    	// Flagging the root makes getTreeData rebuild its children instead of returning the cached
    	// tree; with no tree yet, the next call builds one anyway.
    	if (rootNode != null) {
            rootNode.setModified(true);
    	}

        
	    }


	    /**
	     * Replaces all subscriptions of the current group with the ones encoded in the hidden value.
	     */
	    public void editRoot() 
	    {
	    	// The split comes before the list is cleared, so a null hidden fails before alertSets
	    	// is touched.
	    	String[] alertSublist = hidden.split(",");

	    	//Clear existing subscriptions prior to merging the new ones.
	    	alertSets.clear();
		// Entries are parsed as in submitAdd. Afterwards the list holds only these, so the save
		// deletes every stored subscription of the group whose id is not among them.
		for (int j =0; j< alertSublist.length; j++)
		{
			String alertSubscriptions = alertSublist[j];
			String[] fields = alertSubscriptions.split("~");
			if (fields.length < 4) {
				continue;
			}
			String alertSet=fields[0];
			String userId=fields[1];
			String emailOne =fields[2];
			String emailTwo =fields[3];
			int notificationInt=SubscriptionUtility.getInstance().getNotificationMethod(emailOne,emailTwo,"a");
			alertSets.add(createAlertSubscription(selectedMoGroupId, alertSet, userId, notificationInt));
		}
		try 
		{
			// A failed save rolls back and is only logged, while alertSets keeps the new entries;
			// memory and store then differ until getSelectedMoid reloads the list.
			updateAlertSubscriptionsByMoGroup(selectedMoGroupId, alertSets);
			
		} catch (Exception e)
		{
			LOG.error("Exception caught in editRoot." ,e);
		}
    	if (rootNode != null) {
            rootNode.setModified(true);
    	}

	    }

		/**
		 * Replaces the subscriptions of the selected alert set with the ones
		 * encoded in the hidden value.
		 */
		public void editAlertSet() {
		        String als = null;

		        String[] alertSublist = hidden.split(",");

				
		        // Removes every entry whose alert set equals selectedNode ignoring case, so
		        // selectedNode SetA also drops entries of seta. The parsed entries are then
		        // appended whatever their own alert set is.
		        Iterator it = alertSets.iterator();
		        while(it.hasNext()) {
		            als =((AlertSubscription) it.next()).getAlertSet();
				    if(als.equalsIgnoreCase(selectedNode)){
					     it.remove();
					     LOG.info("deleting Node"+selectedNode);
				       } 
			       }
				for (int j =0; j< alertSublist.length; j++)
				{
						String alertSubscriptions = alertSublist[j];
						String[] fields = alertSubscriptions.split("~");
						if (fields.length < 4) {
							continue;
						}
						String alertSet=fields[0];
						String userId=fields[1];
						String emailOne =fields[2];
						String emailTwo =fields[3];
						int notificationInt=SubscriptionUtility.getInstance().getNotificationMethod(emailOne,emailTwo,"a");
				        alertSets.add(createAlertSubscription(selectedMoGroupId, alertSet, userId, notificationInt));
				}
				try {
					// The whole list is written back, so entries removed above and not sent again
					// in hidden are deleted from the store.
					updateAlertSubscriptionsByMoGroup(selectedMoGroupId, alertSets);
	          } catch (Exception e) {
				LOG.error("Exception caught in editAlertSet.", e);
	          }

	        	if (rootNode != null) {
	                rootNode.setModified(true);
	        	}
	        }

	        
	
		/**
		 * Replaces the subscriptions of the selected user in the selected alert set
		 * with the ones encoded in the hidden value.
		 */
		public void submitEditUser() 
	        {
	            String []alertSublist = hidden.split(",");
	            // Remove the specific node before adding a new set of nodes
	            Iterator it = alertSets.iterator();
	            // Drops only entries matching both selectedNode as alert set and selectedUser as
	            // user id, each compared ignoring case; other users of the same set stay.
	            while(it.hasNext()) {
	                AlertSubscription iterateAls = (AlertSubscription)it.next();
	        	String als = iterateAls.getAlertSet();
	        	String userId = iterateAls.getUser().getId();
	    	        if(als.equalsIgnoreCase(selectedNode) && userId.equalsIgnoreCase(selectedUser)){
			       it.remove();
	        	    }

	            }
	            
	            // Logs the surviving entries before the new ones are appended.
	            for(int k=0;k<alertSets.size();k++){
	            	LOG.info("Existing subscriptions:AlertSet"+((AlertSubscription) alertSets.get(k)).getAlertSet());
	            	LOG.info("Existing subscriptions:user"+((AlertSubscription) alertSets.get(k)).getUser().getId());
	            }
	                
			    // Appended entries are not limited to selectedNode or selectedUser; each is taken
			    // as encoded in hidden.
			    for (int j =0; j< alertSublist.length; j++)
			    { 
			        String alertSubscriptions = alertSublist[j]; 
			        String[] fields = alertSubscriptions.split("~");
			        if (fields.length < 4) {
			            continue;
			        }
			        String alertSet=fields[0];
			        String userId=fields[1];
			        String emailOne =fields[2];
			        String emailTwo =fields[3];
			        System.out.println("After edit alertsets"+alertSet+"users"+userId+"emailOne"+emailOne+"added");
			        int notificationInt=SubscriptionUtility.getInstance().getNotificationMethod(emailOne,emailTwo,"a");
				alertSets.add(createAlertSubscription(selectedMoGroupId, alertSet, userId, notificationInt));
			 }
				try 
				{
					updateAlertSubscriptionsByMoGroup(selectedMoGroupId, alertSets);

				} catch (Exception e) {
					LOG.error("Exception caught in submitEditUser." , e);
				}

			 if(!(rootNode ==null))
			 {
				 rootNode.setModified(true);
			 }
			 
		}

	
	/**
	 * Removes all subscriptions of the current group.
	 */
	private void deleteRoot() {
	       // Reached only through the deleteroot action. Removes every entry whose group id equals
	       // selectedMoGroupId exactly; the save then deletes each stored subscription of the
	       // group whose id was among them.
	       Iterator it = alertSets.iterator();
	       while(it.hasNext()){
	    	   AlertSubscription alsv = (AlertSubscription) it.next();

	    	   if (alsv.getMoGroup().getMoGroupId().equals(selectedMoGroupId) ) {
	    		   it.remove();
	    		   LOG.info("Removed:" + selectedMoGroupId );
	        	   }            }
	       
			try {
				updateAlertSubscriptionsByMoGroup(
						selectedMoGroupId, alertSets);
			} catch (Exception e) {
				LOG.error("Exception caught in deleteRoot." , e);
			}

        	if (rootNode != null) {
                rootNode.setModified(true);
        	}
	       
	 }


	    /**
	     * Removes all subscriptions to the given alert set.
	     */
	    public void deleteSubscription(String subscription) {
	    	String sub = null;

	    	// Matches the alert set with equals, so case counts here, unlike the edit routines.
	    	// When subscriptionAlert is unset the action passes null, equals returns false and no
	    	// entry is removed, though the list is still written back.
	    	Iterator it = alertSets.iterator();

	        while(it.hasNext()){
	        	
	        	sub=((AlertSubscription) it.next()).getAlertSet();
	    	if(sub.equals(subscription)){
	    		       LOG.info("alertsets"+sub);
	    		       LOG.info("alertsets"+subscription);
	    		       it.remove();
	        	     } 
	        	
	        }
	        try{
	        	updateAlertSubscriptionsByMoGroup(selectedMoGroupId, alertSets);
	        	
	        }
	        catch (Exception e) {
	            LOG.error("Exception caught in deleteSubscription." , e);
	        }

        	if (rootNode != null) {
                rootNode.setModified(true);
        	}

	    }

	    /**
	     * Removes the given user's subscriptions to the given alert set.
	     */
	    public void deleteUser(String selectedNode,String subscription) {
	 LOG.info("delete alertset"+subscription + ": delete the user" + selectedNode);
	 // The parameter selectedNode hides the field of that name and is compared with each entry's
	 // user id, while subscription is compared with the alert set; both comparisons ignore case
	 // and every match is removed.
	 Iterator iter = alertSets.iterator();
     while(iter.hasNext()) 
{
    	   AlertSubscription iterateAls = (AlertSubscription)iter.next();
    	   String alertSet = iterateAls.getAlertSet();
			String userId = iterateAls.getUser().getId();
			if (alertSet.equalsIgnoreCase(subscription)
					&& userId.equalsIgnoreCase(selectedNode))
			{
				LOG.info("delete alertset" + subscription + ": delete the user"	+ selectedNode);
				iter.remove();    
			}
		}
        try {
			updateAlertSubscriptionsByMoGroup(selectedMoGroupId, alertSets);
		} catch (Exception e) {
			LOG.error("Exception caught in deleteUser." , e);
		}
		if (rootNode != null) {
			rootNode.setModified(true);
		}
	}

	 

	    /**
	     * Deletes the email 1 for the selected user in the selected alert set.
	     */
	    private void deleteEmail1() 
	    {

	    	LOG.info("Original size:" + alertSets.size());

	    	// Acts on the first entry whose alert set and user id equal selectedNode and
	    	// selectedUser exactly, then stops. That entry is removed; only when its notification
	    	// method is 3 is it changed to 2 and appended to the end of the list, so any other
	    	// value deletes the whole subscription. Example: method 3 for set S and user u1
	    	// becomes 2 and stays, while method 1 drops the entry.
	    	for (int i = 0; i < alertSets.size(); i++)
	    	{
	    	      
	    	    AlertSubscription alsv = (AlertSubscription)alertSets.get(i);
                if(alsv.getAlertSet().equals(selectedNode) &&  alsv.getUser().getId().equals(selectedUser) ){  
	    	           	       

	    		alertSets.remove(i);
	    	        LOG.info("Removed:"+selectedNode+" ," + selectedUser + " email1");
	    	        LOG.info("size after remove:" + alertSets.size());
	        	       if( alsv.getNotificationMethod().intValue()==3 ){
	    		   alsv.setNotificationMethod(2);
	    	           alertSets.add(alsv); 
	        	       LOG.info("size after add:" + alertSets.size());
	    	       }
	        	    break;  
	        	}
	        }
            // A re-added entry is the same object with its id unchanged, so the save keeps and
            // updates it rather than deleting it.
            try {
				updateAlertSubscriptionsByMoGroup(
						selectedMoGroupId, alertSets);
			} catch (Exception e) {
				LOG.error("Exception caught in deleteEmail1." , e);
			}           
        	if (rootNode != null) {
                rootNode.setModified(true);
        	}


	    }

	    /**
	     * Deletes the email 2 for the selected user in the selected alert set.
	     */
	    private void deleteEmail2() {

	    	LOG.info("Original size:" + alertSets.size());

	    	// Mirrors deleteEmail1: the first exact match is removed and, only if its method is 3,
	    	// appended again with method 1.
	    	for (int i = 0; i < alertSets.size(); i++) 
	    	{
	    	    AlertSubscription alsv = (AlertSubscription)alertSets.get(i);
                if(alsv.getAlertSet().equals(selectedNode) &&  alsv.getUser().getId().equals(selectedUser) )
                {
	    		alertSets.remove(i);
	    	        LOG.info("Removed:" + selectedNode +" ," + selectedUser+"email2");
	    	        LOG.info("size after remove:" + alertSets.size());
	    	        if(alsv.getNotificationMethod().intValue()==3)
	    	        {
	    		    alsv.setNotificationMethod(1);
	    	            alertSets.add(alsv);
	    	            LOG.info("size after remove:" + alertSets.size());     
	    	            }
	    	        break;
	        	}
	    	}
            try {
				updateAlertSubscriptionsByMoGroup(
						selectedMoGroupId, alertSets);
			} catch (Exception e) {
				LOG.error("Exception caught in deleteEmail2." ,e);
			}

        	if (rootNode != null) {
                rootNode.setModified(true);
        	}


	    }
	    /**
	     * Returns the distinct alert set ids of all alert dictionaries.
	     */
	    public ArrayList getAlertDicts()  
	    {
	    	// Collects each dictionary's set id once, in first-seen order. Example: dictionaries
	    	// with sets A, B, A give [A, B]. contains is a linear scan, so the cost grows with the
	    	// square of the number of distinct ids.
	    	ArrayList alerts = new ArrayList();
	        Collection advList=null;
	        try 
	        {
	        	LOG.info("start ");
	            advList = asDelegate.getAllAlertDicts();
	            LOG.info("end");
	            Iterator it=advList.iterator();
	            while(it.hasNext())
	            {
	        	AlertDict adv=(AlertDict)it.next();
	        	String alertId=adv.getSet();
	        	System.out.println("alertId"+alertId);	        	
	        	if(alerts.contains(alertId))
	        	{
	        	    LOG.info("duplicate");
	        	}
	        	else{
	                alerts.add(alertId);
	        	}
	            }
	        } 
	        catch (Exception e) 
	        {
	            // The ids gathered before the error are still returned, so callers get a partial
	            // or empty list, never null.
	            LOG.error("Exception caught in getAlertDicts." , e);
	        }

	        return alerts;

	    }


	    /**
	     * Returns the cached tree unless it is flagged modified; otherwise it empties the root's
	     * children, or creates the root on first use, and rebuilds them from alertSets and, when
	     * status is "true", from inherited subscriptions. Errors are logged and the tree built so
	     * far is returned.
	     */
	    public KTreeNode getTreeData()
	    {

	        try {
	    		if (rootNode == null)
	    		{
	    			// The root's id embeds the group id and its label the group name at creation;
	    			// in this class only getSelectedMoid's reset to null lets a new group's id and
	    			// name appear.
	    			rootNode = new KTreeNodeBase("alertroot:" + selectedMoGroupId, "Alert Subscriptions -- " + curGroupName, "", "" , 1);
	    		}
	    		else if ( rootNode.getModified(false) == false ) 
	    		{
	    			return rootNode;
	    		}
	    		else
	    		{	
	    			rootNode.getChildren().clear();
	    		}

	    		
	    		// Alert sets missing from the dictionary list get no node, so their subscriptions
	    		// are not shown.
	    		ArrayList alertlist=getAlertDicts();
	    		hashedAlerts.clear();
		        KTreeNodeBase nodeBase=null;
		        
		          
		      // Reports "true" when the group has no own subscriptions, before inherited ones are
		      // considered.
		      if(alertSets.size()==0){
		    	  
		    	  isInheritOnly="true";
		    	  
		      }
		      else{
		    	  isInheritOnly="false";
		    	  
		      }
		        
	        	
	        	for(int i=0;i<alertSets.size();i++){
	        		
	        				LOG.info("alertSets.size()"+alertSets.size());
	        	            curSubscription = (AlertSubscription)alertSets.get(i);
	        	        	String usrId=curSubscription.getUser().getId();
	        	        	String alertSetId=curSubscription.getAlertSet();
	        	        	LOG.info("alertsets getAlertSet "+curSubscription.getAlertSet());
	            	        if(alertlist!=null)
	            	    	{
	            	    		// alertlist holds distinct ids, so each subscription matches at
	            	    		// most one. The first subscription of a set creates its node and
	            	    		// later ones reuse it through hashedAlerts. Example: subscriptions
	            	    		// (A,u1), (A,u2) and (B,u1) give alertset:A holding u1 and u2 and
	            	    		// alertset:B holding u1.
	            	    		Iterator it=alertlist.iterator();
	            	    		while(it.hasNext())
	            	    		{
	            	    			String alertId=(String)it.next();
	                    	        	
	            	    			if(alertId.equals(alertSetId))
	                    	        {
	                                   nodeBase = (KTreeNodeBase) hashedAlerts.get(alertId);
	                                   if(nodeBase==null)
	                                   {
	                    	            	nodeBase = rootNode.addNode( "alertset:"+alertSetId, alertSetId, "", "");
	                    	                hashedAlerts.put(alertId, nodeBase);
	                                   }
	                                   addToAlertTypeNode(nodeBase, curSubscription,usrId,i);
	                        			
	                    	        }
	                    		
	            			
	            	    		}
	            	    
	            	    	}
	            	        
	                    
	                }
	        	
	        	// Inherited subscriptions reuse a node already made for an own subscription of the
	        	// same set, so a set gets an inherit: node only when the group has no own
	        	// subscription to it.
	        	if(status.equals("true")){
	        		
	        		     ArrayList inheritSubList=new ArrayList();
	        		     inheritSubList=(ArrayList)SubscriptionUtility.getInstance().getAllInheritedAlertSubscriptions(selectedMoGroupId);
	        		     
	        		     LOG.info("inheritSubList length"+inheritSubList.size());
	             
	        		     if(inheritSubList.size()>0){
	        		    	 
	        		    	 
	        		    	 LOG.info("within inherited....getTreeData()");
	        		    	 
	        		    	 for(int i=0;i<inheritSubList.size();i++){
	        		    		 curSubscription = (AlertSubscription)inheritSubList.get(i);
	        		    		 String usrId=curSubscription.getUser().getId();
	                	        	String alertSetId=curSubscription.getAlertSet();
	                	        	String groupId=curSubscription.getMoGroup().getMoGroupId();
	                	        	
	            		    		 // The source group's node must exist in the session tree; if
	            		    		 // findNode gives none, getDescription throws and the outer
	            		    		 // catch ends the whole build.
	            		    		 KTreeNodeBase  groupNode = treeBackingBean.rootNode.findNode(groupId);
	            		    		 String groupName=groupNode.getDescription();
	                                 LOG.info("Group name found:"+groupName);
	                                 LOG.info("alertsets getAlertSet "+curSubscription.getAlertSet());
	              	                 if(alertlist!=null)
		                	    	{
		                	    		Iterator it=alertlist.iterator();
		                	    		while(it.hasNext())
		                	    		{
		                	    			String alertId=(String)it.next();
		                    	        	
		                	    			if(alertId.equals(alertSetId))
		                    	        {
		                                   nodeBase = (KTreeNodeBase) hashedAlerts.get(alertId);
		                                   if(nodeBase==null)
		                                   {
		                    	            	nodeBase = rootNode.addNode( "inherit:"+alertSetId, alertSetId, "", "");
		                    	                hashedAlerts.put(alertId, nodeBase);
		                                   }
		                                   addToAlertInheritedTypeNode(nodeBase, curSubscription,usrId,"("+groupName+")",i);
		                        			
		                    	        }
		                    		
		            			
		                	    		}
		                	    
		                	    	}
	        		    	 }
	        		    	 
	        		     }
	                    
	                
	        	}        	
	            
	            
	        } catch (Exception e) {
	            LOG.error("Exception caught in getTreeData." , e);
	        }


	         // The root is flagged modified before it is returned, whether or not the build
	         // succeeded.
	         if(!(rootNode ==null))
	         {
	            rootNode.setModified(true);
	         }
	              return rootNode;
	    }


	    /**
	     * Adds one user node under the alert set node, labelled with the name from
	     * SubscriptionUtility, then an Email1 leaf when the notification method is 1, 3 or 5 and
	     * an Email2 leaf when it is 2, 3 or 6, so method 3 gives both. Leaf ids carry set, user,
	     * slot and address, as in destination:S:u1:email1:address. A null method becomes the
	     * string "null" and adds no leaf. An error is logged and leaves the nodes added so far.
	     */
	    public void addToAlertTypeNode(KTreeNodeBase node, AlertSubscription alsub,String usrId,int index){
	    	
	    	LOG.info("usrId"+usrId);
		    UserDelegate userDelegate=DelegateManager.getUserDelegate();
		    try{
		    	User userValue=userDelegate.getUser(usrId);
		    	String userName=SubscriptionUtility.getInstance().getUserNameFromId(usrId);
		        KTreeNodeBase recipient = node.addNode("alertUser:" +usrId, userName, "", "");
		        String notificationMethod=String.valueOf(alsub.getNotificationMethod());
		          
		        	if (notificationMethod.equals("1") || notificationMethod.equals("5") || notificationMethod.equals("3")) 
		        	{
		        		recipient.addNode("destination:" + alsub.getAlertSet() + ":"+ usrId+":" +"email1"+":" +userValue.getEmailOne(), "Email1:" +userValue.getEmailOne(), "", "", 1);
		        	}
		        	if (notificationMethod.equals("2") || notificationMethod.equals("6") || notificationMethod.equals("3")) 
		        	{
		        		recipient.addNode("destination:" + alsub.getAlertSet() + ":"+ usrId+":" +"email2"+":" +userValue.getEmailTwo(), "Email2:" +userValue.getEmailTwo(), "", "", 1);
		        	}
		    }
				catch (Exception e) {
		            LOG.error("Exception caught in addToAlertTypeNode." , e);
		        }	    	

	    }

	   /**
	    * Same layout as addToAlertTypeNode, but the user label has the source group in parentheses
	    * appended, every node gets the extra argument 7, and leaf ids start with the parent node's
	    * identifier instead of the destination: prefix.
	    */
	   public void addToAlertInheritedTypeNode(KTreeNodeBase node, AlertSubscription alsub,String usrId,String inheritFrm,int index){
	    	
	    	LOG.info("usrId"+usrId);
		    UserDelegate userDelegate=DelegateManager.getUserDelegate();
		    try{
		    	User userValue=userDelegate.getUser(usrId);
		    	String userName=SubscriptionUtility.getInstance().getUserNameFromId(usrId);
		        KTreeNodeBase recipient = node.addNode("alertUser:" +usrId, userName+inheritFrm, "", "", 7);
		        String notificationMethod=String.valueOf(alsub.getNotificationMethod());
		          
		        	if (notificationMethod.equals("1") || notificationMethod.equals("5") || notificationMethod.equals("3")) 
		        	{
		        		
		        		recipient.addNode(node.getIdentifier()+ ":" + usrId+":" +"email1"+":" +userValue.getEmailOne(), "Email1:" +userValue.getEmailOne(), "", "",7);
		        	}
		        	if (notificationMethod.equals("2") || notificationMethod.equals("6") || notificationMethod.equals("3")) 
		        	{
		        		recipient.addNode( node.getIdentifier()+ ":" + usrId+":" +"email2"+":" +userValue.getEmailTwo(), "Email2:" +userValue.getEmailTwo(), "", "",7);
		        	}
		    }
				catch (Exception e) {
		            LOG.error("Exception caught in addToAlertInheritedTypeNode." , e);
		        }	    	

	    }


	    /**
	     * @return recipientList
	     */
	    public String getRecipientList() {
	        // Falls back to the request parameter recipientList in the same way as getHidden.
	        if (recipientList == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("recipientList");
	        }
	        return recipientList;
	    }

	    /**
	     * @param recipientList
	     */
	    public void setRecipientList(String recipientList) {
	        this.recipientList = recipientList;
	    }

	    /**
	     * @return editRecipients
	     */
	    public String getEditRecipients() {
	        // Same request-parameter fallback as getHidden, under the name editRecipients.
	        if (editRecipients == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("editRecipients");
	        }
	        return editRecipients;
	    }

	    /**
	     * @param editRecipients
	     */
	    public void setEditRecipients(String editRecipients) {
	        this.editRecipients = editRecipients;
	    }

	    /**
	     * @return selectedNode
	     */
	    public String getSelectedNode() {
	        // Same fallback; note that the action routines use the field, so a value present only
	        // as a request parameter does not reach them.
	        if (selectedNode == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("selectedNode");
	        }
	        return selectedNode;
	    }

	    /**
	     * @param selectedNode
	     */
	    public void setSelectedNode(String selectedNode) {
	        this.selectedNode = selectedNode;
	    }

	    /**
	     * @return emailOneList
	     */
	    public String getEmailOneList() {
	        // Same request-parameter fallback, under the name emailOneList.
	        if (emailOneList == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("emailOneList");
	        }
	        return emailOneList;
	    }

	    /**
	     * @param emailOneList
	     */
	    public void setEmailOneList(String emailOneList) {
	        this.emailOneList = emailOneList;
	        System.out.println("emailone:**********************"+emailOneList);
	    }

	    /**
	     * @return emailTwoList
	     */
	    public String getEmailTwoList() {
	        // Same request-parameter fallback, under the name emailTwoList.
	        if (emailTwoList == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("emailTwoList");
	        }
	        return emailTwoList;
	    }

	    /**
	     * @param emailTwoList 
	     */
	    public void setEmailTwoList(String emailTwoList) {
	        this.emailTwoList = emailTwoList;
	    }

	    /**
	     * @return pagerList
	     */
	    public String getPagerList() {
	        // Same request-parameter fallback, under the name pagerList.
	        if (pagerList == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("pagerList");
	        }
	        return pagerList;
	    }

	    /**
	     * @param pagerList
	     */
	    public void setPagerList(String pagerList) {
	        this.pagerList = pagerList;
	    }

	    /**
	     * @return actionCall
	     */
	    public String getActionCall() {
	        return actionCall;
	    }

	    /**
	     * Runs the action named by actionCall, then resets it.
	     * @param actionCall
	     */
	    public void setActionCall(String actionCall) {
	        this.actionCall = actionCall;
	        // Each action name is tested in turn; the names differ, so at most one routine runs.
	        // The routines read hidden, selectedNode, selectedUser and subscriptionAlert directly,
	        // so their setters must run earlier in the same request. A null actionCall throws here
	        // before any routine runs.
	        if(actionCall.equals("create"))
	       {
	        	LOG.info(actionCall);
	        	LOG.info("Submit add called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
	            submitAdd();
	        }
	        if(actionCall.equals("editRoot"))
	        {
	        	LOG.info(actionCall);
	        	LOG.info("Submit editRoot called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
	            editRoot();
	        }
	        // Matches the name editAlerset exactly as written.
	        if(actionCall.equals("editAlerset"))
	        {
	        	LOG.info(actionCall);
	        	LOG.info("Submit edit called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
	            editAlertSet();
	        }
	        if(actionCall.equals("editUser"))
	        {
	        	LOG.info(actionCall);
	        	LOG.info("Submit editUser called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");

	            submitEditUser();

	        }
	        if(actionCall.equals("deleteit"))
	        {
	        	LOG.info(actionCall);
	            LOG.info("Delete called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
	            deleteSubscription(subscriptionAlert);
	        }
	        if(actionCall.equals("deleteuser"))
	        {
	        	LOG.info(actionCall);
	            LOG.info("Delete user called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
                // The field selectedNode is passed as the user id and subscriptionAlert as the
                // alert set.
                deleteUser(selectedNode,subscriptionAlert);
	        }
         
	        if(actionCall.equals("deleteroot"))
	        {
	        	LOG.info(actionCall);
	            LOG.info("delete root called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
	            deleteRoot();
	        }
	        if(actionCall.equals("deleteemail1")){
	        	LOG.info(actionCall);
	        	LOG.info("delete email1 called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
                deleteEmail1();
	        }
	        if(actionCall.equals("deleteemail2")){
	        	LOG.info(actionCall);
	        	LOG.info("delete email2 called:}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}");
                deleteEmail2();

	        }
	       // Clearing after dispatch means a later read of actionCall returns an empty string, not
	       // the action just run.
	       this.actionCall = "";
	        
	    }

	    /**
	     * @return selectedUser
	     */
	    public String getSelectedUser() {
	        // Same request-parameter fallback as getHidden, under the name selectedUser.
	        if (selectedUser == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("selectedUser");
	        }
	        return selectedUser;
	    }

	    /**
	     * @param selectedUser
	     */
	    public void setSelectedUser(String selectedUser) {
	        this.selectedUser = selectedUser;
	    }

	    /**
	     * @return subscriptionAlert
	     */
	    public String getSubscriptionAlert() {
	        // Same request-parameter fallback, under the name subscriptionAlert.
	        if (subscriptionAlert == null) {
	            return (String) FacesContext.getCurrentInstance().
	                    getExternalContext().getRequestParameterMap().get("subscriptionAlert");
	        }
	        return subscriptionAlert;
	    }

	    /**
	     * @param subscriptionAlert
	     */
	    public void setSubscriptionAlert(String subscriptionAlert) {
	       LOG.info("deleting"+subscriptionAlert);
	    	  
	    		this.subscriptionAlert = subscriptionAlert;
	         }

	    /**
	     * When "true", inherited subscriptions are added to the tree.
	     */
	    private String status="true";
	    /**
	     * Set only by getTreeData, to "true" when alertSets is empty and "false" otherwise; empty
	     * until the first build.
	     */
	    private String isInheritOnly="";

	    
	    public String getStatus() {
	        return status;
	    }

	    /**
	     * A value other than "true" leaves inherited subscriptions out, but only from the next
	     * rebuild; a null value makes getTreeData's check throw, which is caught and logged after
	     * the own subscriptions are in place.
	     */
	    public void setStatus(String status) {
			this.status = status;
		
	    }


		public String getIsInheritOnly() {
			return isInheritOnly;
		}

		public void setIsInheritOnly(String isInheritOnly) {
			this.isInheritOnly = isInheritOnly;
		}


}
