/*
 * Looks up the firmware version listed for FWTYPE_FINISHER_4000_SUB in the device's firmware
 * table, under DEV_FINISHER4000SUBFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Finisher4000SubFirmwareOp extends FirmwareInfoOp
{
    public Finisher4000SubFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FINISHER_4000_SUB);
        propID = DEV_FINISHER4000SUBFIRMWARE;
    }
}
