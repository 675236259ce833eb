/*
 * After custom columns are removed, this rewrites the list-view tabs that still show some of their
 * columns and deletes the tabs left with none. removeAllDeletedTabs first edits every tab that
 * lost some but not all of its columns, using tab positions taken from a freshly loaded
 * ViewTabMgn. It then deletes emptied tabs twice, once in the default list-view mode and once in
 * the custom mode of the session's deviceMgn bean, and afterwards restores the mode the bean
 * started in. Column ids and tab ids travel between these steps as comma-joined strings.
 */
package com.galmerio.netadmin.device.ui.util;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.bean.ViewTabMgn;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.TabItem;
import com.galmerio.netadmin.device.ui.core.ViewTabList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TabUtils {
    private static final Log LOG = LogFactory.getLog("NPDM-TabUtils");
    /**
     * Used both to join ids and, in isNeedEdit, to split them back for counting.
     */
    public static final String STRING_DELIMITER = ",";
    

    /**
     * Remove (or edit if there any visible columns in the tab) view tab(s) after remove one or more custom columns
     * @param colNames
     */
    public void removeAllDeletedTabs(Collection<String> colNames) {
        // The HashSet collapses duplicate names and gives fast lookups. Edits run first, so their
        // tab positions are computed before any tab is deleted.
        Set<String> colNameSet = new HashSet<String>(colNames);
        editTabs(colNameSet);
        deleteTabs(colNameSet);
    }
    
    private void deleteTabs(Set<String> colNameSet) {
        LOG.info("deleteTabs: " + colNameSet);
        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        // Saved so the bean ends in the mode it had before the two passes.
        boolean isEditDefLVModeOLD = devMgn.getEditDefLVMode();
        //default lv
        devMgn.setEditDefLVMode(true);
        // updateTabs is called after each mode switch, so the deleteTabs call that follows works
        // on the list as refreshed for that mode and the current group.
        devMgn.getViewTabs().updateTabs(devMgn.getCurGroupId());
        deleteTabs(colNameSet, devMgn.getViewTabs());
        //custom lv
        devMgn.setEditDefLVMode(false);
        devMgn.getViewTabs().updateTabs(devMgn.getCurGroupId());
        deleteTabs(colNameSet, devMgn.getViewTabs());
        //restore Default Custom state
        devMgn.setEditDefLVMode(isEditDefLVModeOLD);
        devMgn.getViewTabs().updateTabs(devMgn.getCurGroupId());
    }
    
    /**
     * Each pass scans from the first tab and deletes the first tab whose columns all appear in
     * colNameSet, then starts over; the loop ends when a full pass deletes nothing. Example: with
     * colNameSet {x}, a tab holding only column x yields "" and is deleted, and a tab holding x
     * and y yields y's id and is kept. A tab with no columns at all also yields "" and is deleted.
     */
    private void deleteTabs(Set<String> colNameSet, ViewTabList viewTabs) {
        LOG.info("deleteTabs: " + colNameSet);
        try {
            viewTabs.setTabsUpdated(false);
            boolean isDeleteTabFound;
            //until has any tab found to delete
            do {
                isDeleteTabFound = false;
                // Counts only the tabs kept so far, which equals the matching tab's position
                // because the loop breaks at the first match.
                int index = 0;
                for (TabItem tabItem : viewTabs.getTabs()) {
                    ArrayList<LVColumnItem> columns = tabItem.getColumns();
                    String columnsStr = getColumnStr(colNameSet, columns); //get not removed cols
                    if (!columnsStr.isEmpty()) {
                        index++;
                        continue;
                    }
                    //trigger delete in the viewTabs
                    viewTabs.setCurViewIdx(index); //set current tab
                    if (viewTabs.getCurView() != null) {
                        LOG.info("deleteTab: col: " + viewTabs.getCurView().getName());
                    }
                    viewTabs.setDeleteTab(String.valueOf(true)); //delete the current tab
                    isDeleteTabFound = true;
                    // Leaves the for-each at once rather than iterating on after a delete; the
                    // next pass rescans from the start.
                    break;
                }
            }while (isDeleteTabFound);
        } catch (Exception ex) {
            LOG.error("deleteTabs: cols: " + colNameSet + " " + ex.getMessage(), ex);
        }
    }

    /**
     * Each edit gets a newly loaded ViewTabMgn, so the tab order string it passes reflects any
     * earlier edits. The map is a HashMap, so edits run in no fixed index order.
     */
    private void editTabs(Set<String> colNameSet) {
        LOG.info("editTabs: " + colNameSet);
        Map<Integer, String> editTabsMap = getEditTabsMap(colNameSet);
        for (Map.Entry<Integer, String> e : editTabsMap.entrySet()) {
            ViewTabMgn viewTabMgn = getViewTabMgn();
            List<TabItem> curLVTabs = viewTabMgn.getCurLVTabs();
            Integer index = e.getKey();
            String columnsStr = e.getValue();
            viewTabMgn.editTab(getTabOrderStr(curLVTabs), columnsStr, index);
        }
    }

    /**
     * Maps each tab's position to the ids of its remaining columns, but only for tabs that keep
     * some columns. Example: a tab with ids 3, 5, 7 named a, b, c and nameSet {b} gives "3,7"; two
     * pieces against three columns, so position to "3,7" is stored.
     */
    private Map<Integer, String> getEditTabsMap(Set<String> nameSet) {
        ViewTabMgn viewTabMgn = getViewTabMgn();
        
        List<TabItem> curLVTabs = viewTabMgn.getCurLVTabs();
        //tabIndex, cols not removed
        Map<Integer, String> map = new HashMap<Integer, String>();
        int i = 0;
        //get not removed cols
        for (TabItem ti: curLVTabs) {
            ArrayList<LVColumnItem> columns = ti.getColumns();
            String columnsStr = getColumnStr(nameSet, columns); //get not removed cols
            if (isNeedEdit(columnsStr, columns.size())) {
                map.put(i, columnsStr);
            }
            i++;
        }
        return map;
    }

    private boolean isNeedEdit(String columnsStr, int size) {
        // Splitting "" would still give one piece; the isNeedDelete test rules that case out
        // first.
        int length = columnsStr.split(STRING_DELIMITER).length;
        return (!isNeedDelete(columnsStr)) && (length < size);
    }

    private boolean isNeedDelete(String columnsStr) {
        return columnsStr.length() == 0;
    }

    /**
     * Filters columns by name but outputs their ids, in the tab's column order. Returns "" when
     * every column is removed or the list is empty.
     */
    private String getColumnStr(Set<String> colNameSet, List<LVColumnItem> columns) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (LVColumnItem col : columns) {
            String name = col.getName();
            if (!colNameSet.contains(name)) {
                if (first) {
                    first = false;
                } else {
                    sb.append(STRING_DELIMITER);
                }
                sb.append(col.getId());
            }
        }
        return sb.toString();
    }
    
    /**
     * Builds and loads a new manager on every call; nothing is cached between calls.
     */
    private ViewTabMgn getViewTabMgn() {
        ViewTabMgn viewTabMgn = new ViewTabMgn();
        viewTabMgn.loadTabs();
        viewTabMgn.loadAvailableColumns();
        return viewTabMgn;
    }
    
    private String getTabOrderStr(Collection<TabItem> curLVTabs) {
        StringBuilder tabOrderSB = new StringBuilder();
        boolean first = true;
        for (TabItem ti: curLVTabs) {
            if (first) {
                first = false;
            } else {
                tabOrderSB.append(STRING_DELIMITER);
            }
            tabOrderSB.append(ti.getId());
        }
        return tabOrderSB.toString();
    }
    

}
