package com.galmerio.netadmin.device.ui.bean;
import com.galmerio.netadmin.device.reporting.interfaces.Property;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the data of the search form and builds the search filter from its
 * selected properties, conditions and values.
 */
public class SearchBean {
	private static final Log LOG = LogFactory.getLog("SearchBean");  //$NON-NLS-1$
	
	/**
	 * Only "typeand" is tested in makeSearchFilter. Any other value, this default included, leaves
	 * createGroupAllowed as the row checks set it.
	 */
	private String type = "typeor"; //$NON-NLS-1$
	/**
	 * "selectproperty" marks a row with no property picked. It is matched ignoring case, and these
	 * fields must never be null, since makeSearchFilter calls equalsIgnoreCase on them.
	 */
	private String property1 = "selectproperty"; //$NON-NLS-1$
	private String property2 = "selectproperty"; //$NON-NLS-1$
	private String property3 = "selectproperty"; //$NON-NLS-1$
	private String property4 = "selectproperty"; //$NON-NLS-1$
	private String property5 = "selectproperty"; //$NON-NLS-1$
	
	/**
	 * Each conditionRN field pairs with the style field conditionR_styleN. In row 1, for example,
	 * condition13 is sent when condition1_style3 is made visible.
	 */
	private String condition11 = ""; //$NON-NLS-1$
	private String condition12 = ""; //$NON-NLS-1$
	private String condition13 = ""; //$NON-NLS-1$
	private String condition14 = ""; //$NON-NLS-1$
	private String condition15 = ""; //$NON-NLS-1$
	private String condition21 = ""; //$NON-NLS-1$
	private String condition22 = ""; //$NON-NLS-1$
	private String condition23 = ""; //$NON-NLS-1$
	private String condition24 = ""; //$NON-NLS-1$
	private String condition25 = ""; //$NON-NLS-1$
	private String condition31 = ""; //$NON-NLS-1$
	private String condition32 = ""; //$NON-NLS-1$
	private String condition33 = ""; //$NON-NLS-1$
	private String condition34 = ""; //$NON-NLS-1$
	private String condition35 = ""; //$NON-NLS-1$
	private String condition41 = ""; //$NON-NLS-1$
	private String condition42 = ""; //$NON-NLS-1$
	private String condition43 = ""; //$NON-NLS-1$
	private String condition44 = ""; //$NON-NLS-1$
	private String condition45 = ""; //$NON-NLS-1$
	private String condition51 = ""; //$NON-NLS-1$
	private String condition52 = ""; //$NON-NLS-1$
	private String condition53 = ""; //$NON-NLS-1$
	private String condition54 = ""; //$NON-NLS-1$
	private String condition55 = ""; //$NON-NLS-1$
	
	/**
	 * Each valueRN field pairs with valueR_styleN; value19 goes with value1_style9, for example.
	 * Style 1 has no value field. It is the placeholder shown only while the row has no property.
	 */
	private String value12 = ""; //$NON-NLS-1$
	private String value13 = ""; //$NON-NLS-1$
	private String value14 = ""; //$NON-NLS-1$
	private String value15 = ""; //$NON-NLS-1$
	private String value16 = ""; //$NON-NLS-1$
	private String value17 = ""; //$NON-NLS-1$
	private String value18 = ""; //$NON-NLS-1$
	private String value19 = ""; //$NON-NLS-1$
	private String value1A = ""; //$NON-NLS-1$
	private String value1B = ""; //$NON-NLS-1$
	private String value1C = ""; //$NON-NLS-1$
	private String value1D = ""; //$NON-NLS-1$
	private String value1E = ""; //$NON-NLS-1$
	
	private String value22 = ""; //$NON-NLS-1$
	private String value23 = ""; //$NON-NLS-1$
	private String value24 = ""; //$NON-NLS-1$
	private String value25 = ""; //$NON-NLS-1$
	private String value26 = ""; //$NON-NLS-1$
	private String value27 = ""; //$NON-NLS-1$
	private String value28 = ""; //$NON-NLS-1$
	private String value29 = ""; //$NON-NLS-1$
	private String value2A = ""; //$NON-NLS-1$
	private String value2B = ""; //$NON-NLS-1$
	private String value2C = ""; //$NON-NLS-1$
	private String value2D = ""; //$NON-NLS-1$
	private String value2E = ""; //$NON-NLS-1$

