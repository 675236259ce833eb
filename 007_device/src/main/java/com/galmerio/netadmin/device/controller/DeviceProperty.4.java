package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/**
 * Numeric property IDs for device settings, grouped by feature. Every field is a compile-time
 * constant, so callers compile the number itself into their own classes, and a renumbered ID has
 * no effect on them until they are rebuilt. Java accepts two constants with the same value, so
 * uniqueness rests on choosing numbers by hand. Declaration order does not follow numeric order,
 * so check a new ID against every block below.
 */
public interface DeviceProperty extends MOProperty {

      public static final int KMWS_AIRPRINT_GEOLOCATION = 10351;
      public static final int KMWS_AIRPRINT_LATITUDE = 10352;
      public static final int KMWS_AIRPRINT_LONGITUDE = 10353;
      public static final int KMWS_AIRPRINT_ALTITUDE = 10354;

      public static final int KMWS_LLTD_ENABLE = 10360;
      public static final int KMWS_LLTD_AVAILABLENETWORK = 10361;

      public static final int KMWS_GOOGLE_CLOUD_PRINTER_NAME = 10370;
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY = 10371;
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT = 10372;
      public static final int KMWS_GOOGLE_CLOUD_PROXY_ACCOUNT = 10373;
      /**
       * The network-availability IDs for these two Privet settings are 10382 and 10383, outside
       * the 10370-10373 block. eSCL takes the next two, 10384 and 10385, so neither group can grow
       * by simply appending the next number.
       */
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_AVAILABLENETWORK = 10382;
      public static final int KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT_AVAILABLENETWORK = 10383;

      /**
       * The eSCL block 10375-10378 sits between the cloud-print IDs, in values left free after
       * 10373.
       */
      public static final int KMWS_ESCL = 10375;
      public static final int KMWS_ESCL_OVER_SSL = 10376;
      public static final int KMWS_SSL_ENHANCE_WSD_SECURITY = 10377;
      public static final int KMWS_SSL_ESCL_SECURITY = 10378;
      public static final int KMWS_ESCL_AVAILABLENETWORK = 10384;
      public static final int KMWS_ESCL_OVER_SSL_AVAILABLENETWORK = 10385;

      public static final int KMWS_WIFI_ENABALED = 10390;
      public static final int KMWS_WIFI_NETWORK_NAME = 10391;
      public static final int KMWS_WIFI_CHANNEL = 10392;
      public static final int KMWS_WIFI_NETWORK_AUTHENTICATION = 10393;
      public static final int KMWS_WIFI_ENCRYPTION_SETTING = 10394;
      public static final int KMWS_WIFI_WEP_KEY = 10395;
      public static final int KMWS_WIFI_WEP_KEY_INDEX = 10396;
      public static final int KMWS_WIFI_ENCRYPTION_ALGORITHM = 10397;
      public static final int KMWS_WIFI_PRESHARED_KEY = 10398;
      public static final int KMWS_WIFI_CONNECTION_STATUS = 10399;
      public static final int KMWS_WIFI_RSSI = 10400;
      public static final int KMWS_AVAILABLEWIFICARD = 10401;

      public static final int KMWS_WIFI_DIRECT_MODE = 10410;
      public static final int KMWS_WIFI_DIRECT_DEVICE_NAME = 10411;
      public static final int KMWS_WIFI_DIRECT_IPADDRESS = 10412;
      public static final int KMWS_WIFI_DIRECT_PERSISTENT = 10413;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MODE = 10414;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_DAYS = 10415;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_HOURS = 10416;
      public static final int KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MINUTES = 10417;
      public static final int KMWS_WIFI_DIRECT_NETWORK_NAME = 10418;
      public static final int KMWS_WIFI_DIRECT_CHANNEL = 10419;
      /**
       * This is numbered 10468, not 10420 after the channel at 10419, because 10420 onward belongs
       * to the fax-server block. 10468 fills the gap between the POP3 IDs (10462-10467) and VNC
       * over SSL (10469).
       */
      public static final int KMWS_WIFI_DIRECT_PASSWORD = 10468;

