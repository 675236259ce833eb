/*
 * Keeps a per-session device-group tree for the UI and turns client group commands into database
 * changes. getTreeData builds the tree lazily from the stored groups and rebuilds it only after
 * something sets the root's modified flag, which the command handlers, expand, collapse and
 * clearTree all do. setGroupActionParam parses a semicolon-separated command, checks permissions,
 * and creates, edits, converts or deletes groups, writing their criteria through saveCriteriaToDB.
 * getNodeInfo and formatCriteriaStr turn stored criteria back into that string form, and
 * filterToCriteria builds it from a search filter. Each change queues an Event in a class-wide
 * list that getEvent drains oldest first.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.ajax.core.Event;
import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupCriteriaDelegate;
import com.galmerio.netadmin.device.group.delegate.DeviceGroupDelegate;
import com.galmerio.netadmin.device.map.delegate.MapDelegate;
import com.galmerio.netadmin.device.map.delegate.MapSymbolDelegate;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.DeviceMap;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.multiset.policy.MsetPolicyManager;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.bean.multiset.MsetPolicyWizardBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.StringCompare;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.model.MoGroup;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.reporting.ReportSubscriptionManager;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import com.galmerio.netadmin.util.ui.tree.KTreeNode;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Bean class to support the kTree. This class handles the functionality of implementing and setting description of each node.
 * 
 */
public class TreeBackingBean {
  private static final Log LOG = LogFactory.getLog("NPDM-TreeBackingBean"); //logger

  /**
   * Key under which getTreeData's grouping map holds the top-level groups. Groups are keyed by the
   * last segment of their parent's id, so every group directly under KMNETADMIN.ALLDEVICES lands
   * under this key, and renderGroupsTree starts from it.
   */
  private final static String ROOT_PARENT_NODE_ID = "ALLDEVICES";  // Root parent node id

  protected static final String BUNDLE_SUBSCRIPTION = "com.galmerio.netadmin.device.ui.subscription";

  // Escape character is in properties files didn't work, it was necessary to put it explicitly
  private static String ESCAPE_CHARACTER = "\u00F8";
  // Temporary replace string elements
  private static String TMP_REPLACE_FOR_UNDERSCORE_MARK = Character.toString('\u270D');
  /**
   * Along with the underscore placeholder, a character that unescapeCriteria uses to hold escaped
   * % and _ while it converts the bare ones. It must not occur in stored criteria values, or it
   * would be turned into % or _ on the way back.
   */
  private static String TMP_REPLACE_FOR_PERCENT_MARK    = Character.toString('\u270E');

  /**
   * These two marks bracket the criteria section of a command. getNodeInfo writes cri= +
   * startDelimiter + criteria + endDelimiter and parseCriteria looks for the same pair, so the
   * criteria may contain semicolons. Each must stay a single character, because parseCriteria
   * skips a fixed five characters for cri= plus the start mark.
   */
  private char endDelimiter  ='\u00f2';
  private char startDelimiter='\u00f3';

  /**
   * Created by the first getTreeData call. Several methods dereference it without a null check, so
   * they assume the tree was requested first. Its modified flag tells the next getTreeData to
   * rebuild the group nodes.
   */
  KTreeNodeBase rootNode = null; //store the first level of children nodes
  /**
   * Full dotted id of the selected node, such as KMNETADMIN.ALLDEVICES. Empty means no node is
   * chosen yet, and getCurNodeId then picks a default.
   */
  String curNodeId = ""; //current node id

  /**
   * Set on every setGroupActionParam call before the permission check, so it holds the raw request
   * even when the action was refused.
   */
  String groupActionParam; //store the last group action including parameters; can be used by other beans, such as subscription.
  
  /**
   * Both delegates are taken from DelegateManager in the constructor. groupDelegate reads and
   * writes the groups themselves, and groupCriteriaDelegate reads and writes their criteria rows.
   */
  DeviceGroupDelegate groupDelegate = null;
  DeviceGroupCriteriaDelegate groupCriteriaDelegate = null;
  
  boolean groupUpdated = false;  // indicator to cause group grid to re-sort/filter due to manual group change
  boolean rightTBUpdated = false; //indicator to cause right toolbar to refresh
  
  String jsp = "";  //JSF view used to inform AJAX controller on which JSP the event occurred

  /**
   * Only an add command updates this field. The other actions in setGroupActionParam use the grt
   * value parsed from their own command.
   */
  String groupType = "d"; //type of group issued to create or modify. it should be DYNAMIC GROUP at the beginning

  private String csrfSecurityToken = "";

   /**
    * Reads the token from the session map on every call and caches it in the field, so the value
    * follows the session. It is null when the session holds none.
    */
   public String getCsrfSecurityToken()
   {
      FacesContext fc = FacesContext.getCurrentInstance();
      csrfSecurityToken = (String) fc.getExternalContext().getSessionMap().get("csrfSecurityToken");
      return csrfSecurityToken;
   }

  /**
   * Shared by every instance, so events from all sessions go into one queue. addEvent appends
   * inside a block locked on TreeBackingBean.class, and the static synchronized getEvent locks the
   * same monitor, so an append and a removal never interleave.
   */
  static ArrayList<Event> eventList = new ArrayList<Event>();
  
  /**
   * Records the JSF view id when a FacesContext exists, so events raised later report the page
   * this bean was created on. Outside a request, jsp stays empty.
   */
  public TreeBackingBean() {
    
    FacesContext context = FacesContext.getCurrentInstance();
    if (context != null) {
      jsp = context.getViewRoot().getViewId();
    }

    groupDelegate = DelegateManager.getDeviceGroupDelegate();
    groupCriteriaDelegate = DelegateManager.getDeviceGroupCriteriaDelegate();
  }


  /**
   * Returns the session's bean registered as treeBackingBean, looked up through
   * DeviceMgnBean.findBeanInSession.
   */
  public static TreeBackingBean getInstance() {
    return ((TreeBackingBean) DeviceMgnBean.findBeanInSession("treeBackingBean"));
  }

   /**
   *  override
   *
   * @return a TreeNode instance containing all the tree structure to populate the KTree.
   */
  public synchronized KTreeNode getTreeData() {
    
    // The method handles three states. With no tree yet, it builds the hidden root and loads the
    // fixed nodes from DefTree.xml. With the tree marked modified, it drops the group nodes and
    // rebuilds them. Otherwise it returns the cached tree unchanged. It is synchronized because
    // the rebuild clears and refills the shared tree.
    if (rootNode == null) {
      // Create a root node from default tree from xml file
      rootNode = new KTreeNodeBase("KMNETADMIN", "GALMERIO Net Admin",
                                   "images/tree/klogosmall.gif", "GROUPMENU",
                                   KTreeNodeBase.KNODETYPE_HIDDEN);
      rootNode.loadDefaultFromXML("DefTree.xml");
    }
    else if (rootNode.getModified(false)) {
      rootNode.clearChildren(false); //default nodes will not be removed
    }
    else {
      return rootNode; //current tree data is up-to-date
    }
    
    try {
      List<DeviceGroup> dgvList = (ArrayList<DeviceGroup>)groupDelegate.getObjects();
      // The measured time covers only grouping and rendering, not the fetch above. Anything over
      // 300 ms is logged as a warning together with the list size.
      long timeStart = System.currentTimeMillis();

      // Sort the list of groups to the structured tree
      SortedMap<String,List<DeviceGroup>> treeParent = new TreeMap<String,List<DeviceGroup>>();
      for(DeviceGroup deviceGroup : dgvList) {

        String fullID = deviceGroup.getMoGroupId();
        // Each group goes into a bucket keyed by the last segment of its parent's id. For
        // KMNETADMIN.ALLDEVICES.N1.N2, the parent id is KMNETADMIN.ALLDEVICES.N1 and the key is
        // N1. An id with no dot is its own parent and key. renderGroupsTree finds each group's
        // parent by its full id, so the bucket only decides when a group is visited.
        String parentID = fullID.indexOf(".") >= 0 ? fullID.substring(0, fullID.lastIndexOf(".")) : fullID;
        String parentNodeID = parentID.indexOf(".") >= 0 ? parentID.substring(parentID.lastIndexOf(".")+1, parentID.length()) : parentID;

        // Groups with the same parent segment share one list. Each list is sorted later, per
        // parent, in renderGroupsTree.
        List<DeviceGroup> listChild = treeParent.get(parentNodeID);
        if(listChild == null) {
          // If no list found corresponding to this parent, create one
          listChild = new ArrayList<DeviceGroup>();
          treeParent.put(parentNodeID, listChild);
        }

        // Add group to the list - duplicates are ok
        listChild.add(deviceGroup);
      }

      // Rendering starts from the top-level bucket and recurses through child buckets. Groups in
      // buckets never reached this way are not shown.
      renderGroupsTree(ROOT_PARENT_NODE_ID, treeParent);

      long timeResult = System.currentTimeMillis() - timeStart;
      if(timeResult > 300) {
        LOG.warn("getTreeData: The Group list was sorted and rendered in "+timeResult+" ms. List size: "+dgvList.size());
      }
      
      LOG.info("getTreeData: curNodeId: "+DESCrypto.encrypt(curNodeId));
      
      // If the selected node is no longer in the rebuilt tree, the selection falls back to
      // KMNETADMIN.ALLDEVICES. Only this field changes; other beans are not told.
      KTreeNodeBase node = rootNode.findNode(curNodeId);
      if (node == null) {
        curNodeId = "KMNETADMIN.ALLDEVICES";
        LOG.warn("getTreeData: Cannot find node: Set curNodeId: "+DESCrypto.encrypt(curNodeId));
      }
      
      rootNode.updateExpandedNodesList(); //update the flat expanded nodes list in client side
      rootNode.setModified(false); //current tree is up-to-date
    }
    catch (Exception ex) {
      // A failure is logged and the partly rebuilt tree is returned. The modified flag stays set,
      // so the next call tries the rebuild again.
      LOG.error("getTreeData: "+ex.getMessage(), ex);
    }

 
    return rootNode;
  }

  
  /**
   * Get the last group action including parameters
   */
  public String getGroupActionParam() {
    return groupActionParam;
  }


