/*
 * Maps one managed printer to the npdm_printer table as a JPA entity, joined to its ManagedObject
 * row through mo_id. Hibernate dynamic updates make each UPDATE list only the columns that
 * changed. Most members are plain accessors. The few with logic either derive values on read
 * (brand casing, dashed MAC, connection type, monochrome count, status-dependent last-connected
 * date) or adjust values on write (32-character firmware cut, last-connected stamp, MAC cache
 * reset). Eight child sets are linked through each child's printer back-reference, which within
 * this class only the add methods set. The transient per-counter flags are written only by their
 * own setters.
 */
package com.galmerio.netadmin.device.model;

import com.galmerio.netadmin.framework.model.ManagedObject;
import com.galmerio.netadmin.framework.model.Network;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * A subclass of ManagedObject that represents the attributes and usage of a
 * printer device.
 */
@Entity
@org.hibernate.annotations.Entity(dynamicUpdate = true)
@Table(name = "npdm_printer")
@PrimaryKeyJoinColumn(name = "mo_id")
public class Printer extends ManagedObject {
	/**
	 * Callers receive these values as constant names through getConnectionType, for example "USB".
	 * The numbers in parentheses are exposed only as strings through getIndex, and no method here
	 * turns a stored value back into a constant.
	 */
	public enum CONNECTION_TYPE {
		/**
		 * The declaration order follows the numbers 0 to 3, so ordinal() and index currently agree
		 * for every constant. Reordering the constants would change ordinal() but not index.
		 */
		NETWORK(0), USB(1), LPT(2), UNKNOWN(3);

		/**
		 * Enum constructors are implicitly private. The annotation has no run-time effect; it only
		 * silences a compiler warning.
		 */
		@SuppressWarnings("unused")
		CONNECTION_TYPE(int index) {
			// The field's -1 initializer runs before this body, so each constant ends up holding
			// its declared number; for example, USB holds 1 and UNKNOWN holds 3.
			this.index = index;
		}

		/**
		 * This field is package-private and not final. Each enum constant is a single shared
		 * instance, so any assignment to it from this package is seen by every user of that
		 * constant.
		 */
		int index = -1;

		/**
		 * Returns the number as text and never returns null; for example, UNKNOWN gives "3" and
		 * NETWORK gives "0".
		 */
		public String getIndex() {
			// Concatenating with an empty string converts the int to its decimal form. Each call
			// builds a new String, so results must be compared with equals, not ==.
			return "" + index;
		}
	};

	/**
	 * Same shape as CONNECTION_TYPE. The connectionMode field below is a free-text column, and
	 * nothing in this class checks it against these constants.
	 */
	public enum CONNECTION_MODE {
		/**
		 * MANAGE holds 0 and MONITOR holds 1, so getIndex returns "0" or "1".
		 */
		MANAGE(0), MONITOR(1);

		@SuppressWarnings("unused")
		CONNECTION_MODE(int index) {
			// Overwrites the -1 field default, exactly as the CONNECTION_TYPE constructor does.
			this.index = index;
		}

		/**
		 * Mutable and visible to the package; each constant's copy is shared by every user of that
		 * constant.
		 */
		int index = -1;

		/**
		 * Returns the decimal text of the index; for example, MONITOR gives "1".
		 */
		public String getIndex() {
			return "" + index;
		}
	}

	/**
	 * Matched by a case-sensitive contains anywhere in the model name that getConnectionType
	 * chooses. Any name containing this text is reported as USB.
	 */
	private static final String LOCAL_USB = "LOCALUSBDEVICE:";
	/**
	 * Tested only after the USB marker fails to match, so a name that holds both markers is
	 * reported as USB, not LPT.
	 */
	private static final String LOCAL_LPT = "LOCALLPTDEVICE:";

	/**
	 * Compared with colorMono ignoring case. On a match, getMonochromePageCount returns null even
	 * when a count is stored.
	 */
	private static final String BLACK_WHITE_DEVICE = "Black & White";
	/**
	 * Two methods read this text with different comparisons: setDeviceStatus uses exact equals,
	 * while getLastConnectedStatusDependant ignores case.
	 */
	private static final String NOT_CONNECTED = "Not Connected";

	/**
	 * Declared in this subclass's table. The overriding accessors below mean that calls made
	 * through a ManagedObject reference read and write this column.
	 */
	@Column(name = "device_display_name")
	private String displayName;

	@Column(name = "description")
	private String description;

	/**
	 * Kept with the casing it was given. getBrandName upper-cases one specific value, but only at
	 * read time.
	 */
	@Column(name = "brand_name")
	private String brandName;

	/**
	 * Holds whatever text was passed, including null. Writing it through setDeviceStatus may also
	 * move lastConnected.
	 */
	@Column(name = "device_status")
	private String deviceStatus;

	@Column(name = "sys_location")
	private String sysLocation;

	/**
	 * getConnectionType falls back to this name when basedModelName is null or empty.
	 */
	@Column(name = "model_name")
	private String modelName;

	/**
	 * A boxed Integer, so null means no value was set, which is distinct from zero. The same holds
	 * for every Integer and Long field in this class.
	 */
	@Column(name = "print_speed")
	private Integer printSpeed;

	/**
	 * Free text. Only its case-insensitive match against BLACK_WHITE_DEVICE affects behavior here,
	 * and only in getMonochromePageCount.
	 */
	@Column(name = "color_mono")
	private String colorMono;

	@Column(name = "duplexer")
	private String duplexer;

	/**
	 * A Long rather than an Integer, unlike the page counters. It is stored as given with no unit
	 * conversion.
	 */
	@Column(name = "memory")
	private Long memory;

	@Column(name = "hard_disk")
	private String hardDisk;

	@Column(name = "serial_number")
	private String serialNumber;

	/**
	 * setIpAddress changes only this field. ipAddressForSorting stays as it was until its own
	 * setter is called.
	 */
	@Column(name = "ip_address")
	private String ipAddress;

	/**
	 * A separate column filled only by its own setter; nothing in this class derives it from
	 * ipAddress.
	 */
	@Column(name = "ip_address_for_sorting")
	private String ipAddressForSorting;

	/**
	 * Stored exactly as set. getDisplayMacAddress builds its dashed form from this value in
	 * two-character pieces.
	 */
	@Column(name = "mac_address")
	private String macAddress;

	@Column(name = "host_name")
	private String hostName;

	@Column(name = "nic_version")
	private String nicVersion;

	@Column(name = "fully_qualified_name")
	private String fullyQualifiedName;

	@Column(name = "device_domain")
	private String deviceDomain;

	@Column(name = "sys_name")
	private String sysName;

	/**
	 * A Long column, stored as given with no unit conversion in this class.
	 */
	@Column(name = "sys_up_time")
	private Long sysUpTime;

	@Column(name = "general_config_changes")
	private Integer generalConfigChanges;

	@Column(name = "duplex_mode")
	private String duplexMode;

	@Column(name = "panel_lock")
	private String panelLock;

	@Column(name = "default_input")
	private Integer defaultInput;

	/**
	 * A separate column from defaultInput. Setting either one leaves the other unchanged, so the
	 * number and the name only agree when a caller sets both.
	 */
	@Column(name = "default_input_name")
	private String defaultInputName;

	@Column(name = "operation_panel_lang")
	private Integer operationPanelLang;

	/**
	 * Like defaultInputName, this name is not derived from operationPanelLang; each has its own
	 * setter and column.
	 */
	@Column(name = "operation_panel_lang_name")
	private String operationPanelLangName;

