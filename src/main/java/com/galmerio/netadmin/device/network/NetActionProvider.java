/*
 * Handles discovery-related network actions by passing them to SNMP discovery, the job scheduler
 * and a printer-device delegate. At first start it also rebuilds every stored network that has no
 * parameters yet, using the default discovery parameters. performAction copies the action's
 * non-null parameters into a Hashtable and sends it to one handler chosen by action id.
 * startDefaultNetworkDiscovery registers event observers and this provider, then deletes and
 * recreates each stored network with a normalized address, mask and id, and hands a
 * start-discovery action to the network manager. The fields networkAddress, netmask, moId and
 * bitlength carry the current network from one of those steps to the next. All setters must have
 * run before init or startDefaultNetworkDiscovery.
 */
package com.galmerio.netadmin.device.network;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.discovery.snmp.SNMPDiscovery;
import com.galmerio.netadmin.device.discovery.snmp.api.SNMPDiscoveryJob;
import com.galmerio.netadmin.device.network.messaging.NetworkInfoMessageReceiver;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMCronSchedule;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMJobValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduler;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMSchedulerException;
import com.galmerio.netadmin.mw.mo.DiscoveryException;
import com.galmerio.netadmin.network.manager.NetworkManager;
import com.galmerio.netadmin.network.manager.interfaces.IActionProvider;
import com.galmerio.netadmin.network.manager.interfaces.NetworkAction;
import com.galmerio.netadmin.network.manager.interfaces.NetworkActionResponse;
import com.galmerio.netadmin.network.manager.interfaces.NetworkDTO;
import com.galmerio.netadmin.network.manager.interfaces.NetworkManagerException;
import com.galmerio.netadmin.util.Inet4AddressUtil;
import com.galmerio.netadmin.util.Inet6AddressUtil;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registers itself with the Network Manager as a IActionProvider, and acts on
 * Discovery actions.
 */

public class NetActionProvider implements IActionProvider 
{

    /**
     * LOG is the general log; LOG_POLLING is the shared polling activity log, which every entry
     * here tags with this class's name.
     */
    private static final Log LOG = LogFactory.getLog( NetActionProvider.class ); 
    private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
    
    /**
     * performAction compares these ids with equals to pick a handler, and
     * startDefaultNetworkDiscovery sends ATN_DISCOVERY_START with each recreated network.
     */
    public static final String ATN_DISCOVERY_START  = "ATN_DISCOVERY_START";
    public static final String ATN_DISCOVERY_STOP   = "ATN_DISCOVERY_STOP";
    public static final String ATN_DISCOVERY_STATUS = "ATN_DISCOVERY_STATUS";
    public static final String ATN_DISCOVERY_UPDATE = "ATN_DISCOVERY_UPDATE";
    public static final String ATN_PDEVICE_IPRANGE  = "ATN_PDEVICE_IPRANGE";
    
    /**
     * Prefix length of the network most recently handled by startDefaultNetworkDiscovery; it stays
     * zero until an address parses.
     */
    private int bitlength = 0;
    private String networkAlias;
 
    private SNMPDiscovery snmpDiscovery;
    private KMScheduler scheduler;
    private NetworkManager networkManager;
    private NetworkInfoMessageReceiver networkInfoMessageReceiver;

    /* Delegates */
    private PDeviceDelegate printerDeviceDelegate;
    
    /**
     * Working state for the network being recreated; each pass of the loop in
     * startDefaultNetworkDiscovery overwrites these, so afterwards they hold the last network
     * handled.
     */
    private String networkAddress;
    private String netmask;
    private String moId;
    /**
     * BUNDLE and KEY find the localized display name given to the local agent after a network is
     * registered.
     */
    private static final String BUNDLE = "com.galmerio.netadmin.device.ui.common";
    private static final String KEY = "local_agent";
        
    public void setSnmpDiscovery(SNMPDiscovery snmpDiscovery) {
        this.snmpDiscovery = snmpDiscovery;
    }

    public void setPrinterDeviceDelegate(PDeviceDelegate printerDeviceDelegate) {
    	this.printerDeviceDelegate = printerDeviceDelegate;
    }

