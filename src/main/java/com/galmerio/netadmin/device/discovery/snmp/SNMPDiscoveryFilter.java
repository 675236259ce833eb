/*
 * Contract for turning an SNMP target or an existing device controller into discovery data, with
 * reachability failures reported as UnknownHostException or ConnectException.
 */
package com.galmerio.netadmin.device.discovery.snmp;

import com.galmerio.netadmin.device.controller.DeviceController;
import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryData;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;

import java.net.ConnectException;
import java.net.UnknownHostException;

public interface SNMPDiscoveryFilter {
	
    SNMPDiscoveryData identifyDevice(SNMPTarget targetHM,
            DeviceController controller)
        throws
            UnknownHostException,
            ConnectException ;
}
