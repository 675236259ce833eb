package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

/**
 * Holds only int constants, which Java makes implicitly public, static and final. They are
 * compile-time constants, so they are copied into every class that uses them; after a value
 * changes, every dependent class must be recompiled or it keeps the old number.
 */
public interface DeviceProperty extends MOProperty {

	/**
	 * The IPv4 group is not declared in numeric order. The DNS search ids 1058594 to 1058596 come
	 * before the WINS ids 1058590 to 1058592, and AUTO_IP is 1058593. Go by each value, not by its
	 * place in the file.
	 */
	public static final int XML_KMWS_IPV4_ADDRESS_ATTRIB = 1058583;
	public static final int XML_KMWS_IPV4_SUBNET_MASK_ATTRIB = 1058584;
	public static final int XML_KMWS_IPV4_DEFAULT_GATEWAY_ATTRIB = 1058585;
	public static final int XML_KMWS_IPV4_DOMAIN_NAME_ATTRIB = 1058586;
	public static final int XML_KMWS_IPV4_DNS_SERVER_MODE_ATTRIB = 1058587;
	public static final int XML_KMWS_IPV4_DNS_SERVER_PRIMARY_ATTRIB = 1058588;
	public static final int XML_KMWS_IPV4_DNS_SERVER_SECONDARY_ATTRIB = 1058589;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_MODE_ATTRIB = 1058594;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_PRIMARY_ATTRIB = 1058595;
	public static final int XML_KMWS_IPV4_DNS_SEARCH_SECONDARY_ATTRIB = 1058596;
	public static final int XML_KMWS_IPV4_WINS_SERVER_MODE_ATTRIB = 1058590;
	public static final int XML_KMWS_IPV4_WINS_SERVER_PRIMARY_ATTRIB = 1058591;
	public static final int XML_KMWS_IPV4_WINS_SERVER_SECONDARY_ATTRIB = 1058592;
	
	public static final int XML_KMWS_IPV4_AUTO_IP_ATTRIB = 1058593;

	/**
	 * The host name id 1058628 is outside the 1058583 to 1058596 run of the other IPv4 ids. A
	 * range check over that run would miss it.
	 */
	public static final int XML_KMWS_IPV4_HOST_NAME_ATTRIB = 1058628;

	public static final int XML_KMWS_IPV6_ENABLED_ATTRIB = 1058597;
	public static final int XML_KMWS_IPV6_RA_ATTRIB = 1058598;
	public static final int XML_KMWS_IPV6_DHCP_ATTRIB = 1058599;
	public static final int XML_KMWS_IPV6_DOMAIN_NAME_ATTRIB = 1058600;
	public static final int XML_KMWS_IPV6_DNS_SERVER_MODE_ATTRIB = 1058601;
	public static final int XML_KMWS_IPV6_DNS_SERVER_PRIMARY_ATTRIB = 1058602;
	public static final int XML_KMWS_IPV6_DNS_SERVER_SECONDARY_ATTRIB = 1058603;
	
	/**
	 * The IPv6 DNS search ids 1058612 to 1058614 follow the address ids in value but are declared
	 * before them. 1058615 and 1058616 are not used in this interface.
	 */
	public static final int XML_KMWS_IPV6_DNS_SEARCH_MODE_ATTRIB = 1058612;
	public static final int XML_KMWS_IPV6_DNS_SEARCH_PRIMARY_ATTRIB = 1058613;
	public static final int XML_KMWS_IPV6_DNS_SEARCH_SECONDARY_ATTRIB = 1058614;
	public static final int XML_KMWS_IPV6_ADDRESS_LINK_LOCAL_ATTRIB = 1058604;
	
	public static final int XML_KMWS_IPV6_ADDRESS_ATTRIB = 1058605;
	public static final int XML_KMWS_IPV6_PREFIX_LENGTH_ATTRIB = 1058606;
	