	private String value32 = ""; //$NON-NLS-1$
	private String value33 = ""; //$NON-NLS-1$
	private String value34 = ""; //$NON-NLS-1$
	private String value35 = ""; //$NON-NLS-1$
	private String value36 = ""; //$NON-NLS-1$
	private String value37 = ""; //$NON-NLS-1$
	private String value38 = ""; //$NON-NLS-1$
	private String value39 = ""; //$NON-NLS-1$
	private String value3A = ""; //$NON-NLS-1$
	private String value3B = ""; //$NON-NLS-1$
	private String value3C = ""; //$NON-NLS-1$
	private String value3D = ""; //$NON-NLS-1$
	private String value3E = ""; //$NON-NLS-1$

	private String value42 = ""; //$NON-NLS-1$
	private String value43 = ""; //$NON-NLS-1$
	private String value44 = ""; //$NON-NLS-1$
	private String value45 = ""; //$NON-NLS-1$
	private String value46 = ""; //$NON-NLS-1$
	private String value47 = ""; //$NON-NLS-1$
	private String value48 = ""; //$NON-NLS-1$
	private String value49 = ""; //$NON-NLS-1$
	private String value4A = ""; //$NON-NLS-1$
	private String value4B = ""; //$NON-NLS-1$
	private String value4C = ""; //$NON-NLS-1$
	private String value4D = ""; //$NON-NLS-1$
	private String value4E = ""; //$NON-NLS-1$

	private String value52 = ""; //$NON-NLS-1$
	private String value53 = ""; //$NON-NLS-1$
	private String value54 = ""; //$NON-NLS-1$
	private String value55 = ""; //$NON-NLS-1$
	private String value56 = ""; //$NON-NLS-1$
	private String value57 = ""; //$NON-NLS-1$
	private String value58 = ""; //$NON-NLS-1$
	private String value59 = ""; //$NON-NLS-1$
	private String value5A = ""; //$NON-NLS-1$
	private String value5B = ""; //$NON-NLS-1$
	private String value5C = ""; //$NON-NLS-1$
	private String value5D = ""; //$NON-NLS-1$
	private String value5E = ""; //$NON-NLS-1$
	
	// CSS styles that show or hide the inputs of the search form
	private String styleVisible = "visibility:visible;display:block;"; //$NON-NLS-1$
	private String styleHidden = "visibility:hidden;display:none;"; //$NON-NLS-1$
	/**
	 * The starting styles match the state makeSearchFilter sets for an unselected row, so a new
	 * bean shows a form with no property picked.
	 */
	private String condition1_style1 = styleVisible;
	private String condition1_style2 = styleHidden;
	private String condition1_style3 = styleHidden;
	private String condition1_style4 = styleHidden;
	private String condition1_style5 = styleHidden;
	private String condition1_style6 = styleHidden;
	
	private String condition2_style1 = styleVisible;
	private String condition2_style2 = styleHidden;
	private String condition2_style3 = styleHidden;
	private String condition2_style4 = styleHidden;
	private String condition2_style5 = styleHidden;
	private String condition2_style6 = styleHidden;
	
	private String condition3_style1 = styleVisible;
	private String condition3_style2 = styleHidden;
	private String condition3_style3 = styleHidden;
	private String condition3_style4 = styleHidden;
	private String condition3_style5 = styleHidden;
	private String condition3_style6 = styleHidden;
	
	private String condition4_style1 = styleVisible;
	private String condition4_style2 = styleHidden;
	private String condition4_style3 = styleHidden;
	private String condition4_style4 = styleHidden;
	private String condition4_style5 = styleHidden;
	private String condition4_style6 = styleHidden;
	
	private String condition5_style1 = styleVisible;
	private String condition5_style2 = styleHidden;
	private String condition5_style3 = styleHidden;
	private String condition5_style4 = styleHidden;
	private String condition5_style5 = styleHidden;
	private String condition5_style6 = styleHidden;
	
	private String value1_style1 = styleVisible;
	private String value1_style2 = styleHidden;
	private String value1_style3 = styleHidden;
	private String value1_style4 = styleHidden;
	private String value1_style5 = styleHidden;
	private String value1_style6 = styleHidden;
	private String value1_style7 = styleHidden;
	private String value1_style8 = styleHidden;
	private String value1_style9 = styleHidden;
	private String value1_styleA = styleHidden;
	private String value1_styleB = styleHidden;
	private String value1_styleC = styleHidden;
	private String value1_styleD = styleHidden;
	private String value1_styleE = styleHidden;
	
	private String value2_style1 = styleVisible;
	private String value2_style2 = styleHidden;
	private String value2_style3 = styleHidden;
	private String value2_style4 = styleHidden;
	private String value2_style5 = styleHidden;
	private String value2_style6 = styleHidden;
	private String value2_style7 = styleHidden;

