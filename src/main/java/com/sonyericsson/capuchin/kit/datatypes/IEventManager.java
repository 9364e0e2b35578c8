package com.sonyericsson.capuchin.kit.datatypes;

import java.util.Vector;

/**
 * What an API class is given to offer its events to Flash and to send them.
 * 
 * @see com.sonyericsson.capuchin.kit.eventmanager.EventManager
 */
public interface IEventManager {

	/**
	 * Offers an event, with the static API methods that register and
	 * unregister it.
	 */
	public void addRegisteringMethod(String sEventName, String sAPIClassName,
			Class cAPIClass, String sRegisterAPIMethodName,
			String sUnregisterAPIMethodName);

	/**
	 * Sends an event to its Flash listener.
	 * 
	 * @param vEventParams
	 *            "&lt;status&gt;_&lt;event name&gt;" followed by the
	 *            arguments of the event.
	 */
	public void sendEvent(Vector vEventParams);
}
