/*
 * Reads and writes fuser mode settings over SNMP under the key "kcprtMediaFuserMode", translating
 * between device integers 0–3 and the names High, Middle, Low and Vellum. getProperty sends a GET,
 * and getMediaFuserMode maps each integer in the reply to its name. setProperty maps a name to its
 * integer with setFuserMode, sends a SET, and decodes the reply the same way. The reply is kept in
 * the shared cxData field between the send and the decode, and containsIndex is rewritten on each
 * read, so one instance can serve only one request at a time.
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;
import java.util.Vector;

public class MediaFuserModeOp extends OperatorImpl
{
    private static final String PARAM_INDEX = "index";

    /**
     * Display names; they must stay in step with the VALUE_ constants in both getMediaFuserMode
     * and setFuserMode, which map in opposite directions.
     */
    private static final String HIGH = "High";
    private static final String MIDDLE = "Middle";
    private static final String LOW = "Low";
    private static final String VELLUM = "Vellum";

    /**
     * Integer codes paired with the names above: 0 is High, 1 Middle, 2 Low, 3 Vellum.
     */
    private static final int VALUE_H = 0;
    private static final int VALUE_M = 1;
    private static final int VALUE_L = 2;
    private static final int VALUE_V = 3;

    private String key = null;

    private int hrDeviceIndex = 1;

    private ContextData cxData = null;
    private boolean containsIndex = false;

    public MediaFuserModeOp()
    {
        propID = DEV_MEDIAFUSERMODE;
        key = "kcprtMediaFuserMode";

    }

    public String[] getAdaptorType()
    {
        return new String[]
            {
                "SNMP"
            };
    }

    public RequestResult getProperty(Object idparam)
    {
        if (isValid())
        {
            // Cleared first, so an "index" key from an earlier call does not carry over.
            containsIndex = false;
            if (idparam != null)
            {
                if (((Hashtable) idparam).containsKey(PARAM_INDEX))
                {
                    containsIndex = true;
                }

            }

            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            if (containsIndex)
            {
                // Only the presence of "index" matters; the row added is always hrDeviceIndex.
                message.addIndex(hrDeviceIndex);
            }
            message.setParameter((Hashtable) idparam);

            cxData = context.sendMessage(adaptor, target, message);

            ErrorObject errObj = context.getError();
            if (errObj.isError())
            {
                return new ErrorResult(errObj);
            }
            else
            {
                return new RequestResult(getMediaFuserMode());
            }
        }
        return null;
    }

    /**
     * Maps each reply integer to a name. For example, a reply of 0, 3, 7 gives High, Vellum,
     * unknown; codes outside 0–3 become "unknown" rather than failing.
     */
    private Vector getMediaFuserMode()
    {
        int count = 0;

        String fuser = null;
        // Capacity 0, growing by one slot per add; an empty reply yields an empty Vector.
        Vector fuserList = new Vector(count, 1);

        count = cxData.getCount();

        for (int i = 0; i < count; i++)
        {
            switch (cxData.getIntegerAt(i))
            {
                case VALUE_H:
                    fuser = HIGH;
                    break;
                case VALUE_M:
                    fuser = MIDDLE;
                    break;
                case VALUE_L:
                    fuser = LOW;
                    break;
                case VALUE_V:
                    fuser = VELLUM;
                    break;
                default:
                    fuser = "unknown";
            }

            fuserList.add(fuser);

        }

        return fuserList;

    }

    public RequestResult setProperty(Object idparam, Object value)
    {
        if (isValid())
        {
            if (isWritable)
            {
                RequestResult reqResult;

                if (value instanceof String)
                {
                    // Name matching is exact and case-sensitive, so "high" gets error OP_INVALID_PARAMETER
                    // before any message is built.
                    Integer rValue = setFuserMode((String) value);
                    if (rValue == null)
                    {
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    }

                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET);
                    // Writes always target hrDeviceIndex, regardless of the "index" key.
                    message.addIndex(hrDeviceIndex);
                    message.setParameter((Hashtable) idparam);
                    // The device receives the Integer code, not the name.
                    message.setValue(rValue);

                    cxData = context.sendMessage(adaptor, target, message);

                    ErrorObject errObj = context.getError();
                    if (errObj.isError())
                    {
                        reqResult = new ErrorResult(errObj);
                    }
                    else
                    {
                        // The SET reply is decoded back to names, so the result reports what the
                        // device returned.
                        reqResult = new RequestResult(getMediaFuserMode());
                    }

                }
                else
                {
                    // Non-String values, including null and Integer codes such as 2, are rejected
                    // without a send.
                    reqResult = new ErrorResult(OP_INVALID_PARAMETER);
                }

                return reqResult;

            }
            else
            {

                return new ErrorResult(OP_READ_ONLY);
            }
        }
        return null;
    }

    /**
     * Returns null for any string that is not exactly one of the four names. For example, "Vellum"
     * gives 3 and "Medium" gives null; setProperty treats null as an invalid parameter.
     */
    private Integer setFuserMode(String value)
    {
        if (HIGH.equals(value))
        {
            return Integer.valueOf(VALUE_H);
        }
        else if (MIDDLE.equals(value))
        {
            return Integer.valueOf(VALUE_M);
        }
        else if (LOW.equals(value))
        {
            return Integer.valueOf(VALUE_L);
        }
        else if (VELLUM.equals(value))
        {
            return Integer.valueOf(VALUE_V);
        }
        else
        {
            return null;
        }
    }

}
