/*
 * Implements ReportFileDao by passing basic calls to DaoBase with an Integer id and by querying
 * files through their report association for the per-report finder.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.ReportFile;

import java.util.Collection;

import org.hibernate.Query;

public class ReportFileDaoImpl extends DaoBase<ReportFile, Integer> implements ReportFileDao {

    public void saveReportFile(ReportFile reportfile) {
        save(reportfile);

    }

    public void updateReportFile(ReportFile reportfile) {
        update(reportfile);

    }

    public void deleteReportFile(ReportFile reportfile) {
        delete(reportfile);

    }

    public ReportFile getReportFile(Integer reportfileId) {
        return findById(reportfileId);
    }

    public Collection<ReportFile> getAllReportFiles() {
        return findAll();
    }

    @Override
    public Collection<ReportFile> getReportFilesByReportId(String reportId) {
        // The inner join on f.report compares the report's id, so files without a linked report
        // are left out, and an unknown report id yields an empty list.
        Query q = getCurrentSession().createQuery("select f from ReportFile f join f.report r where r.id = :reportId");
        q.setString("reportId", reportId);
        return q.list();
    }
}
