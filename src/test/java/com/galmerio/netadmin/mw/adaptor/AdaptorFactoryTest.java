package com.galmerio.netadmin.mw.adaptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.mw.adaptor.ftp.FTPAdaptor;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPAdaptor;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPData;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPTarget;
import com.galmerio.netadmin.mw.adaptor.snmp.SNMPValue;

import java.io.File;
import java.io.FileWriter;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.snmp4j.security.SecurityLevel;

import standin.agent.SimulatedDevices;
import standin.device.SnmpResponder;

/**
 * AdaptorFactory's SNMP and FTP adaptors against the device stand-ins on loopback.
 */
public class AdaptorFactoryTest {

    /**
     * Holds the simulated device's values; the tests read them to see what a SET changed and reset
     * them afterwards.
     */
    private static SimulatedDevices devices;
    /**
     * Answers SNMP for the device at 127.0.0.1. Port 0 gives a free port, which snmpInfo reads
     * back with getPort.
     */
    private static SnmpResponder responder;

    @BeforeClass
    public static void startDevice() throws Exception {
        Properties p = new Properties();
        p.setProperty("device.1.address", "127.0.0.1");
        p.setProperty("device.1.model", "Galmerio MFP C450");
        // The value of property 5050 is what a GET on 1.3.6.1.2.1.1.5.0 answers in the tests
        // below.
        p.setProperty("device.1.property.5050", "mfp-c450");
        // Write community of the simulated device, matched by the snmp-writecomm snmpInfo gives.
        p.setProperty("snmp.writecomm", "private");
        devices = new SimulatedDevices(p);
        responder = new SnmpResponder(devices, devices.get("127.0.0.1"), 0);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        responder.stop();
    }

    /**
     * Target keys for the local responder with the given version and security level; the same user
     * and password go in for every level.
     */
    static Hashtable<String, Object> snmpInfo(int version, int level) {
        Hashtable<String, Object> info = new Hashtable<String, Object>();
        info.put("address", "127.0.0.1");
        info.put("snmp-port", responder.getPort());
        info.put("snmp-timeout", 2000L);
        info.put("snmp-version", version);
        info.put("snmp-writecomm", "private");
        info.put("snmp-security-level", level);
        info.put("snmp-rw-user", "netadmin");
        info.put("snmp-rw-password", "netadmin1");
        return info;
    }

    @Test
    public void snmpGetGetNextAndSetInV1AndV3() throws Exception {
        AdaptorFactory factory = AdaptorFactory.getInstance();
        SNMPAdaptor adaptor = (SNMPAdaptor) factory.getAdaptor("SNMP");
        // Each pair is a version and a security level: v1, v3 at level 0, and v3 at level 2, which
        // SNMPTarget turns into AUTH_PRIV as snmpTargetsOfV1AndV3 shows.
        for (int[] versionLevel : new int[][] {{1, 0}, {3, 0}, {3, 2}}) {
            SNMPTarget target = (SNMPTarget) factory.getTarget("SNMP", snmpInfo(versionLevel[0], versionLevel[1]));
            SNMPData get = adaptor.sendGet(target, "1.3.6.1.2.1.1.5.0");
            assertEquals("mfp-c450", get.toValue(0).toVariable().toString());

            // GETNEXT on the object id without its instance suffix answers the first id after it,
            // the .0 instance.
            SNMPData next = adaptor.sendGetNext(target, "1.3.6.1.2.1.1.5");
            assertEquals("1.3.6.1.2.1.1.5.0", next.getOid(0));

            SNMPValue name = new SNMPValue(4);
            // The new name carries the version and level, e.g. renamed-v32 for v3 at level 2, so
            // each pass writes a value no earlier pass left.
            name.setValue("renamed-v" + versionLevel[0] + versionLevel[1]);
            assertEquals(0, adaptor.sendSet(target, "1.3.6.1.2.1.1.5.0", name).getErrorStatus());
            assertEquals("renamed-v" + versionLevel[0] + versionLevel[1], devices.getValue("127.0.0.1", 5050));
            // Restores the name, because the GET in the next pass expects mfp-c450.
            devices.setValue("127.0.0.1", 5050, "mfp-c450");
        }
    }

