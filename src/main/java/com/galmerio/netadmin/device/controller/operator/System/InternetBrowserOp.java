/*
 * Maps the panel web-browser setting between device values 1 and 0 and the labels "On" and "Off",
 * through the value table given to the TemplateIntOp base.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
	パネルのインターネットブラウザ設定(On/Off)を取得・設定する。<br>
	TemplateIntOpを継承して作成される。
 */
public class InternetBrowserOp extends TemplateIntOp {
	
	public InternetBrowserOp() {
		super(DEV_INTERNETBROWSER, "kmPanellwebBrowserSetting",
				1);
		
		Hashtable<Integer, String> values = new Hashtable<Integer, String>();
		values.put(1, "On");
		values.put(0, "Off");
		setValuesTable(values);
	}
}
