/*
 * Declares storage for ReportCounter records keyed by ReportKey: save, update, delete and lookup
 * of one record, bulk reads, and a purge of one data type's rows older than a date.
 */
package com.galmerio.netadmin.device.reporting.dao;

import com.galmerio.netadmin.device.model.ReportCounter;
import com.galmerio.netadmin.device.model.ReportKey;

import java.sql.Date;
import java.util.Collection;

public interface ReportCounterDao {
	// CRUD
	public void saveReportCounter(ReportCounter counter);
	public void updateReportCounter(ReportCounter counter);
	public void deleteReportCounter(ReportCounter counter);
	public ReportCounter getReportCounter(ReportKey id);

	public Collection<ReportCounter> getAllReportCounters();
	public Collection<ReportCounter> findByMoIdAndDataType(String moId, int dataType);
	public void cleanOldData(int dataType, Date beforeDate);
}
