/*
 * Reads and writes a printer's copy count through the SNMP key kcprtCopyCount. getProperty sends a
 * GET and returns the first integer of the response. setProperty sends a SET with hrDeviceIndex
 * appended and returns the first integer of the SET response, so no separate read follows a write.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class CopiesOp extends OperatorImpl {
	
	//******************** インスタンス変数 ********************
	/**
	 * SNMPのキー文字列です。
	 */
	private String key = null;
	/**
	 * SNMPのコンテキストデータです。
	 */
	private ContextData cxData = null;
	
	private int hrDeviceIndex = 1;
	
	/**
	 * コンストラクタです。
	 */
	public CopiesOp() {
		
		propID = DEV_COPIES;
		
		//インスタンス
		key = "kcprtCopyCount";
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType() */
	public String[] getAdaptorType() {
		return new String[] {"SNMP"};
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getProperty(Object) */
	public RequestResult getProperty(Object idparam) {
		
		if(isValid()){
			RequestResult reqResult = null;

			//AdaptorMessage作成
			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.GET);
			message.setParameter((Hashtable)idparam);

			//オペレーションを実行
			cxData = context.sendMessage( adaptor, target, message );
			ErrorObject errObj = context.getError();
			if ( errObj.isError() ) {
				reqResult = new ErrorResult(errObj);
			}else{
				// The first value is returned as it stands, with no sub-index list attached.
				reqResult = new RequestResult(cxData.getIntegerAt(0));
			}
			
			return reqResult;
			
		}else{
			return null;
		}
	}


	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#setProperty(Object,Object) */
	public RequestResult setProperty(Object idparam, Object value) {
		
		if(isValid()){
			RequestResult reqResult = null;
			
			if(isWritable){
				// Only an Integer is accepted; a numeric String such as "3" is still rejected with
				// OP_INVALID_PARAMETER before anything is sent.
				if(value instanceof Integer){
					//AdaptorMessage作成
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
					// The SET addresses the entry by hrDeviceIndex, fixed at 1, while the GET in
					// getProperty sends no index.
					message.addIndex(hrDeviceIndex);
					message.setParameter((Hashtable)idparam);
					message.setValue(value);
					
					//オペレーションを実行
					cxData = context.sendMessage( adaptor, target, message );
					ErrorObject errObj = context.getError();
					if ( errObj.isError() ) {
						reqResult = new ErrorResult(errObj);
					}else{
						reqResult = new RequestResult(cxData.getIntegerAt(0));
					}
					return reqResult;
					
				}else{
					reqResult = new ErrorResult(OP_INVALID_PARAMETER);
					return reqResult;
				}
			}else{
				// A read-only property is refused even when the value would be valid.
				reqResult = new ErrorResult(OP_READ_ONLY);
				return reqResult;
			}
		}else{
			// UnSupport
			return null;
		}
	}

}
