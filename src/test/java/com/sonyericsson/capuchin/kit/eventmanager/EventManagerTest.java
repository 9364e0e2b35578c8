/*
 * Checks the EventManager with the test-side Probe API: before each test ToolFactory hands the
 * manager to ProbeDataTypes, which offers status_update with Probe's register and unregister
 * methods, and after each test every event is unregistered again. The listener records each
 * event's arguments, joined by spaces, in received, so that a test compares the text a Flash
 * listener would get.
 */
package com.sonyericsson.capuchin.kit.eventmanager;

import static com.sonyericsson.capuchin.kit.Requests.PROBE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.capuchin.FlashEventListener;
import com.sonyericsson.capuchin.contacts.datatypes.ContactFilter;
import com.sonyericsson.capuchin.kit.datatypes.ToolFactory;
import com.sonyericsson.capuchin.probe.Probe;

import java.util.NoSuchElementException;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EventManagerTest {

	private EventManager em = EventManager.getInstance();

	/**
	 * The arguments of each event the listeners got, joined by spaces.
	 */
	private Vector received = new Vector();

	private FlashEventListener listener = new FlashEventListener() {
		public void handleEvent(String[] args) {
			StringBuffer event = new StringBuffer();
			for (int i = 0; i < args.length; i++)
				event.append(i == 0 ? "" : " ").append(args[i]);
			received.addElement(event.toString());
		}
	};

	@Before
	public void registerProbe() throws Exception {
		// checkForRegisteringMethods reads the manager as the first element.
		Vector eventTypes = new Vector();
		eventTypes.addElement(em);
		Vector apiClasses = new Vector();
		apiClasses.addElement(PROBE);
		ToolFactory.getInstance().registerAllEventSources(eventTypes, apiClasses);
	}

	@After
	public void unregisterAll() {
		em.unregisterAllEvents();
	}

	/**
	 * The event name, as "<status>_<event name>", followed by one argument.
	 */
	private static Vector event(String name, Object argument) {
		Vector event = new Vector();
		event.addElement(name);
		event.addElement(argument);
		return event;
	}

	@Test
	public void listenerGetsTypedArgsUntilUnregistered() {
		// Adding the listener calls Probe's register method, which sets registered.
		em.addFlashEventListener("status_update", listener);
		assertTrue(Probe.registered);
		Vector event = event("0_status_update", "hi");
		event.addElement(new Double(2));
		event.addElement(Boolean.TRUE);
		Vector filter = new Vector();
		filter.addElement("Ana");
		filter.addElement("firstName");
		event.addElement(new ContactFilter(filter));
		event.addElement(new Vector());
		Vector startsWithNull = new Vector();
		startsWithNull.addElement(null);
		startsWithNull.addElement("a");
		event.addElement(startsWithNull);
		Probe.eventManager.sendEvent(event);
		// Each argument arrives typed: the Double as Number♣2.0, the ContactFilter as its fields
		// joined by ♠, the empty Vector as Array♣♥, and a vector whose first element is null still
		// as an array of String.
		assertEquals("0_status_update String♣hi Number♣2.0 Boolean♣true"
				+ " ContactFilter♣Ana♠firstName Array♣♥"
				+ " Array♣String♣♥♠♥♣String♠a", received.elementAt(0));

		// Listening to the name with the _u suffix calls the unregister method; the event of that
		// name still reaches the listener.
		em.addFlashEventListener("status_update_u", listener);
		assertFalse(Probe.registered);
		Probe.eventManager.sendEvent(event("1_status_update_u", "bye"));
		assertEquals("1_status_update_u String♣bye", received.elementAt(1));
	}

	@Test
	public void unRegisterEventCutsOnlyTheSuffix() {
		em.addFlashEventListener("status_update", listener);
		// Only the _u suffix is cut off, so status_update gets unregistered.
		em.unRegisterEvent("status_update_u");
		assertFalse(Probe.registered);
	}

	/**
	 * No API offers this event, so adding a listener for it throws.
	 */
	@Test(expected = NoSuchElementException.class)
	public void eventNobodyOffersIsRefused() {
		em.addFlashEventListener("nobody_offers", listener);
	}
}
