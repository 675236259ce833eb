/*
 * Sets an unlock PIN through the template string operator, with two extra steps. The value is
 * left-padded with zeros to four characters. A set is attempted only after a fax firmware read on
 * the same adaptor and target returns non-empty text.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;
import com.galmerio.netadmin.device.controller.operator.FaxBasic.FaxFirmwareOp;

public class UnlockCodeOp extends TemplateStringOp {

    public UnlockCodeOp() {
        super(DEV_UNLOCKCODE, "kmOperationUnusablePinCode", 1);
    }

    protected Object translateSetValue(Object value) {
        value = super.translateSetValue(value);
        // Only a String from the base translation is padded, for example "7" becomes "0007"; four
        // or more characters stay as they are.
        if(value instanceof String) {
            String str;
            // left-pad with zeros to at least 4 digits
            for(str = (String)value; str.length() < 4; str = "0" + str);
            value = str;
        }
        return value;
    }

    public RequestResult setProperty(Object idparam, Object value) {
        FaxFirmwareOp firmwareOp = new FaxFirmwareOp();
        firmwareOp.init(modelName, DEV_FAXSYSTEMFIRMWARE);
        firmwareOp.setAdaptor(adaptor);
        firmwareOp.setTarget(target);
        // A null or error result, or empty text, gives OP_NOT_SUPPORTED, and no set is sent.
        RequestResult firmResult = firmwareOp.getProperty(idparam);
        if(firmResult == null || firmResult.isError() || firmResult.toString() == null || firmResult.toString().equals(""))
            return new ErrorResult(OP_NOT_SUPPORTED);
        else
            return super.setProperty(idparam, value);
    }
}
