/*
 * Reports remaining toner over SNMP as per-supply values paired with an index list. getProperty
 * branches on logicType. Types 1 and 2 fetch max capacity, level and type for each supply and
 * convert each triple into a percentage or a status code. Type 4 fetches two other keys and
 * appends a fixed waste-toner entry. Type 3 and any other value return unknown placeholders
 * without contacting the device. Every fetch goes through sendMessage, which stores the reply in
 * cxDataArray at its key's position and ends the sequence at the first device error.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Property(ID:5550)取得を行うOperator(SNMP)。
 */
public class TonerCurrentLevelOp extends OperatorImpl {

	// ========================================= 定数 ============================================
	private static final Log LOG = LogFactory.getLog("TonerCurrentLevelOp"); //$NON-NLS-1$

	/**
	 * Having this key in idparam turns on containsIndex, which makes later GETs carry the device
	 * index.
	 */
	private static final String PARAM_INDEX = "index"; //$NON-NLS-1$

	/**
	 * Status codes returned in place of a percentage: -3 near empty, -2 not empty, -1 unknown, 0
	 * empty.
	 */
	private static final Integer TONER_NEAR_EMPTY = new Integer(-3);
	private static final Integer TONER_NOT_EMPTY = new Integer(-2);
	private static final Integer TONER_UNKNOWN = new Integer(-1);
	private static final Integer TONER_EMPTY = new Integer(0);

	/**
	 * The waste-toner codes reuse the toner values -3 and 0, so callers must use the supply type
	 * to tell them apart.
	 */
	public static final Integer WASTE_AT_LEAST_ONE = new Integer(-3);
	public static final Integer WASTE_FULL = new Integer(0);

	/**
	 * Supply type values compared against the type reply: 3 is treated as toner and 4 as waste
	 * toner.
	 */
	private static final Integer TYPE_TONER = new Integer(3);
	public static final Integer TYPE_WASTE_TONER = new Integer(4); //4:廃トナー

	/**
	 * Positions in keyArray and cxDataArray for the three standard keys.
	 */
	private static final int INDEX_MAXCAPACITY = 0;
	private static final int INDEX_LEVEL = 1;
	private static final int INDEX_TYPE = 2;

	/**
	 * Positions for the two keys installed by logicType 4.
	 */
	private static final int INDEX_THIRDPARTY_LEVEL = 0;
	private static final int INDEX_THIRDPARTY_TYPE = 1;

	// ========================================= メンバー変数 =========================================

	private String[] keyArray = null;

	private ContextData[] cxDataArray = null;							// 汎用受取データ

	private int hrDeviceIndex = 1;										// デバイスインデックス

	/**
	 * Set by a logicType 1 or 2 request whose idparam has the "index" key, and cleared only by
	 * logicType 4, so it carries over between calls on one instance.
	 */
	private boolean containsIndex = false;

	// ========================================= コンストラクタ ==========================================

