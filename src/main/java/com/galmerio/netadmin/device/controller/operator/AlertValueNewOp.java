/*
 * Builds the printer alert table from six SNMP GETs, one per column key in keyArray. The first
 * five columns are required, and any error among them is returned at once. The location column is
 * optional. getAlertList joins the replies by position into one six-integer row per alert. It
 * drops CODE_READY rows, orders the rest by alert code, and then removes rows that match a fixed
 * value pattern. The per-call state in cxDataArray, containsIndex and existsLocation is reset in
 * getProperty and then read by sendMessage and getAlertList.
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

public class AlertValueNewOp extends OperatorImpl {

	private final String PARAM_INDEX		= "index";
	
	/**
	 * Column count per row; the INDEX_ constants are both positions in keyArray and columns in
	 * each row, so they must stay in the same order as keyArray.
	 */
	private final int OIDNUM				= 6;
	
	/**
	 * Codes that sortByPriority uses for ordering; a row with CODE_READY is discarded rather than
	 * placed.
	 */
	private final int CODE_JAM				= 8;
	private final int CODE_COVEROPEN		= 3;
	private final int CODE_TONEREMPTY 		= 1101;
	private final int CODE_READY			= 503;

	private final int INDEX_SEVERITYLEVEL	= 0;
	private final int INDEX_TRAININGLEVEL	= 1;
	private final int INDEX_CODE			= 2;
	private final int INDEX_GROUP			= 3;
	private final int INDEX_GROUPINDEX		= 4;
	private final int INDEX_LOCATION		= 5;
	
	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	/**
	 * Set on each call from whether idparam holds the "index" key; only the key's presence
	 * matters, because the index added to each message is always hrDeviceIndex, which stays 1.
	 */
	private boolean containsIndex = false;
	private int hrDeviceIndex = 1;
	private boolean existsLocation = false;
	
	public AlertValueNewOp() {
		propID = DEV_ALERTTABLENEW;
		keyArray = new String[]{	"prtAlertSeverityLevel",
									"prtAlertTrainingLevel",
									"prtAlertCode",
									"prtAlertGroup",
									"prtAlertGroupIndex",
									"prtAlertLocation"};
	}
	
	public String[] getAdaptorType() {
		return new String[] { "SNMP" };
	}
	
	public RequestResult getProperty(Object idparam) {
		if ( !isValid() ) {
			return null;
		}
		
		// Replaced on every call; sendMessage stores the reply for keyArray[i] in slot i.
		cxDataArray = new ContextData[keyArray.length];
		ErrorResult errorMsg = null;

		containsIndex = false;
		if ( idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX) ) {
			containsIndex = true;
		}
		
		// Covers indexes 0 through 4 (OIDNUM - 1 is 5), so the first failing required column ends
		// the call with its error and later columns are not requested.
		for ( int i = INDEX_SEVERITYLEVEL; i < OIDNUM - 1; i++ ) {
			errorMsg = sendMessage(i, (Hashtable)idparam, target);
			
			if ( errorMsg != null ) {
				return errorMsg;
			}
		}

		// A failed location request is not an error: existsLocation stays false and rows get 0
		// in that slot.
		existsLocation = false;
		errorMsg = sendMessage(INDEX_LOCATION, (Hashtable)idparam, target);
		if ( errorMsg == null ) {
			existsLocation = true;
		}
		
		return toRequestResult();
		
	}
	
	private RequestResult toRequestResult() {
		RequestResult reqResult = null;
		Vector alertList = getAlertList();
		
		if ( alertList != null ){
			reqResult = new RequestResult(alertList);
		} else {
			reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
		}
		return reqResult;
	}
	
	private Vector getAlertList() {
		// The row count comes from the severity column; every other column read below must have at
		// least this many entries, since each is read at the same position i.
		int count = cxDataArray[INDEX_SEVERITYLEVEL].getCount();
		Vector<Vector<Integer>> alertList = new Vector<Vector<Integer>>(count);
		
		for ( int i = 0; i < count; i++ ) {
			Vector<Integer> v = new Vector<Integer>(OIDNUM);
			for ( int j = 0; j < OIDNUM; j++ ) {
				
				// Without a location reply, the slot gets 0, so each row still has OIDNUM entries
				// and positions stay aligned.
				if ( !existsLocation && j == INDEX_LOCATION ) {
					v.add(0);
				} else {
					v.add(cxDataArray[j].getIntegerAt(i));
				}
				
			}
			alertList.add(v);
		}
		
		alertList = sortByPriority(alertList);
		alertList = removeDummyAlerts(alertList);
		
		return alertList;
	}
	
	/**
	 * Stable partition into jams, cover-open, toner-empty and all other codes, each group kept in
	 * input order; codes [1101, 8, 503, 42, 3] come out as [8, 3, 1101, 42].
	 */
	private Vector<Vector<Integer>> sortByPriority(Vector<Vector<Integer>> alertList) {
		Vector<Vector<Integer>> sorted = new Vector<Vector<Integer>>(alertList.size());
		Vector<Vector<Integer>> jams = new Vector<Vector<Integer>>(alertList.size());
		Vector<Vector<Integer>> covers = new Vector<Vector<Integer>>(alertList.size());
		Vector<Vector<Integer>> toners = new Vector<Vector<Integer>>(alertList.size());
		Vector<Vector<Integer>> others = new Vector<Vector<Integer>>(alertList.size());
		
		for ( Vector<Integer> alert : alertList ) {
			int alertCode = alert.get(INDEX_CODE);
			
			if ( alertCode == CODE_READY ) {
				continue;
			} else if ( alertCode == CODE_JAM ) {
				jams.add(alert);
			} else if ( alertCode == CODE_COVEROPEN ) {
				covers.add(alert);
			} else if ( alertCode == CODE_TONEREMPTY ) {
				toners.add(alert);
			} else {
				others.add(alert);
			}
		}
		
		sorted.addAll(jams);
		sorted.addAll(covers);
		sorted.addAll(toners);
		sorted.addAll(others);
		
		return sorted;
	}
	
	/**
	 * Drops any row whose first five columns are exactly 4, 1, 10, 1, 0 (severity, training, code,
	 * group, group index); location is not compared, and rows built here have six entries, so the
	 * size test passes.
	 */
	private Vector<Vector<Integer>> removeDummyAlerts(Vector<Vector<Integer>> alertList){

		Vector<Vector<Integer>> newAlertList = new Vector<Vector<Integer>>(alertList.size());

		for (Vector<Integer> alert : alertList) {
			if (alert.size() >= 5) {
				if (alert.get(INDEX_SEVERITYLEVEL).equals(4)
						&& alert.get(INDEX_TRAININGLEVEL).equals(1)
						&& alert.get(INDEX_CODE).equals(10)
						&& alert.get(INDEX_GROUP).equals(1)
						&& alert.get(INDEX_GROUPINDEX).equals(0)) {
					continue;
				}
			}

			newAlertList.add(alert);
		}

		return newAlertList;
	}

	/**
	 * Sends one GET for keyArray[index] and stores the reply in cxDataArray[index] before the
	 * context error is checked, so the slot is filled even on failure; returns null on success,
	 * otherwise the error wrapped as an ErrorResult.
	 */
	private ErrorResult sendMessage(int index, Hashtable idparam, Target dt) {
		ErrorResult errorMsg = null;
		AdaptorMessage message = AdaptorMessage.create(adaptor);
		message.setKey(keyArray[index]);
		message.setType(AdaptorMessage.GET);
		if ( containsIndex ) {
			message.addIndex(hrDeviceIndex);
		}		
		message.setParameter(idparam);
		
		cxDataArray[index] = context.sendMessage(adaptor, dt, message);
		ErrorObject errObj = context.getError();
		if (errObj.isError()) {
			errorMsg = new ErrorResult(errObj);
			return errorMsg;
		}
		return null;
	}

}
