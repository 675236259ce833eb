/*
 * Backs a JSF alert-management page. It keeps localized labels for alerts and device properties,
 * the four custom alert sets, maintenance intervals, time filters and toner level alerts, and
 * moves them between the page, the alert dictionary service and the alert delegate. The
 * constructor loads the localized strings, then the maintenance and time-filter values, then the
 * property list, and fills mapLocalize along the way so that any localized label the page posts
 * back can be turned into its stored key. Page actions arrive as strings through setAction, which
 * dispatches to the save methods. selectedCustomAlertSetKey names the set that add, rename and
 * name lookups act on. Toner level alerts are alert dicts named toner_level_<level>, and they are
 * added, renamed and deleted through write-only property setters.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.messaging.MessagingManager;
import com.galmerio.netadmin.device.messaging.interfaces.AlertDictService;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.StringCompare;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Most getters hand out the bean's own lists, not copies, so a caller that changes a returned list
 * changes the state that later save methods read. getAvailableAlerts and getAvailableProps are the
 * exceptions: each builds a new filtered list on every call.
 */
public class AlertBackingBean
{
	/**
	 * The logger is named by the simple class name, so log lines carry AlertBackingBean without
	 * the package.
	 */
	private static final Log      LOG                   = LogFactory.getLog(AlertBackingBean.class.getSimpleName());
	/**
	 * Resource bundle base names. Alert and property labels come from the subscription and npdm
	 * bundles; the toner level label template comes from the alertmgmt bundle.
	 */
	private static final String   BUNDLE_SUBSCRIPTION   = "com.galmerio.netadmin.device.ui.subscription";
	private static final String   BUNDLE_NPDM           = "com.galmerio.netadmin.device.ui.npdm";
	private static final String   BUNDLE_ALERTMGMT      = "com.galmerio.netadmin.device.ui.alertmgmt";

	/**
	 * Resource keys for device properties. The same strings are the stored property ids:
	 * populateSelectedProps matches stored ids against them, and mapLocalize maps each property
	 * label back to one of them.
	 */
	private static final String   KEY_HOST_NAME         = "host_name";
	private static final String   KEY_SYSLOCATION       = "syslocation";
	private static final String   KEY_IP_ADDRESS        = "ip_address";
	private static final String   KEY_MODEL_NAME        = "model_name";
	private static final String   KEY_SERIAL_NUMBER     = "serial_number";
	private static final String   KEY_DISPLAY_NAME      = "display_name";
	private static final String   KEY_DESCRIPTION       = "description";
	private static final String   KEY_BRAND_NAME        = "brand_name";
	private static final String   KEY_MEMORY            = "memory";
	private static final String   KEY_ASSET_NUMBER      = "asset_number";
	private static final String   KEY_EQUIPMENT_ID      = "equipment_id";
	private static final String   KEY_MAC_ADDRESS       = "mac_address";
	private static final String   KEY_SYSTEM_FIRMWARE   = "system_firmware";
	private static final String   KEY_ENGINE_FIRMWARE   = "engine_firmware";
	private static final String   KEY_FAX_FIRMWARE      = "fax_firmware";

	/**
	 * Resource keys for alert labels; each localized result is also a key in mapLocalize.
	 */
	private static final String   KEY_LOW_PAPER         = "low_paper";
	private static final String   KEY_ADD_PAPER         = "add_paper";
	private static final String   KEY_LOW_TONER         = "low_toner";
	private static final String   KEY_ADD_TONER         = "add_toner";
	private static final String   KEY_WASTE_TONER       = "waste_toner";
	private static final String   KEY_PAPER_JAM         = "paper_jam";

	private static final String   KEY_COVER_OPEN        = "cover_open";
	private static final String   KEY_OFFLINE           = "offline";
	private static final String   KEY_NEEDS_ATTENTION   = "needs_attention";
	private static final String   KEY_NOT_CONNECTED     = "not_connected";
	private static final String   KEY_MINOR_MAIN        = "minorMain";
	private static final String   KEY_MEDIUM_MAIN       = "mediumMain";
	private static final String   KEY_MAJOR_MAIN        = "majorMain";
	private static final String   KEY_CALL_FOR_SERVICE  = "call_for_service";
	private static final String   KEY_REPLACE_MK        = "replace_mk";
	private static final String   KEY_CUSTOM_1          = "custom_1";
	private static final String   KEY_CUSTOM_2          = "custom_2";
	private static final String   KEY_CUSTOM_3          = "custom_3";
	private static final String   KEY_CUSTOM_4          = "custom_4";

	/**
	 * Stored alert names. mapLocalize maps each localized label to one of these, and addAlerts
	 * registers them under ids of the form NPDM.<set>.<name>.
	 */
	private static final String   LOW_PAPER             = "Low Paper";
	private static final String   ADD_PAPER             = "Add Paper";
	private static final String   LOW_TONER             = "Low Toner";
	private static final String   ADD_TONER             = "Add Toner";
	private static final String   WASTE_TONER           = "Waste Toner";
	private static final String   PAPER_JAM             = "Paper Jam";

	private static final String   COVER_OPEN            = "Cover Open";
	private static final String   OFFLINE               = "Offline";
	private static final String   NEEDS_ATTENTION       = "Needs Attention";
	private static final String   NOT_CONNECTED         = "Not Connected";
	private static final String   MINOR_MAIN            = "Minor Maintenance";
	private static final String   MEDIUM_MAIN           = "Medium Maintenance";
	private static final String   MAJOR_MAIN            = "Major Maintenance";
	private static final String   CALL_FOR_SERVICE      = "Call for service";
	private static final String   REPLACE_MK            = "Replace MK";
	/**
	 * The CUSTOM_n strings serve both as the keys of the four custom alert sets and as their
	 * default names. When a stored set name equals one of them ignoring case, the localized
	 * custom_n label is shown instead.
	 */
	private static final String   CUSTOM_1              = "Custom 1";
	private static final String   CUSTOM_2              = "Custom 2";
	private static final String   CUSTOM_3              = "Custom 3";
	private static final String   CUSTOM_4              = "Custom 4";

	private int                   curViewIdx            = 0;
	private ArrayList             allList               = null;

	/**
	 * availableAlerts holds every localized alert label, filled by loadAvailableAlerts.
	 * selectedAlerts holds the localized labels of the current set. getAvailableAlerts returns the
	 * labels in the first list that are not in the second.
	 */
	private List<String>          availableAlerts       = new ArrayList<String>();
	private List<String>          selectedAlerts        = new ArrayList<String>();

	/**
	 * Both lists hold localized property labels, not stored ids; convertProps2Id turns labels back
	 * into ids when saving.
	 */
	private ArrayList             availableProps        = new ArrayList();
	private ArrayList             selectedProps         = new ArrayList();
	private ArrayList             selectedFormattedColumns = new ArrayList();

	private ArrayList             defaultAlertSets      = new ArrayList();
	private ArrayList             customAlertSets       = new ArrayList();

	/**
	 * Starts as an empty JSON array, so getTonerLevelAlertsJSON returns [] until
	 * loadTonerLevelAlertValues has run.
	 */
	private StringBuilder		  sbTonerLevelAlertJSON = new StringBuilder("[]");

	private String                selectedString;
	private String                availableString;
	boolean                       sysDefault;

	private String                value                 = "";

	/**
	 * Key of the custom set that addAlerts, the rename action, isCustomAlertSubscriptionExist and
	 * getNameCurrentAlertSet act on. It defaults to the first set and changes through the
	 * selcusalertsets: action or its setter.
	 */
	private String                selectedCustomAlertSetKey = CUSTOM_1;

	private String                oldCustAlertSetLbl;

	/**
	 * Scratch fields. addAlerts and addToAlertDict overwrite them on every registration, so after
	 * a save they hold the last entry handled.
	 */
	private String                alertDictId;
	private String                alertModule;
	private String                alertName;
	private int                   severity;
	/**
	 * Maintenance intervals, parsed from the strings the service returns.
	 */
	private int                   minorMaint;
	private int                   mediumMaint;
	private int                   majorMaint;

