package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.UiModelHandler;

import java.util.Vector;

public class UiSupportedParameterOp extends OperatorImpl {

    private static final String EMPTY = "";

    public int init(String modelName, int propID) {
        this.modelName = modelName;
        this.propID = propID;

        return 0;
    }

    public String[] getAdaptorType() {
        return new String[0];
    }

    public void setPropertyID(int propID) {
        this.propID = propID;
    }

    /**
     * Removes the 0x00200000 offset, so 0x00200003 becomes 3, while propID keeps the offset value. A
     * model with no entry gives OP_UNEXPECTED_RESPONSE. An empty type string gives OP_NOT_SUPPORTED before the parameter
     * list is looked up.
     */
    public RequestResult getProperty(Object idparam) {
        int paramID = propID - FLAG_PARAM;

        UiModelHandler handler = UiModelHandler.getUiModelHandler();

        String supportedType = handler.getSupportedType(paramID, modelName);

        if (supportedType == null) {
            return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        } else if (supportedType.equals(EMPTY)) {
            return new ErrorResult(OP_NOT_SUPPORTED);
        }

        Vector supportedParamList = handler.getSupportedParameter(paramID, supportedType);

        if (supportedParamList == null) {
            return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        } else {
            return new RequestResult(supportedParamList);
        }
    }
}
