/*
 * Runs one Command Center password change for one agent on its own thread and records the outcome
 * in a result map supplied by the caller. run takes the first id list and communication info from
 * commMap, calls changePassword through the agent's cached client, and on a non-null result stores
 * a one-entry map of that id list to the result under agentId.
 */
package com.galmerio.netadmin.device.ui.bean.multiset;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.CommandCenterDispatcher;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ArrayOfChangePasswordResult;
import com.galmerio.netadmin.device.service.stubs.commandcenter.ArrayOfCommunicationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class MsetCCProcess extends Thread {    
    private static final Log log = LogFactory.getLog(MsetCCWizardBean.class);
    
    
    private Integer agentId;
    private Map<List<String>, ArrayOfCommunicationInfo> commMap;
    private String newPass;
    
    private Map<Integer, Map<List<String>, ArrayOfChangePasswordResult>> resultMap;
    
    /**
     * Volatile so that a thread polling isFinished sees the value that run writes.
     */
    private volatile boolean finished;


    
    public MsetCCProcess(
	    Integer agentId, 
	    Map<List<String>, ArrayOfCommunicationInfo> commMap,
	    String newPass,
	    Map<Integer, Map<List<String>, ArrayOfChangePasswordResult>> resultMap) {
	super("MsetCCProcess");
	this.agentId = agentId;
	this.commMap = commMap;
	this.newPass = newPass;
	this.resultMap = resultMap;
	this.finished = false;
    }
    
    
    @Override
    public void run() {
	this.finished = false;
	try {
	    // Only the first key and the first value are read; an empty map throws here, the exception
	    // is caught and logged, and nothing is stored.
	    List<String> moidList = (List<String>) commMap.keySet().toArray()[0];
	    ArrayOfCommunicationInfo commArr = (ArrayOfCommunicationInfo) commMap.values().toArray()[0];
	    
	    CommandCenterDispatcher dispatcher = AgentClientFactory.getCachedClient(AgentClientFactory.getCachedAgent(agentId)).getCommandCenterDispatcher();
	    ArrayOfChangePasswordResult result = dispatcher.changePassword(commArr, newPass);
	    if(result == null){
		log.error("###MsetCCProcess### run(): NULL result returned!");
	    }
	    else{
		Map<List<String>, ArrayOfChangePasswordResult> resMap = new HashMap<List<String>, ArrayOfChangePasswordResult>();
		resMap.put(moidList, result);
		resultMap.put(agentId, resMap);
	    }
	} catch (Exception e) {
	    log.error("An error occured while setting of the Command Center password", e);
	}
	
	// Reached after a stored result, a null result or a caught exception alike, so a poller stops
	// waiting in each of these cases.
	this.finished = true;
    }
    
    
    public boolean isFinished() { return this.finished; }
}
