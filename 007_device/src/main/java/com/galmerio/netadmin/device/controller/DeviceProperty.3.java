package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/**
 * DeviceProperty will contain list of available IDs for each module to be managed
 *
 */
public interface DeviceProperty extends MOProperty {

	// アドレス帳項目
	public static final int DEV_ADDRESSFTPHOSTNAME = 6558;
	/**
	 * These are compile-time constants, so every class that reads one holds a copy of the number.
	 * A changed value takes effect only once every user is recompiled. The compiler never rejects
	 * two names that share a value, and a name also declared in MOProperty is hidden by the one
	 * here. Check both this file and MOProperty before adding an ID. Address book IDs run from
	 * 6558 on the line above up to 6595 without gaps.
	 */
	public static final int DEV_ADDRESSFTPPORTNUMBER = 6559;
	public static final int DEV_ADDRESSFTPPATH = 6560;
	public static final int DEV_ADDRESSFTPLOGINUSERNAME = 6561;
	public static final int DEV_ADDRESSFTPLOGINPASSWORD = 6562;
	public static final int DEV_ADDRESSSMBHOSTNAME = 6563;
	public static final int DEV_ADDRESSSMBPORTNUMBER = 6564;
	public static final int DEV_ADDRESSSMBPATH = 6565;
	public static final int DEV_ADDRESSSMBLOGINUSERNAME = 6566;
	public static final int DEV_ADDRESSSMBLOGINPASSWORD = 6567;
	public static final int DEV_ADDRESSFAXNUMBER = 6568;
	public static final int DEV_ADDRESSFAXTXSTARTSPEED = 6569;
	public static final int DEV_ADDRESSFAXEMC = 6570;
	public static final int DEV_ADDRESSFAXSUBADDRESS = 6571;
	public static final int DEV_ADDRESSFAXPASSWORD = 6572;
	public static final int DEV_ADDRESSFAXENCRYPTIONKEYNUMBER = 6573;
	public static final int DEV_ADDRESSFAXENCRYPTIONBOX = 6574;
	public static final int DEV_ADDRESSFAXENCRYPTIONBOXNUMBER = 6575;
	public static final int DEV_ADDRESSIFAXADDRESS = 6576;
	public static final int DEV_ADDRESSIFAXMODE = 6577;
	public static final int DEV_ADDRESSIFAXFILEFORMAT = 6578;
	public static final int DEV_ADDRESSIFAXSENDRESOLUTION = 6579;
	public static final int DEV_ADDRESSIFAXPAPERSIZE = 6580;
	public static final int DEV_ADDRESSGROUPNUMBER = 6581;
	public static final int DEV_ADDRESSGROUPNAME = 6582;
	public static final int DEV_ADDRESSGROUPSUBNAME = 6583;
	public static final int DEV_ADDRESSGROUPMEMBERLIST = 6584;
	public static final int DEV_TOTALPERSONALADDRESSCOUNT = 6585;
	public static final int DEV_TOTALGROUPADDRESSCOUNT = 6586;
	public static final int DEV_LOCKADDRESSBOOK = 6587;
	public static final int DEV_DELETEPERSONALADDRESS = 6588;
	public static final int DEV_DELETEGROUPADDRESS = 6589;
	public static final int DEV_ONETOUCHKEY_NUMBER = 6590;
	public static final int DEV_ONETOUCHKEY_NAME = 6591;
	public static final int DEV_ONETOUCHKEY_ADDRESSNUMBER = 6592;
	public static final int DEV_ONETOUCHKEY_ADDRESSTYPE = 6593;
	public static final int DEV_ONETOUCHKEY_DETAIL = 6594;
	/**
	 * This i-FAX ID is numbered after the one-touch keys, away from the other i-FAX IDs at 6576 to
	 * 6580. The next free address book value is 6596; reusing a value inside 6558 to 6595 would
	 * collide.
	 */
	public static final int DEV_ADDRESSIFAXSENDTYPE = 6595;

