/*
 * Reads and writes the media type index of the inputs through the "kcprtInputMediaTypeIndex" key.
 * getProperty and setProperty both go through one sendMessage, which sends a GET when no value is
 * given and a SET otherwise. Each call stores the response in a fresh cxDataArray. Both methods
 * then build their result the same way from that response, so a SET returns whatever list the
 * device sends back for it.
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

public class InputMediaTypeOp extends OperatorImpl {
  private static final String PARAM_INDEX = "index";

  // Index
  private static final int INDEX_INPUTMEDIATYPEINDEX = 0;

  // Variable KeyArrays
  private String[] keyArray = null;

  // Variable cxData
  private ContextData[] cxDataArray = null;

  // Variable hrDeviceIndex
  private int hrDeviceIndex = 1;

  // contains index param
  private boolean containsIndex = false;

  public InputMediaTypeOp() {
    super();
    propID = DEV_INPUTMEDIATYPE;
    String[] tempKeys = {
        "kcprtInputMediaTypeIndex"};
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

      // containsIndex is set again on each GET, so only a call that passes "index" adds the
      // device index.
      containsIndex = false;
      if ( (idparam != null) &&
          ( ( (Hashtable)idparam).containsKey(PARAM_INDEX))) {
        containsIndex = true;
      }

      // Sends GET message for the media type index.
      reqResult = sendMessage(INDEX_INPUTMEDIATYPEINDEX, (Hashtable)idparam,
                              target, null);
      if (reqResult != null) {
        return reqResult;
      }

      return toRequestResult();

    }
    return null;
  }

  private RequestResult toRequestResult() {
    Vector indexList = cxDataArray[INDEX_INPUTMEDIATYPEINDEX].getSubList();
    // The result values are the response read as integers, and the row indices come from the same
    // response.
    Vector mediaTypeList = cxDataArray[INDEX_INPUTMEDIATYPEINDEX].
        getIntegerList();
    RequestResult reqResult;
    if (mediaTypeList != null) {
      reqResult = new RequestResult(mediaTypeList);
      reqResult.setIndex(indexList);
    }
    else {
      reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    }
    return reqResult;
  }

  /**
   * The checks run in order: an invalid operator gives null, a read-only one gives OP_READ_ONLY,
   * and a non-Integer value gives OP_INVALID_PARAMETER. Only after these is the SET sent.
   */
  public RequestResult setProperty(Object idparam, Object value) {
    if (isValid()) {
      if (isWritable) {
        if (value instanceof Integer) {
          cxDataArray = new ContextData[keyArray.length];

          RequestResult reqResult = null;

          // Sends SET message
          reqResult = sendMessage(INDEX_INPUTMEDIATYPEINDEX,
                                  (Hashtable)idparam, target, value);
          if (reqResult != null) {
            return reqResult;
          }
          return toRequestResult();
        }
        else {
          return new ErrorResult(OP_INVALID_PARAMETER);
        }
      }
      else {
        return new ErrorResult(OP_READ_ONLY);
      }
    }
    return null;
  }

  // Sends GET when value is null, SET otherwise
  private RequestResult sendMessage(int index, Hashtable idparam, Target dt,
                                    Object value) {
    AdaptorMessage message = AdaptorMessage.create(adaptor);
    message.setKey(keyArray[index]);

    // A null value selects GET, so setProperty must not pass null; its Integer check guarantees
    // that.
    if (value == null) {
      message.setType(AdaptorMessage.GET);

      // In a GET the device index is added only if idparam held "index", whereas the SET below
      // always adds it.
      if (containsIndex) {
        message.addIndex(hrDeviceIndex);
      }

      message.setParameter(idparam);
    }
    else {
      message.setType(AdaptorMessage.SET);
      // for inputs regarding this id, should be set to 1.

      message.addIndex(hrDeviceIndex);

      message.setParameter(idparam);
      message.setValue(value);
    }

    cxDataArray[index] = context.sendMessage(adaptor, dt, message);
    ErrorObject errObj = context.getError();
    // On error the response has already been stored in cxDataArray before the error result is
    // returned.
    if (errObj.isError()) {
      return new ErrorResult(errObj);
    }

    return null;
  }
}
