package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.properties.vo.MultiProp;
import com.galmerio.netadmin.device.properties.vo.Opanel;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the 3D trouble and operation-panel views for one device, identified by MOID.
 */
public class DevicePropMain implements Serializable{
	private static final long serialVersionUID = 1L;
	private static final Log LOG = LogFactory.getLog("DevicePropMain");
	private static final String NOT_SUPPORTED_COUNTER_RESULT = "-1";
	private static final String NOT_SUPPORTED_COUNTER_UI = "-";
	public static final String NOT_SUPPORTED = "NotSupported";
	private MOClassFactory mofactory = MOClassFactory.getInstance();
	private PollingManager pollingManager = null;
	private PDeviceDelegate printerDelegate;
	private boolean availableGetDevSet = true;
	private boolean availableSetDevSet = true;
	private boolean availableGetMonitoring = true;
	private boolean availableSetMonitoring = true;
	/**
	 * A missing entry counts as connected. Only an explicit false forces the stored-data path
	 * without trying the controller.
	 */
	private Map<String, Boolean> statusTable = new ConcurrentHashMap<String, Boolean>();
	private Map<String, MultiProp> multiPropTable = new ConcurrentHashMap<String, MultiProp>();

	private static final String A3 = "A3";
	private static final String B4 = "B4";
	private static final String A4 = "A4";
	private static final String B5 = "B5";
	private static final String A5 = "A5";
	private static final String LEDGER = "Ledger";
	private static final String FOLIO = "Folio";
	private static final String LEGAL = "Legal";
	private static final String LETTER = "Letter";
	private static final String STATEMENT = "Statement";
	private static final String OTHER = "Other";
	private static final String OTHER1 = "Other1";
	private static final String OTHER_DOUBLE = "Other (Double)";
	private static final String OTHER2 = "Other2";
	private static final String OTHER_SINGLE = "Other (Single)";
	private static final String BANNER1 = "Banner1";
	private static final String BANNER2 = "Banner2";
	private static final String CASSETTE = "Cassette";

	private static final String DEFAULT_CASSETTE = "Default Cassette";
	private static final String BULK_FEEDER = "Bulk Feeder";

