/*
 * Upgrade strategy for IB2x targets: it returns an empty command string, and upgradeIB2X stores
 * the password as the admin login in the communication properties before delegating to the
 * inherited upgrade with the given port.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

public class IB2XStrategy extends FirmwareUpgradeStrategy{
	public IB2XStrategy(String moid, GalmerioPrinterVO kpvo ,FULogFile kmLogFile) {
		super(moid, kpvo, kmLogFile);
	}

	@Override
	public String makePrescribeCommand(String serverIP,String firmwaresURLonAgent, String masterFileName ){
		return "";
	}
	
	public void upgradeIB2X (GalmerioPrinterVO kpv, 
			String typename, 
			String targetversion, 
			String filename, 
			Integer portnum, 
			String user, 
			String pass,
			CommunicationProps commProps)
	{
		// Changes commProps in place, so the caller's object holds the password afterwards.
		commProps.setCommandCenterAdminLogin(pass);
		upgrade(kpv, typename, targetversion, filename, portnum, commProps);
	}

}
