package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

public interface DeviceProperty extends MOProperty {	
	/** XML TAG名: Weektimerオフタイマー */
    public static final int XML_KMWS_WEEKLYTIMER_OFF_TIMER_PARAM =					2127155;
    /** XML TAG名: Weektimerオフタイマー失敗時動作 */
    public static final int XML_KMWS_WEEKLYTIMER_CONTINUE_TO_RETRY_PARAM =			2127157;
    /** XML TAG名: Weektimerオフタイマーリトライ回数有効値 */
    public static final int XML_KMWS_WEEKLYTIMER_RETRY_TIMES_RANGE =				2127158;
    /** XML TAG名: Weektimerオフタイマーリトライ間隔有効値 */
    public static final int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_RANGE =				2127159;
    /** XML TAG名: Week Timer, Weekly Timer */
    public static final int XML_KMWS_WEEKLYTIMER_PARAM =							2127160;
    /** XML TAG名: Weektimerオフタイマーリトライ間隔有効値step単位 */
    public static final int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_STEP_UNIT =			2127161;
    /** XML TAG名: Password Policy */
    public static final int XML_KMWS_PASSWORD_POLICY_PARAM =						2127252;
    /** XML TAG名: Password Policy - Password Validity Period */
    public static final int XML_KMWS_PASSWORD_POLICY_VALIDITY_PERIOD_RANGE =		2127253;
    /** XML TAG名: Password Policy - Minimum Password Length Available for Setting */
    public static final int XML_KMWS_PASSWORD_POLICY_PASSWORD_LENGTH_RANGE =		2127254;
    /** XML TAG名: Password Policy - Reject String of Continuous 3 Characters or More */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_REJECT_CONTINUOUS_STRING_OF_3_CHARACTERS_OR_MORE_PARAM =	2127255;
    /** XML TAG名: Password Policy - Use Upper Case Character */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_UPPER_CASE_PARAM =				2127256;
    /** XML TAG名: Password Policy - Use Lower Case Character */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_LOWER_CASE_PARAM =				2127257;
    /** XML TAG名: Password Policy - Use Numeric Value */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_NUMERIC_PARAM =					2127258;
    /** XML TAG名: Password Policy - Use Symboric Character */
    public static final int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_SYMBORIC_PARAM =				2127259;
    /** XML TAG名: Access Lock */
    public static final int XML_KMWS_ACCESS_LOCK_PARAM =											2127352;
    /** XML TAG名: Access Lock - Times Available for Setting */
    public static final int XML_KMWS_ACCESS_LOCK_TIMES_RANGE =										2127353;
    /** XML TAG名: Access Lock - Lock Time Available for Setting */
    public static final int XML_KMWS_ACCESS_LOCK_LOCKTIME_RANGE =									2127354;
    /** XML TAG名: Access Lock - Lock target */
    public static final int XML_KMWS_ACCESS_LOCK_LOCK_TARGET_PARAM =								2127355;
    /** XML TAG名: Panel Customize - Function Name */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME_PARAM =							2127452;
	/** XML TAG名: Panel Customize - Display Setting */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_DISPLAY_SETTING_PARAM =						2127453;
	/** XML TAG名: Panel Customize - Order */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_ORDER_RANGE =									2127454;
	/** XML TAG名: Panel Customize - Utility Button Status */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_STATUS_PARAM =					2127455;
	/** XML TAG名: Panel Customize - Help */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_HELP_PARAM =					2127456;
	/** XML TAG名: Panel Customize - Language */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_LANGUAGE_PARAM =				2127457;
	/** XML TAG名: Panel Customize - Universal Mode */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_UNIVERSAL_MODE_PARAM =			2127458;
	/** XML TAG名: Panel Customize - Program */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PROGRAM_PARAM =				2127459;
	/** XML TAG名: Panel Customize - Digital Note */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DIGITAL_NOTE_PARAM =			2127460;
	/** XML TAG名: Panel Customize - System Menu */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_SYSTEM_MENU_PARAM =				2127461;
	/** XML TAG名: Panel Customize - Device Information */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DEVICE_INFORMATION_PARAM =		2127462;
	/** XML TAG名: Panel Customize - Background */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_BACKGROUND_PARAM =								2127463;
	/** XML TAG名: Panel Customize - Function Key - Copy */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_COPY_PARAM =						2127464;
	/** XML TAG名: Panel Customize - Function Key - Send */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_SEND_PARAM =						2127465;
	/** XML TAG名: Panel Customize - Function Key - Fax */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_FAX_PARAM =						2127466;
	/** XML TAG名: Panel Customize - "Is FIERY Support" on Function Name */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME_IS_FIERY_SUPPORT_PARAM =			2127467;
	/** XML TAG名: Panel Customize - Favorites */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAVORITES_PARAM =				2127468;
	/** XML TAG名: Panel Customize - Paper Setting */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PAPER_SETTING_PARAM =			2127469;
    /** XML TAG名: Panel Customize - Wi-Fi Direct */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_WIFI_DIRECT_PARAM =				2127470;
    /** XML TAG名: Panel Customize - Function Key (1) */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_1_PARAM =							2127471;
    /** XML TAG名: Panel Customize - Function Key (2) */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_2_PARAM =							2127472;
    /** XML TAG名: Panel Customize - Function Key (3) */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_3_PARAM =							2127473;
    /** XML TAG名: Panel Customize - Utility Setting - FAX > Send */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_SEND_PARAM =				2127475;
    /** XML TAG名: Panel Customize - Utility Setting - FAX > Receive */
    public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_RECEIVE_PARAM =				2127476;
	/** XML TAG名: Panel Customize - Maximum Number of Task Screen */
	public static final int XML_KMWS_MAXIMUM_NUMBER_OF_TASK_SCREEN_PARAM =							2127477;
	/** XML TAG名: Panel Customize - Home Screen - Lower Left Button */
	public static final int XML_KMWS_HOME_SCREEN_LOWER_LEFT_BUTTON_PARAM = 							2127478;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 1 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_1_PARAM =			2127479;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 2 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_2_PARAM =			2127480;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 3 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_3_PARAM =			2127481;
	/** XML TAG名: Panel Customize - Utility Area Taskbar (Upper) Button Setting 4 */
	public static final int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_4_PARAM =			2127482;
    /** XML TAG名: Customize Operation Panel - Network Settings */
    public static final int XML_CUSTOMIZE_OPERATION_PANEL_NETWORK_SETTINGS_PARAM = 					2157339;
	/** XML TAG名: Job Display - Job Name */
	public static final int XML_KMWS_JOB_DISPLAY_JOB_NAME_PARAM =									2127552;
	/** XML TAG名: Job Display - User Name */
	public static final int XML_KMWS_JOB_DISPLAY_USER_NAME_PARAM =									2127553;
    /** XML TAG名: Job Display - Job Status - Printing Jobs - Item 1 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_1_PARAM =			2127554;
    /** XML TAG名: Job Display - Job Status - Printing Jobs - Item 2 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_2_PARAM =			2127555;
    /** XML TAG名: Job Display - Job Status - Sending Jobs - Item 1 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_1_PARAM =				2127556;
    /** XML TAG名: Job Display - Job Status - Sending Jobs - Item 2 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_2_PARAM =				2127557;
    /** XML TAG名: Job Display - Job Status - Storing Jobs - Item 1 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_1_PARAM =				2127558;
    /** XML TAG名: Job Display - Job Status - Storing Jobs - Item 2 */
    public static final int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_2_PARAM =				2127559;
	/** XML TAG名: Job Display - Job Detailed Status - Access Level */
	public static final int XML_KMWS_JOB_DISPLAY_JOB_DETAILED_STATUS_ACCESS_LEVEL_PARAM =			2127560;
	/** XML TAG名: Job Display - Display Jobs Log */
	public static final int XML_KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG_PARAM =							2104445;
	/** XML TAG名: Audit Log - Job Log History Auto Sending */
	public static final int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_AUTO_SENDING_PARAM =					2127654;
	/** XML TAG名: Audit Log - Job Log History Jobs Range */
	public static final int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_JOBS_RANGE =							2127655;
	/** XML TAG名: Audit Log - Job Log History Contents */
	public static final int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_CONTENTS_PARAM =						2127656;
	/** XML TAG名: Audit Log - Access Log */
	public static final int XML_KMWS_AUDIT_LOG_ACCESS_LOG_PARAM =									2127657;
    /** XML TAG名: Audit Log - Access Log Auto Sending */
    public static final int XML_KMWS_AUDIT_LOG_ACCESS_LOG_AUTO_SENDING_PARAM =						2127660;
    /** XML TAG名: Audit Log - Access Log Logs Range */
    public static final int XML_KMWS_AUDIT_LOG_ACCESS_LOG_LOGS_RANGE =								2127661;
	/** XML TAG名: Audit Log - Device Operation Log */
	public static final int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_PARAM =						2127662;
    /** XML TAG名: Audit Log - Device Operation Log Auto Sending */
    public static final int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_AUTO_SENDING_PARAM =			2127665;
    /** XML TAG名: Audit Log - Device Operation Log Logs Range */
    public static final int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_LOGS_RANGE =					2127666;
	/** XML TAG名: Audit Log - Security Communication Log */
	public static final int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_PARAM =					2127667;
    /** XML TAG名: Audit Log - Security Communication Log Auto Sending */
    public static final int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_AUTO_SENDING_PARAM =		2127670;
    /** XML TAG名: Audit Log - Security Communication Log Logs Range */
    public static final int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_LOGS_RANGE =				2127671;
    /** XML TAG名: Digital Note */
    public static final int XML_KMWS_DIGITAL_NOTE_PARAM =											2127752;
    /** XML TAG名: Digital Note - Display Order Range */
    public static final int XML_KMWS_DIGITAL_NOTE_DISPLAY_ORDER_RANGE =								2127754;
    /** XML TAG名: Digital Note - Display Setting */
    public static final int XML_KMWS_DIGITAL_NOTE_DISPLAY_SETTING_PARAM =							2127755;
    /** XML TAG名: Digital Note - Target Screen */
    public static final int XML_KMWS_DIGITAL_NOTE_TARGET_SCREEN_PARAM =								2127756;
    /** XML TAG名: Digital Note - Type */
    public static final int XML_KMWS_DIGITAL_NOTE_TYPE_PARAM =										2127757;
    /** XML TAG名: Digital Note - Display on Information Board */
    public static final int XML_KMWS_DIGITAL_NOTE_DISPLAY_ON_INFORMATION_BORAD_PARAM =				2127758;
	/** XML TAG名: Send Direct Entry Destination Entry */
	public static final int XML_KMWS_SEND_DIRECT_DESTINATION_ENTRY_PARAM =							2127852;
	/** XML TAG名: Send - Destination Recall */
	public static final int XML_KMWS_SEND_DESTINATION_RECALL_PARAM =								2127853;
	/** XML TAG名: Default Operation - Default Address Book Type */
	public static final int XML_KMWS_DEFAULT_OPERATION_DEFAULT_ADDRESS_BOOK_TYPE_PARAM =			2127952;
	/** XML TAG名: Default Operation - "Is FIERY Available" on Mode Setting */
	public static final int XML_KMWS_DEFAULT_OPERATION_IS_FIERY_AVAILABLE_PARAM =					2127953;
	/** XML TAG名: Send prohibiting broadcast */
	public static final int XML_KMWS_SEND_PROHIBITING_BROADCAST_PARAM =								2127954;
	/** XML TAG名: Sleep mode - Sleep Level Recovery Mode */
	public static final int XML_KMWS_SLEEP_LEVEL_RECOVERY_MODE_PARAM =								2128052;
	/** XML TAG名: Sleep mode - Sleep Level Capability */
	public static final int XML_KMWS_SLEEP_LEVEL_CAPABILITY_PARAM =									2128053;
	/** XML TAG名: Sleep mode - Sleep Level parameters */
	public static final int XML_KMWS_SLEEP_LEVEL_PARAMETERS_PARAM =									2128054;
	/** XML TAG名: Common - Auto Scale Priority */
	public static final int XML_KMWS_COMMON_AUTO_SCALE_PRIORITY_PARAM =								2128152;
	/** XML TAG名: Common - Reserve Next Priority */
	public static final int XML_KMWS_COMMON_RESERVE_NEXT_PRIORITY_PARAM =							2128153;
	/** XML TAG名: Common - DP Error Mode */
	public static final int XML_KMWS_COMMON_DP_ERROR_MODE_PARAM =									2128154;
	/** XML TAG名: Common - Remote Printing */
	public static final int XML_KMWS_COMMON_REMOTE_PRINTING_PARAM =									2128155;
	/** XML TAG名: Common - Preset Limit Range */
	public static final int XML_KMWS_COMMON_PRESET_LIMIT_RANGE =									2128156;
	/** XML TAG名: Common - Keyboard Layout */
	public static final int XML_KMWS_COMMON_KEYBOARD_LAYOUT_PARAM =									2128157;
	/** XML TAG名: Common - Deletion of Job Retention */
	public static final int XML_KMWS_COMMON_DELETION_OF_JOB_RETENTION_PARAM =						2128158;
	/** XML TAG名: Common - Altitude Adjustment */
	public static final int XML_KMWS_COMMON_ALTITUDE_ADJUSTMENT_PARAM =								2128159;
	/** XML TAG名: Common - Default Original Size - Platen */
	public static final int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PARAM =					2128160;
	/** XML TAG名: Common - Default Original Size - Platen (Paper Size) */
	public static final int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PAPER_SIZE_PARAM =		2128161;
	/** XML TAG名: Common - RAM Disk Mode Capability */
	public static final int XML_KMWS_COMMON_RAM_DISK_MODE_CAPABILITY_PARAM =						2128162;
	/** XML TAG名: Common - Prevent Reflection */
	public static final int XML_KMWS_COMMON_PREVENT_REFLECTION_PARAM =								2128165;
	/** XML TAG名: Common - DP Skew Correction */
	public static final int XML_KMWS_COMMON_DP_SKEW_CORRECTION_PARAM =								2128166;
	/** XML TAG名: Common - Bluetooth */
	public static final int XML_KMWS_COMMON_BLUETOOTH_PARAM =										2128167;
    /** XML TAG名: Common - Default Display - Copy */
    public static final int XML_KMWS_COMMON_DEFAULT_DISPLAY_COPY_PARAM =							2128168;
    /** XML TAG名: Common - Default Display - Hypas */
    public static final int XML_KMWS_COMMON_DEFAULT_DISPLAY_HYPAS_PARAM =							2128169;
    /** XML TAG名: Common - 10 Key Layout - Hypas */
    public static final int XML_KMWS_COMMON_TEN_KEY_LAYOUT_HYPAS_PARAM =							2128170;
    /** XML TAG名: Common - DP Auto Detect Original Size */
    public static final int XML_KMWS_COMMON_DP_AUTO_DETECT_ORIGINAL_SIZE_PARAM =					2128171;
    /** XML TAG名: Common - Default Original Size/Paper Size */
    public static final int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PAPER_SIZE_PARAM =				2128173;
    /** XML TAG名: A Common - Measurement & Auto Detection */
    public static final int XML_KMWS_COMMON_MEASUREMENT_AUTO_DETECTION_PARAM =						2128174;
    /** XML TAG名: Common - Automatic Detection Size */
    public static final int XML_KMWS_COMMON_AUTOMATIC_DETECTION_SIZE_PARAM =						2128175;
    /** XML TAG名: Common - NFC Setting */
    public static final int XML_KMWS_COMMON_NFC_PARAM =												2128176;
    /** XML TAG名: Black Line Reduction Setting */
    public static final int XML_KMWS_BLACK_LINE_REDUCTION_SETTING_PARAM =							2128178;
	/** XML TAG名: Time - Date format */
	public static final int XML_KMWS_TIME_DATE_FORMAT_PARAM =										2128352;
	/** XML TAG名: Time - Time Zone */
	public static final int XML_KMWS_TIME_TIME_ZONE_PARAM =											2128353;
	/** XML TAG名: Time - Time Zone Supporting Summer Time (Daylight Saving) */
	public static final int XML_KMWS_TIME_TIME_ZONE_SUPPORTING_SUMMER_TIME_DAYLIGHT_SAVING_PARAM =	2128354;
	/** XML TAG名: Time - Summer Time (Daylight Saving) */
	public static final int XML_KMWS_TIME_SUMMER_TIME_DAYLIGHT_SAVING_PARAM =						2128355;
	/** XML TAG名: Report - E-mail - Event Report Items */
	public static final int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_ITEMS_PARAM =						2128454;
	/** XML TAG名: Report - E-mail - Event Report Interval Range*/
	public static final int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_INTERVAL_RANGE =					2128455;
	/** XML TAG名: Report - E-mail - Scheduled Report Items */
	public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_ITEMS_PARAM =					2128456;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_PARAM =				2128457;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval - Month */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_MONTH_PARAM =			2128458;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval Range - Day of Month */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_MONTH_RANGE =	2128459;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval - Day of Week */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_WEEK_PARAM =	2128460;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval Range - WeektimerRange */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_TIME_RANGE =			2128461;
    /** XML TAG名: Report - E-mail - Scheduled Report Interval Range - Every Hour */
    public static final int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_EVERY_HOUR_RANGE =	2128462;
	/** XML TAG名: Edit Destination - Address Book */
	public static final int XML_KMWS_EDIT_DESTINATION_ADDRESS_BOOK_PARAM =							2128463;
	/** XML TAG名: Edit Destination - One-touch Key */
	public static final int XML_KMWS_EDIT_DESTINATION_ONE_TOUCH_KEY_PARAM =							2128464;
    /** XML TAG名: File Settings - File Separation/Scan to hard disk */
    public static final int XML_KMWS_FILE_SETTINGS_FILE_SEPARATION_EACH_SPECIFIED_PAGE_RANGE =		2128552;
	/** XML TAG名: IF Block - Network Interface Wired */
	public static final int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRED_PARAM =							2128562;
	/** XML TAG名: IF Block - Network Interface Wireless */
	public static final int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRELESS_PARAM =						2128563;
	/** XML TAG名: Fax Server - Mode Setting */
	public static final int XML_KMWS_FAXSERVER_MODE_PARAM =											2128572;
	/** XML TAG名: Fax Server - Setting File - Port */
	public static final int XML_KMWS_FAXSERVER_SETTINGS_PORT_RANGE =								2128577;
    /** XML TAG名: FAX Server - File Format */
    public static final int XML_KMWS_FAXSERVER_FILEFORMAT_PARAM =									2128578;
	/** XML TAG名: FAX Server - Address Book Defaults */
	public static final int XML_KMWS_FAXSERVER_ADDRESSBOOK_DEFAULTS_PARAM =							2128579;
    /** XML TAG名: Send Result Report Email Folder */
    public static final int XML_KMWS_SEND_RESULT_REPORT_EMAIL_FOLDER_PARAM =						2128652;
    /** XML TAG名: Send Result Report Canceled Before Sending) */
    public static final int XML_KMWS_SEND_RESULT_REPORT_CANCELED_BEFORE_SENDING_PARAM =			2128653;
    /** XML TAG名: Job Finish Report Attach Image */
    public static final int XML_KMWS_JOB_FINISH_REPORT_ATTACH_IMAGE_PARAM = 						2128654;
    /** XML TAG名: Maintenance Report */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_PARAM =		2128705;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval - Month */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_MONTH_PARAM =	2128706;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval Range - Day of Month */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_MONTH_RANGE =2128707;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval - Day of Week */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_WEEK_PARAM =2128708;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval Range - WeektimerRange */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_TIME_RANGE =	2128709;
    /** XML TAG名: Maintenance Report - Maintenance Report Interval Range - Every Hour  */
    public static final int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_EVERY_HOUR_RANGE =2128710;
    /** XML TAG名: Network Authentication - Server Type */
    public static final int XML_KMWS_NETWORK_AUTHENTICATION_SERVER_TYPE_PARAM =					2137155;
    /** XML TAG名: PIN Login */
    public static final int XML_KMWS_PIN_LOGIN_PARAM =												2137156;
    /** XML TAG名: Optional Function Name */
    public static final int XML_KMWS_OPTION_FUNCTION_NAME_PARAM =									2147152;
    /** XML TAG名: Optional Function Name Which Can Be Activated As Trial Flag  */
    public static final int XML_KMWS_OPTION_FUNCTION_NAME_WHICH_CAN_BE_ACTIVATED_AS_TRIAL_PARAM =	2147153;
    /** XML TAG名: Optional Function Name Which Require Device Restart (After Activating The License)  */
    public static final int XML_KMWS_OPTION_FUNCTION_NAME_WHICH_REQUIRE_DEVICE_RESTART_PARAM =		2147154;
    /** XML TAG名: Hardware DP auto detect and select tray setting */
    public static final int XML_KMWS_DP_AUTO_DETECT_ORIGINAL_SIZE_BY_HARDWARE_PARAM =				2157208;
    /** XML TAG名: Auto Clear Job Setting */
    public static final int XML_KMWS_AUTO_CLEAR_JOB_SETTING_PARAM = 								2157211;
    /** XML TAG名: Human Sensor Setting */
    public static final int XML_KMWS_HUMAN_SENSOR_PARAM = 											2157212;
    /** XML TAG名: Human Sensor Detection Level */
    public static final int XML_KMWS_HUMAN_SENSOR_LEVEL_PARAM =										2157213;
    /** XML TAG名: "Admin Authentication for System Menu"with Access lock setting */
    public static final int XML_KMWS_ADMINAUTHENTICATIONFORSYSTEMMENU_PARAM = 						2157323;
    /** XML TAG名: "\"Some Optional Functions require license registration. Register the license to use the functions.\" message display setting" */
    public static final int XML_NOLICENSEREQFOROPTFUNCTNAME_PARAM = 								2157330;
    /** XML TAG名: Remote Services */
    public static final int XML_KMWS_REMOTE_SERVICES_PARAM = 										2147162;
    /** XML TAG名: Residential Mode Settings */
    public static final int XML_KMWS_CONNECTION_MODE_PARAM = 										2147163;
    /** XML TAG名: Residential Mode Settings on Operation Panel */
    public static final int XML_KMWS_CONNECTION_MODE_EXPIRATION_SETTING_PARAM = 					2147164;
    /** XML TAG名: Device Registration Settings */
    public static final int XML_KMWS_DEVICE_REGISTRATION_MODE_PARAM = 								2147165;
    /** XML TAG名: Device Registration Status */
    public static final int XML_KMWS_DEVICE_REGISTRATION_STATUS_PARAM = 							2157184;
    /** XML TAG名: Rest */
    public static final int KMWS_REST_PARAM = 														2157185;
    /** XML TAG名: Rest Port Number */
    public static final int KMWS_REST_PORT_NUMBER_PARAM = 											2157186;
    /** XML TAG名: Rest Over SSL */
    public static final int KMWS_REST_OVER_SSL_PARAM = 												2157188;
    /** XML TAG名: Rest Over SSL Port Number */              
    public static final int KMWS_REST_OVER_SSL_PORT_NUMBER_PARAM = 								2157189;
    /** XML TAG名: Reserve a Sanitization Time */
    public static final int KMWS_RESERVE_A_SANITIZATION_TIME_PARAM = 								2157192;
    /** XML TAG名: Device Use After Sanitization */
    public static final int KMWS_DEVICE_USE_AFTER_SANITIZATION_PARAM = 							2157193;
    /** XML TAG名: Event Mail Notification */
    public static final int KMWS_EVENT_MAIL_NOTIFICATION_PARAM = 									2157194;
    /** XML TAG名: Always Continuous Scan with Platen */
    public static final int KMWS_ALWAYS_CONTINUOUS_SCAN_WITH_PLATEN_PARAM = 						2157196;
    /** XML TAG名: Sanitization time YEAR */
    public static final int KMWS_SANITIZATIONTIMEYEAR_PARAM = 										2157198;
    /** XML TAG名: SCEP Server Certificate Verification */
    public static final int XML_SCEP_SERVER_CERT_VERIFICATION_PARAM = 								2157233;
    /** XML TAG名: SCEP Device Certificate Verification */
    public static final int XML_SCEP_DEVICE_CERT_VERIFICATION_PARAM = 								2157234;
    /** XML TAG名: SCEP Timeout Value */
    public static final int XML_SCEP_TIMEOUT_PARAM = 												2157235;
    /** XML TAG名: Device Certificate:Auto Renewal Mode */
    public static final int XML_SCEP_AUTO_RENEWAL_MODE_PARAM = 										2157236;
    /** XML TAG名: Device Certificate:Auto Renewal Update Period */
    public static final int XML_SCEP_AUTO_RENEWAL_PERIOD_PARAM = 									2157237;
    /** XML TAG名: Certificate Revocation:Revocation Check Mode */
    public static final int XML_SCEP_REVOCATION_CHECK_MODE_PARAM = 									2157238;
    /** XML TAG名: Certificate Revocation:IRevocation Update Period */
    public static final int XML_SCEP_REVOCATION_CHECK_PERIOD_PARAM =								2157239;
    /** XML TAG名: Certificate Revocation:Revocation Cache Time */
    public static final int XML_SCEP_REVOCATION_CACHE_TIME_PARAM =									2157240;
    /** XML TAG名: Certification Verification Level */
    public static final int XML_SCEP_CERTIFICATION_VERIFICATION_LEVEL_PARAM = 						2157241;
    /** XML TAG名: Certificate Revocation : AIA URL */
    public static final int XML_OCSP_POLICY_AIA_PARAM = 											2157242;
    /** XML TAG名: Certificate Revocation : Available OCSP URL Number */
    public static final int XML_AVAILABLE_OCSP_URL_NUMBER_PARAM = 									2157243;
    /** XML TAG名: Certificate Revocation : OCSP TimeOut */
    public static final int XML_OCSP_TIMEOUT_PARAM = 												2157245;
    /** XML TAG名: Certificate Revocation : Total Retry Times */
    public static final int XML_OCSP_RETRY_MAX_PARAM = 												2157246;
    /** XML TAG名: Certificate Revocation : Retry Interval */
    public static final int XML_OCSP_RETRY_PERIOD_PARAM = 											2157247;
    /** XML TAG名: Certificate Revocation : Nonce Extension */
    public static final int XML_NONCE_EXTENSION_PARAM = 											2157248;
    /** XML TAG名: Certificate Revocation : CDP URL */
    public static final int XML_POLICY_CDP_PARAM = 													2157249;
    /** XML TAG名: Certificate Revocation : Available CDP URL Number */
    public static final int XML_AVAILABLE_CRL_URL_NUMBER_PARAM = 									2157250;
    /** XML TAG名: Certificate Revocation : CDP TimeOut */
    public static final int XML_CRL_TIMEOUT_PARAM = 												2157252;
    /** XML TAG名: Certificate Revocation : Total Retry Times */
    public static final int XML_CRL_RETRY_MAX_PARAM = 												2157253;
    /** XML TAG名: Certificate Revocation : Retry Interval  */
    public static final int XML_CRL_RETRY_PERIOD_PARAM = 											2157254;
    /** XML TAG名: Key length of Key Pair */
    public static final int XML_CSR_KEYLENGTH_PARAM = 												2157264;
    /** XML TAG名: Subject Alternative Name Extension */
    public static final int XML_CSR_SUBJECT_ALTERNATIVE_NAME_PARAM = 								2157265;
    // XML TAG名:エラー状態
    /** 値: General Error */
    public static final int DC_GENERALERROR = 							8001;
    /** 値: Not Supported */
    public static final int DC_NOTSUPPORTED = 							8002;
    /** 値: Invalid Parameter */
    public static final int DC_INVALIDPARAMETER = 						8003;
    /** 値: Authentication Failed */
    public static final int DC_AUTHENTICATIONFAILED = 					8004;
    //XML TAG名:TPM
    /** 値: TPM Status */
    public static final int KMWS_TPM_STATUS = 							60120;
    /** 値: TPM Manufacturer */
    public static final int KMWS_TPM_MANUFACTURER = 					60121;
    /** 値: TPM Manufacturer Version */
    public static final int KMWS_TPM_MANUFACTURER_VERSION = 			60122;
    /** 値: TPM Version */
    public static final int KMWS_TPM_VERSION = 							60123;
    // alertParam
    /** 値: Alert Code */
	public static final int DEV_ALERT_CODE = 							8005;
	
	/**
	 * One of two 69xx device IDs in this interface, with no description comment. This file
	 * declares 6903 and 6906 but not 6904 or 6905, so check any new 69xx value against MOProperty
	 * as well. Keep these apart from the 800x block above: the error codes use 8001 to 8004 and
	 * DEV_ALERT_CODE takes 8005, so the next error code cannot simply be 8005.
	 */
	public static final int DEV_ORIGINALDESCRIPTION =					6903;
	/**
	 * Shares the 69xx range with DEV_ORIGINALDESCRIPTION and, like it, is a compile-time int
	 * constant, so callers hold their own copy of 6906 until they are recompiled.
	 */
	public static final int DEV_PRINTTESTCHART =						6906;
	/**
	 * A seven-digit ID outside the 21xxxxx range used by the tag constants above, and the only one
	 * here named with _ATTRIB rather than _PARAM or _RANGE. Don't renumber it into the 21xxxxx
	 * blocks or reuse its value there.
	 */
	public static final int XML_ORIGINALDESCRIPTION_ATTRIB = 			1055479;
	
}
