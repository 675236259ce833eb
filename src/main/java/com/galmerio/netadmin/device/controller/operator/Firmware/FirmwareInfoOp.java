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
 * Finds one firmware version by reading the type and version columns as parallel lists. It then
 * picks the row whose type equals fwType.
 */
public class FirmwareInfoOp extends OperatorImpl
{
    // kmFirmwareInfoType's TagDefinition
    public static final int FWTYPE_MAIN = 1;
    public static final int FWTYPE_ENGINE = 2;
    public static final int FWTYPE_PANEL = 3;
    public static final int FWTYPE_SCANNER = 4;
    public static final int FWTYPE_HIGHVOLT = 5;
    public static final int FWTYPE_MOTOR = 6;
    public static final int FWTYPE_SLEEP = 7;
    public static final int FWTYPE_FINISHER_1000 = 8;
    public static final int FWTYPE_FINISHER_3000_MAIN = 9;
    public static final int FWTYPE_FINISHER_3000_SUB = 10;
    public static final int FWTYPE_MAILBOX = 11;
    public static final int FWTYPE_FEEDER_500X2 = 12;
    public static final int FWTYPE_FEEDER_3000 = 13;
    public static final int FWTYPE_DUPLEX_DP1 = 14;
    public static final int FWTYPE_DUPLEX_DP2 = 15;
    public static final int FWTYPE_FAX_PORT1 = 16;
    public static final int FWTYPE_FAX_PORT2 = 17;
    public static final int FWTYPE_PANEL_OPTION_MSG = 18;
    public static final int FWTYPE_PANEL_DICTIONARY = 19;
    public static final int FWTYPE_FINISHER_3000_BOOKLET = 20;
    public static final int FWTYPE_COLORTABLE = 21;
    public static final int FWTYPE_PANEL_BROWSER = 22;
    public static final int FWTYPE_KSF = 23;
    public static final int FWTYPE_COLORTABLE2 = 24;
    public static final int FWTYPE_FINISHER_4000_SUB = 63;

    /**
     * The order is relied on: index 0 holds the type column and index 1 the version column, as
     * read by getFirmwareVersion.
     */
    protected static String[] keyArray =
            {
                    "kmFirmwareInfoType", "kmFirmwareVersion"
            };

    /**
     * Each instance has its own array. sendMessage fills it, and toRequestResult reads it later in
     * the same getProperty call.
     */
    protected ContextData[] cxDataArray =
            new ContextData[keyArray.length];

    /** kmFirmwareInfoType's TagDefinition */
    private int fwType;

    public FirmwareInfoOp(int fwType)
    {
        this.fwType = fwType;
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
        // rr stays null only when both GETs succeeded. Only then are the arrays read.
        Hashtable idparam = (Hashtable)param;
        RequestResult rr = sendMessage(idparam, target);
        if (rr == null)
        {
            rr = toRequestResult();
        }
        return rr;
    }

    /**
     * Make a RequestResult value from the SNMP responses of the
     * the two GET commands
     */
    private RequestResult toRequestResult()
    {
        // The index list comes from the type column's response, not the version column's.
        Vector indexList = cxDataArray[0].getSubList();
        String firmwareVersion = getFirmwareVersion();
        RequestResult rr;
        if (firmwareVersion != null)
        {
            rr = new RequestResult(firmwareVersion);
            rr.setIndex(indexList);
        } else
        {
            // Returned when the two columns have different lengths.
            rr = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return rr;
    }

    /**
     * Instead of using the multiple-index GET response elements,
     * we need to search among the cxDataArray[0].getSubList()
     * entries for fwType as defined above. The index associated
     * with it in the cxDataArray[1].getSubList() is the one
     * we get the kmFirmwareVersion from.
     */
    private String getFirmwareVersion()
    {
        // Rows are matched by position, so differing lengths mean no row can be paired. The caller
        // turns null into an ErrorResult.
        if (cxDataArray[0].getSubList().size() !=
                cxDataArray[1].getSubList().size())
        {
            return null;
        }
        // With no matching type the result is "", not null, so the caller returns a successful
        // empty value.
        String version = "";
        Vector fwTypeList = cxDataArray[0].getIntegerList();
        Vector fwVersionList = cxDataArray[1].getStringList();
        for (int i = 0; i < fwTypeList.size(); i++)
        {
            int fwType = ((Integer)fwTypeList.get(i)).intValue();
            // The first matching row wins if a type appears more than once. Example: types [1, 21,
            // 21] with versions ["A", "B", "C"] and fwType 21 give "B".
            if (fwType == this.fwType)
            {
                version = (String)fwVersionList.get(i);
                break;
            }
        }

        // The version string sometimes contains trailing (unprintable)
        // '\0' characters. Strip off anything from the first
        // occurrance of a '\0' character or an empty string like
        // "\0\0\0\0"
        if (version != null && version.length() > 0)
        {
            // Example: "V1\0\0" becomes "V1", and "\0\0\0\0" becomes "".
            int i = version.indexOf((char)0);
            if (i != -1)
            {
                version = version.substring(0, i);
            }
        }
        return version;
    }

    /**
     * Sends two SNMP GET commands, one for kmFirmwareInfoType and
     * one for kmFirmwareVersion
     *
     * @param idparam request param
     * @param dt target device
     * @return a non-null result if there was an error
     */
    private ErrorResult sendMessage(Hashtable idparam, Target dt)
    {
        // GET kmFirmwareInfoType's vector of int32 values
        AdaptorMessage msg = AdaptorMessage.create(adaptor);
        msg.setKey(keyArray[0]);
        msg.setType(AdaptorMessage.GET);
        // If this first request fails, the second is never sent.
        cxDataArray[0] = context.sendMessage(adaptor, dt, msg);
        ErrorObject err = context.getError();
        if (err.isError())
        {
            return new ErrorResult(err);
        }

        // Get the kmFirmwareVersion's string values (array)
        msg = AdaptorMessage.create(adaptor);
        msg.setKey(keyArray[1]);
        msg.setType(AdaptorMessage.GET);
        cxDataArray[1] = context.sendMessage(adaptor, dt, msg);
        err = context.getError();
        if (err.isError())
        {
            return new ErrorResult(err);
        }
        return null;
    }
}
