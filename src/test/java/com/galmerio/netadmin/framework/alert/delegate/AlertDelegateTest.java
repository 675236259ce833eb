/*
 * Builds a context with no extra configuration files and takes the alertDelegate bean from it. The
 * helpers create users through userDelegate and dictionary entries through the delegate;
 * subscriptions are built but not saved. The first test registers an observer on the alert channel
 * and removes it in a finally block, so later tests do not feed its list. The second test puts one
 * alert name in two sets and checks which addresses getNotifyEmails returns.
 */
package com.galmerio.netadmin.framework.alert.delegate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.framework.delegate.FrameworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;
import com.galmerio.netadmin.framework.model.AlertDict;
import com.galmerio.netadmin.framework.model.AlertSubscription;
import com.galmerio.netadmin.framework.model.User;
import com.galmerio.netadmin.framework.security.delegate.UserDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class AlertDelegateTest {

	private static final String GROUP = "KMNETADMIN.ALLDEVICES";

	private static ApplicationContext ctx;
	private static AlertDelegate alerts;

	@BeforeClass
	public static void setUp() throws Exception {
		ctx = TestDatabase.context();
		alerts = (AlertDelegate) ctx.getBean("alertDelegate");
	}

	/**
	 * Saves the user immediately, with its login name equal to its id.
	 */
	private static User user(String id, String emailOne, String emailTwo) {
		User u = new User();
		u.setId(id);
		u.setLoginName(id);
		u.setEmailOne(emailOne);
		u.setEmailTwo(emailTwo);
		((UserDelegate) ctx.getBean("userDelegate")).addUser(u);
		return u;
	}

	/**
	 * Only builds the subscription for the fixed group with a fixed reply-to address; the caller
	 * saves it.
	 */
	private static AlertSubscription subscription(User user, String alertSet, int method) {
		AlertSubscription s = new AlertSubscription();
		s.setMoGroup(((FrameworkDelegate) ctx.getBean("frameworkDelegate")).getMoGroupById(GROUP));
		s.setUser(user);
		s.setAlertSet(alertSet);
		s.setNotificationMethod(method);
		s.setReplyTo("admin@example.com");
		return s;
	}

	/**
	 * The id is NPDM.<set>.<name>, so the same name in two sets gives two entries.
	 */
	private static void dict(String set, String name) {
		AlertDict d = new AlertDict();
		d.setId("NPDM." + set + "." + name);
		d.setName(name);
		d.setSet(set);
		d.setSeverity(1);
		d.setModule(alerts.getModule("device_manager"));
		alerts.saveAlertDict(d);
	}

	@Test
	public void subscriptionsSavedChangedDeletedEachSaveRaisingAnAlertObserverEvent() {
		final List<Object> payloads = new ArrayList<Object>();
		GEventObserver observer = new GEventObserver() {
			public void update(GEvent event) {
				// Records the payload property of each event, in the order the events arrive.
				payloads.add(event.getProperty("payload"));
			}
		};
		EventHandler.registerObserver(EventHandler.OBSERVER_ALERT, observer);
		try {
			User u = user("subscriber1", "s1@example.com", null);
			AlertSubscription s = subscription(u, "Paper", 1);
			alerts.saveAlertSubscriptionsByUser("subscriber1", Arrays.asList(s));
			// One save raises one event, and its payload is the saved subscription.
			assertEquals(Arrays.asList(s), payloads);
			assertEquals(1, alerts.getAlertSubscriptionsByUserAndMoGroup("subscriber1", GROUP).size());

			s.setAlertSet("Toner");
			alerts.updateAlertSubscriptionsByMoGroup(GROUP, Arrays.asList(s));
			// The update raises a second event.
			assertEquals(2, payloads.size());
			assertEquals(0, alerts.getAlertSubscriptionsByAlertSet("Paper").size());
			assertEquals(1, alerts.getAlertSubscriptionsByAlertSet("Toner").size());

			// A freshly built subscription with the same user, set and group is enough to delete
			// the saved one.
			alerts.deleteAlertSubscriptions(Arrays.asList(subscription(u, "Toner", 1)));
			assertEquals(0, alerts.getAlertSubscriptionsByUser("subscriber1").size());
		} finally {
			EventHandler.removeObserver(EventHandler.OBSERVER_ALERT, observer);
		}
	}

	@Test
	public void notifyEmailsFollowTheNotificationMethodAndEverySetOfTheAlertName() {
		// Add Staples in two sets: subscribers to either set are expected in the result for one
		// dict id.
		dict("Staples", "Add Staples");
		dict("All Supplies", "Add Staples");
		alerts.saveAlertSubscriptions(Arrays.asList(
				subscription(user("first", "f1@example.com", "f2@example.com"), "Staples", 1),
				subscription(user("second", "s1@example.com", "s2@example.com"), "All Supplies", 2),
				subscription(user("both", "", "b2@example.com"), "Staples", 3),
				subscription(user("none", null, null), "Staples", 3)));

		// Each row is an Object[] holding the address array and the reply-to address.
		Collection rows = alerts.getNotifyEmails("NPDM.Staples.Add Staples", GROUP);
		List<String> got = new ArrayList<String>();
		for (Object row : rows) {
			Object[] r = (Object[]) row;
			assertEquals("admin@example.com", r[1]);
			got.add(Arrays.toString((String[]) r[0]));
		}
		java.util.Collections.sort(got);
		// Sorted because row order is not fixed. Method 1 yields the first address and method 2
		// the second. The empty first address under method 3 leaves only the second, and the user
		// with no addresses adds no row.
		assertArrayEquals(new String[] { "[b2@example.com]", "[f1@example.com]", "[s2@example.com]" },
				got.toArray());
	}
}
