/*
 * Holds every input of one certificate setup run in a single mutable object: file names, subject,
 * the set of protocols, the target devices, and the certificate request, verification, renewal,
 * proxy and subject-name settings. The constructor takes all values in one call, and every field
 * also has its own getter and setter, so any value can be replaced after construction. The
 * constructor and the setters store each argument as given, with no checks or copies, and the
 * getters return the stored references. toString renders the whole state as tab-indented lines,
 * one per field, with protocols and device serial numbers listed beneath their own headers.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CREATESELFCERTIFICATEKEYLENGTHTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SCEPREVOCATIONCHECKTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SUBJECTALTERNATIVENAMETYPE;

import java.util.Collection;
import java.util.EnumSet;

/**
 * OperationInfo class that contains list of application parameters
 * 
 */

public class OperationInfo {

	//	input values
	private String csvFileName;
	private String zipFileName;
	private String certificateFileName;
	private String certificateSubject;	
	/**
	 * An EnumSet cannot hold duplicates and iterates in the enum's declaration order, which is the
	 * order toString lists the protocols in.
	 */
	private EnumSet<ICertificateSetupService.Protocol> protocols;
	/**
	 * Every entry must be non-null by the time toString runs, because it calls getSerialNumber on
	 * each one.
	 */
	private Collection<Printer> devices;

	private String userName;
	private String installationArea;
	private String caServerAddress;
	private String caChallengePassword;
	/**
	 * The settings use boxed types, so each may be null, and a caller that unboxes a null Boolean
	 * or Integer into a primitive gets a NullPointerException. Each is*Empty flag is a separate
	 * field next to the setting whose name it shares, and this class never checks one against the
	 * other, so a caller that changes one should set the other as well.
	 */
	private Boolean verifyServerCert;
	private Boolean isServerCertEmpty;
	private Boolean verifyDeviceCert;
	private Boolean isDeviceCertEmpty;
	private Integer timeout;
	private Boolean autoRenew;
	private Boolean isAutoRenewEmpty;
	private Integer renewalPeriod;
	private Integer autoCertVerLevel;
	private Integer checkInterval;
	private SCEPREVOCATIONCHECKTYPE revocType;
	private Boolean isRevocTypeEmpty;
	private String proxyUsername;
	private String proxyPassword;
	private String countryCode;
	private String state;
	private String localName;
	private String orgName;
	private String orgUnName;
	private String commonName;
	private String email;
	private CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength;
	/**
	 * Unlike the other fields this one has package access, so classes in this package can read or
	 * change it without going through the setter.
	 */
	SUBJECTALTERNATIVENAMETYPE subjAltName;

	/**
	 * Arguments are positional and many adjacent ones share a type, so callers must keep the exact
	 * order; the compiler will not flag two swapped String or Boolean arguments.
	 */
	public OperationInfo(String csvFileName,
			String zipFileName,
			String certificateFileName,
			String certificateSubject,
			EnumSet<ICertificateSetupService.Protocol> protocols,
			Collection<Printer> devices,
			String userName,
			String installationArea,
			String caServerAddress,
			String caChallengePassword,
			Boolean verifyServerCert,
			Boolean isServerCertEmpty,
			Boolean verifyDeviceCert,
			Boolean isDeviceCertEmpty,
			Integer timeout,
			Boolean autoRenew,
			Boolean isAutoRenewEmpty,
			Integer renewalPeriod,
			Integer autoCertVerLevel,
			Integer checkInterval,
			SCEPREVOCATIONCHECKTYPE revocType,
			Boolean isRevocTypeEmpty,
			String proxyUsername,
			String proxyPassword,
			String countryCode,
			String state,
			String localName,
			String orgName,
			String orgUnName,
			String commonName,
			String email,
			CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength,
			SUBJECTALTERNATIVENAMETYPE subjAltName) {

		this.csvFileName = csvFileName;
		this.zipFileName = zipFileName;
		this.certificateFileName = certificateFileName;
		this.certificateSubject = certificateSubject;
		this.protocols = protocols;
		this.devices = devices;
		this.userName = userName;
		this.installationArea = installationArea;
		this.caServerAddress = caServerAddress;
		this.caChallengePassword = caChallengePassword;
		this.verifyServerCert = verifyServerCert;
		this.isServerCertEmpty = isServerCertEmpty;
		this.verifyDeviceCert = verifyDeviceCert;
		this.isDeviceCertEmpty = isDeviceCertEmpty;
		this.timeout = timeout;
		this.autoRenew = autoRenew;
		this.isAutoRenewEmpty = isAutoRenewEmpty;
		this.renewalPeriod = renewalPeriod;
		this.autoCertVerLevel = autoCertVerLevel;
		this.checkInterval = checkInterval;
		this.revocType = revocType;
		this.isRevocTypeEmpty = isRevocTypeEmpty;
		this.proxyUsername = proxyUsername;
		this.proxyPassword = proxyPassword;
		this.countryCode = countryCode;
		this.state = state;
		this.localName = localName;
		this.orgName = orgName;
		this.orgUnName = orgUnName;
		this.commonName = commonName;
		this.email = email;
		this.keyLength = keyLength;
		this.subjAltName = subjAltName;
	}

