package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.UiModelHandler;

public class UiAttributeOp extends OperatorImpl {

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
     * Property IDs arrive offset by 0x00100000. Subtracting it gives the handler the bare
     * attribute ID, so 0x00100005 becomes 5, while propID keeps the offset value. A missing
     * attribute gives OP_INVALID_PARAMETER.
     */
    public RequestResult getProperty(Object idparam) {
        int attrID = propID - FLAG_ATTRIB;

        UiModelHandler handler = UiModelHandler.getUiModelHandler();

        String attribute = handler.getUiAttribute(attrID, modelName);

        if (attribute != null) {
            return new RequestResult(attribute);
        } else {
            return new ErrorResult(OP_INVALID_PARAMETER);
        }
    }
}
