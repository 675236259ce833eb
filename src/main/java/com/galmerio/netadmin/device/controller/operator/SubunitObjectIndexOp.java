/*
 * Reads one SNMP column, the subunit object index, and returns it as a Vector of Integers, one
 * entry per reply row. getProperty builds a GET message, adds hrDevice index 1 only when the
 * parameter table has an "index" key, and sends it through the shared context. On success it
 * passes the reply, kept in cxData, to getSubunitObjectIndex, so that conversion has to run right
 * after the send. A failed send returns an ErrorResult, and an invalid operator returns null.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;
import java.util.Vector;

/**
 * このクラスはSubunitObjectIndexのオペレータを提供します。
 *
 */
public class SubunitObjectIndexOp extends OperatorImpl {
    private static final String PARAM_INDEX = "index";
    private String key = null;
    private int hrDeviceIndex = 1;
    private ContextData cxData = null;
    private boolean containsIndex = false;
    
    /**
     * コンストラクタ。
     */
    public SubunitObjectIndexOp() {
        this.propID = DEV_SUBUNITOBJECTINDEX;
        key = "kcprtSubUnitObjectIndex";
    }

    /**
     * SNMP is the only adaptor type this operator declares.
     */
    @Override
    public String[] getAdaptorType() {
        return new String[]{"SNMP"};
    }
    
    /**
     * SubunitObjectIndexを取得します。
     * 
     * @param idparam パラメータ
     * @return 結果
     */
    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {        
            // The flag is set on each call, so only a call with an "index" key sends hrDevice
            // index 1.
            containsIndex = false;
            // A non-null idparam has to be a Hashtable, or this cast throws ClassCastException.
            if ((idparam != null) && ((Hashtable) idparam).containsKey(PARAM_INDEX)) {
                containsIndex = true;
            }        
            AdaptorMessage message = AdaptorMessage.create(this.adaptor);
            message.setKey(this.key);        
            message.setType(AdaptorMessage.GET);
            if (containsIndex) {
                message.addIndex(hrDeviceIndex);
            }
            
            message.setParameter((Hashtable)idparam);
            cxData = this.context.sendMessage(this.adaptor, target, message);
            // The error is read from the context right after the send, so a failure returns before
            // cxData is converted.
            ErrorObject errObj = this.context.getError();        

            if (errObj.isError()) {
                return new ErrorResult(errObj);
            }
            return new RequestResult(getSubunitObjectIndex());
        } else {
           // Callers get null here rather than an ErrorResult, so they must check for null as well
           // as for errors.
           return null;
        }
    }

    /**
     * One Integer per reply row, in reply order. A reply with no rows gives an empty list rather
     * than null.
     */
    private Object getSubunitObjectIndex() {
        int count = 0;
        Vector objectIndexList = new Vector(count, 1);
        Integer objectIndex = null;
        // The row count comes from the stored reply. For example, a count of 3 reads rows 0 to 2.
        count = cxData.getCount();

        for (int i = 0; i < count; i++) {
            objectIndex = cxData.getIntegerAt(i);
            objectIndexList.add(objectIndex);
        }
        return objectIndexList;
    }
}
