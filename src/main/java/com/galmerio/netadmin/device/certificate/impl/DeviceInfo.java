package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.properties.vo.CommunicationProps;

/**
 * The class represents an Information about the managed device.
 * 
 */
public class DeviceInfo {
    /**
     * Field of managed device MOID.
     */
    private String moid;
    /**
     * Field of managed device serial number.
     */
    private String serialNumber;
    /**
     * Field of managed device communication information.
     */
    private CommunicationProps communicationInfo;
    /**
     * Field of managed device host name.
     */
    private String hostName;
    /**
     * Field of managed device model name.
     */
    private String modelName;

    /**
     * Constructor of the class.
     * 
     * @param moid
     *            The MOID of the managed device.
     * @param serialNumber
     *            The serial number of the managed device.
     * @param communicationInfo
     *            The managed device communication information.
     * @param hostName
     *            The hostname of the managed device.
     * @param modelName
     *            The model name of the managed device.
     */
    public DeviceInfo(String moid, String serialNumber,
            CommunicationProps communicationInfo, String hostName,
            String modelName) {
        // Values are stored as given with no null checks; Converter rejects a DeviceInfo whose
        // communication props or IP address is null.
        this.moid = moid;
        this.serialNumber = serialNumber;
        this.communicationInfo = communicationInfo;
        this.hostName = hostName;
        this.modelName = modelName;
    }

    /**
     * Gets the MOID of managed device.
     * 
     * @return The MOID of managed device.
     */
    public String getMoid() {
        return moid;
    }

    /**
     * Gets the serial number of managed device.
     * 
     * @return The serial number of managed device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Gets the managed device communication information.
     * 
     * @return The managed device communication information.
     */
    public CommunicationProps getCommunicationInfo() {
        // Returns the held object itself, so changes made through it are seen by every later
        // reader of this DeviceInfo.
        return communicationInfo;
    }

    /**
     * Gets the managed device host name.
     * 
     * @return The managed device host name.
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Gets the model name of a managed device.
     * 
     * @return The model name of a managed device.
     */
    public String getModelName() {
        return modelName;
    }
}
