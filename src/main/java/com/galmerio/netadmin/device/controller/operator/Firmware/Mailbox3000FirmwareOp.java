/*
 * Looks up the firmware version listed for FWTYPE_MAILBOX in the device's firmware table, under
 * DEV_MAILBOXFIRMWARE.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

public class Mailbox3000FirmwareOp extends FirmwareInfoOp
{
    public Mailbox3000FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_MAILBOX);
        propID = DEV_MAILBOXFIRMWARE;
    }
}
