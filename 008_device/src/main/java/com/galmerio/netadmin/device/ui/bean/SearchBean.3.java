package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.faces.model.SelectItem;

/*
 * Serach Bean
 * 
 */
public class SearchBean {

	/**
	 * Set to true by every style setter and reset to false only by doSearch. It shows that the
	 * form changed since the last search.
	 */
	private boolean submit = false;
	private boolean first = false;
	/**
	 * Stays null until getSelectStatus first runs.
	 */
	private SelectItem[] statusItems = null;

	// --- Condition3 select data ---
	private String condition3_style1 = styleVisible;
	/**
	 * Only the first style of each group starts visible. The rest start hidden until a setter
	 * changes them.
	 */
	private String condition3_style2 = styleHidden;
	private String condition3_style3 = styleHidden;
	private String condition3_style4 = styleHidden;

	public String getCondition3_style1() {
		return condition3_style1;
	}

	public void setCondition3_style1(String condition3_style1) {
		this.condition3_style1 = condition3_style1;
		this.submit = true;
	}

	public String getCondition3_style2() {
		return condition3_style2;
	}

	public void setCondition3_style2(String condition3_style2) {
		this.condition3_style2 = condition3_style2;
		this.submit = true;
	}

	public String getCondition3_style3() {
		return condition3_style3;
	}

	public void setCondition3_style3(String condition3_style3) {
		this.condition3_style3 = condition3_style3;
		this.submit = true;
	}

	public String getCondition3_style4() {
		return condition3_style4;
	}

	public void setCondition3_style4(String condition3_style4) {
		this.condition3_style4 = condition3_style4;
		this.submit = true;
	}

	// --- Condition4 select data ---
	private String condition4_style1 = styleVisible;
	private String condition4_style2 = styleHidden;
	private String condition4_style3 = styleHidden;
	private String condition4_style4 = styleHidden;

	public String getCondition4_style1() {
		return condition4_style1;
	}

	public void setCondition4_style1(String condition4_style1) {
		this.condition4_style1 = condition4_style1;
		this.submit = true;
	}

	public String getCondition4_style2() {
		return condition4_style2;
	}

	public void setCondition4_style2(String condition4_style2) {
		this.condition4_style2 = condition4_style2;
		this.submit = true;
	}

	public String getCondition4_style3() {
		return condition4_style3;
	}

	public void setCondition4_style3(String condition4_style3) {
		this.condition4_style3 = condition4_style3;
		this.submit = true;
	}

	public String getCondition4_style4() {
		return condition4_style4;
	}

	public void setCondition4_style4(String condition4_style4) {
		this.condition4_style4 = condition4_style4;
		this.submit = true;
	}

	// --- Condition5 select data ---
	private String condition5_style1 = styleVisible;
	private String condition5_style2 = styleHidden;
	private String condition5_style3 = styleHidden;
	private String condition5_style4 = styleHidden;

	public String getCondition5_style1() {
		return condition5_style1;
	}

	public void setCondition5_style1(String condition5_style1) {
		this.condition5_style1 = condition5_style1;
		this.submit = true;
	}

	public String getCondition5_style2() {
		return condition5_style2;
	}

	public void setCondition5_style2(String condition5_style2) {
		this.condition5_style2 = condition5_style2;
		this.submit = true;
	}

	public String getCondition5_style3() {
		return condition5_style3;
	}

	public void setCondition5_style3(String condition5_style3) {
		this.condition5_style3 = condition5_style3;
		this.submit = true;
	}

	public String getCondition5_style4() {
		return condition5_style4;
	}

	public void setCondition5_style4(String condition5_style4) {
		this.condition5_style4 = condition5_style4;
		this.submit = true;
	}

	// --- Value1 input data ---
	private String value1_styleD = styleHidden;
	/**
	 * Value1 has only D and E styles. It has no numbered styles and no getters for them.
	 */
	private String value1_styleE = styleHidden;

	/**
	 * Value2 has B, D and E styles. Only B is exposed next to its declaration. D and E are exposed
	 * further down with the other D and E accessors.
	 */
	private String value2_styleB = styleHidden;
	private String value2_styleD = styleHidden;
	private String value2_styleE = styleHidden;

	public String getValue2_styleB() {
		return value2_styleB;
	}

