/*
 * Registers anonymous observers with the static EventHandler by event type and records every
 * delivery in one list. Registrations live in the handler's static state, so after each test both
 * test types are removed. Without that, observers would stay registered into the next test.
 */
package com.galmerio.netadmin.framework.messaging;

import static org.junit.Assert.assertEquals;

import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;
import com.galmerio.netadmin.framework.messaging.interfaces.GEventObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class EventHandlerTest {

	private final List<String> received = new ArrayList<String>();

	/**
	 * Each delivery appends the observer's name and the event id, so the list shows both who
	 * received what and in which order.
	 */
	private GEventObserver observer(final String name) {
		return new GEventObserver() {
			public void update(GEvent event) {
				received.add(name + ":" + event.getId());
			}
		};
	}

	private static GEvent event(String type, String id) {
		GEvent ge = new GEvent();
		ge.setType(type);
		ge.setId(id);
		return ge;
	}

	@After
	public void clear() {
		EventHandler.removeObserverByType("test A");
		EventHandler.removeObserverByType("test B");
	}

	@Test
	public void deliversEachEventToTheObserversOfItsTypeOnly() {
		GEventObserver a = observer("a");
		EventHandler.registerObserver("test A", a);
		// The same observer is registered twice for one type, yet event 1 reaches it only once, as
		// the expected list shows.
		EventHandler.registerObserver("test A", a);
		EventHandler.registerObserver("test B", observer("b"));

		EventHandler.handleEvent(event("test A", "1"));
		EventHandler.handleEvent(event("test B", "2"));
		// An event of a type that has no observers is dropped without error.
		EventHandler.handleEvent(event("test C", "3"));
		assertEquals("[a:1, b:2]", received.toString());

		EventHandler.removeObserver("test A", a);
		EventHandler.handleEvent(event("test A", "4"));
		// removeObserverByType returns how many observers it removed; here that is the single "b"
		// observer.
		assertEquals(1, EventHandler.removeObserverByType("test B"));
		EventHandler.handleEvent(event("test B", "5"));
		assertEquals("[a:1, b:2]", received.toString());
	}

	@Test
	public void anObserverThatUnregistersInUpdateLeavesTheNextOneItsEvent() {
		EventHandler.registerObserver("test A", new GEventObserver() {
			public void update(GEvent event) {
				received.add("once:" + event.getId());
				// Removing itself during update must not make the handler skip the observer
				// registered after it. Event 1 reaches both observers, and event 2 reaches only
				// the second.
				EventHandler.removeObserver("test A", this);
			}
		});
		EventHandler.registerObserver("test A", observer("a"));

		EventHandler.handleEvent(event("test A", "1"));
		EventHandler.handleEvent(event("test A", "2"));
		assertEquals("[once:1, a:1, a:2]", received.toString());
	}
}