      /**
       * The proxy block 10430-10439 splits the fax-server address-book IDs, which run 10420-10429
       * below and resume at 10440.
       */
      public static final int KMWS_PROXY = 10430;
      public static final int KMWS_AUTOMATICALLY_DETECT = 10431;
      public static final int KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT= 10432;
      public static final int KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_ADDRESS= 10433;
      public static final int KMWS_PROXY_SERVER_HTTP= 10434;
      public static final int KMWS_PROXY_SERVER_HTTP_PORT_NUMBER= 10435;
      public static final int KMWS_USE_THE_SAME_PROXY_SERVER_FOR_ALL_PROTOCOLS= 10436;
      public static final int KMWS_PROXY_SERVER_HTTPS= 10437;
      public static final int KMWS_PROXY_SERVER_HTTPS_PORT_NUMBER= 10438;
      public static final int KMWS_DO_NOT_USE_PROXY_FOR_FOLLOWING_DOMAINS= 10439;

      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK = 10420;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_NAME = 10421;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME = 10422;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER = 10423;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT = 10424;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE = 10425;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME = 10426;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD = 10427;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS = 10428;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_BASE = 10429;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE = 10440;
      public static final int KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SECURITY = 10441;
      public static final int KMWS_FAXSERVER_SEARCH_DISPLAYNAME = 10442;
      public static final int KMWS_FAXSERVER_SEARCH_LDAPATTRIBUTE = 10443;
      public static final int KMWS_FAXSERVER_RETURN_LDAPATTRIBUTE = 10444;
      public static final int KMWS_FAXSERVER_OPTIONAL_DISPLAYNAME = 10445;
      public static final int KMWS_FAXSERVER_OPTIONAL_LDAPATTRIBUTE = 10446;
      public static final int KMWS_FAXSERVER_SMTP_ENABLED = 10447;
      public static final int KMWS_FAXSERVER_SMTP_PORT_NUMBER = 10448;
      public static final int KMWS_FAXSERVER_SMTP_SERVER_NAME = 10449;
      public static final int KMWS_FAXSERVER_SMTP_SERVER_TIMEOUT = 10450;
      public static final int KMWS_FAXSERVER_SMTP_AUTH_PROTOCOL = 10451;
      public static final int KMWS_FAXSERVER_SMTP_AUTHENTICATE_AS = 10452;
      public static final int KMWS_FAXSERVER_SMTP_LOGIN = 10453;
      public static final int KMWS_FAXSERVER_SMTP_PASSWORD = 10454;
      public static final int KMWS_FAXSERVER_SMTP_SECURITY = 10455;
      /**
       * This is listed among the SMTP IDs but numbered 10461, after the domain names at 10460. By
       * value, the SMTP block covers 10447-10461, not in the order listed here.
       */
      public static final int KMWS_FAXSERVER_SMTP_POP_BEFORE = 10461;
      public static final int KMWS_FAXSERVER_SMTP_EMAIL_SIZE_LIMIT = 10456;
      public static final int KMWS_FAXSERVER_SMTP_SENDER_ADDRESS = 10457;
      public static final int KMWS_FAXSERVER_SMTP_SIGNATURE = 10458;
      public static final int KMWS_FAXSERVER_SMTP_DOMAIN_RESTRICTION = 10459;
      public static final int KMWS_FAXSERVER_SMTP_DOMAIN_NAMES = 10460;

      public static final int KMWS_FAXSERVER_POP3_SERVER_NAME= 10462;
      public static final int KMWS_FAXSERVER_POP3_PORT_NUMBER= 10463;
      public static final int KMWS_FAXSERVER_POP3_SERVER_TIMEOUT = 10464;
      public static final int KMWS_FAXSERVER_POP3_LOGIN= 10465;
      public static final int KMWS_FAXSERVER_POP3_PASSWORD= 10466;
      public static final int KMWS_FAXSERVER_POP3_APOP_MODE = 10467;


      /**
       * The availability ID for this setting is 10644, placed next to the RAW/LPD IDs further
       * down, not 10471.
       */
      public static final int KMWS_VNC_RFB_OVER_SSL = 10469;
      public static final int KMWS_VNC_RFB_OVER_SSL_PORT_NUMBER = 10470;

