/*
 * Runs a firmware upgrade of one device through a remote agent, then checks and reports the result
 * for each firmware. The constructor binds the device value object, the per-run log file and an
 * agent-side dispatcher. upgrade() rejects agents with IPv6 addresses and gets a device
 * controller. It then starts the upgrade on the agent and polls it until it leaves UPGRADING.
 * Last, it compares each firmware's version read back from the device with its pre-upgrade and
 * master-file versions. Run text builds up in sbLOG, and resultReason holds the latest reason. A
 * finally block flushes sbLOG, frees resources, resumes polling and stops the agent HTTP server.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceControllerException;
import com.galmerio.netadmin.device.controller.DeviceControllerSystemErrorException;
import com.galmerio.netadmin.device.controller.DeviceControllerTimeoutException;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.firmwareupgrade.util.CommunicationConverter;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareIdentifier;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwaresDigester;
import com.galmerio.netadmin.device.firmwareupgrade.util.FmUtil;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.AgentException;
import com.galmerio.netadmin.device.service.FirmwareUpgradeDispatcher;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.firmwareupgrade.UpgradeStatus;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Per-run state lives in instance fields (sbLOG is only appended to, never cleared), so each
 * instance serves one upgrade run. Subclasses supply makePrescribeCommand and can use the
 * dispatcher, controller and polling helpers below.
 */
public
abstract class FirmwareUpgradeStrategy {

  public static Logger LOG = Logger.getLogger("FirmwareUpgradeStrategy");

  /**
   * upgrade() writes the collected sbLOG text here and then calls finalize() on it as its last
   * step.
   */
  protected FULogFile kmLogFile;

  /** 60000L */
  public static long ONE_MINUTE = 60000L;

  /**
   * Set in the constructor and left null if the agent client throws ConnectException. Only
   * stopHttpServerOnAgent checks for null. In doUpgrade a null dispatcher ends in the generic
   * Exception handler, which returns null.
   */
  private FirmwareUpgradeDispatcher firmwareUpgradeDispatcher;
  /**
   * Given at construction and used for the log header, the communication info, firmware read-back
   * and the moid in checkResult and IsWriteCommunityCorrect. upgrade() reads its moid and version
   * lists from its own kpv parameter instead.
   */
  private GalmerioPrinterVO kpvo;

  private File firmwaresFile = new File(FirmwareUpgrade.CONF_DIR +"Firmwares.xml");
  /**
   * Stays null until the first getOptionalLangResetVersion call, then holds the single parse of
   * firmwaresFile for this instance.
   */
  private FirmwaresDigester fwDigester= null;

  private MOClassFactory moClassFactory;

  /**
   * Read by logUpgradeResult, so every branch sets it before logging. logResults writes the same
   * value for every firmware.
   */
  protected String resultReason;

  /**
   * Holds the run's log text until upgrade's finally block writes it to kmLogFile and the logger.
   */
  protected StringBuilder sbLOG = new StringBuilder();

  /**
   * If the agent client cannot be reached, construction ends early. The dispatcher then
   * remains null.
   */
  public FirmwareUpgradeStrategy(String moid, GalmerioPrinterVO kpvo, FULogFile kmLogFile) {

      this.kpvo = kpvo;
      this.kmLogFile = kmLogFile;
      // Taken before the dispatcher lookup, so the controller and accessor helpers still work when
      // the agent cannot be reached.
      moClassFactory = MOClassFactory.getInstance();

      try {
          // Only ConnectException is caught; any other exception from this chain leaves the
          // constructor.
          firmwareUpgradeDispatcher = AgentClientFactory.getCachedClient(moid).getFirmwareUpgradeDispatcher();
      }
      catch (ConnectException ce) {
          return;
      }
  }

  /**
   * Implemented by each subclass; nothing in this class calls it.
   */
  public abstract String makePrescribeCommand(String tcpParams, String command, String value);