	public DevicePropMain(PollingManager pollingManager, PDeviceDelegate printerDelegate){
		this.pollingManager = pollingManager;
		this.printerDelegate = printerDelegate;
	}
	/**
	 * Writes "Not Connected" to the stored record. Failures are only logged. If makeAccessorSet
	 * throws, freeAccessorSet receives null.
	 */
	private void updateStatus(String moid){
		if(moid == null || moid.isEmpty()){
			LOG.error("updateStatus() ERROR MOID: " + moid);
			return;
		}
		DeviceAccessor daSet = null;
		try{
			daSet = this.makeAccessorSet(moid);
			daSet.setProperty(5001, null, "Not Connected");
			daSet.updateObject();
		}catch(Exception exac){
			LOG.error("updateStatus: " + moid +": " + exac.getMessage(), exac);
		}finally{
			this.freeAccessorSet(daSet);
		}
	}
	public ThreeDTrouble get3DProps(String moid){
		if(moid == null || moid.isEmpty()){
			LOG.error("get3DProps() ERROR MOID: " + moid);
			return null;
		}
		return loadThreeD(moid);
	}
	public Vector<Integer> getAlertStateCodes(String moid) {
		if(moid == null || moid.isEmpty()){
			LOG.error("getAlertStateCodes() ERROR MOID: " + moid);
			return null;
		}
		Vector<Integer> finished = null;
		DeviceController controller = null;
		Object dcObject = this.getController(moid);
		// getController returns either a DeviceController or a String describing a failure, so
		// both null and String mean no live connection.
		if(dcObject == null || dcObject instanceof String){
			return null;
		}
		controller = (DeviceController)dcObject;
		try {
			RequestResult result = (RequestResult)controller.getProperty(5802,null);
			if(result.isError()){
				LOG.error("getAlertStateCodes(): Controller Get: DEV_ALERTSTATECODE Error: " +
										getErrorMsg(result.getError()));
			}else if (result.getVectorValue() == null){
				LOG.error(	"getAlertStateCodes(): Controller Get: DEV_ALERTSTATECODE\n" +
										"Result type is: " + result.getType() + "\n" +
										"Result value is: " + result.getValue());
			}else{
				Vector original = result.getVectorValue();
				finished = new Vector<Integer>();
				Integer code;
				// Codes may arrive as numeric Strings or Integers. A non-numeric String throws
				// NumberFormatException, which propagates, but finally still frees the controller.
				for(Object obj : original) {
					if (obj instanceof String) {
						code = Integer.parseInt((String)obj);
					} else {
						code = (Integer)obj;
					}
					// Null and 0 are dropped along with the fixed codes. loadThreeD keeps two more
					// copies of this exclusion list, and all three must stay in step.
					if (code != null
							&& code != 0
							&& code != 10001
							&& code != 10003
							&& code != 10005
							&& code != 10007
							&& code != 10023
							&& code != 10029
							&& code != 10401
							&& code != 17004
							&& code != 17005
							&& code != 30001
							&& code != 30014
							&& code != 35078
							&& code != 38001
							&& code != 40013){
						finished.add(code);
					}
				}
			}
		}catch (UnknownHostException e){
			LOG.error("getAlertStateCodes(): UnknownHostException.", e);
		}catch (ConnectException e){
			LOG.error("getAlertStateCodes(): ConnectException.", e);
		}catch (DeviceControllerException e){
			LOG.error("getAlertStateCodes(): DeviceControllerException.", e);
		}finally{
			freeController(controller);
		}
		// Null means a bad MOID, no connection, an error result or a caught exception. An empty
		// Vector means every code was filtered out.
		return finished;
	}

