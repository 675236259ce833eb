/*
 * Migrates scheduled-job rows while a database is restored. run makes one call to
 * transformJobName, which first scans fwk_schedule_job and then fwk_schedule_job_param through one
 * scrollable, updatable statement and rewrites rows in place. Each pass catches and logs its own
 * failure, so a failed job pass still lets the parameter pass run. An outer catch logs any failure
 * to create or close the statement, so run never throws.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.jdom.Element;

public class TransformTo3_0Task extends RestoreTask {

    @Override
    void initialize(Element node) throws RestoreException {
    }

    @Override
    public void run(RestoreParams params) throws RestoreException {
        transformJobName();
    }

    /**
     * Gives jobs without a name a default name numbered per job type and maps old
     * discovery and backup job types and ids, of named jobs too, to their current values.
     */
    private void transformJobName() {
        KdbManager.logInfo("Transform job values...");
        try {
            // The result sets must be updatable so rows can be changed in place with updateString
            // and updateRow.
            Statement stmt = KdbManager.getInstance().getDbu().getConnection().createStatement(
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            String query = null;
            ResultSet rs = null;
            try {
                query = "SELECT * FROM fwk_schedule_job";
                rs = stmt.executeQuery(query);
                String sch_job_name = "";
                String sch_job_type = "";
                // Counts the unnamed jobs found so far for each type. Named jobs take no number.
                Map<String, Integer> mapType = new HashMap<String, Integer>();
                while (rs.next()) {
                    sch_job_name = rs.getString("sch_job_name");
                    sch_job_type = rs.getString("sch_job_type");
                    // Jobs without a type are left as they are.
                    if (sch_job_type != null && sch_job_type.length() > 0) {
                        // Only jobs with a null or empty name are named; the type and id mapping
                        // below applies to named jobs too, as the parameter pass does.
                        if (sch_job_name == null || sch_job_name.length() < 1) {
                            // For example, three unnamed jobs of type "X" get the counts 1, 2 and
                            // 3 in the order the query returns them.
                            Integer value = mapType.get(sch_job_type);
                            if (value == null) {
                                value = 1;
                                mapType.put(sch_job_type, value);
                            } else {
                                value++;
                                mapType.put(sch_job_type, value);
                            }
                            // A char plus a String concatenates, so a count of 2 gives the name
                            // "?2".
                            sch_job_name = '?' + value.toString();
                            rs.updateString("sch_job_name", sch_job_name);
                        }
                        // For example, an id "Device SNMPDiscovery-snmp-discovery:7" becomes
                        // "Discovery-7": the type name is renamed and the "snmp-discovery:" marker
                        // is dropped.
                        if (sch_job_type.indexOf("Device SNMPDiscovery") > -1) {
                            rs.updateString("sch_job_type", "Discovery");
                            String job_id = rs.getString("sch_job_id");
                            job_id = job_id.replace("Device SNMPDiscovery", "Discovery");
                            if (job_id.indexOf("snmp-discovery:") > -1) {
                                job_id = job_id.replace("snmp-discovery:", "");
                            }
                            rs.updateString("sch_job_id", job_id);
                        } else if (sch_job_type.indexOf("fwk.admin") > -1) {
                            rs.updateString("sch_job_type", "Backup");
                            rs.updateString("sch_job_id", "backup_job|Backup");
                        }
                        // One updateRow writes the new name and the new type and id together.
                        // Typed rows that matched neither mapping are written back unchanged.
                        rs.updateRow();
                    }
                }
            } catch (Exception ex) {
                KdbManager.logError("Transformation of schedule jobs: " + ex.getMessage());
            } finally {
                if (rs != null) {
                    // The result set is closed before the same statement runs the second query.
                    rs.close();
                }
            }
            // Both passes share one statement. This pass applies the same id replacements to every
            // parameter row, as the first pass does to every job.
            try {
                // Transformation of parameters
                query = "SELECT * FROM fwk_schedule_job_param";
                rs = stmt.executeQuery(query);
                while (rs.next()) {
                    // Rows here are matched by id alone, since parameter rows carry no job type; a
                    // null id throws and ends this pass through the catch below.
                    String job_id = rs.getString("sch_job_id");
                    if (job_id.indexOf("Device SNMPDiscovery") > -1) {
                        job_id = job_id.replace("Device SNMPDiscovery", "Discovery");
                        if (job_id.indexOf("snmp-discovery:") > -1) {
                            job_id = job_id.replace("snmp-discovery:", "");
                        }
                        rs.updateString("sch_job_id", job_id);
                        rs.updateRow();
                    } else if (job_id.indexOf("fwk.admin") > -1) {
                        rs.updateString("sch_job_id", "backup_job|Backup");
                        rs.updateRow();
                    }
                }
            } catch (Exception ex) {
                KdbManager.logError("Transformation of schedule jobs parameters: " + ex.getMessage());
            } finally {
                if (rs != null) {
                    rs.close();
                }
                stmt.close();
            }
        } catch (Exception ex) {
            // This catch logs failures that neither pass handles, such as failing to create the
            // statement or failing to close it.
            KdbManager.logError("Transformation of jobs: " + ex.getMessage());
        }
    }
}
