package com.galmerio.netadmin.device.target.dao;

import com.galmerio.netadmin.device.model.FtpTarget;
import com.galmerio.netadmin.device.model.NetworkKey;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;

import org.hibernate.Query;

/**
 * Implementation of {@link FtpTargetDao} backed by the Hibernate session
 * of {@link DaoBase}.
 * 
 */
public class FtpTargetDaoImpl extends DaoBase<FtpTarget,String> implements FtpTargetDao {

  /**
   * {@inheritDoc} 
   */
  public void saveFtpTarget(FtpTarget o) {
    saveOrUpdate(o);
  }
  
  /**
   * {@inheritDoc} 
   */
  public void updateFtpTarget(FtpTarget o) {
    saveOrUpdate(o);
  }

  /**
   * {@inheritDoc} 
   */
  public void deleteFtpTarget(FtpTarget o) {
    delete(o);
  }

  /**
   * {@inheritDoc} 
   */
  public FtpTarget getFtpTarget(NetworkKey k) {
    return findById(k.getMoId());
  }

  /**
   * {@inheritDoc} 
   */
  public FtpTarget getFtpTarget(String id) {
    return findById(id);
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<FtpTarget> getAllFtpTargets() {
    return findAll();
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<FtpTarget> findByMoId(String moId) {
    Query q = getCurrentSession().createQuery("select a from FtpTarget a where a.moId = :moId ");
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
    if (object instanceof FtpTarget) {
      save((FtpTarget)object);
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
    if (object instanceof FtpTarget) {
      delete((FtpTarget)object);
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
  public Collection<FtpTarget> getObjects() {
    return findAll();
  }

  /**
   * {@inheritDoc} 
   */
  public Collection<FtpTarget> getObjects(String moId) {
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
    if (object instanceof FtpTarget) {
      update((FtpTarget)object);
    }

  }
}
