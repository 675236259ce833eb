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
 * 以下のプロパティに対する操作を定義します。<br>
 * - SubunitAbsoluteName (6000)
 * 
 *
 */
public class SubunitAbsoluteNameOp extends OperatorImpl {
    private static final String PARAM_INDEX = "index";   
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    private boolean containsIndex = false;
    private int hrDeviceIndex = 1;
    private static final int INDEX_SUBUNITABSOLUTEMODEL = 0;
    
    /**
     * コンストラクタ。
     */
    public SubunitAbsoluteNameOp() {
        this.propID = DEV_SUBUNITABSOLUTENAME;
        keyArray = new String[] {"kcprtSubUnitAbsoluteModel"};
    }
    
    /**
     * このクラスが対応するアダプタタイプを返します。
     * このクラスの対応は以下の通り。<br>
     *   SnmpAdaptor
     * 
     * @return 対応しているアダプタタイプ
     */
    @Override
    public String[] getAdaptorType() {
        return new String[]{"SNMP"};
    }
    
    /**
     * SubunitAbsoluteNameを取得します。
     * 
     * @param idparam パラメータ
     * @return 結果
     */
    @Override
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;        
            // containsIndex is set on each call from whether idparam has an "index" key,
            // so hrDevice index 1 is sent only for calls that ask for it.
            if ((idparam != null) && ((Hashtable) idparam).containsKey(PARAM_INDEX)) {
                containsIndex = true;
            } else {
                containsIndex = false;
            }        
            reqResult = sendMessage(INDEX_SUBUNITABSOLUTEMODEL, (Hashtable)idparam, target);            
            if (reqResult != null) {
                // Error OP_TIMEOUT is passed on unchanged. Any other error comes back as a normal
                // result with no index list set.
                if (reqResult.getError() == OP_TIMEOUT) {
                    return reqResult;
                } 
                // any other error yields an empty list
                Vector nameList = new Vector(0);
                reqResult = new RequestResult(nameList);                
                return reqResult;
            }

            return toRequestResult();
        } else {
            return null;
        }
    }

    /**
     * Pairs the string list with the reply's index list. A null string list becomes error
     * OP_UNEXPECTED_RESPONSE.
     */
    private RequestResult toRequestResult() {
        Vector indexList = cxDataArray[INDEX_SUBUNITABSOLUTEMODEL].getSubList();
        Vector nameList = getSubunitAbsoluteName();
        RequestResult reqResult;
        if (nameList != null) {
            reqResult = new RequestResult(nameList);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }
    
    private Vector getSubunitAbsoluteName() {
            return cxDataArray[INDEX_SUBUNITABSOLUTEMODEL].getStringList();
    }
    
    /**
     * Sends hrDevice index 1 only when containsIndex is set. The reply is stored in
     * cxDataArray[index] before the error check.
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
        AdaptorMessage message = AdaptorMessage.create(this.adaptor);
        message.setKey(this.keyArray[index]);        
        message.setType(AdaptorMessage.GET);
        if (containsIndex) {
            message.addIndex(hrDeviceIndex);
        }
        message.setParameter(idparam);        
        cxDataArray[index] = this.context.sendMessage(this.adaptor, dt, message);
        ErrorObject errObj = this.context.getError();
            
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }
        return null;
    }
}
