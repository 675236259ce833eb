/*
 * Contract for ReportDict entries: plain save, update, delete and lookup by id, finders by owning
 * module id or by id prefix, and a way to fetch a Module by its id.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.model.Module;
import com.galmerio.netadmin.framework.model.ReportDict;

import java.util.Collection;

public interface ReportDictDao {

    public void saveReportDict(ReportDict reportDict);

    public void updateReportDict(ReportDict reportDict);

    public void deleteReportDict(ReportDict reportDict);

    public ReportDict getReportDict(String reportDictId);

    public Collection<ReportDict> getAllReportDicts();

    public Collection<ReportDict> getReportDictsByModuleId(String moduleId);

    public Collection<ReportDict> getReportDictsStartFrom(String prefix);

    public Module getModule(String moduleId);
}
