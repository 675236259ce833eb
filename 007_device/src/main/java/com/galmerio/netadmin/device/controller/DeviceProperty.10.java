package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/**
 * Holds int property ids. As an interface, each field is implicitly public, static and final, and
 * implementing classes can use them without qualification. Because they are compile-time
 * constants, javac copies each value into every class that reads it, so a changed number takes
 * effect there only after those classes are recompiled. Nothing stops two names from sharing a
 * value, but a switch that lists both as case labels will not compile.
 */
public interface DeviceProperty extends MOProperty {

	/**
	 * The attribute ids from here down to the ERASE_SHADOWED_AREAS block all lie between 0x100000
	 * and 0x10FFFF. The XML_ PARAM and RANGE ids further down lie between 0x200000 and 0x20FFFF.
	 * Only the value counts, not where a field is declared, so a new entry can go anywhere as long
	 * as its number is unused.
	 */
	public static final int  XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_ATTRIB = 0x10EA6A;
	public static final int  XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_PORT_ATTRIB = 0x10EA6B;
	public static final int  XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_AVAILABLE_NETWORK_ATTRIB = 0x10EA6C;
	public static final int  XML_KMWS_REMOTE_PANEL_ATTRIB = 0x10EA6D;
	public static final int  XML_KMWS_REMOTE_PANEL_AUTHORIZATION_ATTRIB = 0x10EA6E;
	public static final int  XML_KMWS_REMOTE_PANEL_PASSWORD_ATTRIB = 0x10EA6F;
	public static final int  XML_KMWS_REMOTE_PANEL_AUTHENTICATION_TYPE_ATTRIB = 0x10EA70;
	public static final int  XML_KMWS_REMOTE_SERVICES_ATTRIB = 0x10EA71;

	public static final int  XML_KMWS_CONNECTION_MODE_ATTRIB = 0x10EA72;
	public static final int  XML_KMWS_CONNECTION_MODE_EXPIRATION_SETTING_ATTRIB = 0x10EA73;
	public static final int  XML_KMWS_CONNECTION_MODE_EXPIRATION_TIME_ATTRIB = 0x10EA74;
	public static final int  XML_KMWS_REMOTE_SETTING_USERNAME_ATTRIB = 0x10EA75;

	public static final int  XML_KMWS_REMOTE_SETTING_LOGIN_USERNAME_ATTRIB = 0x10EA76;
	public static final int  XML_KMWS_REMOTE_SETTING_PASSWORD_ATTRIB = 0x10EA77;
	/**
	 * This one is out of sequence with its neighbours. It takes 0x10EB17, one past
	 * KMWS_ERASE_SHADOWED_AREAS_STORE_ATTRIB (0x10EB16), while the lines around it are 0x10EA77
	 * and 0x10EA78. Its value cannot be inferred from its position.
	 */
	public static final int  XML_KMWS_REMOTE_SERVICES_FOR_DEV_REG_ATTRIB = 0x10EB17;

	public static final int  XML_KMWS_DEVICE_REGISTRATION_MODE_ATTRIB = 0x10EA78;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_URL_ATTRIB = 0x10EA79;

	public static final int  XML_KMWS_DEVICE_REGISTRATION_PROXY_USERNAME_ATTRIB = 0x10EA7A;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_PROXY_PASSWORD_ATTRIB = 0x10EA7B;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_ACCESS_CODE_ATTRIB = 0x10EA7C;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_USERNAME_ATTRIB = 0x10EA7D;

	public static final int  XML_KMWS_DEVICE_REGISTRATION_PASSWORD_ATTRIB = 0x10EA7E;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_DESCRIPTION_ATTRIB = 0x10EA7F;
	public static final int  XML_KMWS_DEVICE_REGISTRATION_STATUS_ATTRIB = 0x10EA80;


