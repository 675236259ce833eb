package com.galmerio.netadmin.framework.db;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.framework.db.cleanup.DeleteDevice;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * DeleteDevice by an address range and by a CSV file: the devices and their dependent rows are
 * deleted, the others stay, and the backup offered first is made when accepted.
 */
public class DeleteDeviceTest {

	@Test
	public void deleteByAddressRangeThenByCsv() throws Exception {
		ToolHome home = new ToolHome("_cleanup", "postgres");
		try {
			ToolHome.dropDatabase(home.db);
			assertEquals(0, home.run("", KdbManager.class));
			Connection c = home.connect();
			c.createStatement().execute(BackupRestoreTest.DEVICES);

			// 10.9.8.10/31 is .10 and .11; Enter to go on, then no backup
			assertEquals(0, home.run("\nN\n", DeleteDevice.class, "-i", "10.9.8.10", "-n", "255.255.255.254"));
			// the installation's network stays
			assertEquals("NET_127.0.0.0_24,mo-3", devices(c));

			home.write("devices.csv", "Model,SERIAL_NUMBER\nM300,SN003\n");
			assertEquals(0, home.run("\nY\n", DeleteDevice.class, "-f", home.dir + "/devices.csv"));
			assertEquals("NET_127.0.0.0_24", devices(c));
			assertEquals(1, new File(home.dir, "backup").list().length);
			c.close();
		} finally {
			home.close(true);
		}
	}

	private static String devices(Connection c) throws Exception {
		ResultSet rs = c.createStatement().executeQuery("SELECT p.mo_id FROM npdm_printer p"
				+ " UNION SELECT t.mo_id FROM npdm_toner_list t UNION SELECT m.mo_id FROM fwk_managed_object m ORDER BY 1");
		StringBuilder ids = new StringBuilder();
		while (rs.next()) {
			ids.append(ids.length() > 0 ? "," : "").append(rs.getString(1));
		}
		return ids.toString();
	}
}
