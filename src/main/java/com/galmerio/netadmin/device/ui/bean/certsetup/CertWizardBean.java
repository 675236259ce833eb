/*
 * Backs a multi-step certificate setup wizard: it holds the user's choices (action, certificate
 * type, uploaded certificate, zip and CSV files, subjects, protocols and auto certificate
 * settings), checks the uploads, and on start runs the operation on a background thread. init
 * resets the state and fills targetList with the eligible devices selected in the session's
 * deviceMgn bean. Form setters then update the fields, and a change of action or type discards
 * earlier uploads. startProcess checks permissions, asks the chosen Action constant to group
 * OperationParameters to DeviceInfo lists, builds an OperationInfo and starts CertSetupThread.
 * isProcessFinished polls that thread and, once it ends, copies its error flag and log and resets
 * the wizard through clearValues.
 */
package com.galmerio.netadmin.device.ui.bean.certsetup;

import com.galmerio.netadmin.device.certificate.impl.AssignOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.DeleteOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.DeviceInfo;
import com.galmerio.netadmin.device.certificate.impl.ImportOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.OperationInfo;
import com.galmerio.netadmin.device.certificate.impl.OperationParameters;
import com.galmerio.netadmin.device.certificate.impl.RetrieveOperationParameters;
import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.CREATESELFCERTIFICATEKEYLENGTHTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SCEPREVOCATIONCHECKTYPE;
import com.galmerio.netadmin.device.service.stubs.devicecertificate.SUBJECTALTERNATIVENAMETYPE;
import com.galmerio.netadmin.device.ui.bean.DeviceMgnBean;
import com.galmerio.netadmin.device.ui.core.Device;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.model.Permission;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidParameterException;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.BadPaddingException;
import javax.faces.model.SelectItem;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

/**
 * Holds the state of one wizard run. Form setters change it field by field, and the nested Action
 * and CertificateType enums read its private fields directly when the run starts.
 * setSelectedAction compares against the current action with equals, so init or clearValues must
 * have run before the form calls it.
 */
public class CertWizardBean {
	
	/**
	 * Wizard-side protocol choices. Each pairs a resource bundle key for its label with the
	 * service's protocol constant. The constant name is both the value the form submits and what
	 * setSelectedProtocolsStr parses back with valueOf, so renaming a constant changes the
	 * submitted strings.
	 */
	public static enum Protocol {
		OTHER_PROTOCOLS("protocol_other_protocols", ICertificateSetupService.Protocol.OTHER_PROTOCOLS),
		IEEE8021X("protocol_ieee8021x", ICertificateSetupService.Protocol.IEEE8021X),
		DSM_SCAN("protocol_dsm_scan", ICertificateSetupService.Protocol.DSM_SCAN),
		THINPRINT("protocol_thinprint", ICertificateSetupService.Protocol.THINPRINT),
		HTTPS_IPP_OVER_SSL("protocol_https_ipp_over_ssl", ICertificateSetupService.Protocol.HTTPS_IPP_OVER_SSL),
		ENHANCED_WSD_OVER_SSL("protocol_enhanced_wsd_over_ssl", ICertificateSetupService.Protocol.ENHANCED_WSD_OVER_SSL),
		ESCL("protocol_escl", ICertificateSetupService.Protocol.ESCL),
		REST("protocol_rest", ICertificateSetupService.Protocol.REST),
		WI_FI("protocol_wifi", ICertificateSetupService.Protocol.WI_FI),
		ENHANCED_RFB_SSL("protocol_enhanced_vnc_over_ssl", ICertificateSetupService.Protocol.ENHANCED_RFB_SSL),
		RFB_SSL("protocol_vnc_over_ssl", ICertificateSetupService.Protocol.RFB_SSL),
		IPSEC_RULE1("protocol_ipsec_rule1", ICertificateSetupService.Protocol.IPSEC_RULE1),
		IPSEC_RULE2("protocol_ipsec_rule2", ICertificateSetupService.Protocol.IPSEC_RULE2),
		IPSEC_RULE3("protocol_ipsec_rule3", ICertificateSetupService.Protocol.IPSEC_RULE3),
		IPSEC_RULE4("protocol_ipsec_rule4", ICertificateSetupService.Protocol.IPSEC_RULE4),
		IPSEC_RULE5("protocol_ipsec_rule5", ICertificateSetupService.Protocol.IPSEC_RULE5),
		IPSEC_RULE6("protocol_ipsec_rule6", ICertificateSetupService.Protocol.IPSEC_RULE6),
		IPSEC_RULE7("protocol_ipsec_rule7", ICertificateSetupService.Protocol.IPSEC_RULE7),
		IPSEC_RULE8("protocol_ipsec_rule8", ICertificateSetupService.Protocol.IPSEC_RULE8),
		IPSEC_RULE9("protocol_ipsec_rule9", ICertificateSetupService.Protocol.IPSEC_RULE9),
		IPSEC_RULE10("protocol_ipsec_rule10", ICertificateSetupService.Protocol.IPSEC_RULE10);
		
		private String localizationKey;
		private ICertificateSetupService.Protocol protocol;
		
		private Protocol(String localizationKey, ICertificateSetupService.Protocol protocol) {
			this.localizationKey = localizationKey;
			this.protocol = protocol;
		}

		public String getLocalizationKey() {
			return localizationKey;
		}
		
		public ICertificateSetupService.Protocol getProtocol() {
			return this.protocol;
		}
		
		/**
		 * Builds one SelectItem per protocol, with the constant name as the value and the label
		 * looked up in BUNDLE under its localization key. Items follow the collection's iteration
		 * order, which for an EnumSet is declaration order.
		 */
		public static List<SelectItem> asSelectItems(Collection<Protocol> protocols) {
			return new ArrayList<SelectItem>(
					CollectionUtils.collect(protocols,
							new Transformer() {
								
								@Override
								public Object transform(Object o) {
									Protocol protocol = (Protocol)o;
									String label = LocalizeString.getString(BUNDLE, protocol.getLocalizationKey(), null);
									return new SelectItem(protocol.toString(), label);
								}
							}));
		}
		
		/**
		 * The empty check is needed because EnumSet.copyOf on an empty collection that is not an
		 * EnumSet cannot infer the element type and throws IllegalArgumentException.
		 * CollectionUtils.collect returns a plain collection. Null input also yields an empty set.
		 */
		public static EnumSet<ICertificateSetupService.Protocol> asProtocols(Collection<Protocol> protocols) {
			if (protocols == null || protocols.isEmpty()) {
				return EnumSet.noneOf(ICertificateSetupService.Protocol.class);
			}
			
			return EnumSet.copyOf(
					CollectionUtils.collect(protocols,
							new Transformer() {
								@Override
								public Object transform(Object o) {
									return ((Protocol)o).getProtocol();
								}
							}));
		}
	}

	/**
	 * One row of the uploaded CSV, built by setCsvConfig: the device serial number, the name of
	 * that device's certificate entry inside the uploaded zip, and the certificate's password. All
	 * three values arrive already trimmed.
	 */
	public static class ImportCertificateData {
		private String deviceSerialNumber;
		private String certificateFileName;
		private String certificatePassword;
		
		private ImportCertificateData(String deviceSerialNumber, String certificateFileName, String certificatePassword) {
			this.deviceSerialNumber = deviceSerialNumber;
			this.certificateFileName = certificateFileName;
			this.certificatePassword = certificatePassword;
		}

		public String getDeviceSerialNumber() {
			return deviceSerialNumber;
		}

		public void setDeviceSerialNumber(String deviceSerialNumber) {
			this.deviceSerialNumber = deviceSerialNumber;
		}

		public String getCertificateFileName() {
			return certificateFileName;
		}

		public void setCertificateFileName(String certificateFileName) {
			this.certificateFileName = certificateFileName;
		}

		public String getCertificatePassword() {
			return certificatePassword;
		}

		public void setCertificatePassword(String certificatePassword) {
			this.certificatePassword = certificatePassword;
		}

		/**
		 * Hash and equality use only the serial number and compare it case-sensitively. In the
		 * LinkedHashSet built by setCsvConfig, a later row with the same serial is not added, so
		 * the first row for a serial wins. Rows "SN1" and "sn1" both stay.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime
					* result
					+ ((deviceSerialNumber == null) ? 0 : deviceSerialNumber
							.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ImportCertificateData other = (ImportCertificateData) obj;
			if (deviceSerialNumber == null) {
				if (other.deviceSerialNumber != null)
					return false;
			} else if (!deviceSerialNumber.equals(other.deviceSerialNumber))
				return false;
			return true;
		}

		@Override
		public String toString() {
			return "ImportCertificateData [deviceSerialNumber="
					+ deviceSerialNumber + ", certificateFileName="
					+ certificateFileName + ", certificatePassword="
					+ certificatePassword + "]";
		}
		
	}
	
	private static final Logger LOG = Logger.getLogger(CertWizardBean.class);
	/**
	 * Ends with a separator so a file name can be appended directly. It is an instance field, so
	 * NetAdmin.getNetAdminHome() is read when each bean is constructed.
	 */
	private final String TEMP_FOLDER_PATH = NetAdmin.getNetAdminHome() 
		+ File.separator + "temp" + File.separator + "certificates" + File.separator;
	
	/**
	 * These ids must equal the id strings of the Action constants, because getActionById matches
	 * them with a case-sensitive equals.
	 */
	public static final String ACTION_IMPORT = "import";
	public static final String ACTION_DELETE = "delete";
	public static final String ACTION_ASSIGN = "assign";
	public static final String ACTION_RETRIEVE = "retrieve";
	public static final String DEVICE_CERTIFICATE_2 = "Device certifiacte 2";
	public static final String DEVICE_CERTIFICATE_3 = "Device certifiacte 3";
	public static final String DEVICE_CERTIFICATE_4 = "Device certifiacte 4";
	public static final String DEVICE_CERTIFICATE_5 = "Device certifiacte 5";
	
	/**
	 * Must equal the CertificateType ids: "device" selects DEVICE and "server" selects ROOT.
	 */
	public static final String CERT_TYPE_DEVICE = "device";
	public static final String CERT_TYPE_SERVER = "server";
	
	/**
	 * Outcomes stored in uploadResult. The page reads them once through getUploadResult, which
	 * clears the field.
	 */
	public static final String UPLOAD_RESULT_INVALID_FILE = "invalidFile";
	public static final String UPLOAD_RESULT_OK = "ok";
	public static final String UPLOAD_RESULT_INVALID_ZIP_FILE = "invalidZipFile";
	public static final String UPLOAD_RESULT_INVALID_CSV_FILE = "invalidCsvFile";
	public static final String UPLOAD_RESULT_INVALID_PASSWORD = "invalidPasswordError";
	
