package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.properties.vo.AlertData;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.SupplyProps;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.core.MediaSource;
import com.galmerio.netadmin.device.properties.threed.KM3DGenerator;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Backing bean for the property page of one device. Supply, settings, event log and 3D
 * troubleshooting data are each loaded on first use. If a load leaves its field null, the next
 * getter that needs it tries again.
 */
public class SingleDevicePropBean extends DevicePropBean {

	private static final Log logger = LogFactory.getLog("SingleDevicePropBean");

	private SupplyProps supProps = null;
	private KM3DGenerator mv3d = null;
	private String moId = "";

	private DeviceSetting deviceSettings = null;
	private ThreeDTrouble device3D = null;
	private EventLog eventLog = null;

	private boolean monoPrinter = true; // if true, then do not show CYM
	private boolean tonerLevelSupported = true;

	// toner level
	private int tonerB = -100;
	private int tonerC = -100;
	private int tonerM = -100;
	private int tonerY = -100;

	// device property
	private String hostName = ""; // new host name to set (typed on browser)
	private String domain = ""; // new domain to set (typed on browser)
	private String ipAddress = ""; // new IP address to set (typed on browser)
	private String sysLocation = ""; // new system location to set (typed on
	// browser)
	private String assetNum = ""; // new asset number to set (typed on browser)
	private String description = ""; // new description to set (typed on
	// browser)
	private String displayName = "";

	private String equipmentId = "";

	/**
	 * Each of these holds the value the matching getter last returned, so it reflects what the
	 * page was showing.
	 */
	private String hostNameOld = "";
	private String domainOld = "";
	private String sysLocationOld = "";
	private String assetNumOld = "";
	private String descriptionOld = "";
	private String displayNameOld = "";
	private String equipmentIdOld = "";

	private boolean hostNameSettable = false;
	private boolean domainVisible = false;

	public boolean showHostName;
	public boolean showEqId;

	// event log
	private String eventLogLink = "";

	private String image = null;

	private String cacheDisplayName = "";

	/**
	 * -100 marks a toner level not yet loaded. The index passed to loadToner is 0 cyan, 1 magenta,
	 * 2 yellow, 3 black. This getter always reloads, while the matching ...S getter loads only
	 * while the field is still -100.
	 */
	public String getTonerCyan() {
		tonerC = -100;
		tonerC = loadToner(0);
		return getTonerValue(tonerC);
	}

	public String getTonerCyanS() {
		if (tonerC == -100) {
			tonerC = loadToner(0);
		}
		// A mono printer shows no colour toner text.
		return (monoPrinter == true) ? "" : getTonerString(tonerC);
	}

	public String getTonerMagenta() {
		tonerM = -100;
		tonerM = loadToner(1);
		return getTonerValue(tonerM);
	}

	public String getTonerMagentaS() {
		if (tonerM == -100) {
			tonerM = loadToner(1);
		}
		return (monoPrinter == true) ? "" : getTonerString(tonerM);
	}

	public String getTonerYellow() {
		tonerY = -100;
		tonerY = loadToner(2);
		return getTonerValue(tonerY);
	}

	public String getTonerYellowS() {
		if (tonerY == -100) {
			tonerY = loadToner(2);
		}
		return (monoPrinter == true) ? "" : getTonerString(tonerY);
	}


	/**
	 * The black level is loaded here before the style is chosen, so the value is cached for later
	 * getters.
	 */
	public String getBlackTonerStyle() {
		if (tonerB == -100) {
			tonerB = loadToner(3);
		}
		return (tonerLevelSupported == true) ? "headBlack" : "headGray";
	}

	public String getColorTonerStyle() {
		if (tonerY == -100) {
			tonerY = loadToner(2);
		}
		return (monoPrinter == true) ? "headGray" : "headBlack";
	}

