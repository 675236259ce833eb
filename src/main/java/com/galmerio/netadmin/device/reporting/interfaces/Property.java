/*
 * Maps printer attributes to report columns, filter criteria and localization keys, and reads each
 * attribute's value from a Printer. Each enum constant carries a numeric id, a short column key, a
 * criteria key, a ValueType, an optional report id and a localization key, and overrides getValue
 * to fetch its attribute. The static getBy lookups scan the constants in declaration order to turn
 * an id, column key, criteria key or report id back into a constant, and return the first match.
 * Filtering goes through checkMatching, which takes the printer's value and passes it to the
 * constant's ValueType; that type then reads condition words such as equal, contain or lessthan.
 * Toner level constants read per-printer toner entries from ManagedObjectCache, fall back to the
 * BeanContext toner list delegate, and clamp device levels to a 0 to 100 scale.
 */
package com.galmerio.netadmin.device.reporting.interfaces;

import com.galmerio.netadmin.device.controller.FeatureSupport;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.model.TonerList;
import com.galmerio.netadmin.device.reporting.util.BeanContext;
import com.galmerio.netadmin.device.reporting.vo.ReportFetchCounterUsageValue;
import com.galmerio.netadmin.framework.cache.ManagedObjectCache;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Declaration order has effects. values() returns the constants in this order, so getBy returns
 * the earliest constant when two constants share a key. EnumSet iteration over COUNTERS also
 * follows this order, not the order the constants are listed in the static block.
 */
public enum Property {

