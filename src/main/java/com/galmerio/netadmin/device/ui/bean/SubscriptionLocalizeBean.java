/*
 * Turns display names, alert and report names, and numeric device property ids into localized
 * labels by calling LocalizeString. The static getLocalizedString checks a prefixed toner-level
 * name first and then walks a chain of string comparisons. Most of its branches read a key from
 * one of four bundle base names. The device-tree and administrator branches instead call
 * getGlobalString with the locale of the current FacesContext. The instance getters each wrap a
 * single key, and getNumPropValue selects among them by Property id, or falls back to the
 * property's own localization key. No instance state is kept, so every call reads the bundles
 * afresh.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.Locale;

import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplies localized labels for the alert, subscription, report and device property screens. The
 * static method translates names by value. Each instance getter returns one fixed bundle key and
 * follows bean getter naming.
 */
public class SubscriptionLocalizeBean {
	/**
	 * The logger is only used by getNumPropValue, to report ids it cannot label.
	 */
	private static final Log LOG = LogFactory.getLog("SubscriptionLocalizeBean");

	/**
	 * These are the bundle base names passed to LocalizeString.getString. Each key is looked up
	 * only in the bundle named next to it, so moving a key to another bundle means changing the
	 * call as well.
	 */
	public static final String BUNDLE_ALERTMGMT = "com.galmerio.netadmin.device.ui.alertmgmt";
	/**
	 * Used by getLocalizedString for the subscription alert groups, the maintenance levels, call
	 * for service, replace MK and guest; no instance getter reads this bundle.
	 */
	public static final String BUNDLE_SUBSCRIPTION = "com.galmerio.netadmin.device.ui.subscription";
	/**
	 * Holds the custom groups, supply and status alerts and scanner error for getLocalizedString,
	 * every label getter that is not a report label, and the fallback lookup by localization key
	 * in getNumPropValue.
	 */
	public static final String BUNDLE_NPDM = "com.galmerio.netadmin.device.ui.npdm";
	/**
	 * Read by the report-title branches of getLocalizedString and by the report, colour and period
	 * getters.
	 */
	public static final String BUNDLE_REPORT = "com.galmerio.netadmin.device.ui.report";

	// Alert Management (subscription, npdm)
	public static final String ALL_ALERTS = "All Alerts";
	/**
	 * These values are the exact texts getLocalizedString compares against. Changing one changes
	 * which incoming names get translated.
	 */
	public static final String ALL_CRITICAL = "All Critical";
	/**
	 * The match is exact, so "all supplies" or "ALL SUPPLIES" matches neither this branch nor any
	 * later case-insensitive one, and getLocalizedString returns null for it.
	 */
	public static final String ALL_SUPPLIES = "All Supplies";
	public static final String MAINTENANCE = "Maintenance";
	public static final String NON_SUP = "Non-supplies Critical";
	/**
	 * The four custom groups sit with the subscription names but resolve in the npdm bundle, to
	 * keys custom_1 through custom_4.
	 */
	public static final String CUSTOM_1 = "Custom 1";
	public static final String CUSTOM_2 = "Custom 2";
	public static final String CUSTOM_3 = "Custom 3";
	public static final String CUSTOM_4 = "Custom 4";
	public static final String PAPER = "Paper";
	public static final String STAPLES = "Staples";
	public static final String TONER = "Toner";
	/**
	 * "10% Toner" does not start with the toner-level prefix, so it reaches the table and maps to
	 * key toner10. The percent sign and space are not part of the key.
	 */
	public static final String TONER_10 = "10% Toner";
	public static final String TONER_20 = "20% Toner";
	public static final String WASTE_TONER = "Waste Toner";
	/**
	 * From here on the names are compared ignoring case, so "add paper" and "ADD PAPER" both
	 * resolve to the add_paper key.
	 */
	public static final String ADD_PAPER = "Add Paper";
	public static final String ADD_STAPLES = "Add Staples";
	public static final String ADD_TONER = "Add Toner";
	public static final String COVER_OPEN = "Cover Open";
	public static final String LOW_PAPER = "Low Paper";
	public static final String LOW_TONER = "Low Toner";
	public static final String LOW_STAPLES = "Low Staples";
    /**
     * The three maintenance levels map to the camel-case keys majorMain, mediumMain and minorMain
     * in the subscription bundle. They are not compared with MAINTENANCE, whose branch uses an
     * exact match that "Major Maintenance" fails.
     */
    public static final String MAJOR_MAIN = "Major Maintenance";
	public static final String MEDIUM_MAIN = "Medium Maintenance";
	public static final String MINOR_MAIN = "Minor Maintenance";

	public static final String NEEDS_ATTENTION = "Needs Attention";
	/**
	 * Because of the case-insensitive compare, "Call For Service" matches this lower-case value as
	 * well.
	 */
	public static final String CALL_FOR_SERVICE = "Call for service";
	public static final String REPLACE_MK = "Replace MK";
	public static final String NOT_CONNECTED = "Not Connected";
	/**
	 * Maps to the key off_line, the same key getOffline reads.
	 */
	public static final String OFFLINE = "Offline";
	public static final String PAPER_JAM = "Paper Jam";
    /**
     * This is not a display name. getLocalizedString treats any name starting with this text as a
     * toner level, for example "toner_level_20".
     */
    public static final String TONER_LEVEL_PREFIX = "toner_level_";