	public void setValue2_styleB(String value2_styleB) {
		this.value2_styleB = value2_styleB;
		this.submit = true;
	}

	// --- Value3 input data ---
	private String value3_style1 = styleVisible;
	/**
	 * Value3, Value4 and Value5 each have styles 1 to 9, A, B, D and E, and every one starts
	 * hidden except style 1.
	 */
	private String value3_style2 = styleHidden;
	private String value3_style3 = styleHidden;
	private String value3_style4 = styleHidden;
	private String value3_style5 = styleHidden;
	private String value3_style6 = styleHidden;
	private String value3_style7 = styleHidden;
	private String value3_style8 = styleHidden;
	private String value3_style9 = styleHidden;
	private String value3_styleA = styleHidden;
	private String value3_styleB = styleHidden;
	private String value3_styleD = styleHidden;
	private String value3_styleE = styleHidden;

	public String getValue3_style1() {
		return value3_style1;
	}

	public void setValue3_style1(String value3_style1) {
		this.value3_style1 = value3_style1;
		this.submit = true;
	}

	public String getValue3_style2() {
		return value3_style2;
	}

	public void setValue3_style2(String value3_style2) {
		this.value3_style2 = value3_style2;
		this.submit = true;
	}

	public String getValue3_style3() {
		return value3_style3;
	}

	public void setValue3_style3(String value3_style3) {
		this.value3_style3 = value3_style3;
		this.submit = true;
	}

	public String getValue3_style4() {
		return value3_style4;
	}

	public void setValue3_style4(String value3_style4) {
		this.value3_style4 = value3_style4;
		this.submit = true;
	}

	public String getValue3_style5() {
		return value3_style5;
	}

	public void setValue3_style5(String value3_style5) {
		this.value3_style5 = value3_style5;
		this.submit = true;
	}

	public String getValue3_style6() {
		return value3_style6;
	}

	public void setValue3_style6(String value3_style6) {
		this.value3_style6 = value3_style6;
		this.submit = true;
	}

	public String getValue3_style7() {
		return value3_style7;
	}

	public void setValue3_style7(String value3_style7) {
		this.value3_style7 = value3_style7;
		this.submit = true;
	}

	public String getValue3_style8() {
		return value3_style8;
	}

	public void setValue3_style8(String value3_style8) {
		this.value3_style8 = value3_style8;
		this.submit = true;
	}

	public String getValue3_style9() {
		return value3_style9;
	}

	public void setValue3_style9(String value3_style9) {
		this.value3_style9 = value3_style9;
		this.submit = true;
	}

	public String getValue3_styleA() {
		return value3_styleA;
	}

	public void setValue3_styleA(String value3_styleA) {
		this.value3_styleA = value3_styleA;
		this.submit = true;
	}

	public String getValue3_styleB() {
		return value3_styleB;
	}

	public void setValue3_styleB(String value3_styleB) {
		this.value3_styleB = value3_styleB;
		this.submit = true;
	}

	// --- Value4 input data ---
	private String value4_style1 = styleVisible;
	private String value4_style2 = styleHidden;
	private String value4_style3 = styleHidden;
	private String value4_style4 = styleHidden;
	private String value4_style5 = styleHidden;
	private String value4_style6 = styleHidden;
	private String value4_style7 = styleHidden;
	private String value4_style8 = styleHidden;
	private String value4_style9 = styleHidden;
	private String value4_styleA = styleHidden;
	private String value4_styleB = styleHidden;
	private String value4_styleD = styleHidden;
	private String value4_styleE = styleHidden;

	public String getValue4_style1() {
		return value4_style1;
	}

	public void setValue4_style1(String value4_style1) {
		this.value4_style1 = value4_style1;
		this.submit = true;
	}

	public String getValue4_style2() {
		return value4_style2;
	}

	public void setValue4_style2(String value4_style2) {
		this.value4_style2 = value4_style2;
		this.submit = true;
	}

	public String getValue4_style3() {
		return value4_style3;
	}

	public void setValue4_style3(String value4_style3) {
		this.value4_style3 = value4_style3;
		this.submit = true;
	}

	public String getValue4_style4() {
		return value4_style4;
	}

	public void setValue4_style4(String value4_style4) {
		this.value4_style4 = value4_style4;
		this.submit = true;
	}

	public String getValue4_style5() {
		return value4_style5;
	}

