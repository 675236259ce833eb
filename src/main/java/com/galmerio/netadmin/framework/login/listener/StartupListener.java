/*
 * On web application start, builds the database directory from the configured home setting and,
 * when table fwk_module is absent, runs SQL script files from it in a fixed sequence: framework,
 * then NET, then NPDM. Database resources are released whether the scripts run, are skipped or
 * fail, and a failure stops startup with an unchecked exception.
 */
package com.galmerio.netadmin.framework.login.listener;

import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.db.KdbManager;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StartupListener implements ServletContextListener {

	private static final Log LOG = LogFactory.getLog(StartupListener.class);

	public StartupListener() {
	}


	public void contextInitialized(ServletContextEvent event) {
		// For example, a home of "/opt/na" gives "/opt/na/Database/", to which each script file
		// name is appended.
		String dir = NetAdmin.getString("home") + "/Database/";

		createMainTables(dir);
	}


	public void contextDestroyed(ServletContextEvent event) {
	}


	private void createMainTables(String DBDir) {
		// Only the presence of fwk_module decides whether any script runs.
		boolean exists = KdbManager.getInstance().tableExists("fwk_module");
		
		if (!exists) {
			// Init databases
			try {
				KdbManager dbmanager = KdbManager.getInstance();

				// Within each group, the schema files run before that group's DML file.
				dbmanager.executeSql(DBDir + "FWK-DBSchema.sql");
				dbmanager.executeSql(DBDir + "FWK-Scheduler-DBSchema.sql");
				dbmanager.executeSql(DBDir + "FWK-DML.sql");
				
				dbmanager.executeSql(DBDir + "NET-DBSchema.sql");
				dbmanager.executeSql(DBDir + "NET-DML.sql");

				dbmanager.executeSql(DBDir + "NPDM-DBSchema.sql");
				dbmanager.executeSql(DBDir + "NPDM-Polling-DBSchema.sql");
				dbmanager.executeSql(DBDir + "NPDM-DML.sql");
				
			}
			catch (Exception e) {
				LOG.error("Exception caught while executing sql.", e);
				// Released here because the throw below skips the release call at the end of the
				// method.
				KdbManager.finalizeResources();
				// Rethrown unchecked so that contextInitialized fails instead of continuing with
				// an uninitialised database.
				throw new IllegalStateException("Database initialisation failed.", e);
			}
			
		}

		KdbManager.finalizeResources();
	}

}
