/*
 * Defines fifteen named groups of device counters, each with a numeric string id, a key for a
 * localized label and a fixed, ordered list of Counter constants. A group goes into a JSF
 * selection list through asSelectItem, whose value is the constant name, and comes back through
 * fromSelectItem, which resolves that name with valueOf. A collection of groups is turned into a
 * semicolon-joined string of ids by serializeToIDSt and read back by deserializeFromIDStr, which
 * resolves each id through getById. One encoding uses names and the other uses ids, so a value
 * from one cannot be fed to the other.
 */
package com.galmerio.netadmin.device.cache;

import static com.galmerio.netadmin.device.reporting.vo.Counter.*;

import com.galmerio.netadmin.device.reporting.vo.Counter;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.faces.model.SelectItem;

import org.springframework.util.StringUtils;

/**
 * The interface only hosts the nested enum and declares no methods of its own, so the enum is
 * reached as DeviceManagementCacheDef.DeviceCounterGroups.
 */
public interface DeviceManagementCacheDef {
    /**
     * Ids run from "1" to "15" in declaration order and are all distinct, which getById needs
     * because it returns the first constant whose id matches. Many counters belong to several
     * groups, so the groups overlap rather than partition the counters.
     */
    public static enum DeviceCounterGroups {
        /**
         * Black-and-white counts from copier, printer and fax, plus the monochrome page count:
         * four counters in all.
         */
        BLACK_AND_WHITE_FUNCTION(
            "1",
            "all_black_white_function_counters",
            Arrays.asList(
                COUNTER_COPIER_BLACK_WHITE,
                COUNTER_PRINTER_BLACK_WHITE,
                COUNTER_FAX_BLACK_WHITE,
                MONOCHROME_PAGE_COUNT)),
        /**
         * Copier and printer full-colour counters plus the full-colour page count. The level 1 to
         * 3 variants and the low, middle and high totals are left out here and appear in the next
         * group and in the broader groups below.
         */
        FULL_COLOR_FUNCTION_COUNTERS_EXC_LEVEL1_TO_LEVEL3(
            "2",
            "all_full_color_function_counters_excluding_level1_to_level3_counters",
            Arrays.asList(
                COUNTER_COPIER_FULL_COLOR,
                COUNTER_PRINTER_FULL_COLOR,
                FULL_COLOR_PAGE_COUNT)),
        /**
         * Superset of group "2": its three counters, plus copier and printer levels 1 to 3 and the
         * low, middle and high full-colour totals, for twelve counters in all.
         */
        FULL_COLOR_FUNCTION_COUNTERS_INC_LEVEL1_TO_LEVEL3(
      	    "3",
            "all_full_color_function_counters_including_level1_to_level3_counters",
            Arrays.asList(
            	    COUNTER_COPIER_FULL_COLOR,
            	    COUNTER_COPIER_FULL_COLOR1,
            	    COUNTER_COPIER_FULL_COLOR2,
            	    COUNTER_COPIER_FULL_COLOR3,
                    COUNTER_PRINTER_FULL_COLOR,
                    COUNTER_PRINTER_FULL_COLOR1,
                    COUNTER_PRINTER_FULL_COLOR2,
                    COUNTER_PRINTER_FULL_COLOR3,
                    FULL_COLOR_PAGE_COUNT,
            		COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW,
            		COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE,
            		COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH)),
        /**
         * Holds only two counters, the copier single-colour count and the single-colour page
         * count, so no printer single-colour counter is part of this group.
         */
        SINGLE_COLOR_FUNCTION_COUNTERS(
            "4",
            "all_single_color_function_counters",
            Arrays.asList(
                COUNTER_COPIER_SINGLE_COLOR,
                SINGLE_COLOR_PAGE_COUNT)),
        /**
         * The printer, copier and fax totals plus the overall page count.
         */
        TOTAL_FUNCTION_COUNTERS(
            "5",
            "all_total_function_counters",
            Arrays.asList(
                COUNTER_PRINTED_PRINTER_TOTAL,
                COUNTER_PRINTED_COPIER_TOTAL,
                COUNTER_PRINTED_FAX_TOTAL,
                PAGE_COUNT)),
        /**
         * Union of groups "1" to "5", 22 counters, reordered by function: copier counters and
         * their total, then printer counters and their total, then fax, then the page counts. The
         * same 22 counters, in this order, open the ALL list.
         */
        FUNCTION_COUNTERS(
            "6",
            "all_function_counters",
            Arrays.asList(
                COUNTER_COPIER_BLACK_WHITE,
                COUNTER_COPIER_FULL_COLOR,
                COUNTER_COPIER_FULL_COLOR1,
                COUNTER_COPIER_FULL_COLOR2,
                COUNTER_COPIER_FULL_COLOR3,
                COUNTER_COPIER_SINGLE_COLOR,
                COUNTER_PRINTED_COPIER_TOTAL,
                COUNTER_PRINTER_BLACK_WHITE,
                COUNTER_PRINTER_FULL_COLOR,
        		COUNTER_PRINTER_FULL_COLOR1,
        		COUNTER_PRINTER_FULL_COLOR2,
        		COUNTER_PRINTER_FULL_COLOR3,
                COUNTER_PRINTED_PRINTER_TOTAL,
                COUNTER_FAX_BLACK_WHITE,
                COUNTER_PRINTED_FAX_TOTAL,
                MONOCHROME_PAGE_COUNT,
                FULL_COLOR_PAGE_COUNT,
        		COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW,
        		COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE,
        		COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH,
                SINGLE_COLOR_PAGE_COUNT,
                PAGE_COUNT)),
        /**
         * Fourteen paper sizes in a fixed order (A3, B4, A4, B5, A5, folio, ledger, legal, letter,
         * statement, two banners, two others), with one black-and-white counter each. Groups "8"
         * and "10" follow the same size order.
         */
        BLACK_AND_WHITE_PAPER_SIZE(
            "7",
            "all_black_white_paper_size_counters",
            Arrays.asList(
                COUNTER_A3_BLACK_WHITE,
                COUNTER_B4_BLACK_WHITE,
                COUNTER_A4_BLACK_WHITE,
                COUNTER_B5_BLACK_WHITE,
                COUNTER_A5_BLACK_WHITE,
                COUNTER_FOLIO_BLACK_WHITE,
                COUNTER_LEDGER_BLACK_WHITE,
                COUNTER_LEGAL_BLACK_WHITE,
                COUNTER_LETTER_BLACK_WHITE,
                COUNTER_STATEMENT_BLACK_WHITE,
                COUNTER_BANNER1_BLACK_WHITE,
                COUNTER_BANNER2_BLACK_WHITE,
                COUNTER_OTHER1_BLACK_WHITE,
                COUNTER_OTHER2_BLACK_WHITE)),
        /**
         * The base full-colour counter for each of the fourteen sizes, without the level 1 to 3
         * variants, in the same size order as group "7".
         */
        FULL_COLOR_PAPER_SIZE_EXC_LEVEL1_TO_LEVEL3(
	    	    "8",
	    	    "all_full_color_paper_size_counters_excluding_level1_to_level3_counters",
	    	    Arrays.asList(
	                COUNTER_A3_FULL_COLOR,
	                COUNTER_B4_FULL_COLOR,
	                COUNTER_A4_FULL_COLOR,
	                COUNTER_B5_FULL_COLOR,
	                COUNTER_A5_FULL_COLOR,
	                COUNTER_FOLIO_FULL_COLOR,
	                COUNTER_LEDGER_FULL_COLOR,
	                COUNTER_LEGAL_FULL_COLOR,
	                COUNTER_LETTER_FULL_COLOR,
	                COUNTER_STATEMENT_FULL_COLOR,
	                COUNTER_BANNER1_FULL_COLOR,
	                COUNTER_BANNER2_FULL_COLOR,
	                COUNTER_OTHER1_FULL_COLOR,
	                COUNTER_OTHER2_FULL_COLOR)),
	        /**
	         * Each of the fourteen sizes contributes four counters, the base counter and then
	         * levels 1, 2 and 3, so the list holds 14 × 4 = 56 counters.
	         */
	        FULL_COLOR_PAPER_SIZE_INC_LEVEL1_TO_LEVEL3(
    	    	    "9",
    	    	    "all_full_color_paper_size_counters_including_level1_to_Level3_counters",
    	    	    Arrays.asList(
    	                COUNTER_A3_FULL_COLOR,
    	                COUNTER_A3_FULL_COLOR1,
    	                COUNTER_A3_FULL_COLOR2,
    	                COUNTER_A3_FULL_COLOR3,
    	                COUNTER_B4_FULL_COLOR,
    	                COUNTER_B4_FULL_COLOR1,
    	                COUNTER_B4_FULL_COLOR2,
    	                COUNTER_B4_FULL_COLOR3,
    	                COUNTER_A4_FULL_COLOR,
    	                COUNTER_A4_FULL_COLOR1,
    	                COUNTER_A4_FULL_COLOR2,
    	                COUNTER_A4_FULL_COLOR3,
    	                COUNTER_B5_FULL_COLOR,
    	                COUNTER_B5_FULL_COLOR1,
    	                COUNTER_B5_FULL_COLOR2,
    	                COUNTER_B5_FULL_COLOR3,
    	                COUNTER_A5_FULL_COLOR,
    	                COUNTER_A5_FULL_COLOR1,
    	                COUNTER_A5_FULL_COLOR2,
    	                COUNTER_A5_FULL_COLOR3,
    	                COUNTER_FOLIO_FULL_COLOR,
    	                COUNTER_FOLIO_FULL_COLOR1,
    	                COUNTER_FOLIO_FULL_COLOR2,
    	                COUNTER_FOLIO_FULL_COLOR3,
    	                COUNTER_LEDGER_FULL_COLOR,
    	                COUNTER_LEDGER_FULL_COLOR1,
    	                COUNTER_LEDGER_FULL_COLOR2,
    	                COUNTER_LEDGER_FULL_COLOR3,
    	                COUNTER_LEGAL_FULL_COLOR,
    	                COUNTER_LEGAL_FULL_COLOR1,
    	                COUNTER_LEGAL_FULL_COLOR2,
    	                COUNTER_LEGAL_FULL_COLOR3,
    	                COUNTER_LETTER_FULL_COLOR,
    	                COUNTER_LETTER_FULL_COLOR1,
    	                COUNTER_LETTER_FULL_COLOR2,
    	                COUNTER_LETTER_FULL_COLOR3,
    	                COUNTER_STATEMENT_FULL_COLOR,
    	                COUNTER_STATEMENT_FULL_COLOR1,
    	                COUNTER_STATEMENT_FULL_COLOR2,
    	                COUNTER_STATEMENT_FULL_COLOR3,
    	                COUNTER_BANNER1_FULL_COLOR,
    	                COUNTER_BANNER1_FULL_COLOR1,
    	                COUNTER_BANNER1_FULL_COLOR2,
    	                COUNTER_BANNER1_FULL_COLOR3,
    	                COUNTER_BANNER2_FULL_COLOR,
    	                COUNTER_BANNER2_FULL_COLOR1,
    	                COUNTER_BANNER2_FULL_COLOR2,
    	                COUNTER_BANNER2_FULL_COLOR3,
    	                COUNTER_OTHER1_FULL_COLOR,
    	                COUNTER_OTHER1_FULL_COLOR1,
    	                COUNTER_OTHER1_FULL_COLOR2,
    	                COUNTER_OTHER1_FULL_COLOR3,
    	                COUNTER_OTHER2_FULL_COLOR,
    	                COUNTER_OTHER2_FULL_COLOR1,
    	                COUNTER_OTHER2_FULL_COLOR2,
    	                COUNTER_OTHER2_FULL_COLOR3)),
        /**
         * One single-colour counter per size, with the same fourteen sizes in the same order as
         * group "7".
         */
        SINGLE_COLOR_PAPER_SIZE(
            "10",
            "all_single_color_paper_size_counters",
            Arrays.asList(
                COUNTER_A3_SINGLE_COLOR,
                COUNTER_B4_SINGLE_COLOR,
                COUNTER_A4_SINGLE_COLOR,
                COUNTER_B5_SINGLE_COLOR,
                COUNTER_A5_SINGLE_COLOR,
                COUNTER_FOLIO_SINGLE_COLOR,
                COUNTER_LEDGER_SINGLE_COLOR,
                COUNTER_LEGAL_SINGLE_COLOR,
                COUNTER_LETTER_SINGLE_COLOR,
                COUNTER_STATEMENT_SINGLE_COLOR,
                COUNTER_BANNER1_SINGLE_COLOR,
                COUNTER_BANNER2_SINGLE_COLOR,
                COUNTER_OTHER1_SINGLE_COLOR,
                COUNTER_OTHER2_SINGLE_COLOR)),
        /**
         * Per-size totals regardless of colour. The order differs from the colour groups: letter,
         * legal, ledger and folio follow A5, and the two "other" sizes come before the banners.
         * Callers get exactly this order from getCounters.
         */
        TOTAL_PAPER_SIZE(
            "11",
            "all_total_paper_size_counters",
            Arrays.asList(
                    COUNTER_SIZE_A3,
                    COUNTER_SIZE_B4,
                    COUNTER_SIZE_A4,
                    COUNTER_SIZE_B5,
                    COUNTER_SIZE_A5,
                    COUNTER_SIZE_LETTER,
                    COUNTER_SIZE_LEGAL,
                    COUNTER_SIZE_LEDGER,
                    COUNTER_SIZE_FOLIO,
                    COUNTER_SIZE_STATEMENT,
                    COUNTER_SIZE_OTHER1,
                    COUNTER_SIZE_OTHER2,
                    COUNTER_SIZE_BANNER1,
                    COUNTER_SIZE_BANNER2)),
        /**
         * Union of groups "7" to "11", arranged by size. For each of the fourteen sizes it lists
         * black-and-white, full colour, levels 1 to 3, single colour and the size total, so it
         * holds 14 × 7 = 98 counters.
         */
        PAPER_SIZE(
            "12",
            "all_paper_size_counters",
            Arrays.asList(
                    COUNTER_A3_BLACK_WHITE,
                    COUNTER_A3_FULL_COLOR,
                    COUNTER_A3_FULL_COLOR1,
                    COUNTER_A3_FULL_COLOR2,
                    COUNTER_A3_FULL_COLOR3,
                    COUNTER_A3_SINGLE_COLOR,
                    COUNTER_SIZE_A3,
                    COUNTER_B4_BLACK_WHITE,
                    COUNTER_B4_FULL_COLOR,
                    COUNTER_B4_FULL_COLOR1,
                    COUNTER_B4_FULL_COLOR2,
                    COUNTER_B4_FULL_COLOR3,
                    COUNTER_B4_SINGLE_COLOR,
                    COUNTER_SIZE_B4,
                    COUNTER_A4_BLACK_WHITE,
                    COUNTER_A4_FULL_COLOR,
                    COUNTER_A4_FULL_COLOR1,
                    COUNTER_A4_FULL_COLOR2,
                    COUNTER_A4_FULL_COLOR3,
                    COUNTER_A4_SINGLE_COLOR,
                    COUNTER_SIZE_A4,
                    COUNTER_B5_BLACK_WHITE,
                    COUNTER_B5_FULL_COLOR,
                    COUNTER_B5_FULL_COLOR1,
                    COUNTER_B5_FULL_COLOR2,
                    COUNTER_B5_FULL_COLOR3,
                    COUNTER_B5_SINGLE_COLOR,
                    COUNTER_SIZE_B5,
                    COUNTER_A5_BLACK_WHITE,
                    COUNTER_A5_FULL_COLOR,
                    COUNTER_A5_FULL_COLOR1,
                    COUNTER_A5_FULL_COLOR2,
                    COUNTER_A5_FULL_COLOR3,
                    COUNTER_A5_SINGLE_COLOR,
                    COUNTER_SIZE_A5,
                    COUNTER_FOLIO_BLACK_WHITE,
                    COUNTER_FOLIO_FULL_COLOR,
                    COUNTER_FOLIO_FULL_COLOR1,
                    COUNTER_FOLIO_FULL_COLOR2,
                    COUNTER_FOLIO_FULL_COLOR3,
                    COUNTER_FOLIO_SINGLE_COLOR,
                    COUNTER_SIZE_FOLIO,
                    COUNTER_LEDGER_BLACK_WHITE,
                    COUNTER_LEDGER_FULL_COLOR,
                    COUNTER_LEDGER_FULL_COLOR1,
                    COUNTER_LEDGER_FULL_COLOR2,
                    COUNTER_LEDGER_FULL_COLOR3,
                    COUNTER_LEDGER_SINGLE_COLOR,
                    COUNTER_SIZE_LEDGER,
                    COUNTER_LEGAL_BLACK_WHITE,
                    COUNTER_LEGAL_FULL_COLOR,
                    COUNTER_LEGAL_FULL_COLOR1,
                    COUNTER_LEGAL_FULL_COLOR2,
                    COUNTER_LEGAL_FULL_COLOR3,
                    COUNTER_LEGAL_SINGLE_COLOR,
                    COUNTER_SIZE_LEGAL,
                    COUNTER_LETTER_BLACK_WHITE,
                    COUNTER_LETTER_FULL_COLOR,
                    COUNTER_LETTER_FULL_COLOR1,
                    COUNTER_LETTER_FULL_COLOR2,
                    COUNTER_LETTER_FULL_COLOR3,
                    COUNTER_LETTER_SINGLE_COLOR,
                    COUNTER_SIZE_LETTER,
                    COUNTER_STATEMENT_BLACK_WHITE,
                    COUNTER_STATEMENT_FULL_COLOR,
                    COUNTER_STATEMENT_FULL_COLOR1,
                    COUNTER_STATEMENT_FULL_COLOR2,
                    COUNTER_STATEMENT_FULL_COLOR3,
                    COUNTER_STATEMENT_SINGLE_COLOR,
                    COUNTER_SIZE_STATEMENT,
                    COUNTER_BANNER1_BLACK_WHITE,
                    COUNTER_BANNER1_FULL_COLOR,
                    COUNTER_BANNER1_FULL_COLOR1,
                    COUNTER_BANNER1_FULL_COLOR2,
                    COUNTER_BANNER1_FULL_COLOR3,
                    COUNTER_BANNER1_SINGLE_COLOR,
                    COUNTER_SIZE_BANNER1,
                    COUNTER_BANNER2_BLACK_WHITE,
                    COUNTER_BANNER2_FULL_COLOR,
                    COUNTER_BANNER2_FULL_COLOR1,
                    COUNTER_BANNER2_FULL_COLOR2,
                    COUNTER_BANNER2_FULL_COLOR3,
                    COUNTER_BANNER2_SINGLE_COLOR,
                    COUNTER_SIZE_BANNER2,
                    COUNTER_OTHER1_BLACK_WHITE,
                    COUNTER_OTHER1_FULL_COLOR,
                    COUNTER_OTHER1_FULL_COLOR1,
                    COUNTER_OTHER1_FULL_COLOR2,
                    COUNTER_OTHER1_FULL_COLOR3,
                    COUNTER_OTHER1_SINGLE_COLOR,
                    COUNTER_SIZE_OTHER1,
                    COUNTER_OTHER2_BLACK_WHITE,
                    COUNTER_OTHER2_FULL_COLOR,
                    COUNTER_OTHER2_FULL_COLOR1,
                    COUNTER_OTHER2_FULL_COLOR2,
                    COUNTER_OTHER2_FULL_COLOR3,
                    COUNTER_OTHER2_SINGLE_COLOR,
                    COUNTER_SIZE_OTHER2)),
        /**
         * One-sided, two-sided and total duplex counters.
         */
        DUPLEX(
            "13",
            "all_duplex_counters",
            Arrays.asList(
                COUNTER_DUPLEX_1SIDED,
                COUNTER_DUPLEX_2SIDED,
                COUNTER_DUPLEX_TOTAL)),
        /**
         * No-combine, 2-in-1, 4-in-1 and total combine counters.
         */
        COMBINE(
            "14",
            "all_combine_counters",
            Arrays.asList(
                COUNTER_COMBINE_NONE,
                COUNTER_COMBINE_2IN1,
                COUNTER_COMBINE_4IN1,
                COUNTER_COMBINE_TOTAL)),
        /**
         * Concatenates FUNCTION_COUNTERS (22, same order), PAPER_SIZE (98, same order), DUPLEX (3)
         * and COMBINE (4), giving 127 counters. This list is written out separately, so adding a
         * counter to one of those groups does not add it here.
         */
        ALL(
            "15",
            "all_counters",
            Arrays.asList(
                    COUNTER_COPIER_BLACK_WHITE,
                    COUNTER_COPIER_FULL_COLOR,
                    COUNTER_COPIER_FULL_COLOR1,
                    COUNTER_COPIER_FULL_COLOR2,
                    COUNTER_COPIER_FULL_COLOR3,
                    COUNTER_COPIER_SINGLE_COLOR,
                    COUNTER_PRINTED_COPIER_TOTAL,
                    COUNTER_PRINTER_BLACK_WHITE,
                    COUNTER_PRINTER_FULL_COLOR,
                    COUNTER_PRINTER_FULL_COLOR1,
                    COUNTER_PRINTER_FULL_COLOR2,
                    COUNTER_PRINTER_FULL_COLOR3,
                    COUNTER_PRINTED_PRINTER_TOTAL,
                    COUNTER_FAX_BLACK_WHITE,
                    COUNTER_PRINTED_FAX_TOTAL,
                    MONOCHROME_PAGE_COUNT,
                    FULL_COLOR_PAGE_COUNT,
            		COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW,
            		COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE,
            		COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH,
            		SINGLE_COLOR_PAGE_COUNT,
            		PAGE_COUNT,
                    COUNTER_A3_BLACK_WHITE,
                    COUNTER_A3_FULL_COLOR,
                    COUNTER_A3_FULL_COLOR1,
                    COUNTER_A3_FULL_COLOR2,
                    COUNTER_A3_FULL_COLOR3,
                    COUNTER_A3_SINGLE_COLOR,
                    COUNTER_SIZE_A3,
                    COUNTER_B4_BLACK_WHITE,
                    COUNTER_B4_FULL_COLOR,
                    COUNTER_B4_FULL_COLOR1,
                    COUNTER_B4_FULL_COLOR2,
                    COUNTER_B4_FULL_COLOR3,
                    COUNTER_B4_SINGLE_COLOR,
                    COUNTER_SIZE_B4,
                    COUNTER_A4_BLACK_WHITE,
                    COUNTER_A4_FULL_COLOR,
                    COUNTER_A4_FULL_COLOR1,
                    COUNTER_A4_FULL_COLOR2,
                    COUNTER_A4_FULL_COLOR3,
                    COUNTER_A4_SINGLE_COLOR,
                    COUNTER_SIZE_A4,
                    COUNTER_B5_BLACK_WHITE,
                    COUNTER_B5_FULL_COLOR,
                    COUNTER_B5_FULL_COLOR1,
                    COUNTER_B5_FULL_COLOR2,
                    COUNTER_B5_FULL_COLOR3,
                    COUNTER_B5_SINGLE_COLOR,
                    COUNTER_SIZE_B5,
                    COUNTER_A5_BLACK_WHITE,
                    COUNTER_A5_FULL_COLOR,
                    COUNTER_A5_FULL_COLOR1,
                    COUNTER_A5_FULL_COLOR2,
                    COUNTER_A5_FULL_COLOR3,
                    COUNTER_A5_SINGLE_COLOR,
                    COUNTER_SIZE_A5,
                    COUNTER_FOLIO_BLACK_WHITE,
                    COUNTER_FOLIO_FULL_COLOR,
                    COUNTER_FOLIO_FULL_COLOR1,
                    COUNTER_FOLIO_FULL_COLOR2,
                    COUNTER_FOLIO_FULL_COLOR3,
                    COUNTER_FOLIO_SINGLE_COLOR,
                    COUNTER_SIZE_FOLIO,
                    COUNTER_LEDGER_BLACK_WHITE,
                    COUNTER_LEDGER_FULL_COLOR,
                    COUNTER_LEDGER_FULL_COLOR1,
                    COUNTER_LEDGER_FULL_COLOR2,
                    COUNTER_LEDGER_FULL_COLOR3,
                    COUNTER_LEDGER_SINGLE_COLOR,
                    COUNTER_SIZE_LEDGER,
                    COUNTER_LEGAL_BLACK_WHITE,
                    COUNTER_LEGAL_FULL_COLOR,
                    COUNTER_LEGAL_FULL_COLOR1,
                    COUNTER_LEGAL_FULL_COLOR2,
                    COUNTER_LEGAL_FULL_COLOR3,
                    COUNTER_LEGAL_SINGLE_COLOR,
                    COUNTER_SIZE_LEGAL,
                    COUNTER_LETTER_BLACK_WHITE,
                    COUNTER_LETTER_FULL_COLOR,
                    COUNTER_LETTER_FULL_COLOR1,
                    COUNTER_LETTER_FULL_COLOR2,
                    COUNTER_LETTER_FULL_COLOR3,
                    COUNTER_LETTER_SINGLE_COLOR,
                    COUNTER_SIZE_LETTER,
                    COUNTER_STATEMENT_BLACK_WHITE,
                    COUNTER_STATEMENT_FULL_COLOR,
                    COUNTER_STATEMENT_FULL_COLOR1,
                    COUNTER_STATEMENT_FULL_COLOR2,
                    COUNTER_STATEMENT_FULL_COLOR3,
                    COUNTER_STATEMENT_SINGLE_COLOR,
                    COUNTER_SIZE_STATEMENT,
                    COUNTER_BANNER1_BLACK_WHITE,
                    COUNTER_BANNER1_FULL_COLOR,
                    COUNTER_BANNER1_FULL_COLOR1,
                    COUNTER_BANNER1_FULL_COLOR2,
                    COUNTER_BANNER1_FULL_COLOR3,
                    COUNTER_BANNER1_SINGLE_COLOR,
                    COUNTER_SIZE_BANNER1,
                    COUNTER_BANNER2_BLACK_WHITE,
                    COUNTER_BANNER2_FULL_COLOR,
                    COUNTER_BANNER2_FULL_COLOR1,
                    COUNTER_BANNER2_FULL_COLOR2,
                    COUNTER_BANNER2_FULL_COLOR3,
                    COUNTER_BANNER2_SINGLE_COLOR,
                    COUNTER_SIZE_BANNER2,
                    COUNTER_OTHER1_BLACK_WHITE,
                    COUNTER_OTHER1_FULL_COLOR,
                    COUNTER_OTHER1_FULL_COLOR1,
                    COUNTER_OTHER1_FULL_COLOR2,
                    COUNTER_OTHER1_FULL_COLOR3,
                    COUNTER_OTHER1_SINGLE_COLOR,
                    COUNTER_SIZE_OTHER1,
                    COUNTER_OTHER2_BLACK_WHITE,
                    COUNTER_OTHER2_FULL_COLOR,
                    COUNTER_OTHER2_FULL_COLOR1,
                    COUNTER_OTHER2_FULL_COLOR2,
                    COUNTER_OTHER2_FULL_COLOR3,
                    COUNTER_OTHER2_SINGLE_COLOR,
                    COUNTER_SIZE_OTHER2,
                    COUNTER_DUPLEX_1SIDED,
                    COUNTER_DUPLEX_2SIDED,
                    COUNTER_DUPLEX_TOTAL,
                    COUNTER_COMBINE_NONE,
                    COUNTER_COMBINE_2IN1,
                    COUNTER_COMBINE_4IN1,
                    COUNTER_COMBINE_TOTAL
                    ));

