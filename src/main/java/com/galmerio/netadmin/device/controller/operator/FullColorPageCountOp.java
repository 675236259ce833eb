/*
 * Reads the full-colour page count of the target device over SNMP, using one of four ways of
 * gathering it chosen by the inherited logicType. Cases 1, 2 and 4 send GETs through sendMessage,
 * which indexes each message by device index and colour-mode index and stores the response in the
 * shared cxData field for the caller to read. Case 3 instead sums two separately keyed counters.
 * Every successful path returns the count as an Integer, and any logicType outside 1 to 4 gives
 * OP_UNEXPECTED_RESPONSE.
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

/**
 * <p>
 * Description: [kmColorModeCounterItem(kmMFPColorModeCounterItem)]を取得するOperatorです。<BR>
 * KMシリーズだけカラーのインデックスがMFPと旧来のものがあり、さらにRicohでOID取るものあり。<BR>
 * </p>
 *
 */
public class FullColorPageCountOp extends OperatorImpl {
    private String[] keyArray = null;
    /**
     * Holds the latest response; each send or counter read overwrites it, so it must be read right
     * after the call that filled it.
     */
    private ContextData cxData = null;
    /**
     * Second index of every message from sendMessage; each case that uses sendMessage sets it
     * before its first send.
     */
    private int kmColorModeIndex;
    /**
     * Used by both case 1 and case 4, so those two differ only in the colour-mode index.
     */
    private static final int INDEX_MFP_COUNTER = 0;
    private static final int INDEX_COUNTER = 1;

    /**
     * Constructor
     */
    public FullColorPageCountOp() {
        propID = DEV_FULLCOLORPAGECOUNT;

        keyArray = new String[] { "kmMFPColorModeCounterItem",
                                  "kmColorModeCounterItem" };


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
            int count = 0;
            RequestResult reqResult = null;

            // logicType is inherited and selects the case below.
            switch (logicType)  {
                //kmシリーズ、hrDeviceIndex 1～4のMFPカウンタを合計
                case 1:
                    kmColorModeIndex = 3;
                    int i;
                    // Sums the MFP counter for modules 1 to 4 at color mode index 3. Error
                    // OP_TIMEOUT on any module returns that error. Any other error on modules 1 to 3
                    // also returns the error. An error on module 4 returns the sum so far.
                    // Example: 100 + 200 + 300 with module 4 failing gives 600.
                    for (i = 1; i <= 4; i++) {

                        reqResult = sendMessage(i, INDEX_MFP_COUNTER, (Hashtable)idparam, target);

                        if (reqResult != null) {
                            //モジュールの個数分カウントしているのに、1つでも取得できないものがあれば
                            //全部ダメ
                            if (reqResult.getError() == OP_TIMEOUT) {
                                return reqResult;
                            } else {
                                if (i == 4) {
                                    //最後のモジュールが取得できない場合はそこまでの合計を返す
                                    break;
                                } else {
                                    return reqResult;
                                }
                            }
                        } // end if

                        // Reached only after a successful send, so cxData holds this module's
                        // response.
                        count += cxData.getIntAt(0);

                    } // end for


                    break;
                //KMもどき、hrDeviceIndexは1と仮定
                case 2:
                    // A single read at device index 1 with the other key and colour-mode index 2.
                    kmColorModeIndex = 2;
                    i = 1;
                    reqResult = sendMessage(i, INDEX_COUNTER, (Hashtable)idparam, target);
                    if (reqResult != null) {
                        return reqResult;
                    }
                    // Assigned rather than added, since only one module is read.
                    count = cxData.getIntAt(0);

                    break;
                //セキュリティプレータイプ、カラープリント＋カラーコピー
                case 3:
                    int printCount = getRicohCount("ricohFullColorPrintCount");
                    int copyCount = getRicohCount("ricohFullColorCopyCount");

                    // A failed read returns -1, so if both reads fail the sum is -2 and the
                    // request ends with OP_UNEXPECTED_RESPONSE.
                    count = printCount + copyCount;
                    if (count < 0) {
                        return new ErrorResult(OP_UNEXPECTED_RESPONSE);
                    }
                    break;
                //KMもどき、hrDeviceIndex 1～4を合計
                case 4:
                    // Same loop and error rules as case 1, but at colour-mode index 2.
                    kmColorModeIndex = 2;

                    for (i = 1; i <= 4; i++) {
                        reqResult = sendMessage(i, INDEX_MFP_COUNTER, (Hashtable)idparam, target);

                        if (reqResult != null) {
                            if (reqResult.getError() == OP_TIMEOUT) {
                                return reqResult;
                            } else {
                                if (i == 4) {
                                    // Leaves only the for loop, so the sum of modules 1 to 3 is
                                    // still returned as a result.
                                    break;
                                } else {
                                    return reqResult;
                                }
                            }
                        } //end if

                        count += cxData.getIntAt(0);
                    } //end for


                    break;
                default:
                    return new ErrorResult(OP_UNEXPECTED_RESPONSE);
            } //end switch

            return new RequestResult(Integer.valueOf(count));
        } //end if
        return null;

    }


    private ErrorResult sendMessage(int hrDeviceIndex,
                                 int keyIndex,
                                 Hashtable idparam,
                                 Target dt) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[keyIndex]);

        message.setType(AdaptorMessage.GET);
        // Two indexes are appended in this order: device index first, then colour-mode index.
        message.addIndex(hrDeviceIndex);
        message.addIndex(kmColorModeIndex);

        message.setParameter(idparam);
        cxData = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

    /**
     * Reads one counter by key at device index 1 with no caller parameters. It returns -1 on any
     * adaptor error and otherwise the first integer of the response, and it also overwrites
     * cxData.
     */
    private int getRicohCount(String key) {
        int hrDeviceIndex = 1;
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(key);
        message.setType(AdaptorMessage.GET);
        message.addIndex(hrDeviceIndex);
        cxData = context.sendMessage(adaptor, target, message);
        ErrorObject errObj = context.getError();
        if (errObj.isError()) {
            return -1;
        }
        return cxData.getIntAt(0);
    }
}