  /**
   * Perform a group action WITH parameters
   * 
   * @param param parameters including nodeID, description, and criteria values
   */
  public synchronized void setGroupActionParam(String param) {

    // Commands are semicolon-separated key=value pairs, for example
    // act=add;fid=KMNETADMIN.ALLDEVICES;des=Printers;grt=d followed by the delimited cri section.
    // act names the action, fid the target node, des the name, and grt is d for a dynamic group.
    // Logged values that may contain user data go through DESCrypto.encrypt first.
    LOG.info("setGroupActionParam: "+DESCrypto.encrypt(param));
    DeviceMgnBean deviceMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    groupActionParam = param;
    String action = parseParam(param, "act");
    LOG.info("setGroupActionParam: action: "+action);
    String nodeID = parseParam(param, "fid");   //full node id, in format of 'KMNETADMIN.xxx.yyy...'
    String uiname = parseParam(param, "des");   //node description
    String criteria = parseCriteria(param);    //criteria values
    
    // This local hides the field, so every later use of groupType in this method is the value from
    // this command. The field is updated only for add.
    String groupType = parseParam(param, "grt");
    if (action.equals("add")) {
      this.groupType = groupType;
    }

    // Permission is checked before the null checks below; checkPermission decides which actions
    // need which permission. A refused request leaves groupActionParam set but changes nothing
    // else.
    if(!checkPermission(deviceMgn.getPermissions(), action)) {
      LOG.error("User does not have permission to perform this operation (Group: "+action+")");
      return;
    }

    LOG.info("setGroupActionParam: "+DESCrypto.encrypt("nodeID: "+nodeID+", uiname: "+uiname+", criteria: "+criteria+", groupType: "+groupType));
    String name = uiname;

    // A missing or empty fid ends the request. ref needs only a node id and just marks the tree
    // for rebuild. The literal id undefined is ignored.
    if (nodeID == null || action == null || nodeID.length() <= 0) {
      return;
    }

    if(action.equals("ref")) {  //refresh managed status
      if(rootNode != null) {
        rootNode.setModified(true);
      }
      return;
    }
    else if ("undefined".equals(nodeID)) {
      //ignore this request
      return;
    }
    
    // Fresh value objects. add and create_search fill both, mod replaces moGroup with the stored
    // one, and cnv fills dgv only.
    DeviceGroup dgv = new DeviceGroup();
    MoGroup moGroup = new MoGroup();

    // Creating a group writes the framework MoGroup first, then the DeviceGroup that points to it,
    // then its criteria. The new node becomes the selection and its parent is expanded so it is
    // visible after the rebuild. A failure part-way is only logged, so the writes already made
    // stay.
    if (action.equals("add")) { //create a blank group
      // The new id is timestamp-based under the parent, for example
      // KMNETADMIN.ALLDEVICES.<nanoTime>; generateGroupId has the details.
      String subNodeID = generateGroupId(nodeID);
      dgv.setMoGroupId(subNodeID);

      if (name != null) {
        name = name.trim();
        dgv.setGroupName(name);
        moGroup.setGroupName(name);
      }
      // The UI attribute drives the menu and icon. Any type other than d gets the manual menu,
      // while renderGroupsTree and isTreeNodeDynamic treat a group as manual only when the
      // attribute contains type=m. For grt=d this gives type=d;menu=GROUPMENUDYN.
      dgv.setGroupUiAttrib("type="+groupType+";menu=GROUPMENU"+("d".equals(groupType) ? "DYN" : "MNL"));
      FrameworkDelegate frameworkDelegate = DelegateManager.getFrameworkDelegate();
      moGroup.setMoGroupId(subNodeID);
      moGroup.setModule(frameworkDelegate.getModuleById("device_manager"));
      moGroup.setMoGroupId(subNodeID);
      dgv.setMoGroup(moGroup);
      try {
        frameworkDelegate.saveMoGroup(moGroup);

        groupDelegate.addObject(dgv);
        // With add, no existing rows are deleted before the insert. A null criteria string makes
        // saveCriteriaToDB only clear rows, which for a new group stores nothing.
        saveCriteriaToDB(action, subNodeID, criteria);

        curNodeId = subNodeID;
        KTreeNodeBase parent = rootNode.findNode(nodeID);
        if(parent != null) {
          parent.setExpanded(true);
        }
        rootNode.setModified(true);
        // The event is queued after the tree is flagged but before it is rebuilt. addEvent finds
        // the parent in the current tree and gives the new child the index just past the parent's
        // existing children.
        addEvent(action, subNodeID, name);
      }
      catch(Exception ex) {
        LOG.error("setGroupActionParam: add: saveCriteriaToDB: "+ex.getMessage(), ex);
      }

      MsetPolicyWizardBean.reloadJobView();

    }
    else if (action.equals("create_search")) { //create a group with search criteria
    
      // Same sequence as add, except the criteria come from the search filter cached for node fid,
      // converted by filterToCriteria. Any cri section in the command is discarded.
      String subNodeID = generateGroupId(nodeID);
      dgv.setMoGroupId(subNodeID);

      if (name != null) {
        name = name.trim();
        dgv.setGroupName(name);
        moGroup.setGroupName(name);
      }
      dgv.setGroupUiAttrib("type="+groupType+";menu=GROUPMENU"+("d".equals(groupType) ? "DYN" : "MNL"));
      FrameworkDelegate frameworkDelegate = DelegateManager.getFrameworkDelegate();
      moGroup.setMoGroupId(subNodeID);
      moGroup.setModule(frameworkDelegate.getModuleById("device_manager"));
      moGroup.setMoGroupId(subNodeID);
      dgv.setMoGroup(moGroup);
      try {
        frameworkDelegate.saveMoGroup(moGroup);

        groupDelegate.addObject(dgv);

        // Retrieve generated value of filter, so that it can be copied to the new group
        SearchBean searchFilter = deviceMgn.getDmCache().getSearchFilter(nodeID);
        LOG.info("setGroupActionParam: create_search:"+DESCrypto.encrypt("nodeID: "+nodeID+", subNodeID: "+subNodeID+", curNodeId: "+curNodeId+", getCurGroupId: "+deviceMgn.getCurGroupId()));
        // If no filter is cached for the node, getFilter throws. The catch below logs it after the
        // MoGroup and group rows have already been written.
        criteria = filterToCriteria(searchFilter.getFilter(), searchFilter.getType());
        saveCriteriaToDB(action, subNodeID, criteria);

        curNodeId = subNodeID;
        // Closes the search panel once the search is saved as a group.
        deviceMgn.updateShowSearch(false);
        KTreeNodeBase parent = rootNode.findNode(nodeID);
        if(parent != null) {
          parent.setExpanded(true);
        }
        rootNode.setModified(true);
        addEvent(action, subNodeID, name);
      }
      catch(Exception ex) {
        LOG.error("setGroupActionParam: create_search: saveCriteriaToDB: ", ex);
      }

      MsetPolicyWizardBean.reloadJobView();

    }
    else if (action.equals("mod")) {
      // Editing replaces the group's name, its UI attribute and all its criteria. saveCriteriaToDB
      // with mod deletes the group's rows before inserting the new ones. The MoGroup is loaded
      // from storage, so only its name changes.
      dgv.setGroupUiAttrib("type="+groupType+";menu=GROUPMENU"+("d".equals(groupType) ? "DYN" : "MNL"));
      dgv.setMoGroupId(nodeID);
      moGroup = DelegateManager.getFrameworkDelegate().getMoGroupById(nodeID);
      if (name != null) {
        name = name.trim();
        dgv.setGroupName(name);
        
        moGroup.setGroupName(name);
      }
      try {
        DelegateManager.getFrameworkDelegate().saveMoGroup(moGroup);
        groupDelegate.updateObject(dgv);
        saveCriteriaToDB(action, nodeID, criteria);
        rootNode.setModified(true);

        // Sends the current selection to DeviceMgnBean again and raises groupUpdated, so the group
        // grid re-sorts and re-filters with the new criteria.
        DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        devMgn.setCurGroupId(curNodeId);
        groupUpdated = true;
        addEvent(action, nodeID, name);
      }
      catch(Exception ex) {
        LOG.error("setGroupActionParam: mod: saveCriteriaToDB: ", ex);
      }

      MsetPolicyWizardBean.reloadJobView();

    }
    else if (action.equals("app")) { //create and append device ips to a manual group
      // Appends device criteria to a manual group without deleting existing rows. saveCriteriaToDB
      // skips rows that already exist and runs the adding-policy check for each new one.
      if (criteria != null) { saveCriteriaToDB(action, nodeID, criteria); }
      rootNode.setModified(true);
      addEvent(action, nodeID, name);

    }
    else if (action.equals("rem")) { //remove devices from a group
      try {
        String[] ips = criteria.split(",");

        criteria = "";
        Collection crList = groupCriteriaDelegate.getObjects(nodeID);
        for (Iterator it = crList.iterator(); it.hasNext();) {
          DeviceGroupCriteria cv = (DeviceGroupCriteria)it.next();
          // Only rows whose property is the column for key cip or cis are kept. Rows for any other
          // property are left out of the rebuilt string, and mod deletes every row first, so
          // afterwards the group holds only the kept address rows.
          if (cv.getPropertyName() == null || cv.getPropertyValue() == null) { continue; }
          String col = criteriaKeyToColumn("cip");
          String colv6 = criteriaKeyToColumn("cis");

          if (col == null || (!col.equals(cv.getPropertyName()) && !colv6.equals(cv.getPropertyName())) ) {continue;} //not an ip address criteria
         
          boolean remove = false;
          for (int i = 0; i < ips.length && !remove; i++) {
            String ip = ips[i].trim();
            if (ip.indexOf("=") >= 0) {
              ip = ip.substring(ip.indexOf("=")+1).trim();
            }            
            remove = cv.getPropertyValue().equals(ip);
          }
          if (!remove) {
            // The first kept address starts with cip= and the rest are joined with ||, which
            // saveCriteriaToDB splits back into one row each.
            criteria = (criteria.length() == 0 ? "cip=" : criteria + " || ") + cv.getPropertyValue();
          }
        }
        saveCriteriaToDB("mod", nodeID, criteria);
        rootNode.setModified(true);
        
        addEvent(action, nodeID, ""); //flag indicates the nodeId has updated: its managed status may be changed
      }
      catch(Exception ex) {
        LOG.error("setGroupActionParam: rem: saveCriteriaToDB: ", ex);
      }
      
    }
    else if (action.equals("cnv")) {
      try { 
        KTreeNodeBase node = rootNode.findNode(nodeID);
        dgv.setMoGroupId(nodeID);
        name = node.getDescription();
        dgv.setGroupName(name);
        dgv.setGroupUiAttrib("type=m;menu=GROUPMENUMNL");
        groupDelegate.updateObject(dgv);

        criteria = "cip=";
        // A new DeviceManagementCache lists the group's current members.
        DeviceManagementCache dmCache = new DeviceManagementCache();
        Collection devices = dmCache.getObjects(nodeID);
        for (Iterator it = devices.iterator(); it.hasNext(); ) {
          Printer dmData = (Printer)it.next();
          criteria += dmData.getIpAddress() + (it.hasNext() ? " || " : " || none");
        }

        saveCriteriaToDB("mod", nodeID, criteria);
        rootNode.setModified(true);

        addEvent(action, nodeID, node.getDescription());

      }
      catch(Exception ex) {
        LOG.error("setGroupActionParam: cnv: saveCriteriaToDB: ", ex);
      }

    }
    else if (action.equals("del")) { //attempt to delete a sub group
      
      // Reserved nodes cannot be deleted: the root, All Devices, New Devices, the Networks node
      // and each of its direct children. Example: KMNETADMIN.ALLDEVICES.NETWORK.A is refused, but
      // KMNETADMIN.ALLDEVICES.NETWORK.A.B may be deleted.
      boolean defNode = nodeID.equals("KMNETADMIN") || nodeID.equals("KMNETADMIN.ALLDEVICES") || nodeID.equals("KMNETADMIN.ALLDEVICES.NEWDEVICES");
      boolean netNode = nodeID.equals("KMNETADMIN.ALLDEVICES.NETWORK");
      boolean netSubNode = nodeID.indexOf("KMNETADMIN.ALLDEVICES.NETWORK.") == 0 &&
                           nodeID.substring("KMNETADMIN.ALLDEVICES.NETWORK.".length()).indexOf(".") < 0;
      if(defNode || netNode || netSubNode) {
        return; //cannot delete any reserved group
      }
      
      ArrayList dgvList = null;
      try {
        // All groups are loaded so that the node and all its descendants can be removed. If they
        // cannot be loaded, the whole delete is cancelled.
        dgvList = (ArrayList)groupDelegate.getObjects();
      }
      catch(Exception ex) {
        LOG.error("setGroupActionParam: del: getObjects: ", ex);
      }
      
      if(dgvList == null) {  //cannot retrieve groups successfully
        return;
      }
      
      MapDelegate mapDelegate = DelegateManager.getMapDelegate();
      MapSymbolDelegate mapSymbolDelegate = DelegateManager.getMapSymbolDelegate();
      for (int i = 0; i < dgvList.size(); i++) {
        DeviceGroup gv = (DeviceGroup)dgvList.get(i);
        String groupId = gv.getMoGroupId();
        // Matching on nodeID plus a dot catches only real descendants: for node X.1, the group
        // X.12 is not matched but X.1.5 is. For each match, the code removes the map symbols, the
        // device map, the alert and report subscriptions, the policies, the criteria rows
        // (saveCriteriaToDB with del only deletes) and finally the group. Each step catches its
        // own errors, so one failure does not stop the rest.
        if (groupId.equals(nodeID) || groupId.startsWith(nodeID + ".")) {
          //First delete the MapSymbols for each map
          try {
            ArrayList maps = (ArrayList)mapDelegate.getAllDeviceMaps(); 
            for(int j=0; j<maps.size(); j++) {
              
              DeviceMap mapValue = (DeviceMap)maps.get(j);            
              try {
                // The group's symbol is removed from every map, and a failure for one map is
                // ignored.
                mapSymbolDelegate.deleteMapSymbol(mapValue.getMapId(), groupId);
              }
              catch(Exception e) {}
            }
            
            //Then delete the device map
            mapDelegate.deleteDeviceMap(groupId);
          }
          catch(Exception e) {}
          
          // Delete subscriptions for group
          try {
          	
          	AlertDelegate aDelegate = DelegateManager.getAlertDelegate();
          	Collection asList = aDelegate.getAlertSubscriptionsByMoGroup(groupId);
          	if (asList.size() > 0) {
          	  aDelegate.deleteAlertSubscriptions(asList);
          	}
          	
          	ReportSubscriptionManager rmDelegate = DelegateManager.getReportSubscriptionManager();
          	Collection rsList = rmDelegate.getReportSubscriptionsByMoGroup(groupId);
          	if (rsList.size() > 0) {
          	  rmDelegate.deleteReportSubscriptions(rsList);
          	}
          } catch(Exception ex) {
          	LOG.error("setGroupActionParam: Delete Subscription: "+ex.getMessage(), ex);
          }
          
          // Delete policy for group
          try {
        	List<DeviceGroupPolicy> policyList = DelegateManager.getDeviceGroupPolicyDelegate().get(groupId); 
			if(policyList == null) {
			  LOG.error("setGroupActionParam: Delete Policy: Policy List is NULL");
			}
			else {
              for(DeviceGroupPolicy policy : policyList) {
                String triggerJobId = policy.getTriggerJobId();
                String policyName = policy.getKey().getPolicyName();

                // The stored trigger type is an index into TRIGGER.values(), so it depends on the
                // enum's declaration order. Only one-time and recurring policies have a scheduled
                // job to delete; adding-triggered ones have none.
                MsetPolicyWizardBean.TRIGGER trigger = MsetPolicyWizardBean.TRIGGER.values()[policy.getTriggerType().intValue()];
                switch(trigger) {
                  case ADDING:
                    break; //no scheduled job
                  case ONETIME:
                  case RECURRING:
                    try {
                      DelegateManager.getScheduleManager().deleteJob(triggerJobId);
                    }
                    catch (Exception ex) { //this jobId may not exist, but try to delete it anyway
                      LOG.error("setGroupActionParam: deletePolicyJob: "+triggerJobId+": "+ex.getMessage(), ex);
                    }
                    break;
                  default:
                    LOG.error("setGroupActionParam: deletePolicy: trigger: "+trigger.toString());
                    break;
                }

                try {
                  DelegateManager.getDeviceGroupPolicyDelegate().remove(policy);
                  LOG.info("Deleted policy: "+policyName);
                }
                catch (Exception ex) {
                  LOG.error("setGroupActionParam: deletePolicy: "+DESCrypto.encrypt(groupId)+"-"+policyName+": "+ex.getMessage(), ex);
                }
              }
            }
          } catch (Exception ex) {
        	LOG.error("setGroupActionParam: Delete Policy: " +ex.getMessage(), ex);
          }
          
          // Delete group
          saveCriteriaToDB(action, groupId, criteria);
          try
          {
              groupDelegate.deleteObject(groupId);
          }
          catch(Exception ex)
          {
        	  LOG.error("groupDelegate.deleteObject("+groupId+") error.", ex);
          }
        }
      }

      try {
        //remove the mo groups of the deleted groups
        FrameworkDelegate fDelegate = DelegateManager.getFrameworkDelegate();                   
        // A second pass removes MoGroups, going over all framework groups with the same prefix
        // rule.
        Collection mgvList = fDelegate.getAllMoGroups();
        for (Iterator it = mgvList.iterator(); it.hasNext();) {
          MoGroup mgv = (MoGroup)it.next();
          if (mgv.getMoGroupId()!= null && (mgv.getMoGroupId().equals(nodeID) || mgv.getMoGroupId().startsWith(nodeID + "."))) {
            fDelegate.removeMoGroup(mgv.getMoGroupId());
          }
        }
      }
      catch (Exception e) {
        LOG.error("Exception caught.", e);
      }
      

      // The node is looked up in the tree before it is rebuilt, so it is still present. Selection
      // moves to its parent, or to the root when it has none. The delete event is queued the same
      // way, before the next getTreeData drops the node.
      KTreeNodeBase parent = rootNode.findNode(nodeID);
      curNodeId = parent != null && parent.getParent() != null ? parent.getParent().getFullID() : rootNode.getFullID();
      rootNode.setModified(true);
      addEvent(action, nodeID, name);
    }

  }


