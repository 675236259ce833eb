/*
 * Looks up the firmware version listed for FWTYPE_PANEL_BROWSER in the device's firmware table,
 * under property DEV_PANELWEBBROWSERFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class PanelBrowserFirmwareOp extends FirmwareInfoOp
{
    public PanelBrowserFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_PANEL_BROWSER);
        propID = DEV_PANELWEBBROWSERFIRMWARE;
    }
}
