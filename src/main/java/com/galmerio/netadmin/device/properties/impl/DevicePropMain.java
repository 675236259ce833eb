/*
 * Reads, combines and writes the properties of managed printers, each addressed by a moid. Reads
 * go either live through a DeviceController from MOClassFactory or to stored values through a
 * DeviceAccessor, and statusTable steers the choice: it is a per-moid reachability cache that
 * getController, checkConnection and getControllerUI fill and clear. Stored writes are staged on a
 * DEVICE accessor bound to the moid through key property 1 and persisted with updateObject; device
 * settings go to the controller first and are staged only if the device accepted them. Two pairs
 * of boolean flags, checked in wait loops on this instance's monitor, hold getDevSetProps back
 * while setDevSetting has its flag cleared, the reverse, and the same for getMonitoring and
 * setMonitoring. getMultiProp leaves a snapshot in multiPropTable, and setMultiProp compares
 * against it and then clears it.
 */
package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.polling.api.ItemSchedule;
import com.galmerio.netadmin.device.polling.api.PollingItem;
import com.galmerio.netadmin.device.polling.api.PollingRecord;
import com.galmerio.netadmin.device.properties.vo.ApplyProp;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.CurrentStatus;
import com.galmerio.netadmin.device.properties.vo.DetailedCounters;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.MultiProp;
import com.galmerio.netadmin.device.properties.vo.Opanel;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.device.properties.vo.SupplyProps;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.MOInitializer;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the 3D trouble and operation-panel views for one device, identified by MOID.
 *
 * Reads device properties by moid. Each public read takes an accessor or controller and releases
 * it in a finally block.
 *
 * Serializable holder for device property loading; LOG is static, so it is not part of the
 * serialized state.
 *
 * Reads the detailed page counters of one device, identified by its moid, into a DetailedCounters
 * value. Values are grouped by function and by paper size.
 *
 * Reads device option flags and event logs and applies settings, writing to the device controller
 * first and the DB second. setDevSetting serializes its callers on this instance's monitor.
 *
 * This class writes monitoring and managed settings of devices and combines the properties of
 * several devices into one MultiProp. setMonitoring is synchronized and coordinates through the
 * two availability flags and this object's monitor.
 */
