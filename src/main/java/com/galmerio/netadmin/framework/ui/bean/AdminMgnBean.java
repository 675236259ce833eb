package com.galmerio.netadmin.framework.ui.bean;

/**
 * The administration console's bean, here with what the security web service reads of it: the
 * module id under which the administration translations are asked for, as 008 and 033 ask for them.
 */
public class AdminMgnBean {
	public static String MODULE_ID = "administration";
}