    /*************************************************************************
    * Functional Chip Configuration Settings ID [AG [ApplicationGroup]]
    *
    *************************************************************************/
    public static final int DEV_AUTHENTICATIONMODE = 6700;
    /**
     * The AG group starts at 6700 on the line above and ends at 6712. Values 6713 to 6749 are free
     * up to where the SCN group starts.
     */
    public static final int DEV_KMAAPORTNUMBER = 6701;
    public static final int DEV_KEYBOARDLOGIN = 6702;
    public static final int DEV_PASSWORDLOGIN = 6703;
    public static final int DEV_LOCALAUTHENTICATION = 6704;
    public static final int DEV_SIMPLELOGIN = 6705;
    public static final int DEV_SIMPLELOGIN_NUMBER = 6706;
    public static final int DEV_SIMPLELOGIN_ICON = 6707;
    public static final int DEV_SIMPLELOGIN_NAME = 6708;
    public static final int DEV_SIMPLELOGIN_AUTHENTICATIONMODE = 6709;
    public static final int DEV_SIMPLELOGIN_LOGINUSERNAME = 6710;
    public static final int DEV_SIMPLELOGIN_LOGINPASSWORD = 6711;
    public static final int DEV_SIMPLELOGIN_PASSWORDLOGIN = 6712;


    /*************************************************************************
    * Functional Chip SCN Settings ID [AH]
    *
    *************************************************************************/
    public static final int DEV_STORINGESNTDOCUMENTENABLE = 6750;
    /**
     * The SCN group runs from 6750 on the line above to 6781 without gaps.
     */
    public static final int DEV_TARGETJOBTYPE = 6751;
    public static final int DEV_STORINGDESTINATION = 6752;
    public static final int DEV_STORINGEMAILADDRESS = 6753;
    public static final int DEV_STORINGSMBHOSTNAME = 6754;
    public static final int DEV_STORINGSMBPORTNUMBER = 6755;
    public static final int DEV_STORINGSMBPATH = 6756;
    public static final int DEV_STORINGSMBLOGINUSERNAME = 6757;
    public static final int DEV_STORINGSMBLOGINPASSWORD = 6758;
    public static final int DEV_STORINGFTPHOSTNAME = 6759;
    public static final int DEV_STORINGFTPPORTNUMBER = 6760;
    public static final int DEV_STORINGFTPPATH = 6761;
    public static final int DEV_STORINGFTPLOGINUSERNAME = 6762;
    public static final int DEV_STORINGFTPLOGINPASSWORD = 6763;
    public static final int DEV_STORINGFTPENCRYPTEDTX = 6764;
    public static final int DEV_STORINGEMAILSUBJECT = 6765;
    public static final int DEV_FORWARDEDIMAGESCANRESOLUTION = 6766;
    public static final int DEV_FORWARDEDIMAGECOLORSELECTION = 6767;
    public static final int DEV_FILESETTINGSFILEFORMAT = 6768;
    public static final int DEV_FILESETTINGSJPEGQUALITY = 6769;
    public static final int DEV_FILESETTINGSHIGHCOMPPDFIMAGE = 6770;
    public static final int DEV_FILESETTINGSPDFENCRYPTION = 6771;
    public static final int DEV_FILESETTINGSCOMPATIBILITY = 6772;
    public static final int DEV_FILESETTINGSPASSWORDTOOPENDOCUMENTENABLE = 6773;
    /**
     * Each open or edit password is numbered one above its _ENABLE flag, as in 6773 and 6774 or
     * 6775 and 6776.
     */
    public static final int DEV_FILESETTINGSPASSWORDTOOPENDOCUMENT = 6774;
    public static final int DEV_FILESETTINGSPASSWORDTOEDITPRINTDOCUMENTENABLE = 6775;
    public static final int DEV_FILESETTINGSPASSWORDTOEDITPRINTDOCUMENT = 6776;
    public static final int DEV_FILESETTINGSFILESEPARATION = 6777;
    public static final int DEV_FILESETTINGSPRINTINGALLOWED = 6778;
    public static final int DEV_FILESETTINGSCHANGESALLOWED = 6779;
    public static final int DEV_FILESETTINGSCONTENTCOPYINGFORACCESSIBILITY = 6780;
    public static final int DEV_FILESETTINGSPDFASETTING = 6781;	
	

