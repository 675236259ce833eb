/*
 * Reads a string over the TCP adaptor. init records only the model name and reports success.
 * getProperty sends a GET carrying the caller's parameters but no key, and returns either the
 * whole reply string or the context's error.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class TCPReadDataOp extends OperatorImpl {

	// ========================================= メソッド =============================================
	@Override
	public int init(String modelName, int propID) {
		// The propID argument is not stored, and the method returns 0 in every case.
		this.modelName = modelName;
		return 0;
	}

	@Override
	public String[] getAdaptorType() {
		String[] adaptor = { "TCP" }; //$NON-NLS-1$
		return adaptor;
	}

	/**
	 * 指定された ID のプロパティを取得します。
	 * @param idparam 設定値の ID
	 * @return 取得した文字列を含む結果
	 */
	@Override
	public RequestResult getProperty(Object idparam) {
		if (isValid() == true) {
			AdaptorMessage message = AdaptorMessage.create(adaptor);
			// Unlike the SNMP operators no key is set; only the type and parameters go with the
			// message.
			message.setType(AdaptorMessage.GET);	// メッセージタイプを指定
			message.setParameter((Hashtable) idparam);
			ContextData cxData = context.sendMessage(adaptor, target, message);	// リクエストメッセージの送信
			ErrorObject errObj = context.getError();	// エラーチェック
			if (errObj.isError()) {
				return new ErrorResult(errObj);
			} else {
				// getString() takes the reply as one string rather than its first element.
				return new RequestResult(cxData.getString());
			}
		} else {
			return null;
		}
	}

}
