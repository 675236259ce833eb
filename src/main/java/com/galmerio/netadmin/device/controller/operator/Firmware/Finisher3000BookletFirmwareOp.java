/*
 * Looks up the firmware version listed for FWTYPE_FINISHER_3000_BOOKLET in the device's firmware
 * table, under property DEV_FINISHER3000BOOKLETFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Finisher3000BookletFirmwareOp extends FirmwareInfoOp
{
    public Finisher3000BookletFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FINISHER_3000_BOOKLET);
        propID = DEV_FINISHER3000BOOKLETFIRMWARE;
    }
}
