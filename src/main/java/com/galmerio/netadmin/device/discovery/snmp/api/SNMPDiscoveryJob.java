/*
 * Scheduler entry point that runs a network discovery. The job context's map is copied into a
 * Hashtable and passed to the shared SNMPDiscovery instance. Any failure is logged and rethrown as
 * a job execution exception carrying the job name.
 */
package com.galmerio.netadmin.device.discovery.snmp.api;

import com.galmerio.netadmin.device.discovery.snmp.SNMPDiscovery;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJob;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobContext;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobExecutionException;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Scheduled job for SNMP based discovery.
 * Starts a network discovery using the job's parameters.
 */
public class SNMPDiscoveryJob implements KMJob {
       
    protected final Log logger = LogFactory.getLog(getClass());

    
    /**
     * Process job request for task 'discovery'
     */
    public void execute(KMJobContext context) throws KMJobExecutionException {
        Hashtable<String,Object> param = null;
        try {
        	
        	// The copy is a Hashtable, which rejects null keys and values. Such an entry makes the
        	// constructor throw, and that exception is handled by the catch below.
        	param = new Hashtable<String,Object>(context.getWrappedMap());
        	if (param != null) { 
	        	// When getInstance returns null, the job finishes quietly without starting
	        	// anything.
	        	SNMPDiscovery service = SNMPDiscovery.getInstance();
	        	if (service != null)
	            	service.startNetworkDiscovery(param);	            
            }
        }					
        catch (Exception e) {
            logger.error("Error processing discovery job " + context.getJobName(), e);
            throw new KMJobExecutionException("Error processing polling job: " + context.getJobName(), e);
        }
    }
}