      public static final int KMWS_TCPIP_PROTOCOL_MODE_WIRELESS = 10500;
      public static final int KMWS_TCPIP_ETHERNET_MODE_WIRELESS = 10501;
      public static final int KMWS_IPV4_DHCP_BOOTP_WIRELESS = 10510;
      public static final int KMWS_IPV4_ADDRESS_WIRELESS = 10511;
      public static final int KMWS_IPV4_SUBNET_MASK_WIRELESS = 10512;
      public static final int KMWS_IPV4_DEFAULT_GATEWAY_WIRELESS = 10513;
      public static final int KMWS_IPV4_DOMAIN_NAME_WIRELESS = 10514;
      public static final int KMWS_IPV4_DNS_SERVER_MODE_WIRELESS = 10515;
      public static final int KMWS_IPV4_DNS_SERVER_PRIMARY_WIRELESS = 10516;
      public static final int KMWS_IPV4_DNS_SERVER_SECONDARY_WIRELESS = 10517;
      public static final int KMWS_IPV4_DNS_SEARCH_MODE_WIRELESS = 10518;
      public static final int KMWS_IPV4_DNS_SEARCH_PRIMARY_WIRELESS = 10519;
      public static final int KMWS_IPV4_DNS_SEARCH_SECONDARY_WIRELESS = 10520;
      public static final int KMWS_IPV4_WINS_SERVER_MODE_WIRELESS = 10521;
      public static final int KMWS_IPV4_WINS_SERVER_PRIMARY_WIRELESS = 10522;
      public static final int KMWS_IPV4_WINS_SERVER_SECONDARY_WIRELESS = 10523;
      public static final int KMWS_IPV4_AUTO_IP_WIRELESS = 10524;
      public static final int KMWS_IPV4_HOST_NAME_WIRELESS = 10525;
      public static final int KMWS_IPV6_ENABLED_WIRELESS = 10530;
      public static final int KMWS_IPV6_RA_WIRELESS = 10531;
      public static final int KMWS_IPV6_DHCP_WIRELESS = 10532;
      public static final int KMWS_IPV6_DOMAIN_NAME_WIRELESS = 10533;
      public static final int KMWS_IPV6_DNS_SERVER_MODE_WIRELESS = 10534;
      public static final int KMWS_IPV6_DNS_SERVER_PRIMARY_WIRELESS = 10535;
      public static final int KMWS_IPV6_DNS_SERVER_SECONDARY_WIRELESS = 10536;
      public static final int KMWS_IPV6_DNS_SEARCH_MODE_WIRELESS = 10537;
      public static final int KMWS_IPV6_DNS_SEARCH_PRIMARY_WIRELESS = 10538;
      public static final int KMWS_IPV6_DNS_SEARCH_SECONDARY_WIRELESS = 10539;
      public static final int KMWS_IPV6_ADDRESS_LINK_LOCAL_WIRELESS = 10540;
      public static final int KMWS_IPV6_ADDRESS_WIRELESS = 10541;
      public static final int KMWS_IPV6_PREFIX_LENGTH_WIRELESS = 10542;
      public static final int KMWS_IPV6_ADDRESSES_STATELESS_WIRELESS = 10543;
      public static final int KMWS_IPV6_ADDRESS_DHCP_WIRELESS = 10544;
      public static final int KMWS_IPV6_PREFIX_LENGTH_DHCP_WIRELESS = 10545;
      public static final int KMWS_IPV6_DEFAULT_GATEWAY_WIRELESS= 10546;
      public static final int KMWS_IPV6_ADDRESSES_STATELESS_PREFIXES_WIRELESS = 10547;

      /**
       * From here, most protocols pair an enable ID for the wireless interface with
       * AVAILABLENETWORK IDs a step or two above it. For example, IPP and IPPS are 10550/10551 and
       * their availability IDs are 10552/10553.
       */
      public static final int KMWS_NETWORKIPP_WIRELESS = 10550;
      public static final int KMWS_IPPS_ENABLED_WIRELESS = 10551;
      public static final int KMWS_NETWORKIPP_AVAILABLENETWORK = 10552;
      public static final int KMWS_IPPS_ENABLED_AVAILABLENETWORK = 10553;
      public static final int KMWS_NETWORKNETBEUI_WIRELESS = 10560;
      public static final int KMWS_NETWORKNETBEUI_AVAILABLENETWORK = 10561;
      public static final int KMWS_SNMP_ENABLED_WIRELESS = 10570;
      public static final int KMWS_SNMP_AVAILABLENETWORK = 10571;
      public static final int KMWS_FTP_PORT_WIRELESS = 10580;
      public static final int KMWS_FTP_SERVER_AVAILABLENETWORK = 10581;
      public static final int KMWS_WSD_PRINT_ENABLED_WIRELESS = 10590;
      public static final int KMWS_WSD_SCAN_ENABLED_WIRELESS = 10591;
      public static final int KMWS_WSD_PRINT_AVAILABLENETWORK = 10592;
      public static final int KMWS_WSD_SCAN_AVAILABLENETWORK = 10593;


