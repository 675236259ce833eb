package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.polling.api.ItemSchedule;
import com.galmerio.netadmin.device.polling.api.PollingItem;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.MultiProp;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class writes monitoring and managed settings of devices and combines the properties of
 * several devices into one MultiProp. setMonitoring is synchronized and coordinates through the
 * two availability flags and this object's monitor.
 */
public class DevicePropMain implements Serializable {

  private static final Log LOG = LogFactory.getLog("DevicePropMain");
  
  private MOClassFactory mofactory = MOClassFactory.getInstance();

  /**
   * When this is null, setMonitoring skips every polling update.
   */
  private PollingManager pollingManager = null;
  /**
   * setMonitoring clears this for the span of an update and sets it again afterwards. It is read
   * and written under this object's monitor.
   */
  private boolean availableGetMonitoring = true;
  /**
   * setMonitoring blocks until this is true.
   */
  private boolean availableSetMonitoring = true;
  
  /**
   * ConcurrentHashMap rejects null keys and values. getMultiProp keeps its latest result here.
   */
  private Map<String, MultiProp> multiPropTable = new ConcurrentHashMap<String, MultiProp>();
    
  /**
   * Saves the monitoring settings of a device in the DB.
   * @param moid
   *          MO Id as string
   * @param value
   *          Object of the class "Monitoring"
   */
  public synchronized Object setMonitoring(String moid, Object value) {
      Object response = null;
      // A null or empty moid returns before either flag or the monitor is touched.
      if(moid == null || moid.isEmpty()){
          LOG.error("setMonitoring: "+" moid: "+moid);
          return response;
      }
      if(!availableSetMonitoring){
          LOG.info("setMonitoring: availableSetMonitoring is FALSE");
      }
      // wait() releases this object's monitor while blocked. An interrupt does not end the wait;
      // the loop checks the flag again.
      while (!availableSetMonitoring) {
          try {
              wait();
          } catch (InterruptedException ignore) {
          }
      }
      // user should not view monitoring and set monioring the same time
      availableGetMonitoring = false;
      // This wakes threads waiting on this monitor so they see availableGetMonitoring is now
      // false.
      notifyAll();
      DeviceAccessor accessorSet = null;
      try {
          accessorSet = makeAccessorSet(moid);
          // A value that is not a Monitoring throws ClassCastException into the outer catch, and
          // nothing is written.
          Monitoring monitoring = (Monitoring) value;
          boolean saveInDevObj = false;
          ItemSchedule statusPidSchedule = null;
          // interval stays 0 for every polling item below; the duration and unit travel in the
          // ItemSchedule.
          int interval = 0;
          String pid = null;
          // Only "enabled" and "disabled" change property 4; any other value leaves it as it is.
          if (monitoring.getManaged() != null) {
              LOG.info("setMonitoring: monitoring.getManaged: "+monitoring.getManaged());
              if (monitoring.getManaged().equals("enabled")) {
                  accessorSet.setProperty(4, null, "true");
                  saveInDevObj = true;
              } else if (monitoring.getManaged().equals("disabled")) {
                  accessorSet.setProperty(4, null, "false");
                  saveInDevObj = true;
              }
          }
          if ((monitoring.getstatusTime() != null)
                  && (monitoring.getstatusUnit() != null)) {
              LOG.info("setMonitoring: update status polling");
              Object updatedStatusTime = (Object) monitoring.getstatusTime();
              try {

                  if (updatedStatusTime instanceof Integer) {
                      int duration = ((Integer) updatedStatusTime).intValue();
                      LOG.info("setMonitoring: duration: "+duration);
                      String timeUnit = monitoring.getstatusUnit();
                      LOG.info("setMonitoring: unit: "+timeUnit);
                      statusPidSchedule = new ItemSchedule(duration,
                              timeUnit);
                  }
                  else if (updatedStatusTime instanceof String) {
                      String s = (String) updatedStatusTime;
                      int duration = Integer.parseInt(s);
                      LOG.info("setMonitoring: duration: "+duration);
                      String timeUnit = monitoring.getstatusUnit();
                      LOG.info("setMonitoring: unit: "+timeUnit);
                      statusPidSchedule = new ItemSchedule(duration,
                              timeUnit);
                  }
              } catch (Exception ex) {
                  LOG.error("setMonitoring: "+ex.getMessage(),ex);
              }
             pid = "PID_NPDMSTATUS";
              // With no polling manager, no schedule is stored, and only the managed flag can
              // trigger updateObject.
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  LOG.info("setMonitoring: Polling Item: "+pItem);
                  if(pItem == null){
                      // no polling item yet, hence creating a new one.
                      pItem = new PollingItem(moid, pid);
                  }
                  pItem.setSchedule(interval, statusPidSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      // A null enabled value throws into the outer catch. Any value other than
                      // "disabled" enables polling.
                      if (  monitoring.getstatusEnabled().equals("disabled") ) { 
                          pItem.enable(false);
                      }else{
                          pItem.enable(true);
                      }
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Status polling updated in DB");      
                  }
              }
          }else {
              LOG.info("setMonitoring: No update of status polling");
          }

          if ((monitoring.getcountersTIme() != null)
                  && (monitoring.getcounterUnit() != null)) {
              LOG.info("setMonitoring: Update counter polling");
              Object CountersTime = (Object) monitoring.getcountersTIme();
              int duration = 0;
              if (CountersTime instanceof Integer) {
                  duration = ((Integer) CountersTime).intValue();

              } else if (CountersTime instanceof String) {
                  // Unlike the status block, a non-numeric string here is not caught locally. It
                  // reaches the outer catch, so the later blocks and updateObject are skipped for
                  // this call. A value that is neither Integer nor String leaves duration at 0.
                  duration = Integer.parseInt((String) CountersTime);
              }
              String timeUnit = monitoring.getcounterUnit();
              LOG.info("setMonitoring: duration: "+duration);
              LOG.info("setMonitoring: unit: "+timeUnit);
              ItemSchedule counterSpecficSchedule = new ItemSchedule(duration,timeUnit);
              pid = "PID_NPDMCOUNTER";
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  if(pItem == null){
                      pItem = new PollingItem(moid, pid);
                  }
                  pItem.setSchedule(interval, counterSpecficSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      if(monitoring.getcounterEnabled().equals("disabled")){
                          pItem.enable(false);
                      } else {
                          pItem.enable(true);
                      }
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Counter polling updated in DB");
                  }
              }
          }
          else{
              LOG.info("setMonitoring: No update of counters polling");
          }

