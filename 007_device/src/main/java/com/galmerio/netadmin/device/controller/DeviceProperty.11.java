package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/*
 * Numeric identifiers of device XML properties and parameters, which extend MOProperty.
 */
public interface DeviceProperty extends MOProperty {

	/**
	 * These fields are compile-time int constants, so classes that read them keep their own copy
	 * of the number. A changed value reaches a caller only after that caller is recompiled. No two
	 * constants in this interface share a value. A new one needs a number not used here, and
	 * declaration order is no guide to the next free one.
	 */
	public static final int XML_INTERRUPTTIMER_UNIT = 2104291;
	public static final int XML_ERRORCLEARTIMER_UNIT = 2104292;
	public static final int XML_FORMFEEDTIMEOUT_UNIT = 2104293;
	/**
	 * The _UNIT, _RANGE and _PARAM suffixes only split the names. The values of all three kinds
	 * run through one number sequence, with no separate block per suffix.
	 */
	public static final int XML_AUTOPANELRESETTIMER_UNIT = 2104294;

	/** XML - Parameter, Sub Parameter */
	public static final int XML_DEFAULTEMULATION_PARAM = 2104295;
	/**
	 * From here to XML_AUTHENTICATIONMODE_PARAM the values rise by one per line, from 2104296 to
	 * 2104361. The line after breaks this sequence.
	 */
	public static final int XML_PAPERSIZENAME_PARAM = 2104296;
	public static final int XML_ADDRESSKEISYOU_PARAM = 2104297;
	public static final int XML_ADDRESSFAXTXSTARTSPEED_PARAM = 2104298;
	public static final int XML_ADDRESSFAXEMC_PARAM = 2104299;
	public static final int XML_ADDRESSFAXENCRYPTIONBOX_PARAM = 2104300;
	public static final int XML_ADDRESSIFAXMODE_PARAM = 2104301;
	public static final int XML_ADDRESSIFAXFILEFORMAT_PARAM = 2104302;
	public static final int XML_ADDRESSIFAXSENDRESOLUTION_PARAM = 2104303;
	public static final int XML_ADDRESSIFAXPAPERSIZE_PARAM = 2104304;
	public static final int XML_ADDITIONALINFORMATION_PARAM = 2104305;
	public static final int XML_OFFSET_PARAM = 2104306;
	public static final int XML_INPUTCUSTOMPAPERSIZEUNIT_PARAM = 2104307;
	public static final int XML_ORIGINALCUSTOMPAPERSIZEUNIT_PARAM = 2104308;
	public static final int XML_PRINTOFFSETFEEDER_PARAM = 2104309;
	public static final int XML_TESTCHARTPAPERSIZE_PARAM = 2104310;
	public static final int XML_PRINTOFFSETX_RANGE = 2104311;
	public static final int XML_PRINTOFFSETY_RANGE = 2104312;
	public static final int XML_PRINTOFFSETX_UNIT = 2104313;
	public static final int XML_PRINTOFFSETY_UNIT = 2104314;
	public static final int XML_PRINTOFFSETUNIT_PARAM = 2104315;
	public static final int XML_SCANOFFSETSOURCE_PARAM = 2104316;
	public static final int XML_SCANOFFSETTIMING_RANGE = 2104317;
	public static final int XML_SCANOFFSETCENTER_RANGE = 2104318;
	public static final int XML_SCANOFFSETTIMING_UNIT = 2104319;
	public static final int XML_SCANOFFSETCENTER_UNIT = 2104320;
	public static final int XML_SCANOFFSETUNIT_PARAM = 2104321;
	public static final int XML_SCANNER_PARAM = 2104322;
	public static final int XML_ADDRESSBOOK_PARAM = 2104323;
	public static final int XML_DOCUMENTBOX_PARAM = 2104324;
	public static final int XML_USERLIST_PARAM = 2104325;
	public static final int XML_JOBLOG_PARAM = 2104326;
	public static final int XML_DEVICEFUNCTIONTYPE_PARAM = 2104327;
	public static final int XML_FORMFEEDTIMEOUTMODE_PARAM = 2104328;
	public static final int XML_COLORMODE_PARAM = 2104329; 
	public static final int XML_LOWPOWERTIMER_UNIT = 2104330;
	public static final int XML_INPUTGROUPMODE_PARAM = 2104331;
	public static final int XML_INPUTGROUPMEMBER_PARAM = 2104332;
	public static final int XML_PRINTOFFSET_PARAM = 2104333;
	public static final int XML_SCANOFFSET_PARAM = 2104334;
	public static final int XML_HIGHCOMPPDFSUPPORT_PARMA = 2104335;
	public static final int XML_MEDIANAME_EF_PARAM = 2104336;
	public static final int XML_MEDIANAME_CAS_PARAM = 2104337;
	public static final int XML_MEDIANAME_BF_PARAM = 2104338;
	public static final int XML_INTERNETBROWSER_PARAM = 2104339;
	public static final int XML_DEFAULT_APPLICATION_PARAM = 2104340;
	public static final int XML_FAXMAXPERMIT_PARAM = 2104341;
	public static final int XML_FAXMAXREJECT_PARAM = 2104342;
	public static final int XML_FAXBOXSUBADDRESS_PARAM = 2104343;
	public static final int XML_MAXIMUMNUMBEROFCUSTOMBOX_PARAM = 2104344;
	public static final int XML_MAXIMUMNUMBEROFFAXBOX_PARAM = 2104345;
	public static final int XML_MAXIMUMNUMBEROFFAXPOLLINGBOX_PARAM = 2104346;
	public static final int XML_DEVICEDESTINATION_PARAM = 2104347;
	public static final int XML_RECEIVEBULKPRINT_PARAM = 2104348;
	public static final int XML_PAC_PARAM = 2104349;
	public static final int XML_AUTHENTICATION_PARAM = 2104350;
	public static final int XML_VMB_PARAM = 2104351;
	public static final int XML_DOCUMENTTHUMBNAIL_PARAM = 2104352;
	public static final int XML_DOCUMENTPREVIEW_PARAM = 2104353;
	public static final int XML_UNKNOWNNUMBERRECEPTION_PARAM = 2104354;
	public static final int XML_CCBASICPAGE_PARAM = 2104355;
	public static final int XML_STOREDJOBS_PARAM = 2104356;
	public static final int XML_MPTRAYEMPTY_PARAM = 2104357;
	public static final int XML_FAXBOXDOCUMENTSIZEENABLE_PARAM = 2104358;
	public static final int XML_CONSTRAINTBETWEENSCANRESANDFAXTXRES_PARAM = 2104359;
	public static final int XML_FILENAME_PARAM = 2104360;
	public static final int XML_AUTHENTICATIONMODE_PARAM = 2104361;
	/**
	 * 2105154 sits with the device-generation values, 2105152 and 2105153, not in this run. The
	 * next line picks the run up again at 2104362, one past XML_AUTHENTICATIONMODE_PARAM.
	 */
	public static final int XML_ADMIN_LEVEL_PARAM = 2105154;
	public static final int XML_KMAAPORTNUMBER_PARAM = 2104362;
	public static final int XML_KEYBOARDLOGIN_PARAM = 2104363;
	public static final int XML_PASSWORDLOGIN_PARAM = 2104364;
	public static final int XML_FILESEPARATION_PARAM = 2104365;
	public static final int XML_BUZZERKEYBOARDCONFIRM_PARAM = 2104366;
	public static final int XML_DOCUMENTDOWNLOAD_PARAM = 2104367;
	public static final int XML_MOVEDOCUMENT_PARAM = 2104368;
	public static final int XML_DOCBOXDELETEAFTERPRINTED_PARAM = 2104369;
	public static final int XML_SLEEPLEVEL_PARAM = 2104370;
	public static final int XML_SLEEPLEVELNETWORK_PARAM = 2104371;
	public static final int XML_SLEEPLEVELUSBCABLE_PARAM = 2104372;
	public static final int XML_SLEEPLEVELCARDREADER_PARAM = 2104373;
	public static final int XML_SLEEPLEVELRAMDISK_PARAM = 2104374;
	public static final int XML_SLEEPLEVELNIC_PARAM = 2104375;
	public static final int XML_SLEEPLEVELFAXDEPENDENCY_PARAM = 2104376;
	public static final int XML_COLORMODEFORDOWNLOADINGDOCUMENTFROMFAXBOX_PARAM = 2104377;
	public static final int XML_MAXIMUMNUMBEROFHYPASAPPLICATION_PARAM = 2104378;
	public static final int XML_DEVICECOLORTYPE_PARAM = 2104379;
	public static final int XML_LOCALAUTHENTICATION_PARAM = 2104380;
	public static final int XML_SIMPLELOGIN_PARAM = 2104381;
	public static final int XML_SIMPLELOGIN_NUMBER_RANGE = 2104382;
	public static final int XML_SIMPLELOGIN_ICON_PARAM = 2104383;
	public static final int XML_SIMPLELOGIN_AUTHENTICATIONMODE_PARAM = 2104384;
	public static final int XML_SIMPLELOGIN_PASSWORDLOGIN_PARAM = 2104385;
	public static final int XML_ONETOUCHKEY_NUMBER_RANGE = 2104386;
	public static final int XML_ONETOUCHKEY_ADDRESSNUMBER_RANGE = 2104387;
	public static final int XML_ONETOUCHKEY_ADDRESSTYPE_PARAM = 2104388;
	public static final int XML_PREVENTBLEEDTHROUGH_PARAM = 2104389;
	public static final int XML_SENDDEFAULTSCREEN_PARAM = 2104390;
	public static final int XML_COLORTONEREMPTYACTION_PARAM = 2104391;
	public static final int XML_SLEEPLEVELFAX_PARAM = 2104392;
	public static final int XML_STORINGESNTDOCUMENTENABLE_PARAM = 2104393;
	public static final int XML_TARGETJOBTYPE_PARAM = 2104394;
	public static final int XML_STORINGDESTINATION_PARAM = 2104395;
	public static final int XML_STORINGSMBPORTNUMBER_RAMGE = 2104396;
	public static final int XML_STORINGFTPPORTNUMBER_RAMGE = 2104397;
	public static final int XML_ECOPRINTLEVEL_RANGE = 2104398;
	public static final int XML_BACKGROUNDDENSITYADJUSTMENT_PARAM = 2104399;
	public static final int XML_USBKEYBOARDTYPE_PARAM = 2104400;
	public static final int XML_ORIGINALIMAGECOPY_PARAM = 2104401;
	public static final int XML_ORIGINALIMAGESENDSTORE_PARAM = 2104402;
	public static final int XML_BACKGROUNDDENSITYADJUSTMENTCOPY_PARAM = 2104403;
	public static final int XML_BACKGROUNDDENSITYADJUSTMENTSENDSTORE_PARAM = 2104404;
	public static final int XML_FAXUSERACCOUNTNAME_PARAM = 2104405;
	public static final int XML_ENTRYDESTINATIONBYNUMERICKEYS_PARAM = 2104406;
	public static final int XML_STORINGFTPENCRYPTEDTX_PARAM = 2104407;
	public static final int XML_FORWARDEDIMAGESCANRESOLUTION_PARAM = 2104408;
	public static final int XML_FORWARDEDIMAGECOLORSELECTION_PARAM = 2104409;
	public static final int XML_FILESETTINGSFILEFORMAT_PARAM = 2104410;
	public static final int XML_FILESETTINGSJPEGQUALITY_RANGE = 2104411;
	public static final int XML_FILESETTINGSHIGHCOMPPDFIMAGE_PARAM = 2104412;
	public static final int XML_FILESETTINGSPDFENCRYPTION_PARAM = 2104413;
	public static final int XML_FILESETTINGSCOMPATIBILITY_PARAM = 2104414;
	public static final int XML_FILESETTINGSPASSWORDTOOPENDOCUMENTENABLE_PARAM = 2104415;
	public static final int XML_FILESETTINGSPASSWORDTOEDITPRINTDOCUMENTENABLE_PARAM = 2104416;
	public static final int XML_FILESETTINGSFILESEPARATION_PARAM = 2104417;
/**
 * 2104418 follows the run. The next two values come from other blocks: 2104752 sits just below the
 * XML_FU* values, and 2157210 sits among the 2157xxx values. The run then resumes at 2104419.
 */
public static final int XML_XPSSUPPORTWITHBLACKANDWHITE_PARAM = 2104418;
public static final int XML_OPENXPSSUPPORT_PARAM = 2104752;
	public static final int XML_OOXMLSUPPORT_PARAM = 2157210;
	public static final int XML_FILESETTINGSPRINTINGALLOWED_PARAM = 2104419;
	public static final int XML_FILESETTINGSCHANGESALLOWED_PARAM = 2104420;
	public static final int XML_FILESETTINGSCONTENTCOPYINGFORACCESSIBILITY_PARAM = 2104421;
	public static final int XML_PREVENTBLEEDTHROUGHCOPY_PARAM = 2104422;
	public static final int XML_PREVENTBLEEDTHROUGHSENDSTORE_PARAM = 2104423;
public static final int XML_ERRORJOBSKIP_PARAM = 2104424;
	public static final int XML_SKIPTIMER_RANGE = 2104425;
	public static final int XML_SKIPTIMER_UNIT = 2104426;
	public static final int XML_LOWTONERALERTLEVEL_PARAM = 2104427;
	public static final int XML_TONERLEVEL_RANGE = 2104428;
	public static final int XML_FILESETTINGSPDFASETTING_PARAM = 2104429;
	/**
	 * These two values, 2103934 and 2103935, are lower than every other constant here.
	 */
	public static final int XML_INPUT_SIZE_ENRY_X_PARAM= 2103934;
public static final int XML_INPUT_SIZE_ENRY_Y_PARAM = 2103935;
public static final int XML_UNIT_OF_MEASUREMENT_PARAM = 2157336;
/**
 * In the 2157xxx size-entry values, 2157339 falls between the Y minimum and the X maximum but is
 * not used in this interface. It is the only gap in the run from 2157336 to 2157341.
 */
public static final int XML_SIZE_ENTRY_X_RANGE_MIN_PARAM = 2157337;
public static final int XML_SIZE_ENTRY_Y_RANGE_MIN_PARAM = 2157338;
public static final int XML_SIZE_ENTRY_X_RANGE_MAX_PARAM = 2157340;
public static final int XML_SIZE_ENTRY_Y_RANGE_MAX_PARAM = 2157341;
	/**
	 * The sequence resumes at 2104430, one past XML_FILESETTINGSPDFASETTING_PARAM, after the
	 * inserted size-entry values.
	 */
	public static final int XML_PDFASETTING_PARAM = 2104430;
	public static final int XML_DEFAULTSCREENFORFAVORITESAPPLICATION_PARAM = 2104431;
	public static final int XML_POWEROFFRULENETWORK_PARAM = 2104432;
	public static final int XML_POWEROFFRULEUSBCABLE_PARAM = 2104433;
	public static final int XML_POWEROFFRULEUSBMEMORY_PARAM = 2104434;
	public static final int XML_POWEROFFRULERAMDISK_PARAM = 2104435;
	public static final int XML_POWEROFFRULENIC_PARAM = 2104436;
	public static final int XML_POWEROFFRULEFAX_PARAM = 2104437;
	public static final int XML_POWEROFFRULEREMOTEDIAG_PARAM = 2104438;
	public static final int XML_POWEROFFTIMER_PARAM = 2104439;
	public static final int XML_IFBLOCKUSBSTORAGE_PARAM = 2104440;
	public static final int XML_IFBLOCKPARALLELINTERFACE_PARAM = 2104441;
	public static final int XML_DEFAULTSCREENFORBOX_PARAM = 2104442;
	public static final int XML_POWEROFFRULEPARALLELINTERFACE_PARAM = 2104443;
	public static final int XML_OFFSETONPAGEDOCUMENTS_PARAM = 2104444;
	public static final int XML_DISPLAYJOBSLOG_PARAM = 2104445;
	public static final int XML_SLEEPLEVELPARALLELINTERFACE_PARAM = 2104446;
	public static final int XML_NUMBERDISPLAY_PARAM = 2104447;
	public static final int XML_TXSTARTSPEED_PARAM = 2104448;
	public static final int XML_RXSTARTSPEED_PARAM = 2104449;
	public static final int XML_ECMTX_PARAM = 2104450;
	public static final int XML_ECMRX_PARAM = 2104451;
/**
 * 2128179 stands alone; no other constant here is near it. The sequence around it goes straight
 * from 2104451 to 2104452.
 */
public static final int XML_RECEIVEDFAXOUTPUT_PARAM = 2128179;
	public static final int XML_MESSAGEBANNERPRINT_PARAM = 2104452;
	public static final int XML_POWEROFFRULEAPPLICATION_PARAM = 2104453;
	public static final int XML_SLEEPLEVELAPPLICATION_PARAM = 2104454;
	public static final int XML_MPTRAYMODE_PARAM = 2104455;
	public static final int XML_COPIES_RANGE = 2104456;
	public static final int XML_PAPERSIZEFORSMALLORIGINAL_PARAM = 2104457;
	public static final int XML_LOCALFAXNAMECHARACTERSET_PARAM = 2104458;
	public static final int XML_LOCALFAXSUBNAMECHARACTERSET_PARAM = 2104459;
	public static final int XML_ERPMODE_PARAM = 2104460;
	public static final int XML_SLEEPLEVELJOBSEPARATOR_PARAM = 2104461;
	public static final int XML_DOCUMENTBOXOWNERDOMAIN_PARAM = 2104462;
	public static final int XML_ADDRESSIFAXSENDTYPE_PARAM = 2104463;
	public static final int XML_STORINGSMBHOSTNAMECHARACTERSET_PARAM = 2104464;
	public static final int XML_ADDRESSSMBHOSTNAMECHARACTERSET_PARAM = 2104465;
	public static final int XML_KMWS_LDAP_SEARCH_BASE_CHARACTERSET_PARAM = 2104466;
	public static final int XML_DOCUMENTTYPE_PARAM = 2104467;
	public static final int XML_IFBLOCKOPTIONINTERFACEWIREDNIC_PARAM = 2104468;
	public static final int XML_IFBLOCKOPTIONINTERFACEWIRELESSNIC_PARAM = 2104469;
	public static final int XML_IFBLOCKOPTIONINTERFACEFAX_PARAM = 2104470;
	public static final int XML_AVAILABLESCANRESOLUTIONWITHHIGHCOMPPDF_PARAM = 2104471;
/**
 * 2104472 is skipped; the previous line ends at 2104471. XML_WASTETONERSNMPNOTIFICATION_PARAM and
 * XML_ESTRICTIONOPERATIONFORJOBERROR_PARAM come from the 2157xxx block. After them, 2104475 to
 * 2104477 continue the original sequence.
 */
public static final int XML_WASTETONERALERTLEVEL_PARAM = 2104473;
	public static final int XML_WASTETONERLEVEL_PARAM = 2104474;
public static final int XML_WASTETONERSNMPNOTIFICATION_PARAM = 2157197;
public static final int XML_ESTRICTIONOPERATIONFORJOBERROR_PARAM = 2157209;
public static final int XML_INPUTPAPERCONFIRMATION_PARAM = 2104475;
public static final int XML_INPUTPAPERSIZENAME_PARAM = 2104476;
public static final int XML_PAPERSIZEFORUNDETECTEDORIGINAL_PARAM = 2104477;
public static final int XML_METHODOFATTACHMENTTOEMAIL_PARAM = 2157215;
public static final int XML_DESTINATION_HISTORY_PARAM = 2157276;
public static final int XML_DIRECTPRINTFROMCCRX_PARAM =2157277;
public static final int XML_DELETEDESTINATIONHISTORY_PARAM= 2157331;
	/**
	 * From here the values jump to a new block starting at 2104653. It runs without gaps to
	 * 2104662.
	 */
	public static final int XML_MSMODELTEMPLATE =	2104653;
	public static final int XML_MS_ATTRIB =	2104654;
public static final int XML_INTERPRETERDESCRIPTION_PARAM = 2104655;
public static final int XML_MAXIMUMOUTPUTDESTINATION_PARAM =2104656;
public static final int XML_CUSTOMPAPERLIST_PARAM =2104657;
public static final	int XML_SCANORIGINALLIST_PARAM = 2104658;
public static final	int XML_FAXREPORTDESTINATIONMAXIMUMLENGTH_PARAM = 2104659;
public static final	int XML_FAXMAXIMUMOUTPUTDESTINATION_PARAM = 2104660;
public static final	int XML_FAXCAPABILITY_PARAM = 2104661;
public static final	int XML_IFAXCAPABILITY_PARAM = 2104662;

