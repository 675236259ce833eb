/*
 * Serializable bean describing one kind of alert: its id, name, alert set, owning module id and
 * integer severity, matching the arguments of IAlertHandler.registerAlertDict.
 */
package com.galmerio.netadmin.framework.alert.interfaces;

import java.io.Serializable;

public class KMAlertDict implements Serializable {

	private String alertDictId;

	private String alertName;
	private String alertSet;
	private String alertModuleId;
	/**
	 * Defaults to 0 until setSeverity is called, and no range is enforced.
	 */
	private int severity;

	public String getAlertDictId(){
		return alertDictId;
	}
	public void setAlertDictId(String id)
	{
		this.alertDictId = id;
	}
	public String getAlertModuleId(){
		return alertModuleId;
	}
	public void setAlertModuleId(String moduleId)
	{
		this.alertModuleId = moduleId;
	}
	public String getAlertName() {
		return alertName;
	}
	public void setAlertName(String alertName) {
		this.alertName = alertName;
	}
	public String getAlertSet() {
		return alertSet;
	}
	public void setAlertSet(String alertSet) {
		this.alertSet = alertSet;
	}

	public int getSeverity() {
		return severity;
	}
	public void setSeverity(int severity) {
		this.severity = severity;
	}
}
