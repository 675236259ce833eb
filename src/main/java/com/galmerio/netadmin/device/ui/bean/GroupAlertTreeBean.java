/*
 * Builds and caches a tree summarizing the alert subscriptions of one device group. The levels are
 * root, localized alert set, subscribing user, and that user's email and pager targets.
 * getTreeData fetches the subscriptions and groups them by display name through
 * getSortedSubscriptions. It filters each one with checkSummaryPermission and assigns right-click
 * menu IDs by subgroup origin and modify rights. Each user node keeps a summary string that
 * collectAlertInfo, mergeAlertInfo and the getAllAlertInfo methods read back. The tree is rebuilt
 * only when the root is marked modified or discarded, and rebuilds happen under getDataSyncObj.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.messaging.interfaces.AlertDictService;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.GroupNameUtils;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNode;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Backing Bean for Alert Subscription Summary
 */
public class GroupAlertTreeBean extends TreeBackingBean {

	/**
	 * Logger keyed by the simple class name; the same logger is handed to the shared
	 * GroupNameUtils below.
	 */
	private static final Log LOG = LogFactory.getLog(GroupAlertTreeBean.class.getSimpleName());
    
    /**
     * Default right-click menu ID for user and notification nodes; the root and alert set nodes
     * switch between this and the two IDs below.
     */
    private static final String SUBALERTMENU = "SUBALERTMENU";
    private static final String SUBALERTMENUNOMOD = "SUBALERTMENUNOMOD"; 
    private static final String SUBALERTMENUNODEL = "SUBALERTMENUNODEL";    
    /**
     * Serves both as a menu ID on nodes and as the value of the permission field.
     */
    private static final String NOT_ALLOWED = "NotAllowed";    
    /**
     * Static, so one instance is shared by every bean of this class.
     */
    private static final GroupNameUtils groupNameUtils = new GroupNameUtils(LOG);
    
    private SubscriptionLocalizeBean subLocBean = new SubscriptionLocalizeBean();
    /**
     * Maps an unlocalized key to its display text; filled by localizeString, including keys that
     * had no translation.
     */
    private Map<String, String> cacheAlert = new HashMap<String, String>();
    
    /**
     * Fetched once at construction; loadCustAlertSets reloads the custom labels through it.
     */
    private AlertDictService alertDictService = DelegateManager.getAlertDictServiceServer();
    
    /**
     * When true and the selected group has at most one dot in its ID, the prefix query is used
     * instead of the exact group query.
     */
    boolean showInherited = true;   
    boolean showFullGroupPath = false;
    /**
     * An empty value makes the next getTreeData take the node currently selected in the group list
     * tree.
     */
    String grpNodeId = "";
    String grpNodeName = "";
    private String asLabel;
    private String email;
    private String pager;
    /**
     * Lock for building the tree; setShowInherited and rebuildTree also take it to drop the root.
     */
    private Object getDataSyncObj = new Object();
    
    /**
     * Defaults equal the raw alert set names, so getCustomAlertSetNameFromFile passes names
     * through unchanged until loadCustAlertSets supplies different labels.
     */
    private String itemLabelCustom1 = "Custom 1";
    private String itemLabelCustom2 = "Custom 2";
    private String itemLabelCustom3 = "Custom 3";
    private String itemLabelCustom4 = "Custom 4";
    
