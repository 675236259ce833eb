/*
 * Looks up the firmware version listed for FWTYPE_FEEDER_3000 in the device's firmware table,
 * under DEV_FEEDER3000FIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Feeder3000FirmwareVersionOp extends FirmwareInfoOp
{
    public Feeder3000FirmwareVersionOp()
    {
        super(FirmwareInfoOp.FWTYPE_FEEDER_3000);
        propID = DEV_FEEDER3000FIRMWARE;
    }
}
