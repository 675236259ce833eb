/*
 * Backs the device-properties pages. It builds the polling-unit dropdown lists, decides per
 * section whether the current user may edit or view, turns stored error codes into localized
 * messages and reports whether alert actions are available. Every permission check looks up the
 * session's DeviceMgnBean under "deviceMgn" on each call, and none of the results are cached. The
 * error code, communication code and errorProps are set from outside through setters or subclasses
 * and only read here.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.polling.api.PollingRmiServer;
import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.properties.vo.ApplyProp;
import com.galmerio.netadmin.device.ui.core.DeviceProperty;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.util.ui.UIDefine;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DevicePropBean implements DeviceProperty {
    private final static Log LOG = LogFactory.getLog("DevicePropBean");
	public static final String BUNDLE_NPDM = "com.galmerio.netadmin.device.ui.npdm"; 
	public static final String BUNDLE_COMMON = "com.galmerio.netadmin.device.ui.common"; 
    public static final String BUNDLE_DEVICEPROP = "com.galmerio.netadmin.device.ui.deviceprop";
	public static final String BUNDLE_TROUBLESHOOTING = "com.galmerio.netadmin.device.ui.troubleshooting"; 
	public static final String BUNDLE_TROUBLESHOOTINGNEW = "com.galmerio.netadmin.device.ui.troubleshootingnew"; 
	/**
	 * The CYCLE_* strings are the item values the unit dropdowns submit. Their visible labels come
	 * from the deviceprop bundle.
	 */
	public static final String CYCLE_SECOND = "SECOND";
	public static final String CYCLE_MINUTE = "MINUTE";
	public static final String CYCLE_HOUR = "HOUR";
	public static final String CYCLE_DAY = "DAY";
	public static final String CYCLE_WEEK = "WEEK";
    
    protected PropRmiInterface propServer = null;
    protected String submitButton = "none";
	private ArrayList<SelectItem> statusPollingUnits = new ArrayList<SelectItem>();
    private ArrayList<SelectItem> counterPollingUnits = new ArrayList<SelectItem>();
    private ArrayList<SelectItem> tonerPollingUnits = new ArrayList<SelectItem>();
    private ArrayList<SelectItem> firmwarePollingUnits = new ArrayList<SelectItem>();
    /**
     * Starts at -1, and isConnected accepts any value up to 1, so a bean that no code has updated
     * reports itself as connected.
     */
    protected int communicationErr = -1;
    /**
     * Read by getSetDevicePropsMsg, which maps the code to a message.
     */
    protected int setDevicePropsErr = -1;
    /**
     * Expected to hold ApplyProp elements (the cast in generatePartialErrorMessage relies on
     * this). Null means no property names are listed in the partial-update message.
     */
    protected ArrayList errorProps = null;
    
    private boolean refreshMain = false;
    
    /**
     * Labels are resolved once here rather than on each getter call, so every getter returns items
     * built at construction.
     */
    public DevicePropBean () {
        LOG.info("Creating...");
        // Status polling offers seconds and minutes. The counter, toner and firmware lists each
        // offer minutes and hours.
        statusPollingUnits.add(new SelectItem(CYCLE_SECOND,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "seconds", null)));
        statusPollingUnits.add(new SelectItem(CYCLE_MINUTE,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "minutes", null)));
        counterPollingUnits.add(new SelectItem(CYCLE_MINUTE,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "minutes", null)));
        counterPollingUnits.add(new SelectItem(CYCLE_HOUR,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "hours", null)));
        tonerPollingUnits.add(new SelectItem(CYCLE_MINUTE,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "minutes", null)));
        tonerPollingUnits.add(new SelectItem(CYCLE_HOUR,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "hours", null)));
        firmwarePollingUnits.add(new SelectItem(CYCLE_MINUTE,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "minutes", null)));
        firmwarePollingUnits.add(new SelectItem(CYCLE_HOUR,LocalizeString.getString(
                BUNDLE_DEVICEPROP, "hours", null)));
    }
    
    
    public String getSubmitButton() {
        return submitButton;
    }

    public void setSubmitButton(String newValue) {
        submitButton = newValue;
    }

    /**
     * Returns a new array on each call, holding the same SelectItem objects in constructor order
     * (seconds, then minutes). The same pattern repeats in the three getters below.
     */
    public SelectItem[] getStatusPollingUnits() {
        int nCount = statusPollingUnits.size();
        SelectItem[] units = new SelectItem[nCount];
        for (int i = 0; i < nCount; i++) {
            units[i] = statusPollingUnits.get(i);
        }
        return units;
    }

    public SelectItem[] getCounterPollingUnits() {
        int nCount = counterPollingUnits.size();
        SelectItem[] units = new SelectItem[nCount];
        for (int i = 0; i < nCount; i++) {
            units[i] = counterPollingUnits.get(i);
        }
        return units;
    }

    public SelectItem[] getTonerPollingUnits() {
        int nCount = tonerPollingUnits.size();
        SelectItem[] units = new SelectItem[nCount];
        for (int i = 0; i < nCount; i++) {
            units[i] = tonerPollingUnits.get(i);
        }
        return units;
    }    

    public SelectItem[] getFirmwarePollingUnits() {
        int nCount = firmwarePollingUnits.size();
        SelectItem[] units = new SelectItem[nCount];
        for (int i = 0; i < nCount; i++) {
            units[i] = firmwarePollingUnits.get(i);
        }
        return units;
    }
    
    /**
     * Editable if the user holds a broad device permission or any one of the three section
     * full-control permissions. Only a user with none of these six gets true.
     */
    public boolean isDevicePropViewOnly() {
    	boolean isViewOnly = false;
    	// Assumes a DeviceMgnBean is stored in the session under "deviceMgn". The same lookup is
    	// repeated in each check below.
    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	// Holding npdm, npdm_devices or npdm_device_props makes every section editable in all the
    	// checks of this bean. The branches after it add one section-specific permission each.
    	if((devMgn.hasPermission("npdm")) ||
    			(devMgn.hasPermission("npdm_devices")) ||
    			(devMgn.hasPermission("npdm_device_props")))
    		{
    			isViewOnly = false;
    		}

    	else if(devMgn.hasPermission("npdm_props_full_ctrl_settings"))
    		{
    			isViewOnly = false;
    		}
    	else if(devMgn.hasPermission("npdm_props_full_ctrl_monitoring"))
    		{
    			isViewOnly = false;
    		}
    	else if(devMgn.hasPermission("npdm_props_full_ctrl_snmp"))
    		{
    			isViewOnly = false;
    		}
    	else
    		{
    			isViewOnly = true;
    			LOG.info("isDevicePropViewOnly: true");
    		}
    	
    	return isViewOnly;
    }
    
    /**
     * String form of the same check, for page attributes that expect "true" or "false".
     */
    public String getDevicePropViewOnlyS() {
        return isDevicePropViewOnly() ? "true" : "false";
    }
    
    /**
     * Besides the three broad permissions, only npdm_props_full_ctrl_settings unlocks settings.
     * For example, a user with just the monitoring full-control permission gets true here.
     */
    public boolean isDeviceSettingViewOnly() {
    	boolean isViewOnly = false;
    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	if((devMgn.hasPermission("npdm")) ||
    			(devMgn.hasPermission("npdm_devices")) ||
    			(devMgn.hasPermission("npdm_device_props")))
    		{
    			isViewOnly = false;
    		}
    	else if(devMgn.hasPermission("npdm_props_full_ctrl_settings"))
    		{
    			isViewOnly = false;
    		}
    	else
    		{
    			isViewOnly = true;
    			LOG.info("isDeviceSettingViewOnly: true");
    		}    	
        return isViewOnly;
    }

    /**
     * Ignores the value, because the flag is always recomputed from permissions by the getter.
     */
    public void setDeviceSettingViewOnly(boolean newValue) {
    }

    public String getDeviceSettingViewOnlyS() {
        return isDeviceSettingViewOnly() ? "true" : "false";
    }
    
    /**
     * Monitoring is unlocked by the broad permissions or by npdm_props_full_ctrl_monitoring alone.
     */
    public boolean isMonitoringViewOnly() {
    	boolean isViewOnly = false;
    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	if((devMgn.hasPermission("npdm")) ||
    			(devMgn.hasPermission("npdm_devices")) ||
    			(devMgn.hasPermission("npdm_device_props")))
    		{
    			isViewOnly = false;
    		}
    	else if(devMgn.hasPermission("npdm_props_full_ctrl_monitoring"))
    		{
    			isViewOnly = false;
    		}
    	else
    		{
    			isViewOnly = true;
    			LOG.info("isMonitoringViewOnly: true");
    		}
        return isViewOnly;
    }
    
    /**
     * Asks the remote polling server on every call, and no state is kept in this bean.
     */
    public boolean isPollingInPause() {
    	PollingRmiServer pollingRMIInterface = DelegateManager.getPollingRmiServer();
    	return pollingRMIInterface.isPollingInPause();
    }
    
    /**
     * Gray styling applies when the user can't edit monitoring or polling is paused. Because of
     * short-circuit evaluation, a view-only user triggers no remote pause query.
     */
    public String getMonitoringCtrlStyle(){
    	return (isMonitoringViewOnly() || isPollingInPause()) ? "graytext" : "text";
    }

    public void setMonitoringViewOnly(boolean newValue) {
    }

    /**
     * With none of the matching permissions the result stays false, and unlike the view-only
     * checks nothing is logged.
     */
    public boolean isEventLogAvailable() {
    	boolean isAvailable = false;
        
    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	if((devMgn.hasPermission("npdm")) ||
    			(devMgn.hasPermission("npdm_devices")) ||
    			(devMgn.hasPermission("npdm_device_props")))
    		{
    			isAvailable = true;
    		}
    	else if(devMgn.hasPermission("npdm_props_event_log_export"))
    		{
    			isAvailable = true;
    		}
    	
    	return isAvailable;
    }

    
    /**
     * Editing SNMP needs a broad permission or npdm_props_full_ctrl_snmp.
     */
    public boolean isSNMPViewOnly() {
    	boolean isViewOnly = false;
    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	if((devMgn.hasPermission("npdm")) ||
    			(devMgn.hasPermission("npdm_devices")) ||
    			(devMgn.hasPermission("npdm_device_props")))
    		{
    			isViewOnly = false;
    		}
    	else if(devMgn.hasPermission("npdm_props_full_ctrl_snmp"))
    		{
    			isViewOnly = false;
    		}
    	else
    		{
    			isViewOnly = true;
    			LOG.info("isSNMPViewOnly: true");
    		}
        return isViewOnly;
    }

    public void setSNMPViewOnly(boolean newValue) {
    }

    /**
     * Checks npdm_props_read_only_snmp, not the full-control one. A user holding only
     * npdm_props_full_ctrl_snmp therefore gets false here even though isSNMPViewOnly also returns
     * false for them.
     */
    public boolean isSNMPAvailable() {
    	boolean isAvailable = false;
    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	if((devMgn.hasPermission("npdm")) ||
    			(devMgn.hasPermission("npdm_devices")) ||
    			(devMgn.hasPermission("npdm_device_props")))
    		{
    			isAvailable = true;
    		}
    	else if(devMgn.hasPermission("npdm_props_read_only_snmp"))
    		{
    			isAvailable = true;
    		}
    	else
    		{
    			isAvailable = false;
    			LOG.info("isSNMPAvailable: false");
    		}
        return isAvailable;
    }

    public void setSNMPAvailable(boolean newValue) {
    }
    
    public int getSetDevicePropsErr() {
        return setDevicePropsErr;
    }
    
    public void setSetDevicePropsErr(int newValue) {
        LOG.info("setSetDevicePropsErr: " + newValue);
        setDevicePropsErr = newValue;
    }
    
    /**
     * Maps the stored code to a localized message. ERR_NOERR and ERR_DEF give an empty string, and
     * ERR_PARTIAL_UPDATE builds a message listing the failed properties.
     */
    public String getSetDevicePropsMsg() {
        String msg = "";
        
        if (setDevicePropsErr == UIDefine.ERR_NOERR) {
            msg = "";
        } else if (setDevicePropsErr == UIDefine.ERR_SAVE) {
            msg = LocalizeString.getString(
                    BUNDLE_COMMON, "msg_save_fail", null);
        } else if (setDevicePropsErr == UIDefine.ERR_UPDATE) {
            msg = LocalizeString.getString(
                    BUNDLE_COMMON, "msg_udpate_fail", null);
        } else if (setDevicePropsErr == UIDefine.ERR_DB_UPDATE) {
            msg = LocalizeString.getString(
                    BUNDLE_DEVICEPROP, "msg_save_db_fail", null);
        } else if (setDevicePropsErr == UIDefine.ERR_DEVICE_UPDATE) {
            msg = LocalizeString.getString(
                    BUNDLE_DEVICEPROP, "msg_save_device_fail", null);
        } else if (setDevicePropsErr == UIDefine.ERR_COMMUNICATION_TIMEOUT) {
            msg = LocalizeString.getString(
                    BUNDLE_DEVICEPROP, "msg_device_timeout", null);
        } else if (setDevicePropsErr == UIDefine.ERR_PARTIAL_UPDATE) {
        	msg = generatePartialErrorMessage();
        } else if (setDevicePropsErr != UIDefine.ERR_DEF) {
        	msg = LocalizeString.getString(
        			BUNDLE_DEVICEPROP, "msg_udpate_fail", null);
        }
        LOG.info("getSetDevicePropsMsg: " + msg);
        
        return msg;
    }

    public boolean isRefreshMain() {
        return refreshMain;
    }
    
    public void setRefreshMain(boolean newValue) {
        refreshMain = newValue;
    }

    public int getCommunicationErr() {
        return communicationErr;
    }

    public void setCommunicationErr(int newValue) {
        LOG.info("setCommunicationErr: " + newValue);
        communicationErr = newValue;
    }

    /**
     * The -1 start value and 0 or 1 count as connected. For example, a value of 2 makes this
     * false.
     */
    public boolean isConnected() {
        return communicationErr <= 1;
    }
    
    /**
     * Unlike the view-only checks, this one handles a missing session bean by returning false. It
     * uses the static permission check against the bean's permission list.
     */
    public boolean isAlertConfAvailable() {
    	DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        if(devMgn == null){
        	LOG.info("isAlertConfAvailable: DeviceMgnBean is NULL. false");
        	return false;
        }
        
        ArrayList permissions = devMgn.getPermissions();
        // The permission set differs from the device-property checks: npdm_admin replaces
        // npdm_devices and npdm_device_props.
        boolean isAvailable = (DeviceMgnBean.hasPermission("npdm",permissions) ||
        		(DeviceMgnBean.hasPermission("npdm_admin",permissions)) || 
        		(DeviceMgnBean.hasPermission("npdm_admin_full_ctrl_alert",permissions)));
        if(!isAvailable){
        	LOG.info("isAlertConfAvailable: false");
        	return false;
        }
        return isAvailable;
    }
    
    /**
     * Requires alert configuration rights first, and only then queries the admin delegate for the
     * alert-blocking properties.
     */
    public boolean isClearAlertsAvailable() {
    	if(isAlertConfAvailable()){
    		String params = DelegateManager.getAdminManagerDelegate().getAlertBlockingProperties();
    		// A null or empty property string counts as available, and otherwise the string must
    		// contain "isEnabled=true" anywhere.
    		return ((params == null) || (params.isEmpty()) || (params.indexOf("isEnabled=true") >= 0));
    	}else{
    		LOG.info("isClearAlertsAvailable: false");
    		return false;
    	}
    }
    
    /**
     * Joins three localized sentences with spaces, then lists the localized names of the failed
     * properties separated by commas, then ends with ".".
     */
    private String generatePartialErrorMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(LocalizeString.getString(BUNDLE_DEVICEPROP, "err_not_reachable", null));
        sb.append(" ");
        sb.append(LocalizeString.getString(BUNDLE_DEVICEPROP, "err_not_connected2", null));
        sb.append(" ");
        sb.append(LocalizeString.getString(BUNDLE_DEVICEPROP, "err_not_connected3", null));
        sb.append(" ");
        String propName;
        String localizedName;
        if (errorProps != null) {
        	// Remembers the prefix length, so a comma is added only once at least one name has
        	// been appended after it.
        	int length = sb.length(); 
            for (int i = 0; i < errorProps.size(); i++) {
            	propName = (String)((ApplyProp)errorProps.get(i)).getpropName();
            	localizedName = null;
            	// Names are matched ignoring case against a fixed set. Any property not in the set
            	// is skipped and does not appear in the message.
            	if(propName.equalsIgnoreCase("host name")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "host_name", null);
            	}else if(propName.equalsIgnoreCase("syslocation")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "syslocation", null);
            	}else if(propName.equalsIgnoreCase("asset number")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "asset_number", null);
            	}else if(propName.equalsIgnoreCase("equipment id")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "equipment_id", null);
            	}else if(propName.equalsIgnoreCase("auto_sleep")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "auto_sleep", null);
            	}else if(propName.equalsIgnoreCase("buzzer")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "buzzer", null);
            	}else if(propName.equalsIgnoreCase("def_input")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "def_input", null);
            	}else if(propName.equalsIgnoreCase("duplex_mode")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "duplex_mode", null);
            	}else if(propName.equalsIgnoreCase("eco_print")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "eco_print", null);
            	}else if(propName.equalsIgnoreCase("kir")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "kir", null);
            	}else if(propName.equalsIgnoreCase("panel_lang")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "opera_panel_lang", null);
            	}else if(propName.equalsIgnoreCase("panel_lock")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "panel_lock", null);
            	}else if(propName.equalsIgnoreCase("sleep_timer")){
            		localizedName = LocalizeString.getString(BUNDLE_NPDM, "sleep_timer", null);
            	}
            	if(localizedName != null){
                    // Trace: for [kir, unknown, buzzer], kir is appended with no comma, unknown is
                    // skipped, and buzzer gets ", ", giving "kir, buzzer". For [unknown, buzzer],
                    // i is 1 but the length hasn't grown, so no leading comma is written.
                    if ((i > 0) && (sb.length() > length)) {
                        sb.append(", ");
                    }
                    sb.append(localizedName);
            	}
            }
        }
        // With a null or fully unrecognized list, the text ends as the three sentences followed by
        // " .".
        sb.append(".");
        return sb.toString();
    }

}
