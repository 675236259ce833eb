/*
 * Binds property DEV_PAPERSIZENAME to key "kmMediaName" through TemplateStringArrayOp, calling
 * setAllowSet(false) at construction.
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;

public class MediaSizeNameOp extends TemplateStringArrayOp
{
    public MediaSizeNameOp()
    {
        super(DEV_PAPERSIZENAME, "kmMediaName", 1);
        
        setAllowSet(false);
    }
}
