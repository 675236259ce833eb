package com.galmerio.netadmin.device.ui.bean;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.properties.vo.AlertData;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.CurrentStatus;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.Opanel;
import com.galmerio.netadmin.device.properties.vo.SupplyProps;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.device.properties.threed.K3Distance;
import com.galmerio.netadmin.device.properties.threed.K3DistanceXMLHandler;
import com.galmerio.netadmin.device.properties.threed.KM3DGenerator;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.SAXException;

public class SingleDevicePropBean extends DevicePropBean {

	private final static Log logger = LogFactory.getLog("SingleDevicePropBean");

	// Properties
	private SupplyProps supProps = null;

	private KM3DGenerator mv3d = null;
	private ArrayList dists = new ArrayList();

	private String moId = "";

	private Opanel operationPanel = null;

	private DeviceSetting deviceSettings = null;

	private CurrentStatus curProps = null;

	private Monitoring monitoring = null;

	private CommunicationProps communicationProps = null;

	private ThreeDTrouble device3D = null;

	private EventLog eventLog = null;

	private String image = null;

	private String troubleshootingIdx = "0";

	private int currentAlert[] = null;

	private int troubleshootingStringIdx = -1;

	private AlertData currentAlertData = null;

	private ArrayList<AlertData.AlertDataCodes> troubleShootings = new ArrayList<AlertData.AlertDataCodes>();

	private String cacheDisplayName = "";

	private String address = "";

	private String selectedTabId = "supplies";

	private boolean forcedSelectedTabId = false;

	public boolean showHostName;

	public boolean showEqId;

	private Map<String, Boolean> connectionStatusMap = new HashMap<String, Boolean>();

	/**
	 * Every cached property set is cleared first, so nothing from the previous device survives if
	 * a load fails. Only supplies and the 3D troubleshooting data are loaded again here.
	 */
	public void reloadDeviceProperties() {
		// Properties
		supProps = null;
		deviceSettings = null;
		operationPanel = null;
		curProps = null;
		monitoring = null;
		communicationProps = null;
		eventLog = null;
		mv3d = null;

		troubleshootingIdx = "0";

		cleanCustomProps();
		address = "";
		// will try to connect and reload data

		loadSupplyProp();
		loadThreeDTrouble();
		isManaged();
	}

	/**
	 * Sets communicationErr as follows: 1 for OK; 80, 82 and 83 for communication, invalid IP and
	 * name-resolution errors; 1000 for any other message; 120 when there is no server or an
	 * exception is thrown. this.propServer is only cleared here, and the caller receives the
	 * server as the return value.
	 */
	public PropRmiInterface lookUp(String lookUpaddress) {
		logger.info("lookUp: " + lookUpaddress);

		this.propServer = null;
		PropRmiServer propServerInterface = null;

		try {
			propServerInterface = DelegateManager.getPropRmiServer();
			if (propServerInterface == null) {
				logger.error("propServerInterface is NULL");
				communicationErr = 120;
				updateAddress(propServerInterface);
				return propServerInterface;
			}
			String err = (String) propServerInterface.checkConnection(lookUpaddress, moId);
			if (err == null) {
				communicationErr = 1;
				// After a successful check the map holds only the current moId.
				if (connectionStatusMap != null) {
					connectionStatusMap.clear();
				} else {
					connectionStatusMap = new HashMap<String, Boolean>();
				}
				connectionStatusMap.put(moId, Boolean.TRUE);

				DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
				if (devMgn.getCurGroupId().startsWith("KMNETADMIN.ALLDEVICES.NEWDEVICES")) {
					devMgn.getDevices().loadDevicesFromCache(true);
					devMgn.getMap().setResetDevicesList(true);
				}

				// address is set only on success. Every failure path goes through updateAddress,
				// possibly with a null argument.
				address = lookUpaddress;

				logger.info("lookUp: " + lookUpaddress + " - OK");
			} else {
				logger.error("lookUp: checkConnection result: " + err);
				if (err.equalsIgnoreCase("Communication Error")) {
					communicationErr = 80;
				} else if (err.equalsIgnoreCase("Invalid IP Address Error")) {
					communicationErr = 82;
				} else if (err.equalsIgnoreCase("Name Resolution Error")) {
					communicationErr = 83;
				} else {
					communicationErr = 1000;
				}
				updateAddress(propServerInterface);
			}
		} catch (Exception ex) {
			logger.error("lookUp: " + ex.getMessage(), ex);
			communicationErr = 120;
			updateAddress(propServerInterface);
		}

		return propServerInterface;
	}