        /**
         * Separator shared by serializeToIDSt and deserializeFromIDStr. If it changed, a string
         * already produced with ";", such as "1;13", would no longer split and would resolve to a
         * single null entry.
         */
        private final static String DELIMITER = ";";

        /**
         * Used as the key into the resource bundle in asSelectItem, and also as the label when the
         * lookup returns an empty string.
         */
        private String localizationKey;
        /**
         * Written into and read from the serialized strings. It is compared with equals, so "01"
         * does not match "1".
         */
        private String id;
        /**
         * Holds the list built by Arrays.asList for the constant, a fixed-size view shared by
         * every caller. Calling add or remove through getCounters throws
         * UnsupportedOperationException, while set would change the group for the whole
         * application.
         */
        private List<Counter> counters;

        /**
         * Arguments come in the order id, localization key, counters, matching every constant
         * declaration above. Enum constructors run once per constant when the enum class is
         * initialised.
         */
        DeviceCounterGroups(String id, String localizationKey, List<Counter> counters) {
            this.id = id;
            this.localizationKey = localizationKey;
            this.counters = counters;
        }

        /**
         * This is the value serializeToIDSt stores, for example "13" for DUPLEX.
         */
        public String getId() {
            return id;
        }

        /**
         * Returned as is. asSelectItem also shows it as the label when the bundle lookup gives an
         * empty string.
         */
        public String getLocalizationKey() {
            return localizationKey;
        }

