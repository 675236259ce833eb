package com.galmerio.netadmin.device.ui.registerdevice;

import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.registerdevice.impl.DeviceRegistrationServiceImpl;
import com.galmerio.netadmin.device.registerdevice.interfaces.DeviceRegistrationModel;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.util.DelegateManager;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class represents the thread for executing the Device Registration operation
 */
public class RegisterDeviceThread extends Thread
{
	/** Logger for this class */
	private static final Log LOG = LogFactory.getLog(RegisterDeviceThread.class.getSimpleName());

	/**
	 * Flag indicates if the thread has finished
	 */
	volatile boolean finished = false;

	/**
	 * Error happened during Device Registration process
	 */
	volatile boolean error;

	/**
	 * Device Registration log
	 */
	private volatile String logCSV;

	/**
	 * Same list object as the bean's targetList, not a copy; the bean empties it in clearValues.
	 */
	ArrayList<RegisterDeviceBean.RegisterDevice> devices;

	private DeviceMgnBean dmgBean;

	/**
	 * One model per thread. The constructor copies the eight form values into it, so later changes
	 * to the bean's fields do not reach a started thread.
	 */
	DeviceRegistrationModel deviceRegistrationModel = new DeviceRegistrationModel();

	/**
	 * Authenticated UserId
	 */
	private String userId;

	String regDevBy = "";
	String regDevUrl = "";
	String regDevProxyUsername = "";
	String regDevProxyPassword = "";
	String regDevAccessCode = "";
	String regDevUsername = "";
	String regDevPassword = "";
	String regDevDescription = "";
	Object deletethis;

	/**
	 * Constructor
	 * 
	 * @param devices
	 *            List of devices to be registered
	 * @param dmgBean
	 *            Bean of the Device Management session
	 */
	public RegisterDeviceThread(ArrayList<RegisterDeviceBean.RegisterDevice> devices, DeviceMgnBean dmgBean,
			String regDevBy, String regDevUrl, String regDevProxyUsername, String regDevProxyPassword, String regDevAccessCode, String regDevUsername, String regDevPassword, String regDevDescription)
	{
		this.devices = devices;
		// dmgBean must not be null. The user id is taken once here, not when run executes.
		this.userId = dmgBean.getUserId();
		this.dmgBean = dmgBean;
		
		deviceRegistrationModel.setRegisterDeviceRegistrationBy(regDevBy);
		deviceRegistrationModel.setRegisterDeviceUrl(regDevUrl);
	    deviceRegistrationModel.setRegisterDeviceProxyUsername(regDevProxyUsername);
	    deviceRegistrationModel.setRegisterDeviceProxyPassword(regDevProxyPassword);
	    deviceRegistrationModel.setRegisterDeviceAccessCode(regDevAccessCode);
	    deviceRegistrationModel.setRegisterDeviceUsername(regDevUsername);
	    deviceRegistrationModel.setRegisterDevicePassword(regDevPassword);
	    deviceRegistrationModel.setRegisterDeviceDescription(regDevDescription);
	}

	/**
	 * Function is executed in newly created thread. It executes the Device
	 * Registration operation. When operation is finished, then the Thread is
	 * finished too.
	 */
	@Override
	public void run()
	{
		// Both flags are reset at the start of run so the result reflects only this run.
		finished = false;
		error = false;
		String sessionID = null;

		try
		{
			// Retrieve the Device Registration service
			DeviceRegistrationServiceImpl deviceRegistrationService = DelegateManager.getDeviceRegistrationService();

			PropRmiServer propServer =DelegateManager.getPropRmiServer();

			Hashtable<String, CommunicationProps> devicesTable = new Hashtable<String, CommunicationProps>();
			ArrayList<String> targetMoids = new ArrayList<String>();
			StringBuilder serialNumber =  new StringBuilder();
			// collect communication properties and serial numbers of the devices
			for (RegisterDeviceBean.RegisterDevice regdevice : devices)
			{
				// Device Management Id
				String moid = regdevice.getMoId();

				// Retrieve communication properties of this device
				CommunicationProps commProps = propServer.getCommunicationProps(moid);
				// Hashtable rejects null keys and values. A null moId or missing communication
				// properties throws here, and the whole run ends with error set.
				devicesTable.put(moid, commProps);

				targetMoids.add(moid);
				// Serial numbers are joined with single spaces and no leading or trailing space:
				// "A1", "B2", "C3" give "A1 B2 C3". An empty list gives "".
				if (serialNumber.length() > 0)
					serialNumber.append(' ');
				serialNumber.append(regdevice.getSerialNumber());
			}

			byte[] test = null;
			// Initialize the operation
			sessionID = deviceRegistrationService.initializeOperation(devicesTable, this.userId, serialNumber.toString(), deviceRegistrationModel,
					targetMoids, new Object[] { test });

			// Start the operation
			deviceRegistrationService.startOperation(sessionID);

			// Wait until operation is finished
			boolean inProcess = true;
			// Polls every 5 seconds with no upper limit. The loop ends only when the service
			// reports the session finished, or when an exception (including an interrupt during
			// sleep) reaches the catch.
			while (inProcess)
			{

				if (deviceRegistrationService.isOperationFinished(sessionID))
				{
					inProcess = false;
				} else
				{
					Thread.sleep(5000); // sleep 5 seconds
				}
			}

			if (!inProcess)
			{
				// Retrieves the log
				logCSV = deviceRegistrationService.getLogCSV(sessionID);

				// Retrieves, if an error occurred during operation
				error = !deviceRegistrationService.isOperationSuccessful(sessionID);

				// Close the operation
				deviceRegistrationService.closeOperationSession(sessionID);
				sessionID = null;
			}
		} catch (Exception e)
		{
			LOG.error("An error ocurred durin Device Registration process: ", e);
			// Any failure, from service lookup to close, is reported only through error and this
			// log entry. logCSV stays null unless it was already read.
			error = true;
			if (sessionID != null)
			{
				try
				{
					DelegateManager.getDeviceRegistrationService().closeOperationSession(sessionID);
				} catch (Exception ce)
				{
					LOG.error("Could not close the Device Registration operation session: ", ce);
				}
			}
		} finally
		{
			// Set in finally, so the bean's polling sees completion even after an exception.
			finished = true;
		}
	}

	/**
	 * Function returns <code>true</code> if the thread is finished, otherwise
	 * <code>false</code>
	 * 
	 * @return <code>true</code> if the thread is finished, otherwise
	 *         <code>false</code>
	 */
	public boolean isFinished()
	{
		return this.finished;
	}

	/**
	 * Function returns <code>true</code> if an error occured, otherwise
	 * <code>false</code>
	 * 
	 * @return <code>true</code> if an error occured, otherwise
	 *         <code>false</code>
	 */
	public boolean isError()
	{
		return this.error;
	}

	/**
	 * Function returns the Device Registration log
	 * 
	 * @return Device Registration log
	 */
	public String getLogCSV()
	{
		return this.logCSV;
	}
}
