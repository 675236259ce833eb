/*
 * Tests DeviceController and its operators at three depths: full requests to a simulated MFP C450
 * answered over SNMP and a raw TCP port, static checks of id ranges and operator names, and single
 * operators whose adaptor context is replaced by a table of canned replies. startDevice opens both
 * responders on free ports before any test, and controller copies those ports into its params, so
 * controller works only after startDevice has run. Smaller tests cover unsigned octet strings,
 * resetting an error code, fax host formatting, default agent and application lists, scan density
 * bounds and an unknown tray name.
 */
package com.galmerio.netadmin.device.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.galmerio.netadmin.device.controller.operator.FaxBasic.FaxForwardFtpHostOp;
import com.galmerio.netadmin.device.controller.operator.FaxBasic.FaxForwardSmbHostOp;
import com.galmerio.netadmin.device.controller.operator.Scan.ScanImageAutoDensityOp;
import com.galmerio.netadmin.device.controller.operator.System.DefaultAgentOp;
import com.galmerio.netadmin.device.controller.operator.System.DefaultAgentValuesOp;
import com.galmerio.netadmin.device.controller.operator.System.DefaultApplicationNameOp;
import com.galmerio.netadmin.mw.adaptor.Adaptor;
import com.galmerio.netadmin.mw.adaptor.Target;

import standin.agent.SimulatedDevices;
import standin.device.SnmpResponder;
import standin.device.TcpResponder;

/**
 * XML property ids read and set through DeviceController, answered from home/model-support by the
 * operators Operator.xml names, two of them reaching the simulated device over SNMP and TCP.
 */
public class DeviceControllerTest {

    /**
     * Shared by every test; both responders serve the same simulated device at 127.0.0.1.
     */
    private static SimulatedDevices devices;
    private static SnmpResponder snmp;
    private static TcpResponder tcp;

    @BeforeClass
    public static void startDevice() throws Exception {
        Properties p = new Properties();
        p.setProperty("device.1.address", "127.0.0.1");
        p.setProperty("device.1.model", "Galmerio MFP C450");
        devices = new SimulatedDevices(p);
        // Port 0 lets each responder take a free port, which controller reads back through
        // getPort.
        snmp = new SnmpResponder(devices, devices.get("127.0.0.1"), 0);
        tcp = new TcpResponder(devices.get("127.0.0.1"), 0);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        // Both responders are stopped once all tests in the class have run.
        snmp.stop();
        tcp.stop();
    }

    /**
     * Builds a controller with an empty device id for the given model name. The params carry the
     * address and both responder ports, with the snmp-timeout of 2000 given as a Long.
     */
    private static DeviceController controller(String model) {
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("address", "127.0.0.1");
        params.put("snmp-port", snmp.getPort());
        params.put("snmp-timeout", 2000L);
        params.put("port_tcpip", tcp.getPort());
        return new DeviceController("", model, params);
    }

    @Test
    public void xmlPropertiesFromModelSupportAndTheDevice() throws Exception {
        DeviceController c = controller("MFP C450");
        // The three results are read through different accessors: a string, the first element of
        // the vector value, and the raw value compared as an Integer.
        assertEquals("ReadWrite", ((RequestResult) c.getProperty(1053578, null)).getStringValue());
        assertEquals("WC3", ((RequestResult) c.getProperty(2105152, null)).getVectorValue().get(0));
        assertEquals(Integer.valueOf(450), ((RequestResult) c.getProperty(7102, null)).getValue());
        // brand name: hrDeviceID read over SNMP, its enterprise number looked up in td_5041.xml
        assertEquals("GALMERIO", ((RequestResult) c.getProperty(1053617, null)).getStringValue());
        // PJL request written to the raw TCP port, the reply read back
        RequestResult reply = (RequestResult) c.setProperty(1054529, null, "@PJL INFO ID\r\n");
        // The reply is also the failure message, so a failed check shows what the device sent
        // back; it must contain the model name in double quotes.
        assertTrue(reply.getStringValue(), reply.getStringValue().contains("\"Galmerio MFP C450\""));
    }

