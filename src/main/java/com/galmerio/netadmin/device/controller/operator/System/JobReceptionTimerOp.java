/*
 * Maps the job-reception timer mode between device values 1 and 0 and "On"/"Off" through the
 * TemplateIntOp value table. Reads go straight to the base class. setProperty writes only after a
 * fax firmware read through a new FaxFirmwareOp succeeds.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;
import com.galmerio.netadmin.device.controller.operator.FaxBasic.FaxFirmwareOp;

import java.util.Hashtable;

/**
 * ジョブ受付不可タイマーの設定(On/Off)を取得・設定する。<br>
 * ファクスのファームウェアが取得できない場合は設定しない。
 */
public class JobReceptionTimerOp extends TemplateIntOp {
	/**
	 * 各プロパティの情報と値の対応表を設定する。
	 */
	public JobReceptionTimerOp(Integer propId, String key, Integer deviceIndex) {
		super(DEV_JOBRECEPTIONTIMER,"kmOperationUnusableTimerMode",1);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "On");
		values.put(0, "Off");
		setValuesTable(values);
	}
	
	public RequestResult setProperty(Object idparam, Object value) {
		RequestResult reqResult = null;
		// Writes only when a fax firmware read for the same target returns a non-empty, non-error
		// value. Otherwise the result is OP_NOT_SUPPORTED.
		FaxFirmwareOp firmwareOp = new FaxFirmwareOp();
		// init binds the helper to DEV_FAXSYSTEMFIRMWARE for this model, and the next two calls
		// point it at this operator's adaptor and target.
		firmwareOp.init(modelName, DEV_FAXSYSTEMFIRMWARE);
		firmwareOp.setAdaptor(adaptor);
		firmwareOp.setTarget(target);
		RequestResult firmResult = firmwareOp.getProperty(idparam);
		if( firmResult != null 
				&& !(firmResult.isError()) 
				&& firmResult.toString() != null 
				&& !firmResult.toString().equals("") ) {
			reqResult = super.setProperty(idparam, value);
	        return reqResult;
		}
		reqResult = new ErrorResult(OP_NOT_SUPPORTED);
		return reqResult;
 	}
}
