/*
 * Holds one lazily created process-wide instance that starts and stops the BIRT report service.
 * init clears the previous run's rendered output under the NetAdmin home and any leftover request
 * files under the BIRT engine home. It then loads kmreport.properties from the conf directory and
 * builds and starts a ReportMain from it. destroy shuts that ReportMain down and clears it, so
 * init can build a new one later.
 */
package com.galmerio.netadmin.framework.reporting.main;

import com.galmerio.netadmin.framework.core.NetAdmin;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportEngine {
	private static final Log logger = LogFactory.getLog(ReportEngine.class);

	private static final String KMREPORT_PROPERTIES = "/kmreport.properties";

	private ReportMain reportMain = null;

	/**
	 * Holder idiom: the JVM creates the instance only when getInstance first touches this class,
	 * and class initialization guarantees it is created once.
	 */
	private static class SingletonHolder {
		static ReportEngine instance = new ReportEngine();
	}

	public static ReportEngine getInstance() {
		return SingletonHolder.instance;
	}
	
	public void init() {
		// A non-null reportMain means an earlier init already built ReportMain, so a repeat call
		// does nothing; if loading the properties failed, reportMain stays null and a later call
		// repeats the whole cleanup.
		if (reportMain != null) return;
		logger.info("##### Start BIRT Report Engine #####");
		
		// NetAdmin Home
		String home_netadmin = NetAdmin.getNetAdminHome();
		// Delete all previous BIRT reports after a new NetAdminServer run
		try {
			File dirResult = new File(home_netadmin + File.separator + "tomcat" + File.separator + "webapps" + File.separator + "birt");
			if (dirResult != null && dirResult.exists() && dirResult.isDirectory()) {
				if (!deleteDir(dirResult)) {
					logger.error("Error while deleting BIRT Report Result directory");
				}
			}
		}
		catch (Exception e) {
			logger.error("Delete BIRT Report Result directory.", e);
		}

		// BIRT Engine Home
		String home_birt = System.getProperty("birt.engine.home");
		logger.info("home_birt " + home_birt);

        // Delete all request files after a new NetAdminServer run
        int quantity = 0;
		try {
			File dirRequest = new File(home_birt + File.separator + "request");
			if (dirRequest != null && dirRequest.isDirectory()) {
				File[] listFile = dirRequest.listFiles();
				// Only direct children are deleted; a subdirectory that still has content fails
				// delete and is only logged.
				for (File file: listFile) {
					if (!file.delete()) {
						logger.error("Error while deleting BIRT Request file " + file.getName());
					}
					else {
						quantity = quantity+1;
					}
					file = null;
				}
				if (quantity > 0) {
					logger.info("Deleted " + quantity + " BIRT Request files");
				}
			}
		}
		catch (Exception e) {
			logger.error("Deleting BIRT Request file.", e);
		}
        
		
		try {
			Properties prop = new Properties();

			String kpfilename = home_netadmin + File.separator + "conf" + KMREPORT_PROPERTIES;

			FileInputStream fi = null;
			fi = new FileInputStream(kpfilename);
			logger.info("kpfilename path "+kpfilename );
			logger.info("kpfilename path "+fi );

			if (fi != null) {
				try {
					prop.load(fi);
				} finally {
					fi.close();
				}
				logger.info("Properties " + prop);
				
				reportMain = new ReportMain(prop, home_birt);
				logger.info("reportMain " + reportMain);
				
				reportMain.start();
			}
		}
		catch (Exception ex) {
			logger.error("Error happened while starting ReportMain: " + ex.getMessage(), ex);
		}
	} 

    /**
     * Depth-first: children are removed before their parent because File.delete cannot remove a
     * non-empty directory. It returns false at the first entry it cannot delete and leaves the
     * remaining entries in place.
     */
    public static boolean deleteDir(File dir) {
    	if (dir.isDirectory()) {
    		for (File file: dir.listFiles()) {
    			if (!deleteDir(file)) {
    				return false;
    			}
    		}
    	}
    	return dir.delete();
    }
	
	/**
	 * Shutting down stops the request poller and the pool; resetting to null lets a later init
	 * build a fresh ReportMain.
	 */
	public void destroy() {
		if (reportMain == null) return;
		logger.info("##### Destroy Report Engine #####");
		
		if (reportMain != null) {
			reportMain.shutdown();
		}
		reportMain = null;
	}
}
