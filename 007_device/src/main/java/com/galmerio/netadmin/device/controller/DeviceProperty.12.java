package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

// Constant identifiers for XML parameters used by the KMWS device settings.
public interface DeviceProperty extends MOProperty {
   // IEEE
   public static final int XML_KMWS_IEEE_AUTH_TYPE_PARAM                                = 2107343;
   /**
    * These are compile-time constants, so the compiler copies each value into every class that
    * uses it. After changing a value, recompile every class that uses it, or those classes keep
    * the old number. No two constants in this interface share a value. Keep it that way when
    * adding one, because code that compares or switches on these ints could not tell two equal
    * values apart.
    */
   public static final int XML_KMWS_IEEE_MATCH_RULE_PARAM                               = 2107347;
   public static final int XML_KMWS_IEEE_CERTIFICATE_VALIDATION_PARAM                   = 2107348;
   public static final int XML_KMWS_IEEE_INNER_PROTOCOL_PARAM                           = 2107349;
   
   // SSL.TLS
   public static final int XML_KMWS_SSL_SERVER_ENCRYPTION_PARAM                         = 2107353;
   public static final int XML_KMWS_SSL_IPPS_SECURITY_PARAM                             = 2107354;
   public static final int XML_KMWS_SSL_HTTPS_SECURITY_PARAM                            = 2107355;
   public static final int XML_KMWS_SSL_CLIENT_ENCRYPTION_PARAM                         = 2107356;
   public static final int XML_KMWS_SSL_TLS_VERSION_PARAM                               = 2107358;
   public static final int XML_KMWS_SSL_HASH_PARAM                                      = 2107359;
   public static final int XML_KMWS_SSL_CLIENT_TLS_VERSION_PARAM                        = 2107360;
   public static final int XML_KMWS_SSL_CLIENT_HASH_PARAM                               = 2107361;
   
   // IPSEC
   public static final int XML_KMWS_IPSEC_EXPIRATION_VERIFICATION_PARAM                 = 2107371;
   public static final int XML_KMWS_IPSEC_AUTH_TYPE_PARAM                               = 2107374;
   public static final int XML_KMWS_IPSEC_RULES_DIFFIE_HELLMAN_PARAM                    = 2107377;
   public static final int XML_KMWS_IPSEC_RULES_LIFETIME_PARAM                          = 2107378;
   
   // Trap
   public static final int XML_KMWS_TRAP_IPV4_ADDRESS_ENABLED_PARAM                     = 2107379;
   public static final int XML_KMWS_TRAP_IPV6_ADDRESS_ENABLED_PARAM                     = 2107380;
   public static final int XML_KMWS_TRAP_IPX_ADDRESS_ENABLED_PARAM                      = 2107381;
   
   public static final int XML_KMWS_THINPRINT_PARAM                                     = 2107382;
   public static final int XML_KMWS_THINPRINT_PORT_NUMBER_PARAM                         = 2107383;
   public static final int XML_KMWS_THINPRINT_OVER_SSL_PARAM                            = 2107384;
   
   public static final int XML_KMWS_ENHANCED_WSD_PARAM                                  = 2107385;
   public static final int XML_KMWS_ENHANCED_WSD_OVER_SSL_PARAM                         = 2107386;
   
   public static final int XML_KMWS_FTP_SERVER_ENABLED_PARAM                            = 2107387;
   
   public static final int XML_KMWS_HTTP_ENABLED_PARAM                                  = 2107388;
   public static final int XML_KMWS_HTTPS_ENABLED_PARAM                                 = 2107389;
   
   //Trap
   public static final int XML_KMWS_TRAP_ADD_PAPER_PARAM                                = 2107396;
   public static final int XML_KMWS_TRAP_ADD_TONER_PARAM                                = 2107397;
   public static final int XML_KMWS_TRAP_LOW_TONER_PARAM                                = 2107398;
   public static final int XML_KMWS_TRAP_COVER_OPEN_PARAM                               = 2107399;
   public static final int XML_KMWS_TRAP_PAPER_JAM_PARAM                                = 2107400;
   public static final int XML_KMWS_TRAP_FULL_WASTE_TONER_BOX_PARAM                     = 2107401;
   public static final int XML_KMWS_TRAP_ALMOST_FULL_WASTE_TONER_BOX_PARAM              = 2107402;
   public static final int XML_KMWS_TRAP_ALL_OTHER_ERRORS_PARAM                         = 2107403;
   public static final int XML_KMWS_TRAP_NOTIFY_WHEN_SANITIZATION_STARTS_PARAM          = 2107404;
   