	public static final int XML_KMWS_IPV6_ADDRESSES_STATELESS_ATTRIB = 1058607;
	public static final int XML_KMWS_IPV6_ADDRESS_DHCP_ATTRIB = 1058608;
	public static final int XML_KMWS_IPV6_PREFIX_LENGTH_DHCP_ATTRIB = 1058609;
	public static final int XML_KMWS_IPV6_DEFAULT_GATEWAY_ATTRIB = 1058610;
	public static final int XML_KMWS_IPV6_ADDRESSES_STATELESS_PREFIXES_ATTRIB = 1058611;
	public static final int XML_KMWS_IPV4_FILTERS_ATTRIB = 1058617;
	/**
	 * A mode id cannot be derived from its list id. 1058617 + 50000 = 1108617, not 1108626. For
	 * IPv6 the difference happens to be 1108627 - 1058627 = 50000.
	 */
	public static final int XML_KMWS_IPV4_FILTERS_MODE_ATTRIB = 1108626;
	
	public static final int XML_KMWS_IPV6_FILTERS_ATTRIB = 1058627;
	public static final int XML_KMWS_IPV6_FILTERS_MODE_ATTRIB = 1108627;
	
	public static final int XML_KMWS_LOGICAL_PRINTERS_ATTRIB = 1058637;
	public static final int XML_KMWS_LOGICAL_PRINTERS_TCP_IP_PORT_NUMBER_ATTRIB = 1058638;
	
	public static final int XML_KMWS_NETWARE_ENABLED_ATTRIB = 1058647;
	public static final int XML_KMWS_NETWARE_BINDERY_MODE_ATTRIB = 1058648;
	public static final int XML_KMWS_NETWARE_FRAME_TYPE_ATTRIB = 1058649;
	public static final int XML_KMWS_NETWARE_PRIMARY_FILE_SERVER_ATTRIB = 1058650;
	public static final int XML_KMWS_NETWARE_NDS_TREE_ATTRIB = 1058651;
	public static final int XML_KMWS_NETWARE_NDS_CONTEXT_ATTRIB = 1058652;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_MODE_ATTRIB = 1058657;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_NAME_ATTRIB = 1058658;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_INTERVAL_ATTRIB = 1058659;
	public static final int XML_KMWS_NETWARE_PRINT_SERVER_PASSWORD_ATTRIB = 1058660;
	public static final int XML_KMWS_NETWARE_REMOTE_PRINTER_ENABLED_ATTRIB = 1058661;
	public static final int XML_KMWS_NETWARE_REMOTE_PRINTER_NAME_ATTRIB = 1058662;
	public static final int XML_KMWS_NETWARE_REMOTE_PRINTER_JOB_TIMEOUT_ATTRIB = 1058663;
	
	public static final int XML_KMWS_IPP_ENABLED_ATTRIB = 1058667;
	public static final int XML_KMWS_IPP_PORT_NUMBER_ATTRIB = 1058668;
	public static final int XML_KMWS_IPPS_ENABLED_ATTRIB = 1058669;
	public static final int XML_KMWS_IPPS_PORT_NUMBER_ATTRIB = 1058670;
	public static final int XML_KMWS_IPP_AUTHENTICATION_ATTRIB = 1058671;
	public static final int XML_KMWS_IPP_DEFAULT_USER_NAME_ATTRIB = 1058672;
	
	public static final int XML_KMWS_APPLETALK_ENABLED_ATTRIB = 1058677;
	public static final int XML_KMWS_APPLETALK_PRINTER_NAME_ATTRIB = 1058678;
	public static final int XML_KMWS_APPLETALK_ZONE_NAME_ATTRIB = 1058679;
	
	public static final int XML_KMWS_NETBEUI_ENABLED_ATTRIB = 1058681;
	public static final int XML_KMWS_NETBEUI_BROWSE_MASTER_ATTRIB = 1058682;
	public static final int XML_KMWS_NETBEUI_PRINTER_NAME_ATTRIB = 1058683;
	public static final int XML_KMWS_NETBEUI_WORKGROUP_ATTRIB = 1058684;
	public static final int XML_KMWS_NETBEUI_COMMENT_ATTRIB = 1058685;
	
