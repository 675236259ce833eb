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
* Operator used for "get" and "set" operation for property 'inputMediaType'.
*
*/
public class InputMediaTypeOp extends OperatorImpl {

    /** Index parameter */
    private static final String PARAM_INDEX = "index";

    /** Int for index input media type in keyArray*/
    private static final int INDEX_INPUTMEDIATYPEINDEX = 0;

    /** To store keys of information to be retrieved from the adaptor*/
    private String[] keyArray = null;

    /** To store the ContextData objects for each key*/
    private ContextData[] cxDataArray = null;

    /** The default value of the index*/
    private int hrDeviceIndex = 1;

    /** Some operation may contain the index parameter*/
    private boolean containsIndex = false;


    /**
     * Creates a new InputMediaTypeOp object and initializes the keyArray member.
     *
     */
    public InputMediaTypeOp() {

       propID = DEV_INPUTMEDIATYPE;
       keyArray = new String[]{"kcprtInputMediaTypeIndex"};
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
     * ErrorResult based on the input media type index.
     *
     * @return      A reference to a ResultObject from which the property value
     *              or an error may be obtained, or null if operator is
     *              in invalid state.
     */
    public RequestResult getProperty(Object idparam) {

        if (isValid()) {

            // The array is rebuilt per call so the result only reflects this request.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;

            // containsIndex is set on each get from this call's parameters. Sets ignore it.
            containsIndex = false;
            if (idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)) {
                containsIndex = true;
            }

            reqResult = sendMessage(INDEX_INPUTMEDIATYPEINDEX, (Hashtable)idparam, target, null);
            if (reqResult != null)
                return reqResult;

            return toRequestResult();
        }

        return null;
    }


   /**
     * Creates a RequestResult or ErrorResult based on the integer list
     * obtained for the input media type index.
     *
     * @return      A valid RequestResult or ErrorResult based on the integer
     *              list obtained for the input media type index.
     */
    private RequestResult toRequestResult() {


        Vector indexList = cxDataArray[INDEX_INPUTMEDIATYPEINDEX].getSubList();

        // The property value is the list of media type indexes, one per row of the same response
        // as the index list.
        Vector mediaTypeList = cxDataArray[INDEX_INPUTMEDIATYPEINDEX].getIntegerList();

        RequestResult reqResult;
        if (mediaTypeList != null) {
            reqResult = new RequestResult(mediaTypeList);
            reqResult.setIndex(indexList);
        }
        else
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);

        return reqResult;
    }


    /**
     * Sets the input media type index.
     *
     * @param       idparam         The optional identifier parameter if any
     * @param       value           The new media type index, an Integer.
     *
     * @return      The result of the set property operation if it is successful.
     *              Otherwise an ErrorObject is returned to indicate the error.
     */
    public RequestResult setProperty(Object idparam, Object value) {

        if (isValid()) {

            if (isWritable) {

                // Only an Integer is accepted. Any other type, including null, gives error
                // OP_INVALID_PARAMETER without contacting the adaptor.
                if (value instanceof Integer) {

                    // The array is rebuilt so the result is built from the response to this set
                    // message, not from an earlier get.
                    cxDataArray = new ContextData[keyArray.length];
                    RequestResult reqResult = sendMessage(0, (Hashtable)idparam,
                                                                target, value);
                    if (reqResult != null)
                        return reqResult;

                    // The value returned is whatever the set response holds, read the same way as
                    // a get.
                    return toRequestResult();
                }
                else {
                    return new ErrorResult(OP_INVALID_PARAMETER);
                }
            }
            return new ErrorResult(OP_READ_ONLY);
        }

        return null;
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
     * @param       value           The value to set, or null for a get
     * @return      A null value if the execution is successful otherwise an
     *              ErrResult is returned.
     */
    private RequestResult sendMessage(int index, Hashtable idparam, Target dt, Object value) {

        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);

        if (value == null) {
            message.setType(AdaptorMessage.GET);

            if (containsIndex) {
                message.addIndex(hrDeviceIndex);
            }

            message.setParameter(idparam);
        }
        else {
            message.setType(AdaptorMessage.SET);
            // A set always adds index 1, whether or not the caller passed an "index" parameter. A
            // get adds it only when this call passed "index".
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }

        // The slot is filled before the error check; on error the caller returns without reading
        // it.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        ErrorObject errObj = context.getError();

        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }
}
