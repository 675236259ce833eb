/*
 * Backs a JSF page that edits the default polling settings, kept as four groups suffixed SP, CP,
 * TLP and FWP, each with an enable flag, a cycle duration and a cycle unit. init reads the pause
 * state and the current definitions from the polling RMI server obtained through DelegateManager.
 * Setting submit to true fills in missing values and sends them back to that server. When
 * enableApplyToAll is set, it also applies them to every printer through PollingManager and stores
 * them in npdm_polling_entry. serverDown records the outcome of the latest RMI call as "yes" or
 * "no" and stays empty until one has run.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.polling.api.PollingRmiInterface;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.db.KdbManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PollingDefBean {

	protected final Log logger = LogFactory.getLog(getClass());

	private boolean enableDefaultSP;
	private boolean enableDefaultCP;
	private boolean enableDefaultTLP;
	private boolean enableDefaultFWP;

	private int cycleDurationSP;
	private int cycleDurationCP;
	private int cycleDurationTLP;
	private int cycleDurationFWP;

	private String cycleUnitSP;
	private String cycleUnitCP;
	private String cycleUnitTLP;
	private String cycleUnitFWP;

	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Public as well as exposed through getSubmit and setSubmit; only the setter triggers saving.
	 */
	public boolean submit = false;
	private boolean isPollingInPause = false;
	private boolean enableApplyToAll = false;
	String serverDown = "";

	private PollingManager pollingManager;

	/**
	 * bean init method
	 */
	public void init() {
		// if polling is in pause set value
		try {
			PollingRmiInterface pollingRMIInterface = DelegateManager.getPollingRmiServer();
			// Pause state is read first. An exception here marks the server as down, and
			// getPollingDef is still reached.
			isPollingInPause = pollingRMIInterface.isPollingInPause();
		} catch (Exception e) {
			// Whatever is set here is replaced by getPollingDef, which sets serverDown to yes or
			// no itself, so the final value follows that later read.
			serverDown = "yes";
			logger.warn("Polling RMI Server connections can not be established");
			e.printStackTrace();
		}
		// get polling definitions
		getPollingDef();
	}

	/**
	 * Apply the given polling values to all printers and store them as the
	 * defaults in the npdm_polling_entry table of the database.
	 */
	public void applyPollingToAll(int cycleDurationSP, int cycleDurationCP,
								  int cycleDurationTLP,int cycleDurationFWP, String cycleUnitSP,
								  String cycleUnitCP, String cycleUnitTLP, String cycleUnitFWP,
								  boolean enableDefaultSP, boolean enableDefaultCP,
								  boolean enableDefaultTLP, boolean enableDefaultFWP) {
		try{
			Connection connection;
			connection = KdbManager.getInstance().getDbu().getConnection();
			Statement stm = null;
			
			String sqlQuerySP = null;
			String sqlQueryCP = null;
			String sqlQueryTLP = null;
			String sqlQueryFWP = null;
			String sqlQuery = null;

			// All printer ids are read into this list before any polling change is made, so the
			// result set is fully consumed first.
			ArrayList<String> moids = new ArrayList<String>();
			ResultSet resultSet = null;
			try {
				stm = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
				sqlQuery="SELECT mo_id FROM npdm_printer";
				resultSet=stm.executeQuery(sqlQuery);
				while(resultSet.next()) {
					moids.add(resultSet.getString("mo_id"));
				}
				
				// Each printer gets four calls, one per polling id constant, and every call
				// carries all twelve values; three printers make twelve calls. With no printers
				// the loop is skipped and the defaults table is still updated.
				for (int i = 0; i < moids.size(); i++) {
					PollingManager.getInstance().applyPollingToAll(moids.get(i),
							PollingManager.PID_NPDMSTATUS, cycleDurationSP, cycleDurationCP,
							cycleDurationTLP, cycleDurationFWP, cycleUnitSP, cycleUnitCP,
							cycleUnitTLP, cycleUnitFWP, enableDefaultSP,
							enableDefaultCP, enableDefaultTLP, enableDefaultFWP);
					
					PollingManager.getInstance().applyPollingToAll(moids.get(i),
							PollingManager.PID_NPDMCOUNTER,
							cycleDurationSP, cycleDurationCP, cycleDurationTLP,
							cycleDurationFWP, cycleUnitSP, cycleUnitCP,
							cycleUnitTLP, cycleUnitFWP, enableDefaultSP,
							enableDefaultCP, enableDefaultTLP, enableDefaultFWP);
					
					PollingManager.getInstance().applyPollingToAll(moids.get(i),
							PollingManager.PID_NPDMTONER, cycleDurationSP, cycleDurationCP,
							cycleDurationTLP, cycleDurationFWP, cycleUnitSP, cycleUnitCP,
							cycleUnitTLP, cycleUnitFWP, enableDefaultSP,
							enableDefaultCP, enableDefaultTLP, enableDefaultFWP);
					
					PollingManager.getInstance().applyPollingToAll(moids.get(i),
							PollingManager.PID_NPDMFIRMWARE, cycleDurationSP, cycleDurationCP,
							cycleDurationTLP, cycleDurationFWP, cycleUnitSP, cycleUnitCP,
							cycleUnitTLP, cycleUnitFWP, enableDefaultSP,
							enableDefaultCP, enableDefaultTLP, enableDefaultFWP);
				}
				// The defaults table is updated only after every printer has been handled. An
				// exception stops all remaining steps, leaves printers already handled as they
				// are, and is shown on the page as an error message.
				sqlQuerySP = "UPDATE npdm_polling_entry SET cycle_duration=?, cycle_unit=?, enable=? WHERE polling_id='PID_NPDMSTATUS'";
				sqlQueryCP = "UPDATE npdm_polling_entry SET cycle_duration=?, cycle_unit=?, enable=? WHERE polling_id='PID_NPDMCOUNTER'";
				sqlQueryTLP = "UPDATE npdm_polling_entry SET cycle_duration=?, cycle_unit=?, enable=? WHERE polling_id='PID_NPDMTONER'";
				sqlQueryFWP = "UPDATE npdm_polling_entry SET cycle_duration=?, cycle_unit=?, enable=? WHERE polling_id='PID_NPDMFIRMWARE'";
				
				// The polling_id literal in each query selects its row; the four updates run in
				// order SP, CP, TLP, FWP.
				updatePollingEntry(connection, sqlQuerySP, cycleDurationSP, cycleUnitSP, enableDefaultSP);
				updatePollingEntry(connection, sqlQueryCP, cycleDurationCP, cycleUnitCP, enableDefaultCP);
				updatePollingEntry(connection, sqlQueryTLP, cycleDurationTLP, cycleUnitTLP, enableDefaultTLP);
				updatePollingEntry(connection, sqlQueryFWP, cycleDurationFWP, cycleUnitFWP, enableDefaultFWP);
			} catch (SQLException se) {
				System.out.println("SQLException " + se.getMessage());
				showApplyError(se);
			} catch (Exception ex1) {
				System.out.println("Exception "+ ex1.getMessage());
				showApplyError(ex1);
			} finally {
				// Close errors are ignored so they cannot replace the error already reported.
				try { if (resultSet != null) resultSet.close(); } catch (SQLException e) { }
				try { if (stm != null) stm.close(); } catch (SQLException e) { }
			}
		} catch(Exception ex) {
			System.out.println("Exception "+ ex.getMessage());
			showApplyError(ex);
		}
	}

	// an apply to all devices that failed is shown on the page
	private static void showApplyError(Exception e) {
		// A null client id makes this a global message; the summary is fixed text and the detail
		// is the exception's toString, its class name and message.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
				"The polling settings could not be applied to every device.", String.valueOf(e)));
	}

	// the duration is bound as the number its column holds, unit and enable as text
	private void updatePollingEntry(Connection connection, String sqlQuery,
									int cycleDuration, String cycleUnit, boolean enable) throws SQLException {
		// The statement is closed in finally even when executeUpdate throws, and the SQLException
		// then reaches the catch in applyPollingToAll.
		PreparedStatement pstm = connection.prepareStatement(sqlQuery);
		try {
			// Parameter indexes follow the placeholders cycle_duration, cycle_unit, enable in each
			// query.
			pstm.setInt(1, cycleDuration);
			// A null unit is bound as the text "null". For enable true, the bound value is "true".
			pstm.setString(2, String.valueOf(cycleUnit));
			pstm.setString(3, String.valueOf(enable));
			pstm.executeUpdate();
		} finally {
			pstm.close();
		}
	}

	public String getServerDown() {
		return serverDown;
	}

	public void setServerDown(String s) {
		serverDown = s;
	}

	public boolean getEnableDefaultSP() {
		return enableDefaultSP;
	}

	public void setEnableDefaultSP(boolean enableDefaultSP) {
		this.enableDefaultSP = enableDefaultSP;
	}

	public boolean getEnableDefaultCP() {
		return enableDefaultCP;
	}

	public void setEnableDefaultCP(boolean enableDefaultCP) {
		this.enableDefaultCP = enableDefaultCP;
	}

	public boolean getEnableDefaultTLP() {
		return enableDefaultTLP;
	}

	public void setEnableDefaultTLP(boolean enableDefaultTLP) {
		this.enableDefaultTLP = enableDefaultTLP;
	}

	public boolean getEnableApplyToAll() {
		return enableApplyToAll;
	}

	public void setEnableApplyToAll(boolean enableApplyToAll) {
		this.enableApplyToAll = enableApplyToAll;
	}

	public boolean getEnableDefaultFWP() {
		return enableDefaultFWP;
	}

	public void setEnableDefaultFWP(boolean enableDefaultFWP) {
		this.enableDefaultFWP = enableDefaultFWP;
	}

	public int getCycleDurationSP() {
		return cycleDurationSP;
	}

	public void setCycleDurationSP(int cycleDurationSP) {
		this.cycleDurationSP = cycleDurationSP;
	}

	public int getCycleDurationCP() {
		return cycleDurationCP;
	}

	public void setCycleDurationCP(int cycleDurationCP) {
		this.cycleDurationCP = cycleDurationCP;
	}

	public int getCycleDurationTLP() {
		return cycleDurationTLP;
	}

	public void setCycleDurationTLP(int cycleDurationTLP) {
		this.cycleDurationTLP = cycleDurationTLP;
	}

	public int getCycleDurationFWP() {
		return cycleDurationFWP;
	}

	public void setCycleDurationFWP(int cycleDurationFWP) {
		this.cycleDurationFWP = cycleDurationFWP;
	}

	public String getCycleUnitSP() {
		return cycleUnitSP;
	}

	public void setCycleUnitSP(String cycleUnitSP) {
		// A null unit from the form is ignored and the previous value kept, so the null defaults
		// in setSubmit apply only while no unit has been read or set.
		if (cycleUnitSP != null) {
			this.cycleUnitSP = cycleUnitSP;
		}
	}

	public String getCycleUnitCP() {
		return cycleUnitCP;
	}

	public void setCycleUnitCP(String cycleUnitCP) {
		// Same null rule as setCycleUnitSP.
		if (cycleUnitCP != null) {
			this.cycleUnitCP = cycleUnitCP;
		}
	}

	public String getCycleUnitTLP() {
		return cycleUnitTLP;
	}

	public void setCycleUnitTLP(String cycleUnitTLP) {
		if (cycleUnitTLP != null) {
			this.cycleUnitTLP = cycleUnitTLP;
		}
	}

	public String getCycleUnitFWP() {
		return cycleUnitFWP;
	}

	public void setCycleUnitFWP(String cycleUnitFWP) {
		if (cycleUnitFWP != null) {
			this.cycleUnitFWP = cycleUnitFWP;
		}
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public boolean getSubmit() {
		return submit;
	}

	/**
	 * Storing false only records the flag. Storing true replaces each duration that is exactly 0
	 * and each null unit with a fixed default, e.g. a CP duration of 0 becomes 30 with unit
	 * CYCLE_MINUTE, before anything is sent.
	 */
	public void setSubmit(boolean newValue) {
		submit = newValue;

		if (submit) {

			if (cycleDurationSP == 0)
				cycleDurationSP = 120; // default value
			if (cycleDurationCP == 0)
				cycleDurationCP = 30; // default value
			if (cycleDurationTLP == 0)
				cycleDurationTLP = 120; // default value
			if (cycleDurationFWP == 0)
				cycleDurationFWP = 24; // default value
			if (cycleUnitSP == null)
				cycleUnitSP = DevicePropBean.CYCLE_SECOND; // default value
			if (cycleUnitCP == null)
				cycleUnitCP = DevicePropBean.CYCLE_MINUTE; // default value
			if (cycleUnitTLP == null)
				cycleUnitTLP = DevicePropBean.CYCLE_MINUTE; // default value
			if (cycleUnitFWP == null)
				cycleUnitFWP = DevicePropBean.CYCLE_HOUR; // default value

			// callPollingRMI returns no status, so applyPollingToAll runs whenever
			// enableApplyToAll is set, whatever the outcome of the RMI update.
			callPollingRMI();
			if (enableApplyToAll)
				applyPollingToAll(cycleDurationSP, cycleDurationCP, cycleDurationTLP, cycleDurationFWP, cycleUnitSP,
						cycleUnitCP, cycleUnitTLP, cycleUnitFWP, enableDefaultSP, enableDefaultCP, enableDefaultTLP,
						enableDefaultFWP);
		}
	}

	public boolean isPollingInPause() {
		return isPollingInPause;
	}

	/**
	 * Returns false when the session's deviceMgn bean holds any of npdm, npdm_admin or
	 * npdm_admin_full_ctrl_polling, and true otherwise.
	 */
	public boolean isPollingDefViewOnly() {
		DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
				.findBeanInSession("deviceMgn");
		if (devMgn.hasPermission("npdm")
				|| devMgn.hasPermission("npdm_admin")
				|| devMgn.hasPermission("npdm_admin_full_ctrl_polling"))
			return false;
		else
			return true;
	}

	/**
	 * Only logs: the update itself happens inside connectToPollingRMI, and the null check reflects
	 * only what DelegateManager returned, not whether the update succeeded.
	 */
	public void callPollingRMI() {
		PollingRmiInterface pollingRMIInterface = connectToPollingRMI();
		if (pollingRMIInterface == null) {
			// system error
			logger.debug("Connection to the server failed.");
		}
		if (pollingRMIInterface != null) {
			logger.debug("Connection to the server success. going to call EJB methods to save data and call discovery");
		}
	}

	public PollingRmiInterface connectToPollingRMI() {
		PollingRmiInterface pollingRMIInterface = DelegateManager.getPollingRmiServer();
		try {
			logger.debug("PollingRmiService: " + pollingRMIInterface + "found");
			// The server takes the enable flags, then the durations, then the units, each group in
			// SP, CP, TLP, FWP order, which differs from the parameter order of applyPollingToAll.
			pollingRMIInterface.updatePollingDef(enableDefaultSP,
					enableDefaultCP, enableDefaultTLP, enableDefaultFWP,
					cycleDurationSP, cycleDurationCP, cycleDurationTLP,
					cycleDurationFWP, cycleUnitSP, cycleUnitCP, cycleUnitTLP,
					cycleUnitFWP);
			// Reached only after the update call returns; any exception, including one from a null
			// server reference, sets yes instead.
			serverDown = "no";
		} catch (Exception e) {
			serverDown = "yes";
			logger.warn("Polling RMI Server connections can not be established");
			e.printStackTrace();
		}

		return pollingRMIInterface;
	}

	/**
	 * get polling definitions from rmi server.
	 */
	public void getPollingDef() {
		// Asks the server to load its definitions first, then copies the twelve values one by one.
		// An exception partway leaves the fields copied so far updated and the rest unchanged,
		// with serverDown yes.
		PollingRmiInterface pollingRMIInterface = DelegateManager.getPollingRmiServer();
		try {
			pollingRMIInterface.getPollingDef();

			enableDefaultSP = pollingRMIInterface.getEnableDefaultSP();
			enableDefaultCP = pollingRMIInterface.getEnableDefaultCP();
			enableDefaultTLP = pollingRMIInterface.getEnableDefaultTLP();
			enableDefaultFWP = pollingRMIInterface.getEnableDefaultFWP();
			cycleDurationSP = pollingRMIInterface.getCycleDurationSP();
			cycleDurationCP = pollingRMIInterface.getCycleDurationCP();
			cycleDurationTLP = pollingRMIInterface.getCycleDurationTLP();
			cycleDurationFWP = pollingRMIInterface.getCycleDurationFWP();
			cycleUnitSP = pollingRMIInterface.getCycleUnitSP();
			cycleUnitCP = pollingRMIInterface.getCycleUnitCP();
			cycleUnitTLP = pollingRMIInterface.getCycleUnitTLP();
			cycleUnitFWP = pollingRMIInterface.getCycleUnitFWP();
			serverDown = "no";
		} catch (Exception e) {
			serverDown = "yes";
			logger.warn("Polling RMI Server connections can not be established");
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites all twelve fields as given, with no null check on the units and no RMI call.
	 */
	public void setPollingDefaultsInfo(boolean enableDefaultSP,
									   boolean enableDefaultCP, boolean enableDefaultTLP,
									   boolean enableDefaultFWP, int cycleDurationSP,
									   int cycleDurationCP, int cycleDurationTLP,
									   int cycleDurationFWP, String cycleUnitSP,
									   String cycleUnitCP, String cycleUnitTLP,
									   String cycleUnitFWP) {
		this.enableDefaultSP = enableDefaultSP;
		this.enableDefaultCP = enableDefaultCP;
		this.enableDefaultTLP = enableDefaultTLP;
		this.enableDefaultFWP = enableDefaultFWP;

		this.cycleDurationSP = cycleDurationSP;
		this.cycleDurationCP = cycleDurationCP;
		this.cycleDurationTLP = cycleDurationTLP;
		this.cycleDurationFWP = cycleDurationFWP;

		this.cycleUnitSP = cycleUnitSP;
		this.cycleUnitCP = cycleUnitCP;
		this.cycleUnitTLP = cycleUnitTLP;
		this.cycleUnitFWP = cycleUnitFWP;
	}
}
