/*
 * Reads the device description over SNMP. The constructor fixes the property ID and the key.
 * getProperty builds a GET with that key and the caller's parameters, sends it through the shared
 * context to the current target, and returns either the first string of the reply or the context's
 * error wrapped in an ErrorResult.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

/**
 * Property(ID:5042)取得を行うOperator(SNMP)。
 */
public class SysDescrOp extends OperatorImpl {
	// ========================================= メンバー変数 =========================================

	private String key = null;

	// ========================================= コンストラクタ ==========================================

	public SysDescrOp() {
		propID = DEV_SYSDESCR;
		key = "sysDescr"; //$NON-NLS-1$
	}

	// ========================================= メソッド =============================================

	@Override
	public String[] getAdaptorType() {
		String[] adaptor = { "SNMP" }; //$NON-NLS-1$
		return adaptor;
	}

	/**
	 * プロパティを取得します。
	 *
	 * @param idparam		更新処理の条件
	 * @return 				取得したプロパティ値を含む結果のインスタンスです。
	 */
	@Override
	public RequestResult getProperty(Object idparam) {
		// When isValid() fails nothing is sent and null is returned, so callers must check for
		// null as well as for ErrorResult.
		if (isValid() == true) {

			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.GET);
			// idparam must be a Hashtable or null; any other type throws ClassCastException here.
			message.setParameter((Hashtable) idparam);
			ContextData cxData = context.sendMessage(adaptor, target, message);

			RequestResult reqResult = null;			// 返値

			// エラーチェック
			ErrorObject errObj = context.getError();
			if (errObj.isError()) {
				reqResult = new ErrorResult(errObj);
			} else {
				// Only the string at position 0 of the reply is used; any further values are
				// dropped.
				reqResult = new RequestResult(cxData.getStringAt(0));
			}
			return reqResult;
		} else {
			return null;
		}
	}
}
