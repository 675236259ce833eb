/*
 * Converts between persistence entities (Network, Agent, NetworkParam) and the DTOs used by
 * callers, and adds side effects around the delegate calls. Reads fetch entities through
 * NetworkDelegate or AgentDelegate and map them to DTOs. Network writes map the DTO back to
 * entities, persist them, and then publish a GEvent through EventHandler. Both delegates must be
 * set before any data method is called. Registered action providers share one list, which supplies
 * both the merged default discovery parameters and the fan-out in performAction.
 */
package com.galmerio.netadmin.network.manager;

import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.framework.model.NetworkParamKey;
import com.galmerio.netadmin.network.manager.interfaces.AgentDTO;
import com.galmerio.netadmin.network.manager.interfaces.IActionProvider;
import com.galmerio.netadmin.network.manager.interfaces.NetworkAction;
import com.galmerio.netadmin.network.manager.interfaces.NetworkActionResponse;
import com.galmerio.netadmin.network.manager.interfaces.NetworkDTO;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NetworkManager 
{
  private static final Log LOG = LogFactory.getLog( NetworkManager.class );
  public NetworkManager() { }

  public static final String NETWORK_ADD_EVENT    = "NETWORK.ADD";
  public static final String NETWORK_UPDATE_EVENT = "NETWORK.UPDATE";
  public static final String NETWORK_DELETE_EVENT = "NETWORK.DELETE";
  public static final String NETWORK_KEY = "network";
  public static final String NETWORK_DTO_KEY = "network-dto";
  /**
   * Key under which updateNetwork stores the DTO read back before the write, so listeners can
   * compare it with the new state.
   */
  public static final String NETWORK_DTO_OLD_KEY = "netwrok-dto-old";
  
  private NetworkDelegate networkDelegate;
  private AgentDelegate agentDelegate;
  /**
   * Vector synchronizes each call on its own; a contains-then-add pair is not atomic as a whole.
   */
  private Vector<IActionProvider> actionProviders = new Vector<IActionProvider>();
  
  public void setNetworkDelegate( NetworkDelegate del )
  {
    this.networkDelegate = del;
  }

  public void setAgentDelegate( AgentDelegate del )
  {
    this.agentDelegate = del;
  }
  
  /**
   * The contains check uses equals, so registering an equal provider twice leaves only one entry.
   */
  public void addActionProvider( IActionProvider provider ) {
    if( !actionProviders.contains( provider ) ) {
      actionProviders.add( provider );
    }
  }
  
  public void removeActionProvider( IActionProvider provider ) {
    if( actionProviders.contains( provider ) ) {
      actionProviders.removeElement( provider );
    } 
  }
  
  /**
   * Providers are merged in registration order, so when two providers return the same key, the
   * later provider's value wins.
   */
  public Map getDefaultDiscoveryParams() throws Exception {
    Map map = new HashMap();
    for( int i=0; i<actionProviders.size(); i++ ) {
      map.putAll( actionProviders.elementAt(i).getDefaultParams() );
    }
    return map;
  }
  
  /**
   * Copies the delegate's ids into a fresh Vector, so callers get a separate list; each element is
   * cast to String, and a non-String throws ClassCastException.
   */
  public Collection getAllNetworkMoIds( Integer agentId ) throws Exception
  {
    Vector v = new Vector();
    Collection moids = this.networkDelegate.getAllNetworkMoIds(agentId);

    Iterator ite = moids.iterator();
    while( ite.hasNext() )
    {
      String moid = ( String )ite.next();
      v.addElement( moid );
    }

    return v;
  }
  
  /**
   * Each network costs one extra getNetworkParams call to fill the DTO's parameter map.
   */
  public Collection getAllNetworks() throws Exception
  {
    Vector v = new Vector();
    Collection networks = this.networkDelegate.getAllNetworks();

    Iterator ite = networks.iterator();
    while( ite.hasNext() )
    {
      Network network = (Network)ite.next();
      v.addElement( transformValue( network, this.networkDelegate.getNetworkParams( network.getMoId() ) ) );
    }

    return v;
  }

  public Collection getAllAgents() throws Exception
  {
    Vector v = new Vector();
    Collection agents = this.agentDelegate.getAllAgents();

    Iterator ite = agents.iterator();
    while( ite.hasNext() )
    {
      Agent agent = (Agent)ite.next();
      v.addElement( transformAgentValue( agent ) );
    }
    return v;
  }
  
  /**
   * Unlike getAllAgents, this returns the delegate's entities unconverted.
   */
  public Collection getAgents() throws Exception {
    return this.agentDelegate.getAllAgents();
  }
  
  public void updateAgent( Agent agent ) {
    this.agentDelegate.updateAgent(agent);
  }
  
  public void updateAgent( AgentDTO aDto ) {
    // The DTO is converted to a new Agent entity first, including a recomputed sortable address.
    this.agentDelegate.updateAgent(transformAgentValue(aDto));
  }
  
  public NetworkDTO getNetwork( String id ) throws Exception
  {
    return transformValue( this.networkDelegate.getNetwork( id ), this.networkDelegate.getNetworkParams( id ) );
  }

  public AgentDTO getAgent( Integer id ) throws Exception
  {
    return transformAgentValue( this.agentDelegate.getAgent( id ) );
  }
  
  public Agent getAgentValueByID( Integer id ) throws Exception
  {
    return this.agentDelegate.getAgent( id );  
  }
 
  public AgentDTO getAgentByName( String name ) throws Exception
  {
    return transformAgentValue( this.agentDelegate.getAgentByName( name ) );
  }

  public Agent getLocalAgent() throws Exception
  {
    return this.agentDelegate.getLocalAgent();
  }
  
  public AgentDTO getLocalAgentDTO() throws Exception
  {
    return transformAgentValue( getLocalAgent() );
  }

  
  public void createAgent( AgentDTO aDto ) throws Exception
  {
    this.agentDelegate.saveAgent( transformAgentValue( aDto ));
  }

  public void deleteAgent( AgentDTO aDto ) throws Exception
  {
    this.agentDelegate.deleteAgent( transformAgentValue( aDto ));
  }

  public void deleteAgent( Agent agent ) throws Exception
  {
    this.agentDelegate.deleteAgent( agent);
  }
  

  public void createNetwork( NetworkDTO dto ) throws Exception
  {
    this.networkDelegate.setNetwork( transformValue( dto ), transformParams( dto ) );
    sendEvent( NETWORK_ADD_EVENT, dto );
  }

  /**
   * The old DTO is read before setNetwork runs; reading it afterwards would return the new values,
   * and listeners could no longer see what changed.
   */
  public void updateNetwork( NetworkDTO dto ) throws Exception
  {
    Map properties = new HashMap();
    properties.put(NETWORK_DTO_OLD_KEY, getNetwork( dto.getMoId() ) );
    properties.put(NETWORK_DTO_KEY, dto);

    Network network = transformValue( dto );
    properties.put(NETWORK_KEY, network);

    this.networkDelegate.setNetwork( network, transformParams( dto ) );
    sendEvent( NETWORK_UPDATE_EVENT, properties );
  }

  public void deleteNetwork( NetworkDTO dto ) throws Exception
  {
    this.networkDelegate.deleteNetwork( dto.getMoId() );
    sendEvent( NETWORK_DELETE_EVENT, dto );
  }
  
  /**
   * Returns one response per provider, in registration order. A provider that throws does not stop
   * the loop; its slot holds a response carrying that provider's id and the exception.
   */
  public Collection performAction( NetworkAction action ) throws Exception {
    Vector v = new Vector();
    for( int i=0; i<actionProviders.size(); i++ ) {
      NetworkActionResponse response = null;
      
      try {
        response = actionProviders.elementAt(i).performAction(action);
      } catch( Exception ex ) {
        LOG.error("Exception caught in performAction.", ex );
        response = new NetworkActionResponse();
        response.setActionProviderId( actionProviders.elementAt(i).getId() );
        response.setException( ex );
      }
      v.addElement( response );
    }
    return v;
  }
  
  /**
   * Create and delete events carry only the DTO under NETWORK_DTO_KEY. Update events instead carry
   * the old DTO, the new DTO and the entity.
   */
  public void sendEvent( String type, NetworkDTO dto ) throws Exception {
    Map properties = new HashMap();
    properties.put( NETWORK_DTO_KEY, dto );
    sendEvent( type, properties );
  }

  public void sendEvent( String type, Map properties ) throws Exception {
    GEvent ge = new GEvent();
    ge.setType( type );
    ge.setProperties( properties );
    EventHandler.handleEvent( ge );
  }

  private AgentDTO transformAgentValue( Agent a )
  {
    AgentDTO aDto = new AgentDTO();
    aDto.setAgentId( a.getId() );
    aDto.setAgentName( a.getName() );
    aDto.setAgentAddress( a.getAddress() );
    aDto.setAgentStatus( a.getStatus().name() );
    aDto.setAgentPort( a.getPort() );
    aDto.setAgentTimeout( a.getTimeout() );
    aDto.setAgentVersion( a.getAgentVersion() );
    aDto.setAgentModelSupportVersion( a.getModelSupportVersion() );
    aDto.setRemoteUserLogin( a.getRemoteUserLogin() );
    aDto.setRemotePassword( a.getRemotePassword() );
    aDto.setRemoteDomain( a.getRemoteDomain() );
    // Copied only when non-null, so a missing entity value leaves the DTO's own default in place.
    if (a.getProxyEnabled() != null)
    {
    	aDto.setProxyEnabled( a.getProxyEnabled() );
    }
    aDto.setNetworks( a.getNetworks() );
    
    if (a.isLocal())
    {
      aDto.setAgentLocal( true );
    }
    else
    {
      aDto.setAgentLocal( false );
    }

    return aDto;
  }
  
  private NetworkDTO transformValue( Network n, Collection params )
  {
    NetworkDTO dto = new NetworkDTO();

    dto.setMoId( n.getMoId() );
    if( n.getAgent() != null )
    {
      dto.setAgentId( n.getAgent().getId() );
    }
    dto.setNetmask( n.getNetmask() );
    dto.setNetworkAddress( n.getAddress() );
    dto.setNetworkAlias( n.getAlias() );
    dto.setNetworkDomain( n.getDomain() );
    
    // Only the exact string "true" counts as managed; "TRUE", "yes" or any other value maps to
    // false.
    if (n.getManaged().equals("true"))
    {
      dto.setManaged( true );
    }
    else
    {
      dto.setManaged( false );
    }

    Map map = new HashMap();
    Iterator ite = params.iterator();
    while( ite.hasNext() )
    {
        NetworkParam networkParam = (NetworkParam)ite.next();

        // Each value is rebuilt from its stored text and class name, the reverse of what
        // transformParams writes.
        map.put(  networkParam.getKey().getParamKey(), generateParamValue(networkParam.getValue(), networkParam.getValueClass()) );
    }
    dto.setParams( map );

    return dto;
  }

  /**
   * Recognizes five wrapper class names and parses the text into that type. Any other class name,
   * String included, returns the text unchanged. Example: ("42", "java.lang.Integer") gives
   * Integer 42. Unparsable numeric text throws NumberFormatException.
   */
  private Object generateParamValue(String value, String className) {
	  
	  if (className.equals(Boolean.class.getName())) {
		  return Boolean.valueOf(value);
	  }
	  if (className.equals(Integer.class.getName())) {
		  return new Integer(value);
	  }
	  if (className.equals(Long.class.getName())) {
		  return new Long(value);
	  }
	  if (className.equals(Float.class.getName())) {
		  return new Float(value);
	  }
	  if (className.equals(Double.class.getName())) {
		  return new Double(value);
	  }
	  return value;
  }
  
  private Agent transformAgentValue( AgentDTO aDto )
  {
    Agent a = new Agent();
    a.setId( aDto.getAgentId());
    a.setName( aDto.getAgentName() );
    a.setAddress( aDto.getAgentAddress() );
    // The sortable form is derived from the DTO address on every conversion rather than taken from
    // the DTO.
    a.setAddress_for_sorting( makeIpAddressForSorting( aDto.getAgentAddress() ) );
    // valueOf requires the DTO status to match an enum constant name exactly, otherwise it throws
    // IllegalArgumentException.
    a.setStatus( Agent.AGENT_STATUS.valueOf( aDto.getAgentStatus() ) );
    a.setPort( aDto.getAgentPort() );
    a.setTimeout( aDto.getAgentTimeout() );
    a.setAgentVersion( aDto.getAgentVersion() );
    a.setModelSupportVersion( aDto.getAgentModelSupportVersion() );
    a.setRemoteUserLogin( aDto.getRemoteUserLogin() );
    a.setRemotePassword( aDto.getRemotePassword() );
    a.setRemoteDomain( aDto.getRemoteDomain() );
    a.setProxyEnabled( aDto.getProxyEnabled() );

   a.setNetworks( aDto.getNetworks() );

    if( aDto.getAgentLocal() )
    {
      a.setLocal( true );
    }
    else
    {
      a.setLocal( false );
    }
    return a;
  }
  
   
  private Network transformValue( NetworkDTO dto )
  {
    Network n = new Network();

    n.setMoId( dto.getMoId() );
    if( dto.getAgentId() != null )
    {
      // The agent is resolved through the network delegate by id; with a null id the entity is
      // left with no agent.
      n.setAgent( networkDelegate.getAgentById( dto.getAgentId() ) );
    }
    n.setNetmask( dto.getNetmask() );
    n.setAddress( dto.getNetworkAddress() );
    n.setAlias( dto.getNetworkAlias() );
    n.setDomain( dto.getNetworkDomain() );
    
    if( dto.getManaged() )
    {
      n.setManaged( "true" );
    }
    else
    {
      n.setManaged( "false" );
    }
    return n;
  }

  /**
   * Each map entry becomes a NetworkParam keyed by the parameter name and the DTO's moId. The
   * value is stored as its toString text together with its runtime class name, so
   * generateParamValue can restore the type. A null DTO map yields an empty list.
   */
  private Collection transformParams( NetworkDTO dto )
  {
    List v = new ArrayList();
    
    if (dto.getParams() != null)
    {
      Iterator ite = dto.getParams().keySet().iterator();
      while( ite.hasNext() )
      {
        NetworkParam networkParam = new NetworkParam();

        Object key = ite.next();

        NetworkParamKey networkParamKey = new NetworkParamKey();
        networkParamKey.setParamKey( (String)key );
        networkParamKey.setMoId( dto.getMoId() );

        networkParam.setKey( networkParamKey );

        Object obj = dto.getParams().get( key );
        if (obj == null)
        {
          LOG.error("transformParams: Value is NULL for " + networkParamKey.getParamKey() );
          // A null value is saved as an empty String, so it reads back as "" rather than null.
          obj = "";
        }
        networkParam.setValue( obj.toString() );

        networkParam.setValueClass( obj.getClass().getName() );
        
        v.add( networkParam );
      }
    }
    return v;
  }
  
	public static String makeIpAddressForSorting(String ipAddress) 
	{
		if (ipAddress == null) return null;
		InetAddress ipnet;
		try
		{
			// getByName may perform a name lookup when the string is not a literal address.
			ipnet = InetAddress.getByName( ipAddress );
		}
		catch (UnknownHostException ignore)
		{
			return null;
		}
		if (ipnet instanceof Inet6Address)
		{
			String formattedIP = ipnet.getHostAddress();
			int pos = formattedIP.indexOf("%");
			if (pos > -1)
			{
				formattedIP = formattedIP.substring(0, pos);
			}
			return formattedIP;
		}
		else
		{
			// The split is applied to the original string, not to the resolved address.
			String[] ip = ipAddress.split("\\.");
			if (ip.length == 4)
			{
				return padStringLeft(ip[0], 3 - ip[0].length(), '0') + "." + padStringLeft(ip[1], 3 - ip[1].length(), '0') + "."
		           + padStringLeft(ip[2], 3 - ip[2].length(), '0') + "." + padStringLeft(ip[3], 3 - ip[3].length(), '0');
			}
			return null;
		}
	}  
	
	/**
	 * n is the number of copies of c to prepend, not a target width; zero or negative n returns s
	 * unchanged. Example: ("7", 2, '0') gives "007".
	 */
	public static String padStringLeft(String s, int n, char c) 
	{
		StringBuffer str = new StringBuffer(s);
		if (n > 0)
		{
			for (int i = 0; i < n; i++) 
			{
			    str.insert(0, c);
			}
		}
		return str.toString();
	}
  
}
