/*
 * Reads and writes media weight settings over SNMP under the key "kcprtMediaWeight", turning
 * device integers into names and back. Which table applies depends on the inherited logicType.
 * Type 1 uses codes 0–3 (Normal, Heavy, Light, Extra Heavy), and type 2 uses codes 10–17 (Light
 * through Extra Heavy). Any other type reads as "Invalid value" and rejects writes. Both
 * getProperty and setProperty go through one sendMessage, which picks GET or SET by whether a
 * value is given; toRequestResult then decodes the reply stored in cxDataArray and attaches its
 * index list. cxDataArray and containsIndex are rebuilt per request, so calls on one instance must
 * not overlap.
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class MediaWeightOp extends OperatorImpl
{
    private static final String PARAM_INDEX = "index";

    private static final int INDEX_MEDIAWEIGHT = 0;

    /**
     * Names shared by both schemes: LIGHT and EXTRA appear in both, NORMAL and HEAVY only in type
     * 1, and the numbered ones only in type 2.
     */
    private static final String LIGHT = "Light";
    private static final String NORMAL1 = "Normal 1";
    private static final String NORMAL2 = "Normal 2";
    private static final String NORMAL3 = "Normal 3";
    private static final String HEAVY1 = "Heavy 1";
    private static final String HEAVY2 = "Heavy 2";
    private static final String HEAVY3 = "Heavy 3";
    private static final String EXTRA = "Extra Heavy";
    private static final String NORMAL = "Normal";
    private static final String HEAVY = "Heavy";

    private String[] keyArray = null;

    /**
     * Replies indexed like keyArray; recreated before each send, so it never carries an old reply.
     */
    private ContextData[] cxDataArray = null;

    private int hrDeviceIndex = 1;

    private boolean containsIndex = false;

    public MediaWeightOp()
    {
        propID = DEV_MEDIAWEIGHT;
        keyArray = new String[]
            {
                "kcprtMediaWeight"
            };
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

            cxDataArray = new ContextData[keyArray.length];

            RequestResult reqResult = null;

            // Reset per call; only the presence of "index" in idparam decides whether a row index
            // is added to the GET.
            containsIndex = false;
            if (idparam != null)
            {
                if (((Hashtable) idparam).containsKey(PARAM_INDEX))
                {
                    containsIndex = true;
                }
            }
            // Passing null as the value makes sendMessage build a GET.
            reqResult = sendMessage(INDEX_MEDIAWEIGHT, (Hashtable) idparam, target, null);
            if (reqResult != null)
            {
                return reqResult;
            }
            return toRequestResult();
        }
        return null;
    }

    private RequestResult toRequestResult()
    {
        // Row indices from the reply's sub-list accompany the names through setIndex.
        Vector indexList = cxDataArray[INDEX_MEDIAWEIGHT].getSubList();
        Vector weightList = getMediaWeight();

        RequestResult reqResult;

        if (weightList != null)
        {
            reqResult = new RequestResult(weightList);
            reqResult.setIndex(indexList);
        }
        else
        {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return reqResult;
    }

    private Vector getMediaWeight()
    {
        ContextData cxData = cxDataArray[0];
        // An empty reply gives an empty list rather than an error.
        int count = cxData.getCount();
        Vector weightList = new Vector(count, 1);
        String weight;
        for (int i = 0; i < count; i++)
        {
            int num = cxData.getIntegerAt(i);

            // logicType selects the device's weight value scheme
            switch (logicType)
            {
                case 1:
                    // For example, with logicType 1 a reply value of 3 gives "Extra Heavy", while
                    // with logicType 2 the same 3 gives "Invalid value".
                    weight = getWeightTypeA(num);
                    break;
                case 2:
                    weight = getWeightTypeB(num);
                    break;
                default:
                    weight = "Invalid value";
                    break;
            }

            weightList.add(weight);
        }
        return weightList;
    }

    /**
     * Type 1 table; any code outside 0–3 keeps the default "Invalid value".
     */
    private String getWeightTypeA(int num)
    {
        String result = "Invalid value";
        switch (num)
        {
            case 0:
                result = NORMAL;
                break;
            case 1:
                result = HEAVY;
                break;
            case 2:
                result = LIGHT;
                break;
            case 3:
                result = EXTRA;

        }
        return result;
    }

    /**
     * Type 2 table; codes outside 10–17, such as 0–3 from a type 1 device, give "Invalid value".
     * The literals here match the constants used by setWeightTypeB.
     */
    private String getWeightTypeB(int num)
    {
        String result = "Invalid value";
        switch (num)
        {
            case 10:
                result = "Light";
                break;
            case 11:
                result = "Normal 1";
                break;
            case 12:
                result = "Normal 2";
                break;
            case 13:
                result = "Normal 3";
                break;
            case 14:
                result = "Heavy 1";
                break;
            case 15:
                result = "Heavy 2";
                break;
            case 16:
                result = "Heavy 3";
                break;
            case 17:
                result = "Extra Heavy";
                break;
        }
        return result;
    }

    public RequestResult setProperty(Object idparam, Object value)
    {
        if (isValid())
        {
            if (isWritable)
            {
                if (value instanceof String)
                {
                    // value is replaced by its Integer code, so sendMessage sees a non-null value
                    // and builds a SET.
                    value = setMediaWeight((String) value);

                    // Null means the name is not in the current logicType's table, or logicType is
                    // neither 1 nor 2; nothing is sent.
                    if (value == null)
                    {
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    }

                    // A fresh reply array, so toRequestResult decodes the SET reply and not a
                    // previous GET.
                    cxDataArray = new ContextData[keyArray.length];

                    RequestResult reqResult = sendMessage(INDEX_MEDIAWEIGHT, (Hashtable) idparam, target, value);

                    if (reqResult != null)
                    {
                        return reqResult;
                    }
                    // The result holds the SET reply decoded back to names, together with its
                    // index list.
                    return toRequestResult();
                }
                else
                {
                    // Non-String values, including null and raw Integer codes, are refused without
                    // a send.
                    return new ErrorResult(OP_INVALID_PARAMETER);
                }
            }
            else
            {

                return new ErrorResult(OP_READ_ONLY);
            }
        }
        return null;
    }

    /**
     * For example, logicType 2 with "Normal 2" gives 12, while logicType 1 with "Normal 2" gives
     * null; any name gives null when logicType is another number.
     */
    private Integer setMediaWeight(String value)
    {
        Integer result = null;
        switch (logicType)
        {
            case 1:
                result = setWeightTypeA(value);
                break;
            case 2:
                result = setWeightTypeB(value);
                break;
        }

        return result;
    }

    /**
     * Exact, case-sensitive match; the codes must mirror getWeightTypeA.
     */
    private Integer setWeightTypeA(String value)
    {
        if (NORMAL.equals(value))
        {
            return Integer.valueOf(0);
        }
        else if (HEAVY.equals(value))
        {
            return Integer.valueOf(1);
        }
        else if (LIGHT.equals(value))
        {
            return Integer.valueOf(2);
        }
        else if (EXTRA.equals(value))
        {
            return Integer.valueOf(3);
        }

        return null;
    }

    /**
     * Exact match against the type 2 names; the codes must mirror getWeightTypeB.
     */
    private Integer setWeightTypeB(String value)
    {
        if (LIGHT.equals(value))
        {
            return Integer.valueOf(10);
        }
        else if (NORMAL1.equals(value))
        {
            return Integer.valueOf(11);
        }
        else if (NORMAL2.equals(value))
        {
            return Integer.valueOf(12);
        }
        else if (NORMAL3.equals(value))
        {
            return Integer.valueOf(13);
        }
        else if (HEAVY1.equals(value))
        {
            return Integer.valueOf(14);
        }
        else if (HEAVY2.equals(value))
        {
            return Integer.valueOf(15);
        }
        else if (HEAVY3.equals(value))
        {
            return Integer.valueOf(16);
        }
        else if (EXTRA.equals(value))
        {
            return Integer.valueOf(17);
        }

        return null;
    }

    // A null value builds a read request, any other value a write request
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);

        if (value == null)
        {
            message.setType(AdaptorMessage.GET);

            // For reads, the row index is added only when idparam had an "index" key.
            if (containsIndex)
            {
                message.addIndex(hrDeviceIndex);
            }

            message.setParameter(idparam);
        }
        else
        {
            message.setType(AdaptorMessage.SET);
            // Writes always add hrDeviceIndex, regardless of containsIndex.
            message.addIndex(hrDeviceIndex);

            message.setParameter(idparam);
            message.setValue(value);
        }
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        // Success or failure is read from context after the send; on success, cxDataArray[index]
        // holds the reply for toRequestResult.
        ErrorObject errObj = context.getError();
        if (errObj.isError())
        {
            return new ErrorResult(errObj);
        }
        return null;
    }

}
