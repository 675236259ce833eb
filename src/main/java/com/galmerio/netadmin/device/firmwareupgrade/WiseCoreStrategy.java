package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;

/**
 * An implementation for upgrading a Copier. This class provides
 * build of a WiseCore Prescribe Command.
 */
public class WiseCoreStrategy extends FirmwareUpgradeStrategy
{
    /**
     * Default constructor.
     * @param moid managed-object-ID
     * @param kpvo GalmerioPrinterVO
     * @param kmLogFile KMServer Log File
     */
    public WiseCoreStrategy( final String moid, final GalmerioPrinterVO kpvo,
        final FULogFile kmLogFile )
    {
        super( moid, kpvo, kmLogFile );
    }

    /**
     * Build a Legacy prescribe command String for KM.
     * @param serverAddress ServerAddress (IP or Hostname of PC Server)
     * @param firmwareUrl Firmware Master File URL
     * @param masterfile Firmware Master File Name
     * @see FirmwareUpgradeStrategy#makePrescribeCommand(String, String, String)
     * @return prescribe command
     */
	public String makePrescribeCommand(
	    final String serverAddress,
		final String firmwareUrl,
		final String masterfile )
	{
	    String command = "!R! UPDT " + "\"network\",\"mix\",\"" +
		    serverAddress + "\",\"" + firmwareUrl + "\",\"" +
		    masterfile + "\";EXIT;";
	    LOG.info( "Prescribe Command = " + command );
		return command;
	}
}
