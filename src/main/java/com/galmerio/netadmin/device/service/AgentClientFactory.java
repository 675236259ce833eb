/*
 * Caches the lookups needed to reach an agent's web services: device moid to agent ID, network ID
 * to agent ID, agent ID to Agent record, and agent ID to a connected AgentClient. Each cache maps
 * a key to a FutureTask, so when several threads ask for the same key, only the one whose task
 * wins putIfAbsent runs the database query or connection attempt, and the rest wait on its result.
 * Failed or cancelled tasks are removed so that the next call retries. getCachedClient(String)
 * chains the moid, agent and client caches and turns each missing step into a ConnectException.
 * Lookups do nothing until init has created the maps and set isRunning; destroy clears them again.
 */
package com.galmerio.netadmin.device.service;

import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AgentClientFactory {
    private static final Log LOG = LogFactory.getLog("AgentClientFactory"); //$NON-NLS-1$
    private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();

    /**
     * Path requested by the HTTP probe in getCachedClient(Agent) before a client is built; any
     * HTTP status code counts as reachable.
     */
    public static final String HTTP_REF_AGENT_STATUS = "/ws/km-device-agent/agent-status/?wsdl"; //$NON-NLS-1$
    /**
     * Connect timeout for that probe, in milliseconds (10000 ms = 10 s).
     */
    public static final int HTTP_TIMEOUT = 10000; 

    /**
     * The four caches hold FutureTasks rather than values, so a lookup still in progress is
     * shared. cacheClients and cacheAgents are keyed by agent ID; cacheDeviceMOIDs maps a device
     * moid, and cacheNetworkIDs a network ID, to an agent ID.
     */
    private ConcurrentMap<Integer, FutureTask<AgentClient>> cacheClients;
    private ConcurrentMap<String, FutureTask<Integer>> cacheDeviceMOIDs;
    private ConcurrentMap<Integer, FutureTask<Agent>> cacheAgents;
    private ConcurrentMap<String, FutureTask<Integer>> cacheNetworkIDs;
    private AgentsDBHandler agentsDBHandler;
    /**
     * Gates the lookups: false until init and again after destroy, and while false they return
     * null or false instead of touching the maps.
     */
    private boolean isRunning = false;

    private AgentClientFactory() {}

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the single
     * factory is created lazily.
     */
    private static class SingletonHolder {
        static AgentClientFactory instance = new AgentClientFactory();
    }

    public static AgentClientFactory getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Must be set before any lookup runs, since every database query goes through this handler.
     */
    public void setAgentsDBHandler(AgentsDBHandler agentsDBHandler) {
        this.agentsDBHandler = agentsDBHandler;
    }

    /**
     * Must run before any lookup or cache removal, because the maps are created here; a second
     * call replaces them with empty ones.
     */
    public void init() {
        cacheClients = new ConcurrentHashMap<Integer, FutureTask<AgentClient>>();
        cacheDeviceMOIDs = new ConcurrentHashMap<String, FutureTask<Integer>>();
        cacheAgents = new ConcurrentHashMap<Integer, FutureTask<Agent>>();
        cacheNetworkIDs = new ConcurrentHashMap<String, FutureTask<Integer>>();
        isRunning = true;
    }

    /**
     * Waits five seconds before stopping; an interrupt cuts the pause short and is otherwise
     * ignored. After that, lookups see isRunning false and return early. The maps are emptied but
     * kept, so a later init starts fresh.
     */
    public void destroy() {
        try {
             Thread.sleep(5000);
        } catch (InterruptedException ex) {}

        LOG.info("destroy: ..."); //$NON-NLS-1$
        isRunning = false;
        if (cacheClients != null) cacheClients.clear();
        if (cacheDeviceMOIDs != null) cacheDeviceMOIDs.clear();
        if (cacheAgents != null) cacheAgents.clear();
        if (cacheNetworkIDs != null) cacheNetworkIDs.clear();
        LOG.info("destroy: finished"); //$NON-NLS-1$
    }

    /**
     * Uncached pass-through to the database handler; returns null while the factory is not
     * running.
     */
    public static Agent getAgent(String moid) {
        if (!getInstance().isRunning) {
            return null;
        }
        return getInstance().agentsDBHandler.findAgentByMoId(moid);
    }

    public static Agent getAgentByID(Integer id) {
        if (!getInstance().isRunning) {
            return null;
        }
        return getInstance().agentsDBHandler.findAgentById(id);
    }

    public static List<Agent> getAgents() {
        if (!getInstance().isRunning) {
            return null;
        }
        return getInstance().agentsDBHandler.getAllAgents();
    }

    /**
     * Returns false while the factory is not running, otherwise the handler's own result.
     */
    public static boolean updateAgent(Agent agent) {
        if (!getInstance().isRunning) {
            return false;
        }
        return getInstance().agentsDBHandler.updateAgent(agent);
    }

    /**
     * Resolves a device to a live client in three cached steps: moid to agent ID, agent ID to
     * Agent, and Agent to AgentClient. Returns null when the factory is stopped on entry; every
     * other path either returns a client or throws a ConnectException naming the failed step. An
     * agent whose status is anything but CONNECTED is refused before any connection is attempted.
     */
    public static AgentClient getCachedClient(String moid) throws ConnectException {
        if (!getInstance().isRunning) {
            return null;
        }
        Integer agentID = getCachedAgentID(moid);
        Agent agent = agentID == null ? null : getCachedAgent(agentID);
        if (agent == null) {
            throw new ConnectException("Agent not found for device: " + moid); //$NON-NLS-1$
        }
        if (agent.getStatus() != Agent.AGENT_STATUS.CONNECTED) {
            throw new ConnectException("Agent (" + agent.getAddress() + ") status is " + agent.getStatus());
        }
        AgentClient agentClient = getCachedClient(agent);
        if (agentClient == null) {
            throw new ConnectException("Couldn't connect to the agent: " + agent.getAddress());
        }
        return agentClient;
    }

    /**
     * Unlike the other lookups, this one neither checks isRunning nor caches; any exception from
     * the handler is logged and yields null.
     */
    public static Network getNetwork(String networkId) {
        try {
            return getInstance().agentsDBHandler.getNetwork(networkId);
        } catch (Exception ex) {
            LOG.error("getNetwork: " + networkId + " - " + ex.getMessage(), ex); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return null;
    }

    /**
     * Two cached steps, network ID to agent ID and then agent ID to Agent; null if either step
     * fails.
     */
    public static Agent getCachedAgentByNetworkId(final String networkId) {
        if (!getInstance().isRunning) {
            return null;
        }
        Integer agentID = getCachedAgentIDByNetworkId(networkId);
        return agentID == null ? null : getCachedAgent(agentID);
    }

    public static Integer getCachedAgentIDByNetworkId(final String networkId) {
        if (!getInstance().isRunning) {
            return null;
        }
        // Fast path: a task already stored, finished or still running, is reused without building
        // a new one.
        FutureTask<Integer> task = getInstance().cacheNetworkIDs.get(networkId);
        if (task == null) {
            // The query runs inside the task so that its outcome, value or exception, is stored
            // with it. A missing agent becomes an exception so that it surfaces as
            // ExecutionException below and the entry is evicted instead of a failure being cached.
            Callable<Integer> callable = new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    Agent agent = getInstance().agentsDBHandler.findAgentByNetworkId(networkId);
                    if (agent == null) {
                        LOG.error("getCachedAgentIDByNetworkId: Agent is NULL in DB: networkId: " + networkId); //$NON-NLS-1$
                        throw new Exception("getCachedAgentIDByNetworkId: Agent is NULL in DB: networkId: " //$NON-NLS-1$
                            + networkId);
                    }
                    return agent.getId();
                }
            };
            FutureTask<Integer> taskNew = new FutureTask<Integer>(callable);
            // putIfAbsent settles the race. If another thread stored a task between the get above
            // and here, that task is returned and used, and taskNew is discarded unrun. Only the
            // thread whose task went in runs it, on its own thread.
            task = getInstance().cacheNetworkIDs.putIfAbsent(networkId, taskNew);
            if (task == null) {
                task = taskNew;
                taskNew.run();
            }
        }
        try {
            // Blocks until the task finishes; a caller that lost the race waits here on the
            // winner's query.
            return task.get();
        } catch (CancellationException ex) {
            LOG.warn(ex.getMessage(), ex);
            // The two-argument remove evicts only this exact task, so a newer task stored by
            // another thread after an earlier eviction stays in place.
            getInstance().cacheNetworkIDs.remove(networkId, task);
        } catch (InterruptedException ex) {
            LOG.error(ex.getMessage(), ex);
            getInstance().cacheNetworkIDs.remove(networkId, task);
        } catch (ExecutionException ex) {
            LOG.error(ex.getMessage(), ex);
            getInstance().cacheNetworkIDs.remove(networkId, task);
        } catch (Exception ex) {
            LOG.error("getCachedAgentIDByNetworkId: " + ex.getMessage(), ex); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Same scheme as getCachedAgentIDByNetworkId, keyed by agent ID and caching the whole Agent
     * record. A cached Agent is returned as is until removeCachedAgent, removeAgentFromCache or
     * clearCache evicts the entry, so later database changes are not seen until then.
     */
    public static Agent getCachedAgent(final Integer agentID) {
        if (!getInstance().isRunning) {
            return null;
        }
        FutureTask<Agent> task = getInstance().cacheAgents.get(agentID);
        if (task == null) {
            Callable<Agent> callable = new Callable<Agent>() {
                @Override
                public Agent call() throws Exception {
                    Agent agent = getInstance().agentsDBHandler.findAgentById(agentID);
                    if (agent == null) {
                        LOG.error("getCachedAgent: Agent is NULL in DB: agentID: " + agentID); //$NON-NLS-1$
                        throw new Exception("getCachedAgent: Agent is NULL in DB: agentID: " //$NON-NLS-1$
                                + agentID);
                    }
                    return agent;
                }
            };

            FutureTask<Agent> taskNew = new FutureTask<Agent>(callable);
            task = getInstance().cacheAgents.putIfAbsent(agentID, taskNew);
            if (task == null) {
                task = taskNew;
                taskNew.run();
            }
        }

        try {
            return task.get();
        } catch (CancellationException ex) {
            LOG.warn(ex.getMessage(), ex);
            getInstance().cacheAgents.remove(agentID, task);
        } catch (InterruptedException ex) {
            LOG.error(ex.getMessage(), ex);
            getInstance().cacheAgents.remove(agentID, task);
        } catch (ExecutionException ex) {
            LOG.error(ex.getMessage(), ex);
            getInstance().cacheAgents.remove(agentID, task);
        } catch (Exception ex) {
            LOG.error("getCachedAgent: " + ex.getMessage(), ex); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Same scheme again for device moid to agent ID; here failures wrapped in ExecutionException
     * are logged without a stack trace.
     */
    private static Integer getCachedAgentID(final String moid) {
        if (!getInstance().isRunning) {
            return null;
        }
        FutureTask<Integer> task = getInstance().cacheDeviceMOIDs.get(moid);
        if (task == null) {
            Callable<Integer> callable = new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    Agent agent = getInstance().agentsDBHandler.findAgentByMoId(moid);
                    if (agent == null) {
                        LOG.error("getCachedAgentID(): Agent is NULL in DB: moid: " + moid); //$NON-NLS-1$
                        throw new Exception("getCachedAgentID(): Agent is NULL in DB: moid: " //$NON-NLS-1$
                            + moid);
                    }
                    return agent.getId();
                }
            };

            FutureTask<Integer> taskNew = new FutureTask<Integer>(callable);
            task = getInstance().cacheDeviceMOIDs.putIfAbsent(moid, taskNew);
            if (task == null) {
                task = taskNew;
                taskNew.run();
            }
        }

        try {
            return task.get();
        } catch (final CancellationException ex) {
            LOG.warn(ex.getMessage(), ex);
            getInstance().cacheDeviceMOIDs.remove(moid, task);
        } catch (final InterruptedException ex) {
            LOG.error(ex.getMessage(), ex);
            getInstance().cacheDeviceMOIDs.remove(moid, task);
        } catch (final ExecutionException ex) {
            LOG.error(ex.getMessage());
            getInstance().cacheDeviceMOIDs.remove(moid, task);
        } catch (Exception ex) {
            LOG.error("getCachedAgentID(): Exception: " + ex.getMessage()); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Connects to, or reuses the client for, agent.getId(). The task first sends a GET for the
     * agent's status WSDL over plain HTTP, and only if that yields a status does
     * AgentClient.connect build the dispatchers. Each AgentException type is turned into its own
     * ConnectException.
     */
    public static AgentClient getCachedClient(final Agent agent) {
        if (!getInstance().isRunning) {
            return null;
        }
        FutureTask<AgentClient> task = getInstance().cacheClients.get(agent.getId());
        if (task == null) {
            Callable<AgentClient> callable = new Callable<AgentClient>() {
                @Override
                public AgentClient call() throws Exception {
                    AgentClient agentClient = null;
                    int responseCode = httpGet("http", agent.getAddress(), agent.getPort(), HTTP_REF_AGENT_STATUS, HTTP_TIMEOUT); //$NON-NLS-1$
                    // -1 means httpGet got no valid status at all; a 404 or 500 still passes this
                    // check.
                    if (responseCode == -1) {
                        LOG.error("getCachedClient: HTTP GET: Couldn't connect to the agent: " //$NON-NLS-1$
                                + agent.getAddress() + '|' + agent.getName());
                        throw new ConnectException("HTTP GET: Couldn't connect to the agent: " + agent.getAddress()); //$NON-NLS-1$
                    }
                    try {
                        agentClient = AgentClient.connect(agent);
                    } catch (AgentException ex) {
                        if (AgentException.AgentExceptionType.AUTHENTICATION == ex.getAgentExceptionType()) {
                            LOG.error("getCachedClient: AUTHENTICATION error: " + agent.getAddress() //$NON-NLS-1$
                                    + '|' + agent.getName());
                            throw new ConnectException("AUTHENTICATION error: " + agent.getAddress()); //$NON-NLS-1$
                        } else if (AgentException.AgentExceptionType.NOT_CONNECTED == ex.getAgentExceptionType()) {
                            LOG.error("getCachedClient: NOT_CONNECTED agent: " + agent.getAddress() //$NON-NLS-1$
                                    + '|' + agent.getName());
                            throw new ConnectException("NOT_CONNECTED Couldn't connect to the agent: " //$NON-NLS-1$
                                    + agent.getAddress());
                        } else {
                            LOG.error("getCachedClient: ERROR agent: " + agent.getAddress() //$NON-NLS-1$
                                    + '|' + agent.getName());
                            throw new ConnectException("ERROR Couldn't connect to the agent: " + agent.getAddress()); //$NON-NLS-1$
                        }
                    } catch (Exception ex) {
                        LOG.error("getCachedClient: connect: " + ex.getMessage() + " - " //$NON-NLS-1$ //$NON-NLS-2$
                            + agent.getAddress() + '|' + agent.getName(), ex);
                        throw new ConnectException("connect: " + ex.getMessage() + " - " + agent.getAddress()); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    if (agentClient == null) {
                        LOG.error("getCachedClient: Couldn't connect to the agent: " + agent.getAddress() //$NON-NLS-1$
                            + '|' + agent.getName());
                        throw new ConnectException("Couldn't connect to the agent: " + agent.getAddress()); //$NON-NLS-1$
                    }
                    return agentClient;
                }
            };

            FutureTask<AgentClient> taskNew = new FutureTask<AgentClient>(callable);
            task = getInstance().cacheClients.putIfAbsent(agent.getId(), taskNew);
            if (task == null) {
                task = taskNew;
                // FutureTask.run stores exceptions from the callable in the task instead of
                // throwing them, so connection failures still reach the get below.
                try {
                    taskNew.run();
                } catch (Exception ex) {
                    LOG.error("getCachedClient: taskNew.run(): " + ex.getMessage()); //$NON-NLS-1$
                }
            }
        }

        try {
            // A null client is logged and evicted, but it is still returned, so the caller
            // receives null.
            AgentClient agentClient = task.get();
            if (agentClient == null) {
                LOG.error("getCachedClient: task.get(): AgentClient is NULL"); //$NON-NLS-1$
                getInstance().cacheClients.remove(agent.getId(), task);
            }
            return agentClient;
        } catch (CancellationException ex) {
            LOG.warn("getCachedClient: task.get(): " + ex.getMessage(), ex); //$NON-NLS-1$
            getInstance().cacheClients.remove(agent.getId(), task);
        } catch (InterruptedException ex) {
            LOG.error("getCachedClient: task.get(): " + ex.getMessage(), ex); //$NON-NLS-1$
            getInstance().cacheClients.remove(agent.getId(), task);
        } catch (ExecutionException ex) {
            // Connection failures arrive as an ExecutionException wrapping the ConnectException
            // the task threw. Those were already logged inside the task, so only other causes are
            // logged here. Every ExecutionException evicts the entry, so the next call reconnects.
            if (ex.getCause() == null || !(ex.getCause() instanceof ConnectException)) {
                LOG.error("getCachedClient: task.get(): " + ex.getMessage(), ex); //$NON-NLS-1$
            }
            getInstance().cacheClients.remove(agent.getId(), task);
        } catch (Exception ex) {
            LOG.error("getCachedClient: task.get(): Exception: " + ex.getMessage(), ex); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Feeds the agent's current status into the client's error window: the flag is true for an
     * AUTHENTICATION status and false for any other. After more than ten minutes of uninterrupted
     * AUTHENTICATION reports, whatever client entry is stored for the agent ID is removed, so the
     * next getCachedClient builds a new connection. The event goes to both the regular log and the
     * polling activity log.
     */
    public static void checkCachedClientState(AgentClient agentClient, Agent agent) {
        if (agentClient.pushAndCheckTimeError(agent.getStatus() == Agent.AGENT_STATUS.AUTHENTICATION)) {
            agentClient = null;
            getInstance().cacheClients.remove(agent.getId());
            LOG.info("checkCachedClientState: AgentClient was removed: " + agent.getAddress() + " | " + agent.getName()); //$NON-NLS-1$ //$NON-NLS-2$
            LOG_POLLING.warn("AgentClientFactory", "checkCachedClientState", "AUTHENTICATION", agent.getAddress() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                + " | " + agent.getName(), "Removed from cache"); //$NON-NLS-1$
        }
    }

    /**
     * Drops the network ID entry so that the next lookup rereads the database.
     */
    public void removeNetworkFromCache(String netId) {
        if (!getInstance().isRunning) {
            return;
        }
        getInstance().cacheNetworkIDs.remove(netId);
    }

    /**
     * There is no isRunning check here or in removeCachedClient, so init must already have created
     * the maps.
     */
    public static void removeCachedAgent(Integer agentId) {
        getInstance().cacheAgents.remove(agentId);
    }

    public static void removeCachedClient(Integer agentId) {
        getInstance().cacheClients.remove(agentId);
    }

    /**
     * Evicts the agent record and client, then every moid entry that maps to this agent.
     */
    public void removeAgentFromCache(Integer agentId) {
        if (!getInstance().isRunning) {
            return;
        }
        getInstance().cacheAgents.remove(agentId);
        getInstance().cacheClients.remove(agentId);
        // Iterating a ConcurrentHashMap key set allows removal during the loop without
        // ConcurrentModificationException. task.get() waits for any lookup still running, and
        // failed lookups throw and are skipped by the empty catch.
        for (String moid : getInstance().cacheDeviceMOIDs.keySet()) {
            FutureTask<Integer> task = getInstance().cacheDeviceMOIDs.get(moid);
            if (task != null) {
                try {
                    Integer deviceAgentId = task.get();
                    // Compares int values because two distinct Integer objects with equal values
                    // are not == outside the small range the JVM caches.
                    if (deviceAgentId.intValue() == agentId.intValue()) {
                        getInstance().cacheDeviceMOIDs.remove(moid, task);
                    }
                } catch (Exception ex) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Removes each moid in turn through removeMoIdFromCache; an empty collection changes nothing.
     */
    public void removeMoIdsFromCache(Collection<String> moids) {
        if (!getInstance().isRunning) {
            return;
        }
        String moid = null;
        for (Iterator ite = moids.iterator(); ite.hasNext();) {
            moid = (String) ite.next();
            removeMoIdFromCache(moid);
        }
    }

    public void removeMoIdFromCache(String moid) {
        if (!getInstance().isRunning) {
            return;
        }
        getInstance().cacheDeviceMOIDs.remove(moid);
    }

    /**
     * Empties all four caches, so every later lookup goes back to the database and every client is
     * reconnected.
     */
    public void clearCache() {
        if (!getInstance().isRunning) {
            return;
        }
        getInstance().cacheNetworkIDs.clear();
        getInstance().cacheAgents.clear();
        getInstance().cacheClients.clear();
        getInstance().cacheDeviceMOIDs.clear();
    }

    static int httpGet(String protocol, String host, int port, String file, int timeout) {
        int responseCode = -1;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(protocol, host, port, file);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(timeout);
            conn.setRequestMethod("GET"); //$NON-NLS-1$
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
    
            // getResponseCode sends the request and reads the status line, so connection failures
            // surface here.
            responseCode = conn.getResponseCode();
            LOG.info("httpGet: responseCode: " + responseCode); //$NON-NLS-1$
            String responseMessage = conn.getResponseMessage();
            LOG.info("httpGet: responseMessage: " + responseMessage); //$NON-NLS-1$
        } catch (Exception ex) {
            LOG.error("httpGet: " + ex.getMessage() + " - " + timeout + " - " + host); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return responseCode;
    }
}
