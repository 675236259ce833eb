/*
 * Declares the methods of the polling service reached over Java RMI, with the lookup name held in
 * POLLING_BIND_NAME; every method can throw RemoteException. For each of SP, CP, TLP and FWP it
 * exposes an enable flag, a cycle duration and a cycle unit, and updatePollingDef sets all twelve
 * values in one call.
 */
package com.galmerio.netadmin.device.polling.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PollingRmiInterface extends Remote {
    public static final String POLLING_BIND_NAME = "PollingRmi";
    
    public boolean getEnableDefaultSP() throws RemoteException;
    public boolean getEnableDefaultCP() throws RemoteException;
    public boolean getEnableDefaultTLP()throws RemoteException;
    public boolean getEnableDefaultFWP() throws RemoteException;
    
    public int getCycleDurationSP() throws RemoteException;
    public int getCycleDurationCP() throws RemoteException;
    public int getCycleDurationTLP()throws RemoteException;
    public int getCycleDurationFWP() throws RemoteException;
    
    public String getCycleUnitSP() throws RemoteException;
    public String getCycleUnitCP() throws RemoteException;
    public String getCycleUnitTLP() throws RemoteException;
    public String getCycleUnitFWP() throws RemoteException;
    
    public void getPollingDef() throws RemoteException;
    /**
     * Arguments come in groups of four in the fixed order SP, CP, TLP, FWP, matching the getters
     * above: first the enable flags, then the durations, then the units.
     */
    public void updatePollingDef(boolean enableSP, boolean enableCP, boolean enableTLP, boolean enableFWP,
    								int durSP, int durCP, int durTLP, int durFWP,
    								String unitSP, String unitCP, String unitTLP, String unitFWP) throws RemoteException;
    public void setDiscoveryState(boolean runningDiscovery) throws RemoteException;	
    
    public boolean isPollingInPause() throws RemoteException;
}
