/*
 * Holds one editable device property for the UI: numeric id, name, localized display text, current
 * value and the list of choices. Every id-taking constructor and setId parse the id as an integer
 * and map it to propId through the Property ids, so the id must be a numeric string. getUnit also
 * reads the id and gives a minute unit only for the sleep timer.
 */
package com.galmerio.netadmin.device.ui.core;

import com.galmerio.netadmin.device.reporting.interfaces.Property;
import com.galmerio.netadmin.util.ui.local.LocalizeString;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

public class CusDeviceProp implements DeviceProperty {
	private String id;
	private String name;
	private int propId = 0;
	private String value = "";
	private String text = "";
	private boolean readOnly = false;
	ArrayList<SelectItem> dataList = new ArrayList<SelectItem>();

	/**
	 * Leaves id null, so getUnit throws until setId supplies a numeric id.
	 */
	public CusDeviceProp(){
	}

	/**
	 * The choice list holds just the given value.
	 */
	public CusDeviceProp( String id, String name, String value ) {
		this.id = id;
		this.name = name;
		this.text = Device.localizeCassetteName(name);
		this.value = value;
		dataList.add(new SelectItem(value, value));
		updatePropIdById();
	}

	/**
	 * Keeps the caller's list itself, not a copy, and takes its first item as the value. An empty
	 * list throws IndexOutOfBoundsException, and an item value that is not a String throws
	 * ClassCastException.
	 */
	public CusDeviceProp( String id, String name, ArrayList<SelectItem> dataList ) {
		this.id = id;
		this.name = name;
		this.text = Device.localizeCassetteName(name);
		this.dataList.clear();
		this.dataList = dataList;
		this.value = (String)dataList.get(0).getValue();

		updatePropIdById();
	}

	/**
	 * The value is kept even when it is not among the choices.
	 */
	public CusDeviceProp( String id, String name, String value, ArrayList<SelectItem> dataList ) {
		this.id = id;
		this.name = name;
		this.text = Device.localizeCassetteName(name);
		this.value = value;
		this.dataList.clear();
		this.dataList = dataList;

		updatePropIdById();
	}

	public String getId() {
		return id;
	}

	public void setId(String newValue) {
		id = newValue;
		updatePropIdById();
	}

	public String getName() {
		return name;
	}

	/**
	 * Does not refresh text, which the constructors derive from the name.
	 */
	public void setName(String newValue){
		name = newValue;
	}

	public int getPropId() {
		return propId;
	}

	public String getText() {
		return text;
	}

	/**
	 *
	 * @param newValue
	 */
	public void setText(String newValue) {
		text = newValue;
	}

	public String getValue() {
		return value;
	}

	/**
	 * No check is made that the value is among the choices in dataList.
	 */
	public void setValue(String newValue) {
		value = newValue;
	}

	public ArrayList<SelectItem> getDataList(){
		return dataList;
	}

	/**
	 * Get all available values for this property.
	 * @return
	 */
	public SelectItem[] getAvaiValues() {
		System.out.println("CusDevicePropBean::getAvaiValues()");

		// The array holds the same SelectItem objects as the list.
		int nCount = dataList.size();
		SelectItem[] items = new SelectItem[nCount];

		for (int i=0; i<nCount; i++) {
			items[i] = dataList.get(i);
		}

		System.out.println("items = " + items);

		return items;
	}

	public void setDataList(ArrayList<SelectItem> newValue){
		dataList = newValue;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean newValue){
		readOnly = newValue;
	}

	public String getUnit() {
		// based on the id to get the unit;
		// only the sleep timer has one
		String unit = "";
		int intId = Integer.parseInt(this.getId());
		if (intId == Property.SLEEP_TIMER.getId()) {
			unit = LocalizeString.getString( "com.galmerio.netadmin.device.ui.npdm", "unit_minute", null );
		}

		return unit;
	}

	/**
	 * Empties the list in place, which also empties a list the caller passed to a constructor or
	 * setDataList.
	 */
	public void clear(){
		this.value = null;
		this.text = null;
		this.dataList.clear();
	}

	/**
	 * Maps the property id to the column id used on the remote device.
	 */
	private void updatePropIdById() {
		// Ids not listed leave propId unchanged: 0 initially, or the previous number after setId.
		// Default input and its name share DEV_DEFAULTINPUT, and panel language and its name share
		// DEV_PANELLANGUAGE.
		int n = Integer.parseInt(this.getId());

		if (n == Property.DUPLEX_MODE.getId())
			propId = DEV_DUPLEXMODE;
		else if (n == Property.PANEL_LOCK.getId())
			propId = DEV_PANELLOCK;
		else if (n == Property.DEFAULT_INPUT.getId())
			propId = DEV_DEFAULTINPUT;
		else if (n == Property.DEFAULT_INPUT_NAME.getId())
			propId = DEV_DEFAULTINPUT;
		else if (n == Property.OPERATION_PANEL_LANG.getId())
			propId = DEV_PANELLANGUAGE;
		else if (n == Property.OPERATION_PANEL_LANG_NAME.getId())
			propId = DEV_PANELLANGUAGE;
		else if (n == Property.ECO_PRINT.getId())
			propId = DEV_ECOPRINT;
		else if (n == Property.BUZZER.getId())
			propId = DEV_BUZZER;
		else if (n == Property.KIR.getId())
			propId = DEV_KIR;
		else if (n == Property.SLEEP_TIMER.getId())
			propId = DEV_SLEEPTIMER;
		else if (n == Property.AUTO_SLEEP.getId())
			propId = DEV_AUTOSLEEP;
	}

}
