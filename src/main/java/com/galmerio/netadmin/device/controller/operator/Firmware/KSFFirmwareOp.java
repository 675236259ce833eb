/*
 * Looks up the firmware version listed for FWTYPE_KSF in the firmware table, under
 * DEV_KSFFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class KSFFirmwareOp extends FirmwareInfoOp
{
    public KSFFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_KSF);
        propID = DEV_KSFFIRMWARE;
    }
}
