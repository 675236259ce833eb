/*
 * Reports device memory size over SNMP, choosing the source by logicType: type 1 reads
 * kcprtTotalMemorySize alone, and type 2 reads the storage allocation unit and storage size and
 * multiplies them. getProperty sends one or two gets through sendMessage, which fills cxDataArray
 * at each key's slot. toRequestResult then calls getMemorySize, which computes the size and also
 * sets the shared indexList field that the result carries. Any send error stops the sequence and
 * is returned as is.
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

public class MemoryOp extends OperatorImpl {

    private static final int INDEX_TOTALSIZE = 0;
    private static final int INDEX_UNIT = 1;
    private static final int INDEX_STORAGESIZE = 2;

    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;

    private Vector indexList;

    public MemoryOp(){
        propID = DEV_MEMORY;
        keyArray = new String[] {
                "kcprtTotalMemorySize",
                "hrStorageAllocationUnits",
                "hrStorageSize"
                };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    public RequestResult getProperty(Object idparam){

        RequestResult reqResult = null;

        if(!isValid()){
            return null;
        }
        // Fresh slots each call, so getMemorySize reads only replies from this request.
        cxDataArray = new ContextData[keyArray.length];


        switch(logicType){
            case(1):
                reqResult = sendMessage(INDEX_TOTALSIZE ,(Hashtable)idparam , target);
                if(reqResult != null){                          
                  return reqResult;                    
                }
                break;

            // Type 2 needs both replies; the storage size is not requested when the unit read
            // fails.
            case(2):
                reqResult = sendMessage(INDEX_UNIT ,(Hashtable)idparam , target);
                if(reqResult != null){                          
                    return reqResult;                           
                }
                reqResult = sendMessage(INDEX_STORAGESIZE ,(Hashtable)idparam , target);
                if(reqResult != null){                          
                    return reqResult;                           
                }
                break;

            // An unknown logicType sends nothing and reports OP_UNEXPECTED_RESPONSE.
            default:
                reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
                return reqResult;
        }

        reqResult = toRequestResult(); 

        return reqResult;
    }

    private RequestResult toRequestResult(){

        Integer size        = null;
        RequestResult reqResult = null;

        size = getMemorySize();
        if (size != null){
                reqResult = new RequestResult(size);
                // indexList was set as a side effect of getMemorySize just above, so that call
                // must come first.
                reqResult.setIndex(indexList);
        }else{
              reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }


    /**
  * Returns the memory size; for storage entries it is size times
  * allocation unit, converted to KB.
  * @return       memory size, or null when unavailable
  */
    private Integer getMemorySize(){
        Integer size    = null;
        Integer unit    = null;

        switch(logicType){
            case(1):
                // Only the first returned value is used.
                size = cxDataArray[INDEX_TOTALSIZE].getIntegerAt(0);
                indexList = cxDataArray[INDEX_TOTALSIZE].getSubList();
                break;

            case(2):
                unit = cxDataArray[INDEX_UNIT].getIntegerAt(0);
                size = cxDataArray[INDEX_STORAGESIZE].getIntegerAt(0);
                if(unit == null || size == null){   
                    size = null;
                    break;
                }
                long value = 0;
                // The long cast keeps the product from overflowing int. Example: 1,000,000 units
                // of 4096 bytes is 4,096,000,000 bytes, above the int range; dividing by 1024
                // gives 4,000,000 KB.
                value = (long) size.intValue() * unit.intValue();
                value = value / 1024;
                size = new Integer((int) value);
                // For type 2 the index list comes from the unit reply.
                indexList = cxDataArray[INDEX_UNIT].getSubList();
                break;

            default:
                break;
        }

        return size;
    }

  private ErrorResult sendMessage(int index , Hashtable idparam , Target dt) {

        AdaptorMessage message = AdaptorMessage.create(adaptor);

        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.setParameter(idparam);

        // The reply is stored at the key's slot, then the context's error state decides the return
        // value.
        cxDataArray[index] = context.sendMessage(adaptor, dt , message);

        ErrorObject errObj = context.getError();
        if(errObj.isError()){
            return new ErrorResult(errObj);
        }

        return null;

    }

}
