package com.galmerio.netadmin.device.certificate.interfaces;

import com.galmerio.netadmin.device.certificate.impl.AssignCertificateThread;
import com.galmerio.netadmin.device.certificate.impl.AssignOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.CertificateSetupServiceImpl;
import com.galmerio.netadmin.device.certificate.impl.CertificateSetupThread;
import com.galmerio.netadmin.device.certificate.impl.DeleteCertificateThread;
import com.galmerio.netadmin.device.certificate.impl.DeleteOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.DeviceInfo;
import com.galmerio.netadmin.device.certificate.impl.ImportCertificateThread;
import com.galmerio.netadmin.device.certificate.impl.ImportOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.OperationInfo;
import com.galmerio.netadmin.device.certificate.impl.OperationParameters;
import com.galmerio.netadmin.device.certificate.impl.RetrieveCertificateThread;
import com.galmerio.netadmin.device.certificate.impl.RetrieveOperationParameters;
import com.galmerio.netadmin.device.service.DeviceCertificateSetupDispatcher;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CREATESELFCERTIFICATEKEYLENGTHTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SCEPREVOCATIONCHECKTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SUBJECTALTERNATIVENAMETYPE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Transformer;

/**
 * Interface for a service that handles certificate setup operations on devices.
 * 
 */
public interface ICertificateSetupService {

	/**
	 * Certificate kinds a device can hold. Each constant routes the generic operations to the
	 * matching dispatcher calls, so callers choose behaviour by constant rather than by branching.
	 */
	public enum Certificate {
		DEVICE("Device") {

			/**
			 * Deletes a device certificate.
			 * @param dispatcher The dispatcher creating the Web service virtual channel.
			 * @param agentSessionID The agent session ID.
			 * @param certificateSubject The device certificate subject.
			 * @see ICertificateSetupService.Certificate#deleteCertificate(DeviceCertificateSetupDispatcher, String, String)
			 */
			@Override
			public void deleteCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String certificateSubject) {
				// The dispatcher takes the subject first and the session ID last, the reverse of
				// this method's parameter order.
				dispatcher.deleteDeviceCertificate(certificateSubject, agentSessionID);
			}

			/**
			 * Imports a device certificate.
			 * @param dispatcher The dispatcher creating the Web service virtual channel.
			 * @param agentSessionID The agent session ID.
			 * @param certificate The device certificate to import.
			 * @param password The device certificate's password.
			 * @param protocols The List of certificate-related protocols.
			 * @see ICertificateSetupService.Certificate#importCertificate(DeviceCertificateSetupDispatcher, String, byte[], String, EnumSet)
			 */
			@Override
			public void importCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final byte[] certificate, final String password, final EnumSet<Protocol> protocols) {

				// EnumSet.copyOf on a plain Collection throws IllegalArgumentException when that
				// collection is empty, because it cannot infer the element type. So a null or
				// empty protocol set is turned into an explicit empty stub set instead. Each
				// element is converted through PROTOCOL_TRANSFORMER before copying.
				final EnumSet<com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol> convertedProtocols = protocols!=null && !protocols.isEmpty() ? EnumSet.copyOf(CollectionUtils.collect(protocols, Protocol.PROTOCOL_TRANSFORMER)) : EnumSet.<com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol>noneOf(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.class);
				dispatcher.importDeviceCertificate(certificate, password, convertedProtocols, agentSessionID);
			}

