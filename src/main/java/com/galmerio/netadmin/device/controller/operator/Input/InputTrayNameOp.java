/*
 * Reads tray names from the device over SNMP, trying up to three name keys in order and stopping
 * at the first reply whose list has no empty string. If every reply has an empty entry, the last
 * key's reply is used. The chosen list and its index list are held in fields between getProperty
 * and toRequestResult. cleanUp clears those fields and the reply array at the end of every path
 * after a request, so nothing carries over to the next call.
 */
package com.galmerio.netadmin.device.controller.operator.Input;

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
 * Input情報に対する処理（トレイ名）
 */
public class InputTrayNameOp extends OperatorImpl {

	private final String PARAM_INDEX = "index";

	/**
	 * メッセージキー
	 */
	private String[] keyArray = null;

	/**
	 * ContextDataを代入
	 */
	private ContextData[] cxDataArray = null;

	/**
	 * Added as a message index only when the request parameter contains the index key.
	 */
	private int hrDeviceIndex = 1;
	private boolean containsIndex = false;

	/**
	 * Overwritten on each loop pass, so after the loop they hold the reply of the key that ended
	 * it.
	 */
	private Vector inputList;
	private Vector indexList;

	public InputTrayNameOp() {

		/*
		 *プロパティID設定
		 */
		propID = DEV_INPUTTRAYNAME;
		keyArray = new String[] { "prtInputTrayName",
				 				"prtInputModel",
				 				"prtInputName"
							};
	}

	/**
	 * サポートするAdaptor
	 *
	 * @return Snmp
	 */
	@Override
	public String[] getAdaptorType() {
		return new String[] { "Snmp" };
	}

	/**
	 * プロパティ取得
	 *
	 * @param idparam RequestParam
	 * @return RequestResult
	 */
	@Override
	public RequestResult getProperty(Object idparam) {
		RequestResult reqResult = null;

		if (isValid()) {

			//cxDataの配列サイズ初期化
			cxDataArray = new ContextData[keyArray.length];

			//インデックス指定チェック
			containsIndex = idparam != null &&  ((Hashtable)idparam).containsKey(PARAM_INDEX) == true;

			// 空の名前を含まない最初のキーの結果を採用する
			for (int i = 0; i < keyArray.length; i++) {
				// A request failure stops the search at once and returns the error, even if an
				// earlier key's list was already read.
				reqResult = sendMessage(i, (Hashtable)idparam, target);
				if (reqResult != null) {
					cleanUp();
					return reqResult;
				}
												
				inputList = getInputList(i);
				indexList = cxDataArray[i].getSubList();

				// An empty-string entry rejects the whole list. A list with null entries, or with
				// no entries at all, is accepted.
				if (inputList.contains("")) {
					continue;
				} else {
					break;
				}
			}

			reqResult = toRequestResult();
		}
		return reqResult;
	}

	/**
	 *
	 * @return RequestResult
	 */
	private RequestResult toRequestResult() {

		RequestResult reqResult;

		if (inputList != null) {
			//デバイス変換対応
			String value;
			for (int i = 0; i < inputList.size(); i++) {
				value = (String) inputList.get(i);
				// Matches ignore case, and null entries are skipped and kept as null.
				if (value != null && value.equalsIgnoreCase("Multi Purpose Tray")) {
					inputList.set(i, "MP Tray");
				}
			}
			
			//トレイ名一覧(=リクエスト)を設定
			reqResult = new RequestResult(inputList);
			
			//インデックス情報を設定
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		
		// Runs on both the success and the error branch, after the result has taken the list
		// references.
		cleanUp();

		return reqResult;
	}

	/**
	 * 個別処理
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {

		final int TYPE = 1;

		//メッセージ生成
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(keyArray[index]);
		message.setType((byte)TYPE);

		if (containsIndex == true) {
			message.addIndex(hrDeviceIndex);
		}

		//パラメータ設定
		message.setParameter(idparam);

		//取得結果を代入（リクエスト）
		cxDataArray[index] = context.sendMessage(this.adaptor, dt, message);

		//エラー処理
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;

	}

	/**
	 * cxDataArrayの配列String情報を読み込み、Vectorリスト生成
	 *
	 * @param idx インデックス
	 * @return Vector リスト
	 */
	private Vector getInputList(int idx) {
		ContextData c = cxDataArray[idx];
		int n = c.getCount();
		Vector v = new Vector(n);
		String s = "";
		for (int i = 0; i < n; i ++) {
			s = c.getStringAt(i);
			v.add(s);
		}
		return v;
	}
						
	/**
	 * Must run after the result is built; it drops the fields but not the lists already handed to
	 * the result.
	 */
	private void cleanUp() {
		inputList = null;
		indexList = null;
		cxDataArray = null;
	}
}