	public static final int XML_KMWS_SMTP_ENABLED_ATTRIB = 1058686;
	public static final int XML_KMWS_SMTP_PORT_ATTRIB = 1058687;
	public static final int XML_KMWS_SMTP_SERVER_NAME_ATTRIB = 1058688;
	public static final int XML_KMWS_SMTP_SERVER_TIMEOUT_ATTRIB = 1058689;
	public static final int XML_KMWS_SMTP_AUTH_PROTOCOL_ATTRIB = 1058690;
	public static final int XML_KMWS_SMTP_AUTHENTICATE_AS_ATTRIB = 1058691;
	public static final int XML_KMWS_SMTP_LOGIN_ATTRIB = 1058692;
	public static final int XML_KMWS_SMTP_PASSWORD_ATTRIB = 1058693;
	public static final int XML_KMWS_SMTP_POP_BEFORE_ATTRIB = 1058694;
	/**
	 * This id sits among the SMTP ids but lies in the 1108xxx range, not next to 1058694 or
	 * 1058695.
	 */
	public static final int XML_KMWS_EMAIL_TRANSMISSION_SETTING_ATTRIB = 1108638;
	
	public static final int XML_KMWS_SMTP_SIZE_LIMIT_ATTRIB = 1058695;
	public static final int XML_KMWS_SMTP_SENDER_ADDRESS_ATTRIB = 1058696;
	public static final int XML_KMWS_SMTP_SIGNATURE_ATTRIB = 1058697;
	public static final int XML_KMWS_SMTP_DOMAIN_RESTRICTION_ATTRIB = 1058698;
	public static final int XML_KMWS_SMTP_DOMAIN_NAMES_ATTRIB = 1058699;
	public static final int XML_KMWS_SMTP_OVER_SSL_ATTRIB = 1058700;
	
	public static final int XML_KMWS_SMTP_DEFAULT_E_MAIL_BODY_TEMPLATE_ATTRIB = 1058701;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_TEMPLATE_NUMBER_ATTRIB = 1058702;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB = 1058703;
	/**
	 * The second and third body ids, 1108748 and 1108749, do not follow 1058703. Adding 1 or 2 to
	 * XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB gives 1058704 and 1058705, which are not defined here.
	 */
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB2 = 1108748;
	public static final int XML_KMWS_SMTP_E_MAIL_BODY_ATTRIB3 = 1108749;
	
	public static final int XML_KMWS_POP3_ENABLED_ATTRIB = 1058706;
	public static final int XML_KMWS_POP3_CHECK_INTERVAL_ATTRIB = 1058707;
	public static final int XML_KMWS_POP3_DOMAIN_RESTRICTION_ATTRIB = 1058708;
	public static final int XML_KMWS_POP3_DOMAIN_NAMES_ATTRIB = 1058709;
	public static final int XML_KMWS_POP3_USERS_ATTRIB = 1058710;
	
	public static final int XML_KMWS_SNMP_ENABLED_ATTRIB = 1058716;
	public static final int XML_KMWS_SNMP_READ_COMMUNITY_ATTRIB = 1058717;
	public static final int XML_KMWS_SNMP_WRITE_COMMUNITY_ATTRIB = 1058718;
	public static final int XML_KMWS_SNMP_SYS_CONTACT_ATTRIB = 1058719;
	public static final int XML_KMWS_SNMP_SYS_NAME_ATTRIB = 1058720;
	public static final int XML_KMWS_SNMP_SYS_LOCATION_ATTRIB = 1058721;
	public static final int XML_KMWS_SNMP_HP_COMPATIBILITY_ATTRIB = 1058722;
	public static final int XML_KMWS_SNMP_AUTH_TRAPS_ATTRIB = 1058723;
	/**
	 * Trap settings are spread over three places: this id, the enabled flags at 1058803 to
	 * 1058805, and the community, address and event ids at 1058816 to 1058828.
	 */
	public static final int XML_KMWS_TRAP_RECIPIENTS_ATTRIB = 1058724;
	
	public static final int XML_KMWS_SNMPV3_ENABLED_ATTRIB = 1058726;
	public static final int XML_KMWS_SNMPV3_ENCRYPTION_ATTRIB = 1058727;
	public static final int XML_KMWS_SNMPV3_HASH_ATTRIB = 1058728;
	public static final int XML_KMWS_SNMPV3_AUTHENTICATION_ATTRIB = 1058729;
	public static final int XML_KMWS_SNMPV3_PRIVACY_ATTRIB = 1058730;
	public static final int XML_KMWS_SNMPV3_RO_USERNAME_ATTRIB = 1058731;
	public static final int XML_KMWS_SNMPV3_RO_PASSWORD_ATTRIB = 1058732;
	public static final int XML_KMWS_SNMPV3_RW_USERNAME_ATTRIB = 1058733;
	public static final int XML_KMWS_SNMPV3_RW_PASSWORD_ATTRIB = 1058734;
	public static final int XML_KMWS_SNMPV3_AVAILABLENETWORK_ATTRIB = 1058735;
			
