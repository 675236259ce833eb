/*
 * Looks up the firmware version listed for FWTYPE_SLEEP in the firmware table, under
 * DEV_SLEEPFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class SleepFirmwareOp extends FirmwareInfoOp
{
    public SleepFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_SLEEP);
        propID = DEV_SLEEPFIRMWARE;
    }
}
