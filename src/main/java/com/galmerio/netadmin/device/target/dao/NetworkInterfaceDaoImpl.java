package com.galmerio.netadmin.device.target.dao;

import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.model.NetworkKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Implementation of {@link NetworkInterfaceDao} backed by the Hibernate session
 * of {@link DaoBase}.
 * 
 */
public class NetworkInterfaceDaoImpl extends DaoBase<NetworkInterface,String> implements NetworkInterfaceDao {

  /**
   * {@inheritDoc} 
   */
  public void saveNetworkInterface(NetworkInterface o) {
    saveOrUpdate(o);
  }
  
  /**
   * {@inheritDoc} 
   */
  public void updateNetworkInterface(NetworkInterface o) {
    saveOrUpdate(o);
  }

  /**
   * {@inheritDoc} 
   */
  public void deleteNetworkInterface(NetworkInterface o) {
    delete(o);
  }

  /**
   * {@inheritDoc} 
   */
  public NetworkInterface getNetworkInterface(NetworkKey k) {
    return findById(k.getMoId());
  }

  /**
   * {@inheritDoc} 
   */
  public NetworkInterface getNetworkInterface(String id) {
    return findById(id);
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<NetworkInterface> getAllNetworkInterfaces() {
    return findAll();
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<NetworkInterface> findByMoId(String moId) {
    Query q = getCurrentSession().createQuery("select a from NetworkInterface a where a.moId = :moId ");
    q.setString("moId", moId);

    return q.list();
  }

  /**
   * {@inheritDoc} 
   */
  public void addObject(Object object, boolean postSaveNotification) {
    // Return if not posting save notification
    if (!postSaveNotification) {
      return;
    }
    if (object instanceof NetworkInterface) {
      save((NetworkInterface)object);
    }
  }

  /**
   * {@inheritDoc} 
   */
  public void deleteObject(Object object, boolean postDeleteNotification) {
    // Return if not posting delete notification
    if (!postDeleteNotification) {
      return;
    }
    if (object instanceof NetworkInterface) {
      delete((NetworkInterface)object);
    }
  }

  /**
   * {@inheritDoc} 
   */
  public Object getObject(Object inputObject) {
    // this is a nop, the input object is returned unchanged
    return inputObject;
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<NetworkInterface> getObjects() {
    return findAll();
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<NetworkInterface> getObjects(String moId) {
    return moId == null ? findAll() : findByMoId(moId);
  }

  /**
   * {@inheritDoc} 
   */
  public void updateObject(Object object, boolean postSaveNotification) {
    // Return if not posting save notification
    if (!postSaveNotification) {
      return;
    }
    if (object instanceof NetworkInterface) {
      update((NetworkInterface)object);
    }
  }
}
