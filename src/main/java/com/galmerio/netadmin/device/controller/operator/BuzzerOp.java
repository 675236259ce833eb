/*
 * Reads and writes a printer's buzzer mode through the SNMP key kcprtBuzzerMode, translating
 * between the device integers 0 and 1 and the strings "Off" and "On". getProperty and setProperty
 * each reset cxDataArray and call sendMessage, which builds a GET or SET message and stores the
 * response in that array. Each then builds its result in toRequestResult from the stored data.
 * Because toRequestResult reads whatever sendMessage stored, a successful SET returns the value
 * decoded from the SET response rather than from a separate read.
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

public class BuzzerOp extends OperatorImpl {
	//******************** 定数 ********************
	// 戻り値
	private static final String OFF_BUZZER = "Off";
	private static final String ON_BUZZER = "On";
	// setProperty で利用する enum の定義値
	private static final Integer VALUE_OFF = new Integer(0);
	private static final Integer VALUE_ON = new Integer(1);
	// keyArray用
	private static final int INDEX_BUZZERMODE = 0;

	//******************** インスタンス変数 ********************
	/**
	 * SNMPのキーの配列です。
	 */
	private String[] keyArray = null;

	/**
	 * コンテキストデータの配列です。
	 */
	private ContextData[] cxDataArray = null;
	
	/**
	 * HrDeviceIndex
	 */
	private int hrDeviceIndex = 1;
	
	/**
	 * kcprtBuzzerIndex
	 */
	private int kcprtBuzzerIndex = 1;

	/**
	 * コンストラクタです。
	 * キーの配列のインスタンスを生成しておきます。
	 */
	public BuzzerOp() {

		propID = DEV_BUZZER;

		//インスタンス
		keyArray = new String[]{ "kcprtBuzzerMode" };
		
	}

	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType() */
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getProperty(Object) */
	public RequestResult getProperty(Object idparam) {

		if(isValid()){
			//コンテキストの初期化
			cxDataArray = new ContextData[keyArray.length];

			ErrorResult errResult = null;
			// GALMERIO-PRINTER-MIB の kcprtBuzzerMode オペレーションを実行する。
			errResult = sendMessage( INDEX_BUZZERMODE, (Hashtable)idparam, target, null );
			if (errResult != null) {
				return errResult;
			}

			return toRequestResult();

		}else{
			//unsupport
			return null;
		}
	}


	/**
	 * データから取得結果に変換します。
	 * @return 取得結果
	 */
	private RequestResult toRequestResult() {

		RequestResult reqResult;
		
		// The sub-index list of the same response is attached only to a successful result; an
		// error result carries none.
		Vector indexList = cxDataArray[ INDEX_BUZZERMODE ].getSubList();

		//buzzerを取得する。
		String result = getBuzzer();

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
	 * ブザーの状況を取得します。
	 *
	 * @return ブザーの状況 取得失敗時は null
	 */
	private String getBuzzer() {

		// Only the first returned value is used: 1 maps to "On", 0 to "Off", and any other number
		// or a missing value gives null, which toRequestResult turns into OP_UNEXPECTED_RESPONSE.
		Integer iValue = (Integer)cxDataArray[ INDEX_BUZZERMODE ].getIntegerAt( 0 );
		if( VALUE_ON.equals( iValue ) ) {
			return ON_BUZZER;
		} else if( VALUE_OFF.equals( iValue ) ) {
			return OFF_BUZZER;
		} else {
			return null;
		}
	}

	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#setProperty(Object,Object) */
	public RequestResult setProperty(Object idparam, Object value) {

		if(isValid()){
			ErrorResult errResult = null;

			// Check order: unsupported returns null, read-only gives OP_READ_ONLY, and a non-String or
			// unknown string gives OP_INVALID_PARAMETER, all before anything is sent.
			if(isWritable){
				if( value instanceof String ) {

					// buzzer の値を Integer に変換する。
					value = setBuzzer( value );
					// For example, "on" in lower case fails the exact match in setBuzzer and is
					// rejected here.
					if( value == null ) {
						return new ErrorResult( OP_INVALID_PARAMETER );
					}

					// The context array is created only after the value passes validation, so a
					// rejected value leaves the previous response data in place.
					cxDataArray = new ContextData[keyArray.length];

					// GALMERIO-PRINTER-MIB の kcprtBuzzerMode オペレーションを実行する。
					errResult = sendMessage( INDEX_BUZZERMODE, (Hashtable)idparam, target, value );
					if (errResult != null) {
						return errResult;
					}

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
			//unsupport
			return null;
		}
	}

	// 引数の String のブザー状態をデバイスで設定可能な Integer に変換して返します。
	private Object setBuzzer( Object value ) {
		// Matching is exact and case-sensitive; anything other than "On" or "Off", including null,
		// returns null.
		if( ON_BUZZER.equals( value ) ) {
			return VALUE_ON;
		} else if( OFF_BUZZER.equals( value ) ) {
			return VALUE_OFF;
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

		// A null value selects a plain GET with no indexes, which is how getProperty reads the
		// mode.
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
			// A SET addresses the entry with two indexes, hrDeviceIndex then kcprtBuzzerIndex,
			// both fixed at 1 in this class.
			message.addIndex( kcprtBuzzerIndex );
			message.setParameter( (Hashtable)idparam );
			// 下位層へ値を設定する。
			message.setValue( value );
		}

		//オペレーションを実行する。
		cxDataArray[ index ] = context.sendMessage(adaptor, dt, message);

		ErrorObject errObj = context.getError();
		// Errors are read back from the shared context after the call; a null return means
		// success.
		if ( errObj.isError() ) {
			errResult = new ErrorResult( errObj );
			return errResult;
		}

		return null;
    }

}
