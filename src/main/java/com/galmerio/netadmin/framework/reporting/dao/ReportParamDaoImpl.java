/*
 * Implements ReportParamDao over DaoBase with a ReportParamKey id, passing basic calls through and
 * running HQL on the current session for the two finders.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.ReportParam;
import com.galmerio.netadmin.framework.model.ReportParamKey;

import java.util.Collection;
import java.util.List;

import org.hibernate.Query;

public class ReportParamDaoImpl extends DaoBase<ReportParam, ReportParamKey> implements ReportParamDao {

    public void saveReportParam(ReportParam reportparam) {

        save(reportparam);

    }

    public void updateReportParam(ReportParam reportparam) {
        update(reportparam);

    }

    public void deleteReportParam(ReportParam reportparam) {
        delete(reportparam);

    }

    public ReportParam getReportParam(ReportParamKey reportparamKeyId) {
        return findById(reportparamKeyId);
    }

    public Collection<ReportParam> getAllReportParams() {
        return findAll();
    }

    @Override
    public Collection<ReportParam> getReportParamsByReportDictId(String reportDictId) {
        // The inner join through p.reportDict means only parameters linked to the dictionary entry
        // with this id are returned.
        Query q = getCurrentSession()
                .createQuery("select p from ReportParam p join p.reportDict d where d.id = :reportDictId");
        q.setString("reportDictId", reportDictId);
        return q.list();
    }

    @Override
    public List<ReportParam> getNPDMReportParamsByReportType(String param_type) {
        // p.id.paramKey reaches into the composite key; the key name is fixed in code and only the
        // value comes from the caller.
        Query q = getCurrentSession().createQuery(
                "select p from ReportParam p where p.id.paramKey = :param_key and p.value = :param_type");
        // For a paramType of "X", this returns every row whose key is NPDM_REPORT_TYPE and whose
        // value is exactly "X"; no wildcard is added.
        q.setString("param_key", "NPDM_REPORT_TYPE");
        q.setString("param_type", param_type);
        return q.list();
    }
}
