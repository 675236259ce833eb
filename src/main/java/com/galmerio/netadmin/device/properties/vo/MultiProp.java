/*
 * Holds one device's monitoring settings: a poll time and unit plus an enabled flag for each of
 * status, counters, toner and firmware, along with SNMP access settings and login, SSL and
 * authentication-mode values with their support flags. Besides the plain `managed` string, a
 * private map records a managed flag per component name; `setManaged(String, boolean)` writes it
 * and `isManaged` reads it. `clone` builds a fresh instance and copies every field into it. It
 * also copies the map's entries into the clone's own map, so the two copies' managed maps change
 * independently afterwards.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.util.HashMap;
import java.util.Map;

public class MultiProp implements Cloneable
{

	/**
	 * Typed as Object, so any value kind can be stored here; `clone` copies only the reference, so
	 * the clone and the original share the same time objects.
	 */
	public Object statusTime;
    public Object countersTime;
    public Object tonerTime;
    public Object fwTime;

	/**
	 * Each unit string goes with the time field of the same name, for example `tonerUnit` with
	 * `tonerTime`.
	 */
	public String statusUnit;
    public String counterUnit;
    public String tonerUnit;
    public String fwUnit;
	
	/*******************************************************************
	 * Managed Device
	 */
	public String statusEnabled;
    /**
     * The enabled flags are kept as strings, not booleans, and start null until set.
     */
    public String counterEnabled;
    public String tonerEnabled;
    public String fwEnabled;
	/**
	 * Written by the one-argument `setManaged`; the two-argument overload writes `managedArray`
	 * instead, so the two overloads never touch the same state.
	 */
	public String managed;
	/**
	 * Keyed by component name; a name that was never set reads as false in `isManaged`.
	 */
	private Map<String, Boolean> managedArray = new HashMap<String, Boolean>();
	
	/*******************************************************************
	 * SNMP Properties
	 */
	public String readCom;
	public String writeCom;
	public Long timeout;
	public Integer retry;
	/**
	 * Security level starts at 0 and SNMP version at 1 unless a caller overwrites them.
	 */
	public Integer securityLevel = 0;
	/**
	 * The default hash and cipher names stay in place until a caller overwrites them, and `clone`
	 * carries over whatever value is current.
	 */
	public String hash = "MD5";
	public String encryption = "DES";
	/**
	 * Default SNMP user credentials, replaced through the setters and copied as-is by `clone`.
	 */
	public String username = "admin";
	public String password = "admin";
	public Integer snmpVersion = 1;
	
	/**
	 * Private, unlike most fields here, so it is reached only through its accessors and through
	 * `clone`.
	 */
	private Integer tcpipPort;
	private String commandCenterAdminLogin;
	
	/*******************************************************************
	 * Getters and Setters
	 */
	public Object getStatusTime()
	{
		return statusTime;
	}
	public void setStatusTime(Object _statusTime)
	{
		 statusTime = _statusTime;
	}
	public Object getCountersTIme()
	{
		return countersTime;
	}
	public void setCountersTime(Object _countersTime)
	{
		countersTime = _countersTime;
	}
	public Object getTonerTime()
	{
		return tonerTime;
	}
	public void setTonerTime(Object _tonerTime)
	{
		tonerTime = _tonerTime;
	}
	public Object getFwTime()
	{
		return fwTime;
	}
	public void setFwTime(Object _fwTime)
	{
		fwTime = _fwTime;
	}

	public String getStatusUnit()
	{
		return statusUnit;
	}
	public void setStatusUnit(String _statusUnit)
	{
		statusUnit = _statusUnit;
	}
	public String getCounterUnit()
	{
		return counterUnit;
	}
	public void setCounterUnit(String _counterUnit)
	{
		counterUnit = _counterUnit;
	}
	public String getTonerUnit()
	{
		return tonerUnit;
	}
	public void setTonerUnit(String _tonerUnit)
	{
		tonerUnit = _tonerUnit;
	}
	public String getFwUnit()
	{
		return fwUnit;
	}
	public void setFwUnit(String _fwUnit)
	{
		fwUnit = _fwUnit;
	}

	public String getStatusEnabled()
	{
		return statusEnabled;
	}
	public void setStatusEnabled(String _statusEnabled)
	{
		 statusEnabled = _statusEnabled;
	}
	public String getCounterEnabled()
	{
		return counterEnabled;
	}
	public void setCounterEnabled(String _counterEnabled)
	{
		counterEnabled = _counterEnabled;
	}
	public String getTonerEnabled()
	{
		return tonerEnabled;
	}
	public void setTonerEnabled(String _tonerEnabled)
	{
		tonerEnabled = _tonerEnabled;
	}
	public String getFwEnabled()
	{
		return fwEnabled;
	}
	public void setFwEnabled(String _fwEnabled)
	{
		fwEnabled = _fwEnabled;
	}
	public String getManaged()
	{
		return managed;
	}
	public void setManaged(String _managed)
	{
		managed = _managed;
	}
	
	
	public String getReadCom() {
		return readCom;
	}
	public void setReadCom(String readCom) {
		this.readCom = readCom;
	}
	public String getWriteCom() {
		return writeCom;
	}
	public void setWriteCom(String writeCom) {
		this.writeCom = writeCom;
	}
	public Long getTimeout() {
		return timeout;
	}
	public void setTimeout(Long timeout) {
		this.timeout = timeout;
	}
	public Integer getRetry() {
		return retry;
	}
	public void setRetry(Integer retry) {
		this.retry = retry;
	}
	public Integer getSecurityLevel() {
		return securityLevel;
	}
	public void setSecurityLevel(Integer securityLevel) {
		this.securityLevel = securityLevel;
	}
	public String getHash() {
		return hash;
	}
	public void setHash(String hash) {
		this.hash = hash;
	}
	public String getEncryption() {
		return encryption;
	}
	public void setEncryption(String encryption) {
		this.encryption = encryption;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Integer getSnmpVersion() {
		return snmpVersion;
	}
	public void setSnmpVersion(Integer snmpVersion) {
		this.snmpVersion = snmpVersion;
	}

	public Integer getTcpipPort()
	{
		return tcpipPort;
	}
	public void setTcpipPort( Integer _tcpipPort)
	{
		tcpipPort = _tcpipPort;
	}
	public String getCommandCenterAdminLogin()
	{
		return commandCenterAdminLogin;
	}
	public void setCommandCenterAdminLogin(String _commandCenterAdminLogin)
	{
		commandCenterAdminLogin = _commandCenterAdminLogin;
	}
	/**
	 * These boolean support flags start false and stay false until their setters are called.
	 */
	public boolean isCommandCenterAdminLoginSupported()
	{
		return commandCenterAdminLoginSupported;
	}
	public void setCommandCenterAdminLoginSupported(boolean commandCenterAdminLoginSupported)
	{
		this.commandCenterAdminLoginSupported = commandCenterAdminLoginSupported;
	}
	public boolean isGeneralSupported()
	{
		return generalSupported;
	}
	public void setGeneralSupported(boolean generalSupported)
	{
		this.generalSupported = generalSupported;
	}

	public String getSsl()
	{
		return ssl;
	}
	public void setSsl(String ssl)
	{
		this.ssl = ssl;
	}
	public boolean isSslSupported()
	{
		return sslSupported;
	}
	public void setSslSupported(boolean sslSupported)
	{
		this.sslSupported = sslSupported;
	}
	
	public String getLoginUserName()
	{
		return loginUserName;
	}
	public void setLoginUserName(String loginUserName)
	{
		this.loginUserName = loginUserName;
	}
	public String getLoginPassword()
	{
		return loginPassword;
	}
	public void setLoginPassword(String loginPassword)
	{
		this.loginPassword = loginPassword;
	}
	public Integer getAuthModeSwitch()
	{
		return authModeSwitch;
	}
	public void setAuthModeSwitch(Integer authModeSwitch)
	{
		this.authModeSwitch = authModeSwitch;
	}
	public boolean isLoginSupported()
	{
		return loginSupported;
	}
	public void setLoginSupported(boolean loginSupported)
	{
		this.loginSupported = loginSupported;
	}
	public boolean isAuthModeSwitchSupported()
	{
		return authModeSwitchSupported;
	}
	public void setAuthModeSwitchSupported(boolean authModeSwitchSupported)
	{
		this.authModeSwitchSupported = authModeSwitchSupported;
	}

	/**
	 * Declared below the accessors that use them, which Java allows; the booleans start false and
	 * the other fields start null.
	 */
	private boolean generalSupported;
	private String ssl;
	private boolean sslSupported;
	private String loginUserName;
	private String loginPassword;
	private Integer authModeSwitch;
	private boolean loginSupported;
	private boolean authModeSwitchSupported;
	private boolean commandCenterAdminLoginSupported;

	/**
	 * set the map of which components are managed and which arent'
	 */
	public void setManaged(String componentName, boolean statusFlag){
		// The flag is boxed before storage, and a second call with the same name replaces the
		// earlier value.
		managedArray.put(componentName, new Boolean(statusFlag));
	}
	/**
	 * check to see if a component is managed
	 */
	public boolean isManaged(String componentName){
		// A missing key gives null here, which is reported as not managed. For example, after
		// `setManaged("toner", true)`, `isManaged("toner")` is true and `isManaged("fw")` is
		// false.
		Boolean temp = managedArray.get(componentName);
		if(temp != null){
		return temp.booleanValue();
		}
		else
		return false;
	}
	
	/**
	 * Builds the copy with `new` instead of `super.clone()`, so no CloneNotSupportedException can
	 * arise; every field must be listed by hand, and a field added later is lost in clones unless
	 * it is added here too.
	 */
	public Object clone(){
		MultiProp temp = null;
	
		temp = new MultiProp();
		temp.statusTime = this.statusTime;
		temp.countersTime = this.countersTime;
		temp.tonerTime = this.tonerTime;
		temp.fwTime = this.fwTime;

		temp.statusUnit = this.statusUnit;
		temp.counterUnit = this.counterUnit;
		temp.tonerUnit = this.tonerUnit;
		temp.fwUnit = this.fwUnit;
		
		temp.managed = this.managed;
		temp.statusEnabled = this.statusEnabled;
		temp.counterEnabled = this.counterEnabled;
		temp.tonerEnabled = this.tonerEnabled;
		temp.fwEnabled = this.fwEnabled;
		// Copies the entries into the new object's own map rather than sharing the map. A later
		// `setManaged` on the clone therefore leaves the original unchanged.
		temp.managedArray.putAll(this.managedArray);
		temp.readCom = this.readCom;
		temp.writeCom = this.writeCom;
		temp.timeout = this.timeout;
		temp.retry = this.retry;
		temp.securityLevel = this.securityLevel;
		temp.hash = this.hash;
		temp.encryption = this.encryption;
		temp.username = this.username;
		temp.password = this.password;
		temp.snmpVersion = this.snmpVersion;
		temp.tcpipPort = this.tcpipPort;
		temp.commandCenterAdminLogin = this.commandCenterAdminLogin;
		temp.generalSupported = this.generalSupported;
		
		temp.ssl = this.ssl;
		temp.sslSupported = this.sslSupported;
		temp.loginUserName = this.loginUserName;
		temp.loginPassword = this.loginPassword;
		temp.authModeSwitch = this.authModeSwitch;
		temp.loginSupported = this.loginSupported;
		temp.authModeSwitchSupported = this.authModeSwitchSupported;
		temp.commandCenterAdminLoginSupported = this.commandCenterAdminLoginSupported;

		return temp;
	}
}
