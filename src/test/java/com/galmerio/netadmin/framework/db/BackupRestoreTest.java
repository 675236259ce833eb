/*
 * Runs Backup and newRestore as separate programs against a database that a ToolHome sets up, and
 * asserts that a full round trip puts changed rows, deleted rows, later-added rows and changed or
 * deleted files back to how the backup saw them. The other tests check several restore-related
 * parts, each on its own. They cover finding a file through the backup index, reporting a
 * directory file that cannot be read, TransformTo3_0Task keeping job ids aligned, SqlFilter column
 * renames, RestoreOptions lookup by version pair, and KdbManager's backup-part flags.
 */
package com.galmerio.netadmin.framework.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.db.restore.RestoreOptions;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;
import com.galmerio.netadmin.framework.db.restore.newRestore;
import com.galmerio.netadmin.framework.db.restore.tasks.RestoreTask;
import com.galmerio.netadmin.framework.db.restore.tasks.SqlFilter;
import com.galmerio.netadmin.framework.db.restore.tasks.TransformTo3_0Task;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.zip.ZipFile;

import org.jdom.Element;
import org.junit.Test;

/**
 * Backup -dc of a database and of the configured files, then newRestore of that archive: the rows,
 * the key sequences and the files come back.
 */
public class BackupRestoreTest {

	/**
	 * Three managed objects, each with one printer row and one toner row, so the toner count is 3.
	 * The test later deletes the row for mo-2, which makes the count 2, and only the restore can
	 * bring it back to 3. The statements are joined with semicolons and sent in one execute call.
	 */
	static final String DEVICES = "INSERT INTO fwk_managed_object (mo_id, display_name) VALUES ('mo-1', 'P1'), ('mo-2', 'P2'), ('mo-3', 'P3');"
			+ "INSERT INTO npdm_printer (mo_id, ip_address, host_name, serial_number, model_name) VALUES"
			+ " ('mo-1', '10.9.8.10', 'p1', 'SN001', 'M100'), ('mo-2', '10.9.8.11', 'p2', 'SN002', 'M200'), ('mo-3', '10.9.9.12', 'p3', 'SN003', 'M300');"
			+ "INSERT INTO npdm_toner_list (feature_index, mo_id, toner_current_level) VALUES (1, 'mo-1', 50), (1, 'mo-2', 60), (1, 'mo-3', 70);";

	@Test
	public void backupThenRestoreBringsBackRowsSequencesAndFiles() throws Exception {
		ToolHome home = new ToolHome("_restore", "postgres");
		try {
			// The database is dropped first so that KdbManager, run with no arguments, starts on a
			// missing database and builds every table from its scripts. Exit code 0 means that
			// start succeeded.
			ToolHome.dropDatabase(home.db);
			assertEquals(0, home.run("", KdbManager.class));
			Connection c = home.connect();
			c.createStatement().execute(DEVICES);
			c.close();
			// Both files exist before the backup, so their contents here are what the restore must
			// put back.
			home.write("conf/device-polling.xml", "<polling interval='5'/>");
			home.write("model-support/m1/a.txt", "model one");

			String archive = home.dir + "/backup.zip";
			// "-dc" backs up the database and the configured files together. The archive must hold
			// the module descriptor, the schema, index and data SQL, the backup index, and the
			// model-support file under "root/".
			assertEquals(0, home.run("", Backup.class, "-dc", archive));
			ZipFile zip = new ZipFile(archive);
			for (String entry : new String[] { "backup-module.xml", "schema.sql", "index.sql", "data.sql", "backup-index.xml",
					"root/model-support/m1/a.txt" }) {
				assertNotNull(entry, zip.getEntry(entry));
			}
			zip.close();

			c = home.connect();
			// Three changes made after the backup, each checked after the restore: the mo-2 toner
			// row is deleted (count must return to 3), the mo-1 host name is changed (must return
			// to "p1"), and an "extra" setting is added (must be gone, count 0).
			c.createStatement().execute("DELETE FROM npdm_toner_list WHERE mo_id = 'mo-2';"
					+ "UPDATE npdm_printer SET host_name = 'changed' WHERE mo_id = 'mo-1';"
					+ "INSERT INTO fwk_app_setting (setting_name, setting_type, setting_value) VALUES ('extra', 'general', 'x')");
			c.close();
			// The file is changed and the other one deleted, so the restore has to rewrite the
			// first and recreate the second.
			home.write("conf/device-polling.xml", "<polling interval='99'/>");
			new File(home.dir, "model-support/m1/a.txt").delete();

			// newRestore gets only the archive path.
			assertEquals(0, home.run("", newRestore.class, archive));
			c = home.connect();
			try {
				ResultSet rs = c.createStatement().executeQuery("SELECT host_name FROM npdm_printer WHERE mo_id = 'mo-1'");
				assertTrue(rs.next());
				assertEquals("p1", rs.getString(1));
				rs = c.createStatement().executeQuery("SELECT count(*) FROM npdm_toner_list");
				rs.next();
				assertEquals(3, rs.getInt(1));
				rs = c.createStatement().executeQuery("SELECT count(*) FROM fwk_app_setting WHERE setting_name = 'extra'");
				rs.next();
				assertEquals(0, rs.getInt(1));
				// a new row takes the next key after the restored ones
				c.createStatement().execute("INSERT INTO fwk_app_setting (setting_name, setting_type) VALUES ('new', 'general')");
			} finally {
				c.close();
			}
			assertEquals("<polling interval='5'/>", home.read("conf/device-polling.xml"));
			assertEquals("model one", home.read("model-support/m1/a.txt"));
		} finally {
			home.close(true);
		}
	}