    /*************************************************************************
    * Network Settings ID [AP]
    *
    *************************************************************************/
    public static final int KMWS_TCPIP_PROTOCOL_MODE = 10001;
    /**
     * Network IDs start at 10001 on the line above, but they do not follow declaration order.
     * Choose a new value by scanning every number in the file, not by adding one to the line
     * above.
     */
    public static final int KMWS_TCPIP_ETHERNET_MODE = 10002;
    public static final int KMWS_TCPIP_HOSTNAME = 10003;
    /**
     * These two use 10380 and 10381, above the 10300 block at the end of the file. That block
     * currently stops at 10350, so growing it toward 10380 runs into these.
     */
    public static final int KMWS_TCPIP_NETBIOSNAME = 10380;
    public static final int KMWS_TCPIP_PRIORITY_NETWORK = 10381;

    public static final int KMWS_IPV4_BONJOUR = 10005;
    public static final int KMWS_IPV4_BONJOUR_NAME = 10006;
    /**
     * This value is 10004, between HOSTNAME at 10003 and BONJOUR at 10005, although it is declared
     * after both Bonjour IDs.
     */
    public static final int KMWS_IPV4_DHCP_BOOTP = 10004;
    public static final int KMWS_IPV4_ADDRESS = 10007;
    public static final int KMWS_IPV4_SUBNET_MASK = 10008;
    public static final int KMWS_IPV4_DEFAULT_GATEWAY = 10009;

    public static final int KMWS_IPV4_DOMAIN_NAME = 10010;
    public static final int KMWS_IPV4_DNS_SERVER_MODE = 10011;
    public static final int KMWS_IPV4_DNS_SERVER_PRIMARY = 10012;
    public static final int KMWS_IPV4_DNS_SERVER_SECONDARY = 10013;
    /**
     * The search IDs use 10018 to 10020, after WINS at 10014 to 10016 and AUTO_IP at 10017,
     * although they are listed before those.
     */
    public static final int KMWS_IPV4_DNS_SEARCH_MODE = 10018;
    public static final int KMWS_IPV4_DNS_SEARCH_PRIMARY = 10019;
    public static final int KMWS_IPV4_DNS_SEARCH_SECONDARY = 10020;

    public static final int KMWS_IPV4_WINS_SERVER_MODE = 10014;
    public static final int KMWS_IPV4_WINS_SERVER_PRIMARY = 10015;
    public static final int KMWS_IPV4_WINS_SERVER_SECONDARY = 10016;

    public static final int KMWS_IPV4_AUTO_IP = 10017;
    /**
     * This value is 10052, one above KMWS_IPV6_FILTERS at 10051, not among the other IPv4 IDs.
     */
    public static final int KMWS_IPV4_HOST_NAME = 10052;

    public static final int KMWS_IPV6_ENABLED = 10021;
    public static final int KMWS_IPV6_RA = 10022;
    public static final int KMWS_IPV6_DHCP = 10023;
    public static final int KMWS_IPV6_DOMAIN_NAME = 10024;
    public static final int KMWS_IPV6_DNS_SERVER_MODE = 10025;
    public static final int KMWS_IPV6_DNS_SERVER_PRIMARY = 10026;
    public static final int KMWS_IPV6_DNS_SERVER_SECONDARY = 10027;

    public static final int KMWS_IPV6_DNS_SEARCH_MODE = 10036;
    public static final int KMWS_IPV6_DNS_SEARCH_PRIMARY = 10037;
    public static final int KMWS_IPV6_DNS_SEARCH_SECONDARY = 10038;

    public static final int KMWS_IPV6_ADDRESS_LINK_LOCAL = 10028;
    public static final int KMWS_IPV6_ADDRESS = 10029;
    public static final int KMWS_IPV6_PREFIX_LENGTH = 10030;
    public static final int KMWS_IPV6_ADDRESSES_STATELESS = 10031;
    public static final int KMWS_IPV6_ADDRESS_DHCP = 10032;
    public static final int KMWS_IPV6_PREFIX_LENGTH_DHCP = 10033;
    public static final int KMWS_IPV6_DEFAULT_GATEWAY = 10034;
    public static final int KMWS_IPV6_ADDRESSES_STATELESS_PREFIXES = 10035;