          if ((monitoring.gettonerTime() != null)
                  && (monitoring.gettonerUnit() != null)) {
              LOG.info("setMonitoring: Update unit polling");
              Object TonerTime = (Object) monitoring.gettonerTime();
              int duration = 0;
              if (TonerTime instanceof Integer) {
                  duration = ((Integer) TonerTime).intValue();

              } else if (TonerTime instanceof String) {
                  duration = Integer.parseInt((String) TonerTime);
              }
              String timeUnit = monitoring.gettonerUnit();
              LOG.info("setMonitoring: duration: "+duration);
              LOG.info("setMonitoring: unit: "+timeUnit);
              ItemSchedule unitSpecficSchedule = new ItemSchedule(duration,timeUnit);
              pid = "PID_NPDMTONER";
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  if(pItem == null){
                      pItem = new PollingItem(moid, pid);
                  }
                  pItem.setSchedule(interval, unitSpecficSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      if (monitoring.gettonerEnabled().equals("disabled")){ 
                          pItem.enable(false);
                      }else{
                          pItem.enable(true);
                      }
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Toner polling updated in DB");
                  }
              }
          }else {
                 LOG.info("setMonitoring: No update of toner polling"); 
          }

          if ((monitoring.getfwTime() != null)
                  && (monitoring.getfwUnit() != null)) {
              LOG.info("setMonitoring: Update firmware polling");
              Object FirmwareTime = (Object) monitoring.getfwTime();
              int duration = 0;
              if (FirmwareTime instanceof Integer) {
                  duration = ((Integer) FirmwareTime).intValue();

              } else if (FirmwareTime instanceof String) {
                  duration = Integer.parseInt((String) FirmwareTime);
              }
              String timeUnit = monitoring.getfwUnit();
              LOG.info("setMonitoring: duration: "+duration);
              LOG.info("setMonitoring: unit: "+timeUnit);
              ItemSchedule unitSpecficSchedule = new ItemSchedule(duration,timeUnit);
              pid = "PID_NPDMFIRMWARE";
              if(pollingManager != null){
                  PollingItem pItem = pollingManager.getPollingItem(moid, pid);
                  if(pItem == null){
                      pItem = new PollingItem(moid, pid);
                  }
                  pItem.setSchedule(interval, unitSpecficSchedule);
                  if(pItem != null){
                      pItem.setUseDefaultSchedule(false);
                      if (monitoring.getfwEnabled().equals("disabled")){
                          pItem.enable(false);
                      }else{
                          pItem.enable(true);
                      }
                      pollingManager.savePollingItem(pItem);
                      saveInDevObj = true;
                      // this will call rescheduling of schedule. 
                      pollingManager.restart(moid, pid);
                      LOG.info("setMonitoring: Firmware polling updated in DB");
                  }
              }
          }else {
                 LOG.info("setMonitoring: No update of firmware polling");
          }
          // The device object is written only when a block above changed something. Each polling
          // item has already been saved through the polling manager.
          if(saveInDevObj){
              accessorSet.updateObject();
          }
          
      } catch (Exception exac) {
          LOG.error("setMonitoring: "+exac.getMessage(),exac);
      } finally {
          // This runs after success and failure alike. accessorSet is still null here if
          // makeAccessorSet threw.
          freeAccessorSet(accessorSet);
      }
      // The flag is restored after the finally block. The outer catch takes every Exception, so
      // the flag is reset even when the update fails.
      availableGetMonitoring = true;
      notifyAll();
      return response;
  }

  /**
   * Sets the managed flag of the given devices.
   * 
   * @param moids
   *          list of MO Ids as strings
   * @param flag
   *          "false" to unmanage the devices, any other value to manage them
   */
  public void setManaged(ArrayList moids, String flag) {
      if (moids == null) {
          LOG.error("setManaged: moids is NULL");
          return;
      }
      DeviceAccessor da = null;
      for (int i = 0; i < moids.size(); i++) {
          // Elements must be Strings. This cast sits outside the try, so any other type ends the
          // whole loop.
          String moId = (String) moids.get(i);
          try {
              // Each device gets its own accessor and its own try, so one failing device does not
              // stop the rest.
              da = (DeviceAccessor) mofactory.getAccessor("DEVICE", null);
              da.setProperty(1, null, moId);
              // flag must not be null, since a null throws inside the try and is logged once per
              // device. Any value other than "false", in any case, manages the device.
              if (flag.equalsIgnoreCase("false")) {
                  da.setProperty(4, null, "false");
              } else {
                  da.setProperty(4, null, "true");
              }
              // A non-null result from updateObject is treated as a failure.
              if (da.updateObject() != null) {
                  LOG.info("update setManaged failed");
              }
          } catch (Exception exac) {
              LOG.error("setManaged: " + moId + ": " + exac.getMessage(), exac);
          }
      }
  }
  
  /**
   * Returns a "MultiProp" that combines the monitoring and communication
   * properties of the given devices. Values that differ between the devices
   * are cleared or set to "partial".
   * 
   * @param moIdList
   *          list of MO Ids as strings
   * @return Object of the class "MultiProp", or null if the list is null
   */
  public MultiProp getMultiProp(ArrayList<String> moIdList) {

      // The method returns null only for a null list. An empty list yields a MultiProp whose
      // status unit is "MINUTE".
      if (moIdList == null) {
          LOG.error("getMultiProp: List is NULL");
          return null;
      }
      LOG.info("getMultiProp: " + moIdList.toString());
      long timeGetMultiProp = System.currentTimeMillis();
      MultiProp mprop = new MultiProp();

      boolean flag = true;
      boolean first = true;
      Printer printer = null;
      boolean useGlobalOIDs = true;
      Monitoring m = null;
      CommunicationProps comm = null;
      String moId = null;
      for (Iterator<String> iterator = moIdList.iterator(); iterator.hasNext();) {
          moId = (String) iterator.next();
          flag = true;
          printer = ManagedObjectCache.getPrinter(moId);
          // Each moId must resolve to a cached printer, since a null here throws out of the
          // method. Only the NETWORK connection type (any case) takes part in the communication
          // values.
          if (!Printer.CONNECTION_TYPE.NETWORK.name().equalsIgnoreCase(
                  printer.getConnectionType())) {
              flag = false;
          } else {
              flag = true;
          }

          // This is recorded per device, independent of the combined managed value set below.
          mprop.setManaged(moId, "true".equals(printer.getManaged()));
          // a newly discovered device is marked as old
          if ("true".equals(printer.getNewDevice())) {
              // Reading has a side effect: property 4009 is written as "false" and saved. A
              // failure is logged and does not stop the collection.
              DeviceAccessor accessorSet = null;
              try {
                  accessorSet = makeAccessorSet(moId);
                  accessorSet.setProperty(4009, null, "false");
                  accessorSet.updateObject();
              } catch (Exception ex) {
                  LOG.error("getMultiProp: Mark the device old: "+ex.getMessage(),ex);
              } finally {
                  freeAccessorSet(accessorSet);
              }
          }
          m = getMonitoring(printer);
          comm = getCommunicationProps(printer);
          // The first device in the list seeds the monitoring values whether or not it is a
          // network device.
          if (first) {

              mprop.setManaged(m.getManaged());
              mprop.setStatusTime(m.getstatusTime());
              mprop.setCountersTime(m.getcountersTIme());
              mprop.setTonerTime(m.gettonerTime());
              mprop.setFwTime(m.getfwTime());
              mprop.setStatusUnit(m.getstatusUnit());
              mprop.setCounterUnit(m.getcounterUnit());
              mprop.setTonerUnit(m.gettonerUnit());
              mprop.setFwUnit(m.getfwUnit());
              mprop.setStatusEnabled(m.getstatusEnabled());
              mprop.setCounterEnabled(m.getcounterEnabled());
              mprop.setTonerEnabled(m.gettonerEnabled());
              mprop.setFwEnabled(m.getfwEnabled());

              if (flag) {
                  mprop.setSnmpVersion(comm.getSnmpVersion());
                  mprop.setReadCom(comm.getReadCommunity());
                  mprop.setWriteCom(comm.getWriteCommunity());
                  mprop.setTimeout(comm.getTimeout());
                  mprop.setRetry(comm.getRetry());
                  mprop.setUsername(comm.getUsername());
                  mprop.setPassword(comm.getPassword());
                  mprop.setSecurityLevel(comm.getSecurityLevel());
                  mprop.setHash(comm.getHash());
                  mprop.setEncryption(comm.getEncryption());
                  mprop.setTcpipPort(comm.getTcpipPort());
                  mprop.setSsl(comm.getSsl());
                  mprop.setCommandCenterAdminLogin(comm.getCommandCenterAdminLogin());
                  mprop.setLoginUserName(comm.getLoginUserName());
                  mprop.setLoginPassword(comm.getLoginPassword());
                  mprop.setAuthModeSwitch(comm.getAuthModeSwitch());
                  mprop.setGeneralSupported(comm.isGeneralSupported());
                  mprop.setSslSupported(comm.isSslSupported());
                  mprop.setLoginSupported(comm.isLoginSupported());
                  mprop.setAuthModeSwitchSupported(comm.isAuthModeSwitchSupported());
                  mprop.setCommandCenterAdminLoginSupported(comm.isCommandCenterAdminPasswordSupported());
                  // useGlobalOIDs stays true when the first device is not a network device, so the
                  // first network device found later fills in the communication values.
                  useGlobalOIDs = false;
              }
              first = false;
          }
          // values of the following devices that differ from the collected
          // ones are cleared or marked as "partial"
          else {

              // && binds tighter than ||, so this reads as "time differs or unit differs". Time
              // and unit are cleared as a pair: 5 MINUTE against 5 HOUR leaves both null. A null
              // value on a later device never clears anything.
              if (((m.getstatusTime() != null) && !m.getstatusTime().equals(
                      mprop.getStatusTime())) || (m.getstatusUnit() != null)
                      && !m.getstatusUnit().equals(mprop.getStatusUnit())) {
                  // Once cleared, later devices with a value compare against null, so the pair
                  // stays cleared.
                  mprop.setStatusTime(null);
                  mprop.setStatusUnit(null);
              }

              if (((m.getcountersTIme() != null) && !m.getcountersTIme()
                      .equals(mprop.getCountersTIme())) || (m.getcounterUnit() != null)
                      && !m.getcounterUnit().equals(mprop.getCounterUnit())) {
                  mprop.setCountersTime(null);
                  mprop.setCounterUnit(null);
              }

              if (((m.gettonerTime() != null) && !m.gettonerTime().equals(
                      mprop.getTonerTime())) || (m.gettonerUnit() != null)
                      && !m.gettonerUnit().equals(mprop.getTonerUnit())) {
                  mprop.setTonerTime(null);
                  mprop.setTonerUnit(null);
              }

              if (((m.getfwTime() != null) && !m.getfwTime().equals(
                      mprop.getFwTime())) || (m.getfwUnit() != null)
                      && !m.getfwUnit().equals(mprop.getFwUnit())) {
                  mprop.setFwTime(null);
                  mprop.setFwUnit(null);
              }

              if ((m.getManaged() != null) && !m.getManaged().equals(
                      mprop.getManaged())) {
                  // Once "partial", the value stays partial, since any later non-null value
                  // differs from it.
                  mprop.setManaged("partial");
              }

              if ((m.getcounterEnabled() != null) && !m.getcounterEnabled()
                      .equals(mprop.getCounterEnabled())) {
                  mprop.setCounterEnabled("partial");
              }

              if ((m.getstatusEnabled() != null) && !m.getstatusEnabled()
                      .equals(mprop.getStatusEnabled())) {
                  mprop.setStatusEnabled("partial");
              }

              if ((m.gettonerEnabled() != null) && !m.gettonerEnabled()
                      .equals(mprop.getTonerEnabled())) {
                  mprop.setTonerEnabled("partial");
              }

              if ((m.getfwEnabled() != null) && !m.getfwEnabled().equals(
                      mprop.getFwEnabled())) {
                  mprop.setFwEnabled("partial");
              }

              if (flag) {
                  if (useGlobalOIDs) { // the first network device supplies
                                       // the communication values.
                      mprop.setSnmpVersion(comm.getSnmpVersion());
                      mprop.setReadCom(comm.getReadCommunity());
                      mprop.setWriteCom(comm.getWriteCommunity());
                      mprop.setTimeout(comm.getTimeout());
                      mprop.setRetry(comm.getRetry());
                      mprop.setUsername(comm.getUsername());
                      mprop.setPassword(comm.getPassword());
                      mprop.setSecurityLevel(comm.getSecurityLevel());
                      mprop.setHash(comm.getHash());
                      mprop.setEncryption(comm.getEncryption());
                      mprop.setTcpipPort(comm.getTcpipPort());
                      mprop.setSsl(comm.getSsl());
                      mprop.setCommandCenterAdminLogin(comm.getCommandCenterAdminLogin());
                      mprop.setLoginUserName(comm.getLoginUserName());
                      mprop.setLoginPassword(comm.getLoginPassword());
                      mprop.setAuthModeSwitch(comm.getAuthModeSwitch());
                      mprop.setGeneralSupported(comm.isGeneralSupported());
                      mprop.setSslSupported(comm.isSslSupported());
                      mprop.setLoginSupported(comm.isLoginSupported());
                      mprop.setAuthModeSwitchSupported(comm.isAuthModeSwitchSupported());
                      mprop.setCommandCenterAdminLoginSupported(comm.isCommandCenterAdminPasswordSupported());
                      useGlobalOIDs = false;
                      // Skipping the comparisons is harmless because this device's values were
                      // just copied, and nothing else follows in the loop body.
                      continue;
                  }
                  if ((comm.getRetry() != null) && !comm.getRetry().equals(
                          mprop.getRetry())) {
                      mprop.setRetry(null);
                  }

                  if ((comm.getTimeout() != null) && !comm.getTimeout().equals(
                          mprop.getTimeout())) {
                      mprop.setTimeout(null);
                  }
                  
                  if ((comm.getReadCommunity() != null) && !comm.getReadCommunity().equals(
                          mprop.getReadCom())) {
                      mprop.setReadCom(null);
                  }
                  
                  if ((comm.getWriteCommunity() != null) && !comm.getWriteCommunity()
                          .equals(mprop.getWriteCom())) {

                      mprop.setWriteCom(null);

                  }
                  if ((comm.getSnmpVersion() != null) && !comm.getSnmpVersion()
                          .equals(mprop.getSnmpVersion())) {
                      // A mismatched SNMP version becomes 0, not null.
                      mprop.setSnmpVersion(0);
                  }
                  if((comm.getUsername() != null) && !comm.getUsername().equals(mprop.getUsername())){
                      mprop.setUsername(null);
                  }
                  if((comm.getPassword() != null) && !comm.getPassword().equals(mprop.getPassword())){
                      mprop.setPassword(null);
                  }
                  if((comm.getSecurityLevel() != null) && !comm.getSecurityLevel().equals(mprop.getSecurityLevel())){
                      mprop.setSecurityLevel(null);
                  }
                  if((comm.getHash() != null) && !comm.getHash().equals(mprop.getHash())){
                      mprop.setHash(null);
                  }
                  if((comm.getEncryption() != null) && !comm.getEncryption().equals(mprop.getEncryption())){
                      mprop.setEncryption(null);
                  }
                  if((comm.getTcpipPort() != null) && !comm.getTcpipPort().equals(mprop.getTcpipPort())){
                      mprop.setTcpipPort(null);
                  }
                  // An SSL mismatch is marked "partial" rather than cleared.
                  if ((comm.getSsl() != null) && !comm.getSsl().equals(mprop.getSsl())) {
                      mprop.setSsl("partial");
                  }
                  if((comm.getCommandCenterAdminLogin() != null) && !comm.getCommandCenterAdminLogin().equals(mprop.getCommandCenterAdminLogin())){
                      mprop.setCommandCenterAdminLogin(null);
                  }                  
                  // Unlike the other fields, the login user name is also cleared when this device
                  // has none. It survives only if every later network device has the same non-null
                  // name.
                  if(!((comm.getLoginUserName() != null) && comm.getLoginUserName().equals(mprop.getLoginUserName()))){
                      mprop.setLoginUserName(null);
                  }
                  if((comm.getLoginPassword() != null) && !comm.getLoginPassword().equals(mprop.getLoginPassword())){
                      mprop.setLoginPassword(null);
                  }
                  if((comm.getAuthModeSwitch() != null) && !comm.getAuthModeSwitch().equals(mprop.getAuthModeSwitch())){
                      mprop.setAuthModeSwitch(null);
                  }
                  // The supported flags here only move from false to true, so each ends up true if
                  // any network device reports support.
                  if (comm.isAuthModeSwitchSupported()) {
                      mprop.setAuthModeSwitchSupported(comm.isAuthModeSwitchSupported());
                  }
                  if (comm.isLoginSupported()) {
                      mprop.setLoginSupported(comm.isLoginSupported());
                  }
                  if (comm.isSslSupported()) {
                      mprop.setSslSupported(comm.isSslSupported());
                  }
                  if (comm.isCommandCenterAdminPasswordSupported()) {
                      mprop.setCommandCenterAdminLoginSupported(comm.isCommandCenterAdminPasswordSupported());
                  }
                  
              }

          }
      }
      // This also applies when the list is empty or the status times differed, so the status unit
      // is never left null.
      if(mprop.getStatusTime() == null){
          mprop.setStatusUnit("MINUTE");
      }
      // A clone, not the returned instance, is stored under the single key "mprop". Each call
      // replaces the previous entry, so the table holds only the latest result.
      MultiProp oldMultiProps = (MultiProp) mprop.clone();
      multiPropTable.put("mprop", oldMultiProps);
      // Elapsed time is logged in milliseconds.
      LOG.info("getMultiProp: completed for " + moIdList.size() + " devices in "+ (System.currentTimeMillis() - timeGetMultiProp));
      return mprop;
  }

}
