/*
 * Reads and writes the form-feed timeout, converting between the value the user sees and the
 * device's count in steps of five. The device value runs from 0 to 99, so shown values run from 0
 * to 495 in steps of 5. getProperty and setProperty each send one SNMP message with device index 1
 * and store the response in the cxData field. getFormFeedTimeout then reads that field, so it must
 * run right after a successful send.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
	改ページタイムアウトを取得・設定する。<br>
	取得時は装置の値を5倍して返却し、<br>
	セット時は指定された値を5で割った値を装置に設定する。<br>
 */
public class FormFeedTimeoutOp extends OperatorImpl {
	
	/**
	 * These bounds apply to the device value, not the shown value, so 99 allows up to 495.
	 */
	private final Integer MAX_TIMER = 99;
    private final Integer MIN_TIMER = 0;
    
    private String key = null;
	/**
	 * Holds the latest response, shared by getProperty, setProperty and getFormFeedTimeout.
	 */
	private ContextData cxData = null;
	private int hrDeviceIndex = 1;
	/**
	 * 各プロパティの情報を設定する。
	 */
	public FormFeedTimeoutOp() {
		super();
		propID = DEV_FORMFEEDTIMEOUT;
		key = "kcprtFormFeedTimeout";
	}
	/**
	 * Adaptorの種別を返却する。 
	 * @return String[] Adaptorの種別を格納してある。
	 */
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	/**
	 * プロパティの値を取得する。<br>
	 * コントローラーの初期化が終わっていない場合は何も行わずnullを返却する。
 	 * @param idparam Hashtable形式のリクエストパラメータ。
 	 * @return RequestResult 取得した値を格納して返却する。
	 */
	public RequestResult getProperty(Object idparam) {
		RequestResult reqResult = null;
		if ( isValid() ){
			AdaptorMessage message = AdaptorMessage.create(adaptor);
	        message.setKey(key);
	        message.setType(AdaptorMessage.GET);
	        message.addIndex(hrDeviceIndex);	    
	        message.setParameter((Hashtable)idparam);
			cxData = context.sendMessage(adaptor, target,message);
			ErrorObject errObj = context.getError();
			if(errObj.isError()) {
				reqResult = new ErrorResult();
				reqResult.setValue(errObj);
			}else{
				reqResult = new RequestResult();
				reqResult.setValue(getFormFeedTimeout());
			}
	        return reqResult;
		}
		return null;
	}
	
	/**
	 * 取得したデータを5倍して返却する。
	 * @return int 取得した値を5倍した値。
	 */
	private int getFormFeedTimeout(){
		int result = 0;
		// Example: a device value of 12 is shown as 60.
		int intValue = cxData.getIntegerAt(0);
		result = intValue * 5;
		return result;
	}
	/**
	 * プロパティの値をセットする。
	 * @param idparam リクエストパラメータ。
	 * @param value 設定する値。
	 * @return RequestResult セットした値を格納して返却する。
	 */
	public RequestResult setProperty(Object idparam, Object value) {
		RequestResult reqResult = null;
		if ( isValid() ){
			// isWritable is checked before the value type, so a read-only property returns
			// OP_READ_ONLY for any value.
			if ( isWritable ){
				// Only an Integer is accepted. A numeric string also gets OP_INVALID_PARAMETER.
				if( value instanceof Integer ) {
					// Example: 60 sends 12, while 62 or 500 gives -1 and OP_INVALID_PARAMETER with
					// nothing sent.
					int valueToSet = setFormFeedTimeout(Integer.parseInt(value.toString()));
					if(valueToSet == -1) {
						reqResult = new ErrorResult(OP_INVALID_PARAMETER);
						return reqResult;
					}
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
					message.addIndex(hrDeviceIndex);
					message.setParameter((Hashtable) idparam);
					message.setValue(valueToSet);
					cxData = context.sendMessage(adaptor, target,message);
	            
					ErrorObject errObj = context.getError();
					if(errObj.isError()) {
						reqResult = new ErrorResult(errObj);
					}else{
						// The value returned is read back from the SET response and multiplied by
						// 5, not taken from the request.
						reqResult = new RequestResult(Integer.valueOf(getFormFeedTimeout()));
					}
				}else{
					reqResult = new ErrorResult(OP_INVALID_PARAMETER);
					return reqResult;
				}
			
			}else{
				reqResult = new ErrorResult(OP_READ_ONLY);
				return reqResult;
			}
 		return reqResult;
 		}
 	// Returns null when the controller is not yet initialised.
 	return null;
 	}
	
	/**
	 * 指定された値を装置に設定する値に変換する。
	 * 5の倍数でない場合、または変換後の値が範囲外の場合は-1を返却する。
	 * @param value 設定する値。
	 * @return int 装置に設定する値。不正な場合は-1
	 */
	private int setFormFeedTimeout(int value){
		int result = 0;
		int intValue = value;
    	// For negative input, -5 % 5 is 0, so -5 passes here, becomes -1 and is then rejected by
    	// MIN_TIMER.
    	int remainder = intValue % 5;
    	if ( remainder != 0 ) return -1;	
    	int devTimer = intValue / 5;
    	if (devTimer >= MIN_TIMER.intValue() && devTimer <= MAX_TIMER.intValue()){
    		result = devTimer;
    	}else{
    		return -1;	
    	}
    	return result;
	}
	
	
}
