/*
 * Builds one paper size name per input tray from SNMP responses and returns the list with the
 * response's index list. getProperty splits logicType into a mode in the low four bits and a
 * rotation bit mask in the rest. Mode 1 reads dimensions, a dial code and an alternate dial code.
 * Mode 2 reads only dimensions. Mode 3 reads one size code. Each reply is stored in cxDataArray at
 * its key's position. getInputPaperSize then turns each tray's values into a name through
 * ModelHandler, either by direct code lookup or by matching the area to the nearest table entry,
 * and may add or remove a "-R" suffix.
 */
package com.galmerio.netadmin.device.controller.operator.Input;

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

/**
 * Input情報に対する処理（用紙サイズ）
 */
public class InputPaperSizeOp extends OperatorImpl {

	/**
	 * Key looked up in the request parameter Hashtable; if present, every message gets
	 * hrDeviceIndex added as an index.
	 */
	private static final String PARAM_INDEX = "index";
	/**
	 * Unit codes compared with the UNIT reply: 3 selects the inch table and 4 the millimetre
	 * table; any other unit gives "Unknown".
	 */
	private static final Integer INCH_SIZE = Integer.valueOf(3);
	private static final Integer MILI_SIZE = Integer.valueOf(4);
	/**
	 * Dial reply codes: 0 means read the alternate dial reply instead, and -1 means derive the
	 * size from the dimensions.
	 */
	private static final Integer DIAL_OTHER = Integer.valueOf(0);
	private static final Integer DIAL_NOT_SUPPORT = Integer.valueOf(-1);
	/**
	 * Dimension values that short-circuit byAreaSize to "Other" (-1) or "Unknown" (-2).
	 */
	private static final Integer OTHER_VALUE = Integer.valueOf(-1);
	private static final Integer UNKNOWN_VALUE = Integer.valueOf(-2);
	/**
	 * Mode 3 size code that is reported as "Unknown" without a table lookup.
	 */
	private static final Integer SPSZ_UNKNOWN = Integer.valueOf(254);

	private static final String UNKNOWN = "Unknown";
	private static final String OTHER = "Other";

	/**
	 * logicType carries two parts: the low four bits select the mode, and the remaining bits form
	 * the mask that hasRotateName tests against the table value.
	 */
	private static final int MASK_LOGICTYPE = 0x0f;
	private static final int MASK_ROTATENAMEINDEX = 0xfffffff0;
	private static final String ROTATESTRING = "-R";
	private static final String REPLACESTRING = "";

	/**
	 * Positions into both keyArray and cxDataArray; they must stay in step with the key order
	 * built in the constructor.
	 */
	private static final int INDEX_UNIT = 0;
	private static final int INDEX_FEED = 1;
	private static final int INDEX_XFEED = 2;
	private static final int INDEX_DIAL = 3;
	private static final int INDEX_OTHERDIAL = 4;
	private static final int INDEX_PAPERSIZE_SPSZ = 5;

	/**
	 * メッセージキー
	 */
	private String[] keyArray = null;

	/**
	 * ContextDataを代入
	 */
	private ContextData[] cxDataArray = null;

	/**
	 * Index value added to messages when the request names an index; it is static, so it is shared
	 * by all instances.
	 */
	private static int hrDeviceIndex = 1;
	private boolean containsIndex = false;

	/**
	 * Set on each getProperty call and read by hasRotateName; zero makes every rotation check
	 * false.
	 */
	private int rotateNameIndex = 0;

	/**
	 * Refreshed from ModelHandler on each getInputPaperSize call. Element 0 is cast to the inch
	 * SortedMap and element 1 to the millimetre SortedMap, keyed by area.
	 */
	private Vector	sizeList = null;

	public InputPaperSizeOp() {
		/*
		 *プロパティID設定
		 */
		propID = DEV_INPUTPAPERSIZE;
		keyArray = new String[] {
							//	0
							"prtInputDimUnit", 	// UNIT
							//	1
							"prtInputMediaDimFeedDirChosen",	// FEED
							//	2
							"prtInputMediaDimXFeedDirChosen",	// XFEED
							//	3
							"kcprtInputDialPaperSize",	// DIAL
							//	4
							"kcprtInputOtherPaperSize",	// OTHER_DIAL
							//	5
							"kcprnInputPaperSizeIndex",
							};
	}

