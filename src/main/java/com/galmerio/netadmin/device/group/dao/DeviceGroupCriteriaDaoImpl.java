/*
 * Stores and deletes device-group criteria rows through Hibernate, and turns a group's criteria
 * into one native SQL query that selects printer MO_IDs. The lookup methods call
 * updateCriteriaSQLByMoGroupId or updateCriteriaSQLForGroupId, which walk a dotted group id upward
 * one segment at a time and pass each level's criteria to formatCriteriaStr. That method builds an
 * orphan, manual or dynamic condition (dynamic ones use tonerLevel and orCriteria). The fragments
 * are ANDed, and formatSQLStr adds the table joins the text needs. The result goes into the
 * instance fields criteriaStr and mapParameters, which every lookup resets and then reads straight
 * away, so the update call must come right before the query is built.
 */
package com.galmerio.netadmin.device.group.dao;

import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * The Class DeviceGroupCriteriaDaoImpl.
 */
public class DeviceGroupCriteriaDaoImpl extends DaoBase<DeviceGroupCriteria, String> implements
        DeviceGroupCriteriaDao {
    /** The log4j logger object */
    private Logger LOG = Logger.getLogger(DeviceGroupCriteriaDaoImpl.class.getSimpleName());
    
    /** The Constant ESCAPE_CHARACTER. */
    private static String ESCAPE_CHARACTER = "\u00F8";

    /** The group criteria string. */
    private String criteriaStr = "";

    /** The map parameters. */
    private Map<String, String> mapParameters = new HashMap<String, String>();

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#deleteDeviceGroupCriteria
     * (com.galmerio.netadmin.device.model.DeviceGroupCriteria)
     */
    @Override
    public void deleteDeviceGroupCriteria(DeviceGroupCriteria deviceGroupCriteria) {
        
        // A null argument is logged and ignored rather than passed on to delete.
        if (null == deviceGroupCriteria) {
            LOG.error("deleteDeviceGroupCriteria: deviceGroupCriteria is NULL");
            return;
        }

        delete(deviceGroupCriteria);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#deleteDeviceGroupCriteriaByGroupId
     * (java.lang.String)
     */
    @Override
    public void deleteDeviceGroupCriteriaByGroupId(String moGroupId) {
        Session session = getCurrentSession();
        // Bulk HQL delete: it removes every criteria row of the group in one statement, without
        // loading the entities first.
        Query query = session
                .createQuery("delete from DeviceGroupCriteria deviceGroupCriteria where moGroupId = :moGroupId");
        query.setParameter("moGroupId", moGroupId);
        query.executeUpdate();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#deleteDeviceGroupCriteriaByGroupId
     * (java.lang.String, boolean)
     */
    @Override
    public void deleteDeviceGroupCriteriaByGroupId(String moGroupId,
            boolean isGroup) {
        Session session = getCurrentSession();
        // Rows whose propertyValue equals this value are kept. When isGroup is true, rows with an
        // empty value survive and all others are deleted. When it is false, rows holding "none"
        // survive. Under SQL comparison rules, rows with a NULL propertyValue never match "!=", so
        // they are not deleted either.
        String propertyValue = isGroup ? "" : "none";
        Query query = session
                .createQuery("delete from DeviceGroupCriteria deviceGroupCriteria where moGroupId = :moGroupId AND propertyValue!=:propertyValue");
        query.setParameter("moGroupId", moGroupId);
        query.setParameter("propertyValue", propertyValue);
        query.executeUpdate();
    }

    /**
     * Format criteria str.
     * 
     * @param crList
     *            the cr list
     * @param orphanGrp
     *            the orphan grp
     * @param isManualGroup
     *            whether the group is a manual group
     * @return the criteria string and, for dynamic groups, the map of named parameters
     */
    @SuppressWarnings("rawtypes")
    private List<?> formatCriteriaStr(ArrayList crList, boolean orphanGrp, boolean isManualGroup) {
        // special criterion for orphan group
        if (orphanGrp) {
            // if group is empty for orphan group only
            if ((null == crList) || (crList.size() < 1))
                return Arrays
                        .asList(new String[] { "(IP_ADDRESS_FOR_SORTING != '355')" }); // all

            // Orphan branch. An empty criteria list has already returned the fixed match-all
            // condition above; from here the criteria are grouped by operator into one
            // parenthesised OR expression.
            StringBuilder builderCrit = new StringBuilder("");

            // Decides whether the orphan group has network-range criteria at all; without them the
            // match-all condition is returned instead of a built one.
            boolean networkExist = false;
            // Groups criteria by their operator string. Hashtable iteration order is unspecified,
            // so the order of the OR'ed groups in the output can vary, which does not change the
            // result.
            Map<String, List<DeviceGroupCriteria>> mapCrit = new Hashtable<String, List<DeviceGroupCriteria>>();
            for (Object obj : crList) {
                DeviceGroupCriteria dgCrit = (DeviceGroupCriteria) obj;

                String operator = dgCrit.getOperator();
                if (operator.indexOf("between") > 0)
                    networkExist = true;

                List<DeviceGroupCriteria> listDGCrit = mapCrit.get(operator);
                if (listDGCrit == null) {
                    listDGCrit = new ArrayList<DeviceGroupCriteria>();
                    mapCrit.put(operator, listDGCrit);
                }

                listDGCrit.add(dgCrit);
            }

            // if orphan devices do not have network parameters return the
            // criterion matching all devices
            if (!networkExist)
                return Arrays
                        .asList(new String[] { "(IP_ADDRESS_FOR_SORTING != '355')" }); // all

            // The result has the form "(G1 or G2 ...)". Example: two "=" criteria with values a
            // and b on ipAddress give "(ipAddress = 'a' or ipAddress = 'b')".
            builderCrit.append('(');
            boolean notFirstOp = false;

            // repeat for each operator
            for (String key : mapCrit.keySet()) {
                List<DeviceGroupCriteria> listCrit = mapCrit.get(key);
                if ((listCrit == null) || (listCrit.size() < 1))
                    continue;

                if (notFirstOp)
                    builderCrit.append(" or ");

                // make list of values for use with '=' (network found critrions) // priter.ipAddress
                // = 'a' or printer.ipAddress = 'b' or ...
                if ("=".equalsIgnoreCase(key)) {
                    boolean notFirstCrit = false;
                    for (DeviceGroupCriteria dgc : listCrit) {
                        if (notFirstCrit)
                            builderCrit.append(" or ");

                        builderCrit.append(dgc.getPropertyName()).append(" = '")
                                .append(String.valueOf(dgc.getPropertyValue()).replace("'", "''")).append('\'');
                        notFirstCrit = true;
                    }
                } else { // repeat for each "between" entry (networks)
                         // ((fwk_managed_object.ip_address_for_sorting between '0000043517' and
                         // '0000047708') and (fwk_managed_object.ip_address_for_sorting between
                         // '0000047709' and '0000060000'))
                    boolean notFirstCrit = false;
                    // Non-"=" criteria of one operator are ANDed inside their own parentheses.
                    builderCrit.append('(');
                    for (DeviceGroupCriteria dgc : listCrit) {
                        if (notFirstCrit)
                            builderCrit.append(" and ");

                        // The value is appended unquoted, so it must already be valid SQL for the
                        // operator, such as a quoted lower and upper bound joined by "and".
                        builderCrit.append(dgc.getPropertyName()).append(' ')
                                .append(dgc.getOperator()).append(' ')
                                .append(dgc.getPropertyValue());

                        notFirstCrit = true;
                    }

                    builderCrit.append(')');
                }

                notFirstOp = true;
            }

            builderCrit.append(')');

            return Arrays.asList(new String[] { builderCrit.toString() });
        }
        else if (isManualGroup) {
            if (crList == null || crList.isEmpty()) {
                // No criteria set: return a criterion that matches no device.
                LOG.info("formatCriteriaStr: MANUAL: criterias were not set. Return empty result.");
                return Arrays.asList(new String[] { "IP_ADDRESS IN ('none')" });
            }
            
            LOG.info("formatCriteriaStr: MANUAL: criterias: " + crList.size());
            StringBuilder sqlBuilder = new StringBuilder("IP_ADDRESS IN (");
            boolean isNext = false;
            // Times the loop; the duration is logged as an error only when building the list takes
            // more than 999 ms.
            long timeStart = System.currentTimeMillis();
            for (Object obj : crList) {
                DeviceGroupCriteria vo = (DeviceGroupCriteria) obj;
                if(isNext) {
                    sqlBuilder.append(", ");
                }
                sqlBuilder.append("'" + String.valueOf(vo.getPropertyValue()).replace("'", "''") + "'");
                isNext = true;
            }
            long timeDelta = System.currentTimeMillis() - timeStart;
            if (timeDelta > 999L) {
                LOG.error("formatCriteriaStr: MANUAL: Cycle in " + timeDelta + " ms");
            }
            sqlBuilder.append(')');
            // Only the condition is returned, with no parameter map, so the callers' listCr.size()
            // > 1 test skips the parameter merge for manual groups.
            return Arrays.asList(new String[] { sqlBuilder.toString() });
        }
        // Dynamic group: the computed criteria strings are grouped by property name.

        Hashtable ht = new Hashtable();
        // Named parameters for values containing '{', keyed by the placeholder name used in the
        // SQL.
        Map<String, String> mapCrParameters = new HashMap<String, String>();

        // ht maps each property name to the fragment built so far for that property. A later
        // criterion with the same name rebuilds the fragment from the stored one and replaces it.
        for (Object obj : crList) {
            DeviceGroupCriteria vo = (DeviceGroupCriteria) obj;
            String pn = vo.getPropertyName();
            String pv = vo.getPropertyValue();
            String op = vo.getOperator();

            // Only the first criterion of a property opens the "(" that the ")" after the operator
            // branches closes. For three criteria A, B, C on one property, the stored fragment
            // grows from "(A)" to "(A) or (B)" to "(A) or (B) or (C)".
            boolean isFirstCriteria = !ht.containsKey(pn);

            StringBuilder cr = new StringBuilder(isFirstCriteria ? "(" : "");
            if ((("IP_ADDRESS_FOR_SORTING".equalsIgnoreCase(pn)) || ("IP_ADDRESS"
                .equalsIgnoreCase(pn))) && "=".equalsIgnoreCase(op)) {
                try {
                    // For an IP equality test, a value that resolves to an IPv6 address is
                    // rewritten to the text form Inet6Address.toString gives, minus the "/"
                    // separator; for example fe80::1 becomes fe80:0:0:0:0:0:0:1. IPv4 values are
                    // left as they are. getByName may do a name lookup for a non-literal value,
                    // and on failure the error is logged and the value is kept.
                    InetAddress ipAddress = InetAddress.getByName(pv);
                    if ((null != ipAddress) && (ipAddress instanceof Inet6Address)) {
                        Inet6Address ipv6 = (Inet6Address) Inet6Address.getByName(pv);
                        pv = ipv6.toString().replaceAll("/", "");
                    }
                } catch (Exception e) {
                    LOG.error("formatCriteriaStr: DYNAMIC: Criteria IP: " + pv + " - "
                            + e.getMessage());
                }
            } else if (("AGENT_ADDRESS_FOR_SORTING".equalsIgnoreCase(pn))) {
                // make agent address like IP

                try {
                    // Same IPv6 rewrite as for IP_ADDRESS, applied here to the agent address
                    // whatever the operator.
                    InetAddress ipAddress = InetAddress.getByName(pv);
                    if ((null != ipAddress) && (ipAddress instanceof Inet6Address)) {
                        Inet6Address ipv6 = (Inet6Address) Inet6Address.getByName(pv);
                        pv = ipv6.toString().replaceAll("/", "");
                    }
                } catch (Exception e) {
                    LOG.error("formatCriteriaStr: DYNAMIC: Criteria IP: " + pv + " - "
                            + e.getMessage());
                }
            } else if ("MAC_ADDRESS".equalsIgnoreCase(pn)) {
                // MAC addresses are compared without dashes
                pv = pv.replaceAll("-", "");
            }

            // Matching is by substring, so any property name containing one of these tokens counts
            // as numeric. Numeric values stay unquoted, which is why the toner "= 0" test below
            // can compare pv with "0".
            boolean number = false;
            // numeric properties are compared without quoting
            if ((pn.indexOf("PRINT_SPEED") > -1) || (pn.indexOf("MEMORY") > -1)
                    || (pn.indexOf("COPIES") > -1) || (pn.indexOf("MAX_COPY_COUNT") > -1)
                    || (pn.indexOf("SLEEP_TIMER") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_TOTAL_TOTAL") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_TOTAL_BLACKWHITE") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_TOTAL_SINGLECOLOR") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_TOTAL_FULLCOLOR") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_PRINTER_TOTAL") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_COPIER_TOTAL") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_FAX_TOTAL") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_DUPLEX_TOTAL") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_TOTAL_FULLCOLOR_HIGH") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_TOTAL_FULLCOLOR_MIDDLE") > -1)
                    || (pn.indexOf("COUNTER_PRINTED_TOTAL_FULLCOLOR_LOW") > -1)
                    || (pn.indexOf("COUNTER_SCANNED_TOTAL") > -1)
                    || (pn.indexOf("COUNTER_SCANNED_COPIER") > -1)
                    || (pn.indexOf("COUNTER_SCANNED_FAX") > -1)
                    || (pn.indexOf("COUNTER_SCANNED_OTHER") > -1)
                    || (pn.indexOf("COUNTER_DUPLEX_1SIDED") > -1)
                    || (pn.indexOf("COUNTER_DUPLEX_2SIDED") > -1)
                    || (pn.indexOf("COUNTER_DUPLEX_TOTAL") > -1)
                    || (pn.indexOf("COUNTER_COMBINE_NONE") > -1)
                    || (pn.indexOf("COUNTER_COMBINE_2IN1") > -1)
                    || (pn.indexOf("COUNTER_COMBINE_4IN1") > -1)
                    || (pn.indexOf("COUNTER_COMBINE_TOTAL") > -1)
                    || (pn.indexOf("TONER_CURRENT_LEVEL") > -1)
            )
                number = true;

            // Values that are not numeric and whose operator has no "between" become either a
            // bound parameter or a quoted literal.
            if ((!number) && (op.indexOf("between") < 0)) {
                if (pv.indexOf('{') >= 0) {
                    // values containing '{' are bound as named parameters
                    String key = Long.toHexString(pv.hashCode());
                    mapCrParameters.put(key, pv);
                    pv = ":" + key;
                } else {
                    // For example O'Neil becomes 'O''Neil'.
                    pv = '\'' + pv.replaceAll("'", "''") + '\''; // escape apostrophe
                }
            }

            // A later criterion for the same property is ORed by default. An operator with a
            // leading "&", such as "&<=", is ANDed instead, and the "&" is stripped so "<=" goes
            // into the SQL.
            if (!isFirstCriteria) {
                // and (feature_index = '0' or feature_index == '1')
                if (op.startsWith("&")) {
                    cr.append(ht.get(pn)).append(" and (");
                    op = op.substring(1); // use "&" at the
                    // beginning when adding new
                    // criteria for the same property
                } else
                    cr.append(ht.get(pn)).append(" or (");
            }

            // Toner criteria query the toner list through table aliases. formatSQLStr looks for
            // these alias names in the text to add the matching joins, so the names used here must
            // stay in step with it.
            if (pn.indexOf("TONER_CURRENT_LEVEL") > -1) {
                // Rewriting "= 0" to "<= 0" makes tonerLevel add its extra exclusion condition for
                // this case.
                if ((op.equals("=")) && (pv.equals("0"))) {
                    op = "<=";
                    // current_level = 0 is converted to current_level <= 0
                }

                // Each colour prefix picks its alias and FEATURE_INDEX: cyan 0, magenta 1, yellow
                // 2. Black matches either index 3 on colour devices or index 0 on black-and-white
                // devices.
                if (pn.startsWith("CYAN_")) {
                    cr.append(tonerLevel("c_toner", op, pv, "0", "Color"));
                } else if (pn.startsWith("MAGENTA_")) {
                    cr.append(tonerLevel("m_toner", op, pv, "1", "Color"));
                } else if (pn.startsWith("YELLOW_")) {
                    cr.append(tonerLevel("y_toner", op, pv, "2", "Color"));
                } else if (pn.startsWith("BLACK_")) {
                    cr.append(orCriteria(tonerLevel("k_toner", op, pv, "3", "Color"), // BLACK
                            tonerLevel("k_toner", op, pv, "0", "Black & White"))); // BLACK AND
                                                                                   // WHITE
                } else {
                    // Any other toner-level property tests the all_toner alias across feature
                    // indexes 0 to 3 without a colour check.
                    cr.append("(").append("all_toner.").append("TONER_CURRENT_LEVEL ").append(op)
                            .append(" ").append(pv);

                    cr.append(" and all_toner.").append("FEATURE_INDEX").append(" in (0,1,2,3))");
                }
            } else {
                if (number)
                     // Queries where the value of a property is not set (NULL) are
                     // always interpreted as "not matching", also for "<>", so "!="
                     // on numbers also matches missing values.
                     if (op.equalsIgnoreCase("!=")) {
                         // Example: pn SLEEP_TIMER, op "!=", value 5 gives "(SLEEP_TIMER != 5 or
                         // SLEEP_TIMER is null)".
                         cr.append("(").append(pn).append(" ").append(op).append(" ").append(pv).append(" or ").append(pn)
                           .append(" is null)");
                     } else {
                         cr.append(pn).append(" ").append(op).append(" ").append(pv);
                 }
                else if (op.indexOf("between") >= 0) {
                    // Range values are appended as given; pv was left unquoted above because the
                    // operator contains "between".
                    cr.append(pn).append(" ").append(op).append(" ").append(pv);
                } else if (op.indexOf("not like") >= 0) {
                    // Host names are compared case-insensitively. Rows with one fixed BRAND_NAME
                    // value are tested on HOST_NAME, all other rows on SYS_NAME, and for "not
                    // like" a NULL column also matches.
                    if (pn.equalsIgnoreCase("HOST_NAME")) {
                        cr.append("(((UPPER(HOST_NAME) ").append(op).append(" UPPER(").append(pv)
                                .append(") ");
                        if (op.indexOf("like") >= 0)
                            cr.append("ESCAPE '" + ESCAPE_CHARACTER + "' ");
                        cr.append("OR UPPER(HOST_NAME) IS NULL)");

                        cr.append(" AND UPPER(BRAND_NAME) = 'GALMERIO') OR ((UPPER(SYS_NAME) ")
                                .append(op).append(" UPPER(").append(pv)
                                .append(") ");
                        if (op.indexOf("like") >= 0)
                            cr.append("ESCAPE '" + ESCAPE_CHARACTER + "' ");
                        cr.append("OR UPPER(SYS_NAME) IS NULL)");
                        cr.append(" AND UPPER(BRAND_NAME) != 'GALMERIO'))");
                    } else {
                        // Other "not like" properties are cast to VARCHAR and upper-cased, so the
                        // test is case-insensitive for any column type, and NULL values count as
                        // matching.
                        cr.append("(UPPER(CAST(").append(pn)
                                .append(" AS VARCHAR)) ").append(op).append(" UPPER(")
                                .append(pv).append(") ");
                        if (op.indexOf("like") >= 0)
                            cr.append("ESCAPE '" + ESCAPE_CHARACTER + "' ");
                        cr.append(" or UPPER(CAST(").append(pn)
                        .append(" AS VARCHAR)) is null)");
                    }
                } else if (pn.equalsIgnoreCase("HOST_NAME")) {
                    // Host-name tests for other operators use the same brand split as "not like",
                    // but NULL values do not match.
                    cr.append("((UPPER(HOST_NAME) ").append(op).append(" UPPER(").append(pv)
                            .append(") ");
                    if (op.indexOf("like") >= 0) {
                        cr.append("ESCAPE '" + ESCAPE_CHARACTER + "' ");
                    }
                    cr.append("AND UPPER(BRAND_NAME) = 'GALMERIO')");
                    cr.append(" OR (UPPER(SYS_NAME) ").append(op).append(" UPPER(").append(pv)
                            .append(") ");
                    if (op.indexOf("like") >= 0) {
                        cr.append("ESCAPE '" + ESCAPE_CHARACTER + "' ");
                    }
                    cr.append("AND UPPER(BRAND_NAME) != 'GALMERIO'))");
                } else {
                    // Default text comparison. Example: pn MODEL, op like, value 'abc%' gives
                    // "UPPER(CAST(MODEL AS VARCHAR)) like UPPER('abc%') ", followed by the ESCAPE
                    // clause.
                    cr.append("UPPER(CAST(").append(pn).append(" AS VARCHAR)) ").append(op)
                            .append(" UPPER(").append(pv).append(") ");

                    if (op.indexOf("like") >= 0) {
                        cr.append("ESCAPE '" + ESCAPE_CHARACTER + "' ");
                    }
                }
                // With "!=", also match empty or unset values.
                if (!number && op.equalsIgnoreCase("!=")) {
                    // These ORed tests land inside the criterion's parentheses, because the
                    // closing ")" is appended after them.
                    cr.append(" or ").append(pn)
                            .append(" = '' or ")
                            .append(pn).append(" is null");
                }
            }

            // Closes the parenthesis opened at the start of the fragment or after " or (" / " and
            // (".
            cr.append(")");

            // Stores the fragment under the property name, replacing any earlier fragment for it.
            ht.put(pn, cr.toString());
        }

        // combine criterias via "and", put conditions in brackets
        StringBuilder crStr = new StringBuilder("");
        // When both IP properties are present, their criteria are ORed with each other instead of
        // ANDed, because either column may hold the address. They are skipped in the loop and
        // appended last.
        boolean ipPair = ht.containsKey("IP_ADDRESS") && ht.containsKey("IP_ADDRESS_FOR_SORTING");
        for (Object key : ht.keySet()) {
            if (ipPair && ("IP_ADDRESS".equals(key) || "IP_ADDRESS_FOR_SORTING".equals(key)))
                continue;
            String crit = (String) ht.get(key);

            if (crStr.length() > 0) {
                crStr.append(" and ");
            }

            // Each property's fragment is wrapped once more and ANDed with the rest. Fragments
            // MODEL "(m)", IP_ADDRESS "(x)" and IP_ADDRESS_FOR_SORTING "(y)" give "((m)) and
            // (((x)) or ((y)))".
            crStr.append("(").append(crit).append(")");
        }

        // IP_ADDRESS and IP_ADDRESS_FOR_SORTING criteria are joined with "or", in one bracket
        if (ipPair) {
            crStr.append(crStr.length() > 0 ? " and " : "").append("((").append(ht.get("IP_ADDRESS"))
                    .append(") or (").append(ht.get("IP_ADDRESS_FOR_SORTING")).append("))");
        }

        // Returns the condition and its parameter map. An empty criteria list gives an empty
        // condition and an empty map.
        return Arrays.asList(new Object[] { crStr.toString(), mapCrParameters });
    }

    /**
     * Toner level.
     * 
     * @param tableAlias
     *            the table alias
     * @param operation
     *            the operation
     * @param tonerLevel
     *            the value
     * @param featureIndex
     *            the feature index
     * @param colorMono
     *            the color mono
     * @return the string
     */
    private String tonerLevel(String tableAlias, String operation, String tonerLevel,
            String featureIndex, String colorMono) {
        // Example: c_toner, "<=", "0", "0", "Color" gives "(c_toner.TONER_CURRENT_LEVEL <= 0 and
        // c_toner.TONER_CURRENT_LEVEL != '-3' and c_toner.FEATURE_INDEX=0 and
        // COLOR_MONO='Color')".
        StringBuilder sb = new StringBuilder("(").append(tableAlias).append(".TONER_CURRENT_LEVEL ").append(operation)
                .append(" ").append(tonerLevel);
        // This case arises from the "= 0" rewrite in formatCriteriaStr as well as from an explicit
        // "<= 0".
        if ((operation.equals("<=")) && (tonerLevel.equals("0"))) {
            sb.append(" and ").append(tableAlias).append(".TONER_CURRENT_LEVEL != '-3'");
            // for "less than or equal to 0" the toner level '-3' is excluded
        }
        sb.append(" and ").append(tableAlias).append(".FEATURE_INDEX=").append(featureIndex)
                .append(" and COLOR_MONO='").append(colorMono).append("')");
        // Every toner fragment is logged at info level.
        LOG.info("DeviceGroupCriteriaDaoImpl > tonerLevel: sb: " + sb.toString());
        return sb.toString();
    }

    /**
     * Or criteria.
     * 
     * @param criteriaArray
     *            the criteria array
     * @return the string
     */
    private String orCriteria(String... criteriaArray) {
        // Joins the parts with " or " and adds no brackets; the caller's surrounding parenthesis
        // groups the result. With no arguments it returns an empty string.
        StringBuilder sb = new StringBuilder("");
        boolean first = true;

        for (String c : criteriaArray) {
            if (first)
                first = false;
            else
                sb.append(" or ");
            sb.append(c);
        }

        return sb.toString();
    }

    /**
     * Format sql str.
     * 
     * @param crStr
     *            the cr str
     * @return the string
     */
    private String formatSQLStr(String crStr) {
        // Builds the final SQL. Which tables are joined is decided by substring searches over the
        // whole criteria text, values included.
        StringBuilder sel = new StringBuilder("");
        StringBuilder queryPrefix = new StringBuilder("select NPDM_PRINTER.MO_ID from NPDM_PRINTER");
        // "1=1" lets every join and criteria condition that follows start with " and ".
        StringBuilder querySuffix = new StringBuilder(" where 1=1 ");

        // Any occurrence of "MANAGED" in the criteria pulls in FWK_MANAGED_OBJECT, joined on
        // MO_ID.
        if (crStr.indexOf("MANAGED") > -1) {
            queryPrefix.append(", FWK_MANAGED_OBJECT");
            querySuffix.append(" and NPDM_PRINTER.MO_ID=FWK_MANAGED_OBJECT.MO_ID");
        }

        // Each toner alias that appears in the text gets its own join to NPDM_TONER_LIST, so
        // colour criteria on different colours test separate rows.
        if (crStr.indexOf("TONER_CURRENT_LEVEL") > -1) {
            if (crStr.indexOf("c_toner") > -1) {
                queryPrefix.append(", NPDM_TONER_LIST c_toner");
                querySuffix.append(" and NPDM_PRINTER.MO_ID=c_toner.MO_ID");
            }

            if (crStr.indexOf("m_toner") > -1) {
                queryPrefix.append(", NPDM_TONER_LIST m_toner");
                querySuffix.append(" and NPDM_PRINTER.MO_ID=m_toner.MO_ID");
            }

            if (crStr.indexOf("y_toner") > -1) {
                queryPrefix.append(", NPDM_TONER_LIST y_toner");
                querySuffix.append(" and NPDM_PRINTER.MO_ID=y_toner.MO_ID");
            }

            if (crStr.indexOf("k_toner") > -1) {
                queryPrefix.append(", NPDM_TONER_LIST k_toner");
                querySuffix.append(" and NPDM_PRINTER.MO_ID=k_toner.MO_ID");
            }

            if (crStr.indexOf("all_toner") > -1) {
                queryPrefix.append(", NPDM_TONER_LIST all_toner");
                querySuffix.append(" and NPDM_PRINTER.MO_ID=all_toner.MO_ID");
            }
        }

        // Any "AGENT" in the text, as in AGENT_ADDRESS_FOR_SORTING, joins the printer's network
        // and that network's agent under the aliases NET and AGENT.
        if (crStr.indexOf("AGENT") > -1) {
            queryPrefix.append(", NET_NETWORK NET, FWK_AGENT AGENT");
            querySuffix.append(" and NPDM_PRINTER.NETWORK_ID=NET.MO_ID and NET.AGENT_ID=AGENT.ID");
        }

        sel.append(queryPrefix.toString());
        sel.append(querySuffix.toString());

        // The suffix already contains " where 1=1 ", so the criteria are appended with " and ". An
        // empty criteria string leaves a query that selects every printer.
        if (crStr.length() > 0) {
            if (sel.indexOf("where") >= 0) // if exists another criterias
                sel.append(" and ").append(crStr);
            else if (crStr.indexOf("Envelope Feeder") != -1) {
                crStr = crStr.substring(0, crStr.indexOf("="));
                sel.append(" where ").append(crStr.toUpperCase()).append("LIKE '%EF-%') OR npdm_printer.default_input_name='Envelope Feeder'");
            } else {
                sel.append(" where ").append(crStr);
            }
        }

        return sel.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#getAllDeviceGroupCriteria()
     */
    @Override
    public Collection<DeviceGroupCriteria> getAllDeviceGroupCriteria() {
        return findAll();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#getDeviceGroupCriteria(
     * java.util.Map)
     */
    @Override
    public DeviceGroupCriteria getDeviceGroupCriteria(Map<String, String> key) {
        // Every map entry must equal its property. uniqueResult returns null when nothing matches,
        // and Hibernate throws when more than one row matches.
        Criteria criteria = getCurrentSession().createCriteria(DeviceGroupCriteria.class);
        criteria.add(Restrictions.allEq(key));
        return (DeviceGroupCriteria) criteria.uniqueResult();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#getDeviceGroupCriteriaByGroupId
     * (java.lang.String)
     */
    @Override
    public Collection<DeviceGroupCriteria> getDeviceGroupCriteriaByGroupId(String moGroupId) {
        // Returns all criteria rows stored for exactly this group id; ancestor groups are not
        // included.
        Criteria criteria = getCurrentSession().createCriteria(DeviceGroupCriteria.class);
        criteria.add(Restrictions.eq("moGroupId", moGroupId));
        return criteria.list();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#getPrintersByGroupIdAndType
     * (java.lang.String, java.lang.String)
     */
    @Override
    public List<Printer> getPrintersByGroupIdAndType(String moGroupId, String groupType) {
        List<Printer> result = new ArrayList<Printer>();
        // Only type "m" marks a manual group. Manual groups use only their own criteria; null or
        // any other type also ANDs in the criteria of every dotted ancestor.
        boolean traverse = (groupType == null) || !groupType.equals("m");
        boolean isManualGroup = "m".equals(groupType) ? true : false;
        Session session = getCurrentSession();
        // Resets and refills criteriaStr and mapParameters, which the query below reads.
        updateCriteriaSQLByMoGroupId(session, moGroupId, traverse, isManualGroup);
        Query q = session.createSQLQuery(criteriaStr).addScalar("mo_id");
        // Parameters exist only when a dynamic criterion value contained '{'; setProperties binds
        // each map entry to the named parameter of the same key.
        if (mapParameters.size() > 0) {
            LOG.info("getPrintersByGroupIdAndType: mapParameters: " + mapParameters);
            q.setProperties(mapParameters);
        }
        
        List<String> listPrinterId = q.list();
        List<String> ids4request = new ArrayList<String>();
        int cnt = 0;
        // Printers are loaded with HQL in batches of at most 2000 ids, flushed when a batch is
        // full or the last id is reached. 4500 ids run three queries of 2000, 2000 and 500. An
        // empty id list runs none and returns an empty list.
        for (String printerId : listPrinterId) {
            ids4request.add(printerId);
            ++cnt;
            if (ids4request.size() < 2000 && cnt != listPrinterId.size()) {
                // collect data in batches up to 2000 value
                continue;
            }
            Query query = session.createQuery("select p from Printer p where moId in (:moIds)");
            query.setParameterList("moIds", ids4request);
            result.addAll(query.list());
            ids4request.clear();
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#getDevicesByGroupIdAndType
     * (java.lang.String, java.lang.String)
     */
    @Override
    public Collection<DeviceGroupCriteria> getDevicesByGroupIdAndType(String moGroupId,
            String groupType) {
        boolean traverse = (groupType == null) || !groupType.equals("m");
        boolean isManualGroup = "m".equals(groupType) ? true : false;
        Session session = getCurrentSession();
        updateCriteriaSQLByMoGroupId(session, moGroupId, traverse, isManualGroup);
        // Returns the MO_ID rows of the native query directly, without loading entities.
        Query q = session.createSQLQuery(criteriaStr).addScalar("mo_id");
        if (mapParameters.size() > 0) {
            LOG.info("getDevicesByGroupIdAndType: mapParameters: " + mapParameters);
            q.setProperties(mapParameters);
        }
        return q.list();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#getDevicesForGroupId(java.
     * lang.String, java.util.Collection)
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Collection<DeviceGroupCriteria> getDevicesForGroupId(String moGroupId,
            Collection collection) {
        Session session = getCurrentSession();
        // Here the manual/dynamic decision is made per level from the supplied groups rather than
        // by the caller.
        updateCriteriaSQLForGroupId(moGroupId, collection);
        Query q = session.createSQLQuery(criteriaStr).addScalar("mo_id");
        if (mapParameters.size() > 0) {
            LOG.info("getDevicesForGroupId: mapParameters: " + mapParameters);
            q.setProperties(mapParameters);
        }
        return q.list();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galmerio.netadmin.device.group.dao.DeviceGroupCriteriaDao#saveDeviceGroupCriteria
     * (com.galmerio.netadmin.device.model.DeviceGroupCriteria, boolean)
     */
    @Override
    public void saveDeviceGroupCriteria(DeviceGroupCriteria deviceGroupCriteria, boolean updateOnly) {
        if (null == deviceGroupCriteria) {
            LOG.error("saveDeviceGroupCriteria: deviceGroupCriterian is NULL");
            return;
        }

        // updateOnly selects update for an existing row; otherwise save is used.
        if (updateOnly)
            update(deviceGroupCriteria);
        else
            save(deviceGroupCriteria);
    }

    /**
     * Update criteria sql for group id.
     * 
     * @param moGroupId
     *            the mo group id
     * @param collection
     *            the collection
     * @return the array list
     */
    @SuppressWarnings("rawtypes")
    private ArrayList<String> updateCriteriaSQLForGroupId(String moGroupId, Collection collection) {
        Session session = getCurrentSession();
        // Clears the shared fields so that condition text or parameters from an earlier call
        // cannot leak into this query.
        criteriaStr = "";
        mapParameters = new HashMap<String, String>();

        // Maps group id to its traverse flag: false when the UI attribute contains "type=m", true
        // for any other non-empty attribute. Groups with a null or empty attribute get no entry.
        Map<String, Boolean> deviceGroupMap = new HashMap<String, Boolean>();

        for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
            // Each element is cast to DeviceGroup, so other element types fail with
            // ClassCastException.
            DeviceGroup deviceGroup = (DeviceGroup) iterator.next();

            if (deviceGroup.getGroupUiAttrib() != null
                    && !"".equalsIgnoreCase(deviceGroup.getGroupUiAttrib())) {
                if (deviceGroup.getGroupUiAttrib().contains("type=m")) {
                    deviceGroupMap.put(deviceGroup.getMoGroupId(), new Boolean(false));
                } else {
                    deviceGroupMap.put(deviceGroup.getMoGroupId(), new Boolean(true));
                }

            }
        }

        boolean orphanGrp;
        boolean isManualGroup;
        boolean traverse;
        @SuppressWarnings("unchecked")
        String sqlMoGroupId = new String(moGroupId);
        ArrayList<String> cCriteriaValue = null;
        StringBuilder crStr = new StringBuilder("");

        // Walks up the dotted id, for example "A.B.C", then "A.B", then "A", stopping when no dot
        // is left or when a level is not traversed.
        do {
            orphanGrp = false;
            traverse = isManualGroup = false;
            if (sqlMoGroupId
                    .equals("KMNETADMIN.ALLDEVICES" + ".NETWORK" + ".ORPHANDEVICES")) {
                orphanGrp = true;
            }
            // check if group is manual
            if (deviceGroupMap.get(sqlMoGroupId) != null) {
                traverse = deviceGroupMap.get(sqlMoGroupId).booleanValue();
                isManualGroup = !traverse;
            }

            cCriteriaValue = (ArrayList<String>) session.createCriteria(DeviceGroupCriteria.class)
                    .add(Restrictions.eq("moGroupId", sqlMoGroupId)).list();

            if (cCriteriaValue != null) {
                List<?> listCr = formatCriteriaStr(cCriteriaValue, orphanGrp, isManualGroup);
                String cr = (String) listCr.get(0);

                // Empty fragments are skipped so no dangling " and " is produced.
                if (cr.length() > 0)
                    crStr.append(crStr.length() > 0 ? " and " : "").append(cr);

                if (listCr.size() > 1) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> mapCrParameters = (Map<String, String>) listCr.get(1);
                    // Parameters from every level visited go into the shared map; equal values
                    // produce the same key, so repeats collide harmlessly.
                    mapParameters.putAll(mapCrParameters);
                }

                if (!traverse)
                    break;
            }

            int index = sqlMoGroupId.lastIndexOf(".");

            if (index < 0)
                break;

            sqlMoGroupId = sqlMoGroupId.substring(0, index);
        } while (true);

        // Only the SQL text is kept in the field; the returned list holds the criteria of the last
        // level read.
        criteriaStr = formatSQLStr(crStr.toString());
        return cCriteriaValue;
    }

    /**
     * Update criteria sql by mo group id.
     * 
     * @param session the session
     * @param moGroupId            the mo group id
     * @param traverse            the traverse
     * @param isManualGroup       whether the group is a manual group
     * @return the array list
     */
    private ArrayList<String> updateCriteriaSQLByMoGroupId(Session session, String moGroupId,
            boolean traverse, boolean isManualGroup) {
        // Same upward walk as updateCriteriaSQLForGroupId, but the traverse and manual flags come
        // from the caller and apply at every level; only the orphan test is made per level.
        criteriaStr = "";
        mapParameters = new HashMap<String, String>();

        @SuppressWarnings("unchecked")
        String sqlMoGroupId = new String(moGroupId);
        ArrayList<String> cCriteriaValue = null;
        StringBuilder crStr = new StringBuilder("");

        do {
            // The orphan condition replaces the normal building only at the level whose id equals
            // this fixed orphan-devices id.
            boolean orphanGrp = sqlMoGroupId.equals("KMNETADMIN.ALLDEVICES" + ".NETWORK" + ".ORPHANDEVICES");
            cCriteriaValue = (ArrayList<String>) session.createCriteria(DeviceGroupCriteria.class)
                    .add(Restrictions.eq("moGroupId", sqlMoGroupId)).list();

            if (cCriteriaValue != null) {
                List<?> listCr = formatCriteriaStr(cCriteriaValue, orphanGrp, isManualGroup);
                String cr = (String) listCr.get(0);

                if (cr.length() > 0)
                    crStr.append(crStr.length() > 0 ? " and " : "").append(cr);

                if (listCr.size() > 1) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> mapCrParameters = (Map<String, String>) listCr.get(1);
                    mapParameters.putAll(mapCrParameters);
                }

                // Without traversal, only the requested group's own criteria are used.
                if (!traverse)
                    break;

            }

            int index = sqlMoGroupId.lastIndexOf(".");

            if (index < 0)
                break;

            sqlMoGroupId = sqlMoGroupId.substring(0, index);
        } while (true);

        criteriaStr = formatSQLStr(crStr.toString());
        return cCriteriaValue;
    }

    @Override
    public void removeDeviceGroupCriteriaByProperty(String propertyName) {
        Session session = getCurrentSession();
        // Bulk delete across all groups of every criteria row for this property name.
        Query query = session
                .createQuery("delete from DeviceGroupCriteria deviceGroupCriteria where propertyName = :propertyName");
        query.setParameter("propertyName", propertyName);
        query.executeUpdate();
    }

}
