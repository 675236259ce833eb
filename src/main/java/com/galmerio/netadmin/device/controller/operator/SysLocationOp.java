/*
 * Reads and writes the device location string over SNMP. getProperty sends a GET and setProperty
 * sends a SET for the same key, and both store the reply in the cxData field. getsysLocation then
 * cuts the first string of that stored reply at its first NUL character, so it may only run after
 * a send has filled the field. Sharing one instance between concurrent calls would mix their
 * replies. A failed isValid() check gives null, and a device error gives an ErrorResult carrying
 * the context's error.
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
 * Property(ID:5002)の取得を行うOperator(SNMP)。
 */
public class SysLocationOp extends OperatorImpl {
	// ========================================= メンバー変数 =========================================

	private String key = null;							// ロケーション

	/**
	 * Stays 0; it is added as the message index only on SET, since GET sends no index.
	 */
	private int hrDeviceIndex = 0; // デバイスインデックス

	/**
	 * Reply of the most recent send, overwritten by each getProperty or setProperty call.
	 */
	private ContextData cxData						//汎用受取データ
	 = null;

	// ========================================= メソッド =============================================

	public SysLocationOp() {
		propID = DEV_SYSLOCATION;
		key = "sysLocation"; //$NON-NLS-1$
	}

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
		if (isValid() == true) {

			AdaptorMessage message = AdaptorMessage.create(adaptor);
			message.setKey(key);
			message.setType(AdaptorMessage.GET);
			message.setParameter((Hashtable) idparam);
			// Kept in the field rather than a local so getsysLocation can read it.
			cxData = context.sendMessage(adaptor, target, message);
			RequestResult reqResult = null;			// 返値

			// エラーチェック
			ErrorObject errObj = context.getError();
			if (errObj.isError()) {
				reqResult = new ErrorResult();
				reqResult.setValue(errObj);
			} else {
				reqResult = new RequestResult();
				reqResult.setValue(getsysLocation());
			}
			return reqResult;
		} else {
			return null;
		}
	}

	/*
	 * SNMPのstring(OctetString)はNULL文字が異常に長くなる場合があるので、nullで切っておく
	 */
	private Object getsysLocation() {
		String result = cxData.getStringAt(0);
		int index = result.indexOf(0x0000);
		if (index != -1) {
			result = result.substring(0, index);
		}
		return result;
	}

	/**
	 * プロパティを設定します。
	 *
	 * @param idparam		更新処理の条件
	 * @param value			設定する値です
	 * @return 				結果のインスタンスです。
	 */
	@Override
	public RequestResult setProperty(Object idparam, Object value) {
		if (isValid() == true) {

			RequestResult reqResult = null;				// 返値

			// Checks run in this order, both without contacting the device: not writable gives
			// OP_READ_ONLY, a non-String value gives OP_INVALID_PARAMETER.
			if (isWritable == true) {
				if (value instanceof String) {
					// The SET carries device index 0, the caller's parameters and the new string.
					AdaptorMessage message = AdaptorMessage.create(adaptor);
					message.setKey(key);
					message.setType(AdaptorMessage.SET);
					message.addIndex(hrDeviceIndex);
					message.setParameter((Hashtable) idparam);
					message.setValue(value);
					// The SET reply is parsed like a GET reply, so on success the caller gets the
					// location string the device sent back, trimmed at NUL.
					cxData = context.sendMessage(adaptor, target, message);
					// エラーチェック
					ErrorObject errObj = context.getError();
					if (errObj.isError()) {
						reqResult = new ErrorResult(errObj);
					} else {
						// returnには文字列を返す
						reqResult = new RequestResult(getsysLocation());
					}
				} else {
					reqResult = new ErrorResult(OP_INVALID_PARAMETER);
				}
			} else {
				reqResult = new ErrorResult(OP_READ_ONLY);
			}
			return reqResult;
		} else {
			return null;
		}
	}
}
