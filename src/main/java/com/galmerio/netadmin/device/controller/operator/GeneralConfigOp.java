/*
 * Reads the integer value of key prtGeneralConfigChanges from the target device with one SNMP GET
 * that carries no index, and returns the first Integer of the response or the adaptor error.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class GeneralConfigOp extends OperatorImpl {
    private String key = null;
    /**
     * Keeps the latest response after getProperty returns; nothing else in the class reads it.
     */
    private ContextData cxData = null;

    /**
     * Constructor
     *
     */
    public GeneralConfigOp() {
        propID = DEV_GENERALCONFIG;
        key = "prtGeneralConfigChanges";
    }

    /**
     * アダプターの種類を取得します。
     *
     * @return アダプター種類の文字列配列
     */
    public String[] getAdaptorType() {
        return new String[] { "SNMP" };
    }

    /**
     * <p>
     * {@link #setTarget}で指定されたデバイスのプロパティ値を取得します。
     * </p>
     *
     * @param idparam
     *            IDパラメータ
     * @return 取得成功の場合は{@link RequestResult}、失敗の場合は{@link ErrorResult}。
     *         プロパティ自体が無効な場合(<code>isValid()</code>がfalse のとき）はnull
     */
    public RequestResult getProperty(Object idparam) {
        if (isValid()) {
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            message.setKey(key);
            message.setType(AdaptorMessage.GET);
            // idparam must be a Hashtable or null, or the cast throws ClassCastException.
            message.setParameter((Hashtable)idparam);
            cxData = context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            RequestResult reqResult;
            if (errObj.isError()) {
                reqResult = new ErrorResult(errObj);
            } else {
                // The first Integer in the response becomes the result's value.
                reqResult = new RequestResult(cxData.getIntegerAt(0));
            }
            return reqResult;
        }
        return null;
    }

}