public class DevicePropMain implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Logger registered under the plain name "DevicePropMain" rather than a class object, so any
	 * log configuration for this code must target that exact name.
	 */
	private static final Log LOG = LogFactory.getLog("DevicePropMain");
	/**
	 * Counter text a device returns for a counter it does not keep; both setString overloads turn
	 * it into NOT_SUPPORTED_COUNTER_UI, so a raw "-1" is displayed as "-".
	 */
	private static final String NOT_SUPPORTED_COUNTER_RESULT = "-1";
	private static final String NOT_SUPPORTED_COUNTER_UI = "-";
	/**
	 * Compared with RequestResult.getValue() in loadDBDetailCounters: a property whose value
	 * equals this text counts as unsupported even when the request itself reported no error.
	 */
	public static final String NOT_SUPPORTED = "NotSupported";
	/**
	 * Shared factory for every accessor and controller this class takes; the free helpers check it
	 * for null before handing objects back, and makeAccessorSet returns null without it.
	 */
	private MOClassFactory mofactory = MOClassFactory.getInstance();
	/**
	 * Source of polling items, records and refreshes. doRefresh and setMonitoring skip their
	 * polling work when it is null, but getMonitoring(Printer) and setMultiProp call it directly,
	 * so those paths need it set.
	 */
	private PollingManager pollingManager = null;
	/**
	 * Looks up Printer models by moid for loadAdditionalInfo and for the per-device
	 * connection-type check in setMultiProp.
	 */
	private PDeviceDelegate printerDelegate;
	/**
	 * Handshake flags read and written under this instance's monitor. setDevSetting clears
	 * availableGetDevSet while it writes, and getDevSetProps waits until it is true;
	 * getDevSetProps clears availableSetDevSet while it reads, and setDevSetting waits on that
	 * one. Whoever clears a flag sets it back to true and calls notifyAll when done.
	 */
	private boolean availableGetDevSet = true;
	private boolean availableSetDevSet = true;
	/**
	 * Same handshake for monitoring: setMonitoring clears availableGetMonitoring, which
	 * getMonitoring(String) waits on, and getMonitoring(String) clears availableSetMonitoring,
	 * which setMonitoring waits on.
	 */
	private boolean availableGetMonitoring = true;
	private boolean availableSetMonitoring = true;
	/**
	 * Per-moid reachability cache. A missing entry or TRUE lets readers try a live controller;
	 * FALSE makes loadThreeD, getOpProps, getCurProps, setDevSetting and getTonerContainerName
	 * skip the device and use stored data or "Not Connected". getController,
	 * getTonerContainerName, checkConnection and getControllerUI write entries, and the last two
	 * clear every entry first, so one connection check makes all devices be retried on their next
	 * read.
	 */
	private Map<String, Boolean> statusTable = new ConcurrentHashMap<String, Boolean>();
	/**
	 * Holds at most one entry, under the key "mprop": the clone getMultiProp makes of its result.
	 * setMultiProp reads it as the before-state for its change detection and clears the map in its
	 * finally block.
	 */
	private Map<String, MultiProp> multiPropTable = new ConcurrentHashMap<String, MultiProp>();

	/**
	 * Paper size names matched ignoring case against the names a device reports in
	 * loadDetailedCounters; OTHER1, OTHER2 and the two banner names are compared after the spaces
	 * are removed from the reported name.
	 */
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
	/**
	 * Marker that mapInputModelNameToCassetteX looks for in a tray name; getLastCassetteIndex
	 * expects it at the start of the name followed by one separator and a number, as in "Cassette
	 * 3".
	 */
	private static final String CASSETTE = "Cassette";

	/**
	 * Matched ignoring case by getLastCassetteIndex, which gives it index 1, so the first optional
	 * feeder that follows it is labelled Cassette 2.
	 */
	private static final String DEFAULT_CASSETTE = "Default Cassette";
	/**
	 * Label used for the two bulk feeder names listed in padInputModelNameWithCassette, whatever
	 * the OEM flag says.
	 */
	private static final String BULK_FEEDER = "Bulk Feeder";

	/**
	 * Both collaborators are kept as given; a null pollingManager is accepted, but it limits which
	 * methods can run, as noted at the field.
	 */
	public DevicePropMain(PollingManager pollingManager, PDeviceDelegate printerDelegate){
		this.pollingManager = pollingManager;
		this.printerDelegate = printerDelegate;
	}
	/**
	 * Marks a device "Not Connected" in its stored property 5001. getController and
	 * getControllerUI call it after a ConnectException so the stored status reflects the failed
	 * attempt. Any failure, including a null accessor from makeAccessorSet, is logged and
	 * swallowed, so callers never see an exception from here.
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
			// setProperty only stages the value on the bound accessor; updateObject is the call
			// that persists it.
			daSet.updateObject();
		}catch(Exception exac){
			LOG.error("updateStatus: " + moid +": " + exac.getMessage(), exac);
		}finally{
			this.freeAccessorSet(daSet);
		}
	}
	/**
	 * Guards the moid before delegating; loadThreeD repeats the same check, so this adds only a
	 * separate log line naming this entry point.
	 */
	public ThreeDTrouble get3DProps(String moid){
		if(moid == null || moid.isEmpty()){
			LOG.error("get3DProps() ERROR MOID: " + moid);
			return null;
		}
		return loadThreeD(moid);
	}
	/**
	 * Returns the filtered alert state codes read live from property 5802 (logged as
	 * DEV_ALERTSTATECODE), or null when the moid is invalid, no controller is available, the
	 * request errors, the value is not a vector or a connection exception occurs. An empty vector
	 * means every code was filtered out.
	 */
	public Vector<Integer> getAlertStateCodes(String moid) {
		if(moid == null || moid.isEmpty()){
			LOG.error("getAlertStateCodes() ERROR MOID: " + moid);
			return null;
		}
		Vector<Integer> finished = null;
		DeviceController controller = null;
		// getController returns a controller, null, or a String naming the failure; both
		// non-controller outcomes end the call here, and getController has already updated
		// statusTable.
		Object dcObject = this.getController(moid);
		if(dcObject == null || dcObject instanceof String){
			return null;
		}
		controller = (DeviceController)dcObject;
		try {
			// Only the three checked exception types are caught below; a runtime exception such as
			// a NumberFormatException from a non-numeric code leaves the method, though the
			// finally block still frees the controller.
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
				// Codes may arrive as numeric Strings or as Integers; each is turned into an
				// Integer before the filter, and any other element type fails the cast.
				for(Object obj : original) {
					if (obj instanceof String) {
						code = Integer.parseInt((String)obj);
					} else {
						code = (Integer)obj;
					}
					// null is tested first because the comparisons with int literals unbox code.
					// Drops null, 0 and a fixed list of codes; the same list appears twice in
					// loadThreeD, so a change here has to be repeated there. For example ["10001",
					// "2500", 0] yields [2500].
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
		return finished;
	}

	/**
	 * Builds a ThreeDTrouble for the moid. When the device is reachable every value is read live
	 * through its controller; otherwise stored values come from an accessor and model-level values
	 * from a DeviceController built from the model name alone. Both paths fill model names, vendor
	 * and model ids, and an option flag requested with the option list from getOpFlagValue; alert
	 * lists are added unless the OEM check in FeatureSupport matches, in which case the option
	 * flag is 0.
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
			// A FALSE entry from an earlier failed attempt skips the controller entirely; a
			// missing or TRUE entry triggers a fresh getController, which updates the entry
			// itself.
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
				// Stored-data path. idparam is still null here, so these accessor reads take no
				// extra parameters.
				accessor = grabAccessor(moid);
				String modelName = (String)(accessor.getProperty(5003, idparam));
				threeD.setModelName(modelName);
				LOG.info("loadThreeD: Model Name: " + modelName);
				String devBasedModelName = (String)(accessor.getProperty(5004, idparam));
				LOG.info("loadThreeD: Based Model Name: " + devBasedModelName);
				String basedModelName = devBasedModelName;
				// Falls back to the model name when no based model name is stored; at least one of
				// the two must be non-null for the contains check below.
				if (basedModelName == null || basedModelName.isEmpty()) {
					basedModelName = modelName;
				}
				// The "LOCALUSBDEVICE:" prefix is removed only from the name stored on threeD, so
				// "LOCALUSBDEVICE:ABC" is stored as "ABC", while baseController below is built
				// from the full string.
				if (basedModelName.contains("LOCALUSBDEVICE:")) {
					LOG.info("Load 3D for USB Device: " + basedModelName);
					String newBMN = basedModelName.replace("LOCALUSBDEVICE:", "");
					LOG.info("Converted Based MN of USB Device: " + newBMN);
					threeD.setBasedModelName(newBMN);
				} else {
					threeD.setBasedModelName(basedModelName);
				}
				// Built directly from an empty moid and the model name with no init parameters,
				// rather than taken from mofactory; the model-level requests 7101, 7102 and 7103
				// (logged as the XML_3D values) go through it on this path.
				DeviceController baseController = new DeviceController("", basedModelName, null);
				try{
					// An error on 7101 or 7102 is stored on threeD as message text from
					// getErrorMsg, so the reason for a missing id travels with the result; a
					// non-integer value is only logged.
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
						// getOpFlagValue gets status false here, so it reads option data from the
						// accessor; its returned table, holding the list under "option_name",
						// becomes the parameter of the option-flag request.
						idparam = getOpFlagValue(moid, threeD, accessor, baseController, status);
						result = (RequestResult)baseController.getProperty(7103, idparam);
						// Any error or missing value yields option flag 0, the same value used
						// when the OEM check matches.
						if (result.isError()) {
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
					// The three exceptions are only logged on this path: threeD gets no error
					// code, unlike on the live path, and the stored alerts below are still read.
					LOG.error("loadThreeD: UnknownHostException.", e);
				}catch (ConnectException e){
					LOG.error("loadThreeD: ConnectException.", e);
				}catch (DeviceControllerException e){
					LOG.error("loadThreeD: DeviceControllerException.", e);
				}
				// The OEM check is made again outside the try, so stored alerts are read even when
				// a request above threw.
				if (!FeatureSupport.isRicohOEM(baseController)) {
					idparam = null;
					// The accessor hands back a RequestResult for 5802, unlike most accessor reads
					// in this class, which return plain values; null means nothing is stored.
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
							// Stored codes are cast straight to Integer; unlike the live path, a
							// String element is not parsed and would fail the cast.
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
						// Only a non-empty filtered list is added; the true flag marks it as state
						// codes, while the alert table added below uses false.
						if (finished.size()>0){
							threeD.addAlert(finished, true);
						}
					}
					// Stored alert table, logged as DEV_ALERTTABLENEW. A missing table is replaced
					// by an empty vector, so addAlert is called for it on this path whatever is
					// stored, unlike the live path, which adds nothing when the table is empty or
					// has blank entries.
					Object value = accessor.getProperty(5803,idparam);
					if (value == null) {
						value = new Vector(1);
						LOG.error("loadThreeD(): Accessor Get: DEV_ALERTTABLENEW => Not available.");
					}
					threeD.addAlert((Vector)value, false);
				}
			}else{
				// Live path: model names come from the controller instead of the accessor, with
				// the same fallback to the model name and the same prefix handling as the stored
				// path.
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
					// idparam is still null, so 7101 and 7102 go out without parameters; on this
					// path an error is stored on threeD as text but not logged.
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
					result = (RequestResult)controller.getProperty(7102, idparam);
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
						// status is true, so getOpFlagValue reads option data live from the
						// device; the accessor passed in is null on this path, and that branch
						// does not use it.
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
						// idparam is reset so the two alert requests below do not carry the option
						// table built for 7103.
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
								// Live codes may be numeric Strings or Integers; both are
								// normalised before the same filter used in getAlertStateCodes.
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
							// An empty table is skipped. Otherwise a blank String found at the top
							// level of the table marks the whole table unusable, and only the
							// state codes added above are kept.
							if (!alert.isEmpty()) {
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
									// reloadAlertCodes turns each row into six Integers plus a
									// description before the table is attached with the false
									// flag.
									alert = reloadAlertCodes(alert);
									threeD.addAlert(alert, false);
								}
								// else table data is destroyed, use only DEV_ALERTSTATECODE
							}
						}
					} else {
						threeD.setOptionFlag(0);
					}
				}catch (UnknownHostException e){
					// UnknownHostException and ConnectException both set error code 1 with the
					// same "Name Resolution Error" text; values already read stay on threeD.
					LOG.error("loadThreeD: UnknownHostException.", e);
					threeD.setErrorCode(1);
					threeD.setErrorMessage("Name Resolution Error");
				}catch (ConnectException e){
					LOG.error("loadThreeD: ConnectException.", e);
					threeD.setErrorCode(1);
					threeD.setErrorMessage("Name Resolution Error");
				}catch (DeviceControllerException e){
					LOG.error("loadThreeD: DeviceControllerException.", e);
					// Only the timeout and system-error subclasses set an error code and message;
					// any other DeviceControllerException is logged and leaves threeD without an
					// error code.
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
			// Both helpers ignore null, which suits either path: the controller is null on the
			// stored path and the accessor is null on the live path.
			freeController(controller);
			freeGrabAccessor(accessor);
		}
		return threeD;
	}
	/**
	 * Normalises the live alert table. Each row that is a Vector must hold at least six entries
	 * (severity, training, group, group index, location, code) and may hold a seventh, a
	 * description; rows of any other type are dropped. The first six go through getAlertCode and
	 * the description becomes a String. For example the row ["3", "0", "12", "1", "2", "1100"]
	 * becomes [3, 0, 12, 1, 2, 1100, "-9999"]. The whole table is also logged as a padded text
	 * grid.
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
				Object objDescription = "-9999";
				// A six-entry row keeps the "-9999" placeholder description, so every output row
				// has exactly seven entries.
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
	 * Appends obj and pads with spaces up to length characters so the logged columns line up. "12"
	 * with length 5 gives "12" plus three spaces; a value at least as long as length gets no
	 * padding, and null is written as "null", whose length is used for the padding.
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
	 * A String is parsed to an Integer, and one that does not parse gives null instead of an
	 * exception; any other object is cast, so a non-Integer value throws ClassCastException, and
	 * null stays null.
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
	 * Returns an Opanel whose panel message is either the single line "Not Connected" or the
	 * vector from live property 5750. Reachability is decided as in loadThreeD: a FALSE
	 * statusTable entry or a failed getController means not connected. null is returned only for
	 * an invalid moid.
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
			// Any error String is treated as no connection.
			if(dcObject == null
					|| dcObject instanceof String){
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
			// Any failure of the live read is swallowed, so the returned Opanel then has no panel
			// message; the controller is freed either way.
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

    /**
     * Returns a CurrentStatus holding device status and uptime from stored data, or null for an
     * invalid moid. An unmanaged device gives an empty CurrentStatus, and any exception is logged
     * with the partly filled object still returned.
     */
    public Object getCurProps(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getCurProps: wrong moid: " + moid);
            return null;
        }
        
        DeviceAccessor accessor = null;
        CurrentStatus currentStatus = new CurrentStatus();
        try {
            accessor = grabAccessor(moid);
            // checkManaged reads stored property 4 and accepts only the text "true", in any case.
            if (checkManaged(accessor)) {
                // The status fields are filled only when the accessor has no underlying object;
                // when getObject() returns one, only the error message is set.
                if (accessor.getObject() == null) {
					Boolean b = statusTable.get(moid);
					// A known-unreachable device reports "Not Connected" instead of its stored
					// status in 5001; a missing or TRUE entry shows the stored value.
					if(b != null && !b.booleanValue()) {
						currentStatus.setDevStatus("Not Connected");
					} else {
	                    String dbStatus = (String) accessor.getProperty(5001, null);
	                    currentStatus.setDevStatus(dbStatus);
					}
                    // Uptime is read from 5017 whatever the connection state, so an unreachable
                    // device still shows its last stored uptime.
                    Object sysUptime = accessor.getProperty(5017, null);
                    currentStatus.setSysUptime(sysUptime);
                }
                else {
                    currentStatus.setErrorMessage("getting current status failed");
                }
            }
        } catch (Exception e) {
            LOG.error("getCurProps: " + moid + ": " + e.getMessage(), e);
        } finally {
            freeGrabAccessor(accessor);
        }
        LOG.error("getCurProps status="+currentStatus.getDevStatus());
        return currentStatus;
    }

    /**
     * Returns a SupplyProps filled from stored data: media names matched to trays, tray names,
     * paper sizes, levels, maxima, stapler and toner levels. An exception ends the reads early,
     * and the partly filled object is still returned; null comes back only for an invalid moid.
     */
    @SuppressWarnings("unchecked")
    public Object getSupProps(String moid) {
        if (moid==null || moid.isEmpty()) {
            LOG.error("getSupProps() ERROR MOID: " + moid);
            return null;
        }
        
        DeviceAccessor accessor = null;
        SupplyProps supplyProps = new SupplyProps();
        Hashtable idparam = null;
        
        try {
            accessor = grabAccessor(moid);
            // 5500 is expected to hold a vector of key and name vectors and 5402 a 1-based media
            // type index per tray; matchMediaName joins the two into one name per tray.
            Object result = accessor.getProperty(5500, idparam);
            Vector tempmediaName = (Vector)result;
            result = accessor.getProperty(5402, idparam);
            Vector mediaType = (Vector)result;
            supplyProps.setinMediaType((Vector)result);
            
            Vector mediaName = matchMediaName(tempmediaName, mediaType);
            supplyProps.setmediaName(mediaName);

            Vector<String> inputModelNames = null;
            // The tray name mapping has its own try, so a malformed name costs only the tray names
            // and not the levels and toner values read after it.
            try {
                result = accessor.getProperty(5400, idparam);
                inputModelNames = (Vector<String>)result;
                result = mapInputModelNameToCassetteX(result, isOEMDevice(accessor));
                supplyProps.setinModelName((Vector)result);
            } catch(Exception ex) {
                LOG.error("getSupProps: mapInputModelNameToCassetteX: " + ex.getMessage() + " :: " + inputModelNames, ex);
            } 
			
            result = accessor.getProperty(5426, idparam);
            supplyProps.setinPaperSize((Vector)result);
            result = accessor.getProperty(5403, idparam);
            supplyProps.setinLevel((Vector)result);
            
            result = accessor.getProperty(5404, idparam);
            supplyProps.setinMax((Vector)result);

            result = accessor.getProperty(5007, idparam);
            // The stapler value is set only when present, so a missing value leaves the
            // SupplyProps default in place.
            if(result != null) {
                supplyProps.setstapler((String)result);
            }
            
                // The toner level vector is read last, so any earlier exception leaves it unset.
                result = accessor.getProperty(5550, idparam);
		LOG.info("Toner Level Vector is: " + result);
                supplyProps.settonerLevel((Vector)result);
        } catch (Exception e) {
            LOG.error("getSupProps() error", e);
            return supplyProps;
            
        } finally {
            freeGrabAccessor(accessor);
        }
        return supplyProps;
    }

    /**
     * Returns the toner container names read live from property 5552, or an empty vector for an
     * invalid moid, a device already marked unreachable, a failed controller lookup or a
     * controller exception; none of its return statements yields null.
     */
    public Object getTonerContainerName(String moid) {        
        if(moid == null || moid.isEmpty())  {
            LOG.error("getTonerContainerName() ERROR MOID: " + moid);
            return new Vector<String>();
        }
        
        DeviceController deviceController = null;
        
		Boolean b = statusTable.get(moid);
		if(b != null && !b.booleanValue()) {
			return new Vector<String>();
		}
		
		Object dcObject = getController(moid);
		if(dcObject == null || dcObject instanceof String) {
			// Records the failure so later calls return early; getController already does this for
			// its exception cases, and this also covers a null controller.
			statusTable.put(moid, Boolean.FALSE);
			return new Vector<String>();
		}
		deviceController = (DeviceController)dcObject;
		
        RequestResult result;
        try {
            result = (RequestResult)deviceController.getProperty(5552, null);
        } catch(UnknownHostException e) {
            LOG.error("UnknownHostException MOID: " + moid);
            return new Vector<String>();
        } catch(ConnectException e) {
            LOG.error("ConnectException MOID: " + moid);
            return new Vector<String>();
        } catch(DeviceControllerException e) {
            LOG.error("DeviceControllerException MOID: " + moid);
            return new Vector<String>();
        } finally {
            // The controller is freed before the result is examined; only the RequestResult is
            // used after this point.
            freeController(deviceController);
        }
        if(result.getVectorValue() == null) {
            return new Vector<String>();
        } else {    
            return result.getVectorValue();
        }
    }

    // Optional feeders are renamed after the cassette number that precedes them.
    public Collection<String> mapInputModelNameToCassetteX(Object inputModelNames, boolean isOEMDevice) {
        // Walks the tray names in order, remembering the number of the last cassette seen and
        // renaming each optional feeder after it. For ["Default Cassette", "PF-A", "PF-A", "MP
        // Tray"] the default cassette sets the counter to 1, the feeders become "Cassette 2(PF-A)"
        // and "Cassette 3(PF-A)", and "MP Tray" is copied unchanged. Null entries are left out, so
        // the result can be shorter than the input and positions can shift.
        LOG.info("mapInputModelNameToCassetteX: inputModelNames: " + inputModelNames + ", isOEMDevice: " + isOEMDevice);
        // The result is filled in place, so an exception midway returns the names mapped so far
        // rather than nothing.
        final Vector<String> result = new Vector<String>();
        if(inputModelNames == null) {
            LOG.error("mapInputModelNameToCassetteX: inputModelNames is NULL");
            return result;
        }
        
        // This cast is outside the try, so an argument that is not a Vector raises
        // ClassCastException to the caller; both callers catch it.
        Vector<String> modelNames = (Vector<String>)inputModelNames;
        String name;
        int i, lastCassetteIndex = 0;
        try {
            for(i = 0; i < modelNames.size(); i++) {
                name = modelNames.get(i);
                if (name == null) {
                    continue;
                }
                // A cassette name only updates the counter; it is then copied unchanged unless it
                // also contains one of the feeder markers.
                if(name.indexOf(CASSETTE) != -1) {
                    lastCassetteIndex = getLastCassetteIndex(name);
                }
                if(hasOptionInputModelName(name)) {
                    name = padInputModelNameWithCassette(lastCassetteIndex, name, isOEMDevice);
                    // Each feeder advances the counter, so consecutive feeders after one cassette
                    // get consecutive numbers.
                    lastCassetteIndex++;
                }
                LOG.info("mapInputModelNameToCassetteX: result[i]: " + name);
                result.add(name);
            }
        } catch(Exception ex) {
            LOG.error("mapInputModelNameToCassetteX: " + ex.getMessage(), ex);
        }
        return result;
    }

	/**
	 * Returns 1 for the default cassette and otherwise the number after "Cassette " at the start
	 * of the name, e.g. 3 for "Cassette 3"; -1 comes back only when neither applies. A name
	 * without the number, such as "Cassette" alone, throws from substring or parseInt, which ends
	 * the mapping loop in the caller.
	 */
	private int getLastCassetteIndex(String name) {
        int index = -1;
        if(name != null && name.equalsIgnoreCase(DEFAULT_CASSETTE)) {
            return 1;
        } else if(name != null && name.indexOf(CASSETTE) != -1) {
            String cassetteIndex = name.substring(CASSETTE.length() + 1, name.length());
            index =  Integer.parseInt(cassetteIndex.trim());
        } 
        return index;
	}
    
    /**
     * Case-sensitive substring test for the EF, BF and PF markers: "PF-A" matches, while "Default
     * Cassette", whose e and f are lower case, does not.
     */
    private boolean hasOptionInputModelName(String name) {
        return name.indexOf("EF") != -1 || name.indexOf("BF") != -1 || name.indexOf("PF") != -1;
    }
    
    /**
     * Builds a feeder label from the current cassette counter. The two named bulk feeders, matched
     * ignoring case, become "Bulk Feeder"; other feeders on an OEM device become an empty string;
     * all others become "Cassette <index + 1>(<name>)", so index 1 and "PF-A" give "Cassette
     * 2(PF-A)".
     */
    private String padInputModelNameWithCassette(int index, String name, boolean isOEMDevice) {
        StringBuilder sb = new StringBuilder();
        if("PF-315+".equalsIgnoreCase(name) || "PF-3100".equalsIgnoreCase(name)) {
            sb.append(BULK_FEEDER);
        } else if(isOEMDevice) {
            // OEM devices get an empty name
        } else { 
            sb.append(CASSETTE).append(" ").append(index+1);
            sb.append("(").append(name).append(")");
        }
        return sb.toString();
    }
    
    /**
     * Looks the printer up in ManagedObjectCache, so the values reflect the cached printer's model
     * and stored init parameters rather than a live request; null for an invalid moid or a printer
     * the cache does not return.
     */
    public CommunicationProps getCommunicationProps(String moId) {
        if(moId == null || moId.isEmpty()) {
            LOG.error("getCommunicationProps: moId: " + moId);
            return null;
        }
        Printer printer = ManagedObjectCache.getPrinter(moId);
        return getCommunicationProps(printer);
    }
    /**
     * Fills CommunicationProps from the model's capabilities and the printer's stored init
     * parameters. Missing SNMP values get defaults: version 1, security level 0, user "admin",
     * hash "MD5", encryption "DES", and SSL "false". An exception, such as a failed cast on a
     * stored value, stops the filling, and the partly filled object is returned.
     */
    private CommunicationProps getCommunicationProps(Printer printer) {
        if(printer == null) {
            LOG.error("getCommunicationProps: Printer is NULL");
            return null;
        }
        CommunicationProps communicationProps = new CommunicationProps();
        try {
			// A controller chosen by FeatureSupport from the based model name; it serves the
			// capability checks and the generation test below.
			DeviceController controller = FeatureSupport.getSimpleController(printer.getBasedModelName());
            checkModelCapabilities(communicationProps, controller);
            
            MOInitializer moinitializer = new MOInitializer(printer.getMoId());
            Hashtable params = moinitializer.getInitparam();
            communicationProps.setMacAddress((String)params.get("address_mac"));
            communicationProps.setTcpipPort((Integer)params.get("port_tcpip"));
            String sval = (String) params.get("is_use_ssl");
            // An absent or empty stored flag is reported as the text "false", so callers always
            // see a value.
            communicationProps.setSsl(sval == null || sval.isEmpty() ? "false" : sval );
            communicationProps.setCommandCenterAdminLogin((String) params.get("commandcenter_password"));
            communicationProps.setLoginUserName((String) params.get("login_id"));
            communicationProps.setLoginPassword((String) params.get("login_password"));
			// GDI3 generation devices always report mode 2; other devices report 1 only when the
			// stored flag is exactly "true", and 2 otherwise.
			if(FeatureSupport.Generation.GDI3 == FeatureSupport.getGeneration(controller)) {
				communicationProps.setAuthModeSwitch(2);
			} else {
	            Integer mode = "true".equals(params.get("is_local_autentincation")) ? 1 : 2;
				communicationProps.setAuthModeSwitch(mode);
            }
            communicationProps.setReadCommunity((String)params.get("snmp-readcomm"));
            communicationProps.setWriteCommunity((String)params.get("snmp-writecomm"));
            // These casts fix the stored types: timeout must be a Long and retry an Integer, or
            // the ClassCastException ends the filling here and the remaining SNMP fields stay
            // unset.
            communicationProps.setTimeout((Long)params.get("snmp-timeout"));
            communicationProps.setRetry((Integer)params.get("snmp-retry"));
            
            communicationProps.setSnmpVersion(params.get("snmp-version") == null ? 
                   1 : (Integer) params.get("snmp-version"));
            communicationProps.setSecurityLevel(params.get("snmp-security-level") == null ?
                   0 : (Integer) params.get("snmp-security-level"));
            communicationProps.setUsername(params.get("snmp-rw-user") == null ?
                   "admin" : (String) params.get("snmp-rw-user"));
            communicationProps.setPassword((String) params.get("snmp-rw-password"));
            communicationProps.setHash(params.get("snmp-auth-protocol") == null ?
                   "MD5" : (String) params.get("snmp-auth-protocol"));
            communicationProps.setEncryption(params.get("snmp-privacy-protocol") == null ?
                   "DES" : (String) params.get("snmp-privacy-protocol"));

            communicationProps.setSysFirmware((String) params.get("system_firmware"));
            communicationProps.setNicFirmware((String) params.get("nic_firmware"));
            communicationProps.setIpAddress((String) params.get("address"));
            
        } catch (Exception exac) {
            LOG.error("getCommunicationProps: " + printer.getMoId() + ": " + exac.getMessage(), exac);
        }
        
        return communicationProps;
    }
    /**
     * Sets the five support flags from FeatureSupport. Only the first three are reset to false
     * beforehand, so if a check throws, those not yet reached stay false, while the last two keep
     * whatever value the props object already held.
     */
    private void checkModelCapabilities(CommunicationProps props, DeviceController controller) {

		props.setGeneralSupported(false);
        props.setSslSupported(false);
		props.setLoginSupported(false);
		try {
			props.setGeneralSupported(FeatureSupport.isGeneralSettingsSupported(controller));
			props.setSslSupported(FeatureSupport.isSSLSupported(controller));
			props.setLoginSupported(FeatureSupport.isLoginSupported(controller));
			props.setAuthModeSwitchSupported(FeatureSupport.isAuthModeSwitchSupported(controller));
			props.setCommandCenterAdminPasswordSupported(FeatureSupport.isCommandCenterPasswordSupported(controller));
		} catch (Exception e) {
			LOG.error("Exception caught while checking for support.", e);
		}
    }	

    /**
     * Generic stored-property read. null is returned for an invalid moid, for any exception and
     * for a property that is simply absent, so callers cannot tell these cases apart.
     */
    public Object getDeviceProp(String moid, int prop) {
        if (moid==null || moid.isEmpty()) {
            LOG.error("getDeviceProp() ERROR MOID: " + moid);
            return null;
        }
        
        DeviceAccessor accessor = null;
        
        try {
            accessor = grabAccessor(moid);
            return accessor.getProperty(prop, null);
        } catch (Exception exac) {
            LOG.error("getDeviceProp: " + moid + ": " + prop + ": " + exac.getMessage());
            return null;
        } finally {
            freeGrabAccessor(accessor);
        }
    }
    

    /**
     * Copies network, agent, connection type and last-connected data from the Printer model held
     * by printerDelegate into devSet. A missing printer, network or agent leaves the matching
     * fields untouched; only a failure while building the log line is caught here.
     */
    private void loadAdditionalInfo(String moid, DeviceSetting devSet) {
        LOG.info("loadAdditionalInfo: " + moid);
        if (moid==null || moid.isEmpty()) {
            LOG.error("loadAdditionalInfo: ERROR MOID: " + moid);
            return;
        }
        Printer p = printerDelegate.getPrinter(moid);
        
        if(p != null) {
            if(p.getNetwork() != null) {
                Network n = p.getNetwork();
                devSet.setNetworkName(n.getAlias());
                if(n.getAgent() != null) {
                    devSet.setAgentName(n.getAgent().getName());
                    devSet.setLocalAgent(n.getAgent().isLocal());
                    devSet.setAgentAddress(n.getAgent().getAddress());
                }
            }
			
            // Style 0 of getDateInstance is DateFormat.FULL. Formatting sits in its own try so a
            // bad date value affects only this log line and not the settings set below.
            try {
                LOG.info("loadAdditionalInfo: " + moid + ": status: " + p.getDeviceStatus() + 
                    " lastConnected: " + (p.getLastConnected() != null ? SimpleDateFormat.getDateInstance(0).format(p.getLastConnected()) : "null"));
            } catch(Exception ex) {
                LOG.error("loadAdditionalInfo: " + moid + " ERROR: " + ex.getMessage() + 
                    " lastConnected: "+p.getLastConnected());
            }
            String connectionType = p.getConnectionType();
            devSet.setConnectionType(connectionType);

            // The status-dependent variant of the last-connected value is stored, not the raw
            // timestamp used in the log line above.
            devSet.setLastConnected(p.getLastConnectedStatusDependant());

        } else {
            LOG.error("loadAdditionalInfo: " + moid + " Printer is NULL");
        }
    }
    
    /**
     * Decides whether the device is an OEM unit from stored brand, based model name and model
     * name; the model name is corrected through FeatureSupport.getCorrectModelName before the
     * manufacturer check. The tray name mapping uses the result to give OEM feeders empty labels.
     */
    protected boolean isOEMDevice(DeviceAccessor accessor) {
        String brandName = (String) accessor.getProperty(5041, null); 
        String basedModelName = (String) accessor.getProperty(5004, null); 
        LOG.info("isOEMDevice() brandName: " + brandName + ", basedModelName: " + basedModelName);
        String modelName = (String)accessor.getProperty(5003, null);
        // Model name is compared without the vendor prefix
        if(modelName != null && modelName.startsWith("Galmerio ")) {
            modelName = modelName.replace("Galmerio ", "");
        }
        String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);
        boolean isManufacturerGALMERIO = FeatureSupport.isManufacturerGALMERIO(correctModelName);
        // A brand that is null or differs from "GALMERIO" in any way, case included, counts as OEM
        // once the manufacturer check passes.
        boolean result = isManufacturerGALMERIO && !"GALMERIO".equals(brandName);
        LOG.info("isOEMDevice: " + result + ", correctModelName: " + correctModelName + ", isManufacturerGALMERIO: " + isManufacturerGALMERIO);
        return result;
    }

    /**
     * Loads the device properties stored in the DB into the given device setting,
     * followed by its detail counters and additional information.
     *
     * @return the filled device setting
     */
    private DeviceSetting loadDevSetDB(DeviceAccessor accessor, DeviceSetting devSet, String moid) {
        LOG.info("loadDevSetDB: moid: " + moid);
        Object value;

        try {
            // DEVICE ACCESSOR/PROPERTIES //
            Hashtable idparam = null;

            // idparam is null, so every read below asks the accessor for its plain stored value;
            // each text value is cast to the String its setter expects, and a value of another
            // type throws into the outer catch.
            String basedModelName = (String) accessor.getProperty(5004, idparam);
            devSet.setBasedModelName(basedModelName);

            String modelName = (String) accessor.getProperty(5003, idparam);
            // Only a leading "Galmerio " triggers the change, but replace removes every occurrence
            // of that text, e.g. "Galmerio ECOSYS Galmerio X" becomes "ECOSYSX". A null model name
            // is passed through as null.
            if (modelName !=null && modelName.startsWith("Galmerio ")) {
                modelName = modelName.replace("Galmerio ", "");
            }
            devSet.setmodelName(modelName);
            // The corrected name drives both the OEM brand fallback and the manufacturer test
            // below.
            String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);

            // Get brandName; Ricoh OEM devices without one are reported as GALMERIO
            String brandName = (String) accessor.getProperty(5041, idparam);

            if ((brandName == null || brandName.isEmpty())
                    && FeatureSupport.isRicohOEM(FeatureSupport.getSimpleController(correctModelName))) {
                brandName = "GALMERIO";
            }

            devSet.setbrandName(brandName);

            boolean isManufacturerGALMERIO = FeatureSupport.isManufacturerGALMERIO(correctModelName);
            // Manufacturer devices take the host name from 5021, others from 5050; setDevSetting
            // has a case for 5021 that sends a new value to the device and then to storage.
            if (isManufacturerGALMERIO) {
                value = accessor.getProperty(5021, idparam);
            } else {
                value = accessor.getProperty(5050, idparam);
            }

            devSet.sethostName((String) value);
            value = accessor.getProperty(4001, idparam);
            devSet.setdisplayName((String) value);
            value = accessor.getProperty(4008, idparam);
            devSet.setDomainName((String) value);
            // FRIM_
            value = accessor.getProperty(5344, idparam);
            devSet.setProductLinePlatformFirm((String) value);
            value = accessor.getProperty(5345, idparam);
            devSet.setExtensionServicePlatformFirm((String) value);
            value = accessor.getProperty(5346, idparam);
            devSet.setCommonBasicAppFirm((String) value);
            value = accessor.getProperty(5347, idparam);
            devSet.setSystemSetAppFirm((String) value);
            value = accessor.getProperty(5348, idparam);
            devSet.setMaintenaceAppFirm((String) value);
            value = accessor.getProperty(5349, idparam);
            devSet.setCopyAppFirm((String) value);
            value = accessor.getProperty(5350, idparam);
            devSet.setPrintAppFirm((String) value);
            value = accessor.getProperty(5351, idparam);
            devSet.setSendAppFirm((String) value);
            value = accessor.getProperty(5352, idparam);
            devSet.setBoxAppFirm((String) value);
            value = accessor.getProperty(5353, idparam);
            devSet.setFaxAppFirm((String) value);
            value = accessor.getProperty(5354, idparam);
            devSet.setWebpageAppFirm((String) value);
            value = accessor.getProperty(5355, idparam);
            devSet.setAuthAppFirm((String) value);
            value = accessor.getProperty(5361, idparam);
            devSet.setExternalPrintAppFirm((String) value);
            value = accessor.getProperty(5356, idparam);
            devSet.setServiceCooperationAppFirm((String) value);
            value = accessor.getProperty(5359, idparam);
            devSet.setPanelControlAppFirm((String) value);
            value = accessor.getProperty(5362, idparam);
            devSet.setHomeAppFirm((String) value);
            value = accessor.getProperty(5358, idparam);
            devSet.setPackageVersionFirm((String) value);
            // FRIM_END
            value = accessor.getProperty(5002, idparam);
            devSet.setsysLocation((String) value);
            value = accessor.getProperty(5013, idparam);
            devSet.setassetNumber((String) value);
            value = accessor.getProperty(4002, idparam);
            devSet.setdbDescription((String) value);
            value = accessor.getProperty(4003, idparam);
            devSet.setipAddress((String) value);
            value = accessor.getProperty(5012, idparam);
            devSet.setserialNum((String) value);
            value = accessor.getProperty(5016, idparam);
            devSet.setmacAddress((String) value);
            value = accessor.getProperty(5014, idparam);
            devSet.setsystemFirm((String) value);
            value = accessor.getProperty(5015, idparam);
            devSet.setengineFirm((String) value);
            value = accessor.getProperty(5019, idparam);
            devSet.setnicVersion((String) value);
            value = accessor.getProperty(5311, idparam);
            devSet.setfaxPort1Firm((String) value);
            value = accessor.getProperty(5312, idparam);
            devSet.setfaxPort2Firm((String) value);
            value = accessor.getProperty(5049, idparam);
            devSet.setPanelFirm((String) value);
            value = accessor.getProperty(5048, idparam);
            devSet.setScannerFirm((String) value);
            // Hypas Embedded API
            value = accessor.getProperty(60000, idparam);
            devSet.setHypasEmbApi((String) value);
            value = accessor.getProperty(5317, idparam);
            devSet.setBrowserFirm((String) value);
            value = accessor.getProperty(60018, idparam);
            devSet.setConnectionMode((String) value);
            value = accessor.getProperty(60032, idparam);
            devSet.setDeviceRegistrationStatus((String) value);
            value = accessor.getProperty(60183, idparam);
            devSet.setRemoteServicesEnabled((String) value);
            // Page counters are passed on as raw objects, without the String cast used for the
            // text values above and without the "-1" to "-" mapping that loadDetailedCounters
            // applies.
            value = accessor.getProperty(5036, idparam);
            devSet.setpageCount(value);
            value = accessor.getProperty(5037, idparam);
            devSet.setmonoPageCount(value);
            value = accessor.getProperty(5038, idparam);
            devSet.setsingleColorPageCount(value);
            value = accessor.getProperty(5039, idparam);
            devSet.setfullColorPageCount(value);
            value = accessor.getProperty(5102, idparam);
            devSet.setCounterPrintedPrinterTotal(value);
            value = accessor.getProperty(5101, idparam);
            devSet.setCounterPrintedCopierTotal(value);
            value = accessor.getProperty(5103, idparam);
            devSet.setCounterPrintedFaxTotal(value);
            value = accessor.getProperty(5104, idparam);
            devSet.setCounterPrintedDuplexTotal(value);
            value = accessor.getProperty(5144, idparam);
            devSet.setCounterPrintedTotalFullColorHigh(value);
            value = accessor.getProperty(5145, idparam);
            devSet.setCounterPrintedTotalFullColorMiddle(value);
            value = accessor.getProperty(5146, idparam);
            devSet.setCounterPrintedTotalFullColorLow(value);

            value = accessor.getProperty(5105, idparam);
            devSet.setCounterScannedTotal(value);
            value = accessor.getProperty(5118, idparam);
            devSet.setCounterScannedFax(value);
            value = accessor.getProperty(5106, idparam);
            devSet.setCounterScannedCopier(value);
            value = accessor.getProperty(5107, idparam);
            devSet.setCounterScannedOther(value);

            // Paper size totals are read from 4100 to 4114; the ids are not in setter order, so
            // each pairing has to stay as written.
            value = accessor.getProperty(4100, idparam);
            devSet.setCounterSizeA3(value);
            value = accessor.getProperty(4103, idparam);
            devSet.setCounterSizeB4(value);
            value = accessor.getProperty(4101, idparam);
            devSet.setCounterSizeA4(value);
            value = accessor.getProperty(4104, idparam);
            devSet.setCounterSizeB5(value);
            value = accessor.getProperty(4102, idparam);
            devSet.setCounterSizeA5(value);
            value = accessor.getProperty(4107, idparam);
            devSet.setCounterSizeLedger(value);
            value = accessor.getProperty(4108, idparam);
            devSet.setCounterSizeFolio(value);
            value = accessor.getProperty(4106, idparam);
            devSet.setCounterSizeLegal(value);
            value = accessor.getProperty(4105, idparam);
            devSet.setCounterSizeLetter(value);
            value = accessor.getProperty(4109, idparam);
            devSet.setCounterSizeStatement(value);
            value = accessor.getProperty(4110, idparam);
            devSet.setCounterSizeOther1(value);
            value = accessor.getProperty(4111, idparam);
            devSet.setCounterSizeOther2(value);
            value = accessor.getProperty(4112, idparam);
            devSet.setCounterSizeBanner1(value);
            value = accessor.getProperty(4113, idparam);
            devSet.setCounterSizeBanner2(value);
            value = accessor.getProperty(4114, idparam);
            devSet.setCounterSizeOther(value);
            // The duplex and combine counters are assigned to public fields of DeviceSetting
            // directly instead of through setters.
            devSet.counterDuplex1sided = accessor.getProperty(5185, idparam);
            devSet.counterDuplex2sided = accessor.getProperty(5186, idparam);
            devSet.counterDuplexTotal = accessor.getProperty(5187, idparam);
            devSet.counterCombineNone = accessor.getProperty(5188, idparam);
            devSet.counterCombine2in1 = accessor.getProperty(5189, idparam);
            devSet.counterCombine4in1 = accessor.getProperty(5190, idparam);
            devSet.counterCombineTotal = accessor.getProperty(5191, idparam);

            // 5006 holds the color or mono text that loadDetailedCounters compares with "Color".
            value = accessor.getProperty(5006, idparam);
            devSet.setcolorMono((String) value);
            value = accessor.getProperty(5005, idparam);
            // checkForNullString turns a stored text "null" into a real null, so no value is shown
            // instead of the word.
            devSet.setprintSpeed(checkForNullString((String) value));
            value = accessor.getProperty(5009, idparam);
            devSet.setduplexer((String) value);

            // memory value is scaled down by 1024; an unparsable value is kept as it is
            value = accessor.getProperty(5010, idparam);
            try {
                // For example "2097152" becomes "2048". A stored "null" fails to parse and is
                // kept, and checkForNullString below then turns it into null.
                Long lMemory = Long.valueOf((String) value);
                value = "" + (lMemory / 1024);
            } catch (Exception e) {
                LOG.error("Cannot parse memory value: " + value + " | Error: " + e.getMessage());
            }
            devSet.setmemory(checkForNullString((String) value));

            value = accessor.getProperty(5007, idparam);
            devSet.setstapler((String) value);
            value = accessor.getProperty(5008, idparam);
            devSet.setpunch((String) value);
            value = accessor.getProperty(5011, idparam);
            devSet.sethardDisk((String) value);
            value = accessor.getProperty(5033, idparam);
            devSet.setdefaultInput(value);
            Vector<String> inputModelNames = null;
            // The tray name mapping has its own try, so a malformed name leaves only the input
            // tray names unset and the reads after it continue.
            try {
                value = accessor.getProperty(5400, idparam);
                inputModelNames = (Vector) value;
                value = mapInputModelNameToCassetteX(value, isOEMDevice(accessor));
                devSet.setinputModleName((Vector) value);
            } catch (Exception ex) {
                LOG.error("loadDevSetDB: mapInputModelNameToCassetteX: " + ex.getMessage() + " :: " + inputModelNames, ex);
            }
            value = accessor.getProperty(5028, idparam);
            devSet.setduplexMode((String) value);
            value = accessor.getProperty(5035, idparam);
            devSet.setpanelLanguage(value);
            value = accessor.getProperty(5700, idparam);
            devSet.setdevLanguage((Vector) value);
            value = accessor.getProperty(5032, idparam);
            devSet.setpanelLock((String) value);
            value = accessor.getProperty(5031, idparam);
            devSet.setdevAutoSleep((String) value);
            value = accessor.getProperty(5030, idparam);
            devSet.setsleepTimer(value);
            value = accessor.getProperty(5029, idparam);
            devSet.setdevBuzzer((String) value);
            value = accessor.getProperty(5024, idparam);
            devSet.setdevKir((String) value);
            value = accessor.getProperty(5022, idparam);
            devSet.setdevEcoPrint((String) value);
            value = accessor.getProperty(5040, idparam);
            devSet.setEqID((String) value);

            // The detail counter support checks need a live generic controller, which is freed
            // right after use; an exception from those checks reaches the outer catch and keeps
            // every value set before it.
            DeviceController controller = getGenericController(moid);

            try {
                loadDBDetailCounters(controller, accessor, devSet);
            } finally {
                freeController(controller);
            }

        } catch (Exception e) {
            LOG.error("loadDevSetDB: Error: " + e.getMessage(), e);
        }

        // Runs outside the main try, so the network and agent data are added even when a stored
        // read above failed.
        try {
            loadAdditionalInfo(moid, devSet);
        } catch (Exception ex) {
            LOG.error("loadDevSetDB: loadAdditionalInfo: " + ex.getMessage(), ex);
        }

        return devSet;
    }

	/*
	 * Get detail counts from the DB
	 */
	@SuppressWarnings("unused")
	private DeviceSetting loadDBDetailCounters(DeviceController controller, DeviceAccessor deviceAccessor, DeviceSetting deviceSetting)
	throws ConnectException, UnknownHostException, DeviceControllerException {
		// Builds a DetailedCounters from stored values and attaches it to deviceSetting. The three
		// support flags come from live checks on the controller and from one stored value; the
		// counters are stored values 4200 to 4296 copied as raw objects. Controller exceptions are
		// not caught here and pass to loadDevSetDB.
		Hashtable idparam = null;
		RequestResult requestResult = null;
		//get detailed full color status from the database
		boolean isDetailedFullColorSupported = false;
		// Detailed full-color counters count as supported when the stored 5144 value parses to an
		// integer of 0 or more: "0" or "15" gives true, while "-1", the text "null" or a missing
		// value leaves it false.
		Object value = deviceAccessor.getProperty(5144, idparam);
		if (value != null){
			try{
				int i = Integer.parseInt((String)value);
				if (i > -1){
					isDetailedFullColorSupported = true;
					LOG.info("loadDBDetailCounters: DEV_PRINTEDPAGECOUNTFULLCOLORHIGH: " + value );
				}
			}
			catch(Exception e) {
			}
		}

		//check whether function counters are supported
		boolean isFunctionCountersSupported = false;
		// Each request sets the flag if it returned no error and its value is not the
		// NOT_SUPPORTED text; the OR keeps the flag true once any one of the six function counters
		// is available.
		requestResult = (RequestResult)controller.getProperty( 1053755, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053745, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053746, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053747, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053756, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053754, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		//check whether paper size counters are supported
		boolean isPaperSizeCountersSupported = false;

		// Same OR test for the paper size counters: one available property out of the six is
		// enough.
		requestResult = (RequestResult)controller.getProperty( 1053751, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053752, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053742, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053743, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053744, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053753, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  NOT_SUPPORTED.equals(requestResult.getValue() ) );

		DetailedCounters detailCounters = new DetailedCounters();
		detailCounters.setPaperSizeCountersSupported( isPaperSizeCountersSupported );
		detailCounters.setDetailedFullColorSupported( isDetailedFullColorSupported );
		detailCounters.setFunctionCountersSupported( isFunctionCountersSupported );
		// Values are copied without conversion, so "-1" and empty values reach the caller
		// unchanged, unlike in loadDetailedCounters.
		detailCounters.setCopierBlackWhite(deviceAccessor.getProperty(4200, idparam));

		detailCounters.setCopierFullColor(deviceAccessor.getProperty(4201, idparam));
		detailCounters.setCopierFullColorL1(deviceAccessor.getProperty(4202, idparam));
		detailCounters.setCopierFullColorL2(deviceAccessor.getProperty(4203, idparam));
		detailCounters.setCopierFullColorL3(deviceAccessor.getProperty(4204, idparam));
		detailCounters.setCopierSingleColor(deviceAccessor.getProperty(4205, idparam));
		detailCounters.setPrinterBlackWhite(deviceAccessor.getProperty(4206, idparam));
		detailCounters.setPrinterFullColor(deviceAccessor.getProperty(4207, idparam));
		detailCounters.setPrinterFullColorL1(deviceAccessor.getProperty(4208, idparam));
		detailCounters.setPrinterFullColorL2(deviceAccessor.getProperty(4209, idparam));
		detailCounters.setPrinterFullColorL3(deviceAccessor.getProperty(4210, idparam));
		detailCounters.setFaxBlackWhite(deviceAccessor.getProperty(4212, idparam));

		detailCounters.setA3BlackWhite(deviceAccessor.getProperty(4213, idparam));
		detailCounters.setA3FullColor(deviceAccessor.getProperty(4214, idparam));
		detailCounters.setA3FullColorL1(deviceAccessor.getProperty(4215, idparam));
		detailCounters.setA3FullColorL2(deviceAccessor.getProperty(4216, idparam));
		detailCounters.setA3FullColorL3(deviceAccessor.getProperty(4217, idparam));
		detailCounters.setA3SingleColor(deviceAccessor.getProperty(4218, idparam));

		detailCounters.setB4BlackWhite(deviceAccessor.getProperty(4219, idparam));
		detailCounters.setB4FullColor(deviceAccessor.getProperty(4220, idparam));
		detailCounters.setB4FullColorL1(deviceAccessor.getProperty(4221, idparam));
		detailCounters.setB4FullColorL2(deviceAccessor.getProperty(4222, idparam));
		detailCounters.setB4FullColorL3(deviceAccessor.getProperty(4223, idparam));
		detailCounters.setB4SingleColor(deviceAccessor.getProperty(4224, idparam));

		detailCounters.setA4BlackWhite(deviceAccessor.getProperty(4225, idparam));
		detailCounters.setA4FullColor(deviceAccessor.getProperty(4226, idparam));
		detailCounters.setA4FullColorL1(deviceAccessor.getProperty(4227, idparam));
		detailCounters.setA4FullColorL2(deviceAccessor.getProperty(4228, idparam));
		detailCounters.setA4FullColorL3(deviceAccessor.getProperty(4229, idparam));
		detailCounters.setA4SingleColor(deviceAccessor.getProperty(4230, idparam));

		detailCounters.setB5BlackWhite(deviceAccessor.getProperty(4231, idparam));
		detailCounters.setB5FullColor(deviceAccessor.getProperty(4232, idparam));
		detailCounters.setB5FullColorL1(deviceAccessor.getProperty(4233, idparam));
		detailCounters.setB5FullColorL2(deviceAccessor.getProperty(4234, idparam));
		detailCounters.setB5FullColorL3(deviceAccessor.getProperty(4235, idparam));
		detailCounters.setB5SingleColor(deviceAccessor.getProperty(4236, idparam));

		detailCounters.setA5BlackWhite(deviceAccessor.getProperty(4237, idparam));
		detailCounters.setA5FullColor(deviceAccessor.getProperty(4238, idparam));
		detailCounters.setA5FullColorL1(deviceAccessor.getProperty(4239, idparam));
		detailCounters.setA5FullColorL2(deviceAccessor.getProperty(4240, idparam));
		detailCounters.setA5FullColorL3(deviceAccessor.getProperty(4241, idparam));
		detailCounters.setA5SingleColor(deviceAccessor.getProperty(4242, idparam));

		detailCounters.setFolioBlackWhite(deviceAccessor.getProperty(4243, idparam));
		detailCounters.setFolioFullColor(deviceAccessor.getProperty(4244, idparam));
		detailCounters.setFolioFullColorL1(deviceAccessor.getProperty(4245, idparam));
		detailCounters.setFolioFullColorL2(deviceAccessor.getProperty(4246, idparam));
		detailCounters.setFolioFullColorL3(deviceAccessor.getProperty(4247, idparam));
		detailCounters.setFolioSingleColor(deviceAccessor.getProperty(4248, idparam));

		detailCounters.setLedgerBlackWhite(deviceAccessor.getProperty(4249, idparam));
		detailCounters.setLedgerFullColor(deviceAccessor.getProperty(4250, idparam));
		detailCounters.setLedgerFullColorL1(deviceAccessor.getProperty(4251, idparam));
		detailCounters.setLedgerFullColorL2(deviceAccessor.getProperty(4252, idparam));
		detailCounters.setLedgerFullColorL3(deviceAccessor.getProperty(4253, idparam));
		detailCounters.setLedgerSingleColor(deviceAccessor.getProperty(4254, idparam));

		detailCounters.setLegalBlackWhite(deviceAccessor.getProperty(4255, idparam));
		detailCounters.setLegalFullColor(deviceAccessor.getProperty(4256, idparam));
		detailCounters.setLegalFullColorL1(deviceAccessor.getProperty(4257, idparam));
		detailCounters.setLegalFullColorL2(deviceAccessor.getProperty(4258, idparam));
		detailCounters.setLegalFullColorL3(deviceAccessor.getProperty(4259, idparam));
		detailCounters.setLegalSingleColor(deviceAccessor.getProperty(4260, idparam));

		detailCounters.setLetterBlackWhite(deviceAccessor.getProperty(4261, idparam));
		detailCounters.setLetterFullColor(deviceAccessor.getProperty(4262, idparam));
		detailCounters.setLetterFullColorL1(deviceAccessor.getProperty(4263, idparam));
		detailCounters.setLetterFullColorL2(deviceAccessor.getProperty(4264, idparam));
		detailCounters.setLetterFullColorL3(deviceAccessor.getProperty(4265, idparam));
		detailCounters.setLetterSingleColor(deviceAccessor.getProperty(4266, idparam));

		detailCounters.setStatementBlackWhite(deviceAccessor.getProperty(4267, idparam));
		detailCounters.setStatementFullColor(deviceAccessor.getProperty(4268, idparam));
		detailCounters.setStatementFullColorL1(deviceAccessor.getProperty(4269, idparam));
		detailCounters.setStatementFullColorL2(deviceAccessor.getProperty(4270, idparam));
		detailCounters.setStatementFullColorL3(deviceAccessor.getProperty(4271, idparam));
		detailCounters.setStatementSingleColor(deviceAccessor.getProperty(4272, idparam));

		detailCounters.setBanner1BlackWhite(deviceAccessor.getProperty(4273, idparam));
		detailCounters.setBanner1FullColor(deviceAccessor.getProperty(4274, idparam));
		detailCounters.setBanner1FullColorL1(deviceAccessor.getProperty(4275, idparam));
		detailCounters.setBanner1FullColorL2(deviceAccessor.getProperty(4276, idparam));
		detailCounters.setBanner1FullColorL3(deviceAccessor.getProperty(4277, idparam));
		detailCounters.setBanner1SingleColor(deviceAccessor.getProperty(4278, idparam));

		detailCounters.setBanner2BlackWhite(deviceAccessor.getProperty(4279, idparam));
		detailCounters.setBanner2FullColor(deviceAccessor.getProperty(4280, idparam));
		detailCounters.setBanner2FullColorL1(deviceAccessor.getProperty(4281, idparam));
		detailCounters.setBanner2FullColorL2(deviceAccessor.getProperty(4282, idparam));
		detailCounters.setBanner2FullColorL3(deviceAccessor.getProperty(4283, idparam));
		detailCounters.setBanner2SingleColor(deviceAccessor.getProperty(4284, idparam));

		detailCounters.setOther1BlackWhite(deviceAccessor.getProperty(4285, idparam));
		detailCounters.setOther1FullColor(deviceAccessor.getProperty(4286, idparam));
		detailCounters.setOther1FullColorL1(deviceAccessor.getProperty(4287, idparam));
		detailCounters.setOther1FullColorL2(deviceAccessor.getProperty(4288, idparam));
		detailCounters.setOther1FullColorL3(deviceAccessor.getProperty(4289, idparam));
		detailCounters.setOther1SingleColor(deviceAccessor.getProperty(4290, idparam));

		detailCounters.setOther2BlackWhite(deviceAccessor.getProperty(4291, idparam));
		detailCounters.setOther2FullColor(deviceAccessor.getProperty(4292, idparam));
		detailCounters.setOther2FullColorL1(deviceAccessor.getProperty(4293, idparam));
		detailCounters.setOther2FullColorL2(deviceAccessor.getProperty(4294, idparam));
		detailCounters.setOther2FullColorL3(deviceAccessor.getProperty(4295, idparam));
		detailCounters.setOther2SingleColor(deviceAccessor.getProperty(4296, idparam));

		deviceSetting.setDetailedCounters(detailCounters);

		return deviceSetting;
	}

	//Treats the string "null" as a null value
	private String checkForNullString(String value) 
	{
		
		// The match is exact and case-sensitive: "null" becomes null, while "NULL" or " null" are
		// kept as they are.
		if (value != null && value.equals("null")) {

			value = null; 
		}
		
		return value;
	}

	/**
	 * Returns the stored sub-unit serial map from property 60005. The empty Hashtable comes back
	 * only when the read throws, for example on a null accessor; a missing stored value replaces
	 * it with null.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, String> loadSubUnitSerials(DeviceAccessor accessor) {
		Map<String, String> result = new Hashtable<String, String>();
		try {
			Hashtable idparam = null;

			// The cast is checked against Map at run time, so a stored value of another type
			// throws here and is caught, leaving the empty map.
			result = (Map<String, String>) accessor.getProperty(60005, idparam);
		}
		catch (Exception e) {
			LOG.error("loadSubUnitSerials: Error: " + e.getMessage(), e);
		}
		return result;
	}

	/*
	 * Get device setting through the controller; returns an error message on failure
	 */
	private Object loadDevSetXML(DeviceController controller, DeviceSetting devSet) {
		// Each property is read in turn; an error result is logged at info level and that field
		// stays as it was, so one unsupported property does not stop the others. The Attrib values
		// are attribute strings such as "ReadOnly", the kind testSnmp compares with "readwrite".
		// Only the three controller exceptions end the method early, and the controller must be
		// non-null.
		try {
			Hashtable idparam = null;

			RequestResult result = (RequestResult)controller.getProperty(1053597, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.sethostNameAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053578, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setsysLocatonAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053589, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setassetNumberAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053659, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.sethardDiskAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053609, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdefaultInAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053604, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setduplexModeAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053609, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdefaultInAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053611, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setpanelLanguageAttrib(result.getStringValue());
			}
			result = (RequestResult)controller.getProperty(1053608, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setpanelLockAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053607, idparam);
			if (result.isError()) { 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdevAutoSleepAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053606, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setsleepTimerAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053605, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdevBuzzerAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053609, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdefaultInAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053600, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setkirAttrib(result.getStringValue());
			}

			result = (RequestResult)controller.getProperty(1053598, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdevEcoPrintAttrib(result.getStringValue());
			}

			// From here on the values are vectors, read with getVectorValue and stored through the
			// Param, Range and Unit setters, with errors handled the same way.
			result = (RequestResult)controller.getProperty(2104160, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setpanelLockParam(result.getVectorValue());
			}

			result = (RequestResult)controller.getProperty(2104159, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdevAutoSleepParam(result.getVectorValue());
			}

			result = (RequestResult)controller.getProperty(2104165, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setsleepTimerRange(result.getVectorValue());
			}

			result = (RequestResult)controller.getProperty(2104158, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setsleepTimerUnit(result.getVectorValue());
			}

			result = (RequestResult)controller.getProperty(2104154, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setkirParam(result.getVectorValue());
			}

			result = (RequestResult)controller.getProperty(2104152, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdevEcoPrintParam(result.getVectorValue());
			}

			result = (RequestResult)controller.getProperty(2104156, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdevDuplexModeParam(result.getVectorValue());
			}

			result = (RequestResult)controller.getProperty(2104157, idparam);
			if (result.isError()){ 
				LOG.info(getErrorMsg(result.getError()));
			}
			else{
				devSet.setdevBuzzerParam(result.getVectorValue());
			}
			// Returning devSet itself tells getDevSetProps the read succeeded; a String return
			// means it failed.
			return devSet;
		}
		catch (UnknownHostException e) {
			// Each failure maps to fixed text: UnknownHostException and ConnectException share one
			// message, and every DeviceControllerException other than a timeout reports a system
			// error.
			LOG.error("loadDevSetXML()", e);
			return "Name Resolution Error";
		}
		catch (ConnectException e) {
			LOG.error("loadDevSetXML()", e);
			return "Name Resolution Error";
		} catch (DeviceControllerException e) {
			LOG.error("loadDevSetXML()", e);
			if (e instanceof DeviceControllerTimeoutException) {
				return "Device Controller Timeout Error";
			}
			else if (e instanceof DeviceControllerSystemErrorException) {
				return "Device Controller System Error";
			}
			else {
				return "Device Controller System Error";
			}
		}
	}

	/**
	 * Returns the device properties.
	 * @param moid Device to query.
	 * @return The system settings of the device.
	 */
	public synchronized Object getDevSetProps(String moid) {
		LOG.error("getDevSetProps() MOID: " + moid);

		if (moid == null || moid.isEmpty()) {
			LOG.error("getDevSetProps() ERROR MOID: " + moid);
			return null;
		}

		// Blocks while setDevSetting has its flag cleared. wait releases the monitor so the other
		// thread can finish; an interrupt is swallowed and the loop simply waits again.
		while(availableGetDevSet == false){
			try
			{
				wait();

			}
			catch (InterruptedException e)
			{}
		}

		// availableSetDevSet stays false from here until the finally block below. notifyAll wakes
		// every thread waiting on this instance so each can recheck its own flag.
		availableSetDevSet = false;
		notifyAll();

		DeviceController controller = null;
		DeviceAccessor accessor = null;
		DeviceSetting devSet = new DeviceSetting();
		// The controller and accessor are taken before any read and released in the finally, which
		// also restores the flag and wakes waiters even when a runtime exception escapes.
		try {
			controller = getGenericController(moid);
			accessor = grabAccessor(moid);

			//Get device setting from the controller
			// An error String leaves devSet partly filled; the DB values below still load.
			Object xmlResult = loadDevSetXML(controller, devSet);
			// On an error String devSet is kept as it is, holding whatever loadDevSetXML set
			// before failing, and the stored values still load into it.
			if (xmlResult instanceof DeviceSetting) {
				devSet = (DeviceSetting)xmlResult;
			}

			//Get System Status from database
			devSet = loadDevSetDB(accessor, devSet, moid);

			//Get additional info
			loadAdditionalInfo(moid, devSet);
			
			// The manufacturer test repeats the one in loadDevSetDB and runs last, so for those
			// devices it overrides the host name attribute read live in loadDevSetXML.
			String basedModelName = (String)accessor.getProperty(5004,null);
			String modelName = (String)accessor.getProperty(5003,null);
			
			if(FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(basedModelName, modelName))){
				//If the manufacturer is GALMERIO, always set the attrib as ReadOnly
				devSet.sethostNameAttrib("ReadOnly");
			}

		} finally {
			freeGrabAccessor(accessor);
			freeController(controller);
			availableSetDevSet = true; 
			notifyAll(); 
		}

		return devSet;
	}
	
	/**
	 * Returns the Sub Unit serials of the device
	 * @param moid
	 * @return the sub serial list of the device
	 */
	public Map<String, String> getSubUnitSerials(String moid){
		// No moid check here: an invalid moid gives a null accessor, whose read fails inside
		// loadSubUnitSerials and produces an empty map.
		Map<String, String> result = null;
		DeviceAccessor accessor = null;
		try{
			accessor = grabAccessor(moid);
			result = loadSubUnitSerials(accessor);
		}finally{
			freeGrabAccessor(accessor);
		}
		return result;
	}

	
	/**
	 * Get Prop from Device and return that within a STRING
	 * @param propid
	 * @param dc
	 * @return the property value as a string, or an empty string on failure
	 */
	public String getPropFromDeviceAsString(int propid, DeviceController dc)
	{
		// Reads one property live and returns it as text, or "" when it cannot. Any exception,
		// including one from a null controller or a null value, is caught and also yields "", so
		// this does not throw.
		String value = "";
	
		try {
		
			RequestResult req = (RequestResult) dc.getProperty(propid, new Hashtable());
			// Proceeds when the request reported no error, or when it reported one but still
			// carries a value.
			if (!req.isError() || req.getValue() != null)
			{
				//The signal strength (RSSI) is converted into a rating
				if (propid == 10400)
				{
					// Property 10400 is rated rather than returned: -70 gives "Fair", -60 "Good"
					// and -50 "Excellent", with -65 and -55 falling into the lower band. A reading
					// of 0 leaves "", and a non-numeric value throws and is caught, also giving
					// "".
					int rssiVal = Integer.parseInt(req.getValue().toString());
					if (rssiVal != 0)
					{
						if (rssiVal <= -65)
						{
							value = "Fair";
						}
						else if (rssiVal > -65 && rssiVal <= -55)
						{
							value = "Good";
						}
						else if (rssiVal > -55)
						{
							value = "Excellent";
						}
					}
				}
				else
				{
					value= req.getValue().toString();
				}	
			}
		} 
		catch(Exception e) 
		{
			value = "";
			LOG.error("getPropFromDeviceAsString exception: " + e.getMessage(), e);
		}
		return value;
	}

	public String[] getTpmProperties(String moid) {
		// Holds properties 60120 to 60123 in that order, each "" when unreadable, so the array has
		// four entries whether or not the device answers.
		String[] tpmProperties = { "", "", "", "" };
		DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moid);
		DeviceController controller = null;
		try {
			da.getProperty(5004, null);
			Object dcObject = getController(moid);
			// A String or null from getController leaves controller null, and
			// getPropFromDeviceAsString then returns "" for every property instead of throwing.
			if (dcObject instanceof DeviceController) {
				controller = (DeviceController) dcObject;
			}

			tpmProperties[0] = getPropFromDeviceAsString(60120, controller);
			tpmProperties[1] = getPropFromDeviceAsString(60121, controller);
			tpmProperties[2] = getPropFromDeviceAsString(60122, controller);
			tpmProperties[3] = getPropFromDeviceAsString(60123, controller);
		} finally {
			freeGrabAccessor(da);
			freeController(controller);
		}

		return tpmProperties;
	}

	public Boolean isTPMSupported(String moid) {
		// True only when property 60120 answers without an error and with a value. A String from
		// getController fails the cast, and that or any other exception gives false.
		Boolean result = false;
		DeviceAccessor da = null;
		DeviceController controller = null;
		try {
			da = (DeviceAccessor) mofactory.getAccessor(moid);
			da.getProperty(5004, null);
			controller = (DeviceController) getController(moid);
			RequestResult req = (RequestResult) controller.getProperty(60120, new Hashtable());
			LOG.info("isTPMSupported.isError:" + req.isError() + "\nisTPMSupported.getValue:" + req.getValue());
			if (!req.isError() && req.getValue() != null) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {
			LOG.error("isTPMSupported() exception:" + e.getMessage(), e);
			return false;
		} finally {
			freeGrabAccessor(da);
			freeController(controller);
		}
		return result;
	}

	public String[] getWifiProperties(String moid) {
		// Three entries for properties 10391, 10399 and 10400; the last is the signal rating from
		// getPropFromDeviceAsString, such as "Good" for a reading of -60.
		String[] wifiFields = { "", "", "" };
		DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moid);
		DeviceController controller = null;
		try {
			da.getProperty(5004, null);
			Object dcObject = getController(moid);
			if (dcObject instanceof DeviceController) {
				controller = (DeviceController) dcObject;
			}

			wifiFields[0] = getPropFromDeviceAsString(10391, controller);
			wifiFields[1] = getPropFromDeviceAsString(10399, controller);
			wifiFields[2] = getPropFromDeviceAsString(10400, controller);
		} finally {
			freeGrabAccessor(da);
			freeController(controller);
		}

		return wifiFields;
	}

	public Boolean isWifiCardAttached(String moid) {
		// False only when property 10401 both reports an error and carries no value, or when
		// anything throws; an error result that still has a value counts as attached.
		Boolean result = false;
		DeviceAccessor da = null;
		DeviceController controller = null;
		try {
			da = (DeviceAccessor) mofactory.getAccessor(moid);
			da.getProperty(5004, null);
			controller = (DeviceController) getController(moid);
			RequestResult req = (RequestResult) controller.getProperty(10401, new Hashtable());
			if (req.isError() && req.getValue() == null) {
				result = false;
			} else {
				result = true;
			}
		} catch (Exception e) {
			LOG.error("isWifiCardAttached() exception: " + e.getMessage(), e);
			return false;
		} finally {
			freeGrabAccessor(da);
			freeController(controller);
		}
		return result;
	}

	/**
	 * Returns null whatever happens; an invalid moid is only logged.
	 */
	public Object refreshDB(String moid, String pollingid) {
		if (moid == null || moid.isEmpty()) {
			LOG.error("refreshDB() ERROR MOID: " + moid);
		} else {
			doRefresh(moid, pollingid);
		}
		return null;
	}

	/**
	 * Requests a polling refresh for a managed device, then makes sure the device has a display
	 * name by copying the stored model name into 4001 when none is stored. The display name step
	 * also runs for unmanaged devices and after a failed refresh.
	 */
	private void doRefresh(String moid, String pollingid) {
		DeviceAccessor accessor = null;
		if (moid != null && !moid.isEmpty()) {

			boolean managed;
			try {
				accessor = grabAccessor(moid);

				managed = checkManaged(accessor);

				if (managed && pollingManager != null) {
					try {
						LOG.info(moid + " -> " + pollingid);
						// A failed refresh is logged without its stack trace and does not stop the
						// display-name step.
						pollingManager.refresh(moid, pollingid);
					} catch (Exception e) {
						LOG.error("doRefresh: " + e.getMessage());
					}
				}

				String deviceDisplayName = (String) accessor.getProperty(4001, null);
				if (deviceDisplayName == null || deviceDisplayName.length() == 0) {
					deviceDisplayName = (String) accessor.getProperty(5003, null);
					setDBDeviceDisplayName(moid, deviceDisplayName);
				}

			} catch (Exception exac) {
				LOG.error("doRefresh: " + moid + ": " + exac.getMessage(), exac);
			} finally {
				freeGrabAccessor(accessor);
			}

		} else {
			LOG.error("doRefresh: MOID is " + moid);
		}
	}

	/**
	 * Collect the name of the Paper Sizes and its Base Printed Page Count Counters from the device
	 *
	 * @return Map with the link among both, Paper Size Names with their related Counter (Base Printed Page
	 *		 Count), or null on error or when empty
	 */
	public Map<String, String> loadPaperSizeCounters(String moid) {
		if (moid == null || moid.isEmpty()) {
			LOG.error("loadPaperSizeCounters() ERROR MOID: " + moid);
			return null;
		}

		LOG.info("Load the Paper Size counters from the device: " + moid);

		// device controller object
		DeviceController controller = null;

		// Hashtable id param
		Hashtable idparam = new Hashtable();

		// Vector with the Paper Size Names
		Vector paperSizeNameVector;
		// Vector with the Base Printed Page Count Counter of the Paper Size Names
		Vector paperSizeCountersVector;

		try {
			// get the generic controller
			controller = getGenericController(moid);
			// getGenericController returns null instead of throwing when the lookup fails.
			if (controller == null) {
				LOG.error("loadPaperSizeCounters(): Error: getGenericController is NULL for moid: " + moid);
				return null;
			}

			LOG.info("loadPaperSizeCounters(): Controller get DEV_PAPERSIZENAME ...");

			// get controller result for de paper size name
			RequestResult result = (RequestResult) controller.getProperty(6500, idparam);

			// A device error on either request ends the method with null, the same result as a
			// connection failure.
			if (result.isError()) {
				int errorCode = result.getError();
				LOG.error("loadPaperSizeCounters(): DEV_PAPERSIZENAME ErrorCode: " + errorCode + ", Message: "
						+ getErrorMsg(errorCode));
				return null;
			}

			// Get paper name vector
			paperSizeNameVector = result.getVectorValue();
			LOG.info("loadPaperSizeCounters(): The Paper Size Name vector is: " + paperSizeNameVector);

			LOG.info("loadPaperSizeCounters(): Controller get DEV_PAPERSIZEBASEPRINTEDPAGECOUNT ...");

			// get controller result for de paper size counter
			result = (RequestResult) controller.getProperty(5113, idparam);

			if (result.isError()) {
				int errorCode = result.getError();
				LOG.error("loadPaperSizeCounters(): DEV_PAPERSIZEBASEPRINTEDPAGECOUNT ErrorCode: " + errorCode
						+ ", Message: " + getErrorMsg(errorCode));
				return null;
			}

			// Get paper counters vector
			paperSizeCountersVector = result.getVectorValue();
			LOG.info("loadPaperSizeCounters(): The Paper Size Counters vector is: " + paperSizeCountersVector);

		} catch (UnknownHostException e) {
			LOG.error("loadPaperSizeCounters(): UnknownHostException Error: " + e.getMessage());
			return null;
		} catch (ConnectException e) {
			LOG.error("loadPaperSizeCounters(): UnknownHostException Error: " + e.getMessage());
			return null;
		} catch (DeviceControllerException e) {
			if (e instanceof DeviceControllerTimeoutException) {
				LOG.error("loadPaperSizeCounters(): DeviceControllerTimeoutException Error: " + e.getMessage());
				return null;
			} else if (e instanceof DeviceControllerSystemErrorException) {
				LOG.error("loadPaperSizeCounters(): DeviceControllerSystemErrorException Error: " + e.getMessage());
				return null;
			} else {
				LOG.error("loadPaperSizeCounters(): DeviceControllerException Error: " + e.getMessage());
				return null;
			}
		} finally {
			freeController(controller);
		}

		// device responses error
		if (paperSizeNameVector == null || paperSizeCountersVector == null) {
			return null;
		}

		// Map with the paper name and paper counter
		Map<String, String> mapCounters = new Hashtable<String, String>();

		// Names and counters are paired by position. For names [A4, Letter, A3] and counters
		// ["120", "45"] the map is {A4=120, Letter=45, A3=""}; counters beyond the names are
		// ignored, and a repeated name keeps its last counter.
		int nameSize = paperSizeNameVector.size();
		int valueSize = paperSizeCountersVector.size();
		String name, value;

		for (int i = 0; i < nameSize; i++) {
			name = (String) paperSizeNameVector.get(i);
			value = "";

			if (i < valueSize) {
				value = (String) paperSizeCountersVector.get(i);
			}

			// Hashtable rejects null keys and values, so every name and counter entry must be
			// non-null here.
			mapCounters.put(name, value);
		}

		// An empty name vector ends in an empty map, which is reported as null like an error.
		if (mapCounters.size() < 1) {
			return null;
		}

		return mapCounters;
	}

    /**
     * Reads detailed page counters live and returns them as display text. Function counters come
     * from vectors whose positions stand for copier, printer and fax; paper size counters come
     * from vectors aligned with the reported paper size names. Mono devices skip all color
     * counters, and color devices read either the plain full-color counters or the three coverage
     * levels. Missing values become "", "-1" becomes "-", and any exception returns the counters
     * filled so far.
     */
    public DetailedCounters loadDetailedCounters(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("loadDetailedCounters: moid: " + moid);
            return null;
        }
        LOG.info("Loading Detailed Counters: " + moid);
        boolean isColorDevice = true;
        DeviceController controller = null;
        DeviceAccessor accessor = null;
        String colorMono = null;
        DetailedCounters counters = new DetailedCounters();
        String counterFullColorHigh;

        // countersArray is reused for each function vector, so each read replaces the previous one
        // before its values are copied.
        String[] countersArray = null;

        try {
            controller = this.getGenericController(moid);
            if (controller == null) {
                LOG.error("loadDetailedCounters: GenericController is NULL for moid: " + moid);
                return null;
            }
            // Both early returns are inside the try, so the finally still frees whatever was
            // already taken.
            accessor = this.grabAccessor(moid);
            if (accessor == null) {
                LOG.error("loadDetailedCounters: Accessor is NULL for moid: " + moid);
                return null;
            }
            // Only a value other than "Color", compared ignoring case, marks the device mono; a
            // missing value keeps it treated as color.
            colorMono = (String) accessor.getProperty(5006, null);

            if (colorMono != null && !"Color".equalsIgnoreCase(colorMono)) {
                isColorDevice = false;
            }

            LOG.info("loadDetailedCounters: ColorMono: " + colorMono);

            // DEV_FUNCTIONBASEPRINTEDPAGEXXX
            if (isColorDevice) {
                // Any value other than the text "null" means the detailed full color counters exist
                counterFullColorHigh = (String) accessor.getProperty(5144, null);
                // A Java null from the accessor also passes this test, since
                // "null".equalsIgnoreCase(null) is false.
                if (!"null".equalsIgnoreCase(counterFullColorHigh)) {
                    LOG.info("loadDetailedCounters: The detailed Full Color counters are supported.");
                    counters.setDetailedFullColorSupported(true);
                }
                if (!counters.isDetailedFullColorSupported()) {
                    // Functional Full Color Only
                    // DEV_FUNCTIONBASEPRINTEDPAGEFULLCOLORCOUNT
                    countersArray = this.getVectorValues(controller, 5179, "DEV_FUNCTIONBASEPRINTEDPAGEFULLCOLORCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result
                        counters.setCopierFullColor(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColor(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    // Fax color counts are not read and show the "-" marker.
                    counters.setFaxFullColor(NOT_SUPPORTED_COUNTER_UI);
                }
                else {
                    // Functional Full Color Levels
                    // DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT
                    countersArray = this.getVectorValues(controller, 5169, "DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result                        
                        counters.setCopierFullColorL1(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColorL1(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    counters.setFaxFullColorL1(NOT_SUPPORTED_COUNTER_UI);
                    // DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT
                    countersArray = this.getVectorValues(controller, 5170, "DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result                        
                        counters.setCopierFullColorL2(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColorL2(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    counters.setFaxFullColorL2(NOT_SUPPORTED_COUNTER_UI);
                    // DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT
                    countersArray = this.getVectorValues(controller, 5171, "DEV_FUNCTIONBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT");
                    if (countersArray != null) {
                        counters.setFunctionCountersSupported(true);
                        //Retrieving count from result   
                        counters.setCopierFullColorL3(setString(countersArray.length > 0 ? countersArray[0] : null));
                        counters.setPrinterFullColorL3(setString(countersArray.length > 1 ? countersArray[1] : null));
                    }
                    counters.setFaxFullColorL3(NOT_SUPPORTED_COUNTER_UI);
                }
                // DEV_FUNCTIONBASEPRINTEDPAGESINGLECOLORCOUNT            
                countersArray = this.getVectorValues(controller, 5180, "DEV_FUNCTIONBASEPRINTEDPAGESINGLECOLORCOUNT");
                if (countersArray != null) {
                    counters.setFunctionCountersSupported(true);
                    //Retrieving count from result  
                    counters.setCopierSingleColor(setString(countersArray.length > 0 ? countersArray[0] : null));
                }
                // Only the copier position of the single-color vector is used; printer and fax
                // show "-".
                counters.setPrinterSingleColor(NOT_SUPPORTED_COUNTER_UI);
                counters.setFaxSingleColor(NOT_SUPPORTED_COUNTER_UI);
            }
            
            // DEV_FUNCTIONBASEPRINTEDPAGEBLACKANDWHITECOUNT
            countersArray = this.getVectorValues(controller, 5178, "DEV_FUNCTIONBASEPRINTEDPAGEBLACKANDWHITECOUNT");
            if (countersArray != null) {
                counters.setFunctionCountersSupported(true);
                //Retrieving count from result  
                counters.setCopierBlackWhite(setString(countersArray.length > 0 ? countersArray[0] : null));
                counters.setPrinterBlackWhite(setString(countersArray.length > 1 ? countersArray[1] : null));
                counters.setFaxBlackWhite(setString(countersArray.length > 2 ? countersArray[2] : null));
            }

            // DEV_PAPERSIZENAME
            String[] paperSizeNameArray = this.getVectorValues(controller, 6500, "DEV_PAPERSIZENAME");
            // Without paper size names no paper size counter can be placed, so that part is
            // skipped and the paper size flag stays unset.
            if (paperSizeNameArray == null || paperSizeNameArray.length <= 0) {
                LOG.warn("loadDetailedCounters: Cannot get Paper Sizes.");
            }
            else {
                // DEV_PAPERSIZEBASEPRINTEDPAGEXXX
                String[] bwCountersArray = null;
                // Every counter vector is aligned with the name vector, so position i of each
                // array belongs to paperSizeNameArray[i]; arrays left null stand for vectors not
                // read or not available.
                String[] fcCountersArray = null;
                String[] fc1CountersArray = null;
                String[] fc2CountersArray = null;
                String[] fc3CountersArray = null;
                String[] scCountersArray = null;
                // DEV_PAPERSIZEBASEPRINTEDPAGEBLACKANDWHITECOUNT
                bwCountersArray = this.getVectorValues(controller, 5175, "DEV_PAPERSIZEBASEPRINTEDPAGEBLACKANDWHITECOUNT");
                // On mono devices the color arrays stay null, so setString(null, i) gives "" for
                // every color field below.
                if (isColorDevice) {
                    if (!counters.isDetailedFullColorSupported()) {
                        // DEV_PAPERSIZEBASEPRINTEDPAGEFULLCOLORCOUNT
                        fcCountersArray = this.getVectorValues(controller, 5176, "DEV_PAPERSIZEBASEPRINTEDPAGEFULLCOLORCOUNT");
                    }
                    else {
                        // DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT
                        fc1CountersArray = this.getVectorValues(controller, 5166, "DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGELOWCOUNT");
                        // DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT
                        fc2CountersArray = this.getVectorValues(controller, 5167, "DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEMIDIUMCOUNT");
                        // DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT
                        fc3CountersArray = this.getVectorValues(controller, 5168, "DEV_PAPERSIZEBASEPRINTEDPAGECOLORCOVERAGEHIGHCOUNT");
                    }
                    // DEV_PAPERSIZEBASEPRINTEDPAGESINGLECOLORCOUNT
                    scCountersArray = this.getVectorValues(controller, 5177, "DEV_PAPERSIZEBASEPRINTEDPAGESINGLECOLORCOUNT");
                }                
                // Paper size counters count as supported if any of the six vectors came back.
                counters.setPaperSizeCountersSupported((bwCountersArray != null || fcCountersArray != null || scCountersArray != null || 
                        fc1CountersArray != null || fc2CountersArray != null || fc3CountersArray != null));

                for (int i = 0; i < paperSizeNameArray.length; i++) {
                    String paperName = paperSizeNameArray[i];
                    // Empty names are skipped, names that match no known size are ignored, and a
                    // size that appears twice keeps the values from its later position.
                    if (paperName != null && paperName.length() > 0) {
                        //Retrieving count from result  
                        if (A3.equalsIgnoreCase(paperName)) {
                            counters.setA3BlackWhite(setString(bwCountersArray, i));
                            // The detailed-support flag chooses, for every size, between the
                            // single full-color field and the three coverage-level fields.
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setA3FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setA3FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setA3FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setA3FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setA3SingleColor(setString(scCountersArray, i));
                        }
                        else if (B4.equalsIgnoreCase(paperName)) {
                            counters.setB4BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setB4FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setB4FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setB4FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setB4FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setB4SingleColor(setString(scCountersArray, i));
                        }
                        else if (A4.equalsIgnoreCase(paperName)) {
                            counters.setA4BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setA4FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setA4FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setA4FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setA4FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setA4SingleColor(setString(scCountersArray, i));
                        }
                        else if (B5.equalsIgnoreCase(paperName)) {
                            counters.setB5BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setB5FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setB5FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setB5FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setB5FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setB5SingleColor(setString(scCountersArray, i));
                        }
                        else if (A5.equalsIgnoreCase(paperName)) {
                            counters.setA5BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setA5FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setA5FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setA5FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setA5FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setA5SingleColor(setString(scCountersArray, i));
                        }
                        else if (LEDGER.equalsIgnoreCase(paperName)) {
                            counters.setLedgerBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setLedgerFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setLedgerFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setLedgerFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setLedgerFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setLedgerSingleColor(setString(scCountersArray, i));
                        }
                        else if (FOLIO.equalsIgnoreCase(paperName)) {
                            counters.setFolioBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setFolioFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setFolioFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setFolioFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setFolioFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setFolioSingleColor(setString(scCountersArray, i));
                        }
                        else if (LEGAL.equalsIgnoreCase(paperName)) {
                            counters.setLegalBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setLegalFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setLegalFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setLegalFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setLegalFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setLegalSingleColor(setString(scCountersArray, i));
                        }
                        else if (LETTER.equalsIgnoreCase(paperName)) {
                            counters.setLetterBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setLetterFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setLetterFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setLetterFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setLetterFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setLetterSingleColor(setString(scCountersArray, i));
                        }
                        else if (STATEMENT.equalsIgnoreCase(paperName)) {
                            counters.setStatementBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setStatementFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setStatementFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setStatementFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setStatementFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setStatementSingleColor(setString(scCountersArray, i));
                        }
                        else if (OTHER.equalsIgnoreCase(paperName)) {
                            counters.setOtherBlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setOtherFullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setOtherFullColorL1(this.setString(fc1CountersArray, i));
                                counters.setOtherFullColorL2(this.setString(fc2CountersArray, i));
                                counters.setOtherFullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setOtherSingleColor(setString(scCountersArray, i));
                        }
                        else if (OTHER1.equalsIgnoreCase(paperName.replace(" ", "")) || OTHER_DOUBLE.equalsIgnoreCase(paperName)) {
                            counters.setOther1BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setOther1FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setOther1FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setOther1FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setOther1FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setOther1SingleColor(setString(scCountersArray, i));
                        }
                        else if (OTHER2.equalsIgnoreCase(paperName.replace(" ", "")) || OTHER_SINGLE.equalsIgnoreCase(paperName)) {
                            counters.setOther2BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setOther2FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setOther2FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setOther2FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setOther2FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setOther2SingleColor(setString(scCountersArray, i));
                        }
                        else if (BANNER1.equalsIgnoreCase(paperName.replace(" ", ""))) {
                            counters.setBanner1BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setBanner1FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setBanner1FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setBanner1FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setBanner1FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setBanner1SingleColor(setString(scCountersArray, i));
                        }
                        else if (BANNER2.equalsIgnoreCase(paperName.replace(" ", ""))) {
                            counters.setBanner2BlackWhite(setString(bwCountersArray, i));
                            if (!counters.isDetailedFullColorSupported()) {
                                counters.setBanner2FullColor(setString(fcCountersArray, i));
                            } else {
                                counters.setBanner2FullColorL1(this.setString(fc1CountersArray, i));
                                counters.setBanner2FullColorL2(this.setString(fc2CountersArray, i));
                                counters.setBanner2FullColorL3(this.setString(fc3CountersArray, i));
                            }
                            counters.setBanner2SingleColor(setString(scCountersArray, i));
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            LOG.error("loadDetailedCounters: " + ex.getMessage(), ex);
        }
        finally {
            this.freeController(controller);
            this.freeGrabAccessor(accessor);
        }
        return counters;
    }
    
    /**
     * Converts the vector value into an array of the same length, with null for entries that are
     * not non-empty Strings. A missing or empty vector gives null, which callers treat as
     * unsupported.
     */
    private String[] parseResult(RequestResult result) {
        String[] counterArray = null;
        Vector counterVector = result.getVectorValue();
        if (counterVector != null && counterVector.size() > 0) {
            counterArray = new String[counterVector.size()];
            for (int i = 0; i < counterVector.size(); i++) {
                counterArray[i] = this.getString(counterVector, i);
            }
        }
        return counterArray;
    }

    /**
     * Only a non-empty String is returned; numbers or other objects in the vector become null,
     * which setString later shows as "".
     */
    private String getString(Vector vector, int index) {
        String result = null;

        Object o = vector.get(index);
        if (o != null && o instanceof String) {
            String temp = (String) o;
            if (temp != null && !temp.isEmpty()) {
                result = temp;
            }
        }
        return result;
    }
    
    /**
     * Converts one raw counter to display text: null or "" gives "", "-1" gives "-", and anything
     * else is kept, so "1500" stays "1500".
     */
    private String setString(String string) {
        String temp;
        if (string != null && !string.isEmpty()) {
            // A value of -1 is shown as "-"
            if (NOT_SUPPORTED_COUNTER_RESULT.equals(string)) {
                temp = NOT_SUPPORTED_COUNTER_UI;
            }
            else {
                temp = string;
            }
        }
        else {
            temp = "";
        }
        return temp;
    }
    
    /**
     * Array form of the same conversion: a null array, an index past the end or an empty element
     * all give "", so a missing vector never throws here.
     */
    private String setString(String[] array, int index) {
        String temp;
        if (array != null && array.length > 0 && index < array.length) {
            String e = array[index];
            if (e != null && !e.isEmpty()) {
                // A value of -1 is shown as "-"
                if (NOT_SUPPORTED_COUNTER_RESULT.equals(e)) {
                    temp = NOT_SUPPORTED_COUNTER_UI;
                }
                else {
                    temp = e;
                }
            }
            else {
                temp = "";
            }
        }
        else {
            temp = "";
        }
        return temp;
    }

    /**
     * Fetches one vector property live and parses it with parseResult. Every failure is logged
     * under the sProperty label and yields null, so callers treat errors, exceptions and empty
     * vectors alike.
     */
    private String[] getVectorValues(DeviceController controller, int property, String sProperty) {
        RequestResult result;
        String[] counters = null;
        try {
            result = (RequestResult)controller.getProperty(property, null);
            if (result.isError()) {
                int errorCode = result.getError();
                LOG.error("getVectorValues: " + sProperty + " ErrorCode: " + errorCode + ", Message: " + this.getErrorMsg(errorCode));
            }
            else {
                counters = this.parseResult(result);
            }
        }
        catch (UnknownHostException e) {
            // UNKNOWN HOST
            LOG.error("getVectorValues: UnknownHostException Error: " + e.getMessage());
            return null;
        }
        catch (ConnectException e) {
            LOG.error("getVectorValues: UnknownHostException Error: " + e.getMessage());
            return null;
        }
        catch (DeviceControllerException e) {
            if (e instanceof DeviceControllerTimeoutException)
            {
                LOG.error("getVectorValues: DeviceControllerTimeoutException Error: " + e.getMessage());
            } else
            if (e instanceof DeviceControllerSystemErrorException)
            {
                LOG.error("getVectorValues: DeviceControllerSystemErrorException Error: " + e.getMessage());
            }
            else
            {
                LOG.error("getVectorValues: DeviceControllerException Error: " + e.getMessage());
            }
        }
        return counters;
    }

    /**
     * Writes a new display name into stored property 4001. The moid key in property 1 is set again
     * after makeAccessorSet has set it, and updateObject persists the change; failures are logged
     * only.
     */
    private void setDBDeviceDisplayName(String moid, String deviceDisplayName)
    {
        if (moid == null || moid.isEmpty())
        {
            LOG.error((new StringBuilder()).append("setDBDeviceDisplayName() ERROR MOID: ").append(moid).toString());
        } else
        {
            DeviceAccessor accessorSet = null;
            try
            {
                accessorSet = makeAccessorSet(moid);
                accessorSet.setProperty(1, null, moid);
                accessorSet.setProperty(4001, null, deviceDisplayName);
                accessorSet.updateObject();
            }
            catch(Exception exac)
            {
                LOG.error((new StringBuilder()).append("setDBDeviceDisplayName: ").append(exac.getMessage()).toString(), exac);
            }
            finally
            {
                freeAccessorSet(accessorSet);
            }
        }
    }

    /**
     * Returns the index of the last element whose text equals element ignoring case, or -1. For
     * [a, B, b] and "b" the result is 2, because the loop does not stop at the first match.
     */
    public int getIndex(Vector v, String element) {
        int index = -1;
        for (int i = 0; i < v.toArray().length; i++) {
            if (v.toArray()[i].toString().equalsIgnoreCase(element))
                index = i;
        }
        return index;
    }

    /**
     * Maps device error codes 8002 to 8004 to fixed text; any other code gives "General Error: "
     * plus the number, so 8005 gives "General Error: 8005".
     */
    public String getErrorMsg(int errorCode)
    {
        String msg;
        switch(errorCode)
        {

        case 8002:
            msg = "Not Supported Value";
            break;
        case 8003:
            msg = "Not Valid Parameter";
            break;
        case 8004:
            msg = "Authorization error";
            break;
        default:
            msg = (new StringBuilder()).append("General Error: ").append(errorCode).toString();
            break;
        }
        return msg;
    }

	/**
	 * Turns unordered list of device option values
	 *     into an ordered list stored under
	 *     the key "option_name"
	 *         
	 * @param moid
	 * @param threeD receives the sub unit names and the document processor value
	 * @param accessor used when reading from the DB
	 * @param deviceController
	 * @param status if getting from Device, status = true else status = false meaning from DB
	 * @return a table holding the device option values under "option_name"
	 */
	private Hashtable getOpFlagValue(String moid, ThreeDTrouble threeD, DeviceAccessor accessor, DeviceController deviceController, boolean status)
	{
		// Builds the option list used as the "option_name" parameter of the option-flag request in
		// loadThreeD. For a sub-unit device the list holds the filtered sub-unit names plus a
		// document processor entry; otherwise it holds "DU" for a duplexer, a document processor
		// entry, then the input and output model name vectors each as one nested element, e.g.
		// ["DU", "DP", [inputs], [outputs]]. It also stores sub-unit names and the document
		// processor flag on threeD.
		Hashtable idparam = null;
		Vector value = new Vector();
        Vector subUnit = null;
		if(status)
		{
			// from the device
			LOG.info("getOpFlagValue: load from the device");
		    try
		    {		        
		        // A value of "ReadOnly" for 1054576 marks a sub-unit device. A null value throws
		        // on equalsIgnoreCase and is caught below, leaving the list empty.
		        RequestResult r = (RequestResult)deviceController.getProperty(1054576, idparam);
                String subUnitFlag = r.getStringValue();
                if(subUnitFlag.equalsIgnoreCase("ReadOnly"))
		        {
		            //if SubUnit device, use SubUnitAbsoluteName to get absolute name 
		            r = (RequestResult)deviceController.getProperty(6000, idparam);
		            
		            if(r != null)
                    {
                        subUnit = r.getVectorValue();
                        // Null and empty names are dropped before the list is stored on threeD and
                        // reused as the option list.
                        Vector filtered = new Vector();
                        if(subUnit == null)
                        {
                            LOG.error("Controller Get: DEV_SUBUNITABSOLUTENAME is NULL");
                        }
                        else
                        {
                            for(Object o : subUnit)
                            {
                                String s = (String)o;
                                if(s == null || s.length() == 0)
                                    continue;
                                filtered.add(o);
                            }
                        }
                        subUnit = filtered;

		                threeD.setSubUnitName(subUnit);
                    }
		            
		            r = (RequestResult)deviceController.getProperty(5043, idparam);
                    if(r != null)
                    {
                        String docp = r.getStringValue();
                        threeD.setDocProcessor(docp);
                        if(docp == null || docp.isEmpty())
                        {
                            LOG.error("getOpFlagValue: DEV_DOCPROCESSOR: " + docp);                            
                        }
                        else if(docp.equalsIgnoreCase("Yes"))
                        {
                            // The document processor entry takes its name from 5051 when that read
                            // succeeds with a non-empty value, and is "DP" otherwise.
                            String dp = "DP";
                            RequestResult dpnameResult = (RequestResult)deviceController.getProperty(5051, idparam);
                            if(dpnameResult != null && !dpnameResult.isError())
                            {
                                String dpname = dpnameResult.getStringValue();
                                if(dpname == null || dpname.isEmpty())
                                    LOG.error("getOpFlagValue: DEV_DOCUMENTPROCESSORBASENAME value: " + dpname);
                                else
                                    dp = dpname;
                            }
                            // The name is appended to the same vector already stored on threeD, so
                            // the sub-unit list there gains the entry too.
                            subUnit.add(dp);
                        }
                    }

				    // The sub-unit list becomes the option list as it is, without duplexer or tray
				    // entries.
				    value = subUnit;
                    // The joined string, e.g. "A_B_DP", is only logged; a failure here is caught
                    // separately so the list is still returned.
                    try{
                        StringBuilder sb = new StringBuilder();                        
                        for(Object oo : subUnit)
                        {
                            if(sb.length() > 0)
                            {
                                sb.append("_");
                            }
                            sb.append((String)oo);
                        }
                        LOG.info("SUBUNITS: " + sb.toString());
		            }catch(Exception ex)
		            {LOG.error("getOpFlagValue logging: " + ex.getMessage());}
		        }
		        else
		        {
                    String duplexer = null;
                    r = (RequestResult)deviceController.getProperty(5009, idparam);
	                if(r != null)
	                    duplexer = r.getStringValue();
                    if(duplexer == null)
                    {
                        LOG.error("Controller Get: DEV_DUPLEXER is NULL");
                    }
                    else if(duplexer.equalsIgnoreCase("Yes"))
                    {
                        value.add("DU");
                    }
		            
                    r = (RequestResult)deviceController.getProperty(5043, idparam);
                    if(r != null)
                    {
                        String docp = r.getStringValue();
                        threeD.setDocProcessor(docp);
                        if(docp == null || docp.isEmpty())
                        {
                            LOG.error("getOpFlagValue: DEV_DOCPROCESSOR: " + docp);
                        }
                        else if(docp.equalsIgnoreCase("Yes"))
                        {
                            String dp = "DP";
                            RequestResult dpnameResult = (RequestResult)deviceController.getProperty(5051, idparam);
                            if(dpnameResult != null && !dpnameResult.isError())
                            {
                                String dpname = dpnameResult.getStringValue();
                                if(dpname == null || dpname.isEmpty())
                                    LOG.error("getOpFlagValue: DEV_DOCUMENTPROCESSORBASENAME value: " + dpname);
                                else
                                    dp = dpname;
                            }
                            value.add(dp);
                        }
                    }
		            
		            Vector input = null;
                    r = (RequestResult)deviceController.getProperty(5400, idparam);
                    if(r != null)
                        input = r.getVectorValue();
	                if(input == null)
	                {
	                    LOG.error("Controller Get: DEV_INPUTMODELNAME is NULL");
	                }
	                else 
	                {
	                    // The whole input vector is added as one element rather than spread into
	                    // the list.
	                    value.add(input);
	                }
                    
                    r = (RequestResult)deviceController.getProperty(5450, idparam);
                    if(r != null)
                    {
                        Vector output = r.getVectorValue();
                        if(output == null)
                        {
                            LOG.error("Controller Get: DEV_OUTPUTMODELNAME is NULL");
                        }
                        else
                        {
                            value.add(output);
                        }
                    }
		        }
		    }
		    catch(Exception ex)
		    {
	            // Any failure on the live path keeps whatever entries were added before it.
	            LOG.error("Getting option flag value failed: " + ex.getMessage(), ex);
		    }
		    
		}
		else
		{
			// Taking values from deviceAccessor
			LOG.info("getOpFlagValue: load from DB");
            // The stored path needs the accessor; without one an empty table without an
            // "option_name" key is returned.
            if(accessor == null)
            {
                LOG.error("getOpFlagValue: moid: " + moid + ": Accessor is NULL");
                return new Hashtable();
            }
			
            RequestResult r = null;

	        // The sub-unit flag is still asked from the controller, which in loadThreeD is the one
	        // built from the model name; a failure leaves r null and the device is treated as not
	        // a sub-unit.
	        try
	        {
	            r = (RequestResult)deviceController.getProperty(1054576, idparam);
	        }
	        catch(UnknownHostException e)
	        {
	            LOG.error("UnknownHostException in getOpFlagValue().", e);
	        }
	        catch(ConnectException e)
	        {
	            LOG.error("ConnectException in getOpFlagValue().", e);		            
	        }
	        catch(DeviceControllerException e)
	        {
	            LOG.error("DeviceControllerException in getOpFlagValue().", e);
	        }

            // r stays null when the device could not be reached
            String subUnitFlag = (r != null) ? r.getStringValue() : null;
            if(subUnitFlag != null && subUnitFlag.equalsIgnoreCase("ReadOnly"))
            {
                subUnit = (Vector)accessor.getProperty(6000, idparam);
                
                Vector filtered = new Vector();
                if(subUnit != null)
                {
                    for(Object o : subUnit)
                    {
                        String s = (String)o;
                        if(s == null || s.length() == 0)
                            continue;
                        filtered.add(o);
                    }
                }
                subUnit = filtered;
                threeD.setSubUnitName(subUnit);
                
                String docp = (String)accessor.getProperty(5043, idparam);
                threeD.setDocProcessor(docp);
                if(docp == null)
                {
                    LOG.error("Accessor Get: DEV_DOCPROCESSOR is NULL");
                }
                else if(docp.equalsIgnoreCase("Yes"))
                {
                    // Unlike the live path, the stored path uses the fixed name "DP" and does not
                    // look up a document processor name.
                    subUnit.add("DP");
                }

                value = subUnit;
            }
            else
            {
                String duplexer = (String)accessor.getProperty(5009, idparam);
                if(duplexer == null)
                {
                    LOG.error("Accessor Get: DEV_DUPLEXER is NULL");
                }
                else if(duplexer.equalsIgnoreCase("Yes"))
                {
                    value.add("DU");
                }
                
                String docp = (String)accessor.getProperty(5043, idparam);
                threeD.setDocProcessor(docp);
                if(docp == null)
                {
                    LOG.error("Accessor Get: DEV_DOCPROCESSOR is NULL");
                }
                else if(docp.equalsIgnoreCase("Yes"))
                {
                    value.add("DP");
                }
              
                Vector input = (Vector) accessor.getProperty(5400, idparam);
                if(input == null)
                {
                    LOG.error("Accessor Get: DEV_INPUTMODELNAME is NULL");
                }
                else
                {
                    value.add(input);
                }
                
                Vector output = (Vector) accessor.getProperty(5450, idparam);
                if(output == null)
                {
                    LOG.error("Accessor Get: DEV_OUTPUTMODELNAME is NULL");
                }
                else
                {
                    value.add(output);
                }
            }
		}
                
		// A fresh table replaces idparam, so the requests above went out without parameters and
		// the caller gets only the "option_name" entry.
		idparam = new Hashtable();
		idparam.put("option_name", value);
		
        return idparam;
	}

	/**
	 * Gets the event log information for the Device
	 *         
	 * @param moid
	 * @return the EventLog, an error string, or null for an invalid moid
	 */
	public Object getEventLog(String moid)
	{
        // Returns an EventLog holding either the log vector from live property 5850 or an error
        // message, a String naming a connection or controller failure, or null for an invalid
        // moid. DeviceControllerException subclasses other than timeout and system error fall
        // through and return the empty EventLog.
        if(moid == null || moid.isEmpty())
        {
            LOG.error("getEventLog() ERROR MOID: " + moid);
            return null;
        }

        DeviceController controller = null;
        // Holds the event log details or the error message
        EventLog eventLog = new EventLog();
        RequestResult result = new RequestResult();
        try
        {
        	// getGenericController neither reads nor updates statusTable, so the device is asked
        	// even when it was marked unreachable.
        	controller = getGenericController(moid);
            Hashtable idparam = new Hashtable();

            result = (RequestResult)controller.getProperty(5850, idparam);

            if(result.isError())
            {
            	int errorCode = result.getError();
        		eventLog.seterrorMessage(getErrorMsg(errorCode));
        	    LOG.error("eventlogerror = " + getErrorMsg(errorCode));
            }
            else
            {
            	LOG.info("The event log vector is: " + result.getVectorValue());
        		eventLog.seteventLog(result.getVectorValue());
            }
        }
        catch(UnknownHostException e)
        {
            LOG.error("getEventLog() UnknownHostException MOID: " + moid);
            return "Name Resolution Error";
        }
        catch(ConnectException e)
        {
            LOG.error("getEventLog() ConnectException MOID: " + moid);
            return "Name Resolution Error";
        }
        catch(DeviceControllerException e)
        {
            LOG.error("getEventLog() DeviceControllerException MOID: " + moid);
            if(e instanceof DeviceControllerTimeoutException)
            {
                return "Device Controller Timeout Error";
            }
            else if(e instanceof DeviceControllerSystemErrorException)
            {
                return "Device Controller System Error";
            }            
        }
        finally
        {
        	freeController(controller);
        }
        return eventLog;
	}	
	
	/**
	 * Set device settings and DB values
	 *    and store in DC and DA
	 * if (set command successful in DC)
	 * 	then write same value to DA
	 *         
	 * @param moid
	 * @param value list of ApplyProp
	 * @return the last error message, or null
	 */
	synchronized public Object setDevSetting(String moid, Object value)
	{
        if(moid == null || moid.isEmpty())
        {
            LOG.error("setDevSetting() ERROR MOID: " + moid);
            return null;
        }

		// Waits while getDevSetProps has its flag cleared; wait releases the monitor, and an
		// interrupt only repeats the check.
		while(!availableSetDevSet)
		{
			try
			{
				wait(); //wait for other setDevSettings
			}
			catch (InterruptedException e)
			{
				// ignore
			}
		}	
		// From here getDevSetProps callers wait. The flag is set back after the finally block,
		// which is reached for any Exception because the catch below takes them all.
		availableGetDevSet = false; //false means don't getDevSet
		notifyAll();

		String msg = null;

	    DeviceController dc = null;
	    DeviceAccessor da = null;
        DeviceAccessor daSet = null;
        
		try
		{
			// da is the accessor on the stored object, used only for the timeout; daSet is a bound
			// accessor on which every stored change is staged and then written once after the
			// loop.
			da = grabAccessor(moid);
            daSet = makeAccessorSet(moid);

            Boolean b = statusTable.get(moid);
            if(b == null || b == true)
            {
                // getController may return an error String instead of a
                // controller. In that case, or when statusTable holds false for the moid, dc stays
                // null and is passed as is to setPropWithDC.
                Object dcObject = getController(moid);
                if(dcObject instanceof DeviceController)
                {
                    dc = (DeviceController) dcObject;
                }            
            }
            // The timeout is the stored SNMP timeout plus 5000, so 10000 becomes 15000. Hashtable
            // rejects null values, so getDBtimeout must return a value here or the whole call ends
            // in the catch below.
            Hashtable idparam = new Hashtable();
	        // Timeout taken from the DB
	        Long lv = getDBtimeout(da);
	        idparam.put("snmp-timeout", lv);
			Object returnValue = null;
			// value must be an ArrayList of ApplyProp; each entry is applied in list order, and
			// msg keeps only the text of the last failure.
			ArrayList setProps = (ArrayList) value;
			ApplyProp aProp = null;
			int propID;
			Object setValue;
			
			// Variables used in some cases. 
			String input = null;
			int index = 0;
			String lang = null;
			int lindex = 0;
			String oldValue = null;

			LOG.info("*******  SetDevSet log start  ********");
			LOG.info("Number of properties to set is " + setProps.size() );
            for(int i=0; i < setProps.size(); i++)
            {
            	aProp = (ApplyProp)setProps.get(i);
                propID = aProp.getpropID();
                setValue = aProp.getpropValue();

                // A null value means the property is left as it is.
                if(setValue == null)
                	continue;

                switch(propID) 
                {
                	// 4001, 4002 and 4008 exist only in stored data, so they are staged on daSet
                	// without a device request.
                	case 4001:
                		// Set display name in DA
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    	if(returnValue == null)
                    	{
                    		LOG.info("Set display name in DB");
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                    	break;
                    	
                	case 4002:
                		// Set description in DA
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    	if(returnValue == null)
                    	{
                    		LOG.info("Set description in DB");
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                		break;

                	case 4008:
                		// Set in DA
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    	if(returnValue == null)
                    	{
                    		LOG.info("Set display name in DB");
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                		break;
                		
                	// Device-backed settings go to the controller first and are staged for storage
                	// only when the device accepted them. When dc is null, setPropWithDC returns
                	// "Exception", which getErrorMessage reports as "Device Set Partial Error".
                	case 5002:
                		// Set system location in DC, then DA
                    	returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    	if(returnValue == null)
                    	{
                        	returnValue = setPropWithDA(daSet, propID, setValue);
                    		if(returnValue == null)
                    		{
                        		LOG.info("Set syslocation in DB");
                    		}
                    	}
                    	else
                    	{
                    		aProp.setErrorMsg((String)returnValue);
                    		msg = getErrorMessage(aProp);
                    		LOG.info(msg);
                    	}
                    	oldValue = null;
                		break;	 

		        case 5013:
	        	    //Set asset number in DC, then DA
                   returnValue = setPropWithDC(dc, propID, setValue, idparam);
            		LOG.info("Set assetnumber returnValue = " + returnValue); 
                   if(returnValue == null)
                   {
                   	returnValue = setPropWithDA(daSet, propID, setValue);
                   }
                   else
                   {
                   	aProp.setErrorMsg((String)returnValue);
                   	msg = getErrorMessage(aProp);
                   	LOG.info(msg);
                   }
                   oldValue = null;
            		break;

		        case 5021:
                    // The staging result is not assigned here; a staging failure is logged inside
                    // setPropWithDA and does not set msg.
                    returnValue = setPropWithDC(dc, 5021, setValue, idparam);
                    if(returnValue == null)
                    {
		        		setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                    break;
            	
            	case 5022:
            		// Set in DC, then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;            	
                	
            	case 5024:
             		// Set in DC then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;

            	case 5028:
            		// Set in DC then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;
                	
            	case 5029:
            		// Set in DC then DA
                    returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
                	break;

              case 5030:
           		   // 5030 is converted to an Integer inside both setPropWithDC and setPropWithDA;
           		   // non-numeric text throws from setPropWithDC, and the outer catch then stops
           		   // the loop before updateObject.
           		   returnValue = setPropWithDC(dc, propID, setValue, idparam);
                   if(returnValue == null)
                   {
                   	    returnValue = setPropWithDA(daSet, propID, setValue);
                   }
                   else
                   {
                       aProp.setErrorMsg((String)returnValue);
                       msg = getErrorMessage(aProp);
                       LOG.info(msg);
                   }
                   break;
                	
        		case 5031:
  					// Set in DC then DA
  			            returnValue = setPropWithDC(dc, propID, setValue, idparam);
  			            if(returnValue == null)
  			            {
 			                    returnValue = setPropWithDA(daSet, propID, setValue);
  			            }
  			            else
  			            {
   			                	aProp.setErrorMsg((String)returnValue);
   			                	msg = getErrorMessage(aProp);
 			                	LOG.info(msg);
  			            }
                 	   oldValue = null;
  					break;
                
            	case 5032:
            		// Set in DC then DA, skipped when unchanged
                if(oldValue == null || !setValue.toString().equals(oldValue))
                  {
                	returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                        returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                  }
                oldValue = null;
                	break;
				
				// index value is incremented, then set in DC, then DA
            case 5033:
	            // The value arrives as a zero-based index in text and is sent one higher, so "0"
	            // is sent as 1. A non-numeric value throws, and the outer catch ends the loop
	            // before updateObject, so nothing staged is stored.
	            input = (String)setValue;
	            index = Integer.parseInt(input);
	        	index++;
	            returnValue = setPropWithDC(dc, propID, index, idparam);
	            if(returnValue == null)
	            {
	            	returnValue = setPropWithDA(daSet, propID, index);
	            }
	            else
	            {
	            	aProp.setErrorMsg((String)returnValue);
	            	msg = getErrorMessage(aProp);
	            	LOG.info(msg);
	            }
				break;

				// set language in DC, then DA
	            case 5035:
		            // Same one-higher shift for the language index: "-1" gives 0, which is treated
		            // as no language and skipped, while "2" is sent as 3.
		            lang = (String)setValue;
		            lindex = Integer.parseInt(lang);	            
		        	lindex++;
		            if(lindex == 0)
		            {
		            	LOG.info("Language not found");
		            	break;
		            }
		            returnValue = setPropWithDC(dc, propID, lindex, idparam);
		            if(returnValue == null)
		            {
		            	returnValue = setPropWithDA(daSet, propID, lindex);
		            	if(returnValue == null)
          	     	    {
	                   	    LOG.info("I set language in DB"); 
          	     	    }
		            }
		            else
		            {
			            LOG.info("Set language Failed");
		            	aProp.setErrorMsg((String)returnValue);
		            	msg = getErrorMessage(aProp);
	                    LOG.info(msg);
		            }
	            	break;	
		        	
                case 5040:
                	returnValue = setPropWithDC(dc, propID, setValue, idparam);
                    if(returnValue == null)
                    {
                    	returnValue = setPropWithDA(daSet, propID, setValue);
                    }
                    else
                    {
                    	aProp.setErrorMsg((String)returnValue);
                    	msg = getErrorMessage(aProp);
                    	LOG.info(msg);
                    }
                    oldValue = null;
              	    break;

                // Property ids without a case are ignored without any message.
                default:
                	break;

                }
            }

            // Write all changes to DB
            daSet.updateObject();

		} 
		catch(Exception exac)
		{
    		LOG.error("setDevSetting: "+ moid + ": " + exac.getMessage(), exac);
		} 
		finally
		{
            freeAccessorSet(daSet);
            freeGrabAccessor(da);
	        freeController(dc);
		}

		// Reached after the catch as well, so getDevSetProps callers are released even when the
		// loop failed.
		availableGetDevSet = true; //getDevSet can now be used
        notifyAll();		
		return msg;
	}

	/**
	 * Reduces an ApplyProp error to one of two texts: any text containing "Timeout", such as
	 * setPropWithDC's "Device Controller Timeout", gives "Device Controller Timeout"; all others,
	 * including "Exception" for a missing controller, give "Device Set Partial Error".
	 */
	private String getErrorMessage(ApplyProp applyProp)
	{
		if(applyProp.getErrorMsg().contains("Timeout"))
		{
			return "Device Controller Timeout";
		}
		else
		{
			return "Device Set Partial Error";
		}
	}

    /**
     * Stores communication settings for one device through a bound accessor; nothing is sent to
     * the device. Each group is written only when its support flag is set, and all SNMP values are
     * then written together as one table under 4005. Returns null whether or not the writes
     * succeeded; failures are only logged.
     */
    public synchronized Object setCommunicationProps(String moid, CommunicationProps communicationProps){

        if(moid == null || moid.isEmpty()) {
            LOG.error("setCommunicationProps() ERROR MOID: " + moid);
            return null;
        }

        DeviceAccessor accessorSet = null;
        try {

            accessorSet = makeAccessorSet(moid);
            Integer		tcpipPort	 		= communicationProps.getTcpipPort();
            String 		commandCenterAdminLogin = communicationProps.getCommandCenterAdminLogin();
            boolean 	isCommandCenterAdminLoginSupported = communicationProps.isCommandCenterAdminPasswordSupported();
            // Missing values get the same defaults getCommunicationProps reports: version 1, empty
            // communities, user "admin", empty password, level 0, "DES" and "MD5".
            Integer 	snmpVersion   = communicationProps.getSnmpVersion() == null ? 1 : communicationProps.getSnmpVersion().intValue();
            String      readComm      = communicationProps.getReadCommunity()  == null ? "" : communicationProps.getReadCommunity();
            String      writeComm     = communicationProps.getWriteCommunity()  == null ? "" : communicationProps.getWriteCommunity();
            String		username	  = communicationProps.getUsername()==null ? "admin" :  communicationProps.getUsername();
            String 		password	  = communicationProps.getPassword()==null ? "" : communicationProps.getPassword();		
            Integer 	securityLevel = communicationProps.getSecurityLevel() ==null ? 0 : communicationProps.getSecurityLevel().intValue();
            String 		encryption	  = communicationProps.getEncryption()== null ? "DES" : communicationProps.getEncryption();
            String 		hash		  = communicationProps.getHash()==null ? "MD5" : communicationProps.getHash();
            Long 		timeout	 	  = communicationProps.getTimeout();
            Integer 	retry	      = communicationProps.getRetry();
            // The SNMP port is stored as 161 whatever the device used before.
            Integer		port          = Integer.valueOf(161);
            String 		ssl = communicationProps.getSsl();
            String 		loginUserName = communicationProps.getLoginUserName();
            String 		loginPassword = communicationProps.getLoginPassword();
            Integer authModeSwitch = communicationProps.getAuthModeSwitch();

            if(snmpVersion == null)
                return "SNMP Set Partial Error";

            try {
                if(communicationProps.isGeneralSupported()) {
                    if(tcpipPort != null){
                        accessorSet.setProperty(4011, null, tcpipPort);
                    }
                    if(isCommandCenterAdminLoginSupported){
                        accessorSet.setProperty(4013, null, commandCenterAdminLogin);
                    }
                }

                if (communicationProps.isSslSupported()) {
                    // The text "partial", which getMultiProp uses for mixed SSL settings, means no
                    // change and is not stored.
                    if (ssl != null && !ssl.equals("partial")) {
                        accessorSet.setProperty(4012, null, ssl);
                    }
                }
                if (communicationProps.isLoginSupported()) {
                    accessorSet.setProperty(4014, null, loginUserName);
                    accessorSet.setProperty(4015, null, loginPassword);
                    // Only modes 1 and 2 are stored; any other value leaves the stored mode
                    // unchanged.
                    if (authModeSwitch != null
                            && (authModeSwitch == 1 || authModeSwitch == 2)) {
                        accessorSet
                                .setProperty(
                                        4016,
                                        null,
                                        authModeSwitch);
                    }
                }
                Hashtable idparam = null;
                // all SNMP settings are written together as one table
                Hashtable<String, Object> setValue = new Hashtable<String, Object>();
                setValue.put("snmp-version", snmpVersion);
                setValue.put("snmp-readcomm",readComm);
                setValue.put("snmp-writecomm",writeComm);
                setValue.put("snmp-rw-user",username);
                setValue.put("snmp-rw-password",password);
                setValue.put("snmp-security-level",securityLevel);
                setValue.put("snmp-auth-protocol",hash);
                setValue.put("snmp-privacy-protocol",encryption);
                setValue.put("snmp-retry",retry);
                setValue.put("snmp-timeout",timeout);
                setValue.put("snmp-port",port);
                accessorSet.setProperty(4005,  idparam, setValue);
                accessorSet.updateObject();
            }catch(Exception e) {
                LOG.info(e);
            }
        } catch(Exception exac){
            LOG.info(exac.getMessage(), exac);
        }
        finally{
            freeAccessorSet(accessorSet);
        }
        // Wakes threads waiting on this instance's monitor; no flag is changed here.
        this.notifyAll();
        return null;
    }

    public List<String> testSnmp(List<String> moIds, SnmpClass snmp)
    throws Exception {
		// Tests SNMP settings against each device and returns the moids that failed; an empty list
		// means every device passed. One table of test values is shared by all devices, and only
		// the address and model name in it are replaced per device.
		List<String> results = new ArrayList<String>(moIds.size());
		Hashtable idparam = new Hashtable<String, Object>(1);
		Hashtable<String, Object> testValues = new Hashtable<String, Object>(20);

		// SNMPV3 有时间与重新发送次数的最小值限制
		// Timeout:15秒 Retry：1次
		if (3 == snmp.getSnmpVersion()) {
			// For example a version 3 timeout of 5000 and retry of 0 are tested as 15000 and 1,
			// while 20000 and 2 are kept as given.
			if (snmp.getTimeout() < 15000) {
				testValues.put("snmp-timeout", 15000);
			} else {
				testValues.put("snmp-timeout", snmp.getTimeout());
			}
			if (snmp.getRetry() < 1) {
				testValues.put("snmp-retry", 1);
			} else {
				testValues.put("snmp-retry", snmp.getRetry());
			}

		} else {
			testValues.put("snmp-retry", snmp.getRetry());
			testValues.put("snmp-timeout", snmp.getTimeout());
		}

		// Hashtable rejects null values, so every SnmpClass value put here must be set, or the
		// method throws before any device is tested.
		testValues.put("snmp-port", 161);
		testValues.put("snmp-version", snmp.getSnmpVersion());
		testValues.put("snmp-readcomm", snmp.getReadCom());
		testValues.put("snmp-writecomm", snmp.getWriteCom());
		testValues.put("snmp-rw-user", snmp.getUsername());
		testValues.put("snmp-rw-password", snmp.getPassword());

		testValues.put("snmp-security-level", snmp.getSecurityLevel());
		testValues.put("snmp-auth-protocol", snmp.getHash());
		testValues.put("snmp-privacy-protocol", snmp.getEncryption());

		for (String moId : moIds) {
			try {
				// Address and model name come from stored data; the accessor is freed right after
				// these two reads.
				DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moId);
				Object oModelName = da.getProperty(5004, null);
				Object oIpAddress = da.getProperty(4003, null);
				mofactory.freeAccessor(da);

				if ((oModelName == null)
						|| (!(oModelName instanceof String))
						|| (oIpAddress == null)
						|| (!(oIpAddress instanceof String))) {
					results.add(moId);
					continue;
				}
				String modelName = (String) oModelName;
				String ipAddress = (String) oIpAddress;
				// An empty model name is tested as "GENERIC".
				if ("".equals(modelName)) {
					modelName = "GENERIC";
				}

				testValues.put("address", ipAddress);
				testValues.put("based_modelname", modelName);

				// A controller built directly from the test values, so the requests use the
				// settings under test instead of the stored ones.
				DeviceController controller = new DeviceController(moId, modelName, testValues);
				if (controller == null) {
					results.add(moId);
					continue;
				} else {
					// 1053578 is the attribute that loadDevSetXML stores for the system location;
					// it decides below whether a write test on 5002 is made.
					RequestResult req = (RequestResult) controller.getProperty(1053578, idparam);
					String attrib = req.getStringValue();
					// A failed read of 5002 marks the device as failed; the third argument false
					// is passed to the controller as given.
					req = (RequestResult) controller.getProperty(5002, null, false);
					if (req.isError()) {
						results.add(moId);
						continue;
					}
					// write access is tested by writing a value and restoring the old one
					if ((attrib != null) && (attrib.equalsIgnoreCase("readwrite"))) {
						// Devices whose attribute is not "readwrite" pass on the read alone; for
						// the others a write error marks the device as failed, and the result of
						// the restoring write is not checked.
						String value = req.getStringValue();
						req = (RequestResult) controller.setProperty(
								5002, null, "Test");
						if (req.isError()) {
							results.add(moId);
							continue;
						}
						controller.setProperty(5002,
								null, value);
					}

					continue;
				}
			} catch (Exception ex) {
				// An exception for one device only marks that device as failed; the loop goes on
				// with the next one.
				results.add(moId);
			}
		}

		return results;
    }

    /**
     * Sends one value to the device and returns null on success or an error text. A null
     * controller gives "Exception", a device error code is turned into text by getErrorMsg, and
     * each exception type has its own text; the timeout and system-error subclasses are caught
     * before the general DeviceControllerException.
     */
    private Object setPropWithDC(DeviceController controller, int property, Object value, Hashtable idparam) {
        if(controller == null){
            return "Exception";
        }

        Object returnValue = null;
        try {
            // For 5030, the value is parsed to an Integer first. A non-integer value throws
            // NumberFormatException out of this method.
            if (property == 5030) {
                String sValue = value.toString();
                int i = Integer.parseInt(sValue);
                Integer inValue = Integer.valueOf(i);
                RequestResult result = (RequestResult) controller.setProperty(property, idparam, inValue);
                if (result.isError()) {
                    returnValue = getErrorMsg(result.getError());
                }
            } else {
                RequestResult result = (RequestResult) controller.setProperty(property, idparam, value);

                if (result.isError()) { //process error result
                    int errorCode = result.getError();
                    returnValue = getErrorMsg(errorCode);
                }
            }
        } catch (DeviceControllerTimeoutException e) {
            returnValue = "Device Controller Timeout";
            LOG.error("Controller Time out", e);
        } catch (UnknownHostException e) {
            returnValue = "Name Resolution Error";
            LOG.error("Error setting property.", e);
        } catch (ConnectException e) {
            returnValue = "Communication Error";
            LOG.error("Error setting property.", e);
        } catch (DeviceControllerSystemErrorException e) {
            returnValue = "Controller System Error";
            LOG.error("Controller System Error", e);
        } catch (DeviceControllerException e) {
            returnValue = "Controller Unknown Exception";
            LOG.error("Controller Unknown Exception", e);
        }
        return returnValue;
    }

    /**
     * Stages one value on the bound accessor and returns null, or a failure text such as "Setting
     * abc failed"; nothing is persisted until the caller runs updateObject. 5030 is stored as an
     * Integer parsed from the text, so "30" is stored as 30 and "abc" yields the failure text.
     */
    private Object setPropWithDA(DeviceAccessor accessorSet, int property, Object value) {
        if(accessorSet == null){
            LOG.info("Device Accessor Set is null");
            return "Device Accessor Set is null";
        }

        Object returnValue = null;
        try {
            if (property == 5030) {
                String sValue = value.toString();
                int i = Integer.parseInt(sValue);
                Integer inValue = Integer.valueOf(i);
                accessorSet.setProperty(property, null, inValue) ;
            } else {
                accessorSet.setProperty(property, null, value);
            }
        }catch (Exception e) {
            LOG.error("Error setting property.", e);
            returnValue = "Setting " +value.toString()+" failed";
        }
        return returnValue;
    }
    
	/**
	 * True when any element's text equals "EF" or "Envelope", ignoring case, so ["PF-A", "ef"]
	 * gives true. Unlike hasOptionInputModelName this is an exact match, so "EF-100" does not
	 * count.
	 */
	public boolean  checkForEnFeeder(Vector v){
		boolean value=false;
		LOG.info("I am checking in EnFeeder");
			for(int i=0;i<v.toArray().length;i++){
				if(v.toArray()[i].toString().equalsIgnoreCase("EF")){
					value=true;		
			}else if(v.toArray()[i].toString().equalsIgnoreCase("Envelope")){
					value=true;		
			}
		}
		LOG.info("and it check result is"+value);
		return value;
	}

    /**
     * Performs no work and returns null.
     */
    public Object updateDB() {
        return null;
    }

    /**
     * Builds the monitoring view for one device. It waits while setMonitoring has its flag
     * cleared, holds setMonitoring back while it works, and passes a Printer holding only the moid
     * and the stored managed flag.
     */
    public synchronized Object getMonitoring(String moId)
    {
        if(moId == null || moId.isEmpty()) {
            LOG.error("getMonitoring: moid: " + moId);
            return null;
        }

        if(!availableGetMonitoring)
        {
            LOG.warn("getMonitoring: GetMonitoring is not available.");
        }
        // wait releases the monitor so setMonitoring can finish; an interrupt only repeats the
        // check.
        while(!availableGetMonitoring)
        {
            try {
                wait();
            }
            catch(InterruptedException e) {}
        }
        availableSetMonitoring = false;
        this.notifyAll();

        Printer printer = new Printer();
        printer.setMoId(moId);
        DeviceAccessor accessor = null;
        try{
            accessor = (DeviceAccessor) mofactory.getAccessor(moId);

            // A failure here leaves the managed field unset, which getMonitoring(Printer) reports
            // as "disabled".
            if(checkManaged(accessor)){
                printer.setManaged("true");
            } else {
                printer.setManaged("false");
            }
        }catch(Exception ex){
            LOG.error("getMonitoring: checkManaged: " + moId + " Error: " + ex);
        }
        finally{
            mofactory.freeAccessor(accessor);
        }

        // The flag is reset in finally, so an exception here still restores it.
        Monitoring m;
        try {
            m = getMonitoring(printer);
        } finally {
            availableSetMonitoring = true;
            this.notifyAll();
        }

        return m;
    }

    /**
     * Turns the polling items of one device into a Monitoring view: for status, counter, toner and
     * firmware it sets the enabled text, last poll time, cycle length and unit, and next poll
     * time. An item on the default schedule takes its cycle from the global PollingRecord for its
     * id, otherwise from its own first schedule.
     */
    private Monitoring getMonitoring(Printer printer) {
        Monitoring m = new Monitoring();

        // Timestamp variables used locally
        Timestamp lastPolling = null;
        long lastpoll = 0;

        /**
         * Below mentioned code is written for the show the status of the
         * selected printer on the monitor panel
         */

        if ("true".equals(printer.getManaged())) {
            // Only the text "true" counts as managed; null or any other text gives "disabled".
            m.setManaged("enabled");
        } else {
            m.setManaged("disabled");
        }

        /* Set the polling details of the NPDM polling items */
        PollingItem pollingItemStatus = null;
        PollingItem pollingItemCounter = null;
        PollingItem pollingItemToner = null;
        PollingItem pollingItemFirmware = null;
        // Items are matched by id ignoring case, and a later duplicate replaces an earlier one.
        // Counter and toner items are used without a null check, so the device must have both.
        // Status and firmware are optional.
        ArrayList<PollingItem> items = pollingManager.getPollingItems(printer.getMoId(), null);
        for(PollingItem item:items){
            if(PollingManager.PID_NPDMSTATUS.equalsIgnoreCase(item.getPollingId())){
                pollingItemStatus = item;
            }else if(PollingManager.PID_NPDMCOUNTER.equalsIgnoreCase(item.getPollingId())){
                pollingItemCounter = item;
            }else if(PollingManager.PID_NPDMTONER.equalsIgnoreCase(item.getPollingId())){
                pollingItemToner = item;
            }else if(PollingManager.PID_NPDMFIRMWARE.equalsIgnoreCase(item.getPollingId())){
                pollingItemFirmware = item;
            }
        }

        // STATUS POLLING STATUS
        if (pollingItemStatus != null && pollingItemStatus.isEnable()) {
            // A missing status item is shown as "disabled" and leads to the schedule branch that
            // only logs.
            m.setstatusEnabled("enabled");
        }
        else {
            m.setstatusEnabled("disabled");
        }

        // STATUS POLLING TIME
        if (pollingItemStatus != null) {
            lastPolling = pollingItemStatus.getLastPolling();
        }
        m.setlaststatusTime(lastPolling);

        // STATUS UNIT AND TIME
        if (lastPolling != null) {
            lastpoll = lastPolling.getTime();
        }
        if (pollingItemStatus != null && pollingItemStatus.getUseDefaultSchedule()){
            // The global record is looked up by polling id; a missing record leaves the unit,
            // cycle and next time unset.
            PollingRecord pr = pollingManager.getPollingRecord(PollingManager.PID_NPDMSTATUS);
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.setstatusUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setstatusTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                // convertToMs treats the cycle length as seconds, and the next time is the last
                // poll plus that span: a last poll at 1,000,000 ms and a cycle of 300 give
                // 1,300,000. The unit string is stored separately and does not enter this sum.
                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnextstatusTime(nextpoll);
            }
        }else{
            // Without a status item there is no schedule, so this branch only logs.
            ItemSchedule is = pollingItemStatus != null ? pollingItemStatus.getSchedule(0) : null;
            if (is!=null) {
                int interval = is.getCycleDuration();
                String unit = is.getCycleUnit();
                m.setstatusUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setstatusTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnextstatusTime(nextpoll);
            }else{
                LOG.info(" Status Item Schedule is null");
            }
        }

        // COUNTER POLLING STATUS
        if (pollingItemCounter.isEnable()) {
            m.setcounterEnabled("enabled");
        }
        else {
            m.setcounterEnabled("disabled");
        }

        // COUNTER POLLING TIME
        if (pollingItemCounter != null) {
            lastPolling = pollingItemCounter.getLastPolling();
        }
        m.setlastcountersTime(lastPolling);

        // COUNTER UNIT AND TIME
        if (lastPolling != null) {
            lastpoll = lastPolling.getTime();
        }
        if (pollingItemCounter.getUseDefaultSchedule()){
            PollingRecord pr = pollingManager.getPollingRecord(PollingManager.PID_NPDMCOUNTER);
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.setcounterUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setcountersTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnextcountersTime(nextpoll);
            }
        }else{
            ItemSchedule is = pollingItemCounter.getSchedule(0);
            if (is!=null) {
                int interval = is.getCycleDuration();
                String unit = is.getCycleUnit();
                m.setcounterUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setcountersTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnextcountersTime(nextpoll);
            }else{
                LOG.info("Counter Item Schedule is null");
            }
        }

        // TONER POLLING STATUS
        if (pollingItemToner.isEnable()) {
            m.settonerEnabled("enabled");
        }
        else {
            m.settonerEnabled("disabled");
        }

        // TONER POLLING TIME
        lastPolling = pollingItemToner.getLastPolling();
        m.setlasttonerTime(lastPolling);

        // TONER UNIT AND TIME

        if (lastPolling != null) {
            lastpoll = lastPolling.getTime();
        }
        if (pollingItemToner.getUseDefaultSchedule()){
            PollingRecord pr = pollingManager.getPollingRecord(PollingManager.PID_NPDMTONER);
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.settonerUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.settonerTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnexttonerTime(nextpoll);
            }
        }else{
            ItemSchedule is = pollingItemToner.getSchedule(0);
            if (is!=null) {
                int interval = is.getCycleDuration();
                String unit = is.getCycleUnit();
                m.settonerUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.settonerTime(intObject);

                String intString = intObject.toString();
                long longInt = Long.parseLong(intString);

                longInt = convertToMs(longInt);
                long nextpoll = lastpoll + longInt;
                m.setnexttonerTime(nextpoll);
            }else{
                LOG.info("Toner Item Schedule is null");
            }
        }

        // FIRMWARE POLLING STATUS
        if (pollingItemFirmware != null) {

            if (pollingItemFirmware.isEnable()) {
                m.setfwEnabled("enabled");
            }
            else {
                m.setfwEnabled("disabled");
            }

            // FIRMWARE POLLING TIME
            lastPolling = pollingItemFirmware.getLastPolling();
            m.setlastfwTime(lastPolling);

            // FIRMWARE UNIT AND TIME
            if (lastPolling != null) {
                lastpoll = lastPolling.getTime();
            }
            if (pollingItemFirmware.getUseDefaultSchedule()){
                PollingRecord pr = pollingManager.getPollingRecord(PollingManager.PID_NPDMFIRMWARE);
                if (pr != null) {
                    int interval = pr.getCycleDuration();
                    String unit = pr.getCycleUnit();
                    m.setfwUnit(unit);
                    Integer intObject = Integer.valueOf(interval);
                    m.setfwTime(intObject);

                    String intString = intObject.toString();
                    long longInt = Long.parseLong(intString);

                    longInt = convertToMs(longInt);
                    long nextpoll = lastpoll + longInt;
                    m.setnextfwTime(nextpoll);
                }
            }else{
                ItemSchedule is = pollingItemFirmware.getSchedule(0);
                if (is!=null) {
                    int interval = is.getCycleDuration();
                    String unit = is.getCycleUnit();
                    m.setfwUnit(unit);
                    Integer intObject = Integer.valueOf(interval);
                    m.setfwTime(intObject);

                    String intString = intObject.toString();
                    long longInt = Long.parseLong(intString);

                    longInt = convertToMs(longInt);
                    long nextpoll = lastpoll + longInt;
                    m.setnextfwTime(nextpoll);
                }else{
                    LOG.info("Firmware Item Schedule is null");
                }
            }
        }
        else {
            // NO FIRMWARE ITEM: SHOW ENABLED WITH THE DEFAULT RECORD'S CYCLE
            m.setfwEnabled("enabled");
            // A device without a firmware item is shown as enabled with the global firmware cycle,
            // but with no last or next poll time.
            PollingRecord pr = pollingManager.getPollingRecord(PollingManager.PID_NPDMFIRMWARE);
            if (pr != null) {
                int interval = pr.getCycleDuration();
                String unit = pr.getCycleUnit();
                m.setfwUnit(unit);
                Integer intObject = Integer.valueOf(interval);
                m.setfwTime(intObject);
            }
        }

        return m;
    }
    
  /**
   * Saves the monitoring settings of a device in the DB.
   * @param moid
   *          MO Id as string
   * @param value
   *          Object of the class "Monitoring"
   */
  public synchronized Object setMonitoring(String moid, Object value) {
      // Returns null on every path; failures are only logged.
      Object response = null;
      if(moid == null || moid.isEmpty()){
          LOG.error("setMonitoring: "+" moid: "+moid);
          return response;
      }
      if(!availableSetMonitoring){
          LOG.info("setMonitoring: availableSetMonitoring is FALSE");
      }
      // Waits while getMonitoring(String) has its flag cleared; wait releases the monitor and an
      // interrupt only repeats the check.
      while (!availableSetMonitoring) {
          try {
              wait();
          } catch (InterruptedException ignore) {
          }
      }
      // user should not view monitoring and set monioring the same time
      availableGetMonitoring = false;
      notifyAll();
      DeviceAccessor accessorSet = null;
      try {
          accessorSet = makeAccessorSet(moid);
          Monitoring monitoring = (Monitoring) value;
          boolean saveInDevObj = false;
          ItemSchedule statusPidSchedule = null;
          int interval = 0;
          String pid = null;
          if (monitoring.getManaged() != null) {
              LOG.info("setMonitoring: monitoring.getManaged: "+monitoring.getManaged());
              // Only "enabled" and "disabled" change the managed flag; other text leaves the
              // stored value.
              if (monitoring.getManaged().equals("enabled")) {
                  accessorSet.setProperty(4, null, "true");
                  saveInDevObj = true;
              } else if (monitoring.getManaged().equals("disabled")) {
                  accessorSet.setProperty(4, null, "false");
                  saveInDevObj = true;
              }
          }
          if ((monitoring.getstatusTime() != null)
                  && (monitoring.getstatusUnit() != null)) {
              LOG.info("setMonitoring: update status polling");
              Object updatedStatusTime = monitoring.getstatusTime();
              // For status, a duration that fails to parse is only logged: the schedule stays null
              // and the item is still saved with it.
              try {

                  if (updatedStatusTime instanceof Integer) {
                      int duration = ((Integer) updatedStatusTime).intValue();
                      LOG.info("setMonitoring: duration: "+duration);
                      String timeUnit = monitoring.getstatusUnit();
                      LOG.info("setMonitoring: unit: "+timeUnit);
                      statusPidSchedule = new ItemSchedule(duration,
                              timeUnit);
                  }
                  else if (updatedStatusTime instanceof String) {
                      String s = (String) updatedStatusTime;
                      int duration = Integer.parseInt(s);
                      LOG.info("setMonitoring: duration: "+duration);
                      String timeUnit = monitoring.getstatusUnit();
                      LOG.info("setMonitoring: unit: "+timeUnit);
                      statusPidSchedule = new ItemSchedule(duration,
                              timeUnit);
                  }
              } catch (Exception ex) {
                  LOG.error("setMonitoring: "+ex.getMessage(),ex);
              }
             pid = PollingManager.PID_NPDMSTATUS;
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  LOG.info("setMonitoring: Polling Item: "+pItem);
                  if(pItem == null){
                      // no polling item yet, hence creating a new one.
                      pItem = new PollingItem(moid, pid);
                  }
                  // interval is 0 in every section, so slot 0, the slot getMonitoring reads, is
                  // the one replaced.
                  pItem.setSchedule(interval, statusPidSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      // getstatusEnabled must be non-null when a status time and unit are sent;
                      // only "disabled" turns the item off, and any other text turns it on.
                      if (  monitoring.getstatusEnabled().equals("disabled") ) { 
                          pItem.enable(false);
                      }else{
                          pItem.enable(true);
                      }
                      // The item is saved and then restarted so the new schedule and state take
                      // effect, and saveInDevObj makes updateObject run at the end.
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Status polling updated in DB");      
                  }
              }
          }else {
              LOG.info("setMonitoring: No update of status polling");
          }

          if ((monitoring.getcountersTIme() != null)
                  && (monitoring.getcounterUnit() != null)) {
              LOG.info("setMonitoring: Update counter polling");
              Object countersTime = monitoring.getcountersTIme();
              int duration = 0;
              // Unlike the status section, a non-numeric counter duration is not caught here; the
              // outer catch then skips the toner and firmware sections and the final updateObject.
              if (countersTime instanceof Integer) {
                  duration = ((Integer) countersTime).intValue();

              } else if (countersTime instanceof String) {
                  duration = Integer.parseInt((String) countersTime);
              }
              String timeUnit = monitoring.getcounterUnit();
              LOG.info("setMonitoring: duration: "+duration);
              LOG.info("setMonitoring: unit: "+timeUnit);
              ItemSchedule counterSpecificSchedule = new ItemSchedule(duration,timeUnit);
              pid = PollingManager.PID_NPDMCOUNTER;
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  if(pItem == null){
                      pItem = new PollingItem(moid, pid);
                  }
                  pItem.setSchedule(interval, counterSpecificSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      if(monitoring.getcounterEnabled().equals("disabled")){
                          pItem.enable(false);
                      } else {
                          pItem.enable(true);
                      }
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Counter polling updated in DB");
                  }
              }
          }
          else{
              LOG.info("setMonitoring: No update of counters polling");
          }

          if ((monitoring.gettonerTime() != null)
                  && (monitoring.gettonerUnit() != null)) {
              LOG.info("setMonitoring: Update unit polling");
              Object tonerTime = monitoring.gettonerTime();
              int duration = 0;
              if (tonerTime instanceof Integer) {
                  duration = ((Integer) tonerTime).intValue();

              } else if (tonerTime instanceof String) {
                  duration = Integer.parseInt((String) tonerTime);
              }
              String timeUnit = monitoring.gettonerUnit();
              LOG.info("setMonitoring: duration: "+duration);
              LOG.info("setMonitoring: unit: "+timeUnit);
              ItemSchedule tonerSpecificSchedule = new ItemSchedule(duration,timeUnit);
              pid = PollingManager.PID_NPDMTONER;
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  if(pItem == null){
                      pItem = new PollingItem(moid, pid);
                  }
                  pItem.setSchedule(interval, tonerSpecificSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      if (monitoring.gettonerEnabled().equals("disabled")){ 
                          pItem.enable(false);
                      }else{
                          pItem.enable(true);
                      }
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Toner polling updated in DB");
                  }
              }
          }else {
                 LOG.info("setMonitoring: No update of toner polling"); 
          }

          if ((monitoring.getfwTime() != null)
                  && (monitoring.getfwUnit() != null)) {
              LOG.info("setMonitoring: Update firmware polling");
              Object firmwareTime = monitoring.getfwTime();
              int duration = 0;
              if (firmwareTime instanceof Integer) {
                  duration = ((Integer) firmwareTime).intValue();

              } else if (firmwareTime instanceof String) {
                  duration = Integer.parseInt((String) firmwareTime);
              }
              String timeUnit = monitoring.getfwUnit();
              LOG.info("setMonitoring: duration: "+duration);
              LOG.info("setMonitoring: unit: "+timeUnit);
              ItemSchedule firmwareSpecificSchedule = new ItemSchedule(duration,timeUnit);
              pid = PollingManager.PID_NPDMFIRMWARE;
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  if(pItem == null){
                      pItem = new PollingItem(moid, pid);
                  }
                  pItem.setSchedule(interval, firmwareSpecificSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      if (monitoring.getfwEnabled().equals("disabled")){
                          pItem.enable(false);
                      }else{
                          pItem.enable(true);
                      }
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Firmware polling updated in DB");
                  }
              }
          }else {
                 LOG.info("setMonitoring: No update of firmware polling");
          }
          // updateObject runs only if the managed flag or any polling item changed, so an empty
          // request writes nothing.
          if(saveInDevObj){
              accessorSet.updateObject();
          }
          
      } catch (Exception exac) {
          LOG.error("setMonitoring: "+exac.getMessage(),exac);
      } finally {
          freeAccessorSet(accessorSet);
      }
      // Set back after the finally rather than in it; the catch of Exception makes this line
      // reachable for any Exception.
      availableGetMonitoring = true;
      notifyAll();
      return response;
  }

  /**
   * Sets the managed flag of the given devices.
   * 
   * @param moids
   *          list of MO Ids as strings
   * @param flag
   *          "false" to unmanage the devices, any other value to manage them
   */
  public void setManaged(ArrayList moids, String flag) {
      // Sets stored property 4 for each moid: a flag of "false" in any case unmanages, anything
      // else manages. Each device gets its own accessor and its own try, so one failure, including
      // one from a null flag, does not stop the others.
      if (moids == null) {
          LOG.error("setManaged: moids is NULL");
          return;
      }
      DeviceAccessor da = null;
      for (int i = 0; i < moids.size(); i++) {
          String moId = (String) moids.get(i);
          try {
              da = (DeviceAccessor) mofactory.getAccessor("DEVICE", null);
              da.setProperty(1, null, moId);
              if (flag.equalsIgnoreCase("false")) {
                  da.setProperty(4, null, "false");
              } else {
                  da.setProperty(4, null, "true");
              }
              // A non-null result from updateObject is treated as a failure and logged.
              if (da.updateObject() != null) {
                  LOG.info("update setManaged failed");
              }
          } catch (Exception exac) {
              LOG.error("setManaged: " + moId + ": " + exac.getMessage(), exac);
          }
      }
  }
  
  /**
   * Returns a "MultiProp" that combines the monitoring and communication
   * properties of the given devices. Values that differ between the devices
   * are cleared or set to "partial".
   * 
   * @param moIdList
   *          list of MO Ids as strings
   * @return Object of the class "MultiProp", or null if the list is null
   */
  public MultiProp getMultiProp(ArrayList<String> moIdList) {

      if (moIdList == null) {
          LOG.error("getMultiProp: List is NULL");
          return null;
      }
      LOG.info("getMultiProp: " + moIdList.toString());
      // Start time for the duration logged at the end.
      long timeGetMultiProp = System.currentTimeMillis();
      MultiProp mprop = new MultiProp();

      boolean flag = true;
      boolean first = true;
      Printer printer = null;
      boolean useGlobalOIDs = true;
      Monitoring m = null;
      CommunicationProps comm = null;
      String moId = null;
      for (Iterator<String> iterator = moIdList.iterator(); iterator.hasNext();) {
          moId = iterator.next();
          flag = true;
          // Each moid must be in ManagedObjectCache; only network-connected printers contribute
          // communication values.
          printer = ManagedObjectCache.getPrinter(moId);
          if (!Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(
                  printer.getConnectionType())) {
              flag = false;
          } else {
              flag = true;
          }

          // The per-device managed state is kept in mprop, where setMultiProp reads it through
          // isManaged(moid).
          mprop.setManaged(moId, "true".equals(printer.getManaged()));
          // a newly discovered device is marked as old
          if ("true".equals(printer.getNewDevice())) {
              DeviceAccessor accessorSet = null;
              try {
                  // Opening the combined view clears stored property 4009 for each new device
                  // right away; it has its own try so a failure does not stop the merge.
                  accessorSet = makeAccessorSet(moId);
                  accessorSet.setProperty(4009, null, "false");
                  accessorSet.updateObject();
              } catch (Exception ex) {
                  LOG.error("getMultiProp: Mark the device old: "+ex.getMessage(),ex);
              } finally {
                  freeAccessorSet(accessorSet);
              }
          }
          m = getMonitoring(printer);
          comm = getCommunicationProps(printer);
          // The first device sets every monitoring value; later devices can only clear them or
          // mark them "partial".
          if (first) {

              mprop.setManaged(m.getManaged());
              mprop.setStatusTime(m.getstatusTime());
              mprop.setCountersTime(m.getcountersTIme());
              mprop.setTonerTime(m.gettonerTime());
              mprop.setFwTime(m.getfwTime());
              mprop.setStatusUnit(m.getstatusUnit());
              mprop.setCounterUnit(m.getcounterUnit());
              mprop.setTonerUnit(m.gettonerUnit());
              mprop.setFwUnit(m.getfwUnit());
              mprop.setStatusEnabled(m.getstatusEnabled());
              mprop.setCounterEnabled(m.getcounterEnabled());
              mprop.setTonerEnabled(m.gettonerEnabled());
              mprop.setFwEnabled(m.getfwEnabled());

              if (flag) {
                  mprop.setSnmpVersion(comm.getSnmpVersion());
                  mprop.setReadCom(comm.getReadCommunity());
                  mprop.setWriteCom(comm.getWriteCommunity());
                  mprop.setTimeout(comm.getTimeout());
                  mprop.setRetry(comm.getRetry());
                  mprop.setUsername(comm.getUsername());
                  mprop.setPassword(comm.getPassword());
                  mprop.setSecurityLevel(comm.getSecurityLevel());
                  mprop.setHash(comm.getHash());
                  mprop.setEncryption(comm.getEncryption());
                  mprop.setTcpipPort(comm.getTcpipPort());
                  mprop.setSsl(comm.getSsl());
                  mprop.setCommandCenterAdminLogin(comm.getCommandCenterAdminLogin());
                  mprop.setLoginUserName(comm.getLoginUserName());
                  mprop.setLoginPassword(comm.getLoginPassword());
                  mprop.setAuthModeSwitch(comm.getAuthModeSwitch());
                  mprop.setGeneralSupported(comm.isGeneralSupported());
                  mprop.setSslSupported(comm.isSslSupported());
                  mprop.setLoginSupported(comm.isLoginSupported());
                  mprop.setAuthModeSwitchSupported(comm.isAuthModeSwitchSupported());
                  mprop.setCommandCenterAdminLoginSupported(comm.isCommandCenterAdminPasswordSupported());
                  // useGlobalOIDs false records that communication values were taken; if the first
                  // device is not on the network, the first later network device supplies them
                  // instead.
                  useGlobalOIDs = false;
              }
              first = false;
          }
          // values of the following devices that differ from the collected
          // ones are cleared or marked as "partial"
          else {

              // && binds tighter than ||, so time and unit are cleared together when either
              // differs: 5 MINUTE on one device and 10 MINUTE on the next leave both null.
              if (((m.getstatusTime() != null) && !m.getstatusTime().equals(
                      mprop.getStatusTime())) || (m.getstatusUnit() != null)
                      && !m.getstatusUnit().equals(mprop.getStatusUnit())) {
                  mprop.setStatusTime(null);
                  mprop.setStatusUnit(null);
              }

              if (((m.getcountersTIme() != null) && !m.getcountersTIme()
                      .equals(mprop.getCountersTIme())) || (m.getcounterUnit() != null)
                      && !m.getcounterUnit().equals(mprop.getCounterUnit())) {
                  mprop.setCountersTime(null);
                  mprop.setCounterUnit(null);
              }

              if (((m.gettonerTime() != null) && !m.gettonerTime().equals(
                      mprop.getTonerTime())) || (m.gettonerUnit() != null)
                      && !m.gettonerUnit().equals(mprop.getTonerUnit())) {
                  mprop.setTonerTime(null);
                  mprop.setTonerUnit(null);
              }

              if (((m.getfwTime() != null) && !m.getfwTime().equals(
                      mprop.getFwTime())) || (m.getfwUnit() != null)
                      && !m.getfwUnit().equals(mprop.getFwUnit())) {
                  mprop.setFwTime(null);
                  mprop.setFwUnit(null);
              }

              // Differing text for managed or any enabled state becomes "partial"; a null value on
              // a later device changes nothing.
              if ((m.getManaged() != null) && !m.getManaged().equals(
                      mprop.getManaged())) {
                  mprop.setManaged("partial");
              }

              if ((m.getcounterEnabled() != null) && !m.getcounterEnabled()
                      .equals(mprop.getCounterEnabled())) {
                  mprop.setCounterEnabled("partial");
              }

              if ((m.getstatusEnabled() != null) && !m.getstatusEnabled()
                      .equals(mprop.getStatusEnabled())) {
                  mprop.setStatusEnabled("partial");
              }

              if ((m.gettonerEnabled() != null) && !m.gettonerEnabled()
                      .equals(mprop.getTonerEnabled())) {
                  mprop.setTonerEnabled("partial");
              }

              if ((m.getfwEnabled() != null) && !m.getfwEnabled().equals(
                      mprop.getFwEnabled())) {
                  mprop.setFwEnabled("partial");
              }

              if (flag) {
                  if (useGlobalOIDs) { // the first network device supplies
                                       // the communication values.
                      mprop.setSnmpVersion(comm.getSnmpVersion());
                      mprop.setReadCom(comm.getReadCommunity());
                      mprop.setWriteCom(comm.getWriteCommunity());
                      mprop.setTimeout(comm.getTimeout());
                      mprop.setRetry(comm.getRetry());
                      mprop.setUsername(comm.getUsername());
                      mprop.setPassword(comm.getPassword());
                      mprop.setSecurityLevel(comm.getSecurityLevel());
                      mprop.setHash(comm.getHash());
                      mprop.setEncryption(comm.getEncryption());
                      mprop.setTcpipPort(comm.getTcpipPort());
                      mprop.setSsl(comm.getSsl());
                      mprop.setCommandCenterAdminLogin(comm.getCommandCenterAdminLogin());
                      mprop.setLoginUserName(comm.getLoginUserName());
                      mprop.setLoginPassword(comm.getLoginPassword());
                      mprop.setAuthModeSwitch(comm.getAuthModeSwitch());
                      mprop.setGeneralSupported(comm.isGeneralSupported());
                      mprop.setSslSupported(comm.isSslSupported());
                      mprop.setLoginSupported(comm.isLoginSupported());
                      mprop.setAuthModeSwitchSupported(comm.isAuthModeSwitchSupported());
                      mprop.setCommandCenterAdminLoginSupported(comm.isCommandCenterAdminPasswordSupported());
                      useGlobalOIDs = false;
                      // continue skips the comparisons below, since this device has just supplied
                      // the values they would compare against.
                      continue;
                  }
                  if ((comm.getRetry() != null) && !comm.getRetry().equals(
                          mprop.getRetry())) {
                      mprop.setRetry(null);
                  }

                  if ((comm.getTimeout() != null) && !comm.getTimeout().equals(
                          mprop.getTimeout())) {
                      mprop.setTimeout(null);
                  }
                  
                  if ((comm.getReadCommunity() != null) && !comm.getReadCommunity().equals(
                          mprop.getReadCom())) {
                      mprop.setReadCom(null);
                  }
                  
                  if ((comm.getWriteCommunity() != null) && !comm.getWriteCommunity()
                          .equals(mprop.getWriteCom())) {

                      mprop.setWriteCom(null);

                  }
                  if ((comm.getSnmpVersion() != null) && !comm.getSnmpVersion()
                          .equals(mprop.getSnmpVersion())) {
                      // A differing SNMP version is marked with 0 rather than null.
                      mprop.setSnmpVersion(0);
                  }
                  if((comm.getUsername() != null) && !comm.getUsername().equals(mprop.getUsername())){
                      mprop.setUsername(null);
                  }
                  if((comm.getPassword() != null) && !comm.getPassword().equals(mprop.getPassword())){
                      mprop.setPassword(null);
                  }
                  if((comm.getSecurityLevel() != null) && !comm.getSecurityLevel().equals(mprop.getSecurityLevel())){
                      mprop.setSecurityLevel(null);
                  }
                  if((comm.getHash() != null) && !comm.getHash().equals(mprop.getHash())){
                      mprop.setHash(null);
                  }
                  if((comm.getEncryption() != null) && !comm.getEncryption().equals(mprop.getEncryption())){
                      mprop.setEncryption(null);
                  }
                  if((comm.getTcpipPort() != null) && !comm.getTcpipPort().equals(mprop.getTcpipPort())){
                      mprop.setTcpipPort(null);
                  }
                  if ((comm.getSsl() != null) && !comm.getSsl().equals(mprop.getSsl())) {
                      mprop.setSsl("partial");
                  }
                  if((comm.getCommandCenterAdminLogin() != null) && !comm.getCommandCenterAdminLogin().equals(mprop.getCommandCenterAdminLogin())){
                      mprop.setCommandCenterAdminLogin(null);
                  }                  
                  // Unlike the other fields, a null login user name on a later device also clears
                  // the collected value.
                  if(!((comm.getLoginUserName() != null) && comm.getLoginUserName().equals(mprop.getLoginUserName()))){
                      mprop.setLoginUserName(null);
                  }
                  if((comm.getLoginPassword() != null) && !comm.getLoginPassword().equals(mprop.getLoginPassword())){
                      mprop.setLoginPassword(null);
                  }
                  if((comm.getAuthModeSwitch() != null) && !comm.getAuthModeSwitch().equals(mprop.getAuthModeSwitch())){
                      mprop.setAuthModeSwitch(null);
                  }
                  // Support flags are only ever set to true here, so the combined flag is true
                  // when any network device supports the feature, even if the first did not.
                  if (comm.isAuthModeSwitchSupported()) {
                      mprop.setAuthModeSwitchSupported(comm.isAuthModeSwitchSupported());
                  }
                  if (comm.isLoginSupported()) {
                      mprop.setLoginSupported(comm.isLoginSupported());
                  }
                  if (comm.isSslSupported()) {
                      mprop.setSslSupported(comm.isSslSupported());
                  }
                  if (comm.isCommandCenterAdminPasswordSupported()) {
                      mprop.setCommandCenterAdminLoginSupported(comm.isCommandCenterAdminPasswordSupported());
                  }
                  
              }

          }
      }
      // A mixed or missing status cycle still gets a unit for display, so "MINUTE" is used.
      if(mprop.getStatusTime() == null){
          mprop.setStatusUnit("MINUTE");
      }
      // A clone is stored as the before-state for setMultiProp, so later changes to the returned
      // object do not alter it.
      MultiProp oldMultiProps = (MultiProp) mprop.clone();
      multiPropTable.put("mprop", oldMultiProps);
      LOG.info("getMultiProp: completed for " + moIdList.size() + " devices in "+ (System.currentTimeMillis() - timeGetMultiProp));
      return mprop;
  }

    /**
     * This method updates all device properties sent.
     *
     * @param moIdList ArrayList
     * @param mprop    MultiProp
     */
    public void setMultiProp(ArrayList moIdList, MultiProp mprop) {
        if (moIdList == null) {
            LOG.error("setMultiProp() ERROR moIdList is NULL");
            return;
        }
        DeviceAccessor accessorSet = null;
        try {
            //all these setting require update operations
            ItemSchedule statusSchedule = null;
            ItemSchedule counterSchedule = null;
            ItemSchedule tonerSchedule = null;
            ItemSchedule firmwareSchedule = null;
            int scheduleIndex = 0;
            boolean changeManaged = false;
            boolean changeSnmp = false;
            boolean changeStatus = false;
            boolean changeStatusValue = false;
            boolean changeCounter = false;
            boolean changeCounterValue = false;
            boolean changeToner = false;
            boolean changeTonerValue = false;
            boolean changeFirmware = false;
            boolean changeFirmwareValue = false;
            CommunicationProps props = new CommunicationProps();
            // The snapshot from the last getMultiProp is the baseline for deciding which
            // communication fields changed.
            MultiProp oldmprop = multiPropTable.get("mprop");
            if (oldmprop == null) {
                // Without a snapshot the devices' current values are read, as getMultiProp gives them.
                oldmprop = getMultiProp(moIdList);
            }

            if (mprop != null) {
                // Managed and enabled values count as changes whenever they are set, without a
                // comparison with the snapshot.
                if ((mprop.getManaged()) != null) {
                    changeManaged = true;
                }

                if ((mprop.getStatusEnabled()) != null) {
                    changeStatus = true;
                }

                // A schedule change needs both time and unit; the time is cast to Integer, so it
                // must be held as an Integer.
                if (((mprop.getStatusTime()) != null)
                        && ((mprop.getStatusUnit()) != null)) {
                    changeStatusValue = true;

                    if ((mprop.getStatusTime()) == null) {
                        statusSchedule =
                                new ItemSchedule((Integer) oldmprop.getStatusTime(),
                                        mprop.getStatusUnit());
                    } else if ((mprop.getStatusUnit()) == null) {
                        statusSchedule =
                                new ItemSchedule((Integer) mprop.getStatusTime(),
                                        oldmprop.getStatusUnit());
                    } else {
                        statusSchedule =
                                new ItemSchedule((Integer) mprop.getStatusTime(),
                                        mprop.getStatusUnit());
                    }
                }

                if ((mprop.getCounterEnabled()) != null) {
                    changeCounter = true;
                }

                if (((mprop.getCountersTIme()) != null)
                        && ((mprop.getCounterUnit()) != null)) {
                    changeCounterValue = true;

                    if ((mprop.getCountersTIme()) == null) {
                        counterSchedule =
                                new ItemSchedule((Integer) oldmprop.getCountersTIme(),
                                        mprop.getCounterUnit());
                    } else if ((mprop.getCounterUnit()) == null) {
                        counterSchedule =
                                new ItemSchedule((Integer) mprop.getCountersTIme(),
                                        oldmprop.getCounterUnit());
                    } else {
                        counterSchedule =
                                new ItemSchedule((Integer) mprop.getCountersTIme(),
                                        mprop.getCounterUnit());
                    }
                }

                if ((mprop.getTonerEnabled()) != null) {
                    changeToner = true;
                }

                if (((mprop.getTonerTime()) != null)
                        && ((mprop.getTonerUnit()) != null)) {
                    changeTonerValue = true;

                    if ((mprop.getTonerTime()) == null) {
                        tonerSchedule =
                                new ItemSchedule((Integer) oldmprop.getTonerTime(),
                                        mprop.getTonerUnit());
                    } else if ((mprop.getTonerUnit()) == null) {
                        tonerSchedule =
                                new ItemSchedule((Integer) mprop.getTonerTime(),
                                        oldmprop.getTonerUnit());
                    } else {
                        tonerSchedule =
                                new ItemSchedule((Integer) mprop.getTonerTime(),
                                        mprop.getTonerUnit());
                    }
                }

                if ((mprop.getFwEnabled()) != null) {
                    changeFirmware = true;
                }

                if (((mprop.getFwTime()) != null)
                        && ((mprop.getFwUnit()) != null)) {
                    changeFirmwareValue = true;

                    if ((mprop.getFwTime()) == null) {
                        firmwareSchedule =
                                new ItemSchedule((Integer) oldmprop.getFwTime(),
                                        mprop.getFwUnit());
                    } else if ((mprop.getFwUnit()) == null) {
                        firmwareSchedule =
                                new ItemSchedule((Integer) mprop.getFwTime(),
                                        oldmprop.getFwUnit());
                    } else {
                        firmwareSchedule =
                                new ItemSchedule((Integer) mprop.getFwTime(),
                                        mprop.getFwUnit());
                    }
                }

                // Communication fields are compared with the snapshot, and only changed ones are
                // copied into props, so unchanged fields stay null there and are filled per device
                // by syncSnmpTarget.
                if (mprop.getTcpipPort() != null &&
                        !mprop.getTcpipPort().equals(oldmprop.getTcpipPort())) {
                    props.setTcpipPort(mprop.getTcpipPort());

                    changeSnmp = true;
                }

                if (mprop.getCommandCenterAdminLogin() != null &&
                        !mprop.getCommandCenterAdminLogin().equals(oldmprop.getCommandCenterAdminLogin())) {
                    props.setCommandCenterAdminLogin(mprop.getCommandCenterAdminLogin());

                    changeSnmp = true;
                }

                // Any SSL value except "partial" counts as a change, even one equal to the
                // snapshot.
                if (mprop.getSsl() != null && !mprop.getSsl().equals("partial")) {
                    props.setSsl(mprop.getSsl());

                    changeSnmp = true;
                }

                if (mprop.getLoginUserName() != null &&
                        !mprop.getLoginUserName().equals(oldmprop.getLoginUserName())) {
                    props.setLoginUserName(mprop.getLoginUserName());

                    changeSnmp = true;
                }

                if (mprop.getLoginPassword() != null &&
                        !mprop.getLoginPassword().equals(oldmprop.getLoginPassword())) {
                    props.setLoginPassword(mprop.getLoginPassword());

                    changeSnmp = true;
                }

                if (mprop.getAuthModeSwitch() != null &&
                        mprop.getAuthModeSwitch() != oldmprop.getAuthModeSwitch()) {
                    props.setAuthModeSwitch(mprop.getAuthModeSwitch());

                    changeSnmp = true;
                }

                if (mprop.getTimeout() != null && !mprop.getTimeout().equals(oldmprop.getTimeout())) {
                    props.setTimeout(mprop.getTimeout());

                    changeSnmp = true;
                }

                if (mprop.getReadCom() != null && !mprop.getReadCom().equals(oldmprop.getReadCom())) {
                    props.setReadCommunity(mprop.getReadCom());

                    changeSnmp = true;
                }

                if (mprop.getWriteCom() != null && !mprop.getWriteCom().equals(oldmprop.getWriteCom())) {
                    props.setWriteCommunity(mprop.getWriteCom());

                    changeSnmp = true;
                }

                if (mprop.getRetry() != null && mprop.getRetry() != oldmprop.getRetry()) {
                    props.setRetry(mprop.getRetry());

                    changeSnmp = true;
                }

                // Any non-null SNMP version sent counts as a change, without a comparison with the
                // snapshot.
                if (mprop.getSnmpVersion() != null) {
                    props.setSnmpVersion(mprop.getSnmpVersion());

                    changeSnmp = true;
                }

                // props gets a version only from the snmpVersion check above. So the v3 user and
                // security fields count only when this request itself carries version 3, even if
                // the device already runs v3.
                if (props.getSnmpVersion() != null && props.getSnmpVersion() == 3) {
                    if (mprop.getUsername() != null &&
                            !mprop.getUsername().equals(oldmprop.getUsername())) {
                        props.setUsername(mprop.getUsername());

                        changeSnmp = true;
                    }

                    if (mprop.getPassword() != null &&
                            !mprop.getPassword().equals(oldmprop.getPassword())) {
                        props.setPassword(mprop.getPassword());

                        changeSnmp = true;
                    }

                    if (mprop.getSecurityLevel() != null &&
                            mprop.getSecurityLevel() != oldmprop.getSecurityLevel()) {
                        props.setSecurityLevel(mprop.getSecurityLevel());

                        changeSnmp = true;
                    }

                    if (mprop.getHash() != null &&
                            !mprop.getHash().equals(oldmprop.getHash())) {
                        props.setHash(mprop.getHash());

                        changeSnmp = true;
                    }

                    if (mprop.getEncryption() != null &&
                            !mprop.getEncryption().equals(oldmprop.getEncryption())) {
                        props.setEncryption(mprop.getEncryption());

                        changeSnmp = true;
                    }
                }

            }
            // Devices are visited only if something changed; each is then handled in turn, and an
            // exception stops the remaining devices.
            if (changeManaged || changeSnmp || changeCounter ||
                    changeStatus || changeToner || changeStatusValue ||
                    changeCounterValue || changeTonerValue || changeFirmware ||
                    changeFirmwareValue) {
                for (int i = 0; i < moIdList.size(); i++) {
                    String moid = (String) moIdList.get(i);

                    // A fresh bound accessor per device; only the managed flag is staged and
                    // written on it.
                    accessorSet = makeAccessorSet(moid);

                    if (changeManaged) {
                        // Only "enabled" and "disabled" change the flag, but updateObject runs
                        // either way.
                        if (mprop.getManaged().equals("enabled")) {
                            accessorSet.setProperty(4, null, "true");
                        }
                        if (mprop.getManaged().equals("disabled")) {
                            accessorSet.setProperty(4, null, "false");
                        }

                        accessorSet.updateObject();
                    }

                    // Polling items are changed when managed state is being changed or mprop
                    // records the device as managed; the same schedule slot 0 is used for every
                    // item.
                    if (changeManaged || mprop.isManaged(moid)) {
                        if (changeStatus || changeStatusValue) {
                            String pid = PollingManager.PID_NPDMSTATUS;
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeStatus && pItem != null) {
                                if (mprop.getStatusEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getStatusEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeStatusValue && pItem != null) {
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex, statusSchedule);
                            }

                            // The item is saved and restarted so the new state takes effect right
                            // away.
                            pollingManager.savePollingItem(pItem);
                            pollingManager.restart(moid, pid);
                        }

                        if (changeCounter || changeCounterValue) {
                            String pid = PollingManager.PID_NPDMCOUNTER;
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeCounter && pItem != null) {
                                if (mprop.getCounterEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getCounterEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeCounterValue && pItem != null) {
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex,
                                        counterSchedule);
                            }

                            pollingManager.savePollingItem(pItem);
                            pollingManager.restart(moid, pid);
                        }

                        if (changeToner || changeTonerValue) {
                            String pid = PollingManager.PID_NPDMTONER;
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeToner && pItem != null) {
                                if (mprop.getTonerEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getTonerEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeTonerValue && pItem != null) {
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex, tonerSchedule);
                            }

                            pollingManager.savePollingItem(pItem);
                            pollingManager.restart(moid, pid);
                        }

                        if (changeFirmware || changeFirmwareValue) {
                            String pid = PollingManager.PID_NPDMFIRMWARE;
                            PollingItem pItem = pollingManager.getPollingItem(moid, pid);

                            if (changeFirmware && pItem != null) {
                                if (mprop.getFwEnabled().equals("enabled")) {
                                    pItem.enable(true);
                                }

                                if (mprop.getFwEnabled().equals("disabled")) {
                                    pItem.enable(false);
                                }
                            }

                            if (changeFirmwareValue && pItem != null) {
                                pItem.setUseDefaultSchedule(false);
                                pItem.setSchedule(scheduleIndex,
                                        firmwareSchedule);
                            }

                            pollingManager.savePollingItem(pItem);
                            pollingManager.restart(moid, pid);
                        }
                    }

                    // SNMP changes apply only to network printers, checked through printerDelegate
                    // for each moid.
                    if (changeSnmp && Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(printerDelegate.getPrinter(moid).getConnectionType())) {
                        // Each device works on its own copy because syncSnmpTarget fills missing
                        // fields with that device's current values, which must not carry over to
                        // the next device.
                        Object cloneCommProps = props.clone();
                        CommunicationProps propsToSet = null;
                        if (cloneCommProps instanceof CommunicationProps) {
                            propsToSet = (CommunicationProps) cloneCommProps;
                        } else {
                            propsToSet = props;
                        }
                        // Support flags are set from the device's generic controller, so
                        // setCommunicationProps stores only what that device supports.
                        checkModelCapabilities(propsToSet, getGenericController(moid));
                        syncSnmpTarget(moid, propsToSet);
                        setCommunicationProps(moid, propsToSet);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("setMultiProp: " + ex);
        } finally {
            freeAccessorSet(accessorSet);
            // The snapshot is cleared after every call, so a later call without a fresh
            // getMultiProp rebuilds the baseline from the devices.
            multiPropTable.clear();
        }
    }

    /**
     * This method determines whether a device is communicating or
     * not using the provided IP address and MOID for the device.
     *
     * @param address Address used to reach the device
     * @param moid    Device MOID to check
     * @return null on success, otherwise an error message
     */
    public Object checkConnection(String address, String moid) {
        // Returns null when a controller for the given address could be made, otherwise an error
        // text. Any check resets the whole statusTable, so every device is retried on its next
        // read, and this moid's entry is then set from the result.
        if (moid == null || moid.isEmpty()) {
            LOG.error("checkConnection: moid is NULL or Empty");
            return "Invalid IP Address Error";
        }

        LOG.info("############ checkConnection: ... Address: " + address +
                " MOID: " + moid);
        statusTable.clear();
        DeviceAccessor accessorSet = null;
        DeviceController controller = null;
        try {
            accessorSet = makeAccessorSet(moid);
            // The device is marked as no longer new; this and any status change staged below are
            // written in the finally block on every path.
            accessorSet.setProperty(4009, null, "false");
            Hashtable addressParam = new Hashtable();
            addressParam.put("address", address);
            // The address parameter overrides the stored one for this controller, so the test uses
            // the address being checked.
            controller =
                    (DeviceController) mofactory.getControllerWithInitParam(moid, addressParam);
            if (controller == null) {
                // A null controller is turned into a ConnectException so it takes the same path:
                // "Communication Error" and stored status "Not Connected".
                throw new ConnectException("Device controller was not created.");
            }
            statusTable.put(moid, Boolean.TRUE);
        } catch (UnknownHostException ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " UnknownHostException: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            return "Name Resolution Error";
        } catch (InvalidHostException ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " InvalidHostException: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            return "Invalid IP Address Error";
        } catch (ConnectException ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " ConnectException: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            if (accessorSet != null) {
                accessorSet.setProperty(5001, null,
                        "Not Connected");
            }
            return "Communication Error";
        } catch (Exception ex) {
            LOG.error("checkConnection: Address: " + address + " MOID: " + moid +
                    " Exception: " + ex.getMessage());
            statusTable.put(moid, Boolean.FALSE);
            return "Device Controller System Error";
        } finally {

            accessorSet.updateObject();
            freeAccessorSet(accessorSet);
            freeController(controller);
        }
        return null;
    }
    /**
     * This method uses the media type as the index in the media type name/key Vector
     * and returns a Vector of values for the passed in media type index values.
     *
     * @param name Vector<Vector<String>>
     * @param type Vector containing integer index values used for media type key/name Vector
     * @return Vector containing just names where media key/types were passed in.
     */
    private Vector matchMediaName(Vector<Vector<String>> name, Vector type) {
        Vector value = new Vector();

        if (name != null && type != null) {
            for (int i = 0; i < type.size(); i++) {
                // Indexes are 1-based: for name = [[k1, k2, k3], [n1, "", n3]] and type [2, 3, 1]
                // the result is [k2, n3, n1], since an empty name falls back to its key. An index
                // past the end adds null; an index of 0 throws, which getSupProps catches.
                Integer index = (Integer) type.get(i);
                if (index != null && name != null) {
                    String mediaTypeKey = null;
                    if (name.size() > 0 && name.get(0).size() >= index.intValue()) {
                        mediaTypeKey = name.get(0).get(index.intValue() - 1);
                    }
                    String mediaTypeName = null;
                    if (name.size() > 1 && name.get(1).size() >= index.intValue()) {
                        mediaTypeName = name.get(1).get(index.intValue() - 1);
                    }
                    value.add(mediaTypeName == null || "".equals(mediaTypeName) ? mediaTypeKey : mediaTypeName);
                }
            }
        } else {
            LOG.info("Media name and type matching failed");
        }
        return value;
    }

    /**
     * This method determines whether a device is marked as managed.
     *
     * @return boolean
     */
    private boolean checkManaged(DeviceAccessor accessor) {
        // The comparison ignores case, so "TRUE" counts as managed, while null or any other text
        // does not.
        String value =
                (String) accessor.getProperty(4, null);

        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        return false;
    }

    /**
     * This method frees an accessor that was generated with
     * grabAccessor().
     *
     * @param accessor generated DeviceAccessor
     */
    private void freeGrabAccessor(DeviceAccessor accessor) {
        if (accessor != null) {
            if (mofactory != null) {
                mofactory.freeAccessor(accessor);
            }
        }
    }

    /**
     * This method provides an accessor to the DeviceObject specified.
     *
     * @param moid MOID of desired DeviceObject
     * @return DeviceAccessor for desired MOID
     */
    private DeviceAccessor grabAccessor(String moid) {
        // Asks for the underlying object to be instantiated.
        return grabAccessor(moid, true);
    }

    /**
     * This method provides an accessor to the DeviceObject specified.
     *
     * @param moid       MOID of desired DeviceObject
     * @param doGetObject true will return a MOAccessor with
     *                   the underlying DeviceObject instantiated.
     *                   false will not instantiate the
     *                   DeviceObject.
     * @return DeviceAccessor for desired MOID
     */
    private DeviceAccessor grabAccessor(String moid, boolean doGetObject) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("grabAccessor: MOID is NULL or empty");
            return null;
        }

        // doGetObject is passed through to the factory; null comes back only for an invalid moid.
        return ((DeviceAccessor) mofactory.getAccessor(moid, doGetObject));
    }

    /**
     * Counterpart of makeAccessorSet(); releases nothing.
     *
     * @param accessor the DeviceAccessor made by makeAccessorSet()
     */
    private void freeAccessorSet(DeviceAccessor accessor) {
    }

    /**
     * This method returns a DEVICE accessor bound to the given MOID.
     *
     * @param moid MOID of the device to get the accessor for
     * @return the accessor, or null if no factory or MOID is available
     */
    private DeviceAccessor makeAccessorSet(String moid) {
        // The generic "DEVICE" accessor is bound to the device by setting key property 1 to the
        // moid; values set on it are stored only when updateObject is called, and freeAccessorSet
        // releases nothing.
        DeviceAccessor accessorSet = null;
        if (mofactory == null || moid == null || moid.isEmpty()) {
            LOG.error("makeAccessorSet: MOID failed: " + moid);
        } else {
            accessorSet = (DeviceAccessor)mofactory.getAccessor("DEVICE", null);
            accessorSet.setProperty(1, null, moid);
        }
        return accessorSet;
    }

    /**
     * This method converts the provided parameter to MS from SECS.
     *
     * @param v time in SECS
     * @return long
     */
    private long convertToMs(long v) {
        // For example 300 becomes 300000; the product overflows only for inputs above
        // Long.MAX_VALUE / 1000.
        return v * 1000;
    }

    /**
     * Frees a controller instance from the MO Factory
     *
     * @param controller DeviceController instance to free
     */
    private void freeController(DeviceController controller) {
        if (controller != null && mofactory != null) {
            mofactory.freeController(controller);
        }
    }

    /**
     * Returns a controller from mofactory.getController(moid, false), or null on any failure.
     * Unlike getController it neither records reachability in statusTable nor returns error text,
     * so callers can only test for null.
     */
    private DeviceController getGenericController(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getGenericController() ERROR MOID: " + moid);
            return null;
        } else {
            DeviceController dc = null;
            try {
                dc = (DeviceController) mofactory.getController(moid, false);
            } catch (Exception e) {
                LOG.error("Error getting generic controller.", e);
            }
            return dc;
        }
    }

    /**
     * Returns a controller, null, or a String naming the failure, and records the outcome in
     * statusTable: TRUE for a controller, FALSE otherwise. Callers treat a String like null and
     * free only a real controller.
     */
    private Object getController(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getController() ERROR MOID: " + moid);
            return null;
        } else {
            DeviceController controller;
            try {
                controller = (DeviceController) mofactory.getController(moid);
            } catch (UnknownHostException e) {
                LOG.error("UnknownHostException MOID: " + moid);
                statusTable.put(moid, Boolean.FALSE);
                return ("Name Resolution Error");
            } catch (InvalidHostException e) {
                LOG.error("InvalidHostException MOID: " + moid);
                statusTable.put(moid, Boolean.FALSE);
                return ("Invalid IP Address Error");
            } catch (ConnectException e) {
                // A connection failure also marks the stored status "Not Connected" through
                // updateStatus; name and address errors do not.
                LOG.error("ConnectException MOID: " + moid);
                statusTable.put(moid, Boolean.FALSE);
                updateStatus(moid);
                return ("Communication Error");
            }

            if (controller == null) {
                statusTable.put(moid, Boolean.FALSE);
            } else {
                statusTable.put(moid, Boolean.TRUE);
            }
            return controller;
        }
    }

    /**
     * Connection check: clears statusTable, marks the device as no longer new, then takes a
     * controller only to see whether one can be made and frees it at once. Returns null on success
     * or an error text, setting this moid's statusTable entry either way.
     */
    public Object getControllerUI(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getControllerUI() ERROR MOID: " + moid);
            return null;
        } else {
            statusTable.clear();
            DeviceAccessor accessorSet = null;
            try {
                accessorSet = makeAccessorSet(moid);
                accessorSet.setProperty(4009, null, "false");
                accessorSet.updateObject();
            } catch (Exception exac) {
                LOG.error("getControllerUI: mark device old: " + exac.getMessage(), exac);
            } finally {
                freeAccessorSet(accessorSet);
            }

            DeviceController controller = null;
            try {
                controller = (DeviceController) mofactory.getController(moid);
            } catch (UnknownHostException e) {
                LOG.error("Exception: ", e);
                statusTable.put(moid, Boolean.FALSE);
                return ("Name Resolution Error");
            } catch (InvalidHostException e) {
                LOG.info(e);
                statusTable.put(moid, Boolean.FALSE);
                return ("Invalid IP Address Error");
            } catch (ConnectException e) {
                LOG.info(e);
                statusTable.put(moid, Boolean.FALSE);
                updateStatus(moid);
                return ("Communication Error");
            } finally {
                // The controller is freed on every path, including success, so nothing is held
                // after the check.
                freeController(controller);
            }
            statusTable.put(moid, Boolean.TRUE);
            return null;
        }
    }

    /**
     * Returns stored property 4007, or null for an invalid moid or any failure.
     */
    public Object getFQN(String moid) {
        if (moid == null || moid.isEmpty()) {
            LOG.error("getFQN() ERROR MOID: " + moid);
            return null;
        } else {
            Object fqn = null;
            DeviceAccessor accessor = null;
            try {
                accessor = grabAccessor(moid);
                fqn = accessor.getProperty(4007, null);
            } catch (Exception exac) {
                LOG.error("getFQN: MOID: " + moid + ": " + exac.getMessage(), exac);
            } finally {
                freeGrabAccessor(accessor);
            }
            return fqn;
        }
    }

    /**
     * Returns the stored SNMP timeout plus 5000, so 10000 gives 15000, but only when the accessor
     * has no underlying object; otherwise null. The stored 4005 table must hold a Long under
     * "snmp-timeout".
     */
    private Long getDBtimeout(DeviceAccessor da) {
        Long dbtimeout = null;

        if (da.getObject() == null) {
            Hashtable hashtable = (Hashtable) da.getProperty(4005,
                    null);
            dbtimeout = (Long) hashtable.get("snmp-timeout");
            dbtimeout = dbtimeout + 5000;
        }

        return dbtimeout;
    }

    /**
     * A method to set for updating read, write community names,security configuration, timeout and retry
     *
     * @param moid       MOID of the device
     * @param inputProps properties whose missing values are filled from the current ones
     */
    private void syncSnmpTarget(String moid, CommunicationProps inputProps) {
        // Only null fields are filled, from the device's current settings as getCommunicationProps
        // reports them; values already in inputProps are kept, and inputProps is changed in place.
        if (moid == null || moid.isEmpty()) {
            LOG.error("syncSnmpTarget() ERROR MOID: " + moid);
        } else {
            CommunicationProps currentProps = getCommunicationProps(moid);
            if (inputProps.getSnmpVersion() == null) {
                inputProps.setSnmpVersion(currentProps.getSnmpVersion());
            }
            if (inputProps.getReadCommunity() == null) {
                inputProps.setReadCommunity(currentProps.getReadCommunity());
            }
            if (inputProps.getWriteCommunity() == null) {
                inputProps.setWriteCommunity(currentProps.getWriteCommunity());
            }
            if (inputProps.getUsername() == null) {
                inputProps.setUsername(currentProps.getUsername());
            }
            if (inputProps.getPassword() == null) {
                inputProps.setPassword(currentProps.getPassword());
            }
            if (inputProps.getSecurityLevel() == null) {
                inputProps.setSecurityLevel(currentProps.getSecurityLevel());
            }
            if (inputProps.getHash() == null) {
                inputProps.setHash(currentProps.getHash());
            }
            if (inputProps.getEncryption() == null) {
                inputProps.setEncryption(currentProps.getEncryption());
            }
            if (inputProps.getRetry() == null) {
                inputProps.setRetry(currentProps.getRetry());
            }
            if (inputProps.getTimeout() == null) {
                inputProps.setTimeout(currentProps.getTimeout());
            }
        }
    }
}
