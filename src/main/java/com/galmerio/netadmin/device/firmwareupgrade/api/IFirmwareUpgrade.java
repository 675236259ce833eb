package com.galmerio.netadmin.device.firmwareupgrade.api;

import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;

import java.util.ArrayList;
import java.util.Date;

/**
 * Interface for firmware upgrade using factory service.
 */
public interface IFirmwareUpgrade
{
    /**
     * Name under which instances of this class are bound to the factory server.
     */
    public final static String BIND_NAME = "FirmwareUpgradeService";

    /**
     * MOID + IP + SN
     * @param fuvalue Firmware Value
     * @return Firmware information value
     */
    public FirmwareUpgradeValue getFirmwareInfo( FirmwareUpgradeValue fuvalue );

    /**
     * Firmware Upgrade method. Used by KM Server.
     * <BR>
     * Status values: OK, FIRMWARE_TO_OLD, PRE_CHECK_FAILED, IMAGE_DOWNLOAD_FAILED, UPDATE_FAILED, NOT_SUPPORTED, UPDATE_STARTED
     * @param fuvalue Firmware Upgrade value
     * @param kmLogFile KMLogFile information
     * @return Firmware update information.
     */
    public FirmwareUpgradeValue upgrade( final FirmwareUpgradeValue fuvalue, final FULogFile kmLogFile );

    /**
     * <P>Firmware Update process has been started.</P>
     * @return true if the update process has been already started.
     **/
    public boolean isUpgrading();

    /**
     * Get Firmware Update StatusMessage
     * @return Firmware update Status
     **/
    public String getUpgradeStatus();

    /**
     * Cancel Firmware Upgrade.
     **/
    public void Cancel();

    /**
     * Get Required firmware file names for firmware upgrade.
     * @param fuVal fuValue
     * @return ArrayList required file names.
     */
    public ArrayList getRequiredFileNames( FirmwareUpgradeValue fuVal );

    /**
     * Get firmware file names in the specified host by http.
     * @param host Firmware directory server address (IP or host name)
     * @param firmwarePath firmware directory name
     * @return ArrayList firmware  file names
     */
    public ArrayList getFileList( final String host, final String firmwarePath );

    /**
     * Get a directory names in the specified parent directory in the specified host in the HTTP server.
     * @param directory Parent directory name
     * @return Non-null (possibly empty) array of sub directory names.
     */
    public ArrayList getDirList( final String directory );

    /**
     * Get a parent directory of the specified directory.
     * This method returns a null string if there is no parent directory.
     *
     * @param directory A directory
     * @return A parent directory of the specified directory
     */
    public String getParentDir( final String directory );

    /**
     * Return available (online) status for a device.
     *
     * @param host A target host (a device)
     * @return true if it is online
     */
    public boolean isDeviceConnected( String host );

    /**
     * Schedule a firmware upgrade. This method also create a ProcessInfo object.
     *
     * @param fuvalue Firmware Upgrade value
     * @param startTime Starting time of  firmware upgrade
     */
    public void scheduleUpgrade( final FirmwareUpgradeValue fuvalue, final Date startTime );

    /**
     * Wait for download process in the target printing device.
     * @param host Firmware directory server address (IP or host name)
     * @param firmwarePath firmware directory name
     * @return true if firmware files are all downloaded, otherwise false.
     */
    public boolean waitForDownload( String host, String firmwarePath );

    /**
     * Verify Firmware Image .DLM file.
     * @param host to be upgraded device IP Address.
     * @param DirPath Firmware storage Directory path.
     * @param fuvalue Firmware Upgrade parameters.
     * @param filename Real Firmware Image file name.
     * @return returns 0 if it is passing.
     */
    public int verifyFuSignature( final String host, final String DirPath, final FirmwareUpgradeValue fuvalue,
                                  final String filename );

}