   // LDAP
   public static final int XML_KMWS_LDAP_AUTHENTICATION_TYPE_PARAM                      = 2107452;
   
   // POP3
   public static final int XML_KMWS_POP3_USER_USER_PROFILE_PARAM                        = 2107453;
   public static final int XML_KMWS_POP3_PORT_NUMBER_RANGE                              = 2107456;
   public static final int XML_KMWS_POP3_UESR_SERVER_TIMEOUT_RANGE                      = 2107457;
   public static final int XML_KMWS_POP3_USER_USE_APOP_PARAM                            = 2107460;
   public static final int XML_KMWS_POP3_USER_DELETE_E_MAIL_AFTER_RETRIEVAL_PARAM       = 2107461;
   public static final int XML_KMWS_POP3_USER_POP_OVER_SSL_PARAM                        = 2107462;
   public static final int XML_KMWS_POP3_USER_E_MAIL_SIZE_LIMIT_RANGE                   = 2107463;
   public static final int XML_KMWS_POP3_USER_COVER_PAGE_PARAM                          = 2107464;
   
   // DSM
   public static final int XML_KMWS_DSM_PARAM                                           = 2107465;
   public static final int XML_KMWS_DSM_CLIENT_CERTIFICATE_TYPE_PARAM                   = 2107466;
   public static final int XML_KMWS_DSM_LDAP_PORT_NUMBER_RANGE                          = 2107468;
   public static final int XML_KMWS_DSM_SEARCH_TIMEOUT_RANGE                            = 2107469;
   public static final int XML_KMWS_DSM_AUTHENTICATION_TYPE_PARAM                       = 2107470;
   public static final int XML_KMWS_DSM_LDAP_SECURITY_PARAM                             = 2107471;
   
   // Dynamic DNS
   public static final int XML_KMWS_DYNAMIC_DNS_PARAM                                   = 2107472;
   
   // External Address Book
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_PARAM                         = 2107473;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_RANGE        = 2107476;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_RANGE          = 2107477;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_PARAM     = 2107478;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_RANGE      = 2107481;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_PARAM            = 2107483;
   public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDA_SECURITY_PARAM            = 2107484;
   
   // IPSec key management
   public static final int XML_KMWS_IPSEC_KEY_MANAGEMENT_TYPE_PARAM                     = 2107485;
   
   public static final int XML_KMWS_IPSEC_CAPSULATION_MODE_PARAM                        = 2107486;
   public static final int XML_KMWS_IPSEC_REMOTE_ID_TYPE_PARAM                          = 2107488;
   
   // AirPrint
   public static final int XML_KMWS_AIRPRINT_ENABLE_PARAM                               = 2107502;
   public static final int XML_KMWS_AIRPRINT_GEOLOCATION_PARAM                          = 2107503;
   public static final int XML_KMWS_AIRPRINT_LATITUDE_RANGE                             = 2107504;
   public static final int XML_KMWS_AIRPRINT_LONGITUDE_RANGE                            = 2107505;
   public static final int XML_KMWS_AIRPRINT_ALTITUDE_RANGE                             = 2107506;
   
   // LLTD
   public static final int XML_KMWS_LLTD_ENABLE_PARAM                                   = 2107512;
   
   // Google Cloud Print
   public static final int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_DISCOVERY_PARAM           = 2107523;
   public static final int XML_KMWS_GOOGLE_CLOUD_PRIVET_LOCAL_PRINT_PARAM                = 2107524;
   
   // ESCL
   public static final int XML_KMWS_ESCL_PARAM                                          = 2107527;
   public static final int XML_KMWS_ESCL_OVER_SSL_PARAM                                 = 2107528;
   
   public static final int XML_KMWS_SSL_ENHANCE_WSD_SECURITY_PARAM                      = 2107529;
   public static final int XML_KMWS_SSL_ESCL_SECURITY_PARAM                             = 2107530;
   
