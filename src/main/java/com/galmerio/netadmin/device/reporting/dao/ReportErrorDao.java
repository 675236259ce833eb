/*
 * Declares storage for ReportError records keyed by ReportKey, matching the counter store: CRUD
 * for one record, lookup by moId and data type, a full listing, and a purge of one data type's
 * rows older than a date.
 */
package com.galmerio.netadmin.device.reporting.dao;

import com.galmerio.netadmin.device.model.ReportError;
import com.galmerio.netadmin.device.model.ReportKey;

import java.sql.Date;
import java.util.Collection;

public interface ReportErrorDao {
	// CRUD
	public void saveReportError(ReportError error);
	public void updateReportError(ReportError error);
	public void deleteReportError(ReportError error);
	public ReportError getReportError(ReportKey id);

	public Collection<ReportError> getAllReportErrors();
	public Collection<ReportError> findByMoIdAndDataType(String moId, int dataType);
	public void cleanOldData(int dataType, Date beforeDate);
}