	/**
	 * Resource bundle base name for every label this bean localizes: protocol names, action titles
	 * and certificate type titles.
	 */
	public static final String BUNDLE = "com.galmerio.netadmin.device.ui.certsetup";
	
    private String selectedAction;
    private String certificateType;
    private String certificateFileName;
    /**
     * Bytes of the certificate uploaded for an import. Only the ROOT branch of IMPORT uses them,
     * sending the same file to every target. Device imports take their files from the zip instead.
     */
    private byte [] certificateFileData;
    /**
     * Last upload or validation outcome: empty or one of the UPLOAD_RESULT_* values.
     */
    private String uploadResult;
    /**
     * True once setCertificateFile has stored bytes. serverFileSelected plays the same role for
     * setServerCertFile and also stays true after a wrong password, so the page still shows the
     * file.
     */
    private boolean fileSelected;
    private boolean serverFileSelected;
    private String certificatePassword;
    /**
     * Subject typed by the user. When non-empty it is used instead of serverCertFileSubject by
     * DELETE, ASSIGN and startProcess. The two are kept apart: a successful file read empties the
     * typed subject, and typing a subject discards the file.
     */
    private String serverCertSubject;
    private String serverCertFileName;
    private String serverCertFileSubject;
    /**
     * Bytes of the certificate uploaded for delete or assign. They are kept so
     * setCertificatePassword can read the subject again after the password changes.
     */
    private byte [] serverCertFileData;
    /**
     * Devices the wizard acts on, filled by init. The list object is created once in the
     * constructor and afterwards only cleared and refilled, so references handed out by
     * getTargetList stay the same list.
     */
    private List<Device> targetList;
    private boolean processError;
    private boolean skipSelectTypeStep;
    /**
     * Protocols chosen for device certificates, passed on by IMPORT, ASSIGN and startProcess. Held
     * as an EnumSet, so both the select items and the ';' string follow declaration order.
     */
    private EnumSet<Protocol> selectedProtocols = EnumSet.noneOf(Protocol.class);
    /**
     * Display names of the uploaded zip and CSV without the client's folder path. The two flags
     * tell the page which upload succeeded, and both are cleared together when the pair fails
     * validation.
     */
    private String zipPackageFilename;
    private boolean isZipFileSelected;
    private String csvConfigFilename;
    private boolean isCsvFileSelected;
    
    /**
     * Raw strings from the auto certificate step, kept as the form submitted them. The typed
     * getters convert them only when RETRIEVE or startProcess reads them.
     * selectedDeviceCertificate is passed on as the installation area.
     */
    private String selectedDeviceCertificate;
    private String caAddress;
    private String caPassword;
    private String serverCert;
    private String deviceCert;
    private String timeout;
    private String proxyUsername;
    private String proxyPassword;
    private String autoRenew;
    private String renewalPeriod;
    private String autoCertVerLevel;
    private String checkInterval;
    private String revocationType;
    private String countryCode;
    private String state;
    private String localName;
    private String orgName;
    private String orgUnName;
    private String commonName;
    private String email;
    private String utc;
    private String keyLength;
    private String subjAltName;
    
    /**
     * These start true and become false only as a side effect of the matching converter getter
     * finding a non-empty field. Only clearValues sets them back to true, so their values depend
     * on which getters have run.
     */
    private boolean isServerCertEmpty = true;
    private boolean isDeviceCertEmpty = true;
    private boolean isAutoRenewEmpty = true;
    private boolean isRevocTypeEmpty = true;

    /**
     * Overwritten for each selected device that init examines, so it holds the answer for the last
     * Device in the selection list, eligible or not.
     */
    private boolean isAutoCertSupported = false;
        
    /**
     * Set by cancel and reset only by clearValues.
     */
    private boolean isCanceled = false;
    
    /**
     * Each constant turns the bean's current state into the map CertSetupThread receives:
     * parameter objects as keys, and the devices to run them on as values. Devices share one entry
     * only when their parameter objects are equal as HashMap keys.
     */
    public static enum Action {
    	IMPORT("import", ICertificateSetupService.Action.IMPORT) {
    		// Device imports produce one parameter object per matching CSV row, with the
    		// certificate bytes read from the zip. Root imports produce a single entry for all
    		// targets, built from the uploaded file and password.
    		public Map<OperationParameters, Collection<DeviceInfo>> groupOperationInfo(final CertWizardBean certWizardBean) {
    			Map<OperationParameters, Collection<DeviceInfo>> result = 
    				new HashMap<OperationParameters, Collection<DeviceInfo>>();

    			// getCertificateTypeById returns null for an unknown id, and a switch on null
    			// throws NullPointerException. certificateType must therefore be "device" or
    			// "server" when this runs.
    			CertificateType type = 
    				CertificateType.getCertificateTypeById(certWizardBean.getCertificateType());
    			
    			switch (type) {
				case DEVICE:
					final EnumSet<ICertificateSetupService.Protocol> protocols = 
						Protocol.asProtocols(certWizardBean.selectedProtocols);
					
					// Keeps only CSV rows whose serial number matches some target device, ignoring
					// case. Example: row "ab12" matches a device reporting "AB12". Rows for
					// devices that are not selected drop out here and are never read from the zip.
					Collection<ImportCertificateData> filteredConfig = 
						CollectionUtils.select(
								certWizardBean.importConfig,
								new Predicate() {
									
									@Override
									public boolean evaluate(Object configObj) {
										final ImportCertificateData conf = (ImportCertificateData)configObj;
										return CollectionUtils.exists(
												certWizardBean.targetList, new Predicate() {
													
													@Override
													public boolean evaluate(Object deviceObj) {
														Device device = (Device)deviceObj;
														return conf.getDeviceSerialNumber().equalsIgnoreCase(
																device.getDmData().getSerialNumber());
													}
												});
									}
								});
					 
					// zipFile must still be open here. It is closed by releaseZipFile, which runs
					// on any action or type change and in clearValues.
					for (ImportCertificateData certificateData: filteredConfig) {
						// A row naming a file that is not in the zip is skipped without any
						// message, and that device gets no operation.
						ZipEntry zipEntry = getEntryByNameIgnoreCase(certificateData.getCertificateFileName(), certWizardBean.zipFile);
						if (zipEntry == null) {
							continue;
						}
						// If reading the entry fails, the row is skipped.
						byte [] certificateFile;
						
						// try-with-resources closes only the entry stream; the ZipFile itself
						// stays open for the next row.
						try (InputStream input = certWizardBean.zipFile.getInputStream(zipEntry)) {
							certificateFile = IOUtils.toByteArray(input);
						} catch (IOException e) {
							e.printStackTrace();
							continue;
						}
						
						// Each row carries its own bytes and password, while the protocols and
						// certificate kind are the same for every row.
						ImportOperationParameters parameters = 
							new ImportOperationParameters(type.getCertificate(), certificateFile, 
									certificateData.getCertificatePassword(), protocols);
						
						// Never null: filteredConfig kept only rows that match a device with the
						// same case-insensitive comparison.
						Device device = 
							(Device)CollectionUtils.find(certWizardBean.targetList, new Predicate() {
								
								@Override
								public boolean evaluate(Object o) {
									Device device = (Device)o;
									return device.getDmData().getSerialNumber().equalsIgnoreCase(
											certificateData.getDeviceSerialNumber());
								}
							});
						
						// getTransformer creates a new transformer per row, and each one fetches
						// the PropRmiServer once when it is created.
						DeviceInfo deviceInfo = (DeviceInfo)getTransformer().transform(device);
						
						// Adds the device to an existing list when an equal parameter object is
						// already a key; otherwise it starts a new list.
						if (!result.containsKey(parameters)) {
							result.put(parameters, new ArrayList<DeviceInfo>());
						}
						
						result.get(parameters).add(deviceInfo);
					}
					break;
				// A root certificate goes to every target with no protocols, using the file
				// uploaded through setCertificateFile.
				case ROOT:
					ImportOperationParameters parameters = new ImportOperationParameters(type.getCertificate(), certWizardBean.certificateFileData,
							certWizardBean.certificatePassword, EnumSet.noneOf(ICertificateSetupService.Protocol.class));
					Collection<DeviceInfo> deviceInfo = convertToDeviceInfo(certWizardBean.targetList);
					result.put(parameters, deviceInfo);
					break;
				default:
					break;
				}
    			
    			return result;
    		}
    	},
        /**
         * Deletes by subject. A typed subject wins; otherwise the subject read from the uploaded
         * file is used. Every target gets the same parameters, and the certificate kind follows
         * the chosen type.
         */
        DELETE("delete", ICertificateSetupService.Action.DELETE) {
        	public Map<OperationParameters, Collection<DeviceInfo>> groupOperationInfo(CertWizardBean certWizardBean) {
        		Map<OperationParameters, Collection<DeviceInfo>> result = 
        			new HashMap<OperationParameters, Collection<DeviceInfo>>();

        		CertificateType type = 
    				CertificateType.getCertificateTypeById(certWizardBean.getCertificateType());
        		
        		String subject = (certWizardBean.serverCertSubject != null && !certWizardBean.serverCertSubject.isEmpty()) ?
        				certWizardBean.serverCertSubject : certWizardBean.serverCertFileSubject;
        				
        		DeleteOperationParameters parameters = new DeleteOperationParameters(type.getCertificate(), subject);
        		Collection<DeviceInfo> deviceInfo = convertToDeviceInfo(certWizardBean.targetList);
        		result.put(parameters, deviceInfo);
        		return result;
        	}
        },
        /**
         * Assign always targets the device certificate, whatever certificateType holds.
         * setSelectedAction also forces the type to device when assign is chosen.
         */
        ASSIGN("assign", ICertificateSetupService.Action.ASSIGN) {
        	public Map<OperationParameters, Collection<DeviceInfo>> groupOperationInfo(CertWizardBean certWizardBean) {
        		Map<OperationParameters, Collection<DeviceInfo>> result = 
        			new HashMap<OperationParameters, Collection<DeviceInfo>>();
        		
        		String subject = (certWizardBean.serverCertSubject != null && !certWizardBean.serverCertSubject.isEmpty()) ?
        				certWizardBean.serverCertSubject : certWizardBean.serverCertFileSubject;
        		
        		EnumSet<ICertificateSetupService.Protocol> protocols = 
        			Protocol.asProtocols(certWizardBean.selectedProtocols);
				AssignOperationParameters parameters = new AssignOperationParameters(
						ICertificateSetupService.Certificate.DEVICE, subject, protocols);
				
				Collection<DeviceInfo> deviceInfo = convertToDeviceInfo(certWizardBean.targetList);
				result.put(parameters, deviceInfo);
				
        		return result;
        	}
        },
        /**
         * Builds one RetrieveOperationParameters for every target from the auto certificate
         * fields.
         */
        RETRIEVE("retrieve", ICertificateSetupService.Action.RETRIEVE) {
        	public Map<OperationParameters, Collection<DeviceInfo>> groupOperationInfo(CertWizardBean certWizardBean) {
        		System.out.println("[CertWizardBean] ACTION RETRIEVE");
        		Map<OperationParameters, Collection<DeviceInfo>> result = 
                    new HashMap<OperationParameters, Collection<DeviceInfo>>();
        		
        		try {
        			
        			String installationArea = certWizardBean.selectedDeviceCertificate;
        			String caAddress = certWizardBean.caAddress; 
        			String caPassword = certWizardBean.caPassword;
        			
        			// Each converter getter runs before its isXxxEmpty flag is read. The getter
        			// may set the flag to false, so reading the flag first would pass a stale
        			// true.
        			Boolean serverCert = certWizardBean.getServerCertRadioValue();
        			Boolean isServerCertEmpty = certWizardBean.isServerCertEmpty;
        			Boolean deviceCert = certWizardBean.getDeviceCertRadioValue();
        			Boolean isDeviceCertEmpty = certWizardBean.isDeviceCertEmpty;
        			Integer timeoutCert = certWizardBean.getTimeoutIntegerValue();
        			
        			Boolean autoRenew = certWizardBean.getAutoRenewRadioValue();
        			Boolean isAutoRenewEmpty = certWizardBean.isAutoRenewEmpty;
        			Integer renewalPeriod = certWizardBean.getRenewalPeriodIntegerValue();
        			Integer autoCert = certWizardBean.getAutoCertVerLevelIntegerValue();
        			Integer checkInterval = certWizardBean.getCheckIntervalIntegerValue();
        			SCEPREVOCATIONCHECKTYPE revocationType = certWizardBean.getRevocationTypeValue();
        			Boolean isRevocTypeEmpty = certWizardBean.isRevocTypeEmpty;
        			
        			String proxyUsername = certWizardBean.proxyUsername;
        			String proxyPassword = certWizardBean.proxyPassword;
        			String countryCode = certWizardBean.countryCode;
        			String state = certWizardBean.state;
        			String localName = certWizardBean.localName;
        			String orgName = certWizardBean.orgName;
        			String orgUnName = certWizardBean.orgUnName;
        			String commonName = certWizardBean.commonName;
        			String email = certWizardBean.email;
        			CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength = certWizardBean.getKeyLengthRadioValue();
        			SUBJECTALTERNATIVENAMETYPE subjAltName = certWizardBean.getSubjAltNameRadioValue();
        			
        			RetrieveOperationParameters parameters = new RetrieveOperationParameters(
        					ICertificateSetupService.Certificate.DEVICE, 
        					installationArea,
        					caAddress, 
        					caPassword,
        					serverCert,
        					isServerCertEmpty,
        					deviceCert,
        					isDeviceCertEmpty,
        					timeoutCert,
        					autoRenew,
        					isAutoRenewEmpty,
        					renewalPeriod,
        					autoCert,
        					checkInterval,
        					revocationType,
        					isRevocTypeEmpty,
        					proxyUsername,
        					proxyPassword,
        					countryCode,
        					state,
        					localName,
        					orgName,
        					orgUnName,
        					commonName,
        					email,
        					keyLength,
        					subjAltName);
				
        			Collection<DeviceInfo> deviceInfo = convertToDeviceInfo(certWizardBean.targetList);
					result.put(parameters, deviceInfo);
        		}
        		catch(Exception ex) {
        			// Any failure, such as a NumberFormatException from a non-numeric timeout, is
        			// wrapped in a RuntimeException. startProcess catches it and starts nothing.
        			LOG.error("[CertWizardBean] Exception: " + ex.getMessage());
        			throw new RuntimeException(ex);
        		}
        		
				return result;
        	}
        };
		