	/**
	 * 2104749 to 2104751 form their own short block. 2104752 is used by XML_OPENXPSSUPPORT_PARAM
	 * above, so the next block here starts at 2104753.
	 */
	public static final int XML_IS_ALL_NETWORK_SETTINGS_READONLY_PARAM = 2104749;
public static final int XML_IS_DESTINATION_DEVICE_PARAM = 2104750;
public static final int XML_IS_SOURCE_DEVICE_PARAM = 2104751;

	/**
	 * 2104753 to 2104757 run on without gaps, over this block and
	 * XML_BROWSERPANELFIRMWAREDETAILSDISPLAY.
	 */
	public static final int XML_FUMODELLIST = 2104753;
	public static final int XML_FUFIRMWARETYPE = 2104754;
	public static final int XML_FUFIRMWAREMODEL = 2104755;
	public static final int XML_FUFIRMWAREVERSIONTYPE = 2104756;

	public static final int XML_BROWSERPANELFIRMWAREDETAILSDISPLAY = 2104757;

	/** Device generation */
	public static final int XML_DEVICEGENERATION_PARAM = 2105152;
	public static final int XML_WAKEUPBEFORESET_PARAM = 2105153;

	/**
	 * The erase and check values share the 2105252 to 2105254 block, apart from the
	 * device-generation block above it.
	 */
	public static final int XML_ERASEDISK_PARAM = 2105252;

