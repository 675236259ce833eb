package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.cache.DeviceManagementCache;
import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.device.ui.core.LVColumnItem;
import com.galmerio.netadmin.util.ui.local.LocalizeString;
import java.util.ArrayList;

import javax.faces.model.SelectItem;

import org.apache.commons.collections.CollectionUtils;

/**
 * Form state for a device search with five property rows. Each row has six condition slots, twelve
 * value slots and a style string for each slot that shows or hides it.
 */
public class SearchBean {

	private boolean submit = false;

	private boolean first = false;

	/**
	 * Every default below is what a fresh search form starts with. loadProps replaces all of them
	 * together.
	 */
	private String scope = "currentgroup";

	private String type = "typeor";

	/**
	 * This matches the value of the placeholder entry that updateSearchProps puts at index 0 of
	 * searchProps. An untouched row therefore selects the placeholder.
	 */
	private String property1 = "selectproperty";

	private String property2 = "selectproperty";

	private String property3 = "selectproperty";

	private String property4 = "selectproperty";

	private String property5 = "selectproperty";

	private String condition11 = "";

	private String condition12 = "";

	private String condition13 = "";

	private String condition14 = "";

	private String condition15 = "";

	private String condition16 = "";

	private String condition21 = "";

	private String condition22 = "";

	private String condition23 = "";

	private String condition24 = "";

	private String condition25 = "";

	private String condition26 = "";

	private String condition31 = "";

	private String condition32 = "";

	private String condition33 = "";

	private String condition34 = "";

	private String condition35 = "";

	private String condition36 = "";

	private String condition41 = "";

	private String condition42 = "";

	private String condition43 = "";

	private String condition44 = "";

	private String condition45 = "";

	private String condition46 = "";

	private String condition51 = "";

	private String condition52 = "";

	private String condition53 = "";

	private String condition54 = "";

	private String condition55 = "";

	private String condition56 = "";

	private String value11 = "";

	private String value12 = "";

	private String value13 = "";

	private String value14 = "";

	private String value15 = "";

	private String value16 = "";

	private String value17 = "";

	private String value18 = "";

	private String value19 = "";

	private String value1A = "";

	private String value1B = "";

	private String value1C = "";

	private String value21 = "";

	private String value22 = "";

	private String value23 = "";

	private String value24 = "";

	private String value25 = "";

	private String value26 = "";

	private String value27 = "";

	private String value28 = "";

	private String value29 = "";

	private String value2A = "";

	private String value2B = "";

	private String value2C = "";

	private String value31 = "";

	private String value32 = "";

	private String value33 = "";

	private String value34 = "";

	private String value35 = "";

	private String value36 = "";

	private String value37 = "";

	private String value38 = "";

	private String value39 = "";

	private String value3A = "";

	private String value3B = "";

	private String value3C = "";

	private String value41 = "";

	private String value42 = "";

	private String value43 = "";

	private String value44 = "";

	private String value45 = "";

	private String value46 = "";

	private String value47 = "";

	private String value48 = "";

	private String value49 = "";

	private String value4A = "";

	private String value4B = "";

	private String value4C = "";

	private String value51 = "";

	private String value52 = "";

	private String value53 = "";

	private String value54 = "";

	private String value55 = "";

	private String value56 = "";

	private String value57 = "";

	private String value58 = "";

	private String value59 = "";

	private String value5A = "";

	private String value5B = "";

	private String value5C = "";

	/**
	 * These two must stay declared above the per-slot style fields. Java runs field initializers
	 * in textual order, and a simple-name reference to a field declared later is an illegal
	 * forward reference.
	 */
	private String styleVisible = "visibility:visible;display:block;";

	private String styleHidden = "visibility:hidden;display:none;";

	/**
	 * Only the first condition slot of each row starts visible; the rest start hidden.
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

	/**
	 * As with conditions, only the first value slot starts visible.
	 */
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

	private String value2_style1 = styleVisible;

	private String value2_style2 = styleHidden;

	private String value2_style3 = styleHidden;

	private String value2_style4 = styleHidden;

	private String value2_style5 = styleHidden;

	private String value2_style6 = styleHidden;

	private String value2_style7 = styleHidden;

	private String value2_style8 = styleHidden;

