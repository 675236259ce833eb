package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.util.ui.local.LocalizeString;

/**
 * @description Manages the toggles for showing inherited items and full group paths in the group trees
 */
public class GroupSubscriptionBean {
    
    private static final String CHECKED = "checked";
    
    static GroupSubscriptionBean instance = null;
    boolean showInherited = true;
    
    // toggle showing full group path for the case of nested groups
    private boolean showFullGroupPath = false;
    
    public String FULL_PATH = LocalizeString.getString(SubscriptionLocalizeBean.BUNDLE_SUBSCRIPTION, "show_full_grp_path", null);
    
    public static GroupSubscriptionBean getInstance()
    {
        return instance;
    }
    
    /**
     * Either tree bean may be absent; each one is updated only if present.
     */
    public void setCurNode(String nodeId, String name)
    {
        GroupAlertTreeBean gaTree = (GroupAlertTreeBean)GroupAlertTreeBean.getInstance();
        if (gaTree != null)
            gaTree.setGroupNode(nodeId, name);
        GroupReportTreeBean grTree = (GroupReportTreeBean)GroupReportTreeBean.getInstance();
        if (grTree != null)
            grTree.setGroupNode(nodeId, name);
    }
    
    public boolean isToggleShowInherited()
    {
        return showInherited;
    }
    
    public void setToggleShowInherited(boolean val)
    {
        // The argument is ignored. Every call flips the flag, so two calls in one request cancel
        // out.
        showInherited = !showInherited;
        GroupAlertTreeBean gaTree = (GroupAlertTreeBean)GroupAlertTreeBean.getInstance();
        if (gaTree != null)
            gaTree.setShowInherited(showInherited);
        GroupReportTreeBean grTree = (GroupReportTreeBean)GroupReportTreeBean.getInstance();
        if (grTree != null)
            grTree.setShowInherited(showInherited);
    }

    public String getShowFullGroupPath() {
        return (showFullGroupPath) ? CHECKED : "";
    }

    public String getFullPath4UI() {
        return FULL_PATH;
    }

    public void setShowFullGroupPath(String val) {
        // "checked" in any case, or "true", turns it on. Anything else, null included, turns it
        // off.
        showFullGroupPath = CHECKED.equalsIgnoreCase(val) || Boolean.parseBoolean(val);
        rebuildTrees(showFullGroupPath);
    }
    
    private void rebuildTrees(boolean show) {
        GroupAlertTreeBean alertsTree = (GroupAlertTreeBean)GroupAlertTreeBean.getInstance();
        if (alertsTree != null) alertsTree.setShowFullGroupPath(show);

        GroupReportTreeBean reportTree = (GroupReportTreeBean)GroupReportTreeBean.getInstance();
        if (reportTree != null) reportTree.setShowFullGroupPath(show);
    }

    /**
     * Should show a full group name before the printer name
     * @return 'true' if no group is selected or the current group is a root group
     */
    public boolean needToShowFullPath() {
        String curGroupId = TreeBackingBean.getInstance().getCurNodeId();
        // Nested groups always get short names in both trees. The stored toggle is left unchanged
        // and applies again once a root group or no group is selected.
        if ((curGroupId != null) && !isItRootGroup(curGroupId)) { // no need for the full path names
            rebuildTrees(false);
            return false;
        }
        rebuildTrees(showFullGroupPath);
        return true;
    }

    private boolean isItRootGroup(String value) {
        // Root means at most one dot: "1.2" and "7" count as root, "1.2.3" does not.
        return value.lastIndexOf(".") == value.indexOf(".");
    }
    
}
