/*
 * Reads or writes one firmware parameter value on the target device over SNMP. Both getProperty
 * and setProperty reset the response array and call sendMessage. If no error comes back, they
 * build the result in toRequestResult from the first string of the response. sendMessage picks the
 * message kind from its value argument: null means a GET with no index, anything else a SET at
 * device index 1. A value that is not a String is rejected before any message is sent.
 */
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
 * <p>
 * Description: [kcprtFirmParamCurrentValue]を取得設定するOperatorです。
 * </p>
 *
 */
public class FRPOValueOp extends OperatorImpl {
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    /**
     * Added only to SET messages; GET messages carry no index.
     */
    private int hrDeviceIndex = 1;
    private static final int INDEX_FRPOVALUE = 0;

    /**
     * Constructor
     */
    public FRPOValueOp() {
        propID = DEV_FRPOVALUE;
        keyArray = new String[] { "kcprtFirmParamCurrentValue" };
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
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;
            // A null value makes sendMessage build a GET.
            reqResult = sendMessage(INDEX_FRPOVALUE, (Hashtable)idparam, target, null);
            if (reqResult != null) {
                return reqResult;
            }
            return toRequestResult();

        } // end if
        return null;

    }


    /**
     * RequestResultを返す
     */
    private RequestResult toRequestResult() {
        // Row indexes of the response, attached to the result together with its first string.
        Vector indexList = cxDataArray[INDEX_FRPOVALUE].getSubList();
        // Null here, after either a GET or a SET, becomes OP_UNEXPECTED_RESPONSE.
        String result = cxDataArray[INDEX_FRPOVALUE].getStringAt(0);
        RequestResult reqResult;
        if (result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return reqResult;

    }


    /**
     * <p>
     * {@link #setTarget}で指定されたデバイスのプロパティ値を設定します。
     * </p>
     *
     * @param idparam
     *            IDパラメータ
     * @param value
     *            設定値
     * @return 設定成功の場合は{@link RequestResult}、失敗の場合, 読み込み専用の場合,
     *         または設定値の型が期待している型ではない場合は{@link ErrorResult}。
     *         プロパティ自体が無効な場合(<code>isValid()</code>がfalse のとき）はnull
     */
    public RequestResult setProperty(Object idparam, Object value) {
        if (isValid()) {
            if (isWritable) {
                // Only a String is sent; since it is non-null here, sendMessage builds a SET.
                if (value instanceof String) {
                    cxDataArray = new ContextData[keyArray.length];
                    RequestResult reqResult = sendMessage(INDEX_FRPOVALUE, (Hashtable)idparam, target, value);
                    if (reqResult != null) {
                        return reqResult;
                    }
                    return toRequestResult();

                //サポートしていないアイテム
                } else {
                    return new ErrorResult(OP_INVALID_PARAMETER);
                } //end if
            } else {
                return new ErrorResult(OP_READ_ONLY);
            } // end if
        }
        return null;
    }


    private RequestResult sendMessage(int index,
                                 Hashtable idparam,
                                 Target dt,
                                 Object value) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);

        //getの場合
        if (value == null) {
            message.setType(AdaptorMessage.GET);
            message.setParameter(idparam);
        //setの場合
        } else {
            message.setType(AdaptorMessage.SET);
            message.addIndex(hrDeviceIndex);
            message.setParameter(idparam);
            message.setValue(value);
        }

        // Stored in the slot so toRequestResult can read it once sendMessage returns null.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

}
