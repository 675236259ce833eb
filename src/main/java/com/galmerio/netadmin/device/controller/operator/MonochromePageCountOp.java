/*
 * Reports a device's monochrome page count over SNMP, picking the source by logicType. Type 1 sums
 * an MFP color-mode counter over device indexes 1 to 4. Type 2 reads one counter at device index
 * 1. Type 3 adds a print counter and a copy counter, each read by key name. Every request
 * overwrites the shared cxData field, so each value is read from it right after its own send.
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

public class MonochromePageCountOp extends OperatorImpl {

    private static final int INDEX_MFP_COUNTER = 0;
    private static final int INDEX_COUNTER = 1;

    private String[] keyArray = null;
    private ContextData cxData        = null;

    /**
     * Sent by sendMessage as the second index, after the device index, in every counter request.
     */
    private int kmColorModeIndex = 1;    // monochrome

    public MonochromePageCountOp(){
        propID = DEV_MONOCHROMEPAGECOUNT;
        keyArray = new String[] {"kmMFPColorModeCounterItem", "kmColorModeCounterItem" };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    public RequestResult getProperty(Object idparam){
        RequestResult reqResult = null;
        if(!isValid()){
            return null;                                                                                        
        }
        int count = 0;
        switch (logicType) {
        case(1):
        // Sum the counters of device indexes 1 to 4; an error on index 4 ends the loop
            int hrDev = 1;
            for(; hrDev <=4; hrDev++){
                reqResult = sendMessage(hrDev , INDEX_MFP_COUNTER , (Hashtable)idparam , target);
                if(reqResult != null){
                // Example: counters 100, 50 and 20 on indexes 1 to 3 and a non-timeout error on
                // index 4 give 170. The same error on index 2 returns that error instead.
                if (reqResult.getError() == OP_TIMEOUT){
                            return reqResult;
                            }
                if (hrDev == 4){
                    break;
                        }
                return reqResult;
                }
                count += cxData.getIntAt(0);
                reqResult = null;
                }
        break;
        case(2):
            hrDev = 1;
            reqResult = sendMessage(hrDev , INDEX_COUNTER , (Hashtable)idparam , target);
            if(reqResult != null){
            return reqResult;
            }
            count = cxData.getIntAt(0);
            break;
        case(3):
            int printCount = getRicohCount("ricohMonochromePrintCount");
            int copyCount  = getRicohCount("ricohMonochromeCopyCount");
            count = printCount + copyCount;
            // A negative count catches the -1 error marker from either read, and also an int sum
            // that wrapped past the maximum.
            if (printCount < 0 || copyCount < 0 || count < 0)  {
                return new ErrorResult(OP_UNEXPECTED_RESPONSE);
            }
            break;
        default:
        return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return new RequestResult(new Integer(count));
    }


    /**
     * Keys are addressed by device index, then color-mode index; the reply goes to cxData for the
     * caller to read.
     */
    private ErrorResult sendMessage(int hrDeviceIndex , int keyIndex, Hashtable idparam , Target dt) {
        
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[keyIndex]);
        message.setType(AdaptorMessage.GET);
        message.addIndex(hrDeviceIndex);
        message.addIndex(kmColorModeIndex);
        message.setParameter(idparam);

        cxData = context.sendMessage(adaptor, dt , message);

      ErrorObject errObj = context.getError();
      if(errObj.isError()){
          return new ErrorResult(errObj);
      }
      return null;
      }

    /**
     * Reads one counter; returns -1 on error.
     */
    private int getRicohCount(String key) {

        // Always reads device index 1 and sends no idparam.
        int hrDeviceIndex = 1;
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(key);
        message.setType(AdaptorMessage.GET);
        message.addIndex(hrDeviceIndex);
        cxData = context.sendMessage(adaptor, target , message);

        ErrorObject errObj = context.getError();
        if(errObj.isError()){
            return -1;
        }
        return cxData.getIntAt(0);
    }

}
