/*
 * Looks up the firmware version listed for FWTYPE_FAX_PORT1 in the device's firmware table, under
 * DEV_FAXPORT1FIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class FaxPort1FirmwareOp extends FirmwareInfoOp
{
    public FaxPort1FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FAX_PORT1);
        propID = DEV_FAXPORT1FIRMWARE;
    }
}
