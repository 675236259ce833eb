/*
 * Reads the name of each media entry from the device over SNMP under the key "kcprtMediaName".
 * getProperty recreates the per-request array cxDataArray, sends one GET through sendMessage, and
 * on success calls toRequestResult. toRequestResult pairs the decoded names with the index list
 * from the reply. Slot INDEX_MEDIANAME (0) of keyArray and of cxDataArray belong together, and
 * keyArray's length sizes cxDataArray.
 */
package com.galmerio.netadmin.device.controller.operator.Media;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

public class MediaNameOp extends OperatorImpl
{
    private static final String PARAM_INDEX = "index";
    private static final int INDEX_MEDIANAME = 0;

    private String[] keyArray = null;

    /**
     * One reply per key, in the same order as keyArray; recreated on every getProperty.
     */
    private ContextData[] cxDataArray = null;

    private int hrDeviceIndex = 1; 

    private boolean containsIndex = false;
    
    public MediaNameOp()
    {
        propID = DEV_MEDIANAME;
        keyArray = new String[]
            {
                "kcprtMediaName"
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

            // Sized from keyArray, so each key has a reply slot.
            cxDataArray = new ContextData[keyArray.length];

            RequestResult reqResult = null;

            containsIndex = false;
            if (idparam != null)
            {
                if (((Hashtable) idparam).containsKey(PARAM_INDEX))
                {
                    containsIndex = true;
                }
            }
            
            // A non-null result here is an error, and it ends the request before any decoding.
            reqResult = sendMessage(INDEX_MEDIANAME, (Hashtable) idparam, target);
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
        // The sub-list gives the row indices that go with the names; setIndex attaches them to the
        // result.
        Vector indexList = cxDataArray[INDEX_MEDIANAME].getSubList();
        Vector mediaNameList = getMediaName();
        
        RequestResult reqResult;
        
        if (mediaNameList != null)
        {
            reqResult = new RequestResult(mediaNameList);
            reqResult.setIndex(indexList);
        }
        else
        {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        
        return reqResult;
    }

    /**
     * Fills cxDataArray[index] and returns null on success, or an ErrorResult built from
     * context.getError().
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);

        if (containsIndex)
        {
            message.addIndex(hrDeviceIndex);
        }

        message.setParameter(idparam);
        
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        ErrorObject errObj = context.getError();
        if (errObj.isError())
        {
            return new ErrorResult(errObj);
        }
        
        return null;
    }

    private Vector getMediaName()
    {
        int trayNum = 0;
        String mediaName = null;

        // Reads slot 0 directly, which is INDEX_MEDIANAME.
        trayNum = cxDataArray[0].getCount();
        
        Vector mediaNameList = new Vector(trayNum, 1);
        for (int i = 0; i < trayNum; i++)
        {
            byte[] cxBytes = cxDataArray[0].getBytesAt(i);
            
            try
            {
                // Each entry arrives as raw bytes and is decoded as UTF-8; "UTF8" is a standard
                // Java charset alias.
                mediaName = new String(cxBytes, "UTF8");
            }
            catch (UnsupportedEncodingException e)
            {   
                e.printStackTrace();
            }
            
            mediaNameList.add(mediaName);

        }
        return mediaNameList;
    }

}
