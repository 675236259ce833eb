/*
 * Runs one retrieve-certificate request as a thread. The constructor passes its first five
 * arguments to CertificateSetupThread and keeps the certificate type and the request settings in
 * its own fields. run passes those settings to the certificate type's retrieveCertificate,
 * together with the inherited dispatcher and agent session id, and then calls operationProcess.
 * Any exception from either step is logged and passed to handleExceptions. Whatever the outcome,
 * run ends by setting isFinished and the finish time.
 */
package com.galmerio.netadmin.device.certificate.impl;

import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CREATESELFCERTIFICATEKEYLENGTHTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SCEPREVOCATIONCHECKTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SUBJECTALTERNATIVENAMETYPE;

import java.util.ArrayList;

/**
 * Class that implements retrieve certificate setting operation
 * 
 */

public class RetrieveCertificateThread extends CertificateSetupThread {
	
	/**
	 * Starts as null and is set by the constructor; it both receives the call in run and chooses
	 * how retrieval is done. If it is null, run throws a NullPointerException, which the catch
	 * block passes to handleExceptions.
	 */
	ICertificateSetupService.Certificate certificateType = null;
	
	/**
	 * Package-access copies of the request settings, which run passes on to retrieveCertificate in
	 * the same order as they are declared here.
	 */
	String installationArea;
	String caServerAddress;
	String caChallengePassword;
	Boolean verifyServerCert;
	Boolean isServerCertEmpty;
	Boolean verifyDeviceCert;
	Boolean isDeviceCertEmpty;
	Integer timeout;
	Boolean autoRenew;
	Boolean isAutoRenewEmpty;
	Integer renewalPeriod;
	Integer autoCertVerLevel;
	Integer checkInterval;
	SCEPREVOCATIONCHECKTYPE revocType;
	Boolean isRevocTypeEmpty;
	String proxyUsername;
	String proxyPassword;
	String countryCode;
	String state;
	String localName;
	String orgName;
	String orgUnName;
	String commonName;
	String email;
	CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength;
	SUBJECTALTERNATIVENAMETYPE subjAltName;
		
	/** RetrieveCertificateThread constructor */
	public RetrieveCertificateThread(
			String commonSessionID,
			String moid,
			ArrayList<CommunicationInfo> commInfo,
			CertificateSetupServiceImpl listener,
			String logFile,
			ICertificateSetupService.Certificate certificateType,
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
		
		// The superclass must be built first; it takes the session, communication, listener and
		// log file arguments, while the settings below go into this class's own fields.
		super(commonSessionID, moid, commInfo, listener,logFile);
		
		this.certificateType = certificateType;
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
	
	@Override
	public void run() {		
		try {
			logger.info("Excecute retrieve certificate operation."); 
			
			// Positional call whose argument order must match retrieveCertificate's parameter list
			// exactly, because adjacent Boolean or String arguments could be swapped without a
			// compile error.
			certificateType.retrieveCertificate(
					this.certificateDispatcher,
					this.agentSessionID,
					this.installationArea,
					this.caServerAddress,
					this.caChallengePassword,
					this.verifyServerCert,
					this.isServerCertEmpty,
					this.verifyDeviceCert,
					this.isDeviceCertEmpty,
					this.timeout,
					this.autoRenew,
					this.isAutoRenewEmpty,
					this.renewalPeriod,
					this.autoCertVerLevel,
					this.checkInterval,
					this.revocType,
					this.isRevocTypeEmpty,
					this.proxyUsername,
					this.proxyPassword,
					this.countryCode,
					this.state,
					this.localName,
					this.orgName,
					this.orgUnName,
					this.commonName,
					this.email,
					this.keyLength,
					this.subjAltName);
			
			// Runs only if retrieveCertificate returned normally; if it throws, this step is
			// skipped and control goes straight to the catch block.
			operationProcess();
		} catch (Exception ex) {
			// Only Exception is caught, so an Error is not logged or handled here, though the
			// finally block still runs.
			logger.error("Error occured while execute Certificate Setup operation. ", ex);
			handleExceptions(ex);
		}
		finally {
			// These are set in finally, so the flag and the timestamp are written on success and
			// on failure alike; finishedDTS holds milliseconds since the epoch.
			isFinished = true;
			finishedDTS = System.currentTimeMillis();
		}
	}
}
