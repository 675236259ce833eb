package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwareIdentifier;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.service.FirmwareUpgradeDispatcher;

import org.apache.log4j.Logger;

/**
 * Thread for upgrading WiseCore device firmware.
 */
public class WiseCoreThread extends Thread
{
    private ThreadGroup group;
    private String name;
    private String typename;
    private String host;
    private String targetversion;
    private String targettype;
    private String user;
    private String password;
    private String filename;
    private String directory;
    private String community;
    private int portnum;
    private GalmerioPrinterVO kpvo;
    private String prevStatus;
    private String firmwareType;

    private DeviceController dc = null;
    private DeviceAccessor da = null;
    private static long ONE_SECOND = 1000;
    private static long ONE_MINUTE = 60000;
    private static int MINUTE_COUNT = 10;

    public static Logger log = Logger.getLogger( WiseCoreThread.class );

    private String resultReason = "";

    private FirmwareUpgradeDispatcher fuDispatcher;

    private FULogFile kmLogFile;

    private CommunicationProps commProps;

    /**
    * Constructs a new WiseCoreThread instance.
    * @param group The thread group
    * @param name A name specifying this thread
    * @param typename Printer type name
    * @param host Printer address
    * @param targetversion Firmware version to be upgraded
    * @param user Administrator name of the printer
    * @param password Administrator password of the printer
    * @param filename Filename of firmware master file
    * @param directory Directory in the HTTP server where the firmware master file exists
    * @param community SNMP community
    * @param portnum Port number for HTTP
    * @param kpvo GalmerioPrinterVO
    * @param kmLogFile KM Server Log
    */
    public WiseCoreThread(
        ThreadGroup group,
        String name,
        String typename,
        String host,
        String targetversion,
        String user,
        String password,
        String filename,
        String directory,
        String community,
        int portnum,
        GalmerioPrinterVO kpvo,
        String prevStatus,
        String firmwareType,
        FULogFile kmLogFile, CommunicationProps commProps )
    {
        // The group and name also go to Thread; the copies in the fields serve only the start log
        // line.
        super( group, name );
        this.group = group;
        this.name = name;
        this.typename = typename;
        this.host = host;
        this.targetversion = targetversion;
        this.user = user;
        this.password = password;
        this.filename = filename;
        this.directory = directory;
        this.community = community;
        this.portnum = portnum;
        this.kpvo = kpvo;
        this.prevStatus = prevStatus;
        this.firmwareType = firmwareType;
        this.kmLogFile = kmLogFile;
        this.commProps = commProps;
    }

    /**
     * Run
     */
    public void run()
    {
        log.info( "Started WiseCoreThread [" + this.group + ':' + this.name + "] Host: " + this.host +
            ", File: " + this.filename );

        // kpvo must not be null: getMoId() is called unchecked, so a null value ends the thread
        // with a NullPointerException.
        String moid = kpvo.getMoId();

        FirmwareUpgradeStrategy  fuStrategy = null;

        // The strategy is chosen from firmwareType through FirmwareIdentifier, and the WiseCore3
        // test runs first. A type that neither test accepts falls back to WiseCoreStrategy, which
        // sends the "mix" target command.
        if ( FirmwareIdentifier.isWiseCore3( firmwareType ) )
        {
            fuStrategy = new WiseCore3Strategy( moid, kpvo, kmLogFile);
        }
        else if ( FirmwareIdentifier.isWiseCore4( firmwareType ) )
        {
            fuStrategy = new WiseCore3Strategy( moid, kpvo, kmLogFile);
        }
        else
        {
            fuStrategy = new WiseCoreStrategy( moid, kpvo, kmLogFile);
        }

        // The upgrade runs synchronously on this thread, so run() and the thread end only when
        // upgrade() returns.
        fuStrategy.upgrade( kpvo, typename, targetversion, filename, portnum, commProps);
    }
}
