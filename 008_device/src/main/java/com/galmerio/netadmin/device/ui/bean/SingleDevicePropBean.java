package com.galmerio.netadmin.device.ui.bean;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.firmwareupgrade.FirmwareUpgrade;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwaresDigester;
import com.galmerio.netadmin.device.properties.vo.AlertData;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.CurrentStatus;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.Opanel;
import com.galmerio.netadmin.device.properties.vo.SupplyProps;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceRestartDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicerestart.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicerestart.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicerestart.SessionResult;
import com.galmerio.netadmin.device.ui.core.CusDeviceProp;
import com.galmerio.netadmin.device.properties.threed.KM3DGenerator;
import com.galmerio.netadmin.device.ui.util.DeviceRestartServiceUtils;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Backing bean for the property pages of one device, identified by moId. It caches each section's
 * value object and keeps current and "Old" copies of editable fields so that only changed sections
 * are applied.
 */
public class SingleDevicePropBean extends DevicePropBean {

    private static final Log logger = LogFactory.getLog("SingleDevicePropBean");
    private final String NO_ERR_COMMUNICATION_TIMEOUT_MSG = "no_connect_err_msg";

    private final String SKIP = "skip";
    private final String RETRY = "retry";
    private final String NOCHANGE = "nochange";

    /**
     * setRefresh compares these ids ignoring case, and each value must match the tab id used by
     * the page.
     */
    public final static String SUPPLIES_TAB = "supplies";
    public final static String DEVICE_TAB = "device";
    public final static String TROUBLESHOOTING_TAB = "troubleshooting";
    public final static String MONITORING_TAB = "mornitoring";
    public final static String SNMP_TAB = "snmp";
    public final static String ADVANCED_TAB = "advanced";
    public final static String COMMUNICATION_TAB = "communication";
    public final static String DETAILED_COUNTERS_TAB = "detailed_counters";

    public final static String PID_NPDMREFRESH = "PID_NPDMREFRESH";
    public final static String PID_NPDMALERTANDSTATUS = "PID_NPDMALERTANDSTATUS";

    private File firmwaresFile = new File(FirmwareUpgrade.CONF_DIR + "Firmwares.xml");
    private static final String BLACK_WHITE_DEVICE = "Black & White";

    private SupplyProps supProps = null;
    private KM3DGenerator mv3d = null;
    private String distXMLFileName = "K3Distance.xml";
    private String propsXMLFileName = "AllColumnsList.xml";
    private ArrayList dists = new ArrayList();

    private String moId = "";

    private Opanel operationPanel = null;
    private DeviceSetting deviceSettings = null;
    private CurrentStatus curProps = null;
    private Monitoring monitoring = null;
    private CommunicationProps communicationProps = null;
    private ThreeDTrouble device3D = null;
    private EventLog eventLog = null;
	private Map<String, String> mapPaperSizeCounters = null;
	private Map<String, String> mapSubUnitSerials = null;

	private String[] wifiProps = {"", "", ""};
    private String[] localizedWifiProps = {"", "", ""};

    private boolean monoPrinter = true;
    private boolean tonerLevelSupported = true;
    private int tonerB = -100;
    private int tonerC = -100;
    private int tonerM = -100;
    private int tonerY = -100;
    private String hostName = "";
    private String domain = "";
    private String ipAddress = "";
    private String sysLocation = "";
    private String assetNum = "";
    private String description = "";

    private String displayName = "";
    private String equipmentId = "";

