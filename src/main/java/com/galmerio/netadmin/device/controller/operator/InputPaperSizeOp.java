/*
 * Builds a per-tray list of input paper size names for a device over SNMP, using one of four
 * methods chosen by the low four bits of logicType. getProperty fetches the keys that method needs
 * through sendMessage, in a fixed order, and stops at the first error. Each reply is stored in
 * cxDataArray at the slot matching its key's position in keyArray. toRequestResult then calls
 * getInputPaperSize to turn the replies into names and attaches the sub list of the first fetched
 * key as the index. A name comes from a numeric code looked up in ModelHandler or from the nearest
 * area in a size map, and its "-R" suffix is added or removed by table flags, sheet sides or a
 * fixed list. The helpers read instance fields filled earlier in the same call (cxDataArray,
 * rotateNameIndex, containsIndex, sizeList), so they only work after getProperty has set them.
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

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Operator implimentation class of getting the input paper size list.
 */
public class InputPaperSizeOp extends OperatorImpl {
    private static final Log logger = LogFactory.getLog(InputPaperSizeOp.class);

    /**
     * Only the presence of this key in idparam matters; its value is never read here.
     */
    private static final String PARAM_INDEX = "index";

    private static final Integer INCH_SIZE = 3; //prtInputDimUnit factor : inch
    private static final Integer MILI_SIZE = 4; //prtInputDimUnit factor : mili
    private static final Integer DIAL_OTHER = 0; //kcprtInputDialPaperSize factor : other
    private static final Integer DIAL_NOT_SUPPORT = -1; //kcprtInputDialPaperSize factor : not support
    private static final Integer OTHER_VALUE = -1; //OtherPaperSize factor : other
    private static final Integer UNKNOWN_VALUE = -2; //OtherPaperSize factor : unknown
    private static final Integer SPSZ_UNKNOWN = 254; //kcprnInputPaperSizeIndex factor : Unknown
    private static final String UNKNOWN = "Unknown";
    private static final String OTHER = "Other";
    /**
     * Splits logicType: the low nibble picks the method and the rest is a bit set matched against
     * the rotate-name table. For example, 0x13 gives method 3 with rotateNameIndex 0x10.
     */
    private static final int  MASK_LOGICTYPE = 0x0f ;
    private static final int  MASK_ROTATENAMEINDEX = 0xfffffff0 ;

    private static final String ROTATESTRING = "-R";
    private static final String REPLACESTRING = "";

    private static final int INDEX_UNIT = 0;
    private static final int INDEX_FEED = 1;
    private static final int INDEX_XFEED = 2;
    private static final int INDEX_DIAL = 3;
    private static final int INDEX_OTHERDIAL = 4;
    private static final int INDEX_PAPERSIZE_SPSZ = 5;

    /**
     * Order must match the INDEX_ constants, since sendMessage reads keyArray and cxDataArray by
     * the same index.
     */
    private String[] keyArray = null;
    /**
     * Recreated on each getProperty call; slots for keys the chosen method does not fetch stay
     * null.
     */
    private ContextData[] cxDataArray = null;
    /**
     * Static, so the index added by sendMessage is shared by every instance of this class.
     */
    private static int hrDeviceIndex = 1;
    private boolean containsIndex = false;
    /**
     * Holds the high bits of logicType for hasRotateName; if they are all zero, no table entry
     * ever counts as rotatable by name.
     */
    private int rotateNameIndex = 0;

    /**
     * Set by getInputPaperSize before any area calculation. Element 0 is the map used for unit 3
     * and element 1 the map used for unit 4.
     */
    private Vector sizeList = null;

    /**
     * Constructor of adding property ID to keyArray.
     */
    public InputPaperSizeOp() {
        propID = DEV_INPUTPAPERSIZE;
        keyArray = new String[] {
                "prtInputDimUnit",
                "prtInputMediaDimFeedDirChosen",
                "prtInputMediaDimXFeedDirChosen",
                "kcprtInputDialPaperSize",
                "kcprtInputOtherPaperSize",
                "kcprnInputPaperSizeIndex"
        };
    }

    /**
     * Return adaptor type.
     *
     * @return Adaptor Type.
     */
    public String[] getAdaptorType() {
        return new String [] {"SNMP"};
    }

