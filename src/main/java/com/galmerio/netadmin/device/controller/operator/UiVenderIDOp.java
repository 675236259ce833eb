/*
 * Returns the value the shared UiModelHandler gives from getVenderID for the model name set by
 * init; it declares no adaptor types and sends no device message.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.UiModelHandler;

public class UiVenderIDOp extends OperatorImpl {

    /**
     * Only the model name is kept; the propID argument is ignored and 0 is always returned.
     */
    public int init(String modelName, int propID) {
        this.modelName = modelName;

        return 0;
    }

    public String[] getAdaptorType() {
        return new String[0];
    }

    /**
     * An unknown model gives error OP_INVALID_PARAMETER rather than a null result.
     */
    public RequestResult getProperty(Object idparam) {
        UiModelHandler handler = UiModelHandler.getUiModelHandler();

        Integer venderID = handler.getVenderID(modelName);

        if (venderID != null) {
            return new RequestResult(venderID);
        } else {
            return new ErrorResult(OP_INVALID_PARAMETER);
        }
    }
}
