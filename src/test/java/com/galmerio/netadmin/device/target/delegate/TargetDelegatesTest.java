/*
 * Gets each delegate from the test context, saves a target under its own moId (t1, t2, t3), reads
 * it back and deletes it. The SNMP tests check the password twice: as stored, through a raw JDBC
 * query, and as getDecryptedPassword returns it, also after an update.
 */
package com.galmerio.netadmin.device.target.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.model.FtpTarget;
import com.galmerio.netadmin.device.model.SnmpTarget;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

/** The SNMP and FTP targets of a device saved, read and deleted through their delegates. */
public class TargetDelegatesTest {

	@Test
	public void snmpTargetPasswordStoredEncryptedAndReadInClear() throws Exception {
		ApplicationContext ctx = TestDatabase.context();
		SnmpTargetDelegate delegate = (SnmpTargetDelegate) ctx.getBean("snmpTargetDelegate");
		SnmpTarget target = new SnmpTarget();
		target.setMoId("t1");
		target.setSnmpVersion(3);
		target.setUserName("admin");
		target.setPassword("s3cret");
		delegate.addSnmpTarget(target);
		try (Connection c = TestDatabase.connect()) {
			// Plain JDBC bypasses the delegate, so the assertion sees the column as stored, which
			// must differ from the clear text.
			ResultSet rs = c.createStatement().executeQuery("SELECT user_password FROM npdm_snmp_target WHERE mo_id = 't1'");
			assertTrue(rs.next());
			assertNotEquals("s3cret", rs.getString(1));
		}
		assertEquals("s3cret", delegate.getSnmpTarget("t1").getDecryptedPassword());
		// The list lookup by moId must decrypt too, not only the single lookup.
		assertEquals("s3cret", delegate.getSnmpTargets("t1").iterator().next().getDecryptedPassword());
		delegate.deleteSnmpTarget(delegate.getSnmpTarget("t1"));
		// After the delete the moId has no targets left.
		assertEquals(0, delegate.getSnmpTargets("t1").size());
	}

	@Test
	public void aLoadedSnmpTargetUpdatedUnchangedKeepsItsPassword() throws Exception {
		SnmpTargetDelegate delegate = (SnmpTargetDelegate) TestDatabase.context().getBean("snmpTargetDelegate");
		SnmpTarget target = new SnmpTarget();
		target.setMoId("t3");
		target.setSnmpVersion(3);
		target.setPassword("s3cret");
		delegate.addSnmpTarget(target);
		// The object as loaded goes straight back; the stored password must still decrypt to
		// s3cret afterwards.
		delegate.updateSnmpTarget(delegate.getSnmpTarget("t3"));
		assertEquals("s3cret", delegate.getSnmpTarget("t3").getDecryptedPassword());
		delegate.deleteSnmpTarget(delegate.getSnmpTarget("t3"));
	}

	@Test
	public void ftpTargetSaveReadDelete() throws Exception {
		FtpTargetDelegate delegate = (FtpTargetDelegate) TestDatabase.context().getBean("ftpTargetDelegate");
		FtpTarget target = new FtpTarget();
		target.setMoId("t2");
		target.setUserName("ftpuser");
		target.setPort(2121);
		delegate.addFtpTarget(target);
		// Joins both fields so that one assertion checks them: ftpuser:2121.
		assertEquals("ftpuser:2121", delegate.getFtpTarget("t2").getUserName() + ":" + delegate.getFtpTarget("t2").getPort());
		delegate.deleteFtpTarget(delegate.getFtpTarget("t2"));
		assertEquals(0, delegate.getFtpTargets("t2").size());
	}
}