		private String id;
        private ICertificateSetupService.Action action;
        
        Action(String id, ICertificateSetupService.Action action) {
        	this.id = id;
        	this.action = action;
        }
        
        /**
         * Reads the enclosing bean's private fields directly. It is called once per start, after
         * the form has set them.
         */
        public abstract Map<OperationParameters, Collection<DeviceInfo>> groupOperationInfo(CertWizardBean certWizardBean);
        
        /**
         * Linear scan that returns the first entry whose name, trimmed and upper-cased, equals the
         * upper-cased name, or null if none does. Example: CSV "dev1.p12" matches the entry
         * "DEV1.P12". Entry names keep their folder path, so "certs/dev1.p12" only matches a CSV
         * value with that same path.
         */
        private static ZipEntry getEntryByNameIgnoreCase(String name, ZipFile zipFile) {
        	Enumeration<? extends ZipEntry> e = zipFile.entries();

            while(e.hasMoreElements()) {
            	ZipEntry entry = e.nextElement();
                
                if (entry.getName().trim().toUpperCase().equals(name.toUpperCase())) {
                	return entry;
                }
            }
            
            return null;
        }
        
        public ICertificateSetupService.Action getAction() {
        	return this.action;
        }
		
		/**
		 * Converts a Device into DeviceInfo with its id, serial number, communication properties
		 * from the PropRmiServer, host name and model name. The server handle is fetched once in
		 * the instance initializer and reused for every device this transformer handles.
		 */
		private static Transformer getTransformer() {
			return new Transformer() {
				final PropRmiServer propServer;
					
				{
					propServer = DelegateManager.getPropRmiServer();
				}

				@Override
				public Object transform(Object o) {
					Device device = (Device)o;
					return new DeviceInfo(device.getDmData().getMoId(), 
							device.getDmData().getSerialNumber(), 
							propServer.getCommunicationProps(device.getDmData().getMoId()),
							device.getDmData().getHostName(),
							device.getDmData().getModelName());
				}
			};
		}
		
		/**
		 * Returns a new collection with one DeviceInfo per device, in list order.
		 */
		private static Collection<DeviceInfo> convertToDeviceInfo(List<Device> devices) {
			return CollectionUtils.collect(devices, getTransformer());
		}
        
        /**
         * Exact, case-sensitive match on the id; null when no constant has it.
         */
        public static Action getActionById(String id) {
        	for (Action action: Action.values()) {
        		if (action.id.equals(id)) {
        			return action;
        		}
        	}
        	
        	return null;
        }
    };
    
    /**
     * Maps the wizard's type id to the service's certificate kind and decides which devices are
     * listed in OperationInfo for a given action.
     */
    public static enum CertificateType {
    	DEVICE("device", ICertificateSetupService.Certificate.DEVICE) {
    		// For a device import, only devices whose serial appears in the CSV, compared ignoring
    		// case, are listed. Example: targets AB1 and AB2 with CSV rows for ab1 and CD3 list
    		// only AB1. Every other action returns targetList itself, not a copy.
    		public List<Device> getTargetDevices(Action action, final CertWizardBean certWizardBean) {
    			if (Action.IMPORT.equals(action)) {
    				return new ArrayList<Device>(CollectionUtils.select(
    						certWizardBean.targetList, new Predicate() {
								
								@Override
								public boolean evaluate(Object o) {
									final Device device = (Device)o;
									Predicate predicate = new Predicate() {
										
										@Override
										public boolean evaluate(Object o) {
											ImportCertificateData importCertificateData = (ImportCertificateData)o;
											return importCertificateData.getDeviceSerialNumber().
													equalsIgnoreCase(device.getDmData().getSerialNumber());
										}
									};
									return CollectionUtils.exists(certWizardBean.importConfig, predicate);
								}
							}));
    			}

    			return certWizardBean.targetList;
    		}
    	},
    	/**
    	 * Root certificates always go to every target device.
    	 */
    	ROOT("server", ICertificateSetupService.Certificate.ROOT) {
    		public List<Device> getTargetDevices(Action action, CertWizardBean certWizardBean) {
    			return certWizardBean.targetList;
    		}
    	};
    	
    	private String id;
    	private ICertificateSetupService.Certificate certificate;
    	public abstract List<Device> getTargetDevices(Action action, CertWizardBean certWizardBean);
    	
    	CertificateType(String id, ICertificateSetupService.Certificate certificate) {
    		this.id = id;
    		this.certificate = certificate;
    	}
    	
    	public ICertificateSetupService.Certificate getCertificate() {
    		return this.certificate;
    	}
    	
    	/**
    	 * Linear, case-sensitive lookup; null for any other id.
    	 */
    	public static CertificateType getCertificateTypeById(String id) {
    		for (CertificateType certificateType: CertificateType.values()) {
        		if (certificateType.id.equals(id)) {
        			return certificateType;
        		}
        	}
        	
        	return null;
    	}
    };

    /**
     * targetList is created only here, and clearValues and init only clear and refill it.
     */
    public CertWizardBean() {
    	this.targetList = new ArrayList<Device>();
    }

