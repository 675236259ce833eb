package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringOp;
import com.galmerio.netadmin.device.controller.operator.FaxBasic.FaxFirmwareOp;

/**
 * ジョブ受付不可時間の終了時刻を取得・設定する。<br>
 * ファクスのファームウェアが取得できない場合は設定しない。
 */
public class JobReceptionTimeEndOp extends TemplateStringOp{
    
    /**
     * 各プロパティの情報を設定する。
     */
    public JobReceptionTimeEndOp(){
        super(DEV_JOBRECEPTIONENDTIME,"kmOperationUnusableEndTimer",1);
    }
    
    // Set実装基準 : "HH:MM"形式の数値と"："のチェックを行う 適合しない場合はnull
    protected Object translateSetValue(Object value) {
    	boolean isValid = true;
    	String strValue = value.toString();
    	isValid = isValid && (strValue.length() == 5);
		for(int i = 0; isValid && i < strValue.length(); i++){
	 		if(i == 2) {
	 			isValid = isValid && (strValue.charAt(i) == ':');
	 		}else {
	 			isValid = isValid && Character.isDigit( strValue.charAt(i) );
	 		}
	 	}
		if(isValid) {
			// The other four characters were checked as digits before this parse.
			Integer hour = Integer.parseInt(strValue.substring(0,2));
			Integer minute = Integer.parseInt(strValue.substring(3,5));
			isValid = isValid && (hour.intValue() < 24) && (minute.intValue() < 60);
		}
		return isValid ? strValue :  null;
    }
    
	/**
	 * プロパティの値をセットする。
	 * @param idparam リクエストパラメータ。
	 * @param value 設定する値。
	 * @return RequestResult セットした値を格納して返却する。
	 */
	public RequestResult setProperty(Object idparam, Object value) {
		RequestResult reqResult = null;
		// The write goes ahead only when a new fax firmware read gives a non-error, non-empty
		// result. That read uses prop 5020 with the same model, adaptor and target. Otherwise the
		// result is OP_NOT_SUPPORTED.
		FaxFirmwareOp firmwareOp = new FaxFirmwareOp();
		firmwareOp.init(modelName, DEV_FAXSYSTEMFIRMWARE);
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
