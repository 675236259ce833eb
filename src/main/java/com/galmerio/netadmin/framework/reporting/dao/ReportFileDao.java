/*
 * Contract for ReportFile persistence; files are keyed by an Integer id, and all files of one
 * report can be listed by that report's String id.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.model.ReportFile;

import java.util.Collection;

public interface ReportFileDao {
    public void saveReportFile(ReportFile reportFile);

    public void updateReportFile(ReportFile reportFile);

    public void deleteReportFile(ReportFile reportFile);

    public ReportFile getReportFile(Integer reportFileId);

    public Collection<ReportFile> getAllReportFiles();

    public Collection<ReportFile> getReportFilesByReportId(String reportId);
}