	/**
	 * Copies every piece of form state from another bean, so this bean shows the same search,
	 * including which slots are visible. The strings are shared, not rebuilt.
	 */
	public void loadProps(SearchBean sb) {
		this.submit = sb.isSubmitted();
		this.first = sb.IsFirst();
		this.filter = sb.getFilter();
		this.scope = sb.getScope();
		this.type = sb.getType();
		this.property1 = sb.getProperty1();
		this.property2 = sb.getProperty2();
		this.property3 = sb.getProperty3();
		this.property4 = sb.getProperty4();
		this.property5 = sb.getProperty5();
		this.condition11 = sb.getCondition11();
		this.condition12 = sb.getCondition12();
		this.condition13 = sb.getCondition13();
		this.condition14 = sb.getCondition14();
		this.condition15 = sb.getCondition15();
		this.condition16 = sb.getCondition16();
		this.condition21 = sb.getCondition21();
		this.condition22 = sb.getCondition22();
		this.condition23 = sb.getCondition23();
		this.condition24 = sb.getCondition24();
		this.condition25 = sb.getCondition25();
		this.condition26 = sb.getCondition26();
		this.condition31 = sb.getCondition31();
		this.condition32 = sb.getCondition32();
		this.condition33 = sb.getCondition33();
		this.condition34 = sb.getCondition34();
		this.condition35 = sb.getCondition35();
		this.condition36 = sb.getCondition36();
		this.condition41 = sb.getCondition41();
		this.condition42 = sb.getCondition42();
		this.condition43 = sb.getCondition43();
		this.condition44 = sb.getCondition44();
		this.condition45 = sb.getCondition45();
		this.condition46 = sb.getCondition46();
		this.condition51 = sb.getCondition51();
		this.condition52 = sb.getCondition52();
		this.condition53 = sb.getCondition53();
		this.condition54 = sb.getCondition54();
		this.condition55 = sb.getCondition55();
		this.condition56 = sb.getCondition56();
		this.value11 = sb.getValue11();
		this.value12 = sb.getValue12();
		this.value13 = sb.getValue13();
		this.value14 = sb.getValue14();
		this.value15 = sb.getValue15();
		this.value16 = sb.getValue16();
		this.value17 = sb.getValue17();
		this.value18 = sb.getValue18();
		this.value19 = sb.getValue19();
		this.value1A = sb.getValue1A();
		this.value1B = sb.getValue1B();
		this.value1C = sb.getValue1C();
		this.value21 = sb.getValue21();
		this.value22 = sb.getValue22();
		this.value23 = sb.getValue23();
		this.value24 = sb.getValue24();
		this.value25 = sb.getValue25();
		this.value26 = sb.getValue26();
		this.value27 = sb.getValue27();
		this.value28 = sb.getValue28();
		this.value29 = sb.getValue29();
		this.value2A = sb.getValue2A();
		this.value2B = sb.getValue2B();
		this.value2C = sb.getValue2C();
		this.value31 = sb.getValue31();
		this.value32 = sb.getValue32();
		this.value33 = sb.getValue33();
		this.value34 = sb.getValue34();
		this.value35 = sb.getValue35();
		this.value36 = sb.getValue36();
		this.value37 = sb.getValue37();
		this.value38 = sb.getValue38();
		this.value39 = sb.getValue39();
		this.value3A = sb.getValue3A();
		this.value3B = sb.getValue3B();
		this.value3C = sb.getValue3C();
		this.value41 = sb.getValue41();
		this.value42 = sb.getValue42();
		this.value43 = sb.getValue43();
		this.value44 = sb.getValue44();
		this.value45 = sb.getValue45();
		this.value46 = sb.getValue46();
		this.value47 = sb.getValue47();
		this.value48 = sb.getValue48();
		this.value49 = sb.getValue49();
		this.value4A = sb.getValue4A();
		this.value4B = sb.getValue4B();
		this.value4C = sb.getValue4C();
		this.value51 = sb.getValue51();
		this.value52 = sb.getValue52();
		this.value53 = sb.getValue53();
		this.value54 = sb.getValue54();
		this.value55 = sb.getValue55();
		this.value56 = sb.getValue56();
		this.value57 = sb.getValue57();
		this.value58 = sb.getValue58();
		this.value59 = sb.getValue59();
		this.value5A = sb.getValue5A();
		this.value5B = sb.getValue5B();
		this.value5C = sb.getValue5C();
		// These are read as fields, not through getters, which works because sb is the same class.
		// The per-slot styles are copied one by one below rather than rebuilt from these two, so
		// they keep the source's values.
		this.styleVisible = sb.styleVisible;
		this.styleHidden = sb.styleHidden;
		this.condition1_style1 = sb.getCondition1_style1();
		this.condition1_style2 = sb.getCondition1_style2();
		this.condition1_style3 = sb.getCondition1_style3();
		this.condition1_style4 = sb.getCondition1_style4();
		this.condition1_style5 = sb.getCondition1_style5();
		this.condition1_style6 = sb.getCondition1_style6();
		this.condition2_style1 = sb.getCondition2_style1();
		this.condition2_style2 = sb.getCondition2_style2();
		this.condition2_style3 = sb.getCondition2_style3();
		this.condition2_style4 = sb.getCondition2_style4();
		this.condition2_style5 = sb.getCondition2_style5();
		this.condition2_style6 = sb.getCondition2_style6();
		this.condition3_style1 = sb.getCondition3_style1();
		this.condition3_style2 = sb.getCondition3_style2();
		this.condition3_style3 = sb.getCondition3_style3();
		this.condition3_style4 = sb.getCondition3_style4();
		this.condition3_style5 = sb.getCondition3_style5();
		this.condition3_style6 = sb.getCondition3_style6();
		this.condition4_style1 = sb.getCondition4_style1();
		this.condition4_style2 = sb.getCondition4_style2();
		this.condition4_style3 = sb.getCondition4_style3();
		this.condition4_style4 = sb.getCondition4_style4();
		this.condition4_style5 = sb.getCondition4_style5();
		this.condition4_style6 = sb.getCondition4_style6();
		this.condition5_style1 = sb.getCondition5_style1();
		this.condition5_style2 = sb.getCondition5_style2();
		this.condition5_style3 = sb.getCondition5_style3();
		this.condition5_style4 = sb.getCondition5_style4();
		this.condition5_style5 = sb.getCondition5_style5();
		this.condition5_style6 = sb.getCondition5_style6();
		this.value1_style1 = sb.getValue1_style1();
		this.value1_style2 = sb.getValue1_style2();
		this.value1_style3 = sb.getValue1_style3();
		this.value1_style4 = sb.getValue1_style4();
		this.value1_style5 = sb.getValue1_style5();
		this.value1_style6 = sb.getValue1_style6();
		this.value1_style7 = sb.getValue1_style7();
		this.value1_style8 = sb.getValue1_style8();
		this.value1_style9 = sb.getValue1_style9();
		this.value1_styleA = sb.getValue1_styleA();
		this.value1_styleB = sb.getValue1_styleB();
		this.value1_styleC = sb.getValue1_styleC();
		this.value2_style1 = sb.getValue2_style1();
		this.value2_style2 = sb.getValue2_style2();
		this.value2_style3 = sb.getValue2_style3();
		this.value2_style4 = sb.getValue2_style4();
		this.value2_style5 = sb.getValue2_style5();
		this.value2_style6 = sb.getValue2_style6();
		this.value2_style7 = sb.getValue2_style7();
		this.value2_style8 = sb.getValue2_style8();
		this.value2_style9 = sb.getValue2_style9();
		this.value2_styleA = sb.getValue2_styleA();
		this.value2_styleB = sb.getValue2_styleB();
		this.value2_styleC = sb.getValue2_styleC();
		this.value3_style1 = sb.getValue3_style1();
		this.value3_style2 = sb.getValue3_style2();
		this.value3_style3 = sb.getValue3_style3();
		this.value3_style4 = sb.getValue3_style4();
		this.value3_style5 = sb.getValue3_style5();
		this.value3_style6 = sb.getValue3_style6();
		this.value3_style7 = sb.getValue3_style7();
		this.value3_style8 = sb.getValue3_style8();
		this.value3_style9 = sb.getValue3_style9();
		this.value3_styleA = sb.getValue3_styleA();
		this.value3_styleB = sb.getValue3_styleB();
		this.value3_styleC = sb.getValue3_styleC();
		this.value4_style1 = sb.getValue4_style1();
		this.value4_style2 = sb.getValue4_style2();
		this.value4_style3 = sb.getValue4_style3();
		this.value4_style4 = sb.getValue4_style4();
		this.value4_style5 = sb.getValue4_style5();
		this.value4_style6 = sb.getValue4_style6();
		this.value4_style7 = sb.getValue4_style7();
		this.value4_style8 = sb.getValue4_style8();
		this.value4_style9 = sb.getValue4_style9();
		this.value4_styleA = sb.getValue4_styleA();
		this.value4_styleB = sb.getValue4_styleB();
		this.value4_styleC = sb.getValue4_styleC();
		this.value5_style1 = sb.getValue5_style1();
		this.value5_style2 = sb.getValue5_style2();
		this.value5_style3 = sb.getValue5_style3();
		this.value5_style4 = sb.getValue5_style4();
		this.value5_style5 = sb.getValue5_style5();
		this.value5_style6 = sb.getValue5_style6();
		this.value5_style7 = sb.getValue5_style7();
		this.value5_style8 = sb.getValue5_style8();
		this.value5_style9 = sb.getValue5_style9();
		this.value5_styleA = sb.getValue5_styleA();
		this.value5_styleB = sb.getValue5_styleB();
		this.value5_styleC = sb.getValue5_styleC();

		this.createGroupAllowed = sb.createGroupAllowed;
	}