  /**
   * Get the current group node id
   */
  public String getCurNodeId() {
    // An empty selection is filled in lazily: the root itself if it is visible, otherwise its
    // first child. With no tree yet, the result stays empty.
    if (curNodeId == null || curNodeId.length() <= 0) {
      curNodeId = "";
      LOG.info("TreeBackingBean::getCurNodeId() nodeId = "+curNodeId);
      if (rootNode != null) {
        if (rootNode.getNodeType() != KTreeNodeBase.KNODETYPE_HIDDEN) { //root node is not hidden
          curNodeId = rootNode.getFullID();
          LOG.info("TreeBackingBean::getCurNodeId() if (rootNode.getNodeType() != KTreeNodeBase.KNODETYPE_HIDDEN) nodeId = "+curNodeId);
        }
        else {
          KTreeNodeBase childNode = rootNode.getChild(0);
          if (childNode != null) {
            curNodeId = childNode.getFullID();
            LOG.info("TreeBackingBean::getCurNodeId() childNode != null nodeId = "+curNodeId);
          }
        }
      }
    }
    return curNodeId;
  }

  
  /**
   * Set current group id; a group action may be called, such as 'ref'.
   * 
   * @param param group id or group action 
   */
  public void setCurNodeId(String param) {
    // A param of the form pu=... only refreshes: it marks the tree modified and rebuilds it at
    // once, leaving the selection unchanged, and rootNode must already exist. Any other value is
    // taken as the full id of the node to select.
    String nodeId = parseParam(param, "pu");
    LOG.info("TreeBackingBean::setCurNodeId() nodeId = "+nodeId);
    if (nodeId != null) {
      LOG.info("TreeBackingBean::setCurNodeId() nodeId != null nodeId = "+nodeId);
      rootNode.setModified(true);
      getTreeData();
    } 
    else {
      curNodeId = param;
      DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
      if (devMgn != null) {
        devMgn.setCurGroupId(curNodeId);

        // Selecting a node closes the map slideout if it was open and refreshes both tool bars.
        // The right board shows the administration page for the fixed node ids below, or keeps its
        // current board for any other node.
        if (devMgn.getRightTools().getCurDisplayId().equals("MAPVIEW")) { //close map slideout if map node was not selected
          devMgn.getRightTools().clearTools();
        }

        rightTBUpdated = true;
        groupUpdated = true;
        
        //update tools status
        devMgn.getLeftTools().updateToolsStatus(curNodeId, null);

        if (curNodeId.equals("KMNETADMIN.DEVICEMGN")) { //show collection adminstration
          devMgn.getRightTools().setCurDisplay("deviceMgnAdmin.faces", false);
        }
        else if (curNodeId.equals("KMNETADMIN.DEVICEMGN.POLLINGDEF")) { // Polling Definitions
          devMgn.getRightTools().setCurDisplay("pollingDef.faces", false);
        }
        else if (curNodeId.equals("KMNETADMIN.DEVICEMGN.ALERTMGN")) { //  Alerts
          devMgn.getRightTools().setCurDisplay("alertMgn.faces", false);
        }
        else if (curNodeId.equals("KMNETADMIN.DEVICEMGN.CUSPROP")) { //  Custom Properties
          devMgn.getRightTools().setCurDisplay("customProp.faces", false);
        }
        else if (curNodeId.equals("KMNETADMIN.DEVICEMGN.DEFLV")) { //  Default lead view
          devMgn.getRightTools().setCurDisplay("editDefLV.faces", false);
        }
        else {
          devMgn.getRightTools().setCurDisplay(devMgn.getRightTools().getCurDisplayById(), false); //set current right tool board
        }
        //update tools status
        devMgn.getRightTools().updateToolsStatus(curNodeId, devMgn.getMap().getZoomCur());

      }
      
      try {
        // Lets the subscription bean follow the selection. An unknown node gets an empty
        // description, and any failure here is logged without undoing the selection.
        GroupSubscriptionBean grpSubBean = (GroupSubscriptionBean) TreeBackingBean.getBeanInstance("groupSubscriptionBean");
        KTreeNodeBase curNode = rootNode.findNode(curNodeId);
        if (grpSubBean != null) {
          grpSubBean.setCurNode(curNodeId, curNode != null ? curNode.getDescription() : "");
        }
      } catch (Exception ex) {
        LOG.error("TreeBackingBean::setCurNodeId() GroupSubscriptionBean.setCurNode error.", ex);
      }      
    }
   
  }


