/*
 * Reads the fax firmware version string from the device over the SNMP adaptor and returns it
 * unchanged. getProperty builds a GET message for the key with device index 4 and sends it through
 * the context. It then checks the context's error object right after the call to choose between an
 * error result and the first string of the response.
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
 * ファクスのファームウェアバージョンを取得し、そのまま返却する。<br>
 */
public class FaxSystemFirmwareOp extends OperatorImpl {
	private String key = null;
	/**
	 * Device index added to each GET message for this key.
	 */
	private int hrDeviceIndex = 4;
	/**
	 * 各プロパティの情報を初期化する。
	 */
	public FaxSystemFirmwareOp() {
		super();
		propID = DEV_FAXSYSTEMFIRMWARE;
		key ="kmFaxApliFirmwareVersion";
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
			AdaptorMessage message = AdaptorMessage.create( adaptor );
	        message.setKey(key);
	        message.setType( AdaptorMessage.GET);
	        message.addIndex(hrDeviceIndex);	    
	        message.setParameter((Hashtable)idparam);
			ContextData cxData = context.sendMessage(adaptor, target,message);
			// The error is read from the context right after the send, so it reflects this
			// message.
			ErrorObject errObj = context.getError();
			if(errObj.isError()) {
				reqResult = new ErrorResult();
				reqResult.setValue(errObj);
			}else{
				reqResult = new RequestResult();
				// Only the first string in the response is used.
				reqResult.setValue(cxData.getStringAt(0));
			}
	        return reqResult;
		}
		return null;
	}
}