	public static final int XML_ERASECARD_PARAM = 2105253;
    public static final int XML_CHECKDISK_PARAM = 2105254;

	/** Kmws object */
	public static final int XML_KMWS_TCPIP_PRIORITY_NETWORK_PARAM = 2107533;
	public static final int XML_KMWS_TCPIP_PROTOCOL_MODE_PARAM = 2107153;
	public static final int XML_KMWS_TCPIP_ETHERNET_MODE_PARAM = 2107154;
	public static final int XML_KMWS_TCPIP_HOSTNAME_PARAM = 2107155;
	public static final int XML_KMWS_IPV4_DHCP_BOOTP_PARAM = 2107156;
	public static final int XML_KMWS_IPV4_BONJOUR_PARAM = 2107157;
	public static final int XML_KMWS_IPV4_BONJOUR_NAME_PARAM = 2107158;
	public static final int XML_KMWS_IPV4_ADDRESS_PARAM = 2107159;
	public static final int XML_KMWS_IPV4_SUBNET_MASK_PARAM = 2107160;
	public static final int XML_KMWS_IPV4_DEFAULT_GATEWAY_PARAM = 2107161;
	public static final int XML_KMWS_IPV4_DOMAIN_NAME_PARAM = 2107162;
	public static final int XML_KMWS_IPV4_DNS_SERVER_MODE_PARAM = 2107163;
	public static final int XML_KMWS_IPV4_DNS_SERVER_PRIMARY_PARAM = 2107164;
	public static final int XML_KMWS_IPV4_DNS_SERVER_SECONDARY_PARAM = 2107165;
	/**
	 * The DNS search values (2107170 to 2107172) are declared before the WINS values (2107166 to
	 * 2107169) but numbered after them. The order of lines here does not follow the numbers.
	 */
	public static final int XML_KMWS_IPV4_DNS_SEARCH_MODE_PARAM = 2107170;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_PRIMARY_PARAM = 2107171;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_SECONDARY_PARAM = 2107172;
	public static final int XML_KMWS_IPV4_WINS_SERVER_MODE_PARAM = 2107166;
	public static final int XML_KMWS_IPV4_WINS_SERVER_PRIMARY_PARAM = 2107167;
	public static final int XML_KMWS_IPV4_WINS_SERVER_SECONDARY_PARAM = 2107168;
	public static final int XML_KMWS_IPV4_AUTO_IP_PARAM = 2107169;
	/**
	 * 2107204 is declared before 2107193 and 2107203, so this group is not sorted by value either.
	 */
	public static final int XML_KMWS_IPV4_HOST_NAME_PARAM = 2107204;
	public static final int XML_KMWS_IPV4_FILTERS_PARAM = 2107193;
	/**
	 * The two filter mode values are taken from the 2157xxx block, not from the 2107xxx block of
	 * their filter list.
	 */
	public static final int XML_KMWS_IPV4_FILTERS_MODE_PARAM = 2157202;
	public static final int XML_KMWS_IPV6_FILTERS_PARAM = 2107203;
	public static final int XML_KMWS_IPV6_FILTERS_MODE_PARAM = 2157203;

