/*
 * Reads and writes a per-device list of integer density values over an SNMP adaptor, using the
 * message key "kcprtMediaDensity". getProperty and setProperty each build one AdaptorMessage, send
 * it through context, and then check context.getError(). On success, getMediaDensity turns the
 * reply into a Vector of Integers; the reply is held in the shared cxData field between the send
 * and the decode. Both calls overwrite cxData, and reads also reset containsIndex, so concurrent
 * requests on one instance would overwrite each other's state. When isValid() is false, both
 * methods return null rather than an error result.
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

public class MediaDensityOp extends OperatorImpl
{
    private static final String PARAM_INDEX = "index";

    private String key = null;

    /**
     * Row index added to each message; nothing in the class changes it from 1.
     */
    private int hrDeviceIndex = 1;

    /**
     * Reply of the latest send; getMediaDensity reads it, so it must be set before that call.
     */
    private ContextData cxData = null;

    private boolean containsIndex = false;

    public MediaDensityOp()
    {
        propID = DEV_MEDIADENSITY;
        key = "kcprtMediaDensity";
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

            // Reset on each call, because the field otherwise keeps its value from the previous
            // request.
            containsIndex = false;
            if (idparam != null)
            {
                // Only the presence of the "index" key matters; its value is never read here. An
                // idparam that is not a Hashtable throws ClassCastException.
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
                // The index appended is always hrDeviceIndex, not the value found in idparam.
                message.addIndex(hrDeviceIndex);
            }

            message.setParameter((Hashtable) idparam);

            cxData = context.sendMessage(adaptor, target, message);

            ErrorObject errObj = context.getError();
            // The error comes from context after the send, not from the returned data, so it
            // reflects the send just made.
            if (errObj.isError())
            {
                return new ErrorResult(errObj);
            }
            else
            {
                return new RequestResult(getMediaDensity());
            }

        }

        return null;
    }

    private Vector getMediaDensity()
    {
        int count = 0;
        // Starts with capacity 0 and grows by one slot per add.
        Vector densityList = new Vector(count, 1);
        // One entry per value in the reply; a reply with count 0 yields an empty Vector, not an
        // error.
        count = cxData.getCount();
        for (int i = 0; i < count; i++)
        {
            Integer density = cxData.getIntegerAt(i);

            densityList.add(density);

        }
        return densityList;
    }

    public RequestResult setProperty(Object idparam, Object value)
    {
        if (isValid())
        {
            if (isWritable)
            {
                RequestResult reqResult;

                // Only Integer values are written. Anything else, including null, gets error
                // OP_INVALID_PARAMETER without contacting the device.
                if (value instanceof Integer)
                {

                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET);
                    // Writes always address hrDeviceIndex, whether or not idparam has an "index"
                    // key.
                    message.addIndex(hrDeviceIndex);
                    message.setParameter((Hashtable) idparam);
                    message.setValue(value);

                    cxData = context.sendMessage(adaptor, target, message);

                    ErrorObject errObj = context.getError();
                    if (errObj.isError())
                    {
                        reqResult = new ErrorResult(errObj);
                    }
                    else
                    {
                        // On success, the returned list is decoded from the SET reply, not from a
                        // fresh GET.
                        reqResult = new RequestResult(getMediaDensity());
                    }

                }
                else
                {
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

}
