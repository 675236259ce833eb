/*
 * Returns the template file name for the current model by looking it up in the ModelHandler table
 * under XML_MSMODELTEMPLATE and appending ".xml", with no device request.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

public class ModelTemplateOp extends OperatorImpl {

	public ModelTemplateOp() {
		propID = XML_MSMODELTEMPLATE;
	}

	/**
	 * Only the model name is stored; the propID argument is ignored.
	 */
	public int init(String modelName ,  int propID) {
		this.modelName = modelName;
		return 0;
	}

	public String[] getAdaptorType() {
		return new String[0];
	}
    public RequestResult getProperty(Object idparam){
		ModelHandler handler = ModelHandler.getModelHandler();
		String templateFile = handler.getTableData(propID, modelName);

		if(templateFile != null){

              // Example: an entry "base" gives "base.xml"; a missing entry gives
              // OP_UNEXPECTED_RESPONSE.
              templateFile += ".xml";

			return new RequestResult(templateFile);
		}else{
			return new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
    }
}
