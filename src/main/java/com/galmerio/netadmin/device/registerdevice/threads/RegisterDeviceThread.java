/*
 * Runs one device registration on its own thread. After the base class's init has obtained the
 * dispatcher and agent session id, run sends the stored model's eight values to the agent, then
 * waits in operationProcess for the result and log. Any exception becomes an error message through
 * handleExceptions, and the finish flag and time are set in every case.
 */
package com.galmerio.netadmin.device.registerdevice.threads;

import com.galmerio.netadmin.device.registerdevice.impl.DeviceRegistrationServiceImpl;
import com.galmerio.netadmin.device.registerdevice.interfaces.DeviceRegistrationModel;
import com.galmerio.netadmin.device.service.stubs.registerdevice.CommunicationInfo;

import java.util.ArrayList;

public class RegisterDeviceThread extends DeviceRegistrationThread{

    DeviceRegistrationModel deviceRegistrationDetails;
    
    public RegisterDeviceThread(String commonSessionID,
            String moid,
            ArrayList<CommunicationInfo> commInfoList,
            DeviceRegistrationServiceImpl listener,
            String logFile,
            DeviceRegistrationModel deviceRegistrationDetails) {

        super(commonSessionID, moid, commInfoList, listener, logFile);
        this.deviceRegistrationDetails = deviceRegistrationDetails;
    }

    @Override
    public void run() {
        try {
            logger.info("Excecute installation operation.");

            // Relies on init having set deviceRegistrationDispatcher; if it is still null, the
            // NullPointerException is caught below and reported as an unexpected exception.
            deviceRegistrationDispatcher.registerDevice(agentSessionID, 
                    deviceRegistrationDetails.getRegisterDeviceRegistrationBy(),
                    deviceRegistrationDetails.getRegisterDeviceUrl(),
                    deviceRegistrationDetails.getRegisterDeviceProxyUsername(),
                    deviceRegistrationDetails.getRegisterDeviceProxyPassword(),
                    deviceRegistrationDetails.getRegisterDeviceAccessCode(),
                    deviceRegistrationDetails.getRegisterDeviceUsername(),
                    deviceRegistrationDetails.getRegisterDevicePassword(),
                    deviceRegistrationDetails.getRegisterDeviceDescription()  );

            operationProcess();
        } catch (Exception ex) {
            logger.error("Error occured while execute Device Registration operation. ", ex);
            handleExceptions(ex);
        } finally {
            // Set here because operationProcess does not mark completion itself; this overwrites
            // any timestamp that handleExceptions has just written.
            isFinished = true;
            finishedDTS = System.currentTimeMillis();
        }
    }

}