        /**
         * Returns the field itself, not a copy, so callers see the declaration order and share the
         * fixed-size list described on the field.
         */
        public List<Counter> getCounters() {
            return counters;
        }

        public SelectItem asSelectItem() {
            // Only an exact empty string triggers the fallback below. A null result is not equal
            // to "" and would pass through unchanged as the label.
            String label = LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm", this.getLocalizationKey(), null);
            // fall back to the raw key when no localized text exists
            label = !"".equals(label) ? label : localizationKey; 
            // toString is not overridden in this enum, so it yields the constant name, for example
            // "DUPLEX" rather than its id "13". fromSelectItem depends on getting that name back.
            return new SelectItem(toString(), label);
        }

        /**
         * Reverses asSelectItem: a value of "DUPLEX" yields DUPLEX through valueOf. A value that
         * names no constant, such as the id "13", makes valueOf throw IllegalArgumentException,
         * and a null value fails on toString with NullPointerException.
         */
        public static DeviceCounterGroups fromSelectItem(SelectItem si) {
            return DeviceCounterGroups.valueOf(si.getValue().toString());
        }

        /**
         * Scans the fifteen constants in declaration order. getById("13") returns DUPLEX, while an
         * unknown id such as "16", or null, matches nothing and yields null rather than an
         * exception, so callers must expect null.
         */
        public static DeviceCounterGroups getById(String id) {
            for (DeviceCounterGroups group : DeviceCounterGroups.values()) {
                if (group.getId().equals(id)) {
                    return group;
                }
            }
            return null;
        }
        
