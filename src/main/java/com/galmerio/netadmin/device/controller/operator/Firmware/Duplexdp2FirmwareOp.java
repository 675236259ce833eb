/*
 * Looks up the firmware version listed for FWTYPE_DUPLEX_DP2 in the device's firmware table, under
 * DEV_DUPLEXDP2FIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Duplexdp2FirmwareOp extends FirmwareInfoOp
{
    public Duplexdp2FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_DUPLEX_DP2);
        propID = DEV_DUPLEXDP2FIRMWARE;
    }
}