    /**
     * Each "Old" field keeps the last loaded value of its partner field; the is...Changed checks
     * compare the two to decide which sections to send.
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
    private String readCommunity = "";
    private String writeCommunity = "";
    private String readCommunityOld = "";
    private String writeCommunityOld = "";
    private String snmpTimeout = "";
    private String snmpTimeoutOld = "";
    private String snmpRetries = "";
    private String snmpRetriesOld = "";
    private Integer securityLevel = 0;
    private Integer securityLevelOld = 0;
    private String hash = "MD5";
    private String hashOld = "MD5";
    private String encryption = "DES";
    private String encryptionOld = "DES";
    private String username = "";
    private String usernameOld = "";
    private String password = "";
    private String passwordOld = "";
    private Integer snmpVersion = 1;
    private Integer snmpVersionOld = 1;
    private String testSNMP;
	private String tcpipPort = "";
	private String tcpipPortOld = "";
	private boolean ssl = false;
	private boolean sslOld = false;
    private String commandCenterAdminLogin = "";
    private String commandCenterAdminLoginOld = "";
    private String loginUserName = "";
    private String loginUserNameOld = "";
    private String loginPassword = "";
    private String loginPasswordOld = "";
    private Integer authModeSwitch = 1;
    private Integer authModeSwitchOld = 1;

    private String eventLogLink = "";

    private boolean autoUpdated = false;

    /* These members are used in trouble shooting */
    private String image = null;
    private String troubleshootingIdx = "0";
    private int currentAlert[] = null;
    private boolean update3DImg = false;
    private int troubleshootingStringIdx = -1;
    private AlertData currentAlertData = null;
    private ArrayList<AlertData.AlertDataCodes> troubleShootings = new ArrayList<AlertData.AlertDataCodes>();

    private ArrayList<CusDeviceProp> customProps = new ArrayList<CusDeviceProp>();
    private ArrayList<CusDeviceProp> customPropsOld = new ArrayList<CusDeviceProp>();
    private boolean manageDevice = true;
    private boolean manageDeviceOld = true;
    private String enableStatusPolling = "true";
    private String enableCounterPolling = "true";
    private String enableTonerPolling = "true";
    private String enableFirmwarePolling = "true";
    private String enableStatusPollingOld = "true";
    private String enableCounterPollingOld = "true";
    private String enableTonerPollingOld = "true";
    private String enableFirmwarePollingOld = "true";
    /**
     * Polling defaults pair with the unit fields below: status every 2 seconds, counters every 30
     * minutes, toner every 5 hours, firmware every 24 hours.
     */
    private String statusPolling = "2";
    private String counterPolling = "30";
    private String tonerPolling = "5";
    private String firmwarePolling = "24";
    private String statusPollingOld = "2";
    private String counterPollingOld = "30";
    private String tonerPollingOld = "5";
    private String firmwarePollingOld = "24";
    private String statusPollingUnit = "SECOND";
    private String counterPollingUnit = "MINUTE";
    private String tonerPollingUnit = "HOUR";
    private String firmwarePollingUnit = "HOUR";
    private String statusPollingUnitOld = "SECOND";
    private String counterPollingUnitOld = "MINUTE";
    private String tonerPollingUnitOld = "HOUR";
    private String firmwarePollingUnitOld = "HOUR";

    private String settable = "1";
    private String nonsettable = "0";

    private String custom = "1";
    private String firmware = "0";
    private String firmwaredetails = "0";
    private String counters = "0";
    private String features = "0";

    private boolean updatedByRefresh = false;

    private String cacheDisplayName = "";
    private String lookUpaddress = "";
    private String address = "";
    private String nextPage = "";

    private String showNotConnectMsg = "true";
    private String hostNameChangedMsg = "";
    private String selectedTabId = SUPPLIES_TAB;
    private boolean forcedSelectedTabId = false;
    private boolean needToCheck;
    private boolean alertSuppressingListCleared = false;

    private ArrayList<CounterRowEntry> functionCounters;
    private ArrayList<CounterRowEntry> paperSizeCounters;
    private String fnCountersColWidth = "";
    private String psCountersColWidth = "";

    private FirmwaresDigester fwDigester = null;
    public boolean showHostName;
    public boolean showEqId;

    public boolean isDeviceConnected(){
        String deviceStatus = curProps.getDevStatus();

        // A null, empty or "Not Connected" status counts as disconnected; the comparison trims and
        // ignores case.
        return (deviceStatus != null && deviceStatus.length() > 0)
                && !"Not Connected".toLowerCase().equalsIgnoreCase(deviceStatus.trim().toLowerCase());
    }
    public boolean isNeedToCheck() { return needToCheck; }
    public void setNeedToCheck(boolean needToCheck) { this.needToCheck = needToCheck; }

