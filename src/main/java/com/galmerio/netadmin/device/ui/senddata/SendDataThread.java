/*
 * Runs one batch send in the background and reports a single combined outcome. run starts one
 * SendDataRequest per key of the map, using TCP or IPPS according to transferMethod, and gives
 * every request this thread and the same CountDownLatch. Each request reports back through
 * finishRequest, which stores its session result with SendDataProcess and can turn the shared
 * result to ERROR. Once the latch opens, run passes that result to SendDataProcess and then asks
 * it to create the log file. Build instances through getTCPThread or getIPPSThread, so that the
 * port or path matching the transfer method is set.
 */
package com.galmerio.netadmin.device.ui.senddata;

import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.senddata.SessionResult;
import com.galmerio.netadmin.device.service.stubs.senddata.Status;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendDataThread extends Thread {

	private final static Log logger = LogFactory.getLog(SendDataThread.class);
	private SendDataProcess sendDataProcess;
	private Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo;
	private byte[] data;
	private Integer port;
	private String pathIPPS;
	private int transferMethod;
	/**
	 * Starts as SUCCESS and can only be moved to ERROR, so one failed or missing session marks the
	 * whole batch as failed.
	 */
	private SendDataProcess.Result result = SendDataProcess.Result.SUCCESS;
	/**
	 * Serialises finishRequest, which request threads call back into, so updates to result and to
	 * the process's result map do not interleave.
	 */
	private Lock lock = new ReentrantLock();

	public SendDataThread(SendDataProcess sendDataProcess,
			Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo,
			byte[] data, int transferMethod) {

		this.sendDataProcess = sendDataProcess;
		this.mapArrayCommInfo = mapArrayCommInfo;
		this.data = data;
		this.transferMethod = transferMethod;

	}

	/**
	 * Uses transfer method 1 and sets only port, so pathIPPS stays null.
	 */
	public static SendDataThread getTCPThread(SendDataProcess sendDataProcess,
			Integer port, byte[] data,
			Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo) {

		SendDataThread sendDataThread = new SendDataThread(sendDataProcess,
				mapArrayCommInfo, data,
				1);
		sendDataThread.port = port;

		return sendDataThread;
	}

	/**
	 * Uses transfer method 2 and sets only pathIPPS, so port stays null.
	 */
	public static SendDataThread getIPPSThread(SendDataProcess sendDataProcess,
			String pathIPPS, byte[] data,
			Map<Map<String, String>, ArrayOfCommunicationInfo> mapArrayCommInfo) {

		SendDataThread sendDataThread = new SendDataThread(sendDataProcess,
				mapArrayCommInfo, data,
				2);
		sendDataThread.pathIPPS = pathIPPS;

		return sendDataThread;
	}

	@Override
	public void run() {

		// One count per map entry. With an empty map the count is zero, await returns at once, and
		// SUCCESS is reported.
		CountDownLatch countDownLatch = new CountDownLatch(
				mapArrayCommInfo.size());

		switch (transferMethod) {
		case 1:

			for (Map<String, String> moids : mapArrayCommInfo.keySet()) {
				ArrayOfCommunicationInfo arrayOfCommunicationInfo = mapArrayCommInfo
						.get(moids);
				SendDataRequest sendDataRequest = SendDataRequest
						.getTCPRequest(this, port, data,
								arrayOfCommunicationInfo, moids, countDownLatch);
				sendDataRequest.start();
			}

			break;

		case 2:

			for (Map<String, String> moids : mapArrayCommInfo.keySet()) {
				ArrayOfCommunicationInfo arrayOfCommunicationInfo = mapArrayCommInfo
						.get(moids);
				SendDataRequest sendDataRequest = SendDataRequest
						.getIPPSRequest(this, pathIPPS, data,
								arrayOfCommunicationInfo, moids, countDownLatch);
				sendDataRequest.start();
			}

			break;
		}

		// If the wait is interrupted, the error is only logged and whatever result has been
		// gathered so far is still reported.
		try {
			countDownLatch.await();
		} catch (InterruptedException e) {
			logger.error(e.getMessage(), e);
		}

		sendDataProcess.setResult(result);
		sendDataProcess.createLogFile();

	}

	private void setResult(SendDataProcess.Result result) {
		this.result = result;
	}

	public void finishRequest(Map<String, String> moids,
			SessionResult sessionResult) {

		lock.lock();

		// A null session is counted as a failure but is not stored in the process's result map, so
		// it shows only in the overall ERROR.
		if (sessionResult == null
				|| sessionResult.getSessionStatus() != Status.SUCCESS) {
			setResult(SendDataProcess.Result.ERROR);
		}

		if (sessionResult != null) {
			sendDataProcess.putMapResult(moids, sessionResult);
		}

		lock.unlock();
	}

}
