package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.properties.vo.DetailedCounters;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DevicePropMain implements Serializable {

	/**
	 * The log category is the simple class name, not the fully qualified one.
	 */
	private static final Log LOG = LogFactory.getLog(DevicePropMain.class.getSimpleName());

	/**
	 * Both flags are read and written only while holding this instance's monitor in
	 * getDevSetProps.
	 */
	private boolean availableGetDevSet = true;
	private boolean availableSetDevSet = true;

	/*
	 * Get detail counts from the DB
	 */
	@SuppressWarnings("unused")
	private DeviceSetting loadDBDetailCounters(DeviceController controller, DeviceAccessor deviceAccessor, DeviceSetting deviceSetting)
	throws ConnectException, UnknownHostException, DeviceControllerException {
		Hashtable idparam = null;
		RequestResult requestResult = null;
		//get detailed full color status from the database
		boolean isDetailedFullColorSupported = false;
		Object value = deviceAccessor.getProperty(5144, idparam);
		if (value != null){
			try{
				// Any value of 0 or above marks detailed full color as supported. For example, "0"
				// gives true and "-1" gives false. A value that is not a String, or not numeric,
				// is swallowed by the empty catch and leaves the flag false.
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
		requestResult = (RequestResult)controller.getProperty( 1053755, idparam );
		// The |= operator does not short-circuit, so all six requests are always sent. Support is
		// true if any one of them returns neither an error nor "NotSupported".
		isFunctionCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053745, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053746, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053747, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053756, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053754, idparam );
		isFunctionCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		//check whether paper size counters are supported
		boolean isPaperSizeCountersSupported = false;

		// Paper size support follows the same any-of-six rule as the function counters.
		requestResult = (RequestResult)controller.getProperty( 1053751, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053752, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053742, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053743, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053744, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		requestResult = (RequestResult)controller.getProperty( 1053753, idparam );
		isPaperSizeCountersSupported  |= !(requestResult.isError()||  "NotSupported".equals(requestResult.getValue() ) );

		DetailedCounters detailCounters = new DetailedCounters();
		detailCounters.setPaperSizeCountersSupported( isPaperSizeCountersSupported );
		detailCounters.setDetailedFullColorSupported( isDetailedFullColorSupported );
		detailCounters.setFunctionCountersSupported( isFunctionCountersSupported );
		// The counters are read from the accessor whatever the support flags say. Copier ids run
		// 4200–4205, printer ids run 4206–4210, and fax uses 4212. Id 4211 is not read.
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

		// From here on, each paper size takes six consecutive ids in the order BlackWhite,
		// FullColor, L1, L2, L3, SingleColor. A3 starts at 4213, and each later size starts 6
		// higher, for example B4 at 4219 and Other2 at 4291.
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

		// The caller's deviceSetting is changed in place, and that same instance is returned.
		deviceSetting.setDetailedCounters(detailCounters);

		return deviceSetting;
	}

	//Treats the string "null" as a null value
	private String checkForNullString(String value) 
	{
		
		// Only the exact lowercase literal "null" becomes null. "NULL" or " null" pass through
		// unchanged, and a null input comes back as null.
		if (value != null && value.equals("null")) {

			value = null; 
		}
		
		return value;
	}

	@SuppressWarnings("unchecked")
	private Map<String, String> loadSubUnitSerials(DeviceAccessor accessor) {
		// The empty table is returned only if the lookup throws, including a ClassCastException
		// from a value that is not a Map. A lookup that returns null makes the result null. The
		// generic types of the entries are not checked by this cast.
		Map<String, String> result = new Hashtable<String, String>();
		try {
			Hashtable idparam = null;

			// idparam is null, the same as in every other accessor lookup in this class.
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
		// Each request stands alone. An error result is logged at info level and leaves that field
		// of devSet as it was, and the next request still runs. A thrown exception skips every
		// remaining request. The 10536xx ids fill attribute strings through getStringValue. The
		// 21041xx ids fill parameter lists through getVectorValue.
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
			return devSet;
		}
		catch (UnknownHostException e) {
			LOG.error("loadDevSetXML()", e);
			// UnknownHostException and ConnectException produce the same message.
			return "Name Resolution Error";
		}
		catch (ConnectException e) {
			LOG.error("loadDevSetXML()", e);
			return "Name Resolution Error";
		} catch (DeviceControllerException e) {
			LOG.error("loadDevSetXML()", e);
			// Only the timeout subclass gets its own message. Every other
			// DeviceControllerException, including the system-error subclass, maps to "Device
			// Controller System Error". Runtime exceptions are not caught here and propagate to
			// the caller.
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

		// A null or empty moid returns null before the wait loop, so neither flag is touched.
		if (moid == null || moid.isEmpty()) {
			LOG.error("getDevSetProps() ERROR MOID: " + moid);
			return null;
		}

		// While another call has cleared availableGetDevSet, this thread waits on the instance
		// monitor. Because the method is synchronized, wait() releases the monitor while blocked.
		// An interrupt is swallowed and the loop checks the flag again, so only the flag turning
		// true lets the call proceed.
		while(availableGetDevSet == false){
			try
			{
				wait();

			}
			catch (InterruptedException e)
			{}
		}

		// availableSetDevSet stays false from here until line 508. notifyAll wakes every thread
		// waiting on this instance so each can recheck its own flag.
		availableSetDevSet = false;
		notifyAll();

		DeviceController controller = null;
		DeviceAccessor accessor = null;
		DeviceSetting devSet = new DeviceSetting();
		try {
			controller = getGenericController(moid);
			accessor = grabAccessor(moid);

			//Get device setting from the controller
			devSet = (DeviceSetting)loadDevSetXML(controller, devSet);

			//Get System Status from database
			devSet = loadDevSetDB(accessor, devSet, moid);

			//Get additional info
			loadAdditionalInfo(moid, devSet);
			
			String basedModelName = (String)accessor.getProperty(5004,null);
			String modelName = (String)accessor.getProperty(5003,null);
			
			// This override runs after all three loads, so "ReadOnly" replaces any host name value
			// that loadDevSetXML or the database step put there.
			if(FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(basedModelName, modelName))){
				//If the manufacturer is GALMERIO, always set the attrib as ReadOnly
				devSet.sethostNameAttrib("ReadOnly");
			}

		} finally {
			// Freeing in finally releases the accessor and controller even when a load throws. If
			// grabAccessor or getGenericController did not complete, null is passed here.
			freeGrabAccessor(accessor);
			freeController(controller);
		}

		availableSetDevSet = true; 
		notifyAll(); 

		return devSet;
	}
	
	/**
	 * Returns the Sub Unit serials of the device
	 * @param moid
	 * @return the sub serial list of the device
	 */
	public Map<String, String> getSubUnitSerials(String moid){
		Map<String, String> result = null;
		DeviceAccessor accessor = null;
		try{
			// An exception from grabAccessor propagates after the finally block runs.
			// loadSubUnitSerials itself catches its own failures.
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
		// "" is what callers get on exceptions, on an error result with no value, and on an RSSI
		// reading of 0.
		String value = "";
	
		try {
		
			// A fresh empty Hashtable is passed here, not null as in the other lookups.
			RequestResult req = (RequestResult) dc.getProperty(propid, new Hashtable());
			// The value is read unless the result is an error that also carries no value.
			if (!req.isError() || req.getValue() != null)
			{
				//The signal strength (RSSI) is converted into a rating
				if (propid == 10400)
				{
					// The RSSI value is bucketed as follows: -65 or below is "Fair", -64 to -55 is
					// "Good", and above -55 is "Excellent". For example, -70 gives Fair, -60 gives
					// Good and -50 gives Excellent. A reading of exactly 0 leaves the empty
					// string. Text that is not an integer throws NumberFormatException, which the
					// catch below turns into "".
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

}
