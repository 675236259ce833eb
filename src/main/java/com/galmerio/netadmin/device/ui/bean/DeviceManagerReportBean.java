/*
 * Backs a JSF page that defines device reports. It holds the user's choices (report type,
 * identifier columns, property columns, counters, counter groups, errors, range, subtotal and
 * subscription formats) and converts them to and from an NpdmReportDictValue, which the reporting
 * manager stores as a template. The constructor builds the option lists, loads the template list
 * and applies defaults. setOpenTemplate and loadReportData copy a stored dictionary back into the
 * fields through loadTempReportData. The view sends commands through setters: setSaveTemp creates
 * or overwrites a template, while setDelete and setRename edit stored ones. Each reloads
 * reportTemplates and, after a real change, marks the group report tree as modified. Selections
 * travel to the page as semicolon-joined id strings and as localized SelectItem lists.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.cache.DeviceManagementCacheDef;
import com.galmerio.netadmin.device.reporting.interfaces.NpdmReportDictValue;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.device.ui.core.LVXMLHandler;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.device.ui.util.StringCompare;
import com.galmerio.netadmin.framework.admin.delegates.AdminDelegateException;
import com.galmerio.netadmin.framework.admin.interfaces.DeviceCommValue;
import com.galmerio.netadmin.framework.model.ReportSubscription;
import com.galmerio.netadmin.framework.model.ScheduleJob;
import com.galmerio.netadmin.framework.reporting.delegate.ReportDelegateException;
import com.galmerio.netadmin.framework.reporting.interfaces.KMReportException;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMScheduleValue;
import com.galmerio.netadmin.framework.scheduler.interfaces.KMSchedulerException;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;
import org.xml.sax.SAXException;

public class DeviceManagerReportBean
{
	private static final Log LOG = LogFactory.getLog( DeviceManagerReportBean.class.getSimpleName() );

	/**
	 * Bundle names passed to LocalizeString. BUNDLE_REPORT gives format names, default template
	 * names and the word "new". BUNDLE_NPDM gives the labels of identifier, property and counter
	 * columns, whose SelectItem labels are keys into it.
	 */
	public static final String BUNDLE_REPORT = "com.galmerio.netadmin.device.ui.report";
	public static final String BUNDLE_NPDM = "com.galmerio.netadmin.device.ui.npdm";

	/**
	 * Report type codes held in reportType, and the keys of selectedDeviceIdsMap. makeReportDict,
	 * loadTempReportData and setSaveTemp map them to and from the NpdmReportDictValue.TYPE_*
	 * constants.
	 */
	public static final String USAGE_TOTALS = "0";
	public static final String REPORT_DEVICE_COUNTER = "1";
	public static final String ERROR_TOTALS = "2";
	public static final String ERROR_RATES = "3";
	public static final String DEVICE_PROP = "4";

	/**
	 * Rank choices held in rankBy. makeReportDict and loadTempReportData map only the first three
	 * to NpdmReportDictValue ranks, so the instance-based values set no rank when saved.
	 */
	public static final String RANKBY_MONO = "0";
	public static final String RANKBY_COLOR = "1";
	public static final String RANKBY_TOTALPAGES = "2";
	public static final String RANKBY_MONO_INS = "3";
	public static final String RANKBY_MONO_INS_PER = "4";
	public static final String RANKBY_COLOR_INS = "5";
	public static final String RANKBY_COLOR_INS_PER = "6";
	public static final String RANKBY_TOTALPAGES_INS = "7";
	public static final String RANKBY_TOTALPAGES_INS_PER = "8";

    /**
     * Unit names held in rangeType and mapped to the INCREMENT_* constants. The same strings fill
     * SUBTOTAL_TYPES, so subtotalType uses this vocabulary too.
     */
    public static final String RANGE_DAYS = "days";
	public static final String RANGE_WEEKS = "weeks";
	public static final String RANGE_MONTHS = "months";
	public static final String RANGE_YEARS = "years";
	public static final String RANGE_QUARTERS = "quarters";
	// the subtotal types by report increment (NpdmReportDictValue.INCREMENT_*), 0 for none
	private static final String[] SUBTOTAL_TYPES = { "none", RANGE_DAYS, RANGE_WEEKS, RANGE_MONTHS, RANGE_YEARS, "", RANGE_QUARTERS };

    /**
     * Format codes offered for subscriptions. They are the values of the formatsSubscriptions
     * items and are stored in the dictionary joined by ";".
     */
    public static final String FORMAT_PDF = "PDF";
	public static final String FORMAT_HTML = "HTML";
	public static final String FORMAT_CSV = "CSV";
	public static final String FORMAT_XML = "XML";

	/**
	 * Error names, kept semicolon-joined in errors. convErrorToLong and convErrorToString
	 * translate each one to and from an NpdmReportDictValue.ERROR_* bit.
	 */
	public static final String PAPER_JAM = "paper_jam";
	public static final String COVER_OPEN = "cover_open";
	public static final String NOT_CONNECTED = "not_connected";
	public static final String NEEDS_ATTENTION = "needs_attention";
	public static final String OFF_LINE = "off_line";
	public static final String ADD_PAPER = "add_paper";
	public static final String ADD_TONER = "add_toner";
	public static final String LOW_PAPER = "low_paper";
	public static final String LOW_TONER = "low_toner";


	private String name = "";
	private String reportType = USAGE_TOTALS;
	private String rankBy = RANKBY_TOTALPAGES;
	/**
	 * The communication mode the option lists were last built for. As an int it starts at 0, so
	 * the first initDeviceFields call rebuilds everything unless the current mode is also 0.
	 */
	private int deviceCommModeOld;
	/**
	 * Type of the last template loaded by loadTempReportData. Only a getter reads it.
	 */
	private String reportTypeOld = "";
	/**
	 * reportTypeFound and formatFound are set only when setSaveTemp answers "name_exist". They
	 * tell the view the stored template's type and whether one of its subscriptions already uses a
	 * selected format.
	 */
	private String reportTypeFound = "";
	private boolean formatFound = false;
	private String errors = PAPER_JAM;
	/**
	 * sortBy is the general sort column. sortByDP is the sort column of a device properties
	 * report, stored through convPropToLong. getSortBy substitutes sortByDP for property reports.
	 */
	private String sortBy = "";
	private String sortByDP = "";
	private String sortByLU = "";
	private String range = "";
	private String rangeType = "";
	private String subtotalType = "";
	private String subtotalNum = "";
	private String generateFormat = "";
	private String formatLV = "";
	/**
	 * Kept as the string "true" or "false" for the view. It is set to "true" after a save command
	 * and after a template loads without error.
	 */
	private String isSavedTemplate = "false";
    /**
     * Computed once, while the field initializers run, from the current request locale. Building
     * this bean therefore needs a current FacesContext, because getLocale dereferences it.
     */
    private String rptLocale = rptLocale();

	/**
	 * Items whose values are Property ids as strings and whose labels are BUNDLE_NPDM keys. Their
	 * order matters because initSelectedIdsForTypes takes the first three as defaults.
	 */
	private ArrayList availDeviceIds = new ArrayList();
	/**
	 * Selected identifier id strings, one list per report type code. Most getters look up
	 * getReportType() here with no null check, so every type code needs an entry;
	 * initSelectedIdsForTypes puts all five.
	 */
	private HashMap<String, ArrayList> selectedDeviceIdsMap = new HashMap<String, ArrayList>();
	private boolean selectedDeviceIdChanged = false;

	/**
	 * Property and counter options and selections follow the same pattern as the identifiers. The
	 * selections are single lists shared by all report types, and the Changed flags are raised by
	 * the string setters and cleared after save or generate.
	 */
	private ArrayList availDeviceProps = new ArrayList();
	private ArrayList selectedProps = new ArrayList();
	private boolean selectedPropsChanged = false;

	private ArrayList availDeviceCounters = new ArrayList();
	private ArrayList selectedCounters = new ArrayList();
	private boolean selectedCountersChanged = false;

	/**
	 * Counter groups are SelectItems made by DeviceCounterGroups.asSelectItem. The available list
	 * is rebuilt from the enum on each read, and the selected list is edited in place.
	 */
	private List<SelectItem> availableDeviceCounterGroups = new ArrayList<SelectItem>();
	private List<SelectItem> selectedDeviceCounterGroups = new ArrayList<SelectItem>();
	private boolean isSelectedCounterGroupsChanged = false;

	/**
	 * One SelectItem per stored dictionary, with the dictionary id as value and the shown name as
	 * label. getReportTemplates rewrites these items' values in place, which is why other readers
	 * re-add RDV_ID_PREPEND.
	 */
	private ArrayList reportTemplates = new ArrayList();

	/**
	 * Id of the template currently open, with or without RDV_ID_PREPEND. An empty value means no
	 * template is open.
	 */
	private String openTemplate = "";
    private String openTemplateLocalizedName = "";

	private boolean templateOpened = false;

	/**
	 * newTemplateName is the name a save command uses. selFormatsSubscriptions holds the format
	 * codes picked on the page and stays null until set or loaded.
	 */
	private String newTemplateName = "";
	private String newTemplate = "";
	private ArrayList formatsSubscriptions = new ArrayList();
	private String[] selFormatsSubscriptions;

	/**
	 * Command properties written by the view. setSaveTemp replaces saveTemp with a result code:
	 * "success", "name_exist" or "name_as_default".
	 */
	private String saveTemp = "";
	private String delete = "";
	private String rename = "";
	private String generate = "";

	private String serviceNotResponsable = "";
	/**
	 * Cache of localized default template names by bundle key. Only non-empty lookups are stored,
	 * so a missing translation is asked for again each time.
	 */
	private Map<String, String> mapLocalize = new HashMap<String, String>();

	/**
	 * Prefix of stored dictionary ids. Ids reaching this bean may lack it, and several methods add
	 * it before asking the reporting manager.
	 */
	String RDV_ID_PREPEND = "npdm.report.";
	/**
	 * Column list resources read from "/conf/" by initDeviceProps. The custom list selects which
	 * standard columns are offered as extra properties.
	 */
	String allPropsXml = "AllColumnsList.xml";
	String custPropsXml = "CustColumnsList.xml";

	/**
	 * Supplies the maximum range values the view offers for each period unit.
	 */
	private AvailablePeriod availablePeriod = new AvailablePeriod();

	/**
	 * The order of the steps matters. Formats and templates come first, then initDeviceFields
	 * builds the option lists and default selections, and setDefaultValues runs last because it
	 * reads selectedProps.
	 */
	public DeviceManagerReportBean()
	{

		if ( name == null )
		{
			name = "";
		}

		// formats subscriptions
		formatsSubscriptions.add( new SelectItem( FORMAT_HTML, LocalizeString.getString(
				BUNDLE_REPORT, FORMAT_HTML, null ) ) );
		// Labels are the localized format names, and values stay the raw FORMAT_* codes that are
		// stored in the dictionary.
		formatsSubscriptions.add( new SelectItem( FORMAT_PDF, LocalizeString.getString(
				BUNDLE_REPORT, FORMAT_PDF, null ) ) );
		formatsSubscriptions.add( new SelectItem( FORMAT_XML, LocalizeString.getString(
				BUNDLE_REPORT, FORMAT_XML, null ) ) );
		formatsSubscriptions.add( new SelectItem( FORMAT_CSV, LocalizeString.getString(
				BUNDLE_REPORT, FORMAT_CSV, null ) ) );
		loadReportTemplates();
		initDeviceFields();

		// If initDeviceFields failed, selectedProps is still empty and sortByDP falls back to "".
		setDefaultValues();
	}



	private void setDefaultValues()
	{
		// Resets the scalar report settings but not the selected columns, counters or groups. It
		// is used at construction and when setDelete removes the open template.
		reportType = USAGE_TOTALS;
		rankBy = RANKBY_TOTALPAGES;
		errors = PAPER_JAM;
		sortBy = "";
		// selectedProps index 1 is filled by initSelectedProps from availDeviceProps index 0, the
		// display name, so display name becomes the default property sort.
		sortByDP = selectedProps.size() > 0 ? selectedProps.get( 1 ).toString() : "";
		sortByLU = "" + Property.SERIAL_NUMBER.getId();
		// Default period: 12 with rangeType months, so twelve monthly increments.
		range = "12";
		rangeType = RANGE_MONTHS;
		subtotalType = "none";
		subtotalNum = "";
		generateFormat = FORMAT_HTML;
		formatLV = FORMAT_HTML;
	}

	private void initDeviceCounterGroups()
	{
		// Rebuilt from every enum constant, in declaration order, each time it runs.
		availableDeviceCounterGroups.clear();
		for ( DeviceManagementCacheDef.DeviceCounterGroups group : DeviceManagementCacheDef.DeviceCounterGroups
				.values() )
		{
			availableDeviceCounterGroups.add( group.asSelectItem() );
		}
	}

	public List<SelectItem> getAvailableDeviceCounterGroups()
	{
		// Items are turned back into enum constants so removeAll can drop the selected groups by
		// enum equality, not by SelectItem identity. The result keeps enum order minus the
		// selected groups.
		initDeviceCounterGroups();
		List<DeviceManagementCacheDef.DeviceCounterGroups> available = new ArrayList<DeviceManagementCacheDef.DeviceCounterGroups>();
		for ( SelectItem item : availableDeviceCounterGroups )
		{
			available.add( DeviceManagementCacheDef.DeviceCounterGroups.fromSelectItem( item ) );
		}

		List<DeviceManagementCacheDef.DeviceCounterGroups> selected = new ArrayList<DeviceManagementCacheDef.DeviceCounterGroups>();
		for ( SelectItem item : selectedDeviceCounterGroups )
		{
			selected.add( DeviceManagementCacheDef.DeviceCounterGroups.fromSelectItem( item ) );
		}

		available.removeAll( selected );
		List<SelectItem> result = new ArrayList<SelectItem>();
		for ( DeviceManagementCacheDef.DeviceCounterGroups group : available )
		{
			result.add( group.asSelectItem() );
		}
		return result;
	}

	public List<SelectItem> getSelectedDeviceCounterGroups()
	{
		// Returns the live list, which setDeviceCounterGroupsS and loadTempReportData clear and
		// refill in place.
		return selectedDeviceCounterGroups;
	}

	/**
	 * All device fields - all device ids and all device properties.
	 */
	private void initDeviceFields()
	{
		// Rebuilds the lists only when the communication mode differs from the one they were built
		// for, because the mode decides whether host name or IP address leads. A rebuild also
		// resets every selection to its default.
		LOG.info( "initDeviceFields: ..." );
		DeviceCommValue commValue = null;
		try
		{
			commValue = DelegateManager.getAdminManagerDelegate().getDeviceComm();

			if ( deviceCommModeOld != commValue.getDeviceCommMode() )
			{
				initDeviceIds();
				initDeviceProps();
				initDeviceCounters();
				initDeviceCounterGroups();
				initSelectedIdsForTypes();
				initSelectedProps();
				initSelectedCounters();

				// The mode is recorded only after all steps have run, so a failure partway (logged
				// below, including a null commValue) causes a full retry on the next call.
				deviceCommModeOld = commValue.getDeviceCommMode();
			}
		}
		catch ( Exception ex )
		{
			LOG.error( "initDeviceFields: " + ex.getMessage(), ex );
		}
	}

    /**
     * Initializes device identifiers.
     */
	private void initDeviceIds()
	{
		// Asks for the mode itself. If the delegate fails, commValue stays null and the
		// IP-address-first order is used.
		DeviceCommValue commValue = null;
		try
		{
			commValue = DelegateManager.getAdminManagerDelegate().getDeviceComm();
		}
		catch ( AdminDelegateException e )
		{
			// Ignore it
		}

		availDeviceIds = new ArrayList();
		// In volatile IP mode host name is the first identifier and IP address the fourth;
		// otherwise they swap. Positions 0 to 2 become the default selection for every report
		// type.
		if ( commValue != null && commValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_VOLATILE_IP )
		{
			availDeviceIds.add( new javax.faces.model.SelectItem( Property.HOST_NAME.getId() + "", "host_name" ) );
		}
		else
		{
			availDeviceIds.add( new javax.faces.model.SelectItem( Property.IP_ADDRESS.getId() + "", "ip_address" ) );
		}
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.DEVICE_DISPLAY_NAME.getId() + "", "display_name" ) );
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.SERIAL_NUMBER.getId() + "", "serial_number" ) );
		if ( commValue != null && commValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_VOLATILE_IP )
		{
			availDeviceIds.add( new javax.faces.model.SelectItem( Property.IP_ADDRESS.getId() + "", "ip_address" ) );
		}
		else
		{
			availDeviceIds.add( new javax.faces.model.SelectItem( Property.HOST_NAME.getId() + "", "host_name" ) );
		}
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.ASSET_NUMBER.getId() + "", "asset_number" ) );
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.BRAND_NAME.getId() + "", "brand_name" ) );
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.EQUIPMENT_ID.getId() + "", "equipment_id" ) );
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.MAC_ADDRESS.getId() + "", "mac_address" ) );
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.MODEL_NAME.getId() + "", "model_name" ) );
		availDeviceIds.add( new javax.faces.model.SelectItem( Property.SYS_LOCATION.getId() + "", "syslocation" ) );
	}

    /**
     * Initializes device properties.
     */
	private void initDeviceProps()
	{
		// Positions in this list are read by index in initSelectedProps. Inserting an item before
		// position 19 changes which properties are selected by default.
		DeviceCommValue commValue = null;
		try
		{
			commValue = DelegateManager.getAdminManagerDelegate().getDeviceComm();
		}
		catch ( AdminDelegateException e )
		{
			// Ignore it
		}

		availDeviceProps = new ArrayList();
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.DEVICE_DISPLAY_NAME.getId(), "display_name" ) );
		// Index 1 is host name in volatile IP mode, otherwise IP address, and index 3 holds the
		// other. Default property selection therefore starts with whichever address kind leads.
		if ( commValue != null && commValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_VOLATILE_IP )
		{
			availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.HOST_NAME.getId(), "host_name" ) );
		}
		else
		{
			availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.IP_ADDRESS.getId(), "ip_address" ) );
		}
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.SERIAL_NUMBER.getId(), "serial_number" ) );
		if ( commValue != null && commValue.getDeviceCommMode() == DeviceCommValue.DEVICE_COMM_VOLATILE_IP )
		{
			availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.IP_ADDRESS.getId(), "ip_address" ) );
		}
		else
		{
			availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.HOST_NAME.getId(), "host_name" ) );
		}
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.ASSET_NUMBER.getId(), "asset_number" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.BRAND_NAME.getId(), "brand_name" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.EQUIPMENT_ID.getId(), "equipment_id" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.MAC_ADDRESS.getId(), "mac_address" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.MODEL_NAME.getId(), "model_name" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.SYS_LOCATION.getId(), "syslocation" ) );

		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.DEVICE_STATUS.getId(), "status" ) );

		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.DESCRIPTION.getId(), "description" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.PRINT_SPEED.getId(), "print_speed" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.COLOR_MONO.getId(), "color_mono" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.DUPLEXER.getId(), "duplexer" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.MEMORY.getId(), "memory" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.HARD_DISK.getId(), "hard_disk" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.PAGE_COUNT.getId(), "page_count" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.STAPLER.getId(), "stapler" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.PUNCH.getId(), "punch" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( "" + Property.MONOCHROME_PAGE_COUNT.getId(), "mono_pages" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.SINGLE_COLOR_PAGE_COUNT.getId(), "single_color_pages" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.FULL_COLOR_PAGE_COUNT.getId(), "full_color_pages" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_PRINTER_TOTAL.getId(), "counter_printed_printer_total" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_COPIER_TOTAL.getId(), "counter_printed_copier_total" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_FAX_TOTAL.getId(), "counter_printed_fax_total" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getId(), "counter_printed_full_color_low" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getId(), "counter_printed_full_color_middle" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getId(), "counter_printed_full_color_high" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_TOTAL.getId(), "counter_scanned_total" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_COPIER.getId(), "counter_scanned_copier" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_FAX.getId(), "counter_scanned_fax" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_OTHER.getId(), "counter_scanned_other" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_A3.getId(), "a3" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_A4.getId(), "a4" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_A5.getId(), "a5" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_B4.getId(), "b4" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_B5.getId(), "b5" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_FOLIO.getId(), "folio" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_LEDGER.getId(), "ledger" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_LEGAL.getId(), "legal" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_LETTER.getId(), "letter" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_STATEMENT.getId(), "statement" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_BANNER1.getId(), "banner1" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_BANNER2.getId(), "banner2" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_OTHER1.getId(), "other1" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_OTHER2.getId(), "other2" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_OTHER.getId(), "counter_size_other" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_DUPLEX_1SIDED.getId(), "counter_duplex_1sided" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_DUPLEX_2SIDED.getId(), "counter_duplex_2sided" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_DUPLEX_TOTAL.getId(), "counter_duplex_total" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_NONE.getId(), "counter_combine_none" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_2IN1.getId(), "counter_combine_2in1" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_4IN1.getId(), "counter_combine_4in1" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_TOTAL.getId(), "counter_combine_total" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.SYSTEM_FIRMWARE.getId(), "system_firmware" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.ENGINE_VERSION.getId(), "engine_firmware" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.FAX_PORT1_FIRMWARE.getId(), "fax_port1_firmware" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.FAX_PORT2_FIRMWARE.getId(), "fax_port2_firmware" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.NIC_VERSION.getId(), "nic_firmware" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.SCAN_SYSTEM_FIRMWARE.getId(), "scanner_firmware" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.PANEL_FIRMWARE.getId(), "panel_firmware" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.HYPAS_EMB_API.getId(), "hypas_emb_api" ) );
		availDeviceProps.add( new javax.faces.model.SelectItem( ""
				+ Property.BROWSER_FIRMWARE.getId(), "browser_firmware" ) );

                availDeviceProps.add(new javax.faces.model.SelectItem(""
				+ Property.KMWS_CONNECTION_MODE.getId(), "connectionMode"));

		// An EnumSet iterates in the enum's declaration order, not the order written here. Its
		// labels come from getLocalizationKey rather than fixed keys.
		EnumSet<Property> tonerLevelProps = EnumSet.of( Property.BLACK_TONNER_LEVEL, Property.CYAN_TONER_LEVEL, Property.MAGENTA_TONER_LEVEL, Property.YELLOW_TONER_LEVEL );
		for ( Property tonerLevelProp : tonerLevelProps )
			availDeviceProps.add( new javax.faces.model.SelectItem( Integer.toString( tonerLevelProp.getId() ), tonerLevelProp.getLocalizationKey() ) );

		// Needs a current FacesContext. If a resource is missing, loadFromXML logs the parse
		// failure and the list stays empty, which adds no extra columns.
		FacesContext context = FacesContext.getCurrentInstance();

		InputStream allCusPropsIS = context.getExternalContext().getResourceAsStream(
				"/conf/" + custPropsXml );
		ArrayList allCusList = new ArrayList();
		loadFromXML( allCusPropsIS, allCusList );

		InputStream allPropsIS = context.getExternalContext().getResourceAsStream( "/conf/" + allPropsXml );
		ArrayList standardPropList = new ArrayList();
		loadFromXML( allPropsIS, standardPropList );

		// add the custom columns that are also known standard columns
		for ( Object object : allCusList )
		{
			// For each custom column, the standard list is searched from its end for the same
			// integer id. The standard entry's id and name key are added, and a custom id with no
			// standard match adds nothing.
			LVColumnItem custom = ( LVColumnItem )object;
			for ( int i = standardPropList.size() - 1; i >= 0; i-- )
			{
				LVColumnItem standard = ( LVColumnItem )standardPropList.get( i );
				if ( custom.getIdInt() == standard.getIdInt() )
				{
					availDeviceProps.add( new javax.faces.model.SelectItem( "" + standard.getIdInt(), standard.getNameSId() ) );
					break;
				}
			}
		}
	}

    /**
     * Initializes available device counters.
     */
	private void initDeviceCounters()
	{
		// The first four entries (page count and the printer, copier and fax totals) become the
		// default counter selection in initSelectedCounters.
		availDeviceCounters = new ArrayList();
		availDeviceCounters.add( new javax.faces.model.SelectItem( "" + Property.PAGE_COUNT.getId(), "page_count" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_PRINTER_TOTAL.getId(), "counter_printed_printer_total" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_COPIER_TOTAL.getId(), "counter_printed_copier_total" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_FAX_TOTAL.getId(), "counter_printed_fax_total" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.MONOCHROME_PAGE_COUNT.getId(), "mono_pages" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.SINGLE_COLOR_PAGE_COUNT.getId(), "single_color_pages" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.FULL_COLOR_PAGE_COUNT.getId(), "full_color_pages" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getId(), "counter_printed_full_color_low" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getId(), "counter_printed_full_color_middle" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getId(), "counter_printed_full_color_high" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_TOTAL.getId(), "counter_scanned_total" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_COPIER.getId(), "counter_scanned_copier" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_FAX.getId(), "counter_scanned_fax" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SCANNED_OTHER.getId(), "counter_scanned_other" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_A3.getId(), "a3" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_A4.getId(), "a4" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_A5.getId(), "a5" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_B4.getId(), "b4" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_B5.getId(), "b5" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_FOLIO.getId(), "folio" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_LEDGER.getId(), "ledger" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_LEGAL.getId(), "legal" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_LETTER.getId(), "letter" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_STATEMENT.getId(), "statement" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_BANNER1.getId(), "banner1" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_BANNER2.getId(), "banner2" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_OTHER1.getId(), "other1" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_OTHER2.getId(), "other2" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_SIZE_OTHER.getId(), "counter_size_other" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_DUPLEX_1SIDED.getId(), "counter_duplex_1sided" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_DUPLEX_2SIDED.getId(), "counter_duplex_2sided" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_DUPLEX_TOTAL.getId(), "counter_duplex_total" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_NONE.getId(), "counter_combine_none" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_2IN1.getId(), "counter_combine_2in1" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_4IN1.getId(), "counter_combine_4in1" ) );
		availDeviceCounters.add( new javax.faces.model.SelectItem( ""
				+ Property.COUNTER_COMBINE_TOTAL.getId(), "counter_combine_total" ) );

		// EnumSet.range includes both endpoints and every constant declared between them, so
		// adding constants inside that span adds options here.
		EnumSet<Property> counters = EnumSet.range( Property.COUNTER_COPIER_BLACK_WHITE, Property.COUNTER_OTHER2_SINGLE_COLOR);
		for ( Property counter : counters )
			availDeviceCounters.add( new javax.faces.model.SelectItem( Integer.toString( counter.getId() ), counter.getLocalizationKey() ) );
	}

    /**
     * Initializes selected device identifiers for each report type.
     */
	private void initSelectedIdsForTypes()
	{
		// The first three available identifiers are the default for every report type. Each type
		// gets its own ArrayList copy, so editing one type's selection leaves the others
		// unchanged.
		ArrayList defDeviceIds = new ArrayList();
		defDeviceIds.add( new String( ( ( SelectItem )availDeviceIds.get( 0 ) ).getValue().toString() ) );
		defDeviceIds.add( new String( ( ( SelectItem )availDeviceIds.get( 1 ) ).getValue().toString() ) );
		defDeviceIds.add( new String( ( ( SelectItem )availDeviceIds.get( 2 ) ).getValue().toString() ) );

		selectedDeviceIdsMap = new HashMap<String, ArrayList>();
		selectedDeviceIdsMap.put( USAGE_TOTALS, new ArrayList( defDeviceIds ) );
		selectedDeviceIdsMap.put( REPORT_DEVICE_COUNTER, new ArrayList( defDeviceIds ) );
		selectedDeviceIdsMap.put( ERROR_TOTALS, new ArrayList( defDeviceIds ) );
		selectedDeviceIdsMap.put( ERROR_RATES, new ArrayList( defDeviceIds ) );
		selectedDeviceIdsMap.put( DEVICE_PROP, new ArrayList( defDeviceIds ) );
	}

    /**
     * Initializes selected device properties.
     */
	private void initSelectedProps()
	{
		// add default selected devices props
		selectedProps = new ArrayList();
		// Picks positions 1, 0, 2, 5, 8, 12 to 16, 18 and 19 of availDeviceProps, in that order.
		// This puts the leading address column first and the display name second.
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 1 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 0 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 2 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 5 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 8 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 12 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 13 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 14 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 15 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 16 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 18 ) ).getValue().toString() ) );
		selectedProps.add( new String( ( ( SelectItem )availDeviceProps.get( 19 ) ).getValue().toString() ) );
	}

    /**
     * Initializes selected device counters.
     */
	private void initSelectedCounters()
	{
		// add default selected devices counters
		selectedCounters = new ArrayList();
		// Default counters are the first four available ones, in list order.
		selectedCounters.add( new String( ( ( SelectItem )availDeviceCounters.get( 0 ) ).getValue().toString() ) );
		selectedCounters.add( new String( ( ( SelectItem )availDeviceCounters.get( 1 ) ).getValue().toString() ) );
		selectedCounters.add( new String( ( ( SelectItem )availDeviceCounters.get( 2 ) ).getValue().toString() ) );
		selectedCounters.add( new String( ( ( SelectItem )availDeviceCounters.get( 3 ) ).getValue().toString() ) );
	}

	public void loadReportData()
	{
		// With a template open, its stored settings are reloaded. Otherwise the lists are rebuilt
		// only if the communication mode changed.
		if ( openTemplate != null && openTemplate.length() > 0 )
		{
			loadTempReportData();
		}
		else
		{
			initDeviceFields();
		}
	}

	public String getReportName()
	{
		return name;
	}

	public void setReportName( String newValue )
	{
		// null is ignored and other values are trimmed, so the name never becomes null through
		// this setter.
		if ( newValue != null )
		{
			this.name = newValue.trim();
		}
	}

	public String getReportType()
	{
		return this.reportType;
	}

	public void setReportType( String newValue )
	{
		this.reportType = newValue;
	}

	public String getDeviceIdsS()
	{
		String s = "";
		// Joins the current type's selected ids with ";", so a selection of "12" then "3" yields
		// "12;3". An empty selection gives "".
		ArrayList selectedDeviceIds = selectedDeviceIdsMap.get( getReportType() );
		for ( int i = 0; i < selectedDeviceIds.size(); i++ )
		{
			s += selectedDeviceIds.get( i ).toString();
			if ( i < selectedDeviceIds.size() - 1 )
			{
				s += ";";
			}
		}
		return s;
	}

	public void setDeviceIdsS( String newValue )
	{
		LOG.info( "setDeviceIdsS: " + newValue );
		// Edits the current type's list in place. Tokens are trimmed and kept only if they equal
		// an available identifier's value, in input order. An empty input splits to one empty
		// token and leaves the selection empty.
		ArrayList selectedDeviceIds = selectedDeviceIdsMap.get( getReportType() );
		selectedDeviceIds.clear();
		String[] ids = newValue.split( ";" );
		for ( int i = 0; i < ids.length; i++ )
		{
			for ( int j = 0; j < availDeviceIds.size(); j++ )
			{
				SelectItem item = ( SelectItem )availDeviceIds.get( j );
				if ( item.getValue().equals( ids[i].trim() ) )
				{
					selectedDeviceIds.add( item.getValue() );
					break;
				}
			}
		}
		selectedDeviceIdsMap.put( getReportType(), selectedDeviceIds );
		selectedDeviceIdChanged = true;
	}

	public boolean isSelectedDeviceIdChanged()
	{
		return selectedDeviceIdChanged;
	}

	public void setSelectedDeviceIdChanged( boolean newValue )
	{
		selectedDeviceIdChanged = newValue;
	}

	public String getRankBy()
	{
		return rankBy;
	}

	public void setRankBy( String newValue )
	{
		this.rankBy = newValue;
	}

	public String getErrors()
	{
		return errors;
	}

	public void setErrors( String newValue )
	{
		this.errors = newValue;
	}

	public String getDevicePropsS()
	{
		String s = "";
		for ( int i = 0; i < selectedProps.size(); i++ )
		{
			s += selectedProps.get( i ).toString();
			if ( i < selectedProps.size() - 1 )
			{
				s += ";";
			}
		}
		return s;
	}

	public String getDeviceCountersS()
	{
		String s = "";
		for ( int i = 0; i < selectedCounters.size(); i++ )
		{
			s += selectedCounters.get( i ).toString();
			if ( i < selectedCounters.size() - 1 )
			{
				s += ";";
			}
		}
		return s;
	}

	/**
	 * Joins the group SelectItem values with ";". setDeviceCounterGroupsS reads them back with
	 * DeviceCounterGroups.valueOf, so these values must be enum constant names.
	 */
	public String getDeviceCounterGroupsS()
	{
		String s = "";
		for ( int i = 0; i < selectedDeviceCounterGroups.size(); i++ )
		{
			s += selectedDeviceCounterGroups.get( i ).getValue();
			if ( i < selectedDeviceCounterGroups.size() - 1 )
			{
				s += ";";
			}
		}
		return s;
	}

	public void setDeviceCounterGroupsS( String ids )
	{
		// The list is cleared before parsing. An unknown name makes valueOf throw
		// IllegalArgumentException and leaves only the groups parsed before it. A null or empty
		// input yields no groups.
		selectedDeviceCounterGroups.clear();
		for ( String groupName : StringUtils.delimitedListToStringArray( ids, ";" ) )
		{
			selectedDeviceCounterGroups.add( DeviceManagementCacheDef.DeviceCounterGroups.valueOf( groupName ).asSelectItem() );
		}
	}

	public void setDevicePropsS( String newValue )
	{
		LOG.info( "setDevicePropsS: " + newValue );
		// Same filtering as setDeviceIdsS, against availDeviceProps. Items with a null value are
		// skipped, and tokens that match nothing are dropped.
		selectedProps.clear();
		String[] props = newValue.split( ";" );
		for ( int i = 0; i < props.length; i++ )
		{
			for ( int j = 0; j < availDeviceProps.size(); j++ )
			{
				SelectItem item = ( SelectItem )availDeviceProps.get( j );
				if ( item.getValue() != null && item.getValue().equals( props[i].trim() ) )
				{
					selectedProps.add( item.getValue() );
					break;
				}
			}
		}
		selectedPropsChanged = true;
	}

	public void setDeviceCountersS( String newValue )
	{
		LOG.info( "setDeviceCountersS: " + newValue );
		// Same filtering against availDeviceCounters. The result feeds the counter mask and string
		// in makeReportDict.
		selectedCounters.clear();
		String[] counters = newValue.split( ";" );
		for ( int i = 0; i < counters.length; i++ )
		{
			for ( int j = 0; j < availDeviceCounters.size(); j++ )
			{
				SelectItem item = ( SelectItem )availDeviceCounters.get( j );
				if ( item.getValue() != null && item.getValue().equals( counters[i].trim() ) )
				{
					selectedCounters.add( item.getValue() );
					break;
				}
			}
		}
		selectedCountersChanged = true;
	}

	public boolean isSelectedPropsChanged()
	{
		return selectedPropsChanged;
	}

	public void setSelectedPropsChanged( boolean newValue )
	{
		selectedPropsChanged = newValue;
	}

	public boolean isSelectedCountersChanged()
	{
		return selectedCountersChanged;
	}

	public void setSelectedCountersChanged( boolean newValue )
	{
		selectedCountersChanged = newValue;
	}

	public String getSortBy()
	{
		// Reading the sort has a side effect: for device properties reports it copies sortByDP
		// into sortBy first.
		if ( reportType.equals( DEVICE_PROP ) )
		{
			sortBy = sortByDP;
		}
		return sortBy;
	}

	public void setSortBy( String newValue )
	{
		this.sortBy = newValue;
	}

    public String getSortByDP()
	{
		return sortByDP;
	}

	public void setSortByDP( String newValue )
	{
		this.sortByDP = newValue;
	}

	public String getSortByLU()
	{
		return sortByLU;
	}

	public void setSortByLU( String newValue )
	{
		this.sortByLU = newValue;
	}

	public String getRange()
	{
		return range;
	}

	public void setRange( String newValue )
	{
		this.range = newValue;
	}

	public String getRangeType()
	{
		return rangeType;
	}

	public void setRangeType( String newValue )
	{
		this.rangeType = newValue;
	}

	public String getSubtotalType()
	{
		return subtotalType;
	}

	public void setSubtotalType( String newValue )
	{
		subtotalType = newValue;
	}

	public String getSubtotalNum()
	{
		return subtotalNum;
	}

	public void setSubtotalNum( String newValue )
	{
		subtotalNum = newValue;
	}

	public String getGenerateFormat()
	{
		return generateFormat;
	}

	public void setGenerateFormat( String newValue )
	{
		generateFormat = newValue;
	}

	public String getFormatLV()
	{
		return formatLV;
	}

	public void setFormatLV( String newValue )
	{
		formatLV = newValue;
	}

	public ArrayList getAvailDeviceIds()
	{
		// The unselected identifiers of the current type, in available order, with localized
		// labels.
		return getDeviceIdList( false );
	}

	public ArrayList getSelectedDeviceIds()
	{
		return getDeviceIdList( true );
	}

	/**
	 * Lets the view bind the property for writing. The value is discarded, and the selection
	 * changes only through setDeviceIdsS.
	 */
	public void setSelectedDeviceIds( ArrayList newValue )
	{
	}

	public SelectItem[] getSelectedDeviceIdsArr()
	{
		return getSelectedDeviceIdsArr(null);
	}
	public SelectItem[] getSelectedDeviceIdsArr(String type)
	{
		// A null type means the current report type. The array has one slot per selected id, and
		// an id missing from availDeviceIds leaves its slot null instead of shrinking the array.
		ArrayList selectedDeviceIds = selectedDeviceIdsMap.get( type!=null?type:getReportType() );
		int nCount = selectedDeviceIds.size();
		SelectItem[] ids = new SelectItem[nCount];
		for ( int i = 0; i < nCount; i++ )
		{
			SelectItem item = getDeviceIdItem( selectedDeviceIds.get( i ).toString() );
			if ( item != null )
			{
				// A missing translation falls back to the raw bundle key used as the label.
				String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
				if ( text == null )
				{
					text = item.getLabel();
				}
				ids[i] = new SelectItem( item.getValue(), text );
			}
		}

		return ids;
	}

	public ArrayList getAvailDeviceProps()
	{
		return getDevicePropList( false );
	}

	public ArrayList getSelectedDeviceProp()
	{
		return getDevicePropList( true );
	}

	public void setSelectedDeviceProp( ArrayList newValue )
	{
	}

	/**
	 * Unlike the identifier array, null entries and ids with no available property are skipped.
	 * The array is sized to the items actually found.
	 */
	public SelectItem[] getSelectedPropsArr()
	{
		List<SelectItem> listSelectItem = new ArrayList<SelectItem>();
		int nCount = selectedProps.size();
		for ( int i = 0; i < nCount; i++ )
		{
			if (selectedProps.get( i ) == null)
				continue;

			SelectItem item = getDevicePropItem( selectedProps.get( i ).toString() );
			if ( item != null )
			{
				String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
				if ( text == null )
				{
					text = item.getLabel();
				}
				listSelectItem.add( new SelectItem( item.getValue(), text ));
			}
		}

		SelectItem[] props = new SelectItem[listSelectItem.size()];
		int itemIndex = 0;
		for ( SelectItem selectItem : listSelectItem )
		{
			props[itemIndex++] = selectItem;
		}

		return props;
	}

	public ArrayList getAvailDeviceCounters()
	{
		return getDeviceCounterList( false );
	}

	public ArrayList getSelectedDeviceCounters()
	{
		return getDeviceCounterList( true );
	}

	public SelectItem[] getSelectedCountersArr()
	{

		// Same approach as getSelectedPropsArr, but a null entry in selectedCounters would throw
		// on toString, since there is no null check here.
		List<SelectItem> listSelectItem = new ArrayList<SelectItem> ();
		int nCount = selectedCounters.size();
		for ( int i = 0; i < nCount; i++ )
		{
			SelectItem item = getDeviceCounterItem( selectedCounters.get( i ).toString() );
			if ( item != null )
			{
				String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
				if ( text == null )
				{
					text = item.getLabel();
				}
				listSelectItem.add( new SelectItem( item.getValue(), text));
			}
		}

		SelectItem[] props = new SelectItem[listSelectItem.size()];
		int itemIndex = 0;
		for ( SelectItem selectItem : listSelectItem )
		{
			props[itemIndex++] = selectItem;
		}

		return props;
	}

	public String getOpenTemplate()
	{
		return openTemplate;
	}

	public void setOpenTemplate( String newValue )
	{
		// An empty or null value reopens the current template. The lists are then rebuilt
		// unconditionally, so they match the current communication mode before the template's
		// selections are applied.
		LOG.info( "setOpenTemplate: " + newValue );

		if ( newValue == null || newValue.length() < 1 )
		{
			newValue = openTemplate;
			LOG
					.info( "setOpenTemplate: replace by old: " + newValue );
		}

		// device ids
		initDeviceIds();

		// device props
		initDeviceProps();

		// device counters
		initDeviceCounters();

		// device counter groups
		initDeviceCounterGroups();

		// open template
		openTemplate = newValue;
		// When no template was or is open, this falls back to initDeviceFields, which resets
		// selections only if the communication mode changed.
		if ( openTemplate != null && openTemplate.length() > 0 )
		{
			loadTempReportData();
		}
		else
		{
			initDeviceFields();
		}
	}

	public boolean isTemplateOpened()
	{
		return templateOpened;
	}

	public void setTemplateOpened( boolean newValue )
	{
		templateOpened = newValue;
	}

	public SelectItem[] getReportTemplates()
	{
		// Strips RDV_ID_PREPEND from the shared items themselves, not copies. Until
		// loadReportTemplates runs again, every reader of reportTemplates sees short ids for those
		// templates.
		int nCount = reportTemplates.size();
		SelectItem[] temps = new SelectItem[nCount];
		for ( int i = 0; i < nCount; i++ )
		{
			temps[i] = ( SelectItem )reportTemplates.get( i );
			if ( ( ( String )temps[i].getValue() ).startsWith( RDV_ID_PREPEND ) )
			{
				temps[i].setValue( ( ( String )temps[i].getValue() ).substring( RDV_ID_PREPEND.length() ) );
			}
		}

		return temps;
	}

	// templates for generate/view report
	public SelectItem[] getNonDefReportTemplates()
	{
		// The array is sized as all templates minus the five default ids recognised by
		// getDefReportTemplateName. Default templates are skipped, and prefixed ids get the stored
		// dictionary's id and name written into the shared item.
		int nCount = reportTemplates.size() - 5;
		SelectItem[] temps = new SelectItem[nCount];
		int nonDefCounter = 0;
		for ( int i = 0; i < reportTemplates.size(); i++ )
		{
			String templateId = ( String )( ( SelectItem )reportTemplates.get( i ) ).getValue();
			if ( getDefReportTemplateName( templateId ) == null )
			{
				temps[nonDefCounter] = ( SelectItem )reportTemplates.get( i );

				if ( templateId.startsWith( RDV_ID_PREPEND ) )
				{
					try
					{
						NpdmReportDictValue rdv = DelegateManager.getNpdmReportingManager().getReportDict(
								templateId );
						temps[nonDefCounter].setValue( rdv.getId() );
						temps[nonDefCounter].setLabel( rdv.getName() );
					}
					catch ( Exception e )
					{
						LOG.error( "getNonDefReportTemplates: " + e.getMessage(), e );
					}
				}

				nonDefCounter++;
			}
		}

		return temps;
	}

	private boolean isDefReportTemplate( String id )
	{
		// Compares ignoring case, while getDefReportTemplateName needs the exact case. Callers
		// pass ids as the reporting manager returns them.
		if ( ( !id.equalsIgnoreCase( "NPDM.report.usage_totals_last_1_month" ) ) && ( !id
				.equalsIgnoreCase( "NPDM.report.device_counters_last_1_month" ) )
				&& ( !id.equalsIgnoreCase( "NPDM.report.error_totals_last_1_month" ) )
				&& ( !id.equalsIgnoreCase( "NPDM.report.error_rates_last_12_months" ) )
				&& ( !id.equalsIgnoreCase( "NPDM.report.inventory" ) ) )
		{
			return false;
		}
		return true;
	}

	private String getDefReportTemplateName( String id )
	{
		// Maps each of the five default template ids to its bundle key and returns the localized
		// name. Any other id, including a short id without the prefix, gives null.
		String result = null;
		if ( id.equals( "NPDM.report.usage_totals_last_1_month" ) )
		{
			result = getLocalizedTemplateName( "usage_totalss" );
		}
		else if ( id.equals( "NPDM.report.device_counters_last_1_month" ) )
		{
			result = getLocalizedTemplateName( "device_counters_last_1_month" );
		}
		else if ( id.equals( "NPDM.report.error_totals_last_1_month" ) )
		{
			result = getLocalizedTemplateName( "error_totals" );
		}
		else if ( id.equals( "NPDM.report.error_rates_last_12_months" ) )
		{
			result = getLocalizedTemplateName( "error_rates" );
		}
		else if ( id.equals( "NPDM.report.inventory" ) )
		{
			result = getLocalizedTemplateName( "device_prop" );
		}

		return result;
	}

	private String getLocalizedTemplateName( String key )
	{
		// Checks the cache first. A lookup that is null or empty is returned without being cached.
		String result = mapLocalize.get( key );
		if ( result == null || result.length() < 1 )
		{
			result = LocalizeString.getString( BUNDLE_REPORT, key, null );
			if ( result != null && result.length() > 0 )
			{
				mapLocalize.put( key, result );
			}
		}

		return result;
	}

	public String getNewTemplateName()
	{
		// Unless the last save answered "name_exist", an open template supplies the suggested
		// name, and its id is recorded through setNewTemplate.
		if ( ( saveTemp == null || !saveTemp.equalsIgnoreCase( "name_exist" ) )
				&& openTemplate != null && openTemplate.length() > 0 )
		{
			// Starts from the open template's localized name. A default template keeps it with the
			// localized word "new" appended; a user template takes the current report name
			// instead.
			newTemplateName = getOpenTemplateLocalizedName();
			if ( getDefReportTemplateName( openTemplate ) == null )
			{
				newTemplateName = name;
			}
			else
			{
				String myLocalText = LocalizeString.getString( BUNDLE_REPORT, "new", null );
				if ( newTemplateName != null )
				{
					newTemplateName += " " + myLocalText;
				}
			}
			setNewTemplate( openTemplate );
		}

		// Without an open template, or when the suggestion is empty, the report name is used.
		if ( newTemplateName == null || newTemplateName.length() < 1 )
		{
			newTemplateName = getReportName();
		}

		LOG.info( "getNewTemplateName: " + newTemplateName );

		return newTemplateName;
	}

	public void setNewTemplateName( String newValue )
	{
		newTemplateName = newValue.trim();
		LOG.info( "setNewTemplateName: " + newTemplateName );
	}

	public String[] getSelFormatsSubscriptions()
	{
		return selFormatsSubscriptions;
	}

	public void setSelFormatsSubscriptions( String[] newValue )
	{
		selFormatsSubscriptions = newValue;
	}

	public SelectItem[] getFormatsSubscriptions()
	{
		int nCount = formatsSubscriptions.size();
		SelectItem[] formats = new SelectItem[nCount];
		for ( int i = 0; i < nCount; i++ )
		{
			formats[i] = ( SelectItem )formatsSubscriptions.get( i );
		}

		return formats;
	}

	public String getReportTypeOld()
	{
		return reportTypeOld;
	}

	public String getReportTypeFound()
	{
		return reportTypeFound;
	}

	public boolean isFormatFound()
	{
		return formatFound;
	}

	public String getSubscriptionExist()
	{
		String val="";
		// The last template whose label equals newTemplateName, ignoring case, decides the id. The
		// prefix is re-added because getReportTemplates may have stripped it. With no match, val
		// stays "".
		for ( int i = 0; i < reportTemplates.size(); i++ )
		{
			SelectItem item = ( SelectItem )reportTemplates.get( i );
			if (item.getLabel() .equalsIgnoreCase( newTemplateName ) )
			{
				val=(String )item.getValue();
				if( ! val.startsWith( RDV_ID_PREPEND ))
				{
					val = RDV_ID_PREPEND + val;
				}
			}
		}


		Collection<ReportSubscription> listSubscription = null;
		try
		{
			listSubscription = DelegateManager.getReportingManager().getReportSubscription( val );
		}
		catch ( KMReportException e1 )
		{
			LOG.error( "getSubscriptionExist: get Collection of Report Subscriptions: " + e1.getMessage() );
			return "false";
		}

		// Returns the strings "true" or "false" for the view. A reporting error also gives
		// "false".
		if ( listSubscription.size() <= 0 )
		{
			return "false";
		}

		LOG.info( "getSubscriptionExist: true: " + val );
		return "true";
	}

	public String getSaveTemp()
	{
		return saveTemp;
	}

	public void setSaveTemp( String newValue )
	{
		LOG.info( "setSaveTemp: " + newValue );
		saveTemp = newValue.trim();
		// "save" searches reportTemplates for a clash with newTemplateName before creating
		// anything. A clash ends the method early with a result code, skipping the template reload
		// and flag resets at its end.
		if ( saveTemp.equalsIgnoreCase( "save" ) )
		{
			for ( int i = 0; i < reportTemplates.size(); i++ )
			{
				SelectItem temp = ( SelectItem )reportTemplates.get( i );
				String val = ( String )temp.getValue();
				String lbl = temp.getLabel();
				// Non-null only for the five default ids. Matching a default's localized name or
				// its label is refused as "name_as_default" rather than offered for overwrite.
				String defTemplateLocName = getDefReportTemplateName( val );
				if ( defTemplateLocName != null
						&& ( defTemplateLocName.equalsIgnoreCase( newTemplateName ) || lbl
								.equalsIgnoreCase( newTemplateName ) ) )
				{
					LOG
							.info( "setSaveTemp: name_as_default: val: "
									+ val + ", lbl: " + lbl );
					saveTemp = "name_as_default";
					return;
				}
				else if ( val.equalsIgnoreCase( newTemplateName )
						|| lbl.equalsIgnoreCase( newTemplateName ) )
				{
					reportTypeFound = "";
					// The item value may be a short id after getReportTemplates, so it is
					// lowercased and prefixed before the dictionary is looked up.
					NpdmReportDictValue rdv = DelegateManager.getNpdmReportingManager().getReportDict(
							val.toLowerCase().startsWith( RDV_ID_PREPEND ) ? val
									: RDV_ID_PREPEND + val.toLowerCase() );
					switch ( rdv.getType() )
					{
						case NpdmReportDictValue.TYPE_USAGE_TOTALS:
							reportTypeFound = USAGE_TOTALS;
							break;
						case NpdmReportDictValue.TYPE_DEVICE_COUNTER:
							reportTypeFound = REPORT_DEVICE_COUNTER;
							break;
						case NpdmReportDictValue.TYPE_ERROR_TOTALS:
							reportTypeFound = ERROR_TOTALS;
							break;
						case NpdmReportDictValue.TYPE_ERROR_RATES:
							reportTypeFound = ERROR_RATES;
							break;
						case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES:
							reportTypeFound = DEVICE_PROP;
							break;
					}

					Collection<ReportSubscription> collReportSubs = null;
					try
					{
						collReportSubs = DelegateManager.getFWKReportDelegate().getReportSubscriptions(
								rdv.getId() );
					}
					catch ( ReportDelegateException e1 )
					{
						LOG
								.error( "setSaveTemp: get Collection of Report Subscriptions: "
										+ e1.getMessage() );
						collReportSubs = null;
					}
					if ( collReportSubs != null && collReportSubs.size() > 0 )
					{
						// formatFound ends true as soon as one existing subscription uses a format
						// in selFormatsSubscriptions. It stays false if none does, and is true
						// when the template has no subscriptions at all.
						for ( Object obj : collReportSubs )
						{
							formatFound = false;
							ReportSubscription reportSubs = ( ReportSubscription )obj;
							for ( String format : selFormatsSubscriptions )
							{
								if ( format.equalsIgnoreCase( reportSubs.getReportFormat() ) )
								{
									formatFound = true;
									break;
								}
							}

							if ( formatFound )
							{
								break;
							}
						}
					}
					else
					{
						formatFound = true;
					}

					saveTemp = "name_exist";
					LOG.info( "setSaveTemp: name_exist: val: " + val + ", lbl: " + lbl );
					return;
				}
			}

			// No clash: the dictionary is built from the current fields under a new id made of the
			// prefix and the current time in milliseconds.
			NpdmReportDictValue rdv = makeReportDict();

			String newTempId = RDV_ID_PREPEND + System.currentTimeMillis();
			rdv.setId( newTempId );
			DelegateManager.getNpdmReportingManager().setReportDict( rdv );
			// The saved template becomes the open one. newTemplateName is cleared so
			// getNewTemplateName makes a fresh suggestion.
			openTemplate = rdv.getId();
			this.setReportName( rdv.getName() );
			this.setOpenTemplateLocalizedName( rdv.getName() );
			saveTemp = "success";
			newTemplateName = "";
		}
		else if ( saveTemp.equalsIgnoreCase( "overwrite" ) )
		{
			// "overwrite" targets the last template whose label equals newTemplateName, ignoring
			// case, with the prefix re-added as in getSubscriptionExist.
			String val="";
			for ( int i = 0; i < reportTemplates.size(); i++ )
			{
				SelectItem item = ( SelectItem )reportTemplates.get( i );
				if (item.getLabel() .equalsIgnoreCase( newTemplateName ) )
				{
					val=(String )item.getValue();
					if( ! val.startsWith( RDV_ID_PREPEND ))
					{
						val = RDV_ID_PREPEND + val;
					}
				}
			}

			// Cleared here and refilled by loadReportTemplates at the end of the method.
			reportTemplates.clear();

			GroupReportTreeBean grTree = (GroupReportTreeBean)TreeBackingBean.getBeanInstance( "groupReportTreeBean" );
			if ( grTree != null )
			{
				grTree.setModified( true );
			}

			// The dictionary is rebuilt from the current fields under the existing id, so its
			// settings are replaced and the id stays the same.
			NpdmReportDictValue rdv = makeReportDict();
			rdv.setId( val );
			DelegateManager.getNpdmReportingManager().setReportDict( rdv );
			openTemplate = rdv.getId();
			this.setReportName( rdv.getName() );
			this.setOpenTemplateLocalizedName( rdv.getName() );

			// Subscriptions are rescheduled after the new settings are stored, so the recreated
			// jobs refer to the updated dictionary.
			if ( val != null && val.length() > 0 )
			{
				// reschedule current subscription
				reScheduleJob(val);
			}

			Collection<ReportSubscription> collReportSubs = null;
			try
			{
				collReportSubs = DelegateManager.getFWKReportDelegate().getReportSubscriptions( val );
			}
			catch ( ReportDelegateException e1 )
			{
				LOG
						.error( "setSaveTemp: 2: get Collection of Report Subscriptions: "
								+ e1.getMessage() );
				collReportSubs = null;
			}
			// Each subscription whose format is not among the selected formats is switched to the
			// first selected format and saved. At least one selected format is needed for this
			// step to run.
			if ( collReportSubs != null && collReportSubs.size() > 0
					&& selFormatsSubscriptions.length > 0 )
			{
				for ( Object obj : collReportSubs )
				{
					boolean overwriteFormatFound = false;
					ReportSubscription reportSubs = ( ReportSubscription )obj;
					for ( String format : selFormatsSubscriptions )
					{
						if ( format.equalsIgnoreCase( reportSubs.getReportFormat() ) )
						{
							overwriteFormatFound = true;
							break;
						}
					}

					if ( !overwriteFormatFound )
					{
						reportSubs.setReportFormat( selFormatsSubscriptions[0] );
						DelegateManager.getFWKReportDelegate().saveReportSubscription( reportSubs );
					}
				}
			}

			saveTemp = "success";
			newTemplateName = "";
		}

		// Runs after "success" and for any unrecognised command. The early "name_exist" and
		// "name_as_default" returns never get here.
		loadReportTemplates();

		// reset change flags
		selectedDeviceIdChanged = false;
		selectedPropsChanged = false;
		selectedCountersChanged = false;
		setIsSavedTemplate("true");
	}

	public String getDelete()
	{
		return delete;
	}

	public void setDelete( String newValue )
	{
		LOG.info( "setDelete: " + newValue );
		// Input is trimmed and lowercased, then split on ";". Each token may be a full id
		// containing the prefix or a short id that the prefix completes.
		newValue = newValue.trim().toLowerCase();

		String[] ids = newValue.split( ";" );

		this.delete = newValue;

		boolean realDelete = false;
		String openTemplateOLD = this.getOpenTemplate();
		LOG.info( "setDelete: getOpenTemplate old: " + openTemplateOLD );

		try
		{
			for ( int i = 0; i < ids.length; i++ )
			{

				// The dictionary list is fetched again for each token, so later tokens are matched
				// against the store after earlier deletions.
				Collection rdvList = DelegateManager.getNpdmReportingManager().getAllReportDicts();
				for ( Iterator it = rdvList.iterator(); it.hasNext(); )
				{
					NpdmReportDictValue rdv = ( NpdmReportDictValue )it.next();

					if ( ( ids[i].indexOf( RDV_ID_PREPEND ) != -1 && rdv.getId().equalsIgnoreCase( ids[i] ) )
							|| rdv.getId().equalsIgnoreCase( RDV_ID_PREPEND + ids[i] ) )
					{
						String id = rdv.getId();

						DelegateManager.getNpdmReportingManager().deleteReportDict(id);

						// The open template counts as deleted if the token equals it, if the
						// token's last dot segment equals it, or if its own last dot segment
						// equals the token. For example, token "npdm.report.42" matches an open
						// "42", and token "42" matches an open "npdm.report.42".
						if
							(
								(
										ids[i].equalsIgnoreCase( openTemplateOLD ) ||
										ids[i].substring( ids[i].lastIndexOf( "." ) + 1 ).equalsIgnoreCase(
												openTemplateOLD ) ||
										openTemplateOLD.substring( openTemplateOLD.lastIndexOf( "." ) + 1 )
												.equalsIgnoreCase( ids[i] )
								)
							)
						{
							// the open template was deleted: fall back to the default template of its type
							setReportName( LocalizeString.getString( BUNDLE_REPORT, "new", null ) );
							// The report falls back to the default template of the deleted
							// template's type. Identifiers, properties and scalar settings return
							// to their defaults without loading that template.
							initSelectedIdsForTypes();
							switch ( rdv.getType() )
							{
								case NpdmReportDictValue.TYPE_USAGE_TOTALS:
									openTemplate = "NPDM.report.usage_totals_last_1_month";
									break;
								case NpdmReportDictValue.TYPE_DEVICE_COUNTER:
									openTemplate = "NPDM.report.device_counters_last_1_month";
									break;
								case NpdmReportDictValue.TYPE_ERROR_TOTALS:
									openTemplate = "NPDM.report.error_totals_last_1_month";
									break;
								case NpdmReportDictValue.TYPE_ERROR_RATES:
									openTemplate = "NPDM.report.error_rates_last_12_months";
									break;
								case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES:
									openTemplate = "NPDM.report.inventory";
									break;
							}

							LOG.info( "setDelete: openTemplate new: " + openTemplate );

							initSelectedProps();
							setDefaultValues();
						}

						realDelete = true;
					}
				}
			}

			// The tree bean is flagged only when something was actually deleted. Any exception is
			// logged below and can skip the reload.
			if ( realDelete )
			{
				GroupReportTreeBean grTree = ( GroupReportTreeBean )TreeBackingBean.getBeanInstance( "groupReportTreeBean" );
				if ( grTree != null )
				{
					grTree.setModified( true );
				}
			}

			// reload reports list
			loadReportTemplates();

		}
		catch ( Exception e )
		{
			LOG.error( "setDelete: " + e.getMessage(), e );
		}
	}

	public String getRename()
	{
		return rename;
	}

	private void reScheduleJob(String curReportDictId)
	{
		// Recreates every scheduled job attached to the dictionary's subscriptions. A reporting
		// error leaves nothing to do.
		Collection<ReportSubscription> collReportSubs = null;
		try
		{
			collReportSubs = DelegateManager.getFWKReportDelegate().getReportSubscriptions( curReportDictId );
		}
		catch ( ReportDelegateException e1 )
		{
			LOG
					.error( "reScheduleJob: get Collection of Report Subscriptions: "
							+ e1.getMessage() );
			collReportSubs = null;
		}

		if ( collReportSubs != null )
		{
			for ( Object obj : collReportSubs )
			{
				ReportSubscription reportSubs = ( ReportSubscription )obj;
				KMScheduleValue scheduleValue;

				try
				{
					// The schedule is read before the job is deleted, because the new job is
					// created with the same schedule value.
					scheduleValue = DelegateManager.getScheduleManager().getScheduleValue(
							reportSubs.getScheduleJob().getId() );

					// delete current job and reschedule it again
					DelegateManager.getScheduleManager().deleteJob( reportSubs.getScheduleJob().getId() );

					// The new job keeps the subscription's dictionary, group, user and format. Its
					// id is resolved to a ScheduleJob and stored back on the subscription.
					String scheduleJobId = DelegateManager.getReportSubscriptionManager()
							.scheduleReportJob( reportSubs.getReportDict().getId(), reportSubs.getMoGroupId(), reportSubs.getUser().getId(), reportSubs.getReportFormat(), scheduleValue );

					ScheduleJob scheduleJob = DelegateManager.getScheduleJobDelegate().getScheduleJob(
							scheduleJobId );

					reportSubs.setScheduleJob( scheduleJob );

					// update Subscription
					DelegateManager.getFWKReportDelegate().saveReportSubscription( reportSubs );
				}
				catch ( KMSchedulerException e )
				{
					// A failure is logged per subscription and the loop moves on to the next one.
					LOG.error( "reScheduleJob: " + e.getMessage(), e );
				}
				catch ( Exception e )
				{
					LOG.error( "reScheduleJob: " + e.getMessage(), e );
				}

			}
		}
	}

	// expects "<template id part>;<new name>"
	public void setRename( String newValue )
	{
		LOG.info( "setRename: " + newValue );
		// The input needs a ";". split drops trailing empty strings, so "x;" gives one part and is
		// rejected, just as "x;y;z" is.
		if ( newValue == null || newValue.trim().length() < 1 || newValue.indexOf( ";" ) < 0 )
		{
			return;
		}

		rename = newValue.trim();

		String[] names = rename.split( ";" );
		if ( names.length != 2 )
		{
			return;
		}

		String reportDictId = null;
		boolean realRename = false;
		Collection rdvList = DelegateManager.getNpdmReportingManager().getAllReportDicts();
		for ( Iterator it = rdvList.iterator(); it.hasNext(); )
		{
			NpdmReportDictValue rdv = ( NpdmReportDictValue )it.next();

			// Any dictionary whose id contains names[0] as a substring is renamed, so a short part
			// can rename several templates. Only the last matched id is rescheduled.
			if ( rdv.getId().indexOf( names[0] ) != -1 )
			{
				reportDictId = rdv.getId();
				rdv.setName( names[1] );
				DelegateManager.getNpdmReportingManager().setReportDict( rdv );
				realRename = true;
			}
		}

		if ( reportDictId != null && reportDictId.length() > 0 )
		{
			// reschedule current subscription
			reScheduleJob(reportDictId);
		}

		if ( realRename )
		{
			GroupReportTreeBean grTree = ( GroupReportTreeBean )TreeBackingBean
					.getBeanInstance( "groupReportTreeBean" );
			if ( grTree != null )
			{
				grTree.setModified( true );
			}
		}

		// reload reports list
		loadReportTemplates();
	}

	public String getGenerate()
	{
		return generate;
	}

	public void setGenerate( String newValue )
	{
		// Clears the identifier and property change flags only. The counter flag keeps its value.
		this.generate = newValue.trim();

		// reset change flags
		selectedDeviceIdChanged = false;
		selectedPropsChanged = false;
	}

    /**
     * @return Is save management template enabled?
     */
	public boolean isSaveMgnTempAvailable()
	{
		// Allowed when the session's deviceMgn bean grants any one of the three permissions. The
		// cast assumes that bean is present.
		DeviceMgnBean devMgn = ( DeviceMgnBean )DeviceMgnBean.findBeanInSession( "deviceMgn" );
		if ( !devMgn.hasPermission( "npdm" )
				&& !devMgn.hasPermission( "npdm_reports" )
				&& !devMgn.hasPermission( "npdm_reports_template" ) )
		{
			return false;
		}
		return true;
	}

    /**
     * @return Is generate report enabled?
     */
	public boolean isGenerateReportAvailable()
	{
		DeviceMgnBean devMgn = ( DeviceMgnBean )DeviceMgnBean.findBeanInSession( "deviceMgn" );
		if ( !devMgn.hasPermission( "npdm" )
				&& !devMgn.hasPermission( "npdm_reports" )
				&& !devMgn.hasPermission( "npdm_reports_generate_view" ) )
		{
			return false;
		}
		return true;
	}

    /**
     * @return Is subscribe report enabled?
     */
	public boolean isSubscribeAvailable()
	{
		// Allowed when any one of the seven permissions is granted.
		DeviceMgnBean devMgn = ( DeviceMgnBean )DeviceMgnBean.findBeanInSession( "deviceMgn" );
		if ( !devMgn.hasPermission( "fwk" )
				&& !devMgn.hasPermission( "fwk_user_admin" )
				&& !devMgn.hasPermission( "fwk_login" )
				&& !devMgn.hasPermission( "fwk_login_modify_self" )
				&& !devMgn.hasPermission( "npdm" )
				&& !devMgn.hasPermission( "npdm_reports" )
				&& !devMgn.hasPermission( "npdm_reports_template" )
				)
		{
			return false;
		}

		return true;
    }

	private SelectItem getDeviceIdItem( String idValue )
	{
		for ( int i = 0; i < availDeviceIds.size(); i++ )
		{
			SelectItem item = ( SelectItem )availDeviceIds.get( i );
			// Exact, case-sensitive match on the id string. null is returned when nothing matches.
			if ( item.getValue().equals( idValue ) )
			{
				return item;
			}
		}
		return null;
	}

	private ArrayList getDeviceIdList( boolean selected )
	{
		ArrayList ids = new ArrayList();
		// With selected true, the result lists the selection in selection order, keeping only ids
		// that are still available. Otherwise it lists available items not in the selection,
		// compared ignoring case, in available order.
		ArrayList selectedDeviceIds = selectedDeviceIdsMap.get( getReportType() );
		if ( selected == true )
		{
			for ( int i = 0; i < selectedDeviceIds.size(); i++ )
			{
				for ( int j = 0; j < availDeviceIds.size(); j++ )
				{
					SelectItem item = ( SelectItem )availDeviceIds.get( j );
					if ( item.getValue().equals( selectedDeviceIds.get( i ).toString() ) )
					{
						String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
						if ( text == null )
						{
							text = item.getLabel();
						}
						ids.add( new SelectItem( item.getValue(), text ) );
						break;
					}
				}
			}
		}
		else
		{
			boolean inSelIds = false;
			for ( int i = 0; i < availDeviceIds.size(); i++ )
			{
				inSelIds = false;
				SelectItem item = ( SelectItem )availDeviceIds.get( i );
				for ( int j = 0; j < selectedDeviceIds.size(); j++ )
				{
					if ( item.getValue().toString().equalsIgnoreCase( selectedDeviceIds.get( j ).toString() ) )
					{
						inSelIds = true;
						if ( selected == true )
						{
							break;
						}
					}
				}

				if ( selected == inSelIds )
				{
					String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
					if ( text == null )
					{
						text = item.getLabel();
					}
					ids.add( new SelectItem( item.getValue(), text ) );
				}
			}
		}
		return ids;
	}

	public void loadFromXML( InputStream custPropsxmlFile, ArrayList arrList )
	{
		try
		{
			// Validating, non-namespace-aware parsing, with LVXMLHandler filling arrList. A null
			// stream makes parse throw IllegalArgumentException. Every failure is logged, and
			// arrList keeps whatever was added before it.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating( true ); // DTD/Schema validation
			factory.setNamespaceAware( false ); // no namespace support

			SAXParser parser = factory.newSAXParser();
			parser.parse( custPropsxmlFile, new LVXMLHandler( arrList ) );
		}
		catch ( SAXException e )
		{
			LOG.error( "loadFromXML: " + e.getMessage(), e );
		}
		catch ( IllegalArgumentException e )
		{
			LOG.error( "loadFromXML: " + e.getMessage(), e );
		}
		catch ( IOException e )
		{
			LOG.error( "loadFromXML: " + e.getMessage(), e );
		}
		catch ( Exception e )
		{
			LOG.error( "loadFromXML: " + e.getMessage(), e );
		}
	}

	private SelectItem getDevicePropItem( String idValue )
	{
		for ( int i = 0; i < availDeviceProps.size(); i++ )
		{
			SelectItem item = ( SelectItem )availDeviceProps.get( i );

			if (item != null && item.getValue() != null && item.getValue().equals( idValue ))
			{
				return item;
			}
		}
		return null;
	}

	private SelectItem getDeviceCounterItem( String idValue )
	{
		for ( int i = 0; i < availDeviceCounters.size(); i++ )
		{
			SelectItem item = ( SelectItem )availDeviceCounters.get( i );
			if ( item.getValue().equals( idValue ) )
			{
				return item;
			}
		}
		return null;
	}

	private ArrayList getDevicePropList( boolean selected )
	{
		// Rebuilds availDeviceProps, re-reading both XML resources, on every call, so the list
		// reflects the current communication mode. The selections are not changed.
		initDeviceProps();

		ArrayList props = new ArrayList();
		if ( selected == true )
		{
			for ( int i = 0; i < selectedProps.size(); i++ )
			{
				for ( int j = 0; j < availDeviceProps.size(); j++ )
				{
					SelectItem item = ( SelectItem )availDeviceProps.get( j );
					if ( item.getValue().equals( selectedProps.get( i ).toString() ) )
					{
						String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
						if ( text == null )
						{
							text = item.getLabel();
						}
						props.add( new SelectItem( item.getValue(), text ) );
						break;
					}
				}
			}
		}
		else
		{
			boolean inSelProps = false;
			for ( int i = 0; i < availDeviceProps.size(); i++ )
			{
				inSelProps = false;
				SelectItem item = ( SelectItem )availDeviceProps.get( i );
				for ( int j = 0; j < selectedProps.size(); j++ )
				{
					if ( item.getValue().toString().equalsIgnoreCase( selectedProps.get( j ).toString() ) )
					{
						inSelProps = true;
						if ( selected == true )
						{
							break;
						}
					}
				}

				if ( selected == inSelProps )
				{
					String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
					if ( text == null )
					{
						text = item.getLabel();
					}
					props.add( new SelectItem( item.getValue(), text ) );
				}
			}
		}

		return props;
	}

	private ArrayList getDeviceCounterList( boolean selected )
	{
		// Rebuilds availDeviceCounters each call before matching selections, in the same manner as
		// getDevicePropList.
		initDeviceCounters();

		ArrayList props = new ArrayList();
		if ( selected == true )
		{
			for ( int i = 0; i < selectedCounters.size(); i++ )
			{
				for ( int j = 0; j < availDeviceCounters.size(); j++ )
				{
					SelectItem item = ( SelectItem )availDeviceCounters.get( j );
					if ( item.getValue().equals( selectedCounters.get( i ).toString() ) )
					{
						String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
						if ( text == null )
						{
							text = item.getLabel();
						}
						props.add( new SelectItem( item.getValue(), text ) );
						break;
					}
				}
			}
		}
		else
		{
			boolean inSelProps = false;
			for ( int i = 0; i < availDeviceCounters.size(); i++ )
			{
				inSelProps = false;
				SelectItem item = ( SelectItem )availDeviceCounters.get( i );
				for ( int j = 0; j < selectedCounters.size(); j++ )
				{
					if ( item.getValue().toString().equalsIgnoreCase( selectedCounters.get( j ).toString() ) )
					{
						inSelProps = true;
						if ( selected == true )
						{
							break;
						}
					}
				}

				if ( selected == inSelProps )
				{
					String text = LocalizeString.getString( BUNDLE_NPDM, item.getLabel(), null );
					if ( text == null )
					{
						text = item.getLabel();
					}
					props.add( new SelectItem( item.getValue(), text ) );
				}
			}
		}

		return props;
	}

	public String getTemplateIdByName( String tempName )
	{
		String tempId = "";

		try
		{
			// Returns the id of the first dictionary whose name equals tempName exactly. It
			// returns "" when none matches or the lookup throws.
			Collection rdvList = DelegateManager.getNpdmReportingManager().getAllReportDicts();
			for ( Iterator it = rdvList.iterator(); it.hasNext(); )
			{
				NpdmReportDictValue rdv = ( NpdmReportDictValue )it.next();
				if ( rdv.getName().equals( tempName ) )
				{
					tempId = rdv.getId();
					break;
				}
			}
		}
		catch ( Exception e )
		{
			LOG.error( "getTemplateIdByName: " + e.getMessage(), e );
		}

		return tempId;
	}

	public void loadReportTemplates()
	{
		// Labels are the names the user sees: localized names for the five default templates,
		// stored names otherwise. Values are the full ids as stored.
		reportTemplates.clear();
		Collection<NpdmReportDictValue> rdvList = DelegateManager.getNpdmReportingManager().getAllReportDicts();

		rdvList = sortByReportName(rdvList);

		for ( NpdmReportDictValue rdv : rdvList )
		{
			String localizedName = rdv.getName();
			String defTmpLocalizedName = getDefReportTemplateName( rdv.getId() );
			if ( defTmpLocalizedName != null )
			{
				localizedName = defTmpLocalizedName;
			}
			reportTemplates.add( new SelectItem( rdv.getId(), localizedName ) );
		}
	}

	private List<NpdmReportDictValue> sortByReportName(Collection<NpdmReportDictValue> col)
	{
		List<NpdmReportDictValue> list = new ArrayList<NpdmReportDictValue>(col);
		final Locale curLocale = getLocale();
		final Collator collator = Collator.getInstance( curLocale );
		// Sorting uses the same shown name as the labels. Both sides are compared with
		// StringCompare.byDigit and a Collator for the request locale.
		Collections.sort(list, new Comparator<NpdmReportDictValue>() {
			public int compare(NpdmReportDictValue rdv1, NpdmReportDictValue rdv2) {
				String notLocalized1 = rdv1.getName();
				String localized1 = getDefReportTemplateName( rdv1.getId() );
				if ( localized1 == null || localized1.length() < 1 )
				{
					localized1 = notLocalized1;
				}

				String notLocalized2 = rdv2.getName();
				String localized2 = getDefReportTemplateName( rdv2.getId() );
				if ( localized2 == null || localized2.length() < 1 )
				{
					localized2 = notLocalized2;
				}

				return StringCompare.byDigit(localized1,localized2,false,collator);
			}
		});
		return list;
	}

	private Locale getLocale()
	{
		// Falls back to the JVM default when the request gives no locale. A current FacesContext
		// is required.
		FacesContext context = FacesContext.getCurrentInstance();
		Locale locale = context.getExternalContext().getRequestLocale();
		if(locale==null)
			locale = Locale.getDefault();
		LOG.info("getLocale: "+locale.toString());
		return locale;
	}

    private String rptLocale()
	{
		// Reduces the locale to the form reports use. "en" stays "en" and "de_DE" becomes "de".
		// Chinese tags starting with "zh_tw" or containing "zh_hant" map to
		// Locale.TRADITIONAL_CHINESE ("zh_TW"), and those starting with "zh_cn" or containing
		// "zh_hans" map to "zh_CN".
		String localeTag = getLocale().toString();

        try
        {
            // locale is already lang only
            if(localeTag.indexOf( '_' )==-1)
                    return localeTag;

            // try map zh locale to report locale
            String rptLocaleLower = localeTag.toLowerCase();
            // Chinese tags matching neither script fall through and keep only the language, so
            // "zh_HK" becomes "zh".
            if(rptLocaleLower.indexOf( "zh" )==0)
            {
                if( rptLocaleLower.indexOf( "zh_tw" )==0 || rptLocaleLower.indexOf( "zh_hant" )!=-1 )
                    return Locale.TRADITIONAL_CHINESE.toString(); // zh_tw
                if( rptLocaleLower.indexOf( "zh_cn" )==0 || rptLocaleLower.indexOf( "zh_hans" )!=-1 )
                    return Locale.SIMPLIFIED_CHINESE.toString(); // zh_cn
            }

            // report locale is lang only
            String[] langCountry = localeTag.split( "_" );
            String lang = langCountry[0];
            // The country is only logged, and any exception returns the full tag unchanged.
            String country = langCountry[1];
            LOG.info("rptLocale: lang: "+lang+", country: "+country);
            return lang;
        }
        catch(Exception ex)
        {
            LOG.error( "rptLocale: " + ex.getMessage(),ex );
            return localeTag;
        }
	}

    /**
     * Loads the data of the currently open template.
     */
	private void loadTempReportData()
	{
		LOG.info("loadTempReportData: openTemplate: "+openTemplate);
		if ( openTemplate != null && openTemplate.length() > 0 )
		{
			try
			{
				// Short ids are lowercased and prefixed before lookup. The report name comes from
				// openTemplateLocalizedName, so it must be set before this runs.
				NpdmReportDictValue rdv =
					DelegateManager.getNpdmReportingManager().getReportDict(
							openTemplate.toLowerCase().startsWith( RDV_ID_PREPEND ) ? openTemplate
									: RDV_ID_PREPEND + openTemplate.toLowerCase() );

				this.setReportName( getOpenTemplateLocalizedName() );

				// reportType
				switch ( rdv.getType() )
				{
					case NpdmReportDictValue.TYPE_USAGE_TOTALS:
						this.reportType = USAGE_TOTALS;
						break;
					case NpdmReportDictValue.TYPE_DEVICE_COUNTER:
						this.reportType = REPORT_DEVICE_COUNTER;
						break;
					case NpdmReportDictValue.TYPE_ERROR_TOTALS:
						this.reportType = ERROR_TOTALS;
						break;
					case NpdmReportDictValue.TYPE_ERROR_RATES:
						this.reportType = ERROR_RATES;
						break;
					case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES:
						this.reportType = DEVICE_PROP;
						break;
				}
				// Recorded after the type switch, so an unknown type keeps the previous reportType
				// here too.
				reportTypeOld = reportType;

				// device ids
				if ( rdv.getType() != NpdmReportDictValue.TYPE_DEVICE_PROPERTIES )
				{

					// For non-property reports, the identifier options and every type's defaults
					// are reset. A user template then replaces its own type's selection with the
					// stored tokens, which are not checked against availDeviceIds.
					initDeviceIds();
					initSelectedIdsForTypes();

					if ( !isDefReportTemplate(rdv.getId()) )
					{
						ArrayList selectedDeviceIds = selectedDeviceIdsMap.get( reportType );
						selectedDeviceIds.clear();
						String[] selDevIdsStrArr = rdv.getSelectedDeviceIdStr() != null ? rdv.getSelectedDeviceIdStr().split(
								";" ) : null;
						if ( selDevIdsStrArr != null )
						{
							for ( int i = 0; i < selDevIdsStrArr.length; i++ )
							{
								selectedDeviceIds.add( selDevIdsStrArr[i] );
							}
						}
						selectedDeviceIdsMap.put( reportType, selectedDeviceIds );
					}

					// init device props
					initDeviceProps();
					// Properties are reset to defaults. A user template then applies its stored
					// string through setDevicePropsS, which drops unknown ids and raises
					// selectedPropsChanged.
					initSelectedProps();
					if ( !isDefReportTemplate( rdv.getId() ) && rdv.getSelectedPropertiesStr() != null )
					{
						setDevicePropsS( rdv.getSelectedPropertiesStr() );
					}
				}

				switch ( rdv.getType() ) {
					case NpdmReportDictValue.TYPE_USAGE_TOTALS:
					case NpdmReportDictValue.TYPE_DEVICE_COUNTER:

						// rankBy
						switch ( rdv.getRank() ) {
							case NpdmReportDictValue.RANK_MONO_USAGE:
								this.rankBy = RANKBY_MONO;
								break;
							case NpdmReportDictValue.RANK_COLOR_USAGE:
								this.rankBy = RANKBY_COLOR;
								break;
							case NpdmReportDictValue.RANK_TOTAL_USAGE:
								this.rankBy = RANKBY_TOTALPAGES;
								break;
						}

						// devices counters
						if ( !isDefReportTemplate( rdv.getId() ) )
						{
							// A user template's counters are taken from the stored string as is. A
							// default template gets the default counters instead.
							selectedCounters.clear();
							String[] selDevCntStrArr = rdv.getSelectedDeviceCounterIdStr() != null ? rdv
									.getSelectedDeviceCounterIdStr().split( ";" ) : null;
							if ( selDevCntStrArr != null )
							{
								for ( int i = 0; i < selDevCntStrArr.length; i++ )
								{
									selectedCounters.add( selDevCntStrArr[i] );
								}
							}
						}
						else
						{
							initDeviceCounters();
							initSelectedCounters();
						}

						// The counter groups are replaced from the stored id string for default
						// and user templates alike.
						selectedDeviceCounterGroups.clear();
						for ( DeviceManagementCacheDef.DeviceCounterGroups group : DeviceManagementCacheDef.DeviceCounterGroups
								.deserializeFromIDStr(
										rdv.getSelectedDeviceCounterGroupsIdStr() ) )
						{
							selectedDeviceCounterGroups.add( group.asSelectItem() );
						}

						break;
					case NpdmReportDictValue.TYPE_ERROR_TOTALS:
					case NpdmReportDictValue.TYPE_ERROR_RATES:

						// errors
						this.errors = convErrorToString( rdv.getSelectedErrors() );

						// Only the errors string changes for error reports. The identifier and
						// property selections set above stay as they are.
						break;
					case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES:

						if ( !isDefReportTemplate(rdv.getId()) )
						{
							selectedProps.clear();
							String[] selDevIdsStrArr = rdv.getSelectedPropertiesStr() != null ? rdv
									.getSelectedPropertiesStr().split( ";" ) : null;
							if ( selDevIdsStrArr != null )
							{
								for ( int i = 0; i < selDevIdsStrArr.length; i++ )
								{
									selectedProps.add( selDevIdsStrArr[i] );
								}
							}
						}
						else
						{
							initDeviceProps();
							initSelectedProps();
						}
						// Property reports also get freshly reset identifiers. The property sort
						// is mapped back from its report id, giving "" if unknown.
						initDeviceIds();
						initSelectedIdsForTypes();

						// sort
						this.sortByDP = convPropToString( rdv.getSort() );
						break;
				}

				// range / increment
				this.range = String.valueOf( rdv.getRange() );
				switch ( rdv.getIncrement() )
				{
					case NpdmReportDictValue.INCREMENT_DAILY:
						this.rangeType = RANGE_DAYS;
						break;
					case NpdmReportDictValue.INCREMENT_WEEKLY:
						this.rangeType = RANGE_WEEKS;
						break;
					case NpdmReportDictValue.INCREMENT_MONTHLY:
						this.rangeType = RANGE_MONTHS;
						break;
					case NpdmReportDictValue.INCREMENT_YEARLY:
						this.rangeType = RANGE_YEARS;
						break;
					case NpdmReportDictValue.INCREMENT_QUARTERLY:
						this.rangeType = RANGE_QUARTERS;
						break;
				}

				// subtotals: the increment in the units, the count in the tens
				this.subtotalType = SUBTOTAL_TYPES[rdv.getSubtotalRange() % 10];
				this.subtotalNum = rdv.getSubtotalRange() >= 10 ? String.valueOf( rdv.getSubtotalRange() / 10 ) : "";

				// formats for subscriptions
				selFormatsSubscriptions = rdv.getFormat() != null ? rdv.getFormat().split( ";" )
						: this.selFormatsSubscriptions;

				// Marked as saved only if loading reached this point. The catch clears name and
				// keeps whatever fields were already set.
				setIsSavedTemplate("true");
			}
			catch ( Exception e )
			{
				this.name = "";
				LOG.error( "#NPDM-Web::DeviceManagerReportBean# loadTempReportData(): "
						+ e.getMessage(), e );
			}
		}

	}

	private NpdmReportDictValue makeReportDict()
	{
		// Builds a dictionary from the current fields without an id; the callers in setSaveTemp
		// assign one. It reads selFormatsSubscriptions, which must not be null.
		NpdmReportDictValue rdv = new NpdmReportDictValue();

		rdv.setName( this.newTemplateName );

		// reportType
		if ( reportType.equals( USAGE_TOTALS ) )
		{
			rdv.setType( NpdmReportDictValue.TYPE_USAGE_TOTALS );
		}
		else if ( reportType.equals( REPORT_DEVICE_COUNTER ) )
		{
			rdv.setType( NpdmReportDictValue.TYPE_DEVICE_COUNTER );
		}
		else if ( reportType.equals( ERROR_TOTALS ) )
		{
			rdv.setType( NpdmReportDictValue.TYPE_ERROR_TOTALS );
		}
		else if ( reportType.equals( ERROR_RATES ) )
		{
			rdv.setType( NpdmReportDictValue.TYPE_ERROR_RATES );
		}
		else if ( reportType.equals( DEVICE_PROP ) )
		{
			rdv.setType( NpdmReportDictValue.TYPE_DEVICE_PROPERTIES );
		}

		// device identifiers
		if ( rdv.getType() != NpdmReportDictValue.TYPE_DEVICE_PROPERTIES )
		{

			// Identifiers are stored twice: as a bitmask that ORs each id's DEVICE_ID_* flag, and
			// as an ordered ";" string. Only the string keeps the order, and unknown ids add 0 to
			// the mask.
			long selDevIds = 0;

			ArrayList selectedDeviceIds = selectedDeviceIdsMap
					.get( getReportType() );
			for ( int i = 0; i < selectedDeviceIds.size(); i++ )
			{
				selDevIds |= convDevIdToLong( selectedDeviceIds.get( i ).toString() );
			}
			rdv.setSelectedDeviceId( selDevIds );

			String selDevIdsStr = "";
			for ( int i = 0; i < selectedDeviceIds.size(); i++ )
			{
				if ( selDevIdsStr.length() != 0 )
				{
					selDevIdsStr += ";";
				}
				selDevIdsStr += selectedDeviceIds.get( i ).toString();
			}
			rdv.setSelectedDeviceIdStr( selDevIdsStr );
		}

		// Each type stores only its own settings. Counters and groups go with the usage and
		// counter reports, errors with the error reports, and properties and sort with the
		// properties report.
		switch ( rdv.getType() )
		{
			case NpdmReportDictValue.TYPE_USAGE_TOTALS:
			case NpdmReportDictValue.TYPE_DEVICE_COUNTER:

				// rankBy
				if ( RANKBY_MONO.equals( rankBy ) )
				{
					rdv.setRank( NpdmReportDictValue.RANK_MONO_USAGE );
				}
				else if ( RANKBY_COLOR.equals( rankBy ) )
				{
					rdv.setRank( NpdmReportDictValue.RANK_COLOR_USAGE );
				}
				else if ( RANKBY_TOTALPAGES.equals( rankBy ) )
				{
					rdv.setRank( NpdmReportDictValue.RANK_TOTAL_USAGE );
				}

				// device counters
				long selCount = 0;
				// The counter mask ORs each counter's Property report id. Counters without a
				// report id add 0 but still appear in the string.
				for ( int i = 0; i < selectedCounters.size(); i++ )
				{
					selCount |= convPropToLong( selectedCounters.get( i ).toString() );
				}
				rdv.setSelectedDeviceCounterId( selCount );

				String selCountStr = "";
				for ( int i = 0; i < selectedCounters.size(); i++ )
				{
					if ( selCountStr.length() != 0 )
					{
						selCountStr += ";";
					}
					selCountStr += selectedCounters.get( i ).toString();
				}
				rdv.setSelectedDeviceCounterIdStr( selCountStr );

				List<DeviceManagementCacheDef.DeviceCounterGroups> selectedGroups = new ArrayList<DeviceManagementCacheDef.DeviceCounterGroups>();
				for ( SelectItem selectItem : this.selectedDeviceCounterGroups )
				{
					selectedGroups.add( DeviceManagementCacheDef.DeviceCounterGroups
							.fromSelectItem( selectItem ) );
				}
				rdv.setSelectedDeviceCounterGroupsIdStr(
						DeviceManagementCacheDef.DeviceCounterGroups.serializeToIDSt( selectedGroups ) );

				break;
			case NpdmReportDictValue.TYPE_ERROR_TOTALS:
			case NpdmReportDictValue.TYPE_ERROR_RATES:

				// errors
				long selErr = 0;
				// Every ";" token of errors maps to one bit. An unrecognised token adds 0.
				String[] e = errors.split( ";" );
				for ( int i = 0; i < e.length; i++ )
				{
					selErr |= convErrorToLong( e[i] );
				}
				rdv.setSelectedErrors( selErr );

				break;
			case NpdmReportDictValue.TYPE_DEVICE_PROPERTIES:

				// device properties
				long selProp = 0;
				// Same mask and string pair as the counters, built from selectedProps.
				for ( int i = 0; i < selectedProps.size(); i++ )
				{
					selProp |= convPropToLong( selectedProps.get( i ).toString() );
				}
				rdv.setSelectedProperties( selProp );

				String selPropStr = "";
				for ( int i = 0; i < selectedProps.size(); i++ )
				{
					if ( selPropStr.length() != 0 )
					{
						selPropStr += ";";
					}
					selPropStr += selectedProps.get( i ).toString();
				}
				rdv.setSelectedPropertiesStr( selPropStr );

				// sort
                rdv.setSort( convPropToLong( this.sortByDP ) );

				break;
		}

		// the columns of every type's report, as NpdmReportEngine.getParams reads them
		rdv.setSelectedPropertiesStr( getDevicePropsS() );

		// range / increment
		rdv.setRange( Integer.parseInt( this.range ) );
		// The range text must be an integer; otherwise parseInt throws NumberFormatException to
		// the caller. A rangeType not listed leaves the increment unset.
		if ( RANGE_DAYS.equalsIgnoreCase( rangeType ) )
		{
			rdv.setIncrement( NpdmReportDictValue.INCREMENT_DAILY );
		}
		else if ( RANGE_WEEKS.equalsIgnoreCase( rangeType ) )
		{
			rdv.setIncrement( NpdmReportDictValue.INCREMENT_WEEKLY );
		}
		else if ( RANGE_MONTHS.equalsIgnoreCase( rangeType ) )
		{
			rdv.setIncrement( NpdmReportDictValue.INCREMENT_MONTHLY );
		}
		else if ( RANGE_YEARS.equalsIgnoreCase( rangeType ) )
		{
			rdv.setIncrement( NpdmReportDictValue.INCREMENT_YEARLY );
		}
		else if ( RANGE_QUARTERS.equalsIgnoreCase( rangeType ) )
		{
			rdv.setIncrement( NpdmReportDictValue.INCREMENT_QUARTERLY );
		}

		// subtotals: the increment in the units, the count in the tens (23: every 2 months)
		int subtotalInc = Arrays.asList( SUBTOTAL_TYPES ).indexOf( subtotalType );
		// An unknown subtotalType gives index -1, which max turns into 0 ("none"). For example,
		// "weeks" (index 2) with subtotalNum "3" gives 32, and an empty subtotalNum adds nothing.
		rdv.setSubtotalRange( Math.max( subtotalInc, 0 ) + 10 * ( subtotalNum.length() > 0 ? Integer.parseInt( subtotalNum ) : 0 ) );

		// formats for subscriptions

		String fmt = "";
		// Joins the selected formats, so {"HTML","PDF"} becomes "HTML;PDF", which
		// loadTempReportData splits back.
		for ( int i = 0; i < selFormatsSubscriptions.length; i++ )
		{
			fmt += ( i > 0 ? ";" : "" ) + selFormatsSubscriptions[i];
		}

		rdv.setFormat( fmt );

		return rdv;
	}

	long convDevIdToLong( String val )
	{
		// Compares the id string with each identifier's Property id and returns the matching
		// DEVICE_ID_* flag, or 0 if none matches.
		if ( String.valueOf( Property.ASSET_NUMBER.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_ASSET_NUMBER;
		}
		else if ( String.valueOf( Property.BRAND_NAME.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_BRAND_NAME;
		}
		else if ( String.valueOf( Property.DEVICE_DISPLAY_NAME.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_DISPLAY_NAME;
		}
		else if ( String.valueOf( Property.EQUIPMENT_ID.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_EQUIPMENT_ID;
		}
		else if ( String.valueOf( Property.HOST_NAME.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_HOST_NAME;
		}
		else if ( String.valueOf( Property.IP_ADDRESS.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_IP_ADDRESS;
		}
		else if ( String.valueOf( Property.MAC_ADDRESS.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_MAC_ADDRESS;
		}
		else if ( String.valueOf( Property.MODEL_NAME.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_MODEL_NAME;
		}
		else if ( String.valueOf( Property.SERIAL_NUMBER.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_SERIAL_NUMBER;
		}
		else if ( String.valueOf( Property.SYS_LOCATION.getId() ).equals( val ) )
		{
			return NpdmReportDictValue.DEVICE_ID_SYSLOCATION;
		}

		return 0;
	}

	String convDevIdToString( long val )
	{
		// Reverse of convDevIdToLong for a single flag value. A combined mask or an unknown value
		// gives "".
		if ( val == NpdmReportDictValue.DEVICE_ID_ASSET_NUMBER )
		{
			return String.valueOf( Property.ASSET_NUMBER.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_BRAND_NAME )
		{
			return String.valueOf( Property.BRAND_NAME.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_DISPLAY_NAME )
		{
			return String.valueOf( Property.DEVICE_DISPLAY_NAME.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_EQUIPMENT_ID )
		{
			return String.valueOf( Property.EQUIPMENT_ID.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_HOST_NAME )
		{
			return String.valueOf( Property.HOST_NAME.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_IP_ADDRESS )
		{
			return String.valueOf( Property.IP_ADDRESS.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_MAC_ADDRESS )
		{
			return String.valueOf( Property.MAC_ADDRESS.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_MODEL_NAME )
		{
			return String.valueOf( Property.MODEL_NAME.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_SERIAL_NUMBER )
		{
			return String.valueOf( Property.SERIAL_NUMBER.getId() );
		}
		else if ( val == NpdmReportDictValue.DEVICE_ID_SYSLOCATION )
		{
			return String.valueOf( Property.SYS_LOCATION.getId() );
		}

		return "";
	}

	long convErrorToLong( String val )
	{
		// Matching is by substring, and the first hit in this order wins. A token containing more
		// than one name maps to the earliest listed.
		if ( val.indexOf( ADD_PAPER ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_ADD_PAPER;
		}
		else if ( val.indexOf( ADD_TONER ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_ADD_TONER;
		}
		else if ( val.indexOf( COVER_OPEN ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_COVER_OPEN;
		}
		else if ( val.indexOf( LOW_PAPER ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_LOW_PAPER;
		}
		else if ( val.indexOf( LOW_TONER ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_LOW_TONER;
		}
		else if ( val.indexOf( NEEDS_ATTENTION ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_NEEDS_ATTENTION;
		}
		else if ( val.indexOf( NOT_CONNECTED ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_NOT_CONNECTED;
		}
		else if ( val.indexOf( OFF_LINE ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_OFF_LINE;
		}
		else if ( val.indexOf( PAPER_JAM ) >= 0 )
		{
			return NpdmReportDictValue.ERROR_PAPER_JAM;
		}

		return 0;
	}

	String convErrorToString( long val )
	{
		// Builds the names in this fixed order, whatever order the bits were set in. For example,
		// bits for paper_jam and add_toner give "add_toner;paper_jam".
		String err = "";

		if ( ( val & NpdmReportDictValue.ERROR_ADD_PAPER ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + ADD_PAPER;
		}
		if ( ( val & NpdmReportDictValue.ERROR_ADD_TONER ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + ADD_TONER;
		}
		if ( ( val & NpdmReportDictValue.ERROR_COVER_OPEN ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + COVER_OPEN;
		}
		if ( ( val & NpdmReportDictValue.ERROR_LOW_PAPER ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + LOW_PAPER;
		}
		if ( ( val & NpdmReportDictValue.ERROR_LOW_TONER ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + LOW_TONER;
		}
		if ( ( val & NpdmReportDictValue.ERROR_NEEDS_ATTENTION ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + NEEDS_ATTENTION;
		}
		if ( ( val & NpdmReportDictValue.ERROR_NOT_CONNECTED ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + NOT_CONNECTED;
		}
		if ( ( val & NpdmReportDictValue.ERROR_OFF_LINE ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + OFF_LINE;
		}
		if ( ( val & NpdmReportDictValue.ERROR_PAPER_JAM ) != 0 )
		{
			err += ( err.length() > 0 ? ";" : "" ) + PAPER_JAM;
		}

		return err;
	}

	long convPropToLong( String val )
	{
		// Empty or non-numeric text (the latter is logged) gives 0, as does an id with no Property
		// or a Property with no report id.
		long result = 0;
		if ( !"".equals( val ) )
		{
			Integer propertyId = null;
			try
			{
				propertyId = Integer.valueOf( val );
			}
			catch ( Exception e )
			{
				LOG.error( "Cannot parse propertyId: " + val );
			}

			if ( propertyId != null )
			{
				Property property = Property.getById( propertyId );
				if ( property != null && property.getReportId() != null )
				{
					result = property.getReportId();
				}
			}
		}
		return result;
	}

	String convPropToString( long val )
	{
		String result = "";
		if ( !"".equals( val ) )
		{
			// Looks the Property up by its report id and returns its id as a string, or "" if none
			// has that report id.
			Property property = Property.getByReportId( val );
			if ( property != null )
			{
				result = String.valueOf( property.getId() );
			}
		}
		return result;
	}

	public String getIsSavedTemplate()
	{
		return isSavedTemplate;
	}

	public void setIsSavedTemplate(String isSavedTemplate)
	{
		this.isSavedTemplate = isSavedTemplate;
	}

	public String getOpenTemplateLocalizedName()
	{
		return openTemplateLocalizedName;
	}

	public void setOpenTemplateLocalizedName( String openTemplateLocalizedName )
	{
		// An empty name falls back to the open template's default localized name. For user
		// templates that is null.
		if ( openTemplateLocalizedName == null || openTemplateLocalizedName.length() < 1 )
		{
			openTemplateLocalizedName = getDefReportTemplateName( openTemplate );
		}
		this.openTemplateLocalizedName = openTemplateLocalizedName;
	}

	public String getRptLocale()
	{
		// Fixed when the bean is built. The setter below ignores its argument, so a view binding
		// cannot change it.
		return rptLocale;
	}

	public void setRptLocale( String rptLocale )
	{
	}

	public String getNewTemplate()
	{
		return newTemplate;
	}

	public void setNewTemplate( String newValue )
	{
		this.newTemplate = newValue;
	}



	public HashMap getSelectedDeviceIdsMap()
	{
		// Returns and replaces the live map. A replacement needs an entry for every report type
		// the getters may look up.
		return selectedDeviceIdsMap;
	}

	public void setSelectedDeviceIdsMap( HashMap selectedDeviceIdsMap )
	{
		this.selectedDeviceIdsMap = selectedDeviceIdsMap;
	}

	public String getServiceNotResponsable()
	{
		return serviceNotResponsable;
	}

	public void setServiceNotResponsable( String serviceNotResponsable )
	{
		this.serviceNotResponsable = serviceNotResponsable;
	}

	/**
	 * @return Maximum value for days period in the system.
	 */
	public int getDaysMaxValue()
	{
		// Each period maximum is delegated to the bean's AvailablePeriod instance for the matching
		// PeriodType.
		return availablePeriod.getMaxValue( AvailablePeriod.PeriodType.DAY );
	}

	/**
	 * @return Maximum value for weeks period in the system.
	 */
	public int getWeeksMaxValue()
	{
		return availablePeriod.getMaxValue( AvailablePeriod.PeriodType.WEEK );
	}

	/**
	 * @return Maximum value for months period in the system.
	 */
	public int getMonthsMaxValue() {
		 return availablePeriod.getMaxValue( AvailablePeriod.PeriodType.MONTH );
	}

	/**
	 * @return Maximum value for quarters period in the system.
	 */
	public int getQuartersMaxValue()
	{
		return availablePeriod.getMaxValue( AvailablePeriod.PeriodType.QUARTER );
	}

	/**
	 * @return Maximum value for years period in the system.
	 */
	public int getYearsMaxValue()
	{
		return availablePeriod.getMaxValue( AvailablePeriod.PeriodType.YEAR );
	}
}
