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
 * This is the class for inputModelName get operation. The getProperty  method is
 * used to get the details of the 'inputModelName' of the device. It sends messages
 * to the adaptor to retrieve the information of a given ResourceID. The
 * getProperty operator method is used to get the value of 
 * InputModelName and InputName based on the ObjectID - prtInputModel and prtInputName .
 * If a message to the adaptor fails, it returns an appropriate errorobject
 * to indicate failure of the property get operation. In case of failure of
 * one of the message, further send messages are omitted and an error object is
 * returned immediately.
 *
 */
public class InputModelNameOp extends OperatorImpl {

    /** Index parameter */
    private static final String PARAM_INDEX = "index";

    /** The keyArray is used to store the ObjectID */
    private String[] keyArray = null;

    /** The cxDataArray stores the value of for the corresponding keys  */
    private ContextData[] cxDataArray = null;

    /** The default value of the index*/
    private int hrDeviceIndex = 1;

    /** Is some operation contain index parameter*/
    private boolean containsIndex = false;

    /** Vector containing the InputModelNme, InputName list*/
    private Vector<String> inputList;

    /** Vector containing input's index list*/
    private Vector indexList;

    /**
     * Creates a new InputModelNameOp object with initialized variables and
     * sets all the member variables to be used for the adaptor
     * message.
     *
     */
    public InputModelNameOp() {
        propID = DEV_INPUTMODELNAME;
        keyArray = new String[]{"prtInputModel",
                                "prtInputName"};
    }

    /**
     * Returns the adaptor type for this property. This identifies the adaptor
     * that this property object will communicate with.
     *
     * @return The array of Strings containing the string name identifiers of
     * the target adaptor type(s).
     */
    public String[] getAdaptorType() {
        return ((new String[] {"SNMP"}));
    }

    /**
     * Calls the sendMessage method for retrieving the input model names of
     * the device. If the list from prtInputModel contains an empty entry,
     * prtInputName is retrieved instead. Then calls the toRequestResult method
     * to build the RequestResult or ErrorResult.
     *
     * @param    idparam  The optional identifier parameter if any.
     * @return   A reference to a ResultObject from which the property value or
     *           error may be obtained, or null if operator is in invalid state.
     */
    public RequestResult getProperty(Object idparam) {

        RequestResult reqResult = null;

        if(isValid()) {

            cxDataArray = new ContextData[keyArray.length];

            containsIndex = false;
            if (idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)) {
                containsIndex = true;
            }

            // prtInputModel is read first. Only if its list holds an empty string is prtInputName
            // read, and its list then replaces the first one even if it also holds empty strings.
            for (int i=0; i < keyArray.length; i++) {
                reqResult = sendMessage(i, (Hashtable)idparam, target);
                if (reqResult != null) {
                    // On error the state fields are cleared, so no list from this or an earlier
                    // call is left behind.
                    cleanUp();
                    return reqResult;
                }
                inputList = getInputList(i);
                // The index list always comes from the same key as the list being returned.
                indexList = cxDataArray[i].getSubList();
                // contains uses equals, so only an empty string triggers the second read; a null
                // entry does not.
                if (!inputList.contains("")) {
                    break;
                }
            }

            return toRequestResult();
        }
        return null;
    }

    /**
     * Converts the value obtained from the adaptor to a RequestResult.
     *
     * @return A  reference to a ResultObject from which the property value
     * or an error can be obtained.
     */
    private RequestResult toRequestResult() {

        RequestResult reqResult;

        if (inputList != null) {

            reqResult = new RequestResult(inputList);
            reqResult.setIndex(indexList);
        }
        else
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);

        // The fields hold data only for the length of one call and are cleared once the result is
        // built.
        cleanUp();

        return reqResult;
    }


    /**
     * Invokes the corresponding method of Context class to use the
     * correct communication adaptor and send the appropriate
     * AdaptorMessage to the adaptor and setup the cxDataArray
     * from the response received by the appropriate adaptor.
     * Returns null if the method execution is successful, otherwise
     * an ErrResult is returned.
     *
     * @param    index  Used to index into the keyArray.
     * @param    idparam The optional identifier parameter if any 
     * @param    dt  The device containing the property to be retrieved.
     * @return   A null value if the execution is successful. Otherwise an
     *           ErrResult is returned.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {

            AdaptorMessage message = AdaptorMessage.create(adaptor);

            message.setKey(keyArray[index]);

            message.setType(AdaptorMessage.GET);

            if (containsIndex)
                message.addIndex(hrDeviceIndex);

            message.setParameter(idparam);

        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        ErrorObject errObj = context.getError();
        if (errObj.isError())
            return new ErrorResult(errObj);

        return null;
    }

    /**
     * Builds one entry per row of the given slot, in row order. Entries may be null or empty as
     * read.
     */
    private Vector<String> getInputList(int idx) {

        ContextData c = cxDataArray[idx];

        int n = c.getCount();

        Vector<String> v = new Vector<String>(n, 1);

        for (int i = 0; i < n; i++) {
            String s = c.getStringAt(i);
            v.add(s);
        }
        return v;
    }

    /**
     * Drops the per-call lists and data array.
     */
    private void cleanUp() {

        inputList = null;
        indexList = null;
        cxDataArray = null;
    }
}