    /**
     * Call sendMessage method depending on logic type,
     *  and return the paper size list or an error.
     *
     * @param idparam parameter of get request
     * @return RequestResult object, or ErrorResult on error
     */
    public RequestResult getProperty(Object idparam) {
        // logicType is rewritten in place to its low four bits, so the split must happen before
        // the switch and before any helper reads either field.
        rotateNameIndex = logicType & MASK_ROTATENAMEINDEX;
        logicType = logicType & MASK_LOGICTYPE;

        // When isValid fails, null is returned instead of an ErrorResult.
        if(isValid()){
            cxDataArray = new ContextData[keyArray.length];
            RequestResult reqResult =null;
            
            //get sub list
            containsIndex = false;
            // idparam is cast to Hashtable, so a non-null idparam of any other type throws
            // ClassCastException.
            if(idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX)){
                containsIndex = true;
            }
            
            // Methods 1 and 2 both fetch unit, feed and cross-feed because byAreaSize needs all
            // three. Method 1 adds the two dial keys. Methods 3 and 4 fetch only the paper size
            // index and differ only in how getInputPaperSize handles orientation.
            switch (logicType) {
            case 1://by kcprtInputDialPaperSize
                reqResult = sendMessage(INDEX_UNIT, (Hashtable)idparam, target);//get prtInputDimUnit
                if(reqResult != null) return reqResult;
                reqResult = sendMessage(INDEX_FEED, (Hashtable)idparam, target);//get prtInputMediaDimFeedDirChosen
                if(reqResult != null) return reqResult;
                reqResult = sendMessage(INDEX_XFEED, (Hashtable)idparam, target);//get prtInputMediaDimXFeedDirChosen
                if(reqResult != null) return reqResult;
                reqResult = sendMessage(INDEX_DIAL, (Hashtable)idparam, target);//get kcprtInputDialPaperSize
                if(reqResult != null) return reqResult;
                reqResult = sendMessage(INDEX_OTHERDIAL, (Hashtable)idparam, target);//get kcprtInputOtherPaperSize
                if(reqResult != null) return reqResult;
                break;
            case 2://by prtInputMediaDimFeed or prtInputMediaDimXFeed
                reqResult = sendMessage(INDEX_UNIT, (Hashtable)idparam, target);//get prtInputDimUnit
                if(reqResult != null) return reqResult;
                reqResult = sendMessage(INDEX_FEED, (Hashtable)idparam, target);//get prtInputMediaDimFeedDirChosen
                if(reqResult != null) return reqResult;
                reqResult = sendMessage(INDEX_XFEED, (Hashtable)idparam, target);//get prtInputMediaDimXFeedDirChosen
                if(reqResult != null) return reqResult;
                break;
            case 3://by kcprnInputPaperSizeIndex
                reqResult = sendMessage(INDEX_PAPERSIZE_SPSZ, (Hashtable)idparam, target);
                if(reqResult != null) return reqResult;
                break;
            case 4://by rotated kcprnInputPaperSizeIndex
                reqResult = sendMessage(INDEX_PAPERSIZE_SPSZ, (Hashtable)idparam, target);
                if(reqResult != null) return reqResult;
                break;
            default:
                // Undefined LOGICTYPE
                return new ErrorResult(OP_UNEXPECTED_RESPONSE);
            }
            // Reached only when every fetch succeeded, so each slot the chosen method reads is
            // filled.
            return toRequestResult();
        }
        return null;
    }

    /**
     * Create RequestResult object.
     *
     * @return RequestResult object
     */
    private RequestResult toRequestResult() {
        int index;
        // The index slot chosen here must be one the method fetched: slot 0 for methods 1 and 2,
        // slot 5 for methods 3 and 4.
        switch (logicType){
        case 1:
            index = INDEX_UNIT;
            break;
        case 2:
            index = INDEX_UNIT;
            break;
        case 3:
            index = INDEX_PAPERSIZE_SPSZ;
            break;
        case 4:
            index = INDEX_PAPERSIZE_SPSZ;
            break;
        default:
            // Undefined LOGICTYPE
            return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        // The sub list of this one key is the index for the whole result, so its count is assumed
        // to match the tray count used in getInputPaperSize.
        Vector indexList = cxDataArray[index].getSubList();
        Vector paperSizeList = getInputPaperSize();
        RequestResult reqResult = null;
        if(paperSizeList != null ){
            reqResult = new RequestResult(paperSizeList);
            reqResult.setIndex(indexList);
        } else {
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
        return reqResult;
    }

    /**
     * Create a get AdaptorMessage for the key at index,
     * and get value from context with adaptor and target.
     *
     * @param index index of key
     * @param idparam parameter of get request
     * @param dt target
     * @return ErrorResult object, or null if no error
     */
    private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
        AdaptorMessage message = AdaptorMessage.create(adaptor);
        message.setKey(keyArray[index]);
        message.setType(AdaptorMessage.GET);
        // With an index requested, the key is addressed under the fixed hrDeviceIndex value 1.
        if(containsIndex == true){
            message.addIndex(hrDeviceIndex);
        }
        message.setParameter(idparam);
        // The reply is stored before the error check, so a failed fetch still leaves its slot set.
        cxDataArray[index] = context.sendMessage(adaptor, dt, message);
        ErrorObject errObj = context.getError();
        if((errObj).isError()){
            return new ErrorResult(errObj);
        }
        return null;
    }

    /**
     * Return Vector of InputPaperSize.
     *
     * @return InputPaperSize List.
     */
    private Vector getInputPaperSize() {
        int trayNum = 0;

        //get InchSizeMap and MiliSizeMap.
        ModelHandler handler = ModelHandler.getModelHandler();
        // Refreshed on every build so that calcAreabyInch and calcAreabyMili, which read it, see
        // the current maps.
        sizeList = handler.getPaperSizeMapList();

        // The tray count comes from the first key the method fetched; the other keys are read at
        // the same position i.
        if(logicType == 3 || logicType == 4){
            trayNum = cxDataArray[INDEX_PAPERSIZE_SPSZ].getCount();
        } else {
            trayNum = cxDataArray[0].getCount();
        }

        // create return value : Vector of Papersize String
        Vector paperSizeList = new Vector(trayNum, 1);

        String paperSize = null;
        for(int i = 0; i < trayNum; i++ ){
            switch (logicType) {
            case 1://by kcprtInputDialPaperSize
                Integer dialPaperSize;
                Integer dialOtherPaperSize;
                dialPaperSize = cxDataArray[INDEX_DIAL].getIntegerAt(i);
                // A dial value of -1 falls back to area matching. A value of 0 defers to the
                // other-size key. Any other value is looked up directly, and only a looked-up name
                // goes through checkRotatebyString.
                if(DIAL_NOT_SUPPORT.equals(dialPaperSize)){
                    paperSize = byAreaSize(i);
                } else if(DIAL_OTHER.equals(dialPaperSize)){
                    dialOtherPaperSize = cxDataArray[INDEX_OTHERDIAL].getIntegerAt(i);
                    paperSize = handler.getPaperSize(dialOtherPaperSize);
                    paperSize = (paperSize == null) ? null : checkRotatebyString(paperSize);
                } else {
                    paperSize = handler.getPaperSize(dialPaperSize);
                    paperSize = (paperSize == null) ? null : checkRotatebyString(paperSize);
                }
                // A failed lookup gives Unknown, but byAreaSize never returns null, so its result
                // is added as returned.
                if(paperSize == null){
                    paperSize = UNKNOWN;
                }
                paperSizeList.add(paperSize);
                break;
            case 2://by prtInputMediaDimFeed or prtInputMediaDimXFeed
                paperSize = byAreaSize(i);
                paperSizeList.add(paperSize);
                break;
            case 3://by kcprnInputPaperSizeIndex
                Integer paperSizeSPSZ;
                paperSizeSPSZ = cxDataArray[INDEX_PAPERSIZE_SPSZ].getIntegerAt(i);
                // 254 and a missing value both give Unknown without any lookup.
                if(SPSZ_UNKNOWN.equals(paperSizeSPSZ)){
                    paperSize = UNKNOWN;
                } else if(paperSizeSPSZ == null){
                    paperSize = UNKNOWN;
                } else {
                    paperSize = handler.getPaperSize(paperSizeSPSZ);
                    if(paperSize == null){
                        paperSize = UNKNOWN;
                    } else {
                        paperSize = checkRotatebyString(paperSize);
                    }
                }

                paperSizeList.add(paperSize);
                break;
            case 4://by rotated kcprnInputPaperSizeIndex
                paperSizeSPSZ = cxDataArray[INDEX_PAPERSIZE_SPSZ].getIntegerAt(i);
                if(SPSZ_UNKNOWN.equals(paperSizeSPSZ)){
                    paperSize = UNKNOWN;
                } else if(paperSizeSPSZ == null) {
                    paperSize = UNKNOWN;
                } else {
                    paperSize = handler.getPaperSize(paperSizeSPSZ);
                    if(paperSize == null){
                        paperSize = UNKNOWN;
                    } else if (hasRotateString(paperSize)){
                        paperSize = deleteRotateString(paperSize);
                    } else if (isRotablePaperSize(paperSize)){
                        paperSize = addRotateString(paperSize);
                    }
                }
                paperSizeList.add(paperSize);
                break;
            default:
                paperSizeList.add(UNKNOWN);
                break;
            }
        }
        return paperSizeList;
    }

    private static String ROTATIBLE_PAPERSIZE = "Letter,A4,B5,A5,Statement,16K";

    /**
     * Membership is a substring test on the comma-joined list, so any name that occurs inside that
     * string counts. For example, "A4" and "Letter" return true.
     */
    private boolean isRotablePaperSize(String paperSize) {
            return ROTATIBLE_PAPERSIZE.indexOf(paperSize) != -1 ;
    }

    /**
     * Return InputPaperSize String
     *
     * @param index
     * @return InputPaperSize String.
     */
    private String byAreaSize(int index) {
        Integer dimUnit = null;
        Integer dimFeedDirChosen = null;
        Integer dimXFeedDirChosen = null;

        dimUnit = cxDataArray[INDEX_UNIT].getIntegerAt(index);
        dimFeedDirChosen = cxDataArray[INDEX_FEED].getIntegerAt(index);
        dimXFeedDirChosen = cxDataArray[INDEX_XFEED].getIntegerAt(index);

        // The -1 check runs before the -2 check, so a tray reporting -1 on one side and -2 on the
        // other is Other.
        if(OTHER_VALUE.equals(dimFeedDirChosen) || OTHER_VALUE.equals(dimXFeedDirChosen)){
            return OTHER;
        } else if(UNKNOWN_VALUE.equals(dimFeedDirChosen) || UNKNOWN_VALUE.equals(dimXFeedDirChosen)){
            return UNKNOWN;
        } else if(INCH_SIZE.equals(dimUnit)){
            //if dimUnit is inch, calculate PaperSize by Area.
            return calcAreabyInch(dimFeedDirChosen, dimXFeedDirChosen);
        } else if(MILI_SIZE.equals(dimUnit)){
            //if dimUnit is mili, calculate PaperSize by Area.
            return calcAreabyMili(dimFeedDirChosen, dimXFeedDirChosen);
        } else {
            return UNKNOWN;//Unknown
        }
    }

    /**
     * Return InputPaperSize String
     *
     * @param dimFeedDirChosen
     * @param dimXFeedDirChosen
     * @return InputPaperSize String.
     */
    private String calcAreabyInch(Integer dimFeedDirChosen, Integer dimXFeedDirChosen) {
        // The area uses integer division before multiplying. For example, feed 110000 and
        // cross-feed 85000 give 11000 * 8500 = 93500000.
        int calculationArea = 0;
        Integer key = 0;
        Integer previouskey = 0;
        String result = null;
        //get inchSizeMap
        SortedMap inchSizeMap = (SortedMap)sizeList.get(0);
        //calculate area
        calculationArea = (dimFeedDirChosen.intValue()/10)*(dimXFeedDirChosen.intValue()/10);
        //get the paper size whose area is nearest to calculationArea
        Set set = inchSizeMap.keySet();
        // Keys are walked in ascending order up to the first one at or above the area. The lower
        // neighbour wins only if it is strictly closer; ties go to the larger key. An area above
        // every key leaves result null, which gives Unknown. previouskey starts at 0, so an area
        // below the smallest key is compared against key 0.
        Iterator iterator = set.iterator();
        while (iterator.hasNext()){
            previouskey = key;
            key = (Integer)iterator.next();
            if(key.intValue() >= calculationArea){
                // With keys 90 and 100, area 96 gives 4 > 6, false, so 100 wins. Area 94 gives 6 >
                // 4, true, so 90 wins.
                if(((key.intValue() - calculationArea) > (calculationArea - previouskey.intValue()))){
                    result = (String)inchSizeMap.get(previouskey);
                }else{
                    result = (String)inchSizeMap.get(key);
                }
                break;
            }
        }
        if(result == null){
            return UNKNOWN;//Unknown
        } else {
            // The cross-feed is passed as x and the feed as y, so the suffix depends on which side
            // is longer.
            return checkRotatebySides(result,dimXFeedDirChosen,dimFeedDirChosen);
        }
    }

    /**
     * Return InputPaperSize String
     *
     * @param dimFeedDirChosen
     * @param dimXFeedDirChosen
     * @return InputPaperSize String.
     */
    private String calcAreabyMili(Integer dimFeedDirChosen, Integer dimXFeedDirChosen) {
        // Same nearest-area search as calcAreabyInch, but each side is divided by 1000 and the
        // second map is used. For example, 297000 by 210000 gives 297 * 210 = 62370.
        int calculationArea = 0;
        Integer key = 0;
        Integer previouskey = 0;
        String result = null;
        //get miliSizeMap
        SortedMap miliSizeMap = (SortedMap)sizeList.get(1);
        //calculate area
        calculationArea = (dimFeedDirChosen.intValue()/1000)*(dimXFeedDirChosen.intValue()/1000);
        //get the paper size whose area is nearest to calculationArea
        Set set = miliSizeMap.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()){
            previouskey = key;
            key = (Integer)iterator.next();
            if(key.intValue() >= calculationArea){
                // Follows the same tie rule as the inch search: the lower key is used only when
                // strictly closer.
                if(((key.intValue() - calculationArea) > (calculationArea - previouskey.intValue()))){
                    result = (String)miliSizeMap.get(previouskey);
                }else{
                    result = (String)miliSizeMap.get(key);
                }
                break;
            }
        }
        if(result == null){
            return UNKNOWN;//Unknown
        }else{
            return checkRotatebySides(result,dimXFeedDirChosen,dimFeedDirChosen);
        }
    }
    /**
     * Used only for area-matched names. If the name is flagged in the table, it stays as is when x
     * > y and gets "-R" otherwise. For example, feed 297000 with cross-feed 210000 gives name +
     * "-R".
     */
    private String checkRotatebySides(String paperSizeName, Integer x, Integer y) {
        if (hasRotateName(paperSizeName)){
            if ( isLongSide(x, y)){
                return paperSizeName;
            } else {
                return addRotateString(paperSizeName);
            }
        }
        return paperSizeName;
    }
    /**
     * The flag is looked up on the name without "-R", and a flagged name is toggled: "A4" becomes
     * "A4-R" and "A4-R" becomes "A4". An unflagged name is returned unchanged.
     */
    private String checkRotatebyString(String paperSizeName) {
        if (hasRotateName(deleteRotateString(paperSizeName))){ //rotated,or rotatable
            if ( hasRotateString(paperSizeName)){
                return deleteRotateString(paperSizeName);
            } else {
                return addRotateString(paperSizeName);
            }
        }
        return paperSizeName;
    }

    /**
     * True only when the table entry for this name exists and shares at least one bit with
     * rotateNameIndex. For example, an entry of 48 (0x30) with rotateNameIndex 0x10 is true, and
     * with 0x40 it is false.
     */
    private boolean hasRotateName(String paperSizeName) {
        ModelHandler handler = ModelHandler.getModelHandler();
        String rotateName = handler.getTableData(propID, paperSizeName);
        
        if(rotateName == null){
            return false;
        }
        
        // A table entry that is not a decimal integer throws NumberFormatException here.
        int rotateNameValue = Integer.parseInt(rotateName);
        rotateNameValue = rotateNameValue & rotateNameIndex;
        if (rotateNameValue == 0){
            return false;
        }
        return true;
    }

    /**
     * Equal sides count as not long, so a square sheet gets "-R" in checkRotatebySides.
     */
    private boolean isLongSide(Integer x, Integer y) {
        if(x.compareTo(y) <= 0){
            return false;
        } else {
            return true;
        }
    }
    
    private boolean hasRotateString(String paperSizeName) {
        if (paperSizeName.indexOf(ROTATESTRING)==-1){
            return false;
        }
        return true;
    }

    /**
     * replaceAll treats "-R" as a regex, but it has no special characters, so every literal
     * occurrence is removed.
     */
    private String deleteRotateString(String paperSizeName) {
        return paperSizeName.replaceAll(ROTATESTRING, REPLACESTRING);
    }

    /**
     * Appends without checking, so callers test hasRotateString first wherever a name might
     * already end in "-R".
     */
    private String addRotateString(String paperSizeName) {
        return paperSizeName + ROTATESTRING;
    }
}
