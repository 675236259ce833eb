/*
 * Runs one application operation (install, install and activate, activate, deactivate or
 * uninstall) against several devices on a background thread. run gathers communication properties
 * and activation data for each device, opens a session on the manage application service and
 * starts it. It then polls until the session finishes, records the CSV log and whether the
 * operation succeeded, and closes the session. A caller polls isFinished first, then reads isError
 * and getLogCSV.
 */
package com.galmerio.netadmin.device.ui.bean.manageapps;

import com.galmerio.netadmin.device.application.interfaces.IManageApplicationService;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.ActivationInfo;
import com.galmerio.netadmin.device.service.stubs.deviceapplication.PackageInfo;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ManageAppsThread extends Thread {
	
	private static final Log LOG = LogFactory.getLog( ManageAppsThread.class.getSimpleName() );

	/**
	 * Written last, in run's finally block; the plain fields error and logCSV are written before
	 * it, so a thread that reads it as true also sees their final values.
	 */
	volatile boolean finished;
	boolean error;
	private String logCSV = "";
	PackageInfo info;
	ArrayList <AppsWizardBean.HyPasDevice> devices;
	private DeviceMgnBean dmgBean;
	private String userId;
	String action;
	byte [] data;
	String fileName;

	public ManageAppsThread( PackageInfo info, ArrayList <AppsWizardBean.HyPasDevice> devices
			, byte[] data, String fileName, DeviceMgnBean dmgBean, String action ) {
		this.info = info;
		this.devices = devices;
		this.dmgBean = dmgBean;
		// The user ID is captured here on the creating thread; run itself never reads dmgBean.
		this.userId = dmgBean.getUserId();
		this.action = action;
		this.data = data;
		this.fileName = fileName;
	}

	public void run() {
		finished = false;
		error = false;
		IManageApplicationService appServer = null;
		String sessionID = null;
		try {
			appServer = DelegateManager.getManageApplicationService();
			PropRmiServer propServer = DelegateManager.getPropRmiServer();
			Hashtable devicesTable = new Hashtable();
			ArrayList targetMoids = new ArrayList();
			CommunicationProps commProps;
			AppsWizardBean.HyPasDevice hypasDevice;
			String moid;
			// One activation entry per device, built in the same order as targetMoids.
			ArrayList <ActivationInfo> list = new ArrayList <ActivationInfo> ();
	
			// Each device adds its communication properties keyed by moid, its moid to the target
			// list and an activation entry with serial number, IP address and license key.
			for ( Iterator it = devices.iterator(); it.hasNext(); ) {
				hypasDevice = (AppsWizardBean.HyPasDevice) it.next();
				moid = hypasDevice.getMoId();
				commProps = propServer.getCommunicationProps(moid);
				devicesTable.put( moid, commProps );
				targetMoids.add( moid );
				
				ActivationInfo aInfo = new ActivationInfo();
				aInfo.setSerialNumber( hypasDevice.getSerialNumber() );
				aInfo.setIpAddress( hypasDevice.getIpAddress() );
				aInfo.setActivationCode( hypasDevice.getLicenseKey() );
				list.add( aInfo );
			}
	
			// Serial numbers are joined by single spaces, e.g. "A1 B2 C3" for three devices.
			StringBuilder serialNumber = new StringBuilder();
			for ( Iterator it = devices.iterator(); it.hasNext(); ) {
				hypasDevice = (AppsWizardBean.HyPasDevice) it.next();
				if ( serialNumber.length() > 0 ) {
					serialNumber.append( ' ' );
				}
				serialNumber.append( hypasDevice.getSerialNumber() );
			}
			// Each action sends a different payload: install sends the package bytes,
			// install-and-activate adds the activation list, activate and deactivate send the
			// application ID with that list, and uninstall sends only the ID.
			if ( AppsWizardBean.ACTION_INSTALL.equals( action ) ) {
				sessionID = appServer.initializeOperation( devicesTable, userId, serialNumber.toString(), fileName
						, info, targetMoids, IManageApplicationService.Action.Install, new Object[] { data } );
			} else if ( AppsWizardBean.ACTION_INSTALL_ACTIVATE.equals( action ) ) {
				sessionID = appServer.initializeOperation( devicesTable, userId, serialNumber.toString(), fileName
						, info, targetMoids, IManageApplicationService.Action.InstallActivate, new Object[] { data, list } );
			} else if ( AppsWizardBean.ACTION_ACTIVATE.equals( action ) ) {
				sessionID = appServer.initializeOperation( devicesTable, userId, serialNumber.toString(), fileName
						, info, targetMoids, IManageApplicationService.Action.Activate, new Object[] { info.getApplicationID(), list } );
			} else if ( AppsWizardBean.ACTION_DEACTIVATE.equals( action ) ) {
				sessionID = appServer.initializeOperation( devicesTable, userId, serialNumber.toString(), fileName
						, info, targetMoids, IManageApplicationService.Action.Deactivate, new Object[] { info.getApplicationID(), list } );
			} else if ( AppsWizardBean.ACTION_UNINSTALL.equals( action ) ) {
				sessionID = appServer.initializeOperation( devicesTable, userId, serialNumber.toString(), fileName
						, info, targetMoids, IManageApplicationService.Action.Uninstall, new Object[] { info.getApplicationID() } );
			}
			
			appServer.startOperation(sessionID);
	
			boolean inProcess = true;
			// Polls every 5 seconds with no upper bound; an interrupt during the sleep ends in the
			// catch block as an error.
			while (inProcess) {
				if (appServer.isOperationFinished(sessionID)) {
					inProcess = false;
				} else {
					Thread.sleep(5000); // 5 sec sleep
				}
			}
	
			logCSV = appServer.getLogCSV(sessionID);
	
			// The error flag is the negation of the service's success flag; the session is closed
			// only after the log and the status are read.
			error = !appServer.isOperationSuccessful(sessionID);
			appServer.closeOperationSession(sessionID);
		} catch ( Exception e ) {
			LOG.error( "An error ocurred durin Manage Applications process: ", e );
			error = true;
			// A session is closed here only if initializeOperation returned an ID; a failure while
			// closing is logged and leaves error set to true.
			if ( sessionID != null ) {
				try {
					appServer.closeOperationSession( sessionID );
				} catch ( Exception closeEx ) {
					LOG.error( "An error ocurred closing the Manage Applications session: ", closeEx );
				}
			}
		} finally {
			// Set on every path, success or failure, so a caller polling isFinished does not wait
			// forever after a failed run.
			finished = true;
		}
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isError() {
		return error;
	}

	public String getLogCSV() {
		return logCSV;
	}
}
