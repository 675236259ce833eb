package com.galmerio.netadmin.util.ui.filebrowser;

import javax.faces.component.UIInput;

/**
 * The file browser field; BrowserRenderer draws it from its attributes.
 */
public class BrowserComponent extends UIInput {
	public static final String COMPONENT_TYPE = "com.galmerio.netadmin.util.ui.filebrowser";
	public static final String COMPONENT_FAMILY = "com.galmerio.netadmin.util.ui.filebrowser";

	public BrowserComponent() {
		setRendererType(COMPONENT_TYPE);
	}

	public String getFamily() {
		return COMPONENT_FAMILY;
	}
}