	/**
	 * The XML_ prefix is dropped here, but the numbering carries straight on from
	 * XML_KMWS_DEVICE_REGISTRATION_STATUS_ATTRIB (0x10EA80 to 0x10EA81). The prefix does not mark
	 * a separate number block.
	 */
	public static final int  KMWS_REST_ATTRIB = 0x10EA81;
	public static final int  KMWS_REST_PORT_NUMBER_ATTRIB = 0x10EA82;
	public static final int  KMWS_REST_AVAILABLE_NETWORK_ATTRIB = 0x10EA83;
	public static final int  KMWS_REST_OVER_SSL_ATTRIB = 0x10EA84;
	public static final int  KMWS_REST_OVER_SSL_PORT_NUMBER_ATTRIB = 0x10EA85;
	public static final int  KMWS_REST_OVER_SSL_AVAILABLE_NETWORK_ATTRIB = 0x10EA86;
	public static final int  KMWS_VNC_COMPATIBLE_SOFTWARE_ATTRIB = 0x10EA87;
	public static final int  KMWS_RESERVE_A_SANITIZATION_TIME_ATTRIB = 0x10EA88;
	public static final int  KMWS_DEVICE_USE_AFTER_SANITIZATION_ATTRIB = 0x10EA89;
	public static final int  KMWS_EVENT_MAIL_NOTIFICATION_ATTRIB = 0x10EA8A;
	public static final int  KMWS_DEVICE_CURRENT_DATE_ATTRIB = 0x10EA8B;
	public static final int  KMWS_ALWAYS_CONTINUOUS_SCAN_WITH_PLATEN_ATTRIB = 0x10EA8C;

	/**
	 * 0x10EA8D is not used in this file, and the sequence resumes at 0x10EA8E. Other gaps below
	 * are 0x10EA92 to 0x10EA93, 0x10EA97 to 0x10EA9A, 0x10EA9E and 0x10EAD8 to 0x10EADB. Before
	 * taking one, check every constant visible through this interface, including those inherited
	 * from MOProperty.
	 */
	public static final int  KMWS_SANITIZATION_TIME_YEAR_ATTRIB = 0x10EA8E;
	public static final int  KMWS_SANITIZATION_TIME_MONTH_ATTRIB = 0x10EA8F;
	public static final int  KMWS_SANITIZATION_TIME_DAY_ATTRIB = 0x10EA90;
	public static final int  KMWS_SANITIZATION_TIME_HOUR_ATTRIB = 0x10EA91;
	/**
	 * These two sit at 0x1014F1 and 0x1014F2, well below the 0x10EAxx block around them. The next
	 * line returns to 0x10EA94.
	 */
	public static final int  KMWS_EXTERNAL_PRINTAPP_FIRMWARE_ATTRIB = 0x1014F1;
	public static final int  KMWS_HOMEAPP_FIRMWARE_ATTRIB = 0x1014F2;

	public static final int  KMWS_CERTIFICATE_SETTING_HASH_MODE_ATTRIB = 0x10EA94;
	public static final int  KMWS_ERASE_SHADOWED_AREAS_ATTRIB = 0x10EA95;
	public static final int  KMWS_LAYOUT_FOR_ID_CARD_COPY_ATTRIB = 0x10EA96;

	public static final int  KMWS_AUTO_CLEAR_JOB_SETTING_ATTRIB = 0x10EA9B;
	public static final int  KMWS_HUMAN_SENSOR_ATTRIB = 0x10EA9C;
	public static final int  KMWS_HUMAN_SENSOR_LEVEL_ATTRIB = 0x10EA9D;

	public static final int  KMWS_METHODOFATTACHMENTTOEMAIL_ATTRIB = 0x10EA9F;
	public static final int  KMWS_IPV4DNSSERVERMODEWIRELESS_ATTRIB = 0x10EAA0;
	public static final int  KMWS_IPV4DNSSERVERPRIMARYWIRELESS_ATTRIB = 0x10EAA1;
	public static final int  KMWS_IPV4DNSSERVERSECONDARYWIRELESS_ATTRIB = 0x10EAA2;
	public static final int  KMWS_IPV4DNSSEARCHMODEWIRELESS_ATTRIB = 0x10EAA3;
	public static final int  KMWS_IPV4DNSSEARCHPRIMARYWIRELESS_ATTRIB = 0x10EAA4;
	public static final int  KMWS_IPV4DNSSEARCHSECONDARYWIRELESS_ATTRIB = 0x10EAA5;

