/*
 * Returns the model ID that the shared UiModelHandler holds for the model name given to init,
 * without sending any device message.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.UiModelHandler;

public class UiModelIDOp extends OperatorImpl {

    /**
     * Stores only the model name; the propID argument is ignored and 0 is always returned.
     */
    public int init(String modelName, int propID) {
        this.modelName = modelName;

        return 0;
    }

    /**
     * An unknown model gives error OP_INVALID_PARAMETER rather than a null result.
     */
    public RequestResult getProperty(Object idparam) {
        UiModelHandler handler = UiModelHandler.getUiModelHandler();

        Integer modelID = handler.getModelID(modelName);

        if (modelID != null) {
            return new RequestResult(modelID);
        } else {
            return new ErrorResult(OP_INVALID_PARAMETER);
        }
    }
}
