/*
 * Looks up the firmware version listed for FWTYPE_FEEDER_500X2 in the device's firmware table,
 * under DEV_FEEDER500FIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Feeder500FirmwareOp extends FirmwareInfoOp
{
    public Feeder500FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FEEDER_500X2);
        propID = DEV_FEEDER500FIRMWARE;
    }
}
