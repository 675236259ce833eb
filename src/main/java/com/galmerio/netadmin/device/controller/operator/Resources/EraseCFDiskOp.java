/*
 * Answers a set request over the TCP adaptor type without sending any device message. When
 * isValid() holds it returns an empty RequestResult, otherwise OP_NOT_SUPPORTED, and init only
 * records the model name.
 */
package com.galmerio.netadmin.device.controller.operator.Resources;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

class EraseCFDiskOp extends OperatorImpl
{
	@Override
	public String[] getAdaptorType() 
	{
		return new String[]{ "TCP" };
	}

	@Override
	public int init(String modelName, int propID) 
	{
		this.modelName = modelName;
		return 0;
	}

	@Override
	public RequestResult setProperty(Object idparam, Object value) 
	{
		if (isValid())
			return new RequestResult();
		else
			return new ErrorResult(OP_NOT_SUPPORTED);
	}
}