			// A null or empty protocols set is sent to the dispatcher as an empty set.
			@Override
			public void assignCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String certificateSubject, final EnumSet<Protocol> protocols) {
				// Same conversion as in importCertificate. A null or empty protocols set must
				// become noneOf, because EnumSet.copyOf would reject an empty collection.
				final EnumSet<com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol> convertedProtocols = protocols!=null && !protocols.isEmpty() ? EnumSet.copyOf(CollectionUtils.collect(protocols, Protocol.PROTOCOL_TRANSFORMER)) : EnumSet.<com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol>noneOf(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.class);
				dispatcher.assignDeviceCertificate(certificateSubject, convertedProtocols, agentSessionID);
			}

			// Forwards every retrieval setting to the dispatcher without checking or changing it.
			@Override
			public void retrieveCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String installationArea, final String caServerAddress, final String caChallengePassword, 
					final Boolean verifyServerCert, final Boolean isServerCertEmpty, final Boolean verifyDeviceCert, final Boolean isDeviceCertEmpty, final Integer timeout, final Boolean autoRenew, final Boolean isAutoRenewEmpty, 
					final Integer renewalPeriod, final Integer autoCertVerLevel, final Integer checkInterval, final SCEPREVOCATIONCHECKTYPE revocType, final Boolean isRevocTypeEmpty, final String proxyUsername, 
					final String proxyPassword, final String countryCode, final String state, final String localName, final String orgName, final String orgUnName, final String commonName, final String email, 
					final CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength, final SUBJECTALTERNATIVENAMETYPE subjAltName) {
				// Every retrieval setting is forwarded unchanged and in the same order, including
				// null boxed values. The agent session ID moves from the second parameter to the
				// last argument of the dispatcher call.
				dispatcher.retrieveDeviceCertificate(installationArea, caServerAddress, caChallengePassword, verifyServerCert, isServerCertEmpty, verifyDeviceCert, isDeviceCertEmpty, timeout, 
						autoRenew, isAutoRenewEmpty, renewalPeriod, autoCertVerLevel, checkInterval, revocType, isRevocTypeEmpty, proxyUsername, proxyPassword, 
						countryCode, state, localName, orgName, orgUnName, commonName, email, keyLength, subjAltName, 
						agentSessionID);
			}
		},
		ROOT("Root") {

			/**
			 * Deletes a root certificate.
			 * @param dispatcher The dispatcher creating the Web service virtual channel.
			 * @param agentSessionID The agent session ID.
			 * @param certificateSubject The root certificate subject.
			 * @see ICertificateSetupService.Certificate#deleteCertificate(DeviceCertificateSetupDispatcher, String, String)
			 */
			@Override
			public void deleteCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String certificateSubject) {
				dispatcher.deleteRootCertificate(certificateSubject, agentSessionID);
			}

			/**
			 * Imports a root certificate.
			 * @param dispatcher The dispatcher creating the Web service virtual channel.
			 * @param agentSessionID The agent session ID.
			 * @param certificate The root certificate.
			 * @param password Unused.
			 * @param protocols Unused.
			 * @see ICertificateSetupService.Certificate#importCertificate(DeviceCertificateSetupDispatcher, String, byte[], String, EnumSet)
			 */
			@Override
			public void importCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final byte[] certificate, final String password, final EnumSet<Protocol> protocols) {
				// Root certificates are imported with only the bytes and session ID; password and
				// protocols are ignored here.
				dispatcher.importRootCertificate(certificate, agentSessionID);
			}

			@Override
			public void assignCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String certificateSubject, final EnumSet<Protocol> protocols) {
				// A null or empty protocol set becomes an empty stub EnumSet rather than reaching
				// EnumSet.copyOf, which throws on an empty non-EnumSet collection.
				final EnumSet<com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol> convertedProtocols = protocols!=null && !protocols.isEmpty() ? EnumSet.copyOf(CollectionUtils.collect(protocols, Protocol.PROTOCOL_TRANSFORMER)) : EnumSet.<com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol>noneOf(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.class);
				dispatcher.assignDeviceCertificate(certificateSubject, convertedProtocols, agentSessionID);
			}

			@Override
			public void retrieveCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String installationArea, final String caServerAddress, final String caChallengePassword, 
					final Boolean verifyServerCert, final Boolean isServerCertEmpty, final Boolean verifyDeviceCert, final Boolean isDeviceCertEmpty, final Integer timeout, final Boolean autoRenew, final Boolean isAutoRenewEmpty, 
					final Integer renewalPeriod, final Integer autoCertVerLevel, final Integer checkInterval, final SCEPREVOCATIONCHECKTYPE revocType, Boolean isRevocTypeEmpty, final String proxyUsername, 
					final String proxyPassword, final String countryCode, final String state, final String localName, final String orgName, final String orgUnName, final String commonName, final String email, 
					final CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength, final SUBJECTALTERNATIVENAMETYPE subjAltName) {
				dispatcher.retrieveDeviceCertificate(installationArea, caServerAddress, caChallengePassword, verifyServerCert, isServerCertEmpty, verifyDeviceCert, isDeviceCertEmpty, timeout, 
						autoRenew, isAutoRenewEmpty, renewalPeriod, autoCertVerLevel, checkInterval, revocType, isRevocTypeEmpty, proxyUsername, proxyPassword, 
						countryCode, state, localName, orgName, orgUnName, commonName, email, keyLength, subjAltName, 
						agentSessionID);
			}
		};

		/**
		 * This is the display word such as "Device". It is separate from the final Enum.name(),
		 * which still returns the constant name such as "DEVICE".
		 */
		private String name;

		/**
		 * Stores the display word used by getCertificateName.
		 */
		private Certificate(final String name) {
			this.name = name;
		}

		/**
		 * Gets the certificate name.
		 * @return The name.
		 */
		public String getCertificateName() {
			// For example, DEVICE gives "Device certificate" and ROOT gives "Root certificate".
			return name + " certificate";
		}

		/**
		 * Deletes a certificate from the device.
		 * @param dispatcher The dispatcher creating the Web service virtual channel.
		 * @param agentSessionID The agent session ID.
		 * @param certificateSubject The certificate name.
		 */
		public abstract void deleteCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String certificateSubject);

		/**
		 * Imports a certificate to the device.
		 * @param dispatcher The dispatcher creating the Web service virtual channel.
		 * @param agentSessionID The agent session ID.
		 * @param certificate The certificate array of bytes.
		 * @param password The certificate's password.
		 * @param protocols The List of certificate-related protocols.
		 */
		public abstract void importCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final byte[] certificate, final String password, final EnumSet<Protocol> protocols);

		/**
		 * Binds an existing certificate, identified by its subject, to the given protocols on the
		 * device. A null or empty protocol set is sent as an empty set.
		 */
		public abstract void assignCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String certificateSubject, final EnumSet<Protocol> protocols);

		/**
		 * Asks the device to obtain a certificate using the given CA, renewal, proxy and subject
		 * settings. All values are passed to the dispatcher as given.
		 */
		public abstract void retrieveCertificate(final DeviceCertificateSetupDispatcher dispatcher, final String agentSessionID, final String installationArea, final String caServerAddress, final String caChallengePassword,
				final Boolean verifyServerCert, final Boolean isServerCertEmpty, final Boolean verifyDeviceCert, final Boolean isDeviceCertEmpty, final Integer timeout, final Boolean autoRenew, final Boolean isAutoRenewEmpty,
				final Integer renewalPeriod, final Integer autoCertVerLevel, final Integer checkInterval, final SCEPREVOCATIONCHECKTYPE revocType, Boolean isRevocTypeEmpty, final String proxyUsername,
				final String proxyPassword, final String countryCode, final String state, final String localName, final String orgName, final String orgUnName, final String commonName, final String email,
				final CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength, final SUBJECTALTERNATIVENAMETYPE subjAltName);
	}

	/**
	 * Operations that can be run on a set of devices. Each constant builds the thread for its own
	 * operation from the matching OperationParameters subtype.
	 */
	public enum Action {
		IMPORT("Import") {

			/**
			 * Gets an import operation thread.
			 * @param commonSessionID The common session ID of the import operation thread.
			 * @param service The certificate setup service.
			 * @param logFileName The log file name.
			 * @param parameters The operation parameters.
			 * @return The import operation thread.
			 */
			@Override
			public CertificateSetupThread getOperationThread(final String commonSessionID, final String moID, final ArrayList<CommunicationInfo> devicesInfoList, final CertificateSetupServiceImpl service, final String logFileName, final OperationParameters parameters) {
				// This cast throws ClassCastException unless the caller pairs IMPORT with
				// ImportOperationParameters. No type check happens before it.
				final ImportOperationParameters importParameters = (ImportOperationParameters)parameters;
				return new ImportCertificateThread(commonSessionID, moID, devicesInfoList, service, logFileName, importParameters.getCertificateType(), importParameters.getCertificateFile(), importParameters.getPassword(), importParameters.getProtocols());
			}
		},
		DELETE("Delete") {

			/**
			 * Gets a delete operation thread.
			 * @param commonSessionID The common session ID of the delete operation thread.
			 * @param service The certificate setup service.
			 * @param logFileName The log file name.
			 * @param parameters The operation parameters.
			 * @return The delete operation thread.
			 */
			@Override
			public CertificateSetupThread getOperationThread(final String commonSessionID, final String moID, final ArrayList<CommunicationInfo> devicesInfoList, final CertificateSetupServiceImpl service, final String logFileName, final OperationParameters parameters) {
				// This cast throws ClassCastException unless DELETE is paired with
				// DeleteOperationParameters.
				final DeleteOperationParameters deleteParameters = (DeleteOperationParameters)parameters;
				return new DeleteCertificateThread(commonSessionID, moID, devicesInfoList, service, logFileName, deleteParameters.getCertificateType(), deleteParameters.getCertificateSubject());
			}
		},
		ASSIGN("Assign") {

			// Builds the assign thread from the certificate type, subject and protocols held in
			// the parameters.
			@Override
			public CertificateSetupThread getOperationThread(final String commonSessionID, final String moID, final ArrayList<CommunicationInfo> devicesInfoList, final CertificateSetupServiceImpl service, final String logFileName, final OperationParameters parameters) {
				// This cast throws ClassCastException unless ASSIGN is paired with
				// AssignOperationParameters.
				final AssignOperationParameters assignParameters = (AssignOperationParameters)parameters;
				return new AssignCertificateThread(commonSessionID, moID, devicesInfoList, service, logFileName, assignParameters.getCertificateType(), assignParameters.getCertificateSubject(), assignParameters.getProtocols());
			}
		},
		RETRIEVE("Retrieve") {

			// Builds the retrieve thread from every retrieval setting held in the parameters.
			@Override
			public CertificateSetupThread getOperationThread(final String commonSessionID, final String moID, final ArrayList<CommunicationInfo> devicesInfoList, final CertificateSetupServiceImpl service, final String logFileName, final OperationParameters parameters) {
				// This cast throws ClassCastException unless RETRIEVE is paired with
				// RetrieveOperationParameters. Every value below is forwarded in the order
				// RetrieveCertificateThread declares, so reordering either side silently swaps
				// settings of the same type.
				final RetrieveOperationParameters retrieveParameters = (RetrieveOperationParameters)parameters;
				return new RetrieveCertificateThread(commonSessionID, moID, devicesInfoList, service, logFileName, retrieveParameters.getCertificateType(), retrieveParameters.getInstallationArea(), retrieveParameters.getCaServerAddress(), retrieveParameters.getCaChallengePassword(),
						retrieveParameters.getVerifyServerCert(), retrieveParameters.getIsServerCertEmpty(), retrieveParameters.getVerifyDeviceCert(), retrieveParameters.getIsDeviceCertEmpty(), retrieveParameters.getTimeout(), retrieveParameters.getAutoRenew(), retrieveParameters.getIsAutoRenewEmpty(), 
						retrieveParameters.getRenewalPeriod(), retrieveParameters.getAutoCertVerLevel(), retrieveParameters.getCheckInterval(), retrieveParameters.getRevocType(), retrieveParameters.getIsRevocTypeEmpty(), retrieveParameters.getProxyUsername(), 
						retrieveParameters.getProxyPassword(), retrieveParameters.getCountryCode(), retrieveParameters.getState(), retrieveParameters.getLocalName(), retrieveParameters.getOrgName(), retrieveParameters.getOrgUnName(), retrieveParameters.getCommonName(), 
						retrieveParameters.getEmail(), retrieveParameters.getKeyLength(), retrieveParameters.getSubjAltName());
			}
		};

		/**
		 * This is the display word such as "Import". It is separate from Enum.name(), which
		 * returns "IMPORT".
		 */
		private String name;

		private Action(final String name) {
			this.name = name;
		}

		private String getName() {
			return name;
		}

		/**
		 * Gets the action name.
		 * @return The action name.
		 */
		public String getActionName() {
			// For example, IMPORT gives "Import certificate" and RETRIEVE gives "Retrieve
			// certificate".
			return getName() + " certificate";
		}

		/**
		 * Gets a certificate operation thread.
		 * @param commonSessionID The common session ID of the operation thread.
		 * @param service The certificate setup service.
		 * @param logFileName The log file name.
		 * @param operationParameters The operation parameters.
		 * @return The operation thread.
		 */
		public abstract CertificateSetupThread getOperationThread(final String commonSessionID, final String moID, final ArrayList<CommunicationInfo> devicesInfoList, final CertificateSetupServiceImpl service, final String logFileName, final OperationParameters operationParameters);
	}

	/**
	 * Protocols a certificate can be bound to. Each constant pairs the matching web service stub
	 * constant with a display label, and PROTOCOL_TRANSFORMER converts one to the other.
	 */
	public enum Protocol {
		OTHER_PROTOCOLS(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.OTHER_PROTOCOLS, "Other protocols"), 
		IEEE8021X(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IEEE_8021_X, "IEEE802.1X"), 
		DSM_SCAN(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.DSM_SCAN, "DSM scan"), 
		THINPRINT(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.THINPRINT, "ThinPrint"),
		HTTPS_IPP_OVER_SSL(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.HTTPS_IPP_OVER_SSL, "HTTPS/IPP over SSL"),
		ENHANCED_WSD_OVER_SSL(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.ENHANCED_WSD_OVER_SSL, "Enhanced WSD over SSL"),
		ESCL(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.ESCL, "ESCL"),
		REST(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.REST, "REST"),
		WI_FI(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.WI_FI, "IEEE802.1X (wireless)"),
		ENHANCED_RFB_SSL(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.ENHANCED_RFB_SSL, "Enhanced VNC (RFB) over SSL"),
		RFB_SSL(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.RFB_SSL, "VNC (RFB) over SSL"),
		IPSEC_RULE1(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_1, "IPSec rule 1"),
		IPSEC_RULE2(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_2, "IPSec rule 2"),
		IPSEC_RULE3(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_3, "IPSec rule 3"),
		IPSEC_RULE4(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_4, "IPSec rule 4"),
		IPSEC_RULE5(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_5, "IPSec rule 5"),
		IPSEC_RULE6(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_6, "IPSec rule 6"),
		IPSEC_RULE7(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_7, "IPSec rule 7"),
		IPSEC_RULE8(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_8, "IPSec rule 8"),
		IPSEC_RULE9(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_9, "IPSec rule 9"),
		IPSEC_RULE10(com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol.IPSEC_RULE_10, "IPSec rule 10");

		private com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol protocol;
		/**
		 * This is the label shown for the protocol. It often differs from the constant name; for
		 * example, WI_FI is labelled "IEEE802.1X (wireless)".
		 */
		private String name;

		/**
		 * Each constant keeps both its stub counterpart and its display label. The enum is thus
		 * the only place where the two are linked.
		 */
		private Protocol(final com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol protocol, final String name) {
			this.protocol = protocol;
			this.name = name;
		}

		/**
		 * Gets a device protocol.
		 * @return The device protocol.
		 */
		public com.galmerio.netadmin.device.service.stubs.devicecertificate.Protocol getProtocol() {
			// This is the value sent to the device web service. Use getName for display.
			return protocol;
		}

		/**
		 * Gets the protocol name.
		 * @return The name.
		 */
		public String getName() {
			return name;
		}

		/**
		 * The protocol transformer.
		 * @see com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService.Protocol
		 */
		public static Transformer PROTOCOL_TRANSFORMER = new Transformer() {

			@Override
			public Object transform(final Object certificateProtocol) {
				// Accepts only Protocol elements; anything else throws ClassCastException. A null
				// element would fail on getProtocol(), so collections passed through this
				// transformer must not contain null.
				final Protocol deviceProtocol = (Protocol)certificateProtocol;
				return deviceProtocol.getProtocol();
			}
		};
	}

	/**
	 * Gets the list of supported certificates.
	 * @param modelName The device's model name.
	 * @return The certificates list.
	 */
	public ArrayList<Certificate> getSupportedCertificates(final String modelName);

	/**
	 * Initializes an operation.
	 * @param operationAction The operation's action.
	 * @param certificate The certificate type.
	 * @param operationParameters The operation parameters map.
	 * @param operationInfo Bundle to contain name of log.
	 * @return The operation's session ID.
	 */
	public String initializeOperation(final Action operationAction, final Certificate certificate, final Map<OperationParameters, Collection<DeviceInfo>> operationParameters, OperationInfo operationInfo);

	/**
	 * Starts an operation.
	 * @param operationSessionID The operation session ID.
	 */
	public void startOperation(final String operationSessionID);

	/**
	 * Check whether an operation is finished.
	 * @param operationSessionID The operation session ID.
	 * @return <code>true</code> if operation is finished.
	 */
	public boolean isOperationFinished(final String operationSessionID);

	/**
	 * Checks whether an operation completed successfully.
	 * @param operationSessionID The operation session ID.
	 * @return <code>true</code> if operation completed successfully.
	 */
	public boolean isOperationSuccessful(final String operationSessionID);

	/**
	 * Lets know whether the Auto Certificate is supported.
	 * @param moID The device's MO ID, whose agent is asked.
	 * @param baseModelName The device's base model name.
	 * @return <code>true</code> if the auto certificate is supported.
	 */
	boolean isAutoCertSupported(final String moID, final String baseModelName);

	/**
	 * Closes a previously created operation session.
	 * @param operationSessionID The operation session ID.
	 */
	public void closeOperationSession(final String operationSessionID);

	/**
	 * Cancels a running operation.
	 * @param operationSessionID The operation session ID.
	 */
	public void cancel(final String operationSessionID);

	/**
	 * Gets the operation's execution log content.
	 * @param operationSessionID The operation session ID.
	 * @return The operation's execution log.
	 */
	public String getCSVLog(final String operationSessionID);
}