	/**
	 * Reads live from the controller when allowed and reachable, otherwise from stored data.
	 * Errors go into the returned ThreeDTrouble; null is returned only for a null or empty MOID.
	 */
	private ThreeDTrouble loadThreeD(String moid){
		LOG.info("loadThreeD: Load 3D options. MOID: " + moid);
		if(moid == null || moid.isEmpty()){
			LOG.error("loadThreeD: MOID is NULL");
			return null;
		}
		ThreeDTrouble threeD = new ThreeDTrouble();
		DeviceAccessor accessor = null;
		DeviceController controller = null;
		Hashtable idparam = null;
		boolean status = true;
		try{
			Boolean b = statusTable.get(moid);
			if (b == null || b){
				Object dcObject = this.getController(moid);
				if(dcObject == null || dcObject instanceof String){
					status = false;
				}else{
					controller = (DeviceController)dcObject;
				}
			}else{
				status = false;
			}
			LOG.info("loadThreeD: Connected Status: " + status);
			if(!status){
			// load from DB
				LOG.info("loadThreeD: load from DB");
				accessor = grabAccessor(moid);
				String modelName = (String)(accessor.getProperty(5003, idparam));
				threeD.setModelName(modelName);
				LOG.info("loadThreeD: Model Name: " + modelName);
				String devBasedModelName = (String)(accessor.getProperty(5004, idparam));
				LOG.info("loadThreeD: Based Model Name: " + devBasedModelName);
				String basedModelName = devBasedModelName;
				// An empty based model name falls back to the model name.
				if (basedModelName == null || basedModelName.isEmpty()) {
					basedModelName = modelName;
				}
				// Only the stored name loses the prefix, e.g. "LOCALUSBDEVICE:ABC" becomes "ABC".
				// The controller below is still built with the unprefixed-not-removed name.
				if (basedModelName.contains("LOCALUSBDEVICE:")) {
					LOG.info("Load 3D for USB Device: " + basedModelName);
					String newBMN = basedModelName.replace("LOCALUSBDEVICE:", "");
					LOG.info("Converted Based MN of USB Device: " + newBMN);
					threeD.setBasedModelName(newBMN);
				} else {
					threeD.setBasedModelName(basedModelName);
				}
				// Built from the based model name with an empty address rather than from the
				// MOID's live connection.
				DeviceController baseController = new DeviceController("", basedModelName, null);
				try{
					RequestResult result = (RequestResult)baseController.getProperty(7101,idparam);
					if(result.isError()){
						threeD.setVendorIdMessage(getErrorMsg(result.getError()));
						LOG.error(	"loadThreeD: Base Controller Get: XML_3DVENDERID Error: " +
												getErrorMsg(result.getError()));
					}else if (result.getIntegerValue() == null){
						LOG.error(	"loadThreeD: Base Controller Get: XML_3DVENDERID\n" +
												"Result type is: " + result.getType() + "\n" +
												"Result value is: " + result.getValue());
					}else{
						threeD.setVendorId(result.getIntegerValue());
					}
					result = (RequestResult)baseController.getProperty(7102, idparam);
					if(result.isError()){
						threeD.setModelIdMessage(getErrorMsg(result.getError()));
						LOG.error(	"loadThreeD: Base Controller Get: XML_3DMODELID Error: " +
												getErrorMsg(result.getError()));
					}else if (result.getIntegerValue() == null){
						LOG.error(	"loadThreeD: Base Controller Get: XML_3DMODELID\n" +
												"Result type is: " + result.getType() + "\n" +
												"Result value is: " + result.getValue());
					}else{
						threeD.setModelId(result.getIntegerValue());
					}
					if (!FeatureSupport.isRicohOEM(baseController)) {
						idparam = getOpFlagValue(moid, threeD, accessor, baseController, status);
						result = (RequestResult)baseController.getProperty(7103, idparam);
						if (result.isError()) {
							// The option flag defaults to 0 on an error, on a missing value and
							// when the OEM check succeeds.
							threeD.setOptionFlag(0);
						} else if (result.getIntegerValue() == null) {
							threeD.setOptionFlag(0);
							LOG.error(	"loadThreeD: Base Controller Get: XML_3DOPTIONFLAG\n" +
													"Result type is: " + result.getType() + "\n" +
													"Result value is: " + result.getValue());
						} else {
							threeD.setOptionFlag(result.getIntegerValue());
						}
					} else {
						threeD.setOptionFlag(0);
					}
				}catch (UnknownHostException e){
					LOG.error("loadThreeD: UnknownHostException.", e);
				}catch (ConnectException e){
					LOG.error("loadThreeD: ConnectException.", e);
				}catch (DeviceControllerException e){
					LOG.error("loadThreeD: DeviceControllerException.", e);
				}
				if (!FeatureSupport.isRicohOEM(baseController)) {
					// getOpFlagValue may have filled idparam for the option-flag read, so it is
					// cleared before the alert reads, which take no parameters.
					idparam = null;
					RequestResult result = (RequestResult)accessor.getProperty(5802,idparam);
					if (result == null) {
						LOG.error("loadThreeD: Accessor Get: DEV_ALERTSTATECODE => Not available.");
					} else if(result.isError()){
						LOG.error(	"loadThreeD: Accessor Get: DEV_ALERTSTATECODE Error: " +
												getErrorMsg(result.getError()));
					}else if (result.getVectorValue() == null){
						LOG.error(	"loadThreeD: Accessor Get: DEV_ALERTSTATECODE\n" +
												"Result type is: " + result.getType() + "\n" +
												"Result value is: " + result.getValue());
					}else{
						Vector original = result.getVectorValue();
						Vector finished = new Vector();
						Integer code;
						for(Object obj : original) {
							// Accessor values are cast straight to Integer. Unlike the controller
							// path, a String code is not parsed and would throw
							// ClassCastException.
							code = (Integer)obj;
							if (code != null
									&& code != 0
									&& code != 10001
									&& code != 10003
									&& code != 10005
									&& code != 10007
									&& code != 10023
									&& code != 10029
									&& code != 10401
									&& code != 17004
									&& code != 17005
									&& code != 30001
									&& code != 30014
									&& code != 35078
									&& code != 38001
									&& code != 40013){
								finished.add(code);
								LOG.info("loadThreeD(): Added Alert State Code: " + obj);
							}
						}
						// true marks state codes; false marks the alert table.
						if (finished.size()>0){
							threeD.addAlert(finished, true);
						}
					}
					Object value = accessor.getProperty(5803,idparam);
					if (value == null) {
						value = new Vector(1);
						LOG.error("loadThreeD(): Accessor Get: DEV_ALERTTABLENEW => Not available.");
					}
					// A missing table is replaced by an empty Vector, so addAlert(..., false) is
					// always called on this path.
					threeD.addAlert((Vector)value, false);
				}
			}else{
				try {
					LOG.info("loadThreeD: Controller Model Name: " + controller.getModelName());
					String modelName = ((RequestResult)controller.getProperty(5003,null)).getStringValue();
					threeD.setModelName(modelName);
					LOG.info("loadThreeD: Model Name: " + modelName);
					String devBasedModelName = ((RequestResult)controller.getProperty(5004,null)).getStringValue();
					LOG.info("loadThreeD: Based Model Name: " + devBasedModelName);
					String basedModelName = devBasedModelName;
					if (basedModelName == null || basedModelName.isEmpty()) {
						basedModelName = modelName;
					}
					if (basedModelName.contains("LOCALUSBDEVICE:")) {
						LOG.info("Load 3D for USB Device: " + basedModelName);
						String newBMN = basedModelName.replace("LOCALUSBDEVICE:", "");
						LOG.info("Converted Based MN of USB Device: " + newBMN);
						threeD.setBasedModelName(newBMN);
					} else {
						threeD.setBasedModelName(basedModelName);
					}
					RequestResult result = (RequestResult)controller.getProperty(7101,idparam);
					if(result.isError()){
						threeD.setVendorIdMessage(getErrorMsg(result.getError()));
					}else if (result.getIntegerValue() == null){
						LOG.error(	"loadThreeD: Controller Get: XML_3DVENDERID\n" +
												"Result type is: " + result.getType() + "\n" +
												"Result value is: " + result.getValue());
					}else{
						threeD.setVendorId(result.getIntegerValue());
					}
					result = (RequestResult)(RequestResult)controller.getProperty(7102, idparam);
					if(result.isError()){
						threeD.setModelIdMessage(getErrorMsg(result.getError()));
					}else if (result.getIntegerValue() == null){
						LOG.error(	"loadThreeD: Controller Get: XML_3DMODELID\n" +
												"Result type is: " + result.getType() + "\n" +
												"Result value is: " + result.getValue());
					}else{
						threeD.setModelId(result.getIntegerValue());
					}
					if (!FeatureSupport.isRicohOEM(controller)) {
						idparam = getOpFlagValue(moid, threeD, accessor, controller, status);
						result = (RequestResult)controller.getProperty(7103, idparam);
						if (result.isError()) {
							threeD.setOptionFlag(0);
						} else if (result.getIntegerValue() == null) {
							threeD.setOptionFlag(0);
							LOG.error(	"loadThreeD: Controller Get: XML_3DOPTIONFLAG\n" +
													"Result type is: " + result.getType() + "\n" +
													"Result value is: " + result.getValue());
						} else {
							threeD.setOptionFlag(result.getIntegerValue());
						}
						// Cleared again so the option-flag parameters are not passed to the alert
						// reads.
						idparam = null;
						result = (RequestResult)controller.getProperty(5802,idparam);
						if(result.isError()){
							LOG.error(	"loadThreeD: Controller Get: DEV_ALERTSTATECODE Error: " +
													getErrorMsg(result.getError()));
						}else if (result.getVectorValue() == null){
							LOG.error(	"loadThreeD: Controller Get: DEV_ALERTSTATECODE\n" +
													"Result type is: " + result.getType() + "\n" +
													"Result value is: " + result.getValue());
						}else{
							Vector original = result.getVectorValue();
							Vector finished = new Vector();
							Integer code;
							for(Object obj : original) {
								if (obj instanceof String) {
									code = Integer.parseInt((String)obj);
								} else {
									code = (Integer)obj;
								}
								if (code != null
										&& code != 0
										&& code != 10001
										&& code != 10003
										&& code != 10005
										&& code != 10007
										&& code != 10023
										&& code != 10029
										&& code != 10401
										&& code != 17004
										&& code != 17005
										&& code != 30001
										&& code != 30014
										&& code != 35078
										&& code != 38001
										&& code != 40013){
									finished.add(code);
									LOG.info("loadThreeD(): Added Alert State Code: " + obj);
								}
							}
							if (finished.size()>0){
								threeD.addAlert(finished, true);
							}
						}
						idparam = null;
						result = (RequestResult)controller.getProperty(5803,idparam);
						LOG.info("loadThreeD: DEV_ALERTTABLENEW: Result type is: " + result.getType());
						LOG.info("loadThreeD: DEV_ALERTTABLENEW: Result value is: " + result.getValue());
						if(result.isError()){
							LOG.error("loadThreeD: Controller Get: DEV_ALERTTABLENEW Error: " + getErrorMsg(result.getError()));
						}else if (result.getVectorValue() == null){
							LOG.error(	"loadThreeD: Controller Get: DEV_ALERTTABLENEW\n" + "Result type is: "
									+ result.getType() + "\n" + "Result value is: "
									+ result.getValue());
						}else{
							Vector alert = result.getVectorValue();
							if (!alert.isEmpty()) {
								// A single blank String anywhere in the table marks it as damaged,
								// and the whole table is then dropped. Non-String entries are not
								// checked here.
								boolean isAlertValueCorrect = true;
								for (Object o : alert) {
									if (o instanceof String) {
										String tempS = (String)o;
										if (tempS == null || tempS.trim().length() < 1) {
											isAlertValueCorrect = false;
										}
									}
								}
								if (isAlertValueCorrect) {
									alert = reloadAlertCodes(alert);
									// The table is added only after its entries are normalised to
									// Integers.
									threeD.addAlert(alert, false);
								}
								// else table data is destroyed, use only DEV_ALERTSTATECODE
							}
						}
					} else {
						threeD.setOptionFlag(0);
					}
				}catch (UnknownHostException e){
					LOG.error("loadThreeD: UnknownHostException.", e);
					threeD.setErrorCode(1);
					threeD.setErrorMessage("Name Resolution Error");
				}catch (ConnectException e){
					LOG.error("loadThreeD: ConnectException.", e);
					threeD.setErrorCode(1);
					threeD.setErrorMessage("Name Resolution Error");
				}catch (DeviceControllerException e){
					LOG.error("loadThreeD: DeviceControllerException.", e);
					if (e instanceof DeviceControllerTimeoutException){
						threeD.setErrorCode(1);
						threeD.setErrorMessage("Device Controller Timeout Error");
					} else if (e instanceof DeviceControllerSystemErrorException){
						threeD.setErrorCode(1);
						threeD.setErrorMessage("Device Controller System Error");
					}
				}
			}
		}finally{
			// Only one of the two is ever non-null: the controller on the live path, the accessor
			// on the stored-data path.
			freeController(controller);
			freeGrabAccessor(accessor);
		}
		return threeD;
	}
	/**
	 * Each row must hold at least six entries, or get() throws. Rows that are not Vectors are
	 * skipped. Output rows always have seven entries: six codes, then the description as a String.
	 */
	private Vector reloadAlertCodes (Vector alertList) {
		Vector alertListValue = new Vector(alertList.size());
		StringBuilder sbLog = new StringBuilder("Received Alert Table from agent:")
			.append("\n| Severity | Training | Group | GroupInd | Location | Code  | Descript |");
		for (Object objCodeList : alertList) {
			if (objCodeList instanceof Vector) {
				Vector alertCodeList = (Vector)objCodeList;
				Vector alertValue = new Vector(alertCodeList.size());
				Object objSeverity = alertCodeList.get(0);
				Object objTraining = alertCodeList.get(1);
				Object objGroup = alertCodeList.get(2);
				Object objGroupInd = alertCodeList.get(3);
				Object objLocation = alertCodeList.get(4);
				Object objCode = alertCodeList.get(5);
				// Used when a row has exactly six entries.
				Object objDescription = "-9999";
				if (alertCodeList.size() > 6) {
					objDescription = alertCodeList.get(6);
				}
				alertValue.add(getAlertCode(objSeverity));
				alertValue.add(getAlertCode(objTraining));
				alertValue.add(getAlertCode(objGroup));
				alertValue.add(getAlertCode(objGroupInd));
				alertValue.add(getAlertCode(objLocation));
				alertValue.add(getAlertCode(objCode));
				alertValue.add(objDescription.toString());
				alertListValue.add(alertValue);
				sbLog.append("\n| ");
				appendCalc(objSeverity, sbLog, 8);
				sbLog.append(" | ");
				appendCalc(objTraining, sbLog, 8);
				sbLog.append(" | ");
				appendCalc(objGroup, sbLog, 5);
				sbLog.append(" | ");
				appendCalc(objGroupInd, sbLog, 8);
				sbLog.append(" | ");
				appendCalc(objLocation, sbLog, 8);
				sbLog.append(" | ");
				appendCalc(objCode, sbLog, 5);
				sbLog.append(" | ");
				appendCalc(objDescription, sbLog, 8);
				sbLog.append(" |");
			}
		}
		LOG.info(sbLog.toString());
		return alertListValue;
	}
	/**
	 * Pads with spaces up to length and never truncates. With length 5, "12" becomes "12   ",
	 * while "123456" stays as is and widens its column.
	 */
	private void appendCalc(Object obj, StringBuilder sb, int length) {
		String value = String.valueOf(obj);
		sb.append(obj);
		int x = length - value.length();
		for (int i = 0; i < x; i++) {
			sb.append(' ');
		}
	}
	/**
	 * A non-numeric String gives null. A value that is neither String nor Integer throws
	 * ClassCastException, and null passes through as null.
	 */
	private Integer getAlertCode(Object objCode) {
		Integer codeValue = null;
		if (objCode instanceof String) {
			try {
				codeValue = Integer.parseInt((String)objCode);
			} catch (NumberFormatException nfe) {}
		} else {
			codeValue = (Integer)objCode;
		}
		return codeValue;
	}
	/**
	 * Returns an Opanel as Object, or null for a null or empty MOID. When not connected, the panel
	 * message is the single line "Not Connected".
	 */
	public Object getOpProps(String moid, String address){
		if(moid == null || moid.isEmpty()){
			LOG.error("getOpProps() ERROR MOID: " + moid);
			return null;
		}
		DeviceController controller = null;
		Opanel op = new Opanel();
		boolean status = true;
		Boolean b = statusTable.get(moid);
		if (b == null || b){
			Object dcObject = this.getController(moid);
			// Only these two error Strings are treated as no connection.
			if(dcObject == null
					|| dcObject.equals("Communication Error")
					|| dcObject.equals("Invalid IP Address Error")){
				status = false;
			}else{
				controller = (DeviceController)dcObject;
			}
		}else{
			status = false;
		}
		if(status == false){
			Vector sv = new Vector();
			sv.add("Not Connected");
			op.setpanelMessage(sv);
		}else{
			try{
				RequestResult result = (RequestResult)controller.getProperty(5750,null);
				op.setpanelMessage(result.getVectorValue());
			}catch(Exception e){
			}finally{
				this.freeController(controller);
			}
		}
		return op;
	}
}