	// for Not Comm Alert
	private int                   day1;
	private int                   day2;
	private int                   time1;
	private int                   time2;
	private int                   rbVal;
	/**
	 * Time-filter values for other alerts. These start values are the same defaults that
	 * saveSpecialAlerts writes when otherAlerts is false. populateMaintAlertIntervals overwrites
	 * them unless an earlier parse in it throws first.
	 */
	private int                   otherDay1             = 2;
	private int                   otherDay2             = 6;
	private int                   otherTime1            = 7;
	private int                   otherTime2            = 21;
	private int                   otherRbVal            = 2;
	/**
	 * saveSpecialAlerts unboxes this. If it is set to null, the unboxing throws, the catch logs
	 * the error and nothing is saved.
	 */
	private Boolean               otherAlerts           = Boolean.FALSE;

	/**
	 * Labels shown for the four custom sets. populateCustomAlertSets replaces them with the stored
	 * name or, for a default name, the localized custom_n text.
	 */
	private String                itemLabelCustom1      = CUSTOM_1;
	private String                itemLabelCustom2      = CUSTOM_2;
	private String                itemLabelCustom3      = CUSTOM_3;
	private String                itemLabelCustom4      = CUSTOM_4;

	/**
	 * Group labels. They are loaded and exposed but are not put into mapLocalize, so they are
	 * never translated back to keys.
	 */
	private String                paper;
	private String                toner;
	private String                allSupplies;
	private String                maintenance;
	private String                nonSuppliesCritical;
	private String                allCritical;
	private String                allAlerts;

	private String                lowPaper;
	private String                addPaper;
	private String                lowToner;
	private String                addToner;
	private String                wasteToner;
	private String                paperJam;

	private String                coverOpen;
	private String                offLine;
	private String                needsAttention;
	private String                notConnected;
	private String                minorMaintenance;
	private String                mediumMaintenance;
	private String                majorMaintenance;
	private String                callForService;
	private String                replaceMK;

	private String                displayName;
	private String                description;
	private String                brandName;
	private String                memory;
	private String                assetNum;
	private String                equipmentId;
	private String                macAddr;
	private String                sysFw;
	private String                engineFw;
	private String                faxFw;

	private String                hostName;
	private String                sysLocation;
	private String                ipAddress;
	private String                modelName;
	private String                serialNum;

	private String                custom_1;
	private String                custom_2;
	private String                custom_3;
	private String                custom_4;



	/**
	 * Holds "none" until a rename is attempted, then "true" or "false" from the save result. If
	 * the save throws, it keeps its previous value.
	 */
	private String renameSet = "none";
	private int                   selCustAlertSetIdx;

	/**
	 * Field initializers run before the constructor body, so this service and mapLocalize already
	 * exist when init uses them. Every load and save of dictionary data in this bean goes through
	 * this one instance.
	 */
	private AlertDictService      alertDictService = DelegateManager.getAlertDictServiceServer();

	//mapLocalize has alert name (in locale) as key and alert name as value
	private Map<String, String> mapLocalize = new Hashtable<String, String>();

	public AlertBackingBean()
	{
		init();
	}

	/**
	 * loadLocalizedStrings must run first, because populateAvailableProps adds the property label
	 * fields that it fills.
	 */
	private void init()
	{
		loadLocalizedStrings();
		populateMaintAlertIntervals();
		populateAvailableProps();
	}