    /** 
     * Creates a new instance of GroupAlertTreeBean 
     */
    public GroupAlertTreeBean() {
        // Labels read once from the subscription bundle; asLabel prefixes the root text, and email
        // and pager start the notification node texts.
        asLabel = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "alrt_sub", null);
        email = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "email", null);
        pager = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "pager", null);
        // An empty current node means nothing is selected, which makes getCurAlertInfo return an
        // empty string.
        curNodeId = "";
    }
    
    public static TreeBackingBean getInstance() {
        // Looks up the bean registered as "groupAlertTreeBean" through the base class.
        return (TreeBackingBean) TreeBackingBean.getBeanInstance("groupAlertTreeBean");
    }
    
    /**
     * Retrieve the group node ID of displayed Alert Summary
     */
    public String getGroupNodeId() {
        return grpNodeId;
    }
    
    /**
     * Set the group node ID and name for which the Alert Summary to be displayed
     */
    public void setGroupNode(String nodeId, String name) {
        grpNodeId = nodeId;
        grpNodeName = name;
        // Only marks the tree stale; the next getTreeData clears and refills it for the new group.
        setModified(true);
    }
    
    /**
     *  Set the modified state of the tree
     */
    public void setModified(boolean modified) {
        // Before the first getTreeData there is no root, so there is nothing to mark; the first
        // build happens anyway.
        if (rootNode != null)
            rootNode.setModified(modified);
    }
    
    /**
     *  Retrieve the root node of Alert Subscription Summary Tree
     */
    public synchronized KTreeNode getTreeData() {
        // Holds both this bean's monitor and getDataSyncObj, so two builds never interleave.
        synchronized (getDataSyncObj) {
            String localized = "";
            String notLocalized = "";
            String rMenuID = SUBALERTMENU;
            boolean isSubGroupSubscription = false;
            boolean isSubGroupSubscriptionExists = false;
            String subsUserId = "";
            boolean canView = true, canModify = true;
            
            // First call creates the root; an unmodified tree is returned as cached; otherwise the
            // children are cleared and the same root object is refilled.
            if (rootNode == null) {
                rootNode = new KTreeNodeBase("KMNETADMIN", "", "", SUBALERTMENUNODEL);
                rootNode.setExpanded(true);
            } else if (!rootNode.getModified(false)) {
                return rootNode;
            } else
                rootNode.clearChildren(false);//remove all child
            
            /*
             * check if the group node ID for the alert subscriptions is set,
             * if no, retrieve the node ID from the Group list tree
             */
            if (grpNodeId.length() == 0) {
                // Falls back to the selected node of the group list tree bean and takes the group
                // name from that node's description.
                TreeBackingBean treeBean = (TreeBackingBean) TreeBackingBean.getBeanInstance("treeBackingBean");
                grpNodeId = treeBean.getCurNodeId();
                KTreeNodeBase node = treeBean.getTreeNode(grpNodeId);
                if (node != null)
                    grpNodeName = node.getDescription();
            }
            
            // update the descrption of the root node, which is currently seleted group name
            localized = localizeString(grpNodeName);            
            // Keeps the raw group name if localization yields nothing.
            if (localized == null) {
                localized = grpNodeName;
            }
            // For example the root text becomes the alrt_sub label, then " - ", then the localized
            // group name.
            rootNode.setDescription(asLabel+" - " + localized);
            // Reset on every rebuild; later steps may replace it with NOMOD, NODEL, NOT_ALLOWED or
            // a blank.
            rootNode.setRmenuID(SUBALERTMENUNODEL);
            
            String groupName = ""; 
            localized = ""; 
            notLocalized = "";
            Collection<AlertSubscription> asvList = null;
            
            // Index of the second dot: "A.B" gives -1, because the search starts after the first
            // dot at 1, while "A.B.C" gives 3; -1 selects the prefix query when showInherited is
            // on.
            int secondPoint = grpNodeId.indexOf(".", grpNodeId.indexOf(".")+1);
            
            if ((secondPoint == -1) && showInherited) {
                // this is the root group
                try {
                    asvList = DelegateManager.getAlertDelegate().getAlertSubscriptionsStartsMoGroupId(grpNodeId);
                } catch(Exception ex) {
                	LOG.error("getTreeData: root group: " + ex.getMessage(), ex);
                    // On failure the tree is left with only the root and a blank menu ID;
                    // setModified(false) at the end is not reached, so the modified state stays as
                    // it was.
                    rootNode.setRmenuID(" ");
                    return rootNode;
                }
            } else {
                // this is any other group
                try {
                    asvList = DelegateManager.getAlertDelegate().getAlertSubscriptionsByMoGroup(grpNodeId);
                } catch(Exception ex) {
                	LOG.error("getTreeData: other group: " + ex.getMessage(), ex);
                    rootNode.setRmenuID(" ");
                    return rootNode;
                }
            }
            
            // get the permission object
            DeviceMgnBean devMgn  =
                (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
            // The login user and permission list are read once per rebuild and reused for every
            // subscription.
            String loginUserId = devMgn.getUserId();
    
            ArrayList permissions = devMgn.getPermissions();
            // Counts subscriptions without modify rights over the whole rebuild; once it is
            // nonzero, every later subscription forces NOT_ALLOWED onto the root and its alert set
            // node.
            int timesPermissionDenied = 0;
            Object[] arrAlertSubs = asvList.toArray();
            
            // Keys are display names, so the TreeMap iterates alert sets in case-sensitive String
            // order.
            SortedMap<String, List<AlertSubscription>> sortedMap = getSortedSubscriptions(arrAlertSubs);

            for (Iterator it = sortedMap.keySet().iterator();it.hasNext();) {
            	String localizedAlertName = (String)it.next();
            	List<AlertSubscription> listValue = sortedMap.get(localizedAlertName);
            	for (AlertSubscription asv : listValue) {
            		// retrieve group name;
                    String groupId = asv.getMoGroup().getMoGroupId();
                    // if the asv is for the current group, then no group name postfix for user
                    if (grpNodeId.equalsIgnoreCase(groupId)) {
                        isSubGroupSubscription = false;
                        groupName = "";
                    } else {
                        isSubGroupSubscription = true;
                        groupName = asv.getMoGroup().getGroupName();
                    }
                    
                    subsUserId = asv.getUser().getId();
                    
        
                    // The raw alert set name builds the node ID; the localized key is the node
                    // text.
                    notLocalized = asv.getAlertSet();
                    localized = localizedAlertName;
                    // check if user has permission to view the detail info
                    Map<String, Boolean> permissionMap = 
                                    checkSummaryPermission(loginUserId,subsUserId,permissions);
                    // Subscriptions the login user cannot view are skipped, so an alert set whose
                    // subscriptions are all hidden gets no node.
                    canView = permissionMap.get("read").booleanValue();
                    canModify = permissionMap.get("modify").booleanValue();
                    if(!canView)
                        continue;
                    // Alert set nodes are matched by display text, so all subscriptions sharing a
                    // localized name hang under one node.
                    KTreeNodeBase asNode = rootNode.findNamedChildNode(localized);
                    if (asNode == null) {  // 1st level, alert subscription
                    	String asNodeId = genNodeIdByName(rootNode.getFullID(), notLocalized);
                    	asNode = rootNode.addNode(asNodeId, localized, "", SUBALERTMENUNOMOD);
                        asNode.setExpanded(true);
                        // The root leaves NODEL once any alert set node exists.
                        rootNode.setRmenuID(SUBALERTMENUNOMOD);
                        LOG.info("Add node: " + notLocalized);
                    }
                    
                    User usrv = asv.getUser();
                    // Falls back to the login name when the user's name is null or empty.
                    String userName = ((usrv.getName()!=null) && (usrv.getName().length()>0)) ?
                        usrv.getName() : usrv.getLoginName();
                    
                    // The display name is then passed through GroupNameUtils together with the
                    // user ID.
                    userName = GroupNameUtils.getUserDisplayName(usrv.getId(), userName);
                    
                    String userLogin = usrv.getLoginName();
                    
                  
                    
                    String usrNodeId; 
                    KTreeNodeBase usrNode = null, em1Node = null, em2Node = null;
                    
                    // User node IDs come from the login name and are made unique under the alert
                    // set node.
                    usrNodeId = genNodeIdByName(asNode.getFullID(), userLogin);
                    
                    // Combines user and group names according to showFullGroupPath;
                    // getNodeIdByAlertSet later searches for the plain name or the "user (group)"
                    // form.
                    String name = groupNameUtils.getGroupName(showFullGroupPath, groupId, groupName, userName);

                    // The last argument is 7 for subgroup or non-modifiable subscriptions and 1
                    // otherwise; each notification node repeats the same choice.
                    usrNode = asNode.addNode(usrNodeId, name, 
                        "", rMenuID, (isSubGroupSubscription || !canModify) ? 7 : 1);
                    
                    // set UI atrib so that later on GroupListTree can use it for add dialog
                    usrNode.setUiAttrib(summarizeAlertInfo(asv, usrv));
                    
                    // The notification method is a bit mask: 1 is email one, 2 is email two, 4 is
                    // pager. For example 5 adds an email1 and a pager node; an empty address falls
                    // back to the other one.
                    if (((asv.getNotificationMethod().intValue() & 1) == 1)) {// email1
                        String em1Name = email;
                        if (usrv.getEmailOne().length()>0)
                            em1Name += "1: " + usrv.getEmailOne();
                        else
                            em1Name += "1: " + usrv.getEmailTwo();
                        
                        // A node is added only if no child with the same text exists yet.
                        em1Node = usrNode.findNamedChildNode(em1Name);                        
                        if (em1Node == null) {
                        	String em1NodeId = genNodeIdByName(usrNode.getFullID(), em1Name);
                            em1Node = usrNode.addNode(em1NodeId, em1Name, "", rMenuID, (isSubGroupSubscription || !canModify) ? 7 : 1);
                        }
                    }
                    if (((asv.getNotificationMethod().intValue() & 2) == 2)) {// email2
                        String em2Name = email;
                        if (usrv.getEmailTwo().length()>0)
                            em2Name += "2: " + usrv.getEmailTwo();
                        else
                            em2Name += "2: " + usrv.getEmailOne();
                        
                        em2Node = usrNode.findNamedChildNode(em2Name);
                        if (em2Node == null) {
                        	String em2NodeId = genNodeIdByName(usrNode.getFullID(), em2Name);
                            em2Node = usrNode.addNode(em2NodeId, em2Name, "", rMenuID, (isSubGroupSubscription || !canModify) ? 7 : 1);
                        }
                    }
                    if (((asv.getNotificationMethod().intValue() & 4) == 4)) {// pager
                        String pgrName = pager;
                        pgrName += ": " + usrv.getPager();
                        
                        // The pager node is local to this block, so the not-allowed marking below
                        // does not reach it.
                        KTreeNodeBase pgrNode = usrNode.findNamedChildNode(pgrName);
                        if (pgrNode == null) {
                        	String pgrNodeId = genNodeIdByName(usrNode.getFullID(), pgrName);
                            pgrNode = usrNode.addNode(pgrNodeId, pgrName, "", rMenuID, (isSubGroupSubscription || !canModify) ? 7 : 1);
                        }
                    }
                    // mark the nodes as not allowed when the subscription can't be modified
                    if (!canModify) {
                        // Writes the bean's permission field; getPermission recomputes and
                        // overwrites it on every call.
                        permission = NOT_ALLOWED;
                        // count the subscriptions without modify permission
                        timesPermissionDenied++;
                        
                        if (rootNode != null)
                            rootNode.setRmenuID(permission);
                        
                        if (asNode != null)
                            asNode.setRmenuID(permission);
                        
                        if (usrNode != null)
                            usrNode.setRmenuID(permission);
                        
                        if (em1Node != null)
                            em1Node.setRmenuID(permission);
                        
                        if (em2Node != null)
                            em2Node.setRmenuID(permission);
                    }
                    // While no denial has been seen, a subgroup subscription marks its alert set
                    // node NODEL and records that one exists.
                    if (timesPermissionDenied == 0) {
                        if (isSubGroupSubscription) {
                            asNode.setRmenuID(SUBALERTMENUNODEL);
                            isSubGroupSubscriptionExists = true;
                        }
                        continue;
                    } else {
                        if (rootNode != null)
                            rootNode.setRmenuID(NOT_ALLOWED);
                        
                        if (asNode != null)
                            asNode.setRmenuID(NOT_ALLOWED);
                    }
                    
            	}
            }
            // After the loop the root becomes NODEL only if some subgroup subscription exists and
            // the root is not NOT_ALLOWED.
            if(isSubGroupSubscriptionExists && !NOT_ALLOWED.equals(rootNode.getRmenuID())) {
                rootNode.setRmenuID(SUBALERTMENUNODEL);
                LOG.info("Root node: subgroup subscription is found");
            }
            
            // Clearing the flag makes later calls return this tree until it is marked modified or
            // discarded.
            rootNode.setModified(false);
            
            return rootNode;
        }        
    }
    
    // this method creates unique node ID
    private String genNodeIdByName(String parentID, String name) {
    	// Returns an empty ID when the parent is not in the tree.
    	KTreeNodeBase parent = rootNode.findNode(parentID);
    	if(parent == null) return "";
    	
    	// keep only word characters, so no \ . and spaces are allowed
    	String gId = name.trim().replaceAll("[^\\w]", "");
    	// A name with no word characters becomes "0".
    	if(gId.isEmpty())
    		gId = "0";
    	
    	// The cleaned name is used as is when parentID + "." + name is not taken yet.
    	if(rootNode.findNode(parentID + "." + gId) == null)
    		return gId;
    	
    	// this is not very effective but should be rare
    	int i = rootNode.getChildCount();
    	while(rootNode.findNode(parentID + "." + gId + i) != null)
    		i++;
    	
    	return gId + i;
    	
    }

    /**
     *  Set the ID of the selected node of the tree
     */
    public void setCurNodeId(String newValue) {
        // Uses the same monitor as getTreeData, so the selection does not change during a build.
        synchronized (this) {
            curNodeId = newValue;
        }
    }
    
    /**
     *  Set whether to display inherited alert subscription
     */
    public void setShowInherited(boolean show) {
        showInherited = show;
        
        // Dropping the root forces a full rebuild, which is done at once so the other query is
        // used straight away.
        synchronized (getDataSyncObj) {
            rootNode = null;
        }        
        getTreeData();
    }
    
    private String summarizeAlertInfo(AlertSubscription asv, User usrv) {
        // The result looks like
        // "rcp=<id>,<id>:email1:<addr>,<id>:pager:<pgr>;als=<alertSet>;grpId=<groupId>". A target
        // appears only if its bit is set and its value is non-empty.
        String rcp = usrv.getId() + ",";
        
        if (((asv.getNotificationMethod().intValue() & 1) != 0) && (usrv.getEmailOne().length()>0)) {
            rcp += usrv.getId()+":email1:" +
                usrv.getEmailOne()+",";
        }
        if (((asv.getNotificationMethod().intValue() & 2) != 0) && (usrv.getEmailTwo().length()>0)) {
            rcp += usrv.getId()+":email2:" +
                usrv.getEmailTwo()+",";
        }
        if (((asv.getNotificationMethod().intValue() & 4) != 0) && (usrv.getPager().length()>0)) {
            rcp += usrv.getId()+":pager:" +
                usrv.getPager();
        }
        
        // Removes the trailing comma; with no targets, rcp is just the user ID.
        if(rcp.endsWith(",")){
            rcp=rcp.substring(0, rcp.length()-1);
        }

        String als = asv.getAlertSet();
       
       return "rcp="+rcp+";als="+als+";grpId="+asv.getMoGroup().getMoGroupId();
    }
    
    /* 
     * Collect alert infor of all subscription under selected node of the summary tree.
     * An alter info contains the str for receipt, the alert set and the group id,
     * all alter infos are stored in a string, splited by ';'
     * the user node information has the format as follow:
     *      rcp=id1,id2,id3,..;als=alert;grpId=groupId
     */
    String collectAlertInfo(String nodeId) {
        
        // An unknown node ID gives an empty string.
        KTreeNodeBase node = rootNode.findNode(nodeId);
        if (node == null)
            return "";
        
        String altInfo = "";
        // The number of dot parts gives the level: 1 is root, 2 an alert set, 3 a user, 4 a
        // notification node. For example "KMNETADMIN.Critical.jsmith" gives 3; any other level
        // leaves the result empty.
        int depth = nodeId.split("\\.").length;
        
        switch (depth) {
            // Root level gathers every user node under every alert set, each followed by ";".
            case 1: {
                for (int i=0; i<node.getChildCount(); i++) {
                    KTreeNodeBase asNode = node.getChild(i);
                    for (int j=0; j<asNode.getChildCount(); j++) {
                        altInfo +=asNode.getChild(j).getUiAttrib() + ";";
                    }
                }
            }
            
            break;
            
            case 2:
                for (int i=0; i<node.getChildCount(); i++) {
                    altInfo +=node.getChild(i).getUiAttrib() + ";";
                }
            
            break;
            
            // get alert info from user node level
            case 3:
                altInfo = node.getUiAttrib() + ";";
            
            break;
            
            // A notification node carries no summary of its own, so its parent user node's string
            // is used.
            case 4:            
            // get alert info from the parent user node of the receipt node
                altInfo = node.getParent().getUiAttrib() + ";";
            
            break;
        }
        
        return altInfo;
    }
    
    /**
     * Each user string already contains ';', so splitting yields flat "rcp=", "als=" and "grpId="
     * parts; grpId parts are dropped.
     */
    String mergeAlertInfo(String altInfo) {
        
        String rcp = "";
        String als = "";
        String str;
        
        String[] aiArr = altInfo.split(";");
        
        for (int i=0; i<aiArr.length; i++) {
            str = aiArr[i];
            
            // A part equal, ignoring case, to one before index i-1 is blanked and so skipped. For
            // example "rcp=u1;als=A;grpId=G;rcp=u2;als=A;grpId=G;" yields "rcp={u1,u2};als={A}".
            for (int j=0; j<i-1; j++) {
                if (str.equalsIgnoreCase(aiArr[j])) {
                    str = "";
                    break;
                }
            }
            
            if (str.startsWith("rcp=")) {
                rcp += str.substring("rcp=".length()) + ",";
                continue;
            }
            
            if (str.startsWith("als=")) {
                als += str.substring("als=".length()) + ",";
                continue;
            }
        }
    
        if(rcp.endsWith(",")){
            rcp=rcp.substring(0, rcp.length()-1);
        }
        
        if(als.endsWith(",")){
            als=als.substring(0, als.length()-1);
        }
        
        return "rcp={"+rcp+"};als={"+als+"}";
    }
    
    // collect the alert subscriptions under current selected node without duplication
    public String getCurAlertInfo() {
        // Without a selected node there is nothing to collect.
        if ((curNodeId==null) || curNodeId.equals(""))
            return "";

        String altInfo = collectAlertInfo(curNodeId);

        return mergeAlertInfo(altInfo);
    }
    
    // collect all the alert subscriptions in the summary tree
    public String getAllAlertInfo() {
        
        // Reads the tree as last built; each user summary is wrapped in braces, as in
        // "{rcp=..;als=..;grpId=..}{..}".
        String altInfo = "";
        for (int i=0; i<rootNode.getChildCount(); i++) {
            KTreeNodeBase asNode = rootNode.getChild(i);
            for (int j=0; j<asNode.getChildCount(); j++) {
                altInfo += "{" + asNode.getChild(j).getUiAttrib() + "}";
            }
        }
        
        return altInfo;
    }
    
    // collect all the alert subscriptions in the summary tree, exclude subscriptions under some node
    public String getAllAlertInfo(String excludedNodeId) {
        
        // Excluding the root excludes everything.
        if (excludedNodeId.equals(rootNode.getFullID())) {
            return "";
        }
        
        // More than three dot parts means a notification node, so it is trimmed to its user node.
        // An alert set ID excludes all its users through the prefix check below.
        int level = (new StringTokenizer(excludedNodeId, ".")).countTokens();
        if (level > 3) {
            excludedNodeId = excludedNodeId.substring(0, excludedNodeId.lastIndexOf("."));
        }

        String altInfo = "";
        
        for (int i=0; i<rootNode.getChildCount(); i++) {
            KTreeNodeBase asNode = rootNode.getChild(i);
            for (int j=0; j<asNode.getChildCount(); j++) {
                KTreeNodeBase usrNode = asNode.getChild(j);
                if (usrNode.getFullID().equals(excludedNodeId)
                        || usrNode.getFullID().startsWith(excludedNodeId + "."))
                    continue;
                
                altInfo += "{" + usrNode.getUiAttrib() + "}";
            }
        }

        return altInfo;
    }
    
    /*
     *  Check if user has permission to modify Alert Subscriptions.
     */
    private boolean checkUserPermission(String userId) {

        // Grants modify rights in three ways: to self with login-type permissions, for a
        // subscribers_only target with subscriber permissions, or for any other target with login
        // permissions. getPermission passes the login user's own ID, so isSelf holds there.
        boolean booleanReturnVal = false;
        boolean isSelf = false;
        boolean isSubscriberOnly = false;
        boolean isLoginUser = false;
        //- Step 1: If the current user is modifying self's settings
        DeviceMgnBean devMgn  = 
            (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();
        if (loginUser.equals(userId))
          isSelf = true;

        // The target's role decides whether the subscriber or the login permission set applies.
        String roleId = DelegateManager.getRoleDelegate().getRoleIdByUserId(userId);
        if ("subscribers_only".equals(roleId)) {
          isSubscriberOnly = true;
        } else {
          isLoginUser = true;
        }
        if ((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin") 
        || devMgn.hasPermission("fwk_login") || devMgn.hasPermission("fwk_login_full_ctrl")
        || devMgn.hasPermission("fwk_login_modify") || devMgn.hasPermission("fwk_login_modify_self"))
        && isSelf) {
          booleanReturnVal = true;
        } else if ((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_subscribers")
        || devMgn.hasPermission("fwk_subscribers_full_ctrl") || devMgn.hasPermission("fwk_subscribers_modify"))
        && isSubscriberOnly) {
          booleanReturnVal = true;
        } else if ((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin")
        || devMgn.hasPermission("fwk_login") || devMgn.hasPermission("fwk_login_modify")
        || devMgn.hasPermission("fwk_login_full_ctrl") || devMgn.hasPermission("fwk_subscribers_modify")) 
        && isLoginUser) {
          booleanReturnVal = true;
        }

        return booleanReturnVal;
    }
    /**
     * The login user can always view their own settings; otherwise fwk or fwk_user_admin grants
     * viewing. Failing those, login permissions apply to non-subscriber roles and subscriber
     * permissions to subscribers_only.
     */
    private boolean checkUserHasPermissionToView(String userId) {
        boolean isSubscriberOnly = false;
        boolean isLoginUser = false;
        
        //- Step 1: If the current user is viewing self's settings
        DeviceMgnBean devMgn  = 
            (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();
        if (loginUser.equals(userId))
          return true;

        // Step 2: If list of permissions is relevant to the role of the user
        ArrayList lstRoles = (ArrayList)DelegateManager.getRoleDelegate().getRolesByUserId(userId);
        // Only the first role returned for the user is checked.
        String roleId = ((Role)lstRoles.get(0)).getId();
        if (roleId.equals("subscribers_only"))
          isSubscriberOnly = true;
        else
          isLoginUser = true;
    
        // Step 3: If the role is fwk, fwk_user_admin for administrator or user role       
        if (((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin"))) 
        || (((devMgn.hasPermission("fwk_login") || devMgn.hasPermission("fwk_login_full_ctrl")
        || devMgn.hasPermission("fwk_login_modify")  || devMgn.hasPermission("fwk_login_read_only")) 
        && isLoginUser) || ((devMgn.hasPermission("fwk_subscribers") 
        || devMgn.hasPermission("fwk_subscribers_full_ctrl") || devMgn.hasPermission("fwk_subscribers_modify")
        || devMgn.hasPermission("fwk_subscribers_read_only")) && isSubscriberOnly))) {
          return true;
        }

        return false;
    }
    
    /**
     *  Determines whether the subscriptions of a user can be viewed ("read")
     *  and modified ("modify") with the given permissions.
     */
    private Map<String, Boolean> checkSummaryPermission(String loginUserId, String userId, ArrayList permissions) {
        // Checks the passed-in list through the static hasPermission, not the session bean. The
        // first matching case wins: admin grants both rights; self can always view and can modify
        // with login permissions; subscribers_only needs subscriber permissions; any other user
        // needs login permissions. Read-only grants viewing only.
        boolean isSelf = false;
        boolean isSubscriberOnly = false;
        boolean canView = false;
        boolean canModify = false;

        
        //- Step 1: If the current user is modifying self's settings
        if (loginUserId.equals(userId))
          isSelf = true;

        // Step 2: If list of permissions is relevant to the role of the user
        String roleId = DelegateManager.getRoleDelegate().getRoleIdByUserId(userId);
        if ("subscribers_only".equals(roleId))
          isSubscriberOnly = true;
        
        boolean fwk = DeviceMgnBean.hasPermission("fwk", permissions);
        boolean fwk_user_admin = DeviceMgnBean.hasPermission("fwk_user_admin", permissions);
        
        boolean fwk_login = DeviceMgnBean.hasPermission("fwk_login", permissions);
        boolean fwk_login_full_ctrl =  DeviceMgnBean.hasPermission("fwk_login_full_ctrl", permissions);
        boolean fwk_login_modify = DeviceMgnBean.hasPermission("fwk_login_modify", permissions);
        boolean fwk_login_read_only = DeviceMgnBean.hasPermission("fwk_login_read_only", permissions);
        boolean fwk_login_modify_self = DeviceMgnBean.hasPermission("fwk_login_modify_self", permissions);
        boolean fwk_subscribers = DeviceMgnBean.hasPermission("fwk_subscribers", permissions);
        boolean fwk_subscribers_full_ctrl = DeviceMgnBean.hasPermission("fwk_subscribers_full_ctrl", permissions);
        boolean fwk_subscribers_modify = DeviceMgnBean.hasPermission("fwk_subscribers_modify", permissions);
        boolean fwk_subscribers_read_only = DeviceMgnBean.hasPermission("fwk_subscribers_read_only", permissions);
        
        if(fwk || fwk_user_admin ){
          canView = true;
          canModify = true;
          }else if(isSelf){
              canView = true;
              if(fwk_login || fwk_login_full_ctrl || fwk_login_modify || fwk_login_modify_self){
                  canModify = true;
              }
          }else if(isSubscriberOnly){
                  if(fwk_subscribers || fwk_subscribers_full_ctrl || fwk_subscribers_modify){
                      canView = true;
                      canModify = true;
                  }else if(fwk_subscribers_read_only){
                      canView = true;
                  }
          }else{
              if(fwk_login || fwk_login_modify ||
              fwk_login_full_ctrl){
                  canView = true;
                  canModify = true;
              }else if(fwk_login_read_only){
                  canView = true;
              }
		}
          // Both keys are always set, so getTreeData's booleanValue calls always find a value.
          Map<String, Boolean> map = new HashMap<String, Boolean>();
          map.put("read", new Boolean(canView));
          map.put("modify", new Boolean(canModify));
        return map;
    }
    
    /**
     * Starts as a single blank; it is replaced by getTreeData, getPermission and setPermission.
     */
    String permission = " ";
    
    public String getPermission() {
        DeviceMgnBean devMgn  = 
            (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();
        // Gives "" when the login user may modify their own alert subscriptions, and NOT_ALLOWED
        // otherwise.
        if (checkUserPermission(loginUser) == false) {
            permission  = NOT_ALLOWED;
        } else {
            permission = "";
        }
        return permission;
    }
    
    public void setPermission(String s) {
        permission = s;
    }
    
    /**
     * Retrieves sorted Alert Subscriptions
     * 
     * @param arrAlertSubs Alert Subscriptions view array
     * @return alert subscriptions grouped by their localized alert set name
     */
    private SortedMap<String, List<AlertSubscription>> getSortedSubscriptions(Object[] arrAlertSubs) {
    
		SortedMap<String, List<AlertSubscription>> sortedMap = new TreeMap<String, List<AlertSubscription>>();
		// Reloads the custom labels on every call, so renamed custom sets show their current
		// names.
		loadCustAlertSets();
	
		for (Object  obj : arrAlertSubs) {
			AlertSubscription asv = (AlertSubscription)obj;
			// A renamed custom set keys by its label; for example "Custom 2" labelled "Router
			// Faults" keys as "Router Faults". Any other name is unchanged and goes through
			// localizeString.
			String key = getCustomAlertSetNameFromFile(asv.getAlertSet());
			if(key.equalsIgnoreCase(asv.getAlertSet()))
				key = localizeString(asv.getAlertSet());
			List<AlertSubscription> listSubs = sortedMap.get(key);
			if (listSubs == null) {
				listSubs = new ArrayList<AlertSubscription>();
				sortedMap.put(key, listSubs);
			}
			listSubs.add(asv);
		}
		return sortedMap;
	}
    

    
    /** Removes the tree and retrieves the latest tree data
     * 
     */
    public void rebuildTree() {
        // Does nothing before the first build.
        if (rootNode == null) return;
        
        synchronized (getDataSyncObj) {
            rootNode = null;
        }        
        getTreeData();
    }
    
    /**
     * Retrieves Node Id of Alert subscription. Either returns node Id or NULL
     */
    public String getNodeIdByAlertSet(String alertSet, String userName, String groupName) {
        String result = null;
        // Local instance shadows the field and bypasses the cacheAlert lookup.
        SubscriptionLocalizeBean subLocBean = new SubscriptionLocalizeBean();

        try {
           String notLocalized = alertSet;
           // Derives the alert set display text the same way as getSortedSubscriptions, then looks
           // for the user node by plain name or by "user (group)".
           String localized = getCustomAlertSetNameFromFile(notLocalized);
           if (localized.equalsIgnoreCase(notLocalized))
               localized = subLocBean.getLocalizedString(notLocalized);
           
           if (localized == null) { 
               localized = notLocalized;
           }
           KTreeNodeBase subscriptionNode = rootNode.findNamedChildNode(localized);
           if (subscriptionNode != null) {
               KTreeNodeBase groupNode = subscriptionNode.findNamedChildNode(userName);
               if (groupNode == null)
        	       groupNode = subscriptionNode.findNamedChildNode(userName + " (" +groupName + ")");
               /* groupNode should not be null because the node was just added
                * to this structure*/
               result = groupNode.getFullID();
           }
        }
        catch (Exception e) {
          // Any exception is logged and null is returned.
          LOG.error("#NPDM-Web::GroupAlertTreeBean# getNodeIdByAlertSet(): "+ e.getMessage());
        }
        return result;
    }  
    
    public void setShowFullGroupPath(boolean show) {
        showFullGroupPath = show;
        
        // Only marks the tree stale; the new naming applies at the next getTreeData.
        if (rootNode != null)
            rootNode.setModified(true);        
    }
    
    private String localizeString(String keyName) {
    	String localized = cacheAlert.get(keyName);

    	// Only non-empty cached values are returned directly.
    	if(localized!=null && localized.length()>=1) return localized;

    	localized = subLocBean.getLocalizedString(keyName);

    	// An untranslated key is logged, used as is and cached, so later calls neither query nor
    	// log it again.
    	if(localized==null || localized.length()<1){
    		LOG.error("#NPDM-Web::GroupAlertTreeBean# localizeString(): NOT localized: " + keyName);
    		localized = keyName;
    	}
    	cacheAlert.put(keyName, localized);
    	
    	return localized;
    }
    
    
    
    public boolean isEmptyTree() {
        // Calling getTreeData here builds or refreshes the tree before counting alert set nodes.
        return getTreeData().getChildCount() == 0;        
    }
    
    
    public void loadCustAlertSets() {

    	// The service reloads first; the four labels are copied afterwards.
    	alertDictService.loadCustAlertSets();
    	
    	itemLabelCustom1 = alertDictService.getCust1();
    	itemLabelCustom2 = alertDictService.getCust2();
    	itemLabelCustom3 = alertDictService.getCust3();
    	itemLabelCustom4 = alertDictService.getCust4();		
    	
	}
    
    /**
     * Returns the name of Alert Set available in Alert Dict file
     */
    public String getCustomAlertSetNameFromFile(String nameAlertSet) {
    	
		// A label replaces "Custom N" (any case) only when it differs from that default. Otherwise
		// the input comes back unchanged, which callers detect with equalsIgnoreCase.
		if(nameAlertSet.equalsIgnoreCase("Custom 1") && !itemLabelCustom1.equalsIgnoreCase("Custom 1"))
			return itemLabelCustom1;
		if(nameAlertSet.equalsIgnoreCase("Custom 2") &&  !itemLabelCustom2.equalsIgnoreCase("Custom 2"))
			return itemLabelCustom2;
		if(nameAlertSet.equalsIgnoreCase("Custom 3") &&  !itemLabelCustom3.equalsIgnoreCase("Custom 3"))
			return itemLabelCustom3;
		if(nameAlertSet.equalsIgnoreCase("Custom 4") && !itemLabelCustom4.equalsIgnoreCase("Custom 4"))
			return itemLabelCustom4;
		
		return nameAlertSet;

	}
    
    
    
    


}