	/**
	 * get In-Tray List
	 */
	public ArrayList getMediaInputs() {

		ArrayList<MediaSource> inputs = new ArrayList<MediaSource>();

		inputs.clear();

		if (null == supProps) {
			loadSupplyProp();
		}

		if (null == supProps) {

			logger.debug("supProps is null");

			return inputs;
		}

		// All six lists must be present. If any is missing, the error is logged and an empty tray
		// list is returned.
		if (supProps.getinModelName() == null
				|| supProps.getinPaperSize() == null
				|| supProps.getinMediaType() == null
				|| supProps.getmediaName() == null
				|| supProps.getinLevel() == null
				|| supProps.getinMax() == null) {

			logger.debug("supProps error = " + supProps.geterrorCode() + " : "
					+ supProps.geterrorMessage());

			return inputs;
		}

		String inModelName = "";
		String inPaperSize = "";
		String inMediaType = "";
		String level = "";
		String max = "";

		String unknown = LocalizeString.getString(
				"com.galmerio.netadmin.device.ui.common", "unknown", null);
		// Falls back to the literal text when the bundle has no entry.
		if (unknown == null) {
			unknown = "unknown";
		}

		// The tray count comes from the model name list alone. The other lists may be shorter or
		// hold nulls, and such entries fall back to unknown, or to "0" for level and max.
		int nCount = supProps.getinModelName().size();
		int startCount = 95; // offset added to the tray index in the media source id
		for (int i = 0; i < nCount; i++) {
			if (i < supProps.getinModelName().size()
					&& supProps.getinModelName().get(i) != null) {

				inModelName = supProps.getinModelName().get(i).toString();
				inModelName = Device.normalizeMPTrayNames(inModelName);
			} else {
				inModelName = unknown;
			}

			if (i < supProps.getinPaperSize().size()
					&& supProps.getinPaperSize().get(i) != null) {
				inPaperSize = supProps.getinPaperSize().get(i).toString();
				if (inPaperSize != null && inPaperSize.length() > 0) {
					// The bundle key is the raw size in lower case with spaces turned into
					// underscores, e.g. "Letter R" becomes "letter_r". If no localized text is
					// found, the raw size is kept.
					final String localizePaperSize = LocalizeString.getString(
							"com.galmerio.netadmin.device.ui.npdm",
							inPaperSize.toLowerCase().replace(' ', '_'), null);
					if (localizePaperSize != null
							&& localizePaperSize.length() > 0) {
						inPaperSize = localizePaperSize;
					}
				} else {
					inPaperSize = unknown;
				}
			} else {
				inPaperSize = unknown;
			}

			if (i < supProps.getmediaName().size()
					&& supProps.getmediaName().get(i) != null) {
				inMediaType = supProps.getmediaName().get(i).toString();
			} else {
				inMediaType = unknown;
			}

			if (i < supProps.getinLevel().size()
					&& supProps.getinLevel().get(i) != null) {
				level = supProps.getinLevel().get(i).toString();
			} else {
				level = "0";
			}

			if (i < supProps.getinMax().size()
					&& supProps.getinMax().get(i) != null) {
				max = supProps.getinMax().get(i).toString();
			} else {
				max = "0";
			}

			logger.info("trayName: " + inModelName + ", paperSize: "
					+ inPaperSize + ", typeName: " + inMediaType);
			
			// A raw or localized "Unknown" in any case is replaced by the localized unknown text,
			// so every unknown size reads the same.
			if(inPaperSize.equalsIgnoreCase("Unknown")){
				inPaperSize = unknown;
			}
			
			// startCount + i is added as ints before the string is joined, so tray 0 named
			// "Cassette 1" gets the id "95Cassette 1" and tray 2 gets a prefix of 97.
			inputs.add(new MediaSource(startCount + i + inModelName,
					Device.getText(inModelName), inPaperSize,
					Device.getText(inMediaType), level, max));
		}
		return inputs;
	}

	/**
	 * get Stapler Status
	 */
	public String getStaplerStatus() {
		String rtnvalue = "";
		if (null == supProps) {
			loadSupplyProp();
		}
		if (null == supProps) {
			logger.debug("supProps is null");
			return rtnvalue;
		}
		// No stapler data gives an empty string rather than a localized text.
		if (null == supProps.getstapler()) {
			return rtnvalue;
		}

		rtnvalue = supProps.getstapler();
		return Device.getText(rtnvalue);
	}

