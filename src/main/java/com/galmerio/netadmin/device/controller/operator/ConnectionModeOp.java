/*
 * Reads and writes the agent connection mode through the SNMP key kmTDRSdeviceAgentConnectionMode,
 * mapping the device integers 0 and 1 to "Manage" and "Monitor". Both getProperty and setProperty
 * reset cxDataArray and call sendMessage, which sends a GET or, when a value is given, a SET, and
 * stores the response in that array. Each then decodes the stored response in toRequestResult.
 * getAutoSleep and setAutoSleep do the conversion in each direction.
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
 * 接続モード (PropID:5031)のためのクラスです。<br>
 * KMTDRS-DEVICEMIB-MIBのオペレーションを利用します。<br>
 */
public class ConnectionModeOp extends OperatorImpl {
	//******************** 定数 ********************
	// 戻り値
	private static final String CONNECTION_MODE_MANAGE = "Manage";
	private static final String CONNECTION_MODE_MONITOR =  "Monitor";

	// setProperty で利用する enum の定義値
	private static final Integer VALUE_MANAGE = new Integer( 0 );
	private static final Integer VALUE_MONITOR = new Integer( 1 );
	// keyArray用
	private static final int INDEX_CONNECTION_MODE = 0;
	
	//******************** インスタンス変数 ********************
	/**
	 * SNMPのキーの配列です。
	 */
	private String[] keyArray;
	
	/**
	 * SNMPのコンテキストデータの配列です。
	 */
	private ContextData[] cxDataArray = null;
	
	private int hrDeviceIndex = 1;

	/**
	 * コンストラクタです。
	 * キーの配列のインスタンスを生成しておきます。
	 */
	public ConnectionModeOp() {
		
		propID = 5031;
		
		keyArray = new String[]{ "kmTDRSdeviceAgentConnectionMode" };
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType() */
	public String[] getAdaptorType() {
		return new String[]{ "SNMP" };
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getProperty(Object) */
	public RequestResult getProperty(Object idparam) {
		
		if(isValid()){
			//コンテキストの初期化
			cxDataArray = new ContextData[keyArray.length];
			
			ErrorResult errResult = null;
			// KMTDRS-DEVICEMIB-MIB の kmTDRSdeviceAgentConnectionMode オペレーションを実行する。
			errResult = sendMessage( INDEX_CONNECTION_MODE, (Hashtable)idparam, target, null );
			if (errResult != null) {
				return errResult;
			}
			
			return toRequestResult();
		}else{
			return null;
		}
	}

	/**
	 * データから取得結果を変換します。
	 * @return 取得結果
	 */
	private RequestResult toRequestResult() {
		RequestResult reqResult;
		
		// The sub-index list from the same response is attached only to a successful result.
		Vector indexList = cxDataArray[ INDEX_CONNECTION_MODE ].getSubList();
		
		String result = getAutoSleep();
	
		// 戻り値の設定
		if( result != null ) {
			reqResult = new RequestResult( result );
			reqResult.setIndex( indexList );
		} else {
			reqResult = new ErrorResult( OP_UNEXPECTED_RESPONSE );
		}
	
		return reqResult;
	}
	
	/*
	 * 接続モードを取得します。
	 * 
	 * @return 接続モード 取得失敗時は null
	 */
	private String getAutoSleep( ) {
		
		// Only the first value counts: 0 gives "Manage", 1 gives "Monitor", and anything else or a
		// missing value gives null, which toRequestResult reports as OP_UNEXPECTED_RESPONSE.
		Integer iValue = (Integer)cxDataArray[ INDEX_CONNECTION_MODE ].getIntegerAt( 0 );
		if( VALUE_MANAGE.equals( iValue ) ) {
			return CONNECTION_MODE_MANAGE;
		} else if( VALUE_MONITOR.equals( iValue ) ) {
			return CONNECTION_MODE_MONITOR;
		} else {
			return null;
		}
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#setProperty(Object,Object) */
	public RequestResult setProperty(Object idparam, Object value) {
		
		if(isValid()){
			ErrorResult errResult = null;
			
			// A read-only property fails with OP_READ_ONLY even when the value is valid.
			if(isWritable){
				// A non-String value, or any string other than exactly "Manage" or "Monitor", is
				// rejected with OP_INVALID_PARAMETER before any request is sent.
				if( value instanceof String ) {
					// 接続モードを Integer に変換する。
					value = setAutoSleep( (String)value );
					if( value == null ) {
						return new ErrorResult( OP_INVALID_PARAMETER );
					}
					
					//コンテキストの初期化
					cxDataArray = new ContextData[keyArray.length];
					
					// KMTDRS-DEVICEMIB-MIB の kmTDRSdeviceAgentConnectionMode オペレーションを実行する。
					errResult = sendMessage( INDEX_CONNECTION_MODE, (Hashtable)idparam, target, value );
					if (errResult != null) {
						return errResult;
					}
					
					// After a successful SET, the returned mode is decoded from the SET response
					// itself, not from a fresh GET.
					return toRequestResult();
				}else{
					// 戻り値の値が String でない場合、書き込み失敗。
					return new ErrorResult( OP_INVALID_PARAMETER );
				}
			}else{
				// 書き込み不可の場合エラー
				return new ErrorResult( OP_READ_ONLY );
			}
		}else{
			//UnSupport
			return null;
		}
	}
	

	
	/**
	 * Exact, case-sensitive match; "manage" or any other text returns null, which setProperty
	 * turns into OP_INVALID_PARAMETER.
	 */
	private Integer setAutoSleep( String value ) {
		if( CONNECTION_MODE_MANAGE.equals( value ) ) {
			return VALUE_MANAGE;
		} else if( CONNECTION_MODE_MONITOR.equals( value ) ) {
			return VALUE_MONITOR;
		} else {
			return null;
		}
	}
	
	// AdaptorMessage に SubID と Key を設定して送信します。
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt, Object value ) {
    	ErrorResult errResult;
    	
    	// AdaptorMessage を作成する。
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		
		// ASN.1のキーを設定する。
		message.setKey( keyArray[ index ] );
		
		// A null value means a read: a GET with no index appended.
		if ( value == null ) {
			// メッセージの種類を設定する。
			message.setType( AdaptorMessage.GET );
			// 下位層へパラメータを設定する。
			message.setParameter( (Hashtable)idparam );
		} else {
			// メッセージの種類を設定する。
			message.setType( AdaptorMessage.SET );
			// 下位層へパラメータを設定する。
			message.addIndex( hrDeviceIndex );
			// A SET appends only hrDeviceIndex, fixed at 1, before the caller's parameters are
			// attached.
			message.setParameter( (Hashtable)idparam );
			// 下位層へ値を設定する。
			message.setValue( value );
		}
		
		//オペレーションを実行する。
		cxDataArray[ index ] = context.sendMessage(adaptor, dt, message);
		
		ErrorObject errObj = context.getError();
		// Errors come from the shared context after the call; a null return from this method means
		// success.
		if ( errObj.isError() ) {
			errResult = new ErrorResult( errObj );
			return errResult;
		}
		
		return null;
    }	
}
