/*
 * Rewrites stored report settings while a database is restored. run makes three independent passes
 * in a fixed order: it sets the offered output formats of selected report dictionary entries, then
 * strips the doubled "report" from URL parameters of reports and then of scheduled jobs. Each pass
 * opens its own scrollable, updatable statement on the connection held by KdbManager and edits
 * rows in place through the result set. Each pass logs a failure instead of throwing it, so a
 * failing pass does not stop the ones after it.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.sql.ResultSet;
import java.sql.Statement;

import org.jdom.Element;

public class TransformReportTask extends RestoreTask {

    @Override
    void initialize(Element node) throws RestoreException {
    }

    @Override
    public void run(RestoreParams params) throws RestoreException {
        transformReportDict();
        transformReportParam();
        transformJobParam();
    }

    private void transformReportParam() {
        Statement stmt = null;
        try {
            // The statement must be updatable, or updateString and updateRow below could not write
            // the changed value back to the row.
            stmt = KdbManager.getInstance().getDbu().getConnection().createStatement(
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            String query = "SELECT * FROM fwk_report_param WHERE param_key='URL'";
            ResultSet rs = stmt.executeQuery(query);
            String param_value = "";
            while (rs.next()) {
                // A null value makes replace throw; the catch below logs the error and the
                // remaining rows are left unchanged.
                param_value = rs.getString("param_value");
                // Every occurrence is replaced, so a value holding "report=reportSales" ends up
                // holding "report=Sales".
                param_value = param_value.replace("report=report", "report=");
                rs.updateString("param_value", param_value);
                rs.updateRow();
            }
            rs.close();
        } catch (Exception ex) {
            KdbManager.logError("TRANSFORM of ReportParam error: " + ex.getMessage());
        } finally {
            // stmt stays null when createStatement itself failed, so there is nothing to close.
            if (stmt != null) {
                try {
                    // Under JDBC, closing the statement also closes its result set, which covers
                    // the case where an exception skipped rs.close.
                    stmt.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void transformJobParam() {
        Statement stmt = null;
        try {
            stmt = KdbManager.getInstance().getDbu().getConnection().createStatement(
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            String query = "SELECT * FROM fwk_schedule_job_param WHERE param_key='URL'";
            ResultSet rs = stmt.executeQuery(query);
            String param_value = "";
            while (rs.next()) {
                param_value = rs.getString("param_value");
                // This is the same rewrite as for report parameters, applied to the URL parameters
                // of scheduled jobs.
                param_value = param_value.replace("report=report", "report=");
                rs.updateString("param_value", param_value);
                rs.updateRow();
            }
            rs.close();
        } catch (Exception ex) {
            KdbManager.logError("TRANSFORM of JobParam error: " + ex.getMessage());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void transformReportDict() {
        Statement stmt = null;
        try {
            stmt = KdbManager.getInstance().getDbu().getConnection().createStatement(
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            String query = "SELECT * FROM fwk_report_dict";
            ResultSet rs = stmt.executeQuery(query);
            String report_dict_id = "";
            while (rs.next()) {
                report_dict_id = rs.getString("report_dict_id");
                // Matches ids starting with "ACNT.report" except the two raw counter reports, plus
                // the NPDM error, in and us prefixes; for example
                // "ACNT.report.Device.COUNTER_RAW_DATA_REPORT" is skipped, while "NPDM.report.err"
                // followed by anything is updated. The prefix tests are case-sensitive, but the
                // two exclusions are compared ignoring case.
                if ((report_dict_id.startsWith("ACNT.report") && (!report_dict_id.equalsIgnoreCase("ACNT.report.Account.COUNTER_RAW_DATA_REPORT") && !report_dict_id.equalsIgnoreCase("ACNT.report.Device.COUNTER_RAW_DATA_REPORT"))) || report_dict_id.startsWith("NPDM.report.err") || report_dict_id.startsWith("NPDM.report.in") || report_dict_id.startsWith("NPDM.report.us")) {
                    // The stored format list is overwritten whatever it held before.
                    rs.updateString("report_format", "PDF;HTML;XML;CSV");
                    rs.updateRow();
                }
            }
            rs.close();
        } catch (Exception ex) {
            KdbManager.logError("TRANSFORM of ReportDict error: " + ex.getMessage());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
