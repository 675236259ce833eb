/*
 * Drives one agent's optional-function session through a dispatcher taken from the cached agent
 * client, keeping the session id, result and log in fields that each step fills for the next. run
 * makes the calls in a fixed order: init must yield a non-empty session id before start, polling
 * and result fetch run, and close follows any successful init even when a later step throws. In
 * the outer finally block the fields as they stand, possibly a null result and log or the
 * exception text, are handed to the process before the latch is counted down.
 */
package com.galmerio.netadmin.device.optional;

import com.galmerio.netadmin.device.service.AgentClient;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.OptionalFunctionDispatcher;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
import com.galmerio.netadmin.device.service.stubs.optional.OperationResult;
import com.galmerio.netadmin.framework.model.Agent;

import java.net.ConnectException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs one agent's session through init, start, polling, result fetch and close. It reports the
 * outcome to the process and counts down the shared latch.
 */
public class OptionalFunctionThread extends Thread {

    private static final Log LOG = LogFactory.getLog(OptionalFunctionThread.class.getSimpleName());

    private OptionalFunctionProcess process = null;
    private Integer agentId = null;
    private List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> optFuncCommInfoList = null;
    private CountDownLatch stopLatch = null;

    private OptionalFunctionDispatcher dispatcher;
    private String sessionId = "";

    private OperationResult operationResult = null;
    /**
     * Starts empty rather than null, so a run that throws nothing reports an empty message; the
     * outer catch replaces it with the exception's toString().
     */
    private String exceptionMessage = "";
    private byte[] operationLog = null;

    private Agent agent = null;
    
    public OptionalFunctionThread( OptionalFunctionProcess process, Integer agentId, List<KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1> optFuncCommInfoList, CountDownLatch stopLatch ) {
        this.process = process;
        this.agentId = agentId;
        this.optFuncCommInfoList = optFuncCommInfoList;
        this.stopLatch = stopLatch;
    }

    @Override
    public void run() {
        try {
            agent = AgentClientFactory.getCachedAgent(this.agentId);
            AgentClient agentClient = com.galmerio.netadmin.device.service.AgentClientFactory.getCachedClient(agent);
            dispatcher = agentClient.getOptionalFunctionDispatcher();

            operationInit();
            try {
                operationStart();
                operationWait();
                operationProcessResult();
            }
            finally {
                // Runs after a successful init even if start, polling or result fetch throws; when
                // init itself throws, close is skipped and the outer catch records the exception.
                operationClose();
            }

            LOG.info("run: " + agent.getAddress() + " | " + sessionId + " - Completed");
        }
        catch (Exception ex) {
            exceptionMessage = ex.toString();
            LOG.error("run: " + ex.getMessage(), ex);
        }
        finally {
            // Reached on every path out of the try, including a failure before the dispatcher was
            // obtained; operationResult and operationLog stay null when the steps that set them
            // were never reached.
            process.processOperationResult(this.agentId, operationResult, exceptionMessage, operationLog);
            stopLatch.countDown();
        }
    }

    private void operationInit() throws ConnectException {
        sessionId = dispatcher.init(optFuncCommInfoList);
        if (sessionId == null || sessionId.isEmpty()) {
            LOG.error("operationInit: sessionId is NULL or empty");
            // Throws so start, wait and close never run against an empty session id.
            throw new ConnectException();
        }    
    }

    private void operationStart() {
        dispatcher.start(sessionId);
    }

    // Poll the agent every 10 seconds until the session has completed
    private void operationWait() {
        boolean isCompleted = false;
        while (!isCompleted) {
            try {
                // An interrupt is swallowed and polling goes on, so only isCompleted returning
                // true ends the loop. For example, a session that finishes 25 seconds in is first
                // seen as completed at the third check, about 30 seconds in.
                sleep(10000);
            }
            catch (InterruptedException e) {/*NOP*/}

            isCompleted = dispatcher.isCompleted(sessionId);
        }
    }

    private void operationProcessResult() {
        operationResult = dispatcher.getResult(sessionId);
        if (operationResult == null) {
            LOG.error("operationProcessResult: Operation result is NULL");
            // Replaces a null result with a failed one carrying a message, so the checks below and
            // the consumers always see a result.
            operationResult = new OperationResult();
            operationResult.setIsSuccessful(false);
            operationResult.setMessage("Operation result is NULL");
        }
        
        if ( operationResult.isIsSuccessful() ) {
            LOG.info("operationProcessResult: Success");
        }
        else {
            LOG.error("operationProcessResult: Failed - " + operationResult.getMessage());
        }

        // Fetched after the result check whatever its outcome, so a failed or replaced result
        // still comes with the agent's log.
        operationLog = dispatcher.getLog(sessionId);
    }

    private void operationClose() {
        dispatcher.close(sessionId);
    }
}
