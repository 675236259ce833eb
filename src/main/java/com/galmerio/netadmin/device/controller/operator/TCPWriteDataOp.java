/*
 * Writes a value over the TCP adaptor. setProperty sends a SET carrying the caller's parameters
 * and the value, ignores any reply data, and returns an empty RequestResult on success or the
 * context's error on failure.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class TCPWriteDataOp extends OperatorImpl {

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
	 * 指定された ID のプロパティを設定します。
	 * @param idparam 設定値の ID
	 * @param value 送信する値
	 * @return 結果のインスタンス
	 */
	@Override
	public RequestResult setProperty(Object idparam, Object value) {
		if (isValid() == true) {
			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setType(AdaptorMessage.SET);	// メッセージタイプを指定
			message.setParameter((Hashtable) idparam);
			message.setValue(value);
			// The reply is discarded; success depends only on the context's error state.
			context.sendMessage(adaptor, target, message);	// リクエストメッセージの送信
			ErrorObject errObj = context.getError();	// エラーチェック
			if (errObj.isError()) {
				return new ErrorResult(errObj);
			} else {
				// On success the result carries no value.
				return new RequestResult();
			}
		} else {
			return null;
		}
	}
}
