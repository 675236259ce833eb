/*
 * Keeps the ordered list of list-view tabs for one device group, with the index of the active tab
 * and the first index of a scrolling window of at most maxViewTabCount tabs. The constructors and
 * updateTabs fill the list from the default list-view configuration in edit-default or read-only
 * mode, or else from the user's stored preferences, with fallbacks to the default configuration
 * and then to the predefined tabs. String setters such as setTabOrder and setDeleteTab act as
 * commands, and some of them persist through the session's DeviceMgnBean. addTab, editTab and
 * resetTabs set tabsUpdated, which makes the index and order setters return without effect until
 * it is cleared.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;

public class ViewTabList{
   private static final Log LOG = LogFactory.getLog("NPDM-ViewTabList");  
	
	/**
	 * Set by the first constructor and by updateTabs when a session bean exists; updateTabs
	 * prefers it as the source of the read-only flag.
	 */
	private DeviceMgnBean deviceMgn = null;
	
	private ArrayList<TabItem> tabs = new ArrayList();
	
	/**
	 * Index into tabs of the active tab; getCurView resets it to 0 when it points past the end.
	 */
	private int curViewIdx = 0;
	
	/**
	 * First tab of the visible window, which spans startViewIdx to startViewIdx + maxViewTabCount
	 * - 1.
	 */
	private int startViewIdx = 0;
	private int maxViewTabCount = 32;

	/**
	 * While true, setStartViewIdx, setCurViewIdx and setTabOrder return without changing anything.
	 */
	private boolean tabsUpdated = false;

	boolean isReadOnlyListView = false;
	
	public ViewTabList(DeviceMgnBean IDeviceMgn, boolean editDefLVMode, String groupId){
		deviceMgn = IDeviceMgn;
		isReadOnlyListView = deviceMgn.isReadOnlyListView();
		LOG.info("editDefLVMode: " + editDefLVMode + ", isReadOnlyListView: " + isReadOnlyListView);		
		// Both edit-default mode and a read-only account load the default configuration rather
		// than the user's own tabs.
		if(editDefLVMode || isReadOnlyListView)
			loadDefListview(groupId);
		else
			loadUserPreferenceTabs(groupId);	
	}
	
	public ViewTabList(String groupId){
		// No bean is given here, so updateTabs finds the bean in the session.
		updateTabs(groupId);
	}
	
	public ViewTabList(){   
	  updateTabs("KMNETADMIN.ALLDEVICES");
	}

	public int getStartViewIdx(){
		return startViewIdx;
	}
	
	public void setStartViewIdx(int newValue){
		if(tabsUpdated)
			return;
		startViewIdx = newValue;
	}
	
	public int getCurViewIdx(){
		return curViewIdx;
	}
	
	/**
	 * Searches from newValue toward the direction of change and stops at the first visible tab.
	 * For example, with curViewIdx 1 and newValue 3, a hidden tab 3 and a visible tab 4 give
	 * curViewIdx 4. An out-of-range newValue makes neither loop run.
	 */
	public void setCurViewIdx(int newValue){
		if(tabsUpdated)
			return;
		if( newValue > curViewIdx ){
			for(int i=newValue; i<tabs.size(); i++){
				if( tabs.get(i).isVisible() ){
					curViewIdx = i;
					return;
				}
			}		
		}
		else if( newValue < curViewIdx ){
			for(int i=newValue; i>=0; i--){
				if( tabs.get(i).isVisible() ){
					curViewIdx = i;
					return;
				}
			}	
		}
    // Reached only when neither loop returned, for example when newValue equals curViewIdx or no
    // visible tab lies in that direction.
    DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    devMgn.saveToUserPreferences();
	}
	
	public int getMaxViewTabCount(){
		return maxViewTabCount;
	}
	
	public void setMaxViewTabCount(int newValue){
		maxViewTabCount = newValue;
	}
	
	public TabItem getCurView(){
		// On an empty list the reset still leaves index 0, and tabs.get(0) throws
		// IndexOutOfBoundsException.
		if( (tabs.size()-1) < curViewIdx)
			curViewIdx = 0;
		return tabs.get(curViewIdx);
	}
	
	public int getTabCount(){
		return tabs.size();
	}
	
	public ArrayList<TabItem> getTabs(){
		// Returns the live list, so callers' changes affect this object directly.
		return tabs;
	}
	
	public void setTabs(ArrayList<TabItem> newtabs){
		tabs = newtabs;
		for(int i=0; i<tabs.size(); i++){
			TabItem item = tabs.get(i);
		}
	}
	
	public String getTabOrder(){
		// Always empty, so the page can use the tabOrder property only as a write-only command.
		return "";
	}

	public void setTabOrder(String newValue){
		if(tabsUpdated)
			return;
		// Expects "from,to"; any other count of parts is ignored, and a non-numeric part throws
		// NumberFormatException.
		String[] newOrders = newValue.split(",");
		if(newOrders.length != 2)
			return;
		int from = Integer.parseInt(newOrders[0]);
		int to = Integer.parseInt(newOrders[1]);
		if(from >= tabs.size()  ||  to >= tabs.size()){
			LOG.error("from or to index is wrong: " + newValue);
			return;
		}
		
		// Because the tab is removed first, to is an index into the shortened list. With tabs A B
		// C D, the current tab B at 1 and "0,2", the list becomes B C A D and curViewIdx drops to
		// 0, so B stays current.
		TabItem tab = tabs.remove(from);
		tabs.add(to, tab);
		// The current view follows the current tab, whether it is moved itself or shifted by another move.
		if(from == curViewIdx)
			curViewIdx = to;
		else if(from < curViewIdx && to >= curViewIdx)
			curViewIdx--;
		else if(from > curViewIdx && to <= curViewIdx)
			curViewIdx++;
		DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    devMgn.saveToUserPreferences();		
	}
	
	public String getDeleteTab(){
		return "";
	}
	   
	/**
	 * Only "true", in any case, deletes the current tab. The previous tab then becomes current,
	 * and the window is rebuilt from 0 until it holds that tab.
	 */
	public void setDeleteTab(String newValue){		
		if(!newValue.equalsIgnoreCase("true"))
			return;
		
		// Both values are captured before removal so saveToUserPreferences receives the start
		// index and tab id from before the deletion.
		String curViewIdOld = getCurView().getId();
		String startIdxOld = startViewIdx + "";
		for(int i=0; i<tabs.size(); i++){
			TabItem viewTab = tabs.get(i);
	   	// Ids are compared case-insensitively, and only the first match is removed.
	   	if (viewTab.getId().equalsIgnoreCase(getCurView().getId())){
	   		viewTab.deleteXML();
	   		tabs.remove(i);
	   		break;
	   	}
		}
		
		curViewIdx--;
		if(curViewIdx < 0)
			curViewIdx = 0;
		
		startViewIdx = 0;
		// With maxViewTabCount 32 and curViewIdx 39, the loop stops at startViewIdx 8, the first
		// value where 39 < start + 32.
		while(curViewIdx >= (startViewIdx + maxViewTabCount))
			startViewIdx ++;
		
    DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    devMgn.saveToUserPreferences(startIdxOld, curViewIdOld);			
	}
	
	
	public boolean getTabsUpdated(){
		return tabsUpdated;
	}
	
	public void setTabsUpdated(boolean newValue){
		tabsUpdated = newValue;
	}
	
	/**
	 * Tries the user's stored LISTVIEW_TABS, then the default configuration, and finally the
	 * predefined tabs when neither exists.
	 */
	private void loadUserPreferenceTabs(String groupId){
	  LOG.info("loadUserPreferenceTabs: " + DESCrypto.encrypt(groupId));
		User user = DeviceMgnBean.getUserProfile();
		// Without a user the current list is left unchanged.
		if(user == null){
			LOG.error("loadUserPreferenceTabs: User is NULL");
			return;
		}
		String userId = user.getId();
		Element tabsGroup = DeviceMgnBean.getUserPreferencesElem(userId, "LISTVIEW_TABS");
		if(tabsGroup == null){
		  LOG.error("loadUserPreferenceTabs: tabsGroup is not exist for " + DESCrypto.encrypt(groupId) + " u:" + DESCrypto.encrypt(userId));
	    tabsGroup = DeviceMgnBean.getDefLVConfigElem("LISTVIEW_TABS");
		}
		if(tabsGroup != null){
		  if(isReadOnlyListView){
		    LOG.warn("loadUserPreferenceTabs: loading for the read only account !!!!!");
	      // The read-only branch keeps copies of the current tabs and index so that
	      // loadTabsFromXML can restore them if the XML yields no tabs.
	      ArrayList<TabItem> tabsOld = new ArrayList<TabItem>();
	      for(int i=0; i<this.tabs.size(); i++)
	        tabsOld.add(new TabItem(this.tabs.get(i)));
	      this.tabs.clear();		    
		    loadTabsFromXML(tabsGroup, groupId, tabsOld, curViewIdx);
		  	tabsOld.clear();
		  }
		  else{
		    tabs.clear();
		    loadTabsFromXML(tabsGroup, groupId, null, -1);
		  }
		}
		else{
			LOG.error("loadUserPreferenceTabs: tabsGroup is NULL. loadPreDefinedTabs...");
			tabs.clear();
			DeviceMgnBean.loadPreDefinedTabs(tabs);
		}
	}
	
	private void loadDefListview(String groupId){
		LOG.info("loadDefListview: " + DESCrypto.encrypt(groupId));
		
		tabs.clear();

		Element tabsGroup = DeviceMgnBean.getDefLVConfigElem("LISTVIEW_TABS");
		if(tabsGroup != null){
			LOG.info("loadDefListview: loadTabsFromXML...");
			loadTabsFromXML(tabsGroup, groupId, null, -1);
		}
		else{
			LOG.error("loadDefListview: tabsGroup is NULL. loadPreDefinedTabs...");
			DeviceMgnBean.loadPreDefinedTabs(tabs);
			// Only this fallback sets the index here; the XML path sets it inside loadTabsFromXML.
			curViewIdx = 0;
		}
	}
	
	/**
	 * Reads the TAB_START, TAB_ACTIVE and TABS children in document order. If the list is still
	 * empty, it refills it from tabsOld, the default TABS or the predefined tabs, and then clamps
	 * both indices to the list.
	 */
	private void loadTabsFromXML(Element tabsGroup, String groupId, ArrayList<TabItem> tabsOld, int curViewIdxOld){
		Iterator tabsGroupProps = tabsGroup.elementIterator();        
		String tabId = null;
		while(tabsGroupProps.hasNext()){
		  Element tabsGroupProp = (Element)tabsGroupProps.next();
		  if(tabsGroupProp.getName().equalsIgnoreCase("TAB_START")){
		  	// A null groupId returns at once, which skips the remaining children, the empty-list
		  	// fallback and all the clamping below.
		  	if(groupId == null){
		  	  startViewIdx = 0;
		  		return;
		  	}
		    // Spaces become underscores before the id is used as the lookup key, so a group "A B"
		    // is looked up as "A_B".
		    groupId = groupId.replace(' ', '_');
		    String startIdx = DeviceMgnBean.getElementText(tabsGroupProp, groupId);
		    if(startIdx == null  ||  startIdx.length() == 0)
		      startViewIdx = 0;
		    else
		      startViewIdx = Integer.parseInt(startIdx);
		  }
		  else if(tabsGroupProp.getName().equalsIgnoreCase("TAB_ACTIVE")){
		  	if(groupId == null){
		  	  curViewIdx = 0;
		  		return;
		  	}
		    groupId = groupId.replace(' ', '_');
		    // Only the id is kept here, because TABS may come later; it is turned into an index
		    // after all tabs are loaded.
		    tabId = DeviceMgnBean.getElementText(tabsGroupProp, groupId);
		  }
		  else if(tabsGroupProp.getName().equalsIgnoreCase("TABS")){
        //since the list is empty at start we just insert to end
		    Iterator tabsElem = tabsGroupProp.elementIterator();                        
		    // Appends to this.tabs, so every caller clears the list first.
		    loadTabData(tabsElem, this.tabs);
		  }          
		}
		// catch if tabs is empty
		if(tabs.size() <= 0){
		  // check if we have tabsOld
		  if(tabsOld != null  && tabsOld.size() > 0){
		    for(int i=0; i<tabsOld.size(); i++){
		      TabItem tab = new TabItem(tabsOld.get(i));
		      tabs.add(tab);
		    }
      }
		  else{
		    Element defLVTabsGroup = DeviceMgnBean.getDefLVConfigElem("LISTVIEW_TABS");
				if(defLVTabsGroup != null){
					Iterator defLVTabsGroupProps = defLVTabsGroup.elementIterator();      
					while (defLVTabsGroupProps.hasNext()) {
						Element tabsGroupProp = (Element) defLVTabsGroupProps.next();
						if (tabsGroupProp.getName().equalsIgnoreCase("TABS")) {
							Iterator tabsElem = tabsGroupProp.elementIterator();
							loadTabData(tabsElem, this.tabs);
						}
					}
				}
				else{
					DeviceMgnBean.loadPreDefinedTabs(tabs);
				}
		  }
		}

    // A restored index of 0 is not taken as a restore and falls through to the TAB_ACTIVE id.
    if(tabsOld != null && tabsOld.size() > 0  &&  curViewIdxOld > 0)
    	curViewIdx = curViewIdxOld;
    else{
		  if(tabId == null)
			  curViewIdx = 0;
		  else
			  curViewIdx = getTabIdxByTabId(startViewIdx, tabId);
    }
    
    // Pulls the window back until it fits inside the list or reaches 0. With 40 tabs, a window of
    // 32 and start 12, start ends at 8.
    while(startViewIdx > 0  &&  (startViewIdx + maxViewTabCount) > tabs.size())
    	startViewIdx --;
    
    // Lowers curViewIdx only while it is above both startViewIdx and tabs.size().
    while(curViewIdx > startViewIdx  &&  curViewIdx > tabs.size()  )
    	curViewIdx --;
    
    // Raises an index below the window up to startViewIdx, but not past the last tab.
    while(curViewIdx < startViewIdx  &&  curViewIdx < (tabs.size()-1)  )
    	curViewIdx ++;
    
    // A window at 0 that misses the current tab is moved to the end and then slid back. With 40
    // tabs, a window of 32 and curViewIdx 35, start becomes 8 and already contains 35.
    if(startViewIdx == 0  &&  curViewIdx >= (startViewIdx + maxViewTabCount)){
    	startViewIdx = tabs.size() - maxViewTabCount;
  		while( !(curViewIdx >= startViewIdx  &&  curViewIdx < (startViewIdx + maxViewTabCount))  )
    		startViewIdx --;
    }
	}
	
	// static so this parsing code can be reused elsewhere
	public static void loadTabData(Iterator tabsElem,List <TabItem> tabsArray){
	  // Each child element is one tab. Element names are matched case-insensitively, unknown names
	  // are ignored, and missing values stay "".
	  while (tabsElem.hasNext()) {
	  	String id = "";
      String name="";
      String xml="";
      String tableW = "";
      ArrayList <LVColumnItem> colsList = new ArrayList<LVColumnItem>();     	  	
      Element tabElem = (Element)tabsElem.next(); 
      Iterator tabProps = tabElem.elementIterator();   
			while(tabProps.hasNext()){
			  Element tabProp= (Element)tabProps.next();
			  if(tabProp.getName().equalsIgnoreCase("ID"))
			    id = tabProp.getText();
				else if(tabProp.getName().equalsIgnoreCase("NAME"))
			    name = tabProp.getText();
			  else if(tabProp.getName().equalsIgnoreCase("XML"))
			    xml = tabProp.getText();
			  else if(tabProp.getName().equalsIgnoreCase("COLUMNS")){
			    Iterator cols = tabProp.elementIterator();
			    while(cols.hasNext()){
			      Element col = (Element)cols.next();
			      if(col.getName().equalsIgnoreCase("COLUMN")){
				      // Each COLUMN becomes one LVColumnItem in document order; elements with
				      // other names inside COLUMNS are skipped.
				      String colId = "", colName = "", value = "", sorted = "", w = "";
				      Iterator colProps = col.elementIterator();
				      while(colProps.hasNext()){
				        Element colProp = (Element)colProps.next();
				        if(colProp.getName().equalsIgnoreCase("ID"))
				          colId = colProp.getText();
				        else if(colProp.getName().equalsIgnoreCase("NAME"))
				          colName = colProp.getText();
				        else if(colProp.getName().equalsIgnoreCase("VALUE"))
				          value = colProp.getText();
				        else if(colProp.getName().equalsIgnoreCase("SORTED"))
				          sorted = colProp.getText();
                else if(colProp.getName().equalsIgnoreCase("WIDTH"))
                  w = colProp.getText();
							}
				      colsList.add( new LVColumnItem(colId, colName, "", value, sorted, w) );
			      }
			    } 
			  }
        else if(tabProp.getName().equalsIgnoreCase("TABLE_WIDTH"))
          tableW = tabProp.getText();
			}
			TabItem tab = new TabItem(id, name, true, xml);
			// Columns are set only when at least one COLUMN was read, but the table width is
			// always set, even to "".
			if(colsList.size() > 0)
			  tab.setColumns(colsList);
			tab.setTableWidth(tableW);
			tabsArray.add(tab);
	  }
	}
			
	public TabItem addTab(String id, String name, int newTabIndex, String xmlFileName){
		TabItem tabBean = new TabItem(id, name, true, xmlFileName);
		// An index at or past the end appends the tab. curViewIdx then points at the appended tab.
		if( newTabIndex >= tabs.size() )
			tabs.add(tabBean);
		else
			tabs.add(newTabIndex, tabBean);	
		
		for(int i=0; i<tabs.size(); i++){
			TabItem vtab = tabs.get(i);
			LOG.info("tabs["+i+"] = "+vtab.getId() +", " + vtab.getName() );
		}
		
		// The window is rebuilt from 0 so that it contains the new tab.
		curViewIdx = Math.min(newTabIndex, tabs.size()-1);
		startViewIdx = 0;
		while(curViewIdx >= (startViewIdx + maxViewTabCount))
			startViewIdx ++;
		
		// From here on, the index and order setters are ignored until setTabsUpdated(false) is
		// called.
		tabsUpdated = true;
		return tabBean;
	}
	
	public void editTab(String id, String name, String nameSId, String newTabOrder, ArrayList<LVColumnItem> newColumns){
		// An unknown id gives index 0, so the first tab is renamed.
		curViewIdx = getTabIdxById(id);
		
	  // For a predefined tab whose string id equals its id, an unchanged localized name keeps the
	  // string id so the label stays localized; any other text is stored as typed.
	  if(id != null && DeviceMgnBean.isPreDefinedTab(id) && nameSId != null && id.equals(nameSId)){//is predefined tabs
	  	String localName = LocalizeString.getString("com.galmerio.netadmin.device.ui.common", id, null);
	  	if(localName != null && localName.equals(name))
	  		getCurView().setNameSId(nameSId);
	  	else
	  		getCurView().setNameSId(name);
	  }
	  else
			getCurView().setNameSId(name);
		
		// newTabOrder lists every tab id in the new order. A count mismatch returns after the
		// rename and leaves the order unchanged.
		String[] order = newTabOrder.split(",");
		if(order.length != tabs.size()){
			LOG.error("editTab: newTabOrder size is wrong");
			return;
		}
			
		ArrayList<TabItem> newTabs = new ArrayList<TabItem>();
		for(int i=0; i<order.length; i++){
			TabItem tab = getTabById(order[i], false);
			TabItem tabNew = new TabItem(tab, false);
			newTabs.add(tabNew);
			if(tab.getId().equals(id))
				curViewIdx = i;
			// Each tab is copied first, and only then is the original's column list cleared.
			tab.getColumns().clear();
		}
		tabs.clear();
		tabs = null;
	
		tabs = newTabs;
		// Moves the window only when the current tab falls outside it.
		if(curViewIdx < startViewIdx)
			startViewIdx = curViewIdx;
		if(curViewIdx >= (startViewIdx + maxViewTabCount)){
			startViewIdx = 0;
			while(curViewIdx >= (startViewIdx + maxViewTabCount))
				startViewIdx ++;
		}
		
		tabsUpdated = true;
		
		//Pass in newColumns info for merge changes
		TabItem curView = getCurView();
		curView.updateColumnsOlder(newColumns);
		// The string holds each column width followed by a comma, then the table width. Widths 100
		// and 150 give a total of 250, a table width of 250 + 3*3 + 2 = 261, and the string
		// "100,150,261".
		int total = 0;
		StringBuffer sb = new StringBuffer();
		int colCount = curView.getColumns().size();
		for(int i=0; i<colCount; i++){
			LVColumnItem col = curView.getColumns().get(i);
			sb.append(col.getWidth()).append(",");
			if(col.getWidth() != null && col.getWidth().length() > 0)
				total += Integer.parseInt(col.getWidth());
		}
		int tableWidth = total + (colCount+1)*3 + 2;
		sb.append(tableWidth+"");
		curView.setColumnWidth(sb.toString());
	}

	public void editTab(String id, String name, String newTabOrder, ArrayList<LVColumnItem> newColumns){
	  editTab(id, name, null, newTabOrder, newColumns);
	}
	
	
	/**
	 * Both indices are zeroed before loading, because loadDefListview sets them only on some
	 * paths.
	 */
	public void resetTabs(String groupId){
		curViewIdx = 0;
		startViewIdx = 0;
		loadDefListview(groupId);			
		tabsUpdated = true;
	}
	
	/**
	 * Matches ids exactly; a miss returns the current tab or null, depending on getCurView.
	 */
	private TabItem getTabById(String id, boolean getCurView){
		for(int i=0; i<tabs.size(); i++){
			TabItem vtab = tabs.get(i);
			if(vtab.getId().equals(id))
				return vtab;
		}
		if(getCurView)
			return getCurView();
		else
			return null;
	}
	
	private int getTabIdxById(String id){
		for(int i=0; i<tabs.size(); i++){
			TabItem vtab = tabs.get(i);
			if(vtab.getId().equals(id))
				return i;
		}
		// A miss gives 0, which selects the first tab.
		return 0;
	}
	
	public int getTabIdxByTabId(int start, String id){
		if(id == null)
			return 0;
		
		// Tabs before start are not searched.
		for(int i=start; i<tabs.size(); i++){
			TabItem vtab = tabs.get(i);
			if(vtab.getId().equals(id))
				return i;
		}
		return 0;
	}
	
	public void updateTabs(String groupId){
    LOG.info("updateTabs: " + DESCrypto.encrypt(groupId));
    
		DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
		// The bean stored on this object takes precedence for the read-only flag; if neither bean
		// exists, the flag keeps its previous value.
		DeviceMgnBean readOnlySrc = (deviceMgn != null) ? deviceMgn : devMgn;
		if(readOnlySrc != null)
  	  isReadOnlyListView = readOnlySrc.isReadOnlyListView();
    LOG.info("updateTabs: isReadOnlyListView: " + isReadOnlyListView);
  	    
		if(devMgn != null){
			deviceMgn = devMgn;
			if(devMgn.getEditDefLVMode() || isReadOnlyListView){
        LOG.info("updateTabs: loadDefListview...");		  
				loadDefListview(groupId);
			}
			else{
        LOG.info("updateTabs: loadUserPreferenceTabs...");		  
				loadUserPreferenceTabs(groupId);
			}
		}
		else{
      // Without a session bean the user's preferences are loaded.
      LOG.error("updateTabs: DeviceMgnBean is NULL. loadUserPreferenceTabs...");			
			loadUserPreferenceTabs(groupId);
		}
	}
}
