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
* Operator used for "get" operation for property 'hardDisk'.
*
*/
public class HardDiskOp extends OperatorImpl {

    /** In case if machine does not have HardDisk*/
    private static final String NO_HARDDISK = "No";

    /** In case if machine does have HardDisk*/
    private static final String YES_HARDDISK = "Yes";

    /** Integer for device location Hard disk1*/
    private static final Integer HARDDISK1 = new Integer(5);

    /** Integer for device location Hard disk2*/
    private static final Integer HARDDISK2 = new Integer(7);

    /** Integer for device type Storage*/
    private static final Integer STORAGE = new Integer(4);

    /** Int for index device location in keyArray*/
    private static final int INDEX_DEVICELOCATION = 0;

    /** Int for index device type in keyArray*/
    private static final int INDEX_DEVICETYPE = 1;

    /** To store keys of information to be retrieved from the adaptor*/
    private String[] keyArray = null;

    /** To store the ContextData objects for each key*/
    private ContextData[] cxDataArray = null;

    /**
     * Creates a new HardDiskOp object and initializes the keyArray member.
     *
     */
    public HardDiskOp() {

        propID = DEV_HARDDISK;
        keyArray = new String[]{"kcprtMemoryDeviceLocation",
                               "kcprtMemoryDeviceType"};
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
     * ErrorResult based on the DeviceLocation and DeviceType.
     *
     * @return      A reference to a ResultObject from which the property value
     *              or an error may be obtained, or null if operator is
     *              in invalid state.
     */
    public RequestResult getProperty(Object idparam) {

        if (isValid()) {

            // A fresh array on each call means no answer from an earlier call can be read. Both
            // slots must be filled before toRequestResult runs.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;

            // The order is fixed: slot 0 holds the device locations and slot 1 the device types,
            // matching INDEX_DEVICELOCATION and INDEX_DEVICETYPE. The first failing request
            // returns its error, and the second key is then not requested.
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
     * the getHardDisk method.
     *
     * @return      A valid RequestResult or ErrorResult based on the value
     *              obtained from the getHardDisk method.
     */
    private RequestResult toRequestResult() {
        // The result is reported against the index list of the location data.
        Vector indexList = cxDataArray[0].getSubList();

        String result = getHardDisk();

        RequestResult reqResult;
        if (result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }
        else
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);

        return reqResult;
    }

    /**
     * Creates the result of the getProperty method as Yes or No based on the
     * device locations and device types retrieved for the memory devices.
     *
     * @return      Yes in case device does have hard disk.
     *              No in case device does not have hard disk.
     */
    private String getHardDisk() {

        // Starts as "No", so a device that reports no memory device rows gives "No".
        String result = NO_HARDDISK;

        // The row count comes from the location list, and the type list is read at the same
        // positions, so both lists are expected to line up row by row.
        int count = cxDataArray[0].getCount();

        for (int i = 0; i < count; i++) {

            Integer deviceLocation =cxDataArray[INDEX_DEVICELOCATION].
                                                                 getIntegerAt(i);
            Integer deviceType =cxDataArray[INDEX_DEVICETYPE].getIntegerAt(i);

            // A row counts only at location 5 or 7 with type 4. The constant is on the left of
            // equals, so a null location or type simply does not match. The loop does not stop
            // early, but once "Yes" is set it is never reset.
            if ((HARDDISK1.equals(deviceLocation) && STORAGE.equals(deviceType))
                || (HARDDISK2.equals( deviceLocation) 
                                             && STORAGE.equals(deviceType))) {
                result = YES_HARDDISK;
            }
        }

        return result;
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
    private RequestResult sendMessage(int index, Hashtable idparam, 
                                                                   Target dt) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        message.setParameter(idparam);

        // The slot is filled before the error check. On error the caller returns at once and never
        // reads it.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        // The error state is read from the context right after each send, so each key's failure is
        // caught before the next key is sent.
        ErrorObject errObj = context.getError();
        if (errObj.isError()){
            return new ErrorResult(errObj);
        }

        return null;
    }
}
