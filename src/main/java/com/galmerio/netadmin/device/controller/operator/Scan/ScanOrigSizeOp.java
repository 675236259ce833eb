package com.galmerio.netadmin.device.controller.operator.Scan;

import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.TemplateIntOp;

import java.util.Hashtable;

/**
 * name = kcscnInputCurrentSize
 * type =  Integer
 * The output of this operator is the paper size name
 * mapped from the retrieved value.
 */

public class ScanOrigSizeOp extends TemplateIntOp {
	private static final String mediaNameKey = "kmMediaName";
	
	public ScanOrigSizeOp() {
		super(DEV_ORIGINALSIZE,
				"kcscnInputCurrentSize", 3);
		// The original size is only read from the device; writes are turned off.
		setAllowSet(false);
		// The table is left empty because convertGetValue supplies the display name.
		Hashtable <Integer, String> values = new Hashtable<Integer,String>();
		this.setValuesTable(values);
	}
	/**
	 * convert returned value in snmp format to String
	 */
	@Override
	protected Object convertGetValue(Integer val)
	{
		// The paper name depends on the model handler's size mapping, not on this operator.
		ModelHandler handler = ModelHandler.getModelHandler();
		// Apply Paper Mapping to the retrieved value.
		String mediaName = handler.getPaperSize(val); 
		
		return mediaName;
	}
}
