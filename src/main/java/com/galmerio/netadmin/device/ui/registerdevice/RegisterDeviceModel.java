/*
 * Plain holder for the eight device registration form values, with a no-argument constructor and
 * one that sets all eight. Every value is stored and returned exactly as given, with no
 * validation, trimming or defaults. The field names match the form properties of
 * RegisterDeviceBean.
 */
package com.galmerio.netadmin.device.ui.registerdevice;

public class RegisterDeviceModel
{
	public RegisterDeviceModel() {
	}

	/**
	 * Assigns the arguments by position: registration-by, URL, proxy username, proxy password,
	 * access code, username, password, description. All are Strings, so swapping two arguments
	 * still compiles and silently puts the values in the wrong fields.
	 */
	public RegisterDeviceModel(String registerDeviceRegistrationBy,
			String registerDeviceUrl,
			String registerDeviceProxyUsername,
			String registerDeviceProxyPassword,
			String registerDeviceAccessCode,
			String registerDeviceUsername,
			String registerDevicePassword,
			String registerDeviceDescription)
	{
		this.registerDeviceRegistrationBy = registerDeviceRegistrationBy;
		this.registerDeviceUrl = registerDeviceUrl;
		this.registerDeviceProxyUsername = registerDeviceProxyUsername;
		this.registerDeviceProxyPassword = registerDeviceProxyPassword;
		this.registerDeviceAccessCode = registerDeviceAccessCode;
		this.registerDeviceUsername = registerDeviceUsername;
	    this.registerDevicePassword = registerDevicePassword;
	    this.registerDeviceDescription = registerDeviceDescription;
	}

	public String getRegisterDeviceRegistrationBy() {
		return registerDeviceRegistrationBy;
	}

	public void setRegisterDeviceRegistrationBy(String registerDeviceRegistrationBy) {
		this.registerDeviceRegistrationBy = registerDeviceRegistrationBy;
	}

	public String getRegisterDeviceUrl() {
		return registerDeviceUrl;
	}

	/**
	 * Stores the URL as given, with no scheme or format check.
	 */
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
	 * Declared with no initializer, so each getter returns null until the field is set through a
	 * constructor or setter.
	 */
	private String registerDeviceRegistrationBy;
	private String registerDeviceUrl;
	private String registerDeviceProxyUsername;
	private String registerDeviceProxyPassword;
	private String registerDeviceAccessCode;
	private String registerDeviceUsername;
	private String registerDevicePassword;
	private String registerDeviceDescription;
}
