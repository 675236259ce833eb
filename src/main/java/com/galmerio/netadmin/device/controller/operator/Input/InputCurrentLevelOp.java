/*
 * Reports the fill level of each input as a percentage by reading three SNMP columns in turn:
 * capacity unit, current level and maximum capacity. getProperty sends the three GETs in that
 * order into a fresh cxDataArray and stops at the first error. toRequestResult then walks the rows
 * by position and converts each one through returnCurrentLevel. The "index" flag is stored in
 * containsIndex, which sendMessage reads, so it must be set before the first send. Row indices for
 * the result come from the unit response.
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

public class InputCurrentLevelOp extends OperatorImpl {
  private static final String PARAM_INDEX = "index";

  /**
   * These negative values and 0 are special levels that returnCurrentLevel passes through
   * unchanged; -2 also stands for any value it cannot convert.
   */
  private static final Integer OTHER_LEVEL = new Integer( -1);
  private static final Integer UNKNOWN_LEVEL = new Integer( -2);
  private static final Integer AT_LEAST_ONE_LEVEL = new Integer( -3);
  private static final Integer EMPTY_LEVEL = new Integer(0);

  private static final Integer UNIT_SHEETS = new Integer(8); // capacity unit: sheets

  // Index
  private static final int INDEX_UNIT = 0;
  private static final int INDEX_CURRENT_LEVEL = 1;
  private static final int INDEX_MAX = 2;

  // Variable KeyArrays
  private String[] keyArray = null;

  // Variable cxData
  private ContextData[] cxDataArray = null;

  // Variable hrDeviceIndex
  private int hrDeviceIndex = 1;

  // contains index param
  private boolean containsIndex = false;

  public InputCurrentLevelOp() {
    super();
    propID = DEV_INPUTCURRENTLEVEL;
    String[] tempKeys = {
        "prtInputCapacityUnit",
        "prtInputCurrentLevel",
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

      // containsIndex is set again on each call, so only a call that passes "index" adds the
      // device index.
      containsIndex = false;
      if ( (idparam != null) &&
          ( ( (Hashtable)idparam).containsKey(PARAM_INDEX))) {
        containsIndex = true;
      }

      // unit
      reqResult = sendMessage(INDEX_UNIT, (Hashtable)idparam, target);
      if (reqResult != null) {
        return reqResult;
      }
      // current level
      reqResult = sendMessage(INDEX_CURRENT_LEVEL, (Hashtable)idparam, target);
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
    // The index list comes from the unit response only, while the level and max responses are read
    // at the same positions.
    Vector indexList = cxDataArray[INDEX_UNIT].getSubList();
    Vector levelList = getInputCurrentLevel();
    RequestResult reqResult;
    if (levelList != null) {
      reqResult = new RequestResult(levelList);
      reqResult.setIndex(indexList);
    }
    else {
      reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
    }
    return reqResult;
  }

  private Vector getInputCurrentLevel() {
    // The unit response's count sets how many rows are built; entry i of each of the three
    // responses is combined into entry i of the result.
    int cnt = cxDataArray[INDEX_UNIT].getCount();
    Vector currentLevelList = new Vector(cnt, 1);
    for (int i = 0; i < cnt; i++) {
      Integer capacityUnit = cxDataArray[INDEX_UNIT].getIntegerAt(i);
      Integer currentLevel = cxDataArray[INDEX_CURRENT_LEVEL].getIntegerAt(i);
      Integer maxCapacity = cxDataArray[INDEX_MAX].getIntegerAt(i);

      currentLevel = returnCurrentLevel(capacityUnit, currentLevel, maxCapacity);
      currentLevelList.add(currentLevel);
    }
    return currentLevelList;
  }

  // Returns the level in percent of the max capacity, or the special level value
  private Integer returnCurrentLevel(Integer capacityUnit, Integer currentLevel,
                                     Integer maxCapacity) {
    // Any unit other than 8 (sheets) yields -2, because a percentage is only computed for sheet
    // counts.
    if (UNIT_SHEETS.equals(capacityUnit)) {

      if ( (EMPTY_LEVEL.compareTo(currentLevel) < 0) &&
          (EMPTY_LEVEL.compareTo(maxCapacity) < 0)) {
        // Integer division truncates: a level of 37 sheets in a 250-sheet maximum gives 3700 / 250
        // = 14. Both values must be above 0, which also keeps the divisor nonzero.
        int icurrentLevel = currentLevel.intValue() * 100 /
            maxCapacity.intValue();
        currentLevel = new Integer(icurrentLevel);
        return currentLevel;
      }
      else if (OTHER_LEVEL.compareTo(currentLevel) == 0) {
        return currentLevel;
      }
      else if (UNKNOWN_LEVEL.compareTo(currentLevel) == 0) {
        return currentLevel;
      }
      else if (AT_LEAST_ONE_LEVEL.compareTo(currentLevel) == 0) {
        return currentLevel;
      }
      else if (EMPTY_LEVEL.compareTo(currentLevel) == 0) {
        return currentLevel;
      }
      else {
        // Reached by a positive level whose max is 0 or below, or by a negative level other than
        // -1, -2 or -3. For example, 40 with a max of 0, or -5, is reported as -2.
        return UNKNOWN_LEVEL;
      }

    }
    else {
      return UNKNOWN_LEVEL;
    }
  }

  private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
    AdaptorMessage message = AdaptorMessage.create(adaptor);
    message.setKey(keyArray[index]);
    message.setType(AdaptorMessage.GET);

    // Device index 1 is added only when this call's idparam held "index", and the same choice
    // applies to all three requests.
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