	/**
	 * The rest of the 2107xxx values rise in declaration order but leave gaps between them, such
	 * as 2107247 to 2107266.
	 */
	public static final int XML_KMWS_LOGICAL_PRINTERS_TCP_IP_PORT_NUMBER_RANGE = 2107214;
	public static final int XML_KMWS_NETWARE_FRAME_TYPE_PARAM = 2107225;
	public static final int XML_KMWS_IPP_PORT_NUMBER_RANGE = 2107244;
	public static final int XML_KMWS_IPPS_PORT_NUMBER_RANGE = 2107246;
	public static final int XML_KMWS_IPP_AUTHENTICATION_PARAM = 2107247;
	public static final int XML_KMWS_SMTP_AUTH_PROTOCOL_PARAM = 2107266;
	public static final int XML_KMWS_SMTP_AUTHENTICATE_AS_PARAM = 2107267;
	public static final int XML_KMWS_SMTP_SIGNATURE_PARAM = 2107273;
	public static final int XML_KMWS_SMTP_DOMAIN_NAMES_PARAM = 2107275;
	public static final int XML_KMWS_SMTP_OVER_SSL_PARAM = 2107276;
	/**
	 * 2157214 is placed among the SMTP values, but its number belongs to the 2157xxx block. The
	 * next line returns to 2107277.
	 */
	public static final int XML_KMWS_EMAIL_TRANSMISSION_SETTING_PARAM = 2157214;
	public static final int XML_KMWS_SMTP_DEFAULT_E_MAIL_BODY_TEMPLATE_PARAM = 2107277;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_TEMPLATE_NUMBER_RANGE = 2107278;
	public static final int XML_KMWS_SNMPV3_ENCRYPTION_PARAM = 2107303;
	public static final int XML_KMWS_SNMPV3_HASH_PARAM = 2107304;
	public static final int XML_KMWS_LDAP_DISPLAY_MODE_PARAM = 2107320;
	public static final int XML_KMWS_LDAP_ENCRYPTION_SETTINGS_PARAM = 2107321;
	public static final int XML_KMWS_FTP_ENCRYPTED_TX_PARAM = 2107324;
}