        /**
         * Joins the ids of the groups in the collection's iteration order, so
         * [BLACK_AND_WHITE_FUNCTION, DUPLEX] gives "1;13". Duplicates are kept, giving for example
         * "13;13", and both a null and an empty collection give "".
         */
        public static String serializeToIDSt(Collection<DeviceCounterGroups> groups) {
            if (groups == null) {
                return "";
            }
            // The array is sized from size() before iterating. A null element in the collection
            // makes group.getId() throw NullPointerException.
            String[] ids = new String[groups.size()];
            int i = 0;
            for (DeviceCounterGroups group : groups) {
                ids[i] = group.getId();
                i++;
            }
            // For an empty collection the ternary yields "". Otherwise Spring's
            // arrayToDelimitedString puts the delimiter only between elements, so the result has
            // no trailing ";".
            return groups != null && !groups.isEmpty() ? StringUtils.arrayToDelimitedString(ids, DeviceCounterGroups.DELIMITER) : "";
        }
        
        /**
         * Reads a string produced by serializeToIDSt back into a list, keeping order and
         * duplicates: "1;13" gives [BLACK_AND_WHITE_FUNCTION, DUPLEX]. Tokens are not trimmed and
         * unknown ones are not skipped, so "1;99", "1; 13" and "1;;13" each add a null entry to
         * the list.
         */
        public static Collection<DeviceCounterGroups> deserializeFromIDStr(String idsSt) {
            Collection<DeviceCounterGroups> result = new ArrayList<DeviceCounterGroups>();
            // An empty string gives an empty list. A null argument is not equal to "", so it
            // reaches Spring's delimitedListToStringArray, which returns an empty array for null
            // and again gives an empty list.
            if (!"".equals(idsSt))
                for (String id : StringUtils.delimitedListToStringArray(idsSt, DeviceCounterGroups.DELIMITER))
                    result.add(DeviceManagementCacheDef.DeviceCounterGroups.getById(id));
            // The returned list is a new ArrayList owned by the caller, so changing it does not
            // affect the enum or its counter lists.
            return result;
        }
    }
}
