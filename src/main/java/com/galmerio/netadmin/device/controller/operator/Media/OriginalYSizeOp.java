/*
 * Binds property DEV_ORIGINALCUSTOMPAPERLENGTH to key "kmscnMediaSNsize" through
 * TemplateStringArrayOp, with no further setup.
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

public class OriginalYSizeOp extends TemplateStringArrayOp
{
    public OriginalYSizeOp()
    {
        super(DEV_ORIGINALCUSTOMPAPERLENGTH, "kmscnMediaSNsize", 3);

    }
}