	private boolean update3DImg = false;

	public boolean isUpdate3DImg() {
		return update3DImg;
	}

	public void setUpdate3DImg(final boolean newValue) {
		this.update3DImg = newValue;
	}

	// for troubleshooting
	private String troubleshootingIdx = "0";

	public String getTroubleshootingIdx() {
		return troubleshootingIdx;
	}

	/**
	 * newValue must not be null. "-1" resets the selection to the first entry and reloads the
	 * errors without rendering an image. Any other value is stored as the index and triggers a 3D
	 * render.
	 */
	public void setTroubleshootingIdx(final String newValue) {

		logger.info("setTroubleshootingIdx: " + newValue);

		if (newValue.equals("-1")) {
			troubleshootingIdx = "0";
			loadTroubleshootingErr();
			update3DImg = false;
		} else {
			troubleshootingIdx = newValue;

			String dataPath = "";
			String imagePath = "";
			FacesContext context =  FacesContext.getCurrentInstance();
			ServletContext ctxt =  (ServletContext)context.getExternalContext().getContext();
			dataPath = NetAdmin.getModelSupportDirectory() + File.separator + "kcmv3ddata" + File.separator;
			imagePath = ctxt.getRealPath(File.separator + "kcmv3ddata");

			// The position of "kcmv3ddata" is used to cut that folder off, so the image goes to
			// its parent path, e.g. "/app/kcmv3ddata" gives "/app/".
			final int n = imagePath.lastIndexOf("kcmv3ddata");
			
			logger.debug("data path = " + dataPath);
			logger.debug("image path = " + imagePath);

			// device3D must already be loaded here.
			final int vendorId = device3D.getVendorId();
			final int groupId = device3D.getModelId();

			// With no vendor or model id, nothing is rendered. The new index stays stored and
			// update3DImg keeps its previous value.
			if (vendorId == 0 || groupId == 0) {
				return;
			}

			final int deviceInstalled = device3D.getOptionFlag();

			// The generator is set up before the errors are reloaded and the image is rendered.
			mv3d.setup3D(device3D.getModelName(), dataPath, vendorId, groupId,
					deviceInstalled, 0, getDist(vendorId, groupId), 98, 151, 193,
					255,
					0, 0);

			loadTroubleshootingErr();
			generate3DImage(imagePath.substring(0, n));
			update3DImg = true;
		}
	}

	private ArrayList<AlertData.AlertDataCodes> troubleShootings = new ArrayList<AlertData.AlertDataCodes>();

	public ArrayList getTroubleshootings() {
		return troubleShootings;
	}

	public String getTroubleshootingCount() {
		return String.valueOf(troubleShootings.size());
	}

	/**
	 * -1 means no legacy error text is selected.
	 */
	private int troubleshootingStringIdx = -1;
	private AlertData currentAlertData = null;

	public String getCurTroubleshootingErr() {

		// An empty image means the 3D trouble data has not been loaded yet.
		if (image == null || image.length() <= 0) {
			this.loadThreeDTrouble();
		}

		// New-module devices take their title from the current alert data. Other devices use the
		// key "err" plus the index, e.g. index 3 reads "err3".
		if (device3D != null && device3D.isNewModule()) {
			if (this.currentAlertData != null) {
				logger.info("CurTroubleshootingErr: BlnTitleId: " + currentAlertData.getBlnTitleId());
				return LocalizeString.getString("com.galmerio.netadmin.device.ui.troubleshootingnew", this.currentAlertData.getBlnTitleId(), null);
			}
			return "";
		}

		if (troubleshootingStringIdx < 0) {
			return "";
		}

		return LocalizeString.getString(
				"com.galmerio.netadmin.device.ui.troubleshooting",
				"err" + troubleshootingStringIdx, null);
	}

