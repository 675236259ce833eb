/*
 * Reads and writes a per-device path setting over SNMP under the key "kcprtMediaPathType", where
 * device value 0 means "Enable" and 1 means "Disable". getProperty sends a GET, and
 * getMediaPathType turns each integer in the reply into its name. setProperty converts a name back
 * through setMediaPathType, sends a SET, and decodes the reply the same way. The reply passes from
 * send to decode through the shared cxData field, and containsIndex is recomputed on each read, so
 * requests on one instance must not run at once.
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

public class MediaPathTypeOp extends OperatorImpl
{
    private static final String PARAM_INDEX = "index";

    /**
     * These names and the codes below must agree in both getMediaPathType and setMediaPathType.
     */
    private static final String ENABLE = "Enable";
    private static final String DISABLE = "Disable";
    
    private static final int VALUE_ENABLE = 0;
    private static final int VALUE_DISABLE = 1;

    private String key = null;

 
    private boolean containsIndex = false;
    
    private int hrDeviceIndex = 1;

    private ContextData cxData = null;
    
    public MediaPathTypeOp()
    {
        propID = DEV_MEDIAPATHTYPE;
        key = "kcprtMediaPathType";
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
            // Reset per call, so a previous request's "index" key has no effect.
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
                // The added row is always hrDeviceIndex; the "index" value itself is not used.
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
                return new RequestResult(getMediaPathType());
            }
        }
        return null;
    }
    
    /**
     * For example, a reply of 1, 0, 5 gives Disable, Enable, unknown; codes other than 0 and 1
     * become "unknown" instead of an error.
     */
    private Vector getMediaPathType()
    {
        int count = 0;

        String path = null;
        // Capacity 0, growing by one per add; a reply with count 0 yields an empty Vector.
        Vector pathList = new Vector(count, 1);
        
        count = cxData.getCount();

        for (int i = 0; i < count; i++)
        {
            switch (cxData.getIntegerAt(i))
            {
                case VALUE_ENABLE:
                    path = ENABLE;
                    break;
                case VALUE_DISABLE:
                    path = DISABLE;
                    break;
                default:
                    path = "unknown";
            }

            pathList.add(path);

        }

        return pathList;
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
                    // Only the exact strings "Enable" and "Disable" are accepted. For example,
                    // "enable" gets error OP_INVALID_PARAMETER and nothing is sent.
                    Integer rValue = setMediaPathType((String) value);
                    if (rValue == null)
                    {
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    }

                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET);
                    // Writes always carry hrDeviceIndex, even if idparam lacks "index".
                    message.addIndex(hrDeviceIndex);
                    message.setParameter((Hashtable) idparam);
                    message.setValue(rValue);

                    cxData = context.sendMessage(adaptor, target, message);

                    ErrorObject errObj = context.getError();
                    if (errObj.isError())
                    {
                        reqResult = new ErrorResult(errObj);
                    }
                    else
                    {
                        // The result reflects the SET reply, decoded to names.
                        reqResult = new RequestResult(getMediaPathType());
                    }
                }
                else
                {
                    // Any non-String value, including null or an Integer code, is rejected without
                    // a send.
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
     * Returns the code for an exact name and null otherwise; setProperty turns null into
     * OP_INVALID_PARAMETER.
     */
    private Integer setMediaPathType(String value)
    {
        if (ENABLE.equals(value))
        {
            return Integer.valueOf(VALUE_ENABLE);
        }
        else if (DISABLE.equals(value))
        {
            return Integer.valueOf(VALUE_DISABLE);
        }
        else
        {
            return null;
        }
    }

}