	public TonerCurrentLevelOp() {
		propID = DEV_TONERCURRENTLEVEL;
		keyArray = new String[] { "prtMarkerSuppliesMaxCapacity", "prtMarkerSuppliesLevel", "prtMarkerSuppliesType" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	// ========================================= メソッド =============================================

	@Override
	public String[] getAdaptorType() {
		String[] adaptor = { "SNMP" }; //$NON-NLS-1$
		return adaptor;
	}

	/**
	 * プロパティを取得します。
	 *
	 * @param idparam		更新処理の条件
	 * @return 				取得したプロパティ値を含む結果のインスタンスです。
	 */
	@Override
	public RequestResult getProperty(Object idparam) {
		if (isValid() == true) {
			RequestResult reqResult = null;			// 返値

			// These two lists are used only by the placeholder branches, logicType 3 and default.
			Vector indexList = new Vector(1, 1);						// デバイスインデックスの集合
			Vector tonerList = new Vector(1, 1);

			switch (logicType) {
				case 1:
				case 2:

					if (idparam != null) {
						if (((Hashtable) idparam).containsKey(PARAM_INDEX)) {
							containsIndex = true;
						}
					}

					// Three GETs run in the order max capacity, level, type; the first error
					// returns that ErrorResult and skips the remaining keys.
					cxDataArray = new ContextData[keyArray.length];
					reqResult = sendMessage(INDEX_MAXCAPACITY, (Hashtable) idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_LEVEL, (Hashtable) idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_TYPE, (Hashtable) idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					return toRequestResult();
				// logicType 3 returns one unknown entry at index 1 without contacting the device.
				case 3:
					indexList.add(new Integer(1));
					tonerList.add(TONER_UNKNOWN);
					reqResult = new RequestResult(tonerList);
					reqResult.setIndex(indexList);
					return reqResult;
				case 4:
					containsIndex = false;
					// keyArray is replaced on the instance itself, not just for this call.
					keyArray = new String[] { "ricohEngTonerLevel", "ricohEngTonerType" }; //$NON-NLS-1$ //$NON-NLS-2$
					cxDataArray = new ContextData[keyArray.length];

					reqResult = sendMessage(INDEX_THIRDPARTY_LEVEL, (Hashtable) idparam, target);
					if (reqResult != null) {
						return reqResult;
					}
					reqResult = sendMessage(INDEX_THIRDPARTY_TYPE, (Hashtable) idparam, target);
					if (reqResult != null) {
						return reqResult;
					}

					// Levels are read as integers, and the sub list of the type reply becomes the
					// index list, paired with the levels by position.
					Vector level = cxDataArray[INDEX_THIRDPARTY_LEVEL].getIntegerList();
					Vector type = cxDataArray[INDEX_THIRDPARTY_TYPE].getSubList();

					// Level and type counts must match, else OP_UNEXPECTED_RESPONSE is returned.
					int levelCount = cxDataArray[INDEX_THIRDPARTY_LEVEL].getCount();
					int typeCount = cxDataArray[INDEX_THIRDPARTY_TYPE].getCount();

					if (levelCount != typeCount) {
						// 取得要素数が一致しない場合はエラー
						return new ErrorResult(OP_UNEXPECTED_RESPONSE);
					}
					// RICOHの場合廃トナーは取得できないので、1つ以上有りとする
					level.add(WASTE_AT_LEAST_ONE);
					// Appended only after the counts were found equal: the waste entry gets value
					// -3 at index 5.
					type.add(Integer.valueOf(5));

					reqResult = new RequestResult(level);
					reqResult.setIndex(type);
					return reqResult;

				// Any other logicType returns four unknown entries with indexes 1 to 4.
				default:
					indexList.add(new Integer(1));
					tonerList.add(TONER_UNKNOWN);
					indexList.add(new Integer(2));
					tonerList.add(TONER_UNKNOWN);
					indexList.add(new Integer(3));
					tonerList.add(TONER_UNKNOWN);
					indexList.add(new Integer(4));
					tonerList.add(TONER_UNKNOWN);

					reqResult = new RequestResult(tonerList);
					reqResult.setIndex(indexList);
					return reqResult;
			}
		} else {
			return null;
		}
	}

	private RequestResult toRequestResult() {
		Vector tonerList = null;
		// The index list comes from the max capacity reply only; level and type are read at the
		// same positions, so the three replies must line up.
		Vector indexList = cxDataArray[INDEX_MAXCAPACITY].getSubList();
		tonerList = getTonerCurrentLevel();

		RequestResult reqResult = null;			// 返値
		if (tonerList != null) {
			reqResult = new RequestResult(tonerList);
			reqResult.setIndex(indexList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}

	/**
	 * トナーの残量を計算します。
	 * @return 残量の集合(インデックス準拠)
	 */
	private Vector getTonerCurrentLevel() {
		// 終了判定
		int cnt = cxDataArray[INDEX_MAXCAPACITY].getCount();
		// The loop length is the max capacity count, and the level and type replies are read at
		// each of those positions.
		Vector currentLevelList = new Vector(cnt, 1);

		Integer maxCapacity = null;
		Integer currentLevel = null;
		Integer type = null;
		for (int i = 0; i < cnt; i++) {

			maxCapacity = cxDataArray[INDEX_MAXCAPACITY].getIntegerAt(i);
			currentLevel = cxDataArray[INDEX_LEVEL].getIntegerAt(i);
			type = cxDataArray[INDEX_TYPE].getIntegerAt(i);
			currentLevel = returnTonerCurrentLevel(maxCapacity, currentLevel, type);
			currentLevelList.add(currentLevel);
		}
		return currentLevelList;
	}

	/**
	 * トナーの残量を計算します。
	 * @param maxCapacity 最大量
	 * @param currentLevel 値
	 * @param type 種別
	 * @return 残量
	 */
	private Integer returnTonerCurrentLevel(Integer maxCapacity, Integer currentLevel, Integer type) {

		LOG.info("[TonerCurrentLevelOp] maxCapacity: " + maxCapacity); //$NON-NLS-1$
		LOG.info("[TonerCurrentLevelOp] currentLevel: " + currentLevel); //$NON-NLS-1$
		LOG.info("[TonerCurrentLevelOp] type: " + type); //$NON-NLS-1$

		// A missing value in any of the three replies makes that supply unknown.
		if (maxCapacity == null || currentLevel == null || type == null) {
			return TONER_UNKNOWN;
		}

		if (TYPE_TONER.equals(type)) {
			// A negative max capacity gives unknown.
			if (TONER_EMPTY.compareTo(maxCapacity) > 0) {
				return TONER_UNKNOWN;
			}
			if (TONER_UNKNOWN.compareTo(maxCapacity) == 0) {
				LOG.info("[TonerCurrentLevelOp] TONER_UNKNOWN "); //$NON-NLS-1$
				// 最大容量不明→トナーレベル不明
				return TONER_UNKNOWN;
			} else if (TONER_EMPTY.compareTo(currentLevel) >= 0) {
				// A level of 0 or below is a status code, passed through as is with two
				// exceptions: -2 becomes unknown under logicType 2, and any unlisted negative
				// value becomes unknown.
				if (TONER_EMPTY.compareTo(currentLevel) == 0) {
					// 空
					return TONER_EMPTY;
				} else if (TONER_UNKNOWN.compareTo(currentLevel) == 0) {
					// 不明
					return TONER_UNKNOWN;
				} else if (TONER_NOT_EMPTY.compareTo(currentLevel) == 0) {
					// 残量不明だがunknownではない
					if (logicType == 2) {
						return TONER_UNKNOWN;
					} else {
						return TONER_NOT_EMPTY;
					}
				} else if (TONER_NEAR_EMPTY.compareTo(currentLevel) == 0) {

					// 近い将来空になる可能性あり
					return TONER_NEAR_EMPTY;
				} else {
					return TONER_UNKNOWN;
				}
			} else {
				// Rounded percentage, for example level 37 of capacity 120 gives 3700 / 120 =
				// 30.83, which rounds to 31. The product is computed in int before it is widened
				// to double.
				double fig1 = currentLevel.intValue() * 100;
				double fig2 = maxCapacity.intValue();
				int res = (int) Math.round(fig1 / fig2);
				return new Integer(res);
			}
		} else if (TYPE_WASTE_TONER.equals(type)) {
			// 廃トナー
			if (WASTE_FULL.compareTo(currentLevel) == 0) {
				return WASTE_FULL;
			} else if (WASTE_AT_LEAST_ONE.compareTo(currentLevel) == 0) {
				// 1つ以上有り
				return WASTE_AT_LEAST_ONE;
			}
			// Waste toner keeps only the levels 0 and -3; any other level, including a positive
			// amount, becomes unknown.
			return TONER_UNKNOWN;
		}
		// Any supply type other than 3 or 4 is unknown.
		return TONER_UNKNOWN;
	}

	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {

		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		// The device index 1 is added only while containsIndex is set.
		if (containsIndex) {
			message.addIndex(hrDeviceIndex);
		}
		message.setParameter(idparam);

		// Stored at its key's position before the error check, so the slot is filled even when an
		// error follows.
		cxDataArray[index] = context.sendMessage(adaptor, dt, message);

		// エラーチェック
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			return new ErrorResult(errObj);
		} else {
			return null;
		}
	}
}
