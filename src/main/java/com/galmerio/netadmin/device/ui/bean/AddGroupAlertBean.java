/*
 * Reads and writes group alert subscriptions through a request string of semicolon-separated
 * key=value pairs such as act, gid, rcp, als and replyTo. getAlertInfo builds that string from the
 * group tree's current node and the alert tree's current alert, then loads the first recipient's
 * email and pager contacts and the reply-to address. setAlertInfo turns the string into
 * AlertSubscription objects through createAlertSubscriptionValueList and saves, replaces or
 * deletes them before rebuilding the group alert tree. alertInfo, replyTo and als are instance
 * state shared between these calls, so the parse helpers read whatever string the last getter or
 * setter stored.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.StringUtils;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddGroupAlertBean {

    /** log */
    private static final Log LOG = LogFactory.getLog(AddGroupAlertBean.class.getSimpleName());

    /** user delegate */
    private UserDelegate userDelegate;

    /** as delegate */
    private AlertDelegate asDelegate;
	
	private String replyTo = "";
	private String alertInfo = "";
	private String email1 = "";
	private String email2 = "";
	private String pager = "";
	private String als = "";
	
	public AddGroupAlertBean() {
		super();
		
		try{
                        userDelegate = com.galmerio.netadmin.device.ui.util.DelegateManager.getUserDelegate();
			asDelegate = DelegateManager.getAlertDelegate();
		} catch(Exception e) {
            LOG.error("Constructor error: " + e.getMessage(), e);
		}
	}

	public String getAlertReplyTo(){
		// Takes the reply-to of the first subscription the current selection yields; when there is
		// none, the previously stored value is returned. Passing null keeps the reply-to of
		// records that already exist.
		TreeBackingBean gtBean = (TreeBackingBean)TreeBackingBean.getBeanInstance("treeBackingBean");
		GroupAlertTreeBean atBean = (GroupAlertTreeBean)TreeBackingBean.getBeanInstance("groupAlertTreeBean");
		alertInfo = "";
		if (gtBean!= null) alertInfo += "gid=" + gtBean.getCurNodeId() + ";";
		if (atBean != null) alertInfo += atBean.getCurAlertInfo();

    	ArrayList<AlertSubscription> subList = createAlertSubscriptionValueList(alertInfo, null);
    	if (subList.size() > 0) {
    		AlertSubscription asv = subList.get(0);
    		replyTo = asv.getReplyTo();
    	}
		return replyTo;
	}
	public void setAlertReplyTo(String repto){
		replyTo = repto;
	}
	
	public String getAlertInfo(){
		//取出Alert摺疊節點資訊	
		TreeBackingBean gtBean = (TreeBackingBean)TreeBackingBean.getBeanInstance("treeBackingBean");
		GroupAlertTreeBean atBean = (GroupAlertTreeBean)TreeBackingBean.getBeanInstance("groupAlertTreeBean");
		AddGroupAlertRecipientTreeBean arBean = (AddGroupAlertRecipientTreeBean)TreeBackingBean.getBeanInstance("addGroupAlertRecipientTreeBean");
		AddGroupAlertAlertSetTreeBean aaBean = (AddGroupAlertAlertSetTreeBean)TreeBackingBean.getBeanInstance("addGroupAlertAlertSetTreeBean");
		alertInfo = "";
		if (gtBean!= null){
			alertInfo += "gid=" + gtBean.getCurNodeId() + ";";
		}
		if (atBean != null){
			alertInfo += atBean.getCurAlertInfo();
		}
		// With an empty key the first rcp entry is returned and used as the user id, so only that
		// recipient's contacts are loaded.
		String userId = parseRecipientInfo("");
		if (userId != null && userId.length() > 0){
			try {
				User usrv = userDelegate.getUser(userId); 
				email1 = userId+":email1:" + usrv.getEmailOne();
				email2 = userId +":email2:" + usrv.getEmailTwo();
				pager = userId + ":pager:" + usrv.getPager();
				// Reads the replyTo pair from the alertInfo string built just above.
				replyTo = parseReplyTo();
			}catch (Exception e){
				LOG.error("getAlertInfo: " + e.getMessage(), e);
			}
		} else {
			email1 = "";
			email2 = "";
			pager = "";
		}
	
		if (arBean != null) arBean.clearTree();
		if (aaBean != null) aaBean.clearTree();
		return alertInfo;
	}

	public void setAlertInfo(String ai){
	    LOG.info("setAlertInfo: " + DESCrypto.encryptLog(ai));
		try{	
			String action = parseParam(ai, "act");
			ArrayList<AlertSubscription> oldList = null;
			// Everything after "oal=" describes the old subscriptions, used only by "mod"; cutting
			// it off keeps its keys out of the new list.
			int i = ai.indexOf("oal=");
			if (i>= 0){
				oldList = createAlertSubscriptionValueList(ai.substring(i+"oal=".length()), null);
				ai = ai.substring(0,i);
			}
			// Every subscription gets the replyTo last stored by setAlertReplyTo or
			// getAlertReplyTo.
			ArrayList<AlertSubscription> subList = createAlertSubscriptionValueList(ai, replyTo);
			if (subList.size() > 0) {
				if ("add".equalsIgnoreCase(action)){
		    		asDelegate.saveAlertSubscriptions(subList);
				} else if ("mod".equalsIgnoreCase(action)){
					// A modify deletes the old records and saves the new ones with ids cleared so
					// they are stored as new records; the copied list holds the same objects as
					// subList, so those objects lose their ids too.
					asDelegate.deleteAlertSubscriptions(oldList);
					List<AlertSubscription> listNewAlertSubs = new ArrayList<AlertSubscription>(subList);
					for (AlertSubscription alertSubs : listNewAlertSubs) {
						alertSubs.setId(null);
					}
		    		asDelegate.saveAlertSubscriptions(listNewAlertSubs);
				} else if ("del".equalsIgnoreCase(action)) {
					asDelegate.deleteAlertSubsImmediate(subList);
				}
				GroupAlertTreeBean gaTree = (GroupAlertTreeBean)TreeBackingBean.getBeanInstance("groupAlertTreeBean");
				if (gaTree != null){
					gaTree.rebuildTree();
					if ("add".equalsIgnoreCase(action) || "mod".equalsIgnoreCase(action)) {
			    		// The last subscription decides which node becomes current; the user is
			    		// labelled by name, or by login name when the name is empty.
			    		AlertSubscription asv = subList.get(subList.size() - 1);
						gaTree.setCurNodeId(gaTree.getNodeIdByAlertSet(asv.getAlertSet(), asv.getUser().getName().length() < 1 ? asv.getUser().getLoginName() : asv.getUser().getName(), asv.getMoGroup().getGroupName()));
					}
				}
			}
		} catch (Exception e){
			LOG.error("setAlertInfo: " + e.getMessage(), e);
			throw new IllegalStateException("setAlertInfo: " + e.getMessage(), e);
		}
	}

	/**
	 * Builds one subscription per plain recipient id and alert set. Contact tokens in rcp set a
	 * bitmask for their user: email1 is 1, email2 is 2, pager is 4. Example: rcp
	 * "u1,u1:email1:a,u1:pager:p" gives u1 the mask 1|4 = 5. An existing record for the same
	 * group, set and user is reused with the new mask; otherwise a new one is built.
	 */
	private ArrayList<AlertSubscription> createAlertSubscriptionValueList(String ai, String replyTo) {
    	ArrayList<AlertSubscription> asvList = new ArrayList<AlertSubscription>();
        UserDelegate userDelegate = DelegateManager.getUserDelegate();
        FrameworkDelegate frameworkDelegate = DelegateManager.getFrameworkDelegate();
        AlertDelegate alertDelegate = DelegateManager.getAlertDelegate();
		//取出Alert摺疊節點資訊	
		String action = parseParam(ai, "act");
		String groupId = parseParam(ai, "gid");
		String rcpList = parseParam(ai, "rcp");
		// Without rcp no subscriptions are produced.
		if (rcpList == null) rcpList = "";
		StringTokenizer rst = new StringTokenizer(rcpList, ",");
		String asList = parseParam(ai, "als");

		boolean isDeleteAction = "del".equalsIgnoreCase(action);
		while( rst.hasMoreTokens()){
			String userId = rst.nextToken();
			if (userId.indexOf(":email1:") < 0 && userId.indexOf(":email2:") < 0 && userId.indexOf(":pager") < 0){
				userId = StringUtils.replaceBraces(userId);
				int notifMethod = 0;
				// The contact token must be preceded by a comma, so a contact listed first in rcp
				// is not counted.
				if (rcpList.indexOf("," + userId+":email1:") >= 0) notifMethod |= 1;
				if (rcpList.indexOf("," + userId+":email2:") >= 0) notifMethod |= 2;
				if (rcpList.indexOf("," + userId+":pager:") >= 0) notifMethod |= 4;
				StringTokenizer ast = new StringTokenizer(asList, ",");
				while( ast.hasMoreTokens()){
					String alertSet = ast.nextToken();
					alertSet = StringUtils.replaceBraces(alertSet);
					String gId = groupId;
					// For delete, each als token is "alertSet$groupId", and sets belonging to
					// other groups are skipped. A token without '$' keeps the request's group.
					if (isDeleteAction) {
						String[] split = alertSet.split("\\$");
						alertSet = split[0];
                        if (split.length > 1)
                            gId = split[1];
                        if (!groupId.equals(gId)) {
                            continue;
                        }
					}
                    Collection<AlertSubscription> resultAlerts = alertDelegate.getAlertSubscriptionsByMoGroupIdAndAlertSetAndUserId(gId, alertSet, userId);
                    List<AlertSubscription> alertList = new ArrayList<AlertSubscription>(resultAlerts);
			    	AlertSubscription asv = null;
					if (!alertList.isEmpty()){
			    		asv = alertList.get(0);
						asv.setNotificationMethod(notifMethod);
						if (replyTo != null) asv.setReplyTo(replyTo);
					} else {
						asv = new AlertSubscription();
						asv.setUser(userDelegate.getUser(userId));
						asv.setMoGroup(frameworkDelegate.getMoGroupById(gId));
						asv.setAlertSet(alertSet);
						asv.setNotificationMethod(notifMethod);
						asv.setReplyTo(replyTo);
					}
		    		asvList.add(asv);
				}
			}
		}
    	return asvList;
	}

	public String getAllAlertInfo(){
		GroupAlertTreeBean atBean = (GroupAlertTreeBean)TreeBackingBean.getBeanInstance("groupAlertTreeBean");
		if (atBean == null) return "";
		return atBean.getAllAlertInfo();
	}
	
	public void setAllAlertInfo(String ai){
		
	}
	
	public String getOtherAlertInfo() {
		GroupAlertTreeBean atBean = (GroupAlertTreeBean)TreeBackingBean.getBeanInstance("groupAlertTreeBean");
		if (atBean == null) return "";
		return atBean.getAllAlertInfo(atBean.getCurNodeId());
	}
	
	public void setOtherAlertInfo(String ai){

	}
	
	public void setAls(String als){
		this.als = als;
	}
	
	public String getAls(){
		return "";
	}
	/**
	 * Parses the als field stored by setAls, such as "Core$7,Edge$9", into the pairs
	 * [["Core","7"],["Edge","9"]]; an entry without exactly one '$' leaves a row of nulls. Returns
	 * null for a blank field or no entries.
	 */
	private String[][] getAlsArr() {
		if(als==null||als.trim().isEmpty())return null;
		 String[] arr1 = als.split("[,]");
		 String[][] result = new String[arr1.length][2];
		 for(int i=0;i<arr1.length;i++) {
			String[] arr2 = arr1[i].split("\\$");
			if(arr2.length==2) {
				result[i][0]=arr2[0];
				result[i][1]=arr2[1];
			}
		 }
		 if(result.length==0) {
			 return null;
		 }
		 return result;
	}
	public void setDeleteAlert(String s) {
		// Null or blank input does nothing.
		if((s!=null&&!s.trim().isEmpty())==false)return;
		
		GroupAlertTreeBean gaTree =(GroupAlertTreeBean)TreeBackingBean.getBeanInstance("groupAlertTreeBean");
		if (gaTree == null){
			LOG.error("setDeleteAlert: GroupAlertTreeBean is NULL");
			return;
		}
		try {
			// Holding the tree bean's lock keeps other callers that lock it from changing the
			// current node between selection and submission.
			synchronized (gaTree) {
				gaTree.setCurNodeId(s);
				
				String alertInfo = this.getAlertInfo();
				
				String action = "act=del;";
				String key = "als={";
				// Each set in the current als={...} block is replaced by the matching set$group
				// pairs from setAls. Example: als={Core,Edge} with the als field "Edge$9" becomes
				// als={Edge$9}. If nothing matches, the block stays as read.
				String[][] alsArr2 =this.getAlsArr();
				if(alsArr2!=null) {
					int alsPos1 =alertInfo.indexOf(key);
					int alsPos2 =alertInfo.indexOf("}", alsPos1);
					String[] alsArr1 = alertInfo.substring(alsPos1+key.length(), alsPos2).split("[,]");
					String newAls = "";
					boolean first=true;
					for(int i=0;i<alsArr1.length;i++) {
						for(int j=0;j<alsArr2.length;j++) {
							if(alsArr1[i].equals(alsArr2[j][0])) {
								newAls += (first?"":",")+alsArr2[j][0]+"$"+alsArr2[j][1];
								first=false;
							}
						}
					}
					if(newAls.isEmpty()==false) {
						alertInfo = alertInfo.substring(0,alsPos1+key.length())+newAls+alertInfo.substring(alsPos2);
					}
				}
				// parseParam returns the first match, so the prepended act=del wins over any act
				// later in the string.
				alertInfo = action + alertInfo;
				
				this.setAlertInfo(alertInfo);
			}
		}catch (Exception e){
			LOG.error("setDeleteAlert: " + e.getMessage(), e);
			throw new IllegalStateException("setDeleteAlert: " + e.getMessage(), e);
		}
	}
	
	 
	public String getDeleteAlert() {
		return "";
	}
	
	/**
	 * Returns the text after "id=" in the first ';'-separated token starting with it, or null.
	 * Example: "act=add;gid=5" with id "gid" gives "5".
	 */
	private String parseParam(String param, String id){
		StringTokenizer st = new StringTokenizer(param, ";");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			String s = id + "=";
			if (token.startsWith(s)) {
				return token.substring(s.length());
			}
		}
		return null;
	}
	
	public String parseReplyTo() { 
		if (alertInfo.length() == 0) {
			return "";
		}
		String replyToValue = parseParam(alertInfo, "replyTo");
		if (replyToValue == null || replyToValue.length() < 1) return "";
		// Drops the first and last characters, so "{a@b}" becomes "a@b".
		replyToValue = replyToValue.substring(1, replyToValue.length()-1);
		return replyToValue;
	}
	
	public String parseRecipientInfo(String key) {
		if (alertInfo.length() == 0) {
			return "";
		}
		String rcp = parseParam(alertInfo, "rcp");
		if (rcp == null || rcp.length() < 1) return "";
		// An empty key selects the first entry; otherwise the first entry containing the key is
		// returned, or "" when none does.
		rcp = rcp.substring(1, rcp.length()-1);
		String[] rcpArr = rcp.split(",");
		if (key.length() == 0) return rcpArr[0];
		for (int i = 0; i < rcpArr.length; i++) {
			if (rcpArr[i].indexOf(key) >= 0) return rcpArr[i];
		}
		return "";
	}
	
	public String getRecipient() {
		return parseRecipientName("");
	}
	
	public String getEmail1() {
		return email1;
	}

	public String getEmail2() {
		return email2;
	}

	public String getPager() {
		return pager;
	}
	
	public String parseRecipientName(String key) {
		if (alertInfo.length() == 0) {
			return "";
		}
		String rcp = parseParam(alertInfo, "rcp");
		if (rcp == null || rcp.length() < 1) return "";
		rcp = rcp.substring(1, rcp.length()-1);
		String name = "";
		String[] rcpArr = rcp.split(",");
		if (key.length() == 0) {
			name = rcpArr[0];
			// Maps the entry to a display name through the recipient tree bean's static id-to-name
			// map, keeping the raw entry when no mapping exists.
			if (AddGroupAlertRecipientTreeBean.idNameMap != null) name = (String) AddGroupAlertRecipientTreeBean.idNameMap.get(name);
			if (name == null) name = rcpArr[0];
			return name;
		}
		for (int i = 0; i < rcpArr.length; i++) {
			if (rcpArr[i].indexOf(key) >= 0) {
				name = rcpArr[i];
				if (AddGroupAlertRecipientTreeBean.idNameMap != null) name = (String) AddGroupAlertRecipientTreeBean.idNameMap.get(name);
				if (name == null) name = rcpArr[i];
				return name;
			}
		}
		return "";
	}
}
