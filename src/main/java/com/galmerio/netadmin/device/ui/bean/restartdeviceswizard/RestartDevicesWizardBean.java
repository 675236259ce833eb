/*
 * Drives a wizard that restarts the printers selected in the session's device list.
 * processDmgBeanData4LV resets the wizard state and collects the eligible printers. setAction then
 * dispatches UI actions: startRestart builds a communication record per printer, opens a server
 * session and starts it. loadRestartWizardResults reads the log and the devices whose
 * authentication failed, then closes the session, which positions an iterator on the first failed
 * device. The UI submits new credentials for each device in turn, and once the iterator is
 * exhausted those devices are restarted in a fresh session. The service proxy is fetched lazily
 * and cached in restartServer, and the session id ties every server call together.
 */
package com.galmerio.netadmin.device.ui.bean.restartdeviceswizard;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.restartdeviceswizard.interfaces.IRestartDevicesWizardServiceApi;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.AdditionalParams;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.LoginParams;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.RestartDevicesWizardServiceUtils;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RestartDevicesWizardBean {
	private static final Log LOG = LogFactory.getLog(RestartDevicesWizardBean.class
			.getSimpleName());

	/**
	 * Mode of restart
	 */
	private ArrayList<SelectItem> modes = null;
	private ArrayList<Printer> fullTargetList = null;
	private IRestartDevicesWizardServiceApi restartServer = null;
	private String action = "";

	public enum RestartDeviceMode {
		NETWORK , DEVICE
	}

	/**
	 * The constructor runs clearRstDevValues, which replaces this default with DEVICE.
	 */
	private RestartDeviceMode selectedMode = RestartDeviceMode.NETWORK;

	public static final String BUNDLE_MULTISET = "com.galmerio.netadmin.device.ui.multiset";

	private String confirmationText = "";

	/**
	 * The failed device currently shown for credential entry; getFailedModelName and
	 * getFailedModelIp read from it.
	 */
	CommunicationInfo notAuthSelectedDevice = null;
	private String failedLogin = "";
	private String failedPassword = "";
	private boolean failedAuthType = true;
	/**
	 * Walks failedAuthDevices; saveNewAuthSettings writes changes back through it to the element
	 * last returned by next.
	 */
	private ListIterator<CommunicationInfo> failAuthIterator = null;
	private List<CommunicationInfo> failedAuthDevices = null;
	private boolean isAuthError = false;

	private String actionResult = "";
	/**
	 * An empty value means no open session, which makes startRestartFor open a new one.
	 */
	private String rstDeviceSessionID = "";

	private boolean canceled ;

	private CommunicationProps communicationProps = null;
	private String restartWizardLog = "";
	private boolean isError = false;

	public boolean getFailedAuthType(){
		return true;
	}

	public void setFailedAuthType(boolean failedAuthType) {
		this.failedAuthType = failedAuthType;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;

		// isError is cleared first because only an exception inside startRestart sets it, and that
		// turns the result into an empty string instead of "success".
		if ("startRestart".equals(action)) {
			isError = false;
			startRestart(true);
			actionResult = isError ? "" : "success";
		} else if ("startAuthChange".equals(action)) {
        	saveNewAuthSettings();
    		if ( isAuthDevicesHasNext() ) {
    			processNextAuthDevice();
    			actionResult = "hasNext";
    		}
        	else {
        		actionResult = "ended";
        		startRestartAuthDevices();
        	}
		} else if ("processNextDeviceAuthChange".equals(action)) {
    		if ( isAuthDevicesHasNext() ) {
    			processNextAuthDevice();
    			actionResult = "hasNext";
    		}
        	else {
        		actionResult = "ended";
        		startRestartAuthDevices();
        	}
		}
	}

	public String getActionResult() {
		return actionResult;
	}

	public void setActionResult(String actionResult) {
	}

	public String getFailedModelName() {
    	return notAuthSelectedDevice.getAdditionalParams().getBaseModelName();
	}

	public String getFailedModelIp() {
		return notAuthSelectedDevice.getIPAddress();
	}

	public boolean isAuthDevicesHasNext() {
		// True while failed devices remain after the one currently selected.
		return failAuthIterator.hasNext();
	}

	public String getFailedLogin(){
		return "";
	}

	public void setFailedLogin(String value){
		this.failedLogin = value;
	}

	public String getFailedPassword(){
		return "";
	}

	public void setFailedPassword(String value){
		this.failedPassword = value;
	}

	public boolean getAuthError(){
		return isAuthError;
	}

	public void setAuthError(boolean isAuthError){
		this.isAuthError = isAuthError;
	}

	public boolean isError() {
		return isError;
	}

	public void setError(boolean isError) {
		this.isError = isError;
	}

	public ArrayList<SelectItem> getModes() {
		return modes;
	}

	public String getSelectedMode() {
		return selectedMode.name();
	}

	public String getConfirmationText() {
		createConfirmationText();
		return confirmationText;
	}

	/**
	 * A null name falls back to NETWORK. Any other name must be NETWORK or DEVICE, or Enum.valueOf
	 * throws IllegalArgumentException. The confirmation text is rebuilt so it shows the new mode.
	 */
	public void setSelectedMode(String selectedMode) {
		if (selectedMode == null) {
			this.selectedMode = RestartDeviceMode.NETWORK;
		} else {
			this.selectedMode = RestartDeviceMode.valueOf(selectedMode);
		}

		createConfirmationText();
	}

    private void processNextAuthDevice() {
    	if ( isAuthDevicesHasNext() ) {
    		this.notAuthSelectedDevice = failAuthIterator.next();
    	}
    }

    /**
     * The login, password and authentication type entered in the UI are written into the current
     * device's login parameters. ListIterator.set then puts the device back in place of the
     * element last returned by next. Any exception, including the iterator's
     * IllegalStateException, is logged and the device is left as it was.
     */
    private void saveNewAuthSettings() {
    	try {
    		//set new parameters
    		LoginParams param = notAuthSelectedDevice.getLoginParams();
    		param.setLogin(failedLogin);
    		param.setPassword(failedPassword);
    		param.setLocalAuthentication(failedAuthType);
    		notAuthSelectedDevice.setLoginParams(param);

    		//save the processed record
    		failAuthIterator.set( notAuthSelectedDevice );

    	} catch (Exception ex) {
    		LOG.error("saveNewAuthSettings: " + ex.getMessage(), ex);
    	}
    }

	/**
	 * Resets every piece of wizard state and rebuilds the mode choices with DEVICE listed before
	 * NETWORK. An existing target list is cleared in place, not replaced.
	 */
	private void clearRstDevValues() {
		action = "";
		actionResult = "";

		// Mode of restart
		this.selectedMode = RestartDeviceMode.DEVICE;

		this.rstDeviceSessionID = "";
		this.canceled = false;

		if (fullTargetList != null) {
			this.fullTargetList.clear();
		} else {
			this.fullTargetList = new ArrayList<Printer>();
		}

		modes = new ArrayList<SelectItem>();
		modes.add(new SelectItem( RestartDeviceMode.DEVICE.name()
				, LocalizeString.getString(BUNDLE_MULTISET, "restart_device_mode", null)
				, LocalizeString.getString(BUNDLE_MULTISET, "restart_device_mode_hint", null)));
		modes.add(new SelectItem( RestartDeviceMode.NETWORK.name()
				, LocalizeString.getString(BUNDLE_MULTISET, "restart_network_mode", null)
				, LocalizeString.getString(BUNDLE_MULTISET, "restart_network_mode_hint", null)));

		confirmationText = "";
		restartServer = null;
		notAuthSelectedDevice = null;
		failedLogin = "";
		failedPassword = "";
		failedAuthType = true;
		failAuthIterator = null;
		failedAuthDevices = null;
		isAuthError = false;

    	// wizard
		this.restartWizardLog = "";
		isError = false;
	}

	public RestartDevicesWizardBean() {
		clearRstDevValues();
	}

	/**
	 * Copies every failed device, with the credentials saved into them, into a new request. It
	 * passes false for the skip flag, where the first run passes true.
	 */
	public void startRestartAuthDevices() {

		ArrayOfCommunicationInfo arrayOfCommunicationInfo = new ArrayOfCommunicationInfo();
		List<CommunicationInfo> listCommunicationInfo = arrayOfCommunicationInfo.getCommunicationInfo();

		listCommunicationInfo.addAll(failedAuthDevices);

		this.isAuthError = false;
		// Clearing the id makes startRestartFor open a fresh session instead of reusing the one
		// already closed.
		this.rstDeviceSessionID = "";

		this.startRestartFor(arrayOfCommunicationInfo, false);
	}

	/**
	 * Returns 0 until a service proxy has been fetched.
	 */
	public int getErrorDevicesCount() {
        if ( restartServer == null ) {
            return 0;
        }

        return restartServer.getErrorDevicesCount( this.rstDeviceSessionID );
	}

	/**
	 * Lists each non-null target as "name (ip)" on its own indented line, followed by the restart
	 * type. For two printers P1 and P2 in network mode, the text reads "target:", "\tP1 (ip1)",
	 * "\tP2 (ip2)", "type:", "\t" plus the localized network-mode label, joined by newlines.
	 */
	public void createConfirmationText() {

		String targetDevicesText = LocalizeString.getString(BUNDLE_MULTISET, "restart_target", null) + ":";
		String restartType = LocalizeString.getString(BUNDLE_MULTISET, "restart_type", null) + ":";
		String selectedModeText = selectedMode.equals(RestartDeviceMode.NETWORK)
								? LocalizeString.getString(BUNDLE_MULTISET, "restart_network_mode", null)
								: LocalizeString.getString(BUNDLE_MULTISET, "restart_device_mode", null);


		String buf = targetDevicesText;

		if ( fullTargetList != null && fullTargetList.size() > 0 ) {
			for ( Printer printer : fullTargetList ) {
				if ( printer != null ) {
					buf += ("\n\t" + printer.getDisplayName() + " (" + printer.getIpAddress() + ")");
				}
			}
		}

		buf += ( "\n" + restartType );
		buf += ( "\n\t" + selectedModeText );

        this.confirmationText = buf;
	}

	private void loadCommunication(String moId) {
		// Resetting to null first means a failed lookup leaves null, and startRestart then leaves
		// that printer out.
		communicationProps = null;
		try {
			communicationProps = DelegateManager.getPropRmiServer()
					.getCommunicationProps(moId);
		} catch (Exception ex) {
			LOG.error("loadCommunication: " + ex.getMessage(), ex);
		}
	}

	public void loadRestartWizardResults() {

		// Both reads must happen before closeRestartWizardSession, because closing clears the
		// session id they use.
		restartWizardLog = restartServer.getDeviceRestartLog( this.rstDeviceSessionID );
		List<CommunicationInfo> failed = restartServer.getFailedAuthDevices( this.rstDeviceSessionID );
		// A new list of a later run is walked from its start; a repeated load of the same list
		// keeps the walk.
		if (failed != this.failedAuthDevices) {
			this.failAuthIterator = null;
		}
		this.failedAuthDevices = failed;
		// Any non-null list, even an empty one, sets the auth-error flag.
		this.isAuthError = (this.failedAuthDevices != null);

		closeRestartWizardSession();
	}

	public void closeRestartWizardSession() {
		if (restartServer == null) {
			restartServer = getService();
		}

		// close on server and clear local session id.
		restartServer.closeRestartDevices( this.rstDeviceSessionID );
		this.rstDeviceSessionID = "";

		// The iterator is built only once per list of failed devices, so later closes do not restart
		// the walk.
		// The first failed device is selected right away.
		if ( this.failAuthIterator == null && failedAuthDevices != null) {
			this.failAuthIterator = failedAuthDevices.listIterator();
			processNextAuthDevice();
		}
	}

	public void cancelRestartWizardSession() {
		if ( restartServer == null ) {
			restartServer = getService();
		}

		restartServer.cancelRestartDevices( rstDeviceSessionID );
	}

	public boolean isRestartFinished() {
		if ( restartServer == null ) {
			restartServer = getService();
		}

		return restartServer.isRestartDevicesFinished( rstDeviceSessionID );
	}

	public String getLog() {
		return restartWizardLog;
	}

	private String initRestartSession(ArrayOfCommunicationInfo commInfo
			, RestartDeviceMode deviceRestart
			, boolean skipToLogNotAuthDevices
			, String logHeader) {

		// Returns null when no service proxy can be obtained.
		if (restartServer == null) {
			restartServer = getService();
		}

		if (restartServer == null)
			return null;

		String userName = "";
        try {
			DeviceMgnBean dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");
			// Any failure while reading the login name is logged, and the session is opened with
			// an empty user name.
			userName = DeviceMgnBean.getUserProfile().getLoginName();
        } catch ( Exception ex ) {
        	LOG.error("initRestartSession: " + ex.getMessage(), ex);
        }

		// The mode reaches the server as a boolean that is true only for DEVICE, and
		// getConfirmationText rebuilds the header text from the current targets.
		return restartServer.InitRestartDevicesSession( commInfo
				, deviceRestart.equals( RestartDeviceMode.DEVICE )
				, skipToLogNotAuthDevices
				, getConfirmationText()
				, userName
				);
	}

	/**
	 * Printers whose communication properties cannot be loaded are dropped from the request. Any
	 * exception while building or starting the session sets isError, which setAction reports as an
	 * empty result.
	 */
	public void startRestart(boolean skipToLogNotAuthDevices) {
		ArrayOfCommunicationInfo arrayOfCommunicationInfo = new ArrayOfCommunicationInfo();
		List<CommunicationInfo> listCommunicationInfo = arrayOfCommunicationInfo
				.getCommunicationInfo();

		if (restartServer == null) {
			restartServer = getService();
		}

		try {
			// Never null here, since the constructor and clearRstDevValues both create or clear
			// it.
			for (int i = 0; i < fullTargetList.size(); i++) {

				String moId = fullTargetList.get(i).getMoId();
				String modelName = fullTargetList.get(i).getDisplayName();
				String hostName = fullTargetList.get(i).getHostName();

                loadCommunication(moId);

				if (communicationProps != null) {
					CommunicationInfo communicationInfo = RestartDevicesWizardServiceUtils
							.createCommunicationInfo(communicationProps);

                    AdditionalParams param = communicationInfo.getAdditionalParams();

                    // set MOId and model name to the additional parameters
                    param.setMOID(moId);
                    param.setBaseModelName(modelName);

                    communicationInfo.setHostName(hostName);

                    communicationInfo.setAdditionalParams(param);

                    listCommunicationInfo.add(communicationInfo);
                }
			}

			rstDeviceSessionID = this.initRestartSession( arrayOfCommunicationInfo
					, this.selectedMode
					, skipToLogNotAuthDevices
					, this.getConfirmationText() );

			restartServer.startRestartDevices(rstDeviceSessionID);

		} catch (Exception ex) {
			isError = true;
			LOG.error("startRestart: " + ex.getMessage(), ex);
		}
	}

	/**
	 * Reuses an open session when the id is set, and otherwise opens one with the current mode
	 * before starting.
	 */
	private void startRestartFor(ArrayOfCommunicationInfo communicationInfo, boolean skipToLogNotAuthDevices){
		if (restartServer == null) {
			restartServer = getService();
		}

		if (restartServer == null)
			return;

		if (rstDeviceSessionID == null || rstDeviceSessionID.equals("")) {
			this.rstDeviceSessionID = this.initRestartSession( communicationInfo
					, this.selectedMode
					, skipToLogNotAuthDevices
					, this.getConfirmationText() );
		}

		restartServer.startRestartDevices(rstDeviceSessionID);
	}

	/**
	 * Caches the proxy, so later calls reuse the same service instance.
	 */
	private IRestartDevicesWizardServiceApi getService() {
		if (restartServer == null) {
			restartServer = DelegateManager.getRestartDeviceWizardService();
		}
		return restartServer;
	}

	public int getDevicesCount() {
		return fullTargetList == null
				? 0
				: fullTargetList.size();
	}

	/**
	 * First step. Collects the devices selected in the session's device list.
	 * Skips all devices that are NOT managed, network connected, manufactured by Galmerio
	 * or restart capable.
	 */
	public void processDmgBeanData4LV() {
		DeviceMgnBean dmgBean;

		// Starting the wizard discards all earlier state, so the mode returns to DEVICE and the
		// target list is emptied before collecting.
		clearRstDevValues();

        // get DeviceMgnBean from session
		dmgBean = (DeviceMgnBean) DeviceMgnBean.findBeanInSession("deviceMgn");

        // Without the session bean, the target list stays empty.
        if (dmgBean != null) {
    	    ArrayList listCache = new ArrayList();
    	    Device deviceBean;
    		Printer printer;

        	listCache = dmgBean.getSelectDeviceList();

        	// Checks run in a fixed order, and the first one that fails logs the reason and skips
        	// the device. Kept printers stay in selection order.
        	for ( Iterator it = listCache.iterator(); it.hasNext(); ) {
	        	deviceBean = (Device) it.next();
	            printer = deviceBean.getDmData();

				if ( !"true".equalsIgnoreCase(printer.getManaged()) ) {
	            	LOG.info("processDmgBeanData4LV: Skip not managed: " + printer.getMoId()
	            			+ ": " + printer.getBasedModelName());
	                continue;
	            }
	            if ( !deviceBean.isNetworkDevice() ) {
	            	LOG.info("processDmgBeanData4LV: Skip not network connected: " + printer.getMoId()
	            			+ ": " + printer.getBasedModelName());
	                continue;
	            }
	            if ( !deviceBean.isManufacturerGALMERIO() ) {
	            	LOG.info("processDmgBeanData4LV: Skip not GALMERIO: " + printer.getMoId()
	            			+ ": " + printer.getBasedModelName());
	                continue;
	            }
	            if ( !deviceBean.isRestartSupported() ) {
	            	LOG.info("processDmgBeanData4LV: Skip unsupported: " + printer.getMoId()
	            			+ ": " + printer.getBasedModelName());
	                continue;
	            }

	            this.fullTargetList.add( printer );
        	}
   		}
	}
}
