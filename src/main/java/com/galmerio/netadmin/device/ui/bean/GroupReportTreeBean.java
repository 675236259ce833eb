/*
 * Builds a cached tree of report subscriptions for one device group and turns its user nodes into
 * attribute strings that the UI reads back. getTreeData loads the group's subscriptions and groups
 * them by localized report name. It drops those the login user may not view, then hangs a report
 * node, a user node and destination, format and schedule children under the root, and marks nodes
 * NotAllowed where the user may not modify. Each user node stores a semicolon-separated summary
 * from summarizeReportInfo, which collectReportInfo, mergeReportInfo and both getAllReportInfo
 * methods later read. rootNode, grpNodeId and grpNodeName are shared state guarded by
 * getDataSyncObj. Setters that change the group or a display option either drop the root or mark
 * it modified, so the next getTreeData call rebuilds it.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.GroupNameUtils;
import com.galmerio.netadmin.device.ui.util.GroupReportLocalScheduleText;
import com.galmerio.netadmin.framework.model.MoGroup;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportDictValue;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportException;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportSubscriptionValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronScheduleFormat;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNode;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the inherited rootNode as a cache: getTreeData returns it as is until it is set to null or
 * flagged modified.
 */
public class GroupReportTreeBean extends TreeBackingBean {

    private static final Log LOG = LogFactory.getLog(GroupReportTreeBean.class
            .getSimpleName());

    // right-click menu ids of the tree nodes
    private static final String SUBREPORTMENU = "SUBREPORTMENU";
    private static final String SUBREPORTMENUNODEL = "SUBREPORTMENUNODEL";
    private static final String SUBREPORTMENUNOMOD = "SUBREPORTMENUNOMOD";
    /**
     * Right-click menu id given to every node of a subscription the login user may not modify;
     * getPermission also returns it.
     */
    private static final String NOT_ALLOWED = "NotAllowed";

    // For the summary page, it will show
    // reportNode
    // +--- User (user name)
    // +---Email1
    // +---Email2
    // +---Pager
    // +---Format
    // +---Schedule
    private static final String EMAIL = "E-mail";
    private static final String PAGER = "Pager";
    private static final String FORMAT = "Format";
    
    /**
     * Shared by all instances; it only adds group names to user labels in getTreeData.
     */
    private static final GroupNameUtils groupNameUtils = new GroupNameUtils(LOG);

    /**
     * Looks up localized report and group names; its results are kept in cacheReport by
     * localizeString.
     */
    private SubscriptionLocalizeBean subLocBean = new SubscriptionLocalizeBean();
    /**
     * Maps a raw name to its localized text, or to the raw name itself when no localization
     * exists, so a miss on a non-empty name is logged only once. This class only adds entries and
     * never removes them.
     */
    private Map<String, String> cacheReport = new HashMap<String, String>();

    // label
    private String rptLabel;
    /**
     * Localized label texts, filled by init from BUNDLE_SUBSCRIPTION and prefixed to the tree node
     * names.
     */
    private String destination;
    private String email;
    private String pager;
    private String format;
    private String schedule;
    // end label

    boolean showFullGroupPath = false;
    /**
     * When true, a group id with at most one dot loads its own and inherited subscriptions; when
     * false, it loads only its direct ones.
     */
    boolean showInherited = true;
    /**
     * An empty id makes getTreeData take the current node of the device tree bean as the group.
     */
    String grpNodeId = "";
    String grpNodeName = "";

    /**
     * Lock for rootNode and the group id and name, so a group change cannot interleave with a tree
     * build.
     */
    private Object getDataSyncObj = new Object();

    public GroupReportTreeBean() {
        super();
         
        // Labels must be loaded before the first build, because getTreeData concatenates them into
        // node names.
        init();
    }
    
    /**
     * Reloads all six labels; getAllReportInfo calls it again before building a missing tree.
     */
    void init()
    {
        rptLabel = LocalizeString.getString(BUNDLE_SUBSCRIPTION, 
                "rpt_sub", null);
        destination = LocalizeString.getString(BUNDLE_SUBSCRIPTION, 
                "dst_level", null);
        email = LocalizeString.getString(BUNDLE_SUBSCRIPTION, 
                "email", null);
        pager = LocalizeString.getString(BUNDLE_SUBSCRIPTION, 
                "pager", null);
        format = LocalizeString.getString(BUNDLE_SUBSCRIPTION, 
                "fmt_label", null);
        schedule = LocalizeString.getString(BUNDLE_SUBSCRIPTION, 
                "sch_level", null);
    }

    public static TreeBackingBean getInstance() {
        // Looks the bean up by its managed-bean name rather than creating a new instance.
        return (TreeBackingBean) getBeanInstance("groupReportTreeBean");
    }

    public String getGroupNodeId() {
        return grpNodeId;
    }

    /**
     * Dropping the root, not just flagging it, makes the next getTreeData create a new root for
     * the new group.
     */
    public void setGroupNode(String nodeId, String name) {
        synchronized ( getDataSyncObj ) {
            grpNodeId = nodeId;
            grpNodeName = name;
            rootNode = null;
        }
    }

    /**
     * When the root exists, a true flag makes the next getTreeData clear its children and rebuild.
     * When no root exists, the next call builds one anyway.
     */
    public void setModified(boolean modified) {
        if (rootNode != null) {
            rootNode.setModified(modified);
        }
    }

