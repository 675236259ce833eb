/*
 * Serves device property requests by forwarding every call to one lazily created DevicePropMain,
 * which it builds from the polling manager and device delegate injected through the two setters.
 * Each interface method either returns the delegate's result unchanged or, for the four TPM
 * getters, picks one element of the array that getTpmProperties returns. The cached DevicePropMain
 * is shared by all callers. checkConnection and getControllerUI drop it first, so those calls and
 * the later calls run on a newly built instance. The setters must run before the first request,
 * because the instance captures whichever collaborators are set at that moment.
 */
package com.galmerio.netadmin.device.properties.impl;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.properties.interfaces.PropRmiInterface;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.DetailedCounters;
import com.galmerio.netadmin.device.properties.vo.MultiProp;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class PropRmiServer implements PropRmiInterface {

    /**
     * Injected collaborator that is handed to DevicePropMain on construction; changing it later
     * has no effect until the cached instance is dropped and rebuilt.
     */
    private PollingManager pollingManager;
    private PDeviceDelegate printerDelegate;
    
    /**
     * Cached delegate target, guarded by this object's monitor; it is null until the first
     * request, and again after checkConnection or getControllerUI clear it.
     */
    private DevicePropMain mainClass = null;

    public void setPollingManager( PollingManager pollingManager ) {
        this.pollingManager = pollingManager;
    }

    public void setPDeviceDelegate( PDeviceDelegate printerDelegate ) {
        this.printerDelegate = printerDelegate;
    }

    /**
     * Synchronized on this object, so concurrent first calls build only one DevicePropMain; it
     * stays in use until one of the two reset methods clears the field.
     */
    protected synchronized DevicePropMain getDevicePropMain() {
        if ( this.mainClass == null ) {
            this.mainClass = new DevicePropMain( this.pollingManager, this.printerDelegate );
        }
        return this.mainClass;
    }

    @Override
    public ThreeDTrouble get3DProps( String moid ) {
        return getDevicePropMain().get3DProps( moid );
    }

    @Override
    public Vector< Integer > getAlertStateCodes( String moid ) {
        return getDevicePropMain().getAlertStateCodes( moid );
    }

    @Override
    public Object getOpProps( String moid, String address ) {
        return getDevicePropMain().getOpProps( moid, address );
    }

    @Override
    public Object getCurProps( String moid ) {
        return getDevicePropMain().getCurProps( moid );
    }

    @Override
    public Object getSupProps( String moid ) {
        return getDevicePropMain().getSupProps( moid );
    }

    @Override
    public CommunicationProps getCommunicationProps( String moid ) {
        return getDevicePropMain().getCommunicationProps( moid );
    }

    @Override
    public Object setCommunicationProps( String moid, CommunicationProps communicationProps ) {
        return getDevicePropMain().setCommunicationProps( moid, communicationProps );
    }

    @Override
    public Object getDeviceProp( String moid, int propID ) {
        return getDevicePropMain().getDeviceProp( moid, propID );
    }

    @Override
    public Object getDevSetProps( String moid ) {
        return getDevicePropMain().getDevSetProps( moid );
    }

    @Override
    public Map< String, String > loadPaperSizeCounters( String moid ) {
        return getDevicePropMain().loadPaperSizeCounters( moid );
    }

    @Override
    public DetailedCounters loadDetailedCounters( String moid ) {
        return getDevicePropMain().loadDetailedCounters( moid );
    }

    @Override
    public Object refreshDB( String moid, String pollingId ) {
        return getDevicePropMain().refreshDB( moid, pollingId );
    }

    @Override
    public Object getEventLog( String moid ) {
        return getDevicePropMain().getEventLog( moid );
    }

    @Override
    public Object setDevSetting( String moid, Object devSetProps ) {
        return getDevicePropMain().setDevSetting( moid, devSetProps );
    }

    /**
     * Declares Exception, so checked exceptions thrown by the delegate's testSnmp reach the caller
     * unchanged.
     */
    @Override
    public List< String > testSnmp( List< String> moIDs, SnmpClass snmp ) throws Exception {
        return getDevicePropMain().testSnmp( moIDs, snmp );
    }

    @Override
    public Object updateDB() {
        return getDevicePropMain().updateDB();
    }

    @Override
    public Object getMonitoring( String moid ) {
        return getDevicePropMain().getMonitoring( moid );
    }

    @Override
    public Object setMonitoring( String moid, Object devMonitoringProp ) {
        return getDevicePropMain().setMonitoring( moid, devMonitoringProp );
    }

    @Override
    public void setManaged( ArrayList moids, String flag ) {
        getDevicePropMain().setManaged( moids, flag );
    }

    @Override
    public MultiProp getMultiProp( ArrayList< String > moidList ) {
        return getDevicePropMain().getMultiProp( moidList );
    }

    @Override
    public void setMultiProp( ArrayList< String > moidList, MultiProp setValue ) {
        getDevicePropMain().setMultiProp( moidList, setValue );
    }

    @Override
    public Object checkConnection( String address, String moid ) {
        // Clears the cached instance under the same lock that getDevicePropMain uses, so the
        // lookup below builds a new DevicePropMain from the collaborators set at this moment.
        synchronized ( this ) {
            if ( this.mainClass != null ) {
                this.mainClass = null;
            }
        }
        return getDevicePropMain().checkConnection( address, moid );
    }

    @Override
    public Object getControllerUI( String moid ) {
        // Same reset as in checkConnection: the controller UI lookup runs on a newly built
        // DevicePropMain.
        synchronized ( this ) {
            if ( this.mainClass != null ) {
                this.mainClass = null;
            }
        }
        return getDevicePropMain().getControllerUI( moid );
    }

    @Override
    public Object getTonerContainerName( String moid ) {
        return getDevicePropMain().getTonerContainerName( moid );
    }

    @Override
    public Object getFQN( String moid ) {
        return getDevicePropMain().getFQN( moid );
    }

    @Override
    public Map< String, String > getSubUnitSerials( String moid ) {
        return getDevicePropMain().getSubUnitSerials( moid );
    }

    @Override
    public String[] getWifiProperties( String moid ) {
        return getDevicePropMain().getWifiProperties( moid );
    }

    @Override
    public Boolean isWifiCardAttached( String moid ) {
        return getDevicePropMain().isWifiCardAttached( moid );
    }

    /**
     * Each TPM getter calls getTpmProperties again and takes a fixed index: status 0, manufacturer
     * 1, manufacturer version 2, version 3. The returned array must hold at least four elements,
     * or an ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public String getTpmStatus( String moid ) {
        return getDevicePropMain().getTpmProperties( moid )[ 0 ];
    }

    @Override
    public String getTpmManufacturer( String moid ) {
        return getDevicePropMain().getTpmProperties( moid )[ 1 ];
    }

    @Override
    public String getTpmManufacturerVersion( String moid ) {
        return getDevicePropMain().getTpmProperties( moid )[ 2 ];
    }

    @Override
    public String getTpmVersion( String moid ) {
        return getDevicePropMain().getTpmProperties( moid )[ 3 ];
    }

    @Override
    public Boolean isTPMSupported( String moid ) {
        return getDevicePropMain().isTPMSupported( moid );
    }
}
