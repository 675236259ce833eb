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
* Operator used for "get" operation for property 'inputMaxCapacity'.
* 
*/
public class InputMaxCapacityOp extends OperatorImpl {

    /** Index parameter */
    private static final String PARAM_INDEX = "index";

    /** Unit */
    private static final Integer UNIT_SHEETS = new Integer(8);

    /** Unknown value*/
    private static final Integer UNKNOWN = new Integer(-1);

    /** Int for index unit in keyArray*/
    private static final int INDEX_UNIT = 0;

    /** Int for index max capacity in keyArray*/
    private static final int INDEX_MAX = 1;

    /** To store keys of information to be retrieved from the adaptor*/
    private String[] keyArray = null;

    /** To store the ContextData objects for each key*/
    private ContextData[] cxDataArray = null;

    /** The default value of the index*/
    private int hrDeviceIndex = 1;

    /** Some operation may contain the index parameter*/
    private boolean containsIndex = false;


    /**
     * Creates a new InputMaxCapacityOp object and initializes the keyArray member.
     *
     */
    public InputMaxCapacityOp() {

       propID = DEV_INPUTMAXCAPACITY;
       keyArray = new String[]{"prtInputCapacityUnit", "prtInputMaxCapacity"};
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
     * ErrorResult based on the capacity unit and max capacity.
     *
     * @return      A reference to a ResultObject from which the property value
     *              or an error may be obtained, or null if operator is
     *              in invalid state.
     */
    public RequestResult getProperty(Object idparam) {

        if (isValid()) {

            // The array is rebuilt per call; both slots must be filled before toRequestResult
            // reads them.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;

            // containsIndex is set on each call from whether this call's parameter holds an
            // "index" key.
            containsIndex = idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX);

            // Keys are read in the order unit, then max capacity, matching INDEX_UNIT and
            // INDEX_MAX. The first failing read returns its error, and the second is skipped.
            reqResult = sendMessage(0, (Hashtable)idparam, target);
            if (reqResult != null)
                return reqResult;

            reqResult = sendMessage(1, (Hashtable)idparam, target);
            if (reqResult != null)
                return reqResult;

            return toRequestResult();
        }

        return null;
    }


   /**
     * Creates a RequestResult or ErrorResult based on the value obtained from
     * the getInputMaxCapacity method.
     *
     * @return      A valid RequestResult or ErrorResult based on the value
     *              obtained from the getInputMaxCapacity method.
     */
    private RequestResult toRequestResult() {

        Vector indexList = cxDataArray[0].getSubList();

        // This list holds one max capacity per row, in the order of the unit list.
        Vector colorSupportList = getInputMaxCapacity();

        RequestResult reqResult;
        if (colorSupportList != null) {
            reqResult = new RequestResult(colorSupportList);
            reqResult.setIndex(indexList);
        }
        else
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);

        return reqResult;
    }


    /**
     * Creates the result of the getProperty method as InputMaxCapacity
     * based on the names of the ContextData array list of keyArray.
     *
     * @return      the input max capacity for every tray.
     */
    private Vector getInputMaxCapacity() {

        // The row count comes from the unit list; the max list is read at the same positions.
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


    /** Passes the max capacity through only when it is counted in sheets. */
    private Integer returnMaxCapacity(Integer capacityUnit, Integer maxCapacity) {

        // Here the unknown value is -1, while InputCurrentLevelOp uses -2 for its unknown level.
        // When the unit is sheets, the max is passed through as read, null included.
        if (UNIT_SHEETS.equals(capacityUnit))
            return maxCapacity;

        return UNKNOWN;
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
