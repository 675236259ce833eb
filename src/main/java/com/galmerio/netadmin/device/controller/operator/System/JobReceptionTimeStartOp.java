/*
 * Reads and writes the start time of the job-reception block as an "HH:MM" string through the
 * TemplateStringOp base. translateSetValue checks the format and range. Before writing,
 * setProperty reads the fax firmware version with a new FaxFirmwareOp bound to the same model,
 * adaptor and target.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;
import com.galmerio.netadmin.device.controller.operator.FaxBasic.FaxFirmwareOp;

/**
	ジョブ受付不可時間の開始時刻を取得・設定する。<br>
	ファクスのファームウェアが取得できない場合は設定しない。
 */
public class JobReceptionTimeStartOp extends TemplateStringOp {
	/**
	 * 各プロパティの情報を設定する。
	 */
	public JobReceptionTimeStartOp() {
		super(DEV_JOBRECEPTIONSTARTTIME,"kmOperationUnusableStartTimer",1);
	}
	
	protected Object translateSetValue(Object value) {
    	boolean isValid = true;
    	String strValue = value.toString();
    	// Example: "07:30" passes, "7:30" fails on length, and "24:00" and "12:60" fail on range,
    	// giving null.
    	isValid = isValid && (strValue.length() == 5);
		// The loop stops at the first failed check, so parseInt below only sees two digits each
		// time.
		for(int i = 0; ( isValid && ( i < strValue.length() ) ); i++){
	 		if(i == 2) {//3文字目は:なので
	 			isValid = isValid && (strValue.charAt(i) == ':');
	 		}else {
	 			isValid = isValid && Character.isDigit( strValue.charAt(i) );
	 		}
	 	}
		if(isValid) {
			Integer hour = Integer.parseInt(strValue.substring(0,2));
			Integer minute = Integer.parseInt(strValue.substring(3,5));
			isValid = isValid && (hour.intValue() < 24) && (minute.intValue() < 60);
		}
		return isValid ? strValue :  null;
    }
	
	public RequestResult setProperty(Object idparam, Object value) {
		RequestResult reqResult = null;
		// Fax firmware must be readable and non-empty before the start time is written. Otherwise
		// OP_NOT_SUPPORTED is returned and super.setProperty is never called.
		FaxFirmwareOp firmwareOp = new FaxFirmwareOp();
		firmwareOp.init(modelName, DEV_FAXSYSTEMFIRMWARE);
		// Binds the helper to this operator's adaptor and target so the firmware read goes to the
		// same device.
		firmwareOp.setAdaptor(adaptor);
		firmwareOp.setTarget(target);
		RequestResult firmResult = firmwareOp.getProperty(idparam);
		if( firmResult != null 
			&& !(firmResult.isError()) 
			&& firmResult.toString() != null 
			&& !firmResult.toString().equals("")) {
			reqResult = super.setProperty(idparam, value);
	        return reqResult;
		}
		reqResult = new ErrorResult(OP_NOT_SUPPORTED);
		return reqResult;
 	}
}
