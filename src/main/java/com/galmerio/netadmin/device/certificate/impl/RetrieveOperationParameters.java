/*
 * Gathers every setting of a certificate retrieval into one object that only the constructor fills
 * and that is read back through getters, with no setters. Values are stored exactly as passed,
 * with no check or default, so any of them may be null. Each boxed Boolean paired with a flag such
 * as isServerCertEmpty lets a reader tell a blank setting apart from false. Unlike the assign and
 * delete parameters, it overrides neither equals nor hashCode, so comparisons use only what
 * OperationParameters defines.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CREATESELFCERTIFICATEKEYLENGTHTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SCEPREVOCATIONCHECKTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SUBJECTALTERNATIVENAMETYPE;

/**
 * Parameters of a certificate retrieval (SCEP): the CA, verification, renewal, proxy and subject
 * settings, handed to the device as given. The is...Empty flags mark settings left blank.
 */
public class RetrieveOperationParameters extends OperationParameters {
	private String installationArea;
	private String caServerAddress;
	private String caChallengePassword;
	/**
	 * verifyServerCert pairs with isServerCertEmpty and verifyDeviceCert pairs with
	 * isDeviceCertEmpty, because the value alone cannot show whether the setting was left blank.
	 */
	private Boolean verifyServerCert;
	private Boolean isServerCertEmpty;
	private Boolean verifyDeviceCert;
	private Boolean isDeviceCertEmpty;
	private Integer timeout;
	/**
	 * autoRenew and isAutoRenewEmpty work the same way; renewalPeriod, autoCertVerLevel and
	 * checkInterval have no flag, so null is their only way to be blank.
	 */
	private Boolean autoRenew;
	private Boolean isAutoRenewEmpty;
	private Integer renewalPeriod;
	private Integer autoCertVerLevel;
	private Integer checkInterval;
	/**
	 * revocType pairs with isRevocTypeEmpty in the same way as the Boolean settings above.
	 */
	private SCEPREVOCATIONCHECKTYPE revocType;
	private Boolean isRevocTypeEmpty;
	private String proxyUsername;
	private String proxyPassword;
	/**
	 * These are the parts of the subject name; none of them is joined or checked here.
	 */
	private String countryCode;
	private String state;
	private String localName;
	private String orgName;
	private String orgUnName;
	private String commonName;
	private String email;
	private CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength;
	private SUBJECTALTERNATIVENAMETYPE subjAltName;

	/**
	 * Arguments are positional and many neighbours share a type (three Strings, then pairs of
	 * Booleans), so swapping two of them still compiles; callers must keep this exact order.
	 */
	public RetrieveOperationParameters(ICertificateSetupService.Certificate certificateType,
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
		// The certificate type goes to OperationParameters; every other argument is stored
		// unchanged, nulls included.
		super(certificateType);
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

	/** A retrieval names no subject: the device builds it from the settings. */
	@Override
	public String getCertificateSubject() {
		// Callers that need a subject must handle null here.
		return null;
	}

	public String getInstallationArea() {
		return installationArea;
	}

	public String getCaServerAddress() {
		return caServerAddress;
	}

	public String getCaChallengePassword() {
		return caChallengePassword;
	}

	public Boolean getVerifyServerCert() {
		return verifyServerCert;
	}

	public Boolean getIsServerCertEmpty() {
		return isServerCertEmpty;
	}

	public Boolean getVerifyDeviceCert() {
		return verifyDeviceCert;
	}

	public Boolean getIsDeviceCertEmpty() {
		return isDeviceCertEmpty;
	}

	/**
	 * No unit or range is checked for the timeout; it is passed on as given.
	 */
	public Integer getTimeout() {
		return timeout;
	}

	public Boolean getAutoRenew() {
		return autoRenew;
	}

	/**
	 * Read together with getAutoRenew: a true flag marks the renewal setting as blank.
	 */
	public Boolean getIsAutoRenewEmpty() {
		return isAutoRenewEmpty;
	}

	public Integer getRenewalPeriod() {
		return renewalPeriod;
	}

	public Integer getAutoCertVerLevel() {
		return autoCertVerLevel;
	}

	public Integer getCheckInterval() {
		return checkInterval;
	}

	public SCEPREVOCATIONCHECKTYPE getRevocType() {
		return revocType;
	}

	public Boolean getIsRevocTypeEmpty() {
		return isRevocTypeEmpty;
	}

	public String getProxyUsername() {
		return proxyUsername;
	}

	/**
	 * Returned as stored; nothing here masks or encodes it.
	 */
	public String getProxyPassword() {
		return proxyPassword;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getState() {
		return state;
	}

	public String getLocalName() {
		return localName;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getOrgUnName() {
		return orgUnName;
	}

	public String getCommonName() {
		return commonName;
	}

	public String getEmail() {
		return email;
	}

	public CREATESELFCERTIFICATEKEYLENGTHTYPE getKeyLength() {
		return keyLength;
	}

	public SUBJECTALTERNATIVENAMETYPE getSubjAltName() {
		return subjAltName;
	}
}
