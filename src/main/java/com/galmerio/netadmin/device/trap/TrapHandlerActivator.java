/*
 * Runs a background thread that, after a one-minute delay, asks every registered agent to start
 * its SNMP trap service with the configured community and port, then every minute collects traps
 * from each connected agent. Collected traps arrive as network ids mapped to IP addresses; each IP
 * is resolved to a printer through the delegate, and a separate thread refreshes that printer in
 * the polling manager. destroy() sets the stop flag and asks each agent to stop its trap service.
 * setStop and the start block both lock the collector, so a stop that arrives first skips the
 * start, and one that arrives during it waits until start has finished.
 */
package com.galmerio.netadmin.device.trap;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.polling.PollingManager;
import com.galmerio.netadmin.device.service.AgentClient;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Agent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrapHandlerActivator {
	
	private static final Log LOG = LogFactory.getLog("TrapHandlerActivator");
	private PDeviceDelegate printerDeviceDelegate;
	/**
	 * Created only in init, so destroy must not be called before init.
	 */
	private TrapCollector collector; 
	
	public PDeviceDelegate getPrinterDeviceDelegate() {
		return printerDeviceDelegate;
	}

	public void setPrinterDeviceDelegate(PDeviceDelegate printerDeviceDelegate) {
		this.printerDeviceDelegate = printerDeviceDelegate;
	}
	
	public void init() {
		collector = new TrapCollector();
		collector.start();
	}
	
	public void destroy() {
		collector.setStop(true);
	}

	private class TrapCollector extends Thread {
		
		/**
		 * Reset to null for each agent, so a map collected for one agent is never processed again
		 * for the next.
		 */
		private Map<String, List<String>> trapMap;
		private long delay = 60 * 1000;
		
	    private AtomicBoolean atomicStop = new AtomicBoolean();
	    
	    public TrapCollector() {
	    	super("TrapCollector");
	    }
	    
	    /**
	     * Holds the collector's lock while stopping, so it cannot interleave with the start block
	     * in run; the flag is set before the agents are contacted, so the loop sees it as soon as
	     * possible.
	     */
	    public synchronized void setStop(boolean stop) {
	    	atomicStop.set(stop);
	    	LOG.info("Stopping Trap service on the registered Agents...");
	    	List<Agent> listAgent = AgentClientFactory.getAgents();
	    	for (Agent agent : listAgent) {
	    		boolean result = false;
	    		AgentClient agentClient = AgentClientFactory.getCachedClient(agent);
	    		if (agentClient != null) {
	    			result = agentClient.getSnmpTrapDispatcher().stopTrapService();
	    		}
	    		if (result) {
	        		LOG.info("SNMP Trap ["+agent.getAddress()+'|'+agent.getName()+"] was stopped.");
	    		} else {
	    			LOG.error("SNMP Trap ["+agent.getAddress()+'|'+agent.getName()+"] was NOT stopped.");
	    		}
	    	}
	    	LOG.info("Stopping Trap service on the registered Agents - FINISHED");
	    }
	    
	    @Override
	    public void run() {
	    	try {
	    		// An interrupt during this first wait is swallowed, so the thread still goes on to
	    		// the stop check below.
	    		Thread.sleep(delay);
	    	} catch (Exception e) {
	    		
	    	}
	    	synchronized (this) {
	    	if (atomicStop.get()) {
	    		return;
	    	}
	    	// start trap listener
	    	LOG.info("Starting Trap service on the registered Agents...");
    		String community = NetAdmin.getString("trap_snmp_community");
    		int port = 0;
    		String value = NetAdmin.getString("trap_snmp_port");
    		// A missing or empty setting falls back to the SNMP trap port 162; a non-numeric value
    		// makes Integer.valueOf throw, and nothing in run catches it, so the thread ends.
    		if ((value != null) && (value.length() > 0)) {
    			port = Integer.valueOf(value);
    		} else {
    			port = 162;	// default 
    		}
    		List<Agent> listAgent = AgentClientFactory.getAgents();
    		for (Agent agent : listAgent) {
    			boolean result = false;
	    		AgentClient agentClient = AgentClientFactory.getCachedClient(agent);
	    		if (agentClient != null) {
	    			result = agentClient.getSnmpTrapDispatcher().startTrapService(community, port);
	    		}
	    		if (result) {
	        		LOG.info("SNMP Trap ["+agent.getAddress()+'|'+agent.getName()+"] was started.");
	    		} else {
	    			LOG.error("SNMP Trap ["+agent.getAddress()+'|'+agent.getName()+"] was NOT started.");
	    		}
    		}
	    	}
	        // Each cycle sleeps first and rechecks the flag afterwards, so a stop takes effect
	        // within one delay at most.
	        while (!atomicStop.get()) {
	            try {
	                Thread.sleep(delay);
	            } catch (InterruptedException e) {

	            }
	            if (atomicStop.get()) {
	            	break;
	            }
	        	List<Agent> listAgent = AgentClientFactory.getAgents();
	        	for (Agent agent : listAgent) {
		        	// Stop is checked before and after each remote collect call, so a stop request
		        	// does not wait for the remaining agents.
		        	if (atomicStop.get()) {
		        		break;
		        	}     
			    	trapMap = null;
		    		// Traps are collected only from agents whose status is CONNECTED.
		    		if (agent.getStatus() != Agent.AGENT_STATUS.CONNECTED) {
		    			continue;
		    		}
		        	AgentClient agentClient = AgentClientFactory.getCachedClient(agent);
		    		if (agentClient != null) {
		        		trapMap = agentClient.getSnmpTrapDispatcher().collectTraps();
		        	}
	        		agentClient = null;
	        		if (atomicStop.get()) {
	        			break;
	        		}
		        	if (trapMap == null) {
		        		continue;
		        	}
		        	// Each key is a network id whose value lists the IP addresses that sent traps.
		        	for (String networkId : trapMap.keySet()) {
		        		List<String> listIp = trapMap.get(networkId);
		        		if (listIp == null) {
		        			LOG.error("TrapCollector: listIp is null.");
		        			continue;
		        		}
		        		for (String ip : listIp) {
		        			String printerMoId = null;
		        			// A failed printer lookup is logged and skips only that IP, not the
		        			// rest of the list.
		        			try {
			            		if (printerDeviceDelegate == null) {
			            			LOG.error("TrapCollector: PrinterDeviceDelegate is NULL");
			            			continue;
			            		}
			            		if ((ip == null) || (ip.isEmpty())) {
			            			LOG.error("TrapCollector: IP Address is NULL");
					    			continue;
			            		}
			            		if ((networkId == null) || (networkId.isEmpty())) {
			            			LOG.error("TrapCollector: NetworkId is NULL");
					    			continue;
			            		}
			            		Printer p = printerDeviceDelegate.getPrinter(ip, networkId);
			            		if (p == null) {
			            			LOG.error("TrapCollector: Printer is NULL");
			            			continue;
			            		}
			            		printerMoId = p.getMoId();
		        			} catch (Exception e) {
		        				LOG.error("TrapCollector: Cannot determine printerMoId.\n IP Address: "+ip+"\n NetworkId: "+networkId, e);
		        				continue;
		        			}
			        		if (printerMoId == null) {
			        			LOG.error("TrapCollector: PrinterMoId is NULL");
			        			continue;
			        		}
			        		// One thread is started per IP per cycle; for example, two networks
			        		// with three IPs each start six TrapTask threads.
			        		TrapTask task = new TrapTask(printerMoId);
			        		task.start();
		        		}
		        	}
	        	}
	        }
	    }
	}
	
	/**
	 * Runs the refresh on its own thread, so the collector loop does not wait on it.
	 */
	class TrapTask extends Thread {
		
		private String moId;

		public TrapTask(String moId) {
			super("TrapTask-" + moId);
			this.moId = moId;
		}
		
		@Override
		public void run() {
			LOG.info("TrapTask: " + moId);
			PollingManager.getInstance().refresh(moId, "PID_NPDMSTATUS");
		}
		
	}

}
