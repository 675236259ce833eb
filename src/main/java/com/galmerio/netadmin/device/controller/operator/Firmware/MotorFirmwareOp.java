/*
 * Looks up the firmware version listed for FWTYPE_MOTOR in the firmware table, under
 * DEV_MOTORFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class MotorFirmwareOp extends FirmwareInfoOp
{
    public MotorFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_MOTOR);
        propID = DEV_MOTORFIRMWARE;
    }
}