      public static final int KMWS_IEEE_ENABLED_WIRELESS = 10600;
      public static final int KMWS_IEEE_AUTH_TYPE_WIRELESS = 10601;
      public static final int KMWS_IEEE_USERNAME_WIRELESS = 10602;
      public static final int KMWS_IEEE_PASSWORD_WIRELESS = 10603;
      public static final int KMWS_IEEE_COMMON_NAME_WIRELESS = 10604;
      public static final int KMWS_IEEE_MATCH_RULE_WIRELESS = 10605;
      public static final int KMWS_IEEE_CERTIFICATE_VALIDATION_WIRELESS = 10606;
      public static final int KMWS_IEEE_INNER_PROTOCOL_WIRELESS = 10607;

      public static final int KMWS_ENHANCED_WSD_WIRELESS = 10610;
      public static final int KMWS_ENHANCED_WSD_OVER_SSL_WIRELESS = 10611;
      public static final int KMWS_ENHANCED_WSD_AVAILABLENETWORK = 10612;
      public static final int KMWS_ENHANCED_WSD_OVER_SSL_AVAILABLENETWORK = 10613;

      public static final int KMWS_HTTP_ENABLED_WIRELESS = 10620;
      public static final int KMWS_HTTPS_ENABLED_WIRELESS = 10621;
      public static final int KMWS_HTTP_AVAILABLENETWORK = 10622;
      public static final int KMWS_HTTPS_AVAILABLENETWORK = 10623;
      public static final int KMWS_DSM_WIRELESS = 10630;
      public static final int KMWS_RAW_ENABLED_WIRELESS = 10640;
      public static final int KMWS_LDP_ENABLED_WIRELESS = 10641;
      public static final int KMWS_RAW_ENABLED_AVAILABLENETWORK = 10642;
      public static final int KMWS_LDP_ENABLED_AVAILABLENETWORK = 10643;

      public static final int KMWS_VNC_RFB_OVER_SSL_AVAILABLE_NETWORK = 10644;

      /**
       * These VNC IDs move to the 60000 range. 60007-60012 cover plain VNC and enhanced VNC over
       * SSL, while VNC over SSL itself keeps 10469, 10470 and 10644.
       */
      public static final int KMWS_VNC_RFB = 60007;
      public static final int KMWS_VNC_RFB_PORT_NUMBER = 60008;
      public static final int KMWS_VNC_RFB_AVAILABLE_NETWORK = 60009;
      public static final int KMWS_ENHANCED_VNC_RFB_OVER_SSL = 60010;
      public static final int KMWS_ENHANCED_VNC_RFB_OVER_SSL_PORT_NUMBER = 60011;
      public static final int KMWS_ENHANCED_VNC_RFB_OVER_SSL_AVAILABLE_NETWORK = 60012;
      public static final int KMWS_VNC_COMPATIBLE_SOFTWARE = 60039;

      /**
       * These names differ from the underscore forms at 10515-10523 only by separators, but the
       * values differ (10515 versus 60064), so one cannot stand in for the other.
       */
      public static final int KMWS_IPV4DNSSERVERMODEWIRELESS = 60064;
      public static final int KMWS_IPV4DNSSERVERPRIMARYWIRELESS = 60065;
      public static final int KMWS_IPV4DNSSERVERSECONDARYWIRELESS = 60066;
      public static final int KMWS_IPV4DNSSEARCHMODEWIRELESS = 60067;
      public static final int KMWS_IPV4DNSSEARCHPRIMARYWIRELESS = 60068;
      public static final int KMWS_IPV4DNSSEARCHSECONDARYWIRELESS = 60069;
      public static final int KMWS_IPV4WINSSERVERMODEWIRELESS = 60070;
      public static final int KMWS_IPV4WINSSERVERPRIMARYWIRELESS = 60071;
      public static final int KMWS_IPV4WINSSERVERSECONDARYWIRELESS = 60072;

