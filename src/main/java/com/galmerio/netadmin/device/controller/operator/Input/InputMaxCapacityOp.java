/*
 * Reports each input's maximum capacity, but only where the device gives it in sheets. getProperty
 * reads the capacity unit column and then the maximum capacity column into a fresh cxDataArray,
 * stopping at the first error. toRequestResult then pairs the two responses row by row.
 * containsIndex is set at the start of each call and tells sendMessage whether to add the device
 * index.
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

public class InputMaxCapacityOp extends OperatorImpl {

  private static final String PARAM_INDEX = "index";

  private static final Integer UNIT_SHEETS = new Integer(8); // capacity unit: sheets
  /**
   * Unlike the current-level operator, -1 is the only marker here, and it means the capacity is
   * not given in sheets.
   */
  private static final Integer UNKNOWN = new Integer( -1);

  // Index
  private static final int INDEX_UNIT = 0;
  private static final int INDEX_MAX = 1;

  // Variable KeyArrays
  private String[] keyArray = null;

  // Variable cxData
  private ContextData[] cxDataArray = null;

  // Variable hrDeviceIndex
  private int hrDeviceIndex = 1;

  // contains index param
  private boolean containsIndex = false;

  public InputMaxCapacityOp() {
    super();
    propID = DEV_INPUTMAXCAPACITY;
    String[] tempKeys = {
        "prtInputCapacityUnit",
        "prtInputMaxCapacity"};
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

      // containsIndex is set on every call, from whether this call passes "index".
      containsIndex = (idparam != null) &&
          ( ( (Hashtable)idparam).containsKey(PARAM_INDEX));

      // unit
      reqResult = sendMessage(INDEX_UNIT, (Hashtable)idparam, target);
      if (reqResult != null) {
        return reqResult;
      }
      // max
      reqResult = sendMessage(INDEX_MAX, (Hashtable)idparam, target);
      if (reqResult != null) {
        return reqResult;
      }

      return toRequestResult();
    }
    return null;
  }

  private RequestResult toRequestResult() {
    // Row indices come from the unit response, and the max values are read at the same positions.
    Vector indexList = cxDataArray[INDEX_UNIT].getSubList();
    Vector maxCapacityList = getInputMaxCapacity();
    RequestResult reqResult;
    if (maxCapacityList != null) {
      reqResult = new RequestResult(maxCapacityList);
      reqResult.setIndex(indexList);
    }
    else {
      reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    }
    return reqResult;
  }

  private Vector getInputMaxCapacity() {
    // One output entry is built per unit row. For example, units [8, 3] with maxima [500, 100]
    // give [500, -1].
    int cnt = cxDataArray[INDEX_UNIT].getCount();
    Vector maxCapacityList = new Vector(cnt, 1);
    for (int i = 0; i < cnt; i++) {
      Integer capacityUnit = cxDataArray[INDEX_UNIT].getIntegerAt(i);
      Integer maxCapacity = cxDataArray[INDEX_MAX].getIntegerAt(i);

      maxCapacity = returnMaxCapacity(capacityUnit, maxCapacity);
      maxCapacityList.add(maxCapacity);
    }
    return maxCapacityList;
  }

  private Integer returnMaxCapacity(Integer capacityUnit, Integer maxCapacity) {
    if (UNIT_SHEETS.equals(capacityUnit)) {
      // The value is passed through unchanged, including any 0 or negative value the device
      // reports.
      return maxCapacity;
    }
    else {
      return UNKNOWN;
    }
  }

  private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
    AdaptorMessage message = AdaptorMessage.create(adaptor);
    message.setKey(keyArray[index]);
    message.setType(AdaptorMessage.GET);

    // Device index 1 is added to both requests only when idparam held "index".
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

}
