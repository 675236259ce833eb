package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

/**
 * Operator implimentation class of getting the MS support type.
 */
public class MSSupportTypeOp extends OperatorImpl {
    private static final String NOT_SUPPORT = "NotSupported";
    
    /**
     * Constructor.
     */
    public MSSupportTypeOp() {
        propID = XML_MS_ATTRIB;
    }

    /**
     *  Store the device model name.
     * @param modelName, device model name
     * @param propID, current propID
     * return 0 -- always
     */   
    public int init(String modelName, int propID) {
        // The propID parameter shadows the field and is not stored, so lookups keep the
        // constructor's 2104654.
        this.modelName = modelName;                

        return 0;
    }
    
    /**
     * No adaptor is used for this property.
     *
     * @return empty adaptor type list
     */    
    public String[] getAdaptorType() {
        // This property is answered from the model table alone, with no device query.
        return new String [0];
    }
    
    /**
     * Look up the MS support type of the model.
     * @return RequestResult with the type, or NotSupported
     */
    public RequestResult getProperty(Object idparam) {
        ModelHandler handler = ModelHandler.getModelHandler();        
        // The model name is the lookup key. A model with no row yields NotSupported instead of an
        // error. Unlike the other operators, this method does not check isValid.
        String type = handler.getTableData(propID, modelName);                        
        
        if (type != null) {
            return new RequestResult(type);
        } else {
            return new RequestResult(NOT_SUPPORT);
        }
    }
}