    /**
     * This must run inside a JSF request, because it reads the distance XML through the current
     * FacesContext.
     */
    public SingleDevicePropBean() {
        logger.info("SingleDevicePropBean creating...");

        FacesContext context = FacesContext.getCurrentInstance();

        loadDistsFromXML(context.getExternalContext().getResourceAsStream(File.separator + "conf" + File.separator + distXMLFileName));

        String showMsg = DeviceMgnBean.getUserPreferencesText(DeviceMgnBean.getUserProfile().getId(), "SHOW_DEVICE_NC_MSG");
        // If the user preference is missing, the default "true" stays in place, so the
        // not-connected message is shown.
        if (showMsg != null)
            showNotConnectMsg = showMsg;
    }

    public void setLogInfo(String info) { logger.info("" + info); }
    public String getLogInfo() { return ""; }

    public String getSelectedTabId() { return selectedTabId; }
    public void setSelectedTabId( String newValue) { selectedTabId = newValue; }

    /**
     * The getter returns the same field as getSelectedTabId. The setter ignores null or empty
     * values, which leaves both the tab and the forced flag unchanged.
     */
    public String getForcedSelectedTabId() { return selectedTabId; }
    public void setForcedSelectedTabId( String newValue) {
        if (newValue == null || newValue.length() <= 0)
            return;
        selectedTabId = newValue;
        forcedSelectedTabId = true;
    }