	/**
	 * TIMESTAMP keeps both the date and the time of day. Only setPropUpdateTime changes it, and
	 * the constructor's name list includes it.
	 */
	@Column(name = "prop_update_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date propUpdateTime;

	/**
	 * A String column despite the "is" prefix. Its accessors are getNewDevice and setNewDevice, so
	 * the JavaBeans property name is "newDevice", not "isNewDevice".
	 */
	@Column(name = "is_new_device")
	private String isNewDevice;

	/**
	 * setDeviceStatus stamps this with the current time for any status other than the exact
	 * not-connected text. Otherwise it changes only through setLastConnected.
	 */
	@Column(name = "last_connected_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastConnected;

	/**
	 * When non-null and non-empty, getConnectionType uses this in preference to modelName.
	 */
	@Column(name = "based_model_name")
	private String basedModelName;

	@Column(name = "stapler")
	private String stapler;

	@Column(name = "punch")
	private String punch;

	@Column(name = "asset_number")
	private String assetNumber;

	/**
	 * The Java name differs from the column: JPQL queries use pageCount, while native SQL uses
	 * counter_printed_total_total.
	 */
	@Column(name = "counter_printed_total_total")
	private Integer pageCount;

	@Column(name = "counter_printed_printer_total")
	private Integer counterPrintedPrinterTotal;

	@Column(name = "counter_printed_copier_total")
	private Integer counterPrintedCopierTotal;

	@Column(name = "counter_printed_fax_total")
	private Integer counterPrintedFaxTotal;

	/**
	 * Persisted as given. Its getter hides the value for devices whose colorMono matches the
	 * black-and-white text.
	 */
	@Column(name = "counter_printed_total_blackwhite")
	private Integer monochromePageCount;

	/**
	 * The single-color and full-color totals are returned exactly as stored, with no colorMono
	 * check.
	 */
	@Column(name = "counter_printed_total_singlecolor")
	private Integer singleColorPageCount;

	@Column(name = "counter_printed_total_fullcolor")
	private Integer fullColorPageCount;

	/**
	 * The high, middle and low full-color totals are independent columns; nothing in this class
	 * sums them into fullColorPageCount.
	 */
	@Column(name = "counter_printed_total_fullcolor_high")
	private Integer counterPrintedTotalFullColorHigh;

	@Column(name = "counter_printed_total_fullcolor_middle")
	private Integer counterPrintedTotalFullColorMiddle;

	@Column(name = "counter_printed_total_fullcolor_low")
	private Integer counterPrintedTotalFullColorLow;

	/**
	 * Column counter_printed_duplex_total, which is distinct from counter_duplex_total behind
	 * counterDuplexTotal. The two fields are set independently.
	 */
	@Column(name = "counter_printed_duplex_total")
	private Integer counterPrintedDuplexTotal;

	/**
	 * The scanned total and its copier, fax and other parts are separate columns; no method in
	 * this class adds the parts up or checks them against the total.
	 */
	@Column(name = "counter_scanned_total")
	private Integer counterScannedTotal;

	@Column(name = "counter_scanned_copier")
	private Integer counterScannedCopier;

	@Column(name = "counter_scanned_fax")
	private Integer counterScannedFax;

	@Column(name = "counter_scanned_other")
	private Integer counterScannedOther;

	/**
	 * No method here relates copies to maxCopyCount; either may be null or hold any Integer.
	 */
	@Column(name = "copies")
	private Integer copies;

	@Column(name = "max_copy_count")
	private Integer maxCopyCount;

	/**
	 * Its setter cuts values to 32 characters. engineVersion, both fax ports, scan, panel and
	 * browser firmware share that rule; hypasEmbApi does not.
	 */
	@Column(name = "system_firmware")
	private String systemFirmware;

	@Column(name = "engine_version")
	private String engineVersion;

	/**
	 * The field name says port 1, but the column is fax_system_firmware; native SQL must use the
	 * column name.
	 */
	@Column(name = "fax_system_firmware")
	private String faxPort1Firmware;

	@Column(name = "fax_port2_firmware")
	private String faxPort2Firmware;

	@Column(name = "scan_system_firmware")
	private String scanSystemFirmware;

	@Column(name = "panel_firmware")
	private String panelFirmware;

	/**
	 * Unlike the firmware fields around it, its setter stores values of any length.
	 */
	@Column(name = "hypas_emb_api")
	private String hypasEmbApi;

	@Column(name = "browser_firmware")
	private String browserFirmware;

	/**
	 * The column name is camelCase, unlike most columns here. The value is free text, not one of
	 * the CONNECTION_MODE constants.
	 */
	@Column(name = "connectionMode")
	private String connectionMode;

	/**
	 * Mapped to the kfsDeviceRegistration column. The Java name differs, so JPQL and native SQL
	 * must use different names.
	 */
	@Column(name = "kfsDeviceRegistration")
	private String deviceRegistrationStatus;

	/**
	 * Stored as a String, not a boolean, and any text is accepted.
	 */
	@Column(name = "remoteServicesEnabled")
	private String remoteServicesEnabled;

	@Column(name = "eco_print")
	private String ecoPrint;

	@Column(name = "equipment_id")
	private String equipmentId;

	@Column(name = "buzzer")
	private String buzzer;

	@Column(name = "kir")
	private String kir;

	@Column(name = "sleep_timer")
	private Integer sleepTimer;

	/**
	 * A String column that is separate from sleepTimer; no method ties the two together.
	 */
	@Column(name = "auto_sleep")
	private String autoSleep;

	@Column(name = "document_processor")
	private String documentProcessor;

	/**
	 * This field and the firmware fields after it, through packageVersionFirmware, are cut to 32
	 * characters by their setters.
	 */
	@Column(name = "prodlineplatform_firm")
	private String prodLinePlatFormFirmware;

	@Column(name = "extserviceplatform_firm")
	private String extServicePlatFormFirmware;

	@Column(name = "commonbasicapp_firm")
	private String commonBasicAppFirmware;

	@Column(name = "systemsetappfirm")
	private String systemSetAppFirmware;

	@Column(name = "maintenaceappfirm")
	private String maintenaceAppFirmware;

	@Column(name = "copyappfirm")
	private String copyAppFirmware;

	@Column(name = "printappfirm")
	private String printAppFirmware;

	@Column(name = "sendappfirm")
	private String sendAppFirmware;

	@Column(name = "boxappfirm")
	private String boxAppFirmware;

	@Column(name = "faxappfirm")
	private String faxAppFirmware;

	@Column(name = "webpageappfirm")
	private String webpageAppFirmware;

	@Column(name = "authappfirm")
	private String authAppFirmware;

	@Column(name = "externalprintappfirm")
	private String externalPrintAppFirmware;

	@Column(name = "servicecooperationappfirm")
	private String serviceCooperationAppFirmware;

	@Column(name = "panelcontrolappfirm")
	private String panelControlAppFirmware;

	@Column(name = "homeappfirm")
	private String homeAppFirmware;

	/**
	 * The last field in this block of firmware fields whose setter cuts values to 32 characters.
	 */
	@Column(name = "packageversionfirm")
	private String packageVersionFirmware;

	/**
	 * Per-size totals. The color breakdowns further down live in separate columns, and no method
	 * keeps a size total equal to its breakdown.
	 */
	@Column(name = "counter_size_a3")
	private Integer counterSizeA3;

	@Column(name = "counter_size_a4")
	private Integer counterSizeA4;

	@Column(name = "counter_size_a5")
	private Integer counterSizeA5;

	@Column(name = "counter_size_b4")
	private Integer counterSizeB4;

	@Column(name = "counter_size_b5")
	private Integer counterSizeB5;

	@Column(name = "counter_size_letter")
	private Integer counterSizeLetter;

	@Column(name = "counter_size_legal")
	private Integer counterSizeLegal;

	@Column(name = "counter_size_ledger")
	private Integer counterSizeLedger;

	@Column(name = "counter_size_folio")
	private Integer counterSizeFolio;

	@Column(name = "counter_size_statement")
	private Integer counterSizeStatement;

	@Column(name = "counter_size_other1")
	private Integer counterSizeOther1;

	@Column(name = "counter_size_other2")
	private Integer counterSizeOther2;

	@Column(name = "counter_size_banner1")
	private Integer counterSizeBanner1;

	@Column(name = "counter_size_banner2")
	private Integer counterSizeBanner2;

	/**
	 * A third "other" total beside counterSizeOther1 and counterSizeOther2. Each has its own
	 * column and its own change flag.
	 */
	@Column(name = "counter_size_other")
	private Integer counterSizeOther;

	/**
	 * Persisted, yet named in the constructor's list next to the transient flags, as are
	 * initialDTS, propUpdateTime and lastConnected.
	 */
	@Column(name = "initial_lifetime_counter")
	private Integer initialLifetimeCounter;

	/**
	 * Stores both date and time as a TIMESTAMP. Only setInitialDTS sets it; nothing derives it
	 * from initialLifetimeCounter.
	 */
	@Column(name = "initial_dts")
	@Temporal(TemporalType.TIMESTAMP)
	private Date initialDTS;

	/**
	 * Free-text code, stored as given with no parsing in this class.
	 */
	@Column(name = "alert_code")
	private String alertCode;

	/**
	 * The one-sided, two-sided and total duplex counts are separate columns; counterDuplexTotal is
	 * stored, not computed from the other two.
	 */
	@Column(name = "counter_duplex_1sided")
	private Integer counterDuplex1sided;

	@Column(name = "counter_duplex_2sided")
	private Integer counterDuplex2sided;

	@Column(name = "counter_duplex_total")
	private Integer counterDuplexTotal;

	/**
	 * The none, 2-in-1, 4-in-1 and total combine counts are independent columns;
	 * counterCombineTotal is not derived from the others.
	 */
	@Column(name = "counter_combine_none")
	private Integer counterCombineNone;

	@Column(name = "counter_combine_2in1")
	private Integer counterCombine2in1;

	@Column(name = "counter_combine_4in1")
	private Integer counterCombine4in1;

	@Column(name = "counter_combine_total")
	private Integer counterCombineTotal;

	/**
	 * Exposed through getAvailableBoxType and setAvailableBoxType, so the bean property name is
	 * "availableBoxType". The value is a String, not a boolean.
	 */
	@Column(name = "is_available_box_type")
	private String isAvailableBoxType;

	/**
	 * mappedBy = "printer" makes each NetworkInterface's printer field the owning side. A child
	 * placed in this set without that field set would not be linked when saved;
	 * addNetworkInterface sets both. CascadeType.ALL carries persist, merge, remove and refresh
	 * from the printer to each child, and LAZY loads the set on first access.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<NetworkInterface> networkInterfaces = new HashSet<NetworkInterface>(
			5);

	/**
	 * TonerList rows carry the printer link; the same ownership, cascade and lazy-loading rules as
	 * networkInterfaces apply.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<TonerList> tonerLists = new HashSet<TonerList>(5);

	/**
	 * UnitList children. This class offers only add methods for its child sets, and the views
	 * returned by the getters reject removal.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<UnitList> unitLists = new HashSet<UnitList>(5);

	/**
	 * ChannelList children, loaded from the database the first time the set is accessed, because
	 * fetching is LAZY.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<ChannelList> channelLists = new HashSet<ChannelList>(5);

	/**
	 * InputTrayList children. Reading a lazy set after its Hibernate session has closed throws
	 * LazyInitializationException unless the set was already loaded.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<InputTrayList> inputTrayLists = new HashSet<InputTrayList>(5);

	/**
	 * MediaTypeList children. The 5 passed to HashSet is an initial capacity, not a size limit.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<MediaTypeList> mediaTypeLists = new HashSet<MediaTypeList>(5);

	/**
	 * PanelLanguageList children, persisted and removed together with the printer through
	 * CascadeType.ALL.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<PanelLanguageList> panelLanguageLists = new HashSet<PanelLanguageList>(
			5);

	/**
	 * SerialSubunitList children, with an initial capacity of 13 rather than 5; the set still
	 * grows as needed.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "printer")
	private Set<SerialSubunitList> serialSubunitLists = new HashSet<SerialSubunitList>(
			13);

	/**
	 * EAGER fetching means that loading a printer also loads its Network. The printer's network_id
	 * column is the owning side, so setNetwork changes what is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "network_id", updatable = true)
	private Network network;

	/**
	 * Joined on this row's own mo_id, with insertable and updatable set to false, so this side is
	 * read-only. setNetworkInterface changes the object graph in memory but writes no column. It
	 * is LAZY, so it is fetched when first used.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { @JoinColumn(name = "mo_id", referencedColumnName = "mo_id", insertable = false, updatable = false) })
	private NetworkInterface networkInterface;

	/**
	 * The constant "P" returned by getTypeCode. It is transient, so no column in this table holds
	 * it.
	 */
	@Transient
	private final String typeCode = "P";

	/**
	 * Holds the dashed MAC text built by getDisplayMacAddress. It is not persisted, so every newly
	 * created or loaded instance starts with null here.
	 */
	@Transient
	private String displayMacAddress;

	/**
	 * An in-memory flag only. It is false on every new instance and is never read from or written
	 * to the database.
	 */
	@Transient
	private boolean networkDeleted = false;

	@Transient
	private boolean isPageCountChanged = false;

	/**
	 * Pairs with monochromePageCount. The getter for that count may hide it, but this flag still
	 * reports whatever was last set.
	 */
	@Transient
	private boolean isMonochromePageCountChanged = false;

	@Transient
	private boolean isSingleColorPageCountChanged = false;

	@Transient
	private boolean isFullColorPageCountChanged = false;

	/**
	 * The high, middle and low full-color flags pair one-to-one with their counters, and none of
	 * them affects the others.
	 */
	@Transient
	private boolean isCounterPrintedTotalFullColorHighChanged = false;

	@Transient
	private boolean isCounterPrintedTotalFullColorMiddleChanged = false;

	@Transient
	private boolean isCounterPrintedTotalFullColorLowChanged = false;

	@Transient
	private boolean isCounterPrintedDuplexTotalChanged = false;

	@Transient
	private boolean isCounterPrintedPrinterTotalChanged = false;

	@Transient
	private boolean isCounterPrintedCopierTotalChanged = false;

	@Transient
	private boolean isCounterPrintedFaxTotalChanged = false;

	/**
	 * The scanned-counter flags match the total, copier, fax and other scan counters, one each.
	 */
	@Transient
	private boolean isCounterScannedTotalChanged = false;

	@Transient
	private boolean isCounterScannedCopierChanged = false;

	@Transient
	private boolean isCounterScannedFaxChanged = false;

	@Transient
	private boolean isCounterScannedOtherChanged = false;

	/**
	 * Pairs with copies. The next flag pairs with maxCopyCount, and the two are independent.
	 */
	@Transient
	private boolean isCopiesChanged = false;

	@Transient
	private boolean isMaxCopyCountChanged = false;

	/**
	 * One flag per size total, from A3 through the plain "other" total, matching the counterSize
	 * fields.
	 */
	@Transient
	private boolean isCounterSizeA3Changed = false;

	@Transient
	private boolean isCounterSizeA4Changed = false;

	@Transient
	private boolean isCounterSizeA5Changed = false;

	@Transient
	private boolean isCounterSizeB4Changed = false;

	@Transient
	private boolean isCounterSizeB5Changed = false;

	@Transient
	private boolean isCounterSizeLetterChanged = false;

	@Transient
	private boolean isCounterSizeLegalChanged = false;

	@Transient
	private boolean isCounterSizeLedgerChanged = false;

	@Transient
	private boolean isCounterSizeFolioChanged = false;

	@Transient
	private boolean isCounterSizeStatementChanged = false;

	@Transient
	private boolean isCounterSizeOther1Changed = false;

	@Transient
	private boolean isCounterSizeOther2Changed = false;

	@Transient
	private boolean isCounterSizeBanner1Changed = false;

	@Transient
	private boolean isCounterSizeBanner2Changed = false;

	@Transient
	private boolean isCounterSizeOtherChanged = false;

	/**
	 * Pairs with initialLifetimeCounter, which the constructor's list also names.
	 */
	@Transient
	private boolean isInitialLifetimeCounterChanged = false;

	/**
	 * The duplex and combine flags follow in the same order as their counters: one-sided,
	 * two-sided and total, then none, 2-in-1, 4-in-1 and total.
	 */
	@Transient
	private boolean isCounterDuplex1sidedChanged = false;

	@Transient
	private boolean isCounterDuplex2sidedChanged = false;

	@Transient
	private boolean isCounterDuplexTotalChanged = false;

	@Transient
	private boolean isCounterCombineNoneChanged = false;

	@Transient
	private boolean isCounterCombine2in1Changed = false;

	@Transient
	private boolean isCounterCombine4in1Changed = false;

	@Transient
	private boolean isCounterCombineTotalChanged = false;

	/**
	 * Per-function counters for the copier, printer and fax, each split by color class. These
	 * columns are written only when their values change, because the entity uses dynamic updates.
	 */
	@Column(name = "counter_copier_black_white")
	private Integer counterCopierBlackWhite;

	@Column(name = "counter_copier_full_color")
	private Integer counterCopierFullColor;

	/**
	 * The three extra full-color copier columns end in _copier1 to _copier3, unlike the printer
	 * and paper-size groups, whose columns end in full_color1 to full_color3.
	 */
	@Column(name = "counter_copier_full_color_copier1")
	private Integer counterCopierFullColorL1;

	@Column(name = "counter_copier_full_color_copier2")
	private Integer counterCopierFullColorL2;

	@Column(name = "counter_copier_full_color_copier3")
	private Integer counterCopierFullColorL3;

	/**
	 * Single-color copier count. The printer group below has no single-color field.
	 */
	@Column(name = "counter_copier_single_color")
	private Integer counterCopierSingleColor;

	/**
	 * The printer group has black-and-white, full-color and three full-color sub-columns, five
	 * fields in all.
	 */
	@Column(name = "counter_printer_black_white")
	private Integer counterPrinterBlackWhite;

	@Column(name = "counter_printer_full_color")
	private Integer counterPrinterFullColor;

	/**
	 * Columns counter_printer_full_color1 to counter_printer_full_color3, without the _copier
	 * infix used by the copier group.
	 */
	@Column(name = "counter_printer_full_color1")
	private Integer counterPrinterFullColorL1;

	@Column(name = "counter_printer_full_color2")
	private Integer counterPrinterFullColorL2;

	@Column(name = "counter_printer_full_color3")
	private Integer counterPrinterFullColorL3;

	/**
	 * The fax group has only a black-and-white counter.
	 */
	@Column(name = "counter_fax_black_white")
	private Integer counterFaxBlackWhite;

	/**
	 * The per-paper-size breakdown starts here with six fields per size, always in this order:
	 * black-and-white, full color, three full-color sub-columns, single color. The sizes run A3,
	 * A4, A5, B4, B5, folio, ledger, legal, letter, statement, banner1, banner2, other1 and
	 * other2.
	 */
	@Column(name = "counter_a3_black_white")
	private Integer counterA3BlackWhite;

	@Column(name = "counter_a3_full_color")
	private Integer counterA3FullColor;

	@Column(name = "counter_a3_full_color1")
	private Integer counterA3FullColorL1;

	@Column(name = "counter_a3_full_color2")
	private Integer counterA3FullColorL2;

	@Column(name = "counter_a3_full_color3")
	private Integer counterA3FullColorL3;

	@Column(name = "counter_a3_single_color")
	private Integer counterA3SingleColor;

	/**
	 * The A4 group, with columns counter_a4_*. counterSizeA4 is a separate total that nothing in
	 * this class derives from these six fields.
	 */
	@Column(name = "counter_a4_black_white")
	private Integer counterA4BlackWhite;

	@Column(name = "counter_a4_full_color")
	private Integer counterA4FullColor;

	@Column(name = "counter_a4_full_color1")
	private Integer counterA4FullColorL1;

	@Column(name = "counter_a4_full_color2")
	private Integer counterA4FullColorL2;

	@Column(name = "counter_a4_full_color3")
	private Integer counterA4FullColorL3;

	@Column(name = "counter_a4_single_color")
	private Integer counterA4SingleColor;

	/**
	 * The A5 group, with columns counter_a5_*. Its sub-columns end in full_color1 to full_color3,
	 * as in the other size groups.
	 */
	@Column(name = "counter_a5_black_white")
	private Integer counterA5BlackWhite;

	@Column(name = "counter_a5_full_color")
	private Integer counterA5FullColor;

	@Column(name = "counter_a5_full_color1")
	private Integer counterA5FullColorL1;

	@Column(name = "counter_a5_full_color2")
	private Integer counterA5FullColorL2;

	@Column(name = "counter_a5_full_color3")
	private Integer counterA5FullColorL3;

	@Column(name = "counter_a5_single_color")
	private Integer counterA5SingleColor;

	/**
	 * The B4 group, with columns counter_b4_*. Each field pairs with a transient flag of the same
	 * name prefixed with "is".
	 */
	@Column(name = "counter_b4_black_white")
	private Integer counterB4BlackWhite;

	@Column(name = "counter_b4_full_color")
	private Integer counterB4FullColor;

	@Column(name = "counter_b4_full_color1")
	private Integer counterB4FullColorL1;

	@Column(name = "counter_b4_full_color2")
	private Integer counterB4FullColorL2;

	@Column(name = "counter_b4_full_color3")
	private Integer counterB4FullColorL3;

	@Column(name = "counter_b4_single_color")
	private Integer counterB4SingleColor;

	/**
	 * The B5 group, with columns counter_b5_*. The values are boxed, so a breakdown that was never
	 * set stays null.
	 */
	@Column(name = "counter_b5_black_white")
	private Integer counterB5BlackWhite;

	@Column(name = "counter_b5_full_color")
	private Integer counterB5FullColor;

	@Column(name = "counter_b5_full_color1")
	private Integer counterB5FullColorL1;

	@Column(name = "counter_b5_full_color2")
	private Integer counterB5FullColorL2;

	@Column(name = "counter_b5_full_color3")
	private Integer counterB5FullColorL3;

	@Column(name = "counter_b5_single_color")
	private Integer counterB5SingleColor;

	/**
	 * The folio group, with columns counter_folio_*. counterSizeFolio is its independently set
	 * total.
	 */
	@Column(name = "counter_folio_black_white")
	private Integer counterFolioBlackWhite;

	@Column(name = "counter_folio_full_color")
	private Integer counterFolioFullColor;

	@Column(name = "counter_folio_full_color1")
	private Integer counterFolioFullColorL1;

	@Column(name = "counter_folio_full_color2")
	private Integer counterFolioFullColorL2;

	@Column(name = "counter_folio_full_color3")
	private Integer counterFolioFullColorL3;

	@Column(name = "counter_folio_single_color")
	private Integer counterFolioSingleColor;

	/**
	 * The ledger group, with columns counter_ledger_*, in the same field order as the A3 group.
	 */
	@Column(name = "counter_ledger_black_white")
	private Integer counterLedgerBlackWhite;

	@Column(name = "counter_ledger_full_color")
	private Integer counterLedgerFullColor;

	@Column(name = "counter_ledger_full_color1")
	private Integer counterLedgerFullColorL1;

	@Column(name = "counter_ledger_full_color2")
	private Integer counterLedgerFullColorL2;

	@Column(name = "counter_ledger_full_color3")
	private Integer counterLedgerFullColorL3;

	@Column(name = "counter_ledger_single_color")
	private Integer counterLedgerSingleColor;

	/**
	 * The legal group, with columns counter_legal_*. No setter in these groups checks sign or
	 * range, so any Integer, including a negative one, is stored.
	 */
	@Column(name = "counter_legal_black_white")
	private Integer counterLegalBlackWhite;

	@Column(name = "counter_legal_full_color")
	private Integer counterLegalFullColor;

	@Column(name = "counter_legal_full_color1")
	private Integer counterLegalFullColorL1;

	@Column(name = "counter_legal_full_color2")
	private Integer counterLegalFullColorL2;

	@Column(name = "counter_legal_full_color3")
	private Integer counterLegalFullColorL3;

	@Column(name = "counter_legal_single_color")
	private Integer counterLegalSingleColor;

	/**
	 * The letter group, with columns counter_letter_*, paired with counterSizeLetter for the
	 * total.
	 */
	@Column(name = "counter_letter_black_white")
	private Integer counterLetterBlackWhite;

	@Column(name = "counter_letter_full_color")
	private Integer counterLetterFullColor;

	@Column(name = "counter_letter_full_color1")
	private Integer counterLetterFullColorL1;

	@Column(name = "counter_letter_full_color2")
	private Integer counterLetterFullColorL2;

	@Column(name = "counter_letter_full_color3")
	private Integer counterLetterFullColorL3;

	@Column(name = "counter_letter_single_color")
	private Integer counterLetterSingleColor;

	/**
	 * The statement group, with columns counter_statement_*. Its total lives in
	 * counterSizeStatement, and that total's flag is isCounterSizeStatementChanged.
	 */
	@Column(name = "counter_statement_black_white")
	private Integer counterStatementBlackWhite;

	@Column(name = "counter_statement_full_color")
	private Integer counterStatementFullColor;

	@Column(name = "counter_statement_full_color1")
	private Integer counterStatementFullColorL1;

	@Column(name = "counter_statement_full_color2")
	private Integer counterStatementFullColorL2;

	@Column(name = "counter_statement_full_color3")
	private Integer counterStatementFullColorL3;

	@Column(name = "counter_statement_single_color")
	private Integer counterStatementSingleColor;

	/**
	 * The first banner group, with columns counter_banner1_*. It is separate from the second
	 * banner group and from counterSizeBanner1.
	 */
	@Column(name = "counter_banner1_black_white")
	private Integer counterBanner1BlackWhite;

	@Column(name = "counter_banner1_full_color")
	private Integer counterBanner1FullColor;

	@Column(name = "counter_banner1_full_color1")
	private Integer counterBanner1FullColorL1;

	@Column(name = "counter_banner1_full_color2")
	private Integer counterBanner1FullColorL2;

	@Column(name = "counter_banner1_full_color3")
	private Integer counterBanner1FullColorL3;

	@Column(name = "counter_banner1_single_color")
	private Integer counterBanner1SingleColor;

	/**
	 * The second banner group, with columns counter_banner2_*, independent of the first.
	 */
	@Column(name = "counter_banner2_black_white")
	private Integer counterBanner2BlackWhite;

	@Column(name = "counter_banner2_full_color")
	private Integer counterBanner2FullColor;

	@Column(name = "counter_banner2_full_color1")
	private Integer counterBanner2FullColorL1;

	@Column(name = "counter_banner2_full_color2")
	private Integer counterBanner2FullColorL2;

	@Column(name = "counter_banner2_full_color3")
	private Integer counterBanner2FullColorL3;

	@Column(name = "counter_banner2_single_color")
	private Integer counterBanner2SingleColor;

	/**
	 * The first "other" size group, with columns counter_other1_*. This class declares no
	 * breakdown group for the plain counterSizeOther total.
	 */
	@Column(name = "counter_other1_black_white")
	private Integer counterOther1BlackWhite;

	@Column(name = "counter_other1_full_color")
	private Integer counterOther1FullColor;

	@Column(name = "counter_other1_full_color1")
	private Integer counterOther1FullColorL1;

	@Column(name = "counter_other1_full_color2")
	private Integer counterOther1FullColorL2;

	@Column(name = "counter_other1_full_color3")
	private Integer counterOther1FullColorL3;

	@Column(name = "counter_other1_single_color")
	private Integer counterOther1SingleColor;

	/**
	 * The last breakdown group, with columns counter_other2_*. The transient flags for all of
	 * these counters follow.
	 */
	@Column(name = "counter_other2_black_white")
	private Integer counterOther2BlackWhite;

	@Column(name = "counter_other2_full_color")
	private Integer counterOther2FullColor;

	@Column(name = "counter_other2_full_color1")
	private Integer counterOther2FullColorL1;

	@Column(name = "counter_other2_full_color2")
	private Integer counterOther2FullColorL2;

	@Column(name = "counter_other2_full_color3")
	private Integer counterOther2FullColorL3;

	@Column(name = "counter_other2_single_color")
	private Integer counterOther2SingleColor;

	/**
	 * Flags that parallel the function and size counters, one per counter, named without the
	 * Changed suffix. Their setters overload the counter setters; for example,
	 * setCounterCopierBlackWhite(boolean) sits beside setCounterCopierBlackWhite(Integer).
	 */
	@Transient
	private boolean isCounterCopierBlackWhite = false;

	@Transient
	private boolean isCounterCopierFullColor = false;

	@Transient
	private boolean isCounterCopierFullColorL1 = false;

	@Transient
	private boolean isCounterCopierFullColorL2 = false;

	@Transient
	private boolean isCounterCopierFullColorL3 = false;

	@Transient
	private boolean isCounterCopierSingleColor = false;

	/**
	 * The printer-function flags match the five printer counters; there is no single-color printer
	 * flag because there is no single-color printer counter.
	 */
	@Transient
	private boolean isCounterPrinterBlackWhite = false;

	@Transient
	private boolean isCounterPrinterFullColor = false;

	@Transient
	private boolean isCounterPrinterFullColorL1 = false;

	@Transient
	private boolean isCounterPrinterFullColorL2 = false;

	@Transient
	private boolean isCounterPrinterFullColorL3 = false;

	/**
	 * The only fax flag, matching the single fax counter.
	 */
	@Transient
	private boolean isCounterFaxBlackWhite = false;

	/**
	 * The size-breakdown flags start here, six per size, in the same order as the counter fields.
	 */
	@Transient
	private boolean isCounterA3BlackWhite = false;

	@Transient
	private boolean isCounterA3FullColor = false;

	@Transient
	private boolean isCounterA3FullColorL1 = false;

	@Transient
	private boolean isCounterA3FullColorL2 = false;

	@Transient
	private boolean isCounterA3FullColorL3 = false;

	@Transient
	private boolean isCounterA3SingleColor = false;

	/**
	 * The A4 flags, transient like every flag in this block, so they reset to false on each load.
	 */
	@Transient
	private boolean isCounterA4BlackWhite = false;

	@Transient
	private boolean isCounterA4FullColor = false;

	@Transient
	private boolean isCounterA4FullColorL1 = false;

	@Transient
	private boolean isCounterA4FullColorL2 = false;

	@Transient
	private boolean isCounterA4FullColorL3 = false;

	@Transient
	private boolean isCounterA4SingleColor = false;

	/**
	 * The A5 flags, set only by their own setters.
	 */
	@Transient
	private boolean isCounterA5BlackWhite = false;

	@Transient
	private boolean isCounterA5FullColor = false;

	@Transient
	private boolean isCounterA5FullColorL1 = false;

	@Transient
	private boolean isCounterA5FullColorL2 = false;

	@Transient
	private boolean isCounterA5FullColorL3 = false;

	@Transient
	private boolean isCounterA5SingleColor = false;

	/**
	 * The B4 flags; setting a B4 counter leaves these unchanged.
	 */
	@Transient
	private boolean isCounterB4BlackWhite = false;

	@Transient
	private boolean isCounterB4FullColor = false;

	@Transient
	private boolean isCounterB4FullColorL1 = false;

	@Transient
	private boolean isCounterB4FullColorL2 = false;

	@Transient
	private boolean isCounterB4FullColorL3 = false;

	@Transient
	private boolean isCounterB4SingleColor = false;

	/**
	 * The B5 flags, one per B5 breakdown counter.
	 */
	@Transient
	private boolean isCounterB5BlackWhite = false;

	@Transient
	private boolean isCounterB5FullColor = false;

	@Transient
	private boolean isCounterB5FullColorL1 = false;

	@Transient
	private boolean isCounterB5FullColorL2 = false;

	@Transient
	private boolean isCounterB5FullColorL3 = false;

	@Transient
	private boolean isCounterB5SingleColor = false;

	/**
	 * The folio flags; none of them is tied to isCounterSizeFolioChanged.
	 */
	@Transient
	private boolean isCounterFolioBlackWhite = false;

	@Transient
	private boolean isCounterFolioFullColor = false;

	@Transient
	private boolean isCounterFolioFullColorL1 = false;

	@Transient
	private boolean isCounterFolioFullColorL2 = false;

	@Transient
	private boolean isCounterFolioFullColorL3 = false;

	@Transient
	private boolean isCounterFolioSingleColor = false;

	/**
	 * The ledger flags, in the same six-field order as the ledger counters.
	 */
	@Transient
	private boolean isCounterLedgerBlackWhite = false;

	@Transient
	private boolean isCounterLedgerFullColor = false;

	@Transient
	private boolean isCounterLedgerFullColorL1 = false;

	@Transient
	private boolean isCounterLedgerFullColorL2 = false;

	@Transient
	private boolean isCounterLedgerFullColorL3 = false;

	@Transient
	private boolean isCounterLedgerSingleColor = false;

	/**
	 * The legal flags, all false on every new or loaded instance.
	 */
	@Transient
	private boolean isCounterLegalBlackWhite = false;

	@Transient
	private boolean isCounterLegalFullColor = false;

	@Transient
	private boolean isCounterLegalFullColorL1 = false;

	@Transient
	private boolean isCounterLegalFullColorL2 = false;

	@Transient
	private boolean isCounterLegalFullColorL3 = false;

	@Transient
	private boolean isCounterLegalSingleColor = false;

	/**
	 * The letter flags, independent of isCounterSizeLetterChanged.
	 */
	@Transient
	private boolean isCounterLetterBlackWhite = false;

	@Transient
	private boolean isCounterLetterFullColor = false;

	@Transient
	private boolean isCounterLetterFullColorL1 = false;

	@Transient
	private boolean isCounterLetterFullColorL2 = false;

	@Transient
	private boolean isCounterLetterFullColorL3 = false;

	@Transient
	private boolean isCounterLetterSingleColor = false;

	/**
	 * The statement flags, one per statement breakdown counter.
	 */
	@Transient
	private boolean isCounterStatementBlackWhite = false;

	@Transient
	private boolean isCounterStatementFullColor = false;

	@Transient
	private boolean isCounterStatementFullColorL1 = false;

	@Transient
	private boolean isCounterStatementFullColorL2 = false;

	@Transient
	private boolean isCounterStatementFullColorL3 = false;

	@Transient
	private boolean isCounterStatementSingleColor = false;

	/**
	 * The first banner group's flags.
	 */
	@Transient
	private boolean isCounterBanner1BlackWhite = false;

	@Transient
	private boolean isCounterBanner1FullColor = false;

	@Transient
	private boolean isCounterBanner1FullColorL1 = false;

	@Transient
	private boolean isCounterBanner1FullColorL2 = false;

	@Transient
	private boolean isCounterBanner1FullColorL3 = false;

	@Transient
	private boolean isCounterBanner1SingleColor = false;

	/**
	 * The second banner group's flags.
	 */
	@Transient
	private boolean isCounterBanner2BlackWhite = false;

	@Transient
	private boolean isCounterBanner2FullColor = false;

	@Transient
	private boolean isCounterBanner2FullColorL1 = false;

	@Transient
	private boolean isCounterBanner2FullColorL2 = false;

	@Transient
	private boolean isCounterBanner2FullColorL3 = false;

	@Transient
	private boolean isCounterBanner2SingleColor = false;

	/**
	 * The first "other" group's flags.
	 */
	@Transient
	private boolean isCounterOther1BlackWhite = false;

	@Transient
	private boolean isCounterOther1FullColor = false;

	@Transient
	private boolean isCounterOther1FullColorL1 = false;

	@Transient
	private boolean isCounterOther1FullColorL2 = false;

	@Transient
	private boolean isCounterOther1FullColorL3 = false;

	@Transient
	private boolean isCounterOther1SingleColor = false;

	/**
	 * The last group of flags, for the second "other" size; the constructor's list ends with these
	 * names.
	 */
	@Transient
	private boolean isCounterOther2BlackWhite = false;

	@Transient
	private boolean isCounterOther2FullColor = false;

	@Transient
	private boolean isCounterOther2FullColorL1 = false;

	@Transient
	private boolean isCounterOther2FullColorL2 = false;

	@Transient
	private boolean isCounterOther2FullColorL3 = false;

	/**
	 * The final transient field. The constructor's list names this field and each one above it.
	 */
	@Transient
	private boolean isCounterOther2SingleColor = false;

	/**
	 * Default constructor.
	 */
	public Printer() {
		// Passes the superclass a fixed list of property names: every @Transient field declared
		// here, all ten association fields, the persisted initialLifetimeCounter, initialDTS,
		// propUpdateTime and lastConnected, plus oper, statusUpdateTime and key, which this class
		// does not declare. The names are plain strings that the compiler does not check. A new
		// field is absent from the list until its name is added here, and a renamed field leaves
		// its old name behind.
		super(new String[] { "oper", "statusUpdateTime", "key", "typeCode",
				"displayMacAddress", "networkDeleted", "networkInterfaces",
				"tonerLists", "unitLists", "channelLists", "inputTrayLists",
				"mediaTypeLists", "panelLanguageLists", "serialSubunitLists",
				"network", "networkInterface", "initialLifetimeCounter",
				"initialDTS", "propUpdateTime", "lastConnected",
				"isPageCountChanged", "isMonochromePageCountChanged",
				"isSingleColorPageCountChanged", "isFullColorPageCountChanged",
				"isCounterPrintedTotalFullColorHighChanged",
				"isCounterPrintedTotalFullColorMiddleChanged",
				"isCounterPrintedTotalFullColorLowChanged",
				"isCounterPrintedDuplexTotalChanged",
				"isCounterPrintedPrinterTotalChanged",
				"isCounterPrintedCopierTotalChanged",
				"isCounterPrintedFaxTotalChanged", "isCounterScannedTotalChanged",
				"isCounterScannedCopierChanged", "isCounterScannedFaxChanged",
				"isCounterScannedOtherChanged", "isCopiesChanged",
				"isMaxCopyCountChanged", "isCounterSizeA3Changed",
				"isCounterSizeA4Changed", "isCounterSizeA5Changed",
				"isCounterSizeB4Changed", "isCounterSizeB5Changed",
				"isCounterSizeLetterChanged", "isCounterSizeLegalChanged",
				"isCounterSizeLedgerChanged", "isCounterSizeFolioChanged",
				"isCounterSizeStatementChanged", "isCounterSizeOther1Changed",
				"isCounterSizeOther2Changed", "isCounterSizeBanner1Changed",
				"isCounterSizeBanner2Changed", "isCounterSizeOtherChanged",
				"isInitialLifetimeCounterChanged",
				"isCounterDuplex1sidedChanged", "isCounterDuplex2sidedChanged",
				"isCounterDuplexTotalChanged", "isCounterCombineNoneChanged",
				"isCounterCombine2in1Changed", "isCounterCombine4in1Changed",
				"isCounterCombineTotalChanged", "isCounterCopierBlackWhite",
				"isCounterCopierFullColor", "isCounterCopierFullColorL1",
				"isCounterCopierFullColorL2", "isCounterCopierFullColorL3",
				"isCounterCopierSingleColor", "isCounterPrinterBlackWhite",
				"isCounterPrinterFullColor", "isCounterPrinterFullColorL1",
				"isCounterPrinterFullColorL2", "isCounterPrinterFullColorL3",
				"isCounterFaxBlackWhite",
				"isCounterA3BlackWhite",
				"isCounterA3FullColor",
				"isCounterA3FullColorL1",
				"isCounterA3FullColorL2",
				"isCounterA3FullColorL3",
				"isCounterA3SingleColor",
				"isCounterA4BlackWhite",
				"isCounterA4FullColor",
				"isCounterA4FullColorL1",
				"isCounterA4FullColorL2",
				"isCounterA4FullColorL3",
				"isCounterA4SingleColor",
				"isCounterA5BlackWhite",
				"isCounterA5FullColor",
				"isCounterA5FullColorL1",
				"isCounterA5FullColorL2",
				"isCounterA5FullColorL3",
				"isCounterA5SingleColor",
				"isCounterB4BlackWhite",
				"isCounterB4FullColor",
				"isCounterB4FullColorL1",
				"isCounterB4FullColorL2",
				"isCounterB4FullColorL3",
				"isCounterB4SingleColor",
				"isCounterB5BlackWhite",
				"isCounterB5FullColor",
				"isCounterB5FullColorL1",
				"isCounterB5FullColorL2",
				"isCounterB5FullColorL3",
				"isCounterB5SingleColor",
				"isCounterFolioBlackWhite",
				"isCounterFolioFullColor",
				"isCounterFolioFullColorL1",
				"isCounterFolioFullColorL2",
				"isCounterFolioFullColorL3",
				"isCounterFolioSingleColor",
				"isCounterLedgerBlackWhite",
				"isCounterLedgerFullColor",
				"isCounterLedgerFullColorL1",
				"isCounterLedgerFullColorL2",
				"isCounterLedgerFullColorL3",
				"isCounterLedgerSingleColor",
				"isCounterLegalBlackWhite",
				"isCounterLegalFullColor",
				"isCounterLegalFullColorL1",
				"isCounterLegalFullColorL2",
				"isCounterLegalFullColorL3",
				"isCounterLegalSingleColor",
				"isCounterLetterBlackWhite",
				"isCounterLetterFullColor",
				"isCounterLetterFullColorL1",
				"isCounterLetterFullColorL2",
				"isCounterLetterFullColorL3",
				"isCounterLetterSingleColor",
				"isCounterStatementBlackWhite",
				"isCounterStatementFullColor",
				"isCounterStatementFullColorL1",
				"isCounterStatementFullColorL2",
				"isCounterStatementFullColorL3",
				"isCounterStatementSingleColor",
				"isCounterBanner1BlackWhite",
				"isCounterBanner1FullColor",
				"isCounterBanner1FullColorL1",
				"isCounterBanner1FullColorL2",
				"isCounterBanner1FullColorL3",
				"isCounterBanner1SingleColor",
				"isCounterBanner2BlackWhite",
				"isCounterBanner2FullColor",
				"isCounterBanner2FullColorL1",
				"isCounterBanner2FullColorL2",
				"isCounterBanner2FullColorL3",
				"isCounterBanner2SingleColor",
				"isCounterOther1BlackWhite",
				"isCounterOther1FullColor",
				"isCounterOther1FullColorL1",
				"isCounterOther1FullColorL2",
				"isCounterOther1FullColorL3",
				"isCounterOther1SingleColor",
				"isCounterOther2BlackWhite",
				"isCounterOther2FullColor",
				"isCounterOther2FullColorL1",
				"isCounterOther2FullColorL2",
				"isCounterOther2FullColorL3",
				"isCounterOther2SingleColor"});

	}

	/**
	 * @return the displayName.
	 */
	@Override
	public String getDisplayName() {
		// Returns this class's own column; callers holding a ManagedObject reach it through
		// dynamic dispatch.
		return displayName;
	}

	/**
	 * @param displayName
	 *            the displayName to set.
	 */
	@Override
	public void setDisplayName(String displayName) {
		// Stores the name unchanged, with no trimming and no null check.
		this.displayName = displayName;
	}

	/**
	 * @return the description.
	 */
	public String getDescription() {
		// Free text; may be null.
		return description;
	}

	/**
	 * @param description
	 *            the description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the brandName.
	 */
	public String getBrandName() {
		// Compares the stored brand with the single literal in this check, ignoring case; a null
		// brand fails the first test and skips the comparison. For example, a value equal to that
		// literal in any mix of cases reads back fully upper-cased.
		if (brandName != null && "galmerio".equalsIgnoreCase(brandName)) {
			// Upper-cases with the JVM's default locale. The stored field keeps its original
			// casing, so this read does not change what is saved.
			return brandName.toUpperCase();
		} else {
			// Any other brand, and null, come back exactly as stored.
			return brandName;
		}
	}

	/**
	 * @param brandName
	 *            the brandName to set.
	 */
	public void setBrandName(String brandName) {
		// Stores the casing as given; only the getter normalizes it.
		this.brandName = brandName;
	}

	/**
	 * @return the deviceStatus.
	 */
	public String getDeviceStatus() {
		// The stored status text, which may be null. getLastConnectedStatusDependant reads it
		// through this getter.
		return deviceStatus;
	}

	/**
	 * @param deviceStatus
	 *            the deviceStatus to set.
	 */
	public void setDeviceStatus(String deviceStatus) {
		// The assignment comes first, so the comparison below tests the new value rather than the
		// old one.
		this.deviceStatus = deviceStatus;

		// Any status other than not connected refreshes the last connected
		// property.
		if (!NOT_CONNECTED.equals(this.deviceStatus)) {
			// Uses the system clock at the time of the call. The test is case-sensitive, and a
			// null status also stamps: for example, "Ready" or null sets the current time, while
			// exactly "Not Connected" keeps the previous stamp. Calling setLastConnected before
			// this method loses that date whenever this branch runs.
			lastConnected = new Date();
		}
	}

	/**
	 * @return the sysLocation.
	 */
	public String getSysLocation() {
		return sysLocation;
	}

	/**
	 * @param sysLocation
	 *            the sysLocation to set.
	 */
	public void setSysLocation(String sysLocation) {
		// Stored as given, with no trimming.
		this.sysLocation = sysLocation;
	}

	/**
	 * @return the modelName.
	 */
	public String getModelName() {
		// The raw model name; getConnectionType may read it when basedModelName is empty.
		return modelName;
	}

	/**
	 * @param modelName
	 *            the modelName to set.
	 */
	public void setModelName(String modelName) {
		// Changing this can change getConnectionType's answer whenever basedModelName is null or
		// empty.
		this.modelName = modelName;
	}

	/**
	 * @return the printSpeed.
	 */
	public Integer getPrintSpeed() {
		// Null until set; no unit conversion happens here.
		return printSpeed;
	}

	/**
	 * @param printSpeed
	 *            the printSpeed to set.
	 */
	public void setPrintSpeed(Integer printSpeed) {
		this.printSpeed = printSpeed;
	}

	/**
	 * @return the colorMono.
	 */
	public String getColorMono() {
		return colorMono;
	}

	/**
	 * @param colorMono
	 *            the colorMono to set.
	 */
	public void setColorMono(String colorMono) {
		// Changing this can make getMonochromePageCount start or stop returning the stored count,
		// without touching the count itself.
		this.colorMono = colorMono;
	}

	/**
	 * @return the duplexer.
	 */
	public String getDuplexer() {
		return duplexer;
	}

	/**
	 * @param duplexer
	 *            the duplexer to set.
	 */
	public void setDuplexer(String duplexer) {
		// Free text; no check against the duplexMode field.
		this.duplexer = duplexer;
	}

	/**
	 * @return the memory.
	 */
	public Long getMemory() {
		return memory;
	}

	/**
	 * @param memory
	 *            the memory to set.
	 */
	public void setMemory(Long memory) {
		// Stored as given; this class does not interpret its unit.
		this.memory = memory;
	}

	/**
	 * @return the hardDisk.
	 */
	public String getHardDisk() {
		return hardDisk;
	}

	/**
	 * @param hardDisk
	 *            the hardDisk to set.
	 */
	public void setHardDisk(String hardDisk) {
		this.hardDisk = hardDisk;
	}

	/**
	 * @return the serialNumber.
	 */
	public String getSerialNumber() {
		// Returned exactly as stored; no format check is applied.
		return serialNumber;
	}

	/**
	 * @param serialNumber
	 *            the serialNumber to set.
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @return the ipAddress.
	 */
	public String getIpAddress() {
		// The address text as set; it is not parsed or validated here.
		return ipAddress;
	}

	/**
	 * @param ipAddress
	 *            the ipAddress to set.
	 */
	public void setIpAddress(String ipAddress) {
		// Leaves ipAddressForSorting unchanged; callers that sort by address must set that field
		// too.
		this.ipAddress = ipAddress;
	}

	/**
	 * @return the ipAddressForSorting.
	 */
	public String getIpAddressForSorting() {
		return ipAddressForSorting;
	}

	/**
	 * @param ipAddressForSorting
	 *            the ipAddressForSorting to set.
	 */
	public void setIpAddressForSorting(String ipAddressForSorting) {
		// Stored as given; no value is derived from ipAddress here.
		this.ipAddressForSorting = ipAddressForSorting;
	}

	/**
	 * @return the macAddress.
	 */
	public String getMacAddress() {
		// The raw address as set, without the dashes that getDisplayMacAddress adds.
		return macAddress;
	}

	/**
	 * @return the formatted macAddress.
	 */
	public String getDisplayMacAddress() {
		// The dashed form is computed once and kept in the transient displayMacAddress.
		// setMacAddress clears it, so the next call rebuilds it from the new address. A
		// null or one-character macAddress builds nothing and returns whatever the cache already
		// holds, null on a fresh instance.
		if ((displayMacAddress == null || displayMacAddress.length() == 0)
				&& macAddress != null && macAddress.length() >= 2) {
			// Insert dashes between the octets in the mac address.
			StringBuilder sb = new StringBuilder(20);
			// Steps two characters at a time and stops before the last pair, adding a dash after
			// each piece. For example, "0011AABBCCDD" (12 characters) runs with i = 0, 2, 4, 6 and
			// 8 and builds "00-11-AA-BB-CC-".
			for (int i = 0; i < macAddress.length() - 2; i += 2) {
				// substring(i, i + 2) stays within bounds, because the loop condition leaves at
				// least two characters after i.
				sb.append(macAddress.substring(i, i + 2));
				sb.append("-");
			}
			// Appends the final pair without a dash, completing "00-11-AA-BB-CC-DD" in the
			// example. For a two-character address the loop runs zero times and this pair is the
			// whole result, so "AB" stays "AB".
			sb.append(macAddress.substring(macAddress.length() - 2,
					macAddress.length()));

			// The cache is transient, so a freshly loaded entity rebuilds it on its first call.
			displayMacAddress = sb.toString();
		}
		// Returns the cached value even if macAddress has been assigned by any path other than
		// setMacAddress, because only that setter resets the cache.
		return displayMacAddress;
	}

	/**
	 * @param macAddress
	 *            the macAddress to set.
	 */
	public void setMacAddress(String macAddress) {
		// Stored as given, with no format check.
		this.macAddress = macAddress;
		// Cleared even when the new address equals the old one, so the next display read always
		// matches the current field.
		this.displayMacAddress = null;
	}

	/**
	 * @return the hostName.
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName
	 *            the hostName to set.
	 */
	public void setHostName(String hostName) {
		// Stored as given; not checked against fullyQualifiedName.
		this.hostName = hostName;
	}

	/**
	 * @return the nicVersion.
	 */
	public String getNicVersion() {
		return nicVersion;
	}

	/**
	 * @param nicVersion
	 *            the nicVersion to set.
	 */
	public void setNicVersion(String nicVersion) {
		this.nicVersion = nicVersion;
	}

	/**
	 * @return the fullyQualifiedName.
	 */
	public String getFullyQualifiedName() {
		return fullyQualifiedName;
	}

	/**
	 * @param fullyQualifiedName
	 *            the fullyQualifiedName to set.
	 */
	public void setFullyQualifiedName(String fullyQualifiedName) {
		// Independent of hostName and deviceDomain; nothing in this class joins them.
		this.fullyQualifiedName = fullyQualifiedName;
	}

	/**
	 * @return the deviceDomain.
	 */
	public String getDeviceDomain() {
		return deviceDomain;
	}

	/**
	 * @param deviceDomain
	 *            the deviceDomain to set.
	 */
	public void setDeviceDomain(String deviceDomain) {
		this.deviceDomain = deviceDomain;
	}

	/**
	 * @return the sysName.
	 */
	public String getSysName() {
		return sysName;
	}

	/**
	 * @param sysName
	 *            the sysName to set.
	 */
	public void setSysName(String sysName) {
		// Stored as given; not synced with hostName.
		this.sysName = sysName;
	}

	/**
	 * @return the sysUpTime.
	 */
	public Long getSysUpTime() {
		return sysUpTime;
	}

	/**
	 * @param sysUpTime
	 *            the sysUpTime to set.
	 */
	public void setSysUpTime(Long sysUpTime) {
		// Stored as given; this class does not convert its unit.
		this.sysUpTime = sysUpTime;
	}

	public Integer getGeneralConfigChanges() {
		// A boxed count that stays null until set.
		return generalConfigChanges;
	}

	/**
	 * @param generalConfigChanges
	 *            the generalConfigChanges to set
	 */
	public void setGeneralConfigChanges(Integer generalConfigChanges) {
		// Any Integer, including null, is accepted.
		this.generalConfigChanges = generalConfigChanges;
	}

	/**
	 * @return the pageCount
	 */
	public Integer getPageCount() {
		// Reads counter_printed_total_total. isPageCountChanged is not consulted.
		return pageCount;
	}

	/**
	 * @return the counterPrintedPrinterTotal
	 */
	public Integer getCounterPrintedPrinterTotal() {
		// Returned as stored; it is not part of any sum kept in this class.
		return counterPrintedPrinterTotal;
	}

	/**
	 * @param counterPrintedPrinterTotal
	 *            the counterPrintedPrinterTotal to set
	 */
	public void setCounterPrintedPrinterTotal(Integer counterPrintedPrinterTotal) {
		// Sets only the count; isCounterPrintedPrinterTotalChanged keeps its value.
		this.counterPrintedPrinterTotal = counterPrintedPrinterTotal;
	}

	/**
	 * @return the counterPrintedCopierTotal
	 */
	public Integer getCounterPrintedCopierTotal() {
		return counterPrintedCopierTotal;
	}

	/**
	 * @param counterPrintedCopierTotal
	 *            the counterPrintedCopierTotal to set
	 */
	public void setCounterPrintedCopierTotal(Integer counterPrintedCopierTotal) {
		// The copier total, stored independently of the copier breakdown counters.
		this.counterPrintedCopierTotal = counterPrintedCopierTotal;
	}

	/**
	 * @return the counterPrintedFaxTotal
	 */
	public Integer getCounterPrintedFaxTotal() {
		return counterPrintedFaxTotal;
	}

	/**
	 * @param counterPrintedFaxTotal
	 *            the counterPrintedFaxTotal to set
	 */
	public void setCounterPrintedFaxTotal(Integer counterPrintedFaxTotal) {
		// The fax total, stored independently of counterFaxBlackWhite.
		this.counterPrintedFaxTotal = counterPrintedFaxTotal;
	}

	/**
	 * @return the counterPrintedTotalFullColorHigh
	 */
	public Integer getCounterPrintedTotalFullColorHigh() {
		return counterPrintedTotalFullColorHigh;
	}

	/**
	 * @param counterPrintedTotalFullColorHigh
	 *            the counterPrintedTotalFullColorHigh to set
	 */
	public void setCounterPrintedTotalFullColorHigh(
			Integer counterPrintedTotalFullColorHigh) {
		// Stores the high full-color total; fullColorPageCount is left unchanged.
		this.counterPrintedTotalFullColorHigh = counterPrintedTotalFullColorHigh;
	}

	/**
	 * @return the counterPrintedTotalFullColorMiddle
	 */
	public Integer getCounterPrintedTotalFullColorMiddle() {
		return counterPrintedTotalFullColorMiddle;
	}

	/**
	 * @param counterPrintedTotalFullColorMiddle
	 *            the counterPrintedTotalFullColorMiddle to set
	 */
	public void setCounterPrintedTotalFullColorMiddle(
			Integer counterPrintedTotalFullColorMiddle) {
		// Stores the middle full-color total, independent of the high and low totals.
		this.counterPrintedTotalFullColorMiddle = counterPrintedTotalFullColorMiddle;
	}

	/**
	 * @return the counterPrintedTotalFullColorLow
	 */
	public Integer getCounterPrintedTotalFullColorLow() {
		return counterPrintedTotalFullColorLow;
	}

	/**
	 * @param counterPrintedTotalFullColorLow
	 *            the counterPrintedTotalFullColorLow to set
	 */
	public void setCounterPrintedTotalFullColorLow(
			Integer counterPrintedTotalFullColorLow) {
		// Stores the low full-color total; nothing here sums the three.
		this.counterPrintedTotalFullColorLow = counterPrintedTotalFullColorLow;
	}

	/**
	 * @return the counterPrintedDuplexTotal
	 */
	public Integer getCounterPrintedDuplexTotal() {
		return counterPrintedDuplexTotal;
	}

	/**
	 * @param counterPrintedDuplexTotal
	 *            the counterPrintedDuplexTotal to set
	 */
	public void setCounterPrintedDuplexTotal(Integer counterPrintedDuplexTotal) {
		// Writes counter_printed_duplex_total only; counterDuplexTotal is a different field.
		this.counterPrintedDuplexTotal = counterPrintedDuplexTotal;
	}

	/**
	 * @param pageCount
	 *            the pageCount to set
	 */
	public void setPageCount(Integer pageCount) {
		// Sets only the count. isPageCountChanged keeps its value until setPageCountChanged is
		// called.
		this.pageCount = pageCount;
	}

	/**
	 * @return the duplexMode
	 */
	public String getDuplexMode() {
		return duplexMode;
	}

	/**
	 * @param duplexMode
	 *            the duplexMode to set
	 */
	public void setDuplexMode(String duplexMode) {
		// Free text, not checked against the duplexer field.
		this.duplexMode = duplexMode;
	}

	/**
	 * @return the panelLock
	 */
	public String getPanelLock() {
		return panelLock;
	}

	/**
	 * @param panelLock
	 *            the panelLock to set
	 */
	public void setPanelLock(String panelLock) {
		// Stored as text, not as a boolean.
		this.panelLock = panelLock;
	}

	/**
	 * @return the defaultInput
	 */
	public Integer getDefaultInput() {
		return defaultInput;
	}

	/**
	 * @param defaultInput
	 *            the defaultInput to set
	 */
	public void setDefaultInput(Integer defaultInput) {
		// Does not update defaultInputName.
		this.defaultInput = defaultInput;
	}

	/**
	 * @return the defaultInputName
	 */
	public String getDefaultInputName() {
		return defaultInputName;
	}

	/**
	 * @param defaultInputName
	 *            the defaultInputName to set
	 */
	public void setDefaultInputName(String defaultInputName) {
		// Does not update defaultInput.
		this.defaultInputName = defaultInputName;
	}

	/**
	 * @return the operationPanelLang
	 */
	public Integer getOperationPanelLang() {
		return operationPanelLang;
	}

	/**
	 * @param operationPanelLang
	 *            the operationPanelLang to set
	 */
	public void setOperationPanelLang(Integer operationPanelLang) {
		// Does not update operationPanelLangName.
		this.operationPanelLang = operationPanelLang;
	}

	/**
	 * @return the operationPanelLangName
	 */
	public String getOperationPanelLangName() {
		return operationPanelLangName;
	}

	/**
	 * @param operationPanelLangName
	 *            the operationPanelLangName to set
	 */
	public void setOperationPanelLangName(String operationPanelLangName) {
		// Does not update operationPanelLang.
		this.operationPanelLangName = operationPanelLangName;
	}

	/**
	 * @return the propUpdateTime
	 */
	public Date getPropUpdateTime() {
		return propUpdateTime;
	}

	/**
	 * @param propUpdateTime
	 *            the propUpdateTime to set
	 */
	public void setPropUpdateTime(Date propUpdateTime) {
		// Stores the caller's Date reference itself, so later changes to that Date object show up
		// in this field.
		this.propUpdateTime = propUpdateTime;
	}

	/**
	 * @return the isNewDevice
	 */
	public String getNewDevice() {
		// Returns the isNewDevice column text; the getter name has no "is" prefix because the type
		// is String.
		return isNewDevice;
	}

	/**
	 * @param isNewDevice
	 *            the isNewDevice to set
	 */
	public void setNewDevice(String isNewDevice) {
		// Any text is accepted, including null.
		this.isNewDevice = isNewDevice;
	}
	
	/**
	 * @return the availableBoxType
	 */
	public String getAvailableBoxType() {
		// Returns the isAvailableBoxType column text.
		return isAvailableBoxType;
	}

	/**
	 * @param isAvailableBoxType
	 *            the isAvailableBoxType to set
	 */
	public void setAvailableBoxType(String isAvailableBoxType) {
		// Any text is accepted; the value is not checked as a boolean.
		this.isAvailableBoxType = isAvailableBoxType;
	}
	

	/**
	 * @return the basedModelName
	 */
	public String getBasedModelName() {
		// Returned as stored; getConnectionType reads it through this getter first.
		return basedModelName;
	}

	/**
	 * @param basedModelName
	 *            the basedModelName to set
	 */
	public void setBasedModelName(String basedModelName) {
		// A non-empty value here takes precedence over modelName in getConnectionType. For
		// example, a based name of "Model A" with a model name holding the USB marker gives
		// NETWORK.
		this.basedModelName = basedModelName;
	}

	/**
	 * @return the stapler
	 */
	public String getStapler() {
		return stapler;
	}

	/**
	 * @param stapler
	 *            the stapler to set
	 */
	public void setStapler(String stapler) {
		this.stapler = stapler;
	}

	/**
	 * @return the punch
	 */
	public String getPunch() {
		return punch;
	}

	/**
	 * @param punch
	 *            the punch to set
	 */
	public void setPunch(String punch) {
		this.punch = punch;
	}

	/**
	 * @return the assetNumber
	 */
	public String getAssetNumber() {
		return assetNumber;
	}

	/**
	 * @param assetNumber
	 *            the assetNumber to set
	 */
	public void setAssetNumber(String assetNumber) {
		// Stored as given, with no format check.
		this.assetNumber = assetNumber;
	}

	/**
	 * @return the monochromePageCount
	 */
	public Integer getMonochromePageCount() {
		// Starts from null, so the method returns null unless the check below passes.
		Integer monoCount = null;
		// A null colorMono fails this case-insensitive match, so the stored count is returned. For
		// example, with 120 stored, colorMono "BLACK & WHITE" gives null, while "Color" gives 120.
		if (!BLACK_WHITE_DEVICE.equalsIgnoreCase(colorMono)) {
			monoCount = monochromePageCount;
		}
		// May be null either because the device matched the black-and-white text or because no
		// count was set; callers cannot tell which.
		return monoCount;
	}

	/**
	 * @param monochromePageCount
	 *            the monochromePageCount to set
	 */
	public void setMonochromePageCount(Integer monochromePageCount) {
		// Stores the value even for black-and-white devices, so it is persisted although the
		// getter hides it.
		this.monochromePageCount = monochromePageCount;
	}

	/**
	 * @return the singleColorPageCount
	 */
	public Integer getSingleColorPageCount() {
		// No colorMono check, unlike getMonochromePageCount.
		return singleColorPageCount;
	}

	/**
	 * @param singleColorPageCount
	 *            the singleColorPageCount to set
	 */
	public void setSingleColorPageCount(Integer singleColorPageCount) {
		this.singleColorPageCount = singleColorPageCount;
	}

	/**
	 * @return the fullColorPageCount
	 */
	public Integer getFullColorPageCount() {
		// Returned as stored, even on a black-and-white device.
		return fullColorPageCount;
	}

	/**
	 * @param fullColorPageCount
	 *            the fullColorPageCount to set
	 */
	public void setFullColorPageCount(Integer fullColorPageCount) {
		this.fullColorPageCount = fullColorPageCount;
	}

	/**
	 * @return the copies
	 */
	public Integer getCopies() {
		return copies;
	}

	/**
	 * @param copies
	 *            the copies to set
	 */
	public void setCopies(Integer copies) {
		// Any Integer is accepted; the value is not compared with maxCopyCount.
		this.copies = copies;
	}

	/**
	 * @return the max copy count
	 */
	public Integer getMaxCopyCount() {
		return maxCopyCount;
	}

	/**
	 * @param maxCopyCount
	 */
	public void setMaxCopyCount(Integer maxCopyCount) {
		// Stored as given, with no lower or upper bound.
		this.maxCopyCount = maxCopyCount;
	}

	/**
	 * @return the systemFirmware
	 */
	public String getSystemFirmware() {
		return systemFirmware;
	}

	/**
	 * @param systemFirmware
	 *            the systemFirmware to set
	 */
	public void setSystemFirmware(String systemFirmware) {
		// Only non-null values longer than 32 characters are cut.
		if (systemFirmware != null && systemFirmware.length() > 32) {
			// Keeps characters 0 to 31. For example, a 40-character version string loses its last
			// 8 characters.
			this.systemFirmware = systemFirmware.substring(0, 32);
		} else {
			// Values of 32 characters or fewer, and null, are stored unchanged.
			this.systemFirmware = systemFirmware;
		}
	}

	/**
	 * @return the engineVersion
	 */
	public String getEngineVersion() {
		return engineVersion;
	}

	/**
	 * @param engineVersion
	 *            the engineVersion to set
	 */
	public void setEngineVersion(String engineVersion) {
		// Same 32-character cut as setSystemFirmware, so a value read back may be shorter than the
		// one passed in.
		if (engineVersion != null && engineVersion.length() > 32) {
			this.engineVersion = engineVersion.substring(0, 32);
		} else {
			this.engineVersion = engineVersion;
		}
	}

	/**
	 * @return the prodLinePlatFormFirmware
	 */
	public String getProdLinePlatFormFirmware() {
		return prodLinePlatFormFirmware;
	}

	/**
	 * @param prodLinePlatFormFirmware
	 *            the prodLinePlatFormFirmware to set
	 */
	public void setProdLinePlatFormFirmware(String prodLinePlatFormFirmware) {
		// Null passes through; a 33-character value keeps its first 32 characters.
		if (prodLinePlatFormFirmware != null
				&& prodLinePlatFormFirmware.length() > 32) {
			this.prodLinePlatFormFirmware = prodLinePlatFormFirmware.substring(
					0, 32);
		} else {
			this.prodLinePlatFormFirmware = prodLinePlatFormFirmware;
		}
	}

	/**
	 * @return the extServicePlatFormFirmware
	 */
	public String getExtServicePlatFormFirmware() {
		return extServicePlatFormFirmware;
	}

	/**
	 * @param extServicePlatFormFirmware
	 *            the extServicePlatFormFirmware to set
	 */
	public void setExtServicePlatFormFirmware(
			String extServicePlatFormFirmware) {
		// Same rule: longer values are cut, and shorter values and null are kept.
		if (extServicePlatFormFirmware != null
				&& extServicePlatFormFirmware.length() > 32) {
			this.extServicePlatFormFirmware = extServicePlatFormFirmware
					.substring(0, 32);
		} else {
			this.extServicePlatFormFirmware = extServicePlatFormFirmware;
		}
	}

	/**
	 * @return the commonBasicAppFirmware
	 */
	public String getCommonBasicAppFirmware() {
		return commonBasicAppFirmware;
	}

	/**
	 * @param commonBasicAppFirmware
	 *            the commonBasicAppFirmware to set
	 */
	public void setCommonBasicAppFirmware(String commonBasicAppFirmware) {
		// Cut to 32 characters in the same way.
		if (commonBasicAppFirmware != null
				&& commonBasicAppFirmware.length() > 32) {
			this.commonBasicAppFirmware = commonBasicAppFirmware.substring(0,
					32);
		} else {
			this.commonBasicAppFirmware = commonBasicAppFirmware;
		}
	}

	/**
	 * @return the systemSetAppFirmware
	 */
	public String getSystemSetAppFirmware() {
		return systemSetAppFirmware;
	}

	/**
	 * @param systemSetAppFirmware
	 *            the systemSetAppFirmware to set
	 */
	public void setSystemSetAppFirmware(String systemSetAppFirmware) {
		// Cut to 32 characters; null is kept as null.
		if (systemSetAppFirmware != null && systemSetAppFirmware.length() > 32) {
			this.systemSetAppFirmware = systemSetAppFirmware.substring(0, 32);
		} else {
			this.systemSetAppFirmware = systemSetAppFirmware;
		}
	}

	/**
	 * @return the maintenaceAppFirmware
	 */
	public String getMaintenaceAppFirmware() {
		return maintenaceAppFirmware;
	}

	/**
	 * @param maintenaceAppFirmware
	 *            the maintenaceAppFirmware to set
	 */
	public void setMaintenaceAppFirmware(String maintenaceAppFirmware) {
		// Cut to 32 characters. The field name's spelling matches its column, maintenaceappfirm.
		if (maintenaceAppFirmware != null && maintenaceAppFirmware.length() > 32) {
			this.maintenaceAppFirmware = maintenaceAppFirmware.substring(0, 32);
		} else {
			this.maintenaceAppFirmware = maintenaceAppFirmware;
		}
	}

	/**
	 * @return the copyAppFirmware
	 */
	public String getCopyAppFirmware() {
		return copyAppFirmware;
	}

	/**
	 * @param copyAppFirmware
	 *            the copyAppFirmware to set
	 */
	public void setCopyAppFirmware(String copyAppFirmware) {
		// Cut to 32 characters.
		if (copyAppFirmware != null && copyAppFirmware.length() > 32) {
			this.copyAppFirmware = copyAppFirmware.substring(0, 32);
		} else {
			this.copyAppFirmware = copyAppFirmware;
		}
	}

	/**
	 * @return the printAppFirmware
	 */
	public String getPrintAppFirmware() {
		return printAppFirmware;
	}

	/**
	 * @param printAppFirmware
	 *            the printAppFirmware to set
	 */
	public void setPrintAppFirmware(String printAppFirmware) {
		// Cut to 32 characters.
		if (printAppFirmware != null && printAppFirmware.length() > 32) {
			this.printAppFirmware = printAppFirmware.substring(0, 32);
		} else {
			this.printAppFirmware = printAppFirmware;
		}
	}

	/**
	 * @return the sendAppFirmware
	 */
	public String getSendAppFirmware() {
		return sendAppFirmware;
	}

	/**
	 * @param sendAppFirmware
	 *            the sendAppFirmware to set
	 */
	public void setSendAppFirmware(String sendAppFirmware) {
		// Cut to 32 characters.
		if (sendAppFirmware != null && sendAppFirmware.length() > 32) {
			this.sendAppFirmware = sendAppFirmware.substring(0, 32);
		} else {
			this.sendAppFirmware = sendAppFirmware;
		}
	}

	/**
	 * @return the boxAppFirmware
	 */
	public String getBoxAppFirmware() {
		return boxAppFirmware;
	}

	/**
	 * @param boxAppFirmware
	 *            the boxAppFirmware to set
	 */
	public void setBoxAppFirmware(String boxAppFirmware) {
		// Cut to 32 characters.
		if (boxAppFirmware != null && boxAppFirmware.length() > 32) {
			this.boxAppFirmware = boxAppFirmware.substring(0, 32);
		} else {
			this.boxAppFirmware = boxAppFirmware;
		}
	}

	/**
	 * @return the faxAppFirmware
	 */
	public String getFaxAppFirmware() {
		return faxAppFirmware;
	}

	/**
	 * @param faxAppFirmware
	 *            the faxAppFirmware to set
	 */
	public void setFaxAppFirmware(String faxAppFirmware) {
		// Cut to 32 characters; this field is separate from the two fax port firmware fields.
		if (faxAppFirmware != null && faxAppFirmware.length() > 32) {
			this.faxAppFirmware = faxAppFirmware.substring(0, 32);
		} else {
			this.faxAppFirmware = faxAppFirmware;
		}
	}

	/**
	 * @return the webpageAppFirmware
	 */
	public String getWebpageAppFirmware() {
		return webpageAppFirmware;
	}

	/**
	 * @param webpageAppFirmware
	 *            the webpageAppFirmware to set
	 */
	public void setWebpageAppFirmware(String webpageAppFirmware) {
		// Cut to 32 characters.
		if (webpageAppFirmware != null && webpageAppFirmware.length() > 32) {
			this.webpageAppFirmware = webpageAppFirmware.substring(0, 32);
		} else {
			this.webpageAppFirmware = webpageAppFirmware;
		}
	}

	/**
	 * @return the authAppFirmware
	 */
	public String getAuthAppFirmware() {
		return authAppFirmware;
	}

	/**
	 * @param authAppFirmware
	 *            the authAppFirmware to set
	 */
	public void setAuthAppFirmware(String authAppFirmware) {
		// Cut to 32 characters.
		if (authAppFirmware != null && authAppFirmware.length() > 32) {
			this.authAppFirmware = authAppFirmware.substring(0, 32);
		} else {
			this.authAppFirmware = authAppFirmware;
		}
	}

	/**
	 * @return the externalPrintAppFirmware
	 */
	public String getExternalPrintAppFirmware() {
		return externalPrintAppFirmware;
	}

	/**
	 * @param externalPrintAppFirmware
	 *            the externalPrintAppFirmware to set
	 */
	public void setExternalPrintAppFirmware(String externalPrintAppFirmware) {
		// Cut to 32 characters.
		if (externalPrintAppFirmware != null
				&& externalPrintAppFirmware.length() > 32) {
			this.externalPrintAppFirmware = externalPrintAppFirmware.substring(
					0, 32);
		} else {
			this.externalPrintAppFirmware = externalPrintAppFirmware;
		}
	}

	/**
	 * @return the serviceCooperationAppFirmware
	 */
	public String getServiceCooperationAppFirmware() {
		return serviceCooperationAppFirmware;
	}

	/**
	 * @param serviceCooperationAppFirmware
	 *            the serviceCooperationAppFirmware to set
	 */
	public void setServiceCooperationAppFirmware(
			String serviceCooperationAppFirmware) {
		// Cut to 32 characters.
		if (serviceCooperationAppFirmware != null
				&& serviceCooperationAppFirmware.length() > 32) {
			this.serviceCooperationAppFirmware = serviceCooperationAppFirmware
					.substring(0, 32);
		} else {
			this.serviceCooperationAppFirmware = serviceCooperationAppFirmware;
		}
	}

	/**
	 * @return the panelControlAppFirmware
	 */
	public String getPanelControlAppFirmware() {
		return panelControlAppFirmware;
	}

	/**
	 * @param panelControlAppFirmware
	 *            the panelControlAppFirmware to set
	 */
	public void setPanelControlAppFirmware(String panelControlAppFirmware) {
		// Cut to 32 characters.
		if (panelControlAppFirmware != null
				&& panelControlAppFirmware.length() > 32) {
			this.panelControlAppFirmware = panelControlAppFirmware.substring(0,
					32);
		} else {
			this.panelControlAppFirmware = panelControlAppFirmware;
		}
	}

	/**
	 * @return the homeAppFirmware
	 */
	public String getHomeAppFirmware() {
		return homeAppFirmware;
	}

	/**
	 * @param homeAppFirmware
	 *            the homeAppFirmware to set
	 */
	public void setHomeAppFirmware(String homeAppFirmware) {
		// Cut to 32 characters.
		if (homeAppFirmware != null && homeAppFirmware.length() > 32) {
			this.homeAppFirmware = homeAppFirmware.substring(0, 32);
		} else {
			this.homeAppFirmware = homeAppFirmware;
		}
	}

	/**
	 * @return the packageVersionFirmware
	 */
	public String getPackageVersionFirmware() {
		return packageVersionFirmware;
	}

	/**
	 * @param packageVersionFirmware
	 *            the packageVersionFirmware to set
	 */
	public void setPackageVersionFirmware(String packageVersionFirmware) {
		// The last of the truncating setters in this group; cut to 32 characters.
		if (packageVersionFirmware != null
				&& packageVersionFirmware.length() > 32) {
			this.packageVersionFirmware = packageVersionFirmware
					.substring(0, 32);
		} else {
			this.packageVersionFirmware = packageVersionFirmware;
		}
	}

	/**
	 * @return the faxPort1Firmware
	 */
	public String getFaxPort1Firmware() {
		// Reads the fax_system_firmware column.
		return faxPort1Firmware;
	}

	/**
	 * @return the faxPort2Firmware
	 */
	public String getFaxPort2Firmware() {
		return faxPort2Firmware;
	}

	/**
	 * @param faxPort1Firmware
	 *            the faxPort1Firmware to set
	 */
	public void setFaxPort1Firmware(String faxPort1Firmware) {
		// Cut to 32 characters before being stored in fax_system_firmware.
		if (faxPort1Firmware != null && faxPort1Firmware.length() > 32) {
			this.faxPort1Firmware = faxPort1Firmware.substring(0, 32);
		} else {
			this.faxPort1Firmware = faxPort1Firmware;
		}
	}

	/**
	 * @param faxPort2Firmware
	 *            the faxPort2Firmware to set
	 */
	public void setFaxPort2Firmware(String faxPort2Firmware) {
		// Cut to 32 characters, independent of port 1.
		if (faxPort2Firmware != null && faxPort2Firmware.length() > 32) {
			this.faxPort2Firmware = faxPort2Firmware.substring(0, 32);
		} else {
			this.faxPort2Firmware = faxPort2Firmware;
		}
	}

	/**
	 * @return the scanSystemFirmware
	 */
	public String getScanSystemFirmware() {
		return scanSystemFirmware;
	}

	/**
	 * @param scanSystemFirmware
	 *            the scanSystemFirmware to set
	 */
	public void setScanSystemFirmware(String scanSystemFirmware) {
		// Cut to 32 characters.
		if (scanSystemFirmware != null && scanSystemFirmware.length() > 32) {
			this.scanSystemFirmware = scanSystemFirmware.substring(0, 32);
		} else {
			this.scanSystemFirmware = scanSystemFirmware;
		}
	}

	/**
	 * @return the panelFirmware
	 */
	public String getPanelFirmware() {
		return panelFirmware;
	}

	/**
	 * @param panelFirmware
	 *            the panelFirmware to set
	 */
	public void setPanelFirmware(String panelFirmware) {
		// Cut to 32 characters.
		if (panelFirmware != null && panelFirmware.length() > 32) {
			this.panelFirmware = panelFirmware.substring(0, 32);
		} else {
			this.panelFirmware = panelFirmware;
		}
	}

	/**
	 * @return the hypasEmbApi.
	 */
	public String getHypasEmbApi() {
		return hypasEmbApi;
	}

	/**
	 * @param hypasEmbApi
	 *            the hypasEmbApi to set.
	 */
	public void setHypasEmbApi(String hypasEmbApi) {
		// No length limit here, unlike the firmware setters around it.
		this.hypasEmbApi = hypasEmbApi;
	}

	/**
	 * @return the browserFirmware.
	 */
	public String getBrowserFirmware() {
		return browserFirmware;
	}

	/**
	 * @param browserFirmware
	 *            the browserFirmware to set.
	 */
	public void setBrowserFirmware(String browserFirmware) {
		// Cut to 32 characters, the same rule as the other firmware setters.
		if (browserFirmware != null && browserFirmware.length() > 32) {
			this.browserFirmware = browserFirmware.substring(0, 32);
		} else {
			this.browserFirmware = browserFirmware;
		}
	}

	/**
	 * @return the connectionMode
	 */
	public String getConnectionMode() {
		return connectionMode;
	}

	/**
	 * @param connectionMode
	 *            the connectionMode to set
	 */
	public void setConnectionMode(String connectionMode) {
		// Any text is stored; it is not checked against the CONNECTION_MODE constants.
		this.connectionMode = connectionMode;
	}

	/**
	 * @return the deviceRegistrationStatus
	 */
	public String getDeviceRegistrationStatus() {
		return deviceRegistrationStatus;
	}

	/**
	 * @param deviceRegistrationStatus
	 *            the deviceRegistrationStatus to set
	 */
	public void setDeviceRegistrationStatus(String deviceRegistrationStatus) {
		// Writes the kfsDeviceRegistration column; any text is accepted.
		this.deviceRegistrationStatus = deviceRegistrationStatus;
	}

	/**
	 * @return the remoteServicesEnabled
	 */
	public String getRemoteServicesEnabled() {
		return remoteServicesEnabled;
	}

	/**
	 * @param remoteServicesEnabled
	 *            the remoteServicesEnabled to set
	 */
	public void setRemoteServicesEnabled(String remoteServicesEnabled) {
		// Stored as text, not as a boolean.
		this.remoteServicesEnabled = remoteServicesEnabled;
	}

	/**
	 * @return the ecoPrint
	 */
	public String getEcoPrint() {
		return ecoPrint;
	}

	/**
	 * @param ecoPrint
	 *            the ecoPrint to set
	 */
	public void setEcoPrint(String ecoPrint) {
		// Any text is accepted.
		this.ecoPrint = ecoPrint;
	}

	/**
	 * @return the equipmentId
	 */
	public String getEquipmentId() {
		return equipmentId;
	}

	/**
	 * @param equipmentId
	 *            the equipmentId to set
	 */
	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	/**
	 * @return the buzzer
	 */
	public String getBuzzer() {
		return buzzer;
	}

	/**
	 * @param buzzer
	 *            the buzzer to set
	 */
	public void setBuzzer(String buzzer) {
		this.buzzer = buzzer;
	}

	/**
	 * @return the kir
	 */
	public String getKir() {
		return kir;
	}

	/**
	 * @param kir
	 *            the kir to set
	 */
	public void setKir(String kir) {
		this.kir = kir;
	}

	/**
	 * @return the sleepTimer
	 */
	public Integer getSleepTimer() {
		return sleepTimer;
	}

	/**
	 * @param sleepTimer
	 *            the sleepTimer to set
	 */
	public void setSleepTimer(Integer sleepTimer) {
		// Stored as given, with no range check and no link to autoSleep.
		this.sleepTimer = sleepTimer;
	}

	/**
	 * @return the autoSleep
	 */
	public String getAutoSleep() {
		return autoSleep;
	}

	/**
	 * @param autoSleep
	 *            the autoSleep to set
	 */
	public void setAutoSleep(String autoSleep) {
		this.autoSleep = autoSleep;
	}

	/**
	 * @return the documentProcessor
	 */
	public String getDocumentProcessor() {
		return documentProcessor;
	}

	/**
	 * @param documentProcessor
	 *            the documentProcessor to set
	 */
	public void setDocumentProcessor(String documentProcessor) {
		this.documentProcessor = documentProcessor;
	}

	/**
	 * @return networkInterfaces.
	 */
	public Set<NetworkInterface> getNetworkInterfaces() {
		// Returns a read-only view of the live set, so later add calls show up in it. Calling add
		// or remove on the view throws UnsupportedOperationException. If setNetworkInterfaces was
		// given null, this call throws NullPointerException.
		return Collections.unmodifiableSet(networkInterfaces);
	}

	/**
	 * @param networkInterfaces
	 *            The networkInterfaces to set.
	 */
	public void setNetworkInterfaces(Set<NetworkInterface> networkInterfaces) {
		// Replaces the set reference without copying it and without setting the printer
		// back-reference on its members. The caller's set becomes the one that the add methods
		// change.
		this.networkInterfaces = networkInterfaces;
	}

	/**
	 * Adds a NetworkInterface to the Printer.
	 * 
	 * @param networkInterface
	 */
	public void addNetworkInterface(NetworkInterface networkInterface) {
		// Rejects null before touching either side, so a failed call leaves both the child and the
		// set unchanged.
		if (networkInterface == null) {
			throw new IllegalArgumentException(
					"The NetworkInterface cannot be null.");
		}

		// Sets the back-reference first. The child's printer field is the owning side of the
		// mapping, and it is set even when the set already holds an element it considers equal.
		networkInterface.setPrinter(this);
		// HashSet ignores an element equal to one it already holds, by the child's equals and
		// hashCode; in that case the set keeps its old member.
		networkInterfaces.add(networkInterface);
	}

	/**
	 * @return tonerLists.
	 */
	public Set<TonerList> getTonerLists() {
		// A read-only live view; it throws NullPointerException if the field was set to null.
		return Collections.unmodifiableSet(tonerLists);
	}

	/**
	 * @param tonerLists
	 *            The tonerLists to set.
	 */
	public void setTonerLists(Set<TonerList> tonerLists) {
		// Replaces the reference; its members keep whatever printer link they already had.
		this.tonerLists = tonerLists;
	}

	/**
	 * Adds a TonerList to the Printer.
	 * 
	 * @param tonerList
	 */
	public void addTonerList(TonerList tonerList) {
		// Throws IllegalArgumentException before any change is made.
		if (tonerList == null) {
			throw new IllegalArgumentException("The TonerList cannot be null.");
		}

		// Links the child to this printer so the relationship is saved from the owning side.
		tonerList.setPrinter(this);
		// If an equal toner list is already present, the set keeps the existing one.
		tonerLists.add(tonerList);
	}

	/**
	 * @return UnitLists.
	 */
	public Set<UnitList> getUnitLists() {
		// A read-only view that reflects later calls to addUnitList.
		return Collections.unmodifiableSet(unitLists);
	}

	/**
	 * @param unitLists
	 *            The unitLists to set.
	 */
	public void setUnitLists(Set<UnitList> unitLists) {
		// No copy is made and no back-references are set.
		this.unitLists = unitLists;
	}

	/**
	 * Adds a UnitList to the Printer.
	 * 
	 * @param unitList
	 */
	public void addUnitList(UnitList unitList) {
		// A null argument fails here, leaving the set untouched.
		if (unitList == null) {
			throw new IllegalArgumentException("The UnitList cannot be null.");
		}

		// The child's printer field is what persists the link.
		unitList.setPrinter(this);
		unitLists.add(unitList);
	}

	/**
	 * @return ChannelLists.
	 */
	public Set<ChannelList> getChannelLists() {
		// Read-only view; calls to add or remove on it throw UnsupportedOperationException.
		return Collections.unmodifiableSet(channelLists);
	}

	/**
	 * @param channelLists
	 *            The channelLists to set.
	 */
	public void setChannelLists(Set<ChannelList> channelLists) {
		// Replaces the set reference as given.
		this.channelLists = channelLists;
	}

	/**
	 * Adds a ChannelList to the Printer.
	 * 
	 * @param channelList
	 */
	public void addChannelList(ChannelList channelList) {
		// Throws IllegalArgumentException on null.
		if (channelList == null) {
			throw new IllegalArgumentException(
					"The ChannelList cannot be null.");
		}

		// Sets the owning side before the set is changed.
		channelList.setPrinter(this);
		channelLists.add(channelList);
	}

	/**
	 * @return InputTrayLists.
	 */
	public Set<InputTrayList> getInputTrayLists() {
		// Read-only live view over inputTrayLists.
		return Collections.unmodifiableSet(inputTrayLists);
	}

	/**
	 * @param inputTrayLists
	 *            The inputTrayLists to set.
	 */
	public void setInputTrayLists(Set<InputTrayList> inputTrayLists) {
		// Replaces the set reference without setting back-references.
		this.inputTrayLists = inputTrayLists;
	}

	/**
	 * @param inputTrayList
	 *            to add.
	 */
	public void addInputTrayList(InputTrayList inputTrayList) {
		// Throws IllegalArgumentException on null.
		if (inputTrayList == null) {
			throw new IllegalArgumentException(
					"The InputTrayList cannot be null.");
		}

		// Links the child to this printer, even if the set already holds an equal element.
		inputTrayList.setPrinter(this);
		inputTrayLists.add(inputTrayList);
	}

	/**
	 * @return MediaTypeLists.
	 */
	public Set<MediaTypeList> getMediaTypeLists() {
		// Read-only live view over mediaTypeLists.
		return Collections.unmodifiableSet(mediaTypeLists);
	}

	/**
	 * @param mediaTypeLists
	 *            The mediaTypeLists to set.
	 */
	public void setMediaTypeLists(Set<MediaTypeList> mediaTypeLists) {
		// Replaces the set reference as given.
		this.mediaTypeLists = mediaTypeLists;
	}

	/**
	 * @param mediaTypeList
	 *            The mediaTypeList to add.
	 */
	public void addMediaTypeList(MediaTypeList mediaTypeList) {
		// Throws IllegalArgumentException on null.
		if (mediaTypeList == null) {
			throw new IllegalArgumentException(
					"The MediaTypeList cannot be null.");
		}
		// Sets the owning side, then adds the child to the inverse set.
		mediaTypeList.setPrinter(this);
		mediaTypeLists.add(mediaTypeList);
	}

	/**
	 * @return PanelLanguageLists.
	 */
	public Set<PanelLanguageList> getPanelLanguageLists() {
		// Read-only live view over panelLanguageLists.
		return Collections.unmodifiableSet(panelLanguageLists);
	}

	/**
	 * @param panelLanguageLists
	 *            The panelLanguageLists to set.
	 */
	public void setPanelLanguageLists(Set<PanelLanguageList> panelLanguageLists) {
		// Replaces the set reference; its members are not relinked.
		this.panelLanguageLists = panelLanguageLists;
	}

	/**
	 * @param panelLanguageList
	 *            The panelLanguageList to add.
	 */
	public void addPanelLanguageList(PanelLanguageList panelLanguageList) {
		// Throws IllegalArgumentException on null.
		if (panelLanguageList == null) {
			throw new IllegalArgumentException(
					"The PanelLanguageList cannot be null.");
		}

		// Links the child to this printer before adding it.
		panelLanguageList.setPrinter(this);
		panelLanguageLists.add(panelLanguageList);
	}

	/**
	 * @return SerialSubunitList.
	 */
	public Set<SerialSubunitList> getSerialSubunitList() {
		// Read-only live view over serialSubunitLists. The getter's name is singular, while the
		// field's name is plural.
		return Collections.unmodifiableSet(serialSubunitLists);
	}

	/**
	 * @param serialSubunitLists
	 *            The serialSubunitLists to set.
	 */
	public void setSerialSubunitList(Set<SerialSubunitList> serialSubunitLists) {
		// Replaces the set reference without copying it.
		this.serialSubunitLists = serialSubunitLists;
	}

	/**
	 * @param serialSubunitList
	 */
	public void addSerialSubunitList(SerialSubunitList serialSubunitList) {
		// Throws IllegalArgumentException on null.
		if (serialSubunitList == null) {
			throw new IllegalArgumentException(
					"The SerialSubunitList cannot be null.");
		}

		// Sets the owning side so the link is saved.
		serialSubunitList.setPrinter(this);
		serialSubunitLists.add(serialSubunitList);
	}

	/**
	 * @return Network.
	 */
	public Network getNetwork() {
		// Loaded eagerly along with the printer.
		return network;
	}

	/**
	 * @param network
	 *            The network to set.
	 */
	public void setNetwork(Network network) {
		// Changes network_id on the next flush, because this side owns the join column.
		this.network = network;
	}

	/**
	 * @return typeCode.
	 */
	@Override
	public String getTypeCode() {
		// Always "P", the transient constant.
		return typeCode;
	}

	/**
	 * @return connectionType of the device.
	 */
	public String getConnectionType() {
		// Reads through the getter, which returns the stored based model name unchanged.
		String deviceName = getBasedModelName();

		// Null and empty both fall back; a name made only of spaces is not empty and is used as it
		// is.
		if (deviceName == null || deviceName.isEmpty()) {
			// modelName is used only when basedModelName gives nothing usable.
			deviceName = getModelName();
		}

		// If both names are null or empty, the device type cannot be inferred.
		if (deviceName == null || deviceName.isEmpty()) {
			// Returns the constant's name, "UNKNOWN", not its index "3".
			return CONNECTION_TYPE.UNKNOWN.name();
		} else if (deviceName.contains(LOCAL_USB)) {
			// A case-sensitive match; for example, "LOCALUSBDEVICE:Model" gives "USB", while a
			// lower-case marker would not match.
			return CONNECTION_TYPE.USB.name();
		} else if (deviceName.contains(LOCAL_LPT)) {
			// Reached only when the USB marker is absent.
			return CONNECTION_TYPE.LPT.name();
		}
		// Any other non-empty name gives "NETWORK", including a name made only of spaces.
		return CONNECTION_TYPE.NETWORK.name();
	}

	/**
	 * @return the networkDeleted
	 */
	public boolean isNetworkDeleted() {
		// False on every new or loaded instance unless set in memory.
		return networkDeleted;
	}

	/**
	 * @param networkDeleted
	 *            the networkDeleted to set
	 */
	public void setNetworkDeleted(boolean networkDeleted) {
		// Changes only this in-memory flag; nothing is written to the database.
		this.networkDeleted = networkDeleted;
	}

	/**
	 * @return the counterScannedTotal.
	 */
	public Integer getCounterScannedTotal() {
		return counterScannedTotal;
	}

	/**
	 * @param counterScannedTotal
	 *            the counterScannedTotal to set.
	 */
	public void setCounterScannedTotal(Integer counterScannedTotal) {
		// Stores the scanned total; the copier, fax and other parts are not adjusted.
		this.counterScannedTotal = counterScannedTotal;
	}

	/**
	 * @return the counterScannedCopier.
	 */
	public Integer getCounterScannedCopier() {
		return counterScannedCopier;
	}

	/**
	 * @param counterScannedCopier
	 *            the counterScannedCopier to set.
	 */
	public void setCounterScannedCopier(Integer counterScannedCopier) {
		// Stored independently of counterScannedTotal.
		this.counterScannedCopier = counterScannedCopier;
	}

	/**
	 * @return the counterScannedFax.
	 */
	public Integer getCounterScannedFax() {
		return counterScannedFax;
	}

	/**
	 * @param counterScannedFax
	 *            the counterScannedFax to set.
	 */
	public void setCounterScannedFax(Integer counterScannedFax) {
		// Stored independently; no sum is maintained.
		this.counterScannedFax = counterScannedFax;
	}

	/**
	 * @return the counterScannedOther.
	 */
	public Integer getCounterScannedOther() {
		return counterScannedOther;
	}

	/**
	 * @param counterScannedOther
	 *            the counterScannedOther to set.
	 */
	public void setCounterScannedOther(Integer counterScannedOther) {
		// Stored independently of the other scan counters.
		this.counterScannedOther = counterScannedOther;
	}

	/**
	 * @return the counterSizeA3.
	 */
	public Integer getCounterSizeA3() {
		return counterSizeA3;
	}

	/**
	 * @param counterSizeA3
	 *            the counterSizeA3 to set.
	 */
	public void setCounterSizeA3(Integer counterSizeA3) {
		// Stores the total only. The A3 breakdown fields and isCounterSizeA3Changed keep their
		// values.
		this.counterSizeA3 = counterSizeA3;
	}

	/**
	 * @return the counterSizeA4.
	 */
	public Integer getCounterSizeA4() {
		return counterSizeA4;
	}

	/**
	 * @param counterSizeA4
	 *            the counterSizeA4 to set.
	 */
	public void setCounterSizeA4(Integer counterSizeA4) {
		// Stores the A4 total only; the A4 breakdown is not touched.
		this.counterSizeA4 = counterSizeA4;
	}

	/**
	 * @return the counterSizeA5.
	 */
	public Integer getCounterSizeA5() {
		return counterSizeA5;
	}

	/**
	 * @param counterSizeA5
	 *            the counterSizeA5 to set.
	 */
	public void setCounterSizeA5(Integer counterSizeA5) {
		// The A5 total, set independently of its breakdown.
		this.counterSizeA5 = counterSizeA5;
	}

	/**
	 * @return the counterSizeB4.
	 */
	public Integer getCounterSizeB4() {
		return counterSizeB4;
	}

	/**
	 * @param counterSizeB4
	 *            the counterSizeB4 to set.
	 */
	public void setCounterSizeB4(Integer counterSizeB4) {
		// The B4 total only.
		this.counterSizeB4 = counterSizeB4;
	}

	/**
	 * @return the counterSizeB5.
	 */
	public Integer getCounterSizeB5() {
		return counterSizeB5;
	}

	/**
	 * @param counterSizeB5
	 *            the counterSizeB5 to set.
	 */
	public void setCounterSizeB5(Integer counterSizeB5) {
		// The B5 total only.
		this.counterSizeB5 = counterSizeB5;
	}

	/**
	 * @return the counterSizeLetter.
	 */
	public Integer getCounterSizeLetter() {
		return counterSizeLetter;
	}

	/**
	 * @param counterSizeLetter
	 *            the counterSizeLetter to set.
	 */
	public void setCounterSizeLetter(Integer counterSizeLetter) {
		// The letter total; the letter breakdown fields are separate.
		this.counterSizeLetter = counterSizeLetter;
	}

	/**
	 * @return the counterSizeLegal.
	 */
	public Integer getCounterSizeLegal() {
		return counterSizeLegal;
	}

	/**
	 * @param counterSizeLegal
	 *            the counterSizeLegal to set.
	 */
	public void setCounterSizeLegal(Integer counterSizeLegal) {
		// The legal total only.
		this.counterSizeLegal = counterSizeLegal;
	}

	/**
	 * @return the counterSizeLedger.
	 */
	public Integer getCounterSizeLedger() {
		return counterSizeLedger;
	}

	/**
	 * @param counterSizeLedger
	 *            the counterSizeLedger to set.
	 */
	public void setCounterSizeLedger(Integer counterSizeLedger) {
		// The ledger total only.
		this.counterSizeLedger = counterSizeLedger;
	}

	/**
	 * @return the counterSizeFolio.
	 */
	public Integer getCounterSizeFolio() {
		return counterSizeFolio;
	}

	/**
	 * @param counterSizeFolio
	 *            the counterSizeFolio to set.
	 */
	public void setCounterSizeFolio(Integer counterSizeFolio) {
		// The folio total only.
		this.counterSizeFolio = counterSizeFolio;
	}

	/**
	 * @return the counterSizeStatement.
	 */
	public Integer getCounterSizeStatement() {
		return counterSizeStatement;
	}

	/**
	 * @param counterSizeStatement
	 *            the counterSizeStatement to set.
	 */
	public void setCounterSizeStatement(Integer counterSizeStatement) {
		// The statement total only.
		this.counterSizeStatement = counterSizeStatement;
	}

	/**
	 * @return the counterSizeOther1.
	 */
	public Integer getCounterSizeOther1() {
		return counterSizeOther1;
	}

	/**
	 * @param counterSizeOther1
	 *            the counterSizeOther1 to set.
	 */
	public void setCounterSizeOther1(Integer counterSizeOther1) {
		// The first "other" total, independent of counterSizeOther.
		this.counterSizeOther1 = counterSizeOther1;
	}

	/**
	 * @return the counterSizeOther2.
	 */
	public Integer getCounterSizeOther2() {
		return counterSizeOther2;
	}

	/**
	 * @param counterSizeOther2
	 *            the counterSizeOther2 to set.
	 */
	public void setCounterSizeOther2(Integer counterSizeOther2) {
		// The second "other" total.
		this.counterSizeOther2 = counterSizeOther2;
	}

	/**
	 * @return the counterSizeBanner1.
	 */
	public Integer getCounterSizeBanner1() {
		return counterSizeBanner1;
	}

	/**
	 * @param counterSizeBanner1
	 *            the counterSizeBanner1 to set.
	 */
	public void setCounterSizeBanner1(Integer counterSizeBanner1) {
		// The first banner total.
		this.counterSizeBanner1 = counterSizeBanner1;
	}

	/**
	 * @return the counterSizeBanner2.
	 */
	public Integer getCounterSizeBanner2() {
		return counterSizeBanner2;
	}

	/**
	 * @param counterSizeBanner2
	 *            the counterSizeBanner2 to set.
	 */
	public void setCounterSizeBanner2(Integer counterSizeBanner2) {
		// The second banner total.
		this.counterSizeBanner2 = counterSizeBanner2;
	}

	/**
	 * @return the counterSizeOther.
	 */
	public Integer getCounterSizeOther() {
		return counterSizeOther;
	}

	/**
	 * @param counterSizeOther
	 *            the counterSizeOther to set.
	 */
	public void setCounterSizeOther(Integer counterSizeOther) {
		// The plain "other" total, distinct from Other1 and Other2.
		this.counterSizeOther = counterSizeOther;
	}

	/**
	 * @return the networkInterface
	 */
	public NetworkInterface getNetworkInterface() {
		// Fetched lazily through the shared mo_id join.
		return networkInterface;
	}

	/**
	 * @param networkInterface
	 *            the networkInterface to set
	 */
	public void setNetworkInterface(NetworkInterface networkInterface) {
		// Changes only the in-memory reference; the join column is neither insertable nor
		// updatable from this side.
		this.networkInterface = networkInterface;
	}

	/**
	 * @return The initialLifetimeCounter.
	 */
	public Integer getInitialLifetimeCounter() {
		return initialLifetimeCounter;
	}

	/**
	 * @param initialLifetimeCounter
	 *            the initialLifetimeCounter to set.
	 */
	public void setInitialLifetimeCounter(Integer initialLifetimeCounter) {
		// Sets only the counter; isInitialLifetimeCounterChanged keeps its value.
		this.initialLifetimeCounter = initialLifetimeCounter;
	}

	/**
	 * @return the initialDTS.
	 */
	public Date getInitialDTS() {
		return initialDTS;
	}

	/**
	 * @param initialDTS
	 *            the initialDTS to set.
	 */
	public void setInitialDTS(Date initialDTS) {
		// Stores the caller's Date reference without copying it.
		this.initialDTS = initialDTS;
	}

	/**
	 * @return the alertCode.
	 */
	public String getAlertCode() {
		return alertCode;
	}

	/**
	 * @param alertCode
	 *            the alertCode to set.
	 */
	public void setAlertCode(String alertCode) {
		// Stored as given, with no parsing.
		this.alertCode = alertCode;
	}

	/**
	 * @return the counterDuplex1sided
	 */
	public Integer getCounterDuplex1sided() {
		return counterDuplex1sided;
	}

	/**
	 * @param counterDuplex1sided
	 *            the counterDuplex1sided to set
	 */
	public void setCounterDuplex1sided(Integer counterDuplex1sided) {
		this.counterDuplex1sided = counterDuplex1sided;
	}

	/**
	 * @return the counterDuplex2sided
	 */
	public Integer getCounterDuplex2sided() {
		return counterDuplex2sided;
	}

	/**
	 * @param counterDuplex2sided
	 *            the counterDuplex2sided to set
	 */
	public void setCounterDuplex2sided(Integer counterDuplex2sided) {
		this.counterDuplex2sided = counterDuplex2sided;
	}

	/**
	 * @return the counterDuplexTotal
	 */
	public Integer getCounterDuplexTotal() {
		return counterDuplexTotal;
	}

	/**
	 * @param counterDuplexTotal
	 *            the counterDuplexTotal to set
	 */
	public void setCounterDuplexTotal(Integer counterDuplexTotal) {
		// Writes counter_duplex_total, not counter_printed_duplex_total.
		this.counterDuplexTotal = counterDuplexTotal;
	}

	/**
	 * @return the counterCombineNone
	 */
	public Integer getCounterCombineNone() {
		return counterCombineNone;
	}

	/**
	 * @param counterCombineNone
	 *            the counterCombineNone to set
	 */
	public void setCounterCombineNone(Integer counterCombineNone) {
		this.counterCombineNone = counterCombineNone;
	}

	/**
	 * @return the counterCombine2in1
	 */
	public Integer getCounterCombine2in1() {
		return counterCombine2in1;
	}

	/**
	 * @param counterCombine2in1
	 *            the counterCombine2in1 to set
	 */
	public void setCounterCombine2in1(Integer counterCombine2in1) {
		this.counterCombine2in1 = counterCombine2in1;
	}

	/**
	 * @return the counterCombine4in1
	 */
	public Integer getCounterCombine4in1() {
		return counterCombine4in1;
	}

	/**
	 * @param counterCombine4in1
	 *            the counterCombine4in1 to set
	 */
	public void setCounterCombine4in1(Integer counterCombine4in1) {
		this.counterCombine4in1 = counterCombine4in1;
	}

	/**
	 * @return the counterCombineTotal
	 */
	public Integer getCounterCombineTotal() {
		return counterCombineTotal;
	}

	/**
	 * @param counterCombineTotal
	 *            the counterCombineTotal to set
	 */
	public void setCounterCombineTotal(Integer counterCombineTotal) {
		// Stored as given; not recomputed from the other combine counters.
		this.counterCombineTotal = counterCombineTotal;
	}

	/**
	 * @return isPageCountChanged
	 */
	public boolean isPageCountChanged() {
		// A plain holder; no counter setter sets it, so callers pair setPageCount with
		// setPageCountChanged themselves.
		return isPageCountChanged;
	}

	/**
	 * @param isPageCountChanged
	 *            the isPageCountChanged to set
	 */
	public void setPageCountChanged(boolean isPageCountChanged) {
		// Changes only the flag; pageCount is not touched.
		this.isPageCountChanged = isPageCountChanged;
	}

	/**
	 * @return isMonochromePageCountChanged
	 */
	public boolean isMonochromePageCountChanged() {
		return isMonochromePageCountChanged;
	}

	/**
	 * @param isMonochromePageCountChanged
	 *            the isMonochromePageCountChanged to set
	 */
	public void setMonochromePageCountChanged(
			boolean isMonochromePageCountChanged) {
		// Sets the flag even for black-and-white devices whose count the getter hides.
		this.isMonochromePageCountChanged = isMonochromePageCountChanged;
	}

	/**
	 * @return isSingleColorPageCountChanged
	 */
	public boolean isSingleColorPageCountChanged() {
		return isSingleColorPageCountChanged;
	}

	/**
	 * @param isSingleColorPageCountChanged
	 *            the isSingleColorPageCountChanged to set
	 */
	public void setSingleColorPageCountChanged(
			boolean isSingleColorPageCountChanged) {
		this.isSingleColorPageCountChanged = isSingleColorPageCountChanged;
	}

	/**
	 * @return isFullColorPageCountChanged
	 */
	public boolean isFullColorPageCountChanged() {
		return isFullColorPageCountChanged;
	}

	/**
	 * @param isFullColorPageCountChanged
	 *            the isFullColorPageCountChanged to set
	 */
	public void setFullColorPageCountChanged(boolean isFullColorPageCountChanged) {
		this.isFullColorPageCountChanged = isFullColorPageCountChanged;
	}

	/**
	 * @return the isCounterPrintedTotalFullColorHighChanged
	 */
	public boolean isCounterPrintedTotalFullColorHighChanged() {
		return isCounterPrintedTotalFullColorHighChanged;
	}

	/**
	 * @param isCounterPrintedTotalFullColorHighChanged
	 *            the isCounterPrintedTotalFullColorHighChanged to set
	 */
	public void setCounterPrintedTotalFullColorHighChanged(
			boolean isCounterPrintedTotalFullColorHighChanged) {
		// Only the flag changes; the high full-color counter is untouched.
		this.isCounterPrintedTotalFullColorHighChanged = isCounterPrintedTotalFullColorHighChanged;
	}

	/**
	 * @return the isCounterPrintedTotalFullColorMiddleChanged
	 */
	public boolean isCounterPrintedTotalFullColorMiddleChanged() {
		return isCounterPrintedTotalFullColorMiddleChanged;
	}

	/**
	 * @param isCounterPrintedTotalFullColorMiddleChanged
	 *            the isCounterPrintedTotalFullColorMiddleChanged to set
	 */
	public void setCounterPrintedTotalFullColorMiddleChanged(
			boolean isCounterPrintedTotalFullColorMiddleChanged) {
		this.isCounterPrintedTotalFullColorMiddleChanged = isCounterPrintedTotalFullColorMiddleChanged;
	}

	/**
	 * @return the isCounterPrintedTotalFullColorLowChanged
	 */
	public boolean isCounterPrintedTotalFullColorLowChanged() {
		return isCounterPrintedTotalFullColorLowChanged;
	}

	/**
	 * @param isCounterPrintedTotalFullColorLowChanged
	 *            the isCounterPrintedTotalFullColorLowChanged to set
	 */
	public void setCounterPrintedTotalFullColorLowChanged(
			boolean isCounterPrintedTotalFullColorLowChanged) {
		this.isCounterPrintedTotalFullColorLowChanged = isCounterPrintedTotalFullColorLowChanged;
	}

	/**
	 * @return the isCounterPrintedDuplexTotalChanged
	 */
	public boolean isCounterPrintedDuplexTotalChanged() {
		return isCounterPrintedDuplexTotalChanged;
	}

	/**
	 * @param isCounterPrintedDuplexTotalChanged
	 *            the isCounterPrintedDuplexTotalChanged to set
	 */
	public void setCounterPrintedDuplexTotalChanged(
			boolean isCounterPrintedDuplexTotalChanged) {
		// Flags the printed duplex total, not counterDuplexTotal.
		this.isCounterPrintedDuplexTotalChanged = isCounterPrintedDuplexTotalChanged;
	}

	/**
	 * @return the isCounterPrintedPrinterTotalChanged
	 */
	public boolean isCounterPrintedPrinterTotalChanged() {
		return isCounterPrintedPrinterTotalChanged;
	}

	/**
	 * @param isCounterPrintedPrinterTotalChanged
	 *            the isCounterPrintedPrinterTotalChanged to set
	 */
	public void setCounterPrintedPrinterTotalChanged(
			boolean isCounterPrintedPrinterTotalChanged) {
		this.isCounterPrintedPrinterTotalChanged = isCounterPrintedPrinterTotalChanged;
	}

	/**
	 * @return the isCounterPrintedCopierTotalChanged
	 */
	public boolean isCounterPrintedCopierTotalChanged() {
		return isCounterPrintedCopierTotalChanged;
	}

	/**
	 * @param isCounterPrintedCopierTotalChanged
	 *            the isCounterPrintedCopierTotalChanged to set
	 */
	public void setCounterPrintedCopierTotalChanged(
			boolean isCounterPrintedCopierTotalChanged) {
		this.isCounterPrintedCopierTotalChanged = isCounterPrintedCopierTotalChanged;
	}

	/**
	 * @return the isCounterPrintedFaxTotalChanged
	 */
	public boolean isCounterPrintedFaxTotalChanged() {
		return isCounterPrintedFaxTotalChanged;
	}

	/**
	 * @param isCounterPrintedFaxTotalChanged
	 *            the isCounterPrintedFaxTotalChanged to set
	 */
	public void setCounterPrintedFaxTotalChanged(
			boolean isCounterPrintedFaxTotalChanged) {
		this.isCounterPrintedFaxTotalChanged = isCounterPrintedFaxTotalChanged;
	}

	/**
	 * @return the isCounterScannedTotalChanged
	 */
	public boolean isCounterScannedTotalChanged() {
		return isCounterScannedTotalChanged;
	}

	/**
	 * @param isCounterScannedTotalChanged
	 *            the isCounterScannedTotalChanged to set
	 */
	public void setCounterScannedTotalChanged(
			boolean isCounterScannedTotalChanged) {
		// Only the scanned-total flag changes; the part flags stay as they are.
		this.isCounterScannedTotalChanged = isCounterScannedTotalChanged;
	}

	/**
	 * @return the isCounterScannedCopierChanged
	 */
	public boolean isCounterScannedCopierChanged() {
		return isCounterScannedCopierChanged;
	}

	/**
	 * @param isCounterScannedCopierChanged
	 *            the isCounterScannedCopierChanged to set
	 */
	public void setCounterScannedCopierChanged(
			boolean isCounterScannedCopierChanged) {
		this.isCounterScannedCopierChanged = isCounterScannedCopierChanged;
	}

	/**
	 * @return the isCounterScannedFaxChanged
	 */
	public boolean isCounterScannedFaxChanged() {
		return isCounterScannedFaxChanged;
	}

	/**
	 * @param isCounterScannedFaxChanged
	 *            the isCounterScannedFaxChanged to set
	 */
	public void setCounterScannedFaxChanged(boolean isCounterScannedFaxChanged) {
		this.isCounterScannedFaxChanged = isCounterScannedFaxChanged;
	}

	/**
	 * @return the isCounterScannedOtherChanged
	 */
	public boolean isCounterScannedOtherChanged() {
		return isCounterScannedOtherChanged;
	}

	/**
	 * @param isCounterScannedOtherChanged
	 *            the isCounterScannedOtherChanged to set
	 */
	public void setCounterScannedOtherChanged(
			boolean isCounterScannedOtherChanged) {
		this.isCounterScannedOtherChanged = isCounterScannedOtherChanged;
	}

	/**
	 * @return the isCopiesChanged
	 */
	public boolean isCopiesChanged() {
		return isCopiesChanged;
	}

	/**
	 * @param isCopiesChanged
	 *            the isCopiesChanged to set
	 */
	public void setCopiesChanged(boolean isCopiesChanged) {
		// The flag for copies; maxCopyCount has its own flag.
		this.isCopiesChanged = isCopiesChanged;
	}

	/**
	 * @return the isMaxCopyCountChanged
	 */
	public boolean isMaxCopyCountChanged() {
		return isMaxCopyCountChanged;
	}

	/**
	 * @param isMaxCopyCountChanged
	 *            the isMaxCopyCountChanged to set
	 */
	public void setMaxCopyCountChanged(boolean isMaxCopyCountChanged) {
		this.isMaxCopyCountChanged = isMaxCopyCountChanged;
	}

	/**
	 * @return the isCounterSizeA3Changed
	 */
	public boolean isCounterSizeA3Changed() {
		return isCounterSizeA3Changed;
	}

	/**
	 * @param isCounterSizeA3Changed
	 *            the isCounterSizeA3Changed to set
	 */
	public void setCounterSizeA3Changed(boolean isCounterSizeA3Changed) {
		// Flags the A3 total only; the A3 breakdown flags are separate.
		this.isCounterSizeA3Changed = isCounterSizeA3Changed;
	}

	/**
	 * @return the isCounterSizeA4Changed
	 */
	public boolean isCounterSizeA4Changed() {
		return isCounterSizeA4Changed;
	}

	/**
	 * @param isCounterSizeA4Changed
	 *            the isCounterSizeA4Changed to set
	 */
	public void setCounterSizeA4Changed(boolean isCounterSizeA4Changed) {
		this.isCounterSizeA4Changed = isCounterSizeA4Changed;
	}

	/**
	 * @return the isCounterSizeA5Changed
	 */
	public boolean isCounterSizeA5Changed() {
		return isCounterSizeA5Changed;
	}

	/**
	 * @param isCounterSizeA5Changed
	 *            the isCounterSizeA5Changed to set
	 */
	public void setCounterSizeA5Changed(boolean isCounterSizeA5Changed) {
		this.isCounterSizeA5Changed = isCounterSizeA5Changed;
	}

	/**
	 * @return the isCounterSizeB4Changed
	 */
	public boolean isCounterSizeB4Changed() {
		return isCounterSizeB4Changed;
	}

	/**
	 * @param isCounterSizeB4Changed
	 *            the isCounterSizeB4Changed to set
	 */
	public void setCounterSizeB4Changed(boolean isCounterSizeB4Changed) {
		this.isCounterSizeB4Changed = isCounterSizeB4Changed;
	}

	/**
	 * @return the isCounterSizeB5Changed
	 */
	public boolean isCounterSizeB5Changed() {
		return isCounterSizeB5Changed;
	}

	/**
	 * @param isCounterSizeB5Changed
	 *            the isCounterSizeB5Changed to set
	 */
	public void setCounterSizeB5Changed(boolean isCounterSizeB5Changed) {
		this.isCounterSizeB5Changed = isCounterSizeB5Changed;
	}

	/**
	 * @return the isCounterSizeLetterChanged
	 */
	public boolean isCounterSizeLetterChanged() {
		return isCounterSizeLetterChanged;
	}

	/**
	 * @param isCounterSizeLetterChanged
	 *            the isCounterSizeLetterChanged to set
	 */
	public void setCounterSizeLetterChanged(boolean isCounterSizeLetterChanged) {
		this.isCounterSizeLetterChanged = isCounterSizeLetterChanged;
	}

	/**
	 * @return the isCounterSizeLegalChanged
	 */
	public boolean isCounterSizeLegalChanged() {
		return isCounterSizeLegalChanged;
	}

	/**
	 * @param isCounterSizeLegalChanged
	 *            the isCounterSizeLegalChanged to set
	 */
	public void setCounterSizeLegalChanged(boolean isCounterSizeLegalChanged) {
		this.isCounterSizeLegalChanged = isCounterSizeLegalChanged;
	}

	/**
	 * @return the isCounterSizeLedgerChanged
	 */
	public boolean isCounterSizeLedgerChanged() {
		return isCounterSizeLedgerChanged;
	}

	/**
	 * @param isCounterSizeLedgerChanged
	 *            the isCounterSizeLedgerChanged to set
	 */
	public void setCounterSizeLedgerChanged(boolean isCounterSizeLedgerChanged) {
		this.isCounterSizeLedgerChanged = isCounterSizeLedgerChanged;
	}

	/**
	 * @return the isCounterSizeFolioChanged
	 */
	public boolean isCounterSizeFolioChanged() {
		return isCounterSizeFolioChanged;
	}

	/**
	 * @param isCounterSizeFolioChanged
	 *            the isCounterSizeFolioChanged to set
	 */
	public void setCounterSizeFolioChanged(boolean isCounterSizeFolioChanged) {
		this.isCounterSizeFolioChanged = isCounterSizeFolioChanged;
	}

	/**
	 * @return the isCounterSizeStatementChanged
	 */
	public boolean isCounterSizeStatementChanged() {
		return isCounterSizeStatementChanged;
	}

	/**
	 * @param isCounterSizeStatementChanged
	 *            the isCounterSizeStatementChanged to set
	 */
	public void setCounterSizeStatementChanged(
			boolean isCounterSizeStatementChanged) {
		this.isCounterSizeStatementChanged = isCounterSizeStatementChanged;
	}

	/**
	 * @return the isCounterSizeOther1Changed
	 */
	public boolean isCounterSizeOther1Changed() {
		return isCounterSizeOther1Changed;
	}

	/**
	 * @param isCounterSizeOther1Changed
	 *            the isCounterSizeOther1Changed to set
	 */
	public void setCounterSizeOther1Changed(boolean isCounterSizeOther1Changed) {
		this.isCounterSizeOther1Changed = isCounterSizeOther1Changed;
	}

	/**
	 * @return the isCounterSizeOther2Changed
	 */
	public boolean isCounterSizeOther2Changed() {
		return isCounterSizeOther2Changed;
	}

	/**
	 * @param isCounterSizeOther2Changed
	 *            the isCounterSizeOther2Changed to set
	 */
	public void setCounterSizeOther2Changed(boolean isCounterSizeOther2Changed) {
		this.isCounterSizeOther2Changed = isCounterSizeOther2Changed;
	}

	/**
	 * @return the isCounterSizeBanner1Changed
	 */
	public boolean isCounterSizeBanner1Changed() {
		return isCounterSizeBanner1Changed;
	}

	/**
	 * @param isCounterSizeBanner1Changed
	 *            the isCounterSizeBanner1Changed to set
	 */
	public void setCounterSizeBanner1Changed(
			boolean isCounterSizeBanner1Changed) {
		this.isCounterSizeBanner1Changed = isCounterSizeBanner1Changed;
	}

	/**
	 * @return the isCounterSizeBanner2Changed
	 */
	public boolean isCounterSizeBanner2Changed() {
		return isCounterSizeBanner2Changed;
	}

	/**
	 * @param isCounterSizeBanner2Changed
	 *            the isCounterSizeBanner2Changed to set
	 */
	public void setCounterSizeBanner2Changed(
			boolean isCounterSizeBanner2Changed) {
		this.isCounterSizeBanner2Changed = isCounterSizeBanner2Changed;
	}

	/**
	 * @return the isCounterSizeOtherChanged
	 */
	public boolean isCounterSizeOtherChanged() {
		return isCounterSizeOtherChanged;
	}

	/**
	 * @param isCounterSizeOtherChanged
	 *            the isCounterSizeOtherChanged to set
	 */
	public void setCounterSizeOtherChanged(boolean isCounterSizeOtherChanged) {
		// Flags the plain "other" total, separate from the Other1 and Other2 flags.
		this.isCounterSizeOtherChanged = isCounterSizeOtherChanged;
	}

	/**
	 * @return the isInitialLifetimeCounterChanged
	 */
	public boolean isInitialLifetimeCounterChanged() {
		return isInitialLifetimeCounterChanged;
	}

	/**
	 * @param isInitialLifetimeCounterChanged
	 *            the isInitialLifetimeCounterChanged to set
	 */
	public void setInitialLifetimeCounterChanged(
			boolean isInitialLifetimeCounterChanged) {
		// Flags the persisted initialLifetimeCounter; the flag itself is not persisted.
		this.isInitialLifetimeCounterChanged = isInitialLifetimeCounterChanged;
	}

	/**
	 * @return the isCounterDuplex1sidedChanged
	 */
	public boolean isCounterDuplex1sidedChanged() {
		return isCounterDuplex1sidedChanged;
	}

	/**
	 * @param isCounterDuplex1sidedChanged
	 *            the isCounterDuplex1sidedChanged to set
	 */
	public void setCounterDuplex1sidedChanged(
			boolean isCounterDuplex1sidedChanged) {
		this.isCounterDuplex1sidedChanged = isCounterDuplex1sidedChanged;
	}

	/**
	 * @return the isCounterDuplex2sidedChanged
	 */
	public boolean isCounterDuplex2sidedChanged() {
		return isCounterDuplex2sidedChanged;
	}

	/**
	 * @param isCounterDuplex2sidedChanged
	 *            the isCounterDuplex2sidedChanged to set
	 */
	public void setCounterDuplex2sidedChanged(
			boolean isCounterDuplex2sidedChanged) {
		this.isCounterDuplex2sidedChanged = isCounterDuplex2sidedChanged;
	}

	/**
	 * @return the isCounterDuplexTotalChanged
	 */
	public boolean isCounterDuplexTotalChanged() {
		return isCounterDuplexTotalChanged;
	}

	/**
	 * @param isCounterDuplexTotalChanged
	 *            the isCounterDuplexTotalChanged to set
	 */
	public void setCounterDuplexTotalChanged(
			boolean isCounterDuplexTotalChanged) {
		// Flags counterDuplexTotal; isCounterPrintedDuplexTotalChanged is a different flag.
		this.isCounterDuplexTotalChanged = isCounterDuplexTotalChanged;
	}

	/**
	 * @return the isCounterCombineNoneChanged
	 */
	public boolean isCounterCombineNoneChanged() {
		return isCounterCombineNoneChanged;
	}

	/**
	 * @param isCounterCombineNoneChanged
	 *            the isCounterCombineNoneChanged to set
	 */
	public void setCounterCombineNoneChanged(
			boolean isCounterCombineNoneChanged) {
		this.isCounterCombineNoneChanged = isCounterCombineNoneChanged;
	}

	/**
	 * @return the isCounterCombine2in1Changed
	 */
	public boolean isCounterCombine2in1Changed() {
		return isCounterCombine2in1Changed;
	}

	/**
	 * @param isCounterCombine2in1Changed
	 *            the isCounterCombine2in1Changed to set
	 */
	public void setCounterCombine2in1Changed(
			boolean isCounterCombine2in1Changed) {
		this.isCounterCombine2in1Changed = isCounterCombine2in1Changed;
	}

	/**
	 * @return the isCounterCombine4in1Changed
	 */
	public boolean isCounterCombine4in1Changed() {
		return isCounterCombine4in1Changed;
	}

	/**
	 * @param isCounterCombine4in1Changed
	 *            the isCounterCombine4in1Changed to set
	 */
	public void setCounterCombine4in1Changed(
			boolean isCounterCombine4in1Changed) {
		this.isCounterCombine4in1Changed = isCounterCombine4in1Changed;
	}

	/**
	 * @return the isCounterCombineTotalChanged
	 */
	public boolean isCounterCombineTotalChanged() {
		return isCounterCombineTotalChanged;
	}

	/**
	 * @param isCounterCombineTotalChanged
	 *            the isCounterCombineTotalChanged to set
	 */
	public void setCounterCombineTotalChanged(
			boolean isCounterCombineTotalChanged) {
		// The last of the flags that carry the Changed suffix; none is read by any other method in
		// this class.
		this.isCounterCombineTotalChanged = isCounterCombineTotalChanged;
	}

	/**
	 * @return the lastConnected
	 */
	public Date getLastConnected() {
		// Returns the stored date whatever the current status is; getLastConnectedStatusDependant
		// applies the status check.
		return lastConnected;
	}

	/**
	 * @param lastConnected
	 *            the lastConnected to set
	 */
	public void setLastConnected(Date lastConnected) {
		// A later setDeviceStatus call with any status other than the not-connected text replaces
		// this value with the current time.
		this.lastConnected = lastConnected;
	}

	/**
	 * Get last connected date only when the device status is not connected,
	 * else returns null
	 * 
	 * @return {@link Date}
	 */
	public Date getLastConnectedStatusDependant() {
		// Reads the status through its getter and compares it ignoring case; a null status gives
		// null. For example, "not connected" returns lastConnected, while "Ready" returns null.
		return NOT_CONNECTED.equalsIgnoreCase(getDeviceStatus()) ? getLastConnected()
				: null;
	}

	/**
	 * Returned as stored, which is null until set.
	 */
	public Integer getCounterCopierBlackWhite() {
		return counterCopierBlackWhite;
	}

	/**
	 * Has the same name as the boolean flag setter below. A null argument or an Integer variable
	 * selects this overload, while a boolean selects the flag setter.
	 */
	public void setCounterCopierBlackWhite(Integer counterCopierBlackWhite) {
		this.counterCopierBlackWhite = counterCopierBlackWhite;
	}

	/**
	 * The copier full-color count, independent of its three sub-columns.
	 */
	public Integer getCounterCopierFullColor() {
		return counterCopierFullColor;
	}

	public void setCounterCopierFullColor(Integer counterCopierFullColor) {
		this.counterCopierFullColor = counterCopierFullColor;
	}

	/**
	 * Reads counter_copier_full_color_copier1.
	 */
	public Integer getCounterCopierFullColorL1() {
		return counterCopierFullColorL1;
	}

	public void setCounterCopierFullColorL1(Integer counterCopierFullColorL1) {
		this.counterCopierFullColorL1 = counterCopierFullColorL1;
	}

	public Integer getCounterCopierFullColorL2() {
		return counterCopierFullColorL2;
	}

	/**
	 * Writes counter_copier_full_color_copier2.
	 */
	public void setCounterCopierFullColorL2(Integer counterCopierFullColorL2) {
		this.counterCopierFullColorL2 = counterCopierFullColorL2;
	}

	public Integer getCounterCopierFullColorL3() {
		return counterCopierFullColorL3;
	}

	/**
	 * Writes counter_copier_full_color_copier3.
	 */
	public void setCounterCopierFullColorL3(Integer counterCopierFullColorL3) {
		this.counterCopierFullColorL3 = counterCopierFullColorL3;
	}

	public Integer getCounterCopierSingleColor() {
		return counterCopierSingleColor;
	}

	/**
	 * The copier single-color count.
	 */
	public void setCounterCopierSingleColor(Integer counterCopierSingleColor) {
		this.counterCopierSingleColor = counterCopierSingleColor;
	}

	public Integer getCounterPrinterBlackWhite() {
		return counterPrinterBlackWhite;
	}

	/**
	 * The same name as the boolean setter setCounterPrinterBlackWhite(boolean); Java picks the
	 * overload from the argument type.
	 */
	public void setCounterPrinterBlackWhite(Integer counterPrinterBlackWhite) {
		this.counterPrinterBlackWhite = counterPrinterBlackWhite;
	}

	public Integer getCounterPrinterFullColor() {
		return counterPrinterFullColor;
	}

	public void setCounterPrinterFullColor(Integer counterPrinterFullColor) {
		this.counterPrinterFullColor = counterPrinterFullColor;
	}

	/**
	 * Reads counter_printer_full_color1.
	 */
	public Integer getCounterPrinterFullColorL1() {
		return counterPrinterFullColorL1;
	}

	public void setCounterPrinterFullColorL1(Integer counterPrinterFullColorL1) {
		this.counterPrinterFullColorL1 = counterPrinterFullColorL1;
	}

	public Integer getCounterPrinterFullColorL2() {
		return counterPrinterFullColorL2;
	}

	public void setCounterPrinterFullColorL2(Integer counterPrinterFullColorL2) {
		this.counterPrinterFullColorL2 = counterPrinterFullColorL2;
	}

	public Integer getCounterPrinterFullColorL3() {
		return counterPrinterFullColorL3;
	}

	/**
	 * Writes counter_printer_full_color3.
	 */
	public void setCounterPrinterFullColorL3(Integer counterPrinterFullColorL3) {
		this.counterPrinterFullColorL3 = counterPrinterFullColorL3;
	}

	public Integer getCounterFaxBlackWhite() {
		return counterFaxBlackWhite;
	}

	/**
	 * The only fax counter; overloaded by a boolean flag setter of the same name.
	 */
	public void setCounterFaxBlackWhite(Integer counterFaxBlackWhite) {
		this.counterFaxBlackWhite = counterFaxBlackWhite;
	}

	public Integer getCounterA3BlackWhite() {
		return counterA3BlackWhite;
	}

	/**
	 * An int literal such as 5 is boxed and selects this Integer overload, because the boolean
	 * overload cannot take an int.
	 */
	public void setCounterA3BlackWhite(Integer counterA3BlackWhite) {
		this.counterA3BlackWhite = counterA3BlackWhite;
	}

	public Integer getCounterA3FullColor() {
		return counterA3FullColor;
	}

	public void setCounterA3FullColor(Integer counterA3FullColor) {
		this.counterA3FullColor = counterA3FullColor;
	}

	public Integer getCounterA3FullColorL1() {
		return counterA3FullColorL1;
	}

	public void setCounterA3FullColorL1(Integer counterA3FullColorL1) {
		this.counterA3FullColorL1 = counterA3FullColorL1;
	}

	public Integer getCounterA3FullColorL2() {
		return counterA3FullColorL2;
	}

	public void setCounterA3FullColorL2(Integer counterA3FullColorL2) {
		this.counterA3FullColorL2 = counterA3FullColorL2;
	}

	public Integer getCounterA3FullColorL3() {
		return counterA3FullColorL3;
	}

	public void setCounterA3FullColorL3(Integer counterA3FullColorL3) {
		this.counterA3FullColorL3 = counterA3FullColorL3;
	}

	public Integer getCounterA3SingleColor() {
		return counterA3SingleColor;
	}

	/**
	 * The A3 single-color count.
	 */
	public void setCounterA3SingleColor(Integer counterA3SingleColor) {
		this.counterA3SingleColor = counterA3SingleColor;
	}

	public Integer getCounterA4BlackWhite() {
		return counterA4BlackWhite;
	}

	/**
	 * The first A4 setter; it does not change counterSizeA4.
	 */
	public void setCounterA4BlackWhite(Integer counterA4BlackWhite) {
		this.counterA4BlackWhite = counterA4BlackWhite;
	}

	public Integer getCounterA4FullColor() {
		return counterA4FullColor;
	}

	public void setCounterA4FullColor(Integer counterA4FullColor) {
		this.counterA4FullColor = counterA4FullColor;
	}

	public Integer getCounterA4FullColorL1() {
		return counterA4FullColorL1;
	}

	public void setCounterA4FullColorL1(Integer counterA4FullColorL1) {
		this.counterA4FullColorL1 = counterA4FullColorL1;
	}

	public Integer getCounterA4FullColorL2() {
		return counterA4FullColorL2;
	}

	public void setCounterA4FullColorL2(Integer counterA4FullColorL2) {
		this.counterA4FullColorL2 = counterA4FullColorL2;
	}

	public Integer getCounterA4FullColorL3() {
		return counterA4FullColorL3;
	}

	public void setCounterA4FullColorL3(Integer counterA4FullColorL3) {
		this.counterA4FullColorL3 = counterA4FullColorL3;
	}

	public Integer getCounterA4SingleColor() {
		return counterA4SingleColor;
	}

	/**
	 * The A4 single-color count.
	 */
	public void setCounterA4SingleColor(Integer counterA4SingleColor) {
		this.counterA4SingleColor = counterA4SingleColor;
	}

	public Integer getCounterA5BlackWhite() {
		return counterA5BlackWhite;
	}

	/**
	 * Sets an A5 breakdown value only.
	 */
	public void setCounterA5BlackWhite(Integer counterA5BlackWhite) {
		this.counterA5BlackWhite = counterA5BlackWhite;
	}

	public Integer getCounterA5FullColor() {
		return counterA5FullColor;
	}

	public void setCounterA5FullColor(Integer counterA5FullColor) {
		this.counterA5FullColor = counterA5FullColor;
	}

	public Integer getCounterA5FullColorL1() {
		return counterA5FullColorL1;
	}

	public void setCounterA5FullColorL1(Integer counterA5FullColorL1) {
		this.counterA5FullColorL1 = counterA5FullColorL1;
	}

	public Integer getCounterA5FullColorL2() {
		return counterA5FullColorL2;
	}

	public void setCounterA5FullColorL2(Integer counterA5FullColorL2) {
		this.counterA5FullColorL2 = counterA5FullColorL2;
	}

	public Integer getCounterA5FullColorL3() {
		return counterA5FullColorL3;
	}

	public void setCounterA5FullColorL3(Integer counterA5FullColorL3) {
		this.counterA5FullColorL3 = counterA5FullColorL3;
	}

	public Integer getCounterA5SingleColor() {
		return counterA5SingleColor;
	}

	public void setCounterA5SingleColor(Integer counterA5SingleColor) {
		this.counterA5SingleColor = counterA5SingleColor;
	}

	public Integer getCounterB4BlackWhite() {
		return counterB4BlackWhite;
	}

	/**
	 * Sets a B4 breakdown value only.
	 */
	public void setCounterB4BlackWhite(Integer counterB4BlackWhite) {
		this.counterB4BlackWhite = counterB4BlackWhite;
	}

	public Integer getCounterB4FullColor() {
		return counterB4FullColor;
	}

	public void setCounterB4FullColor(Integer counterB4FullColor) {
		this.counterB4FullColor = counterB4FullColor;
	}

	public Integer getCounterB4FullColorL1() {
		return counterB4FullColorL1;
	}

	public void setCounterB4FullColorL1(Integer counterB4FullColorL1) {
		this.counterB4FullColorL1 = counterB4FullColorL1;
	}

	public Integer getCounterB4FullColorL2() {
		return counterB4FullColorL2;
	}

	public void setCounterB4FullColorL2(Integer counterB4FullColorL2) {
		this.counterB4FullColorL2 = counterB4FullColorL2;
	}

	public Integer getCounterB4FullColorL3() {
		return counterB4FullColorL3;
	}

	public void setCounterB4FullColorL3(Integer counterB4FullColorL3) {
		this.counterB4FullColorL3 = counterB4FullColorL3;
	}

	public Integer getCounterB4SingleColor() {
		return counterB4SingleColor;
	}

	public void setCounterB4SingleColor(Integer counterB4SingleColor) {
		this.counterB4SingleColor = counterB4SingleColor;
	}

	public Integer getCounterB5BlackWhite() {
		return counterB5BlackWhite;
	}

	/**
	 * Sets a B5 breakdown value only.
	 */
	public void setCounterB5BlackWhite(Integer counterB5BlackWhite) {
		this.counterB5BlackWhite = counterB5BlackWhite;
	}

	public Integer getCounterB5FullColor() {
		return counterB5FullColor;
	}

	public void setCounterB5FullColor(Integer counterB5FullColor) {
		this.counterB5FullColor = counterB5FullColor;
	}

	public Integer getCounterB5FullColorL1() {
		return counterB5FullColorL1;
	}

	public void setCounterB5FullColorL1(Integer counterB5FullColorL1) {
		this.counterB5FullColorL1 = counterB5FullColorL1;
	}

	public Integer getCounterB5FullColorL2() {
		return counterB5FullColorL2;
	}

	public void setCounterB5FullColorL2(Integer counterB5FullColorL2) {
		this.counterB5FullColorL2 = counterB5FullColorL2;
	}

	public Integer getCounterB5FullColorL3() {
		return counterB5FullColorL3;
	}

	public void setCounterB5FullColorL3(Integer counterB5FullColorL3) {
		this.counterB5FullColorL3 = counterB5FullColorL3;
	}

	public Integer getCounterB5SingleColor() {
		return counterB5SingleColor;
	}

	public void setCounterB5SingleColor(Integer counterB5SingleColor) {
		this.counterB5SingleColor = counterB5SingleColor;
	}

	public Integer getCounterFolioBlackWhite() {
		return counterFolioBlackWhite;
	}

	/**
	 * Sets a folio breakdown value; counterSizeFolio is left unchanged.
	 */
	public void setCounterFolioBlackWhite(Integer counterFolioBlackWhite) {
		this.counterFolioBlackWhite = counterFolioBlackWhite;
	}

	public Integer getCounterFolioFullColor() {
		return counterFolioFullColor;
	}

	public void setCounterFolioFullColor(Integer counterFolioFullColor) {
		this.counterFolioFullColor = counterFolioFullColor;
	}

	public Integer getCounterFolioFullColorL1() {
		return counterFolioFullColorL1;
	}

	public void setCounterFolioFullColorL1(Integer counterFolioFullColorL1) {
		this.counterFolioFullColorL1 = counterFolioFullColorL1;
	}

	public Integer getCounterFolioFullColorL2() {
		return counterFolioFullColorL2;
	}

	public void setCounterFolioFullColorL2(Integer counterFolioFullColorL2) {
		this.counterFolioFullColorL2 = counterFolioFullColorL2;
	}

	public Integer getCounterFolioFullColorL3() {
		return counterFolioFullColorL3;
	}

	public void setCounterFolioFullColorL3(Integer counterFolioFullColorL3) {
		this.counterFolioFullColorL3 = counterFolioFullColorL3;
	}

	public Integer getCounterFolioSingleColor() {
		return counterFolioSingleColor;
	}

	public void setCounterFolioSingleColor(Integer counterFolioSingleColor) {
		this.counterFolioSingleColor = counterFolioSingleColor;
	}

	public Integer getCounterLedgerBlackWhite() {
		return counterLedgerBlackWhite;
	}

	/**
	 * Sets a ledger breakdown value.
	 */
	public void setCounterLedgerBlackWhite(Integer counterLedgerBlackWhite) {
		this.counterLedgerBlackWhite = counterLedgerBlackWhite;
	}

	public Integer getCounterLedgerFullColor() {
		return counterLedgerFullColor;
	}

	public void setCounterLedgerFullColor(Integer counterLedgerFullColor) {
		this.counterLedgerFullColor = counterLedgerFullColor;
	}

	public Integer getCounterLedgerFullColorL1() {
		return counterLedgerFullColorL1;
	}

	public void setCounterLedgerFullColorL1(Integer counterLedgerFullColorL1) {
		this.counterLedgerFullColorL1 = counterLedgerFullColorL1;
	}

	public Integer getCounterLedgerFullColorL2() {
		return counterLedgerFullColorL2;
	}

	public void setCounterLedgerFullColorL2(Integer counterLedgerFullColorL2) {
		this.counterLedgerFullColorL2 = counterLedgerFullColorL2;
	}

	public Integer getCounterLedgerFullColorL3() {
		return counterLedgerFullColorL3;
	}

	public void setCounterLedgerFullColorL3(Integer counterLedgerFullColorL3) {
		this.counterLedgerFullColorL3 = counterLedgerFullColorL3;
	}

	public Integer getCounterLedgerSingleColor() {
		return counterLedgerSingleColor;
	}

	public void setCounterLedgerSingleColor(Integer counterLedgerSingleColor) {
		this.counterLedgerSingleColor = counterLedgerSingleColor;
	}

	public Integer getCounterLegalBlackWhite() {
		return counterLegalBlackWhite;
	}

	/**
	 * Sets a legal breakdown value; negative numbers are accepted too.
	 */
	public void setCounterLegalBlackWhite(Integer counterLegalBlackWhite) {
		this.counterLegalBlackWhite = counterLegalBlackWhite;
	}

	public Integer getCounterLegalFullColor() {
		return counterLegalFullColor;
	}

	public void setCounterLegalFullColor(Integer counterLegalFullColor) {
		this.counterLegalFullColor = counterLegalFullColor;
	}

	public Integer getCounterLegalFullColorL1() {
		return counterLegalFullColorL1;
	}

	public void setCounterLegalFullColorL1(Integer counterLegalFullColorL1) {
		this.counterLegalFullColorL1 = counterLegalFullColorL1;
	}

	public Integer getCounterLegalFullColorL2() {
		return counterLegalFullColorL2;
	}

	public void setCounterLegalFullColorL2(Integer counterLegalFullColorL2) {
		this.counterLegalFullColorL2 = counterLegalFullColorL2;
	}

	public Integer getCounterLegalFullColorL3() {
		return counterLegalFullColorL3;
	}

	public void setCounterLegalFullColorL3(Integer counterLegalFullColorL3) {
		this.counterLegalFullColorL3 = counterLegalFullColorL3;
	}

	public Integer getCounterLegalSingleColor() {
		return counterLegalSingleColor;
	}

	public void setCounterLegalSingleColor(Integer counterLegalSingleColor) {
		this.counterLegalSingleColor = counterLegalSingleColor;
	}

	public Integer getCounterLetterBlackWhite() {
		return counterLetterBlackWhite;
	}

	/**
	 * Sets a letter breakdown value.
	 */
	public void setCounterLetterBlackWhite(Integer counterLetterBlackWhite) {
		this.counterLetterBlackWhite = counterLetterBlackWhite;
	}

	public Integer getCounterLetterFullColor() {
		return counterLetterFullColor;
	}

	public void setCounterLetterFullColor(Integer counterLetterFullColor) {
		this.counterLetterFullColor = counterLetterFullColor;
	}

	public Integer getCounterLetterFullColorL1() {
		return counterLetterFullColorL1;
	}

	public void setCounterLetterFullColorL1(Integer counterLetterFullColorL1) {
		this.counterLetterFullColorL1 = counterLetterFullColorL1;
	}

	public Integer getCounterLetterFullColorL2() {
		return counterLetterFullColorL2;
	}

	public void setCounterLetterFullColorL2(Integer counterLetterFullColorL2) {
		this.counterLetterFullColorL2 = counterLetterFullColorL2;
	}

	public Integer getCounterLetterFullColorL3() {
		return counterLetterFullColorL3;
	}

	public void setCounterLetterFullColorL3(Integer counterLetterFullColorL3) {
		this.counterLetterFullColorL3 = counterLetterFullColorL3;
	}

	public Integer getCounterLetterSingleColor() {
		return counterLetterSingleColor;
	}

	public void setCounterLetterSingleColor(Integer counterLetterSingleColor) {
		this.counterLetterSingleColor = counterLetterSingleColor;
	}

	public Integer getCounterStatementBlackWhite() {
		return counterStatementBlackWhite;
	}

	/**
	 * Sets a statement breakdown value.
	 */
	public void setCounterStatementBlackWhite(Integer counterStatementBlackWhite) {
		this.counterStatementBlackWhite = counterStatementBlackWhite;
	}

	public Integer getCounterStatementFullColor() {
		return counterStatementFullColor;
	}

	public void setCounterStatementFullColor(Integer counterStatementFullColor) {
		this.counterStatementFullColor = counterStatementFullColor;
	}

	public Integer getCounterStatementFullColorL1() {
		return counterStatementFullColorL1;
	}

	public void setCounterStatementFullColorL1(
			Integer counterStatementFullColorL1) {
		this.counterStatementFullColorL1 = counterStatementFullColorL1;
	}

	public Integer getCounterStatementFullColorL2() {
		return counterStatementFullColorL2;
	}

	public void setCounterStatementFullColorL2(
			Integer counterStatementFullColorL2) {
		this.counterStatementFullColorL2 = counterStatementFullColorL2;
	}

	public Integer getCounterStatementFullColorL3() {
		return counterStatementFullColorL3;
	}

	public void setCounterStatementFullColorL3(
			Integer counterStatementFullColorL3) {
		this.counterStatementFullColorL3 = counterStatementFullColorL3;
	}

	public Integer getCounterStatementSingleColor() {
		return counterStatementSingleColor;
	}

	public void setCounterStatementSingleColor(
			Integer counterStatementSingleColor) {
		this.counterStatementSingleColor = counterStatementSingleColor;
	}

	public Integer getCounterBanner1BlackWhite() {
		return counterBanner1BlackWhite;
	}

	/**
	 * Sets a first-banner breakdown value.
	 */
	public void setCounterBanner1BlackWhite(Integer counterBanner1BlackWhite) {
		this.counterBanner1BlackWhite = counterBanner1BlackWhite;
	}

	public Integer getCounterBanner1FullColor() {
		return counterBanner1FullColor;
	}

	public void setCounterBanner1FullColor(Integer counterBanner1FullColor) {
		this.counterBanner1FullColor = counterBanner1FullColor;
	}

	public Integer getCounterBanner1FullColorL1() {
		return counterBanner1FullColorL1;
	}

	public void setCounterBanner1FullColorL1(Integer counterBanner1FullColorL1) {
		this.counterBanner1FullColorL1 = counterBanner1FullColorL1;
	}

	public Integer getCounterBanner1FullColorL2() {
		return counterBanner1FullColorL2;
	}

	public void setCounterBanner1FullColorL2(Integer counterBanner1FullColorL2) {
		this.counterBanner1FullColorL2 = counterBanner1FullColorL2;
	}

	public Integer getCounterBanner1FullColorL3() {
		return counterBanner1FullColorL3;
	}

	public void setCounterBanner1FullColorL3(Integer counterBanner1FullColorL3) {
		this.counterBanner1FullColorL3 = counterBanner1FullColorL3;
	}

	public Integer getCounterBanner1SingleColor() {
		return counterBanner1SingleColor;
	}

	public void setCounterBanner1SingleColor(Integer counterBanner1SingleColor) {
		this.counterBanner1SingleColor = counterBanner1SingleColor;
	}

	public Integer getCounterBanner2BlackWhite() {
		return counterBanner2BlackWhite;
	}

	/**
	 * Sets a second-banner breakdown value.
	 */
	public void setCounterBanner2BlackWhite(Integer counterBanner2BlackWhite) {
		this.counterBanner2BlackWhite = counterBanner2BlackWhite;
	}

	public Integer getCounterBanner2FullColor() {
		return counterBanner2FullColor;
	}

	public void setCounterBanner2FullColor(Integer counterBanner2FullColor) {
		this.counterBanner2FullColor = counterBanner2FullColor;
	}

	public Integer getCounterBanner2FullColorL1() {
		return counterBanner2FullColorL1;
	}

	public void setCounterBanner2FullColorL1(Integer counterBanner2FullColorL1) {
		this.counterBanner2FullColorL1 = counterBanner2FullColorL1;
	}

	public Integer getCounterBanner2FullColorL2() {
		return counterBanner2FullColorL2;
	}

	public void setCounterBanner2FullColorL2(Integer counterBanner2FullColorL2) {
		this.counterBanner2FullColorL2 = counterBanner2FullColorL2;
	}

	public Integer getCounterBanner2FullColorL3() {
		return counterBanner2FullColorL3;
	}

	public void setCounterBanner2FullColorL3(Integer counterBanner2FullColorL3) {
		this.counterBanner2FullColorL3 = counterBanner2FullColorL3;
	}

	public Integer getCounterBanner2SingleColor() {
		return counterBanner2SingleColor;
	}

	public void setCounterBanner2SingleColor(Integer counterBanner2SingleColor) {
		this.counterBanner2SingleColor = counterBanner2SingleColor;
	}

	public Integer getCounterOther1BlackWhite() {
		return counterOther1BlackWhite;
	}

	/**
	 * Sets a first "other" breakdown value.
	 */
	public void setCounterOther1BlackWhite(Integer counterOther1BlackWhite) {
		this.counterOther1BlackWhite = counterOther1BlackWhite;
	}

	public Integer getCounterOther1FullColor() {
		return counterOther1FullColor;
	}

	public void setCounterOther1FullColor(Integer counterOther1FullColor) {
		this.counterOther1FullColor = counterOther1FullColor;
	}

	public Integer getCounterOther1FullColorL1() {
		return counterOther1FullColorL1;
	}

	public void setCounterOther1FullColorL1(Integer counterOther1FullColorL1) {
		this.counterOther1FullColorL1 = counterOther1FullColorL1;
	}

	public Integer getCounterOther1FullColorL2() {
		return counterOther1FullColorL2;
	}

	public void setCounterOther1FullColorL2(Integer counterOther1FullColorL2) {
		this.counterOther1FullColorL2 = counterOther1FullColorL2;
	}

	public Integer getCounterOther1FullColorL3() {
		return counterOther1FullColorL3;
	}

	public void setCounterOther1FullColorL3(Integer counterOther1FullColorL3) {
		this.counterOther1FullColorL3 = counterOther1FullColorL3;
	}

	public Integer getCounterOther1SingleColor() {
		return counterOther1SingleColor;
	}

	public void setCounterOther1SingleColor(Integer counterOther1SingleColor) {
		this.counterOther1SingleColor = counterOther1SingleColor;
	}

	public Integer getCounterOther2BlackWhite() {
		return counterOther2BlackWhite;
	}

	/**
	 * Sets a second "other" breakdown value.
	 */
	public void setCounterOther2BlackWhite(Integer counterOther2BlackWhite) {
		this.counterOther2BlackWhite = counterOther2BlackWhite;
	}

	public Integer getCounterOther2FullColor() {
		return counterOther2FullColor;
	}

	public void setCounterOther2FullColor(Integer counterOther2FullColor) {
		this.counterOther2FullColor = counterOther2FullColor;
	}

	public Integer getCounterOther2FullColorL1() {
		return counterOther2FullColorL1;
	}

	public void setCounterOther2FullColorL1(Integer counterOther2FullColorL1) {
		this.counterOther2FullColorL1 = counterOther2FullColorL1;
	}

	public Integer getCounterOther2FullColorL2() {
		return counterOther2FullColorL2;
	}

	public void setCounterOther2FullColorL2(Integer counterOther2FullColorL2) {
		this.counterOther2FullColorL2 = counterOther2FullColorL2;
	}

	public Integer getCounterOther2FullColorL3() {
		return counterOther2FullColorL3;
	}

	public void setCounterOther2FullColorL3(Integer counterOther2FullColorL3) {
		this.counterOther2FullColorL3 = counterOther2FullColorL3;
	}

	public Integer getCounterOther2SingleColor() {
		return counterOther2SingleColor;
	}

	/**
	 * The last counter setter; its boolean twin comes at the end of this class.
	 */
	public void setCounterOther2SingleColor(Integer counterOther2SingleColor) {
		this.counterOther2SingleColor = counterOther2SingleColor;
	}

	/**
	 * Returns the flag, not the counter. The Integer counter of the same name is read through
	 * getCounterCopierBlackWhite.
	 */
	public boolean isCounterCopierBlackWhite() {
		return isCounterCopierBlackWhite;
	}

	/**
	 * Overloads the Integer setter of the same name. Passing null here does not compile against
	 * this overload, so a null argument reaches the Integer setter instead.
	 */
	public void setCounterCopierBlackWhite(boolean isCounterCopierBlackWhite) {
		this.isCounterCopierBlackWhite = isCounterCopierBlackWhite;
	}

	public boolean isCounterCopierFullColor() {
		return isCounterCopierFullColor;
	}

	public void setCounterCopierFullColor(boolean isCounterCopierFullColor) {
		this.isCounterCopierFullColor = isCounterCopierFullColor;
	}

	public boolean isCounterCopierFullColorL1() {
		return isCounterCopierFullColorL1;
	}

	public void setCounterCopierFullColorL1(boolean isCounterCopierFullColorL1) {
		this.isCounterCopierFullColorL1 = isCounterCopierFullColorL1;
	}

	public boolean isCounterCopierFullColorL2() {
		return isCounterCopierFullColorL2;
	}

	public void setCounterCopierFullColorL2(boolean isCounterCopierFullColorL2) {
		this.isCounterCopierFullColorL2 = isCounterCopierFullColorL2;
	}

	public boolean isCounterCopierFullColorL3() {
		return isCounterCopierFullColorL3;
	}

	public void setCounterCopierFullColorL3(boolean isCounterCopierFullColorL3) {
		this.isCounterCopierFullColorL3 = isCounterCopierFullColorL3;
	}

	public boolean isCounterCopierSingleColor() {
		return isCounterCopierSingleColor;
	}

	public void setCounterCopierSingleColor(boolean isCounterCopierSingleColor) {
		this.isCounterCopierSingleColor = isCounterCopierSingleColor;
	}

	/**
	 * The printer-function flags follow the same is/set pattern as the copier ones.
	 */
	public boolean isCounterPrinterBlackWhite() {
		return isCounterPrinterBlackWhite;
	}

	public void setCounterPrinterBlackWhite(boolean isCounterPrinterBlackWhite) {
		this.isCounterPrinterBlackWhite = isCounterPrinterBlackWhite;
	}

	public boolean isCounterPrinterFullColor() {
		return isCounterPrinterFullColor;
	}

	public void setCounterPrinterFullColor(boolean isCounterPrinterFullColor) {
		this.isCounterPrinterFullColor = isCounterPrinterFullColor;
	}

	public boolean isCounterPrinterFullColorL1() {
		return isCounterPrinterFullColorL1;
	}

	public void setCounterPrinterFullColorL1(boolean isCounterPrinterFullColorL1) {
		this.isCounterPrinterFullColorL1 = isCounterPrinterFullColorL1;
	}

	public boolean isCounterPrinterFullColorL2() {
		return isCounterPrinterFullColorL2;
	}

	public void setCounterPrinterFullColorL2(boolean isCounterPrinterFullColorL2) {
		this.isCounterPrinterFullColorL2 = isCounterPrinterFullColorL2;
	}

	public boolean isCounterPrinterFullColorL3() {
		return isCounterPrinterFullColorL3;
	}

	public void setCounterPrinterFullColorL3(boolean isCounterPrinterFullColorL3) {
		this.isCounterPrinterFullColorL3 = isCounterPrinterFullColorL3;
	}

	public boolean isCounterFaxBlackWhite() {
		return isCounterFaxBlackWhite;
	}

	/**
	 * The fax flag; it does not touch counterFaxBlackWhite.
	 */
	public void setCounterFaxBlackWhite(boolean isCounterFaxBlackWhite) {
		this.isCounterFaxBlackWhite = isCounterFaxBlackWhite;
	}

	public boolean isCounterA3BlackWhite() {
		return isCounterA3BlackWhite;
	}

	/**
	 * The first size-breakdown flag setter; it changes only the transient flag.
	 */
	public void setCounterA3BlackWhite(boolean isCounterA3BlackWhite) {
		this.isCounterA3BlackWhite = isCounterA3BlackWhite;
	}

	public boolean isCounterA3FullColor() {
		return isCounterA3FullColor;
	}

	public void setCounterA3FullColor(boolean isCounterA3FullColor) {
		this.isCounterA3FullColor = isCounterA3FullColor;
	}

	public boolean isCounterA3FullColorL1() {
		return isCounterA3FullColorL1;
	}

	public void setCounterA3FullColorL1(boolean isCounterA3FullColorL1) {
		this.isCounterA3FullColorL1 = isCounterA3FullColorL1;
	}

	public boolean isCounterA3FullColorL2() {
		return isCounterA3FullColorL2;
	}

	public void setCounterA3FullColorL2(boolean isCounterA3FullColorL2) {
		this.isCounterA3FullColorL2 = isCounterA3FullColorL2;
	}

	public boolean isCounterA3FullColorL3() {
		return isCounterA3FullColorL3;
	}

	public void setCounterA3FullColorL3(boolean isCounterA3FullColorL3) {
		this.isCounterA3FullColorL3 = isCounterA3FullColorL3;
	}

	public boolean isCounterA3SingleColor() {
		return isCounterA3SingleColor;
	}

	public void setCounterA3SingleColor(boolean isCounterA3SingleColor) {
		this.isCounterA3SingleColor = isCounterA3SingleColor;
	}

	public boolean isCounterA4BlackWhite() {
		return isCounterA4BlackWhite;
	}

	/**
	 * The A4 flags, separate from isCounterSizeA4Changed.
	 */
	public void setCounterA4BlackWhite(boolean isCounterA4BlackWhite) {
		this.isCounterA4BlackWhite = isCounterA4BlackWhite;
	}

	public boolean isCounterA4FullColor() {
		return isCounterA4FullColor;
	}

	public void setCounterA4FullColor(boolean isCounterA4FullColor) {
		this.isCounterA4FullColor = isCounterA4FullColor;
	}

	public boolean isCounterA4FullColorL1() {
		return isCounterA4FullColorL1;
	}

	public void setCounterA4FullColorL1(boolean isCounterA4FullColorL1) {
		this.isCounterA4FullColorL1 = isCounterA4FullColorL1;
	}

	public boolean isCounterA4FullColorL2() {
		return isCounterA4FullColorL2;
	}

	public void setCounterA4FullColorL2(boolean isCounterA4FullColorL2) {
		this.isCounterA4FullColorL2 = isCounterA4FullColorL2;
	}

	public boolean isCounterA4FullColorL3() {
		return isCounterA4FullColorL3;
	}

	public void setCounterA4FullColorL3(boolean isCounterA4FullColorL3) {
		this.isCounterA4FullColorL3 = isCounterA4FullColorL3;
	}

	public boolean isCounterA4SingleColor() {
		return isCounterA4SingleColor;
	}

	public void setCounterA4SingleColor(boolean isCounterA4SingleColor) {
		this.isCounterA4SingleColor = isCounterA4SingleColor;
	}

	public boolean isCounterA5BlackWhite() {
		return isCounterA5BlackWhite;
	}

	/**
	 * The A5 flag setters.
	 */
	public void setCounterA5BlackWhite(boolean isCounterA5BlackWhite) {
		this.isCounterA5BlackWhite = isCounterA5BlackWhite;
	}

	public boolean isCounterA5FullColor() {
		return isCounterA5FullColor;
	}

	public void setCounterA5FullColor(boolean isCounterA5FullColor) {
		this.isCounterA5FullColor = isCounterA5FullColor;
	}

	public boolean isCounterA5FullColorL1() {
		return isCounterA5FullColorL1;
	}

	public void setCounterA5FullColorL1(boolean isCounterA5FullColorL1) {
		this.isCounterA5FullColorL1 = isCounterA5FullColorL1;
	}

	public boolean isCounterA5FullColorL2() {
		return isCounterA5FullColorL2;
	}

	public void setCounterA5FullColorL2(boolean isCounterA5FullColorL2) {
		this.isCounterA5FullColorL2 = isCounterA5FullColorL2;
	}

	public boolean isCounterA5FullColorL3() {
		return isCounterA5FullColorL3;
	}

	public void setCounterA5FullColorL3(boolean isCounterA5FullColorL3) {
		this.isCounterA5FullColorL3 = isCounterA5FullColorL3;
	}

	public boolean isCounterA5SingleColor() {
		return isCounterA5SingleColor;
	}

	public void setCounterA5SingleColor(boolean isCounterA5SingleColor) {
		this.isCounterA5SingleColor = isCounterA5SingleColor;
	}

	public boolean isCounterB4BlackWhite() {
		return isCounterB4BlackWhite;
	}

	/**
	 * The B4 flag setters.
	 */
	public void setCounterB4BlackWhite(boolean isCounterB4BlackWhite) {
		this.isCounterB4BlackWhite = isCounterB4BlackWhite;
	}

	public boolean isCounterB4FullColor() {
		return isCounterB4FullColor;
	}

	public void setCounterB4FullColor(boolean isCounterB4FullColor) {
		this.isCounterB4FullColor = isCounterB4FullColor;
	}

	public boolean isCounterB4FullColorL1() {
		return isCounterB4FullColorL1;
	}

	public void setCounterB4FullColorL1(boolean isCounterB4FullColorL1) {
		this.isCounterB4FullColorL1 = isCounterB4FullColorL1;
	}

	public boolean isCounterB4FullColorL2() {
		return isCounterB4FullColorL2;
	}

	public void setCounterB4FullColorL2(boolean isCounterB4FullColorL2) {
		this.isCounterB4FullColorL2 = isCounterB4FullColorL2;
	}

	public boolean isCounterB4FullColorL3() {
		return isCounterB4FullColorL3;
	}

	public void setCounterB4FullColorL3(boolean isCounterB4FullColorL3) {
		this.isCounterB4FullColorL3 = isCounterB4FullColorL3;
	}

	public boolean isCounterB4SingleColor() {
		return isCounterB4SingleColor;
	}

	public void setCounterB4SingleColor(boolean isCounterB4SingleColor) {
		this.isCounterB4SingleColor = isCounterB4SingleColor;
	}

	public boolean isCounterB5BlackWhite() {
		return isCounterB5BlackWhite;
	}

	/**
	 * The B5 flag setters.
	 */
	public void setCounterB5BlackWhite(boolean isCounterB5BlackWhite) {
		this.isCounterB5BlackWhite = isCounterB5BlackWhite;
	}

	public boolean isCounterB5FullColor() {
		return isCounterB5FullColor;
	}

	public void setCounterB5FullColor(boolean isCounterB5FullColor) {
		this.isCounterB5FullColor = isCounterB5FullColor;
	}

	public boolean isCounterB5FullColorL1() {
		return isCounterB5FullColorL1;
	}

	public void setCounterB5FullColorL1(boolean isCounterB5FullColorL1) {
		this.isCounterB5FullColorL1 = isCounterB5FullColorL1;
	}

	public boolean isCounterB5FullColorL2() {
		return isCounterB5FullColorL2;
	}

	public void setCounterB5FullColorL2(boolean isCounterB5FullColorL2) {
		this.isCounterB5FullColorL2 = isCounterB5FullColorL2;
	}

	public boolean isCounterB5FullColorL3() {
		return isCounterB5FullColorL3;
	}

	public void setCounterB5FullColorL3(boolean isCounterB5FullColorL3) {
		this.isCounterB5FullColorL3 = isCounterB5FullColorL3;
	}

	public boolean isCounterB5SingleColor() {
		return isCounterB5SingleColor;
	}

	public void setCounterB5SingleColor(boolean isCounterB5SingleColor) {
		this.isCounterB5SingleColor = isCounterB5SingleColor;
	}

	public boolean isCounterFolioBlackWhite() {
		return isCounterFolioBlackWhite;
	}

	/**
	 * The folio flag setters.
	 */
	public void setCounterFolioBlackWhite(boolean isCounterFolioBlackWhite) {
		this.isCounterFolioBlackWhite = isCounterFolioBlackWhite;
	}

	public boolean isCounterFolioFullColor() {
		return isCounterFolioFullColor;
	}

	public void setCounterFolioFullColor(boolean isCounterFolioFullColor) {
		this.isCounterFolioFullColor = isCounterFolioFullColor;
	}

	public boolean isCounterFolioFullColorL1() {
		return isCounterFolioFullColorL1;
	}

	public void setCounterFolioFullColorL1(boolean isCounterFolioFullColorL1) {
		this.isCounterFolioFullColorL1 = isCounterFolioFullColorL1;
	}

	public boolean isCounterFolioFullColorL2() {
		return isCounterFolioFullColorL2;
	}

	public void setCounterFolioFullColorL2(boolean isCounterFolioFullColorL2) {
		this.isCounterFolioFullColorL2 = isCounterFolioFullColorL2;
	}

	public boolean isCounterFolioFullColorL3() {
		return isCounterFolioFullColorL3;
	}

	public void setCounterFolioFullColorL3(boolean isCounterFolioFullColorL3) {
		this.isCounterFolioFullColorL3 = isCounterFolioFullColorL3;
	}

	public boolean isCounterFolioSingleColor() {
		return isCounterFolioSingleColor;
	}

	public void setCounterFolioSingleColor(boolean isCounterFolioSingleColor) {
		this.isCounterFolioSingleColor = isCounterFolioSingleColor;
	}

	public boolean isCounterLedgerBlackWhite() {
		return isCounterLedgerBlackWhite;
	}

	/**
	 * The ledger flag setters.
	 */
	public void setCounterLedgerBlackWhite(boolean isCounterLedgerBlackWhite) {
		this.isCounterLedgerBlackWhite = isCounterLedgerBlackWhite;
	}

	public boolean isCounterLedgerFullColor() {
		return isCounterLedgerFullColor;
	}

	public void setCounterLedgerFullColor(boolean isCounterLedgerFullColor) {
		this.isCounterLedgerFullColor = isCounterLedgerFullColor;
	}

	public boolean isCounterLedgerFullColorL1() {
		return isCounterLedgerFullColorL1;
	}

	public void setCounterLedgerFullColorL1(boolean isCounterLedgerFullColorL1) {
		this.isCounterLedgerFullColorL1 = isCounterLedgerFullColorL1;
	}

	public boolean isCounterLedgerFullColorL2() {
		return isCounterLedgerFullColorL2;
	}

	public void setCounterLedgerFullColorL2(boolean isCounterLedgerFullColorL2) {
		this.isCounterLedgerFullColorL2 = isCounterLedgerFullColorL2;
	}

	public boolean isCounterLedgerFullColorL3() {
		return isCounterLedgerFullColorL3;
	}

	public void setCounterLedgerFullColorL3(boolean isCounterLedgerFullColorL3) {
		this.isCounterLedgerFullColorL3 = isCounterLedgerFullColorL3;
	}

	public boolean isCounterLedgerSingleColor() {
		return isCounterLedgerSingleColor;
	}

	public void setCounterLedgerSingleColor(boolean isCounterLedgerSingleColor) {
		this.isCounterLedgerSingleColor = isCounterLedgerSingleColor;
	}

	public boolean isCounterLegalBlackWhite() {
		return isCounterLegalBlackWhite;
	}

	/**
	 * The legal flag setters.
	 */
	public void setCounterLegalBlackWhite(boolean isCounterLegalBlackWhite) {
		this.isCounterLegalBlackWhite = isCounterLegalBlackWhite;
	}

	public boolean isCounterLegalFullColor() {
		return isCounterLegalFullColor;
	}

	public void setCounterLegalFullColor(boolean isCounterLegalFullColor) {
		this.isCounterLegalFullColor = isCounterLegalFullColor;
	}

	public boolean isCounterLegalFullColorL1() {
		return isCounterLegalFullColorL1;
	}

	public void setCounterLegalFullColorL1(boolean isCounterLegalFullColorL1) {
		this.isCounterLegalFullColorL1 = isCounterLegalFullColorL1;
	}

	public boolean isCounterLegalFullColorL2() {
		return isCounterLegalFullColorL2;
	}

	public void setCounterLegalFullColorL2(boolean isCounterLegalFullColorL2) {
		this.isCounterLegalFullColorL2 = isCounterLegalFullColorL2;
	}

	public boolean isCounterLegalFullColorL3() {
		return isCounterLegalFullColorL3;
	}

	public void setCounterLegalFullColorL3(boolean isCounterLegalFullColorL3) {
		this.isCounterLegalFullColorL3 = isCounterLegalFullColorL3;
	}

	public boolean isCounterLegalSingleColor() {
		return isCounterLegalSingleColor;
	}

	public void setCounterLegalSingleColor(boolean isCounterLegalSingleColor) {
		this.isCounterLegalSingleColor = isCounterLegalSingleColor;
	}

	public boolean isCounterLetterBlackWhite() {
		return isCounterLetterBlackWhite;
	}

	/**
	 * The letter flag setters.
	 */
	public void setCounterLetterBlackWhite(boolean isCounterLetterBlackWhite) {
		this.isCounterLetterBlackWhite = isCounterLetterBlackWhite;
	}

	public boolean isCounterLetterFullColor() {
		return isCounterLetterFullColor;
	}

	public void setCounterLetterFullColor(boolean isCounterLetterFullColor) {
		this.isCounterLetterFullColor = isCounterLetterFullColor;
	}

	public boolean isCounterLetterFullColorL1() {
		return isCounterLetterFullColorL1;
	}

	public void setCounterLetterFullColorL1(boolean isCounterLetterFullColorL1) {
		this.isCounterLetterFullColorL1 = isCounterLetterFullColorL1;
	}

	public boolean isCounterLetterFullColorL2() {
		return isCounterLetterFullColorL2;
	}

	public void setCounterLetterFullColorL2(boolean isCounterLetterFullColorL2) {
		this.isCounterLetterFullColorL2 = isCounterLetterFullColorL2;
	}

	public boolean isCounterLetterFullColorL3() {
		return isCounterLetterFullColorL3;
	}

	public void setCounterLetterFullColorL3(boolean isCounterLetterFullColorL3) {
		this.isCounterLetterFullColorL3 = isCounterLetterFullColorL3;
	}

	public boolean isCounterLetterSingleColor() {
		return isCounterLetterSingleColor;
	}

	public void setCounterLetterSingleColor(boolean isCounterLetterSingleColor) {
		this.isCounterLetterSingleColor = isCounterLetterSingleColor;
	}

	public boolean isCounterStatementBlackWhite() {
		return isCounterStatementBlackWhite;
	}

	/**
	 * The statement flag setters.
	 */
	public void setCounterStatementBlackWhite(
			boolean isCounterStatementBlackWhite) {
		this.isCounterStatementBlackWhite = isCounterStatementBlackWhite;
	}

	public boolean isCounterStatementFullColor() {
		return isCounterStatementFullColor;
	}

	public void setCounterStatementFullColor(boolean isCounterStatementFullColor) {
		this.isCounterStatementFullColor = isCounterStatementFullColor;
	}

	public boolean isCounterStatementFullColorL1() {
		return isCounterStatementFullColorL1;
	}

	public void setCounterStatementFullColorL1(
			boolean isCounterStatementFullColorL1) {
		this.isCounterStatementFullColorL1 = isCounterStatementFullColorL1;
	}

	public boolean isCounterStatementFullColorL2() {
		return isCounterStatementFullColorL2;
	}

	public void setCounterStatementFullColorL2(
			boolean isCounterStatementFullColorL2) {
		this.isCounterStatementFullColorL2 = isCounterStatementFullColorL2;
	}

	public boolean isCounterStatementFullColorL3() {
		return isCounterStatementFullColorL3;
	}

	public void setCounterStatementFullColorL3(
			boolean isCounterStatementFullColorL3) {
		this.isCounterStatementFullColorL3 = isCounterStatementFullColorL3;
	}

	public boolean isCounterStatementSingleColor() {
		return isCounterStatementSingleColor;
	}

	public void setCounterStatementSingleColor(
			boolean isCounterStatementSingleColor) {
		this.isCounterStatementSingleColor = isCounterStatementSingleColor;
	}

	public boolean isCounterBanner1BlackWhite() {
		return isCounterBanner1BlackWhite;
	}

	/**
	 * The first banner group's flag setters.
	 */
	public void setCounterBanner1BlackWhite(boolean isCounterBanner1BlackWhite) {
		this.isCounterBanner1BlackWhite = isCounterBanner1BlackWhite;
	}

	public boolean isCounterBanner1FullColor() {
		return isCounterBanner1FullColor;
	}

	public void setCounterBanner1FullColor(boolean isCounterBanner1FullColor) {
		this.isCounterBanner1FullColor = isCounterBanner1FullColor;
	}

	public boolean isCounterBanner1FullColorL1() {
		return isCounterBanner1FullColorL1;
	}

	public void setCounterBanner1FullColorL1(boolean isCounterBanner1FullColorL1) {
		this.isCounterBanner1FullColorL1 = isCounterBanner1FullColorL1;
	}

	public boolean isCounterBanner1FullColorL2() {
		return isCounterBanner1FullColorL2;
	}

	public void setCounterBanner1FullColorL2(boolean isCounterBanner1FullColorL2) {
		this.isCounterBanner1FullColorL2 = isCounterBanner1FullColorL2;
	}

	public boolean isCounterBanner1FullColorL3() {
		return isCounterBanner1FullColorL3;
	}

	public void setCounterBanner1FullColorL3(boolean isCounterBanner1FullColorL3) {
		this.isCounterBanner1FullColorL3 = isCounterBanner1FullColorL3;
	}

	public boolean isCounterBanner1SingleColor() {
		return isCounterBanner1SingleColor;
	}

	public void setCounterBanner1SingleColor(boolean isCounterBanner1SingleColor) {
		this.isCounterBanner1SingleColor = isCounterBanner1SingleColor;
	}

	public boolean isCounterBanner2BlackWhite() {
		return isCounterBanner2BlackWhite;
	}

	/**
	 * The second banner group's flag setters.
	 */
	public void setCounterBanner2BlackWhite(boolean isCounterBanner2BlackWhite) {
		this.isCounterBanner2BlackWhite = isCounterBanner2BlackWhite;
	}

	public boolean isCounterBanner2FullColor() {
		return isCounterBanner2FullColor;
	}

	public void setCounterBanner2FullColor(boolean isCounterBanner2FullColor) {
		this.isCounterBanner2FullColor = isCounterBanner2FullColor;
	}

	public boolean isCounterBanner2FullColorL1() {
		return isCounterBanner2FullColorL1;
	}

	public void setCounterBanner2FullColorL1(boolean isCounterBanner2FullColorL1) {
		this.isCounterBanner2FullColorL1 = isCounterBanner2FullColorL1;
	}

	public boolean isCounterBanner2FullColorL2() {
		return isCounterBanner2FullColorL2;
	}

	public void setCounterBanner2FullColorL2(boolean isCounterBanner2FullColorL2) {
		this.isCounterBanner2FullColorL2 = isCounterBanner2FullColorL2;
	}

	public boolean isCounterBanner2FullColorL3() {
		return isCounterBanner2FullColorL3;
	}

	public void setCounterBanner2FullColorL3(boolean isCounterBanner2FullColorL3) {
		this.isCounterBanner2FullColorL3 = isCounterBanner2FullColorL3;
	}

	public boolean isCounterBanner2SingleColor() {
		return isCounterBanner2SingleColor;
	}

	public void setCounterBanner2SingleColor(boolean isCounterBanner2SingleColor) {
		this.isCounterBanner2SingleColor = isCounterBanner2SingleColor;
	}

	public boolean isCounterOther1BlackWhite() {
		return isCounterOther1BlackWhite;
	}

	/**
	 * The first "other" group's flag setters.
	 */
	public void setCounterOther1BlackWhite(boolean isCounterOther1BlackWhite) {
		this.isCounterOther1BlackWhite = isCounterOther1BlackWhite;
	}

	public boolean isCounterOther1FullColor() {
		return isCounterOther1FullColor;
	}

	public void setCounterOther1FullColor(boolean isCounterOther1FullColor) {
		this.isCounterOther1FullColor = isCounterOther1FullColor;
	}

	public boolean isCounterOther1FullColorL1() {
		return isCounterOther1FullColorL1;
	}

	public void setCounterOther1FullColorL1(boolean isCounterOther1FullColorL1) {
		this.isCounterOther1FullColorL1 = isCounterOther1FullColorL1;
	}

	public boolean isCounterOther1FullColorL2() {
		return isCounterOther1FullColorL2;
	}

	public void setCounterOther1FullColorL2(boolean isCounterOther1FullColorL2) {
		this.isCounterOther1FullColorL2 = isCounterOther1FullColorL2;
	}

	public boolean isCounterOther1FullColorL3() {
		return isCounterOther1FullColorL3;
	}

	public void setCounterOther1FullColorL3(boolean isCounterOther1FullColorL3) {
		this.isCounterOther1FullColorL3 = isCounterOther1FullColorL3;
	}

	public boolean isCounterOther1SingleColor() {
		return isCounterOther1SingleColor;
	}

	public void setCounterOther1SingleColor(boolean isCounterOther1SingleColor) {
		this.isCounterOther1SingleColor = isCounterOther1SingleColor;
	}

	public boolean isCounterOther2BlackWhite() {
		return isCounterOther2BlackWhite;
	}

	/**
	 * The second "other" group's flag setters.
	 */
	public void setCounterOther2BlackWhite(boolean isCounterOther2BlackWhite) {
		this.isCounterOther2BlackWhite = isCounterOther2BlackWhite;
	}

	public boolean isCounterOther2FullColor() {
		return isCounterOther2FullColor;
	}

	public void setCounterOther2FullColor(boolean isCounterOther2FullColor) {
		this.isCounterOther2FullColor = isCounterOther2FullColor;
	}

	public boolean isCounterOther2FullColorL1() {
		return isCounterOther2FullColorL1;
	}

	public void setCounterOther2FullColorL1(boolean isCounterOther2FullColorL1) {
		this.isCounterOther2FullColorL1 = isCounterOther2FullColorL1;
	}

	public boolean isCounterOther2FullColorL2() {
		return isCounterOther2FullColorL2;
	}

	public void setCounterOther2FullColorL2(boolean isCounterOther2FullColorL2) {
		this.isCounterOther2FullColorL2 = isCounterOther2FullColorL2;
	}

	public boolean isCounterOther2FullColorL3() {
		return isCounterOther2FullColorL3;
	}

	public void setCounterOther2FullColorL3(boolean isCounterOther2FullColorL3) {
		this.isCounterOther2FullColorL3 = isCounterOther2FullColorL3;
	}

	public boolean isCounterOther2SingleColor() {
		return isCounterOther2SingleColor;
	}

	public void setCounterOther2SingleColor(boolean isCounterOther2SingleColor) {
		// The last flag setter; like every flag here, the value is lost when the entity is
		// reloaded, because the field is transient.
		this.isCounterOther2SingleColor = isCounterOther2SingleColor;
	}

}