    public static final int KMWS_IPV4_FILTERS = 10041;
    /**
     * Each filter mode uses the 60000 range, while its filter list uses the 10000 range. 60050
     * belongs with KMWS_IPV4_FILTERS at 10041, and 60051 with KMWS_IPV6_FILTERS at 10051. The
     * other 60000-range IDs here are 60052, 60062, 60172 and 60173, so check all of them before
     * taking a new one.
     */
    public static final int KMWS_IPV4_FILTERS_MODE = 60050; //IPv4フィルターのフィルターモード
    public static final int KMWS_IPV6_FILTERS = 10051;
    public static final int KMWS_IPV6_FILTERS_MODE = 60051; //IPv6フィルターのフィルターモード

    public static final int KMWS_LOGICAL_PRINTERS = 10061;
    public static final int KMWS_LOGICAL_PRINTERS_TCP_IP_PORT_NUMBER = 10062;

    public static final int KMWS_NETWARE_BINDERY_MODE = 10072;
    public static final int KMWS_NETWARE_FRAME_TYPE = 10073;
    public static final int KMWS_NETWARE_PRIMARY_FILE_SERVER = 10074;
    public static final int KMWS_NETWARE_NDS_TREE = 10075;
    public static final int KMWS_NETWARE_NDS_CONTEXT = 10076;

    public static final int KMWS_NETWARE_PRINT_SERVER_MODE = 10081;
    public static final int KMWS_NETWARE_PRINT_SERVER_NAME = 10082;
    public static final int KMWS_NETWARE_PRINT_SERVER_INTERVAL = 10083;
    public static final int KMWS_NETWARE_PRINT_SERVER_PASSWORD = 10084;

    public static final int KMWS_NETWARE_REMOTE_PRINTER_ENABLED = 10085;
    public static final int KMWS_NETWARE_REMOTE_PRINTER_NAME = 10086;
    public static final int KMWS_NETWARE_REMOTE_PRINTER_JOB_TIMEOUT = 10087;

    public static final int KMWS_IPP_PORT_NUMBER = 10092;
    public static final int KMWS_IPPS_ENABLED = 10093;
    public static final int KMWS_IPPS_PORT_NUMBER = 10094;
    public static final int KMWS_IPP_AUTHENTICATION = 10095;
    public static final int KMWS_IPP_DEFAULT_USER_NAME = 10096;

    public static final int KMWS_APPLETALK_PRINTER_NAME = 10102;
    public static final int KMWS_APPLETALK_ZONE_NAME = 10103;

    public static final int KMWS_NETBEUI_BROWSE_MASTER = 10106;
    public static final int KMWS_NETBEUI_PRINTER_NAME = 10107;
    public static final int KMWS_NETBEUI_WORKGROUP = 10108;
    public static final int KMWS_NETBEUI_COMMENT = 10109;

