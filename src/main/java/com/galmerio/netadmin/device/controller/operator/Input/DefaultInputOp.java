/*
 * Reads and writes the default input index over SNMP through the "prtInputDefaultIndex" key. The
 * GET and the SET each build one AdaptorMessage and pass it through the shared context. Each then
 * checks the context's error object and wraps either that error or the first integer of the
 * response in a RequestResult. The last response stays in cxData between calls.
 */
package com.galmerio.netadmin.device.controller.operator.Input;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class DefaultInputOp extends OperatorImpl {
  private String key = null;
  private ContextData cxData = null;
  private int hrDeviceIndex = 1;

  public DefaultInputOp() {
    super();
    propID = DEV_DEFAULTINPUT;
    key = "prtInputDefaultIndex";
  }

  public String[] getAdaptorType() {
    String[] adaptorTypes = {"SNMP"};
    return adaptorTypes;
  }

  /**
   * Returns null when isValid() fails. The GET adds no index of its own, so any row selection
   * comes only from the idparam table.
   */
  public RequestResult getProperty(Object idparam) {
    if (isValid()) {
      AdaptorMessage message = AdaptorMessage.create(adaptor);
      message.setKey(key);
      message.setType(AdaptorMessage.GET);
      message.setParameter((Hashtable)idparam);

      cxData = context.sendMessage(adaptor, target, message);
      ErrorObject errObj = context.getError();
      RequestResult reqResult;
      if (errObj.isError()) {
        reqResult = new ErrorResult(errObj);
      }
      else {
        reqResult = new RequestResult(cxData.getIntegerAt(0));
      }

      return reqResult;
    }
    return null;
  }

  /**
   * The checks run in a fixed order before any message is sent: an invalid operator gives null, a
   * read-only one gives OP_READ_ONLY, and a value that is not an Integer gives
   * OP_INVALID_PARAMETER.
   */
  public RequestResult setProperty(Object idparam, Object value) {
    if (isValid()) {
      if (isWritable) {
        if (value instanceof Integer) {

          AdaptorMessage message = AdaptorMessage.create(adaptor);
          message.setKey(key);
          message.setType(AdaptorMessage.SET);
          // The SET always adds hrDeviceIndex, which is 1, while the GET above adds no index.
          message.addIndex(hrDeviceIndex);

          message.setParameter((Hashtable)idparam);

          message.setValue(value);

          cxData = context.sendMessage(adaptor, target, message);

          ErrorObject errObj = context.getError();
          RequestResult reqResult;
          if (errObj.isError()) {
            reqResult = new ErrorResult(errObj);
          }
          else {
            reqResult = new RequestResult(cxData.getIntegerAt(0));
          }
          return reqResult;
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
}