    /**
     * Resets all state, then rebuilds targetList from the devices selected in the session's
     * deviceMgn bean. Entries that are not Device objects are ignored. Without that bean the list
     * stays empty.
     */
    public void init() {
    	System.out.println("[CertWizardBean] Initialize...");

    	clearValues();

    	DeviceMgnBean dmgBean = (DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	ICertificateSetupService certServer = DelegateManager.getCertificateSetupService();
    	ArrayList listCache = null;
        if (dmgBean != null) {
            listCache = dmgBean.getSelectDeviceList();
            Iterator it = listCache.iterator();
            
            while(it.hasNext()) {
                Object obj = it.next();
                if (obj instanceof Device) {
                    Device device = (Device)obj;
                    String moid = device.getDmData().getMoId();
                    String baseModelName = device.getDmData().getBasedModelName();
                    
                    // Check whether the device model supports auto certificate
                    System.out.println("[CertWizardBean] Device ID: " + moid + " | Base Model Name: " + baseModelName);
                    // Asked for every Device in the selection, including ones rejected below, and
                    // each answer replaces the previous one.
                    isAutoCertSupported = certServer.isAutoCertSupported(moid, baseModelName);
                    System.out.println("[CertWizardBean] isAutoCertSupported: " + isAutoCertSupported);
                    
                    // Supported certificates are looked up by the model name that
                    // FeatureSupport.getCorrectModelName derives from the device data.
                    ArrayList<ICertificateSetupService.Certificate> supported = certServer.getSupportedCertificates(FeatureSupport.getCorrectModelName(device.getDmData()));
                    // A device qualifies only if its model supports at least one certificate, its
                    // status is not "not connected", "upgrading" or "configuring" (ignoring case),
                    // it has a network and is a network device, and its managed flag is exactly
                    // "true".
                    if (((supported != null) && (supported.size() > 0))
                    	    && !"not connected".equalsIgnoreCase(device.getDmData().getDeviceStatus())
                    	    && !"upgrading".equalsIgnoreCase(device.getDmData().getDeviceStatus())
                    	    && !"configuring".equalsIgnoreCase(device.getDmData().getDeviceStatus()) 
                    	    && device.isHasNetwork() && device.isNetworkDevice()
                    	    && "true".equals(device.getDmData().getManaged())) {
                        targetList.add(device);
                    }
                }
            }
        }
    }
    
    /**
     * Returns the wizard to its first step: import of a device certificate, with no files,
     * subjects, protocols, targets or auto certificate values. Every String field gets "" rather
     * than null, which later equals checks and getAutoCertVerLevelIntegerValue rely on.
     */
    public void clearValues() {
    	System.out.println("[CertWizardBean] CLEAR VALUES...");
    	isCanceled = false;

    	 selectedAction = ACTION_IMPORT;
    	 certificateType = CERT_TYPE_DEVICE;
    	 certificateFileName = "";
    	 certificateFileData = null;
    	 uploadResult = "";
    	 fileSelected = false;
    	 serverFileSelected = false;
    	 certificatePassword = "";
    	 serverCertSubject = "";
    	 serverCertFileName = "";
    	 serverCertFileSubject = "";
    	 serverCertFileData = null;
    	 skipSelectTypeStep = false;
    	 targetList.clear();
    	 zipPackageFilename = "";
    	 // Closes the open zip before its temp file is deleted further down, so the delete does
    	 // not hit a file still held open.
    	 releaseZipFile();
    	 csvConfigFilename = "";
    	 importConfig = null;
    	 selectedProtocols = EnumSet.noneOf(Protocol.class);
    	 isCsvFileSelected = false;
    	 isZipFileSelected = false;
    	 
             selectedDeviceCertificate = "";
             caAddress = "";
             caPassword = "";
    	 serverCert = "";
    	 deviceCert = "";
    	 timeout = "";
    	 proxyUsername = "";
    	 proxyPassword = "";
             autoRenew = "";
             renewalPeriod = "";
             autoCertVerLevel = "";
             checkInterval = "";
             revocationType = "";
    	 countryCode = "";
    	 state = "";
    	 localName = "";
    	 orgName = "";
             orgUnName = "";
    	 commonName = "";
    	 email = "";
             utc = "";
    	 keyLength = "";
    	 subjAltName = "";
    	 isServerCertEmpty = true;
    	 isDeviceCertEmpty = true;
    	 isAutoRenewEmpty = true;
    	 isRevocTypeEmpty = true;
    	 
         // Removes the temp copy of the last uploaded zip. The reference itself is left as it is.
         if (zipTempFile != null) {
         	try {
         		zipTempFile.delete();
         	} catch (Exception e) {
         		LOG.error("Cannot delete tem file", e);
         	}
         }
    }
    
    /**
     * Expose the constants as instance properties so page expressions can compare against them.
     */
    public String getACTION_IMPORT() {
    	return ACTION_IMPORT;
    }

    public String getACTION_DELETE() {
    	return ACTION_DELETE;
    }

    public String getACTION_ASSIGN() {
    	return ACTION_ASSIGN;
    }
    
    public String getACTION_RETRIEVE() {
    	return ACTION_RETRIEVE;
    }
    
    public String getCERT_TYPE_DEVICE() {
    	return CERT_TYPE_DEVICE;
    }

    public String getCERT_TYPE_SERVER() {
    	return CERT_TYPE_SERVER;
    }

    private String getTempFolderPath() {
    	// The path is converted to the platform's separators. The folder is created on first use.
    	String path = TEMP_FOLDER_PATH.replace("/", File.separator);
    	
    	File tmpFolder = new File(path);

    	if (!tmpFolder.exists()) {
            tmpFolder.mkdirs();
        }
    	
    	return path;
    }
    
    /**
     * A random UUID name keeps each upload in its own file under the temp folder. The suffix is
     * always ".zip", whatever the uploaded name.
     */
    private File saveTempFile(FileItem fileItem) throws Exception {
    	String fileName = getTempFolderPath() + UUID.randomUUID().toString() + ".zip";
    	
    	File file = new File(fileName);
    	fileItem.write(file);
    	
    	return file;
    }

    /**
     * The type is forced to device before the change check, and setCertificateType may already
     * clear the uploads. Any real change of action then also drops the zip and CSV pair and
     * deletes the temp zip.
     */
    public void setSelectedAction(String value) {
    	if (ACTION_ASSIGN.equalsIgnoreCase(value)) {
    		setCertificateType(CERT_TYPE_DEVICE);
    	}
    	
    	if (!selectedAction.equals(value)) {
    		cleanOnTypeOrActionChange();
    		cleanDeviceImportFilesInformation();
    	}
    	
    	selectedAction = value;
    }

    public String getSelectedAction() {
    	return selectedAction;
    }
        
    public void setSelectedDeviceCertificate(String value) {
	       selectedDeviceCertificate = value;
    }
   
    public String getSelectedDeviceCertificate() {
    	System.out.println("[CertWizardBean] getSelectedDeviceCertificate: "+selectedDeviceCertificate);
        return selectedDeviceCertificate;
    }
         
    public void setCaAddress(String value) {
    	caAddress = value;
    }
    
    public String getCaAddress() {
        return caAddress;
    } 
        
    public void setCaPassword(String value) {
    	caPassword = value;
    }
    
    public String getCaPassword() {
        return caPassword;
    }
    
    public void setServerCert(String value) {
    	serverCert = value;
    }
    
    public String getServerCert() {
        return serverCert;
    }
       
    /**
     * Tri-state result: null when the field is empty, true only for exactly "On", and false for
     * any other text such as "Off" or "on". A non-empty field also sets isServerCertEmpty to
     * false.
     */
    public Boolean getServerCertRadioValue() {
    	Boolean serverCertValue = null;
    	
    	if(serverCert != null && !serverCert.isEmpty()) {
    		isServerCertEmpty = false;
    		serverCertValue = serverCert.equals("On") ? true : false;
        }
    	
        return serverCertValue;
    }
        
    public void setDeviceCert(String value) {
    	deviceCert = value;
        }
   
    public String getDeviceCert() {
        return deviceCert;
    }
    
    /**
     * Same rule as getServerCertRadioValue: null, true for exactly "On", false otherwise. A
     * non-empty field clears isDeviceCertEmpty.
     */
    public Boolean getDeviceCertRadioValue() {
    	Boolean deviceCertValue = null;
    	
    	if(deviceCert != null && !deviceCert.isEmpty()) {
    		isDeviceCertEmpty = false;
    		deviceCertValue = deviceCert.equals("On") ? true : false;
    	}
    	
        return deviceCertValue;
    }
    
    public void setTimeout(String value) {
    	timeout = value;
    }
   
    public String getTimeout() {
        return timeout;
    }
    
    /**
     * Null when empty. Otherwise Integer.valueOf parses the text and throws NumberFormatException
     * for text like "30s" or " 30".
     */
    public Integer getTimeoutIntegerValue() {
    	Integer timeoutValue = null;
    	
        if(timeout != null && !timeout.isEmpty()) {
    	    timeoutValue = Integer.valueOf(timeout);
        }
        
        return timeoutValue;
    }
    
    public void setProxyUsername(String value) {
    	proxyUsername = value;
    }
    
    public String getProxyUsername() {
        return proxyUsername;
    }
    
    public void setProxyPassword(String value) {
    	proxyPassword = value;
    }
    
    public String getProxyPassword() {
        return proxyPassword;
    }
    
    public void setAutoRenew(String value) {
    	autoRenew = value;
    }
    
    public String getAutoRenew() {
        return autoRenew;
    }
    
    /**
     * Null when empty, true only for "On". A non-empty field clears isAutoRenewEmpty.
     */
    public Boolean getAutoRenewRadioValue() {
    	Boolean autoRenewValue = null;
    	
        if(autoRenew != null && !autoRenew.isEmpty()) {
    	    isAutoRenewEmpty = false;
    	    autoRenewValue = autoRenew.equals("On") ? true : false;
        }
        
        return autoRenewValue;
    }
    
    public void setRenewalPeriod(String value) {
    	renewalPeriod = value;
    }
    
    public String getRenewalPeriod() {
        return renewalPeriod;
    }
    
    /**
     * Null when empty; non-numeric text throws NumberFormatException, which RETRIEVE wraps.
     */
    public Integer getRenewalPeriodIntegerValue() {
    	Integer renewalPeriodValue = null;
    	
       	if(renewalPeriod != null && !renewalPeriod.isEmpty()) {
    	    renewalPeriodValue = Integer.valueOf(renewalPeriod);
       	}
       	
        return renewalPeriodValue;
    }
      
    public void setAutoCertVerLevel(String value) {
    	autoCertVerLevel = value;
    }
    
    public String getAutoCertVerLevel() {
        return autoCertVerLevel;
    }
    
    /**
     * Maps labels to levels, matching case: "None" 0, "Low" 1, "Middle" 2, "High" 3. Any other
     * text, including "", gives null. autoCertVerLevel must be non-null because no null check
     * comes first; clearValues sets it to "".
     */
    public Integer getAutoCertVerLevelIntegerValue() {
    	Integer level = null;
    	
        if(autoCertVerLevel.equals("Low")) {
        	level = 1;
        }
        
        else if(autoCertVerLevel.equals("Middle")) {
        	level = 2;
        }
        
        else if(autoCertVerLevel.equals("High")) {
        	level = 3;
        }
        
        else if(autoCertVerLevel.equals("None")) {
        	level = 0;
        } 
        
        return level;
    }
        
    public void setCheckInterval(String value) {
    	checkInterval = value;
    }
   
    public String getCheckInterval() {
        return checkInterval;
    }
    
    /**
     * Null when empty; otherwise parsed with Integer.valueOf, which throws on non-numeric text.
     */
    public Integer getCheckIntervalIntegerValue() {
    	Integer checkIntervalValue = null;
    	
    	if(checkInterval != null && !checkInterval.isEmpty()) {
        	checkIntervalValue = Integer.valueOf(checkInterval);
    	}
    	
        return checkIntervalValue;
    }
      
    public void setRevocationType(String value) {
    	revocationType = value;
    }
   
    public String getRevocationType() {
        return revocationType;
    }
    
    /**
     * Exactly "OCSP" gives OCSP, and any other non-empty text, such as "ocsp", gives CRL. A
     * non-empty field clears isRevocTypeEmpty.
     */
    public SCEPREVOCATIONCHECKTYPE getRevocationTypeValue() {
    	SCEPREVOCATIONCHECKTYPE revocType = null;
    	
        if(revocationType != null && !revocationType.isEmpty()) {
        	isRevocTypeEmpty = false;
        	revocType = revocationType.equals("OCSP") ? SCEPREVOCATIONCHECKTYPE.OCSP : SCEPREVOCATIONCHECKTYPE.CRL;
        }
        
        return revocType;
    }
        
    public void setCountryCode(String value) {
    	countryCode = value;
    }
   
    public String getCountryCode() {
        return countryCode;
    }
    
    public void setState(String value) {
    	state = value;
    } 
       
    public String getState() {
        return state;
    }
    
    public void setLocalName(String value) {
    	localName = value;
    }
       
    public String getLocalName() {
        return localName;
    }
    
    public void setOrgName(String value) {
    	orgName = value;
    }
    
    public String getOrgName() {
        return orgName;
    } 
    public void setOrgUnName(String value) {
    	orgUnName = value;
    }
	public String getOrgUnName() {
		return orgUnName;
	}
     
    public void setCommonName(String value) {
    	commonName = value;
    }
    
    public String getCommonName() {
        return commonName;
    }  
    
    public void setEmail(String value) {
    	email = value;
    }
    
    public String getEmail() {
        return email;
    }
    
    public void setKeyLength(String value) {
    	keyLength = value;
    }
    
    public String getKeyLength() {
        return keyLength;
    }
    
    /**
     * Exactly "1024 bit" gives the 1024 value, and any other non-empty text, such as "1024", gives
     * 2048.
     */
    public CREATESELFCERTIFICATEKEYLENGTHTYPE getKeyLengthRadioValue() {
    	CREATESELFCERTIFICATEKEYLENGTHTYPE key = null;
    	
    	if(keyLength != null && !keyLength.isEmpty()) {
        	key = keyLength.equals("1024 bit") ? CREATESELFCERTIFICATEKEYLENGTHTYPE.KEY_LENGTH_1024 : CREATESELFCERTIFICATEKEYLENGTHTYPE.KEY_LENGTH_2048;
        }
    	
        return key;
    }
        
    public void setSubjAltName(String value) {
    	subjAltName = value;
    }
    
    public String getSubjAltName() {
        return subjAltName;
    }
    
    /**
     * Exactly "FQDN" gives FQDN, and any other non-empty text gives EMAIL.
     */
    public SUBJECTALTERNATIVENAMETYPE getSubjAltNameRadioValue() {
    	SUBJECTALTERNATIVENAMETYPE subj = null;
    	
        if(subjAltName != null && !subjAltName.isEmpty()) {
        	subj = subjAltName.equals("FQDN") ? SUBJECTALTERNATIVENAMETYPE.FQDN : SUBJECTALTERNATIVENAMETYPE.EMAIL;
        }
        
        return subj;
    }
       
    /**
     * Formats the current time on each call, so every render shows a fresh value. The utc field
     * only keeps the last string formatted.
     */
    public String getUtc() {
        Date date = new Date();
        // "HH" is the 24-hour clock, so 14:30 UTC shows as "14:30".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    	utc = dateFormat.format(date);
        return utc;
    }  
    
    public boolean getIsAutoCertSupported() {
    	System.out.println("[CertWizardBean] IsAutoCertSupported: "+isAutoCertSupported);
    	return isAutoCertSupported;
    }
    
    /**
     * Each flag is meaningful only after its converter getter has run. Until then it still reads
     * true, even if the user entered a value.
     */
    public boolean isServerCertEmpty() {
    	return isServerCertEmpty;
    }
    
    public boolean isDeviceCertEmpty() {
    	return isDeviceCertEmpty;
    }
    
    public boolean isAutoRenewEmpty() {
    	return isAutoRenewEmpty;
    }
    
    public boolean isRevocTypeEmpty() {
    	return isRevocTypeEmpty;
    }
    
    /**
     * Builds the key from the action id, so "import" looks up "cert_import_action".
     */
    public String getLocalizedAction() {
    	return LocalizeString.getString(BUNDLE, "cert_" + selectedAction + "_action", null);
    }
    
    /**
     * Drops uploaded certificates, subjects, protocols and the zip and CSV data. It keeps
     * targetList and the auto certificate fields. The zip is closed here, but its temp file is
     * only deleted by cleanDeviceImportFilesInformation or clearValues.
     */
    private void cleanOnTypeOrActionChange() {
    	fileSelected = false;
    	certificateFileName = "";
    	certificateFileData = null;
    	uploadResult = "";
    	serverFileSelected = false;
    	certificatePassword = "";
    	serverCertSubject = ""; 
    	serverCertFileName = "";
    	serverCertFileSubject = "";
    	serverCertFileData = null;
    	zipPackageFilename = "";
    	releaseZipFile();
    	csvConfigFilename = "";
    	importConfig = null;
    	selectedProtocols = EnumSet.noneOf(Protocol.class);
    	isCsvFileSelected = false;
    	isZipFileSelected = false;
    }

    /**
     * value must be non-null because equals is called on it. Only a real change of type clears the
     * uploads, so submitting the same type again keeps them.
     */
    public void setCertificateType(String value) {
    	if (!value.equals(certificateType)) {
    		cleanOnTypeOrActionChange();
    	}

    	certificateType = value;
    }

    public String getCertificateType() {
    	return certificateType;
    }

    /**
     * Builds the key from the type id, so "device" looks up "cert_type_device".
     */
    public String getLocalizedCertType() {
    	return LocalizeString.getString(BUNDLE, "cert_type_" + certificateType, null);
    }
    
    /**
     * Receives the import upload as a FileItem. A null, empty or unnamed upload returns early and
     * keeps the previous file. The content is not parsed here; any exception while reading resets
     * to no file with UPLOAD_RESULT_INVALID_FILE.
     */
    public void setCertificateFile(Object value) {
    	if (value == null) {
    		return;
    	}
    	
    	FileItem fileItem = (FileItem)value;
    	if (fileItem.getSize() <= 0 || "".equals(fileItem.getName())){
    		return;
    	}
    	
    	boolean error = true;
    	
    	InputStream in = null;
    	
    	try {
    			in = fileItem.getInputStream();
    			// The buffer is sized from the reported upload size and read until full or the end of
    			// the stream. A short upload is only logged.
    			byte[] data = new byte[(int)fileItem.getSize()];

			    // IOUtils.read returns how many bytes it got before the end of the stream.
			    int checker = IOUtils.read(in, data);
			    if(checker != data.length) {
			    	LOG.warn("File size and uploaded data size are differ");
			    }
			    certificateFileData = data;
			    
			    certificateFileName = fileItem.getName();
			    // Strips any client folder by cutting after the later of the last backslash and
			    // the last slash. Example: "C:\certs/root.pem" has a backslash at 2 and a slash at
			    // 8, so it becomes "root.pem"; a bare "root.pem" has neither and stays as it is.
			    int posSep = certificateFileName.lastIndexOf("\\");
			    int posSlash = certificateFileName.lastIndexOf("/");

			    if(posSlash > posSep) {
			      	posSep = posSlash;
				}
			    if(posSep > -1) {
			       certificateFileName = certificateFileName.substring(posSep +1);
			    }

                error = false;	        
			    fileSelected = true;
			    uploadResult = UPLOAD_RESULT_OK;
		} catch (Exception e) {
			LOG.error("Cennot upload certificate file: " + e.getMessage(), e);
	    } finally {
	      	try {
	            if (in != null) {
	                in.close();
	            }
	      	} catch (Exception e) {}
	    }
    	
    	// error is still true only if an exception skipped the success lines, so a partial read
    	// leaves no file selected.
    	if (error) {
    		certificateFileData = null;
    		certificateFileName = "";
    		fileSelected = false;
    		uploadResult = UPLOAD_RESULT_INVALID_FILE;
    	}
    }

    /**
     * Always returns null, so the upload field never shows a value; the file arrives only through
     * the setter.
     */
    public Object getCertificateFile() {
    	return null;
    }
    
    /**
     * Loads the bytes as a pkcs12 store with the given password and returns the subject of the
     * first alias's certificate. KeyStore.load reports a wrong password as an IOException whose
     * cause is usually UnrecoverableKeyException or BadPaddingException, and the callers check for
     * these. A store with no alias, or a first certificate that is not X.509, ends in the generic
     * exception.
     */
    private String getDeviceCertificateSubject(InputStream in, String password) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("pkcs12");
		keyStore.load(in, password.toCharArray());
		
		Enumeration<String> aliases = keyStore.aliases();
		if (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			
			Certificate certificate = keyStore.getCertificate(alias);
			
			if (certificate instanceof X509Certificate) {
				X509Certificate x509Certificate = (X509Certificate)certificate;
				return x509Certificate.getSubjectDN().getName();
			}
		}
		
		throw new Exception("Invalid certificate file");
    }

