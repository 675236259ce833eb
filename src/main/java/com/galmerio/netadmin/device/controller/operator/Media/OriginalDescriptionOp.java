/*
 * Binds property number 5043 to key "kmscnInputDescription" through TemplateStringArrayOp, with
 * setAllowSet(false) applied in the constructor.
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

public class OriginalDescriptionOp extends TemplateStringArrayOp
{
    public OriginalDescriptionOp()
    {
        super(5043, "kmscnInputDescription", 3);
        setAllowSet(false);
    }
}