	public String getCurTroubleshootingAdvice() {

		if (device3D != null && device3D.isNewModule()) {
			if (this.currentAlertData != null) {
				logger.info("CurTroubleshootingAdvice: BlnTitleId: " + currentAlertData.getBlnTitleId());
				String advice = LocalizeString.getString("com.galmerio.netadmin.device.ui.troubleshootingnew", this.currentAlertData.getBlnBodyId(), null);
				if (advice == null) {
					return "";
				} else if (advice.contains("{0}")) {
					String buttonName = LocalizeString.getString("com.galmerio.netadmin.device.ui.troubleshootingnew", this.currentAlertData.getButtonId(), null);
					advice = advice.replace("{0}", buttonName);
				}
				return advice;
			}
			return "";
		}

		if (troubleshootingStringIdx < 0) {
			return "";
		}

		return LocalizeString.getString(
				"com.galmerio.netadmin.device.ui.troubleshooting", "advice"
				+ troubleshootingStringIdx, null);
	}

	/**
	 * troubleshootingIdx must parse as an int. The up button is disabled at the first entry.
	 */
	public String getCurTroubleshootingUpImg() {
		final int idx = Integer.parseInt(troubleshootingIdx);
		if (idx <= 0) {
			return "../images/button/up_disabled.png";

		} else {
			return "../images/button/up.png";
		}
	}

	public String getCurTroubleshootingDownImg() {
		final int idx = Integer.parseInt(troubleshootingIdx);
		// The down button is disabled at the last entry. With an empty list, size - 1 is -1, so it
		// is always disabled.
		if (idx >= (troubleShootings.size() - 1)) {
			return "../images/button/down_disabled.png";

		} else {
			return "../images/button/down.png";
		}
	}

	// event log
	public String getEventLogLink() {
		return eventLogLink;
	}

	// hyper link click
	public void setEventLogLink(final String newValue) {
		this.eventLogLink = newValue;
	}

	// button click
	public String getEventLog() {
		return "";
	}

	public void setEventLog(final String newValue) {
		logger.debug("SingleDevicePropBean::setEventLog()");
		logger.debug("newValue = " + newValue);

		final FacesContext context = javax.faces.context.FacesContext.getCurrentInstance();
		final ServletContext ctxt =  (ServletContext)context.getExternalContext().getContext();
		final String realPath = ctxt.getRealPath("index.html");
		// Only a backslash counts as separator here. With none, n is -1 and filePath is just the
		// file name.
		final int n = realPath.lastIndexOf("\\");
		final String fileName = "eventLog.html";
		final String filePath = realPath.substring(0, n + 1) + fileName;

		logger.debug("filePath = " + filePath);

		String errorString = null;

		// Only "get" (any case) loads the event log. A null errorString then means the log data is
		// written, otherwise the message is. Any other value writes the file with an empty error
		// string.
		if (newValue.equalsIgnoreCase("get")) {
			if (eventLog == null) {
				loadEventLog();
			}

			if (eventLog == null) {
				errorString = "propServer.getEventLog(" + moId + ") = null";
			} else if (eventLog.geteventLog() == null) {
				errorString = eventLog.geterrorMessage();

				logger.debug("eventLog error = " + eventLog.geterrorCode()
						+ " : " + errorString);
			}

		} else {
			errorString = "";
		}

		generateEventLogFile(filePath, errorString, eventLog);

		// The link is the bare file name, relative to the page.
		eventLogLink = fileName;

		logger.debug("generate event log done: " + eventLogLink);
	}

	/**
	 ***************************************************************************
	 * DEVICE PROPERTY 機器　プロパティー 機器プロパティー
	 ***************************************************************************
	 */

	public String getMainDisplayName() {
		// The Main* getters always return "nochange". Their setters ignore null or "nochange" in
		// any case, so a field the page did not change keeps its value.
		return "nochange";
	}

	public void setMainDisplayName(final String newValue) {
		logger.info("SingleDevicePropBean::setMainDisplayName()");
		logger.info("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		displayName = newValue;

	}

	public String getDisplayName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			logger.debug("deviceSettings == null");
		}

		if (deviceSettings != null && deviceSettings.displayName != null) {
			displayName = deviceSettings.displayName;
		} else {
			// Without stored settings, the cached display name is shown.
			displayName = cacheDisplayName;
		}