	public void setValue4_style5(String value4_style5) {
		this.value4_style5 = value4_style5;
		this.submit = true;
	}

	public String getValue4_style6() {
		return value4_style6;
	}

	public void setValue4_style6(String value4_style6) {
		this.value4_style6 = value4_style6;
		this.submit = true;
	}

	public String getValue4_style7() {
		return value4_style7;
	}

	public void setValue4_style7(String value4_style7) {
		this.value4_style7 = value4_style7;
		this.submit = true;
	}

	public String getValue4_style8() {
		return value4_style8;
	}

	public void setValue4_style8(String value4_style8) {
		this.value4_style8 = value4_style8;
		this.submit = true;
	}

	public String getValue4_style9() {
		return value4_style9;
	}

	public void setValue4_style9(String value4_style9) {
		this.value4_style9 = value4_style9;
		this.submit = true;
	}

	public String getValue4_styleA() {
		return value4_styleA;
	}

	public void setValue4_styleA(String value4_styleA) {
		this.value4_styleA = value4_styleA;
		this.submit = true;
	}

	public String getValue4_styleB() {
		return value4_styleB;
	}

	public void setValue4_styleB(String value4_styleB) {
		this.value4_styleB = value4_styleB;
		this.submit = true;
	}

	// --- Value5 input data ---
	private String value5_style1 = styleVisible;
	private String value5_style2 = styleHidden;
	private String value5_style3 = styleHidden;
	private String value5_style4 = styleHidden;
	private String value5_style5 = styleHidden;
	private String value5_style6 = styleHidden;
	private String value5_style7 = styleHidden;
	private String value5_style8 = styleHidden;
	private String value5_style9 = styleHidden;
	private String value5_styleA = styleHidden;
	private String value5_styleB = styleHidden;
	private String value5_styleD = styleHidden;
	private String value5_styleE = styleHidden;

	public String getValue5_style1() {
		return value5_style1;
	}

	public void setValue5_style1(String value5_style1) {
		this.value5_style1 = value5_style1;
		this.submit = true;
	}

	public String getValue5_style2() {
		return value5_style2;
	}

	public void setValue5_style2(String value5_style2) {
		this.value5_style2 = value5_style2;
		this.submit = true;
	}

	public String getValue5_style3() {
		return value5_style3;
	}

	public void setValue5_style3(String value5_style3) {
		this.value5_style3 = value5_style3;
		this.submit = true;
	}

	public String getValue5_style4() {
		return value5_style4;
	}

	public void setValue5_style4(String value5_style4) {
		this.value5_style4 = value5_style4;
		this.submit = true;
	}

	public String getValue5_style5() {
		return value5_style5;
	}

	public void setValue5_style5(String value5_style5) {
		this.value5_style5 = value5_style5;
		this.submit = true;
	}

	public String getValue5_style6() {
		return value5_style6;
	}

	public void setValue5_style6(String value5_style6) {
		this.value5_style6 = value5_style6;
		this.submit = true;
	}

	public String getValue5_style7() {
		return value5_style7;
	}

	public void setValue5_style7(String value5_style7) {
		this.value5_style7 = value5_style7;
		this.submit = true;
	}

	public String getValue5_style8() {
		return value5_style8;
	}

	public void setValue5_style8(String value5_style8) {
		this.value5_style8 = value5_style8;
		this.submit = true;
	}

	public String getValue5_style9() {
		return value5_style9;
	}

	public void setValue5_style9(String value5_style9) {
		this.value5_style9 = value5_style9;
		this.submit = true;
	}

	public String getValue5_styleA() {
		return value5_styleA;
	}

	public void setValue5_styleA(String value5_styleA) {
		this.value5_styleA = value5_styleA;
		this.submit = true;
	}

	public String getValue5_styleB() {
		return value5_styleB;
	}

	public void setValue5_styleB(String value5_styleB) {
		this.value5_styleB = value5_styleB;
		this.submit = true;
	}

	public String getValue1_styleD() {
		return value1_styleD;
	}

	/**
	 * The D and E setters also mark the form as submitted, the same as the numbered style setters.
	 */
	public void setValue1_styleD(String value1StyleD) {
		value1_styleD = value1StyleD;
		this.submit = true;
	}

	public String getValue2_styleD() {
		return value2_styleD;
	}

