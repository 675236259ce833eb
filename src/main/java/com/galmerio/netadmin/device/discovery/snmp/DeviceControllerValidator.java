/*
 * Confirms that a device controller still reaches the device its MOID names. It re-identifies the
 * device through the SNMPDiscovery service given to the constructor and compares the MOID reported
 * at that address.
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.mw.mo.ControllerValidator;
import com.galmerio.netadmin.mw.mo.DiscoveryData;
import com.galmerio.netadmin.mw.mo.DiscoveryException;
import com.galmerio.netadmin.mw.mo.InvalidHostException;
import com.galmerio.netadmin.mw.mo.MOController;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeviceControllerValidator implements ControllerValidator
{
	protected final Log logger = LogFactory.getLog(getClass());

	private SNMPDiscovery discoveryService = null;

	public DeviceControllerValidator(SNMPDiscovery discoveryService)
	{
		this.discoveryService = discoveryService;
	}

	/**
	 * Returns false for null arguments, a controller that is not a DeviceController, an
	 * unidentified device or a DiscoveryException. A different MOID at the address instead throws
	 * InvalidHostException, so callers can tell a mismatch apart from a failed lookup.
	 */
	public boolean validate(String moid, MOController controller) throws UnknownHostException, InvalidHostException, ConnectException
	{
		if ((moid == null) || (controller == null))
		{
			return false;
		}

		if (!(controller instanceof DeviceController))
		{
			return false;
		}

		try
		{
			DiscoveryData ddata = discoveryService.identifyDevice((DeviceController) controller);
			if (ddata == null)
			{
				return false;
			}

			if (!moid.equals(ddata.getMOID()))
			{
				logger.error("Invalid Host determined, device: " + controller.getModelName() + "[" + moid + "], identification moid: [" + ddata.getMOID() + "]");
				throw new InvalidHostException("Invalid device address for " + moid + ".");
			}

			return true;
		}
		catch (DiscoveryException de)
		{
			logger.error("Failed validating " + moid, de);
			return false;
		}
	}
}
