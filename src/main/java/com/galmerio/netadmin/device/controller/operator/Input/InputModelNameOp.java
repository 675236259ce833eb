/*
 * Reads the model name of each input, falling back to the input name when the model column has any
 * empty entry. getProperty tries "prtInputModel" and then "prtInputName". It keeps the list and
 * row indices from the last key it read in inputList and indexList. toRequestResult builds the
 * result from those fields and cleanUp then clears them, so they only hold data during a call.
 */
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

public class InputModelNameOp extends OperatorImpl {
  private static final String PARAM_INDEX = "index";

  // Variable KeyArrays
  private String[] keyArray = null;

  // Variable cxData
  private ContextData[] cxDataArray = null;

  // Variable hrDeviceIndex
  private int hrDeviceIndex = 1;

  // contains index param
  private boolean containsIndex = false;

  /**
   * Holds the strings from the last response read; getProperty sets it and cleanUp clears it.
   */
  private Vector<String> inputList;
  private Vector indexList;

  public InputModelNameOp() {
    super();
    propID = DEV_INPUTMODELNAME;
    String[] tempKeys = {
        "prtInputModel", "prtInputName"};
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

      // containsIndex is set again on each call, so only a call that passes "index" adds the
      // device index.
      containsIndex = false;
      if ( (idparam != null) &&
          ( ( (Hashtable)idparam).containsKey(PARAM_INDEX))) {
        containsIndex = true;
      }

      for (int i = 0; i < keyArray.length; i++) {

        // Tries the next key while any of the returned names is empty.
        reqResult = sendMessage(i, (Hashtable)idparam, target);
        if (reqResult != null) {
          // An error on either key clears all stored data before returning, even if the first key
          // already succeeded.
          cleanUp();
          return reqResult;
        }
        inputList = getInputList(i);
        indexList = cxDataArray[i].getSubList();
        // The loop stops after the first key whose list has no empty string. If the second key's
        // list also has one, that list is still returned.
        if (!inputList.contains("")) {
          break;
        }
      }

      return toRequestResult();

    }
    return null;
  }

  private RequestResult toRequestResult() {
    RequestResult reqResult;

    if (inputList != null) {
      reqResult = new RequestResult(inputList);
      reqResult.setIndex(indexList);
    }
    else {
      reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    }
    cleanUp();
    return reqResult;
  }

  private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
    AdaptorMessage message = AdaptorMessage.create(adaptor);
    message.setKey(keyArray[index]);
    message.setType(AdaptorMessage.GET);

    if (containsIndex) {
      message.addIndex(hrDeviceIndex);
    }

    message.setParameter(idparam);
    cxDataArray[index] = context.sendMessage(adaptor, dt, message);
    ErrorObject errObj = context.getError();
    if (errObj.isError()) {
      return new ErrorResult(errObj);
    }
    return null;
  }

  private Vector<String> getInputList(int idx) {
    ContextData c = cxDataArray[idx];

    int n = c.getCount();
    Vector<String> v = new Vector<String>(n, 1);
    for (int i = 0; i < n; i++) {
      // Each row's string is copied in response order.
      String s = c.getStringAt(i);
      v.add(s);
    }
    return v;
  }

  /**
   * Drops all per-call state, including cxDataArray, so nothing from one call carries into the
   * next.
   */
  private void cleanUp() {
    inputList = null;
    indexList = null;
    cxDataArray = null;
  }

}
