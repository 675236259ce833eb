/*
 * Reads and writes a device's default duplex setting through two SNMP objects, the default media
 * path index and the per-path type list. A read fetches the default index first and then uses it
 * to fetch that one path's type, which pathTypeToString maps to "Long edge", "Short edge" or
 * "Off". A write first fetches every path's type, finds the position of the requested type, and
 * SETs the default index to that position plus one. cxDataArray, containsIndex and pathTypeList
 * are instance fields that are reset or refilled at the start of each call and shared by its
 * steps.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class DuplexModeOp extends OperatorImpl
{
    private static final String SIMPLEX = "Off";
    private static final String LONG_EDGE = "Long edge";
    private static final String SHORT_EDGE = "Short edge";
    
    /**
     * These are path type codes as read from prtMediaPathType. Only these three are mapped to and
     * from strings.
     */
    private static final Integer VALUE_LONG = new Integer(3);
    private static final Integer VALUE_SHORT = new Integer(4);
    private static final Integer VALUE_SIMPLEX = new Integer(5);
    
    /**
     * These are positions in keyArray and cxDataArray, and each response is stored at the same
     * position as the key that produced it.
     */
    private static final int INDEX_DEFAULTINDEX = 0;
    private static final int INDEX_PATHTYPE = 1;
    
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    /**
     * Holds the path types from the last full prtMediaPathType read in device order, so list
     * position i corresponds to path index i+1.
     */
    private Vector pathTypeList = new Vector(1, 1);
    
    private int hrDeviceIndex = 1;
    /**
     * Tells sendMessage whether a GET is narrowed to one path using the default index already
     * stored in cxDataArray[INDEX_DEFAULTINDEX].
     */
    private boolean containsIndex = false;
    
    /**
     * DuplexModeOp constructor.
     */
    public DuplexModeOp()
    {
        propID = DEV_DUPLEXMODE;
        keyArray = new String[]
        {   "prtMediaPathDefaultIndex", 
            "prtMediaPathType"
        };
    }
    
    /**
     * Gets the adaptor type that can perform this operation.
     *
     * @return an String array containing the adaptor ID.
     */
    public String[] getAdaptorType()
    {
        return(new String[]{"SNMP"});
    }
    
    /**
     * Gets duplex mode for DuplexModeOp.
     *
     * @param idparam parameter.
     * @return result.
     */
    public RequestResult getProperty(Object idparam)
    {
        if(isValid())
        {
            cxDataArray = new ContextData[keyArray.length];
            // The default index must be read with no extra index and before the path type, because
            // the second GET takes its path index from this response.
            containsIndex = false;
            RequestResult reqResult = sendMessage(INDEX_DEFAULTINDEX, 
                                                  (Hashtable)idparam, target, null);
            if(reqResult != null)
            {
                return(reqResult);
            }
            
            containsIndex = true;
            reqResult = sendMessage(INDEX_PATHTYPE, (Hashtable)idparam, target, null);
            if(reqResult != null)
            {
                return(reqResult);
            }
            
            // Example: default index 2, with path 2 of type 4, gives "Short edge", tagged with the
            // sub list of the default-index response.
            return(toRequestResult(cxDataArray[INDEX_PATHTYPE].getIntegerAt(0)));
        }
        return null;
    }
    
    /**
     * Updates the specified logicalName with the new value.
     * 
     * @param idparam the parameter containing required extra information.
     * @param value the new value which will be set to the 
     *          logicalName if the validation is successful.
     * @return a RequestResult object describing the result.
     */
    public RequestResult setProperty(Object idparam, Object value)
    {
        if(isValid())
        {
            if(isWritable)
            {
                if(value instanceof String)
                {                    
                    cxDataArray = new ContextData[keyArray.length];
                    // Left false so the GET below returns the type of every path, which
                    // pathTypeToPathIndex needs in order to find the requested type.
                    containsIndex = false;
                    
                    RequestResult reqResult = null;
                    reqResult = sendMessage(INDEX_PATHTYPE, (Hashtable)idparam, target, null);
                    
                    if(reqResult != null)
                    {
                        return(reqResult);
                    }
                    
                    value = setDuplexMode(value);
                    if(value == null)
                    {
                        // Reached when pathTypeToPathIndex finds no path with the requested type,
                        // and no SET is sent in that case.
                        return(new ErrorResult(OP_UNEXPECTED_RESPONSE));
                    }
                    else
                    {
                        reqResult = sendMessage(INDEX_DEFAULTINDEX, 
                                                (Hashtable)idparam, target, value);
                    }
                    
                    if(reqResult != null)
                    {
                        return(reqResult);
                    }
                    
                    // The default index in the SET response is turned back into a type through
                    // pathTypeList, so the reply reflects the index the SET response returned.
                    return(toRequestResult(pathIndexToPathType(
                                           cxDataArray[INDEX_DEFAULTINDEX].getIntegerAt(0))));
                }
                else
                {
                    return(new ErrorResult(OP_INVALID_PARAMETER));
                }
            }
            else
            {
                return(new ErrorResult(OP_READ_ONLY));
            }
        }
        return null;
    }    
    
    private Integer setDuplexMode(Object value)
    {
        value = stringToPathType(value);
        
        // Example: path types [5, 3, 4] with "Long edge" give type 3 at position 1, so the default
        // index sent is 2.
        int pathIndex = pathTypeToPathIndex(value);
        if(pathIndex == -1)
        {
            return(null);
        }
        return(new Integer(pathIndex + 1));
    }
    
    private RequestResult toRequestResult(Integer pathType)
    {        
        // Both read and write tag the result with the sub list of the default-index response, so
        // cxDataArray[0] must be filled first.
        Vector indexList = cxDataArray[0].getSubList();        
        RequestResult reqResult;
        
        // A path type other than 3, 4 or 5 yields OP_UNEXPECTED_RESPONSE.
        String result = pathTypeToString(pathType);
        if(result != null)
        {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }
        else
        {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        
        return(reqResult);
    }
    
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value)
    {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        
        if(value == null)
        {
            message.setType(AdaptorMessage.GET);
            
            // Adds hrDeviceIndex and then the stored default index, addressing a single path's
            // type. Without containsIndex the key is sent with no index.
            if(containsIndex)
            {
                message.addIndex(hrDeviceIndex);
                Integer iIndex = cxDataArray[INDEX_DEFAULTINDEX].getIntegerAt(0);
                message.addIndex(iIndex);
            }
            message.setParameter(idparam);
        }
        else
        {
            // Any non-null value means a SET of the default index at hrDeviceIndex, and this
            // branch never adds the stored path index.
            message.setType(AdaptorMessage.SET);
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }
        
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if(errObj.isError())
        {
            return new ErrorResult(errObj);
        }
        // Null signals success, and any non-null result is an error that the callers return
        // directly.
        return(null);
    }
    
    private String pathTypeToString(Integer pathType)
    {
        String result = null;
        
        if(VALUE_LONG.equals(pathType))
        {
            result = LONG_EDGE;
        }
        else if(VALUE_SHORT.equals(pathType))
        {
            result = SHORT_EDGE;
        }
        else if(VALUE_SIMPLEX.equals(pathType))
        {
            result = SIMPLEX;
        }
        return(result);
    }
    
    private int pathTypeToPathIndex(Object value)
    {
        pathTypeList.clear();
        for(int i = 0; i < cxDataArray[1].getCount(); i++)
        {
            Integer pathType = cxDataArray[1].getIntegerAt(i);
            pathTypeList.add(pathType);
        }
        return(pathTypeList.indexOf(value));
    }
    
    private Integer stringToPathType(Object value)
    {
        Integer pathType = null;
        
        if(LONG_EDGE.equals(value))
        {
            pathType = VALUE_LONG;
        }
        else if(SHORT_EDGE.equals(value))
        {
            pathType = VALUE_SHORT;
        }
        else if(SIMPLEX.equals(value))
        {
            pathType = VALUE_SIMPLEX;
        }
        return(pathType);
    }
    
    private Integer pathIndexToPathType(Integer pathIndex)
    {
        Integer pathType = null;
        // The device index is 1-based, so an index of 0 or one above the list size makes
        // Vector.get throw.
        int i = pathIndex.intValue();
        pathType = (Integer)pathTypeList.get(i - 1);
        return(pathType);
    }
}