	/**
	 * Linear search on the vendor and group pair. It returns 2.0 when no entry matches, including
	 * when dists is empty.
	 */
	private float getDist(int vendorId, int groupId) {
		K3Distance dist;
		for (int i = 0; i < dists.size(); i++) {
			dist = (K3Distance) dists.get(i);
			if (dist.getVendorId() == vendorId && dist.getGroupId() == groupId) {
				return dist.getValue();
			}
		}
		return (float) 2.0;
	}

	public void loadDistsFromXML(InputStream xmlFile) {
		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The parser validates the document and does not resolve external general or parameter
			// entities.
			factory.setValidating(true);
			factory.setNamespaceAware(false);
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse(xmlFile, new K3DistanceXMLHandler(this));

			// The stream is closed only after a successful parse. Every error is logged and
			// swallowed, so dists keeps any entries added before the failure.
			xmlFile.close();

		} catch (SAXException e) {
			logger.error("loadDistsFromXML SAXException", e);
		} catch (IllegalArgumentException e) {
			logger.error("loadDistsFromXML IllegalArgumentException", e);
		} catch (IOException e) {
			logger.error("loadDistsFromXML IOException", e);
		} catch (Exception e) {
			logger.error("loadDistsFromXML Exception", e);
		}
	}

	private String getSysUpTimeString(int sysUpTime) {
		int d, h, m, s;
		String tmp;

		// Zero and negative uptimes are reported as "0,0:0:0" rather than split into negative
		// fields.
		if (sysUpTime <= 0) {
			return "0,0:0:0";
		}

		// sysUpTime is in hundredths of a second, so a day is 8640000, an hour 360000 and a minute
		// 6000. For example, 9006150 gives d=1, h=1, m=1 and s=150.
		d = sysUpTime / 8640000;
		s = sysUpTime - d * 8640000;
		h = s / 360000;
		s -= h * 360000;
		m = s / 6000;
		s -= m * 6000;

		// s / 100 is integer division, so leftover hundredths are dropped before Math.round sees
		// them: 150 becomes 1, and the result reads "1,1:1:1".
		s = Math.round(s / 100);

		tmp = d + "," + h + ":" + m + ":" + s;

		return tmp;
	}

	private void loadDeviceSettings() {
		logger.error("loadDeviceSettings: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		// As in the other load methods, the field is cleared first so a failure leaves null
		// instead of stale data.
		this.deviceSettings = null;

		if (this.propServer == null) {
			logger.error("loadDeviceSettings: propServer is null");
			return;
		}

		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
		if (devMgn.getCurGroupId().startsWith("KMNETADMIN.ALLDEVICES.NEWDEVICES")) {
			devMgn.getDevices().loadDevicesFromCache(true);
			devMgn.getMap().setResetDevicesList(true);
		}

		try {
			this.deviceSettings = (DeviceSetting) this.propServer.getDevSetProps(moId);
			if (deviceSettings != null) {
				// showEqId and showHostName follow only whether the device returned those fields.
				if (deviceSettings.eqid == null)
					showEqId = false;
				else
					showEqId = true;
				if (deviceSettings.hostName == null)
					showHostName = false;
				else
					showHostName = true;

				// Counter arrays are filled only for network devices that report "Color".
				if (this.isNetworkDevice() && "Color".equalsIgnoreCase(this.deviceSettings.colorMono)) {
					this.fillCountersArrays(deviceSettings);
				}
			}
		} catch (NullPointerException e) {
			logger.error("loadDeviceSettings: moid: " + moId + " " + e.getMessage(), e);
		} catch (RemoteException e) {
			logger.error("loadDeviceSettings: moid: " + moId + " " + e.getMessage(), e);
		} catch (Exception e) {
			logger.error("loadDeviceSettings: moid: " + moId + " " + e.getMessage(), e);
		}
	}

	private void loadSupplyProp() {
		logger.info("Load Supply: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.supProps = null;

		if (this.propServer == null) {
			logger.error("Load Supply: propServer is NULL");
			return;
		}

		try {
			logger.info("Load Supply: Starting... Get Supply: " + moId + "|" + getAddress());
			long timeStart = System.currentTimeMillis();
			this.supProps = (SupplyProps) this.propServer.getSupProps(moId);
			long time = System.currentTimeMillis() - timeStart;
			logger.info("Load Supply: Finished Get Supply: " + moId + "|" + getAddress() + " Time: " + time + " ms");
		} catch (RemoteException ex) {
			logger.error("Load Supply: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Supply: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}

	private void loadMonitoring() {
		logger.info("Load Monitor: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.monitoring = null;

		if (this.propServer == null) {
			logger.error("Load Monitor: propServer is NULL");
			return;
		}		

		try {
			this.monitoring = (Monitoring) this.propServer.getMonitoring(moId);
		} catch (RemoteException ex) {
			logger.error("Load Monitor: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Monitor: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}

	private void loadCommunication() {
		logger.info("Load Comm: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.communicationProps = null;

		if (this.propServer == null) {
			logger.error("Load Comm: propServer is NULL");
			return;
		}
		
		try {
			this.communicationProps = this.propServer.getCommunicationProps(moId);
		} catch (RemoteException ex) {
			logger.error("Load Comm: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Comm: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}

	private void loadEventLog() {
		logger.info("Load Event: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.eventLog = null;

		if (this.propServer == null) {
			logger.error("Load Event: propServer is NULL");
			return;
		}		

		try {
			Object temp = this.propServer.getEventLog(moId);
			// Any result that is not an EventLog is treated as an error message string and logged.
			if (temp instanceof EventLog) {
				eventLog = (EventLog) temp;
			} else {
				logger.error("Error generated while getting the event log: " + (String) temp);
				eventLog = null;
			}
		} catch (RemoteException ex) {
			logger.error("Load Event: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Event: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}

	// return true if we will try to generate the troubleshooting
	private boolean loadThreeDTroubleServer() {
		logger.info("Load 3DProps: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.device3D = null;
		
		currentAlertData = null;

		if (this.propServer == null) {
			logger.error("Load 3DProps: propServer is NULL");
			return false;
		}

		try {
			logger.info("Load 3DProps: Starting... " + moId + "|" + getAddress());
			long timeStart = System.currentTimeMillis();
			this.device3D = this.propServer.get3DProps(moId);
			long time = System.currentTimeMillis() - timeStart;
			logger.info("Load 3DProps: Finished: " + moId + "|" + getAddress() + " Time: " + time + " ms");
			// If get3DProps returns null, this call throws, and the generic catch returns false
			// with device3D null.
			device3D.purgeUnwantedAlerts();
		} catch (RemoteException ex) {
			logger.error("Load 3DProps: RemoteException: " + moId + "|" + getAddress());
			this.device3D = null;
			return false;
		} catch (Exception ex) {
			logger.error("Load 3DProps: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
			this.device3D = null;
			return false;
		}

		if (device3D == null) {
			logger.error("Load 3DProps: device3D is NULL");
			return false;
		}
		// A positive error code, or a null model, vendor or option flag, makes the method return
		// false while device3D stays set.
		if (device3D.getErrorCode() > 0) {
			logger.error("Load 3DProps: Error Code: " + device3D.getErrorCode() + " Message: " + device3D.getErrorMessage());
			return false;
		}
		if (device3D.getModelId() == null) {
			logger.error("Load 3DProps: ModelId is NULL. Message: " + device3D.getModelIdMessage());
			return false;
		}
		if (device3D.getVendorId() == null) {
			logger.error("Load 3DProps: VendorId is NULL. Message: " + device3D.getVendorIdMessage());
			return false;
		}
		if (device3D.getOptionFlag() == null) {
			logger.error("Load 3DProps: Option Flag is NULL. Message: " + device3D.getOptionFlagMessage());
			return false;
		}

		return true;
	}

	private void loadKcMV3D() {
		logger.info("Load KcMV3D ...");
		String osString = System.getProperty("os.name");
		String realPath = "";
		String sysArchString = System.getProperty("sun.arch.data.model");

		// The generator is created only when os.name is empty or names Windows. On any other
		// system mv3d stays null and the 3D callers return early.
		if (mv3d == null) {
			try {
				if (osString == null || osString.length() <= 0) {
					mv3d = new KM3DGenerator();
				} else {
					mv3d = null;

					//for windows
					if (osString.indexOf("Window") >= 0 || osString.indexOf("window") >= 0) {					
						// realPath is only used in the log messages in the catch blocks below.
						if(sysArchString.equals("32")){
							realPath = NetAdmin.getModelSupportDirectory() + File.separator + "KcMV3Da.dll";
						}
						else if(sysArchString.equals("64")){
							realPath = NetAdmin.getModelSupportDirectory() + File.separator + "KcMV3Da64.dll";
						}
						mv3d = new KM3DGenerator();
					}
				}

			} catch (UnsatisfiedLinkError e) {
				logger.error("loadKcMV3D UnsatisfiedLinkError, path = " + realPath, e);
			} catch (SecurityException e) {
				logger.error("loadKcMV3D SecurityException, path = " + realPath, e);
			} catch (Exception e) {
				logger.error("loadKcMV3D Exception, path = " + realPath, e);
			}
		}
	}

	/**
	 * Keeps only the state-code alerts and replaces device3D's alert list with them.
	 */
	private void removeAlertCodes() {
		ArrayList<AlertData> stateCode = new ArrayList<AlertData>();

		for (AlertData ad : device3D.getAlerts()) {
			if (ad.isStateCode()) {
				stateCode.add(ad);
			}
		}

		device3D.setAlerts(stateCode);
	}	

	private void load3DInfoAndErr(String dataPath) {

		int bgColorR = 98;
		int hlColorR = 255;
		int bgColorG = 151;
		int hlColorG = 0;
		int bgColorB = 193;
		int hlColorB = 0;

		int v1, v2, ret;

		v1 = device3D.getVendorId().intValue();
		v2 = device3D.getModelId().intValue();

		// A zero vendor or model id means there is no 3D model, so the native library is never
		// loaded.
		if (v1 == 0 || v2 == 0)
			return;

		if (mv3d == null)
			loadKcMV3D();

		if (mv3d == null) {
			return;
		}

		// mv3d is not null right now
		// initialise library

		ret = mv3d.setup3D(device3D.getModelName(), dataPath, device3D.getVendorId(), device3D.getModelId(), device3D.getOptionFlag(), 0, getDist(device3D.getVendorId(),
				device3D.getModelId()), bgColorR, bgColorG, bgColorB, hlColorR, hlColorG, hlColorB);

		// A setup3D result above 0x00040000 selects the new module path. There, only state-code
		// alerts are kept and the alert vector size is 6. Below it, the older table-driven
		// MV3DSetAlertTable path is used.
		if (ret > 0x00040000) {
			device3D.setNewModule(true);
			this.removeAlertCodes();
			device3D.setAlertVectorSize(6);
			mv3d.populateExtraAlertInfo(device3D);
		} else {
			device3D.setNewModule(false);
			AlertData stateCode = null;
			for (AlertData ad : device3D.getAlerts()) {
				if (ad.isStateCode()) {
					stateCode = ad;
				}
			}
			// Only the last state-code alert found is removed. If there is none, remove(null)
			// leaves the list unchanged.
			device3D.getAlerts().remove(stateCode);
		}

		if (!device3D.getAlerts().isEmpty()) {

			// Adding the troubleshootings to the ArrayList
			for (int i = 0; i < device3D.getAlerts().size(); i++) {
				AlertData.AlertDataCodes alertDataCodes = device3D.getAlerts().get(i).getAlert();
				// troubleShootings is not cleared here. The contains check keeps codes distinct,
				// and the list is emptied only in clear3DTroubleshootingParam.
				if (!troubleShootings.contains(alertDataCodes))
					troubleShootings.add(alertDataCodes);
			}

			int nAlert[];
			AlertData.AlertDataCodes alertDataCodes;
							
			if (!device3D.isNewModule()) {
				// The loop walks backwards so that remove(j) never shifts an entry that has not
				// been visited yet.
				for (int j = (troubleShootings.size() - 1); j >= 0; j--) {
					// Setting the Alert Table using the MV3dSetAlertTable function
					alertDataCodes = troubleShootings.get(j);
					nAlert = alertDataCodes.getAlertTable();
					
					this.alertValuesFromDevice = nAlert;

					mv3d.MV3DSetAlertTable(nAlert, 1);

					int sIdx = mv3d.MV3DGetTroubleTipID();

					// A tip id of 255 means the current table has no tip, so the next error is
					// asked for instead. Ids of 65535 or above, or below 0, drop that alert from
					// the list.
					if (sIdx == 255) {
						sIdx = mv3d.MV3DGoNextError();
					}
					if (sIdx >= 65535 || sIdx < 0) {
						troubleShootings.remove(j);
					}

				}
			}
		}
	}

	private void loadTroubleshootingErr() {

		if (troubleShootings.size() <= 0) {
			troubleshootingStringIdx = -1;
			return;
		}

		// A negative index means no tip is selected. An index past the end is clamped to the last
		// entry.
		int idx = Integer.parseInt(troubleshootingIdx);

		if (idx < 0) {
			troubleshootingStringIdx = -1;
			return;
		}

		if (idx >= troubleShootings.size()) {
			idx = troubleShootings.size() - 1;
		}

		AlertData.AlertDataCodes params = troubleShootings.get(idx);
		int nAlert[] = params.getAlertTable();

		StringBuilder sb = new StringBuilder();

		sb.append(params.toString());

		if (sb.length() > 0) {
			sb.insert(0, "\nAlert Array: \n");
			logger.info(sb.toString());
		}

		// Code to set the current alert data for the new MV3D module:
		if (device3D.isNewModule()) {
			// On the new module path troubleshootingStringIdx is not set here, so it keeps the -1
			// set by clear3DTroubleshootingParam. currentAlert also stays unset.
			currentAlertData = device3D.getAlertData(troubleShootings.get(idx));
			mv3d.setDeviceInformation(currentAlertData);
		} else {
			this.alertValuesFromDevice = nAlert;

			// set the alerts
			mv3d.MV3DSetAlertTable(nAlert, 1);
			// currentAlert feeds getAlertNumString, so it becomes part of the generated image file
			// name.
			currentAlert = nAlert;

			troubleshootingStringIdx = mv3d.MV3DGetTroubleTipID();

			if (troubleshootingStringIdx == 255) {
				troubleshootingStringIdx = mv3d.MV3DGoNextError();
			}
			logger.info("Troubleshooting String Idx = " + troubleshootingStringIdx);

			// As in load3DInfoAndErr, 65535 or above means no troubleshooting string, which is
			// stored as -1.
			if (troubleshootingStringIdx >= 65535) {
				troubleshootingStringIdx = -1;
			}
		}
	}

	private int [] alertValuesFromDevice = null;
		
	
	
	private void loadThreeDTrouble() {
		logger.info("Load 3DTrouble: " + moId);
		clear3DTroubleshootingParam();

		if (isGalmerioPrinter() == false) {
			// do nothing
			logger.info("Load 3DTrouble: Not Galmerio printer -> exit.");
			return;
		}

		if (loadThreeDTroubleServer() == false) {
			return;
		}

		int vendorId = device3D.getModelId();
		int groupId = device3D.getVendorId();

		// Either id being zero stops the method before any file path or image work.
		if (vendorId == 0 || groupId == 0) {
			logger.error("Load 3DTrouble: venderId: " + vendorId + ", groupId: " + groupId + " -> exit");
			return;
		}

		// Set the file path to the data xml file
		String dataPath = NetAdmin.getModelSupportDirectory() + File.separator + "kcmv3ddata" + File.separator;

		// Set the file path to the image file
		FacesContext context = FacesContext.getCurrentInstance();
		ServletContext servletContext = (ServletContext) context.getExternalContext().getContext();
		String imagePath = servletContext.getRealPath(File.separator + "kcmv3ddata");
		// Cutting at the last "kcmv3ddata" keeps the parent path, separator included, and
		// generate3DImage appends "images\\" to it.
		int n = imagePath.lastIndexOf("kcmv3ddata");
		load3DInfoAndErr(dataPath);

		if (mv3d == null) {
			logger.error("Load 3DTrouble: mv3d is NULL -> exit");
			return;
		}

		// When there are no alerts, currentAlert stays null and the image name gets an empty alert
		// suffix.
		if (!device3D.getAlerts().isEmpty()) {
			loadTroubleshootingErr();
		} else {
			// if there are no alerts, set a default alert table
			int[] nAlert = { 5, 1001, 10, 1, 0 };
			mv3d.MV3DSetAlertTable(nAlert, 1);
		}

		// Generate the 3D image
		generate3DImage(imagePath.substring(0, n));
		
		// The view switches to the troubleshooting tab only when the user has not forced a tab and
		// there is at least one tip to show.
		if(!forcedSelectedTabId){
			if(this.isTroubleShootingAvailable() && troubleShootings.size()>0)
				this.selectedTabId="troubleshooting";
		}
		
		logger.info("Load 3DTrouble: selectedTabId = " + selectedTabId);
	}

	private void generate3DImage(String path) {
		String objId = moId.replace('.', '_');
		objId = objId.replace('?', '_');
		objId = objId.toUpperCase();

		// A negative index becomes "_1", so moId "a.b" with idx -1 and currentAlert {5,1001} gives
		// "KCMV3D_A_B__1_51001.JPG".
		String tbs = troubleshootingStringIdx + "";
		tbs = tbs.replace('-', '_');

		String imgFileName = "KCMV3D_" + objId + "_" + tbs + "_" + getAlertNumString() + ".JPG";

		String imgPath = path + "images\\" + imgFileName;
		mv3d.generate3D(imgPath, 200, 200);

		// image holds a relative URL for the page, not the file path written just above.
		image = "../images/" + imgFileName;
	}

	private String getAlertNumString() {
		StringBuilder sb = new StringBuilder();
		if (currentAlert != null) {
			for (int i : currentAlert) {
				sb.append(i);
			}
		} else {
			sb.append("");
		}
		return sb.toString();
	}

	private void clear3DTroubleshootingParam() {
		// mv3d is dropped so that the next load builds a new generator for the device.
		mv3d = null;
		troubleShootings.clear();
		troubleshootingStringIdx = -1;
		alertValuesFromDevice = null;

		// The shared placeholder gif is never deleted. Any other previous image is deleted before
		// image is reset to the placeholder.
		if (image != null && image.indexOf("no3dimage.gif") < 0) {

			try {
				File f = new File(image);
				boolean result = f.delete();
				logger.info("f.delete() = " + result);
			} catch (SecurityException e) {
				logger.warn("delete image file SecurityException");
			} catch (Exception e) {
				logger.warn("delete image file Exception");
			}
		}

		image = "../images/no3dimage.gif";
	}

	private void loadOperationPanel() {
		logger.info("Load Panel: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.operationPanel = null;

		if (this.propServer == null) {
			logger.error("Load Panel: propServer is NULL");
			return;
		}	

		try {
			this.operationPanel = (Opanel) this.propServer.getOpProps(moId, getAddress());
		} catch (RemoteException e) {
			logger.error("Load Panel: RemoteException: " + moId + "|" + getAddress());
		} catch (Exception ex) {
			logger.error("Load Panel: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
		}
	}		

	private void loadStatus() {
		logger.info("Load Status: " + moId + "|" + getAddress() + "|" + cacheDisplayName);

		this.curProps = null;

		if (this.propServer == null) {
			logger.error("Load Status: propServer is NULL");
			return;
		}		

		try {
			this.curProps = (CurrentStatus) this.propServer.getCurProps(moId);
		} catch (RemoteException e) {
			logger.error("Load Status: RemoteException: " + moId + "|" + getAddress());
			this.curProps = null;
		} catch (Exception ex) {
			logger.error("Load Status: " + moId + "|" + getAddress() + " " + ex.getMessage(), ex);
			this.curProps = null;
		}
	}		


}
