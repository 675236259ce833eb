package com.galmerio.netadmin.device.firmwareupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.firmwareupgrade.util.Firmware;
import com.galmerio.netadmin.device.firmwareupgrade.util.Firmwares;
import com.galmerio.netadmin.device.firmwareupgrade.util.FirmwaresDigester;
import com.galmerio.netadmin.device.firmwareupgrade.util.Model;
import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.framework.core.TestHome;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the upgrade rests on: which format a firmware file is read as, with the firmware keys
 * of home/conf/Firmwares.xml, and how versions compare under each comparison logic.
 */
public class FirmwareRulesTest {

	@BeforeClass
	public static void firmwares() throws Exception {
		TestHome.prepare();
		new FirmwaresDigester().parseFirmwaresXml(new File("home/conf/Firmwares.xml"));
		Firmware nic = new Firmware();
		nic.setKey("IB-21");
		nic.setType("IB2X");
		nic.setCategory("Network Interface");
		nic.setCompLogic("A");
		Model model = new Model();
		model.setName("Galmerio MFP C450");
		nic.addModel(model);
		new Firmwares().addFirmware(nic);
	}

	private static FirmwareUpgradeValue parse(byte[] data) {
		return FirmwareFileParser.parseFirmwareFile(data, new FirmwareUpgradeValue());
	}

	@Test
	public void theFormatIsToldByMarkerMasterNameOrOffset() throws Exception {
		// a text master file: every category code found, joined with colons in the same order
		FirmwareUpgradeValue vo = parse(Files.readAllBytes(new File("home/firmwares/C450/DL_NWDL.TXT").toPath()));
		assertEquals("WISECORE2", vo.getFirmwareType());
		assertEquals("Galmerio MFP C450", vo.getModel());
		String[] categories = vo.getCategory().split(":");
		String[] versions = vo.getVersion().split(":");
		assertEquals(2, categories.length);
		assertEquals("System".equals(categories[0]) ? "2R7_2000.002.001" : "2R7_1000.002.001", versions[0]);
		assertEquals("Galmerio MFP C450", vo.getCertificate().get("CTRL"));

		// a binary image: the version at byte 84, or at byte 446 when 84 holds no known code
		vo = parse(Files.readAllBytes(new File("home/firmwares/P360/P360_2S3.BIN").toPath()));
		assertEquals("ONECPU", vo.getFirmwareType());
		assertEquals("2S3_2000.002.001", vo.getVersion());
		assertEquals("System", vo.getCategory());
		byte[] data = new byte[1024];
		System.arraycopy("2S3_2000.003.000".getBytes(StandardCharsets.US_ASCII), 0, data, 446, 16);
		assertEquals("2S3_2000.003.000", parse(data).getVersion());

		// IB-2 at byte 120 is a network interface image: code up to the byte before the 5 marker
		data = new byte[1024];
		byte[] head = "IB-21 \u0005IB-21 Ver 1.4.2".getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(head, 0, data, 120, head.length);
		vo = parse(data);
		assertEquals("IB2X", vo.getFirmwareType());
		assertEquals("IB-21 Ver 1.4.2", vo.getVersion());
		assertEquals(0, (int) vo.getResult());

		// a text package whose codes name no known firmware
		vo = parse("DL_NWDL\nVER_CTRL\t9Z9_9000.001.001\n".getBytes(StandardCharsets.US_ASCII));
		assertEquals(-6, (int) vo.getResult());
	}

	@Test
	public void aWiseCore3CodeKeepsThePackageWiseCore3BesideAWiseCore2Code() {
		Firmware engine = new Firmware();
		engine.setKey("3M9_90");
		engine.setType("WISECORE3");
		engine.setCategory("Engine");
		engine.setCompLogic("B");
		Model model = new Model();
		model.setName("Galmerio MFP C450");
		engine.addModel(model);
		new Firmwares().addFirmware(engine);
		FirmwareUpgradeValue vo = parse("DL_NWDL\nVER_CTRL\t2R7_2000.002.001\nVER_ENGN\t3M9_9000.001.001\n".getBytes(StandardCharsets.US_ASCII));
		assertEquals("WISECORE3", vo.getFirmwareType());
	}

	@Test
	public void logicAComparesEveryDottedPartOfALongerFirstPart() {
		assertTrue(FirmwareUpgrade.compareFWVersion("A", "IB-21 Ver 10.4.2", "10.4.1", false) > 0);
		assertTrue(FirmwareUpgrade.compareFWVersion("A", "IB-21 Ver 10.4.1", "10.4.2", false) < 0);
	}

	@Test
	public void versionsCompareByTheFirmwaresLogic() {
		// B: XXX_XXXX.XXX.XXX, minor, then patch, then the major part; negative when the file is newer
		assertTrue(FirmwareUpgrade.compareFWVersion("B", "2R7_2000.001.100", "2R7_2000.002.001", false) < 0);
		assertEquals(0, FirmwareUpgrade.compareFWVersion("b", "2R7_2000.002.001", "2R7_2000.002.001", false));
		assertTrue(FirmwareUpgrade.compareFWVersion("B", "2R7_2100.002.001", "2R7_2000.002.001", false) > 0);
		assertEquals(-1, FirmwareUpgrade.compareFWVersion("B", "2R7_2000", "2R7_2000.002.001", false));
		// A: the IB-2 card's dotted numbers; a beta is below its release
		assertTrue(FirmwareUpgrade.compareFWVersion("A", "IB-21 Ver 1.4.2", "1.4.10", false) < 0);
		assertTrue(FirmwareUpgrade.compareFWVersion("A", "IB-21 Ver 1.4 Beta", "1.4.0", false) < 0);
		assertEquals(-1, FirmwareUpgrade.compareFWVersion("A", "1.4.2", "1.4.2", false));
		// C: the digits after the first dot, one by one
		assertTrue(FirmwareUpgrade.compareFWVersion("C", "PRESCRIBE 2.09.05", "Prescribe ver2.09.04", false) > 0);
		// D: each colon-separated version; an X in the file's version marks it newer unless it is an optional language
		assertTrue(FirmwareUpgrade.compareFWVersion("D", "2R7_2000.001.100:3M9_9000.001.001", "2R7_2000.001.100:3M9_9000.001.002", false) < 0);
		assertEquals(-1, FirmwareUpgrade.compareFWVersion("D", "2R7_2000.001.100", "2R7_2000.001.100:3M9_9000.001.001", false));
		assertTrue(FirmwareUpgrade.compareFWVersion("D", "3M9_9000.001.001", "3M9_9000.00X.001", false) < 0);
		assertEquals(0, FirmwareUpgrade.compareFWVersion("D", "3M9_9000.00X.001", "3M9_9000.00X.001", true));
		// an unknown logic or a missing version
		assertEquals(-1, FirmwareUpgrade.compareFWVersion("Z", "1", "1", false));
		assertEquals(-1, FirmwareUpgrade.compareFWVersion("B", null, "2R7_2000.002.001", false));
	}
}