	public static final int XML_KMWS_LDAP_ENABLED_ATTRIB = 1058736;
	public static final int XML_KMWS_LDAP_SERVER_NAME_ATTRIB = 1058737;
	public static final int XML_KMWS_LDAP_PORT_ATTRIB = 1058738;
	public static final int XML_KMWS_LDAP_TIMEOUT_ATTRIB = 1058739;
	public static final int XML_KMWS_LDAP_LOGIN_ATTRIB = 1058740;
	public static final int XML_KMWS_LDAP_PASSWORD_ATTRIB = 1058741;
	public static final int XML_KMWS_LDAP_MAX_SEARCH_RESULT_ATTRIB = 1058742;
	public static final int XML_KMWS_LDAP_SEARCH_BASE_ATTRIB = 1058743;
	public static final int XML_KMWS_LDAP_DISPLAY_MODE_ATTRIB = 1058744;
	public static final int XML_KMWS_LDAP_ENCRYPTION_SETTINGS_ATTRIB = 1058745;
	
	public static final int XML_KMWS_FTP_ENABLED_ATTRIB = 1058746;
	public static final int XML_KMWS_FTP_PORT_ATTRIB = 1058747;
	public static final int XML_KMWS_FTP_ENCRYPTED_TX_ATTRIB = 1058748;
	
	public static final int XML_KMWS_SMB_ENABLED_ATTRIB = 1058751;
	public static final int XML_KMWS_SMB_PORT_ATTRIB = 1058752;
	
	public static final int XML_KMWS_WSD_PRINT_ENABLED_ATTRIB = 1058756;
	public static final int XML_KMWS_WSD_SCAN_ENABLED_ATTRIB = 1058757;
	public static final int XML_KMWS_WSD_SCAN_TIMER_ATTRIB = 1058758;
	
	public static final int XML_KMWS_IEEE_ENABLED_ATTRIB = 1058766;
	public static final int XML_KMWS_IEEE_AUTH_TYPE_ATTRIB = 1058767;
	public static final int XML_KMWS_IEEE_USERNAME_ATTRIB = 1058768;
	public static final int XML_KMWS_IEEE_PASSWORD_ATTRIB = 1058769;
	public static final int XML_KMWS_IEEE_COMMON_NAME_ATTRIB = 1058770;
	public static final int XML_KMWS_IEEE_MATCH_RULE_ATTRIB = 1058771;
	public static final int XML_KMWS_IEEE_CERTIFICATE_VALIDATION_ATTRIB = 1058772;
	public static final int XML_KMWS_IEEE_INNER_PROTOCOL_ATTRIB = 1058773;
	
	public static final int XML_KMWS_SSL_ENABLED_ATTRIB = 1058776;
	public static final int XML_KMWS_SSL_SERVER_ENCRYPTION_ATTRIB = 1058777;
	public static final int XML_KMWS_SSL_IPPS_SECURITY_ATTRIB = 1058778;
	public static final int XML_KMWS_SSL_HTTPS_SECURITY_ATTRIB = 1058779;
	public static final int XML_KMWS_SSL_CLIENT_ENCRYPTION_ATTRIB = 1058780;
	public static final int XML_KMWS_SSL_CERTIFICATE_VALIDATION_ATTRIB = 1058781;
	public static final int XML_KMWS_SSL_TLS_VERSION_ATTRIB = 1058782;
	public static final int XML_KMWS_SSL_HASH_ATTRIB = 1058783;
	public static final int XML_KMWS_SSL_CLIENT_TLS_VERSION_ATTRIB = 1058784;
	public static final int XML_KMWS_SSL_CLIENT_HASH_ATTRIB = 1058785;
	  
	public static final int XML_KMWS_RAW_ENABLED_ATTRIB = 1058786;
		
	
	/**
	 * The ids jump here: 1058787 to 1058790 are skipped between RAW and LDP, and 1058792 to
	 * 1058794 between LDP and IPsec. Code that walks a numeric range will meet values with no
	 * constant.
	 */
	public static final int XML_KMWS_LDP_ENABLED_ATTRIB = 1058791;
	
