/*
 * Exposes the dial-in enable flag as an on/off integer property. Before every get or set, it reads
 * the fax device setting info. When the character at position 11 of that info has code 1, both get
 * and set are switched off on this operator. Only then does the call go on to the superclass.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

public class FaxDialInNumberModeOp extends TemplateIntOp {

    private static final String deviceInfoKey = "kmFaxDeviceSettingInfo";
    private static final int deviceInfoEyeIndex = 11;

    public FaxDialInNumberModeOp() {
        super(DEV_DIALINNUMBERMODE, "kmFaxIncomDialinEnable", 4);
        setValuesTable(OnOffValues);
    }

    private void checkDeviceInfo(Object idparam) {
        // Check Device Info.
        ContextData contextData = null;
        // A null value makes this a read; a null result means success, with the reply left in
        // cxData.
        RequestResult result = sendMessage(contextData, deviceInfoKey, null,
                                           (Hashtable) idparam, this.target,
                                           null); // Get
        if (result == null) {
            String info = cxData.getStringAt(0);
            // Info of 11 characters or fewer leaves the permissions unchanged.
            if (info.length() > deviceInfoEyeIndex) {
                Integer eye = (int) info.charAt(deviceInfoEyeIndex);
                if (eye == 1) {
                    // Once cleared, the flags stay off for later calls, since nothing here sets
                    // them back.
                    setAllowSet(false);
                    setAllowGet(false);
                }
            }
        }
    }

    public RequestResult getProperty(Object idparam) {
        // The check runs first so the superclass call sees the updated allow flags.
        checkDeviceInfo(idparam);
        return super.getProperty(idparam);
    }

    public RequestResult setProperty(Object idparam, Object value) {
        checkDeviceInfo(idparam);
        return super.setProperty(idparam, value);
    }
}
