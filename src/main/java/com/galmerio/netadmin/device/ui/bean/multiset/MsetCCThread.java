/*
 * Runs a Command Center password change across the selected devices on a background thread. run
 * first groups network-connected devices by agent id. For each agent it builds a moid list and a
 * parallel CommunicationInfo array, filling the array through createCommunicationInfo with the old
 * password. Each group, with the new password, goes to an MsetCCProcess, and all processes share
 * one result map. Once every process reports finished, processResult pairs each moid with its
 * result by index, stores the new password for successes and writes a summary log; the volatile
 * flags let the wizard bean poll progress and outcome from another thread.
 */
package com.galmerio.netadmin.device.ui.bean.multiset;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.commandcenter.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ArrayOfChangePasswordResult;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.commandcenter.AuthProtocol;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ChangePasswordResult;
import com.galmerio.netadmin.device.service.stubs.commandcenter.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.commandcenter.LoginParams;
import com.galmerio.netadmin.device.service.stubs.commandcenter.PrivProtocol;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ProtocolVersion;
import com.galmerio.netadmin.device.service.stubs.commandcenter.SecLevel;
import com.galmerio.netadmin.device.service.stubs.commandcenter.SnmpTarget;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance serves one run. The three status flags only describe the outcome once finished has
 * turned true.
 */
class MsetCCThread extends Thread {
    private static final Log log = LogFactory.getLog(MsetCCWizardBean.class);

    // Thread state variables
    // and data
    volatile boolean finished;
    private String newPass;
    private String oldPass;
    /**
     * Raw list that run reads as a list of Device, so every element has to be a Device.
     */
    ArrayList deviceList;
    private DeviceMgnBean dmgBean = null;
    /**
     * Captured once at construction and passed to the operation log file when the summary is
     * written.
     */
    private String userId = "";
    /**
     * Set by any device failure or any failed database save, and never cleared again within a run.
     */
    private volatile boolean errorOccurred;
    /**
     * Set only when a device's result message equals the exact old-password text checked in
     * processResult.
     */
    private volatile boolean incorrectOldPassword;

    /**
     * dmgBean must not be null: its user id is read here, and processResult later resolves every
     * moid through its device collection.
     */
    public MsetCCThread(String oldPass, String newPass, ArrayList deviceList,
                              DeviceMgnBean dmgBean) {
        super("MsetCCThread");
        this.oldPass = oldPass;
        this.newPass = newPass;
        this.deviceList = deviceList;
        this.dmgBean = dmgBean;
        userId = dmgBean.getUserId();
    }

