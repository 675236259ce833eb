/*
 * Converts a firmware code from the caller into a firmware version type text using the
 * ModelHandler table for this operator's property ID, without contacting the device. getProperty
 * reads the code from idparam, fetches the table entry, replaces every "-@@-" with a space and
 * returns the text.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 機種依存IDを変換して返すクラス
 */
public class FirmwareVersionTypeOp extends OperatorImpl {
    private static final String PARAM_FIRMWARE_CODE = "firmware_code";
    private static final String REPLACE_SPACE_KEY = "-@@-";  // スペース変換用キー
    private static final String SPACE = " ";

    /**
     * Constractor
     *
     */
    public FirmwareVersionTypeOp() {
        propID = XML_FUFIRMWAREVERSIONTYPE;
    }


    /**
     * このOperatorが持っているプロパティを初期化します。
     * 機種名のみ初期化します。
     * @param modelName 接続先デバイスの機種名
     * @param propID プロパティID
     * @return 初期化成功の場合は0
     */
    public int init(String modelName, int propID) {
        // Only the model name is stored; the propID argument is ignored, so the lookup uses the ID
        // assigned in the constructor.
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
        // Empty because the lookup needs no adaptor.
        return new String[] {  };

    }
    /**
     * デバイスのファームウェアバージョンタイプを取得する。
     * @param idparam パラメータ
     * @return 取得成功の場合は{@link RequestResult}、失敗の場合は{@link ErrorResult}
     */
    public RequestResult getProperty(Object idparam) {
        // idparam must be a Hashtable with a String under "firmware_code"; a null idparam throws
        // NullPointerException. isValid is not checked here.
        String keyString = (String)((Hashtable)idparam).get(PARAM_FIRMWARE_CODE);

        ModelHandler handler = ModelHandler.getModelHandler();
        String firmwareVersionType = handler.getTableData(propID, keyString);

        if (firmwareVersionType == null) {
            // A code missing from the table returns OP_UNEXPECTED_RESPONSE.
            return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        // "-@@-" という文字列はスペースへ変換する
        Pattern pattern = Pattern.compile(REPLACE_SPACE_KEY);
        Matcher matcher = pattern.matcher(firmwareVersionType);
        // For example, "V1-@@-A" becomes "V1 A"; the key has no regex metacharacters, so the match
        // is literal.
        firmwareVersionType = matcher.replaceAll(SPACE);

        return new RequestResult(firmwareVersionType);
    }


}
