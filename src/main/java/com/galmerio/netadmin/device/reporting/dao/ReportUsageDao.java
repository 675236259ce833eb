/*
 * Declares storage for ReportUsage records keyed by ReportKey: CRUD for one record, a full
 * listing, search by moId and data type, and an age-based purge per data type.
 */
package com.galmerio.netadmin.device.reporting.dao;

import com.galmerio.netadmin.device.model.ReportKey;
import com.galmerio.netadmin.device.model.ReportUsage;

import java.sql.Date;
import java.util.Collection;

public interface ReportUsageDao {
	// CRUD
	public void saveReportUsage(ReportUsage usage);
	public void updateReportUsage(ReportUsage usage);
	public void deleteReportUsage(ReportUsage usage);
	public ReportUsage getReportUsage(ReportKey id);

	public Collection getAllReportUsages();
	public Collection<ReportUsage> findByMoIdAndDataType(String moId, int dataType);
	/**
	 * In the implementation, beforeDate is exclusive.
	 */
	public void cleanOldData(int dataType, Date beforeDate);
}