    /**
     * These device-tree names are matched case-insensitively and resolved through getGlobalString.
     */
    public static final String NETWORKS = "Networks";
    public static final String LOCAL_NETWORK = "Local Network";
    public static final String NEW_DEVICES = "New Devices";
    /**
     * The value "Orphan Devices" is what callers must pass, and it maps to the global key
     * orphan_devices.
     */
    public static final String ORPHAN = "Orphan Devices";
    public static final String ALL_DEVICES = "All Devices";

	// Export, Report
	public static final String INVENTORY = "inventory";
	/**
	 * Shares the device_prop key with INVENTORY, so the Inventory report title and the Device
	 * Properties label show the same text.
	 */
	public static final String DEVICE_PROPERTIES = "Device Properties";
	/**
	 * getLocalizedString maps this title to key error_rates, while getErrorRates reads err_rates,
	 * so the two paths depend on different bundle entries.
	 */
	public static final String ERROR_RATES = "Error Rates Last 12 Months";
	public static final String ERROR_TOTALS = "Error Totals Last 1 Month";
	public static final String USAGE_TOTALS = "Usage Totals Last 1 Month";
	/**
	 * Maps to device_counters_last_1_month, while getDeviceCounters reads report_device_counter.
	 */
	public static final String DEVICE_COUNTERS = "Device Counters Last 1 Month";
	public static final String LIFETIME_UTILIZATION = "Lifetime Utilization";

	/**
	 * Although it is listed with the report names, this resolves in the npdm bundle under key
	 * scanner_error, and no getter exposes that key.
	 */
	public static final String SCANNER_ERROR = "Scanner Error";

	// Subscription
	public static final String ADMINISTRATOR = "administrator_user";
 	/**
 	 * Compared ignoring case, so "Guest" and "GUEST" both resolve to the subscription key guest.
 	 */
 	public static final String GUEST = "guest";