	public static final int XML_KMWS_IPSEC_EXPIRATION_VERIFICATION_ATTRIB = 1058795;
	public static final int XML_KMWS_IPSEC_ENABLED_ATTRIB = 1058796;
	public static final int XML_KMWS_IPSEC_RESRICTION_ATTRIB = 1058797;
	public static final int XML_KMWS_IPSEC_AUTH_TYPE_ATTRIB = 1058798;
	public static final int XML_KMWS_IPSEC_PRESHARED_KEY_ATTRIB = 1058799;
	public static final int XML_KMWS_IPSEC_RULES_ATTRIB = 1058800;
	public static final int XML_KMWS_IPSEC_RULES_DIFFIE_HELLMAN_ATTRIB = 1058801;
	public static final int XML_KMWS_IPSEC_RULES_LIFETIME_ATTRIB = 1058802;
											
	/**
	 * These flags belong to the trap ids above. They are numbered after the IPsec ids, not with
	 * XML_KMWS_TRAP_RECIPIENTS_ATTRIB.
	 */
	public static final int XML_KMWS_TRAP_IPV4_ADDRESS_ENABLED_ATTRIB = 1058803;
	public static final int XML_KMWS_TRAP_IPV6_ADDRESS_ENABLED_ATTRIB = 1058804;
	public static final int XML_KMWS_TRAP_IPX_ADDRESS_ENABLED_ATTRIB = 1058805;
	
	public static final int XML_KMWS_THINPRINT_ATTRIB = 1058806;
	public static final int XML_KMWS_THINPRINT_PORT_NUMBER_ATTRIB = 1058807;
	public static final int XML_KMWS_THINPRINT_OVER_SSL_ATTRIB = 1058808;
	
	public static final int XML_KMWS_ENHANCED_WSD_ATTRIB = 1058809;
	public static final int XML_KMWS_ENHANCED_WSD_OVER_SSL_ATTRIB = 1058810;
	
	public static final int XML_KMWS_FTP_SERVER_ENABLED_ATTRIB = 1058811;
	public static final int XML_KMWS_HTTP_ENABLED_ATTRIB = 1058812;
	public static final int XML_KMWS_HTTPS_ENABLED_ATTRIB = 1058813;
	
	/**
	 * 1058814 and 1058815 are skipped before this run.
	 */
	public static final int XML_KMWS_TRAP_COMMUNITY_ATTRIB = 1058816;
	public static final int XML_KMWS_TRAP_IPADDRESS_IPV4_ATTRIB = 1058817;
	public static final int XML_KMWS_TRAP_IPADDRESS_IPV6_ATTRIB = 1058818;
	public static final int XML_KMWS_TRAP_IPXADDRESS_ATTRIB = 1058819;
	public static final int XML_KMWS_TRAP_ADD_PAPER_ATTRIB = 1058820;
	public static final int XML_KMWS_TRAP_ADD_TONER_ATTRIB = 1058821;
	public static final int XML_KMWS_TRAP_LOW_TONER_ATTRIB = 1058822;
	public static final int XML_KMWS_TRAP_COVER_OPEN_ATTRIB = 1058823;
	public static final int XML_KMWS_TRAP_PAPER_JAM_ATTRIB = 1058824;
	public static final int XML_KMWS_TRAP_FULL_WASTE_TONER_BOX_ATTRIB = 1058825;
	public static final int XML_KMWS_TRAP_ALMOST_FULL_WASTE_TONER_BOX_ATTRIB = 1058826;
	public static final int XML_KMWS_TRAP_ALL_OTHER_ERRORS_ATTRIB = 1058827;
	public static final int XML_KMWS_TRAP_NOTIFY_WHEN_SANITIZATION_STARTS_ATTRIB = 1058828;
	