    public static final int KMWS_SMTP_PORT = 10111;
    public static final int KMWS_SMTP_SERVER_NAME = 10112;
    public static final int KMWS_SMTP_SERVER_TIMEOUT = 10113;
    public static final int KMWS_SMTP_AUTH_PROTOCOL = 10114;
    public static final int KMWS_SMTP_AUTHENTICATE_AS = 10115;
    public static final int KMWS_SMTP_LOGIN = 10116;
    public static final int KMWS_SMTP_PASSWORD = 10117;
    public static final int KMWS_SMTP_POP_BEFORE = 10118;
    /**
     * 60062 sits between POP_BEFORE at 10118 and SIZE_LIMIT at 10119. Sorting the SMTP IDs by
     * value would move it out of this block.
     */
    public static final int KMWS_EMAIL_TRANSMISSION_SETTING = 60062; //E-mail通信の設定
    public static final int KMWS_SMTP_SIZE_LIMIT = 10119;
    public static final int KMWS_SMTP_SENDER_ADDRESS = 10120;
    public static final int KMWS_SMTP_SIGNATURE = 10121;
    public static final int KMWS_SMTP_DOMAIN_RESTRICTION = 10122;
    public static final int KMWS_SMTP_DOMAIN_NAMES = 10123;
    public static final int KMWS_SMTP_OVER_SSL = 10124;
    public static final int KMWS_SMTP_DEFAULT_E_MAIL_BODY_TEMPLATE = 10125;
    public static final int KMWS_SMTP_E_MAIL_BODY_TEMPLATE_NUMBER = 10126;
    public static final int KMWS_SMTP_E_MAIL_BODY = 10127;
    /**
     * The second and third bodies are 60172 and 60173, not 10128 and 10129. Body n therefore
     * cannot be computed as KMWS_SMTP_E_MAIL_BODY plus n minus 1.
     */
    public static final int KMWS_SMTP_E_MAIL_BODY2 = 60172; //メール本文2
    public static final int KMWS_SMTP_E_MAIL_BODY3 = 60173; //メール本文3

    public static final int KMWS_POP3_ENABLED = 10130;
    public static final int KMWS_POP3_CHECK_INTERVAL = 10131;
    public static final int KMWS_POP3_DOMAIN_RESTRICTION = 10132;
    public static final int KMWS_POP3_DOMAIN_NAMES = 10133;
    public static final int KMWS_POP3_USERS = 10134;

    public static final int KMWS_SNMP_ENABLED = 10140;
    public static final int KMWS_SNMP_READ_COMMUNITY = 10141;
    public static final int KMWS_SNMP_WRITE_COMMUNITY = 10142;
    public static final int KMWS_SNMP_SYS_CONTACT = 10143;
    public static final int KMWS_SNMP_SYS_NAME = 10144;
    public static final int KMWS_SNMP_SYS_LOCATION = 10145;
    public static final int KMWS_SNMP_HP_COMPATIBILITY = 10146;
    public static final int KMWS_SNMP_AUTH_TRAPS = 10147;
    public static final int KMWS_TRAP_RECIPIENTS = 10148;

    public static final int KMWS_SNMPV3_ENABLED = 10150;
    public static final int KMWS_SNMPV3_ENCRYPTION = 10151;
    public static final int KMWS_SNMPV3_HASH = 10152;
    public static final int KMWS_SNMPV3_AUTHENTICATION = 10153;
    public static final int KMWS_SNMPV3_PRIVACY = 10154;
    public static final int KMWS_SNMPV3_RO_USERNAME = 10155;
    public static final int KMWS_SNMPV3_RO_PASSWORD = 10156;
    public static final int KMWS_SNMPV3_RW_USERNAME = 10157;
    public static final int KMWS_SNMPV3_RW_PASSWORD = 10158;
    public static final int KMWS_SNMPV3_AVAILABLENETWORK = 10159;

    public static final int KMWS_LDAP_ENABLED = 10160;
    public static final int KMWS_LDAP_SERVER_NAME = 10161;
    public static final int KMWS_LDAP_PORT = 10162;
    public static final int KMWS_LDAP_TIMEOUT = 10163;
    public static final int KMWS_LDAP_LOGIN = 10164;
    public static final int KMWS_LDAP_PASSWORD = 10165;
    public static final int KMWS_LDAP_MAX_SEARCH_RESULT = 10166;
    public static final int KMWS_LDAP_SEARCH_BASE = 10167;
    public static final int KMWS_LDAP_DISPLAY_MODE = 10168;
    public static final int KMWS_LDAP_ENCRYPTION_SETTINGS = 10169;

    public static final int KMWS_FTP_PORT = 10171;
    public static final int KMWS_FTP_ENCRYPTED_TX = 10172;

    public static final int KMWS_SMB_PORT = 10176;

    public static final int KMWS_WSD_PRINT_ENABLED = 10180;
    public static final int KMWS_WSD_SCAN_ENABLED = 10181;
    public static final int KMWS_WSD_SCAN_TIMER = 10182;

