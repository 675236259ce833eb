/*
 * Binds property DEV_ORIGINALCUSTOMPAPERWIDTH to key "kmscnMediaEWsize" through
 * TemplateStringArrayOp, with no further setup.
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

public class OriginalXSizeOp extends TemplateStringArrayOp
{
    public OriginalXSizeOp()
    {
        super(DEV_ORIGINALCUSTOMPAPERWIDTH, "kmscnMediaEWsize", 3);
        
    }
}
