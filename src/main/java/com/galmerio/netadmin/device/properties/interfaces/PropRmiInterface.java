/*
 * Declares the remote contract for reading and changing device properties by managed object id,
 * together with shared string constants used as status and error texts. Most getters return
 * Object, so callers must know the concrete type to cast to. Typed returns cover 3D trouble data,
 * alert codes, counters, communication settings, multi-device properties, Wi-Fi and TPM details.
 * Only some methods declare RemoteException, testSnmp declares Exception, and the rest declare no
 * checked exception, which limits what implementers may throw from each.
 */
package com.galmerio.netadmin.device.properties.interfaces;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.DetailedCounters;
import com.galmerio.netadmin.device.properties.vo.MultiProp;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.device.properties.vo.ThreeDTrouble;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface PropRmiInterface {

    /**
     * Name constant for the property server; referring to it instead of the literal keeps all
     * users of the name in step.
     */
    public static final String PROP_SERVER_NAME = "PropServer";

    /**
     * Shared message texts, from general and communication errors down to update outcomes; using
     * the constants keeps the wording identical wherever the texts appear.
     */
    public static final String GENERAL_ERR = "General Error";
    public static final String COMM_ERR = "Communication Error";
    public static final String NAME_ERR = "Name Resolution Error";
    public static final String IP_ERR = "Invalid IP Address Error";
    public static final String SYS_ERR = "Device Controller System Error";
    public static final String TIME_ERR = "Device Controller Timeout Error";
    public static final String DBUPDATE_ERR = "Database Update failed";
    public static final String DEVUPDATE_ERR = "Device Update failed";
    public static final String DBUPDATE_OK = "Database Update Succeeded";
    public static final String DEVUPDATE_OK = "Device Update Succeeded";
    /**
     * Lower-case state words, unlike the capitalised connection states below; String.equals is
     * case-sensitive, so comparisons must use these exact constants.
     */
    public static final String ENABLED = "enabled";
    public static final String DISABLED = "disabled";
    public static final String PARTIAL = "partial";
    public static final String WAITING = "Waiting";
    public static final String NOT_CONNECTED = "Not Connected";
    public static final String CONNECTED = "Connected";
    /**
     * Device-controller outcome texts, worded differently from TIME_ERR and SYS_ERR above, so the
     * two sets do not match each other in string comparisons.
     */
    public static final String DC_TIMEOUT = "Device Controller Timeout";
    public static final String DC_NOTSUPPORTED = "Not supported property";
    public static final String DC_INVALIDPARAMNETER = "Not valied parameter";
    public static final String DC_AUTHENTICATIONFAILED = "Authentication error";
    public static final String DC_SYSTEMERROR = "Controller System Error";
    /**
     * Partial-failure texts, one for each of the three kinds of set operation: device, SNMP and
     * monitoring.
     */
    public static final String DEV_SET_ERROR = "Device Set Partial Error";
    public static final String SNMP_SET_ERROR = "SNMP Set Partial Error";
    public static final String MONITORING_SET_ERROR = "Monitoring Set Partial Error";
    public static final String NOT_SUPPORTED_VALUE = "Not supported value";

    public ThreeDTrouble get3DProps( String moid ) throws RemoteException;

    public Vector< Integer > getAlertStateCodes( String moid );

    public Object getOpProps( String moid, String address ) throws RemoteException;

    public Object getCurProps( String moid ) throws RemoteException;

    public Object getSupProps( String moid ) throws RemoteException;

    public CommunicationProps getCommunicationProps( String moid ) throws RemoteException;

    public Object getDevSetProps( String moid ) throws RemoteException;

    public Map< String, String > loadPaperSizeCounters( String moid );

    public DetailedCounters loadDetailedCounters( String moid );

    public Object getEventLog( String moid ) throws RemoteException;

    public Object refreshDB( String moid, String pollingId ) throws RemoteException;

    public Object setDevSetting( String moid, Object devSetProps ) throws RemoteException;

    public Object setCommunicationProps( String moid, CommunicationProps communicationProps );

    /**
     * Takes several ids at once and returns a list of strings; it declares Exception, so callers
     * must catch or rethrow it.
     */
    public List< String > testSnmp( List<String> moIds, SnmpClass snmp ) throws Exception;

    public Object updateDB() throws RemoteException;

    public Object getMonitoring( String moid ) throws RemoteException;

    public Object setMonitoring( String moid, Object devMonitoringProp ) throws RemoteException;

    public Object getDeviceProp( String moid, int propertyID ) throws RemoteException;

    /**
     * Works across a list of ids: getMultiProp returns a single MultiProp for the whole list, and
     * setMultiProp takes one MultiProp value together with the list.
     */
    public MultiProp getMultiProp( ArrayList< String > moids );

    public void setMultiProp( ArrayList< String > moids, MultiProp setValue );

    public Object checkConnection( String address, String moid ) throws RemoteException;

    public Object getControllerUI( String moid ) throws RemoteException;

    /**
     * Takes a raw ArrayList of ids and a flag string, and returns nothing.
     */
    public void setManaged( ArrayList moids, String flag ) throws RemoteException;

    public Object getFQN( String moid ) throws RemoteException;

    public Object getTonerContainerName( String moid ) throws RemoteException;

    public Map< String, String > getSubUnitSerials( String moid );

    public String[] getWifiProperties( String moid );

    public Boolean isWifiCardAttached( String moid );

    /**
     * The four TPM getters each return one string, while isTPMSupported answers with a Boolean
     * object rather than a primitive.
     */
    public String getTpmStatus( String moid );

    public String getTpmManufacturer( String moid );

    public String getTpmManufacturerVersion( String moid );

    public String getTpmVersion( String moid );

    public Boolean isTPMSupported( String moid );
}
