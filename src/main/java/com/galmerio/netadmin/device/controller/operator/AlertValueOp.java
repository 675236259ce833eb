/*
 * Builds the printer alert table from five SNMP GETs: severity, code, group, group index and the
 * optional location. It returns the first error among the four required columns. getAlertList
 * turns the replies into one five-integer row per alert. sortAlert drops CODE_READY rows and
 * orders the rest by code. removeDummyAlerts then removes rows equal to a fixed value pattern. The
 * instance fields cxDataArray, containsIndex and existsLocation are reset at the start of
 * getProperty and read by the helpers during that call.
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

public class AlertValueOp extends OperatorImpl {

	/**
	 * Bucket positions in sortAlert; buckets are concatenated in index order, so these values set
	 * the output order and bucket 3 takes every other code.
	 */
	private static final int IDX_TONEREMPTY = 2;

	private static final int IDX_COVEROPEN = 1;

	private static final int IDX_JAM = 0;

	private static final String PARAM_INDEX		= "index";
	
	/**
	 * Number of columns per row; the INDEX_ constants double as positions in keyArray and in each
	 * row, so they must follow keyArray's order.
	 */
	private static final int OIDNUM				= 5;
	
	private static final Integer CODE_JAM			= 8;
	private static final Integer CODE_COVEROPEN		= 3;
	/**
	 * Kept as Integer objects and compared with equals against the boxed codes in each row, so
	 * matching is by value, not by reference.
	 */
	private static final Integer CODE_TONEREMPTY 	= new Integer(1101);
	private static final Integer CODE_READY			= new Integer(503);

	private static final int INDEX_SEVERITYLEVEL	= 0;
	private static final int INDEX_CODE			= 1;
	private static final int INDEX_GROUP			= 2;
	private static final int INDEX_GROUPINDEX		= 3;
	private static final int INDEX_LOCATION		= 4;
	
	private String[] keyArray = null;
	private ContextData[] cxDataArray = null;
	/**
	 * Only the presence of the "index" key in idparam matters; the index added to each message is
	 * always hrDeviceIndex, which stays 1.
	 */
	private boolean containsIndex = false;
	private int hrDeviceIndex = 1;
	private boolean existsLocation = false;
	
	public AlertValueOp() {
		propID = DEV_ALERTTABLE;
		keyArray = new String[]{	"prtAlertSeverityLevel",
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
		
		// Replaced on each call; sendMessage fills slot i with the reply for keyArray[i].
		cxDataArray = new ContextData[keyArray.length];
		RequestResult reqResult = null;		
		containsIndex = false;
		existsLocation = false;
		if ( idparam != null && ((Hashtable)idparam).containsKey(PARAM_INDEX) ) {
			containsIndex = true;
		}
		
		reqResult = sendMessage(INDEX_SEVERITYLEVEL, (Hashtable)idparam, target);
		if ( reqResult != null ) {
			return reqResult;
		}
		
		reqResult = sendMessage(INDEX_CODE, (Hashtable)idparam, target);
		if ( reqResult != null ) {
			return reqResult;
		}

		reqResult = sendMessage(INDEX_GROUP, (Hashtable)idparam, target);
		if ( reqResult != null ) {
			return reqResult;
		}
		
		reqResult = sendMessage(INDEX_GROUPINDEX, (Hashtable)idparam, target);
		if ( reqResult != null ) {
			return reqResult;
		}
		
		// Location is optional. On failure, existsLocation stays false and rows get 0 in that
		// slot.
		reqResult = sendMessage(INDEX_LOCATION, (Hashtable)idparam, target);
		if ( reqResult == null ) {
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
		// The row count is taken from the severity column; the other columns are read at the same
		// position i, so each must hold at least this many entries.
		int count = cxDataArray[INDEX_SEVERITYLEVEL].getCount();
		Vector alertList = new Vector(count, 1);
		for ( int i = 0; i < count; i++ ) {
			Vector v = new Vector(OIDNUM, 1);
			for ( int j = 0; j < OIDNUM; j++ ) {

				if (!existsLocation && j == INDEX_LOCATION) {
					v.add(0);
				} else {
					v.add(cxDataArray[j].getIntegerAt(i));
				}
			}
			
			alertList.add(v);
		}
		
		alertList = sortAlert(alertList);
		alertList = removeDummyAlerts(alertList);
		
		return alertList;
	}
	
	/**
	 * Groups rows as jam, cover-open, toner-empty, then all others, keeping input order in each
	 * group and dropping CODE_READY; codes [1101, 8, 503, 42, 3] become [8, 3, 1101, 42].
	 */
	private Vector sortAlert(Vector alertList) {
		Vector alertValue = null;
		Vector newAlertList = new Vector(alertList.size());
		Vector sorting[] = new Vector[4];
		for ( int i = 0; i < 4; i++ ) {
			sorting[i] = new Vector(0);
		}
		for ( int i = 0; i < alertList.size(); i++ ) {
			alertValue = (Vector)alertList.get(i);
			Integer alertCode = (Integer)alertValue.get(INDEX_CODE);
			if ( CODE_READY.equals(alertCode) ) {
				continue;
			} else if ( CODE_JAM.equals(alertCode) ) {
				sorting[IDX_JAM].addElement(alertValue);
			} else if ( CODE_COVEROPEN.equals(alertCode) ) {
				sorting[IDX_COVEROPEN].addElement(alertValue);
			} else if ( CODE_TONEREMPTY.equals(alertCode) ) {
				sorting[IDX_TONEREMPTY].addElement(alertValue);
			} else {
				sorting[3].addElement(alertValue);
			}

		}
		
		for ( int i = 0; i < 4; i++ ) {
			newAlertList.addAll(sorting[i]);
		}
		
		return newAlertList;
	}

	/**
	 * Drops any row equal to 4, 1, 10, 1, 0 by position, which here means severity, code, group,
	 * group index and location; location takes part, and a row built without a location reply
	 * holds 0 in that slot, so it meets the last test.
	 */
	private Vector removeDummyAlerts(Vector alertList) {
		Vector newAlertList = new Vector(alertList.size());

		for (Object obj: alertList) {
			Vector lst = (Vector) obj;
			if (lst.size() >= 5) {
				if (lst.get(INDEX_SEVERITYLEVEL).equals(4)
						&& lst.get(1).equals(1)
						&& lst.get(2).equals(10)
						&& lst.get(3).equals(1)
						&& lst.get(4).equals(0)) {
					continue;
				}
			}
			newAlertList.add(lst);
		}

		return newAlertList;
	}

	/**
	 * Sends a GET for keyArray[index] and stores the reply in cxDataArray[index] whether or not it
	 * failed; returns null on success, otherwise an ErrorResult built from the context's error.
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
