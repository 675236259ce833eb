/*
 * Looks up the firmware version listed for FWTYPE_DUPLEX_DP1 in the device's firmware table, under
 * DEV_DUPLEXDP1FIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Duplexdp1FirmwareOp extends FirmwareInfoOp
{
    public Duplexdp1FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_DUPLEX_DP1);
        propID = DEV_DUPLEXDP1FIRMWARE;
    }
}
