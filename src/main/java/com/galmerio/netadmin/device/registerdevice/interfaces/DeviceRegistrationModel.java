/*
 * Carries the eight text values of one device registration request: the registration-by value, the
 * URL, the proxy username and password, the access code, the device username and password, and a
 * description. It is filled either through the eight-argument constructor or field by field with
 * the setters, then read back through the getters. RegisterDeviceThread.run calls every getter in
 * field order and hands the values, after the agent session id, to the dispatcher's
 * registerDevice. Nothing here checks, trims or converts a value, so null or empty strings pass
 * straight through.
 */
package com.galmerio.netadmin.device.registerdevice.interfaces;

public class DeviceRegistrationModel {
    
    /**
     * Each field is null until set, and no field depends on another, so they may be assigned in
     * any order.
     */
    private String registerDeviceRegistrationBy;
    private String registerDeviceUrl;
    private String registerDeviceProxyUsername;
    private String registerDeviceProxyPassword;
    private String registerDeviceAccessCode;
    private String registerDeviceUsername;
    private String registerDevicePassword;
    private String registerDeviceDescription;
    

    
    /**
     * Leaves all eight fields null; callers set each needed value through the setters before the
     * model is passed to RegisterDeviceThread.
     */
    public DeviceRegistrationModel() {
        super();
    }

    /**
     * Arguments are stored in the same order that registerDevice receives them, so swapping two
     * positional strings, such as the username and password, still compiles but sends each value
     * in the other's place.
     */
    public DeviceRegistrationModel(String registerDeviceRegistrationBy, String registerDeviceUrl,
            String registerDeviceProxyUsername, String registerDeviceProxyPassword,
            String registerDeviceAccessCode, String registerDeviceUsername,
            String registerDevicePassword, String registerDeviceDescription) {
        super();
        this.registerDeviceRegistrationBy = registerDeviceRegistrationBy;
        this.registerDeviceUrl = registerDeviceUrl;
        this.registerDeviceProxyUsername = registerDeviceProxyUsername;
        this.registerDeviceProxyPassword = registerDeviceProxyPassword;
        this.registerDeviceAccessCode = registerDeviceAccessCode;
        this.registerDeviceUsername = registerDeviceUsername;
        this.registerDevicePassword = registerDevicePassword;
        this.registerDeviceDescription = registerDeviceDescription;
    }

    /**
     * Getters and setters are plain field reads and writes with no copy or validation; passing
     * null to a setter clears that field.
     */
    public String getRegisterDeviceRegistrationBy() {
        return registerDeviceRegistrationBy;
    }

    public void setRegisterDeviceRegistrationBy(String registerDeviceRegistrationBy) {
        this.registerDeviceRegistrationBy = registerDeviceRegistrationBy;
    }

    public String getRegisterDeviceUrl() {
        return registerDeviceUrl;
    }

    public void setRegisterDeviceUrl(String registerDeviceUrl) {
        this.registerDeviceUrl = registerDeviceUrl;
    }

    public String getRegisterDeviceProxyUsername() {
        return registerDeviceProxyUsername;
    }

    public void setRegisterDeviceProxyUsername(String registerDeviceProxyUsername) {
        this.registerDeviceProxyUsername = registerDeviceProxyUsername;
    }

    public String getRegisterDeviceProxyPassword() {
        return registerDeviceProxyPassword;
    }

    public void setRegisterDeviceProxyPassword(String registerDeviceProxyPassword) {
        this.registerDeviceProxyPassword = registerDeviceProxyPassword;
    }

    public String getRegisterDeviceAccessCode() {
        return registerDeviceAccessCode;
    }

    public void setRegisterDeviceAccessCode(String registerDeviceAccessCode) {
        this.registerDeviceAccessCode = registerDeviceAccessCode;
    }

    public String getRegisterDeviceUsername() {
        return registerDeviceUsername;
    }

    public void setRegisterDeviceUsername(String registerDeviceUsername) {
        this.registerDeviceUsername = registerDeviceUsername;
    }

    public String getRegisterDevicePassword() {
        return registerDevicePassword;
    }

    public void setRegisterDevicePassword(String registerDevicePassword) {
        this.registerDevicePassword = registerDevicePassword;
    }

    public String getRegisterDeviceDescription() {
        return registerDeviceDescription;
    }

    public void setRegisterDeviceDescription(String registerDeviceDescription) {
        this.registerDeviceDescription = registerDeviceDescription;
    }

    /**
     * Lists all eight fields by name in declaration order; a null field prints as the text null,
     * so an empty model gives eight entries equal to null.
     */
    @Override
    public String toString() {
        return "DeviceRegistrationModel [registerDeviceRegistrationBy="
                + registerDeviceRegistrationBy + ", registerDeviceUrl=" + registerDeviceUrl
                + ", registerDeviceProxyUsername=" + registerDeviceProxyUsername
                + ", registerDeviceProxyPassword=" + registerDeviceProxyPassword
                + ", registerDeviceAccessCode=" + registerDeviceAccessCode
                + ", registerDeviceUsername=" + registerDeviceUsername
                + ", registerDevicePassword=" + registerDevicePassword
                + ", registerDeviceDescription=" + registerDeviceDescription + "]";
    }


}
