/*
 * Checks the device delegate's save, read and delete, and how DeviceGroupCriteriaDelegate picks
 * printers for a group from its stored criteria, using the TestDatabase context. setUp stores
 * three printers, g1 to g3, which every test shares. The other tests add their own printers and
 * criteria and delete them again in finally blocks, so counts over the shared printers hold
 * whatever order the tests run in.
 */
package com.galmerio.netadmin.device.group.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class DeviceGroupCriteriaDelegateTest {

	private static ApplicationContext ctx;

	@BeforeClass
	public static void setUp() throws Exception {
		ctx = TestDatabase.context();
		PDeviceDelegate devices = (PDeviceDelegate) ctx.getBean("pDeviceDelegate");
		// Each row holds MO id, address and model: two FS- models and one other.
		String[][] rows = { { "g1", "10.0.0.1", "FS-1020" }, { "g2", "10.0.0.2", "FS-C5100" }, { "g3", "10.0.0.3", "TASK 300" } };
		for (String[] r : rows) {
			Printer p = new Printer();
			p.setMoId(r[0]);
			p.setIpAddress(r[1]);
			p.setModelName(r[2]);
			devices.savePrinter(p);
		}
	}

	/**
	 * Builds a criterion for a group id, a column name, an SQL-style operator and a value.
	 */
	private static DeviceGroupCriteria criteria(String group, String name, String op, String value) {
		DeviceGroupCriteria c = new DeviceGroupCriteria();
		c.setMoGroupId(group);
		c.setPropertyName(name);
		c.setOperator(op);
		c.setPropertyValue(value);
		return c;
	}

	/**
	 * Sorted, so the checks don't depend on the order the query returns.
	 */
	private static List<String> ids(List<Printer> printers) {
		List<String> ids = new ArrayList<String>();
		for (Printer p : printers) {
			ids.add(p.getMoId());
		}
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void deviceSaveReadDelete() {
		PDeviceDelegate devices = (PDeviceDelegate) ctx.getBean("pDeviceDelegate");
		Printer p = new Printer();
		p.setMoId("d1");
		p.setIpAddress("10.0.1.1");
		devices.savePrinter(p);
		assertEquals("10.0.1.1", devices.getPrinter("d1").getIpAddress());
		devices.deletePrinter("d1");
		assertNull(devices.getPrinter("d1"));
	}

	@Test
	public void dynamicAndManualGroupsSelectTheirDevices() throws Exception {
		DeviceGroupCriteriaDelegate groups = (DeviceGroupCriteriaDelegate) ctx.getBean("deviceGroupCriteriaDelegate");
		String dynamic = "KMNETADMIN.ALLDEVICES.FS";
		groups.addObject(criteria(dynamic, "MODEL_NAME", "like", "FS-%"));
		// "FS-%" matches FS-1020 and FS-C5100, so g1 and g2.
		assertEquals(java.util.Arrays.asList("g1", "g2"), ids(groups.getPrinters(dynamic, "d")));
		// a second criterion on another property narrows the group
		groups.addObject(criteria(dynamic, "IP_ADDRESS", "=", "10.0.0.2"));
		assertEquals(Collections.singletonList("g2"), ids(groups.getPrinters(dynamic, "d")));
		assertTrue(groups.isCriteriaExist(criteria(dynamic, "IP_ADDRESS", "=", "10.0.0.2")));

		String manual = "KMNETADMIN.ALLDEVICES.MINE";
		assertTrue(groups.getPrinters(manual, "m").isEmpty());
		// The manual group selects g3 through its single address criterion.
		groups.addObject(criteria(manual, "IP_ADDRESS", "=", "10.0.0.3"));
		assertEquals(Collections.singletonList("g3"), ids(groups.getPrinters(manual, "m")));

		// Deletes all criteria of the group by its moGroupId.
		groups.deleteObjects(Collections.singletonMap("moGroupId", dynamic));
		assertTrue(groups.getObjects(dynamic).isEmpty());
		// Three holds only while the other tests delete the printers they add.
		assertEquals(3, groups.getPrinters(dynamic, "d").size());
	}

	/** A printer of one test, which deletes it again. */
	private static void printer(String moId, String ip, String sorting, String model) {
		Printer p = new Printer();
		p.setMoId(moId);
		p.setIpAddress(ip);
		// The zero-padded form of the address is what the "between" criterion compares.
		p.setIpAddressForSorting(sorting);
		p.setModelName(model);
		((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).savePrinter(p);
	}

	@Test
	public void aValueWithABraceAndAnApostropheSelectsItsDevice() throws Exception {
		DeviceGroupCriteriaDelegate groups = (DeviceGroupCriteriaDelegate) ctx.getBean("deviceGroupCriteriaDelegate");
		// The model holds a brace and an apostrophe; the "=" criterion must still find q1 by the
		// exact value.
		printer("q1", "10.0.6.1", "010.000.006.001", "FS-{1}'s");
		String group = "KMNETADMIN.ALLDEVICES.BRACE";
		try {
			groups.addObject(criteria(group, "MODEL_NAME", "=", "FS-{1}'s"));
			assertEquals(Collections.singletonList("q1"), ids(groups.getPrinters(group, "d")));
		} finally {
			groups.deleteObjects(Collections.singletonMap("moGroupId", group));
			((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).deletePrinter("q1");
		}
	}

	@Test
	public void anAddressOrRangeAndTheParentGroupsCriteriaNarrowTheOtherCriteria() throws Exception {
		DeviceGroupCriteriaDelegate groups = (DeviceGroupCriteriaDelegate) ctx.getBean("deviceGroupCriteriaDelegate");
		printer("r1", "10.0.5.1", "010.000.005.001", "FS-2100");
		printer("r2", "10.0.5.2", "010.000.005.002", "TASK 400");
		String group = "KMNETADMIN.ALLDEVICES.RANGE";
		String parent = "KMNETADMIN.ALLDEVICES.NETWORK";
		try {
			// FS models at 10.0.5.2 or in the range of r1 and r2: r1 alone
			groups.addObject(criteria(group, "MODEL_NAME", "like", "FS-%"));
			groups.addObject(criteria(group, "IP_ADDRESS", "=", "10.0.5.2"));
			// The value holds both quoted bounds and the "and" between them as one string.
			groups.addObject(criteria(group, "IP_ADDRESS_FOR_SORTING", "between", "'010.000.005.001' and '010.000.005.002'"));
			assertEquals(Collections.singletonList("r1"), ids(groups.getPrinters(group, "d")));
			// the orphan group takes the FS models criterion of its parent as a dynamic group's
			groups.addObject(criteria(parent, "MODEL_NAME", "like", "FS-%"));
			assertEquals(Collections.singletonList("r1"), ids(groups.getPrinters(parent + ".ORPHANDEVICES", "d")));
		} finally {
			groups.deleteObjects(Collections.singletonMap("moGroupId", group));
			groups.deleteObjects(Collections.singletonMap("moGroupId", parent));
			((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).deletePrinter("r1");
			((PDeviceDelegate) ctx.getBean("pDeviceDelegate")).deletePrinter("r2");
		}
	}
}
