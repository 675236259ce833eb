/*
 * Reads and writes the default application, shown by name while the device stores an application
 * ID. getProperty first reads the default agent value, and only for 9 does it build an ID-to-name
 * map with initApplicationName and translate the stored ID. Any other value gives "None".
 * setProperty maps the given name to an ID through the same helper and writes it. If the write
 * fails while no application was set before, it writes 8 back to the default agent. The values map
 * and the error field are filled by initApplicationName and read right after by its callers.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

/**
	デフォルトアプリケーションを取得・設定する。<br>
	TemplateStringOpを継承して作成され、アプリケーションIDとアプリケーション名を相互に変換する。
 */
public class DefaultApplicationOp extends TemplateStringOp {
	//Get及びSet時に使用するプロパティキーの定義。
	private final String applicationNameKey = "kmInstalledApplicationName";
	private final String applicationIDKey = "kmInstalledApplicationID";
	private final String defaultAgentKey = "kcprtDefaultAgent";
	private final String installedApplicationState = "kmInstalledApplicationState";
	
	/**
	 * ID-to-name map, rebuilt on each initApplicationName call, in which the "" key maps to
	 * "None".
	 */
	private Dictionary<String,String> values;
	/** 未設定時の表示値 */
	private final String DEFAULT_VALUE = "None";
	
	
	/**
	 * 各プロパティの情報を設定する。
	 * 親クラスとなるTemplateStringOp classのコンストラクタをコールする。
	 */
	public DefaultApplicationOp(){
        super(DEV_DEFAULT_APPLICATION,"kmDefaultAgentApplication",1);
    }
	/* Get   */
	public RequestResult getProperty(Object idparam) {
		
		//デフォルトAgentを取得
		ContextData contextData = null;
    	// Reads the default agent value. A null return means success, and the value is then read
    	// from cxData.
    	RequestResult result = sendMessage( contextData, defaultAgentKey,
                Integer.valueOf( 1 ), null, (Hashtable)idparam, target, null);
    	if(result == null || !result.isError()){
	    	int value = cxData.getIntegerAt(0);
			// Any value other than 9 yields "None" without reading the application ID.
			switch (value){
				case 9:{
					//applicationIDをマッピングに従ってアプリケーション名に変換
					String key = "";
					// Builds the ID-to-name map. Only an "Error" return is checked here.
					if ("Error".equals(initApplicationName(idparam,key))){
						// error holds the failing query result kept by initApplicationName.
						result = error;
						break;
					}
					// Reads the stored application ID through the base class and looks it up in
					// values. Example: a stored "" gives "None" through the entry added first, and
					// a stored ID of an active application gives its name.
					result = super.getProperty(idparam);
					    if(!result.isError()){
					    	key = result.getStringValue();
					    	if (key != null)
					    		result = new RequestResult(values.get(key));
					    	else
					    		result = new RequestResult(DEFAULT_VALUE);
					    }
					break;
				}
				default:
					result = new RequestResult(DEFAULT_VALUE);
					break;
			}
    	}
    	return result;
	}
	/*
	 * アプリケーションIDとアプリケーション名のマップを初期化し、
	 * 指定された名前に対応するIDを返却する。
	 */
	private RequestResult error = null;
	/**
	 * Returns the ID of the named application, or "" for "None". It returns null when no installed
	 * application in state 1 or 2 has that name. It returns "Error" when a query fails, and keeps
	 * the failing result in error. Error OP_UNEXPECTED_RESPONSE on a query leaves that list empty and the method
	 * carries on.
	 */
	private String initApplicationName( Object idparam, String value ) {
		
		String curKey = null;
		// A new map on each call, so IDs of applications no longer installed in state 1 or 2 are
		// not kept.
		values = new Hashtable<String, String>();
		//未設定の場合の値として登録する
		values.put("", DEFAULT_VALUE);
    	
		// These lists stay empty when their query returns OP_UNEXPECTED_RESPONSE.
		List names = new ArrayList();
		List states = new ArrayList();
		ContextData contextData = null;
		// Names, states and IDs are read as three separate lists, and the loop below pairs them by
		// position.
		RequestResult nameResult = sendMessage( contextData, applicationNameKey,
                Integer.valueOf( 1 ), null, (Hashtable)idparam, target, null);
    	if (nameResult == null){
    		names = cxData.getStringList();
    	}else if(nameResult == null || !nameResult.isError() || nameResult.getError() != OP_UNEXPECTED_RESPONSE){
    		error = nameResult;
    		return "Error";
    	}
    	
    	RequestResult StateResult = sendMessage( contextData, installedApplicationState,
                Integer.valueOf( 1 ), null, (Hashtable)idparam, target, null);
    	if (StateResult == null){
    		states = cxData.getIntegerList();
    	}else if(StateResult == null || !StateResult.isError() || StateResult.getError() != OP_UNEXPECTED_RESPONSE){
    		error = StateResult;
    		return "Error";
    	}
    	
    	RequestResult KeyResult = sendMessage( contextData, applicationIDKey,
                Integer.valueOf( 1 ), null, (Hashtable)idparam, target, null);
    	if (KeyResult == null){
    		List keys = cxData.getStringList();
	    	// The loop bound is the ID list, and states and names are read at the same position.
	    	// Example: IDs [a,b], names [Print,Scan] and states [1,4] map only a to Print.
	    	for ( int i = 0; i < keys.size(); i++ ) {
	    		String elVal = states.get(i).toString();
	    		if( elVal.equals("1") || elVal.equals("2") ){
	    			values.put(keys.get(i).toString(),names.get(i).toString());
	    			// When two active applications carry the requested name, the later ID wins.
	    			if ( names.get(i).equals(value) ){
	    				curKey = keys.get(i).toString();
	    			}
	    		}
	    	}
    	}else if(KeyResult == null || !KeyResult.isError() || KeyResult.getError() != OP_UNEXPECTED_RESPONSE){
    		error = KeyResult;
    		return "Error";
    	}
    	// The "None" check runs last, so "None" gives "" whatever the lists held.
    	if (DEFAULT_VALUE.equals(value)) curKey = "";
    	return curKey;
	}
	/**
	 * プロパティの値をセットする。
	 */
	public RequestResult setProperty(Object idparam, Object value) {
		String strValue = null;
		String oldValue =null;
		//Noneの場合はアプリケーションIDを空にする
		if (DEFAULT_VALUE.equals(value)){
			strValue = "";
		//それ以外の場合は、アプリケーションIDに変換する
		}else{
			// Builds values before the current ID is read, so the previous name can be looked up
			// for the rollback check below.
			strValue = initApplicationName( idparam ,value.toString());
			RequestResult result = super.getProperty(idparam);
				if(!result.isError()){
					String key =result.getStringValue();
					if (key != null)
					    oldValue = values.get(key);
				}
		}
		
		RequestResult setResult = null;
		// A name with no active application gets OP_INVALID_PARAMETER, and nothing is written.
		if(strValue == null ){
			setResult = new ErrorResult(OP_INVALID_PARAMETER);
		} else if (strValue.equals("Error")){
			setResult = error;
		} else{
			setResult = super.setProperty(idparam, strValue);
		}
		
		// Rollback applies when the result is an ErrorResult and the previous setting was empty,
		// "None" or could not be resolved. For the value "None", oldValue stays null, so any
		// failure then also rolls back.
		if ((setResult instanceof ErrorResult) && (oldValue == null || oldValue.equals("") || oldValue.equals(DEFAULT_VALUE))){
			//設定に失敗し、元のデフォルトアプリケーションが未設定だった場合はデフォルトAgentを戻す。
			resetDefaultOperation();
		}
		return setResult;
	}
	
	/* デフォルトAgentに8を設定する。 */
	private void resetDefaultOperation() {
		ContextData contextData = null;
    	// Writes 8 to the default agent key with no request parameters, and the result is not
    	// acted on.
    	RequestResult result = sendMessage( contextData, defaultAgentKey,
                Integer.valueOf( 1 ), null, null, target, Integer.valueOf( 8 ));
    	if(result != null && !result.isError()){
    	}
	}
}