    /**
     * Parses the stream as one or more X.509 certificates and returns the first one's subject.
     * Input with no certificate ends in the generic exception or in a CertificateException from
     * the factory.
     */
    private String getRootCertificateSubject(InputStream in) throws Exception {
    	CertificateFactory cf = CertificateFactory.getInstance("X.509");
    	
    	Collection<? extends Certificate> certColl = cf.generateCertificates(in);
    	Iterator<? extends Certificate> it = certColl.iterator();
    	
    	if (it.hasNext()) {
    		X509Certificate cert = (X509Certificate) it.next();
        	return cert.getSubjectDN().getName();
        }
    	
    	throw new Exception("Invalid certificate file");
    }
    
    /**
     * A device type, or the assign action, means a password-protected pkcs12 file. Anything else
     * is read as plain X.509 certificates. The password used is whatever certificatePassword holds
     * at call time.
     */
    private String getCertificateSubject(InputStream in) throws Exception {
    	if (CERT_TYPE_DEVICE.equalsIgnoreCase(getCertificateType()) 
				|| ACTION_ASSIGN.equalsIgnoreCase(getSelectedAction())) {
    		return getDeviceCertificateSubject(in, certificatePassword);
    	} else {
    		return getRootCertificateSubject(in);
    	}
    }

    /**
     * Upload for delete or assign. It stores the file name without its folder and the bytes, then
     * reads the subject. On success the typed subject is cleared. On a wrong password the name and
     * bytes stay, the subject is empty and the result is invalidPasswordError, so a later
     * setCertificatePassword can retry. Any other failure clears name, bytes and subject.
     */
    public void setServerCertFile(Object value) {
    	if (value == null) {
    		return;
    	}
    	
    	boolean error = true;
    	
    	InputStream in = null;
    	
    	try {
    		    FileItem fileItem = null;
    		    if ((value != null)) {
			        fileItem = (FileItem)value;
			        if (fileItem.getSize() <= 0 || "".equals(fileItem.getName())) {
			        	return;
			        }
    		    }
    		    if (fileItem != null) {
    		    	serverCertFileName = fileItem.getName();
                	int posSep = serverCertFileName.lastIndexOf("\\");
                	int posSlash = serverCertFileName.lastIndexOf("/");

                	if(posSlash > posSep) {
    			      	posSep = posSlash;
    			}

    			    if(posSep > -1) {
                    	serverCertFileName = serverCertFileName.substring(posSep +1);
                	}

                	in = fileItem.getInputStream();
                	byte[] data = new byte[(int)fileItem.getSize()];

                	int checker = IOUtils.read(in, data);
                	if(checker != data.length) {
                    	LOG.warn("File size and uploaded data size are differ");
                	}
                	serverCertFileData = data;
    		    }
    		    in = new ByteArrayInputStream(serverCertFileData);
                // Reads from the stored bytes, because the upload stream has already been
                // consumed.
                serverCertFileSubject = getCertificateSubject(in);
                
                error = false;
                serverCertSubject = "";
                serverFileSelected = true;
                uploadResult = UPLOAD_RESULT_OK;
		} catch (IOException e) {
			LOG.error("Invalid password for the file: " + e.getMessage(), e);
			uploadResult = UPLOAD_RESULT_INVALID_FILE;

			// Only these two causes count as a wrong password. Any other IOException falls through
			// as an invalid file, and the block at the end clears it.
			if (e.getCause() instanceof BadPaddingException || e.getCause() instanceof UnrecoverableKeyException)  {
				error = false;
				uploadResult = UPLOAD_RESULT_INVALID_PASSWORD;
				serverCertFileSubject = "";
				serverFileSelected = true;
			}
		} catch (Exception e) {
			LOG.error("Cennot upload certificate file: " + e.getMessage(), e);
			uploadResult = UPLOAD_RESULT_INVALID_FILE;
	    } finally {
	      	try {
	            if (in != null) {
	                in.close();
	            }
	      	} catch (Exception e) {}
	    }
    	
    	// Reached with error still true for every failure except a wrong password.
    	if (error) {
    		serverCertFileSubject = "";
    		serverCertFileName = ""; 
    		serverFileSelected = false;
    		serverCertFileData = null;
    	}
    }

