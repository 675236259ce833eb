/*
 * Gets a fax firmware version in one of two ways. First it sends a single GET on
 * kmFaxApliFirmwareVersion2 with a fixed index and returns the first string of the reply. If that
 * GET fails, it uses the inherited lookup for FWTYPE_FAX_PORT2 in the firmware type table.
 */
package com.galmerio.netadmin.device.controller.operator.Firmware;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class FaxPort2FirmwareOp extends FirmwareInfoOp
{
    private String key = null;
    /**
     * The index is private and has no setter, so every request adds index 2 to the key.
     */
    private int hrDeviceIndex = 2;

    public FaxPort2FirmwareOp()
    {
        super(FirmwareInfoOp.FWTYPE_FAX_PORT2);
        propID = DEV_FAXPORT2FIRMWARE;
        key = "kmFaxApliFirmwareVersion2";
    }

    // Tries the fax application version first and falls back to the
    // firmware info table when that request fails
    public RequestResult getProperty(Object idparam)
    {
        if (!isValid())
        {
            // Like the base class, an invalid operator returns null rather than an ErrorResult.
            return null;
        }
        AdaptorMessage msg = AdaptorMessage.create(adaptor);
        msg.setKey(key);
        msg.setType(AdaptorMessage.GET);
        msg.addIndex(hrDeviceIndex);
        msg.setParameter((Hashtable)idparam);
        ContextData cx = context.sendMessage(adaptor, target, msg);
        ErrorObject err = context.getError();
        if (!err.isError())
        {
            RequestResult rr = new RequestResult();
            rr.setValue(cx.getStringAt(0));
            return rr;
        }
        // The base class checks validity again and sends up to two more GETs, so one failed
        // request can cost three round trips.
        return super.getProperty(idparam);
    }
}
