/*
 * Runs the whole program as a separate process on a home and database made for this test. It takes
 * a backup through the Backup tool and changes a row. It then asks for a restore by writing
 * tmp/netadmin-restore.properties and follows it on the progress page. Ports and folders in
 * conf/netadmin.properties are rewritten before the start so the program works in this home. The
 * finally block stops the process and closes the home even when an assertion fails.
 */
package com.galmerio.netadmin.framework.restore.ui.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.db.Backup;
import com.galmerio.netadmin.framework.db.ToolHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.restore.ui.util.WebAppManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * A restore from the fwk-web progress page of the running program, on a database and home of this
 * test: the page starts it, shows its steps while the web applications come back, and the rows of
 * the backup are back.
 */
public class RestorePageTest {

	@Test
	public void theProgressPageRestoresTheBackupItNames() throws Exception {
		ToolHome home = new ToolHome("_page", "postgres");
		Process program = null;
		try {
			// Dropped first so the program does not start on a database left by an earlier run.
			ToolHome.dropDatabase(home.db);
			FileUtils.copyDirectory(new File(TestDatabase.home(), "tomcat"), new File(home.dir, "tomcat"));
			FileUtils.copyDirectory(new File(TestDatabase.home(), "conf"), new File(home.dir, "conf"), f -> !f.getName().equals("db.properties"));
			Properties settings = new Properties();
			settings.load(new FileInputStream(new File(home.dir, "conf/netadmin.properties")));
			settings.setProperty("home", home.dir.getPath());
			settings.setProperty("backup_dir", home.dir + "/backup");
			settings.setProperty("war_deployment_dir", home.dir + "/tomcat/webapps");
			for (String key : new String[] { "fe_port", "fe_https_port", "smtp_port", "trap_snmp_port" }) {
				// Port 0 lets the system pick a free port; the try closes the socket at once so
				// the program can bind that port itself.
				try (ServerSocket socket = new ServerSocket(0)) {
					settings.setProperty(key, String.valueOf(socket.getLocalPort()));
				}
			}
			settings.store(new FileOutputStream(new File(home.dir, "conf/netadmin.properties")), null);
			int port = Integer.parseInt(settings.getProperty("fe_port"));

			program = home.start(new File(home.dir, "program.out"), Launcher.class);
			// Waits up to 120 rounds of 500 ms for the login page to answer 200 before touching
			// the database.
			for (int i = 0; i < 120 && !"200".equals(page(port, "/netadmin/jsp/login.faces")[0]); i++) {
				Thread.sleep(500);
			}
			Connection c = home.connect();
			c.createStatement().execute("INSERT INTO fwk_managed_object (mo_id) VALUES ('mo-1');"
					+ "INSERT INTO npdm_printer (mo_id, ip_address, host_name) VALUES ('mo-1', '10.9.8.10', 'p1')");
			new File(home.dir, "backup").mkdirs();
			// The backup must exit with code 0; the host name is changed after it, so a working
			// restore shows by bringing back p1.
			assertEquals(0, home.run("", Backup.class, "-dc", home.dir + "/backup/saved.zip"));
			c.createStatement().execute("UPDATE npdm_printer SET host_name = 'changed'");
			c.close();

			// The restore request names saved.zip, the file the backup above wrote, and the user
			// admin.
			home.write("tmp/netadmin-restore.properties", "file_backup=saved.zip\nuser_id=admin\n");
			// Keeps each distinct percent-and-step text in the order first seen, so a failure
			// message lists the steps the page went through.
			Set<String> shown = new LinkedHashSet<String>();
			for (int i = 0; i < 240 && !shown.contains("100 The restore has finished."); i++) {
				String[] answer = page(port, "/fwk-web/jsp/restore/progress.faces");
				if ("200".equals(answer[0])) {
					// A page without the percent and step spans matches nothing, so it is added
					// whole.
					shown.add(answer[1].replaceAll("(?s).*id=\"percent\">(\\d+)</span>.*id=\"step\">([^<]*)</span>.*", "$1 $2"));
				}
				Thread.sleep(500);
			}
			assertTrue(shown.toString(), shown.contains("100 The restore has finished."));
			c = home.connect();
			ResultSet rs = c.createStatement().executeQuery("SELECT host_name FROM npdm_printer");
			assertTrue(rs.next());
			assertEquals("p1", rs.getString(1));
			c.close();
			// The login page answering 200 again shows the web application came back after the
			// restore.
			assertEquals("200", page(port, "/netadmin/jsp/login.faces")[0]);
		} finally {
			if (program != null) {
				program.destroy();
				// Waits for the process to end before the home is closed.
				program.waitFor();
			}
			home.close(true);
		}
	}

	private static String[] page(int port, String path) {
		// As used here, element 0 of the answer is the HTTP status as text and element 1 is the
		// page.
		return WebAppManager.httpGET("http", "127.0.0.1", port, null, null, path);
	}
}
