/*
 * Reads the device's localization language list and turns each language key into a display name
 * from the model table. getProperty resets the per-call state and sends one GET for the single
 * key. If no error came back, toRequestResult pairs the translated names with the response's
 * sub-list as indexes. The response is kept in cxDataArray, shared by sendMessage, toRequestResult
 * and getLanguage, so the last two must run after a successful send in the same call.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
装置の言語一覧を取得し、表示用の言語名に変換して返却する。<br>
言語名が見つからない場合は"Invalid value"を格納する。<br>
取得したインデックスと合わせて返却する。
 */
public class LanguageOp extends OperatorImpl {

    /** リクエストIDパラメータ（index）*/
    private static final String PARAM_INDEX = "index";

    /** 言語一覧取得 */
    private static final int INDEX_LOCALIZATIONLANGUAGE = 0;

    /** 取得キー配列 */
    private String[] keyArray = null;

    /** クエリ結果 一覧 */
    private ContextData[] cxDataArray = null;
    
    /** リクエストパラメータにインデックス指定を含むか */
    private boolean containsIndex = false;
    
	/**
	 * Added to the GET message only when the request carries an "index" parameter.
	 */
	private int hrDeviceIndex = 1;
    
    /**
	 * コンストラクタ。
	 * プロパティIDと取得キーを設定する。
	 */
	public LanguageOp() {
		super();
		propID = DEV_LANGUAGE;
		keyArray = new String[] { "prtLocalizationLanguage" };
	}
    /* 
     * @see com.galmerio.netadmin.device.controller.OperatorImpl#getAdaptorType()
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
    	if ( isValid() ) {
			// A fresh array on each call, so an earlier response is never read.
			this.cxDataArray = new ContextData[keyArray.length];
		    RequestResult reqResult = null;
		    // Reset on each call because the field outlives the request.
		    containsIndex = false;
		    if(idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)){
			        containsIndex=true;
			}
			// A non-null return is the error from the send and is passed back as is.
			reqResult = sendMessage(INDEX_LOCALIZATIONLANGUAGE, (Hashtable) idparam, target );
		    if(reqResult != null) {
		        return reqResult;
		    }
		    return toRequestResult();
    	}
    	return null;
    }
    
    /**
     * 取得した言語一覧をインデックスと合わせてRequestResult形式に変換する。<br>
     * 一覧が取得できない場合はエラーを返却する。
     * 
     * @return RequestResult 変換した値を格納して返却するデータ。
     */
    private RequestResult toRequestResult() {
    	Vector indexList = cxDataArray[0].getSubList();
    	RequestResult reqResult;
    	Vector langList = getLanguage();
    	if ( langList != null ) {
    		reqResult = new RequestResult( langList );
    		reqResult.setIndex(indexList);
    	} else {
    		reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    	}
        return reqResult;
    }
    
    /**
     * 取得した言語キーを表示用の言語名に変換する。
     * @return Vector 言語名を格納して返却する。
     */
    private Vector getLanguage() {
        String langKey = null;
        String language = null;
        ModelHandler handler = ModelHandler.getModelHandler();
        // count is the number of entries in the response, so an empty response gives an empty
        // list, not an error.
        int count = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getCount();
    	Vector langList = new Vector( count, 1 );
    	for ( int i = 0; i < count; i++ ) {
    		langKey = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getStringAt(i);
    		// Looks up the key in the model table for propID. A missing key becomes "Invalid
    		// value", which keeps the list the same length as the indexes. Example: keys [a, b]
    		// with only a known give [name of a, "Invalid value"].
    		language = handler.getTableData( propID, langKey );
    		if ( language == null )  language = "Invalid value";
    		langList.add( language );    		
    	}
    	return langList;
    }
    
    /**
     * Sends a GET for keyArray[index] and stores the response at the same position in cxDataArray.
     * Returns the context's error as an ErrorResult, or null on success.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
    	AdaptorMessage message = AdaptorMessage.create( adaptor );
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        if (containsIndex) message.addIndex(hrDeviceIndex);
        message.setParameter(idparam);
        cxDataArray[index] = context.sendMessage( adaptor, dt, message );
        ErrorObject errObj = context.getError();
        if( errObj.isError() ) {
        	return new ErrorResult( errObj );
        }
        return null;
    }
}
