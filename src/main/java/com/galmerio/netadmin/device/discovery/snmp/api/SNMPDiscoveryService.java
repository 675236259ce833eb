/*
 * Contract for SNMP discovery: identify a single device from a device controller or a parameter
 * table, discover devices from parameters, and start, stop or check network discoveries.
 * Discoveries can be addressed either by a String tag or by a parameter table.
 */
package com.galmerio.netadmin.device.discovery.snmp.api;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.mw.mo.DiscoveryData;
import com.galmerio.netadmin.mw.mo.DiscoveryException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Hashtable;

public interface SNMPDiscoveryService {
   
	public DiscoveryData identifyDevice(DeviceController dc)
	throws UnknownHostException, ConnectException, DiscoveryException;
	
	public DiscoveryData identifyDevice(Hashtable<String,Object> param)
	throws UnknownHostException, ConnectException, DiscoveryException;
	
	public Collection<DiscoveryData> discoverDevice(Hashtable<String,Object> param)
	throws UnknownHostException, ConnectException, DiscoveryException;
	
	/**
	 * Returns a String. The stop and isDiscoveryActive overloads also accept a String tag, as an
	 * alternative to the parameter table.
	 */
	public String startNetworkDiscovery(Hashtable<String,Object> discoveryParams)
	throws DiscoveryException;
	
    public Hashtable<String,Object> getDefaultAttrs();
    
	public void stopNetworkDiscovery(String discoveryTag);	
	
	public boolean isDiscoveryActive(String discoveryTag);
	
	public boolean isDiscoveryActive(Hashtable<String,Object> param);
	
	public void stopNetworkDiscovery(Hashtable<String,Object> param);
}
