/*
 * Looks up the firmware version listed for FWTYPE_PANEL_DICTIONARY in the device's firmware table,
 * under DEV_PANELDICTFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class PanelDictFirmwareOp extends FirmwareInfoOp
{
    public PanelDictFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_PANEL_DICTIONARY);
        propID = DEV_PANELDICTFIRMWARE;
    }
}
