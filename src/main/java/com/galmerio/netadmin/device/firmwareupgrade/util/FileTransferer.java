/*
 * Background thread that hands a folder of firmware files to a managed device's firmware
 * dispatcher. The constructor does all the setup: it finds the given file's parent folder, builds
 * a URL from the servlet address plus that folder's sub path, and collects the names of every file
 * in the folder. After start(), run passes those names and the URL to the dispatcher.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.FirmwareUpgradeDispatcher;

import java.net.ConnectException;

import org.apache.log4j.Logger;

public class FileTransferer extends Thread {
	
	private static Logger LOG = Logger.getLogger(FileTransferer.class);
	private FileBrowserService fbs;
	private String fmFileParentDir, url, fmFiles;
	private FirmwareUpgradeDispatcher fud;
	  
	public FileTransferer() {}
  		  
  	public FileTransferer(String fmFileFQN, String moid)  {
	  
  		fbs = new FileBrowserService();
  		  
  		fmFileParentDir = fbs.getParentDir(fmFileFQN);  
  		url = FmUtil.getKMNAfmServletAddr() + FmUtil.getFirmwaresSubPath(fmFileParentDir);
  		 
  		fmFiles = fbs.getFmFiles(fmFileParentDir);
  		  
  		try{
  			fud = AgentClientFactory.getCachedClient(moid).getFirmwareUpgradeDispatcher();
  		}
    	catch(ConnectException ex){
    		// The failure is only logged, so fud stays null and run returns without transferring
    		// anything.
    		LOG.error("Load FirmwareUpgradeDispatcher error: " + ex.getMessage(), ex);
    	}
  	}
	 
  	@Override
  	public void run () {   
  		if (fud == null) {
  			LOG.error("FirmwareUpgradeDispatcher not available, files not transferred from " + url);
  			return;
  		}
  		fud.downloadFiles(fmFiles, url);
  	}
}
