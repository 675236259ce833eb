/*
 * Reads and writes Printer entities keyed by a String moId. Single-entity work uses the inherited
 * DaoBase helpers, and lookups by IP, network or IP range use HQL. Bulk updates and the joined
 * communication row use native SQL on npdm_printer. Native updates go straight to the table, so
 * Printer objects already loaded in the current session keep their old values until reloaded.
 */
package com.galmerio.netadmin.device.dao;

import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.ds.model.DaoBase;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;

public class PrinterDaoImpl extends DaoBase<Printer, String> implements PrinterDao {
    private static final Log LOG = LogFactory.getLog("PrinterDao");

    public void savePrinter(Printer printer) {
        saveOrUpdate(printer);
    }

    public void updatePrinter(Printer printer) {
        saveOrUpdate(printer);
    }

    public void deletePrinter(Printer printer) {
        delete(printer);
    }

    public Printer getPrinter(String moId) {
        return findById(moId);
    }

    /**
     * uniqueResult gives null when nothing matches, and Hibernate throws NonUniqueResultException
     * if the same IP appears twice in one network. The pair must therefore identify at most one
     * printer.
     */
    public Printer getPrinter(String ipAddress, String networkId) {
        Query q = getCurrentSession().createQuery("select p from Printer p where p.ipAddress = :ipAddress and p.network.moId = :networkId");
        q.setString("ipAddress", ipAddress);
        q.setString("networkId", networkId);
        return (Printer)q.uniqueResult();
    }

    /**
     * Unlike the two-argument lookup, this spans every network, so one IP can yield several
     * printers; no match gives an empty list.
     */
    public List<Printer> getPrinters(String ipAddress) {
        Query q = getCurrentSession().createQuery("select p from Printer p where p.ipAddress = :ipAddress");
        q.setString("ipAddress", ipAddress);
        return q.list();
    }

    public Collection getAllPrinters() {
        return findAll();
    }

    /**
     * Projects only the moId property, so the list holds Strings rather than Printer entities.
     */
    public Collection getAllPrinterMoIds() {
        Query q = getCurrentSession().createQuery("select moId from Printer");
        return q.list();
    }

    public Collection getPrinterMoIdsByIPRange(String firstAddr, String lastAddr) {
        Query q = getCurrentSession().createQuery("select moId from Printer a where a.ipAddressForSorting >= :firstAddr AND a.ipAddressForSorting <= :lastAddr");
        q.setString("firstAddr", firstAddr);
        q.setString("lastAddr", lastAddr);
        return q.list();
    }

    public Collection getPrinterMoIdsByNetworkId(String networkId) {
        Query q = getCurrentSession().createQuery("select moId from Printer a where a.network.moId = :netId");
        q.setString("netId", networkId);
        return q.list();
    }

    /**
     * Detaches printers from the network instead of deleting them: network_id becomes NULL, and
     * the update count is returned, 0 when no printer belonged to it.
     */
    public int deleteNetwork(String networkId) {
        String sql = "UPDATE npdm_printer SET network_id=NULL WHERE network_id=:networkId";
        Query q = getCurrentSession().createSQLQuery(sql);
        q.setString("networkId", networkId);
        return q.executeUpdate();
    }

    /**
     * Builds a map from moId to deviceStatus. A moId with no printer is simply absent from the
     * map, and a moId repeated in the input yields one entry.
     */
    public Map<String, String> getStatus(List<String> moids) {
        final Query query = getCurrentSession()
                .createQuery("SELECT p.moId, p.deviceStatus FROM Printer p WHERE p.moId IN (:moids)");

        query.setParameterList("moids", moids);

        List<Object[]> rows = query.list();

        Map<String, String> result = new HashMap<String, String>();
        for (Object[] row : rows) {
            result.put((String) row[0], (String) row[1]);
        }

        return result;
    }

    /**
     * Native bulk update of device_status for the listed moIds. It returns the row count reported
     * by executeUpdate, and moIds with no printer row are ignored.
     */
    public int setStatus(String status, List<String> moids) {
        final Query query = getCurrentSession()
                .createSQLQuery("UPDATE npdm_printer SET device_status = :deviceStatus WHERE mo_id IN (:moids)");

        query.setString("deviceStatus", status);
        query.setParameterList("moids", moids);
        return query.executeUpdate();
    }

    /**
     * Returns one raw row of 28 columns in SELECT order: printer fields 0-7, SNMP 8-18, network
     * interface 19-24, firmware 25, NIC version 26, MO type 27. Returns null when no printer has
     * this moId.
     */
    public Object[] getPrinterCommunicationInfo(String moID){
        // The LEFT JOINs keep the printer row even when it has no managed-object, SNMP or
        // interface row, leaving those columns null. The SNMP and interface joins also require the
        // same mac_address as the printer.
        String sql =
            "SELECT p.mo_id, p.ip_address, p.network_id, p.based_model_name, p.model_name, p.device_display_name, p.mac_address, p.serial_number, "+
            "s.snmp_version, s.read_community, s.write_community, s.port, s.timeout, s.retry, s.security_level, s.user_name, s.user_password, s.hash, s.encryption, "+
            "ni.tcpip_port, ni.ssl, ni.command_center_admin_login, ni.login_user_name, ni.login_password, ni.auth_mode_switch, "+
            "p.system_firmware, ni.nic_version, m.mo_type "+
            "FROM npdm_printer p "+
            "LEFT JOIN fwk_managed_object m ON p.mo_id = m.mo_id "+
            "LEFT JOIN npdm_snmp_target s ON p.mo_id = s.mo_id and p.mac_address = s.mac_address "+
            "LEFT JOIN npdm_network_interface ni ON p.mo_id = ni.mo_id and p.mac_address = ni.mac_address "+
            "WHERE p.mo_id = :moId";
        Query q = getCurrentSession().createSQLQuery(sql);
        q.setString("moId", moID);
        // There is no ORDER BY, so when several SNMP or interface rows match, the join yields
        // several rows and only the first in database order is returned.
        Iterator iter = q.list().iterator();
        if (iter.hasNext()){
            return (Object[])iter.next();
        }
        return null;
    }

}