    @Test
    public void snmpErrorsOfUnknownObjectsAndWrongCommunity() throws Exception {
        AdaptorFactory factory = AdaptorFactory.getInstance();
        SNMPAdaptor adaptor = (SNMPAdaptor) factory.getAdaptor("SNMP");
        SNMPTarget v1 = (SNMPTarget) factory.getTarget("SNMP", snmpInfo(1, 0));
        // An object the device lacks still gives data rather than null, so the status is read from
        // it: 2 for v1, and 128 for the v3 target at level 1 below.
        assertEquals(2, adaptor.sendGet(v1, "1.3.6.1.2.1.1.99.0").getErrorStatus());
        SNMPTarget v3 = (SNMPTarget) factory.getTarget("SNMP", snmpInfo(3, 1));
        assertEquals(128, adaptor.sendGet(v3, "1.3.6.1.2.1.1.99.0").getErrorStatus());

        Hashtable<String, Object> info = snmpInfo(1, 0);
        // With public as write community the SET is expected to give null rather than an error
        // status. The 300 ms timeout keeps the wait short if the request goes unanswered.
        info.put("snmp-writecomm", "public");
        info.put("snmp-timeout", 300L);
        SNMPValue name = new SNMPValue(4);
        name.setValue("x");
        assertNull(adaptor.sendSet((SNMPTarget) factory.getTarget("SNMP", info), "1.3.6.1.2.1.1.5.0", name));
    }

    @Test
    public void snmpTargetsOfV1AndV3() throws Exception {
        // The protocol names in the keys map to SNMP4J's ids: SHA1 to AuthSHA and AES to
        // PrivAES128.
        Hashtable<String, Object> info = snmpInfo(3, 2);
        info.put("snmp-auth-protocol", "SHA1");
        info.put("snmp-privacy-protocol", "AES");
        SNMPTarget v3 = new SNMPTarget(info);
        assertEquals(SecurityLevel.AUTH_PRIV, v3.getSecurityLevel());
        assertEquals("netadmin", v3.getReadOnlyUser());
        assertEquals(org.snmp4j.security.AuthSHA.ID, v3.getAuthenticationProtocol());
        assertEquals(org.snmp4j.security.PrivAES128.ID, v3.getPrivacyProtocol());
        // toHashtable gives back the port the target was built from.
        assertEquals(info.get("snmp-port"), v3.toHashtable().get("snmp-port"));

        // With only an address, the target falls back to version 1, no authentication or privacy,
        // port 161 and MD5 as auth protocol.
        Hashtable<String, Object> plain = new Hashtable<String, Object>();
        plain.put("address", "127.0.0.1");
        SNMPTarget v1 = new SNMPTarget(plain);
        assertEquals(1, v1.getSnmpVersion());
        assertEquals(SecurityLevel.NOAUTH_NOPRIV, v1.getSecurityLevel());
        // SNMP4J prints a UDP address as ip/port.
        assertEquals("127.0.0.1/161", v1.getAddress().toString());
        assertEquals(org.snmp4j.security.AuthMD5.ID, v1.getAuthenticationProtocol());
    }

    @Test
    public void ftpPutUploadsTheFile() throws Exception {
        FakeFtpServer server = new FakeFtpServer();
        // a free port, which the target names
        server.setServerControlPort(0);
        server.addUserAccount(new UserAccount("admin", "secret", "/"));
        // The fake file system holds /upload, the directory the file is put into.
        UnixFakeFileSystem fs = new UnixFakeFileSystem();
        fs.add(new DirectoryEntry("/upload"));
        server.setFileSystem(fs);
        // start binds the port; getServerControlPort gives the real port only after it.
        server.start();
        try {
            // The content is 14 ASCII characters, so the uploaded file must be 14 bytes.
            // deleteOnExit removes the local copy when the JVM exits.
            File source = File.createTempFile("firmware", ".bin");
            source.deleteOnExit();
            FileWriter w = new FileWriter(source);
            w.write("firmware image");
            w.close();
            Hashtable<String, Object> info = new Hashtable<String, Object>();
            info.put("address", "127.0.0.1");
            info.put("ftp-port", server.getServerControlPort());
            info.put("ftp-user", "admin");
            info.put("ftp-pass", "secret");
            AdaptorFactory factory = AdaptorFactory.getInstance();
            FTPAdaptor ftp = (FTPAdaptor) factory.getAdaptor("FTP");
            ftp.setTarget((com.galmerio.netadmin.mw.adaptor.ftp.FTPTarget) factory.getTarget("FTP", info));
            // put answers 0 on success and stores the file in the directory under the local file's
            // name.
            assertEquals(0, ftp.put(source.getPath(), "/upload"));
            FileEntry put = (FileEntry) fs.getEntry("/upload/" + source.getName());
            assertEquals(14, put.getSize());

            // The adaptor takes the new target for the next put, so the failed login shows as a
            // non-zero result.
            info.put("ftp-pass", "wrong");
            ftp.setTarget((com.galmerio.netadmin.mw.adaptor.ftp.FTPTarget) factory.getTarget("FTP", info));
            assertTrue(ftp.put(source.getPath(), "/upload") != 0);
        } finally {
            // Stops the server even when an assertion fails, freeing its port.
            server.stop();
        }
    }
}
