/*
 * Upgrade strategy that builds a command telling the device to update over the network from a
 * server address, firmware URL and master file, logging the command before returning it.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;

public class WiseCore3Strategy extends FirmwareUpgradeStrategy
{
	public WiseCore3Strategy(String moid, GalmerioPrinterVO kpvo, FULogFile kmLogFile)
	{
		super(moid, kpvo, kmLogFile);
	}

	@Override
	public String makePrescribeCommand(String serverAddress, String firmwareUrl, String masterfile)
	{
		// Arguments go between double quotes in order, e.g. srv, fw and DL_NWDL end the command
		// with "srv","fw","DL_NWDL";EXIT;.
		String command = "!R! KCFG \"UPDT\", \"network\",\"mix\",\"" + serverAddress + "\",\"" + firmwareUrl + "\",\""
				+ masterfile + "\";EXIT;";
		LOG.info("Prescribe Command = " + command);
		return command;
	}

}
