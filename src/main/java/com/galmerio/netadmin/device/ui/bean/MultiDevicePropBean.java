/*
 * Backs a property page that edits a selection of devices at once, keyed by the ids in moIds.
 * setDeviceBasicInfo resets the bean, fetches one combined MultiProp for those ids through the
 * property RMI interface, and reloadDeviceData turns it into form strings, using "1", "0" and "2"
 * for enabled, disabled and mixed flags. A submit of "ok" or "apply" copies the form back into
 * that same MultiProp, sends it for the networked devices, and then reloads. Enable flags are sent
 * only when they differ from their loaded copies. The write community, passwords and admin login
 * are shown as a fixed mask, and setTestSNMP runs a synchronous SNMP test against the selection.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.properties.vo.MultiProp;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * From DevicePropBean this class uses submitButton, setDevicePropsErr, communicationErr, the
 * CYCLE_ unit constants, setRefreshMain, isMonitoringViewOnly and isAlertConfAvailable.
 */
public class MultiDevicePropBean extends DevicePropBean {

    private static final Log LOG = LogFactory.getLog(MultiDevicePropBean.class.getSimpleName());

    /**
     * setDeviceBasicInfo replaces this list with the one it is given. Every server call and device
     * lookup iterates over it.
     */
    private ArrayList<String> moIds;
    /**
     * Set by lookUp. Each method that calls the server runs lookUp again while this is still null.
     */
    private PropRmiInterface propServerInterface = null;

    /**
     * Combined properties of the selection, as last fetched. It is null until loadMultiProp
     * succeeds, and the support checks, reloadDeviceData and setSubmitButton test for that first.
     * setSubmitButton writes the form into this same object before sending it.
     */
    private MultiProp multiprop = null;

    /**
     * Community strings as form text. getWriteCommunity masks the write community.
     */
    private String readCommunity;
    private String writeCommunity;
    /**
     * The timeout is held here in seconds, while MultiProp holds milliseconds. Both fields must
     * parse as whole numbers when non-empty.
     */
    private String snmpTimeout;
    private String snmpRetries;
    /**
     * -1 stands for "not set": reloadDeviceData stores -1 when MultiProp has no level, and
     * setSubmitButton sends null for -1.
     */
    private Integer securityLevel;
    private String hash; // Authentication
    private String encryption; // Privacy
    private String username; // Authentication or noAuthentication
    private String password; // Authentication or Privacy
    /**
     * Compared with 3 in setSubmitButton to decide whether v3 credentials are sent. It must be
     * non-null there, and reloadDeviceData falls back to 1.
     */
    private Integer snmpVersion;
    /**
     * Text of the last SNMP test outcome, which setTestSNMP replaces with a localized message.
     */
    private String testSNMP;
    /**
     * Must parse as an Integer when non-empty, because setSubmitButton converts it with
     * Integer.valueOf.
     */
    private String tcpipPort;
    /**
     * SSL setting as "true", "false" or "partial", which getSslState maps to "1", "0" and "2".
     */
    private String ssl;
    private String commandCenterAdminLogin;
    private String loginUserName;
    private String loginPassword;
    /**
     * Sent unless it is null or -1. reloadDeviceData uses 0 when the devices report none.
     */
    private Integer authModeSwitch;

    /**
     * Managed state as "1" enabled, "0" disabled or "2" for a selection whose devices disagree.
     */
    private String manageDevice;
    /**
     * manageDevice as it was right after loading. setSubmitButton sends a managed value only when
     * manageDevice differs from this.
     */
    private String manageDeviceOld;

    // Polling status switches:
    private String enableStatusPolling;
    /**
     * Each enable flag uses the same "1", "0", "2" codes as manageDevice.
     */
    private String enableCounterPolling;
    private String enableTonerPolling;
    private String enableFirmwarePolling;
    // Previously loaded polling status switches:
    private String enableStatusPollingOld;
    /**
     * Each copy holds its flag as loaded, taken before reloadDeviceData applies the unmanaged
     * override. setSubmitButton compares the current flags against these.
     */
    private String enableCounterPollingOld;
    private String enableTonerPollingOld;
    private String enableFirmwarePollingOld;
    // Polling status time values:
    private String statusPolling;
    /**
     * Intervals as text, counted in the matching unit below. They must parse as Integer when
     * non-empty; for example "30" with CYCLE_MINUTE.
     */
    private String counterPolling;
    private String tonerPolling;
    private String firmwarePolling;
    // Polling status units:
    private String statusPollingUnit;
    /**
     * Unit strings taken from the inherited CYCLE_ constants.
     */
    private String counterPollingUnit;
    private String tonerPollingUnit;
    private String firmwarePollingUnit;

    /**
     * True when at least one selected device is a network device. It decides whether the network
     * and SNMP fields are loaded and sent.
     */
    private boolean networkDevices;
    /**
     * False when any resolvable selected device has no network. isManageCheckboxViewOnly reads it.
     */
    private boolean haveNetworks;
    /**
     * One-shot flag that setClearAlertSuppressingList raises and isAlertSuppressingListCleared
     * reads and resets.
     */
    private boolean alertSuppressingListCleared;

    /**
     * Sets form defaults, then looks up the RMI interface. No MultiProp is fetched until
     * setDeviceBasicInfo supplies the ids.
     */
    public MultiDevicePropBean() {
        super();

        // init fields

        moIds = new ArrayList<String>(100);

        propServerInterface = null;

        multiprop = null;

        readCommunity = "";
        writeCommunity = "";
        snmpTimeout = "";
        snmpRetries = "";
        securityLevel = 0;
        hash = "MD5";
        encryption = "DES";
        username = "";
        password = "";
        snmpVersion = 1;
        testSNMP = "";

        tcpipPort = "";
        ssl = "";
        commandCenterAdminLogin = "";
        loginUserName = "";
        loginPassword = "";
        authModeSwitch = 1;

        manageDevice = "0";
        manageDeviceOld = "0";

        // Polling status switches:
        enableStatusPolling = "0";
        enableCounterPolling = "0";
        enableTonerPolling = "0";
        enableFirmwarePolling = "0";
        // Previously loaded polling status switches:
        enableStatusPollingOld = "0";
        enableCounterPollingOld = "0";
        enableTonerPollingOld = "0";
        enableFirmwarePollingOld = "0";
        // Polling status time values:
        statusPolling = "2";
        // Defaults pair with the units set below: statusPolling 2 with CYCLE_SECOND,
        // counterPolling 30 with CYCLE_MINUTE, and toner and firmware with CYCLE_HOUR.
        counterPolling = "30";
        tonerPolling = "5";
        firmwarePolling = "24";
        // Polling status units:
        statusPollingUnit = CYCLE_SECOND;
        counterPollingUnit = CYCLE_MINUTE;
        tonerPollingUnit = CYCLE_HOUR;
        firmwarePollingUnit = CYCLE_HOUR;

        networkDevices = false;
        haveNetworks = true;
        alertSuppressingListCleared = false;

        // Run last so the interface is ready for the first load. A failure only sets
        // communicationErr to 120 and leaves the interface null.
        lookUp();
    }

