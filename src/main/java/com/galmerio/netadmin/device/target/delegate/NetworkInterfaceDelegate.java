package com.galmerio.netadmin.device.target.delegate;

import com.galmerio.netadmin.device.model.NetworkInterface;

import java.util.Collection;

public interface NetworkInterfaceDelegate {

  public boolean start() throws TargetDelegateException;

  /**
   * Add the specified NetworkInterface to the system.
   * 
   * @param inputObject
   *          the NetworkInterface to add
   * @exception TargetDelegateException
   *              is thrown if a problem occurs trying to add the object to
   *              the system
   */
  public void addNetworkInterface(NetworkInterface inputObject)
      throws TargetDelegateException;

  /**
   * Update the NetworkInterface object in the system
   * 
   * @param inputObject
   *          The configured NetworkInterface to be updated.
   * 
   * @throws TargetDelegateException
   *           Thrown if a problem occurs updating the object in the system
   */
  public void updateNetworkInterface(NetworkInterface inputObject)
      throws TargetDelegateException;

  /**
   * Deletes the NetworkInterface object in the system
   * 
   * @param inputObject
   *          The configured NetworkInterface to be deleted.
   * 
   * @throws TargetDelegateException
   *           Thrown if a problem occurs deleting the object in the system
   */
  public void deleteNetworkInterface(NetworkInterface inputObject)
      throws TargetDelegateException;

  /**
   * Returns the specified NetworkInterface from the system
   * 
   * @param filterCriteria
   *          The NetworkInterface object to look for
   * @return The retrieve NetworkInterface
   * @exception TargetDelegateException
   *              is thrown if a problem occurs trying to return the object
   */
  public NetworkInterface getNetworkInterface(Object filterCriteria)
      throws TargetDelegateException;

  /**
   * Gets networkInterfaces of a specific mo in the system
   * 
   * @param moID
   *          the id of the MO to which the NetworkInterface is associated
   * @return networkInterfaces of a specific mo in the system
   */
  public Collection<NetworkInterface> getNetworkInterfaces(String moID)
      throws TargetDelegateException;

  /**
   * Gets all networkInterfaces in the system
   * 
   * @return all networkInterfaces in the system
   */
  public Collection<NetworkInterface> getNetworkInterfaces()
      throws TargetDelegateException;
}
