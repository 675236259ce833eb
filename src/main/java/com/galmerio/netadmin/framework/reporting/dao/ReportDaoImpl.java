/*
 * Implements ReportDao by passing each call straight to the matching DaoBase method, with Report
 * as the entity type and String as its id type; the class holds no state of its own.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Report;

import java.util.Collection;

public class ReportDaoImpl extends DaoBase<Report, String> implements ReportDao {

    @Override
    public void saveReport(Report Report) {
        save(Report);

    }

    @Override
    public void updateReport(Report Report) {
        update(Report);

    }

    @Override
    public void deleteReport(Report Report) {
        delete(Report);

    }

    @Override
    public Report getReport(String ReportId) {

        return findById(ReportId);
    }

    @Override
    public Collection<Report> getAllReports() {
        return findAll();
    }

}
