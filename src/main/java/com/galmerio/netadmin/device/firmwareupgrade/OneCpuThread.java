/*
 * Runs one single-CPU firmware upgrade on its own thread. Unlike IB2XThread it takes the port from
 * the caller, and it trims the target version during construction, so a null version throws there
 * rather than in run(). run() logs the start, builds a OneCpuStrategy for the device's managed
 * object id and calls upgradeOneCpu with the stored values. The caller must start() the thread,
 * and the outcome shows only through the strategy and the log file passed in.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

import org.apache.log4j.Logger;

/**
 * Utility class to perform Upgrades in background
 */

class OneCpuThread  extends Thread{
  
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
  private int    portnum;
  private GalmerioPrinterVO kpvo;
  private int	 extend;
  private String prevStatus;
  private Logger log = Logger.getLogger(OneCpuThread.class);
  private FULogFile kmLogFile;
  private CommunicationProps commProps;
  
  public OneCpuThread 
    (ThreadGroup      group,
     String         name,
     String         typename,
     String         host,
     String         targetversion,
     String         user,
     String         password,
     String         filename,
     String         directory,
     String         community,
     int          portnum,
     GalmerioPrinterVO kpvo,
     int         extend,
     String         prevStatus,
     FULogFile kmLogFile,
     CommunicationProps commProps)
  {
    super (group, name);
    this.group = group;
    this.name = name;
    this.typename = typename;
    this.host = host;
    this.targetversion = targetversion.trim();
    this.user = user;
    this.password = password;
    this.filename= filename;
    this.directory = directory;
    this.community = community;
    this.portnum = portnum;
    this.kpvo = kpvo;
    this.extend = extend;
    this.prevStatus = prevStatus;
    this.kmLogFile = kmLogFile;
    this.commProps = commProps;
  }
  
  /**
   * The invocation of the <code>start</code> method
   * will invoke this method.
   */
  @Override
  public void run()
  {

    log.info("Started OneCpuThread [" + this.group + ':' + this.name + "] " +
             "Host: " + this.host + ", File: " + this.filename);
    OneCpuStrategy fuStrategy = new OneCpuStrategy(kpvo.getMoId(), kpvo, kmLogFile);
    // portnum is autoboxed from int to the Integer the strategy method takes.
    fuStrategy.upgradeOneCpu(kpvo,typename,targetversion,filename,portnum,user,password,commProps);
  }
  
  
  


 }