   // Wifi
   public static final int XML_KMWS_WIFI_ENABALED_PARAM                                 = 2107542;
   public static final int XML_KMWS_WIFI_NETWORK_AUTHENTICATION_PARAM                   = 2107545;
   public static final int XML_KMWS_WIFI_ENCRYPTION_SETTING_PARAM                       = 2107546;
   public static final int XML_KMWS_WIFI_WEP_KEY_INDEX_RANGE                            = 2107548;
   public static final int XML_KMWS_WIFI_ENCRYPTION_ALGORITHM_PARAM                     = 2107549;
   
   // Wifi Direct
   public static final int XML_KMWS_WIFI_DIRECT_MODE_PARAM                              = 2107562;
   public static final int XML_KMWS_WIFI_DIRECT_PERSISTENT_PARAM                        = 2107565;
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MODE_PARAM            = 2107566;
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_DAYS_RANGE            = 2107567;
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_HOURS_RANGE           = 2107568;
   public static final int XML_KMWS_WIFI_DIRECT_AUTO_RECONNECTION_MINUTES_RANGE         = 2107569;
   
   // External Address Book for Fax Server
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_PARAM               = 2107572;
   /**
    * 2107575 and 2107576 follow the base value 2107572 with 2107573-2107574 skipped, the same
    * spacing as the non-fax address book group. That group runs 2107473, then 2107476 and 2107477.
    */
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_RANGE = 2107575;
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_RANGE = 2107576;
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_PARAM = 2107577;
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_RANGE = 2107580;

   // HTTP Proxy
   public static final int XML_KMWS_PROXY_PARAM                                         = 2107582;
   public static final int XML_KMWS_AUTOMATICALLY_DETECT_PARAM                          = 2107583;
   public static final int XML_KMWS_USE_AUTOMATIC_CONFIGURATION_SCRIPT_PARAM            = 2107584;
   public static final int XML_KMWS_PROXY_SERVER_HTTP_PORT_NUMBER_RANGE                 = 2107587;
   public static final int XML_KMWS_USE_THE_SAME_PROXY_SERVER_FOR_ALL_PROTOCOLS_PARAM   = 2107588;
   public static final int XML_KMWS_PROXY_SERVER_HTTPS_PORT_NUMBER_RANGE                = 2107590;
   
   // External Address Book for Fax Server
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_PARAM  = 2107592;
   public static final int XML_KMWS_FAXSERVER_EXTERNAL_ADDRESS_BOOK_LDAP_SECURITY_PARAM = 2107593;
   
   // Fax Server SMTP
   public static final int XML_KMWS_FAXSERVER_SMTP_ENABLED_PARAM                        = 2107599;
   public static final int XML_KMWS_FAXSERVER_SMTP_PORT_NUMBER_PARAM                    = 2107600;
   public static final int XML_KMWS_FAXSERVER_SMTP_SERVER_TIMEOUT_PARAM                 = 2107602;
   public static final int XML_KMWS_FAXSERVER_SMTP_SERVER_AUTH_PROTOCOL_PARAM           = 2107603;
   public static final int XML_KMWS_FAXSERVER_SMTP_SERVER_AUTHENTICATE_AS_PARAM         = 2107604;
   public static final int XML_KMWS_FAXSERVER_SMTP_SECURITY_PARAM                       = 2107607;
   public static final int XML_KMWS_FAXSERVER_SMTP_EMAIL_SIZE_LIMIT_PARAM               = 2107608;
   public static final int XML_KMWS_FAXSERVER_SMTP_DOMAIN_RESTRICTION_PARAM             = 2107611;
   public static final int XML_KMWS_FAXSERVER_SMTP_POP_BEFORE_PARAM                     = 2107613;
   
   // Fax Server POP3
   public static final int XML_KMWS_FAXSERVER_POP3_PORT_NUMBER_PARAM                    = 2107615;
   public static final int XML_KMWS_FAXSERVER_POP3_SERVER_TIMEOUT_PARAM                 = 2107616;
   public static final int XML_KMWS_FAXSERVER_POP3_APOP_MODE_PARAM                      = 2107619;
   
   // VNC
   public static final int XML_KMWS_VNC_RFB_OVER_SSL_PARAM                              = 2107621;
   public static final int XML_KMWS_VNC_RFB_OVER_SSL_PORT_NUMBER_RANGE                  = 2107622;
   /**
    * The VNC group spans two ranges. The over-SSL pair sits at 2107621-2107622, while plain RFB
    * starts at 2147155. The Remote Panel values follow directly at 2147157-2147161.
    */
   public static final int XML_KMWS_VNC_RFB_PARAM                                       = 2147155;
   public static final int XML_KMWS_VNC_RFB_PORT_NUMBER_RANGE                           = 2147156;
   