	public void setValue2_styleD(String value2StyleD) {
		value2_styleD = value2StyleD;
		this.submit = true;
	}

	public String getValue3_styleD() {
		return value3_styleD;
	}

	public void setValue3_styleD(String value3StyleD) {
		value3_styleD = value3StyleD;
		this.submit = true;
	}

	public String getValue4_styleD() {
		return value4_styleD;
	}

	public void setValue4_styleD(String value4StyleD) {
		value4_styleD = value4StyleD;
		this.submit = true;
	}

	public String getValue5_styleD() {
		return value5_styleD;
	}

	public void setValue5_styleD(String value5StyleD) {
		value5_styleD = value5StyleD;
		this.submit = true;
	}

	public String getValue1_styleE() {
		return value1_styleE;
	}

	public void setValue1_styleE(String value1StyleE) {
		value1_styleE = value1StyleE;
		this.submit = true;
	}

	public String getValue2_styleE() {
		return value2_styleE;
	}

	public void setValue2_styleE(String value2StyleE) {
		value2_styleE = value2StyleE;
		this.submit = true;
	}

	public String getValue3_styleE() {
		return value3_styleE;
	}

	public void setValue3_styleE(String value3StyleE) {
		value3_styleE = value3StyleE;
		this.submit = true;
	}

	public String getValue4_styleE() {
		return value4_styleE;
	}

	public void setValue4_styleE(String value4StyleE) {
		value4_styleE = value4StyleE;
		this.submit = true;
	}

	public String getValue5_styleE() {
		return value5_styleE;
	}

	public void setValue5_styleE(String value5StyleE) {
		value5_styleE = value5StyleE;
		this.submit = true;
	}

	// --- Common selectItem data ---
	private ArrayList<SelectItem> searchProps = new ArrayList<SelectItem>();
	/**
	 * These lists start empty and are never filled here. Any getter that reads a fixed index
	 * throws until they are populated.
	 */
	private ArrayList<SelectItem> conditions = new ArrayList<SelectItem>();
	private ArrayList<SelectItem> values = new ArrayList<SelectItem>();
	private ArrayList<SelectItem> sleepTimers = new ArrayList<SelectItem>();
	private ArrayList<SelectItem> connectionTypes = new ArrayList<SelectItem>();
	private ArrayList<SelectItem> connectionModes = new ArrayList<SelectItem>();
	/**
	 * Stays null until doSearch runs. After that it holds the filter built by the last search.
	 */
	private Hashtable<String, ArrayList> filter = null;

	/**
	 * Builds a new array on each call. The array is new, but its elements are the same SelectItem
	 * objects as in the list. An empty list gives an empty array.
	 */
	public SelectItem[] getSearchProps() {
		int nCount = searchProps.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = searchProps.get(i);

		return items;
	}

	/**
	 * Copies in the same way as getSearchProps. Changes to the returned array do not reach the
	 * list.
	 */
	public SelectItem[] getSleepTimers() {
		int nCount = sleepTimers.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = sleepTimers.get(i);

		return items;
	}

	public SelectItem[] getConnectionTypes() {
		int nCount = connectionTypes.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = connectionTypes.get(i);

		return items;
	}

	public SelectItem[] getConnectionModes() {
		int nCount = connectionModes.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i = 0; i < nCount; i++)
			items[i] = connectionModes.get(i);