    @Override
    public String getSubmitButton() {
        return submitButton;
    }

    /**
     * "none" does nothing, and "ok" and "apply" (any case) copy the form into multiprop and send
     * it. Other values are only stored. newValue must be non-null. Non-numeric interval, port,
     * timeout or retry text throws NumberFormatException out of this method before anything is
     * sent, because those conversions run before the try block.
     */
    @Override
    public void setSubmitButton(String newValue) {

        LOG.info("setSubmitButton: " + newValue);

        submitButton = newValue;

        // for "none", do nothing
        if (submitButton.equalsIgnoreCase("none")) {
            return;
        }

        if (submitButton.equalsIgnoreCase("ok") || submitButton.equalsIgnoreCase("apply")) {

            // With no loaded MultiProp there is nothing to fill, so error code 2 is set and
            // nothing is sent.
            if (multiprop == null) {
                LOG.error("setSubmitButton: multiprop is NULL");
                setDevicePropsErr = 2;
                return;
            }
            // A managed value is sent only when the user changed it. For example, loaded "2" left
            // at "2" sends null, while "2" changed to "1" sends "enabled".
            if (manageDevice != null && manageDevice.length() > 0
                    && !manageDevice.equals(manageDeviceOld)) {
                // Reaching this branch means manageDevice differs from the loaded value, so the
                // main view is flagged for refresh before the managed state is set.
                if (manageDeviceOld == null) {
                    setRefreshMain(true);
                } else if (!manageDevice.equals(manageDeviceOld)) {
                    setRefreshMain(true);
                }

                // Text other than "0", "1" or "2" leaves the loaded managed value in the MultiProp
                // untouched.
                if (manageDevice.equalsIgnoreCase("1")) {
                    multiprop.setManaged("enabled");
                } else if (manageDevice.equalsIgnoreCase("0")) {
                    multiprop.setManaged("disabled");
                } else if (manageDevice.equalsIgnoreCase("2")) {
                    multiprop.setManaged("partial");
                }

            } else {
                // This method sends null for every unchanged or empty value.
                multiprop.setManaged(null);
            }

            // Polling values:
            if (enableStatusPolling != null && enableStatusPolling.length() > 0
                && !enableStatusPolling.equals(enableStatusPollingOld)) {
                // Same rule as the managed flag: "1", "0" and "2" become "enabled", "disabled" and
                // "partial", and an unchanged flag is sent as null. When manageDevice is "0",
                // reloadDeviceData forces the flag to "0" while the old copy keeps the loaded
                // value, so a loaded "1" left alone is sent as "disabled".
                if (enableStatusPolling.equalsIgnoreCase("1")) {
                    multiprop.setStatusEnabled("enabled");
                } else if (enableStatusPolling.equalsIgnoreCase("0")) {
                    multiprop.setStatusEnabled("disabled");
                } else if (enableStatusPolling.equalsIgnoreCase("2")) {
                    multiprop.setStatusEnabled("partial");
                }
            } else {
                multiprop.setStatusEnabled(null);
            }
            // The interval is sent whenever it is non-empty, even if the flag is unchanged; for
            // example "30" becomes Integer 30.
            if (statusPolling != null && statusPolling.length() > 0) {
                multiprop.setStatusTime(new Integer(statusPolling));
            } else {
                multiprop.setStatusTime(null);
            }
            if (statusPollingUnit != null && statusPollingUnit.length() > 0) {
                multiprop.setStatusUnit(statusPollingUnit);
            } else {
                multiprop.setStatusUnit(null);
            }
            // Counter, toner and firmware polling follow the same three steps as status polling:
            // the flag if changed, the interval if non-empty, and the unit if non-empty.
            if (enableCounterPolling != null && enableCounterPolling.length() > 0
                && !enableCounterPolling.equals(enableCounterPollingOld)) {
                if (enableCounterPolling.equalsIgnoreCase("1")) {
                    multiprop.setCounterEnabled("enabled");
                } else if (enableCounterPolling.equalsIgnoreCase("0")) {
                    multiprop.setCounterEnabled("disabled");
                } else if (enableCounterPolling.equalsIgnoreCase("2")) {
                    multiprop.setCounterEnabled("partial");
                }
            } else {
                multiprop.setCounterEnabled(null);
            }
            if (counterPolling != null && counterPolling.length() > 0) {
                multiprop.setCountersTime(new Integer(counterPolling));
            } else {
                multiprop.setCountersTime(null);
            }
            if (counterPollingUnit != null && counterPollingUnit.length() > 0) {
                multiprop.setCounterUnit(counterPollingUnit);
            } else {
                multiprop.setCounterUnit(null);
            }
            if (enableTonerPolling != null && enableTonerPolling.length() > 0
                && !enableTonerPolling.equals(enableTonerPollingOld)) {
                if (enableTonerPolling.equalsIgnoreCase("1")) {
                    multiprop.setTonerEnabled("enabled");
                } else if (enableTonerPolling.equalsIgnoreCase("0")) {
                    multiprop.setTonerEnabled("disabled");
                } else if (enableTonerPolling.equalsIgnoreCase("2")) {
                    multiprop.setTonerEnabled("partial");
                }
            } else {
                multiprop.setTonerEnabled(null);
            }
            if (tonerPolling != null && tonerPolling.length() > 0) {
                multiprop.setTonerTime(new Integer(tonerPolling));
            } else {
                multiprop.setTonerTime(null);
            }
            if (tonerPollingUnit != null && tonerPollingUnit.length() > 0) {
                multiprop.setTonerUnit(tonerPollingUnit);
            } else {
                multiprop.setTonerUnit(null);
            }
            if (enableFirmwarePolling != null && enableFirmwarePolling.length() > 0
                    && !enableFirmwarePolling.equals(enableFirmwarePollingOld)) {
                if (enableFirmwarePolling.equalsIgnoreCase("1")) {
                    multiprop.setFwEnabled("enabled");
                } else if (enableFirmwarePolling.equalsIgnoreCase("0")) {
                    multiprop.setFwEnabled("disabled");
                } else if (enableFirmwarePolling.equalsIgnoreCase("2")) {
                    multiprop.setFwEnabled("partial");
                }
            } else {
                multiprop.setFwEnabled(null);
            }
            if (firmwarePolling != null && firmwarePolling.length() > 0) {
                multiprop.setFwTime(new Integer(firmwarePolling));
            } else {
                multiprop.setFwTime(null);
            }
            if (firmwarePollingUnit != null && firmwarePollingUnit.length() > 0) {
                multiprop.setFwUnit(firmwarePollingUnit);
            } else {
                multiprop.setFwUnit(null);
            }

            // Network settings are filled only when loadMultiProp found at least one network
            // device. Otherwise the else branch sends every network field as null.
            if (isNetworkDevices()) {
                if (tcpipPort != null && !tcpipPort.isEmpty()) {
                    multiprop.setTcpipPort(Integer.valueOf(tcpipPort));
                } else {
                    multiprop.setTcpipPort(null);
                }
                // An empty field is sent as null when the loaded MultiProp value is null;
                // otherwise the empty field value itself goes out. An untouched field still holds
                // the loaded value, because the getter shows the mask and the setter ignores it,
                // so that value is sent back as loaded.
                if (commandCenterAdminLogin != null && !commandCenterAdminLogin.isEmpty()) {
                    multiprop.setCommandCenterAdminLogin(commandCenterAdminLogin);
                } else if (multiprop.getCommandCenterAdminLogin() == null) {
                    multiprop.setCommandCenterAdminLogin(null);
                } else {
                    multiprop.setCommandCenterAdminLogin(commandCenterAdminLogin);
                }
                // Empty community strings are sent as null.
                if (readCommunity != null && !readCommunity.isEmpty()) {
                    multiprop.setReadCom(readCommunity);
                } else {
                    multiprop.setReadCom(null);
                }
                if (writeCommunity != null && !writeCommunity.isEmpty()) {
                    multiprop.setWriteCom(writeCommunity);
                } else {
                    multiprop.setWriteCom(null);
                }
                if (snmpTimeout != null && !snmpTimeout.isEmpty()) {
                    // The form holds seconds and MultiProp holds milliseconds, so "5" becomes
                    // 5000L. The long literal makes the multiplication run in long arithmetic.
                    int n = Integer.parseInt(snmpTimeout);
                    multiprop.setTimeout(n * 1000L);
                } else {
                    multiprop.setTimeout(null);
                }
                if (snmpRetries != null && !snmpRetries.isEmpty()) {
                    int n = Integer.parseInt(snmpRetries);
                    multiprop.setRetry(n);
                } else {
                    multiprop.setRetry(null);
                }
                multiprop.setSnmpVersion(snmpVersion);
                // v3 credentials and security settings are sent only for version 3; any other
                // version clears them to null. snmpVersion must be non-null here.
                if (snmpVersion.intValue() == 3) {
                    // Username and password use the same empty-field handling as the admin login.
                    if (username != null && !username.isEmpty()) {
                        multiprop.setUsername(username);
                    } else if (multiprop.getUsername() == null) {
                        multiprop.setUsername(null);
                    } else {
                        multiprop.setUsername(username);
                    }
                    if (password != null && !password.isEmpty()) {
                        multiprop.setPassword(password);
                    } else if (multiprop.getPassword() == null) {
                        multiprop.setPassword(null);
                    } else {
                        multiprop.setPassword(password);
                    }
                    // -1 is the "not set" value that reloadDeviceData stores for a missing level.
                    if(securityLevel == -1) {
                        multiprop.setSecurityLevel(null);
                    } else {
                        multiprop.setSecurityLevel(securityLevel);
                    }
                    // Empty text or "-1" means no choice, so null is sent. reloadDeviceData stores
                    // "" when the devices report none.
                    if (hash != null && hash.length() > 0 && !"-1".equalsIgnoreCase(hash)) {
                        multiprop.setHash(hash);
                    } else {
                        multiprop.setHash(null);
                    }
                    if (encryption != null && encryption.length() > 0 && !"-1".equalsIgnoreCase(encryption)) {
                        multiprop.setEncryption(encryption);
                    } else {
                        multiprop.setEncryption(null);
                    }
                } else {
                    multiprop.setUsername(null);
                    multiprop.setPassword(null);
                    multiprop.setSecurityLevel(null);
                    multiprop.setHash(null);
                    multiprop.setEncryption(null);
                }
                // The SSL text goes through as it is, including null or "partial".
                multiprop.setSsl(ssl);
                if (loginUserName != null && !loginUserName.isEmpty()) {
                    multiprop.setLoginUserName(loginUserName);
                } else if (multiprop.getLoginUserName() == null) {
                    multiprop.setLoginUserName(null);
                } else {
                    multiprop.setLoginUserName(loginUserName);
                }
                if (loginPassword != null && !loginPassword.isEmpty()) {
                    multiprop.setLoginPassword(loginPassword);
                } else if (multiprop.getLoginPassword() == null) {
                    multiprop.setLoginPassword(null);
                } else {
                    multiprop.setLoginPassword(loginPassword);
                }
                // -1 is sent as null, like the security level.
                if (authModeSwitch != null && authModeSwitch != -1) {
                    multiprop.setAuthModeSwitch(authModeSwitch);
                } else {
                    multiprop.setAuthModeSwitch(null);
                }

            } else {
                // With no network device in the selection, every network setting is sent as null.
                multiprop.setTcpipPort(null);
                multiprop.setCommandCenterAdminLogin(null);
                multiprop.setReadCom(null);
                multiprop.setWriteCom(null);
                multiprop.setTimeout(null);
                multiprop.setRetry(null);
                multiprop.setSnmpVersion(null);
                multiprop.setUsername(null);
                multiprop.setPassword(null);
                multiprop.setSecurityLevel(null);
                multiprop.setHash(null);
                multiprop.setEncryption(null);
                multiprop.setSsl(null);
                multiprop.setLoginUserName(null);
                multiprop.setLoginPassword(null);
                multiprop.setAuthModeSwitch(null);
            }

            // Set before the send. The catch below replaces it with 103 on failure.
            setDevicePropsErr = 1;

            try {
                // Repeats the lookup in case the constructor's attempt failed.
                if (propServerInterface == null) {
                    lookUp();
                }

                if (propServerInterface != null) {
                    // The session's device manager resolves each id. Ids it doesn't know fall back
                    // to a printer fetched from the device delegate.
                    DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
                            .findBeanInSession("deviceMgn");
                    ArrayList<String> newMoIds = new ArrayList<String>();
                    for (String moId : moIds) {
                        Device device = devMgn.getDevices().getDevice(moId);
                        if (device == null) {
                            Printer printer = DelegateManager.getPDeviceDelegate().getPrinter(moId);
                            if (printer != null) {
                                device = new Device(printer);
                            }
                        }
                        // Only ids whose device has a network are sent, and ids that resolve to
                        // neither a device nor a printer are dropped. For example, a selection {a,
                        // b} where b has no network sends {a}.
                        if (device != null && device.isHasNetwork()) {
                            newMoIds.add(moId);
                        }
                    }
                    // The filtered ids go out with the MultiProp. The full moIds list stays in
                    // place for the reload.
                    propServerInterface.setMultiProp(newMoIds, multiprop);
                    // the devices' values again, as the page opens with, which the next Apply is compared with
                    loadMultiProp();
                    reloadDeviceData();
                } else {
                    LOG.error("propServerInterface == null");
                }
            } catch (Exception e) {
                // Any exception from the lookup, device resolution, send or reload ends here with
                // code 103, logged as ERR_DB_UPDATE.
                setDevicePropsErr = 103;
                LOG.error("setSubmitButton: ERR_DB_UPDATE: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Returns the bean's own list. See setDeviceBasicInfo for why it must not be passed back in.
     */
    public ArrayList getMoIds() {
        return moIds;
    }

    public String getReadCommunity() {
        return readCommunity;
    }

    public void setReadCommunity(String newValue) {
        readCommunity = newValue;
    }

    /**
     * Shows eight asterisks when a write community is stored and "" when none is, so the real
     * value never reaches the form.
     */
    public String getWriteCommunity() {
        return writeCommunity != null && !writeCommunity.isEmpty() ? "********" : "";
    }

    /**
     * A mask posted back from an unchanged form is ignored, keeping the stored value. Any other
     * value, including "", replaces it.
     */
    public void setWriteCommunity(String newValue) {
        if ("********".equals(newValue)) {
            return;
        }
        writeCommunity = newValue;
    }

    public String getSnmpTimeout() {
        return snmpTimeout;
    }

    public void setSnmpTimeout(String newValue) {
        snmpTimeout = newValue;
    }

    public String getSnmpRetries() {
        return snmpRetries;
    }

    public void setSnmpRetries(String newValue) {
        snmpRetries = newValue;
    }

    public String getTcpipPort() {
        return tcpipPort;
    }

    public void setTcpipPort(String tcpipPort) {
        this.tcpipPort = tcpipPort;
    }

    public String getSsl() {
        return ssl;
    }

    public void setSsl(String ssl) {
        this.ssl = ssl;
    }

    /**
     * Maps the SSL text to a select value: "false" to "0", "true" to "1", "partial" to "2", and
     * null or anything else to "-1".
     */
    public String getSslState() {
        if (ssl == null) {
            return "-1";
        }
        if (ssl.equals("false")) {
            return "0";
        } else if (ssl.equals("true")) {
            return "1";
        } else if (ssl.equals("partial")) {
            return "2";
        } else {

            return "-1";
        }

    }

    /**
     * Reverse of getSslState. Any other value, such as "-1", leaves ssl unchanged. s must be
     * non-null.
     */
    public void setSslState(String s) {
        if (s.equals("0")) {
            ssl = "false";
        } else if (s.equals("1")) {
            ssl = "true";
        } else if (s.equals("2")) {
            ssl = "partial";
        }

    }

    /**
     * Reports false and logs an error when no MultiProp is loaded; otherwise it passes through the
     * combined answer held in the MultiProp. The other is...Supported methods below work the same
     * way.
     */
    public boolean isSslSupported() {
        boolean result = false;
        if (multiprop != null) {
            result = multiprop.isSslSupported();
        } else {
            LOG.error("isSslSupported: multiprop is NULL");
        }
        LOG.info("isSslSupported: " + result);
        return result;
    }
    
    public boolean isAuthModeSwitchSupported() {
        
        boolean result = false;
        if (multiprop != null) {
            result = multiprop.isAuthModeSwitchSupported();
        } else {
            LOG.error("isAuthModeSwitchSupported: multiprop is NULL");
        }
        LOG.info("isAuthModeSwitchSupported: " + result);
        return result;
    }

    /**
     * Masked like the write community; its setter ignores the mask the same way.
     */
    public String getCommandCenterAdminLogin() {
        return commandCenterAdminLogin != null && !commandCenterAdminLogin.isEmpty() ? "********" : "";
    }

    public void setCommandCenterAdminLogin(String commandCenterAdminLogin) {
        if ("********".equals(commandCenterAdminLogin)) {
            return;
        }
        this.commandCenterAdminLogin = commandCenterAdminLogin;
    }

    public boolean isCommandCenterAdminLoginSupported() {
        boolean result = false;
        if (multiprop != null) {
            result = multiprop.isCommandCenterAdminLoginSupported();
        } else {
            LOG.error("isCommandCenterAdminLoginSupported: multiprop is NULL");
        }
        LOG.info("isCommandCenterAdminLoginSupported: " + result);
        return result;
    }

    public boolean isGeneralSupported() {

        boolean result = false;
        if (multiprop != null) {
            result = multiprop.isGeneralSupported();
        } else {
            LOG.error("isGeneralSupported: multiprop is NULL");
        }
        LOG.info("isGeneralSupported: " + result);
        return result;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    /**
     * Masked like the other secrets, while the login user name is shown in clear.
     */
    public String getLoginPassword() {
        return loginPassword != null && !loginPassword.isEmpty() ? "********" : "";
    }

    public void setLoginPassword(String loginPassword) {
        if ("********".equals(loginPassword)) {
            return;
        }
        this.loginPassword = loginPassword;
    }

    public Integer getAuthModeSwitch() {
        return authModeSwitch;
    }

    public void setAuthModeSwitch(Integer authModeSwitch) {
        this.authModeSwitch = authModeSwitch;
    }

    public boolean isLoginSupported() {

        boolean result = false;
        if (multiprop != null) {
            result = multiprop.isLoginSupported();
        } else {
            LOG.error("isLoginSupported: multiprop is NULL");
        }
        LOG.info("isLoginSupported: " + result);
        return result;
    }

    /**
     * The form property "managed" reads and writes manageDevice, as "1", "0" or "2".
     */
    public String getManaged() {
        return manageDevice;
    }

    public void setManaged(String newValue) {
        manageDevice = newValue;
    }

    public String getEnableStatusPolling() {
        return enableStatusPolling;
    }

    public void setEnableStatusPolling(String newValue) {
        enableStatusPolling = newValue;
    }

    public String getEnableCounterPolling() {
        return enableCounterPolling;
    }

    public void setEnableCounterPolling(String newValue) {
        enableCounterPolling = newValue;
    }

    public String getEnableTonerPolling() {
        return enableTonerPolling;
    }

    public void setEnableTonerPolling(String newValue) {
        enableTonerPolling = newValue;
    }

    public String getEnableFirmwarePolling() {
        return enableFirmwarePolling;
    }

    public void setEnableFirmwarePolling(String newValue) {
        enableFirmwarePolling = newValue;
    }

    public String getStatusPolling() {
        return statusPolling;
    }

    /**
     * While the devices disagree on the flag ("2"), a posted interval is ignored and the loaded
     * one is kept. enableStatusPolling must be non-null, and the check reads the flag as it stands
     * at call time, so the outcome depends on the order in which the form's setters run.
     */
    public void setStatusPolling(String newValue) {
        if (enableStatusPolling.equalsIgnoreCase("2")) {
            return;
        }
        statusPolling = newValue;
    }

    public String getCounterPolling() {
        return counterPolling;
    }

    /**
     * Same rule for the counter interval; toner and firmware intervals below follow it too.
     */
    public void setCounterPolling(String newValue) {
        if (enableCounterPolling.equalsIgnoreCase("2")) {
            return;
        }
        counterPolling = newValue;
    }

    public String getTonerPolling() {
        return tonerPolling;
    }

    public void setTonerPolling(String newValue) {
        if (enableTonerPolling.equalsIgnoreCase("2")) {
            return;
        }
        tonerPolling = newValue;
    }

    public String getFirmwarePolling() {
        return firmwarePolling;
    }

    public void setFirmwarePolling(String newValue) {
        if (enableFirmwarePolling.equalsIgnoreCase("2")) {
            return;
        }
        firmwarePolling = newValue;
    }

    /**
     * Units are stored as given, and setSubmitButton sends any non-empty one.
     */
    public String getStatusPollingUnit() {
        return statusPollingUnit;
    }

    public void setStatusPollingUnit(String newValue) {
        statusPollingUnit = newValue;
    }

    public String getCounterPollingUnit() {
        return counterPollingUnit;
    }

    public void setCounterPollingUnit(String newValue) {
        counterPollingUnit = newValue;
    }

    public String getTonerPollingUnit() {
        return tonerPollingUnit;
    }

    public void setTonerPollingUnit(String newValue) {
        tonerPollingUnit = newValue;
    }

    public String getFirmwarePollingUnit() {
        return firmwarePollingUnit;
    }

    public void setFirmwarePollingUnit(String newValue) {
        firmwarePollingUnit = newValue;
    }


    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Masked like the other secrets, while the v3 username is shown in clear.
     */
    public String getPassword() {
        return password != null && !password.isEmpty() ? "********" : "";
    }

    public void setPassword(String password) {
        if ("********".equals(password)) {
            return;
        }
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Must be non-null when an ok or apply submit runs, because setSubmitButton calls intValue on
     * it.
     */
    public Integer getSnmpVersion() {
        return snmpVersion;
    }

    public void setSnmpVersion(Integer snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    /**
     * Returns "" rather than null when no test result is held.
     */
    public String getTestSNMP() {
        return testSNMP == null ? "" : testSNMP;
    }

    /**
     * A non-empty value starts a test in this call, and only the resulting message is kept, not
     * the posted value. An empty or null value just replaces the result.
     */
    public void setTestSNMP(String newValue) {

        if (newValue != null && newValue.length() > 0) {

            // Replaced by the outcome message once the test returns.
            testSNMP = "in_progress";

            List<String> results = testSNMPCommunication();

            // A null or empty list counts as success. Any entry makes the whole selection report
            // failure, without naming a device.
            if (results == null || results.isEmpty()) {
                LOG.info("setTestSNMP: SNMP Test Success");
                testSNMP = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                        "snmp_test_success", null);
            } else {
                LOG.info("setTestSNMP: SNMP Test Failed");
                testSNMP = LocalizeString.getString("com.galmerio.netadmin.device.ui.deviceprop",
                        "snmp_test_multi_fail", null);
            }

        } else {
            testSNMP = newValue;
        }
    }

    public boolean isNetworkDevices() {
        return networkDevices;
    }

    public boolean isHaveNetworks() {
        return haveNetworks;
    }

    /**
     * Builds an SnmpClass from the current form fields rather than from multiprop, so unsaved
     * edits are what gets tested. It returns the server's list of failures.
     */
    private List<String> testSNMPCommunication() {

        SnmpClass testValues = new SnmpClass();
        testValues.setSnmpVersion(snmpVersion);
        testValues.setReadCom(readCommunity);
        // The stored write community and password go in, not the masks the getters show.
        testValues.setWriteCom(writeCommunity);
        testValues.setUsername(username);
        testValues.setPassword(password);
        testValues.setSecurityLevel(securityLevel);
        testValues.setHash(hash);
        testValues.setEncryption(encryption);
        // Empty timeout or retry text becomes 0, and the timeout goes from seconds to
        // milliseconds, so "3" becomes 3000. Non-numeric text throws before the try block and
        // leaves this method.
        long timeout = 0;
        if (snmpTimeout != null && snmpTimeout.length() > 0) {
            timeout = Long.parseLong(snmpTimeout);
        }
        testValues.setTimeout(timeout * 1000L);
        int retries = 0;
        if (snmpRetries != null && snmpRetries.length() > 0) {
            retries = Integer.parseInt(snmpRetries);
        }
        testValues.setRetry(retries);

        List<String> results;
        try {
            if (propServerInterface == null) {
                lookUp();
            }
            LOG.info("Testing the SNMP settings...");
            DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
                    .findBeanInSession("deviceMgn");
            ArrayList<String> newMoIds = new ArrayList<String>();
            for (String moId : moIds) {
                Device device = devMgn.getDevices().getDevice(moId);
                if (device == null) {
                    Printer printer = DelegateManager.getPDeviceDelegate().getPrinter(moId);
                    if (printer != null) {
                        device = new Device(printer);
                    }
                }
                // Stricter than setSubmitButton: a device must both have a network and be a
                // network device to be tested.
                if (device != null && device.isHasNetwork() && device.isNetworkDevice()) {
                    newMoIds.add(moId);
                }
            }
            results = propServerInterface.testSnmp(newMoIds, testValues);

        } catch (Exception e) {
            // Any exception becomes a one-element list, so setTestSNMP reports failure.
            LOG.error("testSNMPCommunication: " + e.getMessage(), e);
            results = new ArrayList<String>(1);
            results.add("Exception during SNMP testing.");
        }

        return results;
    }

    /**
     * Starts a new selection: clears the bean, takes the list as its own, fetches the MultiProp
     * and fills the form. The order matters because loadMultiProp needs the ids and
     * reloadDeviceData needs the MultiProp. clean empties the current list before the assignment,
     * so passing in the list from getMoIds would leave the selection empty.
     */
    public void setDeviceBasicInfo(ArrayList moIds) {

        this.clean();

        this.moIds = moIds;

        LOG.info("setDeviceBasicInfo: " + moIds);

        loadMultiProp();
        reloadDeviceData();
    }

    /**
     * Copies multiprop into the form fields. Network and SNMP fields are copied only when
     * networkDevices is true; otherwise they keep their previous values. The managed and enable
     * flags map "partial", null or "" to "2", "true", "enabled" or "yes" to "1", and anything else
     * to "0", and their old copies are taken here for the next submit.
     */
    public void reloadDeviceData() {

        if (multiprop == null) {
            LOG.error("reloadDeviceData: multiprop is NULL");
            return;
        }

        if (isNetworkDevices()) {

            // Missing values get form defaults: version 1, "" for text, -1 for the security level
            // and 0 for the auth mode switch.
            snmpVersion = multiprop.getSnmpVersion();
            if (snmpVersion == null) {
                snmpVersion = 1;
            }

            this.readCommunity = multiprop.getReadCom();
            if (this.readCommunity == null) {
                this.readCommunity = "";
            }

            this.writeCommunity = multiprop.getWriteCom();
            if (this.writeCommunity == null) {
                this.writeCommunity = "";
            }

            // Milliseconds become seconds by integer division, so 5000 gives "5" and 1500 gives
            // "1". With no timeout reported, the previous text is kept and only null turns into
            // "".
            if (multiprop.getTimeout() != null) {
                this.snmpTimeout = String.valueOf(Long.parseLong(multiprop
                        .getTimeout().toString()) / 1000);
            }
            if (this.snmpTimeout == null || this.snmpTimeout.length() <= 0) {
                this.snmpTimeout = "";
            }

            // With no retry count reported, the previous text likewise stays.
            if (multiprop.getRetry() != null) {
                this.snmpRetries = multiprop.getRetry().toString();
            }
            if (this.snmpRetries == null || this.snmpRetries.length() <= 0) {
                this.snmpRetries = "";
            }
            this.username = multiprop.getUsername();
            if (this.username == null) {
                this.username = "";
            }
            this.password = multiprop.getPassword();
            if (this.password == null) {
                this.password = "";
            }
            this.securityLevel = multiprop.getSecurityLevel();
            if (this.securityLevel == null) {
                this.securityLevel = -1;
            }
            this.hash = multiprop.getHash();
            if (this.hash == null) {
                this.hash = "";
            }
            this.encryption = multiprop.getEncryption();
            if (this.encryption == null) {
                this.encryption = "";
            }
            this.tcpipPort = multiprop.getTcpipPort() != null ? multiprop.getTcpipPort().toString()
                    : "";
            this.commandCenterAdminLogin = multiprop.getCommandCenterAdminLogin();
            if (this.commandCenterAdminLogin == null) {
                this.commandCenterAdminLogin = "";
            }
            // Copied even when null, in which case getSslState shows "-1".
            this.ssl = multiprop.getSsl();
            this.loginUserName = multiprop.getLoginUserName();
            if (this.loginUserName == null) {
                this.loginUserName = "";
            }
            this.loginPassword = multiprop.getLoginPassword();
            if (this.loginPassword == null) {
                this.loginPassword = "";
            }
            this.authModeSwitch = multiprop.getAuthModeSwitch();
            if (this.authModeSwitch == null) {
                this.authModeSwitch = 0;
            }
        }

        // Case is ignored: "Enabled" gives "1", "no" gives "0" and null gives "2".
        if (multiprop.getManaged() == null) {
            manageDevice = "2";
        } else if (multiprop.getManaged().length() <= 0) {
            manageDevice = "2";
        } else if (multiprop.getManaged().equalsIgnoreCase("partial")) {
            manageDevice = "2";
        } else if (multiprop.getManaged().equalsIgnoreCase("true")) {
            manageDevice = "1";
        } else if (multiprop.getManaged().equalsIgnoreCase("enabled")) {
            manageDevice = "1";
        } else if (multiprop.getManaged().equalsIgnoreCase("yes")) {
            manageDevice = "1";
        } else {
            manageDevice = "0";
        }
        // Taken before any user edit, so the next submit can tell a changed value from an
        // unchanged one.
        manageDeviceOld = manageDevice;

        this.enableStatusPolling = multiprop.getStatusEnabled();
        if (this.enableStatusPolling == null) {
            this.enableStatusPolling = "2";
        } else if (this.enableStatusPolling.length() <= 0) {
            this.enableStatusPolling = "2";
        } else if (this.enableStatusPolling.equalsIgnoreCase("partial")) {
            this.enableStatusPolling = "2";
        } else if (this.enableStatusPolling.equalsIgnoreCase("true")) {
            this.enableStatusPolling = "1";
        } else if (this.enableStatusPolling.equalsIgnoreCase("enabled")) {
            this.enableStatusPolling = "1";
        } else if (this.enableStatusPolling.equalsIgnoreCase("yes")) {
            this.enableStatusPolling = "1";
        } else {
            this.enableStatusPolling = "0";
        }

        // The old copy is taken before the unmanaged override below, so it holds the loaded value.
        enableStatusPollingOld = enableStatusPolling;

        // An unmanaged selection shows status polling as off. An apply then sends "disabled" when
        // the loaded flag was "1" or "2" and the user left it at "0".
        if (manageDevice.equals("0")) {
            enableStatusPolling = "0";
        }

        // The interval as text: Integer 2 gives "2", and a missing value gives "".
        this.statusPolling = multiprop.getStatusTime() == null ? "" : multiprop.getStatusTime()
                .toString();
        if (this.statusPolling == null) {
            this.statusPolling = "";
        }

        // A missing unit falls back to CYCLE_MINUTE for all four polling kinds, unlike the
        // constructor's defaults.
        this.statusPollingUnit = multiprop.getStatusUnit();
        if (this.statusPollingUnit == null) {
            this.statusPollingUnit = CYCLE_MINUTE;
        } else if (this.statusPollingUnit.length() <= 0) {
            this.statusPollingUnit = CYCLE_MINUTE;
        }

        // The counter, toner and firmware flags go through the same mapping, old-copy capture and
        // unmanaged override as status polling.
        this.enableCounterPolling = multiprop.getCounterEnabled();
        if (this.enableCounterPolling == null) {
            this.enableCounterPolling = "2";
        } else if (this.enableCounterPolling.length() <= 0) {
            this.enableCounterPolling = "2";
        } else if (this.enableCounterPolling.equalsIgnoreCase("partial")) {
            this.enableCounterPolling = "2";
        } else if (this.enableCounterPolling.equalsIgnoreCase("true")) {
            this.enableCounterPolling = "1";
        } else if (this.enableCounterPolling.equalsIgnoreCase("enabled")) {
            this.enableCounterPolling = "1";
        } else if (this.enableCounterPolling.equalsIgnoreCase("yes")) {
            this.enableCounterPolling = "1";
        } else {
            this.enableCounterPolling = "0";
        }

        enableCounterPollingOld = enableCounterPolling;

        if (manageDevice.equals("0")) {
            enableCounterPolling = "0";
        }

        this.counterPolling = multiprop.getCountersTIme() == null ? "" : multiprop.getCountersTIme()
                .toString();
        if (this.counterPolling == null) {
            this.counterPolling = "";
        }

        this.counterPollingUnit = multiprop.getCounterUnit();
        if (this.counterPollingUnit == null) {
            this.counterPollingUnit = CYCLE_MINUTE;
        } else if (this.counterPollingUnit.length() <= 0) {
            this.counterPollingUnit = CYCLE_MINUTE;
        }

        this.enableTonerPolling = multiprop.getTonerEnabled();
        if (this.enableTonerPolling == null) {
            this.enableTonerPolling = "2";
        } else if (this.enableTonerPolling.length() <= 0) {
            this.enableTonerPolling = "2";
        } else if (this.enableTonerPolling.equalsIgnoreCase("partial")) {
            this.enableTonerPolling = "2";
        } else if (this.enableTonerPolling.equalsIgnoreCase("true")) {
            this.enableTonerPolling = "1";
        } else if (this.enableTonerPolling.equalsIgnoreCase("enabled")) {
            this.enableTonerPolling = "1";
        } else if (this.enableTonerPolling.equalsIgnoreCase("yes")) {
            this.enableTonerPolling = "1";
        } else {
            this.enableTonerPolling = "0";
        }

        enableTonerPollingOld = enableTonerPolling;

        if (manageDevice.equals("0")) {
            enableTonerPolling = "0";
        }

        this.tonerPolling = multiprop.getTonerTime() == null ? "" : multiprop.getTonerTime()
                .toString();
        if (this.tonerPolling == null) {
            this.tonerPolling = "";
        }

        this.tonerPollingUnit = multiprop.getTonerUnit();
        if (this.tonerPollingUnit == null || this.tonerPollingUnit.isEmpty()) {
            this.tonerPollingUnit = CYCLE_MINUTE;
        }

        this.enableFirmwarePolling = multiprop.getFwEnabled();
        if (this.enableFirmwarePolling == null) {
            this.enableFirmwarePolling = "2";
        } else if (this.enableFirmwarePolling.length() <= 0) {
            this.enableFirmwarePolling = "2";
        } else if (this.enableFirmwarePolling.equalsIgnoreCase("partial")) {
            this.enableFirmwarePolling = "2";
        } else if (this.enableFirmwarePolling.equalsIgnoreCase("true")) {
            this.enableFirmwarePolling = "1";
        } else if (this.enableFirmwarePolling.equalsIgnoreCase("enabled")) {
            this.enableFirmwarePolling = "1";
        } else if (this.enableFirmwarePolling.equalsIgnoreCase("yes")) {
            this.enableFirmwarePolling = "1";
        } else {
            this.enableFirmwarePolling = "0";
        }

        enableFirmwarePollingOld = enableFirmwarePolling;

        if (manageDevice.equals("0")) {
            enableFirmwarePolling = "0";
        }

        this.firmwarePolling = multiprop.getFwTime() == null ? "" : multiprop.getFwTime()
                .toString();
        if (this.firmwarePolling == null) {
            this.firmwarePolling = "";
        }

        this.firmwarePollingUnit = multiprop.getFwUnit();
        if (this.firmwarePollingUnit == null) {
            this.firmwarePollingUnit = CYCLE_MINUTE;
        } else if (this.firmwarePollingUnit.length() <= 0) {
            this.firmwarePollingUnit = CYCLE_MINUTE;
        }

    }

    /**
     * Resets the selection and most form fields to defaults and drops the pending submit value.
     */
    public void clean() {
        LOG.info("clean: ...");

        // Clears the list in place, which also empties any reference a caller got from getMoIds.
        moIds.clear();
        readCommunity = "";
        writeCommunity = "";
        snmpTimeout = "";
        snmpRetries = "";
        username = "";
        password = "";
        securityLevel = 0;
        hash = "MD5";
        encryption = "DES";
        tcpipPort = "0";
        ssl = "";
        commandCenterAdminLogin = "";
        loginUserName = "";
        loginPassword = "";
        authModeSwitch = 1;

        manageDevice = "0";
        // Each old copy equals its current value, so no flag counts as changed until new data is
        // loaded.
        manageDeviceOld = manageDevice;

        enableStatusPolling = "0";
        enableCounterPolling = "0";
        enableTonerPolling = "0";

        enableStatusPollingOld = enableStatusPolling;
        enableCounterPollingOld = enableCounterPolling;
        enableTonerPollingOld = enableTonerPolling;

        statusPolling = "";
        counterPolling = "";
        tonerPolling = "";

        statusPollingUnit = CYCLE_SECOND;
        counterPollingUnit = CYCLE_MINUTE;
        tonerPollingUnit = CYCLE_HOUR;

        // Set directly rather than through setSubmitButton, to the value for which that setter
        // returns at once.
        submitButton = "none";
    }

    /**
     * Fetches the RMI interface from DelegateManager. Both a null result and an exception set
     * communicationErr to 120; success leaves communicationErr as it was.
     */
    private void lookUp() {

        try {
            propServerInterface = DelegateManager.getPropRmiServer();

            if (propServerInterface == null) {
                LOG.error("lookUp: propServerInterface is NULL");
                communicationErr = 120;
            }

        } catch (Exception e) {
            LOG.error("lookUp: " + e.getMessage(), e);
            communicationErr = 120;
        }
    }

    /**
     * Fetches the combined MultiProp for moIds and derives networkDevices and haveNetworks from
     * the selected devices. communicationErr becomes 1 when a MultiProp arrives and 120 on a null
     * result or an exception.
     */
    public void loadMultiProp() {

        LOG.info("loadMultiProp: ...");

        // Cleared first so that an early return or a failed fetch leaves null, which later callers
        // check for.
        multiprop = null;

        if (propServerInterface == null) {
            lookUp();
        }

        // If the lookup still fails, this returns with multiprop null; lookUp has already set
        // communicationErr.
        if (propServerInterface == null) {
            return;
        }

        try {
            multiprop = propServerInterface.getMultiProp(moIds);

            if (multiprop != null) {
                communicationErr = 1;
            }
            else {
                communicationErr = 120;
                return;
            }

            DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");

            // When the current group id starts with this prefix, the device list is reloaded from
            // the cache and the map is told to reset its list before the lookups below.
            if (devMgn.getCurGroupId().startsWith("KMNETADMIN.ALLDEVICES.NEWDEVICES")) {
                devMgn.getDevices().loadDevicesFromCache(true);
                devMgn.getMap().setResetDevicesList(true);
            }

            // One network device is enough. For example, three printers where the second is a
            // network device stop the loop there with true; an empty selection gives false.
            networkDevices = false;
            for (String moId : moIds) {
                Device device = devMgn.getDevices().getDevice(moId);
                if (device == null) {
                    Printer printer = DelegateManager.getPDeviceDelegate().getPrinter(moId);
                    if (printer != null) {
                        device = new Device(printer);
                    }
                }
                if (device != null && device.isNetworkDevice()) {
                    networkDevices = true;
                    break;
                }
            }

            // Starts true and turns false at the first resolved device without a network. Ids that
            // resolve to nothing are ignored, so an empty selection gives true.
            haveNetworks = true;
            for (String moId : moIds) {
                Device device = devMgn.getDevices().getDevice(moId);
                if (device == null) {
                    Printer printer = DelegateManager.getPDeviceDelegate().getPrinter(moId);
                    if (printer != null) {
                        device = new Device(printer);
                    }
                }
                if (device != null) {
                    if (!device.isHasNetwork()) {
                        haveNetworks = false;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // multiprop keeps whatever the fetch returned, so a MultiProp fetched before the
            // failure is still usable by reloadDeviceData.
            LOG.error("getMultiProp(" + moIds + ") error ");
            communicationErr = 120;
        }
    }

    /**
     * View-only when any selected device lacks a network or when the inherited monitoring
     * view-only check holds.
     */
    public boolean isManageCheckboxViewOnly() {
        return !isHaveNetworks() || this.isMonitoringViewOnly();
    }

    // Intentionally empty: the property is only read.
    public void setManageCheckboxViewOnly(boolean viewOnly) {
    }

    /**
     * Returns "" so the field shows nothing; the setter does the work.
     */
    public String getClearAlertSuppressingList() {
        return "";
    }

    /**
     * Setting any value, even "", deletes the alerts of every selected id through the alert
     * delegate, as long as alert configuration is available. The value itself is not used.
     */
    public void setClearAlertSuppressingList(String value) {
        LOG.info("setClearAlertSuppressingList: " + moIds);

        if (!isAlertConfAvailable()) {
            LOG.error("setClearAlertSuppressingList: AlertConf is not available");
            return;
        }

        for (String moId : moIds) {
            // Returns a count per id, and ids with nothing deleted are not logged.
            final int numAlerts = DelegateManager.getAlertDelegate().deleteAlertsBySourceMoId(moId);
            if (numAlerts > 0) {
                LOG.info("ClearAlertSuppressingList " + moId + " :: Deleted " + numAlerts + " alerts.");
            }
        }

        // Raised even when no alerts were deleted.
        alertSuppressingListCleared = true;
    }

    public void setAlertSuppressingListCleared(boolean value) {
        this.alertSuppressingListCleared = value;
    }

    /**
     * Read-once: returns the flag and resets it, so a second read gives false until the alerts are
     * cleared again.
     */
    public boolean isAlertSuppressingListCleared() {
        final boolean tmp = this.alertSuppressingListCleared;
        this.alertSuppressingListCleared = false;
        return tmp;
    }

}