   // Remote Panel
   public static final int XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_PARAM                     = 2147157;
   public static final int XML_KMWS_ENHANCED_VNC_RFB_OVER_SSL_PORT_RANGE                = 2147158;
   public static final int XML_KMWS_REMOTE_PANEL_PARAM                                  = 2147159;
   public static final int XML_KMWS_REMOTE_PANEL_AUTHORIZATION_PARAM                    = 2147160;
   public static final int XML_KMWS_REMOTE_PANEL_AUTHENTICATION_TYPE_PARAM              = 2147161;
   
   // VNC Software
   public static final int XML_KMWS_VNC_COMPATIBLE_SOFTWARE_PARAM                       = 2157191;
   
   // TCP/IPv4 for WiFi
   public static final int XML_KMWS_TCPIP_PROTOCOL_MODE_WIRELESS_PARAM                  = 2107652;
   public static final int XML_KMWS_TCPIP_ETHERNET_MODE_WIRELESS_PARAM                  = 2107653;
   public static final int XML_KMWS_IPV4_DHCP_BOOTP_WIRELESS_PARAM                      = 2107662;
   public static final int XML_KMWS_IPV4_SUBNET_MASK_WIRELESS_PARAM                     = 2107664;
   public static final int XML_KMWS_IPV4_DEFAULT_GATEWAY_WIRELESS_PARAM                 = 2107665;
   public static final int XML_KMWS_IPV4_DOMAIN_NAME_WIRELESS_PARAM                     = 2107666;
   public static final int XML_KMWS_IPV4_DNS_SERVER_MODE_WIRELESS_PARAM                 = 2107667;
   public static final int XML_KMWS_IPV4_DNS_SERVER_PRIMARY_WIRELESS_PARAM              = 2107668;
   public static final int XML_KMWS_IPV4_DNS_SERVER_SECONDARY_WIRELESS_PARAM            = 2107669;
   public static final int XML_KMWS_IPV4_DNS_SEARCH_MODE_WIRELESS_PARAM                 = 2107670;
   public static final int XML_KMWS_IPV4_DNS_SEARCH_PRIMARY_WIRELESS_PARAM              = 2107671;
   public static final int XML_KMWS_IPV4_DNS_SEARCH_SECONDARY_WIRELESS_PARAM            = 2107672;
   public static final int XML_KMWS_IPV4_WINS_SERVER_MODE_WIRELESS_PARAM                = 2107673;
   public static final int XML_KMWS_IPV4_WINS_SERVER_PRIMARY_WIRELESS_PARAM             = 2107674;
   public static final int XML_KMWS_IPV4_WINS_SERVER_SECONDARY_WIRELESS_PARAM           = 2107675;
   public static final int XML_KMWS_IPV4_AUTO_IP_WIRELESS_PARAM                         = 2107676;
   public static final int XML_KMWS_IPV4_HOST_NAME_WIRELESS_PARAM                       = 2107677;
   public static final int XML_KMWS_NETWORKIPP_WIRELESS_PARAM                           = 2107702;
   public static final int XML_KMWS_NETWORKNETBEUI_WIRELESS_PARAM                       = 2107712;
   
   // IEEE for WiFi
   public static final int XML_KMWS_IEEE_AUTH_TYPE_WIRELESS_PARAM                       = 2107753;
   public static final int XML_KMWS_IEEE_MATCH_RULE_WIRELESS_PARAM                      = 2107757;
   public static final int XML_KMWS_IEEE_CERTIFICATE_VALIDATION_WIRELESS_PARAM          = 2107758;
   public static final int XML_KMWS_IEEE_INNER_PROTOCOL_WIRELESS_PARAM                  = 2107759;
   
   // Enhanced WSD for WiFi
   public static final int XML_KMWS_ENHANCED_WSD_WIRELESS_PARAM                         = 2107762;
   public static final int XML_KMWS_ENHANCED_WSD_OVER_SSL_WIRELESS_PARAM                = 2107763;
   
   // HTTP for WiFi
   public static final int XML_KMWS_HTTP_ENABLED_WIRELESS_PARAM                         = 2107772;
   public static final int XML_KMWS_HTTPS_ENABLED_WIRELESS_PARAM                        = 2107773;
   
