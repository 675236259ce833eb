/*
 * Reads the device uptime over SNMP. getProperty sends a GET with the fixed key and the caller's
 * parameters to the current target, then returns either the first integer of the reply or an
 * ErrorResult carrying the context's error.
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
 * Property(ID:5017)取得を行うOperator(SNMP)。
 */
public class SysUpTimeOp extends OperatorImpl {
	// ========================================= メンバー変数 =========================================

	private String key = null;

	// ========================================= コンストラクタ ==========================================

	public SysUpTimeOp() {
		propID = DEV_SYSUPTIME;
		key = "sysUpTime"; //$NON-NLS-1$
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
		// Returns null without sending anything when isValid() fails.
		if (isValid() == true) {

			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.GET);
			// idparam must be a Hashtable or null, otherwise the cast throws.
			message.setParameter((Hashtable) idparam);
			ContextData cxData = context.sendMessage(adaptor, target, message);

			RequestResult reqResult = null;			// 返値

			// エラーチェック
			ErrorObject errObj = context.getError();
			if (errObj.isError()) {
				reqResult = new ErrorResult();
				reqResult.setValue(errObj);
			} else {
				reqResult = new RequestResult();
				// The integer at position 0 of the reply is passed through as is, with no unit
				// conversion.
				reqResult.setValue(cxData.getIntegerAt(0));
			}
			return reqResult;
		} else {
			return null;
		}
	}
}
