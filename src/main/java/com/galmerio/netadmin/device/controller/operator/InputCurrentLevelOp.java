package com.galmerio.netadmin.device.controller.operator;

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
* Operator used for "get" operation for property 'inputCurrentLevel'.
* 
*/
public class InputCurrentLevelOp extends OperatorImpl {

    /** Index parameter */
    private static final String PARAM_INDEX = "index";

    /** Other value*/
    private static final Integer OTHER_LEVEL = new Integer(-1);

    /** Unknown value*/
    private static final Integer UNKNOWN_LEVEL = new Integer(-2);

    /** At least one value*/
    private static final Integer AT_LEAST_ONE_LEVEL = new Integer(-3);

    /** Empty value*/
    private static final Integer EMPTY_LEVEL = new Integer(0);

    /** Unit sheet*/
    private static final Integer UNIT_SHEETS = new Integer(8);
    
    /** Int for index unit in keyArray*/
    private static final int INDEX_UNIT = 0;

    /** Int for index current level in keyArray*/
    private static final int INDEX_CURRENT_LEVEL = 1;

    /** Int for index max value in keyArray*/
    private static final int INDEX_MAX = 2;

    /** To store keys of information to be retrieved from the adaptor*/
    private String[] keyArray = null;

    /** To store the ContextData objects for each key*/
    private ContextData[] cxDataArray = null;

    /** The default value of the index*/
    private int hrDeviceIndex = 1;

    /** Some operation may contain the index parameter*/
    private boolean containsIndex = false;

    /**
     * Creates a new InputCurrentLevelOp object and initializes the keyArray member.
     *
     */
    public InputCurrentLevelOp() {

       propID = DEV_INPUTCURRENTLEVEL;
       keyArray = new String[]{"prtInputCapacityUnit",
                 "prtInputCurrentLevel", "prtInputMaxCapacity"};
    }


    /**
     * Returns the adaptor type for this property. This identifies the adaptor
     * that this property object will communicate with.
     *
     * @return    An array of Strings containing the string name identifiers of
     *            the target adaptor type(s).
     */
    public String[] getAdaptorType() {
        return (new String[]{"SNMP"});
    }

    /**
     * Returns the property for this ResourceID. Invokes the method sendMessage
     * for getting the appropriate values from adaptor for each key in keyArray.
     * Then calls the toRequestResult method to form a RequestResult or
     * ErrorResult based on the capacity unit, current level and max capacity.
     *
     * @return      A reference to a ResultObject from which the property value
     *              or an error may be obtained, or null if operator is
     *              in invalid state.
     */
    public RequestResult getProperty(Object idparam) {

        if (isValid()) {

            // The array is rebuilt per call; all three slots must be filled before toRequestResult
            // reads them.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;

            // containsIndex is set on every call from whether this call has an "index" parameter.
            containsIndex = idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX);
            
            // Keys are read in the order unit, current level, max capacity, matching the INDEX_
            // constants. The first failing read returns its error, and the rest are skipped.
            reqResult = sendMessage(0, (Hashtable)idparam, target);
            if (reqResult != null)
                return reqResult;

            reqResult = sendMessage(1, (Hashtable)idparam, target);
            if (reqResult != null)
                return reqResult;

            reqResult = sendMessage(2, (Hashtable)idparam, target);
            if (reqResult != null)
                return reqResult;

            return toRequestResult();
        }

        return null;
    }


   /**
     * Creates a RequestResult or ErrorResult based on the value obtained from
     * the getInputCurrentLevel method.
     *
     * @return      A valid RequestResult or ErrorResult based on the value
     *              obtained from the getInputCurrentLevel method.
     */
    private RequestResult toRequestResult() {
        
        Vector indexList = cxDataArray[0].getSubList();
        
        Vector levelList = getInputCurrentLevel();

        RequestResult reqResult;
        if (levelList != null) {
            reqResult = new RequestResult(levelList);
            reqResult.setIndex(indexList);
        }
        else
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);

        return reqResult;
    }


    /**
     * Creates the result of the getProperty method as InputCurrentLevel  
     * based on the names of the ContextData array list of keyArray.
     *
     * @return      the input current level for every tray.
     */
    private Vector getInputCurrentLevel() {

        // The row count comes from the unit list; the level and max lists are read at the same
        // positions and must line up with it.
        int cnt = cxDataArray[INDEX_UNIT].getCount();

        // The initial capacity is the row count, growing by one if needed.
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

    /**
     * Converts a level counted in sheets to a percentage of the max capacity.
     * Special negative levels and an empty level are passed through; anything
     * else, or a unit other than sheets, gives the unknown level.
     */
    private Integer returnCurrentLevel(Integer capacityUnit, Integer currentLevel, Integer maxCapacity) {

        // Only levels counted in sheets are converted. Any other unit, or a null unit, gives -2
        // for that row.
        if (UNIT_SHEETS.equals(capacityUnit)) {
            
            // Both the current level and the max capacity must be positive. For example, 125 of
            // 500 sheets gives 12500 / 500 = 25. Integer division truncates, so 1 of 300 gives 0.
            // A level above the max gives more than 100: 600 of 500 gives 120.
            if (EMPTY_LEVEL.compareTo(currentLevel) < 0 &&
                EMPTY_LEVEL.compareTo(maxCapacity) < 0) {
            
                int icurrentLevel = ((currentLevel.intValue()*100)/maxCapacity.intValue());

                return new Integer(icurrentLevel);                
            }
            else if (OTHER_LEVEL.compareTo(currentLevel) == 0)
                return currentLevel;

            else if (UNKNOWN_LEVEL.compareTo(currentLevel) == 0)
                return currentLevel;

            else if (AT_LEAST_ONE_LEVEL.compareTo(currentLevel) == 0)
                return currentLevel;

            else if (EMPTY_LEVEL.compareTo(currentLevel) == 0)
                return currentLevel;
        }

        return UNKNOWN_LEVEL;
    }


    /**
     * Invokes the corresponding method of context class to send the
     * appropriate AdaptorMessage to the adaptor and sets the cxDataArray from
     * the AdaptorMessage sent back. Returns null if the method execution is
     * successful otherwise an ErrResult is returned.
     *
     * @param       index           An integer denoting the index into the
     *                              keyArray list.
     * @param       idparam         The optional identifier parameter if any
     * @param       dt              The device containing the property to be
     *                              retrieved.
     * @return      A null value if the execution is successful otherwise an
     *              ErrResult is returned.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {

        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);

        // The added index is always 1, since hrDeviceIndex is never changed.
        if (containsIndex)
            message.addIndex(hrDeviceIndex);
        
        message.setParameter(idparam);

        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        ErrorObject errObj = context.getError();
        if (errObj.isError())
            return new ErrorResult(errObj);

        return null;
    }
}
