/*
 * Runs the firmware upgrade service end to end against devices simulated by SimulatedDevices and
 * an agent started from TestProgram.agent, with the program itself launched by TestProgram.start.
 * startProgram stores four device records directly and fetches the FirmwareUpgrade instance that
 * all tests share. Every request goes through request(), which reads each stored printer and its
 * communication settings and passes them to getFirmwareInfo, so the service decides which devices
 * stay. Jobs are either scheduled through the service and awaited by polling the log folder in
 * upgradeLog, or run on the calling thread by building a ThreadController and calling run. The
 * simulated device values are shared, so tests that change one reset it, because JUnit fixes no
 * test order.
 */
package com.galmerio.netadmin.device.firmwareupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.firmwareupgrade.util.FULogFile;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.firmwareupgrade.vo.GalmerioPrinterVO;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.framework.core.KMLogFile;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestProgram;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.mo.MOAccessor;
import com.galmerio.netadmin.mw.mo.MOClassFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * The firmware upgrade jobs, run in the program as the launcher starts it, against the agent
 * stand-in's devices: two MFP C450 (127.0.0.5 on older firmware, 127.0.0.8 already on the
 * firmware of home/firmwares/C450), a third C450 (127.0.0.9) and the Printer P360 (127.0.0.6).
 */
public class FirmwareUpgradeJobsTest {
	/**
	 * Serves both as the model stored for three of the devices (properties 5003 and 5004) and as
	 * the model getFirmwareInfo must report for the C450 master file.
	 */
	private static final String C450 = "Galmerio MFP C450";
	// the MO ids the stand-in identifies its devices by
	private static final String OLD = "PD_KYA1B2C3D450", NEW = "PD_KYSN-FW-3", THIRD = "PD_KYSN-FW-4", P360 = "PD_KYA1B2C3P360";

	/**
	 * Set once in startProgram and shared by every test; launcher's parent context is where the
	 * helpers look up the delegate beans.
	 */
	private static Launcher launcher;
	private static AgentStandIn standIn;
	private static SimulatedDevices devices;
	private static FirmwareUpgrade service;

	@BeforeClass
	public static void startProgram() throws Exception {
		devices = TestProgram.devices("device.3.address", "127.0.0.8", "device.3.model", C450, "device.3.serial", "SN-FW-3",
				"device.3.property.5001", "Ready", "device.3.property.5014", "2R7_2000.002.001", "device.3.property.5015", "2R7_1000.002.001",
				"device.4.address", "127.0.0.9", "device.4.model", C450, "device.4.serial", "SN-FW-4",
				"device.4.property.5001", "Ready", "device.4.property.5014", "2R7_2000.001.100", "device.4.property.5015", "2R7_1000.001.010");
		standIn = TestProgram.agent(devices);
		// The devices refer to this network through property 4010.
		Network network = TestProgram.network("fw-net", "127.0.0.0");
		launcher = TestProgram.start();
		// the devices stored as polling stores a discovered one; this test runs no discovery
		for (String[] d : new String[][] { { OLD, "127.0.0.5", C450, "A1B2C3D450" },
				{ NEW, "127.0.0.8", C450, "SN-FW-3" }, { THIRD, "127.0.0.9", C450, "SN-FW-4" },
				{ P360, "127.0.0.6", "Galmerio Printer P360", "A1B2C3P360" } }) {
			// Each row holds MO id, address, model and serial. One accessor is taken per row and
			// released with freeAccessor after addObject has stored the object.
			MOAccessor accessor = MOClassFactory.getInstance().getAccessor("DEVICE", d[2]);
			// d[0], the MO id, goes into property 1, d[1] the address into 4003, d[2] the model
			// into both 5003 and 5004, and d[3] the serial into 5012.
			accessor.setProperty(1, null, d[0]);
			accessor.setProperty(2, null, "DEVICE");
			accessor.setProperty(4, null, "true");
			accessor.setProperty(4003, null, d[1]);
			accessor.setProperty(5003, null, d[2]);
			accessor.setProperty(5004, null, d[2]);
			accessor.setProperty(5012, null, d[3]);
			accessor.setProperty(4010, null, network);
			accessor.addObject();
			MOClassFactory.getInstance().freeAccessor(accessor);
		}
		service = FirmwareUpgrade.getInstance();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		// The launcher is stopped before the agent it talks to.
		launcher.stop();
		standIn.stop();
	}