    /**
     * Constructor arguments are, in order: id, column key, criteria key, value type, report id and
     * localization key. A null report id, as here, means getByReportId can never return this
     * constant, because getBy skips constants whose key value is null.
     */
    MO_ID(100, "cmi", "NPDM_PRINTER.MO_ID", ValueType.STRING, null, "mo_id") {
        public Object getValue(Printer printer) {
            return printer.getMoId();
        }
    },
    /**
     * MO_TYPE and MANAGED are plain string reads with no report id. Like MO_ID, they can be found
     * by id, column key or criteria key, but not by report id.
     */
    MO_TYPE(102, "cmt", "MO_TYPE", ValueType.STRING, null, "mo_type") {
        public Object getValue(Printer printer) {
            return printer.getMoType();
        }
    },
    MANAGED(103, "cmg", "MANAGED", ValueType.STRING, null, "managed") {
        public Object getValue(Printer printer) {
            return printer.getManaged();
        }
    },
    /**
     * STATUS is typed NUMBER, so a filter value must parse as a float. It shares the localization
     * key "status" with DEVICE_STATUS, which is a STRING.
     */
    STATUS(104, "cmu", "STATUS", ValueType.NUMBER, null, "status") {
        public Object getValue(Printer printer) {
            return printer.getStatus();
        }
    },
    /**
     * Every report id that is a single power of two is distinct: across the constants that have
     * one, the exponents 0 to 51 each appear exactly once. For example, 2 here is 2^1 and
     * HOST_NAME's 1 is 2^0. Because none are shared, getByReportId finds a single constant for
     * each of them.
     */
    DEVICE_DISPLAY_NAME(200, "cdn", "DEVICE_DISPLAY_NAME", ValueType.STRING, 2l, "display_name") {
        public Object getValue(Printer printer) {
            return printer.getDisplayName();
        }
    },
    /**
     * DESCRIPTION's report id 131072 is 2^17. Like most constants, it returns the printer field
     * unchanged, so a null description reaches the string matcher as null and is treated like an
     * empty string.
     */
    DESCRIPTION(201, "cde", "DESCRIPTION", ValueType.STRING, 131072l, "description") {
        public Object getValue(Printer printer) {
            return printer.getDescription();
        }

    },
    /**
     * BRAND_NAME fills in a brand only when the stored one is null or empty and the model name
     * marks the device. Otherwise it returns the stored value, which may be null or empty.
     */
    BRAND_NAME(202, "cbn", "BRAND_NAME", ValueType.STRING, 16l, "brand_name") {
        public Object getValue(Printer printer) {
            String brandName = printer.getBrandName();
            if (brandName == null || brandName.length() == 0) {
                String modelName = printer.getModelName();
                // The prefix test is case-sensitive and checks only the two spellings shown. A
                // model "Galmerio X" with no brand yields "GALMERIO", while "galmerio x" leaves
                // the brand null. An empty brand with a non-matching model stays "" rather than
                // null.
                if (modelName != null && (modelName.startsWith("Galmerio") || modelName.startsWith("GALMERIO"))) {
                    brandName = "GALMERIO";
                }
            }
            return brandName;
        }
    },
    /**
     * DEVICE_STATUS is a STRING, unlike STATUS, so conditions such as contain or startwith apply
     * to it as text.
     */
    DEVICE_STATUS(203, "css", "DEVICE_STATUS", ValueType.STRING, 262144l, "status") {
        public Object getValue(Printer printer) {
            return printer.getDeviceStatus();
        }
    },
    SYS_LOCATION(204, "csl", "SYS_LOCATION", ValueType.STRING, 512l, "syslocation") {
        public Object getValue(Printer printer) {
            return printer.getSysLocation();
        }
    },
    MODEL_NAME(205, "cmn", "MODEL_NAME", ValueType.STRING, 256l, "model_name") {
        public Object getValue(Printer printer) {
            return printer.getModelName();
        }
    },
    PRINT_SPEED(206, "cpp", "PRINT_SPEED", ValueType.NUMBER, 1024l, "print_speed") {
        public Object getValue(Printer printer) {
            return printer.getPrintSpeed();
        }
    },
    COLOR_MONO(207, "ccp", "COLOR_MONO", ValueType.STRING, 2048l, "color_mono") {
        public Object getValue(Printer printer) {
            return printer.getColorMono();
        }
    },
    DUPLEXER(208, "cdp", "DUPLEXER", ValueType.STRING, 4096l, "duplexer") {
        public Object getValue(Printer printer) {
            return printer.getDuplexer();
        }
    },
    /**
     * MEMORY reports the stored value divided by 1024 using long integer division, so any
     * remainder is dropped. For example, 1536 becomes 1 and 1023 becomes 0. A null stays null.
     */
    MEMORY(209, "cme", "MEMORY", ValueType.NUMBER, 8192l, "memory") {
        public Object getValue(Printer printer) {
            Long result = printer.getMemory();
            if(result != null){
                result = result / 1024;
            }
            return result;
        }
    },
    /**
     * HARD_DISK is typed STRING even though MEMORY is NUMBER. Filters on it therefore use text
     * conditions such as equal and contain, not lessthan or morethan.
     */
    HARD_DISK(210, "chp", "HARD_DISK", ValueType.STRING, 16384l, "hard_disk") {
        public Object getValue(Printer printer) {
            return printer.getHardDisk();
        }
    },
    SERIAL_NUMBER(211, "csn", "SERIAL_NUMBER", ValueType.STRING, 4l, "serial_number") {
        public Object getValue(Printer printer) {
            return printer.getSerialNumber();
        }
    },
    /**
     * IP_ADDRESS is the value for display. Its report id 64 is 2^6.
     */
    IP_ADDRESS(212, "cip", "IP_ADDRESS", ValueType.STRING, 64l, "ip_address") {
        public Object getValue(Printer printer) {
            return printer.getIpAddress();
        }
    },
    /**
     * IP_ADDRESS_FOR_SORTING reads a separate printer field meant as a sort key. It shares the
     * localization key "ip_address" with IP_ADDRESS but has no report id, so getByReportId(64)
     * returns IP_ADDRESS.
     */
    IP_ADDRESS_FOR_SORTING(213, "cis", "IP_ADDRESS_FOR_SORTING", ValueType.STRING, null, "ip_address") {
        public Object getValue(Printer printer) {
            return printer.getIpAddressForSorting();
        }
    },
    MAC_ADDRESS(214, "cms", "MAC_ADDRESS", ValueType.STRING, 128l, "mac_address") {
        public Object getValue(Printer printer) {
            return printer.getMacAddress();
        }
    },
    /**
     * HOST_NAME picks between two printer fields. When the brand is null, it returns the host name
     * without calling FeatureSupport. Otherwise it returns the host name only if
     * FeatureSupport.isManufacturerGALMERIO accepts the model name that getCorrectModelName picks
     * from the based and plain model names; in every other case it returns the sysName.
     */
    HOST_NAME(215, "chn", "HOST_NAME", ValueType.STRING, 1l, "host_name") {
        public Object getValue(Printer printer) {
            if (printer.getBrandName() == null || FeatureSupport.isManufacturerGALMERIO(FeatureSupport.getCorrectModelName(printer.getBasedModelName(), printer.getModelName()))) {
                return printer.getHostName();
            } else {
                return printer.getSysName();
            }
        }
    },
    NIC_VERSION(216, "cne", "NIC_VERSION", ValueType.STRING, 134217728l, "nic_firmware") {
        public Object getValue(Printer printer) {
            return printer.getNicVersion();
        }
    },
    /**
     * SYS_UP_TIME is a NUMBER, so lessthan and morethan comparisons on it work on the value
     * converted to float.
     */
    SYS_UP_TIME(217, "cut", "SYS_UP_TIME", ValueType.NUMBER, 524288l, "sysUpTime") {
        public Object getValue(Printer printer) {
            return printer.getSysUpTime();
        }
    },
    GENERAL_CONFIG_CHANGES(218, "cgc", "GENERAL_CONFIG_CHANGES", ValueType.NUMBER, null, "general_confg_changed") {
        public Object getValue(Printer printer) {
            return printer.getGeneralConfigChanges();
        }
    },
    /**
     * Report ids above 2147483647, starting here with 2^31, only fit in a long, which is why these
     * literals carry the l suffix. The same applies to PANEL_LOCK and to the later counters and
     * toner constants.
     */
    DUPLEX_MODE(220, "cdm", "DUPLEX_MODE", ValueType.STRING, 2147483648l, "duplex_mode") {
        public Object getValue(Printer printer) {
            return printer.getDuplexMode();
        }
    },
    PANEL_LOCK(221, "cpl", "PANEL_LOCK", ValueType.STRING, 4294967296l, "panel_lock") {
        public Object getValue(Printer printer) {
            return printer.getPanelLock();
        }

    },
    /**
     * DEFAULT_INPUT and DEFAULT_INPUT_NAME share the column key "cdi", the criteria key and the
     * getter. Because DEFAULT_INPUT is declared first, getByColumnKey("cdi") and
     * getByCriteriaName("DEFAULT_INPUT_NAME") return it. Only DEFAULT_INPUT_NAME has a report id,
     * so getByReportId(8589934592) returns that one.
     */
    DEFAULT_INPUT(222, "cdi", "DEFAULT_INPUT_NAME", ValueType.STRING, null, "def_input") {
        public Object getValue(Printer printer) {
            return printer.getDefaultInputName();
        }
    },
    /**
     * OPERATION_PANEL_LANG and OPERATION_PANEL_LANG_NAME form the same kind of pair. Column key
     * "cpn" and the criteria key resolve to this earlier constant, while the report id 17179869184
     * (2^34) resolves only to OPERATION_PANEL_LANG_NAME.
     */
    OPERATION_PANEL_LANG(223, "cpn", "OPERATION_PANEL_LANG_NAME", ValueType.STRING, null, "opera_panel_lang") {
        public Object getValue(Printer printer) {
            return printer.getOperationPanelLangName();
        }
    },
    /**
     * PROP_UPDATE_TIME is typed DATE. Calling checkMatching on it throws
     * UnsupportedOperationException instead of returning false.
     */
    PROP_UPDATE_TIME(224, "cpt", "PROP_UPDATE_TIME", ValueType.DATE, null, "prop_update_time") {
        public Object getValue(Printer printer) {
            return printer.getPropUpdateTime();
        }
    },
    FULLY_QUALIFIED_NAME(225, "cfq", "FULLY_QUALIFIED_NAME", ValueType.STRING, null, "fully_qualified_name") {
        public Object getValue(Printer printer) {
            return printer.getFullyQualifiedName();
        }
    },
    DEVICE_DOMAIN(226, "cdd", "DEVICE_DOMAIN", ValueType.STRING, 268435456l, "domain") {
        public Object getValue(Printer printer) {
            return printer.getDeviceDomain();
        }
    },
    SYS_NAME(227, "csm", "SYS_NAME", ValueType.STRING, null, "host_name_sys_name") {
        public Object getValue(Printer printer) {
            return printer.getSysName();
        }
    },
    IS_NEW_DEVICE(228, "cnd", "IS_NEW_DEVICE", ValueType.STRING, null, "is_new_device") {
        public Object getValue(Printer printer) {
            return printer.getNewDevice();
        }
    },
    /**
     * DEFAULT_INPUT_NAME returns the same value as DEFAULT_INPUT. Only its id 229 and its report
     * id set it apart in lookups.
     */
    DEFAULT_INPUT_NAME(229, "cdi", "DEFAULT_INPUT_NAME", ValueType.STRING, 8589934592l, "def_input") {
        public Object getValue(Printer printer) {
            return printer.getDefaultInputName();
        }
    },
    OPERATION_PANEL_LANG_NAME(230, "cpn", "OPERATION_PANEL_LANG_NAME", ValueType.STRING, 17179869184l, "opera_panel_lang") {
        public Object getValue(Printer printer) {
            return printer.getOperationPanelLangName();
        }
    },
    /**
     * AGENT_NAME returns "" rather than null when the printer has no network. The string matcher
     * treats both "" and null as empty, so a filter behaves the same either way.
     */
    AGENT_NAME(231, "cgn", "AGENT_NAME", ValueType.STRING, null, "AGENT_NAME") {
        public Object getValue(Printer printer) {
            return printer.getNetwork() != null ? printer.getNetwork().getAgent().getName() : "";
        }
    },
    AGENT_IP(232, "cgp", "AGENT_ADDRESS", ValueType.STRING, null, "agent_ip") {
        public Object getValue(Printer printer) {
            return printer.getNetwork() != null ? printer.getNetwork().getAgent().getAddress() : "";
        }
    },
    /**
     * AGENT_IP_FOR_SORTING returns the same address as AGENT_IP. The two differ only in id, column
     * key and criteria key, so sorting or filtering on either one sees identical values.
     */
    AGENT_IP_FOR_SORTING(233, "cgs", "AGENT_ADDRESS_FOR_SORTING", ValueType.STRING, null, "agent_ip") {
        public Object getValue(Printer printer) {
            return printer.getNetwork() != null ? printer.getNetwork().getAgent().getAddress() : "";
        }
    },
    CONNECTION_TYPE(234, "cll", "BASED_MODEL_NAME", ValueType.STRING, null, "connection_type") {
        public Object getValue(Printer printer) {
            return printer.getConnectionType();
        }
    },
    /**
     * LAST_CONNECTION is the second DATE constant. checkMatching throws
     * UnsupportedOperationException for it, as it does for PROP_UPDATE_TIME.
     */
    LAST_CONNECTION(235, "clc", "LAST_CONNECTION", ValueType.DATE, null, "last_connection") {
        public Object getValue(Printer printer) {
            return printer.getLastConnectedStatusDependant();
        }
    },
    BASED_MODEL_NAME(300, "cbm", "BASED_MODEL_NAME", ValueType.STRING, null, "based_model_name") {
        public Object getValue(Printer printer) {
            return printer.getBasedModelName();
        }
    },
    STAPLER(301, "cst", "STAPLER", ValueType.STRING, 32768l, "stapler") {
        public Object getValue(Printer printer) {
            return printer.getStapler();
        }
    },
    PUNCH(302, "cpu", "PUNCH", ValueType.STRING, 65536l, "punch") {
        public Object getValue(Printer printer) {
            return printer.getPunch();
        }
    },
    /**
     * ASSET_NUMBER is the only STRING_RTRIM constant. Its equal and notequal comparisons drop
     * trailing whitespace from both sides first, so "A100  " equals "A100".
     */
    ASSET_NUMBER(303, "can", "ASSET_NUMBER", ValueType.STRING_RTRIM, 8l, "asset_number") {
        public Object getValue(Printer printer) {
            return printer.getAssetNumber();
        }
    },
    /**
     * The next three page counts are listed first in the COUNTERS initializer but are declared
     * after several other constants. Of the COUNTERS members, MONOCHROME_PAGE_COUNT is declared
     * first, so iterating COUNTERS starts with it.
     */
    MONOCHROME_PAGE_COUNT(304, "cmp", "COUNTER_PRINTED_TOTAL_BLACKWHITE", ValueType.NUMBER,
            2097152l, "mono_pages") {
        public Object getValue(Printer printer) {
            return printer.getMonochromePageCount();
        }
    },
    SINGLE_COLOR_PAGE_COUNT(305, "csp", "COUNTER_PRINTED_TOTAL_SINGLECOLOR", ValueType.NUMBER,
            4194304l, "single_color_pages") {
        public Object getValue(Printer printer) {
            return printer.getSingleColorPageCount();
        }
    },
    FULL_COLOR_PAGE_COUNT(306, "cfr", "COUNTER_PRINTED_TOTAL_FULLCOLOR", ValueType.NUMBER,
            67108864l, "full_color_pages") {
        public Object getValue(Printer printer) {
            return printer.getFullColorPageCount();
        }
    },
    /**
     * COPIES and MAX_COPY_COUNT are NUMBER values without report ids, and they are not members of
     * COUNTERS.
     */
    COPIES(307, "ccc", "COPIES", ValueType.NUMBER, null, "copies") {
        public Object getValue(Printer printer) {
            return printer.getCopies();
        }
    },
    MAX_COPY_COUNT(308, "cmc", "MAX_COPY_COUNT", ValueType.NUMBER, null, "max_copy_count") {
        public Object getValue(Printer printer) {
            return printer.getMaxCopyCount();
        }
    },
    SYSTEM_FIRMWARE(309, "cse", "SYSTEM_FIRMWARE", ValueType.STRING, 8388608l, "system_firmware") {
        public Object getValue(Printer printer) {
            return printer.getSystemFirmware();
        }
    },
    ENGINE_VERSION(310, "cee", "ENGINE_VERSION", ValueType.STRING, 16777216l, "engine_firmware") {
        public Object getValue(Printer printer) {
            return printer.getEngineVersion();
        }
    },
    FAX_PORT1_FIRMWARE(311, "cfe", "FAX_SYSTEM_FIRMWARE", ValueType.STRING, 33554432l,
            "fax_port1_firmware") {
        public Object getValue(Printer printer) {
            return printer.getFaxPort1Firmware();
        }
    },
    /**
     * FAX_PORT2_FIRMWARE takes id 351 and report id 2^51, the highest power-of-two report id. The
     * counter block later skips id 351 for that reason: COUNTER_COMBINE_NONE is 350 and
     * COUNTER_COMBINE_2IN1 is 352.
     */
    FAX_PORT2_FIRMWARE(351, "cfc", "FAX_PORT2_FIRMWARE", ValueType.STRING, 2251799813685248l,
		    "fax_port2_firmware") {
	    public Object getValue(Printer printer) {
			return printer.getFaxPort2Firmware();
	    }
    },
    ECO_PRINT(312, "cec", "ECO_PRINT", ValueType.STRING, 34359738368l, "eco_print") {
        public Object getValue(Printer printer) {
            return printer.getEcoPrint();
        }
    },
    EQUIPMENT_ID(313, "cei", "EQUIPMENT_ID", ValueType.STRING, 32l, "equipment_id") {
        public Object getValue(Printer printer) {
            return printer.getEquipmentId();
        }
    },
    BUZZER(314, "cbr", "BUZZER", ValueType.STRING, 68719476736l, "buzzer") {
        public Object getValue(Printer printer) {
            return printer.getBuzzer();
        }
    },
    KIR(315, "ckr", "KIR", ValueType.STRING, 137438953472l, "kir") {
        public Object getValue(Printer printer) {
            return printer.getKir();
        }
    },
    /**
     * SLEEP_TIMER is a NUMBER, unlike the neighbouring setting constants, which are STRING values
     * such as AUTO_SLEEP, BUZZER and ECO_PRINT.
     */
    SLEEP_TIMER(316, "csr", "SLEEP_TIMER", ValueType.NUMBER, 274877906944l, "sleep_timer") {
        public Object getValue(Printer printer) {
            return printer.getSleepTimer();
        }
    },
    AUTO_SLEEP(317, "cas", "AUTO_SLEEP", ValueType.STRING, 549755813888l, "auto_sleep") {
        public Object getValue(Printer printer) {
            return printer.getAutoSleep();
        }
    },
    SCAN_SYSTEM_FIRMWARE(318, "cce", "SCAN_SYSTEM_FIRMWARE", ValueType.STRING, 536870912l,
            "scanner_firmware") {
        public Object getValue(Printer printer) {
            return printer.getScanSystemFirmware();
        }
    },
    PANEL_FIRMWARE(319, "cpe", "PANEL_FIRMWARE", ValueType.STRING, 1073741824l, "panel_firmware") {
        public Object getValue(Printer printer) {
            return printer.getPanelFirmware();
        }
    },
    DOCUMENT_PROCESSOR(320, "cdo", "DOCUMENT_PROCESSOR", ValueType.STRING, null,
            "document_processor") {
        public Object getValue(Printer printer) {
            return printer.getDocumentProcessor();
        }
    },
    /**
     * PAGE_COUNT has id 219 but is declared after id 320. getById(219) still finds it because the
     * lookup compares values instead of using positions.
     */
    PAGE_COUNT(219, "cpg", "COUNTER_PRINTED_TOTAL_TOTAL", ValueType.NUMBER, 1048576l, "page_count") {
        public Object getValue(Printer printer) {
            return printer.getPageCount();
        }
    },
    /**
     * The eleven counters from here through COUNTER_SCANNED_OTHER take the report ids 2^40 through
     * 2^50 in declaration order. For example, COUNTER_SCANNED_TOTAL is 140737488355328 = 2^47.
     */
    COUNTER_PRINTED_PRINTER_TOTAL(321, "cppt", "COUNTER_PRINTED_PRINTER_TOTAL", ValueType.NUMBER, 1099511627776l, "counter_printed_printer_total") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrintedPrinterTotal();
        }
    },
    COUNTER_PRINTED_COPIER_TOTAL(322, "cpct", "COUNTER_PRINTED_COPIER_TOTAL", ValueType.NUMBER, 2199023255552l, "counter_printed_copier_total") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrintedCopierTotal();
        }
    },
    COUNTER_PRINTED_FAX_TOTAL(323, "cpft", "COUNTER_PRINTED_FAX_TOTAL", ValueType.NUMBER, 4398046511104l, "counter_printed_fax_total") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrintedFaxTotal();
        }
    },
    COUNTER_PRINTED_DUPLEX_TOTAL(324, "cpdt", "COUNTER_PRINTED_DUPLEX_TOTAL", ValueType.NUMBER, 8796093022208l, "counter_printed_duplex_total") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrintedDuplexTotal();
        }
    },
    COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH(325, "cpfh", "COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH", ValueType.NUMBER, 17592186044416l, "counter_printed_full_color_high") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrintedTotalFullColorHigh();
        }
    },
    COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE(326, "cpfm", "COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE", ValueType.NUMBER, 35184372088832l, "counter_printed_full_color_middle") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrintedTotalFullColorMiddle();
        }
    },
    COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW(327, "cpfl", "COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW", ValueType.NUMBER, 70368744177664l, "counter_printed_full_color_low") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrintedTotalFullColorLow();
        }
    },
    COUNTER_SCANNED_TOTAL(328, "csct", "COUNTER_SCANNED_TOTAL", ValueType.NUMBER, 140737488355328l, "counter_scanned_total") {
        public Object getValue(Printer printer) {
            return printer.getCounterScannedTotal();
        }
    },
    COUNTER_SCANNED_COPIER(329, "cscc", "COUNTER_SCANNED_COPIER", ValueType.NUMBER, 281474976710656l, "counter_scanned_copier") {
        public Object getValue(Printer printer) {
            return printer.getCounterScannedCopier();
        }
    },
    COUNTER_SCANNED_FAX(330, "cscf", "COUNTER_SCANNED_FAX", ValueType.NUMBER, 562949953421312l, "counter_scanned_fax") {
        public Object getValue(Printer printer) {
            return printer.getCounterScannedFax();
        }
    },
    COUNTER_SCANNED_OTHER(331, "csco", "COUNTER_SCANNED_OTHER", ValueType.NUMBER, 1125899906842624l, "counter_scanned_other") {
        public Object getValue(Printer printer) {
            return printer.getCounterScannedOther();
        }
    },
    /**
     * From here on, each report id equals 4503599627370496 (2^52) plus the constant's own id.
     * COUNTER_SIZE_A3 with id 332 gives 4503599627370828. The report ids are therefore distinct
     * exactly when the ids are.
     */
    COUNTER_SIZE_A3(332, "csa3", "COUNTER_SIZE_A3", ValueType.NUMBER, 4503599627370828l, "a3") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeA3();
        }
    },
    COUNTER_SIZE_A4(333, "csa4", "COUNTER_SIZE_A4", ValueType.NUMBER, 4503599627370829l, "a4") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeA4();
        }
    },
    COUNTER_SIZE_A5(334, "csa5", "COUNTER_SIZE_A5", ValueType.NUMBER, 4503599627370830l, "a5") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeA5();
        }
    },
    COUNTER_SIZE_B4(335, "csb4", "COUNTER_SIZE_B4", ValueType.NUMBER, 4503599627370831l, "b4") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeB4();
        }
    },
    COUNTER_SIZE_B5(336, "csb5", "COUNTER_SIZE_B5", ValueType.NUMBER, 4503599627370832l, "b5") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeB5();
        }
    },
    COUNTER_SIZE_LETTER(337, "cslt", "COUNTER_SIZE_LETTER", ValueType.NUMBER, 4503599627370833l, "letter") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeLetter();
        }
    },
    COUNTER_SIZE_LEGAL(338, "cslg", "COUNTER_SIZE_LEGAL", ValueType.NUMBER, 4503599627370834l, "legal") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeLegal();
        }
    },
    COUNTER_SIZE_LEDGER(339, "csld", "COUNTER_SIZE_LEDGER", ValueType.NUMBER, 4503599627370835l, "ledger") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeLedger();
        }
    },
    COUNTER_SIZE_FOLIO(340, "csfo", "COUNTER_SIZE_FOLIO", ValueType.NUMBER, 4503599627370836l, "folio") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeFolio();
        }
    },
    COUNTER_SIZE_STATEMENT(341, "csst", "COUNTER_SIZE_STATEMENT", ValueType.NUMBER, 4503599627370837l, "statement") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeStatement();
        }
    },
    COUNTER_SIZE_OTHER1(342, "cso1", "COUNTER_SIZE_OTHER1", ValueType.NUMBER, 4503599627370838l, "other1") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeOther1();
        }
    },
    COUNTER_SIZE_OTHER2(343, "cso2", "COUNTER_SIZE_OTHER2", ValueType.NUMBER, 4503599627370839l, "other2") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeOther2();
        }
    },
    COUNTER_SIZE_BANNER1(344, "csb1", "COUNTER_SIZE_BANNER1", ValueType.NUMBER, 4503599627370840l, "banner1") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeBanner1();
        }
    },
    COUNTER_SIZE_BANNER2(345, "csb2", "COUNTER_SIZE_BANNER2", ValueType.NUMBER, 4503599627370841l, "banner2") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeBanner2();
        }
    },
    /**
     * COUNTER_SIZE_OTHER is a separate column from COUNTER_SIZE_OTHER1 and COUNTER_SIZE_OTHER2,
     * and it reads a separate printer getter.
     */
    COUNTER_SIZE_OTHER(346, "csot", "COUNTER_SIZE_OTHER", ValueType.NUMBER, 4503599627370842l, "counter_size_other") {
        public Object getValue(Printer printer) {
            return printer.getCounterSizeOther();
        }
    },
    COUNTER_DUPLEX_1SIDED(347, "cd1s", "COUNTER_DUPLEX_1SIDED", ValueType.NUMBER, 4503599627370843l, "counter_duplex_1sided") {
        public Object getValue(Printer printer) {
            return printer.getCounterDuplex1sided();
        }
    },
    COUNTER_DUPLEX_2SIDED(348, "cd2s", "COUNTER_DUPLEX_2SIDED", ValueType.NUMBER, 4503599627370844l, "counter_duplex_2sided") {
        public Object getValue(Printer printer) {
            return printer.getCounterDuplex2sided();
        }
    },
    COUNTER_DUPLEX_TOTAL(349, "cdtl", "COUNTER_DUPLEX_TOTAL", ValueType.NUMBER, 4503599627370845l, "counter_duplex_total") {
        public Object getValue(Printer printer) {
            return printer.getCounterDuplexTotal();
        }
    },
    /**
     * COUNTER_COMBINE_NONE has id 350 and report id 2^52 + 350. The next constant jumps to id 352
     * because 351 belongs to FAX_PORT2_FIRMWARE.
     */
    COUNTER_COMBINE_NONE(350, "ccno", "COUNTER_COMBINE_NONE", ValueType.NUMBER, 4503599627370846l, "counter_combine_none") {
        public Object getValue(Printer printer) {
            return printer.getCounterCombineNone();
        }
    },
    COUNTER_COMBINE_2IN1(352, "cc21", "COUNTER_COMBINE_2IN1", ValueType.NUMBER, 4503599627370848l, "counter_combine_2in1") {
        public Object getValue(Printer printer) {
            return printer.getCounterCombine2in1();
        }
    },
    COUNTER_COMBINE_4IN1(353, "cc41", "COUNTER_COMBINE_4IN1", ValueType.NUMBER, 4503599627370849l, "counter_combine_4in1") {
        public Object getValue(Printer printer) {
            return printer.getCounterCombine4in1();
        }
    },
    COUNTER_COMBINE_TOTAL(354, "cctl", "COUNTER_COMBINE_TOTAL", ValueType.NUMBER, 4503599627370850l, "counter_combine_total") {
        public Object getValue(Printer printer) {
            return printer.getCounterCombineTotal();
        }
    },
    /**
     * From here, each function or paper size has a block in a fixed order: black-white, full
     * color, three full-color levels, then single color. The fax block is the exception: it has
     * only black-white.
     */
    COUNTER_COPIER_BLACK_WHITE(355, "ccbw", "COUNTER_COPIER_BLACK_WHITE", ValueType.NUMBER, 4503599627370851l, "counter_copier_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterCopierBlackWhite();
        }
    },
    COUNTER_COPIER_FULL_COLOR(356, "ccfc", "COUNTER_COPIER_FULL_COLOR", ValueType.NUMBER, 4503599627370852l, "counter_copier_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterCopierFullColor();
        }
    },
    COUNTER_COPIER_FULL_COLOR1(357, "ccfcl1", "COUNTER_COPIER_FULL_COLOR1", ValueType.NUMBER, 4503599627370853l, "counter_copier_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterCopierFullColorL1();
        }
    },
    COUNTER_COPIER_FULL_COLOR2(358, "ccfcl2", "COUNTER_COPIER_FULL_COLOR2", ValueType.NUMBER, 4503599627370854l, "counter_copier_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterCopierFullColorL2();
        }
    },
    COUNTER_COPIER_FULL_COLOR3(359, "ccfcl3", "COUNTER_COPIER_FULL_COLOR3", ValueType.NUMBER, 4503599627370855l, "counter_copier_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterCopierFullColorL3();
        }
    },
    COUNTER_COPIER_SINGLE_COLOR(360, "ccsc", "COUNTER_COPIER_SINGLE_COLOR", ValueType.NUMBER, 4503599627370856l, "counter_copier_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterCopierSingleColor();
        }
    },
    COUNTER_PRINTER_BLACK_WHITE(361, "cpbw", "COUNTER_PRINTER_BLACK_WHITE", ValueType.NUMBER, 4503599627370857l, "counter_printer_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrinterBlackWhite();
        }
    },
    COUNTER_PRINTER_FULL_COLOR(362, "cpfc", "COUNTER_PRINTER_FULL_COLOR", ValueType.NUMBER, 4503599627370858l, "counter_printer_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrinterFullColor();
        }
    },
    COUNTER_PRINTER_FULL_COLOR1(363, "cpfcl1", "COUNTER_PRINTER_FULL_COLOR1", ValueType.NUMBER, 4503599627370859l, "counter_printer_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrinterFullColorL1();
        }
    },
    COUNTER_PRINTER_FULL_COLOR2(364, "cpfcl2", "COUNTER_PRINTER_FULL_COLOR2", ValueType.NUMBER, 4503599627370860l, "counter_printer_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrinterFullColorL2();
        }
    },
    COUNTER_PRINTER_FULL_COLOR3(365, "cpfcl3", "COUNTER_PRINTER_FULL_COLOR3", ValueType.NUMBER, 4503599627370861l, "counter_printer_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterPrinterFullColorL3();
        }
    },
    COUNTER_FAX_BLACK_WHITE(366, "cfbw", "COUNTER_FAX_BLACK_WHITE", ValueType.NUMBER, 4503599627370862l, "counter_fax_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterFaxBlackWhite();
        }
    },
    /**
     * Each paper-size block of six repeats the copier pattern, with column keys made from the size
     * code plus bw, fc, fcl1 to fcl3 or sc. For example, "ca3fcl2" is the A3 full-color level 2
     * counter.
     */
    COUNTER_A3_BLACK_WHITE(367, "ca3bw", "COUNTER_A3_BLACK_WHITE", ValueType.NUMBER, 4503599627370863l, "counter_a3_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterA3BlackWhite();
        }
    },
    COUNTER_A3_FULL_COLOR(368, "ca3fc", "COUNTER_A3_FULL_COLOR", ValueType.NUMBER, 4503599627370864l, "counter_a3_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterA3FullColor();
        }
    },
    COUNTER_A3_FULL_COLOR1(369, "ca3fcl1", "COUNTER_A3_FULL_COLOR1", ValueType.NUMBER, 4503599627370865l, "counter_a3_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterA3FullColorL1();
        }
    },
    COUNTER_A3_FULL_COLOR2(370, "ca3fcl2", "COUNTER_A3_FULL_COLOR2", ValueType.NUMBER, 4503599627370866l, "counter_a3_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterA3FullColorL2();
        }
    },
    COUNTER_A3_FULL_COLOR3(371, "ca3fcl3", "COUNTER_A3_FULL_COLOR3", ValueType.NUMBER, 4503599627370867l, "counter_a3_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterA3FullColorL3();
        }
    },
    COUNTER_A3_SINGLE_COLOR(372, "ca3sc", "COUNTER_A3_SINGLE_COLOR", ValueType.NUMBER, 4503599627370868l, "counter_a3_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterA3SingleColor();
        }
    },
    COUNTER_B4_BLACK_WHITE(373, "cb4bw", "COUNTER_B4_BLACK_WHITE", ValueType.NUMBER, 4503599627370869l, "counter_b4_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterB4BlackWhite();
        }
    },
    COUNTER_B4_FULL_COLOR(374, "cb4fc", "COUNTER_B4_FULL_COLOR", ValueType.NUMBER, 4503599627370870l, "counter_b4_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterB4FullColor();
        }
    },
    COUNTER_B4_FULL_COLOR1(375, "cb4fcl1", "COUNTER_B4_FULL_COLOR1", ValueType.NUMBER, 4503599627370871l, "counter_b4_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterB4FullColorL1();
        }
    },
    COUNTER_B4_FULL_COLOR2(376, "cb4fcl2", "COUNTER_B4_FULL_COLOR2", ValueType.NUMBER, 4503599627370872l, "counter_b4_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterB4FullColorL2();
        }
    },
    COUNTER_B4_FULL_COLOR3(377, "cb4fcl3", "COUNTER_B4_FULL_COLOR3", ValueType.NUMBER, 4503599627370873l, "counter_b4_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterB4FullColorL3();
        }
    },
    COUNTER_B4_SINGLE_COLOR(378, "cb4sc", "COUNTER_B4_SINGLE_COLOR", ValueType.NUMBER, 4503599627370874l, "counter_b4_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterB4SingleColor();
        }
    },
    COUNTER_A4_BLACK_WHITE(379, "ca4bw", "COUNTER_A4_BLACK_WHITE", ValueType.NUMBER, 4503599627370875l, "counter_a4_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterA4BlackWhite();
        }
    },
    COUNTER_A4_FULL_COLOR(380, "ca4fc", "COUNTER_A4_FULL_COLOR", ValueType.NUMBER, 4503599627370876l, "counter_a4_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterA4FullColor();
        }
    },
    COUNTER_A4_FULL_COLOR1(381, "ca4fcl1", "COUNTER_A4_FULL_COLOR1", ValueType.NUMBER, 4503599627370877l, "counter_a4_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterA4FullColorL1();
        }
    },
    COUNTER_A4_FULL_COLOR2(382, "ca4fcl2", "COUNTER_A4_FULL_COLOR2", ValueType.NUMBER, 4503599627370878l, "counter_a4_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterA4FullColorL2();
        }
    },
    COUNTER_A4_FULL_COLOR3(383, "ca4fcl3", "COUNTER_A4_FULL_COLOR3", ValueType.NUMBER, 4503599627370879l, "counter_a4_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterA4FullColorL3();
        }
    },
    COUNTER_A4_SINGLE_COLOR(384, "ca4sc", "COUNTER_A4_SINGLE_COLOR", ValueType.NUMBER, 4503599627370880l, "counter_a4_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterA4SingleColor();
        }
    },
    COUNTER_B5_BLACK_WHITE(385, "cb5bw", "COUNTER_B5_BLACK_WHITE", ValueType.NUMBER, 4503599627370881l, "counter_b5_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterB5BlackWhite();
        }
    },
    COUNTER_B5_FULL_COLOR(386, "cb5fc", "COUNTER_B5_FULL_COLOR", ValueType.NUMBER, 4503599627370882l, "counter_b5_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterB5FullColor();
        }
    },
    COUNTER_B5_FULL_COLOR1(387, "cb5fcl1", "COUNTER_B5_FULL_COLOR1", ValueType.NUMBER, 4503599627370883l, "counter_b5_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterB5FullColorL1();
        }
    },
    COUNTER_B5_FULL_COLOR2(388, "cb5fcl2", "COUNTER_B5_FULL_COLOR2", ValueType.NUMBER, 4503599627370884l, "counter_b5_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterB5FullColorL2();
        }
    },
    COUNTER_B5_FULL_COLOR3(389, "cb5fcl3", "COUNTER_B5_FULL_COLOR3", ValueType.NUMBER, 4503599627370885l, "counter_b5_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterB5FullColorL3();
        }
    },
    COUNTER_B5_SINGLE_COLOR(390, "cb5sc", "COUNTER_B5_SINGLE_COLOR", ValueType.NUMBER, 4503599627370886l, "counter_b5_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterB5SingleColor();
        }
    },
    COUNTER_A5_BLACK_WHITE(391, "ca5bw", "COUNTER_A5_BLACK_WHITE", ValueType.NUMBER, 4503599627370887l, "counter_a5_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterA5BlackWhite();
        }
    },
    COUNTER_A5_FULL_COLOR(392, "ca5fc", "COUNTER_A5_FULL_COLOR", ValueType.NUMBER, 4503599627370888l, "counter_a5_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterA5FullColor();
        }
    },
    COUNTER_A5_FULL_COLOR1(393, "ca5fcl1", "COUNTER_A5_FULL_COLOR1", ValueType.NUMBER, 4503599627370889l, "counter_a5_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterA5FullColorL1();
        }
    },
    COUNTER_A5_FULL_COLOR2(394, "ca5fcl2", "COUNTER_A5_FULL_COLOR2", ValueType.NUMBER, 4503599627370890l, "counter_a5_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterA5FullColorL2();
        }
    },
    COUNTER_A5_FULL_COLOR3(395, "ca5fcl3", "COUNTER_A5_FULL_COLOR3", ValueType.NUMBER, 4503599627370891l, "counter_a5_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterA5FullColorL3();
        }
    },
    COUNTER_A5_SINGLE_COLOR(396, "ca5sc", "COUNTER_A5_SINGLE_COLOR", ValueType.NUMBER, 4503599627370892l, "counter_a5_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterA5SingleColor();
        }
    },
    COUNTER_FOLIO_BLACK_WHITE(397, "cfobw", "COUNTER_FOLIO_BLACK_WHITE", ValueType.NUMBER, 4503599627370893l, "counter_folio_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterFolioBlackWhite();
        }
    },
    COUNTER_FOLIO_FULL_COLOR(398, "cffc", "COUNTER_FOLIO_FULL_COLOR", ValueType.NUMBER, 4503599627370894l, "counter_folio_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterFolioFullColor();
        }
    },
    COUNTER_FOLIO_FULL_COLOR1(399, "cffcl1", "COUNTER_FOLIO_FULL_COLOR1", ValueType.NUMBER, 4503599627370895l, "counter_folio_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterFolioFullColorL1();
        }
    },
    COUNTER_FOLIO_FULL_COLOR2(400, "cffcl2", "COUNTER_FOLIO_FULL_COLOR2", ValueType.NUMBER, 4503599627370896l, "counter_folio_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterFolioFullColorL2();
        }
    },
    COUNTER_FOLIO_FULL_COLOR3(401, "cffcl3", "COUNTER_FOLIO_FULL_COLOR3", ValueType.NUMBER, 4503599627370897l, "counter_folio_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterFolioFullColorL3();
        }
    },
    COUNTER_FOLIO_SINGLE_COLOR(402, "cfsc", "COUNTER_FOLIO_SINGLE_COLOR", ValueType.NUMBER, 4503599627370898l, "counter_folio_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterFolioSingleColor();
        }
    },
    COUNTER_LEDGER_BLACK_WHITE(403, "clbw", "COUNTER_LEDGER_BLACK_WHITE", ValueType.NUMBER, 4503599627370899l, "counter_ledger_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterLedgerBlackWhite();
        }
    },
    COUNTER_LEDGER_FULL_COLOR(404, "clfc", "COUNTER_LEDGER_FULL_COLOR", ValueType.NUMBER, 4503599627370900l, "counter_ledger_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterLedgerFullColor();
        }
    },
    COUNTER_LEDGER_FULL_COLOR1(405, "clfcl1", "COUNTER_LEDGER_FULL_COLOR1", ValueType.NUMBER, 4503599627370901l, "counter_ledger_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterLedgerFullColorL1();
        }
    },
    COUNTER_LEDGER_FULL_COLOR2(406, "clfcl2", "COUNTER_LEDGER_FULL_COLOR2", ValueType.NUMBER, 4503599627370902l, "counter_ledger_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterLedgerFullColorL2();
        }
    },
    COUNTER_LEDGER_FULL_COLOR3(407, "clfcl3", "COUNTER_LEDGER_FULL_COLOR3", ValueType.NUMBER, 4503599627370903l, "counter_ledger_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterLedgerFullColorL3();
        }
    },
    COUNTER_LEDGER_SINGLE_COLOR(408, "clsc", "COUNTER_LEDGER_SINGLE_COLOR", ValueType.NUMBER, 4503599627370904l, "counter_ledger_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterLedgerSingleColor();
        }
    },
    COUNTER_LEGAL_BLACK_WHITE(409, "clgbw", "COUNTER_LEGAL_BLACK_WHITE", ValueType.NUMBER, 4503599627370905l, "counter_legal_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterLegalBlackWhite();
        }
    },
    COUNTER_LEGAL_FULL_COLOR(410, "clgfc", "COUNTER_LEGAL_FULL_COLOR", ValueType.NUMBER, 4503599627370906l, "counter_legal_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterLegalFullColor();
        }
    },
    COUNTER_LEGAL_FULL_COLOR1(411, "clgfcl1", "COUNTER_LEGAL_FULL_COLOR1", ValueType.NUMBER, 4503599627370907l, "counter_legal_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterLegalFullColorL1();
        }
    },
    COUNTER_LEGAL_FULL_COLOR2(412, "clgfcl2", "COUNTER_LEGAL_FULL_COLOR2", ValueType.NUMBER, 4503599627370908l, "counter_legal_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterLegalFullColorL2();
        }
    },
    COUNTER_LEGAL_FULL_COLOR3(413, "clgfcl3", "COUNTER_LEGAL_FULL_COLOR3", ValueType.NUMBER, 4503599627370909l, "counter_legal_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterLegalFullColorL3();
        }
    },
    COUNTER_LEGAL_SINGLE_COLOR(414, "clgsc", "COUNTER_LEGAL_SINGLE_COLOR", ValueType.NUMBER, 4503599627370910l, "counter_legal_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterLegalSingleColor();
        }
    },
    COUNTER_LETTER_BLACK_WHITE(415, "cltbw", "COUNTER_LETTER_BLACK_WHITE", ValueType.NUMBER, 4503599627370911l, "counter_letter_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterLetterBlackWhite();
        }
    },
    COUNTER_LETTER_FULL_COLOR(416, "cltfc", "COUNTER_LETTER_FULL_COLOR", ValueType.NUMBER, 4503599627370912l, "counter_letter_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterLetterFullColor();
        }
    },
    COUNTER_LETTER_FULL_COLOR1(417, "cltfcl1", "COUNTER_LETTER_FULL_COLOR1", ValueType.NUMBER, 4503599627370913l, "counter_letter_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterLetterFullColorL1();
        }
    },
    COUNTER_LETTER_FULL_COLOR2(418, "cltfcl2", "COUNTER_LETTER_FULL_COLOR2", ValueType.NUMBER, 4503599627370914l, "counter_letter_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterLetterFullColorL2();
        }
    },
    COUNTER_LETTER_FULL_COLOR3(419, "cltfcl3", "COUNTER_LETTER_FULL_COLOR3", ValueType.NUMBER, 4503599627370915l, "counter_letter_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterLetterFullColorL3();
        }
    },
    COUNTER_LETTER_SINGLE_COLOR(420, "cltsc", "COUNTER_LETTER_SINGLE_COLOR", ValueType.NUMBER, 4503599627370916l, "counter_letter_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterLetterSingleColor();
        }
    },
    COUNTER_STATEMENT_BLACK_WHITE(421, "csbw", "COUNTER_STATEMENT_BLACK_WHITE", ValueType.NUMBER, 4503599627370917l, "counter_statement_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterStatementBlackWhite();
        }
    },
    COUNTER_STATEMENT_FULL_COLOR(422, "csfc", "COUNTER_STATEMENT_FULL_COLOR", ValueType.NUMBER, 4503599627370918l, "counter_statement_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterStatementFullColor();
        }
    },
    COUNTER_STATEMENT_FULL_COLOR1(423, "csfcl1", "COUNTER_STATEMENT_FULL_COLOR1", ValueType.NUMBER, 4503599627370919l, "counter_statement_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterStatementFullColorL1();
        }
    },
    COUNTER_STATEMENT_FULL_COLOR2(424, "csfcl2", "COUNTER_STATEMENT_FULL_COLOR2", ValueType.NUMBER, 4503599627370920l, "counter_statement_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterStatementFullColorL2();
        }
    },
    COUNTER_STATEMENT_FULL_COLOR3(425, "csfcl3", "COUNTER_STATEMENT_FULL_COLOR3", ValueType.NUMBER, 4503599627370921l, "counter_statement_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterStatementFullColorL3();
        }
    },
    COUNTER_STATEMENT_SINGLE_COLOR(426, "cssc", "COUNTER_STATEMENT_SINGLE_COLOR", ValueType.NUMBER, 4503599627370922l, "counter_statement_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterStatementSingleColor();
        }
    },
    COUNTER_BANNER1_BLACK_WHITE(427, "cb1bw", "COUNTER_BANNER1_BLACK_WHITE", ValueType.NUMBER, 4503599627370923l, "counter_banner_1_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner1BlackWhite();
        }
    },
    COUNTER_BANNER1_FULL_COLOR(428, "cb1fc", "COUNTER_BANNER1_FULL_COLOR", ValueType.NUMBER, 4503599627370924l, "counter_banner_1_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner1FullColor();
        }
    },
    COUNTER_BANNER1_FULL_COLOR1(429, "cb1fcl1", "COUNTER_BANNER1_FULL_COLOR1", ValueType.NUMBER, 4503599627370925l, "counter_banner_1_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner1FullColorL1();
        }
    },
    COUNTER_BANNER1_FULL_COLOR2(430, "cb1fcl2", "COUNTER_BANNER1_FULL_COLOR2", ValueType.NUMBER, 4503599627370926l, "counter_banner_1_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner1FullColorL2();
        }
    },
    COUNTER_BANNER1_FULL_COLOR3(431, "cb1fcl3", "COUNTER_BANNER1_FULL_COLOR3", ValueType.NUMBER, 4503599627370927l, "counter_banner_1_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner1FullColorL3();
        }
    },
    COUNTER_BANNER1_SINGLE_COLOR(432, "cb1sc", "COUNTER_BANNER1_SINGLE_COLOR", ValueType.NUMBER, 4503599627370928l, "counter_banner_1_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner1SingleColor();
        }
    },
    COUNTER_BANNER2_BLACK_WHITE(433, "cb2bw", "COUNTER_BANNER2_BLACK_WHITE", ValueType.NUMBER, 4503599627370929l, "counter_banner_2_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner2BlackWhite();
        }
    },
    COUNTER_BANNER2_FULL_COLOR(434, "cb2fc", "COUNTER_BANNER2_FULL_COLOR", ValueType.NUMBER, 4503599627370930l, "counter_banner_2_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner2FullColor();
        }
    },
    COUNTER_BANNER2_FULL_COLOR1(435, "cb2fcl1", "COUNTER_BANNER2_FULL_COLOR1", ValueType.NUMBER, 4503599627370931l, "counter_banner_2_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner2FullColorL1();
        }
    },
    COUNTER_BANNER2_FULL_COLOR2(436, "cb2fcl2", "COUNTER_BANNER2_FULL_COLOR2", ValueType.NUMBER, 4503599627370932l, "counter_banner_2_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner2FullColorL2();
        }
    },
    COUNTER_BANNER2_FULL_COLOR3(437, "cb2fcl3", "COUNTER_BANNER2_FULL_COLOR3", ValueType.NUMBER, 4503599627370933l, "counter_banner_2_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner2FullColorL3();
        }
    },
    COUNTER_BANNER2_SINGLE_COLOR(438, "cb2sc", "COUNTER_BANNER2_SINGLE_COLOR", ValueType.NUMBER, 4503599627370934l, "counter_banner_2_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterBanner2SingleColor();
        }
    },
    /**
     * The localization keys here do not follow the constant names. OTHER1 entries use keys with
     * "double" and OTHER2 entries use keys with "single", so text lookups must use these exact
     * strings.
     */
    COUNTER_OTHER1_BLACK_WHITE(439, "co1bw", "COUNTER_OTHER1_BLACK_WHITE", ValueType.NUMBER, 4503599627370935l, "counter_other_double_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther1BlackWhite();
        }
    },
    COUNTER_OTHER1_FULL_COLOR(440, "co1fc", "COUNTER_OTHER1_FULL_COLOR", ValueType.NUMBER, 4503599627370936l, "counter_other_double_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther1FullColor();
        }
    },
    COUNTER_OTHER1_FULL_COLOR1(441, "co1fcl1", "COUNTER_OTHER1_FULL_COLOR1", ValueType.NUMBER, 4503599627370937l, "counter_other_double_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther1FullColorL1();
        }
    },
    COUNTER_OTHER1_FULL_COLOR2(442, "co1fcl2", "COUNTER_OTHER1_FULL_COLOR2", ValueType.NUMBER, 4503599627370938l, "counter_other_double_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther1FullColorL2();
        }
    },
    COUNTER_OTHER1_FULL_COLOR3(443, "co1fcl3", "COUNTER_OTHER1_FULL_COLOR3", ValueType.NUMBER, 4503599627370939l, "counter_other_double_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther1FullColorL3();
        }
    },
    COUNTER_OTHER1_SINGLE_COLOR(444, "co1sc", "COUNTER_OTHER1_SINGLE_COLOR", ValueType.NUMBER, 4503599627370940l, "counter_other_double_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther1SingleColor();
        }
    },
    COUNTER_OTHER2_BLACK_WHITE(445, "co2bw", "COUNTER_OTHER2_BLACK_WHITE", ValueType.NUMBER, 4503599627370941l, "counter_other_single_black_and_white") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther2BlackWhite();
        }
    },
    COUNTER_OTHER2_FULL_COLOR(446, "co2fc", "COUNTER_OTHER2_FULL_COLOR", ValueType.NUMBER, 4503599627370942l, "counter_other_single_full_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther2FullColor();
        }
    },
    COUNTER_OTHER2_FULL_COLOR1(447, "co2fcl1", "COUNTER_OTHER2_FULL_COLOR1", ValueType.NUMBER, 4503599627370943l, "counter_other_single_full_color_level_1") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther2FullColorL1();
        }
    },
    COUNTER_OTHER2_FULL_COLOR2(448, "co2fcl2", "COUNTER_OTHER2_FULL_COLOR2", ValueType.NUMBER, 4503599627370944l, "counter_other_single_full_color_level_2") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther2FullColorL2();
        }
    },
    COUNTER_OTHER2_FULL_COLOR3(449, "co2fcl3", "COUNTER_OTHER2_FULL_COLOR3", ValueType.NUMBER, 4503599627370945l, "counter_other_single_full_color_level_3") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther2FullColorL3();
        }
    },
    COUNTER_OTHER2_SINGLE_COLOR(450, "co2sc", "COUNTER_OTHER2_SINGLE_COLOR", ValueType.NUMBER, 4503599627370946l, "counter_other_single_single_color") {
        public Object getValue(Printer printer) {
            return printer.getCounterOther2SingleColor();
        }
    },
    /**
     * The toner level constants return an int from getTonerLevel, which is boxed to Integer, so
     * NUMBER matching compares it as a float. They report 4503599627370496 plus their ids (451 to
     * 455) as report ids.
     */
    BLACK_TONNER_LEVEL(451, "cbk", "BLACK_TONER_CURRENT_LEVEL", ValueType.NUMBER, 4503599627370947l, "black_toner_level_percentage") {
        public Object getValue(Printer printer) {
            // Only the exact, case-sensitive string "Color" counts as a color device. Any other
            // value, including null, leads black to use index 0.
            boolean isColor = "Color".equals(printer.getColorMono());
            // Black sits after cyan, magenta and yellow on color devices
            int tonerIndex = isColor ? 3
                    : 0;
            return getTonerLevel(printer, tonerIndex);
        }
    },
    /**
     * On a device that is not color, cyan, magenta and yellow return null, not 0. The number
     * matcher then treats the value as missing: equal, lessthan and morethan are false and
     * notequal is true.
     */
    CYAN_TONER_LEVEL(452, "ccn", "CYAN_TONER_CURRENT_LEVEL", ValueType.NUMBER, 4503599627370948l, "cyan_toner_level_percentage") {
        public Object getValue(Printer printer) {
            boolean isColor = "Color".equals(printer.getColorMono());
            if (!isColor) {
                return null;
            }
            int tonerIndex = 0;
            return getTonerLevel(printer, tonerIndex);
        }
    },
    MAGENTA_TONER_LEVEL(453, "cma", "MAGENTA_TONER_CURRENT_LEVEL", ValueType.NUMBER, 4503599627370949l, "magenta_toner_level_percentage") {
        public Object getValue(Printer printer) {
            boolean isColor = "Color".equals(printer.getColorMono());
            if (!isColor) {
                return null;
            }
            int tonerIndex = 1;
            return getTonerLevel(printer, tonerIndex);
        }
    },
    YELLOW_TONER_LEVEL(454, "cyw", "YELLOW_TONER_CURRENT_LEVEL", ValueType.NUMBER, 4503599627370950l, "yellow_toner_level_percentage") {
        public Object getValue(Printer printer) {
            boolean isColor = "Color".equals(printer.getColorMono());
            if (!isColor) {
                return null;
            }
            int tonerIndex = 2;
            return getTonerLevel(printer, tonerIndex);
        }
    },
    /**
     * CMYK_TONER_CURRENT_LEVEL has no per-printer value and returns null. Every comparison on it
     * therefore takes the null path of checkNumberMatching.
     */
    CMYK_TONER_CURRENT_LEVEL(455, "cay", "CMYK_TONER_CURRENT_LEVEL", ValueType.NUMBER, 4503599627370951l, "any_toner") {
        public Object getValue(Printer printer) {
            return null;
        }
    },
    HYPAS_EMB_API(456, "chea", "HYPAS_EMB_API", ValueType.STRING, 4503599627370952l, "hypas_emb_api") {
        public Object getValue(Printer printer) {
            return printer.getHypasEmbApi();
        }
    },
	BROWSER_FIRMWARE(457, "cbe", "BROWSER_FIRMWARE", ValueType.STRING, 4503599627370953l,
			"browser_firmware") {
	    public Object getValue(Printer printer) {
			return printer.getBrowserFirmware();
	    }
	},
	/**
	 * The criteria key "CONNECTIONMODE" and the localization key "connectionMode" differ in case.
	 * getByCriteriaName uses String.equals, so the match must be exact.
	 */
	KMWS_CONNECTION_MODE(458, "ccm", "CONNECTIONMODE", ValueType.STRING, 4503599627370954l, "connectionMode") {
        public Object getValue(Printer printer) {
			return printer.getConnectionMode();
	}
	};
    /**
     * Stored boxed, but each constant passes an int literal, so getId can unbox it without a null
     * check.
     */
    private Integer id = null;
    private String columnKey;
    private String criteriaKey;
    private ValueType valueType;
    /**
     * Null for constants that take no part in report-id lookups.
     */
    private Long reportId;
    private String localizationKey;


    static {
        // Enum constants are built before any other static initializer runs, so every constant
        // named here already exists. Assigning COUNTERS above its declaration is legal because
        // that declaration has no initializer to overwrite the set.
        COUNTERS = EnumSet.of(PAGE_COUNT, COUNTER_PRINTED_PRINTER_TOTAL, COUNTER_PRINTED_COPIER_TOTAL, COUNTER_PRINTED_FAX_TOTAL,
                MONOCHROME_PAGE_COUNT, SINGLE_COLOR_PAGE_COUNT, COUNTER_PRINTED_DUPLEX_TOTAL,
                FULL_COLOR_PAGE_COUNT, COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH, COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE, COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW,
                COUNTER_SCANNED_TOTAL, COUNTER_SCANNED_COPIER, COUNTER_SCANNED_FAX, COUNTER_SCANNED_OTHER,
                COUNTER_SIZE_A3, COUNTER_SIZE_A4, COUNTER_SIZE_A5, COUNTER_SIZE_B4, COUNTER_SIZE_B5,
                COUNTER_SIZE_LETTER, COUNTER_SIZE_LEGAL, COUNTER_SIZE_LEDGER, COUNTER_SIZE_FOLIO, COUNTER_SIZE_STATEMENT, COUNTER_SIZE_OTHER1, COUNTER_SIZE_OTHER2,
                COUNTER_SIZE_BANNER1, COUNTER_SIZE_BANNER2, COUNTER_SIZE_OTHER,
                COUNTER_DUPLEX_1SIDED, COUNTER_DUPLEX_2SIDED, COUNTER_DUPLEX_TOTAL,
                COUNTER_COMBINE_NONE, COUNTER_COMBINE_2IN1, COUNTER_COMBINE_4IN1, COUNTER_COMBINE_TOTAL,
                COUNTER_COPIER_BLACK_WHITE, COUNTER_COPIER_FULL_COLOR, COUNTER_COPIER_FULL_COLOR1, COUNTER_COPIER_FULL_COLOR2, COUNTER_COPIER_FULL_COLOR3, COUNTER_COPIER_SINGLE_COLOR,
                COUNTER_PRINTER_BLACK_WHITE, COUNTER_PRINTER_FULL_COLOR, COUNTER_PRINTER_FULL_COLOR1, COUNTER_PRINTER_FULL_COLOR2, COUNTER_PRINTER_FULL_COLOR3,
                COUNTER_FAX_BLACK_WHITE,
                COUNTER_A3_BLACK_WHITE, COUNTER_A3_FULL_COLOR, COUNTER_A3_FULL_COLOR1, COUNTER_A3_FULL_COLOR2, COUNTER_A3_FULL_COLOR3, COUNTER_A3_SINGLE_COLOR,
                COUNTER_B4_BLACK_WHITE, COUNTER_B4_FULL_COLOR, COUNTER_B4_FULL_COLOR1, COUNTER_B4_FULL_COLOR2, COUNTER_B4_FULL_COLOR3, COUNTER_B4_SINGLE_COLOR,
                COUNTER_A4_BLACK_WHITE, COUNTER_A4_FULL_COLOR, COUNTER_A4_FULL_COLOR1, COUNTER_A4_FULL_COLOR2, COUNTER_A4_FULL_COLOR3, COUNTER_A4_SINGLE_COLOR,
                COUNTER_B5_BLACK_WHITE, COUNTER_B5_FULL_COLOR, COUNTER_B5_FULL_COLOR1, COUNTER_B5_FULL_COLOR2, COUNTER_B5_FULL_COLOR3, COUNTER_B5_SINGLE_COLOR,
                COUNTER_A5_BLACK_WHITE, COUNTER_A5_FULL_COLOR, COUNTER_A5_FULL_COLOR1, COUNTER_A5_FULL_COLOR2, COUNTER_A5_FULL_COLOR3, COUNTER_A5_SINGLE_COLOR,
                COUNTER_FOLIO_BLACK_WHITE, COUNTER_FOLIO_FULL_COLOR, COUNTER_FOLIO_FULL_COLOR1, COUNTER_FOLIO_FULL_COLOR2, COUNTER_FOLIO_FULL_COLOR3, COUNTER_FOLIO_SINGLE_COLOR,
                COUNTER_LEDGER_BLACK_WHITE, COUNTER_LEDGER_FULL_COLOR, COUNTER_LEDGER_FULL_COLOR1, COUNTER_LEDGER_FULL_COLOR2, COUNTER_LEDGER_FULL_COLOR3, COUNTER_LEDGER_SINGLE_COLOR,
                COUNTER_LEGAL_BLACK_WHITE, COUNTER_LEGAL_FULL_COLOR, COUNTER_LEGAL_FULL_COLOR1, COUNTER_LEGAL_FULL_COLOR2, COUNTER_LEGAL_FULL_COLOR3, COUNTER_LEGAL_SINGLE_COLOR,
                COUNTER_LETTER_BLACK_WHITE, COUNTER_LETTER_FULL_COLOR, COUNTER_LETTER_FULL_COLOR1, COUNTER_LETTER_FULL_COLOR2, COUNTER_LETTER_FULL_COLOR3, COUNTER_LETTER_SINGLE_COLOR,
                COUNTER_STATEMENT_BLACK_WHITE, COUNTER_STATEMENT_FULL_COLOR, COUNTER_STATEMENT_FULL_COLOR1, COUNTER_STATEMENT_FULL_COLOR2, COUNTER_STATEMENT_FULL_COLOR3, COUNTER_STATEMENT_SINGLE_COLOR,
                COUNTER_BANNER1_BLACK_WHITE, COUNTER_BANNER1_FULL_COLOR, COUNTER_BANNER1_FULL_COLOR1, COUNTER_BANNER1_FULL_COLOR2, COUNTER_BANNER1_FULL_COLOR3, COUNTER_BANNER1_SINGLE_COLOR,
                COUNTER_BANNER2_BLACK_WHITE, COUNTER_BANNER2_FULL_COLOR, COUNTER_BANNER2_FULL_COLOR1, COUNTER_BANNER2_FULL_COLOR2, COUNTER_BANNER2_FULL_COLOR3, COUNTER_BANNER2_SINGLE_COLOR,
                COUNTER_OTHER1_BLACK_WHITE, COUNTER_OTHER1_FULL_COLOR, COUNTER_OTHER1_FULL_COLOR1, COUNTER_OTHER1_FULL_COLOR2, COUNTER_OTHER1_FULL_COLOR3, COUNTER_OTHER1_SINGLE_COLOR,
                COUNTER_OTHER2_BLACK_WHITE, COUNTER_OTHER2_FULL_COLOR, COUNTER_OTHER2_FULL_COLOR1, COUNTER_OTHER2_FULL_COLOR2, COUNTER_OTHER2_FULL_COLOR3, COUNTER_OTHER2_SINGLE_COLOR
        );
    }

    /**
     * Holds the page, scan, size, duplex, combine and per-function counters. COPIES,
     * MAX_COPY_COUNT and the toner levels are not included. The field is public and non-final, so
     * callers share this one set.
     */
    public static EnumSet<Property> COUNTERS;

    /**
     * Lets a caller supply a Printer value from elsewhere while still applying this constant's
     * ValueType, through the four-argument checkMatching.
     */
    public interface ValueGetter {
        public Object getValue(Printer printer);
    }

    /**
     * Reads a Long from a ReportFetchCounterUsageValue, where ValueGetter reads an Object from a
     * Printer.
     */
    public interface ReportCounterValueGetter {
        public Long getValue(ReportFetchCounterUsageValue value);
    }

    /**
     * The four Key instances let one generic getBy serve all lookups. ID boxes getId's int into an
     * Integer so that equals compares it with the Integer argument.
     */
    private static Key<Integer> ID = new Key<Integer>() {
        public Integer getKeyValue(Property property) {
            return property.getId();
        }
    };

    private static Key<String> COLUMN_KEY = new Key<String>() {
        public String getKeyValue(Property property) {
            return property.getColumnKey();
        }
    };

    private static Key<String> CRITERIA_KEY = new Key<String>() {
        public String getKeyValue(Property property) {
            return property.getCriteriaKey();
        }
    };

    /**
     * Returns null for constants without a report id, and getBy skips those constants.
     */
    private static Key<Long> REPORT_ID = new Key<Long>() {
        public Long getKeyValue(Property property) {
            return property.getReportId();
        }
    };

    /**
     * Enum constructors are implicitly private. Each constant calls this constructor once, during
     * class initialization.
     */
    private Property(Integer id, String columnKey, String criteriaKey, ValueType valueType, Long reportId, String localizationKey) {
        this.id = id;
        this.columnKey = columnKey;
        this.criteriaKey = criteriaKey;
        this.valueType = valueType;
        this.reportId = reportId;
        this.localizationKey = localizationKey;
    }

    public int getId() {
        return id;
    }

    /**
     * Each constant's body implements this method. Most return the Printer field as it is, so the
     * result may be null, and ValueType decides what null means for each condition.
     */
    public abstract Object getValue(Printer printer);

    public String getColumnKey() {
        return columnKey;
    }

    public String getCriteriaKey() {
        return criteriaKey;
    }

    public Long getReportId() {
        return reportId;
    }

    public String getLocalizationKey() {
        return localizationKey;
    }

    public ValueType getValueType() {
        return valueType;
    }

    // Negative levels are special status codes reported by the device
    protected int getTonerValue(int toner) {
        // Examples: -1 and -2 give 0; -3 gives 5; 0 to 100 pass through, so 73 stays 73; anything
        // else, such as 150 or -4, gives 0.
        if (toner == -1) {
            return 0;
        } else if (toner == -2) {
            return 0;
        } else if (toner == -3) {
            return 5;
        } else if (toner >= 0 && toner <= 100) {
            return toner;
        } else {
            return 0;
        }
    }

    /**
     * Returns the clamped level of the toner whose feature index equals tonerIndex. If no entry
     * matches, it returns 0.
     */
    protected int getTonerLevel(Printer printer, int tonerIndex) {
        int result = 0;
        // The cached toner set for this printer is consulted first.
        Set<TonerList> toners = ManagedObjectCache.getInstance().getToners(printer.getMoId());
        // The delegate's list is fetched on every call. It is read only when the cache returned
        // null.
        Collection tonerList = BeanContext.getTonerListDelegate().getTonerLists(printer.getMoId());
        boolean flag = false;

        boolean isOrionGDIdevice = false;

        // Only a null cache result switches to the delegate list. An empty cached set counts as a
        // hit and produces 0.
        if (toners == null) {
            flag = true;
        }

        // Model names are compared case-insensitively, so "TASKALFA 180" and "TaskAlfa 180" both
        // set the flag.
        if(printer.getModelName() != null &&
                (printer.getModelName().equalsIgnoreCase("taskalfa 180") ||
                 printer.getModelName().equalsIgnoreCase("taskalfa 220") ) ) {
            isOrionGDIdevice = true;
        }

        if (flag) {
            // Every entry is visited without breaking out of the loop, so if several entries share
            // tonerIndex, the last one wins. A null current level is clamped as 0.
            for (Iterator itr = tonerList.iterator(); itr.hasNext(); ) {
                TonerList toner = (TonerList) itr.next();
                if (toner.getKey().getFeatureIndex().equals(tonerIndex)) {
                    result = getTonerValue(toner.getTonerCurrentLevel() != null ? toner.getTonerCurrentLevel().intValue() : 0);
                }

                // For the two flagged models, this check runs on every entry, not only the
                // matching one. Any entry whose current level is 0 resets the result gathered so
                // far to 0, although a later matching entry can set it again.
                if(toner.getTonerCurrentLevel() != null && toner.getTonerCurrentLevel().intValue() == 0 && isOrionGDIdevice==true){
                    result = 0;
                }
            }
        } else {
            // The cached set goes through the same steps as the delegate list: last match wins,
            // and the zero-level reset applies to flagged models.
            for (Iterator itr = toners.iterator(); itr.hasNext(); ) {
                TonerList toner = (TonerList) itr.next();
                if (toner.getKey().getFeatureIndex().equals(tonerIndex)) {
                    result = getTonerValue(toner.getTonerCurrentLevel() != null ? toner.getTonerCurrentLevel().intValue() : 0);
                }

                if(toner.getTonerCurrentLevel() != null && toner.getTonerCurrentLevel().intValue() == 0 && isOrionGDIdevice==true){
                    result = 0;
                }
            }

        }
        return result;
    }

    /**
     * Reads this constant's own value from the printer and hands it to its ValueType. For a DATE
     * constant, the call throws.
     */
    public boolean checkMatching(Printer printer, String condition, String value) {
        return valueType.checkMatching(getValue(printer), condition, value);
    }

    /**
     * Same as above, but the value comes from valueHelper rather than from this constant's
     * getValue.
     */
    public boolean checkMatching(Printer printer, String condition, String value, ValueGetter valueHelper) {
        return valueType.checkMatching(valueHelper.getValue(printer), condition, value);
    }

    /**
     * A null id matches nothing, because getBy calls equals on each constant's key value with null
     * as the argument, and that returns false.
     */
    public static Property getById(Integer id) {
        return getBy(ID, id);
    }

    /**
     * Column keys are not all unique: "cdi" and "cpn" each belong to two constants, and the one
     * declared first is returned.
     */
    public static Property getByColumnKey(String columnKey) {
        return getBy(COLUMN_KEY, columnKey);
    }

    public static Property getByCriteriaName(String criteriaKey) {
        return getBy(CRITERIA_KEY, criteriaKey);
    }

    /**
     * The long argument is boxed to Long, which matches REPORT_ID's Long values. An Integer would
     * never equal a Long.
     */
    public static Property getByReportId(long reportId) {
        return getBy(REPORT_ID, reportId);
    }

    /**
     * A linear scan over values(), which returns a fresh copy of the constants in declaration
     * order. It returns the first constant whose key value is non-null and equal to keyValue, or
     * null when there is none.
     */
    private static <T> Property getBy(Key<T> key, T keyValue) {
        for (Property p : values()) {
            T value = key.getKeyValue(p);
            if (value != null && value.equals(keyValue)) {
                return p;
            }
        }
        return null;
    }

    private interface Key<T> {
        T getKeyValue(Property property);
    }

    /**
     * ValueType decides how a property value is compared with a filter string. The condition word
     * and the value string come from the caller.
     */
    public static enum ValueType {
        STRING {
            public boolean checkMatching(Object propertyValue, String condition, String value) {
                // A non-null value is turned into text with String.valueOf. A null value stays
                // null and is handled as empty by checkStringMatching.
                return checkStringMatching(propertyValue != null ? String.valueOf(propertyValue) : null, condition, value, false);
            }
        }, STRING_RTRIM {
            public boolean checkMatching(Object propertyValue, String condition, String value) {
                // Same as STRING, except that equal and notequal drop trailing whitespace before
                // comparing.
                return checkStringMatching(propertyValue != null ? String.valueOf(propertyValue) : null, condition, value, true);
            }
        }, NUMBER{
            public boolean checkMatching(Object propertyValue, String condition, String value) {
                // The property value is cast to Number, so the getter must return a numeric type
                // for any NUMBER constant.
                return checkNumberMatching(propertyValue != null ? (Number) propertyValue : null, condition, value);
            }
        }, DATE  {
			// DATE has no comparison logic, and any call throws UnsupportedOperationException.
			public boolean checkMatching(Object propertyValue, String condition, String value) {throw new UnsupportedOperationException();}
		};

        public abstract boolean checkMatching(Object propertyValue, String condition, String value);

        /**
         * Both sides are compared as floats. A null property value is tracked separately so that
         * each condition can decide its own null result.
         */
        protected boolean checkNumberMatching(Number cacheValue, String condition, String valueStr) {
            boolean matched = false;

            boolean isCacheNull = cacheValue == null;
            float cache = isCacheNull ? 0f : cacheValue.floatValue();
            // The value string is parsed before the condition is checked. A non-numeric string
            // throws NumberFormatException even when the property value is null or the condition
            // is unknown.
            float val = Float.parseFloat(valueStr);

            // Example for equal: a cache value of 40 and a filter of "40.0" match, because both
            // become 40f. A null cache value does not match.
            if (condition.equalsIgnoreCase("equal")) {
                if (isCacheNull) {
                    matched = false;
                } else {
                    if (cache == val) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                }
            } else if (condition.equalsIgnoreCase("notequal")) {
                if (isCacheNull) {
                    matched = true;
                } else {
                    if (cache != val) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                }
            } else if (condition.equalsIgnoreCase("lessthan")) {
                if (isCacheNull) {
                    matched = false;
                } else {
                    if (cache < val) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                }
            } else if (condition.equalsIgnoreCase("morethan")) {
                if (isCacheNull) {
                    matched = false;
                } else {
                    if (cache > val) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                }
            }
            // Any condition word other than the four handled above leaves matched false.
            return matched;
        }

        /**
         * Splits on whether the property value has text. With text, the filter is compared against
         * it. With null or empty text, the result depends only on whether the filter value is
         * empty.
         */
        protected boolean checkStringMatching(String cache, String condition, String val, boolean rtrim) {
            boolean matched = false;
            if (cache != null && cache.length() > 0) {
                cache = cache.toUpperCase();
                // Both sides are upper-cased here, so every condition in this branch ignores case.
                // In this branch, val must not be null.
                val = val.toUpperCase();

                if (condition.equalsIgnoreCase("equal")) {
                    if (rtrim) {
                        // The pattern removes only trailing whitespace, so " A100" still keeps its
                        // leading space.
                        cache = cache.replaceAll("\\s+$", "");
                        val = val.replaceAll("\\s+$", "");
                    }

                    if (cache.equalsIgnoreCase(val)) {
                        matched = true;
                    } else {
                        // When equality fails, a filter containing "||" is treated as a list, and
                        // the test is a substring search. Cache "A4" matches filter "a3||a4", and
                        // so does cache "A" because it appears inside "A3||A4".
                        if (val.contains("||") && val.indexOf(cache) > -1) {
                            matched = true;
                        } else {
                            matched = false;
                        }
                    }
                } else if (condition.equalsIgnoreCase("notequal")) {
                    // notequal trims like equal but has no "||" list handling, so "A4" against
                    // "A3||A4" counts as not equal.
                    if (rtrim) {
                        cache = cache.replaceAll("\\s+$", "");
                        val = val.replaceAll("\\s+$", "");
                    }

                    if (!cache.equalsIgnoreCase(val)) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                } else if (condition.equalsIgnoreCase("startwith")) {
                    // startwith and notstartwith do not trim. After upper-casing, "TaskAlfa 500"
                    // starts with "task" because "TASKALFA 500" starts with "TASK".
                    if (cache.indexOf(val) == 0) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                } else if (condition.equalsIgnoreCase("notstartwith")) {
                    if (cache.indexOf(val) == 0) {
                        matched = false;
                    } else {
                        matched = true;
                    }
                } else if (condition.equalsIgnoreCase("contain")) {
                    // contain and notcontain use indexOf on the upper-cased strings. An empty
                    // filter value is found at index 0, so contain matches.
                    if (cache.indexOf(val) != -1) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                } else if (condition.equalsIgnoreCase("notcontain")) {
                    if (cache.indexOf(val) != -1) {
                        matched = false;
                    } else {
                        matched = true;
                    }
                }
            } else {
                // With an empty or null property value, each positive condition (equal, startwith,
                // contain) matches only an empty filter value, and each negative condition matches
                // only a non-empty filter value.
                if (condition.equalsIgnoreCase("equal")) {
                    if (rtrim) {
                        // For STRING_RTRIM, a filter of "   " trims to "", so equal matches an
                        // empty asset number. Under STRING, the same three spaces count as
                        // non-empty and do not match.
                        val = val.replaceAll("\\s+$", "");
                    }

                    if (val != null && val.length() > 0) {
                        matched = false;
                    } else {
                        matched = true;
                    }
                } else if (condition.equalsIgnoreCase("notequal")) {
                    if (rtrim) {
                        val = val.replaceAll("\\s+$", "");
                    }

                    if (val != null && val.length() > 0) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                } else if (condition.equalsIgnoreCase("startwith")) {
                    // Here startwith and contain behave like equal: an empty property value starts
                    // with, and contains, only an empty filter.
                    if (val != null && val.length() > 0) {
                        matched = false;
                    } else {
                        matched = true;
                    }
                } else if (condition.equalsIgnoreCase("notstartwith")) {
                    if (val != null && val.length() > 0) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                } else if (condition.equalsIgnoreCase("contain")) {
                    if (val != null && val.length() > 0) {
                        matched = false;
                    } else {
                        matched = true;
                    }
                } else if (condition.equalsIgnoreCase("notcontain")) {
                    if (val != null && val.length() > 0) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                }
            }

            // Unknown condition words leave matched false in both branches.
            return matched;
        }
    }
}