    public void run() {
    	// The password parameter is not checked on any correctness here.
    	log.info("MsetCCThread started, pass: " + DESCrypto.encryptLog(newPass));
    	
        // All three flags are cleared before any work, so the values read afterwards describe only
        // this run.
        finished = false;
        this.errorOccurred = false;
        this.incorrectOldPassword = false;

        try {
        	// 1. Split the device list by agents.
            ArrayList<Device> devices = this.deviceList;
            // The outer key is the agent id. Each value holds exactly one entry: its key is the
            // growing moid list and its value is the CommunicationInfo array, filled in the same
            // order so index i of one matches index i of the other.
            Map<Integer, Map<List<String>, ArrayOfCommunicationInfo>> mapDevice = new HashMap<Integer, Map<List<String>, ArrayOfCommunicationInfo>>();
            for (Device device: devices) {
                Printer printer = device.getDmData();
                // Devices with no network object, no agent, or a connection type other than
                // NETWORK are skipped. They appear in neither list and are not counted in the
                // summary.
                if ((null == printer.getNetwork()) 
                                  || (null == printer.getNetwork().getAgent()) 
                                  || !printer.getConnectionType().equals(Printer.CONNECTION_TYPE.NETWORK.name())) {
                    continue;
                }
                
                Integer agentId = printer.getNetwork().getAgent().getId();
                String moid = printer.getMoId();
                
                Map<List<String>, ArrayOfCommunicationInfo> map = mapDevice.get(agentId);
                // The first device seen for an agent creates that agent's single-entry map with an
                // empty list and an empty array.
                if (map == null) {
                    map = new HashMap<List<String>, ArrayOfCommunicationInfo>();
                    List<String> list = new ArrayList<String>();
                    ArrayOfCommunicationInfo commArr = new ArrayOfCommunicationInfo();
                    map.put(list, commArr);
                    
                    mapDevice.put(agentId, map);
                }
                // The key list is mutated after it is put into the map, which changes its hash.
                // Reading the entry through keySet().toArray()[0] does not depend on that hash, so
                // the same list and array are reached on every pass.
                List<String> moidList = (List<String>)map.keySet().toArray()[0];
                ArrayOfCommunicationInfo commArr = (ArrayOfCommunicationInfo)map.values().toArray()[0];
                List<CommunicationInfo> commList = commArr.getCommunicationInfo();

                // Looked up per device by moid. A null result skips the device before anything is
                // added, so the moid list and the info list stay the same length.
                CommunicationProps props = DelegateManager.getPropRmiServer().getCommunicationProps(moid);
		if (props == null) {
		    log.error("Communication Props is NULL for device " + moid + ":" + printer.getIpAddress());
		    continue;
		}

                // The old password goes into the login parameters as the credential for reaching
                // the device; the new password is given separately to the process.
                CommunicationInfo commInfo = MsetCCThread.createCommunicationInfo(props, printer, oldPass);
                // The two adds happen together so both lists keep the same order and size;
                // processResult depends on that pairing.
                commList.add(commInfo);
                moidList.add(printer.getMoId());
                
                logCommSettings("Change CC Password", commInfo, log);
            }
            // 2. Execute the command for each agent.
            Map<Integer, Map<List<String>, ArrayOfChangePasswordResult>> resultMap = new HashMap<Integer, Map<List<String>, ArrayOfChangePasswordResult>>();
            // resultMap is handed to every process and read by processResult only after all
            // processes report finished.
            List<MsetCCProcess> procList = new ArrayList<MsetCCProcess>();
            for (Integer agentId: mapDevice.keySet()) {
                Map<List<String>, ArrayOfCommunicationInfo> map = mapDevice.get(agentId);
                MsetCCProcess process = new MsetCCProcess(agentId, map, newPass, resultMap);
                // run() is called directly rather than start(), so each agent's process executes
                // on this thread, one after another, before the next agent is handled.
                process.run();
                procList.add(process);
            }

            // 3. Wait till the all agents will be finished.
            log.info("procList.size() = " + procList.size());
            // Polls once a second until every process is finished. An interrupt only cuts the
            // current sleep short and the loop keeps waiting. With no eligible devices the list is
            // empty and the loop is skipped.
            while (procList.size() > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException tie) {
                }
                // Walks backwards so removing index i does not shift the entries still to be
                // checked.
                for (int i = procList.size() - 1; i >= 0; i--) {
                    MsetCCProcess proc  = procList.get(i);
                    if (proc.isFinished()) {
                        procList.remove(i);
                    }
                }
            }

            // 4. Process the results.
            this.processResult(resultMap);

        }
        catch (Exception e) {
            log.error("Exception caught while trying to set Command Center password to devices", e);
        }
        finished = true;
    }
    
    // Helper methods

    private void processResult(Map<Integer, Map<List<String>, ArrayOfChangePasswordResult>> resultMap) {
        // Each device becomes a summary line such as "Model Name - X, IP Address - Y, Success" or
        // ", Error, message". Totals follow, and the whole text goes to the operation log file.
        int totalCount = 0;
        int successCount = 0;
        StringBuilder sb = new StringBuilder();
        String br = "\r\n";
        // Serial numbers are appended only while the text is shorter than 50 characters, so it can
        // end a little past 50. With 12-character serials the length goes 0, 12, 25, 38, 51, and
        // no fifth serial is added.
        String serialNumbers = "";
        sb.append("Change Command Center password process is completed").append(br).append(br);
        for (Integer agentId: resultMap.keySet()) {
            Map<List<String>, ArrayOfChangePasswordResult> resMap = resultMap.get(agentId);
            List<String> moids = (List<String>)resMap.keySet().toArray()[0];
            ArrayOfChangePasswordResult resArray = (ArrayOfChangePasswordResult)resMap.values().toArray()[0];
            List<ChangePasswordResult> results = resArray.getChangePasswordResult();
            // A count mismatch for any agent ends the method at once. Later agents are not
            // processed, no summary is written, and flags set for earlier devices remain.
            if (moids.size() != results.size()) {
                log.error("processResult(): The result array is incorrect, agentId - " + agentId);
                return;
            }
            for (int i = 0; i < moids.size(); i++) {
                String moid = moids.get(i);
                ChangePasswordResult result = results.get(i);
                // Each moid is resolved again through the bean's device collection to get model
                // name, IP address and serial number for the summary.
                Printer dmData = dmgBean.getDevices().getDevice(moid).getDmData();
                if (serialNumbers.length() < 50) {
                    serialNumbers = serialNumbers + (serialNumbers.isEmpty()?"": " ") + dmData.getSerialNumber();
                }
                totalCount++;
                sb.append("Model Name - ").append(dmData.getModelName()).append(", IP Address - ").append(dmData.getIpAddress());
                if (result.isIsSuccessful()) {
                    log.info("processResult(): The password was successfully set for moid - " + moid);
                    sb.append(", Success");
                    successCount++;
                    // The stored password is updated only for devices that report success. If
                    // storing fails, that is logged and the error flag is set.
                    this.saveNewCCPassForMoId(moid);
                } else {
                    log.info("processResult(): The setting process failed for moid - " + moid + 
                                   ", message - " + result.getMessage());
                    sb.append(", Error, ").append(result.getMessage());
                    this.errorOccurred = true;
                    // Exact, case-sensitive match on the message text. Any other error wording
                    // sets only errorOccurred.
                    if (result.getMessage().equals("The old command center password is incorrect")) {
                         this.incorrectOldPassword = true;
                    }
                }
                sb.append(br);
            }
        }
        
        sb.append(br).append("Total number of target devices: ").append("" + totalCount);
        sb.append(br).append("Number of target devices that were successfully set: ").append("" + successCount);
        KMLogFile logFile = null;
        // finalize is called in finally, so the log file is finished even when writing the summary
        // throws.
        try {
        	logFile = KMLogFile.getInstance(KMLogFile.Operation.ChangeCommandCenterPassword, this.userId, serialNumbers);
        	logFile.info(sb.toString());
        } finally {
        	if (logFile != null) {
        		logFile.finalize();
        		logFile = null;
        	}
        }
    }
    
    /**
     * Failures are logged and set the error flag.
     */
    private void saveNewCCPassForMoId(String moid) {
        DeviceAccessor accessor = null;
        MOClassFactory mofactory = null;
        try {
            // Gets a DEVICE accessor. MO_ID selects the record, DB_COMMANDCENTERADMINLOGIN
            // receives the new password, and updateObject writes the change.
            mofactory = MOClassFactory.getInstance();
            accessor = (DeviceAccessor) mofactory.getAccessor("DEVICE",
                    null);
            accessor.setProperty(DeviceProperty.MO_ID, null, moid);
            accessor.setProperty(DeviceProperty.DB_COMMANDCENTERADMINLOGIN, null, newPass);
            accessor.updateObject();
        } catch (Exception e) {
        	log.error("Cannot set the Command Center password to the database for moid - " + moid, e);
        	this.errorOccurred = true;
        } finally {
          // The accessor is returned only when both the factory and the accessor were obtained. If
          // getInstance or getAccessor threw, there is nothing to free.
          if (null != accessor && null != mofactory) {
             mofactory.freeAccessor(accessor);
          } 
        }
    }
    
    // Static data and methods

    public static CommunicationInfo createCommunicationInfo(CommunicationProps props, Printer printer, String oldCCPass) {
        // Maps stored communication properties onto the request object, substituting a default for
        // each missing value and logging most of them, so even an incomplete record yields a fully
        // populated request.
        CommunicationInfo comm = new CommunicationInfo();

        AdditionalParams paramsAdditional = new AdditionalParams();
        paramsAdditional.setErrorMessage(props.getErrorMsg());
        paramsAdditional.setGeneralSupported(props.isGeneralSupported());
        paramsAdditional.setLoginSupported(props.isLoginSupported());
        paramsAdditional.setMacAddress(props.getMacAddress());
        paramsAdditional.setSslSupported(props.isSslSupported());
        // The printer's NIC version is set first and is replaced further down when the properties
        // carry a NIC firmware value.
        paramsAdditional.setNicFirmwareVersion(printer.getNicVersion());
        if (printer.getBasedModelName() != null) {
            paramsAdditional.setBaseModelName(printer.getBasedModelName());
        } else {
            paramsAdditional.setBaseModelName(printer.getModelName());
            log.error("CommunicationProps: basedModelName is NULL. " + printer.getMoId() + ':' + printer.getIpAddress() + ':' + printer.getModelName());
        }
        // Both null and 0 fall back to port 9100.
        if (props.getTcpipPort() != null && props.getTcpipPort() != 0) {
            paramsAdditional.setTcpIpPort(props.getTcpipPort());
        } else {
            paramsAdditional.setTcpIpPort(9100);
            log.error("CommunicationProps: default TCP port is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
		// System and NIC firmware are set only when present. A missing value is neither defaulted
		// nor logged.
		String stemp = props.getSysFirmware();
		if(stemp != null)
			paramsAdditional.setSystemFirmware(stemp);
        stemp = props.getNicFirmware();
		if(stemp != null)
			paramsAdditional.setNicFirmwareVersion(stemp);
        comm.setAdditionalParams(paramsAdditional);

        LoginParams paramsLogin = new LoginParams();
        paramsLogin.setCommandCenterPassword(oldCCPass);
        boolean localAuthentication = true;
        // A switch value of 1 means local authentication and any other value means not. A null
        // switch keeps the default of local.
        if (props.getAuthModeSwitch() != null) {
            if (props.getAuthModeSwitch() == 1) {
                localAuthentication = true;
            } else {
                localAuthentication = false;
            }
        } else {
            log.error("CommunicationProps: Auth Mode Switch is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        paramsLogin.setLocalAuthentication(localAuthentication);
        if (props.getLoginUserName() != null) {
            paramsLogin.setLogin(props.getLoginUserName());
        } else {
            paramsLogin.setLogin("");
            log.info("CommunicationProps: Login User Name is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        if (props.getLoginPassword() != null) {
            paramsLogin.setPassword(props.getLoginPassword());
        } else {
            paramsLogin.setPassword("");
            log.info("CommunicationProps: Login Password is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        if (props.getSsl() != null) {
            // Only the text "true", in any case, enables SSL. Any other text disables it.
            paramsLogin.setUseSSL(props.getSsl().equalsIgnoreCase("true"));
        } else {
            paramsLogin.setUseSSL(false);
            log.info("CommunicationProps: Use SSL is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        comm.setLoginParams(paramsLogin);

        SnmpTarget targetSNMP = new SnmpTarget();
        // Versions 1 and 2 both map to VERSION_1 and 3 maps to VERSION_3. A null or any other
        // number leaves VERSION_1.
        ProtocolVersion protocolVersion = ProtocolVersion.VERSION_1;
        if (props.getSnmpVersion() != null) {
            switch (props.getSnmpVersion()) {
            case 1:
                protocolVersion = ProtocolVersion.VERSION_1;
                break;
            case 2:
                protocolVersion = ProtocolVersion.VERSION_1;
                break;
            case 3:
                protocolVersion = ProtocolVersion.VERSION_3;
                break;
            }
        } else {
            log.error("CommunicationProps: Snmp Version is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        targetSNMP.setProtocol(protocolVersion);
        if (props.getReadCommunity() != null) {
            targetSNMP.setReadCommunity(props.getReadCommunity());
        } else {
            // Both community strings default to "public" when missing.
            targetSNMP.setReadCommunity("public");
            log.error("CommunicationProps: Read Community is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        if (props.getWriteCommunity() != null) {
            targetSNMP.setWriteCommunity(props.getWriteCommunity());
        } else {
            targetSNMP.setWriteCommunity("public");
            log.error("CommunicationProps: Write Community is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        if (props.getUsername() != null) {
            targetSNMP.setUser(props.getUsername());
        } else {
            targetSNMP.setUser("");
            log.error("CommunicationProps: Username is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        if (props.getPassword() != null) {
            targetSNMP.setPassword(props.getPassword());
        } else {
            targetSNMP.setPassword("");
            log.error("CommunicationProps: Password is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        if (props.getEncryption() != null) {
            // The stored name is upper-cased before lookup, so "aes" and "AES" resolve alike. A
            // missing value becomes AES.
            targetSNMP.setEncryption(PrivProtocol.fromValue(props.getEncryption().toUpperCase()));
        } else {
            targetSNMP.setEncryption(PrivProtocol.AES);
            log.error("CommunicationProps: Encryption is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        
        final String HASH_MD5 = "MD5"; // $NON-NLS-1$
        final String HASH_SHA1 = "SHA1"; // $NON-NLS-1$
        // Only "SHA1", in any case, selects SHA. Null, "MD5" and any other text all select MD_5,
        // and a missing value is not logged here.
        String snmpHash = props.getHash();
        if (snmpHash == null) {
            targetSNMP.setHash(AuthProtocol.MD_5);
        } else if (snmpHash.equalsIgnoreCase(HASH_SHA1)) {
            targetSNMP.setHash(AuthProtocol.SHA);
        } else if (snmpHash.equalsIgnoreCase(HASH_MD5)) {
            targetSNMP.setHash(AuthProtocol.MD_5);
        } else {
            targetSNMP.setHash(AuthProtocol.MD_5);
        }
		// Values 0, 1 and 2 select the three levels. Null or any other number keeps
		// NO_AUTH_NO_PRIV.
		SecLevel secLevel = SecLevel.NO_AUTH_NO_PRIV;
        if (props.getSecurityLevel() != null) {
            switch (props.getSecurityLevel()) {
            case 0:
                secLevel = SecLevel.NO_AUTH_NO_PRIV;
                break;
            case 1:
                secLevel = SecLevel.AUTH_NO_PRIV;
                break;
            case 2:
                secLevel = SecLevel.AUTH_PRIV;
                break;
            }
        } else {
            log.error("CommunicationProps: Security Level is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        targetSNMP.setLevel(secLevel);
        if (props.getRetry() != null) {
            targetSNMP.setRetry(props.getRetry());
        } else {
            targetSNMP.setRetry(2);
            log.error("CommunicationProps: Retry is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        // SNMP port and receive buffer size are fixed values, not read from the properties.
        targetSNMP.setPort(161);
        targetSNMP.setReceiveBufferSize(65535);
        if (props.getTimeout() != null) {
            // The timeout is read as a long and narrowed to int. A missing timeout becomes 10000.
            targetSNMP.setTimeout(Long.valueOf(props.getTimeout().longValue()).intValue());
        } else {
            targetSNMP.setTimeout(10000);
            log.error("CommunicationProps: Timeout is NULL. " + printer.getMoId() + ':' + printer.getIpAddress());
        }
        comm.setSnmpTarget(targetSNMP);

        comm.setIPAddress(printer.getIpAddress());

        return comm;
    }

    /**
     * Synchronized on the class, so concurrent callers write one block at a time. Credentials pass
     * through DESCrypto.encryptLog before being appended. For VERSION_3 it shows user, password,
     * level, encryption and hash; for other versions it shows the read and write communities.
     */
    public static synchronized void logCommSettings(String header, CommunicationInfo comm, Log logger) {
        String lineBreak = "\r\n";
        StringBuilder sb = new StringBuilder();
        sb.append(lineBreak).append("Operation: ").append(header).append(lineBreak);
        sb.append("IP Address: ").append(comm.getIPAddress()).append(lineBreak);
        if (comm.getLoginParams() != null) {
            sb.append("Login params:").append(lineBreak);
            sb.append("CC password:").append(DESCrypto.encryptLog(comm.getLoginParams().getCommandCenterPassword())).append("|");
            sb.append("Login:").append(DESCrypto.encryptLog(comm.getLoginParams().getLogin())).append("|");
            sb.append("Password:").append(DESCrypto.encryptLog(comm.getLoginParams().getPassword())).append("|");
            sb.append("Local Auth:").append(comm.getLoginParams().isLocalAuthentication()).append("|");
            sb.append("SSL:").append(comm.getLoginParams().isUseSSL()).append(lineBreak);
        } else {
            sb.append("No Login params.").append(lineBreak);
        }
        if (comm.getAdditionalParams() != null) {
            sb.append("Additional params:").append(lineBreak);
            sb.append("MAC address:").append(comm.getAdditionalParams().getMacAddress()).append("|");
            sb.append("TCP/IP port:").append(comm.getAdditionalParams().getTcpIpPort()).append("|");
            sb.append("General prop supported:").append(comm.getAdditionalParams().isGeneralSupported()).append("|");
            sb.append("Login supported:").append(comm.getAdditionalParams().isLoginSupported()).append("|");
            sb.append("SSL supported:").append(comm.getAdditionalParams().isSslSupported()).append(lineBreak);
        } else {
            sb.append("No Additional params.").append(lineBreak);
        }
        if (comm.getSnmpTarget() != null) {
            sb.append("SNMP params:").append(lineBreak);
            sb.append("Timeout:").append(comm.getSnmpTarget().getTimeout()).append("|");
            sb.append("Retry:").append(comm.getSnmpTarget().getRetry()).append("|");
            sb.append("Version:").append(comm.getSnmpTarget().getProtocol().name()).append("|");
            if (comm.getSnmpTarget().getProtocol() != ProtocolVersion.VERSION_3) {
                sb.append("RC:").append(DESCrypto.encryptLog(comm.getSnmpTarget().getReadCommunity())).append("|"); 
                sb.append("WC:").append(DESCrypto.encryptLog(comm.getSnmpTarget().getWriteCommunity())).append(lineBreak);
            } else {
                sb.append("User:").append(DESCrypto.encryptLog(comm.getSnmpTarget().getUser())).append("|");  
                sb.append("Password:").append(DESCrypto.encryptLog(comm.getSnmpTarget().getPassword())).append("|");
                sb.append("SecLevel:").append(comm.getSnmpTarget().getLevel().name()).append("|");
                sb.append("Encryption:").append(comm.getSnmpTarget().getEncryption().name()).append("|");
                sb.append("Hash:").append(comm.getSnmpTarget().getHash().name()).append(lineBreak);
            }
        } else {
            sb.append("No SNMP params.").append(lineBreak);
        }
        logger.info(sb.toString());
    }
    
    /**
     * Read by the wizard bean from another thread; volatile makes the final write in run visible
     * there.
     */
    public boolean isFinished() {
        return finished;
    }

    public boolean isErrorOccurred() {
        return errorOccurred;
    }
    
    public boolean isIncorrectOldPassword() {
        return this.incorrectOldPassword;
    }

}
