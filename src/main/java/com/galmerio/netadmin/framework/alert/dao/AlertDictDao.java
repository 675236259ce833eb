/*
 * Declares persistence operations for alert dictionary entries, with lookups by module, by set or
 * by both, and a Module lookup by id.
 */
package com.galmerio.netadmin.framework.alert.dao;

import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.Module;

import java.util.Collection;
import java.util.List;

public interface AlertDictDao {
	void saveAlertDict(AlertDict alertDict);

	void updateAlertDict(AlertDict alertDict);

	void deleteAlertDict(AlertDict alertDict);

	AlertDict getAlertDict(String alertDictId);

	Collection getAllAlertDicts();

	Collection getAlertDictsByModuleId(String moduleId);

	public Module getModule(
			String moduleId);

	Collection getAlertDictsByAlertSet(String alarmSet);

	/**
	 * Both filters must match, so entries in the set but under another module are left out.
	 */
	List<AlertDict> getAlertDictsByModuleAndSet(String moduleId, String alarmSet);
}