	/**
	 * サポートするAdaptor
	 *
	 * @return SNMP
	 */
	@Override
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}

	/**
	 * プロパティ取得
	 *
	 * @param idparam RequestParam
	 * @return RequestResult
	 */
	@Override
	public RequestResult getProperty(Object idparam) {
		RequestResult reqResult = null;

		// Example: logicType 0x21 gives rotateNameIndex 0x20 and mode 1. The mask is applied to
		// the field itself, so later reads see only the mode.
		rotateNameIndex = (logicType & MASK_ROTATENAMEINDEX);
		logicType &= MASK_LOGICTYPE;

		if (isValid()) {

			//cxDataの配列サイズ初期化
			cxDataArray = new ContextData[keyArray.length];

			//インデックス指定チェック
			containsIndex = false;
			// The parameter is cast to Hashtable; a null parameter means no index is added and
			// null is passed on as the message parameter.
			if (idparam != null &&  ((Hashtable)idparam).containsKey(PARAM_INDEX) == true) {
				containsIndex = true;
			}

			// Requests run in key order, and the first failure returns its ErrorResult at once,
			// leaving later slots of cxDataArray null. An unknown mode returns an error before any
			// request is sent.
			switch (logicType) {
				case 1:
					//InputPaperSize
					reqResult = sendMessage(INDEX_UNIT, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_FEED, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_XFEED, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_DIAL, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_OTHERDIAL, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					break;
				case 2:
					//InputPaperSize2

					reqResult = sendMessage(INDEX_UNIT, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_FEED, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_XFEED, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					break;
				case 3:
					//InputPaperSize3
					reqResult = sendMessage(INDEX_PAPERSIZE_SPSZ, (Hashtable)idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					break;
				default:
					reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
					return reqResult;
			}

			// Reached only after every request for the mode succeeded, so each slot the conversion
			// reads has been filled.
			reqResult = toRequestResult();
		}
		return reqResult;
	}

	/**
	 *
	 * @return RequestResult
	 */
	private RequestResult toRequestResult() {
		int index;
		// Picks the reply whose index list labels the result: UNIT for modes 1 and 2, and the size
		// code reply for mode 3. This is the same reply that getInputPaperSize counts trays from.
		switch (logicType) {
			case 1:
				index = INDEX_UNIT;
				break;
			case 2:
				index = INDEX_UNIT;
				break;
			case 3:
				index = INDEX_PAPERSIZE_SPSZ;
				break;
			default:
				return new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}

		RequestResult reqResult;

		//INDEX情報取得
		Vector indexList = cxDataArray[index].getSubList();

		//予め取得した数値を文字列に変換
		Vector paperSizeList = getInputPaperSize();

		// getInputPaperSize builds a new Vector before its loop, so the list is non-null whenever
		// that method returns normally.
		if (paperSizeList != null) {
			//用紙サイズ一覧(=リクエスト)を設定
			reqResult = new RequestResult(paperSizeList);
			//インデックス情報を設定
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}

	/**
	 * 個別処理
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {

		// Type byte set on every message this operator sends.
		final int TYPE = 1;

		//メッセージ生成
		AdaptorMessage message = AdaptorMessage.create(this.adaptor);
		message.setKey(keyArray[index]);
		message.setType((byte)TYPE);

		// containsIndex is set in getProperty before any message is built, so all messages in one
		// call agree on whether the index is added.
		if (containsIndex == true) {
			message.addIndex(hrDeviceIndex);
		}

		//パラメータ設定
		message.setParameter(idparam);

		//取得結果を代入（リクエスト）
		cxDataArray[index] = context.sendMessage(this.adaptor, dt, message);

		//エラー処理
		ErrorObject errObj = context.getError();
		// The context's error state is checked after each send, so a failure is tied to the key
		// just requested.
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		}
		return null;

	}

	/**
	 * InputPaperSize処理
	 * cxDataArrayの数値情報を読み込み、用紙サイズのリスト生成
	 *
	 * @return Vector
	 */
	private Vector getInputPaperSize() {

		ModelHandler handler = ModelHandler.getModelHandler();
		// Must run before byAreaSize, because calcAreabyInch and calcAreabyMili read sizeList.
		sizeList = handler.getPaperSizeMapList();

		Vector paperSizeList = null;
		String paperSize = null;
		Integer paperSizeSPSZ = null;
		Integer dialPaperSize = null;
		Integer dialOtherPaperSize = null;
		int trayNum = 0;
		// The tray count comes from the first reply fetched for the mode. The other replies are
		// read by the same position, so they are expected to have at least as many entries.
		if(logicType == 3){
			trayNum = cxDataArray[INDEX_PAPERSIZE_SPSZ].getCount();
		}else{
			trayNum = cxDataArray[INDEX_UNIT].getCount();
		}

		paperSizeList = new Vector(trayNum, 1);

		for (int i = 0; i < trayNum; i++) {
			switch (logicType) {
				case 1:
					//数値情報（キー）を取得
					dialPaperSize = cxDataArray[INDEX_DIAL].getIntegerAt(i);
					// Dial -1 falls back to the dimensions, and dial 0 uses the alternate dial
					// code. Any other value is looked up directly; a name found this way is passed
					// through checkRotatebyString to flip its "-R" suffix.
					if (DIAL_NOT_SUPPORT.equals(dialPaperSize)) {
						paperSize = byAreaSize(i);
					} else if (DIAL_OTHER.equals(dialPaperSize)) {
						dialOtherPaperSize = cxDataArray[INDEX_OTHERDIAL].getIntegerAt(i);
						paperSize = handler.getPaperSize(
								dialOtherPaperSize);
						paperSize = checkRotatebyString(paperSize);
					} else {
						paperSize = handler.getPaperSize(
								dialPaperSize);
						paperSize = checkRotatebyString(paperSize);
					}
					// A failed table lookup in the dial branches yields null; byAreaSize never
					// returns null.
					if(paperSize == null) {
						paperSize = UNKNOWN;
					}
					paperSizeList.add(paperSize);
					break;
				case 2:
					paperSize = byAreaSize(i);
					paperSizeList.add(paperSize);
					break;
				case 3:
					paperSizeSPSZ = cxDataArray[INDEX_PAPERSIZE_SPSZ].getIntegerAt(i);
					// Three separate ways reach "Unknown": no value, code 254, or no table name.
					// Only a found name goes through the suffix flip.
					if( paperSizeSPSZ == null) {
						paperSize = UNKNOWN;
					} else if(paperSizeSPSZ.equals(SPSZ_UNKNOWN)) {
						paperSize = UNKNOWN;
					} else if((paperSize = handler.getPaperSize(paperSizeSPSZ)) == null)
					{
						paperSize = UNKNOWN;
					} else {
						paperSize = checkRotatebyString(paperSize);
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

	private String byAreaSize(int index) {
		Integer dimUnit = null;
		Integer dimFeedDirChosen = null;
		Integer dimXFeedDirChosen = null;
		
		dimUnit = cxDataArray[INDEX_UNIT].getIntegerAt(index);
		dimFeedDirChosen = cxDataArray[INDEX_FEED].getIntegerAt(index);
		dimXFeedDirChosen = cxDataArray[INDEX_XFEED].getIntegerAt(index);
		// "Other" is checked before "Unknown", so a tray with -1 on one side and -2 on the other
		// reports "Other".
		if(OTHER_VALUE.equals(dimFeedDirChosen) || OTHER_VALUE.equals(dimXFeedDirChosen)) {
			return OTHER;
		}
		if(UNKNOWN_VALUE.equals(dimFeedDirChosen) || UNKNOWN_VALUE.equals(dimXFeedDirChosen)) {
			return UNKNOWN;
		}
		// Null dimensions with a known unit would reach intValue() in the area helpers.
		if(INCH_SIZE.equals(dimUnit)) {
			return calcAreabyInch(dimFeedDirChosen,dimXFeedDirChosen);
		} else if (MILI_SIZE.equals(dimUnit)) {
			return calcAreabyMili(dimFeedDirChosen,dimXFeedDirChosen);
		} else {
			return UNKNOWN;
		}
	}
	
	private String calcAreabyInch(Integer dimFeedDirChosen, Integer dimXFeedDirChosen) {
		int calculationArea = (int)0;
		Integer key = Integer.valueOf(0);
		Integer previouskey = Integer.valueOf(0);
		String result = null;
		SortedMap inchSizeMap = (SortedMap) sizeList.get(0);

		// Each side is divided by 10 with integer truncation before multiplying; for example, 110
		// and 85 become 11 × 8 = 88.
		calculationArea = (dimFeedDirChosen.intValue() / 10) * (dimXFeedDirChosen.intValue() / 10);
		
		Set set = inchSizeMap.keySet();
		Iterator iterator = set.iterator();
		// Keys come in ascending order. The loop stops at the first key at or above the area and
		// takes whichever of that key and the previous key is nearer; a tie picks the larger key. An
		// area above the largest key leaves result null, which returns "Unknown". Below the
		// smallest key, the previous key is 0.
		while(iterator.hasNext()) {
			previouskey = key;
			key = (Integer)iterator.next();
			if(key.intValue() < calculationArea) {
				continue;
			}
			if((key.intValue() - calculationArea) > (calculationArea - previouskey.intValue())) {
				result = (String) inchSizeMap.get(previouskey);
			} else {
				result = (String) inchSizeMap.get(key);
			}
			break;
		}
		if(result == null) {
			return UNKNOWN;
		} else {
			// The cross-feed side is passed as x and the feed side as y, so the name keeps its
			// form only when cross-feed is strictly longer.
			return checkRotatebySides(result,dimXFeedDirChosen,dimFeedDirChosen);
		}
	}

	private String calcAreabyMili(Integer dimFeedDirChosen, Integer dimXFeedDirChosen) {
		int calculationArea = (int)0;
		Integer key = Integer.valueOf(0);
		Integer previouskey = Integer.valueOf(0);
		String result = null;
		SortedMap miliSizeMap = (SortedMap) sizeList.get(1);

		// Each side is truncated to thousands before multiplying; for example, 297000 and 210000
		// give 297 × 210 = 62370.
		calculationArea = (dimFeedDirChosen.intValue() / 1000) * (dimXFeedDirChosen.intValue() / 1000);
		
		Set set = miliSizeMap.keySet();
		Iterator iterator = set.iterator();
		// Same nearest-key choice as the inch table: stop at the first key at or above the area,
		// and a tie picks that key.
		while(iterator.hasNext()) {
			previouskey = key;
			key = (Integer)iterator.next();
			if(key.intValue() < calculationArea) {
				continue;
			}
			if((key.intValue() - calculationArea) > (calculationArea - previouskey.intValue())) {
				result = (String) miliSizeMap.get(previouskey);
			} else {
				result = (String) miliSizeMap.get(key);
			}
			break;
		}
		if(result == null) {
			return UNKNOWN;
		} else {
			return checkRotatebySides(result,dimXFeedDirChosen,dimFeedDirChosen);
		}
	}
	
	/**
	 * Applies only to names whose table value shares a bit with rotateNameIndex. For such a name,
	 * "-R" is appended when x ≤ y; for example, x 210000 and y 297000 give "name-R".
	 */
	private String checkRotatebySides(String paperSizeName,Integer x,Integer y) {
		if(hasRotateName(paperSizeName)) {
			if(isLongSide(x,y)) {
				return paperSizeName;
			} else {
				return addRotateString(paperSizeName);
			}
		}
		return paperSizeName;
	}

	/**
	 * For names whose base form, with "-R" removed, has the rotate bit, the suffix is toggled:
	 * "X-R" becomes "X" and "X" becomes "X-R". Other names pass through unchanged.
	 */
	private String checkRotatebyString(String paperSizeName) {
		if(paperSizeName == null) {
			return null;
		}
		if(hasRotateName(deleteRotateString(paperSizeName))) {
			if(hasRotateString(paperSizeName)) {
				return deleteRotateString(paperSizeName);
			} else {
				return addRotateString(paperSizeName);
			}
		}
		return paperSizeName;
	}
	
	private boolean hasRotateName(String paperSizeName) {
		ModelHandler handler = ModelHandler.getModelHandler();
		// Looks up the per-property table entry for this name under this operator's propID; no
		// entry means no rotation.
		String rotateName = handler.getTableData(this.propID,paperSizeName);
		if(rotateName == null) {
			return false;
		}
		// The table value must be a decimal integer, or parseInt throws NumberFormatException. It
		// is then ANDed with the mask taken from logicType.
		int rotateNameValue = Integer.parseInt(rotateName);
		rotateNameValue &= rotateNameIndex;
		if(rotateNameValue == 0){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * True only when x is strictly greater than y; equal sides count as not long.
	 */
	private boolean isLongSide(Integer x,Integer y) {
		if(x.compareTo(y) <= 0) {
			return false;
		} else {
			return true;
		}
	}
	
	private boolean hasRotateString(String paperSizeName) {
		if(paperSizeName.indexOf(ROTATESTRING) == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	private String deleteRotateString(String paperSizeName) {
		// replaceAll treats "-R" as a regular expression. It contains no metacharacters, so every
		// literal occurrence is removed, not just a trailing one.
		return paperSizeName.replaceAll(ROTATESTRING, REPLACESTRING);
	}
	
	private String addRotateString(String paperSizeName) {
		return paperSizeName + ROTATESTRING;
	}
}
