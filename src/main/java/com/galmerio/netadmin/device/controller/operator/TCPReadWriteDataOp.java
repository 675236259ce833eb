package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Sends a value over TCP and returns the reply string, unlike TCPWriteDataOp which drops the
 * reply.
 */
public class TCPReadWriteDataOp extends OperatorImpl {

	// ========================================= メソッド =============================================
	@Override
	public int init(String modelName, int propID) {
		// Only the model name is stored; the propID argument is not kept and 0 is always returned.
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
	 * @return 応答の文字列を含む結果
	 */
	@Override
	public RequestResult setProperty(Object idparam, Object value) {
		if (isValid() == true) {
			AdaptorMessage message = AdaptorMessage.create(adaptor);
			// Type INTERACTIVE is used here, where TCPWriteDataOp uses SET; only this operator reads
			// a string back.
			message.setType(AdaptorMessage.INTERACTIVE);	// メッセージタイプを指定
			message.setParameter((Hashtable) idparam);
			// value is passed through with no type or writability check.
			message.setValue(value);
			ContextData cxData = context.sendMessage(adaptor, target, message);	// リクエストメッセージの送信
			ErrorObject errObj = context.getError();	// エラーチェック
			if (errObj.isError()) {
				return new ErrorResult(errObj);
			} else {
				return new RequestResult(cxData.getString());
			}
		} else {
			return null;
		}
	}

}
