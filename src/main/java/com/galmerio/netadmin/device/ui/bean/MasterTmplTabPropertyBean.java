/*
 * Declares a tab name and a group list, with no methods or constructors.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.util.ArrayList;

public class MasterTmplTabPropertyBean {

	private ArrayList masterTmplGroupBean;
	private String tabName;

}
