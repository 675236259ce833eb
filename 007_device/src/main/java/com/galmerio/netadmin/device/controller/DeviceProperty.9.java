package com.galmerio.netadmin.device.controller;

import com.galmerio.netadmin.mw.mo.MOProperty;

// Integer constants that identify XML attribute IDs for KMWS device settings, such as timers,
// password policy, panel customization, logs, reports and network options.
public interface DeviceProperty extends MOProperty {

    /**
     * Every field here is implicitly public, static and final, and each is a compile-time
     * constant. The Java compiler therefore copies the number into every class that reads it, so a
     * changed value takes effect only in classes recompiled against this interface. Implementing
     * classes inherit these names together with those of MOProperty. A field here with the same
     * name as one in MOProperty hides it for code that goes through DeviceProperty.
     */
    public final static int XML_KMWS_IS_FINISHER_ATTACHED_ATTRIB =                                      1068877; //(P) Is finisher attached
    public final static int XML_KMWS_JOB_FINISH_DETECTION_ATTRIB =                                      1068878; //(S) Job finish report enabled/disabled
    /**
     * Most groups start on a base 100 apart and count up by one. Examples are weekly timer at
     * 1078576, password policy at 1078676, access lock at 1078776, panel customization at 1078876
     * and job display at 1078976. A new setting should take a free number in its group's range. It
     * must not take a value already used here, because two names with one value cannot be told
     * apart by the number.
     */
    public final static int XML_KMWS_WEEKLYTIMER_DAY_OF_THE_WEEK_ATTRIB =                               1078576; //(N/C) Weekly timer day of the week
    public final static int XML_KMWS_WEEKLYTIMER_ON_TIMER_ATTRIB =                                      1078577; //(S) Weekly timer On timer enable/disable
    public final static int XML_KMWS_WEEKLYTIMER_ON_TIMER_TIME_ATTRIB =                                 1078578; //(S) Weekly timer On timer time
    public final static int XML_KMWS_WEEKLYTIMER_OFF_TIMER_ATTRIB =                                     1078579; //(S) Weekly timer Off timer enable/disable
    public final static int XML_KMWS_WEEKLYTIMER_OFF_TIMER_TIME_ATTRIB =                                1078580; //(S) Weekly timer Off timer time
    public final static int XML_KMWS_WEEKLYTIMER_CONTINUE_TO_RETRY_ATTRIB =                             1078581; //(S) Weekly timer Continue to retry if jobs are being processed on device.
    public final static int XML_KMWS_WEEKLYTIMER_RETRY_TIMES_ATTRIB =                                   1078582; //(S) Weekly timer Retry times
    public final static int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_ATTRIB =                                1078583; //(N/C) Weekly timer Retry interval
    /**
     * The group-level weekly timer ID, 1078584, falls inside the range of its own members rather
     * than at its start, and the retry interval step, 1078585, comes after it. Numeric order does
     * not follow the setting hierarchy, so nothing should assume that a group ID is the lowest
     * number of its group.
     */
    public final static int XML_KMWS_WEEKLYTIMER_ATTRIB =                                               1078584; //(S) Weekly timer
    public final static int XML_KMWS_WEEKLYTIMER_RETRY_INTERVAL_STEP_ATTRIB =                           1078585; //(N/C) Weekly timer Retry interval step
    public final static int XML_KMWS_PASSWORD_POLICY_ATTRIB =                                           1078676; //(C)Password Policy setting enable/disable
    public final static int XML_KMWS_PASSWORD_POLICY_VALIDITY_PERIOD_ATTRIB =                           1078677; //(C)Password Policy Validity period
    public final static int XML_KMWS_PASSWORD_POLICY_PASSWORD_LENGTH_ATTRIB =                           1078678; //(C)Password Policy Password length
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_REJECT_CONTINUOUS_STRING_OF_3_CHARACTERS_OR_MORE_ATTRIB = 1078679; //(C)Password Policy Complexity Reject continuous string of 3 characters or more
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_UPPER_CASE_ATTRIB =                 1078680; //(C)Password Policy Complexity Use upper case
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_LOWER_CASE_ATTRIB =                 1078681; //(C)Password Policy Complexity Use lower case
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_NUMERIC_ATTRIB =                    1078682; //(C)Password Policy Complexity Use numberic
    public final static int XML_KMWS_PASSWORD_POLICY_COMPLEXITY_USE_SYMBORIC_ATTRIB =                   1078683; //(C)Password Policy Complexity Use symboric
    public final static int XML_KMWS_ACCESS_LOCK_ATTRIB =                                               1078776; //(C)Access lock setting enable/disable
    public final static int XML_KMWS_ACCESS_LOCK_TIMES_ATTRIB =                                         1078777; //(C)Access lock setting Times
    public final static int XML_KMWS_ACCESS_LOCK_LOCKTIME_ATTRIB =                                      1078778; //(C)Access lock setting Locktime
    public final static int XML_KMWS_ACCESS_LOCK_LOCK_TARGET_ATTRIB =                                   1078779; //(C)Access lock setting Lock target
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_NAME_ATTRIB =                             1078876; //(C)(1)Branding Name of function
    public final static int XML_KMWS_PANEL_CUSTOMIZE_DISPLAY_SETTING_ATTRIB =                           1078877; //(C)(1)Branding Display setting
    public final static int XML_KMWS_PANEL_CUSTOMIZE_ORDER_ATTRIB =                                     1078878; //(C)(1)Branding Order
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_STATUS_ATTRIB =                     1078879; //(C)(1)Branding Status of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_HELP_ATTRIB =                       1078880; //(C)(1)Branding Help of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_LANGUAGE_ATTRIB =                   1078881; //(C)(1)Branding Language of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_UNIVERSAL_MODE_ATTRIB =             1078882; //(C)(1)Branding Universal Mode of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PROGRAM_ATTRIB =                    1078883; //(C)(1)Branding Program of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DIGITAL_NOTE_ATTRIB =               1078884; //(C)(1)Branding Digital Note of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_SYSTEM_MENU_ATTRIB =                1078885; //(C)(1)Branding System Menu of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_DEVICE_INFORMATION_ATTRIB =         1078886; //(C)(1)Branding Deivce Information of Utility button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_BACKGROUND_ATTRIB =                                1078887; //(C)(1)Branding Background image
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_COPY_ATTRIB =                         1078888; //(C)(1)Branding Function Key Copy
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_SEND_ATTRIB =                         1078889; //(C)(1)Branding Function Key Send
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_FAX_ATTRIB =                          1078890; //(C)(1)Branding Function Key FAX
    /**
     * This block skips 1078891, 1078898 and 1078901, and none of those numbers is assigned in this
     * file.
     */
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAVORITES_ATTRIB =                  1078892; //(C)(2)Branding Utility Button Favorites
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_PAPER_SETTING_ATTRIB =              1078893; //(C)(2)Branding Utility Button Paper Setting
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_WIFI_DIRECT_ATTRIB =               1078894; //(C)(2)Branding Utility Button Wi-Fi Direct
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_1_ATTRIB =                            1078895; //(C)(2)Branding Utility Button Function Key 1
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_2_ATTRIB =                            1078896; //(C)(2)Branding Utility Button Function Key 2
    public final static int XML_KMWS_PANEL_CUSTOMIZE_FUNCTION_KEY_3_ATTRIB =                            1078897; //(C)(2)Branding Utility Button Function Key 3
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_SEND_ATTRIB =                   1078899; //(C)(2)Branding Utility Button FAX Send
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_BUTTON_FAX_RECEIVE_ATTRIB =                1078900; //(C)(2)Branding Utility Button FAX Receive
    /**
     * The name begins with HOME_SCREEN, but its value, 1078902, lies in the panel customization
     * range.
     */
    public final static int XML_KMWS_HOME_SCREEN_LOWER_LEFT_BUTTON_ATTRIB =                             1078902; //(C)(2)Branding Utility Button Lower Left Button
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_1_ATTRIB =            1078903; //(C)(2) Branding Utility Button Taskbar Button 1
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_2_ATTRIB =            1078904; //(C)(2) Branding Utility Button Taskbar Button 2
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_3_ATTRIB =            1078905; //(C)(2) Branding Utility Button Taskbar Button 3
    public final static int XML_KMWS_PANEL_CUSTOMIZE_UTILITY_AREA_TASKBAR_BUTTON_4_ATTRIB =            1078906; //(C)(2) Branding Utility Button Taskbar Button 4
    /**
     * This ID has neither the KMWS prefix nor a number in the 10788xx range. Its value, 1108763,
     * sits near the VNC IDs at 1108583 and up. Any code that picks out panel customization
     * settings by numeric range would not include it.
     */
    public final static int XML_CUSTOMIZE_OPERATION_PANEL_NETWORK_SETTINGS_ATTRIB =    1108763; //(C)(2)Branding Network Settings Button
    public final static int XML_KMWS_JOB_DISPLAY_JOB_NAME_ATTRIB =                                      1078976; //(C)(1)Job Display Job name
    public final static int XML_KMWS_JOB_DISPLAY_USER_NAME_ATTRIB =                                     1078977; //(C)(1)Job Display User name
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_1_ATTRIB =              1078978; //(C)(1)Job Display Job Status for Printing Jobs 1
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_PRINTING_JOBS_ITEM_2_ATTRIB =              1078979; //(C)(1)Job Display Job Status for Printing Jobs 2
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_1_ATTRIB =               1078980; //(C)(1)Job Display Job Status for Sending Jobs 1
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_SENDING_JOBS_ITEM_2_ATTRIB =               1078981; //(C)(1)Job Display Job Status for Sending Jobs 2
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_1_ATTRIB =               1078982; //(C)(1)Job Display Job Status for Storing Jobs 1
    public final static int XML_KMWS_JOB_DISPLAY_JOB_STATUS_STORING_JOBS_ITEM_2_ATTRIB =               1078983; //(C)(1)Job Display Job Status for Storing Jobs 2
    public final static int XML_KMWS_JOB_DISPLAY_JOB_DETAILED_STATUS_ACCESS_LEVEL_ATTRIB =             1078984; //(C)(1)Job Display Job Detailed Status Access Level
    /**
     * Its value, 1053740, lies far below the rest of the job display block, which runs from
     * 1078976 to 1078984. The name places it in the group, but the number does not.
     */
    public final static int XML_KMWS_JOB_DISPLAY_DISPLAY_JOBS_LOG_ATTRIB =                              1053740; //(S)(1)Job Display ID for  Job logs
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_RECIPIENT_E_MAIL_ADDRESS_ATTRIB =        1079076; //(C)(1)Job Log email Recipient email address
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_SUBJECT_ATTRIB =                         1079077; //(C)(1)Job Log email Subject
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_AUTO_SENDING_ATTRIB =                    1079078; //(C)(1)Job Log email Auto sending
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_JOBS_ATTRIB =                            1079079; //(C)(1)Job Log email Jobs
    public final static int XML_KMWS_AUDIT_LOG_JOB_LOG_HISTORY_CONTENTS_ATTRIB =                        1079080; //(C)(1)Job Log email Contents
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_ATTRIB =                                      1079081; //(C)(1)Access Log email Access Log?
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_RECIPIENT_E_MAIL_ADDRESS_ATTRIB =            1079082; //(C)(1)Access Log email Recipient email address
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_SUBJECT_ATTRIB =                              1079083; //(C)(1)Access Log email Subject
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_AUTO_SENDING_ATTRIB =                         1079084; //(C)(1)Access Log email Auto sending
    public final static int XML_KMWS_AUDIT_LOG_ACCESS_LOG_LOGS_ATTRIB =                                 1079085; //(C)(1)Access Log email Logs
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_ATTRIB =                            1079086; //(C)(1)Device Operation Log
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_RECIPIENT_E_MAIL_ADDRESS_ATTRIB =  1079087; //(C)(1)Device Operation Log Recipient email address
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_SUBJECT_ATTRIB =                    1079088; //(C)(1)Device Operation Log subject
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_AUTO_SENDING_ATTRIB =               1079089; //(C)(1)Device Operation Log Auto Sending
    public final static int XML_KMWS_AUDIT_LOG_DEVICE_OPERATION_LOG_LOGS_ATTRIB =                       1079090; //(C)(1)Device Operation Log Logs
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_ATTRIB =                      1079091; //(C)(1)Security Communication Log
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_RECIPIENT_E_MAIL_ADDRESS_ATTRIB = 1079092; //(C)(1)Security Communication email address
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_SUBJECT_ATTRIB =             1079093; //(C)(1)Security Communication email subject
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_AUTO_SENDING_ATTRIB =        1079094; //(C)(1)Security Communication Auto sending
    public final static int XML_KMWS_AUDIT_LOG_SECURITY_COMMUNICATION_LOG_LOGS_ATTRIB =                1079095; //(C)(1)Security Communication Logs
    /**
     * This is the digital note parent ID at 1079176. Its fields follow at 1079177 to 1079184.
     */
    public final static int XML_KMWS_DIGITAL_NOTE_ATTRIB =                                              1079176; //Digital Note   Home Screen Applications
    public final static int XML_KMWS_DIGITAL_NOTE_TITLE_ATTRIB =                                        1079177; //(S)Digital Note title
    public final static int XML_KMWS_DIGITAL_NOTE_DISPLAY_ORDER_ATTRIB =                                1079178; //(N/C)Digital Note Dispaly Order
    public final static int XML_KMWS_DIGITAL_NOTE_DISPLAY_SETTING_ATTRIB =                              1079179; //(S)Digital Note Display setting
    public final static int XML_KMWS_DIGITAL_NOTE_TARGET_SCREEN_ATTRIB =                                1079180; //(S)Digital Note Sceen
    public final static int XML_KMWS_DIGITAL_NOTE_TYPE_ATTRIB =                                         1079181; //(S)Digital Note Type
    public final static int XML_KMWS_DIGITAL_NOTE_DISPLAY_ON_INFORMATION_BORAD_ATTRIB =                 1079182; //(S)Digital Note Display on Information Board
    public final static int XML_KMWS_DIGITAL_NOTE_BODY_ATTRIB =                                         1079183; //(S)Digital Note Body (File path)
    public final static int XML_KMWS_DIGITAL_NOTE_DATE_MODIFIED_ATTRIB =                                1079184; //(N/C)Digital Note Date modified
    public final static int XML_KMWS_SEND_DIRECT_DESTINATION_ENTRY_ATTRIB =                             1079276; //(S)Send Direct Destination Entry
    public final static int XML_KMWS_SEND_DESTINATION_RECALL_ATTRIB =                                   1079277; //(S)Send Destination Recall
    public final static int XML_KMWS_DEFAULT_OPERATION_DEFAULT_ADDRESS_BOOK_TYPE_ATTRIB =              1079376; //(S)Default Address Book Type
    public final static int XML_KMWS_DEFAULT_OPERATION_IS_FIERY_AVAILABLE_ATTRIB =                      1079377; //(S)if Fiery is available
    /**
     * The name has two underscores before ATTRIB, and callers must spell it exactly that way.
     */
    public final static int XML_KMWS_SEND_PROHIBITING_BROADCAST__ATTRIB =                               1079378; //(S)Send Prohibiting Broadcast
    public final static int XML_KMWS_SLEEP_LEVEL_RECOVERY_MODE_ATTRIB =                                 1079476; //(S)(1)SleepLeve lRecovery Mode
    public final static int XML_KMWS_SLEEP_LEVEL_CAPABILITY_ATTRIB =                                    1079477; //(N/C)(1)SleepLevel Capability
    public final static int XML_KMWS_SLEEP_LEVEL_PARAMETERS_ATTRIB =                                    1079478; //(N/C)(1)SleepLevel Parameters
    public final static int XML_KMWS_COMMON_AUTO_SCALE_PRIORITY_ATTRIB =                                1079576; //(S)Common Auto Scale Priority
    public final static int XML_KMWS_COMMON_RESERVE_NEXT_PRIORITY_ATTRIB =                             1079577; //(S)Common Reserve Next Priority
    public final static int XML_KMWS_COMMON_DP_ERROR_MODE_ATTRIB =                                      1079578; //(S)Common DP Error Mode
    public final static int XML_KMWS_COMMON_REMOTE_PRINTING_ATTRIB =                                    1079579; //(S)Common Remote Printing
    public final static int XML_KMWS_COMMON_PRESET_LIMIT_ATTRIB =                                       1079580; //(S)Common Preset Limit
    public final static int XML_KMWS_COMMON_KEYBOARD_LAYOUT_ATTRIB =                                    1079581; //(S)Common Keyboard Layout
    public final static int XML_KMWS_COMMON_DELETION_OF_JOB_RETENTION_ATTRIB =                          1079582; //(S)Common Deletion of Job Retention
    public final static int XML_KMWS_COMMON_ALTITUDE_ADJUSTMENT_ATTRIB =                               1079583; //(S)Common Altitude Adjustment
    public final static int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_ATTRIB =                       1079584; //(S)Common Default Original Size Platen
    public final static int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PLATEN_PAPER_SIZE_ATTRIB =           1079585; //(S)Common Default Original Size Platen Paper Size
    public final static int XML_KMWS_COMMON_RAM_DISK_MODE_CAPABILITY_ATTRIB =                           1079586; //(N/C)Common RamDisk Mode Capability
    public final static int XML_KMWS_COMMON_RAM_DISK_SIZE_MAXIMUM_VALUE_ATTRIB =                        1079587; //(N/C)Common RamDisk Size Maximum Value
    /**
     * This name has no KMWS prefix. The common block runs from 1079576 to 1079602 and leaves
     * 1079588, 1079596 and 1079601 unassigned in this file.
     */
    public final static int XML_COMMON_PREVENT_REFLECTION_ATTRIB=											1079589; //(S)(3)Common Prevent Reflection
    public final static int XML_KMWS_COMMON_DP_SKEW_CORRECTION_ATTRIB =                                1079590; //(S)(3)Common DP Skew Correction
    public final static int XML_KMWS_COMMON_BLUETOOTH_ATTRIB =                                          1079591; //(S)Common BlueTooth
    public final static int XML_KMWS_COMMON_DEFAULT_DISPLAY_COPY_ATTRIB=										1079592; //(S)(3)Common Default Display Copy/Copy+/BoxCopy
    public final static int XML_KMWS_COMMON_DEFAULT_DISPLAY_HYPAS_ATTRIB=                                1079593; //(S)(3)Common Default Display Hypas
    public final static int XML_KMWS_COMMON_TEN_KEY_LAYOUT_HYPAS_ATTRIB=                                1079594; //(S)(3)Common Ten Keys Input Layout Hypas
    public final static int XML_KMWS_COMMON_DP_AUTO_DETECT_ORIGINAL_SIZE_ATTRIB=                         1079595; //(S)(4)DP Auto detect original size
    public final static int XML_KMWS_COMMON_DEFAULT_ORIGINAL_SIZE_PAPER_SIZE_ATTRIB=                     1079597; //(S)(4)Default original size paper size
    public final static int XML_KMWS_COMMON_MEASUREMENT_AUTO_DETECTION_ATTRIB =                          1079598; //(S)(5)Measurement Auto Detection
    public final static int XML_KMWS_COMMON_AUTOMATIC_DETECTION_SIZE_ATTRIB =                           1079599; //(S)(5)Automatic Detection Size
    public final static int XML_KMWS_COMMON_NFC_ATTRIB =                                                1079600; //(S)Common NFC
    /**
     * This ID belongs to the common block's range, one past NFC at 1079600, although its name
     * carries no COMMON part.
     */
    public final static int XML_KMWS_BLACK_LINE_REDUCTION_SETTING_ATTRIB=                                 1079602;
    public final static int XML_KMWS_TIMER_SLEEP_TIMER_RANGE_MINIMUM_VALUE_ATTRIB =                     1079676; //(N/C)Timer Sleep Timer Range Minimum Value
    public final static int XML_KMWS_TIMER_SLEEP_TIMER_RANGE_MAXIMUM_VALUE_ATTRIB =                     1079677; //(N/C)Timer Sleep Timer Range Maximum Value
    public final static int XML_KMWS_TIMER_SLEEP_TIMER_UNIT_ATTRIB =                                    1079678; //(N/C)Timer Sleep Timer Unit
    public final static int XML_KMWS_TIMER_LOW_POWER_TIMER_RANGE_MINIMUM_VALUE_ATTRIB =                1079679; //(N/C)Timer Lower Power Timer Range Minimum Value
    public final static int XML_KMWS_TIMER_LOW_POWER_TIMER_RANGE_MAXIMUM_VALUE_ATTRIB =                1079680; //(N/C)Timer Lower Power Timer Range Maximum Value
    public final static int XML_KMWS_TIMER_LOW_POWER_TIMER_UNIT_ATTRIB =                               1079681; //(N/C)Timer Lower Power Timer Unit
    /**
     * The time group skips 1079778 between time zone and summer time.
     */
    public final static int XML_KMWS_TIME_DATE_FORMAT_ATTRIB =                                          1079776; //(S)Time Date format
    public final static int XML_KMWS_TIME_TIME_ZONE_ATTRIB =                                            1079777; //(S)Time Time zone
    public final static int XML_KMWS_TIME_SUMMER_TIME_DAYLIGHT_SAVING_ATTRIB =                          1079779; //(S)Time Summertime/Daylight saving
    public final static int XML_KMWS_TIME_TIME_SERVER_ATTRIB =                                          1079780; //(S)Time Time server
    public final static int XML_KMWS_REPORT_E_MAIL_ADDRESS_ATTRIB =                                     1079876; //(C)(1)E-mail Report E-mail address
    public final static int XML_KMWS_REPORT_E_MAIL_SUBJECT_ATTRIB =                                     1079877; //(C)(1)E-mail Report Subject
    public final static int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_ITEMS_ATTRIB =                          1079878; //(C)(1)E-mail Report Event report
    public final static int XML_KMWS_REPORT_E_MAIL_EVENT_REPORT_INTERVAL_ATTRIB =                       1079879; //(C)(1)E-mail Report Event report interval
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_ITEMS_ATTRIB =                      1079880; //(C)(1)E-mail Report Scheduled report
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_ATTRIB =                   1079881; //(C)(1)E-mail Report Scheduled report interval
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_MONTH_ATTRIB =             1079882; //(S)(1)E-mail Report Scheduled report Interval month
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_MONTH_ATTRIB =      1079883; //(S)(1)E-mail Report Scheduled report Day of month
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_DAY_OF_WEEK_ATTRIB =       1079884; //(S)(1)E-mail Report Scheduled report Day of week
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_TIME_ATTRIB =              1079885; //(S)(1)E-mail Report Scheduled report Time
    /**
     * Every-hour, at 1079886, is the last e-mail report ID. The next two numbers, 1079887 and
     * 1079888, belong to edit destination in the same hundred, so one hundred can hold more than
     * one group.
     */
    public final static int XML_KMWS_REPORT_E_MAIL_SCHEDULED_REPORT_INTERVAL_EVERY_HOUR_ATTRIB =       1079886; //(S)(2)E-mail Report Scheduled report Every Hours
    public final static int XML_KMWS_EDIT_DESTINATION_ADDRESS_BOOK_ATTRIB =                             1079887; //(C)Edit destination(Address book)
    public final static int XML_KMWS_EDIT_DESTINATION_ONE_TOUCH_KEY_ATTRIB =                            1079888; //(C)(1)Edit destination(One Touch Key)
    public final static int XML_KMWS_FILE_SETTINGS_FILE_SEPARATION_EACH_SPECIFIED_PAGE_ATTRIB =        1079976; //(C)File settings(File separation Each specified page)
    /**
     * These two IDs, 1079986 and 1079987, sit in the file settings hundred, between 1079976 and
     * the fax server block at 1079996.
     */
    public final static int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRED_ATTRIB =                              1079986;
    public final static int XML_KMWS_IFBLOCKNETWORKINTERFACEWIRELESS_ATTRIB =                           1079987;
    public final static int XML_KMWS_FAXSERVER_MODE_ATTRIB =                                            1079996; //(C)FaxServer Mode
    public final static int XML_KMWS_FAXSERVER_ADDRESS_PREFIX_ATTRIB =                                  1079997; //(C)FaxServer Address prefix
    public final static int XML_KMWS_FAXSERVER_ADDRESS_SUFFIX_ATTRIB =                                  1079998; //(C)FaxServer Address suffix
    public final static int XML_KMWS_FAXSERVER_ADDRESS_DOMAINNAME_ATTRIB =                              1079999; //(C)FaxServer Address domain name
    public final static int XML_KMWS_FAXSERVER_SETTINGS_HOSTNAME_ATTRIB =                               1080000; //(C)FaxServer Settings Host name
    public final static int XML_KMWS_FAXSERVER_SETTINGS_PORT_ATTRIB =                                   1080001; //(C)FaxServer Settings Port
    public final static int XML_KMWS_FAXSERVER_FILEFORMAT_ATTRIB =                                      1080002; //(C)FaxServer File format
    public final static int XML_KMWS_FAXSERVER_ADDRESSBOOK_DEFAULTS_ATTRIB =                            1080003; //(C)FaxServer Address book Defaults
    public final static int XML_KMWS_SEND_RESULT_REPORT_EMAIL_FOLDER_ATTRIB =                           1080076; //(C)(1)Send Results Report E-mail folder?
    public final static int XML_KMWS_SEND_RESULT_REPORT_CANCELED_BEFORE_SENDING_ATTRIB =               1080077; //(C)(1)Send Results Report Canceled before sending
    public final static int XML_KMWS_JOB_FINISH_REPORT_ATTACH_IMAGE_ATTRIB =                            1080078; //(C)(1)Job Finish report Attach image
    /**
     * Maintenance report starts at 1080126, only 50 above the send result base of 1080076 rather
     * than 100. Send result and job finish use 1080076 to 1080078, so new IDs for those two groups
     * have at most 47 free numbers before they reach 1080126.
     */
    public final static int XML_KMWS_MAINTENANCE_REPORT_EQUIPMENT_ID_ATTRIB =                           1080126; //(C)(1)Maintenance report Equipment ID
    public final static int XML_KMWS_MAINTENANCE_REPORT_RECIPIENT_EMAIL_ADDRESS_ATTRIB =               1080127; //(C)(1)Maintenance report Recipient E-mail address
    public final static int XML_KMWS_MAINTENANCE_REPORT_SUBJECT_ATTRIB =                                1080128; //(C)(1)Maintenance report Subject
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_ATTRIB =           1080129; //(C)(1)Maintenance report Maintenance report interval
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_MONTH_ATTRIB =        1080130; //(S)(1)Maintenance report Maintenance report interval month
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_MONTH_ATTRIB =       1080131; //(S)(1)Maintenance report Maintenance report interval day of month
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_DAY_OF_WEEK_ATTRIB =        1080132; //(S)(1)Maintenance report Maintenance report interval day of week
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_TIME_ATTRIB =          1080133; //(S)(1)Maintenance report Maintenance report interval time
    public final static int XML_KMWS_MAINTENANCE_REPORT_MAINTENANCE_REPORT_INTERVAL_EVERY_HOUR_ATTRIB =      1080134; //(S)(2)Maintenance report Maintenance report every hours
    /**
     * These two IDs use the 10885xx range and stand apart from the report blocks before them.
     */
    public final static int XML_KMWS_NETWORK_AUTHENTICATION_SERVER_TYPE_ATTRIB =					    1088579;
    public final static int XML_KMWS_PIN_LOGIN_ATTRIB =														1088580;
    /**
     * This is the only ID in the 10985xx range in this file.
     */
    public final static int XML_KMWS_OPTION_FUNCTION_NAME_ATTRIB =                                      1098576; //(S)(3)OptionFunction Function name
    /**
     * VNC IDs run from 1108583 to 1108585, and the branding network settings ID at 1108763 shares
     * their 11087xx-level range.
     */
    public final static int XML_KMWS_VNC_RFB_ATTRIB =                                                   1108583; //(C)(1)Vnc RFB
    public final static int XML_KMWS_VNC_RFB_PORT_NUMBER_ATTRIB =                                       1108584; //(S)(1)Vnc RFB Port number
    public final static int XML_KMWS_VNC_RFB_AVAILABLE_NETWORK_ATTRIB =                                 1108585; //(S)(1)Vnc RFB Availabe Network

}
