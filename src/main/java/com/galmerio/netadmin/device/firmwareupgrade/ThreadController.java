/*
 * Runs one firmware upgrade job on its own thread. It first pushes the firmware files to the
 * agent, then queues the devices whose model matches the job, and starts one named worker thread
 * per ready device, keeping no more than the job's maximum running at once. Devices that are not
 * ready or cannot be reached go to a remaining queue, which is retried after a wait of whole
 * minutes until the retry count is used up. Whatever is still left is logged as failed or
 * canceled. After that, run waits for the workers and may delete the firmware files. The state
 * string read by getUpgradeStatus and the volatile cancel flag set by cancelUpgrade are the only
 * links to callers while it runs.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.util.FileBrowserService;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareIdentifier;
import com.galmerio.netadmin.device.firmwareupgrade.util.FmUtil;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.framework.security.DESCrypto;
import com.galmerio.netadmin.mw.mo.MOClassFactory;
import com.galmerio.netadmin.mw.mo.MOProperty;

import java.io.File;
import java.net.ConnectException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This is the main thread that controls the individual threads.
 */
class ThreadController extends Thread {
  /**
   * Shared by all instances and by the static polling helpers below.
   */
  public static Logger LOG = Logger.getLogger("FW-ThreadController");
  
  /**
   * Polling task ids that suspendPolling, refreshDeviceStatus and refreshDevice pass to the
   * polling manager, together with a device's MO id.
   */
  private static final String PID_NPDMREFRESH     = "PID_NPDMREFRESH";     
  private static final String PID_NPDMSTATUS      = "PID_NPDMSTATUS";      
  private static final String PID_NPDMTONER       = "PID_NPDMTONER";       
  private static final String PID_NPDMCOUNTER     = "PID_NPDMCOUNTER";     
  private static final String PID_NPDMFIRMWARE    = "PID_NPDMFIRMWARE";    

  /**
   * Success value returned by transferFmFilesToAgent; run compares it ignoring case, and any other
   * return value is an error text.
   */
  private static final String OK = "OK";
  
  /**
   * Only these three device statuses, compared ignoring case, let a device start upgrading; any
   * other status sends it to the remaining queue.
   */
  private static final String STATUS_READY = "Ready";
  private static final String STATUS_LOW_TONER = "Low Toner";
  private static final String STATUS_LOW_PAPER = "Low Paper";
  
  /**
   * Kept because run creates the workers in this same group and counts them by enumerating it.
   */
  private ThreadGroup  group;
  private String       name;
  /**
   * Job settings; run also writes into them, setting the model for IB2X and the filename when it
   * is null.
   */
  private FirmwareUpgradeValue vo;
  
  /**
   * Volatile because cancelUpgrade sets it from another thread while run polls it between steps.
   */
  private volatile boolean cancel = false;
  
  /**
   * Moves from NotRunning to Running at start, then to Upgrading once dispatch ends, or to
   * Cancelling through cancelUpgrade, and back to NotRunning when run ends.
   */
  private String state = "NotRunning";

  /**
   * Static, so every instance and the static helpers share one manager; the helpers log and return
   * if it was never set.
   */
  private static PollingManager pollingManager; 
  
  /**
   * Per-job log. Each worker is registered with addThread before it starts, and startFUProcess and
   * finishFUProcess bracket the device phase.
   */
  private FULogFile fuLogFile;
  
  /**
   * Leaves group, vo and fuLogFile unset, and run reads all three.
   */
  public ThreadController()
  {
  }
  
  /**
   * Joins the thread to the given group under the given name; the group is also stored because run
   * enumerates it to count workers.
   */
  public ThreadController(ThreadGroup group, String name, FirmwareUpgradeValue vo, FULogFile fuLogFile)
  {
    super(group, name);
    this.group = group;
    this.name = name;
    this.vo = vo;
    this.fuLogFile = fuLogFile;
  }
  
  /**
   * Writes the static field, so calling this on any instance changes the manager used by all of
   * them.
   */
  public void setPollingManager(PollingManager pollingManager)
  {
    ThreadController.pollingManager = pollingManager;
  }
 
  /**
   * Transfers the firmware files to the agent.
   * @param vo firmware upgrade settings
   * @return OK on success, otherwise an error description
   */
  private String transferFmFilesToAgent(FirmwareUpgradeValue vo) {
    // The agent client is chosen by the MO id of the first device, so the device list must not be
    // empty; the get(0) call is outside the try and would throw out of run.
    String fmFileFQN = vo.getFilename();
    LOG.info("transferFmFilesToAgent: Started transfer FW files to agent. FQN: "+fmFileFQN);

    Vector dlist = (Vector) vo.getDeviceList();
    String moid = ((GalmerioPrinterVO)dlist.get(0)).getMoId();
    
    FileBrowserService fbs = new FileBrowserService();

    // Every firmware file in the parent directory of the selected file is sent, not only the
    // selected file itself.
    String fmFileParentDir = fbs.getParentDir(fmFileFQN);

    // The download URL is the servlet address followed by the sub path for that directory; the
    // agent fetches the listed files from there.
    String url = FmUtil.getKMNAfmServletAddr() +
                  FmUtil.getFirmwaresSubPath(fmFileParentDir);
    LOG.info("transferFmFilesToAgent: URL: " + url);

    String fmFiles = fbs.getFmFiles(fmFileParentDir);
    LOG.info("transferFmFilesToAgent: Files: " + fmFiles);
    
    try {
      // A ConnectException gives a short message, and any other exception gives its message plus
      // its toString on a new line. Returning a text instead of throwing lets run log it and stop
      // cleanly.
      AgentClientFactory.getCachedClient(moid).getFirmwareUpgradeDispatcher().downloadFiles(fmFiles, url);
      LOG.info("transferFmFilesToAgent: Finished transfer FW files to agent");
    } catch (ConnectException ex) {
      LOG.error("transferFmFilesToAgent: Load FirmwareUpgradeDispatcher error: Agent Connection error");
      return "Agent Connection error";
    } catch (Exception ex) {
      LOG.error("transferFmFilesToAgent: " + ex.getMessage(), ex);
      return "Error " + ex.getMessage() + '\n' + ex;
    }
    
    return OK;
  }