  /**
   * Get the right tool target identified by current group id
   * 
   * @return current target right tool
   */
  public String getCurNodeTarget() {
    // Returns whatever the right tools currently display, which setCurNodeId updates on each
    // selection. DeviceMgnBean must be in the session.
    LOG.info("TreeBackingBean::getCurNodeTarget()");
    LOG.info("curNodeId = "+curNodeId);
    DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    LOG.info("devMgn.getRightTools().getCurDisplay() = "+devMgn.getRightTools().getCurDisplay());
    return devMgn.getRightTools().getCurDisplay();
  }

  
  /**
   * Get current node information including group id, paramters, etc.
   * 
   * @return node information
   */
  public String getCurNodeInfo() {
    // Delegates to getNodeInfo, so the result has fid, ngn, des and the delimited cri section. It
    // is empty when the selection is not in the tree.
    return getNodeInfo(curNodeId);
  }

  
  /**
   * Set current node infomration
   */
  public void setCurNodeInfo(String curNodeInfo) {
  }

  
  /**
   * Check whether a group was updated e.g. refresh group grid
   */
  public boolean isGroupUpdated() {
    return groupUpdated;
  }

  
  /**
   * Set group updated status
   */
  public void setGroupUpdated(boolean newValue) {
    // Raised by a mod command and by setCurNodeId. Apart from this setter, nothing in this class
    // lowers it.
    groupUpdated = newValue;
  }

  
  /**
   * Check whether right toolbar was updated
   */
  public boolean isRightTBUpdated() {
    return rightTBUpdated;
  }

  
  /**
   * Set right toolbar updated status
   */
  public void setRightTBUpdated(boolean newValue) {
    // Raised only by setCurNodeId. Apart from this setter, nothing in this class lowers it.
    rightTBUpdated = newValue;
  }

  
  /**
   * Expand specified node 
   * 
   * @NOTE not implemented !!!
   */
  public String getExpandNode() {
    return "";
  }


  /**
   * Set a node to be expanded
   * 
   * @param nodeId group id
   */
  public void setExpandNode(String nodeId) {
    // Only the node's expanded state changes, but the tree is flagged so the next getTreeData
    // takes its rebuild path, which ends with updateExpandedNodesList. Unknown ids and a missing
    // tree are ignored.
    LOG.info("TreeBackingBean::setExpandNode() nodeId = "+nodeId);
    if (rootNode == null) { return; }

    KTreeNodeBase node = rootNode.findNode(nodeId);
    if (node == null) { return; }
    
    node.setExpanded(true);
    rootNode.setModified(true);
  }


  /**
   * Collapse a specified node
   * 
   * @NOTE not implemented !!!
   */
  public String getCollapseNode() {
    return "";
  }


  /**
   * Collapse the specified node
   * 
   * @param nodeId group id
   */
  public void setCollapseNode(String nodeId) {
    // Mirrors setExpandNode: the node is collapsed and the tree flagged for the next getTreeData.
    // Unknown ids and a missing tree are ignored.
    LOG.info("TreeBackingBean::setCollapseNode() nodeId = "+nodeId);
    if (rootNode == null) { return; }

    KTreeNodeBase node = rootNode.findNode(nodeId);
    if (node == null) { return; }
    
    node.setExpanded(false);
    rootNode.setModified(true);
  }
  
  
  /**
   * Get an instance of expected bean object
   * 
   * @return valid bean
   */
  public static Object getBeanInstance(String bean) {
    // Resolves a managed bean by name through the JSF variable resolver. Outside a JSF request it
    // returns null.
    FacesContext context = FacesContext.getCurrentInstance();
    if (context == null) return null;
    Application app = context.getApplication();
    VariableResolver resO = app.getVariableResolver();
    return resO.resolveVariable(context, bean);
  }


  /**
   * Retrieve corresponding KTreeNodeBase instance for specified node
   * 
   * @param nodeId  node id
   * 
   * @return tree node instance
   */
  public KTreeNodeBase getTreeNode(String nodeId) {
    // Null both when no tree has been built and when the id is unknown.
    return  (rootNode != null ? rootNode.findNode(nodeId) : null);
  }

  
  /**
   * Retrieve specified node description
   * 
   * @param nodeId  node id
   * 
   * @return node description
   */
  public String getTreeNodeDescription(String nodeId) {
    // Never returns null: a null id, a missing tree or an unknown node all give an empty string.
    if (nodeId == null) {
      LOG.info("TreeBackingBean::getTreeNodeDescription() nodeId is null");
      return "";
    }

    KTreeNodeBase treeNodeBase = (rootNode != null ? rootNode.findNode(nodeId) : null);
    if (treeNodeBase != null) {
      return treeNodeBase.getDescription();
    }
    
    LOG.info("TreeBackingBean::getTreeNodeDescription() cannot find treeNode "+nodeId+"");
    return "";
  }
  
    
   /**
   * Recursively render groups tree, i.e. add node to the tree.
   *
   * @param key  parent node id
   * @param treeParent Map containing parent-child information
   */
  private void renderGroupsTree(String key, SortedMap<String, List<DeviceGroup>> treeParent) {
    // Renders the children in one bucket and recurses into each child's own key, so a group is
    // placed only after its parent node exists. Siblings are sorted in place with
    // StringCompare.byDigit and a collator for the request locale, or the JVM default locale
    // outside a request.
    List<DeviceGroup> parentList = treeParent.get(key);
    if (parentList == null || parentList.size() < 1) {
      return;
    }
    
    // Get the current locale
    FacesContext context = FacesContext.getCurrentInstance();
    final Collator collator = Collator.getInstance(context != null ? LocalizeString.getLocale(context) : Locale.getDefault());
    
    // Sort the list of siblings
    Collections.sort(parentList, new Comparator<DeviceGroup>() {
      public int compare(DeviceGroup o1, DeviceGroup o2) {
        return StringCompare.byDigit(o1.getGroupName(), o2.getGroupName(), true, collator);
      }
    });

    for(DeviceGroup deviceGroup : parentList) {

      // For KMNETADMIN.ALLDEVICES.N1, the parent id is KMNETADMIN.ALLDEVICES and the node id is
      // N1. N1 is both the segment passed to addNode and the bucket key for its children.
      String fullID = deviceGroup.getMoGroupId();
      String parentID = fullID.indexOf(".") >= 0 ? fullID.substring(0, fullID.lastIndexOf(".")) : fullID;
      String nodeID = fullID.indexOf(".") >= 0 ? fullID.substring(fullID.lastIndexOf(".")+1, fullID.length()) : fullID;

      // A group is manual only when its UI attribute contains type=m; a null attribute means
      // dynamic. Direct children of the Networks node always get the network icon.
      boolean dynamic = deviceGroup.getGroupUiAttrib() == null || deviceGroup.getGroupUiAttrib().indexOf("type=m") < 0 ? true : false;
      String icon = dynamic ? "images/tree/dynamic_group.png" : "images/tree/manual_group.png";
      if(parentID.equals("KMNETADMIN.ALLDEVICES.NETWORK")) {
        icon =  "images/tree/network_group.png";
      }

      // A group whose parent is not in the tree is skipped together with its whole subtree, since
      // recursion continues only from nodes that were placed.
      KTreeNodeBase parentNode = rootNode.findNode(parentID);
      if(parentNode == null) {
        LOG.error("renderGroupsTree(): Parent node was not found! Full Group ID: " + fullID);
        LOG.error("renderGroupsTree(): Parent node was not found! parentID: " + parentID);
        continue;
      }

      // Groups already in the tree, such as the kept default nodes, are not added again, but their
      // children still are.
      if(parentNode.findNode(fullID) != null) {
        renderGroupsTree(nodeID, treeParent); // Node already present - don't need to add it again
        continue;
      }

      String name = deviceGroup.getGroupName();
      String text = name;
      // These three fixed names are shown localized. The bundle key is the lower-case name with
      // spaces replaced by underscores, so Orphan Devices is looked up as orphan_devices. The
      // stored name is used when the bundle returns null.
      if(name.equals("Networks") || name.equals("Orphan Devices") || name.equals("Local Network")) {
        text = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", name.toLowerCase().replace(' ','_'), null);
      }
      if(text == null) { // in case properties file has name different from DB
          text = name;
      }

      try {
        LOG.error(new StringBuilder().append("fullID = ").append(fullID)
                          .append("\tparentID = ").append(parentID)
                          .append("\tnodeID = ").append(nodeID)
                          .append("\ttext = ").append(text)
                          .append("\ttreeParent.size() = ").append(treeParent == null ? "null" : treeParent.size()).toString());
      }
      catch(Exception e) {
        LOG.error(e);
      }

      try {
        // addNode takes only the last segment, and the parent node supplies the prefix. A failure
        // is logged and that group's subtree is not rendered.
        KTreeNodeBase node = parentNode.addNode(nodeID, text, icon, "GROUPMENU");
        node.setUiAttrib(deviceGroup.getGroupUiAttrib());
        renderGroupsTree(nodeID, treeParent);
      }
      catch(Exception ex) { //duplicate node ID
        LOG.error(ex);
      }
    }
  }


   /**
   * Clear tree data
   */
  public void clearTree() {
    // Only flags the tree; the rebuild happens on the next getTreeData.
    if(rootNode != null) {
      rootNode.setModified(true);
    }
  }


   /**
   * Remove current node id
   */
  public void clearCurNodeId() {
    // Goes through setCurNodeId, so besides the field it also updates DeviceMgnBean's tool bars,
    // the right board and the subscription bean.
    setCurNodeId("KMNETADMIN.ALLDEVICES");  //set to def 'all devices' node
  }


  /**
   * parse a parameter value from group action parameters
   * 
   * @param param group action parameters
   * @param id name of the parameter to be parsed
   * 
   * @return parsed parameter
   */
  private String parseParam(String param, String id) {
    // Splits on ; and returns the rest of the first token that begins with id plus =, or null when
    // none matches. Example: for act=mod;fid=KMNETADMIN.ALLDEVICES.7 and id fid, it returns
    // KMNETADMIN.ALLDEVICES.7. A null param throws.
    StringTokenizer st = new StringTokenizer(param, ";");
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      String s = id+"=";
      if (token.startsWith(s)) {
        return token.substring(s.length());
      }
    }
    
