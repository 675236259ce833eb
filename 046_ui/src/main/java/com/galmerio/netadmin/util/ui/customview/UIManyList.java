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

	public boolean isDisabled() {
		return isTrue("disabled", false);
	}

	public boolean isReadonly() {
		return isTrue("readonly", false);
	}

	public boolean isLeftSort() {
		return isTrue("leftSort", true);
	}

	public boolean isRightSort() {
		return isTrue("rightSort", true);
	}

	private boolean isTrue(String name, boolean dflt) {
		Object value = getAttributes().get(name);
		return value == null ? dflt : Boolean.valueOf(value.toString()).booleanValue();
	}
}
