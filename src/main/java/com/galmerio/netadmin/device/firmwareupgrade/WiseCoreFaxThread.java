package com.galmerio.netadmin.device.firmwareupgrade;

import com.galmerio.netadmin.device.accessor.DeviceAccessor;
import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

import org.apache.log4j.Logger;

/**
 * Thread for upgrading KM-Copier FAX firmware.
 */

class WiseCoreFaxThread extends Thread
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
    /**
     * This logger is named after WiseCoreThread, so its output follows that logger's level and
     * appenders.
     */
    public static Logger log = Logger.getLogger( WiseCoreThread.class );
    private FULogFile kmLogFile;
    private CommunicationProps commProps;

    /**
    * Constructs a new WiseCoreFaxThread instance.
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
    public WiseCoreFaxThread(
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
        log.info( "Started WiseCoreFaxThread [" + this.group + ':' + this.name + "] Host: " + this.host +
            ", File: " + this.filename );

        // kpv must not be null here: getMoId() is called unchecked, and a null kpv ends the thread
        // with a NullPointerException before any upgrade begins.
        String moid = kpv.getMoId();

        // A new strategy is made on every run. The strategy class sets the update target, so this
        // thread always sends the "fax" command. upgrade() runs on this thread, and run() returns
        // only when upgrade() returns.
        FirmwareUpgradeStrategy fuStrategy = new WiseCoreFaxStrategy( moid, kpv, kmLogFile );
        fuStrategy.upgrade( kpv, typename, targetversion, filename, portnum, commProps);
    }
}
