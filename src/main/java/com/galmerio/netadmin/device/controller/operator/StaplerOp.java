/*
 * Reads whether a stapler is present over SNMP only, answering "Yes" or "No". getProperty sends a
 * GET for the kcprtStapler key with the caller's parameters and keeps the reply in the cxData
 * field. getStapler then scans that stored reply, so it must run only after a successful send in
 * the same call. A context error comes back as an ErrorResult, and an invalid operator gets null.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * このクラスはStaplerのオペレータを提供します。
 *
 */
public class StaplerOp extends OperatorImpl {

    private String key = null;
    /**
     * Overwritten by each getProperty call and read afterwards by getStapler.
     */
    private ContextData cxData = null;
    private static final String NO_STAPLER = "No";
    private static final String YES_STAPLER = "Yes";
    private static final String OFF_STAPLER = "Error";
    
    // 3: off
    private static final Integer VALUE_OFF = new Integer(3);
    /**
     * 4: on
     */
    private static final Integer VALUE_ON = new Integer(4);
    
    /**
     * コンストラクタ。
     */
    public StaplerOp() {
        this.propID = DEV_STAPLER;
        key = "kcprtStapler";
    }
    
    /**
     * このクラスが対応するアダプタタイプを返します。
     * StaplerOpの対応は以下の通り。<br>
     *   SnmpAdaptor
     * 
     * @return 対応しているアダプタタイプ
     */
    @Override
    public String[] getAdaptorType() {
        return new String[]{"SNMP"};
    }
    
    /**
     * Staplerを取得します。
     * 
     * @param idparam パラメータ
     * @return 結果
     */
    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {        
            AdaptorMessage message = AdaptorMessage.create(this.adaptor);
            message.setKey(this.key);        
            message.setType(AdaptorMessage.GET);
            // A non-Hashtable idparam fails here with a ClassCastException.
            message.setParameter((Hashtable)idparam);
            cxData = this.context.sendMessage(this.adaptor, target, message);
            // The outcome is taken from the context after the send, not from cxData.
            ErrorObject errObj = this.context.getError();    

            // Checked before getStapler, so cxData is never decoded after a failed send.
            if (errObj.isError()) {
                return new ErrorResult(errObj);
            }                
            return new RequestResult(getStapler());
        } else {
           // Null rather than an ErrorResult, so callers must check for null.
           return null;
        }
    }

    /**
     * Reports whether a stapler is present, not whether it is on, since rows of 3 and 4 both give
     * "Yes". A 4 ends the scan early. A reply with no rows, or with only other values, gives "No".
     */
    private String getStapler() {
        
        String result = NO_STAPLER;
        int count = cxData.getCount();
        
        for (int i = 0; i < count; i++) {
            Integer iValue = cxData.getIntegerAt(i);

            // For rows [1, 3] the 1 is ignored and the 3 sets "Yes". The scan continues, since a
            // later 4 would give the same answer.
            if (VALUE_OFF.equals(iValue)) {
                result = YES_STAPLER;
            } else if (VALUE_ON.equals(iValue)) {
                result = YES_STAPLER;
                break;
            }  
        }
        return result;   
    }
}