   // DSM for WiFi
   public static final int XML_KMWS_DSM_WIRELESS_PARAM                                  = 2107782;
   
   // IPV4 Filters
   public static final int XML_KMWS_IPV4_FILTERS_WIRELESS_PARAM                         = 2107802;
   
   // IPV6 Filters
   public static final int XML_KMWS_IPV6_FILTERS_WIRELESS_PARAM                         = 2107812;
   
   // Device firmware dependency
   public static final int XML_KMWS_FW_VER_FOR_NETWORK_SETTINGS_PARAM                   = 2108152;
   public static final int XML_KMWS_FW_VER_FOR_USER_LIST_PARAM                          = 2108153;
   public static final int XML_KMWS_FW_VER_FOR_ADDRESS_BOOK_PARAM                       = 2108154;
   public static final int XML_KMWS_FW_VER_FOR_COUNTERS_PARAM                           = 2108155;
   public static final int XML_KMWS_FW_VER_FOR_JOB_LOGS_PARAM                           = 2108156;
   public static final int XML_KMWS_FW_VER_FOR_JOB_STATUS_PARAM                         = 2108157;
   public static final int XML_KMWS_FW_VER_FOR_ACCOUNTING_PARAM                         = 2108158;
   public static final int XML_KMWS_FW_VER_FOR_RESTART_DEVICE_PARAM                     = 2108159;
   public static final int XML_KMWS_FW_VER_FOR_HYPAS_DEPLOYMENT_PARAM                   = 2108160;
   
   // Device service capabilities
   public static final int XML_KMWS_IS_SUPPORT_GET_USER_INFORMATION_PARAM               = 2108252;
   
   // Device shutdown
   public static final int XML_KMWS_SHUTDOWN_DEVICE_PARAM                               = 2108254;
   
   // Wireless DNS / WINS modes
   public static final int XML_IPV4DNSSERVERMODEWIRELESS_PARAM                  = 2157216;
   public static final int XML_IPV4DNSSEARCHMODEWIRELESS_PARAM                  = 2157219;
   public static final int XML_IPV4WINSSERVERMODEWIRELESS_PARAM                 = 2157222;
   public static final int XML_IPV6DNSSERVERMODEWIRELESS_PARAM                  = 2157225;
   public static final int XML_IPV6DNSSEARCHMODEWIRELESS_PARAM                  = 2157228;
   
   // IPV4 Functions
   public static final int XML_IPV4FILTER_ALWAYSALLOWICMP_PARAM                       = 2157166;
   public static final int XML_IPV4FILTERTYPE_PARAM                                   = 2157167;
   public static final int XML_IPV4FILTER_AVAILABLE_NETWORK_PARAM                     = 2157268;
   
   // IPV6 Function
   public static final int XML_IPV6FILTER_ALWAYSALLOWICMP_PARAM                       = 2157169;
   public static final int XML_IPV6FILTERTYPE_PARAM                                   = 2157170;
   public static final int XML_IPV6FILTER_AVAILABLE_NETWORK_PARAM                     = 2157171;
   
   // PRINT OPTIONS
   public static final int XML_KMWS_DESTINATION_INFORMATION_PARAM                       = 2117152;
   public static final int XML_KMWS_FAXACTIVITY_LOG_ACCESS_PRIVILEGE_PARAM              = 2117153;
   public static final int XML_KMWS_ATTACHPAGE_NW_FAX_PARAM                             = 2117154;
   
   public static final int XML_KMWS_HIGH_COMPRESSION_PDF_MODE_PARAM                     = 2117252;
   public static final int XML_KMWS_OCR_TEXT_RECOGNITION_PARAM                          = 2117253;
   /**
    * This value comes from the 2157xxx range, not the 2117xxx run around it. Position in the file
    * does not follow numeric order, so finding an unused number means checking the whole
    * interface, not just the neighbouring lines.
    */
   public static final int XML_OCR_PROHIBITION_TYPE_PARAM                       = 2157207;
   public static final int XML_KMWS_OCR_LANGUAGE_PARAM                                  = 2117254;
   public static final int XML_KMWS_OCR_TEXT_RECOGNITION_MODE_PARAM                     = 2117255;
   
