/*
 * Runs one IB2x firmware upgrade on its own thread. The constructor copies the caller's arguments
 * into fields and registers the thread under the given group and name. run() logs the start,
 * builds an IB2XStrategy for the device's managed object id and calls upgradeIB2X with the device,
 * type name, target version, file name, user, password and communication properties. The caller
 * must start() the thread; the outcome is not returned and shows only through the strategy and the
 * log file passed in.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

import org.apache.log4j.Logger;

/**
 * Utility class to perform Upgrades in background
 */

class IB2XThread  extends Thread{
  
  private ThreadGroup group;
  private String name;
  private String typename;
  private String host;
  private String targetversion;
  private String user;
  private String password;
  private String filename;
  private String directory;
  private String community;
  private GalmerioPrinterVO kpvo;
  private String prevStatus;
  private DeviceController dc = null;
  private DeviceAccessor da = null;
  private Logger log = Logger.getLogger(IB2XThread.class);
  private FULogFile kmLogFile;
  private CommunicationProps commProps;

  public IB2XThread 
    (ThreadGroup group,
     String name,
     String typename,
     String host,
     String targetversion,
     String user,
     String password,
     String filename,
     String directory,
     String community,
     GalmerioPrinterVO kpvo,
     String prevStatus,
     FULogFile kmLogFile,
     CommunicationProps commProps)
  {
    super(group, name);
    this.group = group;
    this.name = name;
    this.typename = typename;
    this.host = host;
    this.targetversion = targetversion;
    this.user = user;
    this.password = password;
    this.filename= filename;
    this.directory = directory;
    this.community = community;
    this.kpvo = kpvo;
    this.prevStatus = prevStatus;
    this.kmLogFile = kmLogFile;
    this.commProps = commProps;
  }
  
  /**
   * The invocation of the <code>start</code> method
   * will invoke this method.
   */
  @Override
  public void run() {

    log.info("Started IB2XThread [" + this.group + ':' + this.name + "] " +
             "Host: " + this.host + ", File: " + this.filename);

    IB2XStrategy fuStrategy = new IB2XStrategy (kpvo.getMoId(), kpvo, kmLogFile);
    // The port is fixed at 21 here; no constructor argument sets it.
    Integer portnum = new Integer(21);
    fuStrategy.upgradeIB2X(kpvo,typename,targetversion,filename,portnum,user,password,commProps);
 }
}
