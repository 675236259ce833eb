package com.galmerio.netadmin.device.target.dao;

import com.galmerio.netadmin.device.model.NetworkKey;
import com.galmerio.netadmin.device.model.SnmpTarget;

import java.util.Collection;

/**
 * DAO interface for accessing hibernate persistence for the SnmpTarget
 * object
 * 
 */
public interface SnmpTargetDao {

  /**
   * Saves the object to the database
   * 
   * @param o
   *          the object to save
   */
	public void saveSnmpTarget(SnmpTarget o);
  
  /**
   * Updates the object in the database
   * 
   * @param o
   *          the object to update
   */
	public void updateSnmpTarget(SnmpTarget o);
  
  /**
   * Delete the object from the database
   * 
   * @param o
   *          the object to delete
   */
	public void deleteSnmpTarget(SnmpTarget o);

  /**
   * Get the specified object from the database
   * 
   * @param deviceKey
   *          the object key
   * @return the object from the database
   */
	public SnmpTarget getSnmpTarget(NetworkKey deviceKey);
  
  /**
   * Get the specified object from the database
   * 
   * @param id
   *          the id of the object to query for
   * @return the object from the database
   */
	public SnmpTarget getSnmpTarget(String id);

  /**
   * Gets All objects from the database.
   * 
   * @return the objects defined in the system
   */
	public Collection<SnmpTarget> getAllSnmpTargets();

  /**
   * Get the specified objects from the database
   * 
   * @param moId
   *          the mo id to query for
   * @return the objects from the database
   */
	public Collection<SnmpTarget> findByMoId(String moId);
}