	public static final int  KMWS_IPV4WINSSERVERMODEWIRELESS_ATTRIB = 0x10EAA6;
	public static final int  KMWS_IPV4WINSSERVERPRIMARYWIRELESS_ATTRIB = 0x10EAA7;
	public static final int  KMWS_IPV4WINSSERVERSECONDARYWIRELESS_ATTRIB = 0x10EAA8;
	public static final int  KMWS_IPV6DNSSERVERMODEWIRELESS_ATTRIB = 0x10EAA9;
	public static final int  KMWS_IPV6DNSSERVERPRIMARYWIRELESS_ATTRIB = 0x10EAAA;
	public static final int  KMWS_IPV6DNSSERVERSECONDARYWIRELESS_ATTRIB = 0x10EAAB;
	public static final int  KMWS_IPV6DNSSEARCHMODEWIRELESS_ATTRIB = 0x10EAAC;
	public static final int  KMWS_IPV6DNSSEARCHPRIMARYWIRELESS_ATTRIB = 0x10EAAD;
	public static final int  KMWS_IPV6DNSSEARCHSUFFIXSECONDARYWIRELESS_ATTRIB = 0x10EAAE;
	public static final int  KMWS_SCEP_CA_SERVER_ADDRESS_ATTRIB = 0x10EAAF;
	public static final int  KMWS_SCEP_CA_CHALLENGE_PASSWORD_ATTRIB = 0x10EAB0;
	public static final int  KMWS_SCEP_SERVER_CERTIFICATE_VERIFICATION_ATTRIB = 0x10EAB1;
	public static final int  KMWS_SCEP_DEVICE_CERTIFICATION_VERIFICATION_ATTRIB = 0x10EAB2;
	public static final int  KMWS_SCEP_TIMEOUT_ATTRIB = 0x10EAB3;
	public static final int  KMWS_SCEP_AUTO_RENEWAL_MODE_ATTRIB = 0x10EAB4;
	public static final int  KMWS_SCEP_AUTO_RENEWAL_PERIOD_ATTRIB = 0x10EAB5;
	public static final int  KMWS_SCEP_REVOCATION_CHECK_MODE_ATTRIB = 0x10EAB6;
	public static final int  KMWS_SCEP_REVOCATION_CHECK_PERIOD_ATTRIB = 0x10EAB7;
	public static final int  KMWS_SCEP_REVOCATION_CACHE_TIME_ATTRIB = 0x10EAB8;
	public static final int  KMWS_SCEP_CERTIFICATE_VERIFICATION_LEVEL_ATTRIB = 0x10EAB9;
	public static final int  KMWS_POLICY_USE_AIA_ATTRIB = 0x10EABA;
	public static final int  KMWS_AVAILABLE_OCSP_URL_NUMBER_ATTRIB = 0x10EABB;
	public static final int  KMWS_OCSP_SERVER_ADDRESS_ATTRIB = 0x10EABC;
	public static final int  KMWS_OCSP_TIMEOUT_ATTRIB = 0x10EABD;
	public static final int  KMWS_OCSP_RETRY_MAX_ATTRIB = 0x10EABE;
	public static final int  KMWS_OCSP_RETRY_PERIOD_ATTRIB = 0x10EABF;
	public static final int  KMWS_NONCE_EXTENSION_ATTRIB = 0x10EAC0;
	public static final int  KMWS_POLICY_USE_CDP_ATTRIB = 0x10EAC1;
	public static final int  KMWS_AVAILABLE_CRL_URL_NUMBER_ATTRIB = 0x10EAC2;
	public static final int  KMWS_CRL_SERVER_ADDRESS_ATTRIB = 0x10EAC3;
	public static final int  KMWS_CRL_TIMEOUT_ATTRIB = 0x10EAC4;
	public static final int  KMWS_CRL_RETRY_MAX_ATTRIB = 0x10EAC5;
	public static final int  KMWS_CRL_RETRY_PERIOD_ATTRIB = 0x10EAC6;
	public static final int  KMWS_CRL_LDAP_USERNAME_ATTRIB = 0x10EAC7;
	public static final int  KMWS_CRL_LDAP_PASSWORD_ATTRIB = 0x10EAC8;
	public static final int  KMWS_CSR_COUNTRY_CODE_ATTRIB = 0x10EAC9;
	public static final int  KMWS_CSR_STATE_PROVINCE_ATTRIB = 0x10EACA;
	public static final int  KMWS_CSR_LOCALITY_NAME_ATTRIB = 0x10EACB;
	public static final int  KMWS_CSR_ORGANIZATION_NAME_ATTRIB = 0x10EACC;
	public static final int  KMWS_CSR_ORGANIZATION_UNITNAME_ATTRIB = 0x10EACD;
	public static final int  KMWS_CSR_COMMON_NAME_ATTRIB = 0x10EACE;
	public static final int  KMWS_CSR_EMAIL_ADDRESS_ATTRIB = 0x10EACF;
	public static final int  KMWS_CSR_KEYLENGTH_ATTRIB = 0x10EAD0;
	public static final int  KMWS_CSR_SUBJECT_ALTERNATIVENAME_ATTRIB = 0x10EAD1;
	public static final int  KMWS_IPV4FILTER_ALWAYSALLOWICMP_ATTRIB = 0x10EAD2;
	public static final int  KMWS_IPV4FILTERTYPE_ATTRIB = 0x10EAD3;
	public static final int  KMWS_IPV4FILTER_AVAILABLE_NETWORK_ATTRIB = 0x10EAD4;
	public static final int  KMWS_IPV6FILTER_ALWAYSALLOWICMP_ATTRIB = 0x10EAD5;
	public static final int  KMWS_IPV6FILTERTYPE_ATTRIB = 0x10EAD6;
	public static final int  KMWS_IPV6FILTER_AVAILABLE_NETWORK_ATTRIB = 0x10EAD7;
	public static final int  KMWS_DESTINATIONHISTORY_ATTRIB = 0x10EADC;
	public static final int  KMWS_DIRECTPRINTFROMCCRX_ATTRIB = 0x10EADD;
	public static final int  KMWS_DEFAULTINPUTFORFAX_ATTRIB = 0x10EADE;
	public static final int  KMWS_SCEP_PROXYACCOUNT_ATTRIB = 0x10EADF;
	public static final int  KMWS_OSCP_PROXYACCOUNT_ATTRIB = 0x10EAE0;
	public static final int  KMWS_CRL_PROXYACCOUNT_ATTRIB = 0x10EAE1;
	/**
	 * The numbering jumps here from 0x10EAE1 to 0x10EB0B. It also skips 0x10EB0C, 0x10EB0D,
	 * 0x10EB12 and 0x10EB13 further on.
	 */
	public static final int  KMWS_ADMINAUTHENTICATIONFORSYSTEMMENU_ATTRIB = 0x10EB0B;
	public static final int  KMWS_STOREJOBBATESSTAMP_ATTRIB = 0x10EB0E;
	public static final int  KMWS_SENDJOBBATESSTAMP_ATTRIB = 0x10EB0F;
	public static final int  KMWS_STOREJOBTEXTSTAMP_ATTRIB = 0x10EB10;
	public static final int  KMWS_SENDJOBTEXTSTAMP_ATTRIB = 0x10EB11;
	public static final int  KMWS_ERASE_SHADOWED_AREAS_COPY_ATTRIB = 0x10EB14;
	public static final int  KMWS_ERASE_SHADOWED_AREAS_SEND_ATTRIB = 0x10EB15;
	public static final int  KMWS_ERASE_SHADOWED_AREAS_STORE_ATTRIB = 0x10EB16;


