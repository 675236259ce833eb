/*
 * Writes one firmware parameter on the target device through an SNMP SET and returns the string
 * the device reports back. setProperty checks validity, writability and that the value is a
 * Vector, then packs the Vector into one string with setFRPOParameter. It sends that string
 * through sendMessage at device index 1 and builds the result in toRequestResult from the stored
 * response. An invalid operator yields null, a read-only one OP_READ_ONLY and a non-Vector value
 * OP_INVALID_PARAMETER.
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
 * Description: [kcprtFirmParamCurrentRegister]を設定するOperatorです。
 * </p>
 *
 */
public class FRPOParameterOp extends OperatorImpl {
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    /**
     * Device index appended to every SET message.
     */
    private int hrDeviceIndex = 1;
    private static final int INDEX_FRPOPARAM = 0;

    /**
     * Constructor
     */
    public FRPOParameterOp() {
        propID = DEV_FRPOPRAM;
        keyArray = new String[] { "kcprtFirmParamCurrentRegister" };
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
    public RequestResult setProperty(final Object idparam, final Object value) {
        if (isValid()) {
            if (isWritable) {
                if (value instanceof Vector) {
                    String sValue = setFRPOParameter(value);
                    if (sValue == null) {
                        return new ErrorResult(OP_INVALID_PARAMETER);
                    }

                    // Reset before sending so toRequestResult reads only this request's response.
                    cxDataArray = new ContextData[keyArray.length];
                    RequestResult reqResult = null;
                    reqResult = sendMessage(INDEX_FRPOPARAM, (Hashtable)idparam, target, sValue);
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


    /**
     * RequestResultを返す
     */
    private RequestResult toRequestResult() {
        Vector indexList = cxDataArray[INDEX_FRPOPARAM].getSubList();
        // The first string in the SET response; null there becomes OP_UNEXPECTED_RESPONSE.
        String result = getFRPOParameter();
        RequestResult reqResult;
        if (result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        return reqResult;

    }


    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt, Object sValue) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.SET);
        // The SET carries device index 1 on every call.
        message.addIndex(hrDeviceIndex);
        message.setParameter(idparam);
        // The packed string from setFRPOParameter; the cast holds because setProperty passes only
        // that string.
        message.setValue((String)sValue);
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }


    /**
     * Builds element 0 as text, then a NUL character, then element 1 as a single char; for ["P",
     * 65] the result is "P", NUL, "A". Element 0 must be a String and element 1 an Integer, or the
     * casts throw ClassCastException. A Vector with fewer than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    private String setFRPOParameter(Object value) {
        StringBuffer sb = new StringBuffer();
        char ch0 = '\0';
        Integer i = (Integer)(((Vector)value).get(1));
        // The cast keeps only the low 16 bits of the int.
        char ch = (char)(i.intValue());
        sb.append((String)(((Vector)value).get(0)));
        sb.append(ch0);
        sb.append(ch);
        return sb.toString();

    }




    private String getFRPOParameter() {
        return cxDataArray[INDEX_FRPOPARAM].getStringAt(0);
    }
}