	/**
	 * Makes the search filter from the five search rows of the form and
	 * updates the styles so that only the inputs fitting each selected property are shown.
	 *
	 * @return the filter, keyed by property column key plus row number, holding condition and value
	 */
	public Hashtable<String, ArrayList> makeSearchFilter() {		
		// A new table is built on every call and the bean does not keep it. The call does change
		// the style fields, and for IP rows the property and value fields too.
		Hashtable<String, ArrayList> searchFilter = new Hashtable<String, ArrayList>();
		
		// Every selected row yields a list of exactly two entries, the condition and then the
		// value. The order of the two chains below fixes that layout, and the reader of the filter
		// depends on it.
		ArrayList<String> array1 = new ArrayList<String>();
		// All inputs of row 1 are hidden first. The branches below only ever switch a style on, so
		// exactly the inputs that fit the current property end up visible.
		condition1_style1 = styleHidden;
		condition1_style2 = styleHidden;
		condition1_style3 = styleHidden;
		condition1_style4 = styleHidden;
		condition1_style5 = styleHidden;
		condition1_style6 = styleHidden;
		
		value1_style1 = styleHidden;
		value1_style2 = styleHidden;
		value1_style3 = styleHidden;
		value1_style4 = styleHidden;
		value1_style5 = styleHidden;
		value1_style6 = styleHidden;
		value1_style7 = styleHidden;
		value1_style8 = styleHidden;
		value1_style9 = styleHidden;
		value1_styleA = styleHidden;
		value1_styleB = styleHidden;
		value1_styleC = styleHidden;
		
		// property1 must not be null, since equalsIgnoreCase is called on it. A row still set to
		// "selectproperty", in any letter case, adds nothing to the filter.
		if (!property1.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$
			createGroupAllowed = true;

			// These thirteen properties use condition11. Their value inputs differ below:
			// CONNECTION_TYPE and OPERATION_PANEL_LANG, for example, use value1D and value1B
			// rather than a shared one.
			if (property1.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.KIR.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property1.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {				
				array1.add(condition11);
				condition1_style1 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// DEVICE_STATUS always sends "equal" as its condition. The row's condition12 input
				// is not stored as the condition; it is passed to getSelectStatus together with
				// value15 further down.
				array1.add("equal"); //$NON-NLS-1$
				condition1_style2 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property1.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				// These properties take the text condition13. DEFAULT_INPUT and
				// KMWS_CONNECTION_MODE still get their own value inputs, value1C and value1E,
				// rather than value19.
				array1.add(condition13);
				condition1_style3 = styleVisible;
			} else if (!property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property1.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property1.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// This runs only for properties not matched above and not IP. Numeric properties
				// get condition15. Anything else, including a property named in none of these
				// lists, gets condition14 here and value1A below.
				if (property1.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property1.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property1.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property1.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array1.add(condition15);
					condition1_style5 = styleVisible;
				} else {
					array1.add(condition14);
					condition1_style4 = styleVisible;
				}

			}
			
			// The first matching branch wins. PRINT_SPEED and the counters are caught by the
			// value19 list before MEMORY is tested, so moving a property between lists changes
			// which input its value comes from.
			if (property1.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array1.add(value12);
				value1_style2 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array1.add(value13);
				value1_style3 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property1.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property1.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array1.add(value14);
				value1_style4 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// For DEVICE_STATUS, the value sent is whatever getSelectStatus returns for
				// condition12 and value15, not a raw form input.
				array1.add(getSelectStatus(condition12, value15));
				value1_style5 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array1.add(value16);
				value1_style6 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array1.add(value17);
				value1_style7 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array1.add(value18);
				value1_style8 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property1.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property1.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property1.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property1.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property1.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property1.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array1.add(value19);
				value1_style9 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property1.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				// MEMORY must stay out of the value19 list above. If it were listed there, that
				// branch would match first and the number would be sent without the conversion.
				long longValue = 0;
				
				try {
					// The entered number is multiplied by 1024, so "512" is sent as "524288". Text
					// that is not a whole number is logged and searched as "0", and the search
					// still goes on.
					longValue = Long.valueOf(value19).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value19 + " to long.");
				}
				array1.add(String.valueOf(longValue));
				value1_style9 = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array1.add(value1B);
				value1_styleB = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array1.add(value1C);
				value1_styleC = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array1.add(value1D);
				value1_styleD = styleVisible;
			} else if (property1.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array1.add(value1E);
				value1_styleE = styleVisible;
			} else {
				// This is the fallback for properties named in no list. It pairs with condition14
				// above, so such a row sends condition14 and value1A.
				array1.add(value1A);
				value1_styleA = styleVisible;
			}
			
			// IP rows get both their condition and their value here, after the two chains above
			// skipped them. The list therefore still ends up with exactly two entries, condition
			// first. IP rows share condition13 with the text properties and value19 with the
			// numeric ones, and make the matching styles visible.
			if (property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property1.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property1.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// Only IP_ADDRESS and AGENT_IP are switched to their _FOR_SORTING keys; a row that
				// already names a _FOR_SORTING key keeps it. The switch writes into property1, so
				// both the filter key and the property the form shows afterwards carry the new
				// name. A later call never switches it back, even if value19 then passes
				// isIpv4Criteria.
				if (!isIpv4Criteria(value19)) {
					if (property1.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						property1 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property1.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property1 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition13)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						// getByName takes an address literal as it is but treats any other text as
						// a host name and may do a DNS lookup, which can block this call. A host
						// name that resolves to an IPv6 address is replaced by that address below.
						// One that resolves to IPv4 keeps the text the user typed.
						addr = InetAddress.getByName(value19);
						if (addr instanceof Inet6Address) {
							
							// Java writes an IPv6 address in full, uncompressed, lower-case form,
							// so "2001:DB8::1" becomes "2001:db8:0:0:0:0:0:1". This overwrites the
							// field itself, so the form shows the rewritten address after the
							// search, and a later call starts from the rewritten text.
							value19 = addr.getHostAddress();
							// The user's "equal" is replaced here, so the condition sent differs
							// from the one the form shows as selected.
							array1.add("startwith"); //$NON-NLS-1$
							array1.add(value19);
						} else {
							// The address resolved to IPv4, so the row keeps condition13 and the
							// text exactly as typed, without normalising it.
							array1.add(condition13);
							array1.add(value19);
						}
					} catch (UnknownHostException e) {
						// Input that getByName cannot resolve is still searched, as a prefix,
						// rather than dropped from the filter.
						array1.add("startwith"); //$NON-NLS-1$
						array1.add(value19);
					}
				} else {
					array1.add(condition13);
					array1.add(value19);										
				}
				condition1_style3 = styleVisible;
				value1_style9 = styleVisible;
			}
			// The key is the property name plus the row digit, so the same property picked in two
			// rows gives two entries instead of one replacing the other: a property "X" picked in
			// row 1 gives the key "X1". The name is used as sent, whatever its case, because every
			// test above ignores case; the IP switch is the only thing that replaces it. This put
			// must stay after that switch, or the key would carry the name the user picked.
			searchFilter.put(property1+"1", array1); //$NON-NLS-1$
		} else {
			// For an unselected row, only the first condition and value inputs are visible again,
			// matching the initial field values, and the filter gets no entry.
			createGroupAllowed = false;
			condition1_style1 = styleVisible;
			value1_style1 = styleVisible;
		}

