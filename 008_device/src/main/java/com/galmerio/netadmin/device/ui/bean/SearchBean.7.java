package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.LVXMLHandler;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.framework.model.Role;
import com.galmerio.netadmin.framework.security.delegate.RoleDelegate;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import java.util.ArrayList;

import javax.faces.model.SelectItem;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the option lists for the device search form and decides whether the logged-in user may
 * create groups from it.
 */
public class SearchBean {

    private static final Log LOG = LogFactory.getLog("SearchBean");

    private boolean createGroupAllowed = false;

    private ArrayList<SelectItem> conditions = new ArrayList<SelectItem>();
    private ArrayList<SelectItem> values = new ArrayList<SelectItem>();

    private ArrayList<SelectItem> sleepTimers = new ArrayList<SelectItem>();

    private ArrayList<SelectItem> connectionTypes = new ArrayList<SelectItem>();

    private ArrayList<SelectItem> connectionModes = new ArrayList<SelectItem>();

    public boolean userPermission;

    /**
     * The condition keys are added in this order and are the submitted values. Their localized
     * text is only the display label.
     */
    private void loadConditionList() {
        // Every loader clears its list first, so calling it again replaces the entries instead of
        // duplicating them.
        conditions.clear();

        String bundle = "com.galmerio.netadmin.device.ui.search";
        String key = "equal";
        // A key missing from the bundle is shown as the raw key rather than a null label.
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "notequal";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "startwith";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "notstartwith";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "contain";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "notcontain";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "lessthan";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);