	/**
	 * Rebuilds searchProps as the placeholder entry followed by every searchable property, sorted
	 * by label without regard to case.
	 */
	public void updateSearchProps(){

		ArrayList<LVColumnItem> allProps = loadFromXML("/conf/AllColumnsList.xml");
		ArrayList<LVColumnItem> searchPropsSet = loadFromXML("/conf/SearchColumnsList.xml");
		// Only columns listed in both files are offered. The intersection compares items with
		// equals, and its order does not matter because the loop below sorts by insertion.
		ArrayList<LVColumnItem> allowedSearchProperties = new ArrayList<>(CollectionUtils.intersection(allProps, searchPropsSet));

		// Clearing first keeps repeated calls from adding the same entries again.
		searchProps.clear();
		// If there is no localized text, the key itself is shown, so the placeholder label is
		// never null.
		String tmpStr = LocalizeString.getString("com.galmerio.netadmin.device.ui.search", "selectproperty", null);
		if (tmpStr == null) {
			tmpStr = "selectproperty";
		}
		// The placeholder must stay at index 0. The sort loop starts at 1 so that it is never
		// compared or moved.
		searchProps.add(new SelectItem("selectproperty", tmpStr));
		boolean bFound;

		for (int i = 0; i < allowedSearchProperties.size(); i++) {
			LVColumnItem li = allowedSearchProperties.get(i);
			// These three properties are never offered, even when both files list them. Ids are
			// compared as strings without regard to case.
			if(li.getId().equalsIgnoreCase(Property.DEVICE_DOMAIN.getId()+""))
				continue;
			if(li.getId().equalsIgnoreCase(Property.SCAN_SYSTEM_FIRMWARE.getId()+""))
				continue;
			if(li.getId().equalsIgnoreCase(Property.PANEL_FIRMWARE.getId()+""))
				continue;

			// keep the list sorted by label, after the leading placeholder entry
			bFound = false;
			// Insertion sort: the item goes before the first existing label that sorts after its
			// name. For example, with labels [placeholder, "Model", "Toner"], "Serial" goes in at
			// index 2.
			for (int j = 1; j < this.searchProps.size(); j++) {
				if (li.getName().compareToIgnoreCase(this.searchProps.get(j).getLabel()) < 0) {
					bFound = true;
					// The select value is the mapped search key, not the column id. A column with
					// no entry in DeviceManagementCache.mapping is left out entirely.
					String sm = DeviceManagementCache.mapping.get(li.getId());
					if (sm != null) {
						this.searchProps.add(j, new SelectItem(sm, getItemName(li)));
					}
					// The loop breaks once a position is found, even if the mapping lookup gave
					// nothing. Such an item is then not appended at the end either, because bFound
					// is already true.
					break;
				}
			}
			// No label sorts after this name, so the item goes at the end. This is also the path
			// taken for the first item, when only the placeholder is present.
			if (!bFound) {
				String sm = DeviceManagementCache.mapping.get(li.getId());
				if (sm != null) {
					this.searchProps.add(new SelectItem(sm, getItemName(li)));
				}
			}
		}
		// searchProps holds only new SelectItem objects, so clearing these local lists does not
		// change it.
		allowedSearchProperties.clear();
		allProps.clear();
		searchPropsSet.clear();
	}

	/**
	 * Builds the display label. For the sleep timer and memory properties, a space and a localized
	 * unit are appended to the column name. All other properties use the name unchanged.
	 */
	private String getItemName(LVColumnItem searchableItem){
		String sItemName = searchableItem.getName();
		int id = searchableItem.getIdInt();
		if(id==Property.SLEEP_TIMER.getId())
			sItemName += " "+LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm",
					"unit_minute", null);
		else if(id==Property.MEMORY.getId())
			sItemName += " "+LocalizeString.getString("com.galmerio.netadmin.device.ui.npdm",
					"unit_mbyte", null);
		return sItemName;
	}

}