	/** The wizard's request for the given devices, as FuBean builds it from the device list. */
	private static FirmwareUpgradeValue request(String file, String... moids) throws Exception {
		// list and props are parallel: entry i of props is the settings of device i.
		Vector<GalmerioPrinterVO> list = new Vector<GalmerioPrinterVO>();
		Vector<CommunicationProps> props = new Vector<CommunicationProps>();
		for (String moid : moids) {
			// The MO id must be stored, since the printer it returns is dereferenced right away.
			Printer printer = ((PDeviceDelegate) launcher.getParentContext().getBean("pDeviceDelegate")).getPrinter(moid);
			GalmerioPrinterVO kpvo = new GalmerioPrinterVO();
			kpvo.setMoId(moid);
			kpvo.setBasedModelName(printer.getBasedModelName());
			kpvo.setConnectionType(printer.getConnectionType());
			kpvo.setModelName(printer.getModelName());
			kpvo.setSerialNumber(printer.getSerialNumber());
			kpvo.setIpAddress(printer.getIpAddress());
			list.add(kpvo);
			// the defaults where the device has no stored settings, as the wizard does
			CommunicationProps stored = ((PropRmiServer) launcher.getParentContext().getBean("propRmiServer")).getCommunicationProps(moid);
			props.add(stored == null ? new CommunicationProps() : stored);
		}
		FirmwareUpgradeValue vo = new FirmwareUpgradeValue();
		vo.setDeviceList(list);
		vo.setCommProps(props);
		// file is a path relative to FIRMWAREPATH, with forward slashes, e.g. "C450/DL_NWDL.TXT".
		vo.setFilename(FirmwareUpgrade.FIRMWAREPATH + file);
		// The value returned may differ from the one passed: getFirmwareInfo sets the result code,
		// the model and the version flags, and drops devices that don't fit the file.
		return service.getFirmwareInfo(vo);
	}

	@Test
	public void getFirmwareInfoListsTheMatchingDevicesWithTheirVersions() throws Exception {
		// Of the three devices only OLD and NEW fit the C450 master file, so P360 is dropped.
		FirmwareUpgradeValue vo = request("C450/DL_NWDL.TXT", OLD, NEW, P360);
		assertEquals(0, (int) vo.getResult());
		assertEquals(C450, vo.getModel());
		assertEquals(2, vo.getDeviceList().size());
		// Index 0 is OLD, since the list keeps the order the ids were given in.
		GalmerioPrinterVO old = (GalmerioPrinterVO) ((Vector<?>) vo.getDeviceList()).get(0);
		assertTrue(old.getInstalledFirmwares().contains("2R7_2000.001.100"));
		// OLD is below the file's version and NEW equal to it, so both flags hold.
		assertTrue(vo.getLowerPresent() && vo.getSamePresent());

		// Plain text placed in the firmware root; it is deleted only when the -6 check passes.
		File junk = new File(FirmwareUpgrade.FIRMWAREPATH, "junk.bin");
		FileUtils.writeStringToFile(junk, "not a firmware file", StandardCharsets.US_ASCII);
		assertEquals(-6, (int) request("junk.bin", OLD).getResult());
		junk.delete();
		// the P360 image fits no C450
		assertEquals(-7, (int) request("P360/P360_2S3.BIN", OLD).getResult());
	}

	/** Signs the SHA-256 of a firmware file as the firmware maker does, into the signature file. */
	private static void sign(File dir, String file, String signature, PrivateKey key) throws Exception {
		// SHA256withRSA hashes the data itself and signs the digest wrapped in its DigestInfo, as
		// PKCS #1 v1.5 defines.
		Signature signer = Signature.getInstance("SHA256withRSA");
		signer.initSign(key);
		signer.update(Files.readAllBytes(new File(dir, file).toPath()));
		// Writes the raw signature bytes, replacing any earlier signature file.
		Files.write(new File(dir, signature).toPath(), signer.sign());
	}

