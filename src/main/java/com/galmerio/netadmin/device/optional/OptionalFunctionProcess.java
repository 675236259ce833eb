/*
 * Runs a batch of per-device option-function requests in the background. The constructor keeps the
 * device map and wraps it in a result collector. run groups the entries by agent, starts one
 * worker per agent, waits on a shared latch, then has the collector write a log stamped with the
 * start time. Workers report back through processOperationResult, which feeds the collector and
 * can clear the shared success flag. Callers poll isFinished, then read isSuccess and getLogCSV.
 */
package com.galmerio.netadmin.device.optional;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
import com.galmerio.netadmin.device.service.stubs.optional.OperationResult;
import com.galmerio.netadmin.framework.model.Agent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs option-function operations for many devices, with one worker thread per agent, then writes
 * a combined log once all agents report.
 */
public class OptionalFunctionProcess extends Thread {
	private static final Log LOG = LogFactory.getLog("OptionalFunctionProcess");

	/**
	 * Collector shared with every worker through processOperationResult; it is assigned in the
	 * constructor, so it is non-null afterwards.
	 */
	private OptionalFunctionResult optionalFunctionResult = null;
	private Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions = null;
	/**
	 * Both flags are volatile because pollers on other threads read them. isFinished is set last,
	 * in finally, so a poller that sees it true also sees any failure run recorded before it.
	 */
	private volatile boolean isFinished = false;
	private volatile boolean isSuccess = true;
	
	public OptionalFunctionProcess(String userId, Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions) {
		this.mapDevicesFunctions = mapDevicesFunctions;
		optionalFunctionResult = new OptionalFunctionResult(userId, mapDevicesFunctions);
	}
	
	@Override
	public void run() {
		// This return happens before the try block, so no log file is written.
		if (mapDevicesFunctions == null || mapDevicesFunctions.isEmpty()) {
			LOG.error("run: mapDevicesFunctions is NULL or empty");
			isFinished = true;
			return;
		}
		try {						
			// Captured before any worker starts so the log's start time covers the whole run; it
			// is used only by createLogFile.
			Calendar calendarStart = Calendar.getInstance(TimeZone.getDefault());
			// Example: devices A and B on agent 1 and C on agent 2 give {1=[A,B], 2=[C]}, a latch
			// of 2 and two workers.
			Map<Integer, List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>> mapDevicesFunctionsByAgents = splitDevicesByAgents(mapDevicesFunctions);			
			// The count is the number of agent groups, not devices; one worker is started per
			// group.
			CountDownLatch countDownLatch = new CountDownLatch(mapDevicesFunctionsByAgents.size());
			for (Integer agentId : mapDevicesFunctionsByAgents.keySet()) {
				List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> optFuncCommInfoList = mapDevicesFunctionsByAgents.get(agentId);
				OptionalFunctionThread operationThread = new OptionalFunctionThread(this, agentId, optFuncCommInfoList, countDownLatch);
				operationThread.start();
			}				
			try {
				// Blocks until every worker has counted down; if interrupted, the error is logged
				// and the log file is still written.
				countDownLatch.await();
			} catch (InterruptedException ex) {
				LOG.error("run: countDownLatch: " + ex.getMessage(), ex);
			}
			optionalFunctionResult.createLogFile(calendarStart);
		} catch (Exception ex) {
			LOG.error("run: " + ex.getMessage(), ex);
			isSuccess = false;
		} finally {
			isFinished = true;
		}
	}
	
	/**
	 * Called by the per-agent workers; one null or unsuccessful result fails the whole run, and
	 * isSuccess is never reset to true.
	 */
	public void processOperationResult(Integer agentId,
			OperationResult operationResult, String exceptionMessage, byte[] operationLog) {
		if (operationResult == null || !operationResult.isIsSuccessful()) {
			isSuccess = false;
		}
		// The result is forwarded even when it failed or is null, so the collector can record it
		// in the log.
		optionalFunctionResult.processOperationResult(agentId, operationResult, exceptionMessage, operationLog);
	}
	
	/**
	 * Groups entries by the agent id of each device key; devices on the same agent share one list.
	 */
	private Map<Integer, List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>> 
			splitDevicesByAgents(Map<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> mapDevicesFunctions) { 
		Map<Integer, List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>> mapDevicesFunctionsByAgents = new HashMap<Integer, List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>>();
		for (Entry<String, KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> entryDeviceFunctions : mapDevicesFunctions.entrySet()) {
			String moid = entryDeviceFunctions.getKey();			 
			// Each device key is resolved to its agent; only the map values go into the grouped
			// lists, so the keys themselves are dropped.
			Agent agent = AgentClientFactory.getAgent(moid);
			Integer agentId = agent.getId();
			if (mapDevicesFunctionsByAgents.containsKey(agentId)) {
				List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> listDevicesFunctions = mapDevicesFunctionsByAgents.get(agentId);
				listDevicesFunctions.add(entryDeviceFunctions.getValue());				
			} else {
				List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> listDevicesFunctions = new ArrayList<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1>();
				listDevicesFunctions.add(entryDeviceFunctions.getValue());
				mapDevicesFunctionsByAgents.put(agentId, listDevicesFunctions);
			}
		}
		return mapDevicesFunctionsByAgents;
	}
	
	/**
	 * Polled by callers; it becomes true on the empty-input, success and exception paths alike.
	 */
	public boolean isFinished() {
		return isFinished;
	}
	
	public boolean isSuccess() {
		return isSuccess;
	}
	
	public String getLogCSV() {
		if (optionalFunctionResult == null) {
			LOG.error("getLogCSV: optionalFunctionResult is NULL");
			return null;
		}
		// Returns the collector's CSV as it stands at call time.
		return optionalFunctionResult.getLogCSV();
	}
}
