package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

import org.apache.log4j.Logger;

/**
 * Thread for upgrading KM-Copier firmware.
 */

class WiseCorePrnThread extends Thread
{
    private ThreadGroup group;
    private String name;
    private String typename;
    private String host;
    private String targetversion;
    private String user;
    private String password;
    private String filename;
    private String directory;
    private String community;
    private int portnum;
    private GalmerioPrinterVO kpv;
    private String prevStatus;

    private DeviceController dc = null;
    private DeviceAccessor da = null;
    public static Logger log = Logger.getLogger( WiseCorePrnThread.class );
    private FULogFile kmLogFile;
    private CommunicationProps commProps;

    /**
    * Constructs a new WiseCorePrnThread instance.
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
    * @param kpv GalmerioPrinterVO
    */
    public WiseCorePrnThread(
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
        GalmerioPrinterVO kpv,
        String prevStatus,
        FULogFile kmLogFile, CommunicationProps commProps)
    {
        // The group and name also go to Thread; the copies in the fields are used only in the
        // start log line of run().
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
        this.kpv = kpv;
        this.prevStatus = prevStatus;
        this.kmLogFile = kmLogFile;
        this.commProps = commProps;
    }

    /**
     * Run
     */
    public void run()
    {
        log.info( "Started WiseCorePrnThread [" + this.group + ':' + this.name + "] Host: " + this.host +
            ", File: " + this.filename );

        // kpv must not be null: getMoId() is called unchecked, and a null kpv ends the thread with
        // a NullPointerException before the strategy is made.
        String moid = kpv.getMoId();

        // The strategy class sets the update target, so this thread always sends the "ctrl"
        // command. upgrade() runs synchronously on this thread, so the thread lives until the
        // whole upgrade attempt ends.
        FirmwareUpgradeStrategy fuStrategy = new WiseCorePrnStrategy( moid, kpv, kmLogFile );
        fuStrategy.upgrade( kpv, typename, targetversion, filename, portnum, commProps);
    }

}
