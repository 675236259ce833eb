/*
 * Callback interface taking the name of a processor that has stopped.
 */
package com.galmerio.netadmin.device.discovery.snmp;

public interface ProcessorListener {
	
    public void onProcessorStop(String processorName);

}