		displayNameOld = displayName;
		return displayName;
	}

	/**
	 * The plain setters here do nothing. New values enter only through the setMain* setters.
	 */
	public void setDisplayName(final String newValue) {

	}

	// for hostname
	public void setShowHostName(final boolean showHostName) {
		this.showHostName = showHostName;
	}

	public boolean isShowHostName() {
		return this.showHostName;
	}

	public boolean isDomainVisible() {
		return domainVisible;
	}

	public String getMainHostName() {
		return "nochange";
	}

	public void setMainHostName(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainHostName()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		hostName = newValue;
	}

	public String getHostName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.hostName != null) {
			hostName = deviceSettings.hostName;

		} else {
			hostName = "";
		}

		hostNameOld = hostName;

		return hostName;
	}

	public void setHostName(final String newValue) {

	}

	public boolean isHostNameSettable() {
		hostNameSettable = false;

		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			logger.debug("deviceSettings) = null");

			hostNameSettable = false;
			return hostNameSettable;
		}

		logger.debug("deviceSettings.gethostNameAttrib() = "
				+ deviceSettings.gethostNameAttrib());

		// Any attribute other than "readonly" (any case) counts as settable.
		if (deviceSettings.gethostNameAttrib().equalsIgnoreCase("readonly")) {
			hostNameSettable = false;
		} else {
			hostNameSettable = true;
		}

		return hostNameSettable;
	}

	public String getMainDomain() {
		return "nochange";
	}

	public void setMainDomain(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainDomain()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		domain = newValue;
	}

	public String getDomain() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.domainName != null) {
			domain = deviceSettings.domainName;

		} else {
			domain = "";
		}

		domainOld = domain;

		return domain;
	}

	public void setDomain(final String newValue) {

	}

	public String getMainIpAddress() {
		return "nochange";
	}

	public void setMainIpAddress(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainIpAddress()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		ipAddress = newValue;
	}

	public String getIpAddress() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		// the current ipAddress is kept when the settings have none
		if (deviceSettings != null && deviceSettings.ipAddress != null) {
			ipAddress = deviceSettings.ipAddress;
		}

		return ipAddress;
	}

	public void setIpAddress(final String newValue) {

	}

	public String getMainSysLocation() {
		return "nochange";
	}

	public void setMainSysLocation(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainSysLocation()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		sysLocation = newValue;
	}

	public String getSysLocation() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.sysLocation != null) {
			sysLocation = deviceSettings.sysLocation;

		} else {
			sysLocation = "";
		}

		sysLocationOld = sysLocation;

		return sysLocation;
	}

	public void setSysLocation(final String newValue) {

	}

	public boolean isSysLocationSettable() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			return false;
		}

		// Unlike the host name, a missing attribute here means not settable.
		if (deviceSettings.sysLocationAttrib == null) {
			return false;
		}

		if (deviceSettings.sysLocationAttrib.equalsIgnoreCase("readonly")) {
			return false;
		}

		return true;
	}

	public String getMainAssetNum() {
		return "nochange";
	}

	public void setMainAssetNum(final String newValue) {
		logger.info("SingleDevicePropBean::setMainAssetNum()");
		logger.info("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		assetNum = newValue;
	}

	public String getAssetNum() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.assetNumber != null) {
			assetNum = deviceSettings.assetNumber;

		} else {
			assetNum = "";
		}

		assetNumOld = assetNum;

		return assetNum;
	}

	public void setAssetNum(final String newValue) {

	}

	public String getMainEquipmentId() {
		return "nochange";
	}

	public void setMainEquipmentId(final String newValue) {
		logger.info("SingleDevicePropBean::setMainEquipmentId()");
		logger.info("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		equipmentId = newValue;
	}

	public String getEquipmentId() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.eqid != null) {
			equipmentId = deviceSettings.eqid;

		} else {
			equipmentId = "";
		}

		equipmentIdOld = equipmentId;

		return equipmentId;
	}

	public boolean isShowEqId() {
		return showEqId;
	}

	public void setSupportEqId(final boolean showEqId) {
		this.showEqId = showEqId;
	}

	public boolean isEqIdSettable() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings == null) {
			return false;
		}

		// Settability is read from the eqid value itself: null or "readonly" in any case gives
		// false.
		if (deviceSettings.eqid == null) {
			return false;
		}

		if (deviceSettings.eqid.equalsIgnoreCase("readonly")) {
			return false;
		}

		return true;
	}

	public void setEquipmentId(final String newValue) {

	}

	public String getMainDescription() {
		return "nochange";
	}

	public void setMainDescription(final String newValue) {
		logger.debug("SingleDevicePropBean::setMainDescription()");
		logger.debug("newValue = " + newValue);

		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		description = newValue;
	}

	public String getDescription() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.dbDescription != null) {
			description = deviceSettings.dbDescription;

		} else {
			description = "";
		}

		descriptionOld = description;

		return description;
	}

	public void setDescription(final String newValue) {

	}

	public String getSerialNum() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.serialNum != null) {
			return deviceSettings.serialNum;

		} else {
			return "";
		}
	}

	public void setSerialNum(final String newValue) {

	}

	public String getMacAddr() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		String result = "";
		if (deviceSettings != null && deviceSettings.macAddress != null) {
			result = deviceSettings.macAddress;

		} else {
			result = "";
		}

		// Formatting mac address.
		return makeMacAddressPreview(result);
	}

	// Inserts a hyphen after every two characters of a MAC address without hyphens
	public static String makeMacAddressPreview(String macaddress) {
		if (macaddress != null && !"".equals(macaddress)
				&& macaddress.indexOf("-") == -1) {
			int cnt = macaddress.length() / 2 - 1;
			for (int i = 0; i < cnt; i++) {
				macaddress = macaddress.substring(0, i + 2 * (i + 1)) + "-"
						+ macaddress.substring(i + 2 * (i + 1));
			}
		}
		return macaddress;
	}

	public void setMacAddr(final String newValue) {

	}

	public String getModelName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.modelName != null) {
			return deviceSettings.modelName;

		} else {
			return "";
		}
	}

	public void setModelName(final String newValue) {

	}

	public String getBrandName() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.brandName != null) {
			return deviceSettings.brandName;

		} else {
			return "";
		}
	}

	public void setBrandName(final String newValue) {

	}


	public String getSysFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.systemFirm != null) {
			return deviceSettings.systemFirm;
		} else {
			return "";
		}
	}

	public void setSysFirmware(final String newValue) {

	}

	public String getEngineFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.engineFirm != null) {
			return deviceSettings.engineFirm;
		} else {
			return "";
		}
	}

	public String getProductLinePlatformFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.productLinePlatformFirm != null) {
			return deviceSettings.productLinePlatformFirm;
		} else {
			return "";
		}
	}

	public void setProductLinePlatformFirmware(final String newValue) {

	}

	public String getExtensionServicePlatformFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.extensionServicePlatformFirm != null) {
			return deviceSettings.extensionServicePlatformFirm;
		} else {
			return "";
		}
	}

	public void setExtensionServicePlatformFirmware(final String newValue) {

	}

	public String getCommonBasicAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.commonBasicAppFirm != null) {
			return deviceSettings.commonBasicAppFirm;
		} else {
			return "";
		}
	}

	public void setCommonBasicAppFirmware(final String newValue) {

	}

	public String getSystemSetAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.systemSetAppFirm != null) {
			return deviceSettings.systemSetAppFirm;
		} else {
			return "";
		}
	}

	public void setSystemSetAppFirmware(final String newValue) {

	}

	public String getMaintenaceAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.maintenaceAppFirm != null) {
			return deviceSettings.maintenaceAppFirm;
		} else {
			return "";
		}
	}

	public void setMaintenaceAppFirmware(final String newValue) {

	}

	public String getCopyAppFirmware() {
		if (deviceSettings == null) {
			loadDeviceSettings();
		}

		if (deviceSettings != null && deviceSettings.copyAppFirm != null) {
			return deviceSettings.copyAppFirm;
		} else {
			return "";
		}
	}

	public void setCopyAppFirmware(final String newValue) {

	}

}