        key = "morethan";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(conditions, key, label, false);
    }

    /**
     * The submitted values are fixed literals, not the bundle keys. For example, key "monochrome"
     * submits "black & white" and key "long_edge" submits "Long edge". Only the label is
     * localized.
     */
    private void loadValueList() {
        values.clear();

        // none (empty) value
        insertToValuesList(values, "", "", false);

        String bundle = "com.galmerio.netadmin.device.ui.npdm";

        String key = "color";
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "color", label, false);

        key = "monochrome";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        // This value differs from its key, so matching must use "black & white" and not
        // "monochrome".
        insertToValuesList(values, "black & white", label, false);

        key = "yes";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "yes", label, false);

        key = "no";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "no", label, false);

        key = "on";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "on", label, false);

        key = "off";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "off", label, false);

        key = "error";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "error", label, false);

        key = "long_edge";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Long edge", label, false);

        key = "short_edge";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Short edge", label, false);

        key = "lock";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Lock", label, false);

        key = "unlock";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Unlock", label, false);

        key = "partial_lock";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Partial Lock", label, false);

        key = "connection_type_network";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "Network", label, false);

        key = "connection_type_usb";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        insertToValuesList(values, "USB", label, false);
    }

    /**
     * Produces 240 items, "1" through "240" inclusive, with identical value and label.
     */
    private void loadSleepTimers() {
        sleepTimers.clear();
        Integer i = 1;
        while (i <= 240) {
            sleepTimers.add(new SelectItem(i.toString(), i.toString()));
            i++;
        }
    }

    private void loadConnectionTypes() {
        connectionTypes.clear();
        String bundle = "com.galmerio.netadmin.device.ui.npdm";
        String key = "connection_type_network";
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        // The value is the enum constant's name, so a selection can be matched back to
        // Printer.CONNECTION_TYPE by name.
        connectionTypes.add(new SelectItem(Printer.CONNECTION_TYPE.NETWORK.name(),
                label));

        key = "connection_type_usb";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        connectionTypes.add(new SelectItem(Printer.CONNECTION_TYPE.USB.name(), label));
    }

    private void loadConnectionModes() {
        connectionModes.clear();
        String bundle = "com.galmerio.netadmin.device.ui.npdm";
        
        String key = "connection_mode_manage";
        String label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        connectionModes.add(new SelectItem(Printer.CONNECTION_MODE.MANAGE.name(), label));

        
        key = "connection_mode_monitor";
        label = LocalizeString.getString(bundle, key, null);
        if (label == null)
            label = key;
        connectionModes.add(new SelectItem(Printer.CONNECTION_MODE.MONITOR.name(), label));
    }

    /**
     * With sorted set, the item goes before the first existing label that compares greater,
     * ignoring case. Equal labels therefore land after existing ones. Every call in this class
     * passes false, so items keep call order.
     */
    private void insertToValuesList(ArrayList<SelectItem> values, String value,
            String label, boolean sorted) {
        boolean insert = false;
        if (sorted) {
            for (int i = 0; i < values.size(); i++) {
                if (label.compareToIgnoreCase(values.get(i).getLabel()) < 0) {
                    insert = true;
                    values.add(i, new SelectItem(value, label));
                    break;
                }
            }
        }
        // Also covers an empty list and a label that sorts last.
        if (!insert) {
            values.add(new SelectItem(value, label));
        }

    }

    /**
     * The handler fills the list passed to it, so the result is whatever the parse added, possibly
     * empty.
     */
    private ArrayList<LVColumnItem> loadFromXML(String filePath) {
        ArrayList<LVColumnItem> allProps = new ArrayList<LVColumnItem>();
        CustomPropertiesBean.parseXML(filePath, new LVXMLHandler(allProps));
        return allProps;
    }

    /**
     * Returns false when none of the first role's permissions grants group access, and false for
     * the view_only and viewer_only roles even with such a permission.
     */
    private boolean checkUserPermission() {
        boolean booleanReturnVal = true;

        DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
        String loginUser = devMgn.getUserId();

        RoleDelegate roleDelegate = DelegateManager.getRoleDelegate();
        ArrayList roles = (ArrayList) roleDelegate.getRolesByUserId(loginUser);

        // Only the first role is considered. A user with no roles fails here with an
        // IndexOutOfBoundsException, because this line is outside the try.
        String roleId = ((Role) roles.get(0)).getId();
        
        try {
            final Role curRole = roleDelegate.getRoleWithPermissions(roleId);
            final ArrayList permissions = new ArrayList(curRole.getPermissions());
            String curPermId = "";
            // Reset before scanning so a true left over from an earlier call cannot carry over.
            createGroupAllowed = false;
            for (int i = 0; i < permissions.size(); i ++) {

                final Permission perm = (Permission) permissions.get(i);
                curPermId = perm.getId();

                // Any one of these three permission ids is enough.
                if (!"npdm_group_create_edit_convert".equals(curPermId)
                        && !"npdm".equals(curPermId)
                        && !"npdm_groups".equals(curPermId)) {
                    continue;
                } else {
                    createGroupAllowed = true;
                    break;
                }
            }

            if (!createGroupAllowed) {
                return (false);
            }
        } catch (Exception e) {
            LOG.error("com.galmerio.netadmin.device.ui.bean.SearchBean.checkUserPermission()"
                    + " Fail to check Group permissions Exception = "
                    + e.getMessage());
        }
        
        if(roleId.equals("view_only") || roleId.equals("viewer_only")){
            booleanReturnVal = false;
            System.out.println("Log in user is viwer only");
        }
        
        return booleanReturnVal;
    }

    /**
     * Recomputed from the session on every call. The userPermission field is not consulted.
     */
    public boolean isUserPermission() {
        return checkUserPermission();
    }

    public void setUserPermission(boolean userPermission) {
        
        this.userPermission = userPermission;
    }
    
    /**
     * Accepts partial address text as typed into a search, such as "192.168" or "10.". The string
     * must have at most four dot-separated parts, and each non-empty part must parse to 0–255.
     */
    public static boolean isIpv4Criteria(String cr) {
        
        // Rejects a run of two or more dots, since it would leave an empty part in the middle,
        // which the loop below would skip.
        if(cr.contains("..")) {
            return false;
        }
        
        // split drops trailing empty strings, so "192.168." gives two parts. A leading dot gives
        // an empty first part, which is skipped.
        String[] crs = cr.split("[.]");

        if(crs.length>4) {
            return false;
        }
        
        for(int i=0; i<crs.length ; i++){
            
            if(!crs[i].isEmpty()) {
                try {
                    // A non-numeric part such as "abc" throws here and the criterion is rejected.
                    int n = Integer.parseInt(crs[i]);
                    if(n >=0 && n<=255) {
                        continue;
                    }
                    return false;
                }  catch(Exception e) {
                    return false;
                } 
            }
        }
        
        
        return true;
    }
}