    return null;
  }




  /**
   * parse criteria values from group action parameters
   * 
   * @param param group action parameters
   * 
   * @return parsed criteria values
   */
  private String parseCriteria(String param) {
    int i1, i2;
    // Takes the text between cri= plus the start mark and the next end mark, skipping the five
    // characters of that prefix. The test i2-i1 >= 6 requires at least one character inside, so an
    // empty or missing section gives null. Example: with cri= at index 20 and the end mark at 26,
    // the result is the single character at index 25.
    i1=param.indexOf("cri="+startDelimiter);
    i2=param.indexOf(endDelimiter, i1);
    if(i1 >= 0 && i2 >= 0 && i2-i1 >= 6) {
      return param.substring(i1+5, i2);
    } 
    return null;
  }

  /**
   * Create group id using name specified
   * 
   * @param parentID parent group id
   * @param name group name
   * 
   * @return newly created group id
   */
  public String createIdFromName(String parentID, String name) {
    // Builds no dotted id: it returns the trimmed name when the parent exists, and an empty string
    // otherwise.
    KTreeNodeBase parent = rootNode.findNode(parentID);
    if (parent == null) return "";
    return name.trim(); //extra white spaces removed
  }


  /**
   * Create group id for sub group using the group id of its parent
   * Timestamp portion will be able to avoid a duplication of group ids
   * 
   * @param parentID parent group id
   * 
   * @return generated group id of sub group
   */
  public String generateGroupId(String parentID) {
    // Tries up to ten ids of the form parent.<System.nanoTime()> and takes the first one
    // isGroupExists reports as free. If all ten are taken, it appends an unchecked random number
    // below 1000000. An unknown parent returns the parent id with a trailing dot. Example: parent
    // KMNETADMIN.ALLDEVICES yields KMNETADMIN.ALLDEVICES.<nanoTime>.
    String prefix = parentID+".";
    KTreeNodeBase parent = rootNode.findNode(parentID);
    if(parent == null) {
      return prefix; //this parent group id is incorrect
    }
    
    for(int i = 0; i < 10; i++) {
      String newGroupId = prefix + System.nanoTime();
      if(!isGroupExists(newGroupId)) {
        return newGroupId; //group id does not exist, it can be used
      }
    }
    
    return prefix + new Random().nextInt(1000000); // add random int to prevent a duplication
  }


  /**
   * Check whether group exsists in DB
   * 
   * @param groupId group which to be checked
   * 
   * @return status of existence of group 
   */
  private boolean isGroupExists(String groupId) {
    // Starts as true, so a failed lookup counts as taken and generateGroupId tries the next id
    // rather than one it could not check.
    boolean result = true;
    try {
      Object obj = groupDelegate.getObject(groupId);
      result = (obj != null);
    }
    catch(Exception e) {
      LOG.error("TreeBackingBean::isGroupExists# groupDelegate.getObject() id="+groupId, e);
    }

    return result;
  }

  /**
   * Translate criteria keys to DB property column names
   * 
   * @param key filter key
   * 
   * @return DB property name, or null if the key is unknown
   */
  private String criteriaKeyToColumn(String key) {
    // Maps a filter key, which is Property's column key, to the property name stored on criteria
    // rows, which is Property's criteria key. An unknown key gives null, and callers skip that
    // term.
    Property property = Property.getByColumnKey(key);
    if(property != null) {
      return property.getCriteriaKey();  
    }
    
    return null;
  }

  /**
   * Translate DB property column names to criteria key to be used in search context
   * 
   * @param col DB property name
   * 
   * @return filter key, or null if the property name is unknown
   */
  private String criteriaColumnToKey(String col) {
    // The reverse lookup, used when stored rows are formatted back into filter keys. An unknown
    // name gives null, and formatCriteriaStr drops that row.
    Property property = Property.getByCriteriaName(col);
    if(property != null) {
      return property.getColumnKey();  
    }
    
    return null;
  }


  /**
   * Save group criteria to DB
   * 
   * @param action current group action performed e.g. create, remove, convert
   * @param nodeID  full node id
   * @param criterialist criteria entered by user
   */
  private void saveCriteriaToDB(String action, String nodeID, String criterialist) {
    LOG.info("saveCriteriaToDB: action: "+action+", "+DESCrypto.encrypt("nodeID: "+nodeID+", criteria: "+criterialist));
    
    final String AND = "&&";
    final String NOT = "!";
    final String ORREGEXP = "\\|{2}";

    // mod, del and a null list first delete all of the group's rows, and del and a null list then
    // stop. isGroup tells the delegate whether the group itself changed (null list) rather than
    // only its criteria. add, create_search and app insert without deleting.
    if (action.equals("mod") || action.equals("del") || criterialist == null) { //delete existed criteria first
      Hashtable<String, String> key = new Hashtable<String, String>();
      key.put("moGroupId", nodeID);

      try
      {
    	  // Flag indicates whether this is a group modification as opposed to criteria modification.
    	  boolean isGroup = (criterialist == null);
    	  groupCriteriaDelegate.deleteObjects(key, isGroup);
      }
      catch(Exception ex) 
      {
      	LOG.error("groupCriteriaDelegate.deleteObjects("+key+") error.", ex);
      }
      
      if(action.equals("del") || criterialist == null) { //delete activity only
        return;
      }

    }
    
    StringTokenizer st = new StringTokenizer(criterialist, ";");
    while (st.hasMoreTokens()) {
      String criteria = st.nextToken();
      
      int pos = -1;
      int op_length = 1;
      String op;
      
      // The operator is the first one found in this order, so != wins over =, and = wins over <, >
      // and -. Examples: key!=5 gives != and 5; key=a-b gives = with value a-b; key-10-20 gives
      // between with value 10-20. A term with none of these, or with a key Property does not know,
      // is skipped.
      if ((pos = criteria.indexOf("!=")) >= 0) {
        op = "!=";
        op_length = 2;
      }
      else if ((pos = criteria.indexOf("=")) >= 0) {
        op = "=";
      }
      else if ((pos = criteria.indexOf("<")) >= 0) {
        op = "<";
      }
      else if ((pos = criteria.indexOf(">")) >= 0) {
        op = ">";
      }
      else if ((pos = criteria.indexOf("-")) >= 0) {
        op = "between";
      }
      else {
        continue;
      }
      
      String pn = criteriaKeyToColumn(criteria.substring(0, pos));
      if (pn == null) { continue; } //invalid criteria
      
      String pv = criteria.substring(pos+op_length);

      // Each value is split first on "||" and then on "&&", and every piece becomes its own
      // criteria row. For example, "cdn=abc* && !x?" gives ("like", "abc%") and ("&not like",
      // "x_").
      String[] ar1 = pv.split(ORREGEXP); //pipe has special meaning in a regular expression, so it must be escaped
      for (int i = 0; i < ar1.length; i++) {
        String[] ar2 = ar1[i].split(AND);
        for (int j = 0; j < ar2.length; j++) {
          String operator = op;
          String cr = ar2[j].trim();
          DeviceGroupCriteria dcv = new DeviceGroupCriteria();
          dcv.setMoGroupId(nodeID);

          // Connection types are rewritten into model-name patterns before the negation check.
          // NETWORK becomes !LOCAL*, stored as not like LOCAL%. USB and LPT become LOCALUSB* and
          // LOCALLPT*. Any other value becomes *, which matches every name. formatCriteriaStr
          // reverses this.
          if ("BASED_MODEL_NAME".equalsIgnoreCase(pn)) {
            if(Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(cr)) {
              cr = "!LOCAL*";
            }
            else if(Printer.CONNECTION_TYPE.USB.name().equalsIgnoreCase(cr)) {
              cr = "LOCALUSB*";
            }
            else if(Printer.CONNECTION_TYPE.LPT.name().equalsIgnoreCase(cr)) {
              cr = "LOCALLPT*";
            }
            else {
              cr = "*";
            }
          }
          
          // A leading ! negates the piece: = becomes !=, and between becomes not between. In an &&
          // chain, every piece after the first gets a leading &, which formatCriteriaStr reads
          // back as && instead of ||. Example: cip=a && !b gives rows (=, a) and (&!=, b).
          if (cr.startsWith(NOT)) {
            cr = cr.substring(NOT.length());
            if (op.indexOf("between") >= 0) {
              operator = "not "+op;
            }
            else {
              operator = NOT+op;
            }
          }
          if (j>0 && ar2.length > 1) {
            operator = "&"+operator;
          }
          
          // A range piece has its first - replaced with and, so 10-20 is stored as 10 and 20. A
          // value already written as 10 and 20, the way filterToCriteria produces it, passes
          // through unchanged. Empty pieces are logged and skipped.
          if (operator.indexOf("between") >= 0) {
            dcv.setPropertyName(pn);
            dcv.setOperator(operator);
            if (cr.trim().isEmpty())
            {
            	LOG.error("saveCriteriaToDB: Criteria value is empty.");
            	dcv = null;
            	continue;
            }
            dcv.setPropertyValue( cr.replaceFirst("-", " and "));
          } 
          else {
            // Wildcard pieces switch to like or not like and keep any & prefix. The value is
            // escaped first so literal % and _ survive. Other operators are stored as parsed.
            boolean wildcard = containsWildcards(cr);
            LOG.info("TreeBackingBean::saveCriteriaToDB() containsWildcards = "+String.valueOf(wildcard));
            if (wildcard)    cr = escapeCriteria(cr);
            
            dcv.setPropertyName(pn);
            if (wildcard) {
              dcv.setOperator((operator.indexOf("!") >= 0 ? "not like" : "like"));
              if (operator.indexOf("&") >= 0) {
                dcv.setOperator("&"+dcv.getOperator());
              }
            }
            else {
              dcv.setOperator(operator);
            }
            if (cr.trim().isEmpty())
            {
            	LOG.error("saveCriteriaToDB: Criteria value is empty.");
            	dcv = null;
            	continue;
            }
            dcv.setPropertyValue(cr);
          }
          
          dcv.setPropertyName(dcv.getPropertyName().trim());
          dcv.setOperator(dcv.getOperator().trim());
          dcv.setPropertyValue(dcv.getPropertyValue().trim());
          
          try {
            // An identical row already on the group is not added again, so repeating app with the
            // same address stores one row and runs the policy check only once.
            if(!groupCriteriaDelegate.isCriteriaExist(dcv)) { //check whether criteria exists
              groupCriteriaDelegate.addObject(dcv); //add criteria if not exists
              if(action.equals("app") ) { //join a device to manual group
                LOG.info("saveCriteriaToDB: Device was added into the manual group: "+dcv.getPropertyValue());
                checkMultiSetPolicy(nodeID, dcv.getPropertyValue());
              }
            }
            else {
              LOG.error("saveCriteriaToDB: addObject: Criteria exist for "+dcv.getPropertyValue());
            }
          }
          catch(Exception ex) {
            LOG.error("saveCriteriaToDB: addObject: "+ex.getMessage(), ex);
          }
        }
      }
    }

  }


  /**
    * Check for wildcard characters.
    *
    * @param criteria the criteria string
    * @return true if wildcard characters are present
    */
   private boolean containsWildcards(String criteria) 
   {
      // _ counts as a wildcard here even though the user wildcards are * and ?. So a value
      // containing _ is stored with like, with the _ escaped to stay literal.
      return criteria.indexOf("*") >= 0 || criteria.indexOf("_") >= 0 ||
          criteria.indexOf("?") >= 0;
   }

    /**
     * Escape criteria string: 'criteria' could contain special characters.
     * These characters should be escaped before saving the criteria string.
     *
     * @param criteria the criteria string
     * @return escaped criteria string
     */
    private String escapeCriteria(String criteria) {
        // Order matters: literal % and _ are escaped first, then * and ? become % and _. The
        // reverse order would escape the wildcards just produced. Example: a_b* becomes a, the
        // escape character, _, b, %.
        String result = criteria;
        result = result.replaceAll("%", ESCAPE_CHARACTER+"%");
        result = result.replaceAll("_", ESCAPE_CHARACTER+"_");
        result = result.replaceAll("\\*", "%");
        result = result.replaceAll("\\?", "_");
        return result;
    }

    /*
     * Return filter string to original string i.e. reverted the escaped
     * replacement strings
     * @param criteria filter string
     * @return original filter string
     */
  private String unescapeCriteria(String criteria) {
    // Reverses escapeCriteria. Escaped _ and % are parked on placeholder characters, bare _ and %
    // become ? and *, and then the placeholders turn back into literal _ and %. Example: the
    // stored form of a_b* comes back as a_b*.
    String result = criteria;
    result = result.replaceAll(ESCAPE_CHARACTER+"_", TMP_REPLACE_FOR_UNDERSCORE_MARK);
    result = result.replaceAll(ESCAPE_CHARACTER+"%", TMP_REPLACE_FOR_PERCENT_MARK);
    result = result.replaceAll("_", "?");
    result = result.replaceAll("%", "*");
    result = result.replaceAll(TMP_REPLACE_FOR_UNDERSCORE_MARK, "_");
    result = result.replaceAll(TMP_REPLACE_FOR_PERCENT_MARK, "%");
    return result;
  }
  

  /**
   * Check multi-set policy
   * 
   */
  private void checkMultiSetPolicy(String groupId, String ipAddress) {
    try {
      // Only policies triggered by adding a device act here. For each one, managed network
      // printers at the address that pass the FeatureSupport manufacturer check have the policy's
      // template applied through MsetPolicyManager. Every policy looks up printers by the same
      // address, so an empty selection ends the whole method. Failures are logged, not thrown.
      List<DeviceGroupPolicy> deviceGroupPolicies = (DelegateManager.getDeviceGroupPolicyDelegate().get(groupId));
      for(DeviceGroupPolicy policy : deviceGroupPolicies) {
        MsetPolicyWizardBean.TRIGGER trigger = MsetPolicyWizardBean.TRIGGER.values()[policy.getTriggerType().intValue()];

        if (MsetPolicyWizardBean.TRIGGER.ADDING.equals(trigger)) {
          List<String> moIds = new ArrayList<String>();
          List<String> serials = new ArrayList<String>();
          List<Printer> printers = DelegateManager.getPDeviceDelegate().getPrinters(ipAddress);
          for(Printer printer : printers) {
            
            if("true".equalsIgnoreCase(printer.getManaged()) && printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name()) && FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(printer))) {
              moIds.add(printer.getMoId());
              serials.add(printer.getSerialNumber());
            }
            else {
              LOG.error("checkMultiSetPolicy: Multi-Set Not Supported: "+printer.getMoId());
            }
          }
          
          if(moIds.isEmpty()) {
            return;
          }
          // execute
          boolean overwrite = policy.getOverwrite();
          String templateFileName = policy.getTemplateFileName();
          MsetPolicyManager.executeMultiSetThread(moIds, serials, overwrite, policy.getUserId(), templateFileName);
        }
      }
    }
    catch(Exception ex) {
      LOG.error("checkMultiSetPolicy: "+ex.getMessage(), ex);
    }

  }


  /**
   * Build formatted criteria value consisted of key and tail
   * 
   * @param crList collection of group criteria
   * 
   * @return formatted criteria values
   */
  private String formatCriteriaStr(Collection crList) {
    final String OR = "||";
    final String AND = "&&";
    final String NOT = "!";

    String crStr = "";
    Hashtable<String, String> ht = new Hashtable<String, String>();
    
    for (Iterator it = crList.iterator(); it.hasNext(); ) {
      DeviceGroupCriteria vo = (DeviceGroupCriteria)it.next();
      String key = criteriaColumnToKey(vo.getPropertyName());
      String cr = "";
      
      if (key == null) { continue; }

      // like rows are unescaped and written as = with the ! moved into the value, so (not like,
      // LOCAL%) becomes = with value !LOCAL*. between rows get - as the operator, and - in place
      // of and in the value.
      if (vo.getOperator().indexOf("like") >= 0) {
        vo.setPropertyValue(unescapeCriteria(vo.getPropertyValue()));
        if (vo.getOperator().indexOf("not") >= 0) {
          vo.setPropertyValue("!"+vo.getPropertyValue());
        }
        vo.setOperator((vo.getOperator().indexOf("&") < 0 ? "=" : "&="));
      }
      else if (vo.getOperator().indexOf("between") >= 0) {
        vo.setOperator("-");
        vo.setPropertyValue(vo.getPropertyValue().replaceAll(" and ", "-"));
      }
      
      // A repeated property adds only the joiner and the value. A ! in the operator becomes a !
      // before the value, so (&!=, b) appends && !b.
      if(ht.containsKey(vo.getPropertyName())) {
        String op = "";
        if (vo.getOperator().indexOf("!") >= 0) {
          op = NOT;
        }
        if (vo.getOperator().indexOf("&") >= 0) {
          op = " "+AND+" "+op;
        }
        else {
          op = " "+OR+" "+op;
        }
        
        cr += ht.get(vo.getPropertyName())+op+vo.getPropertyValue();
      }
      else {
        String op = vo.getOperator();
        // For the first row, a leading ! on the operator is moved behind it, giving =! instead of
        // !=. The numeric and toner properties listed here are the exception and keep !=.
        // saveCriteriaToDB reads both: key=!5 is = with a negated value, and key!=5 is !=
        // directly.
        if (!"MEMORY".equalsIgnoreCase(vo.getPropertyName()) &&
            !"PRINT_SPEED".equalsIgnoreCase(vo.getPropertyName()) &&
            !"PAGE_COUNT".equalsIgnoreCase(vo.getPropertyName()) &&
            !"MONOCHROME_PAGE_COUNT".equalsIgnoreCase(vo.getPropertyName()) &&
            !"SINGLE_COLOR_PAGE_COUNT".equalsIgnoreCase(vo.getPropertyName()) &&
            !"FULL_COLOR_PAGE_COUNT".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_TOTAL_TOTAL".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_TOTAL_BLACKWHITE".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_TOTAL_SINGLECOLOR".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_TOTAL_FULLCOLOR".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_PRINTER_TOTAL".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_COPIER_TOTAL".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_FAX_TOTAL".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_DUPLEX_TOTAL".equalsIgnoreCase(vo.getPropertyName()) && 
            !"COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW".equalsIgnoreCase(vo.getPropertyName()) && 
            !"COUNTER_SCANNED_TOTAL".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_SCANNED_COPIER".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_SCANNED_FAX".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_SCANNED_OTHER".equalsIgnoreCase(vo.getPropertyName()) && 
            !"COUNTER_DUPLEX_1SIDED".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_DUPLEX_2SIDED".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_DUPLEX_TOTAL".equalsIgnoreCase(vo.getPropertyName()) && 
            !"COUNTER_COMBINE_NONE".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_COMBINE_2IN1".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_COMBINE_4IN1".equalsIgnoreCase(vo.getPropertyName()) &&
            !"COUNTER_COMBINE_TOTAL".equalsIgnoreCase(vo.getPropertyName()) &&
            !Property.BLACK_TONNER_LEVEL.getCriteriaKey().equalsIgnoreCase(vo.getPropertyName()) &&
            !Property.CYAN_TONER_LEVEL.getCriteriaKey().equalsIgnoreCase(vo.getPropertyName()) &&
            !Property.MAGENTA_TONER_LEVEL.getCriteriaKey().equalsIgnoreCase(vo.getPropertyName()) &&
            !Property.YELLOW_TONER_LEVEL.getCriteriaKey().equalsIgnoreCase(vo.getPropertyName()) &&
            op.startsWith("!")) {
          op = op.substring(1)+NOT;
        }
        
        // Model-name rows show the connection type instead of the pattern. A value containing USB
        // or LPT gives that type, any other value gives NETWORK, and a null value gives no.
        if("BASED_MODEL_NAME".equalsIgnoreCase(vo.getPropertyName())) {
          String localLinkUIValue = "no";
          String localLinkCriteriaValue = vo.getPropertyValue();
          if(localLinkCriteriaValue != null) {
            if(localLinkCriteriaValue.indexOf("USB") > -1) {
              localLinkUIValue = Printer.CONNECTION_TYPE.USB.name();
            }
            else if(localLinkCriteriaValue.indexOf("LPT") > -1) {
              localLinkUIValue = Printer.CONNECTION_TYPE.LPT.name();
            }
            else {
              localLinkUIValue = Printer.CONNECTION_TYPE.NETWORK.name();
            }
          }
          
          cr = criteriaColumnToKey(vo.getPropertyName())+op+localLinkUIValue;
        }
        else {
          cr = criteriaColumnToKey(vo.getPropertyName())+op+vo.getPropertyValue();
        }
        
      }
      
      ht.put(vo.getPropertyName(), cr);
   }
   
   // Terms are joined in Hashtable order, which is not defined, so their order in the result may
   // vary. Each term ends with ;.
   for (Iterator it = ht.values().iterator(); it.hasNext(); ) {
     crStr += it.next().toString() + ";";
   }

   return crStr;  
  }

  /**
   * Generate a default group name for a new group
   * 
   * @param node
   * 
   * @return default group name
   */
  private String getNewGroupName(KTreeNodeBase node) {
    // Returns the localized untitled name if it is free. Otherwise it appends the first free
    // number from 1 up to the child count, and if all of those are taken the loop ends at the
    // child count, giving count plus one. Example: with <name> and <name>1 taken and two children,
    // the result is <name>2.
    String name = LocalizeString.getString("com.galmerio.netadmin.device.ui.group", "untitled_group", null);
    if(node.findNamedChildNode(name) == null) {
        return name;
    }

    int i;
    for (i = 0; i < node.getChildCount(); i++) {
      if (node.findNamedChildNode(name+String.valueOf(i+1)) == null) {
        break;
      }
    }

    return name+String.valueOf(i+1);
  }

  /**
   * Retrieve node information based on node id
   * 
   * @param nodeID node id
   * 
   * @return String containing node information e.g. nodeID desc etc.
   */
  public String getNodeInfo(String nodeID) {
    // Builds fid=...;ngn=...;des=...;cri= followed by the delimited criteria, the format that
    // setGroupActionParam and parseCriteria accept. An unknown node gives an empty string, and a
    // failure returns whatever was built before it.
    KTreeNodeBase node = rootNode.findNode(nodeID);
    String nodeInfo = "";
    
    if (node == null) { return ""; }

    try {
      Collection crList = groupCriteriaDelegate.getObjects(nodeID);
      nodeInfo += "fid="+node.getFullID()+";";
      nodeInfo += "ngn="+getNewGroupName(node)+";"; //'new group name'
      nodeInfo += "des="+node.getDescription()+";"; //node name (description)
      nodeInfo += "cri="+startDelimiter+formatCriteriaStr(crList)+endDelimiter; //criteria values
    }
    catch(Exception ex) {
      LOG.error("Exception caught while getting node info for: " + nodeID, ex);
    }
    
    return nodeInfo;
  }

  
  /**
   * Get group node id in the format used in client side, which is "x:x:x",
   * where each part is the position of the node among its siblings in the
   * JSF tree and the root node is '0'.
   * 
   * @param node group node
   * @param htmlId html id collected so far
   * 
   * @return HTML format of node id
   */
  private String getTreeNodeHtmlId(KTreeNodeBase node, String htmlId) {
  
    // Walks up to the root, putting each node's index among its siblings in front. The root, or a
    // node that is its own parent, contributes 0. Example: the third child of the root's first
    // child gives 0:0:2. A node not found among its parent's children counts as index 0.
    KTreeNodeBase parent = node.getParent();
    String id = "0";
    if (parent == null || parent == node) {
        return id + (htmlId.length() > 0 ? ":" : "") + htmlId;
    }

    for(int i = 0; i < parent.getChildCount(); i++) {
      if(parent.getChild(i) == node) {
        id = String.valueOf(i);
        break;
      }
    }

    htmlId = id + (htmlId.length() > 0 ? ":" : "") + htmlId; //compose html id

    return getTreeNodeHtmlId(parent, htmlId);
  }



  /**
   * Check whether the tree node id is dynmic group
   * 
   * @param nodeId node id
   */
  boolean isTreeNodeDynamic(String nodeId) {
    // A node not in the tree counts as dynamic, as does one with no UI attribute. Only type=m
    // marks a manual group.
    KTreeNodeBase node = getTreeNode(nodeId);
    return (node == null  || node.getUiAttrib() == null || node.getUiAttrib().indexOf("type=m") < 0 ? true : false);
  }
  
  
  /**
   * Add an event for group operations 
   * 
   * @param type group action e.g. add, mod, del
   * @param nodeId node which to be added 
   * @param name node description
   */
  synchronized void addEvent(String type, String nodeId, String name) {
    
    // For add, the node looked up is the parent, and htmlId is the parent's id plus its current
    // child count, the index just past its existing children. Other actions use the node itself.
    // Example: adding under node 0:1 with three children gives htmlId 0:1:3. The menu and icon
    // sent are those of the node found, so for add they are the parent's. If no node is found, no
    // event is queued.
    KTreeNodeBase node = null;
    if(type.equals("add")) {
      if(nodeId.lastIndexOf(".") >= 0) {
        String parentId = nodeId.substring(0, nodeId.lastIndexOf("."));
        node = rootNode.findNode(parentId);
      }
    }
    else {
      node = rootNode.findNode(nodeId);
    }
    
    if(node == null) {
      return;
    }
    
    String htmlId = getTreeNodeHtmlId(node, "") + (type.equals("add") ? ":" + node.getChildCount() : "");
    // parentId is htmlId up to its last colon. With no colon, as for the root id 0, it is empty;
    // for 0:1:3 it is 0:1.
    String parentId = htmlId.substring(0, htmlId.lastIndexOf(":") > 0 ? htmlId.lastIndexOf(":") : 0);
    String menu = node.getRmenuID();
    String icon = node.getIconFile();
    Event event = new Event();
    event.setField("eventType","treeview");
    event.setField("jsp",jsp);
    event.setField("type",type);
    event.setField("id",nodeId);
    event.setField("name",name);
    event.setField("htmlId",htmlId);
    event.setField("parentId",parentId);
    event.setField("menu",menu);
    event.setField("icon",icon);
    
    synchronized (TreeBackingBean.class) {
      eventList.add(event);
    }

  }

  /**
   * Retrieve next event from event queue
   * 
   * @return null if no event is found, otherwise event instance
   */
  public static synchronized Event getEvent() {
    // Removes and returns the oldest queued event, the one at index 0, or null when the queue is
    // empty.
    if(eventList.size() <= 0) {
      return null;
    }
   
    if(!eventList.iterator().hasNext()) {
      return null;
    }
    
    Event event = eventList.iterator().next();
    eventList.remove(event);
    
    return event;
  }

  /**
   * Translate Search filter attributes to criteria values to be used for linked
   * DB search
   * 
   * @param filter search condition filter
   * @param type  search condition type e.g. AND, OR
   * 
   * @return criteria values
   */
  private String filterToCriteria(Hashtable filter, String type) {
    // Each filter key loses its last character, so entries such as key1 and key2 for the same
    // field are grouped under key. Each filter value is a list of a condition and a value, for
    // example [morethan, 10].
    StringBuffer criteria = new StringBuffer();
    Map<String, Vector<List<String>>>mapFilter = new Hashtable<String, Vector<List<String>>>();
    // combine filters for same key
    Set keySet = filter.keySet();
    for (Iterator it = keySet.iterator(); it.hasNext(); ) {
      String key = (String)it.next();
      List<String> listValue = (List)filter.get(key);
      key = key.substring(0, key.length() - 1);
      
      Vector<List<String>> vector = mapFilter.get(key);
      if (vector == null) {
        vector = new Vector<List<String>>();
        mapFilter.put(key, vector);
      }
      vector.add(listValue);
    }

    // In typeand mode, conditions on the same field are combined. Under any other type, each
    // filter entry becomes its own term, and saveCriteriaToDB stores each as its own row.
    if (type.equals("typeand")) { // using && for same filter
      for (String key : mapFilter.keySet()) {
        Vector<List<String>> vector = mapFilter.get(key);
        // For numeric and toner fields, only the first two conditions in the vector are examined
        // as a pair; their order follows the filter's key iteration. Two bounds become a range or
        // the tighter bound: morethan 10 with lessthan 50 gives key-10 and 50;, morethan 10 with
        // morethan 50 gives key>50;, and bounds with the same value give key=value;.
        if (Property.MEMORY.getColumnKey().equalsIgnoreCase(key) ||
            Property.PRINT_SPEED.getColumnKey().equalsIgnoreCase(key) ||
            Property.PAGE_COUNT.getColumnKey().equalsIgnoreCase(key) ||
            Property.MONOCHROME_PAGE_COUNT.getColumnKey().equalsIgnoreCase(key) ||
            Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey().equalsIgnoreCase(key) ||
            Property.FULL_COLOR_PAGE_COUNT.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey().equalsIgnoreCase(key)||
            Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey().equalsIgnoreCase(key)||
            Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey().equalsIgnoreCase(key)||
            Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_SCANNED_TOTAL.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_SCANNED_COPIER.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_SCANNED_FAX.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_SCANNED_OTHER.getColumnKey().equalsIgnoreCase(key)||
            Property.COUNTER_DUPLEX_1SIDED.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_DUPLEX_2SIDED.getColumnKey().equalsIgnoreCase(key)||
            Property.COUNTER_DUPLEX_TOTAL.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_COMBINE_NONE.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_COMBINE_2IN1.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_COMBINE_4IN1.getColumnKey().equalsIgnoreCase(key) ||
            Property.COUNTER_COMBINE_TOTAL.getColumnKey().equalsIgnoreCase(key) ||
            Property.BLACK_TONNER_LEVEL.getColumnKey().equalsIgnoreCase(key) ||
            Property.CYAN_TONER_LEVEL.getColumnKey().equalsIgnoreCase(key) ||
            Property.MAGENTA_TONER_LEVEL.getColumnKey().equalsIgnoreCase(key) ||
            Property.YELLOW_TONER_LEVEL.getColumnKey().equalsIgnoreCase(key)){
          if (vector.size() > 1) {
            List<String> listValue1 = vector.get(0);
            List<String> listValue2 = vector.get(1);
            String condition1 = listValue1.get(0);
            String condition2 = listValue2.get(0);
            long val1 = -1;
            long val2 = -1;
  
            try {
              val1 = Long.parseLong(listValue1.get(1));
              val2 = Long.parseLong(listValue2.get(1));
            }
            catch(Exception e) { LOG.error(e); }
  
            if (("lessthan".equals(condition1) || "morethan".equals(condition1)) && ("lessthan".equals(condition2) || "morethan".equals(condition2))) {
              long i1 = Long.parseLong(listValue1.get(1));
              long i2 = Long.parseLong(listValue2.get(1));
              if(i1 > i2) {
                if ("morethan".equals(condition2) && "lessthan".equals(condition1)) {
                  criteria.append(key);
                  criteria.append("-");
                  criteria.append(listValue2.get(1));
                  criteria.append(" and ");
                  criteria.append(listValue1.get(1));
                  criteria.append(";");
                }
                else if ("morethan".equals(condition1)) {
                  criteria.append(key);
                  criteria.append(">");
                  criteria.append(listValue1.get(1));
                  criteria.append(";");
                }
                else if ("lessthan".equals(condition2)) {
                  criteria.append(key);
                  criteria.append("<");
                  criteria.append(listValue2.get(1));
                  criteria.append(";");
                }
              }
              else if(i2 > i1){
                if ("morethan".equals(condition1) && "lessthan".equals(condition2)) {
                  criteria.append(key);
                  criteria.append("-");
                  criteria.append(listValue1.get(1));
                  criteria.append(" and ");
                  criteria.append(listValue2.get(1));
                  criteria.append(";");
                }
                else if ("morethan".equals(condition2)) {
                  criteria.append(key);
                  criteria.append(">");
                  criteria.append(listValue2.get(1));
                  criteria.append(";");
                }
                else if ("lessthan".equals(condition1)) {
                  criteria.append(key);
                  criteria.append("<");
                  criteria.append(listValue1.get(1));
                  criteria.append(";");
                }
              }
              else if(i1 == i2){
                criteria.append(key);
                criteria.append("=");
                criteria.append(listValue1.get(1));
                criteria.append(";");
              }
            }
            else if(val1 > -1 && val2 > -1 &&
                (("equal".equals(condition1) && "notequal".equals(condition2)) ||  ("equal".equals(condition2) && "notequal".equals(condition1))) &&
                val1 != val2) {
               // An equal paired with a compatible notequal or bound reduces to the equal term.
               // Examples: equal 5 with notequal 7 gives key=5;, and equal 5 with lessthan 8 also
               // gives key=5;, since 5 satisfies both.
               criteria.append(key);
               criteria.append("=");
               criteria.append("equal".equals(condition1) ? val1 : val2);
               criteria.append(";");
            }
            else if ("equal".equals(condition1) && "lessthan".equals(condition2) && val1 < val2) { 
              criteria.append(key);
              criteria.append("=");
              criteria.append(val1);
              criteria.append(";");
            }
            else if("equal".equals(condition2) && "lessthan".equals(condition1) && val2 < val1) { 
              criteria.append(key);
              criteria.append("=");
              criteria.append(val2);
              criteria.append(";");
            }
            else if(val1 > -1 && val2 > -1 &&
                "notequal".equals(condition1) && "lessthan".equals(condition2) && val1 > val2) {
                // A notequal that the bound already excludes drops out. Example: notequal 9 with
                // lessthan 4 gives key<4;.
                criteria.append(key);
                criteria.append("<");
                criteria.append(val2);
                criteria.append(";");
            }
            else if("notequal".equals(condition2) && "lessthan".equals(condition1) && val2 > val1) {
              criteria.append(key);
              criteria.append("<");
              criteria.append(val1);
              criteria.append(";");
           }
            else if("equal".equals(condition1) && "morethan".equals(condition2) && val1 > val2) { 
              criteria.append(key);
              criteria.append("=");
              criteria.append(val1);
              criteria.append(";");
            }
            else if("equal".equals(condition2) && "morethan".equals(condition1) && val2 > val1) { 
              criteria.append(key);
              criteria.append("=");
              criteria.append(val2);
              criteria.append(";");
            }
            else if(val1 > -1 && val2 > -1 && 
                "notequal".equals(condition1) && "morethan".equals(condition2) && val1 < val2) {
              criteria.append(key);
              criteria.append(">");
              criteria.append(val2);
              criteria.append(";");
            }
            else if("notequal".equals(condition2) && "morethan".equals(condition1) && val2 < val1) {
              criteria.append(key);
              criteria.append(">");
              criteria.append(val1);
              criteria.append(";");
            }
            else {
              // Fallback: every condition in the vector, not just the first two, becomes its own
              // term. Negations are written =!, which saveCriteriaToDB reads as = with a negated
              // value. startwith and contain wrap the value in *, so it is stored as a like
              // pattern. Example: notcontain ab gives key=!*ab*;.
              for (Iterator it = vector.iterator(); it.hasNext();) {
                List<String> listValue = (List)it.next();
                criteria.append(key);
                String condition = listValue.get(0);
                String val = listValue.get(1);
                if (condition.equalsIgnoreCase("equal")) {
                  criteria.append("=");
                }
                else if (condition.equalsIgnoreCase("notequal")) {
                  criteria.append("=!");
                } 
                else if (condition.equalsIgnoreCase("startwith")) {
                  criteria.append("=");
                }
                else if (condition.equalsIgnoreCase("notstartwith")) {
                  criteria.append("=!");
                }
                else if (condition.equalsIgnoreCase("contain")) {
                  criteria.append("=");
                }
                else if (condition.equalsIgnoreCase("notcontain")) {
                  criteria.append("=!");
                }
                else if (condition.equalsIgnoreCase("lessthan")) {
                  criteria.append("<");
                }
                else if (condition.equalsIgnoreCase("morethan")) {
                  criteria.append(">");
                }
                if (condition.equalsIgnoreCase("startwith")) {
                  criteria.append(val).append("*");
                }
                else if (condition.equalsIgnoreCase("notstartwith")) {
                  criteria.append(val).append("*");
                }
                else if (condition.equalsIgnoreCase("contain")) {
                  criteria.append("*").append(val).append("*");
                }
                else if (condition.equalsIgnoreCase("notcontain")) {
                  criteria.append("*").append(val).append("*");
                }
                else {
                  criteria.append(val);
                }
                criteria.append(";");
              }
            }
          }
          else {
            // A single condition is written the same way; for example, startwith ab gives
            // key=ab*;.
            criteria.append(key);
            List<String> listValue = (List)vector.get(0);
            String condition = listValue.get(0);
            String val = listValue.get(1);

            if (condition.equalsIgnoreCase("equal")) {
              criteria.append("=");
            }
            else if (condition.equalsIgnoreCase("notequal")) {
              criteria.append("=!");
            }
            else if (condition.equalsIgnoreCase("startwith")) {
              criteria.append("=");
            }
            else if (condition.equalsIgnoreCase("notstartwith")) {
              criteria.append("=!");
            }
            else if (condition.equalsIgnoreCase("contain")) {
              criteria.append("=");
            }
            else if (condition.equalsIgnoreCase("notcontain")) {
              criteria.append("=!");
            }
            else if (condition.equalsIgnoreCase("lessthan")) {
              criteria.append("<");
            }
            else if (condition.equalsIgnoreCase("morethan")) {
              criteria.append(">");
            }
            
            if (condition.equalsIgnoreCase("startwith")) {
              criteria.append(val).append("*");
            }
            else if (condition.equalsIgnoreCase("notstartwith")) {
              criteria.append(val).append("*");
            }
            else if (condition.equalsIgnoreCase("contain")) {
              criteria.append("*").append(val).append("*");
            }
            else if (condition.equalsIgnoreCase("notcontain")) {
              criteria.append("*").append(val).append("*");
            }
            else {
              criteria.append(val);
            }
            criteria.append(";");
          }
        }
        else if(Property.DEVICE_DISPLAY_NAME.getColumnKey().equalsIgnoreCase(key) ||
            Property.ASSET_NUMBER.getColumnKey().equalsIgnoreCase(key) ||
            Property.BRAND_NAME.getColumnKey().equalsIgnoreCase(key) ||
            Property.DESCRIPTION.getColumnKey().equalsIgnoreCase(key) ||
            Property.HOST_NAME.getColumnKey().equalsIgnoreCase(key) ||
            Property.MODEL_NAME.getColumnKey().equalsIgnoreCase(key) ||
            Property.SERIAL_NUMBER.getColumnKey().equalsIgnoreCase(key) ||
            Property.SYS_LOCATION.getColumnKey().equalsIgnoreCase(key) ||
            Property.SYSTEM_FIRMWARE.getColumnKey().equalsIgnoreCase(key) ||
            Property.IP_ADDRESS_FOR_SORTING.getColumnKey().equalsIgnoreCase(key) ||
            Property.MAC_ADDRESS.getColumnKey().equalsIgnoreCase(key) ||
            Property.ENGINE_VERSION.getColumnKey().equalsIgnoreCase(key) ||
            Property.EQUIPMENT_ID.getColumnKey().equalsIgnoreCase(key) ||
            Property.FAX_PORT1_FIRMWARE.getColumnKey().equalsIgnoreCase(key) ||
            Property.FAX_PORT2_FIRMWARE.getColumnKey().equalsIgnoreCase(key) ||
            Property.NIC_VERSION.getColumnKey().equalsIgnoreCase(key)) {
          // Text fields become a single term with all conditions joined by &&, negated ones marked
          // with !. Example: startwith ab and notcontain x give key= ab* && !*x*;.
          // saveCriteriaToDB trims each piece, so the space after = does no harm.
          criteria.append(key);
          boolean next = false;
          
          for (Iterator it = vector.iterator(); it.hasNext();) {
            List<String> listValue = (List)it.next();
            String condition = listValue.get(0);
            String val = listValue.get(1);
            if (next) {
              criteria.append(" && ");
            }
            else {
              criteria.append("= ");
            }
            if ((condition.equalsIgnoreCase("notequal")) || (condition.equalsIgnoreCase("notstartwith")) || (condition.equalsIgnoreCase("notcontain"))) {
              criteria.append("!");
            }
            if ((condition.equalsIgnoreCase("startwith")) || (condition.equalsIgnoreCase("notstartwith"))) {
              criteria.append(val).append("*");
            }
            else if ((condition.equalsIgnoreCase("contain")) || (condition.equalsIgnoreCase("notcontain"))) {
              criteria.append("*").append(val).append("*");
            }
            else {
              criteria.append(val);
            }
            next = true;
          }

          criteria.append(";");
        }
        else {
          // All other fields get one term per condition, so several conditions on one field become
          // separate terms, each stored as its own row.
          for (Iterator it = vector.iterator(); it.hasNext();) {
            List<String> listValue = (List)it.next();
            criteria.append(key);
            String condition = listValue.get(0);
            String val = listValue.get(1);

            if (condition.equalsIgnoreCase("equal")) {
              criteria.append("=");
            }
            else if (condition.equalsIgnoreCase("notequal")) {
              criteria.append("=!");
            }
            else if (condition.equalsIgnoreCase("startwith")) {
              criteria.append("=");
            }
            else if (condition.equalsIgnoreCase("notstartwith")) {
              criteria.append("=!");
            }
            else if (condition.equalsIgnoreCase("contain")) {
              criteria.append("=");
            }
            else if (condition.equalsIgnoreCase("notcontain")) {
              criteria.append("=!");
            }
            else if (condition.equalsIgnoreCase("lessthan")) {
              criteria.append("<");
            }
            else if (condition.equalsIgnoreCase("morethan")) {
              criteria.append(">");
            }
            
            if (condition.equalsIgnoreCase("startwith")) {
              criteria.append(val).append("*");
            }
            else if (condition.equalsIgnoreCase("notstartwith")) {
              criteria.append(val).append("*");
            }
            else if (condition.equalsIgnoreCase("contain")) {
              criteria.append("*").append(val).append("*");
            }
            else if (condition.equalsIgnoreCase("notcontain")) {
              criteria.append("*").append(val).append("*");
            }
            else {
              criteria.append(val);
            }

            criteria.append(";");
          }
        }
      }

    }
    else  {
      // Outside typeand mode, entries are not combined: each raw filter entry becomes one term,
      // with its key shortened the same way. The cast requires each value to be an ArrayList.
      Iterator it1 = keySet.iterator();
      while (it1.hasNext()) {
        String key = (String)it1.next();
        ArrayList array = (ArrayList)filter.get(key);
        key = key.substring(0, key.length() - 1);
        String condition = (String)array.get(0);
        String val = (String)array.get(1);
        criteria.append(key);
        if (condition.equalsIgnoreCase("equal")) {
          criteria.append("=");
        }
        else if (condition.equalsIgnoreCase("notequal")) {
          criteria.append("=!");
        }
        else if (condition.equalsIgnoreCase("startwith")) {
          criteria.append("=");
        }
        else if (condition.equalsIgnoreCase("notstartwith")) {
          criteria.append("=!");
        }
        else if (condition.equalsIgnoreCase("contain")) {
          criteria.append("=");
        }
        else if (condition.equalsIgnoreCase("notcontain")) {
          criteria.append("=!");
        }
        else if (condition.equalsIgnoreCase("lessthan")) {
          criteria.append("<");
        }
        else if (condition.equalsIgnoreCase("morethan")) {
          criteria.append(">");
        }
            
        if (condition.equalsIgnoreCase("startwith")) {
          criteria.append(val).append("*");
        }
        else if (condition.equalsIgnoreCase("notstartwith")) {
          criteria.append(val).append("*");
        }
        else if (condition.equalsIgnoreCase("contain")) {
          criteria.append("*").append(val).append("*");
        }
        else if (condition.equalsIgnoreCase("notcontain")) {
          criteria.append("*").append(val).append("*");
        }
        else {
          criteria.append(val);
        }

        criteria.append(";");
      }
    }

    return criteria.toString();
  }

  /**
   * The type recorded by the last add command; d until then.
   */
  public String getGroupType() {
    return groupType;
  }

  /**
   * Only the seven mutating actions need a permission; any other action, ref included, is allowed.
   * npdm and npdm_groups allow all seven, npdm_group_del allows only del, and
   * npdm_group_create_edit_convert allows every mutating action except del. A null permission list
   * denies all seven.
   */
  private boolean checkPermission(ArrayList permissions, String action) {

    if ("add".equals(action) || "create_search".equals(action) || "mod".equals(action) || "app".equals(action) || "rem".equals(action) || "cnv".equals(action) || "del".equals(action)) {
      // Get User permissions from the session
      if(permissions != null) {
        for(int i=0; i<permissions.size(); i++) {
          Permission p = (Permission)permissions.get(i);
          String permission = p.getId();
          if(permission != null) {
            if(permission.equalsIgnoreCase("npdm")) {
              return true;
            }

            if(permission.equalsIgnoreCase("npdm_groups")) {
              return true;
            }

            if("del".equals(action)) {
              if(permission.equalsIgnoreCase("npdm_group_del")) {
                return true;
              }
            }
            else {
              if(permission.equalsIgnoreCase("npdm_group_create_edit_convert")) {
                return true;
              }
            }
          }

        }
      }
      return false;
    } //end of IF

    return true;
  }

}
