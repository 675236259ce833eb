/*
 * Looks up the models that belong to a firmware code in the model table held by ModelHandler and
 * returns them as a list, with no device request. The table entry is one string; getProperty
 * decodes its space markers and splits it into names.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModelListOp extends OperatorImpl {

    private static final String  PARAM_FIRMWARE_CODE = "firmware_code";
    private static final String REPLACE_SPACE_KEY = "-@@-";
    private static final String JOIN_KEY = "__--";
    private static final String SPACE = " ";

    public ModelListOp() {
		propID = XML_FUMODELLIST;
    }

	/**
	 * Stores the model name and reports success. The propID argument is ignored, so the value set
	 * by the constructor stays.
	 */
	public int init(String modelName ,  int propID) {
		this.modelName = modelName;
		return 0;
	}

	public String[] getAdaptorType() {
		return new String[0];
	}

    public RequestResult getProperty(Object idparam){


        Vector modelList = new Vector(1,1);
        String  keyString = null;
        Pattern pattern = null;
        Matcher matcher = null;
        String[] modelNameArray = null;
        
        // idparam must be a Hashtable; a missing firmware_code passes null to the table lookup.
        keyString = (String)((Hashtable)idparam).get(PARAM_FIRMWARE_CODE);


		ModelHandler handler = ModelHandler.getModelHandler();
		String modelName = handler.getTableData(propID, keyString);
		if (modelName == null){
		    return new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		
		// The table entry holds the names joined by JOIN_KEY, with spaces encoded
		pattern = Pattern.compile(REPLACE_SPACE_KEY);
		matcher = pattern.matcher(modelName);
		modelName = matcher.replaceAll(SPACE);

		pattern = Pattern.compile(JOIN_KEY);
		// Example: "A-@@-1__--B" becomes "A 1__--B" and then the list "A 1", "B"; split drops
		// trailing empty strings.
		modelNameArray = pattern.split(modelName);
		
		for ( int i = 0; i < modelNameArray.length ; i++){
		    modelList.add(modelNameArray[i]);
		}
		

		return new RequestResult(modelList);
    }

}
