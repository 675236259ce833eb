package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DevicePropMain implements Serializable {

	private static final Log LOG = LogFactory.getLog("DevicePropMain");

	private MOClassFactory mofactory = MOClassFactory.getInstance();

	private PollingManager pollingManager = null;

	public String[] getTpmProperties(String moid) {
		String[] tpmProperties = { "", "", "", "" };
		DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moid);
		da.getProperty(5004, null);
		DeviceController controller = (DeviceController) getController(moid);

		tpmProperties[0] = getPropFromDeviceAsString(60120, controller);
		tpmProperties[1] = getPropFromDeviceAsString(60121, controller);
		tpmProperties[2] = getPropFromDeviceAsString(60122, controller);
		tpmProperties[3] = getPropFromDeviceAsString(60123, controller);

		return tpmProperties;
	}

	public Boolean isTPMSupported(String moid) {
		Boolean result = false;
		try {
			DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moid);
			da.getProperty(5004, null);
			DeviceController controller = (DeviceController) getController(moid);
			RequestResult req = (RequestResult) controller.getProperty(60120, new Hashtable());
			LOG.info("isTPMSupported.isError:" + req.isError() + "\nisTPMSupported.getValue:" + req.getValue());
			// Supported only when the request succeeded and returned a value. Any exception above
			// also yields false.
			if (!req.isError() && req.getValue() != null) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {
			LOG.error("isTPMSupported() exception:" + e.getMessage(), e);
			return false;
		}
		return result;
	}

	public String[] getWifiProperties(String moid) {
		String[] wifiFields = { "", "", "" };
		DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moid);

		da.getProperty(5004, null);
		DeviceController controller = (DeviceController) getController(moid);

		wifiFields[0] = getPropFromDeviceAsString(10391, controller);
		wifiFields[1] = getPropFromDeviceAsString(10399, controller);
		wifiFields[2] = getPropFromDeviceAsString(10400, controller);

		return wifiFields;
	}

	public Boolean isWifiCardAttached(String moid) {
		Boolean result = false;
		try {
			DeviceAccessor da = (DeviceAccessor) mofactory.getAccessor(moid);
			da.getProperty(5004, null);
			DeviceController controller = (DeviceController) getController(moid);
			RequestResult req = (RequestResult) controller.getProperty(10401, new Hashtable());
			// Counts as attached unless the request both failed and returned no value. An error
			// that carries a value, or a success with null, counts as attached.
			if (req.isError() && req.getValue() == null) {
				result = false;
			} else {
				result = true;
			}
		} catch (Exception e) {
			LOG.error("isWifiCardAttached() exception: " + e.getMessage(), e);
			return false;
		}
		return result;
	}

	/**
	 * Always returns null. A null or empty moid is only logged.
	 */
	public Object refreshDB(String moid, String pollingid) {
		if (moid == null || moid.isEmpty()) {
			LOG.error("refreshDB() ERROR MOID: " + moid);
		} else {
			doRefresh(moid, pollingid);
		}
		return null;
	}

	private void doRefresh(String moid, String pollingid) {
		DeviceAccessor accessor = null;
		if (moid != null && !moid.isEmpty()) {

			boolean managed;
			try {
				accessor = grabAccessor(moid);

				managed = checkManaged(accessor);

				// Polling refresh runs only for managed devices with a polling manager set. Its
				// failure is only logged, so the display-name step below still runs.
				if (managed && pollingManager != null) {
					try {
						LOG.info(moid + " -> " + pollingid);
						pollingManager.refresh(moid, pollingid);
					} catch (Exception e) {
						LOG.error("doRefresh: " + e.getMessage());
					}
				}

				String deviceDisplayName = (String) accessor.getProperty(4001, null);
				// Falls back to property 5003 and stores that as the display name. The stored
				// value may itself be null or empty.
				if (deviceDisplayName == null || deviceDisplayName.length() == 0) {
					deviceDisplayName = (String) accessor.getProperty(5003, null);
					setDBDeviceDisplayName(moid, deviceDisplayName);
				}

			} catch (Exception exac) {
				LOG.error("doRefresh: " + moid + ": " + exac.getMessage(), exac);
			} finally {
				// Frees the accessor even when a read throws. It is null if grabAccessor threw.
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
			if (controller == null) {
				LOG.error("loadPaperSizeCounters(): Error: getGenericController is NULL for moid: " + moid);
				return null;
			}

			LOG.info("loadPaperSizeCounters(): Controller get DEV_PAPERSIZENAME ...");

			// get controller result for de paper size name
			RequestResult result = (RequestResult) controller.getProperty(6500, idparam);

			// A device-side error stops the load before the second request is sent.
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
			// Runs on every exit from the try, including the early error returns. It receives null
			// when getGenericController returned null or threw.
			freeController(controller);
		}

		// device responses error
		if (paperSizeNameVector == null || paperSizeCountersVector == null) {
			return null;
		}

		// Map with the paper name and paper counter
		Map<String, String> mapCounters = new Hashtable<String, String>();

		int nameSize = paperSizeNameVector.size();
		int valueSize = paperSizeCountersVector.size();
		String name, value;

		// Names drive the map. A counter past the end of the name list is dropped, and a name with
		// no counter at its index gets "". For example, 3 names and 2 counters give the third name
		// "". A repeated name keeps the counter from its last position.
		for (int i = 0; i < nameSize; i++) {
			name = (String) paperSizeNameVector.get(i);
			value = "";

			if (i < valueSize) {
				value = (String) paperSizeCountersVector.get(i);
			}

			// Hashtable rejects null keys and values, so a null entry in either vector throws
			// NullPointerException here. This is outside the try, so it reaches the caller.
			mapCounters.put(name, value);
		}

		// An empty name list gives null rather than an empty map, so callers cannot tell "no paper
		// sizes" from a failed read.
		if (mapCounters.size() < 1) {
			return null;
		}

		return mapCounters;
	}

}
