/*
 * Reads one SNMP table of alert entries from the target device and turns each raw entry into a
 * page count and an event code. getProperty clears the response array for the call and sends one
 * GET through sendMessage. On success it hands off to toRequestResult, which pairs the decoded
 * entries from getEventLog with the response's row index list. Decoding splits each entry's bytes:
 * the first four become the page count and the next twelve a dotted hex code, so every entry must
 * hold at least 16 bytes.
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
 * Description: [kcprnAlertInformation]を取得するOperatorです。
 * </p>
 *
 */
public class EventLogOp extends OperatorImpl {
    /**
     * Key looked for in the caller's idparam; only its presence matters, and the value stored
     * under it is never read.
     */
    private static final String PARAM_INDEX = "index";
    private String[] keyArray = null;
    private ContextData[] cxDataArray = null;
    /**
     * Set by getProperty when idparam has an "index" key. It is reset at the start of each
     * getProperty call.
     */
    private boolean containsIndex = false;
    /**
     * Device index appended to the GET only when idparam carries the index key.
     */
    private int hrDeviceIndex = 1;
    /**
     * Slot in keyArray and cxDataArray for the single alert key.
     */
    private static final int INDEX_ALERTINFORMATION = 0;

    /**
     * Constructor
     */
    public EventLogOp() {
        propID = DEV_EVENTLOG;
        keyArray = new String[] { "kcprnAlertInformation" };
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
            // A new array on each call, so toRequestResult only sees the response to this request.
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult = null;
            // Cleared first so a key seen on an earlier call does not add the index this time.
            containsIndex = false;
            // A null idparam skips the lookup and leaves the index off; the null is still passed
            // on as the message parameter.
            if (idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)) {
                containsIndex = true;
            }
            reqResult = sendMessage(INDEX_ALERTINFORMATION, (Hashtable)idparam, target);
            if (reqResult != null) {
                return reqResult;
            }
            return toRequestResult();
        }
        return null;
    }

    private RequestResult toRequestResult() {
        // Row indexes of the response, attached to the result next to the decoded entries in the
        // same order.
        Vector indexList = cxDataArray[INDEX_ALERTINFORMATION].getSubList();
        Vector eventList = getEventLog();
        RequestResult reqResult;
        if (eventList != null) {
            reqResult = new RequestResult(eventList);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    private Vector getEventLog() {
        int count = cxDataArray[INDEX_ALERTINFORMATION].getCount();
        // Sized to the entry count; a count of zero gives an empty list and still a successful
        // result.
        Vector eventList = new Vector(count, 1);
        for (int i = 0; i < count; i++) {
            byte[] byteArray = cxDataArray[INDEX_ALERTINFORMATION].getBytesAt(i);
            Integer pageCount = getPageCount(byteArray);
            String eventCode = getEventCode(byteArray);
            // Each event is a two-element Vector: element 0 is the Integer page count, element 1
            // the String code.
            Vector event = new Vector(2);
            event.add(pageCount);
            event.add(eventCode);
            eventList.add(event);
        }
        return eventList;
    }

    private String getEventCode(byte[] byteArray) {
        StringBuffer strBuffer = new StringBuffer();
        String s;
        // Bytes 4 to 15 each become two uppercase hex digits followed by a dot, so bytes 0x0A and
        // 0xFF give "0A.FF.".
        for (int i = 4; i < 16; i++) {
            // toHexString widens the signed byte to int, so a negative byte such as -1 gives
            // "FFFFFFFF" and only its last two digits are kept below.
            s = Integer.toHexString(byteArray[i]).toUpperCase();
            int length = s.length();
            if (2 < length) {
                strBuffer.append(s.substring(length - 2, length));
            } else if (length == 2) {
                strBuffer.append(s);
            } else if (length == 1) {
                strBuffer.append("0");
                strBuffer.append(s);
            }
            strBuffer.append('.');
        }
        // Drops the trailing dot, leaving twelve pairs joined by eleven dots.
        return strBuffer.substring(0, strBuffer.length() - 1);
    }

    private Integer getPageCount(byte[] byteArray) {
        StringBuffer bf = new StringBuffer();
        String s;
        // Bytes 0 to 3 are read big-endian as eight hex digits; for example 00 00 01 2C gives
        // "0000012c", which parses to 300.
        for (int i = 0; i < 4; i++) {
            s = Integer.toHexString(byteArray[i]);
            int length = s.length();
            if (2 < length) {
                bf.append(s.substring(length - 2, length));
            } else if (length == 2) {
                bf.append(s);
            } else if (length == 1) {
                bf.append("0");
                bf.append(s);
            }
        }
        return Integer.valueOf(bf.toString(), 16);
    }


    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        // The value stored under the index key is not used; the index added is hrDeviceIndex.
        if (containsIndex) {
            message.addIndex(hrDeviceIndex);
        }

        message.setParameter(idparam);
        // The response is kept in its slot so toRequestResult can read it after a successful send.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        // A null return tells getProperty to go on and build the result; any adaptor error ends
        // the request here.
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }
}