	@Test
	public void aFileWithAnAccentedNameIsFoundThroughTheBackupIndex() throws Exception {
		ToolHome home = new ToolHome("_index", "postgres");
		try {
			home.write("tomcat/webapps/npdm-web/preferences/M\u00fcller.xml", "<tabs/>");
			String archive = home.dir + "/conf.zip";
			assertEquals(0, home.run("", Backup.class, "-c", archive));
			ZipFile zip = new ZipFile(archive);
			try {
				// The lookup name is "{key}\\" followed by the path with forward slashes. The
				// entry must still be found for the accented name, which is what the backup index
				// is checked for.
				assertNotNull(RestoreTask.getSourceEntry(zip, "{key}\\tomcat/webapps/npdm-web/preferences/M\u00fcller.xml"));
			} finally {
				zip.close();
			}
		} finally {
			home.close(false);
		}
	}

	@Test
	public void aFullDirectoryFileThatCannotBeReadIsReportedByTheBackup() throws Exception {
		ToolHome home = new ToolHome("_dirfull", "postgres");
		try {
			home.write("model-support/m1/a.txt", "model one");
			// listed in the folder, but its file is gone when the backup opens it
			Files.createSymbolicLink(new File(home.dir, "model-support/m1/b.txt").toPath(), new File(home.dir, "gone.txt").toPath());
			// The backup still exits with 0, and the failure shows only as "BACKUP of Directory
			// error" in the captured output.
			assertEquals(0, home.run("", Backup.class, "-c", home.dir + "/conf.zip"));
			assertTrue(home.output, home.output.contains("BACKUP of Directory error"));
		} finally {
			home.close(false);
		}
	}

	@Test
	public void aNamedOldDiscoveryJobAndItsParametersKeepTheSameId() throws Exception {
		TestHome.prepare();
		TestDatabase.create();
		// An old-style id with a colon and a pipe is used for both the job row and its parameter
		// row. After TransformTo3_0Task runs, the two tables must still carry the same id for job
		// "net1".
		String oldId = "snmp-discovery:net1|Device SNMPDiscovery";
		TestDatabase.sql("INSERT INTO fwk_schedule_job (sch_job_id, sch_job_name, sch_job_type) VALUES (?, ?, ?)", oldId, "net1", "Device SNMPDiscovery");
		TestDatabase.sql("INSERT INTO fwk_schedule_job_param (param_key, sch_job_id, param_value) VALUES (?, ?, ?)", "snmp-discovery:netmask", oldId, "255.255.255.0");
		try {
			new TransformTo3_0Task().run(new RestoreParams());
			assertEquals("the parameter's job id", TestDatabase.query("SELECT sch_job_id FROM fwk_schedule_job WHERE sch_job_name = 'net1'"),
					TestDatabase.query("SELECT sch_job_id FROM fwk_schedule_job_param WHERE param_key = 'snmp-discovery:netmask'"));
		} finally {
			// The rows are removed even when the assertion fails, so the shared test database
			// holds no "net1" rows afterwards.
			TestDatabase.sql("DELETE FROM fwk_schedule_job_param WHERE param_key = ?", "snmp-discovery:netmask");
			TestDatabase.sql("DELETE FROM fwk_schedule_job WHERE sch_job_name = ?", "net1");
		}
	}

	@Test
	public void aRenamedColumnNamedOnlyInTheWhereOfAnUpdateIsRenamedThere() {
		SqlFilter filter = new SqlFilter();
		// The filter's configuration is built as an XML element: in table npdm_printer, Modify
		// renames column old_name to host_name.
		filter.initialize(new Element("SqlFilter").addContent(new Element("Table").setAttribute("table", "npdm_printer")
				.setAttribute("action", "Modify").addContent(new Element("ColumnNameModify").setAttribute("source", "old_name")
						.setAttribute("destination", "host_name"))));
		// Here old_name appears only in the WHERE clause. It must be renamed there, while the SET
		// part and its value stay exactly as they were.
		assertEquals("update npdm_printer set model_name='M1' where host_name = 'p1';",
				filter.applyFilter("update npdm_printer set model_name='M1' where old_name = 'p1';"));
	}

	@Test
	public void restoreConfigIsChosenByBothVersions() {
		// A configuration exists only for the pair 3.2 to 3.2. A different source version (3.1) or
		// a null version gives null.
		assertNotNull(RestoreOptions.getInstance().getConfig("3.2", "3.2"));
		assertEquals(null, RestoreOptions.getInstance().getConfig("3.1", "3.2"));
		assertEquals(null, RestoreOptions.getInstance().getConfig("3.2", null));
	}

	@Test
	public void backupOptionLettersSelectTheParts() {
		// BACKUP_ALL selects both the database and the configured files. BACKUP_DB excludes the
		// configured files, and BACKUP_CONF excludes the database.
		assertTrue(KdbManager.hasBackupDB(KdbManager.BACKUP_ALL) && KdbManager.hasBackupConf(KdbManager.BACKUP_ALL));
		assertFalse(KdbManager.hasBackupConf(KdbManager.BACKUP_DB));
		assertFalse(KdbManager.hasBackupDB(KdbManager.BACKUP_CONF));
	}
}
