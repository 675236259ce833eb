/*
 * Sends a file to the target device through the FTP adaptor. setProperty puts the given value into
 * an adaptor message that has no key, type or index, sends it, and reports only success or the
 * adaptor's error.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

/**
 * FTPで ファイル送信を行います。
 */
public class FTPPutFileOp extends OperatorImpl{

    /**
     * Constractor
     *
     */
    public FTPPutFileOp() {

    }

    /**
     * このOperatorが持っているプロパティを初期化します。
     * 機種名のみ初期化します。
     * @param modelName 接続先デバイスの機種名
     * @param propID プロパティID
     * @return 初期化成功の場合は0
     */
    public int init(String modelName, int propID) {
        // Keeps only the model name and ignores the propID argument; the return value is 0 on
        // every call.
        this.modelName = modelName;

        return 0;
    }



    /**
     * エージェントの種類を取得します。<br>
     *   SNMPの場合は "SNMP"<br>
     *   ProLinkの場合は "PL"<br>
     *
     * @return エージェント種類の文字列配列
     */
    public String[] getAdaptorType() {
        return new String[] { "FTP" };

    }

    /**
     * ファイルを送信します。
     * @param idparam パラメータ
     * @param value アップデートファイルのパス
     * @return 設定成功の場合は{@link RequestResult}、失敗の場合は{@link ErrorResult}。
     *         プロパティ自体が無効な場合はnull<br>
     */
    public RequestResult setProperty(Object idparam, Object value) {
        if (isValid()) {
            AdaptorMessage message = AdaptorMessage.create(adaptor);
            // The value alone goes to the adaptor, and the response data is not read afterwards.
            message.setValue(value);
            context.sendMessage(adaptor, target, message);
            ErrorObject errObj = context.getError();
            if (errObj.isError()) {
                return new ErrorResult(errObj);
            } else {

                // An empty result signals success.
                return new RequestResult();
            }
        }
        return null;
    }


    public void setTarget(final Target target) {
        // Delegates straight to the superclass.
        super.setTarget(target);
    }

}
