/*
 * Builds the list of installed application names offered for the default application setting.
 * getProperty lets the TemplateStringOp base read the name list, which ends in toRequestResult
 * pairing cxData's string list with its sub-list as indexes. It then reads the install-state list
 * for the same device and drops names whose state is not 1 or 2. "None" with index 0 is put at the
 * front, and when the name read yields OP_UNEXPECTED_RESPONSE a list holding only "None" is
 * returned instead.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
	インストール済みアプリケーション名の一覧を取得して返却する。<br>
	TemplateStringOpを継承して作成され、先頭に"None"を加えた一覧を返却する。<br>
	値のセットは許可しない。
 */
public class DefaultApplicationNameOp extends TemplateStringOp {
    
    /**
	 * 各プロパティの情報を設定する。
	 * 親クラスとなるTemplateStringOp classのコンストラクタをコールする。
     */
    public DefaultApplicationNameOp() {
        super(DEV_DEFAULT_APPLICATIONNAME,"kmInstalledApplicationName",1);
        setAllowSet(false);
    }
    
    final private String installedApplicationState = "kmInstalledApplicationState";//インストール状態を取得するキー。
    
    public RequestResult getProperty(Object idparam) {
        RequestResult result = super.getProperty(idparam);
        if (result != null && !result.isError() && result.getVectorValue()!=null) {
        	// インストール状態を取得し、状態が1,2以外のアプリケーションを一覧から除く。
        	ContextData contextData = null;
        	// Reads the state list with the same idparam and target. A null return means no error,
        	// and the states are then taken from cxData.
        	RequestResult NameResult = sendMessage( contextData, installedApplicationState,
                    Integer.valueOf( 1 ), null, (Hashtable)idparam, target, null);
        	
        	// On any error from the state read, the filtering is skipped and the name list is
        	// returned unfiltered.
        	if (NameResult == null){
        		List states = cxData.getIntegerList();
        		// Walks backward so removing entry i does not shift positions still to be visited.
        		// Names and indexes are removed at the same position so the two vectors stay
        		// paired. Example: states [1,3,2] removes position 1 only.
        		for ( int i = states.size() - 1; i >= 0; i-- ) {
        			String elVal = states.get(i).toString();
            		if(!elVal.equals("1") && !elVal.equals("2")){
            			result.getVectorValue().remove(i);
            			result.getIndex().remove(i);
            		}
            	}
        	}
        	
        	//先頭に"None"を挿入する。
        	result.getVectorValue().insertElementAt("None", 0);
        	// Index 0 pairs with "None" at position 0, and every device entry moves one place
        	// right in both vectors.
        	result.getIndex().insertElementAt(0, 0);
        }else if(result != null && result.isError() && result.getError() == OP_UNEXPECTED_RESPONSE){
        	// Error OP_UNEXPECTED_RESPONSE is the result toRequestResult gives when there is no sub-list. It is
        	// replaced by a one-entry list holding only "None" with index 0.
        	List<String> lst = new ArrayList<String>();
            lst.add("None");
            // A fresh non-error result replaces the error result.
            result = new RequestResult(lst);
            Vector<Integer> indexVector = result.getIndex();
            // The index vector becomes [0] so it matches the single "None" entry.
            indexVector = new Vector<Integer>();
            indexVector.add(0);
            result.setIndex(indexVector);
        }
    	return result;
    }
    
    /**
	 * 取得した値をRequestResult形式に変換する。
	 * 値が取得できなかった場合はエラーを返却する。
	 * @param isSetOperation true:setOperationの場合。false:getOperationの場合
	 * @return RequestResult 変換した値をRequestResult形式で格納
     */
     protected RequestResult toRequestResult(boolean isSetOperation) {
    	// Indexes come from the sub-list of the response held in cxData and values from its string
    	// list. The index vector is attached as is, so its length follows the device response.
    	Vector indexList = cxData.getSubList();
    	RequestResult reqResult;
    	List result = cxData.getStringList();
    	// A null string list means the response held no list. OP_UNEXPECTED_RESPONSE is then
    	// returned, and getProperty turns it into the "None"-only list.
    	if ( result != null ) {
    		reqResult = new RequestResult( result );
    		reqResult.setIndex(indexList);
    	} else {
    		//標準エラーを返す。
        	reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    	}
    	return reqResult;
   }
}
