/*
 * Converts a firmware code from the caller into a firmware type text through the ModelHandler
 * table for this operator's property ID; no device message is sent. getProperty reads the code
 * from idparam, looks up the entry, turns each "-@@-" into a space and returns the text.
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
public class FirmwareTypeOp extends OperatorImpl {
    private static final String PARAM_FIRMWARE_CODE = "firmware_code";
    private static final String REPLACE_SPACE_KEY = "-@@-";  // スペース変換用キー
    private static final String SPACE = " ";

    /**
     * Constractor
     *
     */
    public FirmwareTypeOp() {
        propID = XML_FUFIRMWARETYPE;
    }


    /**
     * このOperatorが持っているプロパティを初期化します。
     * 機種名のみ初期化します。
     * @param modelName 接続先デバイスの機種名
     * @param propID プロパティID
     * @return 初期化成功の場合は0
     */
    public int init(String modelName, int propID) {
        // Stores only the model name; the propID argument is ignored, so the lookup keeps the ID
        // set in the constructor.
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
        // Empty because no adaptor is used.
        return new String[] {  };

    }
    /**
     * デバイスのファームウェアタイプを取得する。
     * @param idparam パラメータ
     * @return 取得成功の場合は{@link RequestResult}、失敗の場合は{@link ErrorResult}
     */
    public RequestResult getProperty(Object idparam) {
        // idparam must be a Hashtable with a String under "firmware_code"; a null idparam throws
        // NullPointerException. isValid is not consulted.
        String keyString = (String)((Hashtable)idparam).get(PARAM_FIRMWARE_CODE);

        ModelHandler handler = ModelHandler.getModelHandler();
        String firmwareType = handler.getTableData(propID, keyString);

        if (firmwareType == null) {
            // An unknown code, with no table entry, ends the request with OP_UNEXPECTED_RESPONSE.
            return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }

        // "-@@-" という文字列はスペースへ変換する
        Pattern pattern = Pattern.compile(REPLACE_SPACE_KEY);
        Matcher matcher = pattern.matcher(firmwareType);
        // For example, "XY-@@-2" becomes "XY 2"; the key contains no regex metacharacters, so it
        // is matched literally.
        firmwareType = matcher.replaceAll(SPACE);

        return new RequestResult(firmwareType);
    }


}
