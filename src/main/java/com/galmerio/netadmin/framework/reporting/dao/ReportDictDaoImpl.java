/*
 * Implements ReportDictDao over DaoBase, passing the plain create, update, delete and lookup calls
 * to base methods and running HQL on the current session for the module and prefix finders.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.ds.model.DaoBase;
import com.galmerio.netadmin.framework.model.Module;
import com.galmerio.netadmin.framework.model.ReportDict;

import java.util.Collection;

import org.hibernate.Query;

public class ReportDictDaoImpl extends DaoBase<ReportDict, String> implements ReportDictDao {

    @Override
    public void saveReportDict(ReportDict ReportDict) {
        // Unlike the save methods of the other DAOs in this package, this one calls saveOrUpdate
        // rather than save.
        saveOrUpdate(ReportDict);

    }

    @Override
    public void updateReportDict(ReportDict ReportDict) {
        update(ReportDict);

    }

    @Override
    public void deleteReportDict(ReportDict ReportDict) {
        delete(ReportDict);

    }

    @Override
    public ReportDict getReportDict(String ReportDictId) {
        return findById(ReportDictId);
    }

    @Override
    public Collection<ReportDict> getAllReportDicts() {
        return findAll();
    }

    @Override
    public Collection<ReportDict> getReportDictsByModuleId(String moduleId) {
        // The inner join on a.module filters on the module's id, so entries with no module never
        // match.
        Query q = getCurrentSession().createQuery("select a from ReportDict a join a.module m where m.id = :moduleId");
        q.setString("moduleId", moduleId);
        return q.list();
    }

    @Override
    public Collection<ReportDict> getReportDictsStartFrom(String prefix) {
        Query q = getCurrentSession().createQuery("select a from ReportDict a where a.id like :prefix");
        // The wildcard is appended here, so prefix "RPT" becomes "RPT%"; any % or _ inside the
        // prefix also acts as a wildcard, and a null prefix becomes the literal "null%".
        q.setString("prefix", prefix + "%");
        return q.list();
    }

    @Override
    public Module getModule(String moduleId) {
        return getHibernateTemplate().load(Module.class, moduleId);
    }

}
