/*
 * Resolves the display name of the console language with two dependent SNMP GETs. The first reads
 * the console localization to learn which localization row applies. The second reads the language
 * code from that row and maps it to a name through the model handler's DEV_LANGUAGE table.
 * prtLocalizationIndex carries the row from the first call into sendMessage, so the calls must run
 * in this order. cxDataArray keeps each reply in its key's slot. A send error returns early as an
 * ErrorResult, and an unmapped code gives OP_UNEXPECTED_RESPONSE.
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.util.Hashtable;
import java.util.Vector;

public class PanelLanguageNameOp extends OperatorImpl {

    /**
     * Slot numbers shared by keyArray and cxDataArray, so each reply is stored beside the key that
     * produced it.
     */
    private static final int INDEX_CONSOLELOCALIZATION = 0;
    private static final int INDEX_LOCALIZATIONLANGUAGE = 1;
    private String keyArray[] = null;
    private ContextData cxDataArray[] = null;
    private int hrDeviceIndex = 1;
    /**
     * Zero means no row is known yet, so the GET is sent without indexes; any other value makes
     * sendMessage add the indexes 1 and this row.
     */
    private int prtLocalizationIndex = 0;

    public PanelLanguageNameOp() {
        propID = DEV_PANELLANGUAGENAME;
        keyArray = (new String[] {
            "prtConsoleLocalization", "prtLocalizationLanguage"
        });
    }

    public String[] getAdaptorType() {
        return (new String[] {
            "SNMP"
        });
    }

    public RequestResult getProperty(Object idparam) {
        RequestResult reqResult;
        if(isValid()) {
            cxDataArray = new ContextData[keyArray.length];
            // Reset so that the first GET always goes out unindexed, even if an earlier call left
            // a row number here.
            prtLocalizationIndex = 0;
            reqResult = null;
            reqResult = sendMessage(INDEX_CONSOLELOCALIZATION, (Hashtable)idparam, target);
            if(reqResult != null) {
                return reqResult;
            }
            // For example, a reply of 2 makes the language GET indexed 1 then 2. A reply of 0
            // leaves the second GET unindexed as well.
            prtLocalizationIndex = cxDataArray[INDEX_CONSOLELOCALIZATION].getIntAt(0);
            reqResult = sendMessage(INDEX_LOCALIZATIONLANGUAGE, (Hashtable)idparam, target);
            if(reqResult != null) {
                return reqResult;
            }
            reqResult = toRequestResult();
        } else {
            reqResult = null;
        }
        return reqResult;
    }

    private RequestResult toRequestResult() {
        RequestResult reqResult;
        // The sub-list of the language reply becomes the index attached to the returned result.
        Vector indexList = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getSubList();
        String result = getLanguage();
        if(result != null) {
            reqResult = new RequestResult(result);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    private String getLanguage() {
        String result = null;
        String langKey = null;
        ModelHandler handler = ModelHandler.getModelHandler();
        langKey = cxDataArray[INDEX_LOCALIZATIONLANGUAGE].getStringAt(0);
        // A null lookup, such as for a code missing from the table, turns into
        // OP_UNEXPECTED_RESPONSE in toRequestResult.
        result = handler.getTableData(DEV_LANGUAGE, langKey);
        return result;
    }

    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        if(prtLocalizationIndex != 0) {
            message.addIndex(hrDeviceIndex);
            message.addIndex(prtLocalizationIndex);
        }
        message.setParameter(idparam);
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if(errObj.isError()) {
            // Null means success; callers stop at the first non-null return.
            return new ErrorResult(errObj);
        } else {
            return null;
        }
    }
}
