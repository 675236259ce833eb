/*
 * Reads a monochrome page counter over SNMP and returns the total across hrDevice indexes 1 to 4.
 * getProperty calls sendMessage once per index. sendMessage builds a GET message, stores the reply
 * in the shared cxData field and returns an ErrorResult only when the context reports an error.
 * getProperty reads cxData straight after each successful call, before the next call overwrites
 * it.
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

/**
 * このクラスはSingleColorPageCountのオペレータを提供します。
 *
 */
public class SingleColorPageCountOp extends OperatorImpl {

    private String key = null;
    /**
     * Holds only the reply to the latest sendMessage call, so each counter must be added before
     * the next index is requested.
     */
    private ContextData cxData = null;
    // 2:monochrome
    private int kmColorModeIndex = 2;
    
    /**
     * コンストラクタ。
     */
    public SingleColorPageCountOp() {
        this.propID = DEV_SINGLECOLORPAGECOUNT;
        key = "kmMFPColorModeCounterItem";
    }
    
    /**
     * このクラスが対応するアダプタタイプを返します。
     * 対応は以下の通り。<br>
     *   SnmpAdaptor
     * 
     * @return 対応しているアダプタタイプ
     */
    @Override
    public String[] getAdaptorType() {
        return new String[]{"SNMP"};
    }
    
    /**
     * SingleColorPageCountを取得します。
     * 
     * @param idparam パラメータ
     * @return 結果
     */
    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {        
            RequestResult reqResult = null;
            int count = 0;
            // sums the counters of hrDevice indexes 1 to 4; an error on index 4 ends the sum
            for (int hrDeviceIndex = 1; hrDeviceIndex <= 4; hrDeviceIndex++) {
                // Worked example: indexes 1 to 3 reply 100, 40 and 0, and index 4 fails with a
                // non-timeout error, so the loop breaks and returns 140. OP_TIMEOUT at any index,
                // or any other error at indexes 1 to 3, is returned in place of a count.
                reqResult = sendMessage(hrDeviceIndex,(Hashtable)idparam, target);  
                if (reqResult == null) {
                    // A null result means success, and only the first integer of the reply is
                    // added to the total.
                    count = count + cxData.getIntAt(0);
                    reqResult = null;
                    continue;
                } else if (reqResult.getError() == OP_TIMEOUT) {
                    return reqResult;
                } else {
                    if (hrDeviceIndex == 4) {
                        break;
                    } else {
                        return reqResult;
                    }                
                }
            }
            
            return new RequestResult(Integer.valueOf(count));
            
        } else {
           return null;
        }
    }

    /**
     * Each GET carries two indexes, first the hrDevice index and then the color mode index 2,
     * followed by the caller's parameters.
     */
    private ErrorResult sendMessage(int hrDeviceIndex, Hashtable idparam, Target dt) {
        AdaptorMessage message = AdaptorMessage.create(this.adaptor);
        message.setKey(this.key);        
        message.setType(AdaptorMessage.GET);
        message.addIndex(hrDeviceIndex);
        message.addIndex(kmColorModeIndex);
        message.setParameter(idparam);
        
        // The reply is stored before the error check, so cxData is replaced even when the call
        // fails.
        cxData = this.context.sendMessage(this.adaptor, dt, message);
        ErrorObject errObj = this.context.getError();    
        
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }
        
        return null;
    }
}