      /**
       * This is the IPv6 counterpart of 10534-10539 under different values. The last name says
       * SUFFIX, where 10539 does not.
       */
      public static final int KMWS_IPV6DNSSERVERMODEWIRELESS = 60073;
      public static final int KMWS_IPV6DNSSERVERPRIMARYWIRELESS = 60074;
      public static final int KMWS_IPV6DNSSERVERSECONDARYWIRELESS = 60075;
      public static final int KMWS_IPV6DNSSEARCHMODEWIRELESS = 60076;
      public static final int KMWS_IPV6DNSSEARCHPRIMARYWIRELESS = 60077;
      public static final int KMWS_IPV6DNSSEARCHSUFFIXSECONDARYWIRELESS = 60078;

      public static final int KMWS_IPV4FILTER_ALWAYSALLOWICMP = 60114;
      public static final int KMWS_IPV4FILTERTYPE = 60115;
      public static final int KMWS_IPV4FILTER_AVAILABLE_NETWORK = 60116;

      public static final int KMWS_IPV6FILTER_ALWAYSALLOWICMP = 60117;
      public static final int KMWS_IPV6FILTERTYPE = 60118;
      public static final int KMWS_IPV6FILTER_AVAILABLE_NETWORK = 60119;

      /**
       * By value, these run 60017-60031. The device-registration remote-services ID is declared
       * inside this block but takes 60183, the highest 60xxx number in this interface.
       */
      public static final int KMWS_REMOTE_SERVICES = 60017;
      public static final int KMWS_CONNECTION_MODE = 60018;
      public static final int KMWS_CONNECTION_MODE_EXPIRATION_SETTING = 60019;
      public static final int KMWS_CONNECTION_MODE_EXPIRATION_TIME = 60020;
      public static final int KMWS_REMOTE_USERNAME = 60021;
      public static final int KMWS_REMOTE_LOGIN_USERNAME = 60022;
      public static final int KMWS_REMOTE_PASSWORD = 60023;
      public static final int KMWS_REMOTE_SERVICES_FOR_DEV_REG = 60183;
      public static final int KMWS_DEVICE_REGISTRATION_MODE = 60024;
      public static final int KMWS_DEVICE_REGISTRATION_URL = 60025;
      public static final int KMWS_DEVICE_REGISTRATION_PROXY_USERNAME = 60026;
      public static final int KMWS_DEVICE_REGISTRATION_PROXY_PASSWORD = 60027;
      public static final int KMWS_DEVICE_REGISTRATION_ACCESS_CODE = 60028;
      public static final int KMWS_DEVICE_REGISTRATION_USERNAME = 60029;
      public static final int KMWS_DEVICE_REGISTRATION_PASSWORD = 60030;
      public static final int KMWS_DEVICE_REGISTRATION_DESCRIPTION = 60031;

      public static final int KMWS_REST = 60033;
      public static final int KMWS_REST_PORT_NUMBER = 60034;
      public static final int KMWS_REST_AVAILABLE_NETWORK = 60035;
      public static final int KMWS_REST_OVER_SSL= 60036;
      public static final int KMWS_REST_OVER_SSL_PORT_NUMBER = 60037;
      public static final int KMWS_REST_OVER_SSL_AVAILABLE_NETWORK = 60038;

      /**
       * 10650 and 10660 are ten apart and nothing in this interface uses the values between them.
       */
      public static final int KMWS_IPV4_FILTERS_WIRELESS = 10650;
      public static final int KMWS_IPV6_FILTERS_WIRELESS = 10660;

      public static final int KMWS_THINPRINT_AVAILABLENETWORK = 10670;
      public static final int KMWS_THINPRINT_OVER_SSL_AVAILABLENETWORK = 10671;

      public static final int KMWS_BONJOUR_AVAILABLENETWORK = 10680;

      /**
       * 10999 sits directly below the firmware-version block that starts at 11000.
       */
      public static final int IS_KMWS_MODE = 10999;