   public static final int XML_KMWS_AUTO_IMAGE_ROTATION_OCR_PARAM                       = 2117256;
   public static final int XML_KMWS_AUTO_IMAGE_ROTATION_COPY_PARAM                      = 2117257;
   public static final int XML_KMWS_CONTINUOUS_SCAN_COPY_SEND_STORE_PARAM               = 2117258;
   
   public static final int XML_KMWS_CONTINUOUS_SCAN_FAX_PARAM                           = 2117259;
   public static final int XML_KMWS_SKIP_BLANK_ORIGINAL_PARAM                           = 2117260;
   public static final int XML_KMWS_CAPABILITY_SEARCHABLE_PDF_ON_OFF_PARAM              = 2117261;
   public static final int XML_KMWS_CAPABILITY_AUTO_ADJUST_ROTATION_ON_OFF_PARAM        = 2117262;
   public static final int XML_KMWS_CAPABILITY_OCR_LANGUAGE_DISPLAY_LANGUAGES_PARAM     = 2117263;
   
   public static final int XML_KMWS_SKIP_BLANK_ORIGINAL_COPY_PARAM                      = 2117264;
   public static final int XML_KMWS_SKIP_BLANK_ORIGINAL_SEND_STORE_PARAM                = 2117265;
   public static final int XML_KMWS_FILE_SEPARATION_EACH_PAGE_RANGE                     = 2117266;
   
   public static final int XML_KMWS_CONTINUOUS_SCAN_COPY_PARAM                          = 2117267;
   public static final int XML_KMWS_CONTINUOUS_SCAN_SEND_STORE_PARAM                    = 2117268;
   public static final int XML_KMWS_ORIGINAL_ORIENTATION_COPY_PARAM                     = 2117269;
   
   public static final int XML_KMWS_ORIGINAL_ORIENTATION_SEND_STORE_PARAM               = 2117270;
   public static final int XML_KMWS_OCR_OUTPUT_FORMAT_PARAM                             = 2117271;
   
   // KMWS COLOR AUTO JUDGE
   public static final int XML_KMWS_AUTO_SWITCH_PARAM                                   = 2117352;
   public static final int XML_KMWS_PAPER_SELECTION_PARAM                               = 2117353;
   
   public static final int XML_KMWS_AUTO_CASSETTE_CHANGE_PARAM                          = 2117355;
   
   // KMWS SETTINGS
   public static final int XML_KMWS_OFFSET_DOCUMENTS_PER_JOB_PARAM                      = 2117452;

   public static final int XML_KMWS_IS_FINISHER_ATTACHED_PARAM                          = 2117453;   
   public static final int XML_KMWS_JOB_FINISH_DETECTION_PARAM                          = 2117454;
   
   public static final int XML_KMWS_MAXIMUM_NUMBER_OF_GROUP_SETTINGS_PARAM              = 2117455;
   /**
    * This is a different identifier from the copy, send and store variants at 2157332-2157334.
    * Setting one does not stand for the others.
    */
   public static final int XML_KMWS_ERASE_SHADOWED_AREAS_PARAM                          = 2157205;
   public static final int XML_KMWS_LAYOUT_FOR_ID_CARD_COPY_PARAM                       = 2157206;
   
   /**
    * Every constant without KMWS in its name has a 2157xxx value. Some KMWS constants use that
    * range too, such as 2157191, 2157205 and 2157206, so the prefix does not show which range a
    * value belongs to.
    */
   public static final int XML_DEFAULTINPUTFORFAX_PARAM                                         = 2157278;
   public static final int XML_STOREJOBBATESSTAMP_PARAM                                 = 2157326;
   public static final int XML_SENDJOBBATESSTAMP_PARAM                                  = 2157327;
   public static final int XML_STOREJOBTEXTSTAMP_PARAM                                  = 2157328;
   public static final int XML_SENDJOBTEXTSTAMP_PARAM                                   = 2157329;

   public static final int XML_ERASE_SHADOWED_AREAS_COPY_PARAM                          = 2157332;
   public static final int XML_ERASE_SHADOWED_AREAS_SEND_PARAM                          = 2157333;
   public static final int XML_ERASE_SHADOWED_AREAS_STORE_PARAM                         = 2157334;
   //Weekly timer
   public static final int XML_KMWS_WEEKLYTIMER_DAY_OF_THE_WEEK_PARAM                   = 2127152;
   public static final int XML_KMWS_WEEKLYTIMER_ON_TIMER_PARAM                          = 2127153;
}