    /**
     * Sets the Server Scheduler so that it can run the 
     * discovery cron jobs. 
     * @param scheduler
     */
    public void setScheduler(KMScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Setter injection for Network Manager.
     * @param networkManager
     */
	public void setNetworkManager(NetworkManager networkManager) {
		this.networkManager = networkManager;
	}

	/**
	 * Setter injection of NetworkInfoMessageReceiver.
	 * @param networkInfoMessageReceiver
	 */
	public void setNetworkInfoMessageReceiver(
			NetworkInfoMessageReceiver networkInfoMessageReceiver) {
		this.networkInfoMessageReceiver = networkInfoMessageReceiver;
	}
    
    /* (non-Javadoc)
     * @see com.galmerio.netadmin.network.manager.interfaces.IActionProvider#getId()
     */
    @Override
    public String getId() {
        // The Discovery job-group name serves as this provider's id in every response and as the
        // scheduler group, so each discovery cron job is keyed by the pair (network id, this id).
        return KMJobValue.JobGroup.Discovery.name();
    }
    
    /**
     * Registers the network
     *          - Recreate the stored network with default discovery parameters
     *          - Perform Discovery automatically.
     * @throws NetworkManagerException
     */
	public void startDefaultNetworkDiscovery() 
	throws NetworkManagerException {
    	// Every exception inside, including the NetworkManagerException the signature declares, is
    	// caught and logged at the end, so callers never see a failure.
    	try {
    		
    		//Register Listeners.
    	    EventHandler.registerObserver(NetworkManager.NETWORK_ADD_EVENT, networkInfoMessageReceiver);       
            EventHandler.registerObserver(NetworkManager.NETWORK_DELETE_EVENT, networkInfoMessageReceiver);
            EventHandler.registerObserver(NetworkManager.NETWORK_UPDATE_EVENT, networkInfoMessageReceiver);
            
	        // Add action provider
	        registerActionProvider();
	        	
	        Collection dtoCollection = null;
	        Integer agentId = null;
	        try
	        {
	        	// The agent id comes from the first network only, and every recreated network gets
	        	// it; the cast assumes getAllNetworks returns a List.
	        	dtoCollection = networkManager.getAllNetworks();
	        	if(dtoCollection != null && dtoCollection.size() > 0)
	        	{
	        		agentId = ((List<NetworkDTO>)dtoCollection).get(0).getAgentId();
	        	}
	        }
	        catch(Exception e)
	        {
	            LOG.error( "Exception caught while getting networks.", e );
	        }
	        	
	        // An empty or failed lookup returns here, before the agent client cache is cleared.
	        if(dtoCollection == null || dtoCollection.isEmpty())
	        {
	        	LOG.error("DTO collection is NULL or empty!",null);
	        	return;
	        }
	        
        	Iterator ite = dtoCollection.iterator();
        	while(ite.hasNext())
        	{
        		NetworkDTO dto = (NetworkDTO)ite.next();
        	 	Map dtoParam = dto.getParams();
        	 	// A network with any stored parameter counts as already registered, and the method
        	 	// returns at the first one it meets, skipping the rest of the loop and the cache
        	 	// clear. With networks [A with empty params, B with params], A is recreated and
        	 	// its discovery started, then the method returns at B.
        	 	if(dtoParam.size() > 0)
        	 	{
        	 		LOG_POLLING.info(this.getClass().getName(), "Found restart. Network registration is not required.");
        	 		return;
        	 	}
        	 	LOG_POLLING.info(this.getClass().getName(), "First start. Register the network parameters: " + dto.getNetworkAddress());
        	    // The stored network is removed first so that createNetwork below can add it
        	    // again, carrying the default parameters and normalized address.
        	    networkManager.deleteNetwork(dto);
        	    this.networkAddress = dto.getNetworkAddress();
    	    	this.netmask = dto.getNetmask();
    	    	this.networkAlias = dto.getNetworkAlias();
        	    	
    	    	// The map reaching this point is empty, so the SNMP defaults fill it in place; the
    	    	// same map object later goes onto the new DTO and into the action.
    	    	if(dtoParam != null && dtoParam.isEmpty())
    	    	{
    	    		dtoParam.putAll(this.getDefaultParams());
    	    	}
        	    	
    /* * * * * Create local network object from DTO. * * * * */
        		try 
        		{
        			// The parsed address is used only to decide between IPv6 and IPv4 handling.
        			InetAddress ipnet = InetAddress.getByName(this.networkAddress);
        			int bitsNetMask = 0;
        			if( ipnet instanceof Inet6Address )
        			{
        				// For IPv6 the stored mask is first turned into a bit count; the id then
        				// has the form NET_<address>_<bits>.
        				bitsNetMask = Inet6AddressUtil.getBitsNetMask(netmask);
        				Inet6AddressUtil net = new Inet6AddressUtil(this.networkAddress, bitsNetMask);
        				this.networkAddress = net.getAddress();
        				this.netmask = net.getNetmask();
        				this.bitlength = net.getBitsNetMask();
        				bitsNetMask = this.bitlength;
        				this.moId = "NET_"+this.networkAddress +"_"+bitsNetMask;
        			}
        			else
        			{
        				Inet4AddressUtil net = new Inet4AddressUtil(this.networkAddress, this.netmask);
        				this.networkAddress = net.getNetworkAddress();
        				this.netmask = net.getNetmask();
        				this.bitlength = net.getMaskBitlength();
        				bitsNetMask = this.bitlength;
        				this.moId = "NET_"+this.networkAddress +"_"+bitsNetMask;
        			}
        		}
        		catch(Exception e)
        		{
        			// On failure, networkAddress and netmask keep the values copied from the DTO,
        			// and moId keeps the identifier of the stored network.
        			LOG.error("Exception caught while parsing network " + dto.getNetworkAddress(), e);
        			// If parsing fails, the stored network's own id is reused, so the recreated
        			// network keeps its old identity.
        			this.moId = dto.getMoId();
        			dto.getBitsNetMask();
        		}
        		    	    	
    /* * * * * Create network object if required. * * * * */
    	    	NetworkDTO localnetworkdto = new NetworkDTO();
    	    	// The new DTO is always marked managed and carries the first network's agent id
    	    	// and the filled parameter map.
    	    	localnetworkdto.setMoId(this.moId);
    	    	localnetworkdto.setAgentId(agentId);
    	    	localnetworkdto.setNetworkAddress(this.networkAddress);
    	    	localnetworkdto.setNetmask(this.netmask);
    	    	localnetworkdto.setNetworkAlias(this.networkAlias);
    	    	localnetworkdto.setManaged(true);
    	    	localnetworkdto.setParams(dtoParam);
    	    	
    	    	networkManager.createNetwork(localnetworkdto);
    	    	
        /* * * * * Create network action. * * * * */
        	    	
	    	    Map map = new HashMap();
	    	    // The fields are read back from the DTO after createNetwork, so the action below
	    	    // uses exactly what was passed to it.
	    	    this.moId = localnetworkdto.getMoId();
	    	    this.networkAddress = localnetworkdto.getNetworkAddress();
	    	    this.netmask = localnetworkdto.getNetmask();
	    	    	
	    	    // The discovery parameters are merged after these three entries, so a parameter
	    	    // with the same key replaces them.
	    	    map.put(SNMPDiscovery.SNMP_NETWORK_ID, moId);
	    	    map.put(SNMPDiscovery.SNMP_NETWORK_ADDRESS, networkAddress);
	    	    map.put(SNMPDiscovery.SNMP_NETMASK, netmask);
	    	    
	    	    map.putAll(dtoParam);
	    	    	        
	            NetworkAction netAction = new NetworkAction();
	            netAction.setActionId(ATN_DISCOVERY_START);
	            netAction.setParams(map);
	            
	            try
	            {
	            	LOG_POLLING.info(this.getClass().getSimpleName(), "Perform action: Start Network Discovery: " + moId);
	            	LOG.info("Perform action: Start Network Discovery: " + moId);
	            	// A failure here is only logged; the loop still goes on to agent localization
	            	// and to the next network.
	            	networkManager.performAction(netAction);	
	            }
	            catch(Exception e1)
	            {
	            	// Only the polling log records this failure.
	            	LOG_POLLING.error(this.getClass().getSimpleName(), "Perform action: " + e1.getMessage(), e1);
	            }
	            
	            //Localization.
	            try
	            {
	            	// Localization runs once for each recreated network. The name changes only
	            	// when the bundle gives a non-empty string, but the agent is updated either
	            	// way.
	            	Agent localAgent = this.networkManager.getLocalAgent();
	            	if(localAgent != null && localAgent != null)
	            	{
	            		String localAgentLocalizedName = LocalizeString.getString(BUNDLE, KEY, Locale.getDefault(), LocalizeString.getClassLoader());
	            		if(localAgentLocalizedName != null && !localAgentLocalizedName.isEmpty())
	            		{
	            			localAgent.setName(localAgentLocalizedName);
	            			LOG.info("#LOCALIZATION AGENT# " + localAgentLocalizedName);
	            		}
	            		networkManager.updateAgent(localAgent);
	            	}
	            }
	            catch(Exception ex)
	            {
	            	// A localization failure is logged and does not stop the loop.
	            	LOG.error("Exception caught while localization of Local Agent.", ex);
	            }       		    // end agent localization    
        	}
        	
        	// Clear the agent client cache. 
        	AgentClientFactory.getInstance().clearCache();
        	
    	}
    	catch(Exception ex)
    	{
    		// This catch also covers failures in deleteNetwork, createNetwork and the cache clear.
    		LOG.error("Exception caught while initializing NetActionProvider.", ex);
    	}
    }


    /* (non-Javadoc)
     * @see com.galmerio.netadmin.network.manager.interfaces.IActionProvider#init() 
     */
    public void init() {
    	
    	//Register Listeners.
    	try
    	{
    	    // If registering the observers fails, the error is logged and the provider is still
    	    // registered below.
    	    EventHandler.registerObserver(NetworkManager.NETWORK_ADD_EVENT, networkInfoMessageReceiver);       
            EventHandler.registerObserver(NetworkManager.NETWORK_DELETE_EVENT, networkInfoMessageReceiver);
            EventHandler.registerObserver(NetworkManager.NETWORK_UPDATE_EVENT, networkInfoMessageReceiver);
    	}
    	catch(Exception ex)
    	{
    		LOG.error("init(): Exception caught while initializing NetActionProvider.", ex);
    	}
        
        registerActionProvider();
    }
    
    
    private void registerActionProvider()
    {
    	// Adding this provider lets the network manager offer it network actions; getId identifies
    	// it.
    	networkManager.addActionProvider(this);
    }

    public Map<String, Object> getDefaultParams() {
    	// These defaults come from SNMP discovery and fill the parameters of networks that have
    	// none.
    	return snmpDiscovery.getDefaultAttrs();
    }

    /**
     * Helper function to start Discovery on the server.
     * Registers the discovery cron schedule if none exists yet and,
     * unless only scheduling was requested, starts the discovery.
     * @param param
     * @return
     */
    protected NetworkActionResponse atnDiscoveryStart(Map param) {
    	
        // A null parameter map, a disabled flag or a failed discovery start all give null instead
        // of a response.
        if (param == null) {
            return null;
        }

        String snmpDiscoveryEnable = (String) param.get(SNMPDiscovery.SNMP_DISCOVERY_ENABLED);
        LOG_POLLING.info(this.getClass().getSimpleName(), "atnDiscoveryStart(): snmp-discovery-enable: " + snmpDiscoveryEnable);
        LOG.info("atnDiscoveryStart(): snmp-discovery-enable: " + snmpDiscoveryEnable);
        // Only the exact string "true" enables discovery; an absent flag or any other string
        // returns null without scheduling anything.
        if(!"true".equals(snmpDiscoveryEnable))
        {
        	return null;
        }


        String cronex = (String) param.get(SNMPDiscovery.SNMP_CRON_SCHEDULE); 
        String networkid = (String)param.get(SNMPDiscovery.SNMP_NETWORK_ID);
        
        // A schedule is registered only when a cron expression, a network id and a scheduler are
        // all present and no job exists yet for (networkid, getId()). An existing job is left as
        // it is, so a new cron expression takes effect only through atnDiscoveryUpdate.
        if (cronex != null && networkid != null && scheduler != null) {

            KMCronSchedule cronSchedule;
            cronSchedule = new KMCronSchedule(cronex);            
            if (cronSchedule != null) {
                try {
                    KMJobValue jobvalue = scheduler.getJobValue(networkid, getId());
                    if(jobvalue == null)
                    {
                    	scheduler.scheduleCronJob(networkid, getId(), SNMPDiscoveryJob.class, param, cronSchedule, true);
                    }
                } catch (KMSchedulerException kmse) {
                    // A scheduling failure is logged and discovery may still start below.
                    LOG.error("Unable to register SNMP Discovery schedule for "+networkid, kmse);
                }
            }
        }

        NetworkActionResponse atnResponse = new NetworkActionResponse();
        atnResponse.setActionProviderId(getId());

        // Removing the flag, rather than only reading it, keeps it out of the map passed to
        // startNetworkDiscovery; an absent flag means start now.
        Boolean scheduleOnly = (Boolean)param.remove(SNMPDiscovery.SNMP_SCHEDULE_ONLY);
        if (scheduleOnly == null || !scheduleOnly) {
            try {
            	LOG_POLLING.info(this.getClass().getSimpleName(), "atnDiscoveryStart(): startNetworkDiscovery: "+networkid);
            	LOG.info("atnDiscoveryStart(): startNetworkDiscovery: "+networkid);
            	// The cast needs a Hashtable, which performAction always supplies; direct callers
            	// must pass one too.
            	snmpDiscovery.startNetworkDiscovery((Hashtable) param);
            } catch (DiscoveryException de) {
            	LOG_POLLING.error(this.getClass().getSimpleName(), "atnDiscoveryStart(): " + de.getMessage(), de);
                LOG.error("atnDiscoveryStart(): " + de.getMessage(), de);
                // A discovery failure returns null even when a cron job was just registered above.
                return null;
            }
        }

        return atnResponse;
    }

    /**
     * Stopping leaves any cron schedule in place; a non-null map always gets a response, whatever
     * the result of the stop.
     */
    protected NetworkActionResponse atnDiscoveryStop(Map param) {
        if (param == null)
            return null;

        NetworkActionResponse atnResponse = new NetworkActionResponse();
        atnResponse.setActionProviderId(getId());
        String networkid = (String)param.get(SNMPDiscovery.SNMP_NETWORK_ID);
        LOG_POLLING.info(this.getClass().getSimpleName(), "atnDiscoveryStop(): stopNetworkDiscovery: "+networkid);
        LOG.info("atnDiscoveryStop(): stopNetworkDiscovery: "+networkid);
        snmpDiscovery.stopNetworkDiscovery((Hashtable) param);

        return atnResponse;
    }

    protected NetworkActionResponse atnDiscoveryStatus(Map param) {
        if (param == null)
            return null;

        NetworkActionResponse atnResponse = new NetworkActionResponse();
        atnResponse.setActionProviderId(getId());
        // The reply holds a single entry, the string "true" or "false", under
        // SNMP_DISCOVERY_ISACTIVE.
        Hashtable paramRet = new Hashtable(1);

        if (snmpDiscovery.isDiscoveryActive((Hashtable) param)) {
            paramRet.put(SNMPDiscovery.SNMP_DISCOVERY_ISACTIVE, "true"); 
        } else {
            paramRet.put(SNMPDiscovery.SNMP_DISCOVERY_ISACTIVE, "false"); 
        }

        atnResponse.setParams(paramRet);

        return atnResponse;
    }

    /**
     * A missing cron expression deletes the network's job, and a present one re-registers it only
     * when discovery is enabled with "true". A cron expression with discovery disabled changes
     * nothing. Scheduler errors are only logged, so a response is returned in every case once the
     * map is non-null.
     */
    protected NetworkActionResponse atnDiscoveryUpdate(Map param) {
        if (param == null) {
            return null;
        }

        String cronex = (String)param.get(SNMPDiscovery.SNMP_CRON_SCHEDULE);
        String networkid = (String)param.get(SNMPDiscovery.SNMP_NETWORK_ID);

        if (networkid != null && scheduler != null) {

            if (cronex == null) {
                try {
                	scheduler.deleteJob(networkid, getId());
                } catch (KMSchedulerException kmse) {
                    LOG.warn("Unable to unregister SNMP Discovery schedule for "+networkid, kmse);
                }
            } else if ("true".equals(param.get(SNMPDiscovery.SNMP_DISCOVERY_ENABLED))) {
                KMCronSchedule cronSchedule = new KMCronSchedule(cronex);            
                if (cronSchedule != null) {
                    try {
                    	scheduler.scheduleCronJob(networkid, getId(), SNMPDiscoveryJob.class, param, cronSchedule, true);
                    } catch (KMSchedulerException kmse) {
                        LOG.warn("Unable to register SNMP Discovery schedule for "+networkid, kmse);
                    }
                }
            }
        }
        NetworkActionResponse atnResponse = new NetworkActionResponse();
        atnResponse.setActionProviderId(getId());
        return atnResponse;
    }

    /**
     * Null is returned when either bound is missing, when the delegate returns null, or when it
     * throws.
     */
    protected NetworkActionResponse atnIPRangeDevices(Map param) {
        if (param == null) {
            return null;
        }

        String firstIP = (String)param.get("pdevice:firstip");
        String lastIP = (String)param.get("pdevice:lastip");

        if (firstIP == null || lastIP == null) {
            return null;
        }

        NetworkActionResponse atnResponse = new NetworkActionResponse();
        atnResponse.setActionProviderId(getId());

        Hashtable paramRet = new Hashtable(1);
        Collection c;
        try {
            c = printerDeviceDelegate.getPrinterMoIdsByIPRange(firstIP, lastIP);
            if (c == null)
                return null;
            // The collection goes into the reply unchanged, under the key
            // "pdevice:iprange-devices".
            paramRet.put("pdevice:iprange-devices", c);
            atnResponse.setParams(paramRet);
        } catch (Exception e) {
            return null;
        }

        return atnResponse;
    }

    /* (non-Javadoc)
     * @see com.galmerio.netadmin.network.manager.interfaces.IActionProvider#performAction(com.galmerio.netadmin.network.manager.interfaces.NetworkAction)
     */
    public NetworkActionResponse performAction(NetworkAction action) {
         
        // Null is returned for a null action, and also for an id that no handler below matches.
        if (action == null) {
            return null;
        }

        String actionId = action.getActionId();
        // The parameters must be a HashMap. Null values are dropped because Hashtable accepts
        // neither null keys nor null values; the handlers cast the copy back to Hashtable.
        HashMap mapparam = (HashMap) action.getParams();
        Hashtable param = new Hashtable(mapparam.size());
        Iterator i = mapparam.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry kv = (Map.Entry)i.next();
            if (kv.getValue() != null) {
                param.put((String)kv.getKey(), kv.getValue());
            }
        }
        
        // Exactly one handler runs for each known id; each receives the filtered copy, never the
        // action's own map.
        if (ATN_DISCOVERY_START.equals(actionId)) {
            return atnDiscoveryStart(param);
        } else if (ATN_DISCOVERY_STOP.equals(actionId)) {
            return atnDiscoveryStop(param);
        } else if (ATN_DISCOVERY_STATUS.equals(actionId)) {
            return atnDiscoveryStatus(param);
        } else if (ATN_DISCOVERY_UPDATE.equals(actionId)) {
            return atnDiscoveryUpdate(param);
        } else if (ATN_PDEVICE_IPRANGE.equals(actionId)) {
            return atnIPRangeDevices(param);
        }

        return null;
    }

}