	/**
	 * Maps a display name or a key to its localized label. It returns null for a null name and for
	 * any name not in the table, so callers must supply their own fallback. A matched name yields
	 * whatever LocalizeString returns for its key, and the first matching branch wins.
	 */
	public static String getLocalizedString(String name) {
		String temp = null;

		// A null name skips the FacesContext and locale lookup entirely and falls through to the
		// final return.
		if (name != null) {
			// The context and locale are looked up for every non-null name, but only the
			// getGlobalString branches below use the locale.
			FacesContext context = FacesContext.getCurrentInstance();
			Locale locale = LocalizeString.getLocale(context);

			// A name that starts with this prefix is handled here, before the lookup table, so the
			// prefix must not begin any other name the table matches. The test is case-sensitive.
			// The remainder is passed on without parsing: "toner_level_15" gives "15", and
			// "toner_level_" alone gives an empty percentage.
			if (name.indexOf(TONER_LEVEL_PREFIX) == 0) {
				// The prefix is 12 characters long, so "toner_level_20" leaves "20". Any text
				// after the prefix is kept as it is, including spaces or letters.
				String tonerPercentage = name.substring(TONER_LEVEL_PREFIX
						.length());
				// The remainder is the only message argument for alert_tonerlevel_name.
				temp = LocalizeString.getString(BUNDLE_ALERTMGMT,
						"alert_tonerlevel_name",
						new String[] { "" + tonerPercentage });
				// A missing or empty translation falls back to built-in English, so this branch
				// never returns null or empty. For example, "toner_level_15" becomes "Toner level
				// 15 %".
				if (temp == null || temp.length() < 1) {
					// The fallback is built from the raw remainder, so "toner_level_abc" becomes
					// "Toner level abc %".
					temp = "Toner level " + tonerPercentage + " %";
				}

				// Returning early means a prefixed name is never compared against the table below.
				return temp;
			}

			// Matching is case-insensitive here and in every later branch, except the run from
			// ALL_ALERTS to WASTE_TONER. "Inventory" and "Device Properties" both resolve to the
			// device_prop label.
			if (name.equalsIgnoreCase(INVENTORY)) {
				// The report-title branches come first, but no report title equals another name in
				// the table, so their position does not change any result.
				temp = LocalizeString.getString(BUNDLE_REPORT, "device_prop",
						null);
			} else if (name.equalsIgnoreCase(DEVICE_PROPERTIES)) {
				temp = LocalizeString.getString(BUNDLE_REPORT, "device_prop",
						null);
			} else if (name.equalsIgnoreCase(ERROR_RATES)) {
				// This reads error_rates. Editing the err_rates entry used by getErrorRates does
				// not change this label.
				temp = LocalizeString.getString(BUNDLE_REPORT, "error_rates",
						null);
			} else if (name.equalsIgnoreCase(ERROR_TOTALS)) {
				// This reads error_totals, while getErrorTotals reads err_totals.
				temp = LocalizeString.getString(BUNDLE_REPORT, "error_totals",
						null);
			} else if (name.equalsIgnoreCase(USAGE_TOTALS)) {
				// This is the same key getUsageTotals reads, so both paths show one text.
				temp = LocalizeString.getString(BUNDLE_REPORT, "usage_totals",
						null);
			} else if (name.equalsIgnoreCase(DEVICE_COUNTERS)) {
				// This key differs from report_device_counter, which getDeviceCounters reads.
				temp = LocalizeString.getString(BUNDLE_REPORT,
						"device_counters_last_1_month", null);
			} else if (name.equalsIgnoreCase(LIFETIME_UTILIZATION)) {
				// Same key as getLifetimeUtilization.
				temp = LocalizeString.getString(BUNDLE_REPORT,
						"lifetime_utilization", null);
			} else if (name.equals(ALL_ALERTS)) {
				// Exact matching starts here. A lower-case "all alerts" misses this branch and
				// every later one, so the method returns null.
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"all_alerts", null);
			} else if (name.equals(ALL_CRITICAL)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"all_critical", null);
			} else if (name.equals(ALL_SUPPLIES)) {
				// The key allsupplies has no underscore, unlike all_alerts and all_critical.
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"allsupplies", null);
			} else if (name.equals(CUSTOM_1)) {
				// The custom groups are read from the npdm bundle even though the other alert
				// groups around them use the subscription bundle.
				temp = LocalizeString.getString(BUNDLE_NPDM, "custom_1", null);
			} else if (name.equals(CUSTOM_2)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "custom_2", null);
			} else if (name.equals(CUSTOM_3)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "custom_3", null);
			} else if (name.equals(CUSTOM_4)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "custom_4", null);
			} else if (name.equals(MAINTENANCE)) {
				// Only the exact text "Maintenance" reaches this key. "Major Maintenance" fails
				// this test and is caught later by the MAJOR_MAIN branch.
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"maintenance", null);
			} else if (name.equals(NON_SUP)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"non_supplies_critical", null);
			} else if (name.equals(PAPER)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "paper",
						null);
			} else if (name.equals(STAPLES)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "staples",
						null);
			} else if (name.equals(TONER)) {
				// "toner" in lower case fails here and no later branch compares against TONER, so
				// it yields null.
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "toner",
						null);
			} else if (name.equals(TONER_10)) {
				// The numeric toner groups use the keys toner10 and toner20, with no separator.
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "toner10",
						null);
			} else if (name.equals(TONER_20)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "toner20",
						null);
			} else if (name.equals(WASTE_TONER)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"waste_toner", null);
			} else if (name.equalsIgnoreCase(ADD_PAPER)) {
				// The npdm alert keys below are the same ones the getAddPaper group of getters
				// reads.
				temp = LocalizeString.getString(BUNDLE_NPDM, "add_paper", null);
			} else if (name.equalsIgnoreCase(ADD_STAPLES)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "add_staples",
						null);
			} else if (name.equalsIgnoreCase(ADD_TONER)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "add_toner", null);
			} else if (name.equalsIgnoreCase(COVER_OPEN)) {
				temp = LocalizeString
						.getString(BUNDLE_NPDM, "cover_open", null);
			} else if (name.equalsIgnoreCase(LOW_PAPER)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "low_paper", null);
			} else if (name.equalsIgnoreCase(LOW_TONER)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "low_toner", null);
			} else if (name.equalsIgnoreCase(LOW_STAPLES)) {
				temp = LocalizeString.getString(BUNDLE_NPDM, "low_staples",
						null);
			} else if (name.equalsIgnoreCase(SCANNER_ERROR)) {
				// Reachable only through this method, since no instance getter reads
				// scanner_error.
				temp = LocalizeString.getString(BUNDLE_NPDM, "scanner_error",
						null);
			} else if (name.equalsIgnoreCase(MAJOR_MAIN)) {
				// These camel-case keys live in the subscription bundle, not the npdm bundle used
				// by the neighbouring alert names.
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"majorMain", null);
			} else if (name.equalsIgnoreCase(MEDIUM_MAIN)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"mediumMain", null);
			} else if (name.equalsIgnoreCase(MINOR_MAIN)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"minorMain", null);
			} else if (name.equalsIgnoreCase(NEEDS_ATTENTION)) {
				// Same key as getNeedsAttention.
				temp = LocalizeString.getString(BUNDLE_NPDM,
						"needs_attention", null);
			} else if (name.equalsIgnoreCase(CALL_FOR_SERVICE)) {
				// call_for_service and replace_mk come from the subscription bundle, although the
				// status names around them use npdm.
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"call_for_service", null);
			} else if (name.equalsIgnoreCase(REPLACE_MK)) {
				temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
						"replace_mk", null);
			} else if (name.equalsIgnoreCase(NOT_CONNECTED)) {
				// Same key as getNotConnected.
				temp = LocalizeString.getString(BUNDLE_NPDM,
						"not_connected", null);
			} else if (name.equalsIgnoreCase(OFFLINE)) {
                // The key is off_line, with an underscore, matching getOffline.
                temp = LocalizeString.getString(BUNDLE_NPDM,
                        "off_line", null);
            } else if (name.equalsIgnoreCase(PAPER_JAM)) {
                // Same key as getPaperJam.
                temp = LocalizeString.getString(BUNDLE_NPDM, "paper_jam",
                        null);
            } else if (name.equalsIgnoreCase(ALL_DEVICES)) {
	            // The device manager and administrator labels come from getGlobalString with the
	            // request locale, not from one of the bundle base names above.
	            temp = LocalizeString.getGlobalString("device_manager",
	                    "translate", "all_devices", locale, 1);
	        } else if (name.equalsIgnoreCase(ORPHAN)) {
                // The arguments are the same as in the All Devices branch except for the final
                // key, orphan_devices.
                temp = LocalizeString.getGlobalString("device_manager",
                        "translate", "orphan_devices", locale, 1);
            } else if (name.equalsIgnoreCase(NETWORKS)) {
                // Global key networks.
                temp = LocalizeString.getGlobalString("device_manager",
                        "translate", "networks", locale, 1);
            } else if (name.equalsIgnoreCase(LOCAL_NETWORK)) {
                // Global key local_network.
                temp = LocalizeString.getGlobalString("device_manager",
                        "translate", "local_network", locale, 1);
            } else if (name.equalsIgnoreCase(NEW_DEVICES)) {
                // Global key new_devices. This is the last device-tree name. An unmatched tree
                // name returns null, so callers must fall back.
                temp = LocalizeString.getGlobalString("device_manager",
                        "translate", "new_devices", locale, 1);
            } else if (name.equalsIgnoreCase(ADMINISTRATOR)) {
                // The constant's value "administrator_user" is only the text being matched. The
                // label itself comes from the "Administrator" key.
                temp = LocalizeString.getGlobalString("administration",
                        "translate", "Administrator",
                        locale, 1);
            } else if (name.equalsIgnoreCase(GUEST)) {
                    // This one goes back to the subscription bundle, so it ignores the locale
                    // fetched above.
                    temp = LocalizeString.getString(BUNDLE_SUBSCRIPTION,
                            "guest", null);
            }
            
 
		}
		// Still null if no branch matched.
		return temp;
	}

	/**
	 * Each getter below returns one fixed key from the report bundle. There is no fallback text
	 * when the key is absent.
	 */
	public String getUsageTotals() {
		// Same key as the Usage Totals branch of getLocalizedString.
		return LocalizeString.getString(BUNDLE_REPORT, "usage_totals",
				null);
	}

	public String getUsageTrends() {
		// Reachable only through this getter, because no name in getLocalizedString maps to
		// usage_trends.
		return LocalizeString.getString(BUNDLE_REPORT, "usage_trends",
				null);
	}

	public String getDeviceCounters() {
		// Reads report_device_counter, not the device_counters_last_1_month key used for the same
		// report title in getLocalizedString.
		return LocalizeString.getString(BUNDLE_REPORT,
				"report_device_counter", null);
	}

	public String getErrorTotals() {
		// Reads err_totals, not the error_totals key used by getLocalizedString.
		return LocalizeString.getString(BUNDLE_REPORT, "err_totals",
				null);
	}

	public String getErrorRates() {
		// Reads err_rates, not error_rates.
		return LocalizeString
				.getString(BUNDLE_REPORT, "err_rates", null);
	}

	public String getDeviceProperties() {
		// Same device_prop key that getLocalizedString uses for both Inventory and Device
		// Properties.
		return LocalizeString.getString(BUNDLE_REPORT, "device_prop",
				null);
	}

	public String getLifetimeUtilization() {
		return LocalizeString.getString(BUNDLE_REPORT,
				"lifetime_utilization", null);
	}

	public String getColor() {
		// The colour and mono labels here come from the report bundle. They are separate from the
		// npdm color_mono property label.
		return LocalizeString.getString(BUNDLE_REPORT, "color", null);
	}

	public String getMonochrome() {
		// The key is mono, not monochrome.
		return LocalizeString.getString(BUNDLE_REPORT, "mono", null);
	}

	public String getTotalPages() {
		return LocalizeString
				.getString(BUNDLE_REPORT, "total_pages", null);
	}

	/**
	 * The period unit labels days, weeks, months, years and quarters use plural keys in the report
	 * bundle.
	 */
	public String getDays() {
		return LocalizeString.getString(BUNDLE_REPORT, "days", null);
	}

	public String getWeeks() {
		return LocalizeString.getString(BUNDLE_REPORT, "weeks", null);
	}

	public String getMonths() {
		return LocalizeString.getString(BUNDLE_REPORT, "months", null);
	}

	public String getYears() {
		return LocalizeString.getString(BUNDLE_REPORT, "years", null);
	}

	public String getQuarters() {
		return LocalizeString.getString(BUNDLE_REPORT, "quarters", null);
	}

	/**
	 * These are npdm bundle labels. The alert ones use the same keys as the matching branches of
	 * getLocalizedString, so both paths show the same text.
	 */
	public String getAddPaper() {
		// Same key as the Add Paper branch of getLocalizedString.
		return LocalizeString.getString(BUNDLE_NPDM, "add_paper", null);
	}

	public String getAddStaples() {
		return LocalizeString.getString(BUNDLE_NPDM, "add_staples", null);
	}

	public String getAddToner() {
		return LocalizeString.getString(BUNDLE_NPDM, "add_toner", null);
	}

	public String getCoverOpen() {
		return LocalizeString.getString(BUNDLE_NPDM, "cover_open", null);
	}

	/**
	 * There is no getter for low_staples, so that label is reachable only through
	 * getLocalizedString.
	 */
	public String getLowPaper() {
		return LocalizeString.getString(BUNDLE_NPDM, "low_paper", null);
	}

	public String getLowToner() {
		return LocalizeString.getString(BUNDLE_NPDM, "low_toner", null);
	}

	public String getNeedsAttention() {
		return LocalizeString.getString(BUNDLE_NPDM, "needs_attention",
				null);
	}

	public String getNotConnected() {
		return LocalizeString.getString(BUNDLE_NPDM, "not_connected",
				null);
	}

	public String getOffline() {
		// Reads off_line, the same key as the Offline branch.
		return LocalizeString.getString(BUNDLE_NPDM,
				"off_line", null);
	}

	public String getPaperJam() {
		return LocalizeString.getString(BUNDLE_NPDM, "paper_jam", null);
	}

	/**
	 * Device property labels. These are also reached by id through getNumPropValue.
	 */
	public String getAssetNumber() {
		// This is the first id compared in getNumPropValue, so ASSET_NUMBER takes priority if its
		// id is shared with any other property.
		return LocalizeString.getString(BUNDLE_NPDM, "asset_number",
				null);
	}

	public String getBrandName() {
		return LocalizeString.getString(BUNDLE_NPDM, "brand_name", null);
	}

	public String getColorMono() {
		return LocalizeString.getString(BUNDLE_NPDM, "color_mono", null);
	}

	public String getDescription() {
		return LocalizeString.getString(BUNDLE_NPDM, "description",
				null);
	}

	public String getDisplayName() {
		// Selected by Property.DEVICE_DISPLAY_NAME, so the property name and the key differ.
		return LocalizeString.getString(BUNDLE_NPDM, "display_name",
				null);
	}

	public String getDuplexer() {
		return LocalizeString.getString(BUNDLE_NPDM, "duplexer", null);
	}

	public String getEngineFirmware() {
		// Selected by Property.ENGINE_VERSION, although the key speaks of firmware.
		return LocalizeString.getString(BUNDLE_NPDM, "engine_firmware",
				null);
	}

	public String getFaxPort1Firmware() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"fax_port1_firmware", null);
	}

	public String getFaxPort2Firmware() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"fax_port2_firmware", null);
	}

	public String getEqID() {
		// Selected by Property.EQUIPMENT_ID.
		return LocalizeString.getString(BUNDLE_NPDM, "equipment_id",
				null);
	}

	public String getFullColorPC() {
		// Selected by Property.FULL_COLOR_PAGE_COUNT, with the key full_color_pages.
		return LocalizeString.getString(BUNDLE_NPDM,
				"full_color_pages", null);
	}

	public String getHardDisk() {
		return LocalizeString.getString(BUNDLE_NPDM, "hard_disk", null);
	}

	public String getHostName() {
		return LocalizeString.getString(BUNDLE_NPDM, "host_name", null);
	}

	public String getIPAddress() {
		return LocalizeString.getString(BUNDLE_NPDM, "ip_address", null);
	}

	public String getMacAddress() {
		return LocalizeString
				.getString(BUNDLE_NPDM, "mac_address", null);
	}

	public String getMemory() {
		return LocalizeString.getString(BUNDLE_NPDM, "memory", null);
	}

	public String getModelName() {
		return LocalizeString.getString(BUNDLE_NPDM, "model_name", null);
	}

	public String getMonoPC() {
		// Selected by Property.MONOCHROME_PAGE_COUNT, with the key mono_pages.
		return LocalizeString.getString(BUNDLE_NPDM, "mono_pages", null);
	}

	public String getPageCount() {
		return LocalizeString.getString(BUNDLE_NPDM, "page_count", null);
	}

	public String getPrintSpeed() {
		return LocalizeString.getString(BUNDLE_NPDM, "print_speed", null);
	}

	public String getPunch() {
		return LocalizeString.getString(BUNDLE_NPDM, "punch", null);
	}

	public String getSerialNumber() {
		return LocalizeString.getString(BUNDLE_NPDM, "serial_number",
				null);
	}

	public String getSingleColorPageCount() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"single_color_pages", null);
	}

	public String getStapler() {
		return LocalizeString.getString(BUNDLE_NPDM, "stapler", null);
	}

	public String getStatus() {
		// Selected by Property.DEVICE_STATUS.
		return LocalizeString.getString(BUNDLE_NPDM, "status", null);
	}

	public String getSysLoc() {
		// Selected by Property.SYS_LOCATION, with the key syslocation and no underscore.
		return LocalizeString.getString(BUNDLE_NPDM, "syslocation", null);
	}

	public String getSysFW() {
		return LocalizeString.getString(BUNDLE_NPDM, "system_firmware",
				null);
	}

	public String getSysUptime() {
		// Selected by Property.SYS_UP_TIME, with the key sysuptime.
		return LocalizeString.getString(BUNDLE_NPDM, "sysuptime", null);
	}

	public String getNIC_FIRMWARE() {
		// Selected by Property.NIC_VERSION, with the key nic_firmware.
		return LocalizeString
				.getString(BUNDLE_NPDM, "nic_firmware", null);
	}

	public String getDOMAIN() {
		// Selected by Property.DEVICE_DOMAIN.
		return LocalizeString
				.getString(BUNDLE_NPDM, "domain", null);
	}

	public String getSCANNER_FIRMWARE() {
		// Selected by Property.SCAN_SYSTEM_FIRMWARE.
		return LocalizeString.getString(BUNDLE_NPDM,
				"scanner_firmware", null);
	}

	public String getPANEL_FIRMWARE() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"panel_firmware", null);
	}

	/**
	 * Counter labels. The print, scan and full-color ones are selected by the COUNTER_* ids in
	 * getNumPropValue.
	 */
	public String getCounterPrintedPrinterTotal() {
		// The printed counters cover printer, copier and fax totals. No printed-total key is read
		// here.
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_printed_printer_total", null);
	}

	public String getCounterPrintedCopierTotal() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_printed_copier_total", null);
	}

	public String getCounterPrintedFaxTotal() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_printed_fax_total", null);
	}

	public String getCounterScannedTotal() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_scanned_total", null);
	}

	public String getCounterScannedCopier() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_scanned_copier", null);
	}

	public String getCounterScannedFax() {
		return LocalizeString.getString(BUNDLE_NPDM, "counter_scanned_fax", null);
	}

	public String getCounterScannedOther() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_scanned_other", null);
	}
	
	public String getCounterPrintedTotalFullColorHigh() {
		// The key drops the word total that appears in both the method name and the Property
		// constant.
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_printed_full_color_high", null);
	}

	public String getCounterPrintedTotalFullColorMiddle() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_printed_full_color_middle", null);
	}

	public String getCounterPrintedTotalFullColorLow() {
		return LocalizeString.getString(BUNDLE_NPDM,
				"counter_printed_full_color_low", null);
	}

	/**
	 * Paper size counter labels. Their keys are the bare size names.
	 */
	public String getCounterSizeA3() {
		// The size keys are bare names such as a3 and letter, so they share the npdm namespace
		// with any other key of the same spelling.
		return LocalizeString.getString(BUNDLE_NPDM, "a3", null);
	}
	public String getCounterSizeA4() {
		return LocalizeString.getString(BUNDLE_NPDM, "a4", null);
	}
	public String getCounterSizeA5() {
		return LocalizeString.getString(BUNDLE_NPDM, "a5", null);
	}
	public String getCounterSizeB4() {
		return LocalizeString.getString(BUNDLE_NPDM, "b4", null);
	}
	public String getCounterSizeB5() {
		return LocalizeString.getString(BUNDLE_NPDM, "b5", null);
	}
	public String getCounterSizeLetter() {
		return LocalizeString.getString(BUNDLE_NPDM, "letter", null);
	}
	public String getCounterSizeLegal() {
		return LocalizeString.getString(BUNDLE_NPDM, "legal", null);
	}
	public String getCounterSizeLedger() {
		return LocalizeString.getString(BUNDLE_NPDM, "ledger", null);
	}
	public String getCounterSizeFolio() {
		return LocalizeString.getString(BUNDLE_NPDM, "folio", null);
	}
	public String getCounterSizeStatement() {
		return LocalizeString.getString(BUNDLE_NPDM, "statement", null);
	}
	public String getCounterSizeOther1() {
		return LocalizeString.getString(BUNDLE_NPDM, "other1", null);
	}
	public String getCounterSizeOther2() {
		return LocalizeString.getString(BUNDLE_NPDM, "other2", null);
	}
	public String getCounterSizeBanner1() {
		return LocalizeString.getString(BUNDLE_NPDM, "banner1", null);
	}
	public String getCounterSizeBanner2() {
		return LocalizeString.getString(BUNDLE_NPDM, "banner2", null);
	}
	public String getCounterSizeOther() {
		// Uses the prefixed key counter_size_other, which keeps it apart from the bare other1 and
		// other2 keys.
		return LocalizeString.getString(BUNDLE_NPDM, "counter_size_other", null);
	}
	/**
	 * Duplex and page-combine counter labels, each with a total key.
	 */
	public String getCounterDuplex1Sided() {
		// The duplex counter keys are separate from duplex_mode and duplexer, which label a
		// setting and a device property.
		return LocalizeString.getString(BUNDLE_NPDM, "counter_duplex_1sided", null);
	}
	public String getCounterDuplex2Sided() {
		return LocalizeString.getString(BUNDLE_NPDM, "counter_duplex_2sided", null);
	}
	public String getCounterDuplexTotal() {
		return LocalizeString.getString(BUNDLE_NPDM, "counter_duplex_total", null);
	}
	public String getCounterCombineNone() {
		// The combine counters have keys for none, 2in1 and 4in1, plus a total.
		return LocalizeString.getString(BUNDLE_NPDM, "counter_combine_none", null);
	}
	public String getCounterCombine2in1() {
		return LocalizeString.getString(BUNDLE_NPDM, "counter_combine_2in1", null);
	}
	public String getCounterCombine4in1() {
		return LocalizeString.getString(BUNDLE_NPDM, "counter_combine_4in1", null);
	}
	public String getCounterCombineTotal() {
		return LocalizeString.getString(BUNDLE_NPDM, "counter_combine_total", null);
	}	
	
	/**
	 * Device setting labels, mapped one to one from Property ids in getNumPropValue.
	 */
	public String getDUPLEX_MODE() {
		// Selected by Property.DUPLEX_MODE, which is distinct from the duplexer and counter_duplex
		// keys.
		return LocalizeString.getString(BUNDLE_NPDM, "duplex_mode", null);
	}
	
	public String getPANEL_LOCK() {
		return LocalizeString.getString(BUNDLE_NPDM, "panel_lock", null);
	}
	
	public String getDEF_INPUT() {
		// Selected by Property.DEFAULT_INPUT_NAME.
		return LocalizeString.getString(BUNDLE_NPDM, "def_input", null);
	}
	
	public String getOPERA_PANEL_LANG() {
		// Selected by Property.OPERATION_PANEL_LANG_NAME.
		return LocalizeString.getString(BUNDLE_NPDM, "opera_panel_lang", null);
	}
	
	public String getECO_PRINT() {
		return LocalizeString.getString(BUNDLE_NPDM, "eco_print", null);
	}
	
	public String getBUZZER() {
		return LocalizeString.getString(BUNDLE_NPDM, "buzzer", null);
	}
	
	public String getKIR() {
		// Selected by Property.KIR.
		return LocalizeString.getString(BUNDLE_NPDM, "kir", null);
	}
	
	public String getSLEEP_TIMER() {
		return LocalizeString.getString(BUNDLE_NPDM, "sleep_timer", null);
	}
	
	public String getAUTO_SLEEP() {
		// auto_sleep and sleep_timer are separate keys selected by separate ids.
		return LocalizeString.getString(BUNDLE_NPDM, "auto_sleep", null);
	}
	
	/**
	 * Returns the localized column label for a numeric property id. Unlike getLocalizedString, it
	 * never returns null. When no label is found it returns an empty string, so the result can be
	 * rendered directly.
	 */
	public String getNumPropValue(int numProp){
		   // Ids are compared in order and the first equal one wins. If two Property constants
		   // share an id, the earlier branch decides the label.
		   if ( numProp ==  Property.ASSET_NUMBER.getId())
		   {
			   // Each comparison calls getId again, so an id with no explicit branch is tested
			   // against every constant below before the fallback runs. A matched branch returns
			   // the getter's result unchanged, with no empty check. The empty-string default
			   // applies only after the table.
			   return getAssetNumber();
		   }
		   else if ( numProp ==  Property.BRAND_NAME.getId() )
		   {
			   return getBrandName();
		   }
		   else if  ( numProp ==  Property.COLOR_MONO.getId() )
		   {
			   return getColorMono();
		   }
		   else if ( numProp ==   Property.DESCRIPTION.getId())
		   {
			   return getDescription();
		   }
		   else if ( numProp ==   Property.DEVICE_DISPLAY_NAME.getId())
		   {
			   // The display-name label goes through getDisplayName rather than the property's own
			   // localization key.
			   return getDisplayName();
		   }
		   else if ( numProp ==    Property.DUPLEXER.getId())
		   {
			   return getDuplexer();
		   }
		   else if ( numProp ==     Property.ENGINE_VERSION.getId())
		   {
			   // The id name and the key differ here, so a renamed bundle key must be changed in
			   // getEngineFirmware.
			   return getEngineFirmware();
		   }
		   else if ( numProp ==   Property.EQUIPMENT_ID.getId())
		   {
			   return getEqID();
		   }
		   else if ( numProp ==    Property.FAX_PORT1_FIRMWARE.getId())
		   {
			   return getFaxPort1Firmware();
		   }
		   else if ( numProp ==   Property.FAX_PORT2_FIRMWARE.getId())
		   {
			   return getFaxPort2Firmware();
		   }
		   else if ( numProp ==  Property.FULL_COLOR_PAGE_COUNT.getId())
		   {
			   return getFullColorPC();
		   }
		   else if ( numProp ==   Property.HARD_DISK.getId())
		   {
			   return getHardDisk();
		   }
		   else if ( numProp ==   Property.HOST_NAME.getId())
		   {
			   return getHostName();
		   }
		   else if ( numProp ==    Property.IP_ADDRESS.getId())
		   {
			   return getIPAddress();
		   }
		   else if ( numProp ==    Property.MAC_ADDRESS.getId())
		   {
			   return getMacAddress();
		   }
		   else if ( numProp ==    Property.MEMORY.getId())
		   {
			   return getMemory();
		   }
		   else if ( numProp ==   Property.MODEL_NAME.getId())
		   {
			   return getModelName();
		   }
		   else if ( numProp ==   Property.MONOCHROME_PAGE_COUNT.getId())
		   {
			   return getMonoPC();
		   }
		   else if ( numProp ==   Property.PAGE_COUNT.getId())
		   {
			   // PAGE_COUNT is compared after the full-color and mono page counts. Each is a
			   // separate id with its own key.
			   return getPageCount();
		   }
		   else if ( numProp ==   Property.PRINT_SPEED.getId())
		   {
			   return getPrintSpeed();
		   }
		   else if ( numProp ==   Property.PUNCH.getId())
		   {
			   return getPunch();
		   }
		   else if ( numProp ==   Property.SERIAL_NUMBER.getId())
		   {
			   return getSerialNumber();
		   }
		   else if ( numProp ==   Property.SINGLE_COLOR_PAGE_COUNT.getId())
		   {
			   return getSingleColorPageCount();
		   }
		   else if ( numProp ==   Property.STAPLER.getId())
		   {
			   return getStapler();
		   }
		   else if (  numProp ==  Property.DEVICE_STATUS.getId())
		   {
			   return getStatus();
		   }
		   else if ( numProp ==   Property.SYS_LOCATION.getId())
		   {
			   return getSysLoc();
		   }
		   else if ( numProp ==    Property.SYSTEM_FIRMWARE.getId())
		   {
			   return getSysFW();
		   }
		   else if ( numProp ==   Property.SYS_UP_TIME.getId())
		   {
			   return getSysUptime();
		   }
		   else if ( numProp ==   Property.NIC_VERSION.getId())
		   {
			   // NIC_VERSION and the firmware branches that follow map version ids to *_firmware
			   // keys.
			   return getNIC_FIRMWARE();
		   }
		   else if ( numProp ==   Property.DEVICE_DOMAIN.getId())
		   {
			   return getDOMAIN();
		   }
		   else if ( numProp ==   Property.SCAN_SYSTEM_FIRMWARE.getId())
		   {
			   return getSCANNER_FIRMWARE();
		   }
		   else if ( numProp ==  Property.PANEL_FIRMWARE.getId())
		   {
			   return getPANEL_FIRMWARE();
		   }
		   else if ( numProp ==  Property.COUNTER_PRINTED_PRINTER_TOTAL.getId())
		   {
			   // The counter ids follow, in the same order as the counter getters.
			   return getCounterPrintedPrinterTotal();
		   }
		   else if ( numProp ==  Property.COUNTER_PRINTED_COPIER_TOTAL.getId())
		   {
			   return getCounterPrintedCopierTotal();
		   }
		   else if ( numProp ==  Property.COUNTER_PRINTED_FAX_TOTAL.getId())
		   {
			   return getCounterPrintedFaxTotal();
		   }
		   else if ( numProp ==  Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getId())
		   {
			   return getCounterPrintedTotalFullColorHigh();
		   }
		   else if ( numProp ==  Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getId())
		   {
			   return getCounterPrintedTotalFullColorMiddle();
		   }
		   else if ( numProp ==  Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getId())
		   {
			   return getCounterPrintedTotalFullColorLow();
		   }
		   else if ( numProp ==  Property.COUNTER_SCANNED_TOTAL.getId())
		   {
			   return getCounterScannedTotal();
		   }
		   else if ( numProp ==  Property.COUNTER_SCANNED_COPIER.getId())
		   {
			   return getCounterScannedCopier();
		   }
		   else if ( numProp ==  Property.COUNTER_SCANNED_FAX.getId())
		   {
			   return getCounterScannedFax();
		   }
		   else if ( numProp ==  Property.COUNTER_SCANNED_OTHER.getId())
		   {
			   return getCounterScannedOther();
		   }
		   
		   else if ( numProp ==  Property.COUNTER_SIZE_A3.getId() )
		   {
			   // The paper size ids map one to one onto the bare size keys.
			   return getCounterSizeA3();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_A4.getId() )
		   {
			   return getCounterSizeA4();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_A5.getId() )
		   {
			   return getCounterSizeA5();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_B4.getId() )
		   {
			   return getCounterSizeB4();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_B5.getId() )
		   {
			   return getCounterSizeB5();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_LETTER.getId() )
		   {
			   return getCounterSizeLetter();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_LEGAL.getId() )
		   {
			   return getCounterSizeLegal();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_LEDGER.getId() )
		   {
			   return getCounterSizeLedger();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_FOLIO.getId() )
		   {
			   return getCounterSizeFolio();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_STATEMENT.getId() )
		   {
			   return getCounterSizeStatement();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_OTHER1.getId() )
		   {
			   return getCounterSizeOther1();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_OTHER2.getId() )
		   {
			   return getCounterSizeOther2();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_BANNER1.getId() )
		   {
			   return getCounterSizeBanner1();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_BANNER2.getId() )
		   {
			   return getCounterSizeBanner2();
		   }
		   else if ( numProp ==  Property.COUNTER_SIZE_OTHER.getId() )
		   {
			   return getCounterSizeOther();
		   }
		   else if ( numProp ==  Property.COUNTER_DUPLEX_1SIDED.getId() )
		   {
			   // The duplex and combine counter ids each have a total branch of their own.
			   return getCounterDuplex1Sided();
		   }
		   else if ( numProp ==  Property.COUNTER_DUPLEX_2SIDED.getId() )
		   {
			   return getCounterDuplex2Sided();
		   }
		   else if ( numProp ==  Property.COUNTER_DUPLEX_TOTAL.getId() )
		   {
			   return getCounterDuplexTotal();
		   }
		   else if ( numProp ==  Property.COUNTER_COMBINE_NONE.getId() )
		   {
			   return getCounterCombineNone();
		   }
		   else if ( numProp ==  Property.COUNTER_COMBINE_2IN1.getId() )
		   {
			   return getCounterCombine2in1();
		   }
		   else if ( numProp ==  Property.COUNTER_COMBINE_4IN1.getId() )
		   {
			   return getCounterCombine4in1();
		   }
		   else if ( numProp ==  Property.COUNTER_COMBINE_TOTAL.getId() )
		   {
			   return getCounterCombineTotal();
		   }
		   
		   else if ( numProp ==  Property.DUPLEX_MODE.getId() )
		   {
			   // The device setting ids come last among the explicit branches.
			   return getDUPLEX_MODE();
		   }
		   
		   else if ( numProp ==  Property.PANEL_LOCK.getId() )
		   {
			   return getPANEL_LOCK();
		   }
		   
		   else if ( numProp ==  Property.DEFAULT_INPUT_NAME.getId() )
		   {
			   return getDEF_INPUT();
		   }
		   
		   else if ( numProp ==  Property.OPERATION_PANEL_LANG_NAME.getId() )
		   {
			   return getOPERA_PANEL_LANG();
		   }
		   
		   else if ( numProp ==  Property.ECO_PRINT.getId() )
		   {
			   return getECO_PRINT();
		   }
		   
		   else if ( numProp ==  Property.BUZZER.getId() )
		   {
			   return getBUZZER();
		   }
		   
		   else if ( numProp ==  Property.KIR.getId() )
		   {
			   return getKIR();
		   }
		   
		   else if ( numProp ==  Property.SLEEP_TIMER.getId() )
		   {
			   return getSLEEP_TIMER();
		   }
		   
		   else if ( numProp ==  Property.AUTO_SLEEP.getId() )
		   {
			   // AUTO_SLEEP is the last explicit id. Anything after this point goes through the
			   // Property lookup.
			   return getAUTO_SLEEP(); 
		   }

		   // Otherwise localize by the property's own localization key
		   Property prop = Property.getById(numProp);
		   // A new property whose localization key exists in the npdm bundle gets its label here
		   // without a new branch or getter. An explicit branch is needed only when its key
		   // differs from the property's own key.
		   if(prop != null) {
			   // This uses the same npdm bundle as the explicit getters, so a key missing from
			   // npdm is not found even if another bundle defines it.
			   String propertyName = LocalizeString.getString(BUNDLE_NPDM, prop.getLocalizationKey(), null);
			   // An empty translation is treated the same as a missing one, as in the toner level
			   // branch.
			   if(propertyName != null && !propertyName.isEmpty())
				   return propertyName;
			   // This is logged at error level on every call for the same id, because nothing is
			   // cached.
			   LOG.error("getNumPropValue: Property ID " + numProp + " - CANNOT BE LOCALIZED by key: " + prop.getLocalizationKey());
		   } else {
			   // The id matches no Property at all.
			   LOG.error("getNumPropValue: Property ID " + numProp + " - NOT FOUND");
		   }
		   
		   // This is reached both for unknown ids and for known properties whose key has no
		   // translation.
		   return "";
	}
	
}