    @Test
    public void xmlIdRangesAndOperatorChoice() {
        // Each range edge is tried from both sides: 7101 and 7103 are in while 7100 and 7104 are
        // out, 1053578 is in and 1053577 out, 1108608 in and 1108609 out, 2104152 in and 2104151
        // out, 2147165 in and 2147166 out. 5050 lies outside all of them.
        int[] in = {7101, 7103, 1053578, 1108608, 2104152, 2147165};
        int[] out = {7100, 7104, 1053577, 1108609, 2104151, 2147166, 5050};
        for (int id : in) {
            assertTrue(String.valueOf(id), DeviceController.isXMLProperty(id));
        }
        for (int id : out) {
            assertFalse(String.valueOf(id), DeviceController.isXMLProperty(id));
        }
        // getOperatorName gives the fully qualified class name within the operator package, and
        // null for an id with no operator, as for 5050 and -1.
        ModelHandler mh = ModelHandler.getModelHandler();
        String pkg = "com.galmerio.netadmin.device.controller.operator.";
        assertEquals(pkg + "BrandNameOp", mh.getOperatorName(1053617));
        assertEquals(pkg + "UiAttributeOp", mh.getOperatorName(1053578));
        assertEquals(pkg + "UiSupportedParameterOp", mh.getOperatorName(2105152));
        assertNull(mh.getOperatorName(5050));
        assertNull(mh.getOperatorName(-1));
    }

    @Test
    public void octetStringRepliesReadAsUnsignedNumbers() {
        // an SNMP octet string 0x01 0x90 holds 400; no byte is read with its sign
        ContextData reply = new ContextData();
        // The bytes are read big-endian and unsigned: 0x01 * 256 + 0x90 (144) = 400. With a signed
        // read 0x90 would be -112, giving 256 - 112 = 144.
        reply.addBytes(new byte[] {1, (byte) 0x90}, 1);
        assertEquals(Integer.valueOf(400), reply.getIntegerAt(0));
    }

    @Test
    public void errorCodeResetToZeroReadsZero() {
        // The error starts with a nonzero code. After setCode(0) it must report 0 and isError
        // false, so isError follows the current code and not the one given to the constructor.
        ErrorObject err = new ErrorObject(0x01021005);
        err.setCode(0);
        assertEquals(0, err.getCode());
        assertFalse(err.isError());
    }

    /** Gives the operator a context that answers each request with the reply kept for its key. */
    private static <T extends OperatorImpl> T answering(T op, final Hashtable<String, ContextData> replies) {
        // The instance initializer of the anonymous subclass sets adaptorName to TCP. The context
        // ignores adaptor and target and looks up message.key, so a key with no canned reply
        // yields null.
        op.adaptor = new Adaptor() {{ adaptorName = "TCP"; }};
        op.context = new AdaptorContext() {
            public ContextData sendMessage(Adaptor adaptor, Target device, AdaptorMessage message) {
                return replies.get(message.key);
            }
        };
        return op;
    }

    @Test
    public void faxForwardFtpHostReadsAsHostAndPort() {
        Hashtable<String, ContextData> replies = new Hashtable<String, ContextData>();
        // Each reply is keyed by the name the operator requests, with its value added at index 1.
        // The operator joins server name and port as ftp1:2121.
        replies.put("kmFaxForwardFTPport", new ContextData());
        replies.get("kmFaxForwardFTPport").addInt(2121, 1);
        replies.put("kmFaxForwardFTPserverName", new ContextData());
        replies.get("kmFaxForwardFTPserverName").addString("ftp1", 1);
        FaxForwardFtpHostOp op = answering(new FaxForwardFtpHostOp(), replies);
        assertEquals("ftp1:2121", op.getProperty(new Hashtable()).getStringValue());
    }

