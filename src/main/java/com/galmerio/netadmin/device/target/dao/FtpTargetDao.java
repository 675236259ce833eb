package com.galmerio.netadmin.device.target.dao;

import com.galmerio.netadmin.device.model.FtpTarget;
import com.galmerio.netadmin.device.model.NetworkKey;

import java.util.Collection;

/**
 * DAO interface for accessing hibernate persistence for the FtpTarget
 * object
 * 
 */
public interface FtpTargetDao {

  /**
   * Saves the object to the database
   * 
   * @param o
   *          the object to save
   */
  public void saveFtpTarget(FtpTarget o);
  
  /**
   * Updates the object in the database
   * 
   * @param o
   *          the object to update
   */
  public void updateFtpTarget(FtpTarget o);
  
  /**
   * Delete the object from the database
   * 
   * @param o
   *          the object to delete
   */
  public void deleteFtpTarget(FtpTarget o);

  /**
   * Get the specified object from the database
   * 
   * @param deviceKey
   *          the object key
   * @return the object from the database
   */
  public FtpTarget getFtpTarget(NetworkKey deviceKey);
  
  /**
   * Get the specified object from the database
   * 
   * @param id
   *          the id of the object to query for
   * @return the object from the database
   */
  public FtpTarget getFtpTarget(String id);

  /**
   * Gets All objects from the database.
   * 
   * @return the objects defined in the system
   */
  public Collection<FtpTarget> getAllFtpTargets();

  /**
   * Get the specified objects from the database
   * 
   * @param moId
   *          the mo id to query for
   * @return the objects from the database
   */
  public Collection<FtpTarget> findByMoId(String moId);
  
  public void addObject(Object object, boolean postSaveNotification);
  public void updateObject(Object object, boolean postSaveNotification);
  
  public void deleteObject(Object object, boolean postDeleteNotification);
  
  public Object getObject(Object inputObject);
  
  /**
   * Gets all ftpTargets in the system
   * 
   * @return all ftpTargets in the system
   */
  public Collection<FtpTarget> getObjects();

  /**
   * Gets ftpTargets of a specific mo in the system
   * 
   * @param moId
   *          the id of the MO to which the FtpTarget is associated
   * @return ftpTargets of a specific mo in the system
   */
  public Collection<FtpTarget> getObjects(String moId);
}
