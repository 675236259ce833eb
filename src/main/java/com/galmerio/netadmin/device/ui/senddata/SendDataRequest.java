/*
 * A worker thread that sends one data payload to one group of devices through the agent client for
 * that group, by TCP or IPPS as chosen by its factory. It ends by passing a SessionResult to
 * SendDataThread.finishRequest: either the agent's own result or a built ERROR result. It then
 * counts down the shared latch, so a coordinator waiting on the latch can tell when every request
 * has reported.
 */
package com.galmerio.netadmin.device.ui.senddata;

import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.SendDataDispatcher;
import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.senddata.ArrayOfKeyValueOfanyTypeanyType;
import com.galmerio.netadmin.device.service.stubs.senddata.SessionResult;
import com.galmerio.netadmin.device.service.stubs.senddata.Status;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendDataRequest extends Thread {

    private static final Log LOG = LogFactory.getLog(SendDataRequest.class.getSimpleName());
    private static final int TCP = 1;
    private static final int IPPS = 2;
    /**
     * Shared with the other requests of the same job and counted down once per run.
     */
    private final CountDownLatch stopLatch;
    /**
     * Set to TCP or IPPS by the factories; a request built with the constructor alone keeps 0,
     * which matches no case in run.
     */
    private int transferMethod;
    private Integer port;
    private String pathIPPS;
    private byte[] data;
    private ArrayOfCommunicationInfo infoArray;
    /**
     * The keys are moids; in error results the values serve as the per-device result keys.
     */
    private Map<String, String> moids;
    private SendDataDispatcher dispatcher;
    private SessionResult sessionResult;
    private SendDataThread sendDataThread;

    public SendDataRequest(SendDataThread sendDataThread, Map<String, String> moids, ArrayOfCommunicationInfo infoArray, byte[] data, CountDownLatch stopLatch) {

        this.sendDataThread = sendDataThread;
        this.data = data;
        this.infoArray = infoArray;
        this.moids = moids;
        this.stopLatch = stopLatch;
    }

    public static SendDataRequest getTCPRequest(
            SendDataThread sendDataThread, Integer port, byte[] data, ArrayOfCommunicationInfo infoArray, Map<String, String> moids, CountDownLatch stopLatch) {
        SendDataRequest sendDataRequest = new SendDataRequest(sendDataThread, moids, infoArray, data, stopLatch);
        sendDataRequest.transferMethod = TCP;
        sendDataRequest.port = port;
        return sendDataRequest;
    }

    public static SendDataRequest getIPPSRequest(
            SendDataThread sendDataThread, String pathIPPS, byte[] data, ArrayOfCommunicationInfo infoArray, Map<String, String> moids, CountDownLatch stopLatch) {
        SendDataRequest sendDataRequest = new SendDataRequest(sendDataThread, moids, infoArray, data, stopLatch);
        sendDataRequest.transferMethod = IPPS;
        sendDataRequest.pathIPPS = pathIPPS;
        return sendDataRequest;
    }

    @Override
    public void run() {
        try {
            // The agent client is picked by the first moid key alone. An empty map throws here,
            // and the catch turns that into an error result.
            dispatcher = AgentClientFactory.getCachedClient((String) moids.keySet().toArray()[0]).getSendDataDispatcher();
            // With no communication info nothing is sent, and every device in the group gets the
            // same error message.
            if (infoArray.getCommunicationInfo().size() > 0)
                switch (transferMethod) {
                    case TCP:
                        sessionResult = dispatcher.tcpSendData(moids, infoArray, port, data);
                        break;
                    case IPPS:
                        sessionResult = dispatcher.ippsSendData(moids, infoArray, pathIPPS, data);
                        break;
                    default:
                }
            else {
                sessionResult = errorSessionResult(
                        moids,
                        "The communication properties were not set for device.");
            }
            // The result is handed over before the latch is counted down in finally, so it is
            // already recorded when the coordinator sees the count reach zero.
            sendDataThread.finishRequest(moids, sessionResult);
            LOG.info("run: finished: " + moids.keySet());
        } catch (Exception exception) {
            LOG.error("run: " + exception.getMessage(), exception);
            // The message includes both the exception's message and its toString, so the cause
            // appears against each device.
            sessionResult = errorSessionResult(
                    moids,
                    "Error of sending of the data through the agent. Caused by: "
                            + exception.getMessage() + "\n" + exception);
            sendDataThread.finishRequest(moids, sessionResult);
        } finally {
            // Placed in finally so the count drops even when sending fails; otherwise anyone
            // waiting on the latch could block forever.
            stopLatch.countDown();
        }
    }

    /**
     * Builds an ERROR result with one entry per device. Each entry is keyed by the moids map
     * value, which is the same key createLogFile compares with the printer IP, and carries the
     * given message.
     */
    private SessionResult errorSessionResult(Map<String, String> moids, String message) {
        SessionResult sessionResult = new SessionResult();
        sessionResult.setSessionStatus(Status.ERROR);
        ArrayOfKeyValueOfanyTypeanyType value = new ArrayOfKeyValueOfanyTypeanyType();
        List<ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType> list = value.getKeyValueOfanyTypeanyType();
        for (String moid : moids.keySet()) {
            ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType key = new ArrayOfKeyValueOfanyTypeanyType.KeyValueOfanyTypeanyType();
            key.setKey(moids.get(moid));
            key.setValue(message);
            list.add(key);
        }
        sessionResult.setDeviceResults(value);
        return sessionResult;
    }
}
