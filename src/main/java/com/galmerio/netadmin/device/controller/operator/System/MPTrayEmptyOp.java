/*
 * Maps the MP-tray-empty setting between device values 0 and 1 and "Off"/"On" through the
 * TemplateIntOp value table, and the base class does the reading and writing.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
	MPトレイ用紙なし時の設定(On/Off)を取得・設定する。<br>
	TemplateIntOpを継承して作成される。
 */
public class MPTrayEmptyOp extends TemplateIntOp {

	public MPTrayEmptyOp() {
		super(DEV_MPTRAYEMPTY,"kcprtMpTrayEmpty",1);
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(0, "Off");
		values.put(1, "On");
		setValuesTable(values);
	}
}
