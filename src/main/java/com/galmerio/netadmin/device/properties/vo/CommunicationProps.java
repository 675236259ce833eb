/*
 * Mutable bean holding the settings needed to reach one device: SNMP communities and v3
 * credentials, timeout and retry, port, login and SSL values, addresses, and firmware strings. It
 * also holds boolean flags that record which of these groups the device supports. No setter
 * validates its input, so nulls and empty strings are stored as given. toString gives a loggable
 * line with the secret values masked, and clone builds a field-by-field copy so one set of
 * settings can be changed without touching another.
 */
package com.galmerio.netadmin.device.properties.vo;

/**
 * Bean that handles storage of properties used to access a device through various
 * communication protocols.
 */
 
public class CommunicationProps implements Cloneable{

	/**
	 * Application-defined Device Id (SubKey)
	 */
	private String macAddress;
	
	/**
	 * SNMP Credentials
	 */
	private String readCommunity;

	/**
	 * SNMP Credentials
	 */
	private String writeCommunity;

	/**
	 * Last error encountered accessing the device (SubKey)
	 */
	private String errorMsg;

	/**
	 * System Constant (SubKey)
	 */
	private Long timeout;

	/**
	 * System Constant (SubKey)
	 */
	private Integer retry;
	
	/*
	 * SNMP v3
	 */
	private String hash;
	
	/*
	 * SNMP v3
	 */
	private String encryption;
	
	/*
	 * SNMP v3
	 */
	private String username;
	
	/*
	 * SNMP v3
	 */
	private String password;
	
	/*
	 * SNMP v3
	 */
	private Integer securityLevel;
	
	/*
	 * SNMP version
	 */
	private Integer snmpVersion;

	/*
	 * General
	 */
	private Integer tcpipPort;
	
	private String commandCenterAdminLogin;
	
	/**
	 * Primitive flags such as this one default to false until a setter runs, whereas the boxed and
	 * String settings default to null.
	 */
	private boolean generalSupported;
	
	/*
	 * SSL 
	 */
	private String ssl;
	
	private boolean sslSupported;
	
	/*
	 * Login
	 */
	private String loginUserName;
	
	/**
	 * Masked in toString, as are password and both community strings.
	 */
	private String loginPassword;
	
	/**
	 * Boxed, so null means unset; clone copies the reference, and toString prints "null" in that
	 * case.
	 */
	private Integer authModeSwitch;
	
	private boolean loginSupported;
	
	private String ipAddress;
	
	/**
	 * Separate from authModeSwitch itself, which stays null until set even when this flag is true.
	 */
	private boolean authModeSwitchSupported;
	
	private boolean isCommandCenterAdminPasswordSupported;
	
	/**
	 * Firmware version
	 */
	private String sysFirmware;
	
	/**
	 * NIC version
	 */
	private String nicFirmware;

	
	/**
	 * All fields start at null or false; callers fill them through setters before use.
	 */
	public CommunicationProps()
	{
	}
	
	public String getMacAddress()
	{
		return macAddress;
	}

	/**
	 * Stores any value, null included, with no format check.
	 */
	public void setMacAddress(String string)
	{
		macAddress = string;
	}

	public String getReadCommunity() {
		return readCommunity;
	}

	public void setReadCommunity(String readCommunity) {
		this.readCommunity = readCommunity;
	}

	public String getWriteCommunity() {
		return writeCommunity;
	}

	public void setWriteCommunity(String writeCommunity) {
		this.writeCommunity = writeCommunity;
	}

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public void setErrorMsg(String string)
	{
		errorMsg = string;
	}

	/**
	 * Boxed Long with null meaning unset; the class attaches no unit to it, and toString does not
	 * print it.
	 */
	public Long getTimeout()
	{
		return timeout;
	}

	public void setTimeout(Long l)
	{
		timeout = l;
	}

	public Integer getRetry()
	{
		return retry;
	}

	public void setRetry(Integer i)
	{
		retry = i;
	}
	
	public String getHash()
	{
		return hash;
	}
	
	public void setHash(String string)
	{
		hash = string;
	}
	
	public String getEncryption()
	{
		return encryption;
	}

	public void setEncryption(String string)
	{
		encryption = string;
	}
	
	public String getUsername()
	{
		return username;
	}
	
	public void setUsername(String string)
	{
		username = string;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String string)
	{
		password = string;
	}
	
	public Integer getSecurityLevel()
	{
		return securityLevel;
	}

    public void setSnmpVersion(Integer snmpVersion) {
        this.snmpVersion = snmpVersion;
    }
    public Integer getSnmpVersion() {
        return snmpVersion;
    }
	
	public void setSecurityLevel(Integer i)
	{
		securityLevel = i;
	}

	public Integer getTcpipPort() {
		return tcpipPort;
	}

	public void setTcpipPort(Integer tcpipPort) {
		this.tcpipPort = tcpipPort;
	}

	public String getCommandCenterAdminLogin() {
		return commandCenterAdminLogin;
	}

	public void setCommandCenterAdminLogin(String commandCenterAdminLogin) {
		this.commandCenterAdminLogin = commandCenterAdminLogin;
	}

	/**
	 * Returns false both when the flag was set to false and when it was never set, since the field
	 * is primitive.
	 */
	public boolean isGeneralSupported() {
		return generalSupported;
	}

