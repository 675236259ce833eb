package com.galmerio.netadmin.device.controller.operator.Input;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads the model name of the default input in two steps: it fetches the default input index, then
 * reads the model name at that index.
 */
public class DefaultInputNameOp extends OperatorImpl {
  // Index
  private static final int INDEX_DEFAULTINPUT = 0;
  private static final int INDEX_INPUTMODELNAME = 1;

  // Variable KeyArrays
  private String[] keyArray = null;

  // Variable cxData
  private ContextData[] cxDataArray = null;

  // Variable hrDeviceIndex
  private int hrDeviceIndex = 1;

  // Default input index
  private int prtInputIndex = 0;
  
  public DefaultInputNameOp() {
    super();
    propID = DEV_DEFAULTINPUTNAME;
    String[] tempKeys = {"prtInputDefaultIndex", "prtInputModel"};
    keyArray = tempKeys;
  }

  public String[] getAdaptorType() {
    String[] adaptorTypes = {"SNMP"};
    return adaptorTypes;
  }

  public RequestResult getProperty(Object idparam) {
    if (isValid()) {
      cxDataArray = new ContextData[keyArray.length];

      RequestResult reqResult = null;

      // Sends GET message for the default input index.
      reqResult = sendMessage(INDEX_DEFAULTINPUT, (Hashtable)idparam, target);
      if (reqResult != null) {
        return reqResult;
      }
      // The next request depends on this value: a nonzero index makes sendMessage add both
      // indices, and 0 sends the model-name request with no index. The field keeps its value
      // between calls, but only the model-name request carries the indices.
      prtInputIndex = cxDataArray[INDEX_DEFAULTINPUT].getIntAt(0);

      reqResult = sendMessage(INDEX_INPUTMODELNAME, (Hashtable)idparam, target);
      if (reqResult != null) {
        return reqResult;
      }

      return toRequestResult();

    }
    return null;
  }

  private RequestResult toRequestResult() {
    // The index list comes from the default-index reply, not from the model-name reply.
    Vector indexList = cxDataArray[INDEX_DEFAULTINPUT].getSubList();
    String defaultInputName = getInputModelName();
    RequestResult reqResult;
    if (defaultInputName != null) {
      reqResult = new RequestResult(defaultInputName);
      reqResult.setIndex(indexList);
    }
    else {
      reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    }
    return reqResult;
  }

  public String getInputModelName() {
    String result = cxDataArray[INDEX_INPUTMODELNAME].getStringAt(0);
    if (result != null) {
      // Cuts the string at the first NUL character
      int pos = result.indexOf(0);
      // Example: "Tray\0\0" becomes "Tray", and a string that starts with NUL becomes "".
      if (pos != -1) {
        result = result.substring(0, pos);
      }
    }
    return result;
  }

  private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
    AdaptorMessage message = AdaptorMessage.create(adaptor);
    message.setKey(keyArray[index]);
    message.setType(AdaptorMessage.GET);
    // The order is device index, then input index. For example, 1 then 2 addresses input 2 of
    // device 1.
    if (index == INDEX_INPUTMODELNAME && prtInputIndex != 0) {
      message.addIndex(hrDeviceIndex);
      message.addIndex(prtInputIndex);
    }
    message.setParameter(idparam);
    cxDataArray[index] = context.sendMessage(adaptor, dt, message);
    ErrorObject errObj = context.getError();
    if (errObj.isError()) {
      return new ErrorResult(errObj);
    }

    return null;
  }
}