	/**
	 * The XML_ parameter ids mostly rise by one from 0x201B58. 0x201B6A and 0x201BA6 are skipped,
	 * and a few entries below break the sequence.
	 */
	public static final int XML_ECOPRINT_PARAM = 0x201B58;
	public static final int XML_TONE_PARAM = 0x201B59;
	public static final int XML_KIR_PARAM = 0x201B5A;
	public static final int XML_PAGEORIENTATION_PARAM = 0x201B5B;
	public static final int XML_DUPLEXMODE_PARAM = 0x201B5C;
	public static final int XML_BUZZER_PARAM = 0x201B5D;
	/**
	 * This takes 0x201B65, which lies between XML_MEDIADENSITY_PARAM (0x201B64) and
	 * XML_DEFAULTINPUT_PARAM (0x201B66). It is not next to XML_SLEEPTIMER_UNIT (0x201B5E) on the
	 * following line.
	 */
	public static final int XML_SLEEPTIMER_RANGE = 0x201B65;
	public static final int XML_SLEEPTIMER_UNIT = 0x201B5E;
	public static final int XML_AUTOSLEEP_PARAM = 0x201B5F;
	public static final int XML_PANELLOCK_PARAM = 0x201B60;
	public static final int XML_MEDIAWEIGHT_PARAM = 0x201B61;
	public static final int XML_MEDIAFUSERMODE_PARAM = 0x201B62;
	public static final int XML_MEDIAPATHTYPE_PARAM = 0x201B63;
	public static final int XML_MEDIADENSITY_PARAM = 0x201B64;
	public static final int XML_DEFAULTINPUT_PARAM = 0x201B66;
	public static final int XML_PANELLANGUAGE_PARAM = 0x201B67;
	public static final int XML_MEDIANAME_PARAM = 0x201B68;
	public static final int XML_AUTOMEDIANAME_PARAM = 0x201B69;
	public static final int XML_ZOOM_PARAM = 0x201B6B;
	public static final int XML_EXPOSURE_PARAM = 0x201B6C;
	public static final int XML_SCANCOLOR_PARAM = 0x201B6D;
	public static final int XML_ORIGINALQUALITY_PARAM = 0x201B6E;
	public static final int XML_SCANRESOLUTION_PARAM = 0x201B6F;
	public static final int XML_FILEFORMAT_PARAM = 0x201B70;
	public static final int XML_COPYEXPOSUREAUTO_RANGE = 0x201B71;
	public static final int XML_COPYEXPOSUREMANUAL_RANGE = 0x201B72;
	public static final int XML_COPYEXPOSURETEXTPHOTO_RANGE = 0x201B73;
	public static final int XML_COPYEXPOSURETEXT_RANGE = 0x201B74;
	public static final int XML_COPYEXPOSUREPHOTO_RANGE = 0x201B75;
	public static final int XML_ORIGINALPLACEMENT_PARAM = 0x201B76;
	public static final int XML_COLORSELECTIONCOPY_PARAM = 0x201B77;
	public static final int XML_COLORSELECTIONSENDSTORE_PARAM = 0x201B78;
	public static final int XML_FAXTXRESOLUTION_PARAM = 0x201B79;
	public static final int XML_PDFTIFFJPEGIMAGEQUALITY_RANGE = 0x201B7A;
	public static final int XML_HIGHCOMPPDFIMAGE_PARAM = 0x201B7B;
	public static final int XML_FAXLINE_PARAM = 0x201B7C;
	public static final int XML_TTIFAX_PARAM = 0x201B7D;
	public static final int XML_TTIIFAX_PARAM = 0x201B7E;
	public static final int XML_TTIPOSITIONFAX_PARAM = 0x201B7F;
	public static final int XML_TTIPOSITIONIFAX_PARAM = 0x201B80;
	public static final int XML_REDIALTIMES_RANGE = 0x201B81;
	public static final int XML_FAXRECEIVE_PARAM = 0x201B82;
	public static final int XML_DDRPATTERN_PARAM = 0x201B83;
	public static final int XML_RECEIVEDATETIME_PARAM = 0x201B84;
	public static final int XML_2IN1PRINT_PARAM = 0x201B85;
	public static final int XML_REMOTESWITCHINGDIALNUMBER_RANGE = 0x201B86;
	public static final int XML_NUMBEROFRINGSAUTONORMAL_RANGE = 0x201B87;
	public static final int XML_NUMBEROFRINGSAUTOTAD_RANGE = 0x201B88;
	public static final int XML_NUMBEROFRINGSAUTOFAXTEL_RANGE = 0x201B89;
	public static final int XML_ENCRYPTION_PARAM = 0x201B8A;
	public static final int XML_FAXMEDIATYPE_PARAM = 0x201B8B;
	public static final int XML_USEMPTRAY_PARAM = 0x201B8C;
	public static final int XML_FAXOUTPUTSTACK_PARAM = 0x201B8D;
	public static final int XML_DUPLEXPRINTING_PARAM = 0x201B8E;
	public static final int XML_REDUCEDRECEPTIONSIZE_PARAM = 0x201B8F;
	public static final int XML_RECEPTIONPORT_PARAM = 0x201B90;
	public static final int XML_FNETSILENTRECEPTION_PARAM = 0x201B91;
	public static final int XML_DIALINNUMBERMODE_PARAM = 0x201B92;
	public static final int XML_FORWARD_PARAM = 0x201B93;
	public static final int XML_FORWARDFILEFORMAT_PARAM = 0x201B94;
	public static final int XML_FORWARDTIME_PARAM = 0x201B95;
	public static final int XML_FORWARDSTARTTIME_RANGE = 0x201B96;
	public static final int XML_FORWARDENDTIME_RANGE = 0x201B97;
	public static final int XML_FORWARDANDPRINT_PARAM = 0x201B98;
	public static final int XML_FAXFORWARDDESTINATION_PARAM = 0x201B99;
	public static final int XML_FAXFORWARDENCRYPTIONKEYMODE_PARAM = 0x201B9A;
	public static final int XML_FAXFORWARDENCRYPTIONBOX_PARAM = 0x201B9B;
	public static final int XML_FAXFORWARDTRANSMITSTARTSPEED_PARAM = 0x201B9C;
	public static final int XML_FAXFORWARDECM_PARAM = 0x201B9D;
	public static final int XML_FAXTRANSMITRESTRICTION_PARAM = 0x201B9E;
	public static final int XML_FAXRECEIVERESTRICTION_PARAM = 0x201B9F;
	public static final int XML_FAXOUTGOINGREPORT_PARAM = 0x201BA0;
	public static final int XML_FAXINCOMINGREPORT_PARAM = 0x201BA1;
	public static final int XML_FAXSENDRESULTREPORT_PARAM = 0x201BA2;
	public static final int XML_FAXATTACHSENDIMAGE_PARAM = 0x201BA3;
	public static final int XML_FAXRECEPTIONRESULTREPORT_PARAM = 0x201BA4;
	public static final int XML_FAXRECEPTIONRESULTREPORTTYPE_PARAM = 0x201BA5;
	public static final int XML_BUZZERVOLUME_RANGE = 0x201BA7;
	public static final int XML_BUZZERKEYCONFIRMATION_PARAM = 0x201BA8;
	public static final int XML_BUZZERJOBFINISH_PARAM = 0x201BA9;
	public static final int XML_BUZZERREADY_PARAM = 0x201BAA;
	public static final int XML_BUZZERWARNING_PARAM = 0x201BAB;
	public static final int XML_FAXSPEAKERVOLUME_RANGE = 0x201BAC;
	public static final int XML_FAXMONITORVOLUME_RANGE = 0x201BAD;
	public static final int XML_OVERRIDEA4LETTER_PARAM = 0x201BAE;
	public static final int XML_INTERRUPTTIMER_RANGE = 0x201BAF;
	public static final int XML_JOBRECEPTIONTIMER_PARAM = 0x201BB0;
	public static final int XML_JOBRECEPTIONSTARTTIME_PARAM = 0x201BB1;
	public static final int XML_JOBRECEPTIONENDTIME_PARAM = 0x201BB2;
	public static final int XML_TIMEZONE_PARAM = 0x201BB3;
	public static final int XML_SUMMERTIME_PARAM = 0x201BB4;
	public static final int XML_IFBLOCKUSBHOST_PARAM = 0x201BB5;
	public static final int XML_IFBLOCKUSBDEVICE_PARAM = 0x201BB6;
	public static final int XML_IFBLOCKOPTIONINTERFACESLOT1_PARAM = 0x201BB7;
	public static final int XML_IFBLOCKOPTIONINTERFACESLOT2_PARAM = 0x201BB8;
	public static final int XML_TRANSMISSIONADDRESSCONFIRMATIONSCREEN_PARAM = 0x201BB9;
	public static final int XML_TRANSMISSIONADDRESSTWODEGREEINPUT_PARAM = 0x201BBA;
	public static final int XML_NETWORKFTP_PARAM = 0x201BBB;
	public static final int XML_NETWORKSMB_PARAM = 0x201BBC;
	/**
	 * 0x20EA66 lies far outside the 0x201Bxx run that surrounds it. The following line returns to
	 * 0x201BBD.
	 */
	public static final int XML_DIRECTWRITINGMODE_PARAM = 0x20EA66;
	public static final int XML_NETWORKNETWARE_PARAM = 0x201BBD;
	public static final int XML_NETWORKIPP_PARAM = 0x201BBE;
	public static final int XML_NETWORKAPPLETALK_PARAM = 0x201BBF;
	public static final int XML_NETWORKSMTP_PARAM = 0x201BC0;
	public static final int XML_NETWORKNETBEUI_PARAM = 0x201BC1;
	public static final int XML_PRINTERRESOLUTION_PARAM = 0x201BC2;
	/**
	 * 0x201CB6 is outside the 0x201Bxx run and is not XML_PRINTERRESOLUTION_PARAM plus one.
	 */
	public static final int XML_PRINTERRESOLUTION_COLOR_PARAM = 0x201CB6;
	public static final int XML_GLOSSMODE_PARAM = 0x201BC3;
	public static final int XML_RAMDISKMODE_PARAM = 0x201BC4;
	public static final int XML_RAMDISKSIZE_RANGE = 0x201BC5;
	public static final int XML_DEFAULTOPERATION_PARAM = 0x201BC6;
	public static final int XML_AUTOPANELRESETMODE_PARAM = 0x201BC7;
	public static final int XML_AUTOPANELRESETTIMER_RANGE = 0x201BC8;
	public static final int XML_FORMFEEDTIMEOUT_RANGE = 0x201BC9;
	public static final int XML_LOWPOWERMODE_PARAM = 0x201BCA;
	public static final int XML_LOWPOWERTIMER_RANGE = 0x201BCB;
	public static final int XML_AUTOERRORCLEARMODE_PARAM = 0x201BCC;
	public static final int XML_ERRORCLEARTIMER_RANGE = 0x201BCD;
	public static final int XML_INPUTCUSTOMPAPERWIDTH_RANGE = 0x201BCE;
	public static final int XML_INPUTCUSTOMPAPERLENGTH_RANGE = 0x201BCF;
	public static final int XML_ORIGINALCUSTOMPAPERWIDTH_RANGE = 0x201BD0;
	public static final int XML_ORIGINALCUSTOMPAPERLENGTH_RANGE = 0x201BD1;

