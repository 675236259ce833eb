package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwaresDigester;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.CurrentStatus;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.Opanel;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceRestartDispatcher;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SingleDevicePropBean extends DevicePropBean {

	private static final Log	logger				= LogFactory
															.getLog("SingleDevicePropBean");

	private String				moId				= "";

	private Opanel				operationPanel		= null;

	private DeviceSetting		deviceSettings		= null;

	private CurrentStatus		curProps			= null;

	private CommunicationProps	communicationProps	= null;

	private boolean				monoPrinter			= true;

	private boolean				tonerLevelSupported	= true;

	private int					tonerB				= -100;

	private String				readCommunity		= "";

	private String				writeCommunity		= "";

	private String				snmpTimeout			= "";

	private String				snmpRetries			= "";

	private Integer				securityLevel		= 0;

	private Integer				securityLevelOld	= 0;

	private String				hash				= "MD5";

	private String				hashOld				= "MD5";

	private String				encryption			= "DES";

	private String				encryptionOld		= "DES";

	private String				username			= "";

	private String				usernameOld			= "";

	private String				password			= "";

	private String				passwordOld			= "";

	private Integer				snmpVersion			= 1;

	private Integer				snmpVersionOld		= 1;

	private String				testSNMP			= null;

	private String				tcpipPort			= "";

	private String				tcpipPortOld		= "";

	private boolean				ssl					= false;

	private boolean				sslOld				= false;

	private String				commandCenterAdminLogin		= "";

	private String				commandCenterAdminLoginOld	= "";

	private String				loginUserName		= "";

	private String				loginUserNameOld	= "";

	private String				loginPassword		= "";

	private String				loginPasswordOld	= "";

	private Integer				authModeSwitch		= 1;

	private Integer				authModeSwitchOld	= 1;

	private boolean				autoUpdated			= false;

	private boolean				manageDevice		= true;

	private FirmwaresDigester	fwDigester			= null;


	/**
	 * Returns the value of restart supported.
	 * @return the associated boolean value
	 */
	public boolean isRestartSupported ()
	{
		logger.info("#Device Properties# Is restart supported? ...");
		// Status and settings are loaded lazily. If either still cannot be loaded, restart is
		// reported as unsupported instead of throwing.
		if (null == curProps) {
			loadStatus();
		}
		if (null == curProps) {
			logger.error("isRestartSupported() Error: curProps is NULL.");
			return false;
		}
		String deviceStatus = curProps.getDevStatus();
		if (null == deviceStatus || deviceStatus.length() <= 0) {
			logger.error("isRestartSupported() Error: deviceStatus is NULL.");
			return false;
		}
		// The comparison ignores case and surrounding blanks, so " NOT CONNECTED " also counts as
		// not connected.
		if ("Not Connected".toLowerCase().equalsIgnoreCase(deviceStatus.trim().toLowerCase())) {
			logger.info("isRestartSupported() No. Status is Not Connected.");
			return false;
		}
		if (null == deviceSettings) {
			loadDeviceSettings();
		}
		if (null == deviceSettings) {
			logger.error("isRestartSupported() Error: deviceSettings is NULL.");
			return false;
		}
		// Any failure getting the cached client or asking it is logged and reported as false, so
		// callers only ever see a boolean.
		try {
			DeviceRestartDispatcher deviceRestartDispatcher = AgentClientFactory
					.getCachedClient(moId).getDeviceRestartDispatcher();
			String modelName = deviceSettings.getmodelName();
			if (null == modelName || modelName.length() < 1) {
				logger.error("isRestartSupported() Error: modelName is NULL.");
				return false;
			}
			String systemFirmware = deviceSettings.getsystemFirm();
			if (null == systemFirmware || systemFirmware.length() < 1) {
				logger.error("isRestartSupported() Error: systemFirmware is NULL.");
				return false;
			}
			boolean result = deviceRestartDispatcher.isRestartSupported(modelName, systemFirmware);
			logger.info("#Device Properties# Is restart supported? - " + result);
			return result;
		}
		catch (Exception e) {
			logger.error("isRestartSupported() Error: " + e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Returns the value of auto updated.
	 * @return the associated boolean value
	 */
	public boolean isAutoUpdated ()
	{
		return autoUpdated;
	}

	/**
	 * Sets the value of auto updated.
	 * @param newValue the new value
	 */
	public void setAutoUpdated (boolean newValue)
	{
		autoUpdated = newValue;
	}

	/**
	 * Returns the value of auto update.
	 */
	public String getAutoUpdate ()
	{
		return "";
	}

	/**
	 * Sets the value of auto update.
	 * @param newValue the new value
	 */
	public void setAutoUpdate (String newValue)
	{
		// newValue must not be null. Only "true" in any case reloads the device status and sets
		// autoUpdated; any other value leaves both unchanged.
		if (newValue.equalsIgnoreCase("true")) {
			// call device status
			loadStatus();
			autoUpdated = true;
		}
	}

	/**
	 * Returns the value of mo id.
	 */
	public String getMoId ()
	{
		return moId;
	}

	/**
	 * Ignores the given mo id.
	 * @param newValue the new value
	 */
	public void setMoId (String newValue)
	{
	}

	/**
	 * Returns the value of panel msg string.
	 */
	public String getPanelMsgString ()
	{
		// Builds a four-field comma-separated string from getPanelMsg(), capped at four entries.
		// For example, ["", "Ready"] gives ",,Ready," and an empty list gives ",,,".
		String s = "";
		ArrayList msgs = getPanelMsg();

		int count = msgs.size();
		if (msgs.size() > 4) {
			count = 4;
		}

		if (count == 0) {
			s = ",,,";
		}

		else if (count == 1) {
			s = "," + msgs.get(0).toString().trim() + ",,";
		}

		else if (count == 2) {
			s = "," + msgs.get(0).toString().trim() + "," + msgs.get(1).toString().trim() + ",";
		}

		else if (count == 3) {
			s = msgs.get(0).toString().trim() + "," + msgs.get(1).toString().trim() + ","
				+ msgs.get(2).toString().trim() + ",";
		}

		else if (count == 4) {
			for (int i = 0; i < count; i++) {
				s = s + msgs.get(i).toString().trim();
				if (i < (count - 1)) {
					s = s + ",";
				}
			}
		}

		return s;
	}

	/**
	 * Handler to load firmwaresDigester
	 * @param firmwaresFile : firmwares.xml file
	 */
	public void loadFwDigester (File firmwaresFile)
	{
		// Parsing happens only on the first call. Later calls keep the first digester, whatever
		// file they pass.
		if (null == fwDigester) {
			fwDigester = new FirmwaresDigester();
			fwDigester.parseFirmwaresXml(firmwaresFile);
		}
	}

	/**
	 * Returns the operation panel messages to display.
	 */
	public ArrayList getPanelMsg ()
	{
		// msgs is filled in display order, but only msgs2 is returned. The result is an empty list
		// if the panel cannot be read; [""] if the panel has no messages; ["", first] for one or
		// two messages; and otherwise a one-element list with the first non-empty message among
		// the first four, or an empty list if all of them are null or empty.
		ArrayList<String> msgs = new ArrayList<String>();
		ArrayList<String> msgs2 = new ArrayList<String>();

		if (operationPanel == null) {
			loadOperationPanel();
		}

		if (operationPanel == null) {
			logger.info("operationPanel is null");
			return msgs;
		}

		if (operationPanel.getpanelMessage() == null) {
			logger.error("operationPanel error = " + operationPanel.geterrorCode() + " : "
				+ operationPanel.geterrorMessage());
			return msgs;
		}

		int count = operationPanel.getpanelMessage().size();
		// Process at most 4 messages.
		if (count > 4) {
			count = 4;
		}

		if (count == 0) {
			for (int i = 0; i < 4; i++) {
				msgs.add("");
			}
			msgs2.add("");
		}

		else if (count == 1) {
			// With a single message, an exact "not connected" (any case) is replaced by the
			// localized text. The other branches pass messages through unchanged.
			msgs.add("");
			if (operationPanel.getpanelMessage().get(0) != null) {
				if (operationPanel.getpanelMessage().get(0).toString().equalsIgnoreCase(
					"not connected")) {
					msgs.add(LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm",
						"not_connected", null));
				} else {
					msgs.add(operationPanel.getpanelMessage().get(0).toString());
				}
			} else {
				msgs.add("");
			}
			msgs.add("");
			msgs.add("");

			msgs2.add("");
			msgs2.add(msgs.get(1));
		}

		else if (count == 2) {
			msgs.add("");
			if (operationPanel.getpanelMessage().get(0) != null) {
				msgs.add(operationPanel.getpanelMessage().get(0).toString());
			} else {
				msgs.add("");
			}

			if (operationPanel.getpanelMessage().get(1) != null) {
				msgs.add(operationPanel.getpanelMessage().get(1).toString());
			} else {
				msgs.add("");
			}

			msgs.add("");

			msgs2.add("");
			msgs2.add(msgs.get(1));
		}

		else {
			for (int i = 0; i < count; i++) {
				if (operationPanel.getpanelMessage().get(i) != null) {
					msgs.add(operationPanel.getpanelMessage().get(i).toString());
				} else {
					msgs.add("");
				}
			}

			// Only the first non-empty message is returned.
			for (int i = 0; i < count; i++) {
				if (operationPanel.getpanelMessage().get(i) != null
					&& !operationPanel.getpanelMessage().get(i).toString().isEmpty()) {
					msgs2.add(operationPanel.getpanelMessage().get(i).toString());
					return msgs2;
				}
			}
		}

		return msgs2;
	}

	/**
	 * Returns the value of device status.
	 */
	public String getDeviceStatus ()
	{
		// An unmanaged device returns "" before any status is loaded.
		if (!manageDevice) {
			logger.debug("device is unmanaged.");
			return "";
		}

		if (curProps == null) {
			loadStatus();
		}

		if (curProps == null) {
			logger.info("curProps is null");
			return "";
		}

		if (curProps.getDevStatus() == null) {
			logger.debug("curProps error = " + curProps.getErrorCode() + " : "
				+ curProps.getErrorMessage());
		}

		return (curProps.getDevStatus() == null) ? "" : Device.getText(curProps.getDevStatus());
	}

	/**
	 * Returns the value of sys up time.
	 */
	public String getSysUpTime ()
	{
		// The connection check comes first, so a disconnected device never triggers a status load.
		if (!isConnected()) {
			logger.debug("device is not connected. error code: " + communicationErr);
			return "";
		}

		if (!manageDevice) {
			logger.debug("device is unmanaged.");
			return "";
		}

		if (curProps == null) {
			loadStatus();
		}

		if (curProps == null) {
			logger.info("curProps is null");
			return "";
		}

		Object time = curProps.getSysUptime();
		int result = 0;
		if (time != null) {
			// A null or non-numeric uptime becomes 0 before formatting.
			result = checkForNumberFormatException(time.toString());
		}
		return getSysUpTimeString(result);
	}

	/**
	 * Parses the given time, returning 0 if it is not a number.
	 */
	private int checkForNumberFormatException (String time)
	{
		int result = 0;
		try {
			result = Integer.parseInt(time);
		}
		catch (NumberFormatException e) {
			// Do nothing.
		}
		return result;
	}

	/**
	 * Returns the value of mono printer.
	 * @return the associated boolean value
	 */
	public boolean isMonoPrinter ()
	{
		return monoPrinter;
	}

	/**
	 * Sets the value of mono printer.
	 * @param newValue the new value
	 */
	public void setMonoPrinter (boolean newValue)
	{
		monoPrinter = newValue;
	}

	/**
	 * Returns the value of encryption.
	 */
	public String getEncryption ()
	{
		// Each communication getter follows the same pattern. It loads the props if needed, falls
		// back to a fixed default when they or the value are missing, and writes the result into
		// both the field and its Old copy. Calling a getter therefore overwrites any value set
		// through the matching setMain method.
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			encryption = "DES";
			encryptionOld = encryption;
			return encryption;
		}

		if (communicationProps.getEncryption() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		encryption = (communicationProps.getEncryption() == null) ? "DES" : communicationProps
			.getEncryption();
		encryptionOld = encryption;
		return encryption;
	}

	/**
	 * Ignores the given encryption.
	 * @param encryption the new encryption
	 */
	public void setEncryption (String encryption)
	{
	}

	/**
	 * Returns the value of main encryption.
	 */
	public String getMainEncryption ()
	{
		// The "Main" getters always return the sentinel "nochange", so a form posts it back unless
		// the user enters a new value.
		return "nochange";
	}

	/**
	 * Sets the value of main encryption.
	 * @param newValue the new value
	 */
	public void setMainEncryption (String newValue)
	{
		logger.info("SingleDevicePropBean::setMainEncryption()");
		logger.info("newValue = " + newValue);
		// A null value or "nochange" (any case) leaves the current value unchanged.
		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		encryption = newValue;
	}

	/**
	 * Returns the value of hash.
	 */
	public String getHash ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			hash = "MD5";
			hashOld = hash;
			return hash;
		}

		if (communicationProps.getHash() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		hash = (communicationProps.getHash() == null) ? "MD5" : communicationProps.getHash();
		hashOld = hash;
		return hash;
	}

	/**
	 * Ignores the given hash.
	 * @param hash the new hash
	 */
	public void setHash (String hash)
	{
	}

	/**
	 * Returns the value of main hash.
	 */
	public String getMainHash ()
	{
		return "nochange";
	}

	/**
	 * Sets the value of main hash.
	 * @param newValue the new value
	 */
	public void setMainHash (String newValue)
	{
		logger.info("SingleDevicePropBean::setMainHash()");
		logger.info("newValue = " + newValue);
		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		hash = newValue;
	}

	/**
	 * Returns the value of security level.
	 */
	public Integer getSecurityLevel ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			securityLevel = 0;
			securityLevelOld = securityLevel;
			return securityLevel;
		}

		if (communicationProps.getSecurityLevel() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		securityLevel = (communicationProps.getSecurityLevel() == null) ? 0 : communicationProps
			.getSecurityLevel().intValue();
		securityLevelOld = securityLevel;
		return securityLevel;
	}

	/**
	 * Ignores the given security level.
	 * @param securityLevel the new security level
	 */
	public void setSecurityLevel (Integer securityLevel)
	{
	}

	/**
	 * Returns the value of main security level.
	 */
	public String getMainSecurityLevel ()
	{
		return "nochange";
	}

	/**
	 * Sets the value of main security level.
	 * @param newValue the new value
	 */
	public void setMainSecurityLevel (String newValue)
	{
		logger.info("SingleDevicePropBean::setMainSecurityLevel()");
		logger.info("newValue = " + newValue);
		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		try {
			securityLevel = Integer.parseInt(newValue);
		}
		catch (Exception e) {
			logger.error("Set security level error.", e);
			securityLevel = 0;
		}
	}

	/**
	 * Returns the value of password.
	 */
	public String getPassword ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			// "admin" is the fallback when no props or no password are loaded. The field keeps the
			// real value for the SNMP test, while a loaded password is shown only as asterisks.
			password = "admin";
			passwordOld = password;
			return password;
		}

		if (communicationProps.getPassword() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		password = (communicationProps.getPassword() == null) ? "admin" : communicationProps.getPassword();
		passwordOld = password;
		return "********";
	}

	/**
	 * Ignores the given password.
	 * @param password the new password
	 */
	public void setPassword (String password)
	{
	}

	/**
	 * Returns the value of main password.
	 */
	public String getMainPassword ()
	{
		return "nochange";
	}

	/**
	 * Sets the  value of main password.
	 * @param newValue the new value
	 */
	public void setMainPassword (String newValue)
	{
		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}
		password = newValue;
	}

	/**
	 * Returns the value of username.
	 */
	public String getUsername ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			username = "";
			usernameOld = username;
			return username;
		}

		if (communicationProps.getUsername() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		username = (communicationProps.getUsername() == null) ? "" : communicationProps
			.getUsername();
		usernameOld = username;
		return username;
	}

	/**
	 * Ignores the given username.
	 * @param username the new username
	 */
	public void setUsername (String username)
	{
	}

	/**
	 * Returns the value of main username.
	 */
	public String getMainUsername ()
	{
		return "nochange";
	}

	/**
	 * Sets the  value of main username.
	 * @param newValue the new value
	 */
	public void setMainUsername (String newValue)
	{
		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}
		username = newValue;
	}

	/**
	 * Returns the value of snmp version.
	 */
	public Integer getSnmpVersion ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			snmpVersion = 1;
			snmpVersionOld = snmpVersion;
			return snmpVersion;
		}

		if (communicationProps.getSnmpVersion() == null) {
			logger.debug("snmp error = " + communicationProps.getErrorMsg());
		}

		snmpVersion = (communicationProps.getSnmpVersion() == null) ? 1 : communicationProps
			.getSnmpVersion().intValue();
		snmpVersionOld = snmpVersion;
		return snmpVersion;
	}

	/**
	 * Ignores the given snmp version.
	 * @param snmpVersion the new snmp version
	 */
	public void setSnmpVersion (Integer snmpVersion)
	{
	}

	/**
	 * Returns the value of main snmp version.
	 */
	public String getMainSnmpVersion ()
	{
		return "nochange";
	}

	/**
	 * Sets the  value of main snmp version.
	 * @param newValue the new value
	 */
	public void setMainSnmpVersion (String newValue)
	{
		logger.debug("SingleDevicePropBean::setMainSnmpVersion()");
		logger.debug("newValue = " + newValue);
		if (newValue == null || newValue.equalsIgnoreCase("nochange")) {
			return;
		}

		try {
			snmpVersion = Integer.parseInt(newValue);
		}
		catch (Exception e) {
			logger.debug("set security level error = " + e.getMessage());
			snmpVersion = 1;
		}
	}

	/**
	 * Get TCP/IP Port
	 */
	public String getTcpipPort ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			// "9100" is the default port both when the props cannot be loaded and when they hold
			// no port.
			tcpipPort = "9100";
			tcpipPortOld = tcpipPort;
			return tcpipPort;
		}

		tcpipPort = (communicationProps.getTcpipPort() == null) ? "9100" : communicationProps
			.getTcpipPort().toString();
		tcpipPortOld = tcpipPort;
		return tcpipPort;
	}

	/**
	 * Ignores the given TCP/IP Port
	 * @param tcpipPort
	 */
	public void setTcpipPort (String tcpipPort)
	{
	}

	/**
	 * Get Main TCP/IP Port
	 */
	public String getMainTcpipPort ()
	{
		return "nochange";
	}

	/**
	 * Set Main TCP/IP Port
	 * @param tcpipPort
	 */
	public void setMainTcpipPort (String tcpipPort)
	{
		if (tcpipPort == null || tcpipPort.equalsIgnoreCase("nochange")) {
			return;
		}
		this.tcpipPort = tcpipPort;
	}

	/**
	 * Get SSL
	 */
	public boolean getSsl ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			ssl = false;
			sslOld = ssl;
			return ssl;
		}

		ssl = Boolean.valueOf(communicationProps.getSsl());

		sslOld = ssl;
		return ssl;
	}

	/**
	 * Ignores the given SSL
	 * @param ssl
	 */
	public void setSsl (boolean ssl)
	{
	}

	/**
	 * Check if SSL is supported
	 */
	public boolean isSslSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isSslSupported();
		}
	}

	/**
	 * Get Main SSL
	 */
	public String getMainSsl ()
	{
		return "nochange";
	}

	/**
	 * Set Main SSL
	 * @param ssl
	 */
	public void setMainSsl (String ssl)
	{
		if (ssl == null || ssl.equalsIgnoreCase("nochange")) {
			return;
		}
		this.ssl = Boolean.valueOf(ssl);
	}

	public boolean isAuthSwitchSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isAuthModeSwitchSupported();
		}
	}

	/**
	 * Get command Center Admin Login
	 */
	public String getCommandCenterAdminLogin ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			commandCenterAdminLogin = "";
			commandCenterAdminLoginOld = commandCenterAdminLogin;
			return commandCenterAdminLogin;
		}

		commandCenterAdminLogin = (communicationProps.getCommandCenterAdminLogin() == null) ? ""
			: communicationProps.getCommandCenterAdminLogin();
		commandCenterAdminLoginOld = commandCenterAdminLogin;
		// Only a non-empty login is masked. An empty one stays empty so the form can show that
		// none is set.
		return (commandCenterAdminLogin.isEmpty()) ? "" : "********";
	}

	/**
	 * Ignores the given Command Center Admin Login
	 * @param commandCenterAdminLogin
	 */
	public void setCommandCenterAdminLogin (String commandCenterAdminLogin)
	{
	}

	/**
	 * Get Main Command Center Admin Login
	 */
	public String getMainCommandCenterAdminLogin ()
	{
		return "nochange";
	}

	/**
	 * Set Main Command Center Admin Login
	 * @param commandCenterAdminLogin
	 */
	public void setMainCommandCenterAdminLogin (String commandCenterAdminLogin)
	{
		if (commandCenterAdminLogin == null || commandCenterAdminLogin.equalsIgnoreCase("nochange")) {
			return;
		}

		this.commandCenterAdminLogin = commandCenterAdminLogin;
	}

	public boolean isCommandCenterAdminLoginSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isCommandCenterAdminPasswordSupported();
		}
	}

	public boolean isGeneralSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isGeneralSupported();
		}
	}

	/**
	 * Get Login UserName
	 */
	public String getLoginUserName ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			loginUserName = "";
			loginUserNameOld = loginUserName;
			return loginUserName;
		}

		loginUserName = (communicationProps.getLoginUserName() == null) ? "" : communicationProps
			.getLoginUserName();
		loginUserNameOld = loginUserName;
		return loginUserName;
	}

	/**
	 * Ignores the given Login Username
	 * @param loginUserName
	 */
	public void setLoginUserName (String loginUserName)
	{
	}

	/**
	 * Get Main Login Username
	 */
	public String getMainLoginUserName ()
	{
		return "nochange";
	}

	/**
	 * Set Main Login Username
	 * @param loginUserName
	 */
	public void setMainLoginUserName (String loginUserName)
	{
		if (loginUserName == null || loginUserName.equalsIgnoreCase("nochange")) {
			return;
		}

		this.loginUserName = loginUserName;
	}

	/**
	 * Get Login Password
	 */
	public String getLoginPassword ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			loginPassword = "";
			loginPasswordOld = loginPassword;
			return loginPassword;
		}

		loginPassword = (communicationProps.getLoginPassword() == null) ? "" : communicationProps
			.getLoginPassword();
		loginPasswordOld = loginPassword;
		// Masked the same way as the admin login: empty stays empty, and anything else shows as
		// asterisks.
		return loginPassword.isEmpty() ? "" : "********";
	}

	/**
	 * Ignores the given Login Password
	 * @param loginPassword
	 */
	public void setLoginPassword (String loginPassword)
	{
	}

	/**
	 * Get Main Login Password
	 */
	public String getMainLoginPassword ()
	{
		return "nochange";
	}

	/**
	 * Set Main Login Password
	 * @param loginPassword
	 */
	public void setMainLoginPassword (String loginPassword)
	{
		if (loginPassword == null || loginPassword.equalsIgnoreCase("nochange")) {
			return;
		}

		this.loginPassword = loginPassword;
	}

	/**
	 * Get Auth Mode Switch
	 */
	public Integer getAuthModeSwitch ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			authModeSwitch = 1;
			authModeSwitchOld = authModeSwitch;
			return authModeSwitch;
		}

		authModeSwitch = (communicationProps.getAuthModeSwitch() == null) ? 1 : communicationProps
			.getAuthModeSwitch().intValue();
		authModeSwitchOld = authModeSwitch;
		return authModeSwitch;
	}

	/**
	 * Ignores the given Auth Mode Switch
	 * @param authModeSwitch
	 */
	public void setAuthModeSwitch (Integer authModeSwitch)
	{
	}

	/**
	 * Get Main Auth Mode Switch
	 */
	public String getMainAuthModeSwitch ()
	{
		return "nochange";
	}

	/**
	 * Set Main Auth Mode Switch
	 * @param authModeSwitch
	 */
	public void setMainAuthModeSwitch (String authModeSwitch)
	{
		if (authModeSwitch == null || authModeSwitch.equalsIgnoreCase("nochange")) {
			return;
		}

		// Unlike the security level and SNMP version setters, this one has no fallback. A value
		// that is not an integer throws NumberFormatException to the caller.
		this.authModeSwitch = Integer.parseInt(authModeSwitch);
	}

	public boolean isLoginSupported ()
	{
		if (communicationProps == null) {
			loadCommunication();
		}

		if (communicationProps == null) {
			return false;
		} else {
			return communicationProps.isLoginSupported();
		}
	}

	/**
	 * Returns the result of the last SNMP test.
	 * @return String with result of test
	 */
	public String getTestSNMP ()
	{
		return testSNMP;
	}

	/**
	 * Runs the SNMP test when a non-empty value is given.
	 * @param newValue the test trigger value
	 */
	public void setTestSNMP (String newValue)
	{
		// Any non-empty value triggers a test. Null or empty skips the test and stores that value
		// as the result.
		if (newValue != null && newValue.length() > 0) {
			List<String> results = testSNMPCommunication();
			// A non-empty error list means failure, and that includes the single entry added when
			// the test throws.
			if (results != null && !results.isEmpty()) {
				testSNMP = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
					"snmp_test_fail", null);
			} else {
				testSNMP = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
					"snmp_test_success", null);
			}
		} else {
			testSNMP = newValue;
		}
	}

	/**
	 * Test the SNMP communication values.
	 * @return the errors of the test; empty on success
	 */
	private List<String> testSNMPCommunication ()
	{

		// The test uses the current field values, so edits made through setMain* are tested only
		// if no getter has reloaded the fields since.
		SnmpClass testValues = new SnmpClass();
		testValues.setSnmpVersion(this.snmpVersion);
		testValues.setReadCom(this.readCommunity);
		testValues.setWriteCom(this.writeCommunity);
		testValues.setUsername(this.username);
		testValues.setPassword(this.password);
		testValues.setSecurityLevel(this.securityLevel);
		testValues.setHash(this.hash);
		testValues.setEncryption(this.encryption);
		long timeout = 0;
		// The timeout is given in seconds and passed on in milliseconds, so "5" becomes 5000.
		// Empty or null means 0.
		if (snmpTimeout != null && snmpTimeout.length() > 0) {
			// A timeout or retries value that is not a number throws here, outside the try, and
			// reaches setTestSNMP.
			timeout = Long.parseLong(this.snmpTimeout);
		}
		testValues.setTimeout(timeout * 1000);
		int retries = 0;
		if (snmpRetries != null && snmpRetries.length() > 0) {
			retries = Integer.parseInt(this.snmpRetries);
		}
		testValues.setRetry(retries);

		List<String> results;
		try {
			logger.info("Testing the SNMP settings.");
			List<String> moIds = new ArrayList<String>(1);
			moIds.add(this.moId);
			results = propServer.testSnmp(moIds, testValues);
		}
		catch (Exception e) {
			logger.error("Exception during SNMP testing.", e);
			results = new ArrayList<String>(1);
			results.add("Exception during SNMP testing.");
		}
		return results;
	}

	public String getTonerBlack ()
	{
		// -100 marks the level as not yet loaded. This getter always reloads, while getTonerBlackS
		// reuses any loaded value.
		tonerB = -100;
		tonerB = loadToner(3);
		return getTonerValue(tonerB);
	}

	/**
	 * Returns the black toner level string, if toner levels are supported.
	 */
	public String getTonerBlackS ()
	{
		// Loads only when no level has been loaded yet, so it reuses the value from a prior
		// getTonerBlack() call.
		if (tonerB == -100) {
			tonerB = loadToner(3);
		}

		// Returns "" whenever toner levels are flagged unsupported, even though a level has been
		// loaded.
		if (tonerLevelSupported) {
			return getTonerString(tonerB);
		} else {
			return "";
		}
	}
}