  @Override
  public void run()
  {
    // Set before the transfer so that cancelUpgrade, which is refused only in Upgrading, can
    // cancel from here on.
    state = "Running";
    LOG.info("Starting: Set state: "+ state);
    fuLogFile.info("Starting transfer firmware to the agent.");
    
    // No device work starts until the transfer returns OK. On failure the job log is closed, the
    // state goes back to NotRunning and run returns without starting any worker.
    String transferResult = transferFmFilesToAgent(vo);
    if (OK.equalsIgnoreCase(transferResult)) {
      fuLogFile.info("Transfer firmware to the agent is complete.");
    } else {
      fuLogFile.info("Transfer firmware to the agent is complete with error: " + transferResult);
      fuLogFile.finishFUProcess();
      state = "NotRunning";
      return;
    }
    
    // Upper limit on upgrade workers alive at once; the enumerate buffer below is sized from it.
    int imax = vo.getMaxthread();
    
    LOG.info("The maximum number of threads: " + imax);
    fuLogFile.info("The maximum number of threads: " + imax);
    
    int iport = vo.getPortNo().intValue();  
    
    int iretryinterval = vo.getRetryInterval();
    int iretrynum = vo.getRetryNo();
    // Files are kept unless the retain setting is exactly "NO"; iretain 0 turns on the file
    // deletion at the end of run.
    int iretain = 1;
    if(vo.getRetainFile().equals("NO")) iretain = 0;
    else iretain = 1;

    // 1 only when downgrade is allowed; the skip test after compareFWVersion reads it.
    int idowngrade = 0;
    if(vo.getAllowDowngrade().booleanValue() == true) idowngrade = 1;
    
    // targetqueue/commqueue and remainingqueue/remainingcommqueue must stay in lockstep. Every add
    // or removeFirst on one list is matched on its partner, or devices get the wrong properties.
    LinkedList targetqueue = new LinkedList();
    LinkedList remainingqueue = new LinkedList();
    
    LinkedList commqueue = new LinkedList();
    LinkedList remainingcommqueue = new LinkedList();
    
    String address = "";
    
    // Devices and communication properties are paired by position. When the property list runs
    // out, a fresh CommunicationProps is paired with each later device.
    Iterator it = vo.getDeviceList().iterator();
    Iterator cit = vo.getCommProps().iterator();
    while(it.hasNext()) {
      GalmerioPrinterVO dmData = (GalmerioPrinterVO)it.next();

      CommunicationProps commProps = null;
      if (cit.hasNext()) {
        commProps = (CommunicationProps) cit.next();
      } else {
        commProps = new CommunicationProps();
      }

      String model = "";
      // For IB2X the based model name is used and is also written into the job's model before the
      // containment check.
      if(vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X)) {
        model = dmData.getBasedModelName();
        vo.setModel(model);
      }
      else model = dmData.getModelName();

      // A device is queued when its model name occurs inside the job's model string. For example,
      // a job model "M1,M2" and a device model "M2" gives indexOf 3, so that device is queued.
      if(vo.getModel().indexOf(model) != -1) {
        targetqueue.add(dmData);
        commqueue.add(commProps);
      }
    }
    LOG.info("The number of devices to update the firmware: " + targetqueue.size());
    fuLogFile.info("The number of devices to update the firmware: " + targetqueue.size());
    // Called after filtering, so the count logged above is the number of devices the job will
    // actually handle.
    fuLogFile.startFUProcess();
    fuLogFile.info("");
    
    ThreadGroup tg = group;
    // enumerate fills at most imax*5 slots, so with imax 2 only the first 10 threads in the group
    // are seen.
    Thread[] ctl = new Thread[imax*5];
    
    int i = 0;
    // Suffix for worker thread names, starting at 1 and raised once for each worker started.
    int cnt = 1;
    int ctnum = 0;
    int upgtnum = 0;
    // Counts retry passes for the whole job, not for each device.
    int iretry = 0;
    boolean isUpgraded = true;

