/*
 * Looks up the firmware version listed for FWTYPE_FINISHER_3000_MAIN in the device's firmware
 * table, under DEV_FINISHER3000MAINFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Finisher3000FirmwareOp extends FirmwareInfoOp
{
    public Finisher3000FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FINISHER_3000_MAIN);
        propID = DEV_FINISHER3000MAINFIRMWARE;
    }
}
