/*
 * Looks up the firmware version listed for FWTYPE_HIGHVOLT in the device's firmware table, under
 * DEV_HIGHVOLTFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class HighVoltFirmwareOp extends FirmwareInfoOp
{
    public HighVoltFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_HIGHVOLT);
        propID = DEV_HIGHVOLTFIRMWARE;
    }
}