		// Row 2 follows the same layout as row 1: two entries, condition then value, with its
		// inputs hidden first so that only the matching ones turn visible.
		ArrayList<String> array2 = new ArrayList<String>();
		condition2_style1 = styleHidden;
		condition2_style2 = styleHidden;
		condition2_style3 = styleHidden;
		condition2_style4 = styleHidden;
		condition2_style5 = styleHidden;
		condition2_style6 = styleHidden;
		
		value2_style1 = styleHidden;
		value2_style2 = styleHidden;
		value2_style3 = styleHidden;
		value2_style4 = styleHidden;
		value2_style5 = styleHidden;
		value2_style6 = styleHidden;
		value2_style7 = styleHidden;
		value2_style8 = styleHidden;
		value2_style9 = styleHidden;
		value2_styleA = styleHidden;
		value2_styleB = styleHidden;
		value2_styleC = styleHidden;
		// property2 must not be null either. A row left at "selectproperty" adds no entry and does
		// not stop rows 3 to 5 from adding theirs.
		if (!property2.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$
			createGroupAllowed = false;

			if (property2.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.KIR.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property2.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array2.add(condition21);
				condition2_style1 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// As in row 1, DEVICE_STATUS always sends "equal"; condition22 goes to
				// getSelectStatus with value25.
				array2.add("equal"); //$NON-NLS-1$
				condition2_style2 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property2.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array2.add(condition23);
				condition2_style3 = styleVisible;
			} else if (!property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property2.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property2.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property2.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property2.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property2.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property2.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array2.add(condition25);
					condition2_style5 = styleVisible;
				} else {
					array2.add(condition24);
					condition2_style4 = styleVisible;
				}

			}
			
