package com.galmerio.netadmin.device.ui.registerdevice;

import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class represents the Process handling
 */

public class RegisterDeviceProcess
{

	/** Logger for this class */
	private static final Log LOG = LogFactory.getLog(RegisterDeviceProcess.class.getSimpleName());

	/**
	 * Bean for the Device Maintenance Panel
	 */
	private DeviceMgnBean dmgBean = null;

	/**
	 * Authenticated UserId
	 */
	private String userId = null;

	/**
	 * Result of process
	 */
	public enum Result {
		INPROCESS, SUCCESS,
		ERROR
	};

	/**
	 * Starts as INPROCESS. This Result is a separate type from RegisterDeviceBean.Result with the
	 * same names, so values of the two do not mix.
	 */
	private Result resultProcess = Result.INPROCESS;

	// Thread which is responsible for executing the Device Registration
	// operation
	private RegisterDeviceThread registerDeviceThread = null;
}