    public static final int KMWS_IEEE_ENABLED = 10190;
    public static final int KMWS_IEEE_AUTH_TYPE = 10191;
    public static final int KMWS_IEEE_USERNAME = 10192;
    public static final int KMWS_IEEE_PASSWORD = 10193;
    public static final int KMWS_IEEE_COMMON_NAME = 10194;
    public static final int KMWS_IEEE_MATCH_RULE = 10195;
    public static final int KMWS_IEEE_CERTIFICATE_VALIDATION = 10196;
    public static final int KMWS_IEEE_INNER_PROTOCOL = 10197;

    public static final int KMWS_SSL_ENABLED = 10200;
    public static final int KMWS_SSL_SERVER_ENCRYPTION = 10201;
    public static final int KMWS_SSL_IPPS_SECURITY = 10202;
    public static final int KMWS_SSL_HTTPS_SECURITY = 10203;
    public static final int KMWS_SSL_CLIENT_ENCRYPTION = 10204;
    public static final int KMWS_SSL_CERTIFICATE_VALIDATION = 10205;
    public static final int KMWS_SSL_TLS_VERSION = 10206;
    public static final int KMWS_SSL_HASH = 10207;
    public static final int KMWS_SSL_CLIENT_TLS_VERSION = 10208;
    public static final int KMWS_SSL_CLIENT_HASH = 10209;

    public static final int KMWS_RAW_ENABLED = 10210;

    public static final int KMWS_LDP_ENABLED = 10215; //LPD


    /**
     * Nothing ties 60052 to the numbers around it; only its position in the list puts it between
     * 10215 and 10219.
     */
    public static final int KMWS_CERTIFICATE_SETTING_HASH_MODE = 60052; //証明書の設定

    /**
     * 10219 is one below IPSEC_ENABLED at 10220, although it is declared first.
     */
    public static final int KMWS_IPSEC_EXPIRATION_VERIFICATION = 10219;
    public static final int KMWS_IPSEC_ENABLED = 10220;
    public static final int KMWS_IPSEC_RESRICTION = 10221;
    public static final int KMWS_IPSEC_AUTH_TYPE = 10222;
    public static final int KMWS_IPSEC_PRESHARED_KEY = 10223;

    public static final int KMWS_IPSEC_RULES = 10224;
    /**
     * Only these two rule parameters follow KMWS_IPSEC_RULES at 10224 directly. The other rule
     * parameters are 10333 to 10336, further down.
     */
    public static final int KMWS_IPSEC_RULES_DIFFIE_HELLMAN = 10225;
    public static final int KMWS_IPSEC_RULES_LIFETIME = 10226;

    /**
     * These trap address flags use 10227 to 10229. The recipient list is at 10148, and the trap
     * community, addresses and events are at 10240 to 10252.
     */
    public static final int KMWS_TRAP_IPV4_ADDRESS_ENABLED = 10227;
    public static final int KMWS_TRAP_IPV6_ADDRESS_ENABLED = 10228;
    public static final int KMWS_TRAP_IPX_ADDRESS_ENABLED = 10229;

    public static final int KMWS_THINPRINT = 10230;
    public static final int KMWS_THINPRINT_PORT_NUMBER = 10231;
    public static final int KMWS_THINPRINT_OVER_SSL = 10232;

    public static final int KMWS_ENHANCED_WSD = 10233;
    public static final int KMWS_ENHANCED_WSD_OVER_SSL = 10234;

    public static final int KMWS_FTP_SERVER_ENABLED = 10235;

    public static final int KMWS_HTTP_ENABLED = 10236;
    public static final int KMWS_HTTPS_ENABLED = 10237;

