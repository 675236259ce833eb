/*
 * Builds a cached two-level tree of alert-set nodes, each holding leaf nodes for its alerts, from
 * the device module's alert dictionaries. getTreeData rebuilds only when no root exists yet or the
 * root is flagged modified, and setModified lets other code force the next rebuild. Entries are
 * sorted by localized set name, custom set labels are loaded, and each alert is placed under the
 * node whose display name matches.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.messaging.interfaces.AlertDictService;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.alert.delegate.AlertDelegate;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.util.ui.tree.KTreeNode;
import com.galmerio.netadmin.util.ui.tree.KTreeNodeBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AddGroupAlertAlertSetTreeBean extends TreeBackingBean{
	/**
	 * Holds the most recently constructed bean of any session. getInstance does not read it; it
	 * returns the calling session's own bean.
	 */
	static TreeBackingBean instance = null;
	
	/**
	 * Fetched in the constructor; getTreeData fetches it again if that failed and left it null.
	 */
	AlertDelegate asDelegate;
	
	public AddGroupAlertAlertSetTreeBean() {
		super();
		try{
			instance = this;
			asDelegate = DelegateManager.getAlertDelegate();
		} catch(Exception e) {
			e.printStackTrace();
		}
		curNodeId = "";
	}
	
	public static TreeBackingBean getInstance(){
		return (TreeBackingBean) getBeanInstance("addGroupAlertAlertSetTreeBean");
	}
	
	public void setModified(boolean m) {
		rootNode.setModified(m);
	}
	
	public KTreeNode getTreeData() {
		String notLocalized = "";
		String localized = "";
		Collection advList = null;
		// The tree is rebuilt only on the first call or after setModified(true); otherwise the
		// cached tree is returned. An existing root is emptied first so a rebuild does not add
		// duplicate children.
		if (rootNode == null){
			rootNode = new KTreeNodeBase("KMNETADMIN", "", "", "", -1);
		} else if (!rootNode.getModified(false)) {
			return rootNode;
		} else {
			rootNode.clearChildren(false);
		}
		try {
			if (asDelegate == null) asDelegate = DelegateManager.getAlertDelegate();
			advList = asDelegate.getAlertDictsByModule(DeviceMgnBean.MODULE_ID);
		} catch (Exception e) {
			e.printStackTrace();
			rootNode.setModified(true);
			return rootNode;
		}
		
		if(advList!=null && advList.size() >= 1){
			// Custom labels must be loaded before the loop, because getCustomAlertSetNameFromFile
			// reads the fields this call fills.
			advList = getSortedListByAlertSet(advList);
			loadCustAlertSets();
			// top level nodes (Alert Sets)
			for(Iterator it=advList.iterator(); it.hasNext(); ){
				AlertDict adv = (AlertDict) it.next();
				//取代名称是否有定制名称
				notLocalized = adv.getSet();
				localized = getCustomAlertSetNameFromFile(notLocalized);
				// A custom label takes priority; only when the set name comes back unchanged is
				// localization tried, falling back to the raw name.
				if (localized.equalsIgnoreCase(notLocalized)){
					localized = SubscriptionLocalizeBean.getLocalizedString(notLocalized);
					if (localized==null) {
						 localized = notLocalized;
					}
				}
				// Nodes are matched by display name, so sets whose names localize to the same text
				// share one node; the id and uiAttrib keep the raw set name.
				KTreeNodeBase asNode = rootNode.findNamedChildNode(localized);
				String asNodeId = "";
				if (asNode == null){
					asNodeId = createIdFromName(rootNode.getFullID(), notLocalized);
					asNode = rootNode.addNode(asNodeId, localized, "", "", 2);
					asNode.setUiAttrib(notLocalized);
					asNode.setExpanded(false);
				}
				
				// node for each alert
				notLocalized = adv.getName();
			    localized = SubscriptionLocalizeBean.getLocalizedString(notLocalized);
				if (localized==null) localized = notLocalized;
				// An alert whose localized name already exists under the set is not added again.
				KTreeNodeBase alrtNode = asNode.findNamedChildNode(localized);
				String alrtNodeId = "";
				if (alrtNode == null){
					alrtNodeId = createIdFromName(asNode.getFullID(), notLocalized);
					// this node is a leaf node
					alrtNode = asNode.addNode(alrtNodeId, localized, "", "", 0);
				}
			}
		}
		// Clearing the flag makes later calls return this tree until something flags it modified
		// again.
		rootNode.setModified(false);
		
		return rootNode;
	}
	
	public void setCurNodeId(String newValue) {
		curNodeId = newValue;
	}
	
	/**
	 * Sorts by localized set name, case-insensitive, falling back to the raw name; custom labels
	 * are not used, so a renamed custom set keeps the position of its default name.
	 */
	private List getSortedListByAlertSet(Collection col)
    {
        List<AlertDict> list = new ArrayList<AlertDict>(col);
        Collections.sort(list, new Comparator<AlertDict>()
        {
            private SubscriptionLocalizeBean subLocBean = new SubscriptionLocalizeBean();
           
            @Override
            public int compare(AlertDict adv1, AlertDict adv2) 
            {
               	String notLocalized1 = adv1.getSet();
               	String localized1 = subLocBean.getLocalizedString(notLocalized1);
				if (localized1==null) localized1 = notLocalized1;

				String notLocalized2 = adv2.getSet();
				String localized2 = subLocBean.getLocalizedString(notLocalized2);
				if (localized2==null) localized2 = notLocalized2;
							
				return localized1.compareToIgnoreCase(localized2);
            }
            
        });
        return list;
    }
	
	/**
	 * Initialized with the field declarations, before the constructor body runs.
	 */
	private AlertDictService asBean = DelegateManager.getAlertDictServiceServer();
    /**
     * The defaults equal the built-in set names, so before loadCustAlertSets runs,
     * getCustomAlertSetNameFromFile returns its input unchanged.
     */
    private String itemLabelCustom1 = "Custom 1";
    private String itemLabelCustom2 = "Custom 2";
    private String itemLabelCustom3 = "Custom 3";
    private String itemLabelCustom4 = "Custom 4";
    
    public void loadCustAlertSets(){
        asBean.loadCustAlertSets();
        
        itemLabelCustom1 = asBean.getCust1();
        itemLabelCustom2 = asBean.getCust2();
        itemLabelCustom3 = asBean.getCust3();
        itemLabelCustom4 = asBean.getCust4();
    }
    
    /**
     * Returns the custom label when the name is one of the four custom sets and its label was
     * changed, else the input. Example: "custom 2" with itemLabelCustom2 set to "Core Links" gives
     * "Core Links"; with the label still "Custom 2", the input comes back as is.
     */
    public String getCustomAlertSetNameFromFile(String nameAlertSet){

        if (nameAlertSet.equalsIgnoreCase("Custom 1") && (!itemLabelCustom1.equalsIgnoreCase("Custom 1"))){
        	return itemLabelCustom1;
        }else if (nameAlertSet.equalsIgnoreCase("Custom 2") && (!itemLabelCustom2.equalsIgnoreCase("Custom 2"))){
        	return itemLabelCustom2;
        }else if (nameAlertSet.equalsIgnoreCase("Custom 3") && (!itemLabelCustom3.equalsIgnoreCase("Custom 3"))){
        	return itemLabelCustom3;
        }else if (nameAlertSet.equalsIgnoreCase("Custom 4") && (!itemLabelCustom4.equalsIgnoreCase("Custom 4"))){
        	return itemLabelCustom4;
        }else{
        	return nameAlertSet;
        }
    }
    
}
