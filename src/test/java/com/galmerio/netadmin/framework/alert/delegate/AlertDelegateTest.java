package com.galmerio.netadmin.framework.alert.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Alert;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class AlertDelegateTest {

	@Test
	public void dictSubscriptionAndAlertSaveReadDelete() throws Exception {
		ApplicationContext ctx = TestDatabase.context();
		AlertDelegate alerts = (AlertDelegate) ctx.getBean("alertDelegate");
		AlertDict dict = new AlertDict();
		dict.setId("device_manager.paper_jam");
		dict.setName("paper_jam");
		dict.setSet("device");
		dict.setSeverity(2);
		dict.setModule(alerts.getModule("device_manager"));
		alerts.saveAlertDict(dict);
		assertEquals(2, alerts.getAlertDictsByModuleAndSet("device_manager", "device").get(0).getSeverity());

		AlertSubscription sub = new AlertSubscription();
		sub.setAlertSet("device");
		sub.setUser(((UserDelegate) ctx.getBean("userDelegate")).getUser("admin"));
		sub.setMoGroup(((FrameworkDelegate) ctx.getBean("frameworkDelegate")).getMoGroupById("KMNETADMIN.ALLDEVICES"));
		sub.setNotificationMethod(1);
		alerts.saveAlertSubscriptions(Collections.singletonList(sub));
		assertEquals(1, alerts.getAlertSubscriptionsByUserAndMoGroup("admin", "KMNETADMIN.ALLDEVICES").size());

		Alert alert = new Alert();
		alert.setId("a1");
		alert.setText("Paper jam");
		alert.setTime(new Date());
		alert.setSourceMoId("p1");
		alert.setAlertDict(dict);
		alerts.saveAlert(alert);
		assertEquals(1, alerts.getAlertsByNameAndSourceMoId("paper_jam", "p1").size());

		assertEquals(1, alerts.deleteAlertsBySourceMoId("p1"));
		alerts.deleteAlertSubsImmediate(alerts.getAlertSubscriptionsByUser("admin"));
		alerts.deleteAlertDict("device_manager.paper_jam");
		assertTrue(alerts.getAlertSubscriptionsByUser("admin").isEmpty());
		assertNull(alerts.getAlertDict("device_manager.paper_jam"));
	}
}
