package com.galmerio.netadmin.device.target.delegate;

import com.galmerio.netadmin.device.model.SnmpTarget;

import java.util.Collection;

public interface SnmpTargetDelegate {

  public boolean start() throws TargetDelegateException;

  /**
   * Add the specified SnmpTarget to the system.
   * 
   * @param inputObject
   *          the SnmpTarget to add
   * @exception TargetDelegateException
   *              is thrown if a problem occurs trying to add the object to
   *              the system
   */
  public void addSnmpTarget(SnmpTarget inputObject)
      throws TargetDelegateException;

  /**
   * Update the SnmpTarget object in the system
   * 
   * @param inputObject
   *          The configured SnmpTarget to be updated.
   * 
   * @throws TargetDelegateException
   *           Thrown if a problem occurs updating the object in the system
   */
  public void updateSnmpTarget(SnmpTarget inputObject)
      throws TargetDelegateException;

  /**
   * Deletes the SnmpTarget object in the system
   * 
   * @param inputObject
   *          The configured SnmpTarget to be deleted.
   * 
   * @throws TargetDelegateException
   *           Thrown if a problem occurs deleting the object in the system
   */
  public void deleteSnmpTarget(SnmpTarget inputObject)
      throws TargetDelegateException;

  /**
   * Returns the specified SnmpTarget from the system
   * 
   * @param filterCriteria
   *          The SnmpTarget object to look for
   * @return The retrieve SnmpTarget
   * @exception TargetDelegateException
   *              is thrown if a problem occurs trying to return the object
   */
  public SnmpTarget getSnmpTarget(Object filterCriteria)
      throws TargetDelegateException;

  /**
   * Gets snmpTargets of a specific mo in the system
   * 
   * @param moID
   *          the id of the MO to which the SnmpTarget is associated
   * @return snmpTargets of a specific mo in the system
   */
  public Collection<SnmpTarget> getSnmpTargets(String moID)
      throws TargetDelegateException;

  /**
   * Gets all snmpTargets in the system
   * 
   * @return all snmpTargets in the system
   */
  public Collection<SnmpTarget> getSnmpTargets()
      throws TargetDelegateException;
}
