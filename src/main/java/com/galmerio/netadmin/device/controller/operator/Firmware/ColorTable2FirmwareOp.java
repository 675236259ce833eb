/*
 * Looks up the firmware version listed for type FWTYPE_COLORTABLE2 in the device's firmware table,
 * under property DEV_COLORTABLE2FIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class ColorTable2FirmwareOp extends FirmwareInfoOp
{
    public ColorTable2FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_COLORTABLE2);
        propID = DEV_COLORTABLE2FIRMWARE;
    }
}
