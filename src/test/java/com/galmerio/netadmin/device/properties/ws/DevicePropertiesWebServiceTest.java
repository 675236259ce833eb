/*
 * Recreates the test database, starts the whole program on it and stores three printers with their
 * managed objects. It then queries them over HTTP through the device properties web service: one
 * by managed object id, those at one address, and all of them. Every test shares the one running
 * program, which is stopped after the last.
 */
package com.galmerio.netadmin.device.properties.ws;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.device.properties.ws.types.Device;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Set;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device properties web service as npdm-web serves it from the program's start, called with
 * its Axis client, on printers stored for the test.
 */
public class DevicePropertiesWebServiceTest {
	private static Launcher launcher;
	private static IDevicePropertiesWebService service;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		// The drop and create run over a connection to the postgres database, because PostgreSQL
		// refuses to drop the database a session is connected to; WITH (FORCE) ends other sessions
		// on it first.
		try (Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres")) {
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + TestDatabase.name() + " WITH (FORCE)");
			admin.createStatement().execute("CREATE DATABASE " + TestDatabase.name());
		}
		launcher = new Launcher().start();
		try (Connection c = TestDatabase.connect()) {
			c.createStatement().execute("INSERT INTO fwk_managed_object (mo_id, display_name) VALUES ('mo-1', 'P1'), ('mo-2', 'P2'), ('mo-3', 'P3');"
					+ "INSERT INTO npdm_printer (mo_id, ip_address, model_name, serial_number, device_status) VALUES"
					+ " ('mo-1', '10.9.8.21', 'M100', 'SN1', 'Ready'), ('mo-2', '10.9.8.21', 'M200', 'SN2', 'Sleep'),"
					+ " ('mo-3', '10.9.8.22', 'M300', 'SN3', 'Ready')");
		}
		DevicePropertiesWebServiceLocator locator = new DevicePropertiesWebServiceLocator();
		locator.setDevicePropertiesWebServiceEndpointAddress("http://127.0.0.1:" + TestHome.port("fe_port")
				+ "/npdm-web/services/DevicePropertiesWebService");
		service = locator.getDevicePropertiesWebService();
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		launcher.stop();
	}

	@Test
	public void printerByMoIdPrintersOfAnAddressAndAllPrinters() throws Exception {
		Device one = service.getDeviceByMoId("mo-3");
		assertEquals("mo-3|10.9.8.22|M300|SN3|Ready", one.getMoId() + "|" + one.getIpAddress() + "|"
				+ one.getModelName() + "|" + one.getSerialNumber() + "|" + one.getStatus());
		// A TreeSet sorts the entries, so the expected strings do not depend on the order in which
		// the service returns devices.
		Set<String> found = new TreeSet<String>();
		for (Device d : service.getDevicesByIPAddress("10.9.8.21")) {
			found.add(d.getMoId() + "=" + d.getModelName());
		}
		assertEquals("[mo-1=M100, mo-2=M200]", found.toString());
		// An address with no printer must give an empty array; a null would fail here with a
		// NullPointerException.
		assertEquals(0, service.getDevicesByIPAddress("10.9.8.99").length);
		found.clear();
		for (Device d : service.getDevices()) {
			found.add(d.getMoId() + "=" + d.getIpAddress());
		}
		assertEquals("[mo-1=10.9.8.21, mo-2=10.9.8.21, mo-3=10.9.8.22]", found.toString());
	}
}
