/*
 * Declares the operations for restarting a group of devices as a session: one call takes the
 * devices as an ArrayOfCommunicationInfo and returns a string, and the other calls act on a
 * session named by a string id.
 */
package com.galmerio.netadmin.device.restartdeviceswizard.interfaces;

import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CommunicationInfo;

import java.util.List;

public interface IRestartDevicesWizardServiceApi
{
  boolean isRestartSupported(String firstValue, String secondValue);
  
  /**
   * firstOption is a boxed Boolean, so it can be passed as null, while secondOption cannot.
   */
  String InitRestartDevicesSession(ArrayOfCommunicationInfo devices, Boolean firstOption, boolean secondOption, String firstValue, String secondValue);
  
  void startRestartDevices(String sessionId);
  
  boolean isRestartDevicesFinished(String sessionId);
  
  String getDeviceRestartLog(String sessionId);
  
  void closeRestartDevices(String sessionId);
  
  void cancelRestartDevices(String sessionId);
  
  boolean isError(String sessionId);
  
  List<CommunicationInfo> getFailedAuthDevices(String sessionId);
  
  int getErrorDevicesCount(String sessionId);
}