	/**
	 * Reads each label once and stores it in its field and as a key in mapLocalize, whose value is
	 * the stored alert name or property key. Hashtable rejects null keys and values, so a lookup
	 * that returned null would make put throw here. Two labels that localize to the same text
	 * share one key, and the later put wins.
	 */
	private void loadLocalizedStrings()
	{
		lowPaper = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_LOW_PAPER, null);
		mapLocalize.put(lowPaper, LOW_PAPER);
		addPaper = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_ADD_PAPER, null);
		mapLocalize.put(addPaper, ADD_PAPER);
		lowToner = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_LOW_TONER, null);
		mapLocalize.put(lowToner, LOW_TONER);
		addToner = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_ADD_TONER, null);
		mapLocalize.put(addToner, ADD_TONER);
		wasteToner = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_WASTE_TONER, null);
		mapLocalize.put(wasteToner, WASTE_TONER);
		paperJam = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_PAPER_JAM, null);
		mapLocalize.put(paperJam, PAPER_JAM);

		coverOpen = LocalizeString.getString(BUNDLE_NPDM, KEY_COVER_OPEN, null);
		mapLocalize.put(coverOpen, COVER_OPEN);
		offLine = LocalizeString.getString(BUNDLE_NPDM, KEY_OFFLINE, null);
		mapLocalize.put(offLine, OFFLINE);
		needsAttention = LocalizeString.getString(BUNDLE_NPDM, KEY_NEEDS_ATTENTION, null);
		mapLocalize.put(needsAttention, NEEDS_ATTENTION);
		notConnected = LocalizeString.getString(BUNDLE_NPDM, KEY_NOT_CONNECTED, null);
		mapLocalize.put(notConnected, NOT_CONNECTED);
		// The maintenance, service and replace labels come from the subscription bundle, although
		// they sit in the availableAlerts list next to the npdm ones.
		minorMaintenance = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_MINOR_MAIN, null);
		mapLocalize.put(minorMaintenance, MINOR_MAIN);
		mediumMaintenance = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_MEDIUM_MAIN, null);
		mapLocalize.put(mediumMaintenance, MEDIUM_MAIN);
		majorMaintenance = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_MAJOR_MAIN, null);
		mapLocalize.put(majorMaintenance, MAJOR_MAIN);
		callForService = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_CALL_FOR_SERVICE, null);
		mapLocalize.put(callForService, CALL_FOR_SERVICE);
		replaceMK = LocalizeString.getString(BUNDLE_SUBSCRIPTION, KEY_REPLACE_MK, null);
		mapLocalize.put(replaceMK, REPLACE_MK);

		custom_1 = LocalizeString.getString(BUNDLE_NPDM, KEY_CUSTOM_1, null);
		mapLocalize.put(custom_1, CUSTOM_1);
		custom_2 = LocalizeString.getString(BUNDLE_NPDM, KEY_CUSTOM_2, null);
		mapLocalize.put(custom_2, CUSTOM_2);
		custom_3 = LocalizeString.getString(BUNDLE_NPDM, KEY_CUSTOM_3, null);
		mapLocalize.put(custom_3, CUSTOM_3);
		custom_4 = LocalizeString.getString(BUNDLE_NPDM, KEY_CUSTOM_4, null);
		mapLocalize.put(custom_4, CUSTOM_4);

		// Property labels map to the KEY_ constant itself, because the stored property ids are
		// those keys.
		displayName = LocalizeString.getString(BUNDLE_NPDM, KEY_DISPLAY_NAME, null);
		mapLocalize.put(displayName, KEY_DISPLAY_NAME);
		description = LocalizeString.getString(BUNDLE_NPDM, KEY_DESCRIPTION, null);
		mapLocalize.put(description, KEY_DESCRIPTION);
		brandName = LocalizeString.getString(BUNDLE_NPDM, KEY_BRAND_NAME, null);
		mapLocalize.put(brandName, KEY_BRAND_NAME);
		memory = LocalizeString.getString(BUNDLE_NPDM, KEY_MEMORY, null);
		mapLocalize.put(memory, KEY_MEMORY);
		assetNum = LocalizeString.getString(BUNDLE_NPDM, KEY_ASSET_NUMBER, null);
		mapLocalize.put(assetNum, KEY_ASSET_NUMBER);
		equipmentId = LocalizeString.getString(BUNDLE_NPDM, KEY_EQUIPMENT_ID, null);
		mapLocalize.put(equipmentId, KEY_EQUIPMENT_ID);
		macAddr = LocalizeString.getString(BUNDLE_NPDM, KEY_MAC_ADDRESS, null);
		mapLocalize.put(macAddr, KEY_MAC_ADDRESS);
		sysFw = LocalizeString.getString(BUNDLE_NPDM, KEY_SYSTEM_FIRMWARE, null);
		mapLocalize.put(sysFw, KEY_SYSTEM_FIRMWARE);
		engineFw = LocalizeString.getString(BUNDLE_NPDM, KEY_ENGINE_FIRMWARE, null);
		mapLocalize.put(engineFw, KEY_ENGINE_FIRMWARE);
		faxFw = LocalizeString.getString(BUNDLE_NPDM, KEY_FAX_FIRMWARE, null);
		mapLocalize.put(faxFw, KEY_FAX_FIRMWARE);

		hostName = LocalizeString.getString(BUNDLE_NPDM, KEY_HOST_NAME, null);
		mapLocalize.put(hostName, KEY_HOST_NAME);
		sysLocation = LocalizeString.getString(BUNDLE_NPDM, KEY_SYSLOCATION, null);
		mapLocalize.put(sysLocation, KEY_SYSLOCATION);
		ipAddress = LocalizeString.getString(BUNDLE_NPDM, KEY_IP_ADDRESS, null);
		mapLocalize.put(ipAddress, KEY_IP_ADDRESS);
		modelName = LocalizeString.getString(BUNDLE_NPDM, KEY_MODEL_NAME, null);
		mapLocalize.put(modelName, KEY_MODEL_NAME);
		serialNum = LocalizeString.getString(BUNDLE_NPDM, KEY_SERIAL_NUMBER, null);
		mapLocalize.put(serialNum, KEY_SERIAL_NUMBER);

		// Plain labels with no reverse entry; nothing posted back is expected to match them.
		paper = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "paper", null);
		toner = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "toner", null);
		allSupplies = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "allsupplies", null);
		maintenance = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "maintenance", null);
		nonSuppliesCritical = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "non_supplies_critical", null);
		allCritical = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "all_critical", null);
		allAlerts = LocalizeString.getString(BUNDLE_SUBSCRIPTION, "all_alerts", null);
	}

	/**
	 * Clears first, so repeated calls from reloadCustomAlertSetData do not duplicate entries. Adds
	 * the 15 fixed alert labels, then one label per toner level. The custom_n labels are not
	 * alerts and are left out.
	 */
	private void loadAvailableAlerts()
	{
		availableAlerts.clear();

		availableAlerts.add(lowPaper);
		availableAlerts.add(addPaper);
		availableAlerts.add(lowToner);
		availableAlerts.add(addToner);
		availableAlerts.add(wasteToner);
		availableAlerts.add(paperJam);

		availableAlerts.add(coverOpen);
		availableAlerts.add(offLine);
		availableAlerts.add(needsAttention);
		availableAlerts.add(notConnected);
		availableAlerts.add(minorMaintenance);
		availableAlerts.add(mediumMaintenance);
		availableAlerts.add(majorMaintenance);
		availableAlerts.add(callForService);
		availableAlerts.add(replaceMK);

		// Toner Level Alerts
		availableAlerts.addAll(loadTonerLevelAlertValues());
	}

	/**
	 * Returns one localized label per toner level found in the All Alerts set, sorted numerically.
	 * As side effects it maps each label to toner_level_<level> in mapLocalize and rebuilds the
	 * JSON. Example: levels {"20","5"} sort to 5, 20, so the result is the alert_tonerlevel_name
	 * text for 5 and then for 20, and the JSON holds the same two strings in that order.
	 */
	public List<String> loadTonerLevelAlertValues()
	{
		List<String> values = new ArrayList<String>();
		String[] arrayLevel = loadTonerLevelAlerts();
		sortTonerLevels(arrayLevel);
		// With no toner levels the JSON is an empty array.
		sbTonerLevelAlertJSON = new StringBuilder("[]");
		if (arrayLevel != null && arrayLevel.length > 0)
		{
			// build the JSON array in the same pass
			sbTonerLevelAlertJSON = new StringBuilder().append('[');
			boolean first = true;
			for(String tonerLevel: arrayLevel)
			{
			    String localizedTonerLevel = LocalizeString.getString(BUNDLE_ALERTMGMT,
			    		"alert_tonerlevel_name", new String[]{""+tonerLevel});
				String tonerLevelAlertKey = "toner_level_" + tonerLevel;
				// This entry lets addAlerts and populateSelectedAlerts callers translate a posted
				// toner label back to its stored name toner_level_<level>.
				mapLocalize.put(localizedTonerLevel, tonerLevelAlertKey);
				values.add(localizedTonerLevel);

				// for JSON
				if (!first) sbTonerLevelAlertJSON.append(',');
				// Backslashes are escaped before quotes. In the other order, the backslash added
				// for each quote would itself be doubled. Example: a"b becomes a\"b, and a\b
				// becomes a\\b.
				sbTonerLevelAlertJSON.append('"')
						.append(localizedTonerLevel.replace("\\", "\\\\").replace("\"", "\\\""))
						.append('"');
				first = false;
			}
			sbTonerLevelAlertJSON.append(']');
		}
		return values;
	}

	/**
	 * Returns the JSON built by the last loadTonerLevelAlertValues call; it is not rebuilt here,
	 * so it reflects the state at the last reload.
	 */
	public String getTonerLevelAlertsJSON()
	{
		return sbTonerLevelAlertJSON.toString();
	}

	/**
	 * Order matters. loadAvailableAlerts refreshes the labels and the toner entries in
	 * mapLocalize, then the set names are reloaded, then the current set's alerts are loaded. Only
	 * then is the available list sorted.
	 */
	public void reloadCustomAlertSetData()
	{
		loadAvailableAlerts();
		populateCustomAlertSets();
		populateSelectedAlerts(selectedCustomAlertSetKey);
		sortAlertLists();
	}

	/**
	 * Uses the request locale when a FacesContext exists and the JVM default otherwise, for
	 * example when called outside a request. Each pair is passed to StringCompare.byDigit with
	 * that collator. Only availableAlerts is sorted; selectedAlerts keeps the order the service
	 * returned.
	 */
	public void sortAlertLists()
	{
		FacesContext context = FacesContext.getCurrentInstance();
		final Collator collator = Collator.getInstance(
				context!=null?LocalizeString.getLocale(context):Locale.getDefault());
		Comparator<String> strComparator = new Comparator<String>(){
			public int compare(String s1, String s2) {
				return StringCompare.byDigit(s1, s2, true, collator);
			}
		};
		Collections.sort(availableAlerts, strComparator);
	}

	/**
	 * loadCustAlertSets runs first so that getCustN return fresh names. A stored name equal to its
	 * default key ignoring case shows the localized custom_n label; any other name is shown as
	 * stored. Example: "custom 2" shows the custom_2 label, while "Lab printers" shows as is. If a
	 * getter returned null, equalsIgnoreCase would throw; the catch logs it, and the labels not
	 * yet reached keep their previous values.
	 */
	public void populateCustomAlertSets()
	{
		alertDictService.loadCustAlertSets();

		try
		{
			if (alertDictService.getCust1().equalsIgnoreCase(CUSTOM_1))
			{
				itemLabelCustom1 = custom_1;
			}
			else
			{
				itemLabelCustom1 = alertDictService.getCust1();
			}
			if (alertDictService.getCust2().equalsIgnoreCase(CUSTOM_2))
			{
				itemLabelCustom2 = custom_2;
			}
			else
			{
				itemLabelCustom2 = alertDictService.getCust2();
			}
			if (alertDictService.getCust3().equalsIgnoreCase(CUSTOM_3))
			{
				itemLabelCustom3 = custom_3;
			}
			else
			{
				itemLabelCustom3 = alertDictService.getCust3();
			}
			if (alertDictService.getCust4().equalsIgnoreCase(CUSTOM_4))
			{
				itemLabelCustom4 = custom_4;
			}
			else
			{
				itemLabelCustom4 = alertDictService.getCust4();
			}
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
	}

	/**
	 * Builds a fresh list of the 15 property labels in fixed order, leaving out any label already
	 * in selectedProps. At construction selectedProps is empty, so all 15 are listed.
	 */
	private void populateAvailableProps()
	{
		availableProps = new ArrayList();

		availableProps.clear();

		if (!availableProps.contains(""))
		{
			if (selectedProps.contains(displayName))
			{
				availableProps.remove(displayName);
			}
			else
			{
				availableProps.add(displayName);
			}

			if (selectedProps.contains(description))
			{
				availableProps.remove(description);
			}
			else
			{
				availableProps.add(description);
			}

			if (selectedProps.contains(brandName))
			{
				availableProps.remove(brandName);
			}
			else
			{
				availableProps.add(brandName);
			}

			if (selectedProps.contains(memory))
			{
				availableProps.remove(memory);
			}
			else
			{
				availableProps.add(memory);
			}

			if (selectedProps.contains(assetNum))
			{
				availableProps.remove(assetNum);
			}
			else
			{
				availableProps.add(assetNum);
			}

			if (selectedProps.contains(equipmentId))
			{
				availableProps.remove(equipmentId);
			}
			else
			{
				availableProps.add(equipmentId);
			}

			if (selectedProps.contains(macAddr))
			{
				availableProps.remove(macAddr);
			}
			else
			{
				availableProps.add(macAddr);
			}

			if (selectedProps.contains(sysFw))
			{
				availableProps.remove(sysFw);
			}
			else
			{
				availableProps.add(sysFw);
			}

			if (selectedProps.contains(engineFw))
			{
				availableProps.remove(engineFw);
			}
			else
			{
				availableProps.add(engineFw);
			}

			if (selectedProps.contains(faxFw))
			{
				availableProps.remove(faxFw);
			}
			else
			{
				availableProps.add(faxFw);
			}

			if (selectedProps.contains(hostName))
			{
				availableProps.remove(hostName);
			}
			else
			{
				availableProps.add(hostName);
			}

			if (selectedProps.contains(sysLocation))
			{
				availableProps.remove(sysLocation);
			}
			else
			{
				availableProps.add(sysLocation);
			}

			if (selectedProps.contains(ipAddress))
			{
				availableProps.remove(ipAddress);
			}
			else
			{
				availableProps.add(ipAddress);
			}

			if (selectedProps.contains(modelName))
			{
				availableProps.remove(modelName);
			}
			else
			{
				availableProps.add(modelName);
			}

			if (selectedProps.contains(serialNum))
			{
				availableProps.remove(serialNum);
			}
			else
			{
				availableProps.add(serialNum);
			}
		}
	}

	/**
	 * Reads the stored property ids and matches each against the KEY_ constants ignoring case,
	 * moving the matching label from availableProps to selectedProps. Example: stored
	 * ["IP_ADDRESS","host_name"] gives selectedProps [ipAddress label, hostName label]. Unknown
	 * ids are skipped, and a duplicated id adds its label twice. availableProps is not rebuilt
	 * here, but getAvailableProps filters by selectedProps anyway.
	 */
	public void populateSelectedProps()
	{
		ArrayList selProps = new ArrayList();
		selProps.clear();

		// Loads before reading, so that getAlertDetails reflects the stored state.
		alertDictService.loadAlertDetailsprops();
		try
		{
			selProps = alertDictService.getAlertDetails();
			// Cleared only after getAlertDetails returned, so an exception from it leaves the old
			// selection in place.
			selectedProps.clear();

			// A null result leaves selectedProps empty and logs nothing.
			if (selProps != null)
			{
				int sizeOfProps = selProps.size();

				for (int i = 0; i < sizeOfProps; i++)
				{
					if (KEY_DISPLAY_NAME.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(displayName);
						selectedProps.add(displayName);
					}
					else if (KEY_DESCRIPTION.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(description);
						selectedProps.add(description);
					}
					else if (KEY_BRAND_NAME.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(brandName);
						selectedProps.add(brandName);
					}
					else if (KEY_MEMORY.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(memory);
						selectedProps.add(memory);
					}
					else if (KEY_ASSET_NUMBER.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(assetNum);
						selectedProps.add(assetNum);
					}
					else if (KEY_EQUIPMENT_ID.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(equipmentId);
						selectedProps.add(equipmentId);
					}
					else if (KEY_MAC_ADDRESS.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(macAddr);
						selectedProps.add(macAddr);
					}
					else if (KEY_SYSTEM_FIRMWARE.equalsIgnoreCase(selProps
					        .get(i).toString()))
					{
						availableProps.remove(sysFw);
						selectedProps.add(sysFw);
					}
					else if (KEY_ENGINE_FIRMWARE.equalsIgnoreCase(selProps.get(
					        i).toString()))
					{
						availableProps.remove(engineFw);
						selectedProps.add(engineFw);
					}
					else if (KEY_FAX_FIRMWARE.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(faxFw);
						selectedProps.add(faxFw);
					}
					else if (KEY_HOST_NAME.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(hostName);
						selectedProps.add(hostName);
					}
					else if (KEY_SYSLOCATION.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(sysLocation);
						selectedProps.add(sysLocation);
					}
					else if (KEY_IP_ADDRESS.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(ipAddress);
						selectedProps.add(ipAddress);
					}
					else if (KEY_MODEL_NAME.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(modelName);
						selectedProps.add(modelName);
					}
					else if (KEY_SERIAL_NUMBER.equalsIgnoreCase(selProps.get(i)
					        .toString()))
					{
						availableProps.remove(serialNum);
						selectedProps.add(serialNum);
					}
				}

				// The inner try keeps a logging failure from reaching the outer catch and its
				// error message.
				try
				{
					LOG.info("com.galmerio.netadmin.device.ui.bean.AlertBackingBean."
					        + "populateSelectedProps() Available props == "
					        + Arrays.toString(availableProps.toArray()));
					LOG.info("com.galmerio.netadmin.device.ui.bean.AlertBackingBean."
					        + "populateSelectedProps() Selected props == "
					        + Arrays.toString(selectedProps.toArray()));
				}
				catch (Exception exc)
				{
					LOG.error(exc);
				}
			}
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
	}

	/**
	 * Fields are parsed in order, so the first NumberFormatException stops the rest. Example: if
	 * getDay1 is not a number, the three maintenance values are updated, but day1 onward keep
	 * their prior values, which at construction are 0 for day1 to rbVal and 2, 6, 7, 21, 2 for the
	 * other* fields.
	 */
	private void populateMaintAlertIntervals()
	{
		alertDictService.loadSpecialAlerts();

		try
		{
			minorMaint = Integer.parseInt(alertDictService.getMinorMaint());
			mediumMaint = Integer.parseInt(alertDictService.getMediumMaint());
			majorMaint = Integer.parseInt(alertDictService.getMajorMaint());
			// for Not Comm Alert
			day1 = Integer.parseInt(alertDictService.getDay1());
			day2 = Integer.parseInt(alertDictService.getDay2());
			time1 = Integer.parseInt(alertDictService.getTime1());
			time2 = Integer.parseInt(alertDictService.getTime2());
			rbVal = Integer.parseInt(alertDictService.getRbVal());

			otherDay1 = Integer.parseInt(alertDictService.getOtherDay1());
			otherDay2 = Integer.parseInt(alertDictService.getOtherDay2());
			otherTime1 = Integer.parseInt(alertDictService.getOtherTime1());
			otherTime2 = Integer.parseInt(alertDictService.getOtherTime2());
			otherRbVal = Integer.parseInt(alertDictService.getOtherRbVal());
		}
		catch (NumberFormatException e)
		{
			LOG.error(e.getMessage(), e);
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
	}

	/**
	 * Fills selectedAlerts with the localized label of each stored alert name in the set, falling
	 * back to the raw name when localization gives null or empty text. If the service throws
	 * partway, the labels added so far stay.
	 */
	public void populateSelectedAlerts(String currentAlertSetKey)
	{
		// A null or empty key falls back to the first custom set.
		if (currentAlertSetKey == null || currentAlertSetKey.length() < 1) currentAlertSetKey = CUSTOM_1;

		// Clears whatever list selectedAlerts references, which may be a list the page passed to
		// setSelectedAlerts.
		selectedAlerts.clear();

		try
		{
			List<String> selectedAlertNameKeys = alertDictService.getAlertDictsByAlertSet(currentAlertSetKey);
			for (String key: selectedAlertNameKeys)
			{
				String localized = SubscriptionLocalizeBean.getLocalizedString((key));
				if (localized == null || localized.length() < 1) localized = key;
				selectedAlerts.add(localized);
			}
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
	}


	/**
	 * A null result from the delegate counts as no subscriptions.
	 */
	public boolean isCustomAlertSubscriptionExist()
	{
		Collection customAlertSubscriptionList =
		             DelegateManager.getAlertDelegate().getAlertSubscriptionsByAlertSet(selectedCustomAlertSetKey);
		if (customAlertSubscriptionList != null && !customAlertSubscriptionList.isEmpty())
			return true;
		return false;

	}
	/**
	 * Replaces the contents of the selected custom set with the alerts posted in selectedString.
	 * Tokens are split on commas, empty ones are dropped, and each label is translated through
	 * mapLocalize; a label with no entry is kept as typed. Example: "L1,,L2", where L1 maps to Low
	 * Toner, gives [Low Toner, L2]. All saved dicts of the set are unregistered, then the new list
	 * is registered. A null selectedString makes split throw outside any catch.
	 */
	public void addAlerts()
	{
		String[] toks = selectedString.split(",");

		ArrayList list = new ArrayList();

		ArrayList alSavedAlerts = new ArrayList();

		for (int i = 0; i < toks.length; i++)
		{

			if (!toks[i].isEmpty())
			{
				String key = mapLocalize.get(toks[i]);
				if (key != null && key.length() > 0)
					toks[i] = key;
				list.add(toks[i]);
			}
		}

		try
		{
			// The set is unregistered even when the new list is empty, so an empty post clears the
			// set.
			alSavedAlerts = alertDictService.getAlertDictsByAlertSet(selectedCustomAlertSetKey);
			if (alSavedAlerts != null)
			{

				for ( int i = 0; i < alSavedAlerts.size(); i ++)
				{
					// This id must match the one addToAlertDict builds, otherwise the old entries
					// would not be found.
					alertDictId = "NPDM." + selectedCustomAlertSetKey + "." + alSavedAlerts.get(i);
					alertDictService.unRegisterAlertDict(alertDictId);
				}
			}
		}
		catch (Exception e)
		{
			LOG.error("#NPDM-Web::AlertBackingBean#" + " addAlerts(): " + e.getMessage(), e);
		}

		if (list != null && !list.isEmpty())
		{
			addToAlertDict(list);
		}
		else
		{
			// No alerts left in the set, so delete its subscriptions
			Collection customAlertSubscriptionList =
                         DelegateManager.getAlertDelegate().getAlertSubscriptionsByAlertSet(selectedCustomAlertSetKey);
			DelegateManager.getAlertDelegate().deleteAlertSubscriptions(customAlertSubscriptionList);
		}
	}

	/**
	 * Registers each name under id NPDM.<set>.<name>, for example NPDM.Custom 2.Low Toner, with
	 * module DeviceMgnBean.MODULE_ID and severity 3. Each registration has its own try, so one
	 * failure is logged and the rest still run.
	 */
	private void addToAlertDict(ArrayList list)
	{
		alertModule = DeviceMgnBean.MODULE_ID;
		severity = 3;

		int arrSize = list.size();
		for ( int i = 0; i < arrSize; i ++)
		{
			alertName = (String)list.get(i);

			alertDictId = "NPDM." + selectedCustomAlertSetKey + "." + alertName;

			try
			{
				alertDictService.registerAlertDict(alertDictId,
				                              alertModule,
		                                      alertName,
		                                      selectedCustomAlertSetKey,
		                                      severity);
				LOG.info("addToAlertDict: " + alertDictId + ", " + alertModule + ", " + alertName + ", "
				                            + selectedCustomAlertSetKey + ", " + severity);

			}
			catch (Exception e)
			{
				LOG.error("addToAlertDict: " + e.getMessage(), e);
			}
		}

	}

	/**
	 * When otherAlerts is true, the time filter for other alerts copies the Not Comm window; for
	 * example, day1=1 and day2=5 give otherDay1=1 and otherDay2=5. Otherwise the filter resets to
	 * 2, 6, 7, 21, 2. All 13 values are persisted, then pushed into MessagingManager in three
	 * groups, so the running filters match what was saved.
	 */
	public void saveSpecialAlerts()
	{
		try
		{
			if (otherAlerts)
			{
				otherDay1 = day1;
				otherDay2 = day2;
				otherTime1 = time1;
				otherTime2 = time2;
				otherRbVal = rbVal;
			}
			else
			{
				otherDay1 = 2;    // default values
				otherDay2 = 6;
				otherTime1 = 7;
				otherTime2 = 21;
				otherRbVal = 2;
			}
			alertDictService.saveMaintAlertIntervals(
			        minorMaint, mediumMaint, majorMaint,
			        // Data for Not Comm Alert
			        day1, day2, time1, time2, rbVal,
			        // time filter for other alerts
			        otherDay1, otherDay2, otherTime1, otherTime2, otherRbVal);

			// Set corresponding params in Messaging Manager.
			MessagingManager messagingManager = DelegateManager.getMessagingManager();
			messagingManager.setMaintenanceValues(minorMaint, mediumMaint, majorMaint);
			messagingManager.setNotConnectedHours(day1, day2, time1, time2, rbVal);
			messagingManager.setTimeFilterHours(otherDay1, otherDay2, otherTime1, otherTime2, otherRbVal);
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
		// Reloads after the save whether or not it succeeded, so the fields show what the service
		// now holds. When the save threw, that is the previously stored data, as far as the load
		// succeeds.
		populateMaintAlertIntervals();
	}

	/**
	 * Tokens from availableString that availableProps lacks are appended to it. selectedString is
	 * converted to ids and saved, and the Properties returned by the save are handed to
	 * MessagingManager. Example: "IP label,Host label" is saved as ["ip_address","host_name"]. A
	 * null availableString or selectedString makes split throw before the try.
	 */
	public void saveAlertNotifProps()
	{
		String[] availToks = availableString.split(",");

		for (int j = 0; j < availToks.length; j++)
		{
			if (availableProps.contains(availToks[j]))
			{
				LOG.debug(availToks[j] + "already there in availableProps");
			}
			else
			{
				LOG.debug(availToks[j] + "is being added to availableProps");
				availableProps.add(availToks[j]);
			}
		}

		String[] toks = convertProps2Id(selectedString.split(","));
		try
		{
			Properties alertDetailsProps = alertDictService.saveAlertDetails(toks);
			// Set corresponding props in Messaging Manager.
			DelegateManager.getMessagingManager().setAlertDetailProperties(alertDetailsProps);
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage(), e);
		}
	}

	/**
	 * Returns an array of the same length, mapping each label to its key through mapLocalize and
	 * keeping any unmapped entry unchanged. split never yields null elements, so Hashtable.get is
	 * never passed null here.
	 */
	private String[] convertProps2Id(String[] propArr)
	{
		String[] resultArr = new String[propArr.length];
		int i = 0;
		for (String prop: propArr)
		{
			resultArr[i] = mapLocalize.get(prop);
			if (resultArr[i] == null)
				resultArr[i] = prop;
			i ++;
		}
		return resultArr;
	}

	// to get rid of selected items in available list;
	public ArrayList getAvailableAlerts()
	{
		ArrayList avai = new ArrayList();
		for (int i=0; i<availableAlerts.size(); i++)
		{
			boolean selected = false;
			for (int j=0; j<selectedAlerts.size(); j++)
				if (selectedAlerts.get(j).equals(availableAlerts.get(i)))
				{
					selected = true;
					break;
				}
			if (!selected) avai.add(availableAlerts.get(i));
		}
		return avai;
	}

	/**
	 * Discards the value, so availableAlerts changes only through loadAvailableAlerts.
	 */
	public void setAvailableAlerts(ArrayList availableAlerts)
	{}

	public List<String> getSelectedAlerts()
	{
		return selectedAlerts;
	}

	/**
	 * Stores the reference as given. Later calls to populateSelectedAlerts clear and refill that
	 * same list, and a null value makes that clear throw outside its try.
	 */
	public void setSelectedAlerts(List<String> newValue)
	{
		selectedAlerts = newValue;
	}

	public ArrayList getDefaultAlertSets()
	{
		return defaultAlertSets;
	}

	public void setDefaultAlertSets(ArrayList newValue)
	{
		defaultAlertSets = newValue;
	}

	public ArrayList getCustomAlertSets()
	{
		return customAlertSets;
	}

	public void setCustomAlertSets(ArrayList newValue)
	{
		customAlertSets = newValue;
	}

	/**
	 * Compares with toString, so entries that are not Strings are matched by their text; returns a
	 * new list on every call.
	 */
	public ArrayList getAvailableProps()
	{
		ArrayList avai = new ArrayList();
		for (int i=0; i<availableProps.size(); i++)
		{
			boolean selected = false;
			for (int j=0; j<selectedProps.size(); j++)
				if (selectedProps.get(j).toString().equals(availableProps.get(i).toString()))
				{
					selected = true;
					break;
				}
			if (!selected) avai.add(availableProps.get(i));
		}
		return avai;
	}

	public void setAvailableProps(ArrayList newValue)
	{
		availableProps = newValue;
	}

	public ArrayList getSelectedProps()
	{
		return selectedProps;
	}

	public void setSelectedProps(ArrayList newValue)
	{
		selectedProps = newValue;
	}

	public int getMinorMaint()
	{
		return minorMaint;
	}

	public void setMinorMaint(int minorMaint)
	{
		this.minorMaint = minorMaint;
	}

	public int getMediumMaint()
	{
		return mediumMaint;
	}

	public void setMediumMaint(int mediumMaint)
	{
		this.mediumMaint = mediumMaint;
	}

	public int getMajorMaint()
	{
		return majorMaint;
	}

	public void setMajorMaint(int majorMaint)
	{
		this.majorMaint = majorMaint;
	}

	// for Not Comm Alert
	public int getDay1()
	{
		return day1;
	}

	public void setDay1(int day1)
	{
		this.day1 = day1;
	}

	public int getDay2()
	{
		return day2;
	}

	public void setDay2(int day2)
	{
		this.day2 = day2;
	}

	public int getTime1()
	{
		return time1;
	}

	public void setTime1(int time1)
	{
		this.time1 = time1;
	}

	public int getTime2()
	{
		return time2;
	}

	public void setTime2(int time2)
	{
		this.time2 = time2;
	}

	public int getRbVal()
	{
		return rbVal;
	}

	public void setRbVal(int rbVal)
	{
		this.rbVal = rbVal;
	}

	public int getOtherDay1()
	{
		return otherDay1;
	}

	public void setOtherDay1(int otherDay1)
	{
		this.otherDay1 = otherDay1;
	}

	public int getOtherDay2()
	{
		return otherDay2;
	}

	public void setOtherDay2(int otherDay2)
	{
		this.otherDay2 = otherDay2;
	}

	public int getOtherTime1()
	{
		return otherTime1;
	}

	public void setOtherTime1(int otherTime1)
	{
		this.otherTime1 = otherTime1;
	}

	public int getOtherTime2()
	{
		return otherTime2;
	}

	public void setOtherTime2(int otherTime2)
	{
		this.otherTime2 = otherTime2;
	}

	public int getOtherRbVal()
	{
		return otherRbVal;
	}

	public void setOtherRbVal(int otherRbVal)
	{
		this.otherRbVal = otherRbVal;
	}

	public String getItemLabelCustom1()
	{
		return itemLabelCustom1;
	}

	public void setItemLabelCustom1(String newValue)
	{
		itemLabelCustom1 = newValue;
	}

	public String getItemLabelCustom2()
	{
		return itemLabelCustom2;
	}

	public void setItemLabelCustom2(String newValue)
	{
		itemLabelCustom2 = newValue;
	}

	public String getItemLabelCustom3()
	{
		return itemLabelCustom3;
	}

	public void setItemLabelCustom3(String newValue)
	{
		itemLabelCustom3 = newValue;
	}

	public String getItemLabelCustom4()
	{
		return itemLabelCustom4;
	}

	public void setItemLabelCustom4(String newValue)
	{
		itemLabelCustom4 = newValue;
	}

	public String getPaper()
	{
		return paper;
	}

	public void setPaper(String newValue)
	{
		paper = newValue;
	}

	public String getToner()
	{
		return toner;
	}

	public void setToner(String newValue)
	{
		toner = newValue;
	}

	public String getAllSupplies()
	{
		return allSupplies;
	}

	public void setAllSupplies(String newValue)
	{
		allSupplies = newValue;
	}

	public String getMaintenance()
	{
		return maintenance;
	}

	public void setMaintenance(String newValue)
	{
		maintenance = newValue;
	}

	public String getNonSuppliesCritical()
	{
		return nonSuppliesCritical;
	}

	public void setNonSuppliesCritical(String newValue)
	{
		nonSuppliesCritical = newValue;
	}

	public String getAllCritical()
	{
		return allCritical;
	}

	public void setAllCritical(String newValue)
	{
		allCritical = newValue;
	}

	public String getAllAlerts()
	{
		return allAlerts;
	}

	public void setAllAlerts(String newValue)
	{
		allAlerts = newValue;
	}

	public String getOldCustAlertSetLbl()
	{
		return oldCustAlertSetLbl;
	}

	public void setOldCustAlertSetLbl(String newValue)
	{
		oldCustAlertSetLbl = newValue;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String newValue)
	{
		value = newValue;
	}

	public String getSelectedString()
	{
		return selectedString;
	}

	public void setSelectedString(String selectedString)
	{
		this.selectedString = selectedString;
	}

	public ArrayList getSelectedFormattedColumns()
	{
		return selectedFormattedColumns;
	}

	public void setSelectedFormattedColumns(ArrayList newValue)
	{
		selectedFormattedColumns = newValue;
	}

	public boolean isSysDefault()
	{
		return sysDefault;
	}

	public void setSysDefault(boolean newValue)
	{
		sysDefault = newValue;
	}

	public String getAvailableString()
	{
		return availableString;
	}

	public void setAvailableString(String newValue)
	{
		availableString = newValue;
	}

	/**
	 * Returns a fresh String copy; if renameSet has been set to null, the String constructor
	 * throws.
	 */
	public String getRenameSet()
	{
		return new String(renameSet);
	}

	public void setRenameSet(String newValue)
	{
		renameSet = newValue;
	}

	/**
	 * Always empty, so an input bound to action starts blank; the work happens in setAction.
	 */
	public String getAction()
	{
		return "";
	}

	public String getSelectedCustomAlertSetKey()
	{
		return selectedCustomAlertSetKey;
	}
	public void setSelectedCustomAlertSetKey(String newValue)
	{
		selectedCustomAlertSetKey = newValue;
	}

	/**
	 * Resolves the display name of the selected set in the same way populateCustomAlertSets does,
	 * but reads the names the service already holds without reloading them. The key match ignores
	 * case, so "custom 3" matches CUSTOM_3. An unknown key gives "".
	 */
	public String getNameCurrentAlertSet()
	{

		if (CUSTOM_1.equalsIgnoreCase(selectedCustomAlertSetKey))
		{
			String itemCustom1 = alertDictService.getCust1();
			if (CUSTOM_1.equalsIgnoreCase(itemCustom1))
			{
				return custom_1;
			}
			else
			{
				return itemCustom1;
			}
		}
		if (CUSTOM_2.equalsIgnoreCase(selectedCustomAlertSetKey))
		{
			String itemCustom2 = alertDictService.getCust2();
			if (CUSTOM_2.equalsIgnoreCase(itemCustom2))
			{
				return custom_2;
			}
			else
			{
				return itemCustom2;
			}
		}
		if (CUSTOM_3.equalsIgnoreCase(selectedCustomAlertSetKey))
		{
			String itemCustom3 = alertDictService.getCust3();
			if (CUSTOM_3.equalsIgnoreCase(itemCustom3))
			{
				return custom_3;
			}
			else
			{
				return itemCustom3;
			}
		}
		if (CUSTOM_4.equalsIgnoreCase(selectedCustomAlertSetKey))
		{
			String itemCustom4 = alertDictService.getCust4();
			if (CUSTOM_4.equalsIgnoreCase(itemCustom4))
			{
				return custom_4;
			}
			else
			{
				return itemCustom4;
			}
		}

		return "";
	}

	/**
	 * Discards the value; the name is changed only through the renameset: action.
	 */
	public void setNameCurrentAlertSet(String name)
	{

	}

  /**
   * Dispatches on exact action strings. Prefixed actions carry their value after the colon. Since
   * split(":") keeps only the text up to the next colon, "renameset:Floor 2: west" renames the set
   * to "Floor 2". A prefix with nothing after it leaves a one-element array, and arr[1] throws. A
   * null action throws on equals, and any other string is ignored.
   */
  public void setAction(String action)
  {
	if (action.equals("customAlertSets"))
	{
		addAlerts();
	}
	else if (action.equals("specialAlerts"))
	{
		saveSpecialAlerts();
	}
	else if (action.equals("alertDetails"))
	{
		saveAlertNotifProps();
	}
	else if (action.startsWith("selcusalertsets:"))
	{
		String[] arr = action.split(":");
		selectedCustomAlertSetKey = arr[1];
	}

	else if (action.startsWith("renameset:"))
	{

		// Reads all four current names, replaces the one for the selected key, and saves all four
		// together. A key that matches no set saves the names unchanged. The itemLabelCustom
		// fields are not updated here; they change on the next populateCustomAlertSets.
		String[] arr = action.split(":");
	  	String nameCustomAlertSetNew = arr[1];
	  	String itemCustom1 = alertDictService.getCust1();
	  	String itemCustom2 = alertDictService.getCust2();
	  	String itemCustom3 = alertDictService.getCust3();
	  	String itemCustom4 = alertDictService.getCust4();

		if (CUSTOM_1.equalsIgnoreCase(selectedCustomAlertSetKey))
			itemCustom1 = nameCustomAlertSetNew;
	  	else if (CUSTOM_2.equalsIgnoreCase(selectedCustomAlertSetKey))
			itemCustom2 = nameCustomAlertSetNew;
	  	else if (CUSTOM_3.equalsIgnoreCase(selectedCustomAlertSetKey))
			itemCustom3 = nameCustomAlertSetNew;
	  	else if (CUSTOM_4.equalsIgnoreCase(selectedCustomAlertSetKey))
			itemCustom4 = nameCustomAlertSetNew;

		try
		{
			boolean isSaved = alertDictService.saveCustAlertSets(itemCustom1,
					itemCustom2,
					itemCustom3,
					itemCustom4);
			if (isSaved)
			{
				renameSet = "true";
			}
			else
			{
				renameSet = "false";
	    	}
		}
		catch (Exception e)
		{
			LOG.error("setAction():saveCustAlertSets() error: " + e.getMessage(), e);
		}
	}
  }

	/**
	 * If findBeanInSession returns null for "deviceMgn", the call on devMgn throws.
	 */
	public boolean isAlertMgnViewOnly()
	{
    DeviceMgnBean devMgn = (DeviceMgnBean) DeviceMgnBean
                                     .findBeanInSession("deviceMgn");
    return devMgn.isEditAlertMgnNotAllowed();
}

	public int getCurViewIdx()
	{
		return curViewIdx;
	}

	public void setCurViewIdx(int newValue)
	{
		curViewIdx = newValue;
	}

	public int getSelCustAlertSetIdx()
	{
		return selCustAlertSetIdx;
	}

	public void setSelCustAlertSetIdx(int newValue)
	{
		selCustAlertSetIdx = newValue;
	}

	private String currentTonerLevelAlert = "";

	public String getTonerLevelAlertCurrent()
	{
				return currentTonerLevelAlert;
	}

	/**
	 * Each item's value is the raw level and its label is the localized text. Levels are sorted as
	 * in loadTonerLevelAlertValues, so this list and the JSON list share the same order. The
	 * delegate is queried on every call, and with no levels an empty array is returned.
	 */
	public SelectItem[] getTonerLevelAlertItems()
	{
		SelectItem[] items = new SelectItem[0];
		String[] arrayLevel = loadTonerLevelAlerts();
		sortTonerLevels(arrayLevel);
		if (arrayLevel != null && arrayLevel.length > 0)
		{
			items = new SelectItem[arrayLevel.length];
		    int i = 0;
			for(String tonerLevel: arrayLevel)
			{
			    String localizedTonerLevel =
			    	LocalizeString.getString(BUNDLE_ALERTMGMT, "alert_tonerlevel_name", new String[]{""+tonerLevel});
				items[i] = new SelectItem(tonerLevel, localizedTonerLevel);
				i ++;
			}
		}
		return items;
	}

	/**
	 * Compares numerically when both strings parse as ints and falls back to case-insensitive text
	 * otherwise. Example: "5" against "20" gives -15, so 5 sorts first, where a plain text
	 * comparison would put "20" first.
	 */
	private int compareNumberStrings(String s1, String s2)
	{
		try {
			int i1 = Integer.parseInt(s1);
			int i2 = Integer.parseInt(s2);
			return (i1 - i2);
		} catch (NumberFormatException e)
		{
			return s1.compareToIgnoreCase(s2);
		}
	}

	/**
	 * Sorts the given array in place; callers use the same array afterwards.
	 */
	private void sortTonerLevels(String[] arrayLevel)
	{
		Comparator comparatorNumberStrings = new Comparator() {
			public int compare(Object o1, Object o2) {
				return compareNumberStrings((String)o1, (String)o2);
			}
		};
		Arrays.sort(arrayLevel, comparatorNumberStrings);
	}

	/**
	 * Keeps names from the All Alerts set that start with toner_level_ and strips that prefix, so
	 * toner_level_15 becomes 15. The HashSet drops duplicates but has no order, so callers sort
	 * the result.
	 */
	private String[] loadTonerLevelAlerts()
	{
		Set<String> listLevel = new HashSet<String>();
		List<AlertDict> listAlertDict =
			(List<AlertDict>)DelegateManager.getAlertDelegate().getAlertDictsByAlertSet("All Alerts");
		for(AlertDict alertDict: listAlertDict)
		{
			if (alertDict.getName().indexOf("toner_level_") == 0)
				listLevel.add(alertDict.getName().substring("toner_level_".length()));
		}
		return listLevel.toArray(new String[0]);
	}

	/**
	 * Models the new dict on the Add Paper entry of All Alerts, copying its set and module and
	 * using severity 3. Example: level "10" gives id NPDM.All Alerts.toner_level_10. If that Add
	 * Paper entry is not found and getAlertDict returns null, getSet throws. The level text is
	 * used as given.
	 */
	private void addTonerLevelAlertDictInAll(String level)
	{
		AlertDict addPaperDict =
			DelegateManager.getAlertDelegate().getAlertDict("NPDM.All Alerts.Add Paper");
		AlertDict alertDictNew = new AlertDict();
		String name = "toner_level_" + level;
		String dictId = "NPDM.All Alerts." + name;
		alertDictNew.setId(dictId);
		alertDictNew.setName(name);
		alertDictNew.setSet(addPaperDict.getSet());
		alertDictNew.setSeverity(3);
		alertDictNew.setModule(addPaperDict.getModule());
		DelegateManager.getAlertDelegate().saveAlertDict(alertDictNew);
		LOG.info("addTonerLevelAlertDictInAll: saveAlertDict: " + alertDictNew.getId());

	}

	/**
	 * The page triggers an add by posting a level to this write-only property.
	 */
	public void setTonerLevelAlertAdd(String tonerLevel)
	{
		addTonerLevelAlertDictInAll(tonerLevel);
	}

	public String getTonerLevelAlertAdd()
	{
		return "";
	}

	/**
	 * Expects "old,new", for example "10,15". Every dict in any set named toner_level_10 (ignoring
	 * case) is replaced by a copy named toner_level_15 whose id keeps everything before
	 * toner_level_; NPDM.Custom 2.toner_level_10 becomes NPDM.Custom 2.toner_level_15. A missing
	 * second value makes arrayValues[1] throw. An id without the prefix makes substring(0, -1)
	 * throw.
	 */
	public void setTonerLevelAlertEdit(String tonerLevelToEdit)
	{
		LOG.info("setTonerLevelAlertEdit: " + tonerLevelToEdit);
		String[] arrayValues = tonerLevelToEdit.split(",");
		List<AlertDict> listAlertDict =
			(List<AlertDict>)DelegateManager.getAlertDelegate().getAllAlertDicts();
		String alertTonerLevelNameOld = "toner_level_" + arrayValues[0];
		String alertTonerLevelNameNew = "toner_level_" + arrayValues[1];

		Map<String, AlertSubscription> alertSubsToCheck = new HashMap<String, AlertSubscription>();

		for(AlertDict alertDict: listAlertDict)
		{
			if (alertDict.getName().equalsIgnoreCase(alertTonerLevelNameOld))
			{
				AlertDict alertDictNew = new AlertDict();
				int startIdx = alertDict.getId().indexOf("toner_level_");
				String alertDictId = alertDict.getId().substring(0, startIdx) + alertTonerLevelNameNew;
				alertDictNew.setId(alertDictId);
				alertDictNew.setName(alertTonerLevelNameNew);
				alertDictNew.setSet(alertDict.getSet());
				alertDictNew.setSeverity(alertDict.getSeverity());
				alertDictNew.setModule(alertDict.getModule());
				// The old dict is deleted before the new one is saved. Its id differs, so the save
				// creates a separate entry.
				DelegateManager.getAlertDelegate().deleteAlertDict(alertDict);
				LOG.info("setTonerLevelAlertEdit: deleteAlertDict: " + alertDict.getId());
				DelegateManager.getAlertDelegate().saveAlertDict(alertDictNew);
				LOG.info("setTonerLevelAlertEdit: saveAlertDict: " + alertDictNew.getId());

				// collect subscriptions of this set to reload them in the backend
				List<AlertSubscription> listAlertSubscription =
					(List<AlertSubscription>)DelegateManager.getAlertDelegate().
								getAlertSubscriptionsByAlertSet(alertDictNew.getSet());

				for(AlertSubscription alertSubs: listAlertSubscription)
				{
					// Keyed by MO group id across all affected sets, so when two subscriptions
					// share a group, only the one put last is kept and receives an event.
					alertSubsToCheck.put(alertSubs.getMoGroup().getMoGroupId(), alertSubs);
				}
			}
		}

		// trigger reloading of the alert subscriptions in the backend
		for(AlertSubscription alertSubs: alertSubsToCheck.values())
		{
			GEvent ge = new GEvent();
			// Appending the current millis gives each event its own id, even for repeated edits of
			// the same subscription.
			ge.setId(alertSubs.getId() + "." + System.currentTimeMillis());
			ge.setType("Alert Observer");
			ge.setProperty("payload", alertSubs);
			EventHandler.handleEvent(ge);
			LOG.info("setTonerLevelAlertEdit: handleEvent: "
					+ alertSubs.getAlertSet() + " :: " + alertSubs.getMoGroup().getMoGroupId() );
		}

	}

	public String getTonerLevelAlertEdit()
	{
		return "";
	}

	/**
	 * Takes comma-separated levels. The string is trimmed as a whole, so " 10,20 " works, but "10,
	 * 20" yields " 20", which matches nothing. Matching dicts are deleted from every set, and the
	 * sets they came from are collected.
	 */
	public void setTonerLevelAlertDelete(String tonerLevel)
	{
		if (tonerLevel != null && tonerLevel.length() > 0)
		{
			String[] arrayLevelDelete = tonerLevel.trim().split(",");
			Set<String> alertSetToCheck = new HashSet<String>();

			List<AlertDict> listAlertDict =
				(List<AlertDict>)DelegateManager.getAlertDelegate().getAllAlertDicts();
			for(AlertDict alertDict: listAlertDict)
			{
				if (alertDict.getName().indexOf("toner_level_") == 0)
				{
					for(String level: arrayLevelDelete)
					{
						if (alertDict.getName().equalsIgnoreCase("toner_level_" + level) )
						{
							alertSetToCheck.add(alertDict.getSet());
							DelegateManager.getAlertDelegate().deleteAlertDict(alertDict);
							LOG.info("setTonerLevelAlertDelete: deleteAlertDict: " + alertDict.getId() );
							break;
						}
					}
				}
			}

			for(String setName: alertSetToCheck)
			{
				// Check for Alert Dict if reached zero only (by set).
				List<AlertDict> listAlertDictForSet =
					(List<AlertDict>)DelegateManager.getAlertDelegate().getAlertDictsByAlertSet(setName);
				// Subscriptions of a set are deleted only when no dict of any kind is left in it;
				// sets that still hold other alerts keep theirs.
				if (listAlertDictForSet == null || listAlertDictForSet.size() == 0)
				{
					// Delete related alert subscription
					DelegateManager.getAlertDelegate().deleteAlertSubscriptions(
						DelegateManager.getAlertDelegate().getAlertSubscriptionsByAlertSet(setName));
				}
			}
		}

	}

	public String getTonerLevelAlertDelete()
	{
		return "";
	}

	public Boolean getOtherAlerts()
	{
		return otherAlerts;
	}

	public void setOtherAlerts(Boolean otherAlerts)
	{
		this.otherAlerts = otherAlerts;
	}

	/**
	 * Seven items, with values and labels both "1" to "7".
	 */
	public SelectItem[] getAlertBlockingDayItems()
	{
		SelectItem[] items = new SelectItem[7];
		for(int i=1; i<8; i ++)
		{
			items[i-1] = new SelectItem(String.valueOf(i), String.valueOf(i));
		}
		return items;
	}

	/**
	 * Twenty-three items, with values and labels both "1" to "23".
	 */
	public SelectItem[] getAlertBlockingHourItems()
	{
		SelectItem[] items = new SelectItem[23];
		for(int i=1; i<24; i ++)
		{
			items[i-1] = new SelectItem(String.valueOf(i), String.valueOf(i));
		}
		return items;
	}

	/**
	 * No parsing is done here; the string goes to the page as stored, in the same
	 * semicolon-separated key=value form as the fallback.
	 */
	public String getAlertBlockingProperties()
	{
		String params = DelegateManager.getAdminManagerDelegate().getAlertBlockingProperties();
		if (params == null || params.length() < 1)
		{
			// default: enabled, days=1
			params = "isEnabled=true;days=1";
		}
		return params;
	}

	/**
	 * Stores whatever string the page posts, unchanged, and logs it.
	 */
	public void setAlertBlockingProperties(String params)
	{
		DelegateManager.getAdminManagerDelegate().setAlertBlockingProperties(params);
		LOG.info("setAlertBlockingProperties: " + params);
	}

}