	public void setGeneralSupported(boolean generalSupported) {
		this.generalSupported = generalSupported;
	}

	public String getSsl() {
		return ssl;
	}

	public void setSsl(String ssl) {
		this.ssl = ssl;
	}

	public boolean isSslSupported() {
		return sslSupported;
	}

	public void setSslSupported(boolean sslSupported) {
		this.sslSupported = sslSupported;
	}

	public String getLoginUserName() {
		return loginUserName;
	}

	public void setLoginUserName(String loginUserName) {
		this.loginUserName = loginUserName;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public Integer getAuthModeSwitch() {
		return authModeSwitch;
	}

	public void setAuthModeSwitch(Integer authModeSwitch) {
		this.authModeSwitch = authModeSwitch;
	}

	public boolean isLoginSupported() {
		return loginSupported;
	}

	public void setLoginSupported(boolean loginSupported) {
		this.loginSupported = loginSupported;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public boolean isAuthModeSwitchSupported() {
		return authModeSwitchSupported;
	}

	public void setAuthModeSwitchSupported(boolean authModeSwitchSupported) {
		this.authModeSwitchSupported = authModeSwitchSupported;
	}

	public boolean isCommandCenterAdminPasswordSupported() {
		return isCommandCenterAdminPasswordSupported;
	}

	public void setCommandCenterAdminPasswordSupported(
			boolean isCommandCenterAdminPasswordSupported) {
		this.isCommandCenterAdminPasswordSupported = isCommandCenterAdminPasswordSupported;
	}

	public String getSysFirmware() {
		return sysFirmware;
	}

	public void setSysFirmware(String sysFirmware) {
		this.sysFirmware = sysFirmware;
	}

	public String getNicFirmware() {
		return nicFirmware;
	}

	public void setNicFirmware(String nicFirmware) {
		this.nicFirmware = nicFirmware;
	}

	/**
	 * Builds a semicolon-separated key=value line. The two communities and both passwords pass
	 * through mask, while timeout, retry and the boolean support flags are not printed. Example: a
	 * set readCommunity and a null password print ";readCommunity=****" and ";password=null".
	 */
	@Override
	public String toString()
	{
		StringBuffer str = new StringBuffer();
		
		str.append("macAddress=" + getMacAddress());
		str.append(";readCommunity=" + mask(getReadCommunity()));
		str.append(";writeCommunity=" + mask(getWriteCommunity()));
		str.append(";errorMsg=" + getErrorMsg());
		str.append(";hash=" + getHash());
		str.append(";encryption=" + getEncryption());
		str.append(";username=" + getUsername());
		str.append(";ipAddress=" + getIpAddress());
		str.append(";password=" + mask(getPassword()));
		str.append(";securityLevel=" + getSecurityLevel());
		str.append(";snmpVersion=" + getSnmpVersion());
		str.append(";tcpipPort=" + getTcpipPort());
		str.append(";commandCenterAdminLogin=" + getCommandCenterAdminLogin());
		str.append(";ssl=" + getSsl());
		str.append(";loginUserName=" + getLoginUserName());
		str.append(";loginPassword=" + mask(getLoginPassword()));
		str.append(";authModeSwitch=" + getAuthModeSwitch());
		str.append(";ipAddress=" + getIpAddress());
		str.append(";sysFirmware=" + getSysFirmware());
		str.append(";nicFirmware=" + getNicFirmware());
		
		return str.toString();
	}
	
	/**
	 * Reveals only whether a value was set: null stays null, and any other string, the empty one
	 * included, becomes four asterisks.
	 */
	private static String mask(String value)
	{
		return value == null ? null : "****";
	}
	
	/**
	 * Copies every field into a new instance through the setters rather than calling
	 * super.clone(). A field added to the class is therefore missing from copies unless a line is
	 * added here, and a subclass inheriting this method gets a plain CommunicationProps. The copy
	 * shares String and boxed values, which are immutable, so changing one object's settings
	 * through setters leaves the other untouched.
	 */
	@Override
	public Object clone(){
		CommunicationProps clone = new CommunicationProps();
		clone.setMacAddress(macAddress);
		clone.setReadCommunity(readCommunity);
		clone.setWriteCommunity(writeCommunity);
		clone.setErrorMsg(errorMsg);
		clone.setTimeout(timeout);
		clone.setRetry(retry);
		clone.setHash(hash);
		clone.setEncryption(encryption);
		clone.setUsername(username);
		clone.setPassword(password);
		clone.setSecurityLevel(securityLevel);
		clone.setSnmpVersion(snmpVersion);
		clone.setTcpipPort(tcpipPort);
		clone.setCommandCenterAdminLogin(commandCenterAdminLogin);
		clone.setGeneralSupported(generalSupported);
		clone.setSsl(ssl);
		clone.setSslSupported(sslSupported);
		clone.setLoginUserName(loginUserName);
		clone.setLoginPassword(loginPassword);
		clone.setAuthModeSwitch(authModeSwitch);
		clone.setLoginSupported(loginSupported);
		clone.setIpAddress(ipAddress);
		clone.setAuthModeSwitchSupported(authModeSwitchSupported);
		clone.setCommandCenterAdminPasswordSupported(isCommandCenterAdminPasswordSupported);
		clone.setSysFirmware(sysFirmware);
		clone.setNicFirmware(nicFirmware);
		return clone;
	}
}
