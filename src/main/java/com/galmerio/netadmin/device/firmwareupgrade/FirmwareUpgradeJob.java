/*
 * Runs one scheduled firmware upgrade: it reads the job file named in the job context, rebuilds
 * the upgrade request from it and hands it to the FirmwareUpgrade bean with a per-job log. Once
 * that bean is obtained, the job is deleted through it whatever the outcome; failures are logged
 * and rethrown as KMJobExecutionException.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.util.FmUtil;
import com.galmerio.netadmin.device.firmwareupgrade.util.VoBuilder;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import org.apache.log4j.Logger;

public class FirmwareUpgradeJob implements KMJob
{
    private static Logger logger = Logger.getLogger(FirmwareUpgradeJob.class);
    private FirmwareUpgradeValue fuv;
    private FirmwareUpgrade fu;
    private VoBuilder vob;
    
    public void execute(KMJobContext jobContext) throws KMJobExecutionException
    {
        // A null context is only logged; nothing runs and no job is deleted.
        if (jobContext == null) {
        	logger.error("execute: JobContext is NULL");
        	return;
        }
        
        // Without a FirmwareUpgrade bean the method returns quietly and the job is not deleted.
        FirmwareUpgrade instance = FirmwareUpgradeManager.getFirmwareUpgrade();
        if (instance != null){
        	logger.info("execute: ");
        	KMLogFile kmLogFile = null;
        	FULogFile fuLogFile = null;
        	try{ 
        		String jobFileName = (String)jobContext.get("jobFileName");
            	String voStrings = FmUtil.readStringFromFile(jobFileName);
            	// The file holds three sections separated by "---", passed as the fuv, kpv and cpv
            	// strings to VoBuilder in that order; fewer sections throw
            	// ArrayIndexOutOfBoundsException and end in the catch block.
            	String[] voStringsArray = voStrings.split("---");
            	String fuvString = voStringsArray[0];
            	String kpvString = voStringsArray[1];
            	String cpvString = voStringsArray[2];
            	vob = new VoBuilder(fuvString, kpvString, cpvString);
            	fuv = vob.getFuv();
            	String userId = fuv.getUserId();
            	String serialNumber = "";
            	GalmerioPrinterVO p;
            	// Joins device serial numbers with single spaces, e.g. two devices give "A1 B2",
            	// so the log file names every target.
            	for(int i=0; i < fuv.getDeviceList().size(); i++) {
            		p = (GalmerioPrinterVO)fuv.getDeviceList().toArray()[i];
            		if (i > 0)
            			serialNumber += " ";
	            	serialNumber += p.getSerialNumber();
            	}
            	kmLogFile = KMLogFile.getInstance(KMLogFile.Operation.FirmwareUpgrade, userId, serialNumber);
                logger.info("Launching Firmware Upgrade job...");
                kmLogFile.info("Launching Firmware Upgrade job...");
                fuLogFile = new FULogFile(kmLogFile);
        		instance.upgrade(fuv, fuLogFile);
            } catch (Exception ex) {
            	// A failure before the per-job log exists falls back to a log file without user or
            	// serial numbers, so the error is still written.
            	if (kmLogFile == null)
            		kmLogFile = KMLogFile.getInstance(KMLogFile.Operation.FirmwareUpgrade);
            	kmLogFile.error("Error occurred during launching Firmware Upgrade job: " + ex);
                kmLogFile.finalize();
            	kmLogFile = null;
                logger.error("Error occurred during launching Firmware Upgrade job: " + ex.getMessage(), ex);
                throw new KMJobExecutionException("Firmware Upgrade Job failed: " + ex.getMessage(), ex);
            } finally {
            	// Runs after success and after the rethrow alike, so the job is removed in both
            	// cases.
            	instance.deleteJob(jobContext.getJobId());
            }
        }

    }
    
 }
