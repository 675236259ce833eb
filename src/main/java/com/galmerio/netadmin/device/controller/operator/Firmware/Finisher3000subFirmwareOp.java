/*
 * Looks up the firmware version listed for FWTYPE_FINISHER_3000_SUB in the device's firmware
 * table, under DEV_FINISHER3000SUBFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Finisher3000subFirmwareOp extends FirmwareInfoOp
{
    public Finisher3000subFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FINISHER_3000_SUB);
        propID = DEV_FINISHER3000SUBFIRMWARE;
    }
}
