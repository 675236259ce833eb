/*
 * Upgrade strategy for single-CPU devices: its command is one fixed string whatever the server
 * address, URL or master file, and upgradeOneCpu forwards to the inherited upgrade with the given
 * port and communication properties.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

public class OneCpuStrategy  extends FirmwareUpgradeStrategy{
	
	public OneCpuStrategy(String moid, GalmerioPrinterVO kpvo, FULogFile kmLogFile) {
		super(moid, kpvo, kmLogFile);
	}

	@Override
	public String makePrescribeCommand(String serverIP,
			String firmwaresURLonAgent, String masterFileName ){
		// Returns the same literal on every call, whatever the arguments.
		String command = "!R! UPGR \"SYS\";EXIT;";
		return command;
	}
	
	public void upgradeOneCpu (GalmerioPrinterVO kpv, 
			String typename, 
			String targetversion, 
			String filename, 
			Integer portnum, 
			String user, 
			String pass,
			CommunicationProps commProps)
	{
		upgrade(kpv, typename, targetversion, filename, portnum, commProps);
	}
}
