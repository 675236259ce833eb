/*
 * Binds the alert state code property to the kcprtAlertStateDisplayIndex key through the
 * integer-array template.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.TemplateIntArrayOp;

public class AlertStateCodeOp extends TemplateIntArrayOp {
    public AlertStateCodeOp() {
        super(DEV_ALERTSTATECODE, "kcprtAlertStateDisplayIndex", 1);
    }
}