    public Object getServerCertFile() {
    	return null;
    }

    public void setCertificateFileName(String value) {
    	certificateFileName = value;
    }

    public String getCertificateFileName() {
    	return certificateFileName;
    }
    
    public void setUploadResult(String value) {
    	uploadResult = value;
    }

    /**
     * Read-once: returns the result and empties it. After an OK upload the first call returns "ok"
     * and the next returns "".
     */
    public String getUploadResult() {
    	String tmp  = uploadResult;
    	uploadResult = "";
    	return tmp;
    }
    
    public boolean isFileSelected() {
    	return fileSelected;
    }
    
    public boolean isServerFileSelected() {
    	return serverFileSelected;
    }
    
    /**
     * Always returns "", so the password field is rendered empty. The stored value is used only to
     * open uploaded files.
     */
    public String getCertificatePassword() {
        return "";
    }

    /**
     * Stores the password and may read the uploaded file's subject again with it.
     */
    public void setCertificatePassword(String value) {
    	certificatePassword = value;
    	
    	// && binds tighter than ||, so this reads as assign, or delete with a device type.
    	// Example: delete with type "server" does not read again, while assign does whatever the
    	// type.
    	if (ACTION_ASSIGN.equalsIgnoreCase(getSelectedAction()) || ACTION_DELETE.equalsIgnoreCase(getSelectedAction()) && CERT_TYPE_DEVICE.equalsIgnoreCase(getCertificateType())) {
    		// Read the certificate subject again to check the password
    		if (serverCertFileData == null) {
    			// With no uploaded bytes there is nothing to check, and the password is simply
    			// kept.
    			return;
    		}
    		
    		boolean error = true;
    		InputStream in = null;
    		try {
                in = new ByteArrayInputStream(serverCertFileData);
                // On success the file subject replaces any typed subject.
                serverCertFileSubject = getCertificateSubject(in);
                
                error = false;
                serverCertSubject = "";
                uploadResult = UPLOAD_RESULT_OK;
			} catch (IOException e) {
				LOG.error("Invalid password for the file: " + e.getMessage(), e);
				uploadResult = UPLOAD_RESULT_INVALID_FILE;

				// Returns early so the file stays selected with an empty subject and the
				// invalidPasswordError result is kept.
				if (e.getCause() instanceof BadPaddingException || e.getCause() instanceof UnrecoverableKeyException)  {
					uploadResult = UPLOAD_RESULT_INVALID_PASSWORD;
					serverFileSelected = true;
					serverCertFileSubject = "";
					return;
				}
			} catch (Exception e) {
				LOG.error("Cannot read subject certificate file: " + e.getMessage(), e);
				uploadResult = UPLOAD_RESULT_INVALID_FILE;
		    } finally {
		      	try {
		            if (in != null) {
		                in.close();
		            }
		      	} catch (Exception e) {}
		    }
			
			// Covers the success path. The block below replaces it with invalidFile when reading
			// failed for a reason other than the password.
			uploadResult = UPLOAD_RESULT_OK;
			
	    	// An unreadable file is deselected and its subject cleared, while its bytes stay
	    	// stored.
	    	if (error) {
	    		serverFileSelected = false;
	    		serverCertFileSubject = "";
	    		uploadResult = UPLOAD_RESULT_INVALID_FILE;
	    	}
    	}
    }

    public String getServerCertSubject() {
    	return serverCertSubject;
    }

    /**
     * Any call, even with an empty value, discards the uploaded file, its name, its bytes and its
     * subject, so only the typed subject remains.
     */
    public void setServerCertSubject(String value) {
    	serverCertSubject = value;
    	serverCertFileSubject = "";
    	serverCertFileName = "";
    	serverCertFileData = null;
    	serverFileSelected = false;
    }

    public String getServerCertFileSubject() {
    	return serverCertFileSubject;
    }

    public void setServerCertFileSubject(String value) {
    	serverCertFileSubject = value;
	}
    
    public String getServerCertFileName() {
    	return serverCertFileName;
    }

    public void setServerCertFileName(String value) {
    	serverCertFileName = value;
    }
		
    /**
     * Returns the live list, so changes made by the caller change the wizard's targets.
     */
    public List<Device> getTargetList() {
    	return targetList;
    }
    
    /**
     * The page starts the run by submitting "start" through this property. Any other value does
     * nothing, and getAction returns "" so the value is never echoed back.
     */
    public void setAction(String action) {
    	if ("start".equals(action)) {
    		startProcess();
    	}
    }

    public String getAction() {
    	return "";
    }

    /**
     * Returns "certFile" when a file's subject and name are both set, or when file bytes remain,
     * as after a wrong password. Otherwise it returns "subject". The setter ignores the submitted
     * value.
     */
    public String getRadioSubjectValue() {
        if (((serverCertFileSubject != null) && !serverCertFileSubject.isEmpty() && (serverCertFileName != null) && !serverCertFileName.isEmpty()) ||  (serverCertFileData != null)) {
            return "certFile";
        } else {
            return "subject";
        }
    }

    public void setRadioSubjectValue(String value) {
    }
    
    /**
     * Null before any start, and set back to null when a start is refused for lack of permission
     * or fails while grouping.
     */
    CertSetupThread certSetupThread;
    
    /**
     * Polled by the page. With no thread it counts as finished with an error and the log "Process
     * is finished". When finished it copies the thread's error flag and log, then runs
     * clearValues, which also empties targetList. The thread reference is kept, so later polls
     * report the same results and clear again.
     */
    public boolean isProcessFinished() {
    	boolean finished = (certSetupThread == null) ? true : certSetupThread.isFinished();
    	
    	if (finished) {
    		processError = (certSetupThread == null) ? true : certSetupThread.isError();
    		logCSV = (certSetupThread == null) ?
    				"Process is finished" : certSetupThread.getOperationLog();
    		clearValues();
    	}
    	return finished;
    }
    
    public boolean isProcessError() {
    	return processError;
    }
   
	public boolean isSkipSelectTypeStep() {
		return skipSelectTypeStep;
	}
	
