/*
 * During a restore, rewrites credential columns in two tables: remote_password in fwk_agent, and
 * login_password and command_center_admin_login in npdm_network_interface, replacing each
 * non-empty value with what DESCrypto.encrypt returns for it. run does the agent pass and then the
 * device pass; each opens an updatable result set over its whole table on the KdbManager
 * connection and writes changed rows back through the cursor. Failures are logged per table and
 * not thrown, so one table failing does not stop the other. initialize reads no configuration.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;
import com.galmerio.netadmin.framework.security.DESCrypto;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.jdom.Element;

/**
 * The TransformCommunicationDataTask.
 */
public class TransformCommunicationDataTask extends RestoreTask {
	
	/**
	 * Initializes task with configuration parameters.
	 *
	 * @param params
	 *            task configuration parameters
	 *
	 * @throws RestoreException
	 *             if any error occured
	 */
	@Override
	void initialize(Element params) throws RestoreException {
		
	}
	
	/**
	 * Runs task.
	 *
	 * @param params
	 *            restore parameters
	 *
	 * @throws RestoreException
	 *             if error occured during task execution
	 */
	@Override
	public void run(RestoreParams params) throws RestoreException {
		
		// transformAgentCommunication
		transformAgentCommunication();
		
		// transformDeviceCommunication
		transformDeviceCommunication();
	}
	
	private void transformAgentCommunication() {
		
		KdbManager.logInfo("Transform agent communication...");
		
		Statement st = null;
		try {
			// The connection is obtained from KdbManager and is not closed here; only the
			// statement is.
			Connection connection = KdbManager.getInstance().getDbu().getConnection();
			// An updatable result set is required for updateString and updateRow to write back
			// through the cursor.
			st = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			String query = "SELECT * FROM fwk_agent";
			ResultSet rsFwkAgent = st.executeQuery(query);
			
			String remote_password = "";
			
			while (rsFwkAgent.next()) {
				remote_password = rsFwkAgent.getString("remote_password");
				// Null and empty passwords are skipped, so rows without a password are not
				// written.
				if ((remote_password != null) && (remote_password.length() > 0)) {
					remote_password = DESCrypto.encrypt(remote_password);
					rsFwkAgent.updateString("remote_password", remote_password);
					
					// Writes the row to the table before the cursor moves; moving on without it
					// would discard the pending update.
					rsFwkAgent.updateRow();
				}
			}
			
			// If an exception interrupts the loop this is skipped, but closing the statement in
			// finally also closes its result set.
			rsFwkAgent.close();
		} catch (Exception ex) {
			KdbManager.logError("Transform agent communication error: " + ex.getMessage());
		} finally {
			if (st != null) {
				try {
					// Close errors are swallowed so they cannot replace an earlier error or escape
					// the task.
					st.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	private void transformDeviceCommunication() {
		
		KdbManager.logInfo("Transform device communication...");
		
		Statement st = null;
		try {
			Connection connection = KdbManager.getInstance().getDbu().getConnection();
			st = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			String query = "SELECT * FROM npdm_network_interface";
			ResultSet rsNetworkInterface = st.executeQuery(query);
			
			String login_password = "";
			String command_center_admin_login = "";
			
			while (rsNetworkInterface.next()) {
				// Tracks whether either column changed, so each row is written at most once and
				// only when needed.
				boolean needUpdateRow = false;
				
				login_password = rsNetworkInterface.getString("login_password");
				if ((login_password != null) && (login_password.length() > 0)) {
					login_password = DESCrypto.encrypt(login_password);
					rsNetworkInterface.updateString("login_password", login_password);
					needUpdateRow = true;
				}
				
				command_center_admin_login = rsNetworkInterface.getString("command_center_admin_login");
				if ((command_center_admin_login != null) && (command_center_admin_login.length() > 0)) {
					command_center_admin_login = DESCrypto.encrypt(command_center_admin_login);
					rsNetworkInterface.updateString("command_center_admin_login", command_center_admin_login);
					needUpdateRow = true;
				}
				
				if (needUpdateRow) {
					// A single updateRow stores both updated columns of the row.
					rsNetworkInterface.updateRow();
				}
			}
			
			rsNetworkInterface.close();
		} catch (Exception ex) {
			KdbManager.logError("Transform device communication error: " + ex.getMessage());
		} finally {
			if (st != null) {
				try {
					st.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
