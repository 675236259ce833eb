package com.galmerio.netadmin.util.ui.customview;

import javax.faces.component.UISelectMany;

/**
 * Two lists with buttons to move entries between them; ManyListRenderer draws it from its
 * attributes (leftList, rightList, disabled, leftSort, rightSort, ...).
 */
public class UIManyList extends UISelectMany {
	public static final String COMPONENT_TYPE = "com.galmerio.netadmin.util.ui.customview";
	public static final String COMPONENT_FAMILY = "com.galmerio.netadmin.util.ui.customview";

	public UIManyList() {
		setRendererType(COMPONENT_TYPE);
	}

	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public Boolean isDisabled() {
		return isTrue("disabled", false);
	}

	public Boolean isReadonly() {
		return isTrue("readonly", false);
	}

	public Boolean isLeftSort() {
		return isTrue("leftSort", true);
	}

	public Boolean isRightSort() {
		return isTrue("rightSort", true);
	}

	/**
	 * The is... accessors return Boolean, which keeps them from being bean properties: the attribute
	 * map then holds the tag's values itself rather than calling back into them.
	 */
	private Boolean isTrue(String name, boolean dflt) {
		Object value = getAttributes().get(name);
		return Boolean.valueOf(value == null ? dflt : Boolean.valueOf(value.toString()).booleanValue());
	}
}
