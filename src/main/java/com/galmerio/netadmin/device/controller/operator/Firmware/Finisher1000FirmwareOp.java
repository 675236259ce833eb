/*
 * Looks up the firmware version listed for FWTYPE_FINISHER_1000 in the device's firmware table,
 * under DEV_FINISHER1000FIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Finisher1000FirmwareOp extends FirmwareInfoOp
{
    public Finisher1000FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FINISHER_1000);
        propID = DEV_FINISHER1000FIRMWARE;
    }
}
