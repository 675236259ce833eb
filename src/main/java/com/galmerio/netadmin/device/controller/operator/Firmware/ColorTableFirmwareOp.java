/*
 * Looks up the firmware version listed for type FWTYPE_COLORTABLE in the device's firmware table,
 * under DEV_COLORTABLEFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class ColorTableFirmwareOp extends FirmwareInfoOp
{
    public ColorTableFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_COLORTABLE);
        propID = DEV_COLORTABLEFIRMWARE;
    }
}
