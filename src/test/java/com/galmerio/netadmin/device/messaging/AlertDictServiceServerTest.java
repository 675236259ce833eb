/*
 * Loads the alert settings through the alertDictServiceServer bean, saves new values, then reads
 * them with a second AlertDictServiceServer made with new. That second instance can only see the
 * saved values if they were written to the files. TestHome.prepare runs first to lay out the home
 * folder. The shipped special alerts file is read again to show it kept its value, and the last
 * part registers and then unregisters one alert dictionary entry under the "Custom 1" set.
 */
package com.galmerio.netadmin.device.messaging;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.Test;

/** Alert settings saved to the working copies (*_w) in home/conf and read back. */
public class AlertDictServiceServerTest {

	@Test
	public void settingsSavedToTheWorkingCopiesAndReadBack() throws Exception {
		TestHome.prepare();
		AlertDictServiceServer server = (AlertDictServiceServer) TestDatabase
				.context("context/start.xml", "context/reports.xml", "context/dbtools.xml", "context/alerts.xml").getBean("alertDictServiceServer");
		// The three loads fill the values the getters return, so they come before the checks.
		server.loadSpecialAlerts();
		server.loadCustAlertSets();
		server.loadAlertDetailsprops();
		assertEquals("25000", server.getMinorMaint());
		assertEquals("Custom 1", server.getCust1());
		assertEquals(Arrays.asList("host_name", "ip_address", "model_name", "serial_number"), server.getAlertDetails());

		// In order: three maintenance intervals read back as minor, medium and major; then day1,
		// day2, time1, time2 and rbVal; then the same five for the "other" getters.
		server.saveMaintAlertIntervals(1000, 2000, 3000, 1, 7, 8, 18, 1, 3, 5, 9, 17, 1);
		server.saveCustAlertSets("Front desk", "Custom 2", "Custom 3", "Custom 4");
		server.saveAlertDetails(new String[] { "ip_address", "memory" });

		// Made with new, not from the context, and loaded the same way.
		AlertDictServiceServer reread = new AlertDictServiceServer();
		reread.loadSpecialAlerts();
		reread.loadCustAlertSets();
		reread.loadAlertDetailsprops();
		assertEquals(Arrays.asList("1000", "2000", "3000"),
				Arrays.asList(reread.getMinorMaint(), reread.getMediumMaint(), reread.getMajorMaint()));
		assertEquals(Arrays.asList("1", "7", "8", "18", "1"), Arrays.asList(reread.getDay1(), reread.getDay2(),
				reread.getTime1(), reread.getTime2(), reread.getRbVal()));
		assertEquals(Arrays.asList("3", "5", "9", "17", "1"), Arrays.asList(reread.getOtherDay1(),
				reread.getOtherDay2(), reread.getOtherTime1(), reread.getOtherTime2(), reread.getOtherRbVal()));
		assertEquals("Front desk", reread.getCust1());
		assertEquals(Arrays.asList("ip_address", "memory"), reread.getAlertDetails());
		Properties shipped = new Properties();
		shipped.load(new FileInputStream(server.getSpecialAlertsPath()));
		assertEquals("the shipped file stays", "25000", shipped.getProperty("minor"));

		// Registered under the id "NPDM.Custom 1.Low Paper"; looking up the set returns the name
		// "Low Paper".
		server.registerAlertDict("NPDM.Custom 1.Low Paper", "device_manager", "Low Paper", "Custom 1", 2);
		assertEquals(Arrays.asList("Low Paper"), server.getAlertDictsByAlertSet("Custom 1"));
		// Unregistering by the same id leaves the set empty.
		server.unRegisterAlertDict("NPDM.Custom 1.Low Paper");
		assertEquals(Collections.emptyList(), server.getAlertDictsByAlertSet("Custom 1"));
	}
}