	public static final int XML_ENABLETRAYGROUPMODE_PARAM = 0x201BD2;
	public static final int XML_ENABLEPAPERSIZEMODE_PARAM = 0x201BD3;
	public static final int XML_OUTPUTORIENTATION_PARAM = 0x201BD4;
	public static final int XML_STAPLESTATUS_PARAM = 0x201BD5;
	public static final int XML_STAPLEPIN_PARAM = 0x201BD6;
	public static final int XML_COLLATE_PARAM = 0x201BD7;

	public static final int XML_FAXBOARD_PARAM = 0x201BD8;

	public static final int XML_DOCUMENTBOXNUMBER_RANGE = 0x201BD9;
	public static final int XML_DOCUMENTBOXTYPE_PARAM = 0x201BDA;
	public static final int XML_DOCUMENTBOXPERMISSION_PARAM = 0x201BDB;
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONMODE_PARAM = 0x201BDC;
	public static final int XML_DOCUMENTBOXUSAGERESTRICTIONSIZE_RANGE = 0x201BDD;
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONMODE_PARAM = 0x201BDE;
	public static final int XML_DOCUMENTBOXAUTOFILEDELETIONDURATION_RANGE = 0x201BDF;
	public static final int XML_DOCUMENTBOXOVERWRITEPERMISSION_PARAM = 0x201BE0;
	public static final int XML_DOCUMENTBOXDELETETRANSMITTEDFILE_RANGE = 0x201BE1;
	/**
	 * The 0x201Bxx run ends here at 0x201BE2. However, 0x201CB6 and 0x20EA66 above are higher, so
	 * the largest value in the XML_ block is not the last one declared.
	 */
	public static final int XML_DOCUMENTBOXAUTODELETEDOCUMENTTIMER_PARAM = 0x201BE2;

}
