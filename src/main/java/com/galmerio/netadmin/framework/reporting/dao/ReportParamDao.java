/*
 * Contract for ReportParam entries keyed by the composite ReportParamKey, with finders for all
 * parameters of one report dictionary entry and for parameters whose NPDM_REPORT_TYPE value equals
 * a given type.
 */
package com.galmerio.netadmin.framework.reporting.dao;

import com.galmerio.netadmin.framework.model.ReportParam;
import com.galmerio.netadmin.framework.model.ReportParamKey;

import java.util.Collection;
import java.util.List;

public interface ReportParamDao {

    public void saveReportParam(ReportParam reportParam);

    public void updateReportParam(ReportParam reportParam);

    public void deleteReportParam(ReportParam reportParam);

    public ReportParam getReportParam(ReportParamKey reportParamKey);

    public Collection<ReportParam> getAllReportParams();

    Collection<ReportParam> getReportParamsByReportDictId(String reportDictId);

    List<ReportParam> getNPDMReportParamsByReportType(String paramType);
}
