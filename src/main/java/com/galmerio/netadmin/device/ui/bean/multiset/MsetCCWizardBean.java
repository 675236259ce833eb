/*
 * Session bean that starts a multi-device Command Center password change and reports its progress.
 * Callers set the old and new passwords first. Setting changeCCPass then checks the user's
 * permissions and, if no earlier run is still going, starts a new MsetCCThread on the selected
 * devices. The status getters forward to the current thread and return neutral answers before any
 * run has started.
 */
package com.galmerio.netadmin.device.ui.bean.multiset;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.framework.model.Permission;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MsetCCWizardBean {
    private static final Log log = LogFactory.getLog( MsetCCWizardBean.class );

    private String oldPass;
    private String newPass;
    private String changeCCPass;
    /**
     * Replaced on each accepted start; a new one is only created once the previous thread reports
     * finished.
     */
    private MsetCCThread msetCCThread;

    public MsetCCWizardBean() {
    }

    /**
     * Acts as the trigger. Both passwords must be set beforehand, because the thread copies them
     * when it is constructed. The value itself is stored even when the start is rejected.
     */
    public void setChangeCCPass(String newValue) {
        changeCCPass = newValue;

        DeviceMgnBean dmgBean = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        if (!checkPermission(dmgBean.getPermissions())) {
                log.error("User does not have permission for performing of this operation (Multi-Set CC Password)");
                return;
        }
	// Prevents two runs at once for this bean; a request made during a run is dropped, not queued.
	if (!isProcessFinished()) {
	    log.error("The process is currently running");
	    return;
	}

        ArrayList deviceList = dmgBean.getSelectDeviceList();
        msetCCThread = new MsetCCThread(oldPass, newPass, deviceList, dmgBean);
        msetCCThread.start();
    }
    
    /**
     * Returns the stored value once and clears it, so the next read returns an empty string.
     */
    public String getChangeCCPass() {
        String tmp = changeCCPass;
        changeCCPass = "";
        return tmp;
    }

    public void setOldPass(String newValue) {
        oldPass = newValue;
    }

    public String getOldPass() {
        return oldPass;
    }

    public void setNewPass(String newValue) {
        newPass = newValue;
    }

    /**
     * Always empty, so the new password is never echoed back; only setNewPass stores it.
     */
    public String getNewPass() {
        return "";
    }

    /**
     * True when no run has been started yet.
     */
    public boolean isProcessFinished() {
        return (null == msetCCThread)?true:msetCCThread.isFinished();
    }
    
    public boolean isErrorOccurred() {
        return (null == msetCCThread)?false:msetCCThread.isErrorOccurred();
    }
    
    public boolean isIncorrectOldPassword() {
        return (null == msetCCThread)?false:msetCCThread.isIncorrectOldPassword();
    }
    
    /**
     * Any one of the four ids, compared case-insensitively, grants access. A null or empty list
     * denies it, and every element must be a Permission.
     */
    private boolean checkPermission(ArrayList permissions) {
        if (permissions != null) {
                for (int i = 0; i < permissions.size(); i++) {
                        Permission p = (Permission) permissions.get(i);
                        String permission = p.getId();
                        if (permission != null 
                         && (permission.equalsIgnoreCase("npdm") 
                          || permission.equalsIgnoreCase("npdm_devices") 
                          || permission.equalsIgnoreCase("npdm_device_props") 
                          || permission.equalsIgnoreCase("npdm_full_ctrl_multiset") )) {
                                return true;
                        }
                }
        }
        return false;
    }

}
