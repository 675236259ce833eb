/*
 * Reads and writes the device name over SNMP through one shared helper. getProperty and
 * setProperty each reset cxDataArray to one slot per key and call sendMessage. sendMessage builds
 * a GET when the value is null and a SET otherwise, stores the reply in the slot, and returns an
 * ErrorResult only on a device error. When it returns null, toRequestResult builds the result from
 * the stored reply: the value is the NUL-trimmed first string and the index is the reply's sub
 * list. Because replies live in the field, each call overwrites the data of the previous one.
 */
package com.galmerio.netadmin.device.controller.operator;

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
 * Property(ID:5050)取得を行うOperator(SNMP)。
 */
public class SysNameOp extends OperatorImpl {
	// ========================================= 定数 ============================================

	private static final int INDEX_SYSNAME = 0;

	// ========================================= メンバー変数 =========================================

	private String[] keyArray = null;

	/**
	 * One slot per entry of keyArray, filled by sendMessage at the same position.
	 */
	private ContextData[] cxDataArray = null; // 汎用受取データ

	/**
	 * Stays 0; added as the message index only on SET.
	 */
	private int hrDeviceIndex = 0; // デバイスインデックス

	// ========================================= コンストラクタ ==========================================

	public SysNameOp() {
		propID = DEV_SYSNAME;
		keyArray = new String[] { "sysName" }; //$NON-NLS-1$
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
		if (isValid() == true) {

			// Reallocated on every call, discarding the previous reply; sendMessage fills slot
			// INDEX_SYSNAME before toRequestResult reads it.
			cxDataArray = new ContextData[keyArray.length];
			RequestResult reqResult = null;			// 返値

			// A null value makes sendMessage send a GET. A non-null return means the device
			// reported an error, and it is handed back unchanged.
			reqResult = sendMessage(INDEX_SYSNAME, ((Hashtable) idparam), target, null);
			if (reqResult != null) {
				return reqResult;
			}

			return toRequestResult();
		} else {
			return null;
		}
	}

	private RequestResult toRequestResult() {
		// The reply's sub list is attached as the result's index, alongside the name.
		Vector indexList = cxDataArray[INDEX_SYSNAME].getSubList();
		String sysName = getsysLocation();

		RequestResult reqResult = null;			// 返値
		// A null name, meaning the reply had no string at position 0, is reported as
		// OP_UNEXPECTED_RESPONSE.
		if (sysName != null) {
			reqResult = new RequestResult(sysName);
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}

	/*
	 * SNMPのstring(OctetString)はNULL文字が異常に長くなる場合があるので、nullで切っておく
	 */
	private String getsysLocation() {
		String result = cxDataArray[INDEX_SYSNAME].getStringAt(0);
		if (result == null) {
			return null;
		}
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

			// Reset here as well, so a failed SET leaves no reply from an earlier GET in the slot.
			cxDataArray = new ContextData[keyArray.length];
			RequestResult reqResult = null;

			// Not writable gives OP_READ_ONLY and a non-String value gives OP_INVALID_PARAMETER,
			// checked in that order and without sending anything.
			if (isWritable == true) {
				if (value instanceof String) {
					// The value is non-null here, so sendMessage sends a SET; the reply is then
					// read back exactly as in getProperty.
					reqResult = sendMessage(INDEX_SYSNAME, ((Hashtable) idparam), target, value);
					if (reqResult != null) {
						return reqResult;
					}

					return toRequestResult();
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

	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {

		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);

		// The value alone chooses the message type: null means GET and anything else means SET.
		if (value == null) {
			message.setType(AdaptorMessage.GET);
			message.setParameter(idparam);
		} else {
			message.setType(AdaptorMessage.SET);
			// Only SET messages carry the device index.
			message.addIndex(hrDeviceIndex);
			message.setParameter(idparam);
			message.setValue(value);
		}
		// The reply is stored before the error check, so the slot is filled even when an error
		// follows.
		cxDataArray[index] = context.sendMessage(adaptor, dt, message);

		// エラーチェック
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;
	}
}
