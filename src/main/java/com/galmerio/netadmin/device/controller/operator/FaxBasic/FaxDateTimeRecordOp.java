/*
 * Exposes the receive date/time record setting as an integer property mapped through the shared
 * on/off values.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.TemplateIntOp;

public class FaxDateTimeRecordOp extends TemplateIntOp
{
	public FaxDateTimeRecordOp()
	{
		super(DEV_RECEIVEDATETIME, "kmFaxRecvTimeRecodeEnable", 4);
		setValuesTable(OnOffValues);
	}	
}
