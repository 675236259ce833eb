/*
 * Presents NetworkManager through the INetworkService interface. Each data call is passed to the
 * manager, and any Exception it throws is rethrown as a NetworkManagerException that keeps the
 * original as its cause. The service also holds an int state and a Properties object of its own;
 * the manager never reads either.
 */
package com.galmerio.netadmin.network.manager;

import com.galmerio.netadmin.network.manager.interfaces.AgentDTO;
import com.galmerio.netadmin.network.manager.interfaces.IActionProvider;
import com.galmerio.netadmin.network.manager.interfaces.INetworkService;
import com.galmerio.netadmin.network.manager.interfaces.NetworkAction;
import com.galmerio.netadmin.network.manager.interfaces.NetworkDTO;
import com.galmerio.netadmin.network.manager.interfaces.NetworkManagerException;

import java.util.Collection;
import java.util.Properties;

public class NetworkService implements INetworkService
{
  private Properties props = new Properties();
  /**
   * Stored and returned as given; nothing in this class interprets the value.
   */
  private int state;
  private NetworkManager mgr;

  public NetworkService( NetworkManager mgr )
  {
    this.mgr = mgr;
  }

	/**
	 * @see com.galmerio.netadmin.network.manager.interfaces.INetworkService#getNetworkValues()
	 */
	public Collection getNetworkValues() throws NetworkManagerException
	{
	return null;
	}

  /**
   * Passed straight through without a try block, because the manager's provider methods declare no
   * checked exceptions.
   */
  public void addActionProvider( IActionProvider provider ) throws NetworkManagerException {
    mgr.addActionProvider(provider);
  }
  
  public void removeActionProvider( IActionProvider provider ) throws NetworkManagerException {
    mgr.removeActionProvider(provider);
  }
  
  
  public Collection getAllNetworks() throws NetworkManagerException
  {
    try
    {
      return mgr.getAllNetworks();
    }
    catch( Exception ex )
    {
      throw new NetworkManagerException( "NetworkService failed to get all NetworkDTO...", ex );
    }
  }

  public NetworkDTO getNetwork( String id ) throws NetworkManagerException
  {
    try
    {
      return mgr.getNetwork( id );
    }
    catch( Exception ex )
    {
      throw new NetworkManagerException( "NetworkService failed to get NetworkDTO...", ex );
    }
  }
  
  public void createNetwork( NetworkDTO dto ) throws NetworkManagerException
  {
    try
    {
      mgr.createNetwork( dto );
    }
    catch( Exception ex )
    {
      throw new NetworkManagerException( "NetworkService failed to create NetworkDTO...", ex );
    }
  }

  public void createAgent( AgentDTO av ) throws NetworkManagerException
  {
    try
    {
      mgr.createAgent( av );
    }
    catch( Exception ex )
    {
      throw new NetworkManagerException( "NetworkService failed to create AgentDTO...", ex );
    }
  }

  public void updateNetwork( NetworkDTO dto ) throws NetworkManagerException
  {
    try
    {
      mgr.updateNetwork( dto );
    }
    catch( Exception ex )
    {
      throw new NetworkManagerException( "NetworkService failed to update NetworkDTO...", ex );
    }
  }

  public void deleteNetwork( NetworkDTO dto ) throws NetworkManagerException
  {
    try
    {
      mgr.deleteNetwork( dto );
    }
    catch( Exception ex )
    {
      throw new NetworkManagerException( "NetworkService failed to delete NetworkDTO...", ex );
    }
  }

  /**
   * Failures inside individual providers already come back as responses, so only failures outside
   * that per-provider handling reach this catch.
   */
  public Collection performAction(NetworkAction action) throws NetworkManagerException
  {
    try
    {
      return mgr.performAction( action );
    }
    catch( Exception ex )
    {
      throw new NetworkManagerException( "NetworkService failed to perform action...", ex );
    }

  }
  
  
  public void setState( int newState )
  {
    this.state = newState;
  }

	public int getState() {
	return this.state;
	}


	public Object getProperty(String key) {
	// Uses Hashtable.get, so a value stored under this key comes back as any Object, not just a
	// String, and defaults are not consulted.
	return props.get(key);
	}


	/**
	 * Returns the live object, so changes made by the caller are seen by later getProperty calls.
	 */
	public Properties getProperties() {
	return props;
	}


}
