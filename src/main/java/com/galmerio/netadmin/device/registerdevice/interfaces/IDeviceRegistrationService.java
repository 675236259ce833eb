package com.galmerio.netadmin.device.registerdevice.interfaces;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 
 * Device Registration service interface 
 *
 */
public interface IDeviceRegistrationService {
    
    /**
     * @param commInfoList list of communications info objects for each device
     * @param userName user written to the operation log
     * @param serialNumber serial numbers of the targets, for the log file name
     * @param targetMOIDS MOIDs of the target devices
     * @param operationParams user defined operation parameters (implementation specific)
     * @return session identifier (unique for each call of this method)
     */
    public String initializeOperation(Hashtable<String, CommunicationProps> commInfoList, 
                                      String userName,
                                      String serialNumber, 
                                      DeviceRegistrationModel deviceRegistrationDetails, 
                                      ArrayList<String> targetMOIDS,
                                      Object... operationParams);
    
    /**
     * @param sessionID operation session identifier obtained from initializeOperation method
     */
    public void startOperation(String sessionID);
    
    /**
     * @param sessionID operation session identifier obtained from initializeOperation method
     * @return true if operation finished or failed, false otherwise
     */
    public boolean isOperationFinished(String sessionID);
    
    /**
     * @param sessionID operation session identifier obtained from initializeOperation method
     * @return true only if finish is successful even if agent finished with false, 
     * false otherwise
     */
    public boolean isOperationSuccessful(String sessionID);
    
    /**
     * closes operation session and releases resources
     * @param sessionID operation session identifier obtained from initializeOperation method
     */
    public void closeOperationSession(String sessionID);
    
    /**
     * @param sessionID operation session identifier obtained from initializeOperation method
     * @return operation log formated in CSV format
     */
    public String getLogCSV(String sessionID);

}
