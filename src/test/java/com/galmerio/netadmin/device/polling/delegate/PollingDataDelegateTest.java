/*
 * Saves a polling data record through the delegate bean of the test database context, reads its
 * cycle unit back, and expects null once it is deleted. It also builds a polling entry in memory
 * and expects its cron expression on the first value object of its PollingItem.
 */
package com.galmerio.netadmin.device.polling.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmerio.netadmin.device.model.PollingData;
import com.galmerio.netadmin.device.model.PollingEntry;
import com.galmerio.netadmin.device.model.PollingEntryKey;
import com.galmerio.netadmin.device.polling.api.PollingItem;
import com.galmerio.netadmin.framework.ds.TestDatabase;

import org.junit.Test;

public class PollingDataDelegateTest {

	@Test
	public void pollingDataSaveReadDelete() throws Exception {
		PollingDataDelegate polls = (PollingDataDelegate) TestDatabase.context().getBean("pollingDataDelegate");
		PollingData data = new PollingData();
		data.setId("status");
		data.setName("Status");
		data.setEnable("true");
		data.setCycleDuration(5);
		data.setCycleUnit("MINUTE");
		polls.savePollingData(data);
		assertEquals("MINUTE", polls.getPollingData("status").getCycleUnit());
		// The record read back is the one deleted, not the object built above, so the delete works
		// on what the delegate itself returned.
		polls.deletePollingData(polls.getPollingData("status"));
		assertNull(polls.getPollingData("status"));
	}

	@Test
	public void aPollingEntrysCronExpressionIsKeptThroughItsItem() throws Exception {
		PollingEntry entry = new PollingEntry();
		entry.setKey(new PollingEntryKey("PID_NPDMSTATUS", "cron-1", 0));
		entry.setCycleDuration(1);
		entry.setCycleUnit("DAY");
		entry.setCronExpression("0 0 6 * * ?");
		assertEquals("0 0 6 * * ?", new PollingItem(entry).toVOArray().get(0).getCronExpression());
	}
}
