/*
 * Reports a device's product model name: depending on logicType it either returns a fixed vendor
 * string or reads hrDeviceID over SNMP, takes the enterprise number out of that OID and looks the
 * name up through ModelHandler. getProperty sends the request through sendMessage, which stores
 * the response in cxDataArray. toRequestResult then reads that array via getBrandName, so the send
 * must come first. The containsIndex flag is instance state that decides whether hrDeviceIndex is
 * appended to the request.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 製品型番(blnProp:5041)を取得するクラスです。
 * 
 */
public class BrandNameOp extends OperatorImpl {
	//******************** 定数 ********************
	// ベンダー名
	private static final String GALMERIO = "GALMERIO";
	// enterprises OID のプレフィックス
	private static final String ENTERPRISES = "1.3.6.1.4.1.";
	private static final String DOT = ".";
	// keyArray用
	private static final int INDEX_BRANDNAME = 0;

	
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
	 * Set to true only after a timeout in getProperty and not cleared anywhere in this class, so
	 * once set, every later request from this instance carries hrDeviceIndex.
	 */
	private boolean containsIndex = false;
	
    /**
	 * コンストラクタです。
	 */
	public BrandNameOp() {
		
		propID = DEV_BRANDNAME;
		
		//インスタンス
		keyArray = new String[]{ "hrDeviceID" };
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType() */
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}
	
	/* @see com.galmerio.netadmin.device.controller.OperatorImpl#getProperty(Object) */
	public RequestResult getProperty(Object idparam) {
		
		//logicTypeごとの処理
		//UnSupport
		switch(logicType){
		// logicType 1 answers with the fixed vendor string without contacting the device and
		// without checking isValid.
		case 1:
			return new RequestResult(GALMERIO);
		case 2:
			if(isValid()){
				//コンテキスト
				cxDataArray = new ContextData[keyArray.length];
			
				ErrorResult errResult = null;
				
				// hrDeviceIdから StdPrintMIB のIDのエントリーを取得
				// エラーの場合にはhrDeviceIndexを付与して再度取得を試みる
				errResult = sendMessage( INDEX_BRANDNAME, (Hashtable)idparam, target );
				// Only OP_TIMEOUT triggers the single retry with hrDeviceIndex appended; any other
				// error is returned at once.
				if (errResult != null) {
					if( errResult.getError() == OP_TIMEOUT ) {
						containsIndex = true;
						errResult = sendMessage( INDEX_BRANDNAME, (Hashtable)idparam, target );
						if(errResult != null) {
							return errResult;
						}
					} else {
						return errResult;
					}
				}

				return toRequestResult();
				
			}else{
				return null;
			}
		// Any logicType other than 1 or 2 is reported as an unexpected response.
		default:
			return new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
	}
	
	
	/**
	 * データから取得結果に変換します。
	 * 
	 * @return 取得結果
	 */
	private RequestResult toRequestResult() {
		
		RequestResult reqResult;

		// The sub-index list is taken from the same hrDeviceID response and is attached only to a
		// successful result.
		Vector indexList = cxDataArray[ INDEX_BRANDNAME ].getSubList();
		
		String result = getBrandName();
	
		// 戻り値の設定
		if( result != null ) {
			reqResult = new RequestResult( result );
			reqResult.setIndex( indexList );
		} else {
			reqResult = new ErrorResult( OP_UNEXPECTED_RESPONSE );
		}

		return reqResult;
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

		// hrDeviceIndex を付与する場合
		if(containsIndex){
			message.addIndex( hrDeviceIndex );
		}
		// 下位層へパラメータを設定する。
		message.setParameter( (Hashtable)idparam );

		//オペレーションを実行する。
		cxDataArray[ index ] = context.sendMessage(adaptor, dt, message);
		
		ErrorObject errObj = context.getError();
		if ( errObj.isError() ) {
			errResult = new ErrorResult( errObj );
			return errResult;
		}
		
		return null;
    }	

	

	/*
	 * 製品型番(blnProp:5041)を取得します。
	 * 
	 * @return 文字列 取得失敗時は null
	 */
	private String getBrandName( ) {

		String res = null;
		int start = -1;
		int end = -1;

		// Walks the returned values and stops at the first whose text contains the enterprises
		// prefix; if none does, start stays negative.
		Enumeration e = cxDataArray[0].elements();
		while( e.hasMoreElements() ) {
			res = cxDataArray[0].getString( e );
			//hrDeviceID から値が取れた場合のみ処理
			start = res.lastIndexOf( ENTERPRISES );
			if( start >= 0 ) {
				break;
			}
		}
		//hrDeviceIDから値が取れない場合
		if( start < 0 ) {
			return null;
		}
		// For example, "1.3.6.1.4.1.999.5" gives start 0, which moves past the 12-character prefix
		// to 12, and the next dot is at 15, so keyString becomes "999".
		start += ENTERPRISES.length();
		end = res.indexOf( DOT, start );
		
		// With no dot after the number, indexOf returns -1, which is below start, so a value like
		// "1.3.6.1.4.1.999" yields null.
		if( start > end ) {
			return null;
		}
		
		String keyString = res.substring( start, end );
		
		//enterprise番号をもとに文字列を取得
		ModelHandler handler = ModelHandler.getModelHandler();
		
		// The table lookup is keyed by this operator's propID and the enterprise number; a null
		// result becomes OP_UNEXPECTED_RESPONSE in toRequestResult.
		String result = handler.getTableData( propID, keyString );

		return result;

	}

}