    /**
     * Runs the wizard. The permission check comes first, then the grouping of parameters, then the
     * OperationInfo describing the run, and finally the background thread.
     */
    private void startProcess() {
    	System.out.println("[CertWizardBean] startProcess");
    	DeviceMgnBean dmgBean = 
        	(DeviceMgnBean)DeviceMgnBean.findBeanInSession("deviceMgn");
    	
    	// The deviceMgn bean must be in the session here, since its permissions and user id are
    	// read without a null check.
    	if (!checkPermission(dmgBean.getPermissions())) {
    		System.out.println("[CertWizardBean] !checkPermission(dmgBean.getPermissions()");
    		LOG.error("User does not have permission for performing of this operation (Certificate Setup)");
    		certSetupThread = null;
    		clearValues();
    		return;
    	}
    	
    	// Null for an unknown selectedAction; clearValues and the form keep it at one of the four
    	// ids.
    	Action action = Action.getActionById(getSelectedAction());
    	System.out.println("[CertWizardBean] Start Process Action: "+action);
    	
    	Map<OperationParameters, Collection<DeviceInfo>> operationParameters;
    	try {
    		// Grouping runs before any other step, so a failure such as a bad number leaves
    		// nothing started and the wizard reset.
    		operationParameters = action.groupOperationInfo(this);
    	} catch (RuntimeException ex) {
    		// As without a permission: nothing starts, so the next poll reports an error.
    		LOG.error("[CertWizardBean] Cannot group the operation parameters: " + ex.getMessage(), ex);
    		certSetupThread = null;
    		clearValues();
    		return;
    	}
    	
    	// An import reports the certificate file's name; the other actions report the uploaded
    	// server file's name, which is empty when a subject was typed.
    	String fileName = ACTION_IMPORT.equals(selectedAction) ? certificateFileName : serverCertFileName;
    	
    	String subject = 
    		(serverCertSubject != null && !serverCertSubject.isEmpty()) ? serverCertSubject : serverCertFileSubject;

    	CertificateType certificateType = 
    		CertificateType.getCertificateTypeById(getCertificateType());
    	
    	// These getters have side effects: a non-empty field sets the matching isXxxEmpty flag to
    	// false. They must run before OperationInfo reads those flags below. clearValues
    	// sets the flags back to true.
    	Boolean serverCert = getServerCertRadioValue();
    	Boolean deviceCert = getDeviceCertRadioValue();
    	Integer timeoutCert = getTimeoutIntegerValue();
    	Boolean autoRenew = getAutoRenewRadioValue();
    	Integer renewalPeriod = getRenewalPeriodIntegerValue();
    	Integer autoCert = getAutoCertVerLevelIntegerValue();
    	Integer checkInterval = getCheckIntervalIntegerValue();
    	SCEPREVOCATIONCHECKTYPE revocationType = getRevocationTypeValue();
    	CREATESELFCERTIFICATEKEYLENGTHTYPE keyLength = getKeyLengthRadioValue();
    	SUBJECTALTERNATIVENAMETYPE subjAltName = getSubjAltNameRadioValue();
    	
    	System.out.println("[CertWizardBean] START serverCert: "+serverCert);
    	System.out.println("[CertWizardBean] START deviceCert: "+deviceCert);
    	System.out.println("[CertWizardBean] START timeoutCert: "+timeoutCert);
    	System.out.println("[CertWizardBean] START autoRenew: "+autoRenew);
    	System.out.println("[CertWizardBean] START renewalPeriod: "+renewalPeriod);
    	System.out.println("[CertWizardBean] START autoCert: "+autoCert);
    	System.out.println("[CertWizardBean] START checkInterval: "+checkInterval);
    	System.out.println("[CertWizardBean] START revocationType: "+revocationType);
    	System.out.println("[CertWizardBean] START keyLength: "+keyLength);
    	System.out.println("[CertWizardBean] START subjAltName: "+subjAltName);
    	
    	// Collects the device data of the devices OperationInfo reports. For a device import these
    	// are only the devices listed in the CSV.
    	Collection<Printer> devices = 
    		CollectionUtils.collect(certificateType.getTargetDevices(action, this), new Transformer() {
    		public Object transform(Object o) {
    			Device device = (Device)o;
    			return device.getDmData();
    		}
    	});
    			
    	// Carries the file names, subject, protocols, devices, user id and every auto certificate
    	// value for the operation log. The isXxxEmpty flags here are the ones just updated by the
    	// getters above.
    	OperationInfo operationInfo = 
    		new OperationInfo(csvConfigFilename, zipPackageFilename, fileName, subject, 
				Protocol.asProtocols(selectedProtocols), devices, dmgBean.getUserId(),
				selectedDeviceCertificate, caAddress, caPassword, serverCert, isServerCertEmpty, deviceCert, 
				isDeviceCertEmpty, timeoutCert, autoRenew, isAutoRenewEmpty, renewalPeriod, autoCert, checkInterval, 
				revocationType, isRevocTypeEmpty, proxyUsername, proxyPassword, countryCode, state, localName, 
				orgName, orgUnName, commonName, email, keyLength, subjAltName);

    	LOG.error("Starting Certificate Management Operation:");
    	LOG.error(operationInfo);

    	// The thread receives the grouped parameters. isProcessFinished polls it and cancel
    	// forwards to it.
    	certSetupThread = new CertSetupThread(action.getAction(), 
    		certificateType.getCertificate(), operationParameters, operationInfo);
        certSetupThread.start();
    }

