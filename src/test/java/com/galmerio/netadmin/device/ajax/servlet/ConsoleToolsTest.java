package com.galmerio.netadmin.device.ajax.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galmerio.netadmin.device.firmwareupgrade.vo.FirmwareUpgradeValue;
import com.galmerio.netadmin.device.multiset.interfaces.MultiSetServiceApi;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.ui.util.DelegateManager;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console's tools as the started program serves them: the commands of CommandServlet on the
 * scheduled multi-set and firmware upgrade jobs.
 */
public class ConsoleToolsTest {
	private static Launcher launcher;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		try (Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres")) {
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + TestDatabase.name() + " WITH (FORCE)");
			admin.createStatement().execute("CREATE DATABASE " + TestDatabase.name());
		}
		launcher = new Launcher().start();
		CookieHandler.setDefault(new CookieManager());
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
	}

	static String get(String path) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestHome.port("fe_port") + path).openConnection();
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		return c.getResponseCode() + " " + (in == null ? "" : IOUtils.toString(in, StandardCharsets.UTF_8).trim());
	}

	/** The name and start time of the one job of the group, or null when it has none. */
	private static String[] job(String group) throws Exception {
		try (Connection c = TestDatabase.connect()) {
			ResultSet rs = c.createStatement().executeQuery("SELECT sch_job_id, start_time FROM fwk_schedule_job WHERE sch_job_type = '"
					+ group + "'");
			return rs.next() ? new String[] { rs.getString(1).split("[|]")[0], rs.getString(2) } : null;
		}
	}

	@Test
	public void commandServletReschedulesAndDeletesMultisetAndFirmwareJobs() throws Exception {
		Date later = new Date(System.currentTimeMillis() + 86400000L);
		((MultiSetServiceApi) launcher.getParentContext().getBean("multisetServer")).scheduleMultiset(
				new ArrayList<String>(Arrays.asList("mo-1")), "<multiset/>".getBytes(), false, later, false, "admin", "SN1", "mo-1",
				"template.xml", new ArrayList<MultiSetFeature>());
		FirmwareUpgradeValue upgrade = new FirmwareUpgradeValue();
		upgrade.setDeviceList(new ArrayList());
		upgrade.setCommProps(new ArrayList());
		DelegateManager.getFirmwareUpgradeService().scheduleUpgrade(upgrade, later);

		for (String[] cmdAndGroup : new String[][] { { "job_multiset", "MultiSet" }, { "job_firmware_upgrade", "FirmwareUpgrade" } }) {
			String name = job(cmdAndGroup[1])[0];
			String query = "/npdm-web/servlet/CommandServlet?jobName=" + name + "&jobGroup=" + cmdAndGroup[1] + "&cmd=" + cmdAndGroup[0];
			// months count from 0: 5 is June
			assertEquals("202 ok", get(query + "_reload&year=2031&month=5&date=15&hourOfDay=10&minute=30"));
			assertEquals("2031-06-15 10:30", job(cmdAndGroup[1])[1].substring(0, 16));
			assertEquals("202 ok", get(query + "_delete"));
			assertEquals(null, job(cmdAndGroup[1]));
		}
	}
}
