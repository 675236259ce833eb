/*
 * Reads a fax firmware version string from the target device with one SNMP GET on key
 * kmFaxApliFirmwareVersion at device index 4. It returns the first string of the response, or the
 * adaptor error.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;

public class FaxSystemFirmwareOp extends OperatorImpl {
    private String key = null;
    /**
     * The single index appended to the GET.
     */
    private int hrDeviceIndex = 4;

    /**
     * Constructor
     *
     */
    public FaxSystemFirmwareOp() {
        propID = DEV_FAXSYSTEMFIRMWARE;
        key = "kmFaxApliFirmwareVersion";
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
            message.addIndex(hrDeviceIndex);
            // idparam must be a Hashtable or null, or the cast throws ClassCastException.
            message.setParameter((Hashtable)idparam);
            ContextData cxData = context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            RequestResult reqResult;
            if (errObj.isError()) {
                // The error object goes in through setValue rather than through the constructor.
                reqResult = new ErrorResult();
                reqResult.setValue(errObj);
            } else {
                reqResult = new RequestResult();
                // The first string in the response becomes the result's value.
                reqResult.setValue(cxData.getStringAt(0));
            }
            return reqResult;
        }
        return null;
    }

}