    @Test
    public void faxForwardSmbHostReadsAsHostAndPort() {
        Hashtable<String, ContextData> replies = new Hashtable<String, ContextData>();
        replies.put("kmFaxForwardSMBport", new ContextData());
        // Same shape as the FTP case with port 445 and server srv1, so the joined result is
        // srv1:445.
        replies.get("kmFaxForwardSMBport").addInt(445, 1);
        replies.put("kmFaxForwardSMBserverName", new ContextData());
        replies.get("kmFaxForwardSMBserverName").addString("srv1", 1);
        FaxForwardSmbHostOp op = answering(new FaxForwardSmbHostOp(), replies);
        assertEquals("srv1:445", op.getProperty(new Hashtable()).getStringValue());
    }

    @Test
    public void everyOfferedDefaultAgentCanBeSet() {
        Hashtable<String, ContextData> replies = new Hashtable<String, ContextData>();
        replies.put("kcprtDefaultAgent", new ContextData());
        replies.get("kcprtDefaultAgent").addInt(4, 1);
        DefaultAgentOp op = answering(new DefaultAgentOp(), replies);
        op.isWritable = true;
        // Takes the fourth value (index 3) that DefaultAgentValuesOp offers and expects
        // setProperty to return that same object as its value.
        Object offered = new DefaultAgentValuesOp().getProperty(null).getVectorValue().get(3);
        assertEquals(offered, op.setProperty(new Hashtable(), offered).getValue());
    }

    @Test
    public void installedApplicationNamesReadAsNames() {
        Hashtable<String, ContextData> replies = new Hashtable<String, ContextData>();
        replies.put("kmInstalledApplicationName", new ContextData());
        // Two applications, at indexes 5 and 7, with states 1 and 3. Only Scan (state 1) is
        // listed, after a leading None at index 0, so Print with state 3 is left out.
        replies.get("kmInstalledApplicationName").addString("Scan", 5);
        replies.get("kmInstalledApplicationName").addString("Print", 7);
        replies.put("kmInstalledApplicationState", new ContextData());
        replies.get("kmInstalledApplicationState").addInt(1, 5);
        replies.get("kmInstalledApplicationState").addInt(3, 7);
        RequestResult names = answering(new DefaultApplicationNameOp(), replies).getProperty(new Hashtable());
        assertEquals(Arrays.asList("None", "Scan"), names.getVectorValue());
        assertEquals(Arrays.asList(0, 5), names.getIndex());
    }

    @Test
    public void scanDensityKeepsToMinusThreeToThree() {
        ScanImageAutoDensityOp op = new ScanImageAutoDensityOp();
        // -3, the lower end, passes through unchanged, while -4 and 4, one step outside each end,
        // give null.
        assertEquals(-3, op.translateSetValue(-3));
        assertNull(op.translateSetValue(-4));
        assertNull(op.translateSetValue(4));
    }

    @Test
    public void settingAPairWhoseNameTheDeviceKeyTableLacksGivesAnInvalidParameterResult() {
        Hashtable<String, ContextData> replies = new Hashtable<String, ContextData>();
        replies.put("trayName", new ContextData());
        replies.get("trayName").addString("Tray1", 1);
        // The name table read from trayName holds only Tray1, so setting the pair Tray9 with value
        // 5 finds no match and ends as OP_INVALID_PARAMETER.
        TemplateIntMapOp op = answering(new TemplateIntMapOp(1, "trayLevel", 1, "trayName"), replies);
        op.isWritable = true;
        RequestResult r = op.setProperty(new Hashtable(), Arrays.asList(Arrays.asList("Tray9", 5)));
        assertEquals(Operator.OP_INVALID_PARAMETER, r.getError());
    }

    @Test
    public void unsupportedXmlPropertiesGiveErrorResults() throws Exception {
        // Id 2104152 passes isXMLProperty in the range test, so the 8001 error shows an id in
        // range that this model does not support.
        DeviceController generic = controller("Other Vendor 1");
        // GENERIC has no parameter 7000, and its brand name logic (type 1) asks no device
        assertEquals(8001, ((RequestResult) generic.getProperty(2104152, null)).getError());
        assertEquals("GALMERIO", ((RequestResult) generic.getProperty(1053617, null)).getStringValue());
    }
}
