package com.galmerio.netadmin.device.target.dao;

import com.galmerio.netadmin.device.model.NetworkInterface;
import com.galmerio.netadmin.device.model.NetworkKey;

import java.util.Collection;

/**
 * DAO interface for accessing hibernate persistence for the NetworkInterface
 * object
 * 
 */
public interface NetworkInterfaceDao {

  /**
   * Saves the object to the database
   * 
   * @param o
   *          the object to save
   */
	public void saveNetworkInterface(NetworkInterface o);
  
  /**
   * Updates the object in the database
   * 
   * @param o
   *          the object to update
   */
	public void updateNetworkInterface(NetworkInterface o);
  
  /**
   * Delete the object from the database
   * 
   * @param o
   *          the object to delete
   */
	public void deleteNetworkInterface(NetworkInterface o);

  /**
   * Get the specified object from the database
   * 
   * @param deviceKey
   *          the object key
   * @return the object from the database
   */
	public NetworkInterface getNetworkInterface(NetworkKey deviceKey);
  
  /**
   * Get the specified object from the database
   * 
   * @param id
   *          the id of the object to query for
   * @return the object from the database
   */
	public NetworkInterface getNetworkInterface(String id);

  /**
   * Gets All objects from the database.
   * 
   * @return the objects defined in the system
   */
	public Collection<NetworkInterface> getAllNetworkInterfaces();

  /**
   * Get the specified objects from the database
   * 
   * @param moId
   *          the mo id to query for
   * @return the objects from the database
   */
	public Collection<NetworkInterface> findByMoId(String moId);
  
  public void addObject(Object object, boolean postSaveNotification);
  public void deleteObject(Object object, boolean postDeleteNotification);
  public void updateObject(Object object, boolean postSaveNotification);
  
  public Object getObject(Object inputObject);
  
  /**
   * Gets all networkInterfaces in the system
   * 
   * @return all networkInterfaces in the system
   */
  public Collection<NetworkInterface> getObjects();

  /**
   * Gets networkInterfaces of a specific mo in the system
   * 
   * @param moId
   *          the id of the MO to which the NetworkInterface is associated
   * @return networkInterfaces of a specific mo in the system
   */
  public Collection<NetworkInterface> getObjects(String moId);
}