    // isUpgraded is never changed, so each exit from this loop is one of the breaks below.
    while (isUpgraded) {
      if (cancel) {
        LOG.info("Cancel before upgrade loop.");
        // Moves every queued target into the remaining queue so that the final loop reports it as
        // canceled.
        remainingqueue = updateQueue(remainingqueue, remainingcommqueue, targetqueue, commqueue);
        break;
      }

      while (targetqueue.size() > 0) {
        if (cancel) {
          LOG.info("Cancel before upgrade initializing for target device.");
          remainingqueue = updateQueue(remainingqueue, remainingcommqueue, targetqueue, commqueue);
          break;
        }

        // Wait if this thread is running Max number of Upgrading. 
        ctnum = tg.enumerate(ctl);
        upgtnum = 0;
        for (i = 0; i < ctnum; i++) {
          String ct = ctl[i].getName();
          if (ct.indexOf("FWUpgFor") != -1) {
            upgtnum++;
          }
        }
        if (upgtnum >= imax) {
          // Sleep on busy.
          try { Thread.sleep(1000); } catch (InterruptedException ex) {}
          continue;
        }

        GalmerioPrinterVO dmData;
        CommunicationProps commProps;
        
        // get first device.
        dmData = (GalmerioPrinterVO) targetqueue.removeFirst();
        
        commProps = (CommunicationProps) commqueue.removeFirst();

        // The device and properties details at the end of this message pass through
        // DESCrypto.encrypt before logging; the model, serial and firmware fields do not.
        LOG.info("Initializing Firmware Upgrade:\n " +
            dmData.getModelName() + ", " +
            dmData.getBasedModelName() + ", SN: " +
            dmData.getSerialNumber() + ", SysFW: " + 
            dmData.getSystemFirmware() + DESCrypto.encrypt("\n " +
            dmData + " IP: " + dmData.getIpAddress() + ", Mac: " + dmData.getMacAddress() + "\n " +
            commProps + " IP: " + commProps.getIpAddress() + ", Mac: " + commProps.getMacAddress()));
        
        address = dmData.getIpAddress();
        // Shared header for every result line written for this device.
        StringBuilder logPrefix = new StringBuilder();
        logPrefix.append("Upgrade:\n");
        logPrefix.append(" ").append(dmData.getIpAddress()).append(", ").append(dmData.getModelName());
        logPrefix.append(", ").append(dmData.getDeviceDisplayName());
        if (dmData.getHostName() != null && dmData.getHostName().length() > 0)
          logPrefix.append(", ").append(dmData.getHostName());
        if (dmData.getSysLocation() != null && dmData.getSysLocation().length() > 0)
          logPrefix.append(", ").append(dmData.getSysLocation());
        if (dmData.getSerialNumber() != null && dmData.getSerialNumber().length() > 0)
          logPrefix.append(", ").append(dmData.getSerialNumber());
        
        // Marks the device as having no result yet; each later outcome replaces this value.
        fuLogFile.setUpgradeState(dmData.getMoId(), FULogFile.UpgradeResult.NO_RESULT);
        DeviceController dc = null;
        DeviceAccessor da = null;
        
        try {
          // A device with no address is dropped. The continue still runs the finally, and the
          // device goes into neither queue.
          if (address == null)
            continue;
          try {
            try {
              // Failing to obtain the controller or accessor counts as a connection failure, which
              // the outer catch turns into a retry or a failed result.
              dc = (DeviceController) MOClassFactory.getInstance().getController(dmData.getMoId());
              da = (DeviceAccessor) MOClassFactory.getInstance().getAccessor(dmData.getMoId());
            } catch (Exception ex) {
              LOG.error("Not Connected: " + address + " Error: " + ex.getMessage());
              throw new NotConnectedException(dmData);
            }

            Hashtable param = new Hashtable();
            RequestResult result = null;

            // Get target device current version.
            if(vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X)){
              LOG.info(logPrefix.toString() + " - FIRMWARE_TYPE_IB2X");
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_NICVERSION, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_NICVERSION, null, result.getStringValue());
                da.setProperty(MOProperty.MO_ID, null, dmData.getMoId());
                da.updateObject();
                dmData.setNicVersion(result.getStringValue());
                LOG.info(logPrefix.toString() + " - NICVERSION: " + result.getStringValue());
              }
            } else if(vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_ONECPU)){
              LOG.info(logPrefix.toString() + " - FIRMWARE_TYPE_ONECPU");
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_SYSTEMFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_SYSTEMFIRMWARE, null, result.getStringValue());
                da.setProperty(MOProperty.MO_ID, null, dmData.getMoId());
                da.updateObject();
                dmData.setSystemFirmware(result.getStringValue());
                LOG.info(logPrefix.toString() + " - SYSTEMFIRMWARE: " + result.getStringValue());
              }
            } else if(vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN)){
              LOG.info(logPrefix.toString() + " - FIRMWARE_TYPE_WISECORE_PRN");
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_SYSTEMFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_SYSTEMFIRMWARE, null, result.getStringValue());
                da.setProperty(MOProperty.MO_ID, null, dmData.getMoId());
                da.updateObject();
                dmData.setSystemFirmware(result.getStringValue());
                LOG.info(logPrefix.toString() + " - SYSTEMFIRMWARE: " + result.getStringValue());
              }
            }  else if(vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX)) {
              LOG.info(logPrefix.toString() + " - FIRMWARE_TYPE_WISECORE_FAX");
              result = (RequestResult) dc.getProperty(DeviceProperty.DEV_FAXSYSTEMFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_FAXSYSTEMFIRMWARE, null, result.getStringValue());
                da.setProperty(MOProperty.MO_ID, null, dmData.getMoId());
                da.updateObject();
                dmData.setFaxSystemFirmware(result.getStringValue());
                LOG.info(logPrefix.toString() + " - FAXSYSTEMFIRMWARE: " + result.getStringValue());
              }
            } else if(FirmwareIdentifier.isWiseCore(vo.getFirmwareType())){
              LOG.info(logPrefix.toString() + " - WISE CORE");
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_SYSTEMFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_SYSTEMFIRMWARE, null, result.getStringValue());
                dmData.setSystemFirmware(result.getStringValue());
                LOG.info(logPrefix.toString() + " - SYSTEMFIRMWARE: " + result.getStringValue());
              }
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_ENGINEFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_ENGINEFIRMWARE, null, result.getStringValue());
                dmData.setEngineVersion(result.getStringValue());
                LOG.info(logPrefix.toString() + " - ENGINEFIRMWARE: " + result.getStringValue());
              }
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_FAXSYSTEMFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_FAXSYSTEMFIRMWARE, null, result.getStringValue());
                dmData.setFaxSystemFirmware(result.getStringValue());
                LOG.info(logPrefix.toString() + " - FAXSYSTEMFIRMWARE: " + result.getStringValue());
              }
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_SCANNERFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_SCANNERFIRMWARE, null, result.getStringValue());
                dmData.setScanSystemFirmware(result.getStringValue());
                LOG.info(logPrefix.toString() + " - SCANNERFIRMWARE: " + result.getStringValue());
              }
              result = (RequestResult)dc.getProperty(DeviceProperty.DEV_PANELFIRMWARE, param);
              if(result != null && !result.isError()) {
                da.setProperty(DeviceProperty.DEV_PANELFIRMWARE, null, result.getStringValue());
                dmData.setPanelFirmware(result.getStringValue());
                LOG.info(logPrefix.toString() + " - PANELFIRMWARE: " + result.getStringValue());
              }
              da.setProperty(MOProperty.MO_ID, null, dmData.getMoId());
              da.updateObject();
            }
            
          } catch (NotConnectedException ex) {
            LOG.error("" + ex.getMessage());
            throw ex;
          } catch (Exception ex) {
            LOG.error("" + ex.getMessage(), ex);
          }

          // On cancel, the current device and all targets still queued are moved to the remaining
          // queue before leaving the device loop.
          if (cancel) {
            LOG.info("Cancel before requesting firmwares from device.");
            remainingqueue.add(dmData);
            remainingcommqueue.add(commProps);
            remainingqueue = updateQueue(remainingqueue, remainingcommqueue, targetqueue, commqueue);
            break;
          }
          
          String currentversion = FirmwareUpgrade.getFirmwaresOnDevice(vo, dmData);        

          // True only when the category is "Optional Language" and the comparison logic is "D",
          // both compared ignoring case.
          boolean isOptionalLang = false;
          if(vo.getCategory().equalsIgnoreCase("Optional Language"))
            if(vo.getCompLogic().equalsIgnoreCase("D"))
              isOptionalLang = true;
            else
              isOptionalLang = false;
          int diff = FirmwareUpgrade.compareFWVersion(vo.getCompLogic(), currentversion, vo.getVersion(), isOptionalLang);
          // A device is skipped when downgrade is allowed and the versions compare equal (diff 0),
          // or when downgrade is not allowed and diff is zero or positive. The sign convention is
          // set by compareFWVersion.
          if ((idowngrade == 1 && diff == 0) || (idowngrade != 1 && diff >= 0)) {
            // With downgrade off, a diff of 2 is skipped with the "older" message; with downgrade
            // on, the same diff goes on to upgrade. A negative diff upgrades in both cases.
            String res = null;
            if (diff == 0) {
              res = "No Action, Version to apply matched the current version";
            } else {
              res = "No Action, Version to apply is older than the current version and downgrade was not enabled";
            }
            if(vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X)){
              String logResult = logPrefix.toString() +
                "\n " + vo.getCategory() + " (" + dmData.getNicVersion() + ") - " + res + "\n";
              fuLogFile.info(logResult);
              LOG.info(logResult);
            }
            else if(vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_ONECPU)){
              String logResult = logPrefix.toString() + "\n " + vo.getCategory() +
                " (" + dmData.getSystemFirmware() + ") - " + res + "\n";
              fuLogFile.info(logResult);
              LOG.info(logResult);
            } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN)) {
              String logResult = logPrefix.toString() + "\n " + vo.getCategory() +
                " (" + dmData.getSystemFirmware() + ") - " + res + "\n";
              fuLogFile.info(logResult);
              LOG.info(logResult);
            } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX)) {
              String logResult = logPrefix.toString() + "\n " + vo.getCategory() +
                " (" + dmData.getFaxSystemFirmware() + ") - " + res + "\n";
              fuLogFile.info(logResult);
              LOG.info(logResult);
            } else if(FirmwareIdentifier.isWiseCore(vo.getFirmwareType())) {
              // WiseCore categories are separated by colons, and the device version is looked up
              // and reported separately for each category.
              String cat[] = vo.getCategory().split(":");
              String ver = "";
              StringBuilder allResults = new StringBuilder();
              allResults.append(logPrefix);
              for(int j=0;j<cat.length;j++){
                ver = FirmwareUpgrade.getFirmwareOnDevice(dmData, cat[j], vo.getVersion());
                allResults.append("\n ").append(cat[j]);
                allResults.append(" (").append(ver).append(")");
                allResults.append(" - ").append(res);
              }
              allResults.append('\n');
              fuLogFile.info(allResults.toString());
              LOG.info(allResults.toString());
            }
            // The device is finished with NO_ACTION; the continue still frees the controller in
            // the finally.
            fuLogFile.setUpgradeState(dmData.getMoId(), FULogFile.UpgradeResult.NO_ACTION);
            continue;
          }

          if(!cancel) {
            String status = "";
            try {
              // A failure to read the status counts as a connection failure and goes to the retry
              // handling below.
              status = getDeviceStatus(dc);
            } catch (Exception ex) {
              LOG.error(logPrefix.toString() + " Device Status error: " + ex.getMessage());
              throw new NotConnectedException(dmData);
            }
            LOG.info(logPrefix.toString() + " Status: " + status);
            boolean ready = STATUS_READY.equalsIgnoreCase(status) || STATUS_LOW_TONER.equalsIgnoreCase(status) || STATUS_LOW_PAPER.equalsIgnoreCase(status);
            if (!ready) {
              // Not ready yet; retry on the next pass.
              remainingqueue.add(dmData);
              remainingcommqueue.add(commProps);
              continue;
            }
            // Only the known firmware types start a worker; a type outside them falls to the else
            // branch and the device is put back in the remaining queue.
            if((ready && vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_IB2X)) ||
                (ready && vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_ONECPU)) ||
                (ready && vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN)) ||
                (ready && vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX)) ||
                (ready && FirmwareIdentifier.isWiseCore(vo.getFirmwareType()))) {
              // Suspend polling while upgrading.
              suspendPolling(true, dmData.getMoId());
              // A fresh accessor marks the device as Upgrading in the managed object and is freed
              // right after the update.
              da = (DeviceAccessor) MOClassFactory.getInstance().getAccessor(dmData.getMoId());
              da.setProperty(DeviceProperty.DEV_STATUS, null, "Upgrading");
              da.setProperty(MOProperty.MO_ID, null, dmData.getMoId());
              da.updateObject();
              
              MOClassFactory.getInstance().freeAccessor(da);

              // When no filename is set, the job URL is used as the filename and is kept for every
              // later device.
              if (vo.getFilename() == null)
                vo.setFilename(vo.getUrl());
              
              if (vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_IB2X)) {
                // Every worker name begins with "FWUpgFor"; the concurrency count above and the
                // final wait below find workers only by that prefix. Each worker is registered in
                // the job log before it starts.
                IB2XThread t = new IB2XThread(tg, "FWUpgForIB2X-" + cnt, 
                                              vo.getCategory(), address, vo.getVersion(),
                                              "admin", vo.getDevicePassword(), vo.getFilename(), "flash", 
                                              vo.getWriteCommunity(), dmData, 
                                              status, fuLogFile, commProps);
                fuLogFile.addThread();
                t.start();
                cnt++;
              } else if (vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_ONECPU)) {
                int extend = 0;
                OneCpuThread t = new OneCpuThread(tg, "FWUpgForOneCpu-" + cnt, 
                                              vo.getCategory(), address, vo.getVersion(),
                                              "admin", commProps.getCommandCenterAdminLogin(), vo.getFilename(),
                                              "", vo.getWriteCommunity(), 
                                              vo.getPortNo(), dmData,
                                              extend, status, fuLogFile, commProps);
                fuLogFile.addThread();
                t.start();
                cnt++;
              } else if (vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN)) {
                WiseCorePrnThread t = new WiseCorePrnThread(tg, "FWUpgForWiseCorePrn-" + cnt,
                                              vo.getCategory(), address, vo.getVersion(),
                                              "", "", vo.getFilename(),
                                              "", vo.getWriteCommunity(), 
                                              vo.getPortNo(), dmData, status, fuLogFile, commProps);
                fuLogFile.addThread();
                t.start();
                cnt++;
              } else if (vo.getFirmwareType().equalsIgnoreCase(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX)) {
                WiseCoreFaxThread t = new WiseCoreFaxThread(tg, "FWUpgForWiseCoreFax-" + cnt,
                                              vo.getCategory(), address, vo.getVersion(),
                                              "", "", vo.getFilename(),
                                              "", vo.getWriteCommunity(),
                                              vo.getPortNo(), dmData, status, fuLogFile, commProps);
                fuLogFile.addThread();
                t.start();
                cnt++;
              } else if(FirmwareIdentifier.isWiseCore(vo.getFirmwareType())) {
                WiseCoreThread t = new WiseCoreThread(tg, "FWUpgForWiseCore2-" + cnt,
                                              vo.getCategory(), address, vo.getVersion(),
                                              "", "", vo.getFilename(),
                                              "", vo.getWriteCommunity(), 
                                              vo.getPortNo(), dmData, status, vo.getFirmwareType(),
                                              fuLogFile, commProps);
                fuLogFile.addThread();
                t.start();
                cnt++;
              } else {
                LOG.error(logPrefix.toString() + " Invalid Firmware type: " + vo.getFirmwareType());
                continue;
              }
            } else {
              remainingqueue.add(dmData);
              remainingcommqueue.add(commProps);
              continue;            
            }
          } else {
            LOG.info("Cancel before requesting status from device.");
            remainingqueue.add(dmData);
            remainingcommqueue.add(commProps);
            remainingqueue = updateQueue(remainingqueue, remainingcommqueue, targetqueue, commqueue);
            break;
          }
        } catch (NotConnectedException e) {
          // Retry later while retries remain.
          if (iretry < iretrynum) {
            remainingqueue.add(dmData);
            remainingcommqueue.add(commProps);
            continue;
          }
          // The exception carries the same device; its versions are used for the WiseCore
          // per-category lines.
          GalmerioPrinterVO kpv = e.getDmData();
          String res = "Failed, Device Connection error";
          fuLogFile.setUpgradeState(dmData.getMoId(), FULogFile.UpgradeResult.NOT_CONNECTED);
          // Each firmware type reports the current version field that matches it; an unknown type
          // falls back to the job version.
          if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X)) {
            String logResult = logPrefix.toString() +
              "\n " + vo.getCategory() + " (" + dmData.getNicVersion() + ") - " + res + "\n";
            fuLogFile.info(logResult);
            LOG.info(logResult);
          } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_ONECPU)) {
            String logResult = logPrefix.toString() + "\n " + vo.getCategory() +
              " (" + dmData.getSystemFirmware() + ") - " + res + "\n";
            fuLogFile.info(logResult);
            LOG.info(logResult);
          } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN)) {
            String logResult = logPrefix.toString() + "\n " + vo.getCategory() +
              " (" + dmData.getSystemFirmware() + ") - " + res + "\n";
            fuLogFile.info(logResult);
            LOG.info(logResult);
          } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX)) {
            String logResult = logPrefix.toString() + "\n " + vo.getCategory() +
              " (" + dmData.getFaxSystemFirmware() + ") - " + res + "\n";
            fuLogFile.info(logResult);
            LOG.info(logResult);
          } else if (FirmwareIdentifier.isWiseCore(vo.getFirmwareType())) {
            String cat[] = vo.getCategory().split(":");
            String verArr[] = vo.getVersion().split(":");
            String ver = "";
            StringBuilder allResults = new StringBuilder();
            allResults.append(logPrefix);
            for (int j = 0; j < cat.length; j++) {
              ver = FirmwareUpgrade.getFirmwareOnDevice(kpv, cat[j], verArr[j]);
              allResults.append("\n ").append(cat[j]);
              allResults.append(" (").append(ver).append(")");
              allResults.append(" - ").append(res);
            }
            allResults.append('\n');
            fuLogFile.info(allResults.toString());
            LOG.info(allResults.toString());
          } else {
            String logResult = logPrefix.toString() + "\n " + vo.getCategory() +
              " (" + vo.getVersion() + ") - " + res + "\n";
            fuLogFile.info(logResult);
            LOG.info(logResult);
          }
        } finally {
          // Runs on every path out of the try, including continue and break, so the controller is
          // freed for each device taken from the queue.
          MOClassFactory.getInstance().freeController(dc);
        }
      }
      LOG.info("The processing of all devices from the target queue was finished.");
      
      if (cancel) {
        LOG.info("Cancel after upgrade loop.");
        break;
      }
      
      // Nothing is left to retry, so the job is marked Upgrading and dispatch ends.
      if (remainingqueue.size() == 0) {
        LOG.info("remainingqueue is empty, set Tread Group state: Upgrading");
        state = "Upgrading";
        break;
      }
      
      // Retries are used up; the devices still in the remaining queue are reported as failed
      // below.
      if(iretry >= iretrynum) {
        LOG.info("" +iretry+" vs "+iretrynum+": set Tread Group state: Upgrading");
        state = "Upgrading";
        break;

      } else {
        // waiting retry
        iretry++;

        // The retry interval is counted in minutes. An interval of 3 sleeps up to three times for
        // 60 seconds each, checking cancel after each minute; interrupts are ignored.
        for (int intvl = 0; intvl < iretryinterval; intvl++) {
          try {sleep(60*1000);} catch (InterruptedException ex) {}
          if (cancel) break;
        }
        // A cancel during the wait leaves the devices in the remaining queue, where the final loop
        // reports them as canceled.
        if (cancel) break;
        // Move the remaining devices back to the target queue.
        while(remainingqueue.size() > 0) {
          targetqueue.add(remainingqueue.removeFirst());
          commqueue.add(remainingcommqueue.removeFirst());
        }
      }
    } // End of main loop.
    
    // getting log what remained.
    while (remainingqueue.size() > 0) {
      String lastStatus = null;
      String res = null;
      DeviceController dc = null;
      try {
        GalmerioPrinterVO kpv = (GalmerioPrinterVO)remainingqueue.removeFirst();

        try {
          dc = (DeviceController) MOClassFactory.getInstance().getController(kpv.getMoId());
          lastStatus = getDeviceStatus(dc);
        } catch (Exception ex) {
          LOG.error("[remainingqueue.size() > 0] Last Device Status error: " + ex.getMessage(), ex);
          // When the status read fails, the exception message is reported as the device status.
          lastStatus = ex.getMessage();
        }

        StringBuilder logPrefix = new StringBuilder();
        logPrefix.append("[").append(kpv.getIpAddress()).append(", ").append(kpv.getModelName());
        logPrefix.append(", ").append(kpv.getDeviceDisplayName());
        if (kpv.getHostName() != null && kpv.getHostName().length() > 0)
          logPrefix.append(", ").append(kpv.getHostName());
        if (kpv.getSysLocation() != null && kpv.getSysLocation().length() > 0)
          logPrefix.append(", ").append(kpv.getSysLocation());
        if (kpv.getSerialNumber() != null && kpv.getSerialNumber().length() > 0)
          logPrefix.append(", ").append(kpv.getSerialNumber());
        logPrefix.append("]");

        if (cancel) {
          // Cancelled.
          fuLogFile.setUpgradeState(kpv.getMoId(), FULogFile.UpgradeResult.CANCELED);
          res = "Canceled, Canceled by admin";
        } else {
          // An empty status gives "Unknown error". Any other value, including null, which
          // getDeviceStatus returns for a null controller, is reported as text; for example "Paper
          // Jam" gives "Failed, Device status: Paper Jam".
          if (lastStatus != null && lastStatus.length() <= 0) {
            // Unknow.
            fuLogFile.setUpgradeState(kpv.getMoId(), FULogFile.UpgradeResult.FAILED);
            res = "Failed, Unknown error";
          } else {
            // Unuseable device status.
            fuLogFile.setUpgradeState(kpv.getMoId(), FULogFile.UpgradeResult.FAILED);
            res = "Failed, Device status: " + lastStatus;
          }
        }
        // Leftover lines show the current version, an arrow, and the target version from the job.
        if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_IB2X)) {
          String logResult = logPrefix.toString() +
            "\n " + vo.getCategory() + " (" + kpv.getNicVersion() + " -> " + vo.getVersion() + ") - " + res + "\n";
          fuLogFile.info(logResult);
          LOG.info(logResult);
        } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_ONECPU)) {
          String logResult = logPrefix.toString() + "\n " + vo.getCategory() + " (" + kpv.getSystemFirmware() + " -> "
              + vo.getVersion() + ") - " + res + "\n";
          fuLogFile.info(logResult);
          LOG.info(logResult);
        } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_PRN)) {
          String logResult = logPrefix.toString() +
            "\n " + vo.getCategory() + " (" + kpv.getSystemFirmware() + " -> " + vo.getVersion() + ") - "
                + res + "\n";
          fuLogFile.info(logResult);
          LOG.info(logResult);
        } else if (vo.getFirmwareType().equals(FirmwareIdentifier.FIRMWARE_TYPE_WISECORE_FAX)) {
          String logResult = logPrefix.toString() +
            "\n " + vo.getCategory() + " (" + kpv.getFaxSystemFirmware() + " -> " + vo.getVersion() + ") - "
                + res + "\n";
          fuLogFile.info(logResult);
          LOG.info(logResult);
        } else if (FirmwareIdentifier.isWiseCore(vo.getFirmwareType())) {
          String cat[] = vo.getCategory().split(":");
          String verArr[] = vo.getVersion().split(":");
          String ver = "";
          StringBuilder allResults = new StringBuilder();
          allResults.append(logPrefix);
          for (int j = 0; j < cat.length; j++) {
            String firmwareFileVersion = verArr[j];
            String deviceFirmwareVersion = FirmwareUpgrade.getFirmwareOnDevice(kpv, cat[j], verArr[j]);
            allResults.append("\n ").append(cat[j]).append(" (").append(deviceFirmwareVersion);
            // The arrow and target are added only when the file version for that category is
            // non-empty.
            if (!("".equals(firmwareFileVersion))) {
              allResults.append(" -> ");
              allResults.append(firmwareFileVersion);
            }
            allResults.append(")");
            allResults.append(" - ").append(res);
          }
          allResults.append('\n');
          fuLogFile.info(allResults.toString());
          LOG.info(allResults.toString());
        }
      } catch (Exception e) {
        LOG.error("[remainingqueue.size() > 0] " + e.getMessage(), e);
      } finally {
        MOClassFactory.getInstance().freeController(dc);
      }
    }
    // Closes the job log before waiting for workers, so the wait below does not hold back
    // finishing.
    fuLogFile.finishFUProcess();

    // Wait until the upgrade threads finish.
    boolean fwend = true;
    int checkcnt = 0;
    while(checkcnt < 120){
    	ctnum = tg.enumerate(ctl);
    	upgtnum = 0;
    	fwend = true;
    	for(i = 0;i<ctnum;i++){
    		String ct = ctl[i].getName();
    		if(ct.indexOf("FWUpgFor") != -1){
    			fwend = false;
    			break;
    		}
    	}
    	if(fwend == false){
    		try{
    			sleep(5*1000);
    		}catch(InterruptedException ex){}
    		checkcnt++;
    	}else{
    		break;		// Break fwend loop.
    	}
    }
    
    // Files are only removed once all upgrade threads have finished.
    if(fwend && iretain == 0) {
      // The directory is everything before the last "/" in the filename; for example "fw/m1/a.bin"
      // gives "fw/m1", and every file listed in it is deleted.
      String path = vo.getFilename().substring(0, vo.getFilename().lastIndexOf("/"));
      File tmp = new File(path);

      // Delete files.
      String[] files = tmp.list();
      if (files != null) {
        for (i = 0; i < files.length; i++) {
          String tempfile = files[i];
          tempfile = path + "\\" + tempfile;
          (new File(tempfile)).delete();
        }
      }

      // Delete directory if no work is there.
      if (files != null && tmp.list().length == 0) {
        tmp.delete();
        if (tmp.getParentFile() != null) {
          if (tmp.getParentFile().list().length == 0)
            tmp.getParentFile().delete();
        }
      }
    }
    
    // Change the Tread Group status to NotRunning.
    state = "NotRunning";
  }

  /**
   * Returns the device's status text, or null when the controller is null. It throws when the
   * result is null, has a null value, or is an error, after logging the details. The dispatch loop
   * treats such a throw as a connection failure, and the leftover loop reports its message as the
   * status.
   */
  private String getDeviceStatus(DeviceController dc) throws Exception {
    if (dc == null) {
      LOG.error("getDeviceStatus: DeviceController is NULL");
      return  null;
    }
    RequestResult requestResult = null;
    try {
      requestResult = (RequestResult) dc.getProperty(DeviceProperty.DEV_STATUS, new Hashtable());
      if (requestResult == null) {
        LOG.error("getDeviceStatus: " + dc.getMoId() + ": RequestResult is NULL");
        throw new Exception("RequestResult is NULL");
      } else if (requestResult.getStringValue() == null || requestResult.isError()) {
        LOG.error("getDeviceStatus: " + dc.getMoId() + ": RequestResult is ERROR: type: " + 
                                        requestResult.getType() + ", value: " + 
                                        requestResult.getValue() + ", error: " +
                                        requestResult.getError() + " - " + 
                                        requestResult.getErrorMsg());
        throw new Exception(requestResult.getErrorMsg());
      } else {
        return requestResult.getStringValue();
      }
    } catch (Exception ex) {
      LOG.error("getDeviceStatus: " + dc.getMoId() + " - " + ex.getMessage(), ex);
      throw ex;
    }  
  }
  
  /**
   * Refused once the state is Upgrading, meaning dispatch is over. Otherwise it sets the flag that
   * run checks between steps. Workers already started are not stopped here, and run later sets the
   * state back to NotRunning.
   */
  public void cancelUpgrade()
  {
    LOG.info("cancelUpgrade: current state: " + state);
    if (state != "Upgrading") {
      cancel = true;
      state = "Cancelling";
    }
  }

  /**
   * One of NotRunning, Running, Cancelling or Upgrading.
   */
  public String getUpgradeStatus()
  {
    return this.state;
  }
  
  /**
   * Suspends or resumes all five polling tasks for one device as a set.
   */
  public static void suspendPolling(boolean suspend, String moid) {
    if (pollingManager == null) {
      LOG.error("suspendPolling(): PollingManager is NULL. Moid: " + moid);
      return;
    }
    
    if(suspend) {
      pollingManager.suspend(moid, PID_NPDMREFRESH);
      pollingManager.suspend(moid, PID_NPDMSTATUS);
      pollingManager.suspend(moid, PID_NPDMTONER);
      pollingManager.suspend(moid, PID_NPDMCOUNTER);
      pollingManager.suspend(moid, PID_NPDMFIRMWARE);
    } else {
      pollingManager.resume(moid, PID_NPDMREFRESH);
      pollingManager.resume(moid, PID_NPDMSTATUS);
      pollingManager.resume(moid, PID_NPDMTONER);
      pollingManager.resume(moid, PID_NPDMCOUNTER);
      pollingManager.resume(moid, PID_NPDMFIRMWARE);
    }
  }
  
  /**
   * Refreshes only the status and firmware tasks for the device.
   */
  public static void refreshDeviceStatus(String moid) {
    if (pollingManager == null) {
      LOG.error("refreshDeviceStatus: PollingManager is NULL. Moid: " + moid);
      return;
    }

    pollingManager.refresh(moid, PID_NPDMSTATUS);
    pollingManager.refresh(moid, PID_NPDMFIRMWARE);
  }
  
  public static void refreshDevice(String moid) {
    if (pollingManager == null) {
      LOG.error("refreshDevice: PollingManager is NULL. Moid: " + moid);
      return;
    }

    pollingManager.refresh(moid, PID_NPDMREFRESH);
  }
  
  /**
   * Appends every element of tqueue to rqueue and of commtqueue to commrqueue, in order, and
   * returns rqueue itself. A pair is skipped if either list in it is null. For example, rqueue [A]
   * and tqueue [B, C] give [A, B, C]. The target lists are not cleared, so each caller breaks out
   * afterwards to avoid handling those devices twice.
   */
  public LinkedList updateQueue(LinkedList rqueue, 
                                LinkedList commrqueue, 
                                LinkedList tqueue, 
                                LinkedList commtqueue) {
    if (rqueue != null && tqueue != null) {
      for (Object obj : tqueue) {
        rqueue.add(obj);
      }
    }
    if (commrqueue != null && commtqueue != null) {
      for (Object obj : commtqueue) {
        commrqueue.add(obj);
      }
    }
    return rqueue;
  }
}
