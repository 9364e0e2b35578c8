/*
 * Serves as the object chooser of Probe: it builds data types through ContactsDataTypes, so Probe
 * calls can take types such as ContactFilter. When registered, it keeps the event manager in
 * Probe.eventManager for the tests to send events through, and offers status_update with the
 * register and unregister names that ProbeReflection dispatches.
 */
package com.sonyericsson.capuchin.probe.datatypes;

import com.sonyericsson.capuchin.contacts.datatypes.ContactsDataTypes;
import com.sonyericsson.capuchin.kit.datatypes.DataType;
import com.sonyericsson.capuchin.kit.datatypes.IEventManager;
import com.sonyericsson.capuchin.kit.datatypes.IObjectChooser;
import com.sonyericsson.capuchin.probe.Probe;

import java.util.Vector;

/**
 * The object chooser of the Probe API: the contacts data types, and the event
 * status_update.
 */
public class ProbeDataTypes implements IObjectChooser {

	public DataType forName(String className, Vector fields)
			throws ClassNotFoundException {
		return new ContactsDataTypes().forName(className, fields);
	}

	public void checkForRegisteringMethods(Vector eventTypes) {
		// The manager is the first element of eventTypes.
		Probe.eventManager = (IEventManager) eventTypes.firstElement();
		Probe.eventManager.addRegisteringMethod("status_update", Probe.class
				.getName(), Probe.class, "register", "unregister");
	}
}
