/*
 * Checked exception thrown by AgentClient.connect. Its AgentExceptionType lets AgentClientFactory
 * tell an authentication failure, reported from a SOAP fault, from a failed connection and turn
 * each into its own ConnectException.
 */
package com.galmerio.netadmin.device.service;

public class AgentException extends Exception {
    private static final long serialVersionUID = 7804621875727722781L;

    public enum AgentExceptionType {
        AUTHENTICATION,
        NOT_CONNECTED
    }

    private AgentExceptionType agentExceptionType;

    public AgentException (AgentExceptionType agentExceptionType, String message, Exception ex) {
        super(message, ex);
        this.agentExceptionType = agentExceptionType;
    }

    public AgentExceptionType getAgentExceptionType() {
        return agentExceptionType;
    }
}
