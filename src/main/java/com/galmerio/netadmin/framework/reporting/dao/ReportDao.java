/*
 * Contract for saving, updating, deleting and finding Report entities, one at a time by String id
 * or all together.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.model.Report;

import java.util.Collection;

public interface ReportDao {

    public void saveReport(Report report);

    public void updateReport(Report report);

    public void deleteReport(Report report);

    public Report getReport(String ReportId);

    public Collection<Report> getAllReports();
}