    public static final int KMWS_TRAP_COMMUNITY = 10240;
    public static final int KMWS_TRAP_IPADDRESS_IPV4 = 10241;
    public static final int KMWS_TRAP_IPADDRESS_IPV6 = 10242;
    public static final int KMWS_TRAP_IPXADDRESS = 10243;
    /**
     * The trap event IDs run from 10244 to 10252 without gaps. The next free value in this run is
     * 10253.
     */
    public static final int KMWS_TRAP_ADD_PAPER = 10244;
    public static final int KMWS_TRAP_ADD_TONER = 10245;
    public static final int KMWS_TRAP_LOW_TONER = 10246;
    public static final int KMWS_TRAP_COVER_OPEN = 10247;
    public static final int KMWS_TRAP_PAPER_JAM = 10248;
    public static final int KMWS_TRAP_FULL_WASTE_TONER_BOX = 10249;
    public static final int KMWS_TRAP_ALMOST_FULL_WASTE_TONER_BOX = 10250;
    public static final int KMWS_TRAP_ALL_OTHER_ERRORS = 10251;
    public static final int KMWS_TRAP_NOTIFY_WHEN_SANITIZATION_STARTS = 10252;

	// LDAP認証項目
	public static final int KMWS_LDAP_AUTHENTICATION_TYPE = 10300;
	// POP3受信項目
	public static final int KMWS_POP3_USER_USER_PROFILE = 10301;
	/**
	 * The POP3 receive IDs continue from 10301 on the line above up to 10312 without gaps.
	 */
	public static final int KMWS_POP3_USER_E_MAIL_ADDRESS = 10302;
	public static final int KMWS_POP3_USER_SERVER_NAME = 10303;
	public static final int KMWS_POP3_PORT_NUMBER = 10304;
	public static final int KMWS_POP3_UESR_SERVER_TIMEOUT = 10305;
	public static final int KMWS_POP3_USER_LOGIN_USER_NAME = 10306;
	public static final int KMWS_POP3_USER_LOGIN_PASSWORD = 10307;
	public static final int KMWS_POP3_USER_USE_APOP = 10308;
	public static final int KMWS_POP3_USER_DELETE_E_MAIL_AFTER_RETRIEVAL = 10309;
	public static final int KMWS_POP3_USER_POP_OVER_SSL = 10310;
	public static final int KMWS_POP3_USER_E_MAIL_SIZE_LIMIT = 10311;
	public static final int KMWS_POP3_USER_COVER_PAGE = 10312;

	// DSM項目	
	public static final int KMWS_DSM = 10313;
	/**
	 * The DSM IDs run from 10313 on the line above to 10319. 10320, just below, is dynamic DNS.
	 */
	public static final int KMWS_DSM_CLIENT_CERTIFICATE_TYPE = 10314;
	public static final int KMWS_DSM_LDAP_SERVER_NAME = 10315;
	public static final int KMWS_DSM_LDAP_PORT_NUMBER = 10316;
	public static final int KMWS_DSM_SEARCH_TIMEOUT = 10317;
	public static final int KMWS_DSM_AUTHENTICATION_TYPE = 10318;
	public static final int KMWS_DSM_LDAP_SECURITY = 10319;


	// ダイナミックDNS
	public static final int KMWS_DYNAMIC_DNS = 10320;

	// 外部アドレス帳項目
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK = 10321;
	/**
	 * The external address book IDs run from 10321 on the line above to 10332. The IPsec rule
	 * parameters follow at 10333.
	 */
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_NAME = 10322;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME = 10323;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER = 10324;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT = 10325;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE = 10326;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME = 10327;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD = 10328;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS = 10329;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_BASE = 10330;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE = 10331;
	public static final int KMWS_EXTERNAL_ADDRESS_BOOK_LDA_SECURITY = 10332;

	// KMWS_IPSEC_RULESのサブパラメータ
	public static final int KMWS_IPSEC_KEY_MANAGEMENT_TYPE = 10333;
	/**
	 * These continue straight after the external address book at 10332 and end at 10336. AirPrint
	 * at 10350 is the next value in use.
	 */
	public static final int KMWS_IPSEC_CAPSULATION_MODE = 10334;
	public static final int KMWS_IPSEC_REMOTE_PEER_ADDRESS = 10335;
	public static final int KMWS_IPSEC_REMOTE_ID_TYPE = 10336;

	// AirPrint
	public static final int KMWS_AIRPRINT_ENABLE = 10350;

    
}
