/*
 * Exposes the interrupt-copy timer in units of five. The TemplateIntOp base does the device
 * traffic, toRequestResult multiplies the device value by 5, and translateSetValue divides the
 * user value by 5.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

/**
	割り込みコピーのタイマーを取得・設定する。<br>
	取得時は装置の値を5倍し、セット時は5で割った値を装置に設定する。
 */
public class InterruptCopyOp extends TemplateIntOp {

	public InterruptCopyOp() {
		super(DEV_INTERRUPTTIMER, "kmPanelInterruptCopyTimer", 1);
	}
	protected RequestResult toRequestResult(boolean isSetOperation){
		super.toRequestResult(isSetOperation);
		RequestResult reqResult = super.toRequestResult(isSetOperation);
		Object value = reqResult.getValue();
		// Example: a device value of 6 is returned as 30.
		return new RequestResult(Integer.valueOf( ((Integer) value).intValue() * 5 ));
	}
	
	protected Object translateSetValue(Object value){
		Object newValue = super.translateSetValue(value);
		// Integer division truncates, so 32 is written as 6 and reads back as 30.
		return ((Integer) newValue).intValue() / 5;
	}
}