			if (property2.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array2.add(value22);
				value2_style2 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array2.add(value23);
				value2_style3 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property2.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property2.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array2.add(value24);
				value2_style4 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				array2.add(getSelectStatus(condition22, value25));
				value2_style5 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array2.add(value26);
				value2_style6 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array2.add(value27);
				value2_style7 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array2.add(value28);
				value2_style8 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property2.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property2.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property2.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property2.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property2.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property2.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array2.add(value29);
				value2_style9 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property2.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Same conversion as row 1: "512" becomes "524288". Text that is not a whole
					// number is logged and sent as "0".
					longValue = Long.valueOf(value29).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value29 + " to long.");
				}
				array2.add(String.valueOf(longValue));
				value2_style9 = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array2.add(value2B);
				value2_styleB = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array2.add(value2C);
				value2_styleC = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array2.add(value2D);
				value2_styleD = styleVisible;
			} else if (property2.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array2.add(value2E);
				value2_styleE = styleVisible;
			} else {
				array2.add(value2A);
				value2_styleA = styleVisible;
			}
			
			if (property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property2.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property2.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// The switch to a _FOR_SORTING key writes into property2, so the key put below and
				// the form both carry the new name. A later call does not switch it back.
				if (!isIpv4Criteria(value29)) {
					if (property2.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						property2 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property2.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property2 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}							
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition23)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						// A host name here may start a DNS lookup. One that resolves to IPv4 keeps
						// the typed text with condition23.
						addr = InetAddress.getByName(value29);
						if (addr instanceof Inet6Address) {
							
							// value29 itself is overwritten with the full IPv6 form, so
							// "2001:DB8::1" is shown afterwards as "2001:db8:0:0:0:0:0:1".
							value29 = addr.getHostAddress();
							array2.add("startwith"); //$NON-NLS-1$
							array2.add(value29);
						} else {
							array2.add(condition23);
							array2.add(value29);
						}
					} catch (UnknownHostException e) {
						// Text that cannot be resolved is still searched, as a prefix match.
						array2.add("startwith"); //$NON-NLS-1$
						array2.add(value29);
					}
				} else {
					array2.add(condition23);
					array2.add(value29);										
				}
				condition2_style3 = styleVisible;
				value2_style9 = styleVisible;
			}

			// This key ends in "2", so it cannot collide with the same property picked in another
			// row. It must come after the IP switch above.
			searchFilter.put(property2+"2", array2); //$NON-NLS-1$
		} else {
			createGroupAllowed = true;
			condition2_style1 = styleVisible;
			value2_style1 = styleVisible;
		}

		// Row 3 repeats the row 1 layout with the fields of row 3.
		ArrayList<String> array3 = new ArrayList<String>();
		condition3_style1 = styleHidden;
		condition3_style2 = styleHidden;
		condition3_style3 = styleHidden;
		condition3_style4 = styleHidden;
		condition3_style5 = styleHidden;
		condition3_style6 = styleHidden;
		
		value3_style1 = styleHidden;
		value3_style2 = styleHidden;
		value3_style3 = styleHidden;
		value3_style4 = styleHidden;
		value3_style5 = styleHidden;
		value3_style6 = styleHidden;
		value3_style7 = styleHidden;
		value3_style8 = styleHidden;
		value3_style9 = styleHidden;
		value3_styleA = styleHidden;
		value3_styleB = styleHidden;
		value3_styleC = styleHidden;
		// Row 3 uses the same sentinel, and property3 must not be null.
		if (!property3.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$

			if (property3.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.KIR.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property3.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array3.add(condition31);
				condition3_style1 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// DEVICE_STATUS sends "equal"; condition32 and value35 go to getSelectStatus.
				array3.add("equal"); //$NON-NLS-1$
				condition3_style2 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property3.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array3.add(condition33);
				condition3_style3 = styleVisible;
			} else if (!property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property3.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property3.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property3.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property3.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property3.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property3.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array3.add(condition35);
					condition3_style5 = styleVisible;
				} else {
					array3.add(condition34);
					condition3_style4 = styleVisible;
				}

			}
			
			if (property3.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array3.add(value32);
				value3_style2 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array3.add(value33);
				value3_style3 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property3.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property3.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array3.add(value34);
				value3_style4 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				array3.add(getSelectStatus(condition32, value35));
				value3_style5 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array3.add(value36);
				value3_style6 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array3.add(value37);
				value3_style7 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array3.add(value38);
				value3_style8 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property3.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property3.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property3.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property3.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property3.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property3.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array3.add(value39);
				value3_style9 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property3.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Same conversion: "512" becomes "524288", and text that is not a whole number
					// is sent as "0".
					longValue = Long.valueOf(value39).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value39 + " to long.");
				}
				array3.add(String.valueOf(longValue));
				value3_style9 = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array3.add(value3B);
				value3_styleB = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array3.add(value3C);
				value3_styleC = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array3.add(value3D);
				value3_styleD = styleVisible;
			} else if (property3.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array3.add(value3E);
				value3_styleE = styleVisible;
			} else {
				array3.add(value3A);
				value3_styleA = styleVisible;
			}
			
			if (property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property3.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property3.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// The switch writes into property3, which changes both the filter key and what the
				// form shows.
				if (!isIpv4Criteria(value39)) {
					if (property3.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						property3 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property3.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property3 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}							

				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition33)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						// A host name may start a DNS lookup. An IPv4 result keeps the typed text
						// with condition33.
						addr = InetAddress.getByName(value39);
						if (addr instanceof Inet6Address) {
							
							// value39 is overwritten with the full lower-case IPv6 form.
							value39 = addr.getHostAddress();
							array3.add("startwith"); //$NON-NLS-1$
							array3.add(value39);
						} else {
							array3.add(condition33);
							array3.add(value39);
						}
					} catch (UnknownHostException e) {
						array3.add("startwith"); //$NON-NLS-1$
						array3.add(value39);
					}
				} else {
					array3.add(condition33);
					array3.add(value39);										
				}
				condition3_style3 = styleVisible;
				value3_style9 = styleVisible;
			}

			// This key ends in "3" and must come after the IP switch.
			searchFilter.put(property3+"3", array3); //$NON-NLS-1$
		} else {
			condition3_style1 = styleVisible;
			value3_style1 = styleVisible;
		}

		// Row 4 repeats the row 1 layout with the fields of row 4.
		ArrayList<String> array4 = new ArrayList<String>();
		condition4_style1 = styleHidden;
		condition4_style2 = styleHidden;
		condition4_style3 = styleHidden;
		condition4_style4 = styleHidden;
		condition4_style5 = styleHidden;
		condition4_style6 = styleHidden;
		
		value4_style1 = styleHidden;
		value4_style2 = styleHidden;
		value4_style3 = styleHidden;
		value4_style4 = styleHidden;
		value4_style5 = styleHidden;
		value4_style6 = styleHidden;
		value4_style7 = styleHidden;
		value4_style8 = styleHidden;
		value4_style9 = styleHidden;
		value4_styleA = styleHidden;
		value4_styleB = styleHidden;
		value4_styleC = styleHidden;
		// Row 4 uses the same sentinel, and property4 must not be null.
		if (!property4.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$

			if (property4.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.KIR.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property4.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array4.add(condition41);
				condition4_style1 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// DEVICE_STATUS sends "equal"; condition42 and value45 go to getSelectStatus.
				array4.add("equal"); //$NON-NLS-1$
				condition4_style2 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property4.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array4.add(condition43);
				condition4_style3 = styleVisible;
			} else if (!property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property4.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property4.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property4.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property4.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property4.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property4.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array4.add(condition45);
					condition4_style5 = styleVisible;
				} else {
					array4.add(condition44);
					condition4_style4 = styleVisible;
				}

			}
			
			if (property4.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array4.add(value42);
				value4_style2 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array4.add(value43);
				value4_style3 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property4.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property4.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array4.add(value44);
				value4_style4 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				array4.add(getSelectStatus(condition42, value45));
				value4_style5 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array4.add(value46);
				value4_style6 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array4.add(value47);
				value4_style7 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array4.add(value48);
				value4_style8 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property4.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property4.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property4.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property4.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property4.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property4.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array4.add(value49);
				value4_style9 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property4.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Same conversion: "512" becomes "524288", and text that is not a whole number
					// is sent as "0".
					longValue = Long.valueOf(value49).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value49 + " to long.");
				}
				array4.add(String.valueOf(longValue));
				value4_style9 = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array4.add(value4B);
				value4_styleB = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array4.add(value4C);
				value4_styleC = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array4.add(value4D);
				value4_styleD = styleVisible;
			} else if (property4.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array4.add(value4E);
				value4_styleE = styleVisible;
			} else {
				array4.add(value4A);
				value4_styleA = styleVisible;
			}
			
			if (property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property4.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property4.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// The switch writes into property4, which changes both the filter key and what the
				// form shows.
				if (!isIpv4Criteria(value49)) {
					if (property4.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						property4 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property4.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property4 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}			
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition43)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						// A host name may start a DNS lookup. An IPv4 result keeps the typed text
						// with condition43.
						addr = InetAddress.getByName(value49);
						if (addr instanceof Inet6Address) {
							
							// value49 is overwritten with the full lower-case IPv6 form.
							value49 = addr.getHostAddress();
							array4.add("startwith"); //$NON-NLS-1$
							array4.add(value49);
						} else {
							array4.add(condition43);
							array4.add(value49);
						}
					} catch (UnknownHostException e) {
						array4.add("startwith"); //$NON-NLS-1$
						array4.add(value49);
					}
				} else {
					array4.add(condition43);
					array4.add(value49);										
				}
				condition4_style3 = styleVisible;
				value4_style9 = styleVisible;
			}

			// This key ends in "4" and must come after the IP switch.
			searchFilter.put(property4+"4", array4); //$NON-NLS-1$
		} else {
			condition4_style1 = styleVisible;
			value4_style1 = styleVisible;
		}

		// Row 5 repeats the row 1 layout with the fields of row 5.
		ArrayList<String> array5 = new ArrayList<String>();
		condition5_style1 = styleHidden;
		condition5_style2 = styleHidden;
		condition5_style3 = styleHidden;
		condition5_style4 = styleHidden;
		condition5_style5 = styleHidden;
		condition5_style6 = styleHidden;
		
		value5_style1 = styleHidden;
		value5_style2 = styleHidden;
		value5_style3 = styleHidden;
		value5_style4 = styleHidden;
		value5_style5 = styleHidden;
		value5_style6 = styleHidden;
		value5_style7 = styleHidden;
		value5_style8 = styleHidden;
		value5_style9 = styleHidden;
		value5_styleA = styleHidden;
		value5_styleB = styleHidden;
		value5_styleC = styleHidden;
		// Row 5 uses the same sentinel, and property5 must not be null.
		if (!property5.equalsIgnoreCase("selectproperty")) { //$NON-NLS-1$

			if (property5.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.PUNCH.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.KIR.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.STAPLER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())
					|| property5.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array5.add(condition51);
				condition5_style1 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				// DEVICE_STATUS sends "equal"; condition52 and value55 go to getSelectStatus.
				array5.add("equal"); //$NON-NLS-1$
				condition5_style2 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property5.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array5.add(condition53);
				condition5_style3 = styleVisible;
			} else if (!property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					&& !property5.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					&& !property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					&& !property5.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				if (property5.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
						|| property5.equalsIgnoreCase(Property.MEMORY.getColumnKey())
						|| property5.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
						|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
						|| property5.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
					array5.add(condition55);
					condition5_style5 = styleVisible;
				} else {
					array5.add(condition54);
					condition5_style4 = styleVisible;
				}

			}
			
			if (property5.equalsIgnoreCase(Property.COLOR_MONO.getColumnKey())) {
				array5.add(value52);
				value5_style2 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DUPLEXER.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.HARD_DISK.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.PUNCH.getColumnKey())) {
				array5.add(value53);
				value5_style3 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.ECO_PRINT.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.BUZZER.getColumnKey()) 
							|| property5.equalsIgnoreCase(Property.KIR.getColumnKey())
							|| property5.equalsIgnoreCase(Property.AUTO_SLEEP.getColumnKey())) {
				array5.add(value54);
				value5_style4 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DEVICE_STATUS.getColumnKey())) {
				array5.add(getSelectStatus(condition52, value55));
				value5_style5 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.STAPLER.getColumnKey())) {
				array5.add(value56);
				value5_style6 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DUPLEX_MODE.getColumnKey())) {
				array5.add(value57);
				value5_style7 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.PANEL_LOCK.getColumnKey())) {
				array5.add(value58);
				value5_style8 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.ASSET_NUMBER.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.BRAND_NAME.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.DESCRIPTION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.DEVICE_DISPLAY_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.ENGINE_VERSION.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.EQUIPMENT_ID.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.FAX_PORT1_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.FAX_PORT2_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HOST_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MAC_ADDRESS.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MODEL_NAME.getColumnKey())
					|| property5.equalsIgnoreCase(Property.NIC_VERSION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SERIAL_NUMBER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYS_LOCATION.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SYSTEM_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.PRINT_SPEED.getColumnKey())
					|| property5.equalsIgnoreCase(Property.HYPAS_EMB_API.getColumnKey())
					|| property5.equalsIgnoreCase(Property.BROWSER_FIRMWARE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.PAGE_COUNT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MONOCHROME_PAGE_COUNT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.SINGLE_COLOR_PAGE_COUNT.getColumnKey())	
					|| property5.equalsIgnoreCase(Property.FULL_COLOR_PAGE_COUNT.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_PRINTER_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_COPIER_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_FAX_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_DUPLEX_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_COPIER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_FAX.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_SCANNED_OTHER.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_1SIDED.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_2SIDED.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_DUPLEX_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_NONE.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_2IN1.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_4IN1.getColumnKey())
					|| property5.equalsIgnoreCase(Property.COUNTER_COMBINE_TOTAL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.BLACK_TONNER_LEVEL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.CYAN_TONER_LEVEL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.MAGENTA_TONER_LEVEL.getColumnKey())
					|| property5.equalsIgnoreCase(Property.YELLOW_TONER_LEVEL.getColumnKey())) {
				array5.add(value59);
				value5_style9 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// the IP address is added below together with its condition
			} else if (property5.equalsIgnoreCase(Property.MEMORY.getColumnKey())) {
				long longValue = 0;
				
				try {
					// Same conversion: "512" becomes "524288", and text that is not a whole number
					// is sent as "0".
					longValue = Long.valueOf(value59).longValue() * 1024;
				} catch (NumberFormatException nfe) {
					LOG.error("Cannot cast value " + value59 + " to long.");
				}
				array5.add(String.valueOf(longValue));
				value5_style9 = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.OPERATION_PANEL_LANG.getColumnKey())) {
				array5.add(value5B);
				value5_styleB = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.DEFAULT_INPUT.getColumnKey())) {
				array5.add(value5C);
				value5_styleC = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.CONNECTION_TYPE.getColumnKey())) {
				array5.add(value5D);
				value5_styleD = styleVisible;
			} else if (property5.equalsIgnoreCase(Property.KMWS_CONNECTION_MODE.getColumnKey())) {
				array5.add(value5E);
				value5_styleE = styleVisible;
			} else {
				array5.add(value5A);
				value5_styleA = styleVisible;
			}
			
			if (property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey()) 
					|| property5.equalsIgnoreCase(Property.IP_ADDRESS_FOR_SORTING.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())
					|| property5.equalsIgnoreCase(Property.AGENT_IP_FOR_SORTING.getColumnKey())) {
				// The switch writes into property5, which changes both the filter key and what the
				// form shows.
				if (!isIpv4Criteria(value59)) {
					if (property5.equalsIgnoreCase(Property.IP_ADDRESS.getColumnKey())) {
						property5 = Property.IP_ADDRESS_FOR_SORTING.getColumnKey();
					} else if (property5.equalsIgnoreCase(Property.AGENT_IP.getColumnKey())) {
						property5 = Property.AGENT_IP_FOR_SORTING.getColumnKey();
					}
				}				
				
				// an IPv6 address searched with "equal" is normalised and searched with "startwith";
				// an address that cannot be resolved is searched with "startwith" as well
				if ("equal".equalsIgnoreCase(condition53)) { //$NON-NLS-1$
					InetAddress addr;
					try {
						// A host name may start a DNS lookup. An IPv4 result keeps the typed text
						// with condition53.
						addr = InetAddress.getByName(value59);
						if (addr instanceof Inet6Address) {
							
							// value59 is overwritten with the full lower-case IPv6 form.
							value59 = addr.getHostAddress();
							array5.add("startwith"); //$NON-NLS-1$
							array5.add(value59);
						} else {
							array5.add(condition53);
							array5.add(value59);
						}
					} catch (UnknownHostException e) {
						array5.add("startwith"); //$NON-NLS-1$
						array5.add(value59);
					}
				} else {
					array5.add(condition53);
					array5.add(value59);										
				}
				condition5_style3 = styleVisible;
				value5_style9 = styleVisible;
			}

			// This key ends in "5" and must come after the IP switch.
			searchFilter.put(property5+"5", array5); //$NON-NLS-1$
		} else {
			condition5_style1 = styleVisible;
			value5_style1 = styleVisible;
		}

		
		// type is compared with equals, so unlike the property tests its case matters. With
		// "typeand", createGroupAllowed is always true when the method returns, whatever the rows
		// set.
		if (type.equals("typeand")) { //$NON-NLS-1$
			createGroupAllowed = true;
		}
				
		// With no row selected, the table returned is empty rather than null.
		return searchFilter;
	}

}
