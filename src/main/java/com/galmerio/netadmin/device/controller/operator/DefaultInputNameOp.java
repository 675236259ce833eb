/*
 * Finds the model name of the printer's default input with two SNMP reads: prtInputDefaultIndex
 * gives the default input's index, then prtInputModel is read for that input. The prtInputIndex
 * field carries the index from the first response into sendMessage for the second request, so the
 * reads must happen in this order within one getProperty call. Results land in cxDataArray, and
 * toRequestResult combines the model name from the second response with the sub-index list of the
 * first.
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

public class DefaultInputNameOp extends OperatorImpl {
	//******************** 定数 ********************	
	// keyArray用
	private static final int INDEX_DEFAULTINPUT = 0;
	private static final int INDEX_INPUTMODELNAME = 1;

	//******************** インスタンス変数 ********************
	/**
	 * SNMPのキーの配列です。
	 */
	private String[] keyArray = null;

	/**
	 * SNMPのコンテキストデータの配列です。
	 */
	private ContextData[] cxDataArray = null;
	
	/**
	 * HrDeviceIndex
	 */
	private int hrDeviceIndex = 1;
	
	/**
	 * prtInputDefaultIndex
	 */
	private int prtInputIndex = 0;
	
    /**
	 * コンストラクタです。
	 */
	public DefaultInputNameOp() {
		
		propID = DEV_DEFAULTINPUTNAME;
		
		//インスタンス
		keyArray = new String[] { "prtInputDefaultIndex" , "prtInputModel"};
		
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType() */
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getProperty(Object) */
	public RequestResult getProperty(Object idparam) {
		
		if(isValid()){
			//コンテキスト
			cxDataArray = new ContextData[keyArray.length];
			prtInputIndex = 0;
			
			RequestResult reqResult = null;
			
			// 設定されているインプットのインデックスを取得
			reqResult = sendMessage( INDEX_DEFAULTINPUT, (Hashtable)idparam, target );
			if (reqResult != null) {
				return reqResult;
			}

			// The first value of the index response selects the next request; for example, an
			// index of 2 makes the model-name request carry the indexes 1 and 2.
			prtInputIndex = cxDataArray[ INDEX_DEFAULTINPUT ].getIntAt( 0 );
			
			// 設定されているインプットのモデル名を取得
			reqResult = sendMessage( INDEX_INPUTMODELNAME, (Hashtable)idparam, target );
			if (reqResult != null) {
				return reqResult;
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

    	// The sub-index list comes from the default-index response, not from the model-name
    	// response.
    	Vector indexList = cxDataArray[ INDEX_DEFAULTINPUT ].getSubList();
    	String defaultInputName = getInputModelName();

    	// 戻り値の設定
    	if( defaultInputName != null ) {
    		reqResult = new RequestResult( defaultInputName );
    		reqResult.setIndex( indexList );
    	} else {
    		reqResult = new ErrorResult( OP_UNEXPECTED_RESPONSE );
    	}
    	return reqResult;
    }
    

	/*
	 * デフォルトインプットのモデル名を取得
	 * 
	 * @return デフォルトインプットのモデル名 取得失敗時は null
	 */
	public String getInputModelName() {
		// Reads the second response stored by getProperty, so it depends on that call having run
		// first.
		String result = cxDataArray[ INDEX_INPUTMODELNAME ].getStringAt( 0 );
		if(result != null) {
			// NUL 文字以降を切り捨てる
			int pos = result.indexOf(0x00);
			// For example, "Tray1" followed by NUL padding becomes "Tray1"; a string with no NUL
			// is returned unchanged.
			if(pos != -1) {
				result = result.substring( 0, pos);
			}
		}
		// A null string from the response is passed on, and toRequestResult reports it as
		// OP_UNEXPECTED_RESPONSE.
		return result;
	}

	// AdaptorMessage に SubID と Key を設定して送信します。
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt ) {
    	ErrorResult errResult;

    	// AdaptorMessage を作成する。
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		
		// ASN.1のキーを設定する。
		message.setKey( keyArray[ index ] );
		// メッセージの種類を設定する。
		message.setType( AdaptorMessage.GET );

		// 0 で無い場合に prtInputIndex を設定する。
		if(prtInputIndex != 0) {
			// The field is reset at the start of each getProperty call, so the first request carries
			// no indexes. When the index read is 0, the model-name request is sent
			// without indexes.
			message.addIndex( hrDeviceIndex );
			message.addIndex( prtInputIndex );
		}
		// 下位層へパラメータを設定する。
		message.setParameter( (Hashtable)idparam );

		//オペレーションを実行する。
		cxDataArray[ index ] = context.sendMessage(adaptor, dt, message);
		
		ErrorObject errObj = context.getError();
		// Errors come from the shared context; a null return lets getProperty continue to its next
		// step.
		if ( errObj.isError() ) {
			errResult = new ErrorResult( errObj );
			return errResult;
		}
		
		return null;
    }	

}