    /**
     * Locks both this instance and getDataSyncObj, so it excludes setCurNodeId as well as the
     * group setters.
     */
    public synchronized KTreeNode getTreeData() {

        synchronized ( getDataSyncObj ) {
            String localized = "";
            String notLocalized = "";
            String rMenuID = SUBREPORTMENU;

            // There are three cases: no root builds from scratch, a modified root is emptied and
            // rebuilt, and an unmodified root is returned unchanged.
            if (rootNode == null) {
                rootNode = new KTreeNodeBase("KMNETADMIN", "", "", SUBREPORTMENUNODEL);
                rootNode.setExpanded(true);
            } else if (rootNode.getModified(false))
                rootNode.clearChildren(false);
            else
                return rootNode;

            // The device tree's node description becomes the group name only when that node is
            // found; otherwise the old name stays.
            if (grpNodeId.length() == 0) {
                // no group set yet: take the current node of the device tree
                TreeBackingBean treeBean = (TreeBackingBean) TreeBackingBean.getBeanInstance("treeBackingBean");
                grpNodeId = treeBean.getCurNodeId();

                KTreeNodeBase node = treeBean.getTreeNode(grpNodeId);
                if (node != null) {
                    grpNodeName = node.getDescription();
                }
            }

            // The null check keeps the raw group name as the label whenever localization yields
            // null.
            localized = localizeString(grpNodeName);
            if ( localized == null )
                localized = grpNodeName;

            // The root label reads "<rpt_sub text> - <group name>".
            rootNode.setDescription(rptLabel + " - " + localized);
            rootNode.setRmenuID(SUBREPORTMENUNODEL);

            
            Collection<KMReportSubscriptionValue> rsvList = null;
            KMScheduleValue sv = null;
            KMCronSchedule cron = null;
            User usrv = null;
            String userId = "";
            String groupName = "";
            localized = "";
            notLocalized = "";
            
            boolean isSubGroupSubscription = false;
            boolean isSubGroupSubscriptionExists = false;

            boolean canView = true;
            boolean canModify = true;
              
            // This is the index of the second dot. For "1.5" the search from index 2 finds none
            // and gives -1; for "15" both searches give -1. For "1.5.7" it gives 3, so that id
            // takes the direct-subscription branch.
            int secondPoint = grpNodeId.indexOf(".", grpNodeId.indexOf(".")+1);
            if(secondPoint == -1 && showInherited)
            {
                //load own and inherited subscriptions for a level 1 group
                try {
                    // Subscriptions returned here whose group id differs from grpNodeId are
                    // treated as sub-group subscriptions in the loop below.
                    rsvList = DelegateManager.getReportSubscriptionManager().getReportSubscriptionsStartsMoGroup(grpNodeId);
                }
                catch(Exception ex) {
                    LOG.error("getTreeData: root group: "+ex.getMessage(), ex);
                    // On a load failure the root keeps only its label and gets a blank menu id.
                    // The modified flag is not cleared on this path.
                    rootNode.setRmenuID(" ");
                    return rootNode;
                }
            }
            else
            {
                //load direct subscriptions of any other group
                try {
                    rsvList = DelegateManager.getReportSubscriptionManager().getReportSubscriptionsByMoGroup(grpNodeId);
                }
                catch(Exception ex) {
                    LOG.error("getTreeData: other group: "+ex.getMessage(), ex);
                    rootNode.setRmenuID(" ");
                    return rootNode;
                }
            }
                    

            // The login user and their permissions are read once here and reused for every
            // subscription's permission check.
            DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
                    .findBeanInSession("deviceMgn");
            String loginUserId = devMgn.getUserId();
            ArrayList permissions = devMgn.getPermissions();

            // A TreeMap keyed by localized report name puts the report nodes in string order of
            // their names.
            Object[] arrReportSubs = rsvList.toArray();
            SortedMap<String, List<KMReportSubscriptionValue>> sortedMap
                = getSortedSubscriptions(arrReportSubs);
            
            // Counts subscriptions the user may view but not modify. Once it is non-zero, the root
            // and each later report node are set to NotAllowed, including report nodes of other
            // reports.
            int timesPermissionDenied = 0;
            for (String localizedReportName : sortedMap.keySet())
            {
                List<KMReportSubscriptionValue> listValue = sortedMap.get(localizedReportName);
                for (KMReportSubscriptionValue rsv : listValue)
                {
                    String groupId = rsv.getMoGroupId();
                    // The comparison ignores case. Only a mismatch fetches the subscription's
                    // group name for the user label.
                    if ( grpNodeId.equalsIgnoreCase( groupId ) )
                    {
                        isSubGroupSubscription = false;
                        groupName = "";
                    }
                    else
                    {
                        isSubGroupSubscription = true;
                        groupName = DelegateManager.getFrameworkDelegate()
                                .getMoGroupById( groupId ).getGroupName();
                    }
    
                    userId  = rsv.getUserId();
                    
                    // The map always holds both "read" and "modify" keys, so unboxing them cannot
                    // hit a missing entry.
                    Map<String, Boolean> permissionMap = checkSummaryPermission(loginUserId, userId, permissions);
                    canView = permissionMap.get("read").booleanValue();
                    canModify = permissionMap.get("modify").booleanValue();

                    // no permission, check next rsv
                    if ( !canView )
                    {
                        // Skipping here, before any node is created, means a report gets a node
                        // only if at least one of its subscriptions is visible.
                        continue;
                    }
    
                    try
                    {
                        // A schedule lookup failure abandons the rest of the build, so the tree
                        // keeps only the subscriptions processed so far.
                        sv = DelegateManager.getReportSubscriptionManager().getReportSchedule(rsv.getSchJobId());
                        cron = sv.getCronSchedule();
                    }
                    catch (Exception ex)
                    {
                        LOG.error("getTreeData: getReportSchedule: " + rsv.getSchJobId() + ": " + ex.getMessage(), ex);
                        rootNode.setRmenuID(" ");
                        return rootNode;
                    }
                    
                    notLocalized = rsv.getReportDictId();
                        
                    // add report group
                    localized = localizedReportName;
                    // Subscriptions in the same list share one report node, because the node is
                    // looked up by its localized name before one is created.
                    KTreeNodeBase rsNode = rootNode.findNamedChildNode(localized);
                    if (rsNode == null) {
                        // The id segment comes from the report dictionary id, not the localized
                        // name, so it stays the same across languages.
                        String rsNodeId = genNodeIdByName(rootNode.getFullID(),
                                notLocalized);
                        rsNode = rootNode.addNode(rsNodeId, localized, "",
                                SUBREPORTMENUNOMOD);
    
                        rsNode.setExpanded(true);
    
                        // Adding the first report node moves the root away from the
                        // SUBREPORTMENUNODEL it was given above.
                        rootNode.setRmenuID(SUBREPORTMENUNOMOD);
                        LOG.info("Add node: " + notLocalized);
                    }
    
                    // The label uses the user's name, or the login name when the name is null or
                    // empty. GroupNameUtils then adjusts it.
                    usrv = DelegateManager.getUserDelegate().getUserOnly(userId);
                    String userName = ((usrv.getName() != null) && (usrv.getName().length() > 0)) ? usrv
                            .getName() : usrv.getLoginName();
                    userName = GroupNameUtils.getUserDisplayName(usrv.getId(), userName);
                    String userLogin = usrv.getLoginName();
    
                    KTreeNodeBase usrNode = null;
                    // The user node id comes from the login name, so two subscriptions of one user
                    // under one report get a numeric suffix from genNodeIdByName.
                    String usrNodeId = genNodeIdByName(rsNode.getFullID(),
                            userLogin);
                    userName = groupNameUtils.getGroupName(showFullGroupPath, 
                            groupId, groupName, userName);
                    // node type 1 when the subscription can be edited here, else 7
                    usrNode = rsNode.addNode(usrNodeId, userName, "", rMenuID,
                            (!isSubGroupSubscription && canModify ? 1 : 7) );
                    // This summary string is what collectReportInfo and getAllReportInfo read back
                    // for the user node and its children.
                    usrNode.setUiAttrib(summarizeReportInfo(usrv, rsv, cron));
                    // end report group
                    
                    KTreeNodeBase dslNode = usrNode;
                    // Notification bits: 1 means e-mail one, 2 means e-mail two and 4 means pager.
                    // For example, a value of 5 yields an e-mail 1 node and a pager node.
                    KTreeNodeBase em1Node = null;
                    
                    // Destination
                    if( ( (rsv.getNotificationMethod() & 1) == 1 ) )
                    {
                        String em1Name = email;
                        // When the first address is empty, the second one is shown under the "1:"
                        // label, so the node still names an address.
                        if ( usrv.getEmailOne().length() > 0 )
                            em1Name += "1: " + usrv.getEmailOne();
                        else
                            em1Name += "1: " + usrv.getEmailTwo();
                        
                        // The lookup by name stops a second identical destination node under the
                        // same user.
                        em1Node = dslNode.findNamedChildNode(em1Name);
                        if (em1Node == null) {
                            String em1NodeId = genNodeIdByName( dslNode.getFullID(), "E-mail1" );
                            em1Node = dslNode.addNode( em1NodeId, 
                                    em1Name, "", rMenuID, (!isSubGroupSubscription && canModify ? 1 : 7) ); 
                        }
                    }
    
                    KTreeNodeBase em2Node = null;
    
                    // This mirrors the first e-mail branch: when the second address is empty, the
                    // first one is shown instead.
                    if( ( (rsv.getNotificationMethod() & 2) == 2 ) )
                    {
                        String em2Name = email;
                        if ( usrv.getEmailTwo().length() > 0 )
                            em2Name += "2: " + usrv.getEmailTwo();
                        else
                            em2Name += "2: " + usrv.getEmailOne();
                        
                        em2Node = dslNode.findNamedChildNode(em2Name);
                        if (em2Node == null) {
                            String em2NodeId = genNodeIdByName( dslNode.getFullID(), "E-mail2" );
                            em2Node = dslNode.addNode( em2NodeId, 
                                    em2Name, "", rMenuID, (!isSubGroupSubscription && canModify ? 1 : 7) ); 
                                                
                        }
                    }
                    
                    KTreeNodeBase pgrNode = null;
                    // The pager number is shown as is, even when it is empty.
                    if( ( (rsv.getNotificationMethod() & 4) == 4 ) )
                    {
                        String pgrName = pager;
                        pgrName += ": " + usrv.getPager();
                        pgrNode = dslNode.findNamedChildNode(pgrName);
                        if (pgrNode == null) {
                            String pgrNodeId = genNodeIdByName( dslNode.getFullID(), "Pager" );
                            pgrNode = dslNode.addNode( pgrNodeId, 
                                    pgrName, "", rMenuID, (!isSubGroupSubscription && canModify ? 1 : 7) ); 
                                                
                        }
                    }
                    
                    // for format
                    StringBuilder sbFormats = new StringBuilder(format).append(": ");
                    // A format string of "PDF;CSV" becomes "<fmt_label text>: PDF, CSV". A null
                    // format leaves only the label and ": ".
                    if (rsv.getReportFormat() != null) {
                        StringTokenizer st = new StringTokenizer(rsv.getReportFormat(), ";");
                        if (st != null) {
                            boolean first = true;
                            while (st.hasMoreTokens()) {
                                String fmt = st.nextToken();
                                if (!first) {
                                    sbFormats.append(", ");
                                } else {
                                    first = false;
                                }
                                sbFormats.append(fmt);
                            }
                        }
                    }
    
                    String formats = sbFormats.toString();
                    // Here, as for the destination nodes, an existing child with the same text is
                    // reused rather than added again.
                    KTreeNodeBase fmlNode = usrNode.findNamedChildNode(formats);
                    if (fmlNode == null) {
                        String fmlNodeId = genNodeIdByName( usrNode.getFullID(), "Format" );
                        fmlNode = usrNode.addNode(fmlNodeId, formats, "", rMenuID,
                                (!isSubGroupSubscription && canModify ? 1 : 7) );
                    }
    
                    // show Schedule
                    KTreeNodeBase sclNode = usrNode;
                    // A subscription without a cron schedule gets no schedule node.
                    KTreeNodeBase scNode = null;
                    // The schedule node hangs directly under the user node, and its id is derived
                    // from the full formatted schedule text.
                    if (cron != null) {
                        StringBuilder sbSchInfo = new StringBuilder(schedule).append(": ");
                        sbSchInfo.append(new KMCronScheduleFormat(cron)
                                .formatLong(new GroupReportLocalScheduleText()));
                        String scheduleInfo = sbSchInfo.toString();
                        scNode = sclNode.findNamedChildNode(scheduleInfo);
                        if (scNode == null) {
                            String scNodeId = genNodeIdByName( sclNode.getFullID(), scheduleInfo );
                            scNode = sclNode.addNode(scNodeId, scheduleInfo, "",
                                    SUBREPORTMENU,
                                    (!isSubGroupSubscription && canModify ? 1 : 7) );
                        }
                    }
                    
                    // if modify is not permitted, set all node 
                    // right click menu is NotAllowed
                    if ( !canModify )  {
                        // This field is also read through getPermission, which recalculates it.
                        // sclNode and dslNode both refer to the user node.
                        permission = NOT_ALLOWED;
                        timesPermissionDenied++;
                        if (rootNode != null) {
                            rootNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (rsNode != null) {
                            rsNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (usrNode != null) {
                            usrNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (em1Node != null) {
                            em1Node.setRmenuID(NOT_ALLOWED);
                        }
                        if (em2Node != null) {
                            em2Node.setRmenuID(NOT_ALLOWED);
                        }
                        if (fmlNode != null) {
                            fmlNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (pgrNode != null) {
                            pgrNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (sclNode != null) {
                            sclNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (scNode != null) {
                            scNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (dslNode != null) {
                            dslNode.setRmenuID(NOT_ALLOWED);
                        }
                    }
    
                    // once any subscription was denied, keep the root and
                    // report node at NotAllowed
                    if ( timesPermissionDenied == 0 ) {
                        // With no denial so far, a report node holding a sub-group subscription
                        // gets the menu without delete, and the root is flagged for the step after
                        // the loop.
                        if ( isSubGroupSubscription ) {
                            // other group's subscription 
                            rsNode.setRmenuID(SUBREPORTMENUNODEL);
                            isSubGroupSubscriptionExists = true;
                        }
                    } else {
                        if (rootNode != null) {
                            rootNode.setRmenuID(NOT_ALLOWED);
                        }
                        if (rsNode != null) {
                            rsNode.setRmenuID(NOT_ALLOWED);
                        }
                    }
                }
            }//end for list
            
            // all rsv is checked
            if ( isSubGroupSubscriptionExists && 
                    !NOT_ALLOWED.equals( rootNode.getRmenuID() ) )
            {
                // This runs only when no denial set the root to NotAllowed, so a denial always
                // outranks the sub-group menu.
                rootNode.setRmenuID(SUBREPORTMENUNODEL);
                LOG.info("Root node: subgroup subscription is found");
            }
                

            // Clearing the flag makes the next getTreeData call return this tree without
            // reloading.
            rootNode.setModified(false);
            return rootNode;
        }
    }

    /**
     * Returns the child id segment, or "" when the parent is not in the tree. Non-word characters
     * are removed, so "E-mail1" becomes "Email1" and a name of only symbols becomes "0". On a
     * clash the suffix starts at the root's child count, not the parent's. For example, if
     * "P.jdoe" exists and the root has 2 children, "P.jdoe2" is tried, then "P.jdoe3", and so on.
     */
    private String genNodeIdByName(String parentID, String name) {
        KTreeNodeBase parent = rootNode.findNode(parentID);
        if (parent == null)
            return "";

        String gId = name.trim().replaceAll("[^\\w]", "");
        if (gId.isEmpty())
            gId = "0";

        // check the name is duplicated
        // if it is duplicated, add the number after the name
        if (rootNode.findNode(parentID + "." + gId) != null) {
            int i = rootNode.getChildCount();
            while (true) {
                if (rootNode.findNode(parentID + "." + gId + i) != null) {
                    i++;
                } else {
                    break;
                }
            }
            gId = gId + i;
        }

        return gId;
    }

    /**
     * Synchronizes on this, the same monitor as getTreeData, so it cannot change the current node
     * during a build.
     */
    public void setCurNodeId(String newValue) {
        synchronized (this) {
            curNodeId = newValue;
        }

    }

    /**
     * The flag is written outside the lock, then the root is dropped and the tree rebuilt at once
     * with the new load mode.
     */
    public void setShowInherited(boolean show) {
        showInherited = show;
        synchronized ( getDataSyncObj ) {
            rootNode = null;
        }
        // rebuild Tree
        this.getTreeData();
    }

    /**
     * For user "u7" with notification value 3, e-mail one "E1" and an empty e-mail two, rcp is
     * "u7,u7:email1:E1". An address is added only when its bit is set and it is non-empty. A
     * trailing comma is removed; the pager entry never adds one. The result is
     * "rcp=...;rdi=<dictId>:<format>;sch=...;sji=<jobId>;grpId=<groupId>".
     */
    String summarizeReportInfo(User usrv, KMReportSubscriptionValue rsv, KMCronSchedule csv) {
        String rcp = usrv.getId() + ",";
        if ((rsv.getNotificationMethod() & 1) != 0
                && usrv.getEmailOne().length() > 0) {
            rcp += usrv.getId() + ":email1:" + usrv.getEmailOne() + ",";
        }

        if ((rsv.getNotificationMethod() & 2) != 0
                && usrv.getEmailTwo().length() > 0) {
            rcp += usrv.getId() + ":email2:" + usrv.getEmailTwo() + ",";
        }
        if ((rsv.getNotificationMethod() & 4) != 0
                && usrv.getPager().length() > 0) {
            rcp += usrv.getId() + ":pager:" + usrv.getPager();
        }

        if (rcp.endsWith(",")) {
            rcp = rcp.substring(0, (rcp.length() - 1));
        }
        String rdi = rsv.getReportDictId() + ":" + rsv.getReportFormat();
        String sch = new KMCronScheduleFormat(csv).formatParam();
        String sji = rsv.getSchJobId(); // scheduler id

        return "rcp=" + rcp + ";rdi=" + rdi + ";sch=" + sch + ";sji=" + sji
                + ";grpId=" + rsv.getMoGroupId();
    }

    /**
     * Depth is the number of dot-separated segments in the id. The root collects every user node
     * of every report, a report node collects its user nodes, and deeper nodes resolve to the user
     * node above them. Each summary is followed by ";". It returns "" when the node is not found
     * or the depth is above five.
     */
    String collectReportInfo(String nodeId) {
        KTreeNodeBase node = null;
        if (rootNode != null) {
            node = rootNode.findNode(nodeId);
        }

        if (node == null)
            return "";

        String rptInfo = "";
        int depth = nodeId.split("\\.").length;
        String format = "";
        switch (depth) {
        case 1:
            // root node: all users of all reports
            for (int i = 0; i < node.getChildCount(); i++) {
                KTreeNodeBase rtNode = node.getChild(i);
                for (int j = 0; j < rtNode.getChildCount(); j++) {
                    rptInfo += rtNode.getChild(j).getUiAttrib() + ";";
                }
            }
            break;
        case 2:
            // report node: all its users
            for (int i = 0; i < node.getChildCount(); i++) {
                rptInfo += node.getChild(i).getUiAttrib() + ";";
            }
            break;
        case 3:
            // user node
            rptInfo = node.getUiAttrib() + ";";
            break;
        case 4:
            // child of a user node
            rptInfo = node.getParent().getUiAttrib() + ";";
            break;
        case 5:
            // grandchild of a user node
            rptInfo = node.getParent().getParent().getUiAttrib() + ";";
            break;
        }

        return rptInfo;
    }

    // replaces the format part of the "rdi=" field
    private String replaceFormat(String rptInfo, String format) {
        String[] riArr = rptInfo.split(";");
        String rdi = "";
        String str;
        for (int i = 0; i < riArr.length; i++) {
            str = riArr[i];
            if (str.startsWith("rdi=")) {
                rdi = str;
                break;
            }
        }

        String[] rdiArr = rdi.split(":");
        if (rdiArr.length == 2) {
            rdiArr[1] = format;
            rptInfo = rptInfo.replace(rdi, (rdiArr[0] + ":" + rdiArr[1]));
        }
        return rptInfo;
    }

    /**
     * Two user summaries "rcp=a;rdi=R:PDF;sch=S;sji=J;grpId=G;rcp=b;rdi=R:PDF;..." merge into
     * "rcp={a,b};rdi={R:PDF};sch=S;sji=J". rcp and rdi values are joined with commas. For sch and
     * sji the last one wins, and grpId is dropped.
     */
    String mergeReportInfo(String rptInfo) {
        // merge multiple select node with removing the
        // same report name, retention count, schedule, and scheduler id
        String rcp = "";
        String rdi = "";
        String sch = "";
        String sji = "";

        String[] riArr = rptInfo.split(";");
        // eliminate duplicated info
        String str;
        for (int i = 0; i < riArr.length; i++) {
            str = riArr[i];
            // Blanks an entry that matches, ignoring case, any entry at an index below i - 1. A
            // blanked entry matches no prefix below, so it adds nothing.
            for (int j = 0; j < (i - 1); j++) {
                if (str.equalsIgnoreCase(riArr[j])) {
                    str = "";
                    break;
                }
            }

            if (str.startsWith("rcp=")) {
                rcp += str.substring("rcp=".length()) + ",";
            } else if (str.startsWith("rdi=")) {
                rdi += str.substring("rdi=".length()) + ",";
            } else if (str.startsWith("sch=")) {
                sch = str.substring("sch=".length());
            } else if (str.startsWith("sji=")) {
                sji = str.substring("sji=".length());
            }
        }

        if (rcp.endsWith(",")) {
            rcp = rcp.substring(0, (rcp.length() - 1));
        }
        if (rdi.endsWith(",")) {
            rdi = rdi.substring(0, (rdi.length() - 1));
        }
        if (sch.endsWith(",")) {
            sch = sch.substring(0, (sch.length() - 1));
        }

        return "rcp={" + rcp + "};rdi={" + rdi + "};sch=" + sch + ";sji="
                + sji;
    }

    public String getCurReportInfo() {
        // Reads the current cached tree without rebuilding it. It returns "" when no current node
        // is set.
        if (curNodeId != null && !curNodeId.equals("")) {
            String rptInfo = collectReportInfo(curNodeId);
            return mergeReportInfo(rptInfo);
        }
        return "";
    }

    public String getAllReportInfo() {
        // The tree is built only when it does not exist yet; a modified but existing tree is read
        // as it stands.
        if (rootNode == null) {
            init();
            this.getTreeData();
        }

        String rptInfo = "";
        //Node is KTreeNodeBase type.
        for (int i = 0; i < rootNode.getChildCount(); i++) {
            KTreeNodeBase rptNode = rootNode.getChild(i);
            for (int j = 0; j < rptNode.getChildCount(); j++) {
                // Each user node's summary is wrapped in braces, so which report a user node
                // belonged to is not kept in the output.
                rptInfo += '{' + rptNode.getChild(j).getUiAttrib() + '}';
            }
        }

        return rptInfo;
    }

    // Collects the information of all user nodes except those
    // under the given node.
    public String getAllReportInfo(String excludedNodeId) {
        // As in getAllReportInfo(), a missing tree is built before reading.
        if (rootNode == null) {
            init();
            this.getTreeData();
        }

        // nothing to collect when the root itself is excluded
        if (excludedNodeId.equals(rootNode.getFullID()))
            return "";

        // Trims the id to its first three segments, which is the user node level. "K.R.U.Email1"
        // has four tokens, so the loop runs once and yields "K.R.U". A report-level id such as
        // "K.R" is left as it is and excludes every user under it.
        int level = new StringTokenizer(excludedNodeId, ".").countTokens();
        for (int i = 3; i < level; i++) {
            excludedNodeId = excludedNodeId.substring(0, excludedNodeId
                    .lastIndexOf("."));
        }
        String rptInfo = "";
        //Node is KTreeNodeBase type.
        for (int i = 0; i < rootNode.getChildCount(); i++) {
            KTreeNodeBase rptNode = rootNode.getChild(i);
            for (int j = 0; j < rptNode.getChildCount(); j++) {
                KTreeNodeBase usrNode = rptNode.getChild(j);
                // Checking the prefix together with "." keeps "K.R.U2" from matching an excluded
                // "K.R.U".
                if (usrNode.getFullID().equals(excludedNodeId)
                        || usrNode.getFullID().startsWith(excludedNodeId + ".")) {
                    // Report exists in excluded node, so skip this node.
                } else {
                    rptInfo += '{' + usrNode.getUiAttrib() + '}';
                }

            }
        }

        return rptInfo;
    }

    /**
     * Decides from the target user's first role whether they are subscriber-only. getPermission
     * passes the login user, so in that call isSelf is always true.
     */
    private boolean checkUserPermission(String userId) {
        boolean booleanReturnVal = false;
        boolean isSelf = false;
        boolean isSubscriberOnly = false;
        boolean isLoginUser = false;

        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
                .findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();

        // get whether the login user is self or not
        if (loginUser.equals(userId)) {
            // get the current user id
            isSelf = true;
        }

        // get whether the target user is subscriber_only user or not
        ArrayList roles = (ArrayList)DelegateManager.getRoleDelegate().getRolesByUserId(userId);
        // Only the first role of the list is checked. Any other role id counts the user as a login
        // user.
        String roleId = ((Role) roles.get(0)).getId();
        if (roleId.equals("subscribers_only")) {
            isSubscriberOnly = true;
        } else {
            isLoginUser = true;
        }

        // check fwk_login or fwk_login_full_ctrl or fwk_login_modify or
        // fwk_login_modify_self
        if ((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin")
                || devMgn.hasPermission("fwk_login")
                || devMgn.hasPermission("fwk_login_full_ctrl")
                || devMgn.hasPermission("fwk_login_modify")
                || devMgn.hasPermission("fwk_login_modify_self"))
                && isSelf) {
            booleanReturnVal = true;
        } else if ((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_subscribers")
                || devMgn.hasPermission("fwk_subscribers_full_ctrl")
                 || devMgn.hasPermission("fwk_subscribers_modify"))
                && isSubscriberOnly) {
            booleanReturnVal = true;
        } else if ((devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin") 
                || devMgn.hasPermission("fwk_login")
                || devMgn.hasPermission("fwk_login_modify")
                || devMgn.hasPermission("fwk_login_full_ctrl") 
                || devMgn.hasPermission("fwk_subscribers_modify")) 
                && isLoginUser) {
            booleanReturnVal = true;
        }

        return booleanReturnVal;
    }
    
    /**
     * Set to NotAllowed by getTreeData when a subscription cannot be modified, and overwritten by
     * each getPermission or setPermission call.
     */
    String permission = "";

    // evaluate whether the login user can see the subscriptions of the given user:
    //  own subscriptions are always visible
    //  fwk, fwk_user_admin = can see all subscriptions
    //  fwk_login..., fwk_login_read_only = can see subscriptions of login users
    //  fwk_subscribers..., fwk_subscribers_read_only = can see subscriptions of subscriber-only users
    private boolean checkUserHasPermissionToView(String userId) {
        boolean isSubscriberOnly = false;
        boolean isLoginUser = false;

        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
                .findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();

        // get whether the login user is self or not
        if (loginUser.equals(userId)) {
            return true;
        }

        // get whether the target user is subscriber_only user or not
        ArrayList roles = (ArrayList)DelegateManager.getRoleDelegate().getRolesByUserId(userId);
        // As in checkUserPermission, only the first role decides whether the target user is
        // subscriber-only.
        String roleId = ((Role) roles.get(0)).getId();
        if (roleId.equals("subscribers_only")) {
            isSubscriberOnly = true;
        } else {
            isLoginUser = true;
        }

        if ( devMgn.hasPermission("fwk") || devMgn.hasPermission("fwk_user_admin") ) {
                return true;
        } else if ( (devMgn.hasPermission("fwk_login") 
                || devMgn.hasPermission("fwk_login_full_ctrl")
                || devMgn.hasPermission("fwk_login_modify") 
                || devMgn.hasPermission("fwk_login_read_only") )
                && isLoginUser ) {
            return true;
        } else if ( (devMgn.hasPermission("fwk_subscribers")
                || devMgn.hasPermission("fwk_subscribers_full_ctrl")
                 || devMgn.hasPermission("fwk_subscribers_modify") 
                 || devMgn.hasPermission("fwk_subscribers_read_only") ) 
                 && isSubscriberOnly ) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * fwk or fwk_user_admin can view and modify everything. Owners can always view, and can modify
     * with a fwk_login variant. For other users, the matching family grants both rights and its
     * read_only permission grants viewing only. For example, viewing a subscribers_only user with
     * only fwk_subscribers_read_only gives read true and modify false, which turns that
     * subscription's nodes NotAllowed.
     */
    private Map<String, Boolean> checkSummaryPermission(String loginUserId, String userId, ArrayList permissions) {
        boolean isSubscriberOnly = false;
        boolean isSelf = false;
        boolean canView = false;
        boolean canModify = false;
        
        if ( loginUserId.equals( userId ) ) {
            isSelf = true;
        }
        // get whether the target user is subscriber_only user or not
        String roleId = DelegateManager.getRoleDelegate().getRoleIdByUserId(userId);
        // Comparing from the constant side keeps a null role id from throwing; such a user is
        // treated as a login user.
        if ("subscribers_only".equals(roleId)) {
            isSubscriberOnly = true;
        }
       
        boolean fwk   = DeviceMgnBean.hasPermission("fwk", permissions);
        boolean fwk_user_admin   = DeviceMgnBean.hasPermission("fwk_user_admin", permissions);
        boolean fwk_login = DeviceMgnBean.hasPermission("fwk_login", permissions);
        boolean fwk_login_full_ctrl = DeviceMgnBean.hasPermission("fwk_login_full_ctrl", permissions);
        boolean fwk_login_modify = DeviceMgnBean.hasPermission("fwk_login_modify", permissions);
        boolean fwk_login_read_only = DeviceMgnBean.hasPermission("fwk_login_read_only", permissions);
        boolean fwk_login_modify_self = DeviceMgnBean.hasPermission("fwk_login_modify_self", permissions);
        boolean fwk_subscribers             = DeviceMgnBean.hasPermission("fwk_subscribers", permissions);
        boolean fwk_subscribers_full_ctrl   = DeviceMgnBean.hasPermission("fwk_subscribers_full_ctrl", permissions);
        boolean fwk_subscribers_modify      = DeviceMgnBean.hasPermission("fwk_subscribers_modify", permissions);
        boolean fwk_subscribers_read_only      = DeviceMgnBean.hasPermission("fwk_subscribers_read_only", permissions);

        
        // fwk_user_admin and fwk can see and modify 
        if ( fwk || fwk_user_admin ) {
            canView = true;
            canModify = true;
        }
        else {
            if ( isSelf ) {
                canView = true; // any role can see owned subscription
                if (fwk_login || fwk_login_full_ctrl ||
                     fwk_login_modify || fwk_login_modify_self)
                {
                    canModify = true;
                }
            }
            else if ( isSubscriberOnly ) {
                if (fwk_subscribers || fwk_subscribers_full_ctrl ||
                        fwk_subscribers_modify )
                {
                    canView = true;
                    canModify = true;
                } else if ( fwk_subscribers_read_only ) {
                    canView = true;
                }
            }
            else { // login role
                if ( fwk_login || fwk_login_modify || fwk_login_full_ctrl ) {
                    canView = true;
                    canModify = true;
                } else if ( fwk_login_read_only ) {
                    canView = true;
                }
            }
        }
        
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        // The map is built fresh on every call, so callers may change it without affecting other
        // calls.
        map.put("read", new Boolean(canView));
        map.put("modify", new Boolean(canModify));
        return map;
    }
    
    public String getPermission() {
        // Recomputes the value on each call from the login user's own rights, replacing whatever
        // getTreeData stored.
        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();
        permission = ( !this.checkUserPermission( loginUser ) 
                ? NOT_ALLOWED : "" );
        return permission;          
    }

    public void setPermission(String s){
        permission = s;
    }

    /**
     * Subscriptions whose report dictionary entry cannot be read are left out of the tree and
     * logged.
     */
    private SortedMap<String, List<KMReportSubscriptionValue>> getSortedSubscriptions(
        Object[] arrReportSubs)
    {
        // The key is the localized report name, so two dictionary entries with the same localized
        // name share one list and one report node. Within a list, subscriptions keep their input
        // order.
        ReportSubscriptionManager rmDelegate =
            DelegateManager.getReportSubscriptionManager();
        SortedMap<String, List<KMReportSubscriptionValue>> sortedMap
            = new TreeMap<String, List<KMReportSubscriptionValue>>();
        for (Object obj : arrReportSubs)
        {
            KMReportSubscriptionValue rsv = (KMReportSubscriptionValue) obj;

            try
            {
                KMReportDictValue rdv = 
                    rmDelegate.getReportDictById(rsv.getReportDictId());
                
                // add this pair into sortedMap( Key(localizedReportName) -> value(rvsList) )
                String key = localizeString( rdv.getReportName() );
                List<KMReportSubscriptionValue> listSubs = sortedMap.get( key );

                if (listSubs == null)
                {
                    listSubs = new ArrayList<KMReportSubscriptionValue>();
                    sortedMap.put( key, listSubs );
                }
                    
                listSubs.add( rsv );
            }
            catch (KMReportException e)
            {
                LOG.error("getSortedSubscriptions: " + rsv.getReportDictId() + ": " + e.getMessage(), e);
            }
        }
        
        return sortedMap;
    }

    /**
     * Does nothing until a tree has been built once; otherwise it drops the root and rebuilds
     * under the lock.
     */
    public void rebuildTree() {
        if ( rootNode == null )
            return;

        synchronized ( getDataSyncObj ) {
            rootNode = null;
        }
        
        getTreeData();
    }


    /**
     * Returns the full id of the user node under the named report. It first tries the plain user
     * name, then "name (group name)", and returns null when nothing matches or a report exception
     * is caught. It searches the current tree and does not build one.
     */
    public String getNodeIdByReportDictId( String reportDictId, String userId, String moGroupId )
    {
        String result = null;

        try
        {
            MoGroup mgv =
                DelegateManager.getFrameworkDelegate().getMoGroupById( moGroupId );
            KMReportDictValue rdv =
                DelegateManager.getReportSubscriptionManager().getReportDictById( reportDictId );

            User user = DelegateManager.getUserDelegate().getUser( userId );
            String userName = user.getName().length() < 1 ?
                    user.getLoginName() : user.getName();

            // localized report name
            String notLocalized = rdv.getReportName();
            String localized = localizeString( notLocalized );

            // localizeString already falls back to the raw name, so this branch is reached only
            // when that fallback is itself empty.
            if (localized == null || localized.length() < 1) {
                localized = notLocalized;
                LOG.error("#NPDM-Web::GroupReportTreeBean# getNodeIdByReportDictId(): NOT localized: " + notLocalized );
            }

            KTreeNodeBase subscriptionNode = rootNode.findNamedChildNode( localized );
            if ( subscriptionNode != null )
            {
                // scan user node
                KTreeNodeBase groupNode = subscriptionNode.findNamedChildNode( userName );
                if ( groupNode == null )
                {
                    // The second try uses only the plain group name, so it matches labels made in
                    // the short group form.
                    localized = mgv.getGroupName();
                    groupNode = subscriptionNode.findNamedChildNode( userName + " (" + localized + ")" );
                }
                if ( groupNode != null )
                {
                    result = groupNode.getFullID();
                }
            }

        }
        catch ( KMReportException e )
        {
            LOG.error("#NPDM-Web::GroupReportTreeBean# getNodeIdByReportDictId(): " + e.getMessage() );
        }

        return result;
    }

    /**
     * Marks the tree modified rather than dropping it, so the next getTreeData keeps the root and
     * only rebuilds its children.
     */
    public void setShowFullGroupPath(boolean show) {
        showFullGroupPath = show;
        if ( rootNode != null ) {
            rootNode.setModified( true );
        }
    }

    /**
     * Empty cached values are looked up again. A name without a translation maps to itself and is
     * cached, so the error is logged once per name.
     */
    private String localizeString( String keyName )
    {
        // look the name up in the cache first
        String localized = cacheReport.get( keyName );
        if (localized == null || localized.length() < 1) {
            localized = subLocBean.getLocalizedString(keyName);
            if (localized == null || localized.length() < 1) {
                // not found -> use original name
                localized = keyName;
                LOG.error("#NPDM-Web::GroupReportTreeBean# localizeString(): NOT localized: " + keyName );
            } 

            cacheReport.put( keyName, localized );
        }
        
        return localized;
    }
    
    public boolean isEmptyTree() {
        // Builds or refreshes the tree first. It is empty when no visible subscription exists or
        // when loading failed before any report node was added.
        return getTreeData().getChildCount() == 0;
    }
}
