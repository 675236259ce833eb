package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;

/**
 * An implementation for upgrading a KM Copier.
 * */
public class WiseCorePrnStrategy extends FirmwareUpgradeStrategy
{
    /**
     * Default constructor.
     * @param moid managedObjectId
     * @param kpvo GalmerioPrinterVO
     * @param kmLogFile KM Log File
     */
    public WiseCorePrnStrategy( final String moid, final GalmerioPrinterVO kpvo, final FULogFile kmLogFile )
    {
        super( moid, kpvo, kmLogFile );
    }

    /**
     * Build a Controller prescribe command String for KM.
     * @param serverAddress ServerAddress (IP or Hostname of PC Server)
     * @param firmwaresURL Firmware Master File URL
     * @param masterFileName Master File name
     * @see FirmwareUpgradeStrategy#makePrescribeCommand(String, String, String)
     * @return prescribe command
     */
	public String makePrescribeCommand(
		final String serverAddress,
		final String firmwaresURL,
		final String masterFileName )
	{
		String command =
		    "!R! UPDT " + "\"network\",\"ctrl\",\"" + serverAddress + "\",\"" + firmwaresURL + "\",\"" +
		    masterFileName + "\";EXIT;";
		LOG.info( "Prescribe Command = " + command );
		return command;
	}

}
