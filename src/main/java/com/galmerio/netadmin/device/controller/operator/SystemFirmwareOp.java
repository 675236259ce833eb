/*
 * Reads the firmware version string over SNMP and picks the key by logicType. Type 1 uses one key
 * with a two-part index, and type 2 uses another key with no index. The message is sent as a GET
 * with the caller's parameters, and either the first string of the reply or the context's error
 * becomes the result.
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
 * Property(ID:5014)の取得を行うOperatorです。 (SNMP)
 *
 */
public class SystemFirmwareOp extends OperatorImpl {
	// ========================================= メンバー変数 =========================================

	private String key = null;			// キー
	private String ricohKey = null;	//RICOH

	/**
	 * This and kcprtCpuIndex are both fixed at 1 and added in this order for logicType 1, giving
	 * an index of device, then CPU.
	 */
	private int hrDeviceIndex = 1;		// デバイスインデックス
	private int kcprtCpuIndex = 1;		// CPUインデックス

	// ========================================= コンストラクタ ==========================================

	public SystemFirmwareOp() {
		propID = DEV_SYSTEMFIRMWARE;

		key = "kcprtFirmwareVersion"; //$NON-NLS-1$
		ricohKey = "ricohSysVers"; //$NON-NLS-1$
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
	 * @param idparam		条件
	 * @return 				取得したプロパティ値を含む結果のインスタンスです。
	 */
	@Override
	public RequestResult getProperty(Object idparam) {
		if (isValid() == true) {
			AdaptorMessage message = AdaptorMessage.create(adaptor);

			// Any other logicType sets no key, yet the GET is still sent with only its type and
			// parameters.
			switch (logicType) {
				case 1:
					message.setKey(key);
					message.addIndex(hrDeviceIndex);
					message.addIndex(kcprtCpuIndex);
					break;
				case 2:
					message.setKey(ricohKey);
					break;
			}
			message.setType(AdaptorMessage.GET);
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
				// Only the string at position 0 of the reply is returned.
				reqResult.setValue(cxData.getStringAt(0));
			}
			return reqResult;
		} else {
			return null;
		}
	}
}
