/*
 * Reads a printer's console display text over SNMP and turns its raw bytes into strings.
 * getProperty sends three GETs in a fixed order: buffer text, then localization, then localization
 * character set. Each goes through sendMessage, which stores the response in cxDataArray at that
 * key's slot. The localization value from the second GET becomes an extra index on the third, so
 * this order is required. getPanelMessage picks a charset name from the charset number, remaps
 * high bytes of each buffer entry in place with convertChars, and decodes them; the buffer
 * response's sub-list is returned with the messages as their index list.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.AdaptorMessage;
import com.galmerio.netadmin.device.controller.ContextData;
import com.galmerio.netadmin.device.controller.ErrorObject;
import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.ModelHandler;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.mw.adaptor.Target;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PanelMessageOp extends OperatorImpl {

    /**
     * Key looked for in the request parameter table; only its presence matters, never its value.
     */
    private static final String PARAM_INDEX = "index";

    /**
     * Slots in keyArray and cxDataArray; each constant must match the position of its key in the
     * constructor's array.
     */
    private static final int INDEX_CONSOLEDISPLAYBUFFERTEXT     = 0;
    private static final int INDEX_CONSOLELOCALIZATION          = 1;
    private static final int INDEX_LOCALIZATIONCHARACTERSET     = 2;

    /**
     * Names from the model table are compared to these with equals, so convertChars remaps only on
     * an exact match; Latin-1 is also the fallback name.
     */
    private static final String CHARSET_LATIN1   = "ISO-8859-1";
    private static final String CHARSET_LATIN2   = "ISO-8859-2";
    private static final String CHARSET_CYRILLIC = "ISO-8859-5";

    /**
     * Bytes at or above CHAR_FLAG1 (160) index the tables as value minus 160, so a 96-entry table
     * covers 160..255. The 32-entry Latin-2 table is capped at CHAR_FLAG2 (191).
     */
    private static final int CHAR_FLAG1 = '\u00A0';
    private static final int CHAR_FLAG2 = '\u00BF';

    // index from 160 to 255 for latin1
    private static final byte[] CHARS_LATIN1 = {
        (byte)0xA0, (byte)0xC0, (byte)0xC2, (byte)0xC8, (byte)0xCA, (byte)0xCB, (byte)0xCE, (byte)0xCF,
        (byte)0xB4, (byte)0x60, (byte)0x88, (byte)0xA8, (byte)0x98, (byte)0xD9, (byte)0xDB, (byte)0xA3,
        (byte)0xAF, (byte)0xDD, (byte)0xFD, (byte)0xB0, (byte)0xC7, (byte)0xE7, (byte)0xD1, (byte)0xF1,
        (byte)0xA1, (byte)0xBF, (byte)0xA4, (byte)0xA3, (byte)0xA5, (byte)0xA7, (byte)0x83, (byte)0xA2,
        (byte)0xE2, (byte)0xEA, (byte)0xF4, (byte)0xFB, (byte)0xE1, (byte)0xE9, (byte)0xF3, (byte)0xFA,
        (byte)0xE0, (byte)0xE8, (byte)0xF2, (byte)0xF9, (byte)0xE4, (byte)0xEB, (byte)0xF6, (byte)0xFC,
        (byte)0xC5, (byte)0xEE, (byte)0xD8, (byte)0xC6, (byte)0xE5, (byte)0xED, (byte)0xF8, (byte)0xE6,
        (byte)0xC4, (byte)0xEC, (byte)0xD6, (byte)0xDC, (byte)0xC9, (byte)0xEF, (byte)0xDF, (byte)0xD4,
        (byte)0xC1, (byte)0xC3, (byte)0xE3, (byte)0xD0, (byte)0xF0, (byte)0xCD, (byte)0xCC, (byte)0xD3,
        (byte)0xD2, (byte)0xD5, (byte)0xF5, (byte)0x8A, (byte)0x9A, (byte)0xDA, (byte)0x9F, (byte)0xFF,
        (byte)0xDE, (byte)0xFE, (byte)0xB7, (byte)0xB5, (byte)0xB6, (byte)0xBE, (byte)0x96, (byte)0xBC,
        (byte)0xBD, (byte)0xAA, (byte)0xBA, (byte)0xAB, (byte)0x2E, (byte)0xBB, (byte)0xB1, (byte)0x2E,
    };

    // index from 160 to 191 for latin2
    private static final byte[] CHARS_LATIN2 = {
        (byte)0xA0,
        (byte)0xA5, (byte)0xA2, (byte)0xA3, (byte)0xA4, (byte)0xBC, (byte)0x8C, (byte)0xA7,
        (byte)0xA8, (byte)0x8A, (byte)0xAA, (byte)0x8D, (byte)0x8F,
        (byte)0x96, (byte)0x8E, (byte)0xAF,
        (byte)0xB0, (byte)0xB9, (byte)0xB2, (byte)0xB3, (byte)0xB4, (byte)0xBE, (byte)0x9C,
        (byte)0xA1, (byte)0xB8, (byte)0x9A, (byte)0xBA, (byte)0x9D, (byte)0x9F,
        (byte)0xBD, (byte)0x9E, (byte)0xBF
    };

    // index from 160 to 255 for cyrillic
    private static final byte[] CHARS_CYRILLIC = {
        (byte)0xA0,
        (byte)0xA8, (byte)0x80, (byte)0x81, (byte)0xAA, (byte)0xBD, (byte)0xB2, (byte)0xAF,
        (byte)0xA3, (byte)0x8A, (byte)0x8C, (byte)0x8E, (byte)0x8D, (byte)0x96, (byte)0xA1, (byte)0x8F,
        (byte)0xC0, (byte)0xC1, (byte)0xC2, (byte)0xC3, (byte)0xC4, (byte)0xC5, (byte)0xC6, (byte)0xC7,
        (byte)0xC8, (byte)0xC9, (byte)0xCA, (byte)0xCB, (byte)0xCC, (byte)0xCD, (byte)0xCE, (byte)0xCF,
        (byte)0xD0, (byte)0xD1, (byte)0xD2, (byte)0xD3, (byte)0xD4, (byte)0xD5, (byte)0xD6, (byte)0xD7,
        (byte)0xD8, (byte)0xD9, (byte)0xDA, (byte)0xDB, (byte)0xDC, (byte)0xDD, (byte)0xDE, (byte)0xDF,
        (byte)0xE0, (byte)0xE1, (byte)0xE2, (byte)0xE3, (byte)0xE4, (byte)0xE5, (byte)0xE6, (byte)0xE7,
        (byte)0xE8, (byte)0xE9, (byte)0xEA, (byte)0xEB, (byte)0xEC, (byte)0xED, (byte)0xEE, (byte)0xEF,
        (byte)0xF0, (byte)0xF1, (byte)0xF2, (byte)0xF3, (byte)0xF4, (byte)0xF5, (byte)0xF6, (byte)0xF7,
        (byte)0xF8, (byte)0xF9, (byte)0xFA, (byte)0xFB, (byte)0xFC, (byte)0xFD, (byte)0xFE, (byte)0xFF,
        (byte)0xB9, (byte)0xB8, (byte)0x90, (byte)0x83, (byte)0xBA, (byte)0xBE, (byte)0xB3, (byte)0xBF,
        (byte)0xBC, (byte)0x9A, (byte)0x9C, (byte)0x9E, (byte)0x9D, (byte)0xA7, (byte)0xA2, (byte)0x9F,
    };

    private String[]  keyArray      = null;
    /**
     * Set per call from the parameter table; decides whether the device index goes on every GET.
     */
    private boolean containsIndex = false;
    /**
     * Shared state: replaced at the start of each getProperty call, filled by sendMessage, then
     * read by toRequestResult and getPanelMessage.
     */
    private ContextData[] cxDataArray = null;
    /**
     * Always 1 in this class; it is the first index whenever any index is sent.
     */
    private int hrDeviceIndex = 1;
    /**
     * Zero means no localization index is known yet, which keeps the first two GETs free of it;
     * set from the localization response before the third GET.
     */
    private int prtLocalizationIndex = 0;


    public PanelMessageOp() {
        propID = DEV_PANELMESSAGE;      // PanelMessage;

        keyArray = new String[] {
            "prtConsoleDisplayBufferText",
            "prtConsoleLocalization",
            "prtLocalizationCharacterSet",
        };
    }

    public String[] getAdaptorType() {
        return new String[] {"SNMP"};
    }

    /**
     * Returns null when isValid fails. An error on either of the first two GETs ends the call with
     * its ErrorResult. A failing charset GET ends it only on OP_TIMEOUT; any other error is
     * ignored and the result is built from what was read.
     */
    public RequestResult getProperty(Object idparam) {

        if (isValid() == false) {
            return null;
        }

        // Fresh array each call, so slots from a previous request never carry into this one.
        cxDataArray = new ContextData[keyArray.length];
        RequestResult reqResult = null;
        // Reset before the first two GETs so sendMessage adds no localization index to them.
        prtLocalizationIndex = 0;
        containsIndex = false;

        if (idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)) {
            containsIndex = true;
        }

        reqResult = sendMessage(INDEX_CONSOLEDISPLAYBUFFERTEXT, (Hashtable)idparam, target);
        if (reqResult != null) {
            return reqResult;
        }

        reqResult = sendMessage(INDEX_CONSOLELOCALIZATION, (Hashtable)idparam, target);
        if (reqResult != null) {
            return reqResult;
        }

        // The first localization value, e.g. 3, makes the next GET carry indexes 1 and 3. A 0
        // leaves it with no index, or only the device index when the caller asked for one.
        prtLocalizationIndex = cxDataArray[INDEX_CONSOLELOCALIZATION].getIntAt(0);
        reqResult = sendMessage(INDEX_LOCALIZATIONCHARACTERSET, (Hashtable)idparam, target);
        if (reqResult != null) {
            if (reqResult.getError() == OP_TIMEOUT) {
                return reqResult;
            }
        }

        return toRequestResult();
    }

    /**
     * Pairs the decoded messages with the buffer-text response's sub-list, which RequestResult
     * carries as its index list.
     */
    private RequestResult toRequestResult() {
        Vector indexList = cxDataArray[INDEX_CONSOLEDISPLAYBUFFERTEXT].getSubList();
        Vector msgList = getPanelMessage();

        RequestResult reqResult = new RequestResult(msgList);
        reqResult.setIndex(indexList);

        return reqResult;
    }

    private Vector getPanelMessage(){
        String charset;

        // get localization character set
        if (cxDataArray[INDEX_LOCALIZATIONCHARACTERSET] != null) {
            int charsetNum = cxDataArray[INDEX_LOCALIZATIONCHARACTERSET].getIntAt(0);
            ModelHandler handler = ModelHandler.getModelHandler();

            // The charset number is looked up as a string key for this property: number 4 becomes
            // getTableData(propID, "4"). No table entry gives Latin-1.
            charset = handler.getTableData(propID, String.valueOf(charsetNum));
            if (charset == null) {
                charset = CHARSET_LATIN1;
            }
        } else {
            charset = CHARSET_LATIN1;
        }

        // One string per buffer-text element, in enumeration order.
        Vector msgList = new Vector(0);

        // get display buffer text
        Enumeration e = cxDataArray[INDEX_CONSOLEDISPLAYBUFFERTEXT].elements();
        while (e.hasMoreElements()) {
            byte[] bmsg = cxDataArray[INDEX_CONSOLEDISPLAYBUFFERTEXT].getBytes(e);

            // convert specified chars
            convertChars(charset, bmsg);

            String msg;
            try {
                msg =  new String (bmsg, charset);
            } catch (UnsupportedEncodingException e1) {
                // When the JVM lacks the named charset, decoding uses the platform default charset
                // instead.
                msg =  new String (bmsg);
            }

            msgList.addElement(msg);
        }

        return msgList;
    }

    /**
     * Builds a GET for the key at index and stores the response in that slot before checking the
     * context error. It returns null on success, which getProperty treats as continue. With
     * containsIndex, device index 1 always goes first and the localization index follows when
     * nonzero. Without it, indexes are sent only once a localization index is known, and then
     * both.
     */
    private RequestResult sendMessage(int index, Hashtable idparam, Target dest) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);

        if (containsIndex) {
            message.addIndex(hrDeviceIndex);
            if (prtLocalizationIndex != 0) {
                message.addIndex(prtLocalizationIndex);
            }
        } else {
            if (prtLocalizationIndex != 0) {
                message.addIndex(hrDeviceIndex);
                message.addIndex(prtLocalizationIndex);
            }
        }

        message.setParameter(idparam);

        this.cxDataArray[index] = context.sendMessage(adaptor, dest, message);
        ErrorObject errObj = this.context.getError();
        if (errObj.isError()) {
            return new ErrorResult(errObj);
        }

        return null;
    }

    /**
     * Charsets other than the three named leave bytes unchanged. Latin-1 example: byte 0xC8 masks
     * to 200, which is at least 160, so it is replaced by CHARS_LATIN1[40].
     */
    private void convertChars(String charset, byte[] bmsg) {
        final int mask = 0xff;

        // get value from CHARS_LATIN1
        if (charset.equals(CHARSET_LATIN1)) {
            for (int i = 0; i < bmsg.length; i++) {
                // The mask turns the signed byte into 0..255; without it 0xC8 would be -56 and
                // never pass the check.
                int value = bmsg[i] & mask;

                if (value >= CHAR_FLAG1) {
                    bmsg[i] = CHARS_LATIN1[value - CHAR_FLAG1];
                }
            }

        // get value from CHARS_LATIN2
        } else if (charset.equals(CHARSET_LATIN2)) {
            for (int i = 0; i < bmsg.length; i++) {
                int value = bmsg[i] & mask;

                // Only 160..191 are remapped for Latin-2, so a byte of 0xC0 (192) passes
                // unchanged.
                if (value >= CHAR_FLAG1 && value <= CHAR_FLAG2) {
                    bmsg[i] = CHARS_LATIN2[value - CHAR_FLAG1];
                }
            }

        // get value from CHARS_CYRILLIC
        } else if (charset.equals(CHARSET_CYRILLIC)) {
            for (int i = 0; i < bmsg.length; i++) {
                int value = bmsg[i] & mask;

                if (value >= CHAR_FLAG1) {
                    bmsg[i] = CHARS_CYRILLIC[value - CHAR_FLAG1];
                }
            }
        }
    }


}