	/**
	 * This LDAP id, 1058876, is far from the main LDAP group 1058736 to 1058745. Code that treats
	 * that group as all LDAP settings misses it.
	 */
	public static final int XML_KMWS_LDAP_AUTHENTICATION_TYPE_ATTRIB = 1058876;
	/**
	 * These per-user POP3 ids, 1058877 to 1058888, are separate from the POP3 group 1058706 to
	 * 1058710. XML_KMWS_POP3_PORT_NUMBER_ATTRIB, 1058880, sits in the middle of them.
	 */
	public static final int XML_KMWS_POP3_USER_USER_PROFILE_ATTRIB = 1058877;
	public static final int XML_KMWS_POP3_USER_E_MAIL_ADDRESS_ATTRIB = 1058878;
	public static final int XML_KMWS_POP3_USER_SERVER_NAME_ATTRIB = 1058879;
	public static final int XML_KMWS_POP3_PORT_NUMBER_ATTRIB = 1058880;
	public static final int XML_KMWS_POP3_UESR_SERVER_TIMEOUT_ATTRIB = 1058881;
	public static final int XML_KMWS_POP3_USER_LOGIN_USER_NAME_ATTRIB = 1058882;
	public static final int XML_KMWS_POP3_USER_LOGIN_PASSWORD_ATTRIB = 1058883;
	public static final int XML_KMWS_POP3_USER_USE_APOP_ATTRIB = 1058884;
	public static final int XML_KMWS_POP3_USER_DELETE_E_MAIL_AFTER_RETRIEVAL_ATTRIB = 1058885;
	public static final int XML_KMWS_POP3_USER_POP_OVER_SSL_ATTRIB = 1058886;
	public static final int XML_KMWS_POP3_USER_E_MAIL_SIZE_LIMIT_ATTRIB = 1058887;
	public static final int XML_KMWS_POP3_USER_COVER_PAGE_ATTRIB = 1058888;
	public static final int XML_KMWS_DSM_ATTRIB = 1058889;
	public static final int XML_KMWS_DSM_CLIENT_CERTIFICATE_TYPE_ATTRIB = 1058890;
	public static final int XML_KMWS_DSM_LDAP_SERVER_NAME_ATTRIB = 1058891;
	public static final int XML_KMWS_DSM_LDAP_PORT_NUMBER_ATTRIB = 1058892;
	public static final int XML_KMWS_DSM_SEARCH_TIMEOUT_ATTRIB = 1058893;
	public static final int XML_KMWS_DSM_AUTHENTICATION_TYPE_ATTRIB = 1058894;
	public static final int XML_KMWS_DSM_LDAP_SECURITY_ATTRIB = 1058895;
	public static final int XML_KMWS_DYNAMIC_DNS_ATTRIB = 1058896;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_ATTRIB = 1058897;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_NAME_ATTRIB = 1058898;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_SERVER_NAME_ATTRIB = 1058899;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDAP_PORT_NUMBER_ATTRIB = 1058900;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_TIMEOUT_ATTRIB = 1058901;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_AUTHENTICATION_TYPE_ATTRIB = 1058902;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_USER_NAME_ATTRIB = 1058903;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LOGIN_PASSWORD_ATTRIB = 1058904;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_MAX_SEARCH_RESULTS_ATTRIB = 1058905;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_SEARCH_BASE_ATTRIB = 1058906;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_DISPLAY_MODE_ATTRIB = 1058907;
	public static final int XML_KMWS_EXTERNAL_ADDRESS_BOOK_LDA_SECURITY_ATTRIB = 1058908;
	/**
	 * These IPsec ids, 1058909 to 1058912, continue the IPsec group at 1058795 to 1058802 but are
	 * numbered after the address book ids.
	 */
	public static final int XML_KMWS_IPSEC_KEY_MANAGEMENT_TYPE_ATTRIB = 1058909;
	public static final int XML_KMWS_IPSEC_CAPSULATION_MODE_ATTRIB = 1058910;
	public static final int XML_KMWS_IPSEC_REMOTE_PEER_ADDRESS_ATTRIB = 1058911;
	public static final int XML_KMWS_IPSEC_REMOTE_ID_TYPE_ATTRIB = 1058912;
	
	/**
	 * The AirPrint ids start at 1058926, so 1058913 to 1058925 are skipped.
	 */
	public static final int XML_KMWS_AIRPRINT_ENABLE_ATTRIB = 1058926;
	public static final int XML_KMWS_AIRPRINT_GEOLOCATION_ATTRIB = 1058927;
	public static final int XML_KMWS_AIRPRINT_LATITUDE_ATTRIB = 1058928;
	public static final int XML_KMWS_AIRPRINT_LONGITUDE_ATTRIB = 1058929;
}
