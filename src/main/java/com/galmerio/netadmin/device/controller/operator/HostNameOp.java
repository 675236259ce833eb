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
 * This is the class for HostName get/set operation. It sends messages to the
 * adaptor to retrieve or change the host name of a given ResourceID, using
 * kmHostName and, as a fallback or depending on the logic type, ibHostName.
 * If a message to the adaptor fails, it returns an appropriate errorobject
 * to indicate failure of the property operation. The setProperty method
 * attempts to set the string value for kmHostName or ibHostName.
 *
 */
public class HostNameOp extends OperatorImpl {

    /** The index of kmHostName in cxDataArray*/
    private static final int INDEX_KMHOSTNAME = 0;

    /** The index of ibHostName in cxDataArray*/
    private static final int INDEX_IBHOSTNAME = 1;


    /**The key list of variables used to transmit the data to/from the adaptor*/
    private String[] keyArray = null;

    /** The ContextData objects that enable data transmission to/from the adaptor*/
    private ContextData[] cxDataArray = null;

   /**
     * Creates a new HostNameOp object with initialized variables and
     * sets all the member variables to be used for the adaptor
     * message.
     *
     */
    public HostNameOp(){
        propID = DEV_HOSTNAME;

        keyArray = new String[]{"kmHostName", "ibHostName"};
        // Unlike the other operators, the array is created once per operator, and each send
        // overwrites its own slot.
        cxDataArray = new ContextData[keyArray.length];
    }

    /**
     * Returns the adaptor type for this property. This identifies the adaptor
     * that this property object will communicate with.
     *
     * @return    An array of Strings containing the string name identifiers of
     *            the target adaptor type(s).
     */
    public String[] getAdaptorType() {
        return ((new String[] {"SNMP"}));
    }


   /**
     * Returns the property for kmHostName or ibHostName. The property is returned
     * as a String object in the RequestResult if the value is successfully
     * retrieved from the adaptor. Otherwise the ErrorResult is returned
     * to indicate the error.
     *
     * @return      A reference to a ResultObject from which the property value
     *              or an error may be obtained, or null if operator is
     *              in invalid state.
     */
    public RequestResult getProperty(Object idparam) {
        
        RequestResult reqResult;
        
        if (isValid()) {

            // Logic type 1 tries kmHostName first. Error OP_TIMEOUT is returned as it stands, while
            // any other error falls through to case 2 and tries ibHostName. Logic type 2 goes
            // straight to ibHostName, and any other logic type gives error OP_UNEXPECTED_RESPONSE.
            switch (logicType) {
                case 1:
                    reqResult = sendMessage(INDEX_KMHOSTNAME, (Hashtable)idparam, target, null);
                    if (reqResult != null) {
                        if (reqResult.getError() == OP_TIMEOUT) {
                            return reqResult;
                        }
                    }
                    else
                        return toRequestResult(INDEX_KMHOSTNAME);
                    // other errors fall through to ibHostName
                case 2:
                    reqResult = sendMessage(INDEX_IBHOSTNAME, (Hashtable)idparam, target, null);
                    if (reqResult != null)
                        return reqResult;
                    else
                        return toRequestResult(INDEX_IBHOSTNAME);
                default:
                    reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
                    return (reqResult);
            }
        }

        return null;
    }


    /**
     * Sets the a new hostName. If the operation is successful, the new
     * value is returned, else on failure the ErrorResult is returned to
     * indicate the appropriate error.
     *
     * @param       idparam         The optional identifier parameter if any
     * @param       value           The new hostName
     *
     * @return      A reference to a ResultObject created from the value that
     *              was successfully set, or an error if set did not succeed,
     *              or null if operator was in invalid state.
     */

    public RequestResult setProperty(Object idparam, Object value) {

        RequestResult reqResult;

        if (isValid()) {

            if (isWritable) {
                
                // Only a String is accepted. Any other type, including null, gives error OP_INVALID_PARAMETER
                // without contacting the adaptor.
                if (value instanceof String) {
                    
                    switch (logicType) {
                        case 1:
                            reqResult = sendMessage(INDEX_KMHOSTNAME, (Hashtable)idparam,
                                                                      target, value);
                            if (reqResult != null) {
                                if (reqResult.getError() == OP_TIMEOUT) {
                                    return reqResult;
                                }
                            }
                            else
                                return toRequestResult(INDEX_KMHOSTNAME);
                            // other errors fall through to ibHostName
                        case 2:
                            // Setting logicType to 2 makes sendMessage use index 0 for this write.
                            // The previous value is restored afterwards, so later get and set calls
                            // on this operator keep the configured logic type.
                            int savedLogicType = logicType;
                            logicType = 2;
                            reqResult = sendMessage(INDEX_IBHOSTNAME, (Hashtable)idparam,
                                                                      target, value);
                            logicType = savedLogicType;
                            if (reqResult != null)
                                return reqResult;
                            else
                                return toRequestResult(INDEX_IBHOSTNAME);
                        default:
                            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
                            return (reqResult);
                    }
                    
                } else {
                    reqResult = new ErrorResult(OP_INVALID_PARAMETER);
                    return reqResult;
                }
            }
            // Reached when the property is not writable.
            reqResult = new ErrorResult(OP_READ_ONLY);
            return reqResult;
        }
        return null;
    }


    /**
     * Converts the string value obtained from the adaptor to a RequestResult.
     * Cuts the string off at the first zero character, if any.
     *
     * @return  A  reference to a ResultObject from which the property value
     *          or an error can be obtained.
     */
    private RequestResult toRequestResult(int index) {

        Vector indexList = cxDataArray[index].getSubList();

        // Only the first row is used as the host name.
        String result = cxDataArray[index].getStringAt(0);

        RequestResult reqResult;

        if (result != null) {
            int pos = result.indexOf(0);
            if(pos != -1){
                result = result.substring(0,pos);
            }
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        }
        else
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);

        return reqResult;
    }

    /**
     * Invokes the corresponding method of context class, that in turn, uses
     * the corresponding communication adaptor to send the
     * appropriate AdaptorMessage to the adaptor and setup the cxDataArray
     * from the response received by the appropriate adaptor. Returns null if the
     * method execution is successful, otherwise an ErrorResult is returned.
     *
     * @param       index           An integer denoting the position of data
     *                              in keyArray.
     * @param       idparam         The optional identifier parameter if any
     * @param       dt              The device containing the property to be
     *                              retrieved.
     * @param       value           The new hostName to set, or null for a get
     * @return      A null value if the execution is successful otherwise an
     *              ErrResult is returned.
     */

    private RequestResult sendMessage(int index, Hashtable idparam,
                                                            Target dt, Object value) {

        RequestResult reqResult;

        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);

        // A null value means a get and is sent as type 1. Any other value is a set, sent as type 2
        // with one index added.
        if (value == null) {

            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        }
        else {
            message.setType(AdaptorMessage.SET);
            // The index is 1 under logic type 1 and 0 otherwise, so it depends on the logicType
            // the caller has set before this call.
            if (logicType == 1)
                message.addIndex(1);
            else
                message.addIndex(0);
            message.setParameter(idparam);
            message.setValue(value);
        }
        // The slot is overwritten before the error check, so on error it holds whatever the
        // context returned.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);

        ErrorObject errObj = context.getError();

        if (errObj.isError()){
            reqResult = new ErrorResult(errObj);
            return reqResult;
        }

        return null;
    }
}
