package com.galmerio.netadmin.device.controller.operator.Firmware;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Operator class to get the kmFirmwareVersion at the entry given by hrDeviceIndex
 */
public class MFPFirmwareVersionsOp extends OperatorImpl
{
    /**
     * keyArray is static and created by the first constructor call. Later instances reuse it.
     * cxDataArray belongs to each instance, so concurrent requests do not share responses.
     */
    protected static String[] keyArray = null;

    protected ContextData[] cxDataArray = null;

    /**
     * Defaults to 0 until setHrDeviceIndex is called. It is a position within the
     * kmFirmwareVersion response, not a device type.
     */
    private int hrDeviceIndex;

    /**
     * The null check keeps the static keyArray from being reallocated by each new instance.
     */
    public MFPFirmwareVersionsOp()
    {
        if (keyArray == null)
        {
            keyArray = new String[]{"kmFirmwareVersion"};
        }
        if (cxDataArray == null)
        {
            cxDataArray = new ContextData[keyArray.length];
        }
    }

    public String[] getAdaptorType()
    {
        return new String[] {"SNMP"};
    }

    // Implement the Operator interface:
    // getProperty implementation
    public RequestResult getProperty(Object param)
    {
        if (!isValid())
        {
            return null;
        }
        Hashtable idparam = (Hashtable)param;
        RequestResult rr = sendMessage(idparam, target);
        if (rr == null)
        {
            rr = toRequestResult();
        }
        return rr;
    }

    /**
     * Make a RequestResult value from the SNMP response of the
     * GET command
     */
    private RequestResult toRequestResult()
    {
        // The whole response's index list is attached, not just the entry picked by hrDeviceIndex.
        Vector indexList = cxDataArray[0].getSubList();
        String firmwareVersion = getFirmwareVersion();
        RequestResult rr;
        if (firmwareVersion != null)
        {
            rr = new RequestResult(firmwareVersion);
            rr.setIndex(indexList);
        } else
        {
            // Taken only when getFirmwareVersion yields null. An out-of-range index yields ""
            // instead.
            rr = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return rr;
    }

    /**
     * The firmware version is the value at position hrDeviceIndex
     */
    private String getFirmwareVersion()
    {
        // get the hrDeviceIndex element and strip off '\0' trail
        String version = "";
        int i = -1;
        // The position must be below the response size. Example: with 3 entries, index 2 is read
        // but index 3 returns "".
        if (cxDataArray[0].getSubList().size() > hrDeviceIndex)
        {
            version = cxDataArray[0].getStringAt(hrDeviceIndex);
            // indexOf(0) searches for the '\0' character, because the int argument is treated as a
            // char code.
            i = version.indexOf(0);
        }
        // The version string sometimes contains trailing (unprintable)
        // '\0' characters. Strip off anything from the first
        // occurrance of a '\0' character or an empty string like
        // "\0\0\0\0"
        if (version != null && version.length() >= 1)
        {
            // Example: "V2\0\0" is trimmed to "V2", and "\0\0" to "".
            if (i != -1)
            {
                version = version.substring(0, i);
            }
        }
        return version;
    }

    /**
     * Sends an SNMP GET command for kmFirmwareVersion
     *
     * @param idparam request param
     * @param dt target device
     * @return a non-null result if there was an error
     */
    private ErrorResult sendMessage(Hashtable idparam, Target dt)
    {
        // Get kmFirmwareVersion's string values (array)
        AdaptorMessage msg = AdaptorMessage.create(adaptor);
        msg.setKey(keyArray[0]);
        msg.setType(AdaptorMessage.GET);
        // One GET returns the whole kmFirmwareVersion column. The entry is chosen locally
        // afterwards.
        cxDataArray[0] = context.sendMessage(adaptor, dt, msg);
        ErrorObject err = context.getError();
        if (err.isError())
        {
            return new ErrorResult(err);
        }
        return null;
    }

    public int getHrDeviceIndex()
    {
        return hrDeviceIndex;
    }

    public void setHrDeviceIndex(int hrDeviceIndex)
    {
        // No range check is made here. An index past the response size yields "".
        this.hrDeviceIndex = hrDeviceIndex;
    }
}
