/*
 * Reads and writes which agent a device shows by default, using the SNMP object named in the
 * constructor and the DefaultAgents table to translate between device numbers 1 to 5 and names
 * such as "Copy". A GET or SET message is built at row index 1 with the caller's Hashtable, sent
 * through context, and checked with context.getError(). The reply is kept in cxData and decoded by
 * getDefaultAgent through a table lookup, while setDefaultAgent searches the table by name. Both
 * entry points return null when isValid() is false.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 *  The DefaultAgentOp class to implement a operator for MIB - kcprtDefaultAgent
 */
public class DefaultAgentOp extends OperatorImpl {
    private String key = null;
    private int hrDeviceIndex = 1;
    private ContextData cxData = null;

    /**
     * Hash table values and description of Default Agent
     */
    public Hashtable<Integer, String> DefaultAgents = new Hashtable<Integer, String>();

    /**
     * DefaultAgentOp Operator class
     */
    public DefaultAgentOp() {
        key = "kcprtDefaultAgent";

        // Names must stay unique and no key may be 0, because setDefaultAgent returns the key of
        // the first entry whose name matches and uses 0 to mean no match.
        DefaultAgents.put(1, "Status");
        DefaultAgents.put(2, "Copy");
        DefaultAgents.put(3, "Send");
        DefaultAgents.put(4, "Document box");
        DefaultAgents.put(5, "Program");
    }

    @Override
    public String[] getAdaptorType() {
        return new String[] { "SNMP" };
    }

    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            RequestResult reqResult;
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            message.addIndex(hrDeviceIndex);
            message.setParameter((Hashtable)idparam);

            cxData = context.sendMessage(adaptor, target, message);

            ErrorObject errObj = context.getError();
            // On error the ErrorObject is the result value and no table lookup is done.
            if (errObj.isError()) {
                reqResult = new ErrorResult();
                reqResult.setValue(errObj);
            } else {
                reqResult = new RequestResult();
                reqResult.setValue(getDefaultAgent());
            }
            return reqResult;
        } else {
            return null;
        }
    }

    /**
     * Get the current default Agent
     * 
     * @return String - The default agent
     */
    private String getDefaultAgent() {
        String result = null;
        // This local shadows the key field; the int is boxed for the Hashtable lookup, so 3 gives
        // "Send" and an unlisted number such as 7 gives null.
        int key = cxData.getIntegerAt(0);
        result = DefaultAgents.get(key);
        return result;
    }

    @Override
    public RequestResult setProperty(Object idparam, Object value) {
        RequestResult reqResult;
        if (isValid()) {
            if (isWritable) {
                // A non-String value is refused before any message is built.
                if (value instanceof String) {
                    int valueToSet;
                    valueToSet = setDefaultAgent(value.toString());
                    // 0 is the no-match marker from setDefaultAgent, so unknown names return early
                    // without a SET.
                    if (valueToSet == 0) {
                        reqResult = new ErrorResult( OP_INVALID_PARAMETER );
                        return reqResult;
                    }
                    AdaptorMessage message = AdaptorMessage.create(adaptor);
                    message.setKey(key);
                    message.setType(AdaptorMessage.SET);
                    message.addIndex(hrDeviceIndex);
                    message.setParameter((Hashtable)idparam);
                    message.setValue(valueToSet);

                    cxData = context.sendMessage(adaptor, target, message);

                    ErrorObject errObj = context.getError();
                    if (errObj.isError()) {
                        reqResult = new ErrorResult(errObj);
                    } else {
                        // The returned name comes from the SET reply through the same table.
                        reqResult = new RequestResult(getDefaultAgent());
                    }
                } else {
                    reqResult = new ErrorResult( OP_INVALID_PARAMETER );
                }
            } else {
                reqResult = new ErrorResult( OP_READ_ONLY );
            }
            return reqResult;
        } else {
            return null;
        }
    }

    /**
     * Set the Default Agent Type
     * 
     * @param value - The value of Default Agent to set
     * @return int - The Value to set, or 0 if the agent is unknown
     */
    private int setDefaultAgent(String value) {
        int retCode = 0;
        // Linear search of the entries by value; matching is exact and case-sensitive, e.g.
        // "Document box" gives 4 but "document box" gives 0.
        for (Iterator it = DefaultAgents.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (value.equals(entry.getValue())) {
                retCode = (Integer) entry.getKey();
                break;
            }
        }
        return retCode;
    }
}
