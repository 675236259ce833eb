/*
 * Reads and writes a sleep timer value over SNMP, converting between minutes and the device's own
 * units according to logicType. getProperty and setProperty each allocate a fresh cxDataArray and
 * call sendMessage, which stores the reply in its slot. After a successful send, toRequestResult
 * converts that stored reply back to minutes. setProperty first runs setSleepTimer, which checks
 * the range and converts minutes to the device value, and it sends nothing when that check fails.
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

/**
 * このクラスはSleepTimerのオペレータを提供します。
 *
 */
public class SleepTimerOp extends OperatorImpl {

    /**
     * keyArray and cxDataArray run in parallel, so INDEX_SLEEPTIMER selects both the SNMP key and
     * the slot that holds its reply.
     */
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    private static final int INDEX_SLEEPTIMER = 0;
    /**
     * This index is added only to SET messages, and GET messages carry no index.
     */
    private int hrDeviceIndex = 1;
    /**
     * These bounds apply to the minutes value given to setProperty, before any conversion: 1 and
     * 240 pass, while 0 and 241 are rejected.
     */
    private static final Integer MAX_TIMER = new Integer(240);
    private static final Integer MIN_TIMER = new Integer(1);
    
    /**
     * コンストラクタ。
     */
    public SleepTimerOp() {
        this.propID = DEV_SLEEPTIMER;
        keyArray = new String[] {"kcprtSleepTimer"};
    }
    
    /**
     * このクラスが対応するアダプタタイプを返します。
     * SleepTimerの対応は以下の通り。<br>
     *   SnmpAdaptor
     * 
     * @return 対応しているアダプタタイプ
     */
    @Override
    public String[] getAdaptorType() {
        return new String[]{"SNMP"};
    }
    
    
    /**
     * SleepTimerを取得します。
     * 
     * @param idparam パラメータ
     * @return 結果
     */
    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            // A new array on each call keeps toRequestResult from reading a reply left over from
            // an earlier call.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;
        
            // Passing null as the value makes sendMessage build a GET rather than a SET.
            reqResult = sendMessage(INDEX_SLEEPTIMER, (Hashtable)idparam, target, null);           
            if (reqResult != null) {
                return reqResult;
            }
                       
            return toRequestResult();
        } else {
            return null;
        }
    }

    private RequestResult toRequestResult() {
        // The index list from the reply is attached to the result alongside the value in minutes.
        Vector indexList = cxDataArray[INDEX_SLEEPTIMER].getSubList();
        Integer result = getSleepTimer();
        RequestResult reqResult;
        if (result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        
        return reqResult;
    }
    
    /**
     * Converts the device value to minutes. Logic type 1 counts in steps of five minutes, so a
     * device value of 6 gives 30. Logic type 2 passes the value through. Any other logic type
     * gives null, which toRequestResult reports as error OP_UNEXPECTED_RESPONSE.
     */
    private Integer getSleepTimer() {
        Integer result = null;
        Integer iValue = cxDataArray[INDEX_SLEEPTIMER].getIntegerAt(0);
        switch (this.logicType) {
            case 1:
                int num = iValue.intValue();
                // galmerio proprietary timer to minute        
                num = num * 5;
                result = new Integer(num);
                break;
            
            case 2:
                result = iValue;
                break;

            default:
                break;
        }
        
        return result;
    }
    
    
    /**
     * SleepTimerを設定します。
     * 
     * @param idparam パラメータ
     * @param value 値
     * @return 結果
     */
    @Override
    public RequestResult setProperty(Object idparam, Object value) {
        if (isValid()) {
            if (this.isWritable) {
                if (value instanceof Integer) {
                    // The minutes value is replaced by the device value. Null means it was out of
                    // range, was not a multiple of 5 under logic type 1, or the logic type is
                    // unknown.
                    value = setSleepTimer(value);
                    if (value == null) {
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    }
                    
                    cxDataArray = new ContextData[keyArray.length];
                    RequestResult reqResult = sendMessage(INDEX_SLEEPTIMER,
                        (Hashtable)idparam, target, value);
                    if (reqResult != null) {
                        return reqResult;
                    }
                    
                    // After a successful SET, the result is built from the SET reply and converted
                    // back to minutes by getSleepTimer.
                    return toRequestResult();
                    
                } else {
                    return new ErrorResult(OP_INVALID_PARAMETER);
                }
            } else {
                return new ErrorResult(OP_READ_ONLY);
            }
        } else {
            return null;
        }
    }
    
    private Object setSleepTimer(Object value) {
        
        Integer result = null;
        Integer iValue = (Integer) value;
        
        // compareTo makes both limits inclusive, and a value outside them leaves result null.
        if ((MIN_TIMER.compareTo(iValue) <= 0) && (MAX_TIMER.compareTo(iValue) >= 0)) {
            switch(this.logicType) {
                case 1:
                    // Under logic type 1, minutes must be a multiple of 5: 30 gives a device value
                    // of 6, while 32 leaves a remainder of 2 and is rejected. This also rejects 1
                    // to 4, even though they are within range.
                    int remainder = iValue.intValue() % 5; 
                    if (remainder != 0) { // error
                        return result; 
                    }
                    int num = iValue.intValue();
                    // galmerio proprietary timer to minute
                    num = num / 5;
                    
                    result = new Integer(num);
                    break;
                    
                case 2:
                    result = iValue;
                    break;

                default:
                    break;
            }
        }
        return result;
    }
    
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {
        AdaptorMessage message = AdaptorMessage.create(this.adaptor);
        message.setKey(this.keyArray[index]);
        
        // setProperty never reaches here with a null value, because a null from setSleepTimer
        // returns earlier.
        if (value == null) { // get Property          
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        } else { // setProperty
            message.setType(AdaptorMessage.SET);
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }
        // The reply is stored before the error check, so the slot is filled even on failure.
        cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);
        ErrorObject errObj = this.context.getError();    
        
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }        
        return null;
    }  
}