  public void upgrade(GalmerioPrinterVO kpv, String typename, String targetversion, String filename, Integer portnum, CommunicationProps commProps) {
    // This return comes before the try, so the finally block does not run: sbLOG is not written to
    // kmLogFile, and endUpgrade and finalize are not called.
    if (kpv == null) {

      LOG.error("upgrade: GalmerioPrinterVO is NULL");
      logUpgradeInfo(" Operation result: Failed. The reference to the device's instance does not exist.");
      resultReason = "Failed. The reference to the device's instance does not exist.";
      return;
    }

    LOG.info("upgrade: Starting " + kpv.getIpAddress() + ", " + kpv.getModelName() + ", " + kpv.getBasedModelName() + ", " + kpv.getSerialNumber());

    DeviceController dc = null;
    DeviceAccessor da = null;
    RequestResult reqresult = null;
    String moid = kpv.getMoId();
    try {

      // The header goes in first so every later logUpgradeInfo line follows it in sbLOG.
      initializeFirmwareUpgradeLogHeader();
      // The accessor is held for the whole run and released in endUpgrade from the finally block.
      da = getDeviceAccessor(moid);

      // The three colon-separated lists are matched by index: typename "A:B", targetversion "X:Y"
      // and installed "P:Q" give firmware A going P to X and B going Q to Y. The loop below runs
      // over preUpgradeVersions, so the other two arrays need at least as many entries.
      String firmwareTypes[] = typename.split(":");
      //targetversion may not be target version...
      String masterFileVersions[] = targetversion.split(":");
      String preUpgradeVersions[] = kpv.getInstalledFirmwares().split(":");

      LOG.info("FIRMWARE TYPES");
      for (String firmwareType : firmwareTypes) {
        LOG.info(firmwareType);
        LOG.info("----------------");
      }
      LOG.info("MASTER FILE VERSIONS");
      for (String masterFileVersion : masterFileVersions) {
        LOG.info(masterFileVersion);
        LOG.info("----------------");
      }

      LOG.info("PREUPGRADE VERSIONS");
      for (String preUpgradeVersion : preUpgradeVersions) {
        LOG.info(preUpgradeVersion);
        LOG.info("----------------");
      }

      //check unsupported (IPv6) agent
      String agentAddress = AgentClientFactory.getAgent(moid).getAddress();
      // Any colon in the agent address counts as IPv6. "fe80::1" cancels the run, while a dotted
      // IPv4 address goes on.
      if (agentAddress != null && agentAddress.indexOf(':') != -1) {

        logUpgradeInfo(" Firmware upgrade process couldn't be started at the Agent with IPv6 address: " + agentAddress);
        resultReason = "Canceled";
        // Each early exit records a state in kmLogFile and then logs every firmware with the
        // reason just set. Because the return is inside the try, the finally block still flushes
        // and cleans up.
        kmLogFile.setUpgradeState(moid, FULogFile.UpgradeResult.CANCELED);
        //log out all the any firmwares on device
        logResults(firmwareTypes, preUpgradeVersions, masterFileVersions);

        return;
      }
      try {
        // Any exception while getting the controller is treated as a connection failure. The run
        // stops with state NOT_CONNECTED before the agent is contacted.
        dc = (DeviceController)MOClassFactory.getInstance().getController(moid);
      } catch(Exception e) {
        logUpgradeInfo(" Operation result: Failed, Device Connection error");
        logUpgradeInfo(" Current device status: Not Connected");
        resultReason = "Failed, Device Connection error";
        kmLogFile.setUpgradeState(moid, FULogFile.UpgradeResult.NOT_CONNECTED);
        logResults(firmwareTypes, preUpgradeVersions, masterFileVersions);

        return;
      }
      //get the filename from the fully qualifed.
      int pos = filename.lastIndexOf("\\");
      if (pos < 0) //no backslash found, so use the unix separator
        pos = filename.lastIndexOf("/");

      // Keeps only the bare file name. "C:\fw\master.xml" and "/opt/fw/master.xml" both give
      // "master.xml". With no separator pos is -1, so the whole string is kept.
      String masterfile = filename.substring(pos+1);

      CommunicationInfo info = CommunicationConverter.createCommunicationInfo(kpvo, commProps);

      // Blocks here, polling every ten seconds, until the agent reports a status other than
      // UPGRADING, or returns null on error.
      UpgradeStatus status = doUpgrade(info, masterfile);
      LOG.info("UpgradeStatus: " + status);

      // A null status means doUpgrade has already logged the error. Its resultReason is replaced
      // by the plain "Failed" shown for each firmware.
      if (status == null) {
        refreshDeviceStatus(moid);
        String lastDeviceStatus = getDeviceStatus(dc);
        logUpgradeInfo(" Operation completed with the errors of the agent.");
        logUpgradeInfo(" Current device status: " + lastDeviceStatus);
        resultReason = "Failed";
        kmLogFile.setUpgradeState(moid, FULogFile.UpgradeResult.AGENT_ERROR);
        //log out all the any firmwares on device
        logResults(firmwareTypes, preUpgradeVersions, masterFileVersions);

        return;
      } else if (!(status == UpgradeStatus.SUCCESS || status == UpgradeStatus.SNMP_VERSION_CHECK_ERROR)) {

        //refresh printer
        refreshDeviceStatus(moid);
        // Any status other than SUCCESS or SNMP_VERSION_CHECK_ERROR is a failure. The device
        // status is read after a refresh is requested, and getOperationDescription adds the
        // explanation.
        String lastDeviceStatus = getDeviceStatus(dc);
        logUpgradeInfo(" Operation result: " + status.toString());
        logUpgradeInfo(" " + getOperationDescription(status));
        logUpgradeInfo(" Current device status: " + lastDeviceStatus);
        resultReason = "Failed, " + status.toString();
        kmLogFile.setUpgradeState(moid, FULogFile.UpgradeResult.OPERATION_FAILED);
        //log out all the any firmwares on device
        logResults(firmwareTypes, preUpgradeVersions, masterFileVersions);
        return;
      }

      // SNMP_VERSION_CHECK_ERROR goes on to the per-firmware check just like SUCCESS; only the
      // logged wording differs.
      if (status == UpgradeStatus.SNMP_VERSION_CHECK_ERROR)
          logUpgradeInfo(" Operation result: Cannot verify installed version");
        else
          logUpgradeInfo(" Operation result: " + status.name());

      refreshDeviceStatus(moid);
      String lastDeviceStatus = getDeviceStatus(dc);
      logUpgradeInfo(" Current device status: " + lastDeviceStatus);

      String firmwareType = "";
      String preUpgradeVersion = "";
      String masterFileVersion = "";

      // OK or NO_ACTION replaces only weaker results, while the last branch always sets FAILED.
      // [no action, upgraded] ends OK, [upgraded, failed] ends FAILED, and [failed, upgraded]
      // stays FAILED.
      FULogFile.UpgradeResult finalResult = FULogFile.UpgradeResult.NO_RESULT;

      //verify each of the firmware..
      for (int i = 0; i < preUpgradeVersions.length; i++) {
        // Uses the same index into all three lists, as split above.
        firmwareType = firmwareTypes[i];
        preUpgradeVersion = preUpgradeVersions[i];
        LOG.info("preUpgradeVersion: " + preUpgradeVersion);

        //version to check against the data from the device
        //this may be a different version from the  upgrading to
        //compare the optional language version to installed version
        masterFileVersion = masterFileVersions[i].trim();
        LOG.info("masterFileVersion: " + masterFileVersion);
        // The first five characters of the trimmed master-file version, trimmed again, are the
        // lookup key, so a master-file version shorter than five characters throws here. The
        // finally block still runs.
        String optionalLangResetVersion = getOptionalLangResetVersion(masterFileVersion.substring(0, 5).trim());
        LOG.info("optionalLangResetVersion: " + optionalLangResetVersion);
        boolean isOptionalLangReset = false;

        //check if this is Optional FW and if it has been set to reset.

        if ((optionalLangResetVersion != null || !optionalLangResetVersion.isEmpty()) && masterFileVersion.indexOf(optionalLangResetVersion) > 0) {
          // Set only when the reset version appears after position 0. When no reset version
          // exists, "" is returned and indexOf("") is 0, so the flag stays false.
          isOptionalLangReset = true;
        }

        // Reads the version now on the device through kpvo. It is trimmed and compared
        // case-insensitively with the pre-upgrade value.
        String upgradedVersion = FirmwareUpgrade.getFirmwareOnDevice(kpvo, firmwareType, masterFileVersion).trim();

        // Counts as upgraded when the device reports a version that differs from the pre-upgrade
        // one and is not the not-found marker. It does not have to equal the master-file version.
        if (!upgradedVersion.equalsIgnoreCase(preUpgradeVersion)
            && !upgradedVersion.equals(FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE)) {

          if (FULogFile.UpgradeResult.NO_RESULT == finalResult || FULogFile.UpgradeResult.NO_ACTION == finalResult) {
            finalResult = FULogFile.UpgradeResult.OK;
          }

          resultReason = "OK";
          logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);

        } else if (preUpgradeVersion.equalsIgnoreCase(masterFileVersion)) {

          // NO_ACTION only replaces NO_RESULT, so an earlier OK or FAILED is kept.
          if (FULogFile.UpgradeResult.NO_RESULT == finalResult) {
            finalResult = FULogFile.UpgradeResult.NO_ACTION;
          }

          resultReason = "No Action, Version to apply matched the current version.";
          logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);

        } else if (isOptionalLangReset) {

          //check if any optional language on device version matches to PreUpgrade Version
          //if so, fail, otherwise pass.
          boolean preUpgradeVersionFound = false;
          // versionsRead tells an unreadable firmware list apart from a list without the old
          // version. Any read failure leaves it false and leads to FAILED below.
          boolean versionsRead = false;
          try {
            // The controller fetched here is kept in dc and freed by endUpgrade, like the one from
            // the start of the run.
            if (dc == null)
              dc = getDeviceController(moid);
            // The firmware list comes back as one string and is searched as a substring, so the
            // old version found anywhere in it counts as still installed.
            reqresult = (RequestResult) dc.getProperty(DeviceProperty.DEV_MFPFIRMWARES, null);
            if (!reqresult.isError()) {
              String versions = reqresult.getStringValue();
              versionsRead = true;
              if (versions.indexOf(preUpgradeVersion) > -1) {
                preUpgradeVersionFound = true;
              }
            }
          } catch (ConnectException | UnknownHostException | DeviceControllerException e) {
            // These failures are only logged; versionsRead stays false, so this firmware is
            // recorded as FAILED.
            LOG.error("FirmwareUpgradeStrategy -> upgrade() ConnectException | UnknownHostException | DeviceControllerException");
          } catch (InvalidHostException e) {
            LOG.error("FirmwareUpgradeStrategy -> upgrade() InvalidHostException");
          }

          // The reset branch records OK only over NO_RESULT or NO_ACTION, so an earlier FAILED
          // stays. FAILED from the last branch overwrites any earlier result.
          if (versionsRead && !preUpgradeVersionFound) {//PreUpgradeVersion is no longer installed
            //does not have installed version before.
            if (FULogFile.UpgradeResult.NO_RESULT == finalResult || FULogFile.UpgradeResult.NO_ACTION == finalResult) {
              finalResult = FULogFile.UpgradeResult.OK;
            }
            resultReason = "Successful. Optional Language Firmware has been cleared (" + upgradedVersion + ").";

          } else { //pre install version is still installed
            finalResult = FULogFile.UpgradeResult.FAILED;
            resultReason = "Failed, Firmware version on device has not changed (" + upgradedVersion + ").";
          }

          logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);

        } else {

          // Neither changed nor already current nor cleared, so the whole run becomes FAILED
          // whatever the earlier firmwares gave.
          finalResult = FULogFile.UpgradeResult.FAILED;
          resultReason = "Failed, Firmware version on device has not changed (" + upgradedVersion + ").";
          logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);
        }
      }
      // Written once after all firmwares are checked. With an empty version list finalResult stays
      // NO_RESULT.
      kmLogFile.setUpgradeState(moid, finalResult);

    } finally {

      // Runs after normal completion, after each early return inside the try and after any
      // exception, so the collected text is always flushed once the try has been entered.
      sbLOG.append('\n');

      kmLogFile.info(sbLOG.toString());
      LOG.info(sbLOG.toString());

      // Cleanup comes before kmLogFile.finalize(), so the log file is closed off last.
      endUpgrade(dc, da, moid);
      kmLogFile.finalize();
    }
  }


  /**
   * Triggers the one-time parse of firmwaresFile first; the lookup itself goes through
   * FirmwareUpgrade.getFuResetVersion. Never returns null: a missing reset version becomes "".
   */
  public String getOptionalLangResetVersion(String fw) {
    loadFwDigester(firmwaresFile);

    String fwResetVersion = FirmwareUpgrade.getFuResetVersion(fw);
    LOG.info("fwResetVersion: " + fwResetVersion);

    if (fwResetVersion != null) {
      return fwResetVersion;
    } else {
      return "";
    }
  }

  public void loadFwDigester(File firmwaresFile) {
    // Parses at most once per instance; later calls with another file are ignored once fwDigester
    // is set.
    if (fwDigester == null) {
      fwDigester = new FirmwaresDigester();
      fwDigester.parseFirmwaresXml(firmwaresFile);
    }
  }

  /**
   * Any exception, including one from a null dc, is logged, and the method then answers "Not
   * Connected", just as it does for a null result.
   */
  protected String getDeviceStatus(DeviceController dc) {
    Hashtable param = new Hashtable();
    RequestResult result = null;
    try {
      result = (RequestResult) dc.getProperty(DeviceProperty.DEV_STATUS, param);
    } catch (Exception ex) {
      LOG.error("getDeviceStatus(): " + ex.getMessage());
    }
    if (result != null) {
      return result.getStringValue();
    } else {
      return "Not Connected";
    }
  }

  /**
   * Sleeps before each poll, including the first, and has no cap on attempts. It returns only on a
   * non-UPGRADING status, a null status or an exception, and every error path returns null after
   * setting resultReason.
   */
  public UpgradeStatus doUpgrade(CommunicationInfo info, String firmwareFileFQN) {
      LOG.info("doUpgrade: FQN: " + firmwareFileFQN);
      try {
        String upgradeID = firmwareUpgradeDispatcher.startUpgradeDevice(info, firmwareFileFQN);

        LOG.info("doUpgrade: ID: " + upgradeID);

        UpgradeStatus status;
        do {
          sleepGivenTime(10000);
          status = firmwareUpgradeDispatcher.getUpgradeStatus(upgradeID);

          // A null status stops polling at once; upgrade() treats the null return as an agent
          // error.
          if (status == null) {
            logUpgradeInfo(" Error: Upgrade status is NULL.");
            resultReason = "Failed, UpgradeStatus is NULL";
            return null;
          }

        } while (status == UpgradeStatus.UPGRADING);

        return status;

      } catch (AgentException ax) {
        // Every agent exception type is logged by name, but only AUTHENTICATION and NOT_CONNECTED
        // get extra guidance text.
        LOG.error("doUpgrade: " + ax.getMessage(), ax);

        StringBuilder sb = new StringBuilder();
        sb.append(" Error: ").append(ax.getAgentExceptionType().toString());
        switch (ax.getAgentExceptionType()) {
          case AUTHENTICATION:
            sb.append("\n Authentication error occurred while connecting to the GALMERIO Net Admin Agent.")
              .append("\n Different certificates have been used for the GALMERIO Net Admin server and the Agent. Reinstall the Agent with ")
              .append("the certificates used by the GALMERIO Net Admin server. You must first synchronize the times on the GALMERIO Net Admin ")
              .append("PC and the Agent PC if they are different.");
          break;
          case NOT_CONNECTED:
            sb.append("\n Connection with the Agent cannot be established.")
              .append("\n Please check the network connection. The port may be blocked by the firewall. Configure the Firewall with the appropriate port.");
          break;
        }
        logUpgradeInfo(sb.toString());
        resultReason = "Failed, Agent error: " + ax.getAgentExceptionType().toString();

        return null;
      }

      catch (Exception ex) {
        // Catches everything else, including a missing dispatcher; the exception's message becomes
        // part of resultReason.
        LOG.error("doUpgrade: " + ex.getMessage(), ex);
        logUpgradeInfo(" Error: " + ex);
        resultReason = "Failed, Agent error: " + ex.getMessage();

        return null;
      }
  }

  /** Describes a failed upgrade status reported by the agent. */
  public String getOperationDescription(UpgradeStatus status) {
    // Statuses without a case, such as SUCCESS or UPGRADING, give an empty description.
    String description = "";
    switch (status) {
      case NOT_AVAILABLE         : description = "Firmware upgrade session was not found on the agent."; break;
      case AUTHENTICATION_ERROR  : description = "Wrong authentication credentials. Firmware upgrade is restricted."; break;
      case CANNOT_WRITE_FIRMWARE_ERROR   : description = "Error occurred when writing firmware file to device memory."; break;
      case DEVICE_CANNOT_READ_FILE_ERROR  : description = "Device cannot obtain the firmware file from the host."; break;
      case DEVICE_STATUS_ERROR  : description = "Device status does not allow upgrade. Upgradable status should be Ready, Low Paper or Low Toner."; break;
      case FIRMWARE_FILE_CORRUPT_ERROR : description = "Some of the firmware files have error(s)."; break;
      case MASTER_FILE_FORMAT_ERROR : description = "Master file has incorrect format and it cannot be parsed by device."; break;
      case MASTER_FILE_VERSION_ERROR : description = "Firmware version in master file is incompatible with current firmware version, firmware can\u2019t be upgraded."; break;
      case NO_RESPONSE_ERROR : description = "No response from the device after finishing all firmware upgrade steps at agent side."; break;
      case SNMP_VERSION_CHECK_ERROR : description = "Firmware version on device has not changed after upgrade and it is not equals to the version from the masterfile."; break;
      case UNKNOWN_ERROR : description = "Firmware version on device has not changed after upgrade."; break;
    }
    return description;
  }

  /**
   * Joins the three values with colons: ("host", 9100, 30000L) gives "host:9100:30000". A null
   * port or timeOut throws when toString is called.
   */
  public String makeParams(String ip, Integer port, Long timeOut) {
    StringBuilder sb = new StringBuilder();
    String portString = port.toString();
    String timeOutString = timeOut.toString();
    sb = sb.append(ip).append(":")
            .append(portString).append(":")
            .append(timeOutString);

    return sb.toString();
  }

  public void sendPrescribeCommand(String tcpParams, String command) {
    // Sends straight through the dispatcher, which must have been set in the constructor.
    firmwareUpgradeDispatcher.sendPrescribeCommand(tcpParams, command);
  }

  public String getPrescribeResult(String tcpParams) {
    return firmwareUpgradeDispatcher.getPrescribeResult(tcpParams);
  }

  /**
   * Clean-up on end of the specific Model firmware upgrade.
   * @param dc Device Controller
   */
  public void endUpgrade(DeviceController dc, DeviceAccessor da, String moid) {

    // Null-safe for both handles, so early exits in upgrade can call it before either handle has
    // been obtained.
    if (da != null) {
      freeAccessor(da);
    }
    if (dc != null) {
      freeController(dc);
    }

    // Polling is resumed without a check, whether or not it was suspended during this run.
    enablePolling(moid);
    refreshDevice(moid);
    //Stop the http server on agent
    stopHttpServerOnAgent();
  }

  public void logResults(String[] firmwareTypes, String[] preUpgradeVersions, String[] masterFileVersions) {
    // Logs each firmware with the single current resultReason, for the early exits that do not
    // check versions one by one.
    for (int i = 0; i < preUpgradeVersions.length; i++) {
      logUpgradeResult(firmwareTypes[i], preUpgradeVersions[i], masterFileVersions[i]);
    }
  }

  /**
   * IP, model and display name are always written, while host name, location and serial are added
   * only when not empty. Only the value in kpvo is used.
   */
  protected void initializeFirmwareUpgradeLogHeader() {
    StringBuilder sb = new StringBuilder();
    sb.append("Upgrade:\n");
    sb.append(" ")
      .append(kpvo.getIpAddress()).append(", ")
      .append(kpvo.getModelName()).append(", ")
      .append(kpvo.getDeviceDisplayName());

    if (kpvo.getHostName() != null && kpvo.getHostName().length() > 0) {
      sb.append(", ").append(kpvo.getHostName());
    }
    if (kpvo.getSysLocation() != null && kpvo.getSysLocation().length() > 0) {
      sb.append(", ").append(kpvo.getSysLocation());
    }
    if (kpvo.getSerialNumber() != null && kpvo.getSerialNumber().length() > 0) {
      sb.append(", ").append(kpvo.getSerialNumber());
    }
    sbLOG.append(sb);
  }



  /**
   * Each entry starts on a new line; callers add a leading space to indent it under the header.
   */
  protected void logUpgradeInfo(String text) {
    sbLOG.append('\n').append(text);
  }

  /**
   * Log upgrade result for each verified firmware and save info to local log.
   * @param firmwareType Firmware type
   * @param preUpgradeVersion Firmware version before upgrade
   * @param masterFileVersion Firmware version being upgraded
   */
  public void logUpgradeResult(String firmwareType, String preUpgradeVersion, String masterFileVersion) {
    // Produces lines such as " T (1.0 -> 2.0) - OK", so resultReason must be set before the call.
    logUpgradeInfo(" " + firmwareType + " (" + preUpgradeVersion + " -> " + masterFileVersion + ") - " + this.resultReason);
  }

  /**
   * Runs the same per-firmware check as upgrade's loop, but only logs. It sets no UpgradeResult in
   * kmLogFile and does not flush sbLOG.
   */
  public void checkResults(String[] firmwareTypes, String[] preUpgradeVersions, String[] masterFileVersions) {
    for (int i = 0; i < preUpgradeVersions.length; i++) {
      checkResult(firmwareTypes[i], preUpgradeVersions[i], masterFileVersions[i]);
    }
  }

  public void checkResult(String firmwareType, String preUpgradeVersion, String masterFileVersion) {
    masterFileVersion = masterFileVersion.trim();
    RequestResult reqresult = null;
    DeviceController dc = null;

    String moid = kpvo.getMoId();

    // Uses the same first-five-characters key as upgrade, with the same minimum length.
    String optionalLangResetVersion = getOptionalLangResetVersion(masterFileVersion.substring(0, 5).trim());
    LOG.info("optionalLangResetVersion: " + optionalLangResetVersion);

    String upgradedVersion = FirmwareUpgrade.getFirmwareOnDevice(kpvo, firmwareType, masterFileVersion);
    upgradedVersion = upgradedVersion.trim();

    //this check is only applicable for Optional Language Firmware
    boolean isOptionalLangReset = false;

    // Same rule as in upgrade: an empty reset version never sets the flag, because its index is 0.
    if ((optionalLangResetVersion != null || !optionalLangResetVersion.isEmpty()) && masterFileVersion.indexOf(optionalLangResetVersion) > 0) {
      isOptionalLangReset = true;
    }

    if (!upgradedVersion.equalsIgnoreCase(preUpgradeVersion)
        && !upgradedVersion.equals(FirmwareIdentifier.FIRMWARE_NOT_FOUND_VALUE)) {

      resultReason = "OK";

      logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);

    } else if (preUpgradeVersion.equalsIgnoreCase(masterFileVersion)) {

      resultReason = "No Action, Version to apply matched the current version.";
      logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);

    } else if (isOptionalLangReset) {

      boolean preUpgradeVersionFound = false;
      boolean versionsRead = false;
      try {
        // Gets a fresh controller on every call and frees it in the finally block, so nothing
        // stays held after the check.
        dc = getDeviceController(moid);
        reqresult = (RequestResult) dc.getProperty(DeviceProperty.DEV_MFPFIRMWARES, null);
        if (!reqresult.isError()) {
          String versions = reqresult.getStringValue();
          versionsRead = true;

          if (versions.indexOf(preUpgradeVersion) > -1) {
            preUpgradeVersionFound = true;
          }
        }
      } catch (ConnectException | UnknownHostException | DeviceControllerException e) {
        LOG.error("FirmwareUpgradeStrategy -> checkResult() ConnectException | UnknownHostException | DeviceControllerException");
      } catch (InvalidHostException e) {
        LOG.error("FirmwareUpgradeStrategy -> checkResult() InvalidHostException");
      } finally {
        if (dc != null)
          freeController(dc);
      }

      // As in upgrade, a failed read leaves versionsRead false, and the firmware is reported as
      // not changed.
      if (versionsRead && !preUpgradeVersionFound) {//PreUpgradeVersion is no longer installed
        //does not have installed version before.
        resultReason = "Successful. Optional Language Firmware has been cleared (" + upgradedVersion + ").";

      } else { //pre install version is still installed
        resultReason = "Failed, Firmware version on device has not changed (" + upgradedVersion + ").";
      }

      logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);

    } else {

      resultReason = "Failed, Firmware version on device has not changed (" + upgradedVersion + ").";
      logUpgradeResult(firmwareType, preUpgradeVersion, masterFileVersion);

    }
  }

  /** Waiting for printer respond to SNMP. */
  public void waitForSNMPResponse(DeviceController dc) {
    // Waits 30 seconds before each check and has no limit, so it returns only once the device
    // answers a sysUpTime request.
    do {
      sleepGivenTime(ONE_MINUTE / 2);
    } while (!isRespondToSNMP(dc));
  }

  /** Check the validation of SNMP Write Community and sets the community as default write community */
  public boolean IsWriteCommunityCorrect(String community)
  {
    // Reads the current default-input value and writes that same value back, passing the community
    // only when it is non-empty. A non-zero error code on the write counts as a rejected
    // community.
    RequestResult result= null;
    String moid = kpvo.getMoId();
    Hashtable iparam = new Hashtable(1);
    DeviceController dc = null;
    if (community != null && community.length() > 0)
        iparam.put("snmp-writecomm", community);
    try {
      dc = getDeviceController(moid);
      result = (RequestResult) dc.getProperty(DeviceProperty.DEV_DEFAULTINPUT, null);
      // Writing back the value just read makes the call a test of write access that keeps the
      // setting as it was.
      result = (RequestResult) dc.setProperty(DeviceProperty.DEV_DEFAULTINPUT, iparam, result.getValue());
      if(result.getError() != 0)
      {
        LOG.info("Write Community Authorization is Failed.");
        return false;
      }
      LOG.info("Write Community Authorization is Succeeded.");
      return true;
    }
    catch (UnknownHostException e) {
      LOG.info("Write Community Authorization is Failed.");
      return false;
    } catch (DeviceControllerTimeoutException e) {
      LOG.info("Write Community Authorization is Failed.");
      return false;
    } catch (DeviceControllerSystemErrorException e) {
      LOG.info("Write Community Authorization is Failed.");
      return false;
    } catch (DeviceControllerException e) {
      LOG.info("Write Community Authorization is Failed.");
      return false;
    } catch (ConnectException e) {
      LOG.info("Write Community Authorization is Failed.");
      return false;
    } catch (InvalidHostException e) {
      LOG.info("Write Community Authorization is Failed.");
      return false;
    } finally {
      // The controller is released on every path, including all the failure returns above.
      if (dc != null)
          freeController(dc);
    }
  }

  /**
   * Any of the caught exceptions, or an error result, gives false.
   */
  public boolean isRespondToSNMP(DeviceController dc) {
    boolean result = false;
    try {
      RequestResult rr = (RequestResult) dc.getProperty(DeviceProperty.DEV_SYSUPTIME, null);
      if (!rr.isError()){
        result = true;
      }
    } catch (UnknownHostException e) {
    } catch (DeviceControllerException e) {
    } catch (ConnectException e) {
    }
    return result;
  }

  /**
   * ONE_MINUTE is a long, so the product is long arithmetic. With start 0 and minuteCount 2,
   * 120001 ms elapsed gives true, but exactly 120000 gives false.
   */
  public boolean isMinutesPassed(Long startTime, int minuteCount) {
    long endTime = System.currentTimeMillis();
    long timePassed = endTime - startTime;

    return timePassed > minuteCount * ONE_MINUTE;
  }

  public void sleepGivenTime(long time) {
    try {
      // If interrupted, the sleep ends early and the interrupt flag is set again so callers can
      // see it.
      Thread.sleep(time);
    } catch (InterruptedException e1) {
      Thread.currentThread().interrupt();
    }
  }

  /** Matches the four-digit result code in a response from the printer. */
  Pattern statusPattern = java.util.regex.Pattern.compile(
    "(<CODE>)(\\d\\d\\d\\d)(</CODE>)");

  /** Check the response from the printer via socket.
   * @return true if the final code (2000) was found.
   */
  public boolean checkTCPDataFromDevice(String upgradeResult) {
    // Scans every CODE tag and returns true if any of them is 2000, not only the last.
    // "<CODE>1201</CODE><CODE>2000</CODE>" gives true.
    String errCode = "";
    boolean result = false;

    Matcher statusMatcher = statusPattern.matcher(upgradeResult);
    while (statusMatcher.find()) {
      errCode = statusMatcher.group(2);
      if (isFinished(errCode)) {
        LOG.info("Received <CODE>2000</CODE> from printer");
        result = true;
      }
    }

    return result;
  }

  /** Compares code to 2000. */
  private boolean isFinished(String errCode) {
    if (errCode.equals("2000")) {
      return true;
    } else {
      return false;
    }
  }

  /** Map 4 digit key to nearest ERROR_CODE. */
  private String performKeyMapping(String key) {
    // An empty key is returned unchanged, and keys whose last digit is not 1 pass through. A
    // non-numeric key ending in '1' would throw from parseInt.
    if (key.length() == 0) {
      return key;
    }
    //get last digit
    if (key.charAt(key.length() - 1) == '1') {
      int ival = Integer.parseInt(key);
      // In 1201 to 1991, the listed keys map to "1201" and every other key ending in 1 maps to
      // "1211". "1701" becomes "1211", while "2001" is outside the range and stays.
      if (ival >= 1201
          && ival <= 1991) {
        if (key.equals("1201")
            || key.equals("1301")
            || key.equals("1401")
            || key.equals("1501")
            || key.equals("1601")
            || key.equals("1901")) {
          key = "1201";
        } else {
          key = "1211";
        }
      }
    }
    return key;
  }

  /**
   * Loads the properties file again on every call. A missing file or missing key gives "".
   */
  public String getErrorMessage(String key) {
    String strStatus = "";
    key = performKeyMapping(key);

    String fqFileName = FirmwareUpgrade.CONF_DIR +"fmupgrade.properties";
    Properties properties = loadFMProperties(fqFileName);

    strStatus = properties.getProperty(key);

    return strStatus != null ? strStatus : "";
  }

  private Properties loadFMProperties(String fqFileName) {

    // On any load failure an empty Properties is returned, so lookups give null.
    Properties p = new Properties();

    FileInputStream fi = null;
    try {
      fi = new FileInputStream(fqFileName);
      p.load(fi);
    } catch (FileNotFoundException e) {
      LOG.error("loadFMProperties(): FileNotFoundException");
    } catch (IOException e) {
      LOG.error("loadFMProperties(): IOException");
    } finally {
      // The stream is passed to FmUtil for closing on every path, including when opening it failed
      // and fi is still null.
      FmUtil.cleanUpFileInputStream(fi);
    }
    return p;
  }

  /** Get Device controller for specific device.
   * @return DeviceController.
   */
  public DeviceController getDeviceController(String moid) throws ConnectException, UnknownHostException, InvalidHostException {
    // Each controller obtained here should be handed back through freeController, as checkResult
    // and IsWriteCommunityCorrect do.
    return (DeviceController) moClassFactory.getController(moid);
  }

  /** Get Device accessor for specific device.
   * @return DeviceAccessor.
   */
  public DeviceAccessor getDeviceAccessor(String moid) {
      // upgrade() keeps this accessor until endUpgrade passes it to freeAccessor.
      return (DeviceAccessor) moClassFactory.getAccessor(moid);
  }

  /** free controller
   * @param dc DeviceController.
   */
  public void freeController(DeviceController dc) {
    moClassFactory.freeController(dc);
  }

  /** free accessor
   * @param da Device Accessor.
   */
  public void freeAccessor(DeviceAccessor da) {
    moClassFactory.freeAccessor(da);
  }

  /** Refresh the status of the device. */
  public void refreshDeviceStatus(String moid) {
    ThreadController.refreshDeviceStatus(moid);
  }

  /** Refresh the device. */
  public void refreshDevice(String moid) {
    ThreadController.refreshDevice(moid);
  }

  /** Turn polling thread on. (enable polling). */
  public void enablePolling(String moid) {
    // suspendPolling(false) resumes polling for the device, and disablePolling passes true to
    // suspend it.
    ThreadController.suspendPolling(false, moid);
  }

  /** Turn polling thread off. (disable polling). */
  public void disablePolling(String moid) {
    ThreadController.suspendPolling(true, moid);
  }

  public void startHttpServerOnAgent(String deviceIp) {
    firmwareUpgradeDispatcher.startHttpServer(deviceIp);
  }

  public void stopHttpServerOnAgent() {
    // The only dispatcher wrapper that allows a null dispatcher, so endUpgrade can call it even
    // when the constructor returned early.
    if (firmwareUpgradeDispatcher != null)
      firmwareUpgradeDispatcher.stopHttpServer();
  }

  public String getServerURL() {
    return firmwareUpgradeDispatcher.getServerURL();
  }

  public String getServerFilePath(String fqn) {
    return firmwareUpgradeDispatcher.getServerFilePath(fqn);
  }

  public String ftpPutFile(String ftpParams, String filePath){
    return firmwareUpgradeDispatcher.ftpPutFile(ftpParams, filePath);
  }

}