	@Test
	public void verifyFuSignatureAcceptsTheSignedFilesAndRefusesTamperedOnes() throws Exception {
		// the C450 files with a developer certificate and signatures made here
		File dir = new File(TestDatabase.home().getParentFile(), "target/test-home/signed");
		FileUtils.copyDirectory(new File(FirmwareUpgrade.FIRMWAREPATH, "C450"), dir);
		File store = new File(dir.getParentFile(), "signer.p12");
		// keytool -genkeypair fails when the alias already exists in the keystore, so a store left
		// by an earlier run is removed first.
		store.delete();
		// Runs the keytool of the running JDK to make a self-signed RSA key pair valid for two
		// days; inheritIO shows its output in the build log.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "fw",
				"-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=Firmware test signer", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", store.getPath(), "-storepass", "secret1", "-keypass", "secret1").inheritIO().start();
		assertEquals(0, keytool.waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(store)) {
			keys.load(in, "secret1".toCharArray());
		}
		PrivateKey key = (PrivateKey) keys.getKey("fw", "secret1".toCharArray());
		// The certificate's DER bytes as PEM, with the MIME encoder's 76-character lines between
		// the BEGIN and END markers.
		FileUtils.writeStringToFile(new File(dir, "devel_cert.pem"), "-----BEGIN CERTIFICATE-----\n"
				+ Base64.getMimeEncoder().encodeToString(keys.getCertificate("fw").getEncoded()) + "\n-----END CERTIFICATE-----\n",
				StandardCharsets.US_ASCII);
		sign(dir, "ctrl.bin", "CTRL_sign.bin", key);
		sign(dir, "engn.bin", "ENGN_sign.bin", key);

		// Ends in the separator, so path plus a file name forms the file's path.
		String path = dir.getPath() + File.separator;
		// The request is built from the original C450 folder; only the verification reads the
		// signed copy.
		FirmwareUpgradeValue vo = request("C450/DL_NWDL.TXT", OLD);
		assertEquals(0, service.verifyFuSignature(OLD, path + "DL_NWDL.TXT", vo, path));
		assertEquals("verified:verified", vo.getVerificationInfo());
		// the controller file signed over its bare SHA-256, without the digest info a signature holds
		Signature bare = Signature.getInstance("NONEwithRSA");
		bare.initSign(key);
		bare.update(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(new File(dir, "ctrl.bin").toPath())));
		Files.write(new File(dir, "CTRL_sign.bin").toPath(), bare.sign());
		assertEquals(-15, service.verifyFuSignature(OLD, path + "DL_NWDL.TXT", vo, path));
		// Restores a valid signature, so that the next case fails only because the file changed.
		sign(dir, "ctrl.bin", "CTRL_sign.bin", key);
		// a controller file changed after signing
		FileUtils.writeStringToFile(new File(dir, "ctrl.bin"), "patched", StandardCharsets.US_ASCII, true);
		assertEquals(-15, service.verifyFuSignature(OLD, path + "DL_NWDL.TXT", vo, path));
		// a certificate the agent cannot read
		FileUtils.writeStringToFile(new File(dir, "devel_cert.pem"), "no certificate", StandardCharsets.US_ASCII);
		assertEquals(-13, service.verifyFuSignature(OLD, path + "DL_NWDL.TXT", vo, path));
	}

	/** Schedules the upgrade to run now and returns its FirmwareUpgrade log once the job completed. */
	private static String upgrade(FirmwareUpgradeValue vo, int threads, int retries, String serials) throws Exception {
		// A retry interval of 0 keeps a retry from waiting.
		vo.setUserId("admin");
		vo.setMaxthread(threads);
		vo.setRetryNo(retries);
		vo.setRetryInterval(0);
		// Scheduled for the current time, so the job starts at once.
		service.scheduleUpgrade(vo, new Date());
		return upgradeLog(serials);
	}

	private static String upgradeLog(String serials) throws Exception {
		// The log folder lies next to the firmware folder, under log/FirmwareUpgrade.
		File dir = new File(FirmwareUpgrade.FIRMWAREPATH, "../log/FirmwareUpgrade");
		// 1200 polls 100 ms apart wait at most about 120 seconds.
		for (int i = 0; i < 1200; i++) {
			// Log names end in "sn@" plus the serials joined by spaces in device order, e.g.
			// "sn@A1B2C3D450 SN-FW-3.log"; for jobs run through ThreadController, the label passed
			// to KMLogFile takes their place.
			File[] logs = dir.listFiles((d, name) -> name.endsWith("sn@" + serials + ".log"));
			// Exactly one file must match; if two logs share a name ending, the loop runs until it
			// times out.
			if (logs != null && logs.length == 1) {
				String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
				// The file exists while the job is still running, so it is read again until the
				// completion line appears.
				if (log.contains("Firmware Upgrade job completed.")) {
					return log;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no completed upgrade log for " + serials);
	}

	@Test
	public void aScheduledUpgradeRunsOnTheAgentAndSkipsTheDeviceAlreadyOnItsVersion() throws Exception {
		// Two threads and no retries, for OLD and NEW.
		String log = upgrade(request("C450/DL_NWDL.TXT", OLD, NEW), 2, 0, "A1B2C3D450 SN-FW-3");
		// the agent fetched the files from the program and installed the master file's versions
		assertEquals("2R7_2000.002.001", devices.getValue("127.0.0.5", 5014));
		assertEquals("2R7_1000.002.001", devices.getValue("127.0.0.5", 5015));
		assertTrue(log, log.contains("System (2R7_2000.001.100 -> 2R7_2000.002.001) - OK"));
		assertTrue(log, log.contains("No Action, Version to apply matched the current version"));
		assertTrue(log, log.contains("The number of the target devices: 2"));
		assertTrue(log, log.contains("The number of the successfully updated devices: 1"));
		// polling, suspended while the device upgraded, refreshed its status and firmware after
		Printer upgraded = ((PDeviceDelegate) launcher.getParentContext().getBean("pDeviceDelegate")).getPrinter(OLD);
		assertEquals("2R7_2000.002.001", upgraded.getSystemFirmware());
		assertEquals("Ready", upgraded.getDeviceStatus());

		// with downgrade allowed the device on the file's version is skipped before the agent is asked
		FirmwareUpgradeValue same = request("C450/DL_NWDL.TXT", NEW);
		same.setAllowDowngrade(true);
		log = upgrade(same, 1, 0, "SN-FW-3");
		// Unlike the line for OLD, this one has no "->" pair, and the trailing newline makes it
		// match the whole line.
		assertTrue(log, log.contains("System (2R7_2000.002.001) - No Action, Version to apply matched the current version\n"));
	}

	@Test
	public void anUpgradeWhoseFilesTheAgentCannotFetchFinishesItsLog() throws Exception {
		FirmwareUpgradeValue vo = request("C450/DL_NWDL.TXT", OLD);
		// the device was deleted after the upgrade was set, so no agent takes the files
		GalmerioPrinterVO deleted = (GalmerioPrinterVO) ((Vector<?>) vo.getDeviceList()).get(0);
		deleted.setMoId("PD_KYDELETED");
		deleted.setSerialNumber("SN-DELETED");
		// The log name follows the replaced serial.
		String log = upgrade(vo, 1, 0, "SN-DELETED");
		assertTrue(log, log.contains("Transfer firmware to the agent is complete with error"));
		assertEquals("NotRunning", service.getUpgradeStatus());
	}

	@Test
	public void aJobWhoseFolderOfFilesNotRetainedIsGoneEndsNotRunning() throws Exception {
		// A copy under Temp, so deleting it leaves the shared C450 folder intact.
		File folder = new File(FirmwareUpgrade.FIRMWAREPATH, "Temp/C450");
		FileUtils.copyDirectory(new File(FirmwareUpgrade.FIRMWAREPATH, "C450"), folder);
		// The request is built while the files still exist.
		FirmwareUpgradeValue vo = request("Temp/C450/DL_NWDL.TXT", NEW);
		vo.setRetainFile("NO");
		vo.setMaxthread(1);
		vo.setRetryNo(0);
		vo.setRetryInterval(0);
		// the folder of the files is gone before the job ends
		FileUtils.deleteDirectory(folder.getParentFile());
		// the job's controller run here, with a log of its own
		ThreadController controller = new ThreadController(new ThreadGroup("FWUpg"), "FWUpgController", vo,
				new FULogFile(KMLogFile.getInstance(KMLogFile.Operation.FirmwareUpgrade, "admin", "no-files")));
		controller.run();
		assertEquals("NotRunning", controller.getUpgradeStatus());
	}

	@Test
	public void withDowngradeOffTheDeviceAlreadyOnTheFilesVersionIsSkippedBeforeTheAgentIsAsked() throws Exception {
		FirmwareUpgradeValue vo = request("C450/DL_NWDL.TXT", NEW);
		vo.setMaxthread(1);
		vo.setRetryNo(0);
		vo.setRetryInterval(0);
		// Runs on this thread, so the log labelled "same-version" is already complete when
		// upgradeLog looks for it.
		new ThreadController(new ThreadGroup("FWUpg"), "FWUpgController", vo,
				new FULogFile(KMLogFile.getInstance(KMLogFile.Operation.FirmwareUpgrade, "admin", "same-version"))).run();
		String log = upgradeLog("same-version");
		assertTrue(log, log.contains("System (2R7_2000.002.001) - No Action, Version to apply matched the current version\n"));
	}

	@Test
	public void statusAndCancelOfARunningUpgrade() throws Exception {
		// Puts OLD back on its older version, since aScheduledUpgrade may have run first and
		// upgraded it.
		devices.setValue("127.0.0.5", 5014, "2R7_2000.001.100");
		// THIRD comes first. With one thread, OLD waits until THIRD is done.
		FirmwareUpgradeValue vo = request("C450/DL_NWDL.TXT", THIRD, OLD);
		vo.setUserId("admin");
		vo.setMaxthread(1);
		vo.setRetryNo(0);
		vo.setRetryInterval(0);
		service.scheduleUpgrade(vo, new Date());
		// one thread: the second device waits while the agent upgrades the first
		for (int i = 0; i < 600 && !"2R7_2000.002.001".equals(devices.getValue("127.0.0.9", 5014)); i++) {
			Thread.sleep(100);
		}
		assertTrue(service.isUpgrading());
		assertEquals("Running", service.getUpgradeStatus());
		// The status reads Cancelling until the job stops, before OLD is upgraded.
		service.Cancel();
		assertEquals("Cancelling", service.getUpgradeStatus());
		String log = upgradeLog("SN-FW-4 A1B2C3D450");
		assertTrue(log, log.contains("Canceled, Canceled by admin"));
		// THIRD keeps its upgrade and OLD keeps the version set above.
		assertEquals("2R7_2000.002.001", devices.getValue("127.0.0.9", 5014));
		assertEquals("2R7_2000.001.100", devices.getValue("127.0.0.5", 5014));
	}

	@Test
	public void aDeviceThatIsNotReadyIsRetriedAsOftenAsSetThenReportedFailed() throws Exception {
		// Restored to "Ready" in the finally block, so later tests find the P360 usable.
		devices.setValue("127.0.0.6", 5001, "Paper Jam");
		StringWriter controllerLog = new StringWriter();
		// Records every message of the FW-ThreadController logger, one per line;
		// removeAllAppenders in finally also removes any other appender on that logger.
		Logger.getLogger("FW-ThreadController").addAppender(new WriterAppender(new PatternLayout("%m%n"), controllerLog));
		try {
			String log = upgrade(request("P360/P360_2S3.BIN", P360), 1, 2, "A1B2C3P360");
			assertTrue(log, log.contains("Failed, Device status: Paper Jam"));
			// the first try and two retries
			assertEquals(3, controllerLog.toString().split("Status: Paper Jam").length - 1);
		} finally {
			Logger.getLogger("FW-ThreadController").removeAllAppenders();
			devices.setValue("127.0.0.6", 5001, "Ready");
		}
	}

	@Test
	public void browsesTheFirmwareFilesAndFolders() {
		String firmwares = FirmwareUpgrade.FIRMWAREPATH;
		// The raw list is cast for sorting; the service's order is not relied on.
		List<?> dirs = service.getDirList(firmwares);
		Collections.sort((List<String>) dirs);
		assertEquals(Arrays.asList("C450", "P360"), dirs);
		// An empty extension lists every file in C450, eight in all.
		assertEquals(8, service.getFileList(firmwares + "C450", "").size());
		// Lower-case "txt" still selects the upper-case .TXT master files.
		List<?> masters = service.getFileList(firmwares + "C450", "txt");
		Collections.sort((List<String>) masters);
		assertEquals(Arrays.asList("DL_CTRL.TXT", "DL_ENGN.TXT", "DL_NWDL.TXT"), masters);
		// Compared with File.getPath, so the expected parent has no trailing separator.
		assertEquals(new File(firmwares).getPath(), service.getParentDir(firmwares + "C450"));
	}
}