		return items;
	}

	/**
	 * The condition getters pick fixed slots in the shared conditions list. Reordering that list
	 * changes what every select offers.
	 */
	public SelectItem[] getConditions1() {
		SelectItem[] items = new SelectItem[1];

		items[0] = conditions.get(0);

		return items;
	}

	public SelectItem[] getConditions2() {
		SelectItem[] items = new SelectItem[2];

		items[0] = conditions.get(0);
		items[1] = conditions.get(1);

		return items;
	}

	/**
	 * Copies the first six conditions. It throws if fewer than six are loaded.
	 */
	public SelectItem[] getConditions3() {
		SelectItem[] items = new SelectItem[6];

		for (int i = 0; i < 6; i++)
			items[i] = conditions.get(i);

		return items;
	}

	/**
	 * Indexes 0, 1, 6 and 7 are read, so conditions must hold at least eight entries before this
	 * getter is called. Otherwise get throws IndexOutOfBoundsException.
	 */
	public SelectItem[] getConditions4() {
		SelectItem[] items = new SelectItem[4];

		items[0] = conditions.get(0);
		items[1] = conditions.get(1);
		items[2] = conditions.get(6);
		items[3] = conditions.get(7);

		return items;
	}

	/**
	 * Returns the same four conditions as getConditions4, at the same indexes. Both need at least
	 * eight entries.
	 */
	public SelectItem[] getConditions5() {
		SelectItem[] items = new SelectItem[4];

		items[0] = conditions.get(0);
		items[1] = conditions.get(1);
		items[2] = conditions.get(6);
		items[3] = conditions.get(7);

		return items;
	}

	/**
	 * Returns only the last two of the eight conditions the other getters use.
	 */
	public SelectItem[] getConditions6() {
		SelectItem[] items = new SelectItem[2];

		items[0] = conditions.get(6);
		items[1] = conditions.get(7);

		return items;
	}

	/**
	 * The value getters read fixed indexes of values, from 0 up to 12. The list must hold at least
	 * thirteen entries for getValues8 to work.
	 */
	public SelectItem[] getValues1() {
		SelectItem[] items = new SelectItem[1];

		items[0] = values.get(0);

		return items;
	}

	public SelectItem[] getValues2() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(1);
		items[1] = values.get(2);

		return items;
	}

	public SelectItem[] getValues3() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(3);
		items[1] = values.get(4);

		return items;
	}

	public SelectItem[] getValues4() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(5);
		items[1] = values.get(6);

		return items;
	}

	/**
	 * Reads indexes 3 and 4, the same pair as getValues3.
	 */
	public SelectItem[] getValues6() {
		SelectItem[] items = new SelectItem[2];

		items[0] = values.get(3);
		items[1] = values.get(4);

		return items;
	}

	/**
	 * Index 7 is skipped. The items are values 6, 8 and 9.
	 */
	public SelectItem[] getValues7() {
		SelectItem[] items = new SelectItem[3];

		items[0] = values.get(6);
		items[1] = values.get(8);
		items[2] = values.get(9);

		return items;
	}

	public SelectItem[] getValues8() {
		SelectItem[] items = new SelectItem[3];

		items[0] = values.get(10);
		items[1] = values.get(11);
		items[2] = values.get(12);

		return items;
	}

	/**
	 * Clears both flags first, then rebuilds the filter. Any style setter called later sets submit
	 * again until the next search.
	 */
	public boolean doSearch() {
		this.submit = false;
		this.first = false;

		this.filter = makeSearchFilter();

		return true;
	}

	/**
	 * Turns a status condition and value into the status string for the filter. It needs a
	 * "deviceMgn" bean in the session and a non-null condition, or it throws.
	 */
	private String getSelectStatus(String condition, String value) {
		DeviceMgnBean deviceMgn = (DeviceMgnBean) DeviceMgnBean
				.findBeanInSession("deviceMgn");
		// Refreshes the statusItems field on every call, so the field holds whatever list was read
		// last.
		statusItems = deviceMgn.getStatusItems();

		// Search device without selected status
		String addStatus = value;
		// Only "notequal" (in any case) rewrites the value. Every other condition passes the
		// selected status through unchanged, so the filter matches that one status.
		if (condition.equalsIgnoreCase("notequal")) {
			addStatus = "";
			// Collects every status except the selected one, joined by "||". Each entry is
			// compared without regard to case. With statuses "Ready", "Error" and "Sleep" and
			// value "error", this gives "Ready||Sleep||" before trimming.
			for (int i = 0; i < statusItems.length; i++)
				if (!statusItems[i].getValue().toString()
						.equalsIgnoreCase(value))
					addStatus += statusItems[i].getValue().toString() + "||";

			// Cuts the trailing "||" left by the loop. If every status equals the value, or the
			// status list is empty, nothing was added and an empty string is returned.
			if (addStatus.length() > 0)
				addStatus = addStatus.substring(0, addStatus.length() - 2);
		}

		return addStatus;
	}

	/**
	 * Determine if device is a local (or network device).
	 */
	private String getLocalDevice(String value) {
		// Returns "yes" only when the value contains lower-case "usb". Any other text, including
		// "USB", gives "no".
		if (value != null) {
			if (value.contains("usb"))
				return "yes";

			return "no";
		}

		// A null value is treated as a network device.
		return "no";
	}

}
