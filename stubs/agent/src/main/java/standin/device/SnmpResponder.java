/*
 * Stand-in for the SNMP agents of the printers the device layer reaches directly (its SNMP
 * adaptor): answers SNMP v1 and v3 get, get-next and set on a simulated device's loopback
 * address, from the simulated devices of the agent stand-in (SimulatedDevices), so a value set
 * here is the one the agent stand-in reports and the other way round.
 *
 * Objects: sysDescr.0 (property 5042, else the model), sysName.0 (5050), sysLocation.0 (5002),
 * hrDeviceDescr.1 (the model), hrDeviceID.1 (1.3.6.1.4.1.<snmp.enterprise>.1.1),
 * prtGeneralReset.1, prtGeneralSerialNumber.1 (5012, else the serial).
 * Data file settings: snmp.readcomm and snmp.writecomm (v1 communities, "public"), snmp.user and
 * snmp.password (the v3 user, MD5 and DES with that password), snmp.enterprise ("99999").
 */
package standin.device;

import standin.agent.SimulatedDevices;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpResponder implements CommandResponder {

    private static final String MODEL = "model";

    private final SimulatedDevices devices;
    private final SimulatedDevices.Device device;
    private final Snmp snmp;
    private final DefaultUdpTransportMapping transport;
    private final int port;
    private final String readCommunity;
    private final String writeCommunity;
    /** OID to the property id (or MODEL, SERIAL) its value comes from. */
    private final TreeMap<OID, Object> objects = new TreeMap<OID, Object>();
    private final Map<OID, Variable> fixed = new TreeMap<OID, Variable>();

    public SnmpResponder(SimulatedDevices devices, SimulatedDevices.Device device, int port) throws IOException {
        this.devices = devices;
        this.device = device;
        readCommunity = devices.getSetting("snmp.readcomm", "public");
        writeCommunity = devices.getSetting("snmp.writecomm", "public");
        objects.put(new OID("1.3.6.1.2.1.1.1.0"), 5042);
        objects.put(new OID("1.3.6.1.2.1.1.5.0"), 5050);
        objects.put(new OID("1.3.6.1.2.1.1.6.0"), 5002);
        objects.put(new OID("1.3.6.1.2.1.25.3.2.1.3.1"), MODEL);
        objects.put(new OID("1.3.6.1.2.1.43.5.1.1.17.1"), 5012);
        fixed.put(new OID("1.3.6.1.2.1.25.3.2.1.4.1"),
            new OID("1.3.6.1.4.1." + devices.getSetting("snmp.enterprise", "99999") + ".1.1"));
        fixed.put(new OID("1.3.6.1.2.1.43.5.1.1.3.1"), new Integer32(3));
        for (OID oid : fixed.keySet()) {
            objects.put(oid, oid);
        }

        byte[] engineId = MPv3.createLocalEngineID(new OctetString(device.address));
        USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(engineId), 0);
        OctetString user = new OctetString(devices.getSetting("snmp.user", "netadmin"));
        OctetString password = new OctetString(devices.getSetting("snmp.password", "netadmin1"));
        usm.addUser(user, new UsmUser(user, AuthMD5.ID, password, PrivDES.ID, password));
        MPv3 mpv3 = new MPv3(engineId);
        SecurityModels securityModels = new SecurityModels() { };
        securityModels.addSecurityModel(usm);
        mpv3.setSecurityModels(securityModels);
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        dispatcher.addMessageProcessingModel(new MPv2c());
        dispatcher.addMessageProcessingModel(mpv3);
        if (port == 0) {
            java.net.DatagramSocket free = new java.net.DatagramSocket(0, java.net.InetAddress.getByName(device.address));
            port = free.getLocalPort();
            free.close();
        }
        this.port = port;
        transport = new DefaultUdpTransportMapping(new UdpAddress(device.address + "/" + port));
        snmp = new Snmp(dispatcher, transport);
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    public void processPdu(CommandResponderEvent e) {
        PDU request = e.getPDU();
        if (request == null) {
            return;
        }
        boolean v1 = e.getMessageProcessingModel() == MPv1.ID;
        if (v1) {
            String community = new String(e.getSecurityName());
            boolean allowed = request.getType() == PDU.SET ? community.equals(writeCommunity)
                : community.equals(readCommunity) || community.equals(writeCommunity);
            if (!allowed) {
                return;
            }
        }
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.setErrorStatus(0);
        response.setErrorIndex(0);
        for (int i = 0; i < response.size(); i++) {
            VariableBinding vb = response.get(i);
            int error = answer(request.getType(), vb, v1);
            if (error != 0) {
                response.setErrorStatus(error);
                response.setErrorIndex(i + 1);
                break;
            }
        }
        if (v1 && response.getErrorStatus() != 0) {
            PDU error = (PDU) request.clone();
            error.setType(PDU.RESPONSE);
            error.setErrorStatus(response.getErrorStatus());
            error.setErrorIndex(response.getErrorIndex());
            response = error;
        }
        try {
            e.getMessageDispatcher().returnResponsePdu(e.getMessageProcessingModel(), e.getSecurityModel(),
                e.getSecurityName(), e.getSecurityLevel(), response, e.getMaxSizeResponsePDU(),
                e.getStateReference(), new StatusInformation());
            e.setProcessed(true);
        } catch (Exception ex) {
            System.err.println("SNMP stand-in of " + device.address + ": " + ex);
        }
    }

    /** Fills vb; returns an SNMP error status, or 0. */
    private synchronized int answer(int type, VariableBinding vb, boolean v1) {
        OID oid = vb.getOid();
        // A GETBULK request is not handled as such here: it falls through to the plain get path,
        // which looks up each binding's own OID and ignores the non-repeater and max-repetition
        // counts. Real SNMP agents answer GETBULK by stepping forward with repeated get-next
        // lookups.
        if (type == PDU.GETNEXT) {
            oid = objects.higherKey(oid);
            if (oid == null) {
                if (v1) {
                    return SnmpConstants.SNMP_ERROR_NO_SUCH_NAME;
                }
                vb.setVariable(Null.endOfMibView);
                return 0;
            }
            vb.setOid(oid);
        }
        Object source = objects.get(oid);
        if (source == null) {
            if (v1) {
                return SnmpConstants.SNMP_ERROR_NO_SUCH_NAME;
            }
            vb.setVariable(Null.noSuchObject);
            return 0;
        }
        if (type == PDU.SET) {
            if (Integer.valueOf(5050).equals(source) || Integer.valueOf(5002).equals(source)) {
                if (!(vb.getVariable() instanceof OctetString)) {
                    return SnmpConstants.SNMP_ERROR_BAD_VALUE;
                }
                devices.setValue(device.address, (Integer) source, vb.getVariable().toString());
            } else if (fixed.get(oid) instanceof Integer32) {
                if (!(vb.getVariable() instanceof Integer32)) {
                    return SnmpConstants.SNMP_ERROR_BAD_VALUE;
                }
                // Setting prtGeneralReset only stores the new number, and later gets return it.
                // Under the Printer MIB, a real printer resets itself on such a set, and reading
                // the object always gives notResetting(3).
                fixed.put(oid, vb.getVariable());
            } else {
                return v1 ? SnmpConstants.SNMP_ERROR_READ_ONLY : SnmpConstants.SNMP_ERROR_NOT_WRITEABLE;
            }
            return 0;
        }
        vb.setVariable(value(oid, source));
        return 0;
    }

    private Variable value(OID oid, Object source) {
        if (fixed.containsKey(oid)) {
            return fixed.get(oid);
        }
        String value = source instanceof Integer ? devices.getValue(device.address, (Integer) source) : null;
        if (value == null) {
            value = Integer.valueOf(5012).equals(source) ? device.serial : device.model;
        }
        return new OctetString(value == null ? "" : value);
    }

    public int getPort() {
        return port;
    }

    public void stop() throws IOException {
        snmp.close();
    }
}