    public boolean isGalmerioPrinter(){
        // The load may leave deviceSettings null, so it is checked a second time. Missing settings
        // give false rather than an exception.
        if(deviceSettings == null)
            loadDeviceSettings();
        if(deviceSettings == null) {
            logger.error("isGalmerioPrinter: deviceSettings is NULL");
            return false;
        }
        final String basedModelName = deviceSettings.getBasedModelName();
        final String modelName = deviceSettings.getmodelName();
        // The effective model name is derived from both the based model name and the model name
        // before any manufacturer or controller lookup.
        final String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);
        return FeatureSupport.isManufacturerGALMERIO(correctModelName);
    }

    public boolean isCommandCenterSupported() {
        if (deviceSettings == null)
            loadDeviceSettings();

        if (deviceSettings == null) {
            logger.error("isCommandCenterSupported: deviceSettings is NULL");
            return false;
        }

        final String basedModelName = deviceSettings.getBasedModelName();
        final String modelName = deviceSettings.getmodelName();

        final String correctModelName = FeatureSupport.getCorrectModelName(basedModelName, modelName);
        final String simpleController = FeatureSupport.getSimpleController(correctModelName);
        return FeatureSupport.isCommandCenterSupported(simpleController);
    }

    public String getCacheDisplayName(){
        return cacheDisplayName;
    }

    /*
     * Override base bean function
     */
    public boolean isMonitoringViewOnly(){
        // from base bean
        return (! isHasNetwork())  || super.isMonitoringViewOnly();
    }

    public boolean isSNMPViewOnly() {
        // from base bean
        return (! isHasNetwork()) || super.isSNMPViewOnly();
    }

    public boolean isDeviceSettingViewOnly(){
        // from base bean
        return (! isHasNetwork()) || super.isDeviceSettingViewOnly();
    }

    public boolean isTroubleShootingAvailable() {
        // The 3D data is loaded only when no image is cached yet. A path containing
        // "no3dimage.gif" means no troubleshooting image.
        if (image == null || image.length() <= 0) {
            loadThreeDTrouble();
        }

        if (image != null && image.length() > 0) {
            if (image.indexOf("no3dimage.gif") >= 0)
                return false;
            else
                return true;
        } else {
            return false;
        }
    }

    public boolean isCustomPropAvailable() {
        logger.info("isCustomPropAvailable: ...");
        // For non-Galmerio devices the custom properties are cleared before reporting that none are
        // available.
        if (!isGalmerioPrinter()) {
            cleanCustomProps();
            return false;
        }

        if (getCustomProps().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getDef3DImg() {
        if (image == null || image.length() <= 0) {
            loadThreeDTrouble();
        }

        // This returns the string inverse of isTroubleShootingAvailable: "true" means the default
        // placeholder image is shown.
        if (image != null && image.length() > 0) {
            if (image.indexOf("no3dimage.gif") >= 0)
                return "true";
            else
                return "false";
        } else {
            return "true";
        }
    }

    public String getRefresh() { return ""; }

    public void setRefresh(String newValue) {
        logger.info("setRefresh: newValue: " + newValue);
        // Only a tab id below also forces the tab selection; any other value that gets past this
        // check still triggers a plain refresh.
        if(!(newValue.length() > 0 && !newValue.equalsIgnoreCase("false") || !newValue.equalsIgnoreCase("none"))) return;

        // The cached alert is dropped so that the refreshed page does not show the previous alert
        // data.
        updatedByRefresh = true;
        currentAlertData = null;

        if (propServer == null) {
            propServer = lookUp(null);
        }
        if( newValue.equalsIgnoreCase(SUPPLIES_TAB) ||
            newValue.equalsIgnoreCase(DEVICE_TAB) ||
            newValue.equalsIgnoreCase(TROUBLESHOOTING_TAB) ||
            newValue.equalsIgnoreCase(MONITORING_TAB) ||
            newValue.equalsIgnoreCase(SNMP_TAB) ||
            newValue.equalsIgnoreCase(ADVANCED_TAB) ||
            newValue.equalsIgnoreCase(COMMUNICATION_TAB) ||
            newValue.equalsIgnoreCase(DETAILED_COUNTERS_TAB)) {

            setForcedSelectedTabId(newValue);
        }
        // This calls the base setter, not the override in this class, so a refresh records
        // "refresh" without running the apply logic.
        super.setSubmitButton("refresh");
    }

    public boolean isUpdatedByRefresh() { return updatedByRefresh; }
    public void setUpdatedByRefresh(boolean newValue) { updatedByRefresh = newValue; }

    public String getNotConnectedMsg() {
        return LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                "msg_not_connected", null);
    }

    public String getNotConnectedRefreshMsg() {

        return LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                "msg_not_connected2", null);
    }

    public String getHostNameChangedMsg() { return hostNameChangedMsg; }

    public void setSubmitButton(String newValue) {
        logger.info("setSubmitButton: " + newValue);

        // The base class stores the value first; it is read back through getSubmitButton so that
        // the checks below use the stored value.
        super.setSubmitButton(newValue);
        String submit = getSubmitButton();

        if(submit.equalsIgnoreCase("none")) return;

        // Both "ok" and "apply" write changed sections to the server. Only "apply" clears the
        // cached data afterwards, because the page stays open.
        if(submit.equalsIgnoreCase("ok") || submit.equalsIgnoreCase("apply")) {
            if(propServer == null) {
                logger.error("apply single device prop, prop server is null");
                // Error codes used here: 120 means no property server, 1 is the starting success
                // value, 3 is a general failure, 80 is a device-settings timeout and 6 is a
                // partial error.
                setDevicePropsErr = 120;
                return;
            }
            setDevicePropsErr = 1;
            String errSNMP = null;
            String errSetting = null;
            String errMonitoring = null;
            ArrayList props = null;

            if(isCommunicationChanged()) {
                logger.info("setSubmitButton: Communication is changed...");
                if(communicationProps == null) {
                    loadCommunication();
                }
                if(communicationProps == null) {
                    logger.error("setSubmitButton: CommunicationProps is NULL");
                    setDevicePropsErr = 3;
                } else {
                    // If the port field is empty, the port already in communicationProps is left
                    // unchanged.
                    if (tcpipPort != null && !tcpipPort.isEmpty())
                        communicationProps.setTcpipPort(Integer.parseInt(tcpipPort));

                    communicationProps.setSsl(ssl ? "true" : "false");
                    communicationProps.setCommandCenterAdminLogin(commandCenterAdminLogin);

                    communicationProps.setSnmpVersion(snmpVersion);
                    communicationProps.setReadCommunity(readCommunity);
                    communicationProps.setWriteCommunity(writeCommunity);

                    communicationProps.setUsername(username);
                    communicationProps.setPassword(password);
                    communicationProps.setSecurityLevel(securityLevel);
                    communicationProps.setHash(hash);
                    communicationProps.setEncryption(encryption);

                    // timeout is entered in seconds and stored in milliseconds
                    int n = 0;
                    if (snmpTimeout != null && snmpTimeout.length() > 0)
                        n = Integer.parseInt(snmpTimeout);
                    // Timeout is cast to long before scaling, so an entry of "5" is stored as 5000
                    // and a large entry cannot overflow int.
                    communicationProps.setTimeout((long)n*1000);

                    // n is reused from the timeout step, so it must be set back to 0 when retries
                    // is empty; otherwise the timeout would be saved as the retry count.
                    if (snmpRetries != null && snmpRetries.length() > 0)
                        n = Integer.parseInt(snmpRetries);
                    else
                        n = 0;
                    communicationProps.setRetry(n);

                    communicationProps.setLoginUserName(loginUserName);
                    communicationProps.setLoginPassword(loginPassword);
                    communicationProps.setAuthModeSwitch(authModeSwitch);

                    try {
                        errSNMP = (String)propServer.setCommunicationProps( moId, communicationProps);
                    } catch(NullPointerException npe) {
                        logger.error("propServer.setSnmp() NullPointerException");
                        setDevicePropsErr = 3;
                    } catch(Exception e) {
                        logger.error("propServer.setSnmp() Exception");
                        setDevicePropsErr = 3;
                    }
                }

                // set original value to show that changed setting was applied.
                resetCommunicationValues();
            }

            if(isMonitoringChanged()) {
                logger.info("setSubmitButton: Monitoring is changed...");
                if(monitoring == null) {
                    loadMonitoring();
                }
                if(monitoring == null) {
                    logger.error("setSubmitButton: Monitoring is NULL");
                    setDevicePropsErr = 3;
                } else {
                    try {
                        // Managed state is sent as the string "enabled" or "disabled", not as a
                        // boolean.
                        if(manageDevice) {
                            monitoring.setManaged("enabled");
                        } else {
                            monitoring.setManaged("disabled");
                        }
                        monitoring.setstatusEnabled(getEnableDisableString(enableStatusPolling));
                        monitoring.setcounterEnabled(getEnableDisableString(enableCounterPolling));
                        monitoring.settonerEnabled(getEnableDisableString(enableTonerPolling));
                        monitoring.setfwEnabled(getEnableDisableString(enableFirmwarePolling));

                        monitoring.setstatusTime(statusPolling);
                        monitoring.setcountersTime(counterPolling);
                        monitoring.settonerTime(tonerPolling);
                        monitoring.setfwTime(firmwarePolling);

                        monitoring.setstatusUnit(statusPollingUnit);
                        monitoring.setcounterUnit(counterPollingUnit);
                        monitoring.settonerUnit(tonerPollingUnit);
                        monitoring.setfwUnit(firmwarePollingUnit);

                        logger.info(monitoring.getManaged() + ", " + monitoring.getstatusEnabled() + ", " + monitoring.getcounterEnabled() + ", " + monitoring.gettonerEnabled() + ", " + monitoring.getfwEnabled());
                        logger.info("propServer.setMonitoring( " + moId + " )...");
                        errMonitoring = (String)propServer.setMonitoring(moId, monitoring);
                        logger.info("errMonitoring = " + errMonitoring);
                        logger.info("propServer.setMonitoring( " + moId + " ) done");
                    } catch(NullPointerException npe) {
                        logger.error("propServer.setMonitoring() NullPointerException");
                        setDevicePropsErr = 3;
                    } catch(RemoteException re) {
                        logger.error("propServer.setMonitoring() RemoteException");
                        setDevicePropsErr = 3;
                    } catch(Exception e) {
                        logger.error("propServer.setMonitoring() Exception");
                        setDevicePropsErr = 3;
                    }
                }

                // set original value to show that changed setting was applied.
                resetMonitoringValues();
            }

            if(isDeviceSettingsChanged()) {
                logger.info("setSubmitButton(): Device Settings are changed...");

                // The list is kept in props so that a "Partial Error" reply can pass it to
                // errorProps below.
                props = generateDeviceSettingsApplyList();

                try {
                    logger.info("propServer.setDevSetting() moid:" + moId + " props:"
                            + props );
                    errSetting = (String)propServer.setDevSetting(moId, props);
                    logger.info("errSetting = " + errSetting);
                    logger.info("propServer.setDevSetting() done");
                } catch(NullPointerException npe) {
                    logger.error("propServer.setDevSetting() NullPointerException", npe);
                    setDevicePropsErr = 3;
                } catch(RemoteException re) {
                    logger.error("propServer.setDevSetting() RemoteException", re);
                    setDevicePropsErr = 3;
                } catch(Exception e) {
                    logger.error("propServer.setDevSetting() Exception", e);
                    setDevicePropsErr = 3;
                }

                // set original value to show that changed setting was applied.
                resetDeviceSettingsValues();
            }

            // A non-null result from any of the three server calls replaces success. Only the
            // device-settings text is examined: "Timeout" is checked first and gives 80, "Partial
            // Error" gives 6 and keeps the submitted list in errorProps, and anything else,
            // including SNMP or monitoring text, gives 3.
            if(errSNMP != null || errSetting != null || errMonitoring != null) {
                if (errSetting != null && errSetting.contains("Timeout"))
                    setDevicePropsErr = 80;
                else if (errSetting != null && errSetting.contains("Partial Error")) {
                    errorProps = props;
                    setDevicePropsErr = 6;
                } else
                    setDevicePropsErr = 3;
            }

            // A host-name message is built only on success (1) or on a device-settings timeout
            // (80), and only when hostName differs from hostNameOld.
            hostNameChangedMsg = "";
            if (setDevicePropsErr == 1) {
                if (!hostName.equals(hostNameOld))
                    hostNameChangedMsg = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "msg_sethostname_active", null);
            } else if (setDevicePropsErr == 80 && !hostName.equals(hostNameOld))
                hostNameChangedMsg = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop", "msg_sethostname_old_new", null);

            // Reset
            if(submit.equalsIgnoreCase("apply")) {
                // Nulling the cached value objects makes the next getter reload them from the
                // server, so the page shows what the device actually accepted.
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
                custom = "1";
            }
        }
    }

    public boolean isUnmanagedSet() {
        // This is true only when this edit switched the device from managed to unmanaged while the
        // device list hides unmanaged devices.
        DeviceMgnBean devMgn = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
        if( manageDevice != manageDeviceOld &&
            ! manageDevice &&
            ("false").equalsIgnoreCase(devMgn.getDevices().getShowUnmanaged()) ) {

            logger.info("isUnmanagedSet: true");
            return true;
        } else {
            return false;
        }
    }

    public String getRestart(){
        return("");
    }

    public void setRestart(String value){

        logger.info("DEVICE PROPERTIES: setRestart: moid: " + moId + ", value: " + value);
        try{
            // The restart request carries exactly one CommunicationInfo built from this device's
            // communication settings. Results are only logged, and every exception is logged and
            // not rethrown.
            DeviceRestartDispatcher deviceRestartDispatcher = AgentClientFactory.getCachedClient(moId).getDeviceRestartDispatcher();
            ArrayOfCommunicationInfo arrayOfCommunicationInfo = new ArrayOfCommunicationInfo();
            List<CommunicationInfo> listCommunicationInfo = arrayOfCommunicationInfo.getCommunicationInfo();

            if(communicationProps == null)
                loadCommunication();
            if(communicationProps == null) {
                logger.error("setRestartButton() Error: communicationProps is NULL.");
                return;
            }

            CommunicationInfo communicationInfo = DeviceRestartServiceUtils.createCommunicationInfo(communicationProps);

            DeviceRestartServiceUtils.logCommSettings("Restart Device.", communicationInfo, logger);

            listCommunicationInfo.add(communicationInfo);

            List<SessionResult> listSessionResult = deviceRestartDispatcher.restartDevices(arrayOfCommunicationInfo);

            if(listSessionResult == null || listSessionResult.size() < 1) {
                logger.error("setRestartButton() Error: result of Restart Device is NULL.");
            }

            for (SessionResult sessionResult : listSessionResult) {
                logger.info("#Device Properties# Restart Device Result: " + sessionResult.getSessionStatus().name());
            }

        }catch(Exception e){
            logger.error("setRestartButton() Error: " + e.getMessage(), e);

        }

    }
}