    /**
     * Returns true as soon as any permission id equals "npdm", "npdm_devices", "npdm_device_props"
     * or "npdm_full_ctrl_multiset", ignoring case. Example: a list holding "NPDM_DEVICES" passes.
     * A null list, or one with only null or other ids, returns false.
     */
    private boolean checkPermission(ArrayList permissions) {
        if (permissions != null) {
            for (int i=0; i<permissions.size(); i++) {
                Permission p  = (Permission)permissions.get(i);
                String permission = p.getId();
                if (permission != null)  {
                    if (permission.equalsIgnoreCase("npdm") || 
                    		permission.equalsIgnoreCase("npdm_devices") ||
                    		permission.equalsIgnoreCase("npdm_device_props") ||
                            permission.equalsIgnoreCase("npdm_full_ctrl_multiset")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Object getZipPackage() {  	
    	return null;
    }

    /**
     * Receives the zip of device certificates. A null or empty upload returns early and keeps the
     * previous zip. Validation runs last and rewrites uploadResult: until a matching CSV is also
     * loaded it reports invalidFile, even after a good zip.
     */
    public void setZipPackage(Object o) {
    	if (o == null) {
    		return;
    	}
    	
    	FileItem fileItem = (FileItem)o;
    	if (fileItem.getSize() <= 0 || "".equals(fileItem.getName())){
    		return;
    	}
    	
    	LOG.debug("setZipPackage() " + fileItem.getFieldName());
    	
    	boolean error = true;
    	
    	try {
    			zipPackageFilename = fileItem.getName();
    			// The previous zip is closed and its temp file deleted before the new upload
    			// replaces them.
    			releaseZipFile();
    			if (zipTempFile != null) {
    				zipTempFile.delete();
    			}
    			zipTempFile = saveTempFile(fileItem);
    			// Opening the saved copy as a ZipFile throws for a file that is not a readable
    			// zip, which lands in the error branch. The handle stays open for validation and
    			// for IMPORT.
    			zipFile = new ZipFile(zipTempFile);
    			
    			int posSep = zipPackageFilename.lastIndexOf("\\");
    			int posSlash = zipPackageFilename.lastIndexOf("/");

			    if(posSlash > posSep) {
			      	posSep = posSlash;
				}
			    if(posSep > -1) {
			    	zipPackageFilename = zipPackageFilename.substring(posSep +1);
			    }        
			    
			    error = false;	        
			    isZipFileSelected = true;
			    uploadResult = UPLOAD_RESULT_OK;
		}
		catch (Exception e) {
			LOG.error("Cennot upload certificate file: " + e.getMessage(), e);
	    }
    	
    	// A bad zip also drops the CSV, since the two are only used as a pair.
    	if (error) {
    		cleanDeviceImportFilesInformation();
    		uploadResult = UPLOAD_RESULT_INVALID_ZIP_FILE;
    	}
    	
    	getZipCsvValidationResult();
    }
    
    /**
     * Drops the references to the uploaded zip and CSV, closes the zip and deletes its temp file.
     */
    private void cleanDeviceImportFilesInformation() {
    	csvConfigFilename = "";
    	importConfig = null;
    	isCsvFileSelected = false;
    	zipPackageFilename = "";
    	isZipFileSelected = false;
    	releaseZipFile();
    	if (zipTempFile != null) {
    		zipTempFile.delete();
    	}
    	// Clearing the reference stops clearValues and setZipPackage from deleting a file that has
    	// already been removed.
    	zipTempFile = null;
    }

    /**
     * Closes the uploaded zip, if any, and drops the reference to it.
     */
    private void releaseZipFile() {
    	if (zipFile != null) {
    		try {
    			zipFile.close();
    		} catch (IOException e) {
    			LOG.error("Cannot close zip file", e);
    		}
    		// The reference is dropped even when close fails, so the same handle is never closed
    		// twice.
    		zipFile = null;
    	}
    }
  
    public Object getCsvConfig() {
    	return null;
    }

    /**
     * Parses the CSV of serial, certificate entry name and password, one device per line, into a
     * fresh insertion-ordered set. Example: "SN123, dev1.p12, pw" gives the serial "SN123", the
     * file "dev1.p12" and the password "pw". Any failure drops both the CSV and the zip, and
     * validation then runs against the zip.
     */
    public void setCsvConfig(Object o) {
    	if (o == null) {
    		return;
    	}
    	
    	FileItem fileItem = (FileItem)o;
    	if (fileItem.getSize() <= 0 || "".equals(fileItem.getName())) {
    		return;
    	}
    	
    	LOG.debug("setCsvConfig() " + fileItem.getFieldName());
    	
    	boolean error = true;
    	
    	InputStream in = null;
    	
    	try {
    			csvConfigFilename = fileItem.getName();
    			int posSep = csvConfigFilename.lastIndexOf("\\");
    			int posSlash = csvConfigFilename.lastIndexOf("/");
    			
			    if(posSlash > posSep) {
			      	posSep = posSlash;
				}
			    if(posSep > -1) {
			    	csvConfigFilename = csvConfigFilename.substring(posSep +1);
			    }
			    in = fileItem.getInputStream();
			    
			    // InputStreamReader without a charset decodes with the platform default, so
			    // non-ASCII serials or passwords depend on the server's locale.
			    BufferedReader reader =
			      new BufferedReader(new InputStreamReader(in));
				
			    // The old configuration is replaced before parsing, so a file that fails part way
			    // leaves none after the cleanup below.
			    importConfig = new LinkedHashSet<ImportCertificateData>();
			    String line = null;
			    while((line = reader.readLine()) != null) {
			    	if(line != null) {
			    		// The last column holds the certificate password, so it is masked in the log
			    		LOG.debug("setCsvConfig(): line=" + line.replaceAll(",[^,]*$", ",***"));
			    		// Plain split on commas: a password containing a comma yields four fields
			    		// and rejects the file. String.split drops trailing empty fields, so
			    		// "SN1,a.p12," gives two fields and is rejected too.
			    		String[] data = line.split(",");
			    		// Every line must have exactly three fields, so a blank line rejects the
			    		// whole file; a three-column header line would be taken as a device row.
			    		if(data.length == 3) {
							importConfig.add(new ImportCertificateData(
									data[0].trim(), data[1].trim(), data[2].trim()));
			    		} else {
			    			throw new InvalidParameterException("Wrong file format");
			    		}
			    	}
			    }
			    
			    error = false;	        
			    isCsvFileSelected = true;
			    uploadResult = UPLOAD_RESULT_OK;
		}
		catch (Exception e) {
			error = true;
			LOG.error("Cennot upload certificate file: " + e.getMessage(), e);
	    }
		finally {
	      	try {
	            if (in != null) {
	                in.close();
	            }
	      	} catch (Exception e) {}
	    }
    	
    	// error is still true here only when parsing or reading threw before the success lines.
    	if (error) {
    		cleanDeviceImportFilesInformation();
    		uploadResult = UPLOAD_RESULT_INVALID_CSV_FILE;
    	}
    	
    	getZipCsvValidationResult();
    }
    
    /**
     * True when at least one target device supports DSM scan; false for an empty target list.
     */
    private boolean isDSMScanSupported() {
		return CollectionUtils.exists(getTargetList(), new Predicate() {
			@Override
			public boolean evaluate(Object item) {
				return FeatureSupport.isDSMScanSupported(((Device)item).getDmData());
			}
		});
    }
    
    /**
     * Get list of protocols that are not selected yet.
     */
    public List<SelectItem> getAvailableProtocols() {
    	// DSM_SCAN is hidden as well unless some target supports it. Example: with REST selected
    	// and no DSM-capable device, every protocol except REST and DSM_SCAN is offered. copyOf
    	// works here even when the set is empty, because selectedProtocols is itself an EnumSet.
    	EnumSet<Protocol> notAvailableProtocols = EnumSet.copyOf(selectedProtocols);
    	
    	if (!isDSMScanSupported()) {
    		notAvailableProtocols.add(Protocol.DSM_SCAN);	
    	}
    	
    	EnumSet<Protocol> availableProtocols = EnumSet.complementOf(notAvailableProtocols);
    	
    	return Protocol.asSelectItems(availableProtocols);
    }
    
    public List<SelectItem> getSelectedProtocols() {
    	return Protocol.asSelectItems(selectedProtocols);
    }
    
    /**
     * Joins the constant names with ";" in declaration order, such as "REST;WI_FI"; an empty set
     * gives "".
     */
    public String getSelectedProtocolsStr() {
    	return StringUtils.collectionToDelimitedString(selectedProtocols, ";");
    }
    
    /**
     * Parses the ";"-joined names back into constants with valueOf, which throws
     * IllegalArgumentException for a name that matches no constant. Null or "" gives an empty set,
     * avoiding copyOf on an empty plain collection.
     */
    public void setSelectedProtocolsStr(String value) {
    	selectedProtocols = (value != null && !"".equals(value)) ?
    			EnumSet.copyOf(
    					CollectionUtils.collect(
    							Arrays.asList(StringUtils.delimitedListToStringArray(value, ";")),
    							new Transformer() {
    								public Object transform(Object o) {
    									return Protocol.valueOf(o.toString());
    								}
    							}))
    			: EnumSet.noneOf(Protocol.class);
    			
    			
    }

	public boolean isZipFileSelected() {
		return isZipFileSelected;
	}

	public void setZipFileSelected(boolean isZipFileSelected) {
		this.isZipFileSelected = isZipFileSelected;
	}

	public boolean isCsvFileSelected() {
		return isCsvFileSelected;
	}

	public void setCsvFileSelected(boolean isCsvFileSelected) {
		this.isCsvFileSelected = isCsvFileSelected;
	}
    
    public String getZipPackageFilename() {
		return zipPackageFilename;
	}

	public String getCsvConfigFilename() {
		return csvConfigFilename;
	}

	/**
	 * Normally counts every target. For a device import with a parsed CSV, it counts the serials
	 * that appear both in the CSV and among the targets, trimmed and upper-cased. Example: targets
	 * AB1 and AB2 with CSV rows ab1 and CD3 give 1.
	 */
	public int getNumberOfTargetDevices() {
    	int result = (targetList != null) ? targetList.size() : 0;
    	
    	if (CERT_TYPE_DEVICE.equals(getCertificateType()) 
    			&& ACTION_IMPORT.equals(getSelectedAction())
    			&& importConfig != null) {
    		Collection<String> intersection = 
    				CollectionUtils.intersection(getCSVSerialNumbers(), getSelectedSerialNumbers());
    		result = (intersection != null) ? intersection.size() : 0; 
    	}
    	return result;
	}

	public Collection<String> getLocalizedSelectedProtocols() {
		return CollectionUtils.collect(selectedProtocols, new Transformer() {
			@Override
			public Object transform(Object o) {
				Protocol p = (Protocol)o;
				return LocalizeString.getString(BUNDLE, p.getLocalizationKey(), null);
			}
		});
	}
	
	/**
	 * Normalizes the CSV serials to trimmed upper case. Callers call it only once importConfig is
	 * set, because CollectionUtils.collect reads the size of its input.
	 */
	private Set<String> getCSVSerialNumbers() {
		return new HashSet<String>(CollectionUtils.collect(importConfig, new Transformer() {
			@Override
			public Object transform(Object o) {
				ImportCertificateData data = (ImportCertificateData)o;
				return data.getDeviceSerialNumber().trim().toUpperCase();
			}
		}));
	}
	
	/**
	 * Normalizes the targets' serials the same way as the CSV serials, so the two sets can be
	 * intersected directly.
	 */
	private Set<String> getSelectedSerialNumbers() {
		return new HashSet<String>(CollectionUtils.collect(targetList, new Transformer() {
			@Override
			public Object transform(Object o) {
				Device data = (Device)o;
				return data.getDmData().getSerialNumber().trim().toUpperCase();
			}
		}));
	}
    
    /**
     * Stores and returns "ok" only when both uploads are present, at least one CSV serial matches
     * a target, and at least one CSV file name matches a zip entry, all trimmed and upper-cased. A
     * single matching row is enough, and rows that don't match are skipped later by IMPORT. If
     * either upload is missing the result is invalidFile and nothing is cleared.
     */
    public String getZipCsvValidationResult() {
    	boolean result = importConfig != null && zipFile != null;
    	
    	if (result) {
    		Set<String> csvSerialNumbers = getCSVSerialNumbers();
    		if(csvSerialNumbers != null) {
    			LOG.debug("getZipCsvValidationResult(): csvSerialNumbers: " + Arrays.toString(csvSerialNumbers.toArray()));
    		}
    		
    		Set<String> selectedDevicesSerialNumbers = getSelectedSerialNumbers();
    		if(selectedDevicesSerialNumbers != null) {
    			LOG.debug("getZipCsvValidationResult(): selectedDevicesSerialNumbers: " + Arrays.toString(selectedDevicesSerialNumbers.toArray()));
    		}
    		
    		Collection<String> intersection = 
    				CollectionUtils.intersection(csvSerialNumbers, selectedDevicesSerialNumbers);
    		if(intersection != null) {
    			LOG.debug("getZipCsvValidationResult(): intersection: " + Arrays.toString(intersection.toArray()));
    		}
    		// Example: CSV serials {AB1, CD3} against targets {AB1} intersect in {AB1}, so this
    		// check passes.
    		result &= intersection != null && intersection.size() > 0;
    		
    		Set<String> csvCertificateFileNames = new HashSet<String>(
    				CollectionUtils.collect(importConfig, new Transformer() {
						@Override
						public Object transform(Object o) {
							ImportCertificateData data = (ImportCertificateData)o;
							return data.getCertificateFileName().trim().toUpperCase();
						}	
					}));

    		if(csvCertificateFileNames != null) {
    			LOG.debug("getZipCsvValidationResult(): csvCertificateFileNames: " + Arrays.toString(csvCertificateFileNames.toArray()));
    		}
    		
    		Set<String> zipCertificateFileName = new HashSet<String>();
    		
    		@SuppressWarnings("unchecked")
			Enumeration<ZipEntry> e = (Enumeration<ZipEntry>)(Enumeration<?>)zipFile.entries();

            while(e.hasMoreElements()) {
            	ZipEntry entry = e.nextElement();
                // Entry names keep their folder path here too, so a name matches only when the CSV
                // row repeats the same path.
                zipCertificateFileName.add(entry.getName().trim().toUpperCase());
            }
            
            if(zipCertificateFileName != null) {
    			LOG.debug("getZipCsvValidationResult(): zipCertificateFileName: " + Arrays.toString(zipCertificateFileName.toArray()));
    		}
            
            intersection = 
            		CollectionUtils.intersection(csvCertificateFileNames, zipCertificateFileName);
    		if(intersection != null) {
    			LOG.debug("getZipCsvValidationResult(): intersection: " + Arrays.toString(intersection.toArray()));
    		}
    		result &= intersection != null && intersection.size() > 0;
    		
    		// A pair that fails a match check is discarded as a whole, deleting the temp zip, and
    		// both files have to be uploaded again.
    		if (!result) {
    			cleanDeviceImportFilesInformation();
    		}
    	}

    	uploadResult = result ? UPLOAD_RESULT_OK : UPLOAD_RESULT_INVALID_FILE;
    	return uploadResult;
    }

    public boolean isCanceled() {
    	return isCanceled;
    }

    /**
     * Sets the cancel flag and forwards to a running thread, if there is one. The returned
     * "success" is the outcome the page navigates with. Only clearValues resets the flag.
     */
    public String cancel() {
    	LOG.debug("Cancel certificate setup started");
    	isCanceled = true;
    	
    	if (certSetupThread != null) {
    		certSetupThread.cancel();
    	}
    	
    	return "success";
    }
    
    /**
     * Set only by isProcessFinished once the run ends; null before that.
     */
    private String logCSV;
    
	/**
	 * Must be called only after isProcessFinished has reported true, since logging the length
	 * reads logCSV.
	 */
	public String getLogCSV() {
		LOG.info("getLogCSV: " + logCSV.length());
		return logCSV;
	}
	
    /**
     * Temp copy of the uploaded zip under the certificates temp folder. It is replaced on each zip
     * upload and deleted by cleanDeviceImportFilesInformation or clearValues.
     */
    private File zipTempFile;
	/**
	 * Open handle on zipTempFile, shared by the validation and by IMPORT. It is null until a zip
	 * opens and after releaseZipFile.
	 */
	private ZipFile zipFile;
	/**
	 * Null until a CSV parses without error. Insertion order follows the file, and rows are unique
	 * by serial number.
	 */
	private Collection<ImportCertificateData> importConfig;
}
