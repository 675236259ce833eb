package com.galmerio.netadmin.device.target.delegate;

import com.galmerio.netadmin.device.model.FtpTarget;

import java.util.Collection;

public interface FtpTargetDelegate {

  public boolean start() throws TargetDelegateException;

  /**
   * Add the specified FtpTarget to the system.
   * 
   * @param inputObject
   *          the FtpTarget to add
   * @exception TargetDelegateException
   *              is thrown if a problem occurs trying to add the object to
   *              the system
   */
  public void addFtpTarget(FtpTarget inputObject)
      throws TargetDelegateException;

  /**
   * Update the FtpTarget object in the system
   * 
   * @param inputObject
   *          The configured FtpTarget to be updated.
   * 
   * @throws TargetDelegateException
   *           Thrown if a problem occurs updating the object in the system
   */
  public void updateFtpTarget(FtpTarget inputObject)
      throws TargetDelegateException;

  /**
   * Deletes the FtpTarget object in the system
   * 
   * @param inputObject
   *          The configured FtpTarget to be deleted.
   * 
   * @throws TargetDelegateException
   *           Thrown if a problem occurs deleting the object in the system
   */
  public void deleteFtpTarget(FtpTarget inputObject)
      throws TargetDelegateException;

  /**
   * Returns the specified FtpTarget from the system
   * 
   * @param filterCriteria
   *          The FtpTarget object to look for
   * @return The retrieve FtpTarget
   * @exception TargetDelegateException
   *              is thrown if a problem occurs trying to return the object
   */
  public FtpTarget getFtpTarget(Object filterCriteria)
      throws TargetDelegateException;

  /**
   * Gets ftpTargets of a specific mo in the system
   * 
   * @param moID
   *          the id of the MO to which the FtpTarget is associated
   * @return ftpTargets of a specific mo in the system
   */
  public Collection<FtpTarget> getFtpTargets(String moID)
      throws TargetDelegateException;

  /**
   * Gets all ftpTargets in the system
   * 
   * @return all ftpTargets in the system
   */
  public Collection<FtpTarget> getFtpTargets()
      throws TargetDelegateException;
}
