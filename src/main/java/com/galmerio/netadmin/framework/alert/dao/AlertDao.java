/*
 * Declares persistence operations for Alert records: saving, updating, deleting and looking up
 * single alerts, finding alerts by dictionary name, set or source, and removing alerts in bulk.
 */
package com.galmerio.netadmin.framework.alert.dao;

import com.galmerio.netadmin.framework.model.Alert;

import java.util.Collection;
import java.util.Date;

public interface AlertDao {
	void saveAlert(Alert alarm);

	void updateAlert(Alert alarm);

	void deleteAlert(Alert alarm);

	Alert getAlert(String alarmId);

	Collection getAllAlerts();

	Collection getAlertsByName(String alarmName);

	Collection getAlertsByNameAndSourceMoId(String alarmName, String sourceMoId);

	Collection getAlertsByAlertSet(String alarmSet);

	void deleteOldAlerts();

	/**
	 * Returns the number of alerts removed.
	 */
	int deleteAlertsBelowDate(Date dateBelow);

	int deleteAlertsBySourceMoId(String moId);
}
