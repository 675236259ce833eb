/*
 * Looks up the firmware version listed for FWTYPE_PANEL_OPTION_MSG in the device's firmware table,
 * under property DEV_PANELOPTIONMSGFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class PanelOptionMsgFirmwareOp extends FirmwareInfoOp
{
    public PanelOptionMsgFirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_PANEL_OPTION_MSG);
        propID = DEV_PANELOPTIONMSGFIRMWARE;
    }
}