	public String getCsvFileName() {
		return csvFileName;
	}

	public void setCsvFileName(String csvFileName) {
		this.csvFileName = csvFileName;
	}

	public String getZipFileName() {
		return zipFileName;
	}

	public void setZipFileName(String zipFileName) {
		this.zipFileName = zipFileName;
	}

	public String getCertificateFileName() {
		return certificateFileName;
	}

	public void setCertificateFileName(String certificateFileName) {
		this.certificateFileName = certificateFileName;
	}

	public String getCertificateSubject() {
		return certificateSubject;
	}

	public void setCertificateSubject(String certificateSubject) {
		this.certificateSubject = certificateSubject;
	}

	/**
	 * Returns the stored set itself, so any change a caller makes to it also shows up in this
	 * object and in its toString output.
	 */
	public EnumSet<ICertificateSetupService.Protocol> getProtocols() {
		return protocols;
	}

	public void setProtocols(EnumSet<ICertificateSetupService.Protocol> protocols) {
		this.protocols = protocols;
	}

	/**
	 * Returns the stored collection itself, so adding or removing devices through the result
	 * changes this object too.
	 */
	public Collection<Printer> getDevices() {
		return devices;
	}

	public void setDevices(Collection<Printer> devices) {
		this.devices = devices;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getInstallationArea() {
		return installationArea;
	}

	public void setInstallationArea(String installationArea) {
		this.installationArea = installationArea;
	}

	public String getCaServerAddress() {
		return caServerAddress;
	}

	public void setCaServerAddress(String caServerAddress) {
		this.caServerAddress = caServerAddress;
	}

	public String getCaChallengePassword() {
		return caChallengePassword;
	}

	public void setCaChallengePassword(String caChallengePassword) {
		this.caChallengePassword = caChallengePassword;
	}

	public Boolean getVerifyServerCert() {
		return verifyServerCert;
	}

	public void setVerifyServerCert(Boolean verifyServerCert) {
		this.verifyServerCert = verifyServerCert;
	}

	public Boolean getVerifyDeviceCert() {
		return verifyDeviceCert;
	}

	public void setVerifyDeviceCert(Boolean verifyDeviceCert) {
		this.verifyDeviceCert = verifyDeviceCert;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	public Boolean getAutoRenew() {
		return autoRenew;
	}

	public void setAutoRenew(Boolean autoRenew) {
		this.autoRenew = autoRenew;
	}

	public Integer getRenewalPeriod() {
		return renewalPeriod;
	}

	public void setRenewalPeriod(Integer renewalPeriod) {
		this.renewalPeriod = renewalPeriod;
	}

	public Integer getAutoCertVerLevel() {
		return autoCertVerLevel;
	}

	public void setAutoCertVerLevel(Integer autoCertVerLevel) {
		this.autoCertVerLevel = autoCertVerLevel;
	}

	public Integer getCheckInterval() {
		return checkInterval;
	}

	public void setCheckInterval(Integer checkInterval) {
		this.checkInterval = checkInterval;
	}
	
	public SCEPREVOCATIONCHECKTYPE getRevocType() {
		return revocType;
	}

	public void setRevocType(SCEPREVOCATIONCHECKTYPE revocType) {
		this.revocType = revocType;
	}

	public String getProxyUsername() {
		return proxyUsername;
	}

	public void setProxyUsername(String proxyUsername) {
		this.proxyUsername = proxyUsername;
	}

	public String getProxyPassword() {
		return proxyPassword;
	}

	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgUnName() {
		return orgUnName;
	}

	public void setOrgUnName(String orgUnName) {
		this.orgUnName = orgUnName;
	}

	public String getCommonName() {
		return commonName;
	}

	public void setCommonName(String commonName) {
		this.commonName = commonName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public CREATESELFCERTIFICATEKEYLENGTHTYPE getKeyLength() {
		return keyLength;
	}

	public void setKeyLength(CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength) {
		this.keyLength = keyLength;
	}
	
	public SUBJECTALTERNATIVENAMETYPE getSubjAltName() {
		return subjAltName;
	}

	public void setSubjAltName(SUBJECTALTERNATIVENAMETYPE subjAltName) {
		this.subjAltName = subjAltName;
	}

	public Boolean getIsServerCertEmpty() {
		return isServerCertEmpty;
	}

	public void setIsServerCertEmpty(Boolean isServerCertEmpty) {
		this.isServerCertEmpty = isServerCertEmpty;
	}

	public Boolean getIsDeviceCertEmpty() {
		return isDeviceCertEmpty;
	}

	public void setIsDeviceCertEmpty(Boolean isDeviceCertEmpty) {
		this.isDeviceCertEmpty = isDeviceCertEmpty;
	}

	public Boolean getIsAutoRenewEmpty() {
		return isAutoRenewEmpty;
	}

	public void setIsAutoRenewEmpty(Boolean isAutoRenewEmpty) {
		this.isAutoRenewEmpty = isAutoRenewEmpty;
	}
	
	public Boolean getIsRevocTypeEmpty() {
		return isRevocTypeEmpty;
	}

	public void setIsRevocTypeEmpty(Boolean isRevocTypeEmpty) {
		this.isRevocTypeEmpty= isRevocTypeEmpty;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		result.append(String.format("OperationInfo %n"));
		result.append("\t").append(String.format("csvFileName=%s%n", csvFileName));
		result.append("\t").append(String.format("zipFileName=%s%n", zipFileName));
		result.append("\t").append(String.format("certificateFileName=%s%n", certificateFileName));
		result.append("\t").append(String.format("certificateSubject=%s%n", certificateSubject));
		result.append("\t").append(String.format("userName=%s%n", userName));

		// Each protocol goes on its own line indented by two tabs, so a set of two protocols gives
		// the protocols: header followed by two such lines. An empty set prints only the header,
		// and a null set makes the loop throw a NullPointerException.
		result.append("\t").append(String.format("protocols:%n"));
		for (ICertificateSetupService.Protocol protocol : protocols) {
			result.append("\t\t").append(String.format("%s%n", protocol));
		}
		// Prints only each device's serial number, not the whole Printer; a null collection or a
		// null entry makes this loop throw.
		result.append("\t").append(String.format("devices:%n"));
		for (Printer device : devices) {
			result.append("\t\t").append(String.format("%s%n", device.getSerialNumber()));
		}

		result.append("\t").append(String.format("installationArea=%s%n", installationArea));
		result.append("\t").append(String.format("caServerAddress=%s%n", caServerAddress));
		result.append("\t").append(String.format("caChallengePassword=%s%n", caChallengePassword));
		result.append("\t").append(String.format("verifyServerCert=%s%n", verifyServerCert));
		result.append("\t").append(String.format("verifyDeviceCert=%s%n", verifyDeviceCert));
		result.append("\t").append(String.format("timeout=%s%n", timeout));
		result.append("\t").append(String.format("autoRenew=%s%n", autoRenew));
		result.append("\t").append(String.format("renewalPeriod=%s%n", renewalPeriod));
		result.append("\t").append(String.format("autoCertVerLevel=%s%n", autoCertVerLevel));
		result.append("\t").append(String.format("checkInterval=%s%n", checkInterval));
		result.append("\t").append(String.format("revocType=%s%n", revocType));
		result.append("\t").append(String.format("proxyUsername=%s%n", proxyUsername));
		result.append("\t").append(String.format("proxyPassword=%s%n", proxyPassword));
		result.append("\t").append(String.format("countryCode=%s%n", countryCode));
		result.append("\t").append(String.format("state=%s%n", state));
		result.append("\t").append(String.format("localName=%s%n", localName));
		result.append("\t").append(String.format("orgName=%s%n", orgName));
		result.append("\t").append(String.format("orgUnName=%s%n", orgUnName));
		result.append("\t").append(String.format("commonName=%s%n", commonName));
		result.append("\t").append(String.format("email=%s%n", email));
		result.append("\t").append(String.format("keyLength=%s%n", keyLength));
		result.append("\t").append(String.format("subjAltName=%s%n", subjAltName));
		// The four is*Empty flags are printed last, after subjAltName, not next to the settings
		// whose names they share.
		result.append("\t").append(String.format("isServerCertEmpty=%s%n", isServerCertEmpty));
		result.append("\t").append(String.format("isDeviceCertEmpty=%s%n", isDeviceCertEmpty));
		result.append("\t").append(String.format("isAutoRenewEmpty=%s%n", isAutoRenewEmpty));
		result.append("\t").append(String.format("isRevocTypeEmpty=%s%n", isRevocTypeEmpty));
		
		return result.toString();
	}
}
