package com.galmerio.netadmin.device.polling.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galmerio.netadmin.device.model.PollingData;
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
		polls.deletePollingData(polls.getPollingData("status"));
		assertNull(polls.getPollingData("status"));
	}
}