      public static final int KMWS_FW_VER_FOR_NETWORK_SETTINGS = 11000;
      public static final int KMWS_FW_VER_FOR_USER_LIST = 11001;
      public static final int KMWS_FW_VER_FOR_ADDRESS_BOOK = 11002;
      public static final int KMWS_FW_VER_FOR_COUNTERS = 11003;
      public static final int KMWS_FW_VER_FOR_JOB_LOGS = 11004;
      public static final int KMWS_FW_VER_FOR_JOB_STATUS = 11005;
      public static final int KMWS_FW_VER_FOR_ACCOUNTING = 11006;
      public static final int KMWS_FW_VER_FOR_RESTART_DEVICE = 11007;
      /**
       * This belongs to the 11000-11008 sequence even though it has an XML_ prefix instead of
       * KMWS_. Renaming it would change every caller's source.
       */
      public static final int XML_KMWS_FW_VER_FOR_HYPAS_DEPLOYMENT = 11008;
      /**
       * 11100 and 11102 start a separate run above the firmware block, and 11101 is not used in
       * this interface.
       */
      public static final int KMWS_IS_SUPPORT_GET_USER_INFORMATION = 11100;
      public static final int KMWS_SHUTDOWN_DEVICE = 11102;


      public static final int KMWS_DESTINATION_INFORMATION= 20000;
      public static final int KMWS_FAXACTIVITY_LOG_ACCESS_PRIVILEGE = 20001;
      public static final int KMWS_ATTACHPAGE_NW_FAX = 20002;

      public static final int KMWS_HIGH_COMPRESSION_PDF_MODE = 20100;
      public static final int KMWS_OCR_TEXT_RECOGNITION = 20101;
      public static final int KMWS_OCR_LANGUAGE = 20102;
      public static final int KMWS_OCR_TEXT_RECOGNITION_MODE = 20103;
      public static final int KMWS_AUTO_IMAGE_ROTATION_OCR= 20104;
      public static final int KMWS_AUTO_IMAGE_ROTATION_COPY= 20105;
      public static final int KMWS_CONTINUOUS_SCAN_COPY_SEND_STORE= 20106;
      public static final int KMWS_CONTINUOUS_SCAN_FAX= 20107;
      public static final int KMWS_SKIP_BLANK_ORIGINAL= 20108;
      public static final int KMWS_CAPABILITY_SEARCHABLE_PDF_ON_OFF = 20109;
      public static final int KMWS_CAPABILITY_AUTO_ADJUST_ROTATION_ON_OFF = 20110;
      public static final int KMWS_CAPABILITY_OCR_LANGUAGE_DISPLAY_LANGUAGES = 20111;

      public static final int KMWS_SKIP_BLANK_ORIGINAL_COPY= 20112;
      public static final int KMWS_SKIP_BLANK_ORIGINAL_SEND_STORE= 20113;
      public static final int KMWS_FILE_SEPARATION_EACH_SPECIFIED_PAGE= 20114;
      public static final int KMWS_CONTINUOUS_SCAN_COPY= 20115;
      public static final int KMWS_CONTINUOUS_SCAN_SEND_STORE= 20116;
      public static final int KMWS_ORIGINAL_ORIENTATION_COPY= 20117;
      public static final int KMWS_ORIGINAL_ORIENTATION_SEND_STORE= 20118;
      public static final int KMWS_OCR_OUTPUT_FORMAT= 20119;

      /**
       * The erase-shadowed-areas settings use 60180-60182 rather than continuing the 20100-20119
       * scan block, which ends at KMWS_OCR_OUTPUT_FORMAT.
       */
      public static final int KMWS_ERASE_SHADOWED_AREAS_COPY = 60180;
      public static final int KMWS_ERASE_SHADOWED_AREAS_SEND = 60181;
      public static final int KMWS_ERASE_SHADOWED_AREAS_STORE = 60182;



      /**
       * Paper-handling IDs start a fresh hundred at 20200, so 20120-20199 are unused in this
       * interface.
       */
      public static final int  KMWS_AUTO_SWITCH = 20200;
      public static final int  KMWS_PAPER_SELECTION = 20201;
      public static final int  KMWS_TRAY_GROUP_MODE = 20202;
      public static final int  KMWS_AUTO_CASSETTE_CHANGE = 20203;


}
