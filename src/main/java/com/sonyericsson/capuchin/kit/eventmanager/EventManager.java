package com.sonyericsson.capuchin.kit.eventmanager;

import com.sonyericsson.capuchin.FlashEventListener;
import com.sonyericsson.capuchin.FlashEventManager;
import com.sonyericsson.capuchin.kit.datatypes.IEventManager;
import com.sonyericsson.capuchin.kit.datatypes.ToolFactory;
import com.sonyericsson.capuchin.kit.helpers.EventRequestHelper;
import com.sonyericsson.capuchin.kit.helpers.IFlashDataRequestConsts;
import com.sonyericsson.capuchin.kit.logger.Factory;
import com.sonyericsson.capuchin.kit.logger.Logger;
import com.sonyericsson.capuchin.kit.reflection.ReflectME;
import com.sonyericsson.capuchin.kit.reflection.ReflectionFactory;

import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/** 
 * Singleton. Main purpose of this class is to distinguish, which event user
 * wants to register and what to do when event needs to be passed to the
 * FlashEventListener
 */
public final class EventManager implements FlashEventManager, IEventManager, IFlashDataRequestConsts {

	/**
	 * the single instance
	 */
	private static final EventManager m_instance = new EventManager();

	/**
	 * reference for logger
	 */
	private Logger logger = null;

	/**
	 * Hashtable containing (String, RegisteringMethod) pairs. Entry in this
	 * hashtable shows, which event is supported.
	 */
	private Hashtable m_htRegisteringMethods = null;

	/**
	 * Vector containing names of the registered events
	 */
	private Vector m_vRegisteredListeners = null;

	/**
	 * This constant is added to scripting event. If this constant has added to
	 * the event script, it is known that listener wants to unregister from
	 * event
	 */
	private final String UNREGISTER_EVENT_SUFFIX = "_u";

	/**
	 * Constant to be get from midlet property. Describes number of classes
	 * containing APIs of this midlet suite
	 */
	private final String NUMB_API_CLASSES_PROP = "numb_of_api_classes";

	/**
	 * classAPI{%d} {%d} of classAPI is the current number of API class. It goes
	 * from 1 to NUMB_API_CLASSES_PROP value
	 */
	private final String CLASS_API_PROP = "classAPI";

	/**
	 * for getting class, it returns always the same instantiated object
	 * 
	 * @return EventManager of flash
	 */
	public static EventManager getInstance() {
		// Created eagerly in the static initialiser, so every caller shares this one instance.
		return m_instance;
	}

	/**
	 * default constructor
	 */
	private EventManager() {
		logger = Factory.getConsoleLogger();
		// Event name to RegisteringMethod; a key here means the event is supported.
		m_htRegisteringMethods = new Hashtable();
		// Names of events currently registered; an event appears at most once because
		// registerEvent checks first.
		m_vRegisteredListeners = new Vector();

	}

	/**
	 * Adds the registering and unregistering API methods for the given event
	 */
	public void addRegisteringMethod(String sEventName, String sAPIClassName,
			Class cAPIClass, String sRegisterAPIMethodName,
			String sUnregisterAPIMethodName) {
		if ((null == sEventName) || (null == sAPIClassName)
				|| (null == cAPIClass) || (null == sRegisterAPIMethodName)
				|| (null == sUnregisterAPIMethodName)) {
			throw new NullPointerException(
					"Wrong parameters for registering method");
		} else {

			// Adding the same event name again replaces its earlier entry, including any listeners
			// attached to it.
			m_htRegisteringMethods.put(sEventName, new RegisteringMethod(
					sAPIClassName, cAPIClass, sRegisterAPIMethodName,
					sUnregisterAPIMethodName));

		}
	}

	/**
	 * Attaches the listener to the event and registers it. A name ending with
	 * the unregister suffix unregisters the event instead.
	 */
	public void addFlashEventListener(String eventName,
			FlashEventListener fe) {

		logger.addLog(0,
				"onRegisterForEvent method calling");

		if (null == fe) {
			throw new NullPointerException(
					"Null pointer occured in onRegisterForEvent method.");
		}

		// A name like "foo_u" unregisters "foo". This happens only if "foo" is registered;
		// otherwise the full name is treated as a new event below.
		if (eventName.endsWith(UNREGISTER_EVENT_SUFFIX)) {

			// Only the suffix itself is cut, so "status_update_u" gives "status_update".
			String nameWithoutSuffix = eventName.substring(0, eventName
					.length() - UNREGISTER_EVENT_SUFFIX.length());
			if (m_vRegisteredListeners.contains(nameWithoutSuffix)) {

				RegisteringMethod reg = (RegisteringMethod) m_htRegisteringMethods
						.get(nameWithoutSuffix);
				// The listener is stored before unregistering so a later "_u" event can reach it.
				reg.setFeListener_u(fe);
				onUnregisterEvent(nameWithoutSuffix);
				return;
			}
		}

		// Adding a listener for an event that is already registered does nothing; the first
		// listener is kept.
		if (!m_vRegisteredListeners.contains(eventName)) {
			if (m_htRegisteringMethods.containsKey(eventName)) {

				logger.addLog(0, "Adding event: "
						+ eventName);

				RegisteringMethod reg = (RegisteringMethod) m_htRegisteringMethods
						.get(eventName);
				reg.setFeListener(fe);
				registerEvent(eventName);
			} else {
				throw new NoSuchElementException("Event of type: " + eventName
						+ " is not supported");

			}
		}
	}

	/**
	 * Unregister all registered events
	 */
	public void unregisterAllEvents() {

		// backwards, since unregistering removes the element from the vector
		for (int i = m_vRegisteredListeners.size() - 1; i >= 0; i--) {
			// Iterates backwards because onUnregisterEvent removes the current element; counting
			// up would skip entries.
			if (!(m_vRegisteredListeners.elementAt(i) instanceof String)) {
				throw new ClassCastException(
						"ClassCastExceprion occured in unregisterAllEvents method");
			}
			onUnregisterEvent((String) m_vRegisteredListeners.elementAt(i));
		}
	}

	/**
	 * Unregisters the given event
	 * 
	 * @param eventName
	 *            The name of event to be unregistered
	 */
	public void onUnregisterEvent(String eventName) {

		logger.addLog(0, "Unregistering: " + eventName);

		if (m_htRegisteringMethods.containsKey(eventName)) {

			RegisteringMethod reg = (RegisteringMethod) m_htRegisteringMethods
					.get(eventName);

			try {

				// Only an API with its DataTypes class is called; this throws otherwise.
				ToolFactory.getObjectChooser(reg.getSClass());

				ReflectME reflectME = ReflectionFactory.getReflection(reg.getSClass());
				// The unregister method is called statically by name with no arguments; any
				// failure is only logged and the event stays in the registered list.
				reflectME.invoke(reg.getUnregisterMethodName(), null,
						new Object[0]);

				// Removed only after the API call returns without an exception.
				m_vRegisteredListeners.removeElement(eventName);
				logger.addLog(0, "Registered listeners: "
						+ m_vRegisteredListeners.toString());

			} catch (Exception ex) {

				logger.addLog(2, ex.getMessage());
			}

		} else {
			throw new NoSuchElementException("Event: " + eventName
					+ " is not available");
		}

	}

	/**
	 * This method is called from the API classes. When APIs wants to send the
	 * event to the scripts, it call this method. This EventManager then can
	 * choose right method in the hashtable and unregister from it, when it is
	 * not needed anymore.
	 * 
	 * @param vEventParams -
	 *            <int>_eventname (parameter0), one type of object per each
	 *            parameter. Method's call (exmple): sendEvent 0123 eventname
	 *            param1 133456 string to send
	 */
	public void sendEvent(Vector vEventParams) {
		// Every failure, including the checks below, is caught and logged rather than passed to
		// the caller.
		try {
			if (vEventParams == null) {
				throw new NullPointerException(
						"Null pointer occured in sendEvent method");
			}

			if (vEventParams.size() == 0) {
				throw new IllegalArgumentException(
						"Illegal argument in sendEvent(). "
								+ "At least status should be sent. ");
			}

			String statusAndEventName = (String) vEventParams.elementAt(0);
			// The first element is "<status>_<event>"; only the part after the first underscore is
			// used, so "0123_foo_u" gives "foo_u".
			String sEventName = statusAndEventName.substring(statusAndEventName
					.indexOf("_") + 1);

			boolean unregistering = false;
			if (sEventName.endsWith(UNREGISTER_EVENT_SUFFIX)) {
				unregistering = true;
				sEventName = sEventName.substring(0, sEventName
						.length() - UNREGISTER_EVENT_SUFFIX.length());
			}

			if (!m_htRegisteringMethods.containsKey(sEventName)) {
				throw new NoSuchElementException("Event of type:" + sEventName
						+ " does not exist");
			}

			RegisteringMethod reg = (RegisteringMethod) m_htRegisteringMethods
					.get(sEventName);

			String[] args = EventRequestHelper.prepareParameterArrayForFE(vEventParams);

			// Only the register listener is checked, even when the unregister listener is the one
			// called below.
			if (null == reg.getFeListener()) {
				throw new NullPointerException("Event of type:" + sEventName
						+ " does not have any listener attached");

			}

			if (!unregistering)
				reg.getFeListener().handleEvent(args);
			else
				reg.getFeListener_u().handleEvent(args);

		} catch (Exception e) {

			logger.addLog(2,
					"EventManager.sendEvent: " + e.getMessage());
		}
	}

	/**
	 * Registers all exported methods in the API classes listed in the
	 * properties of the given midlet.
	 */
	public void registerClasses(MIDlet midlet) {

		String numbOfAPI = midlet.getAppProperty(NUMB_API_CLASSES_PROP);

		if (numbOfAPI != null) {
			// A non-numeric property value throws NumberFormatException, which is not caught here.
			int numbAPI = Integer.parseInt(numbOfAPI);

			String clazz;

			Vector classesAPI = new Vector();
			for (int i = 0; i < numbAPI; i++) {
				// Properties are numbered from 1, so classAPI1 through classAPI<n> are read; a
				// missing property adds null to the list.
				clazz = midlet.getAppProperty(CLASS_API_PROP
						+ String.valueOf(i + 1));
				logger.addLog(0,
						"Class used in this midlet: " + clazz);
				classesAPI.addElement(clazz);

			}

			Vector eventTypes = new Vector();
			eventTypes.addElement(this);
			try {
				ToolFactory.getInstance().registerAllEventSources(eventTypes,
						classesAPI);

			} catch (ClassNotFoundException e) {
				/** one of the classes cannot be fould */
				logger.addLog(2,
						"EventManager.registerClasses: ClassNotFoundException, "
								+ e.getMessage());

			} catch (InstantiationException e) {
				/**
				 * cannot be inatanciated. Probably was found something but that
				 * is not a class
				 */
				logger.addLog(2,
						"EventManager.registerClasses: InstantiationException, "
								+ e.getMessage());

			} catch (IllegalAccessException e) {

				/**
				 * class or its nullary constructor is not accessible
				 */
				logger.addLog(2,
						"EventManager.registerClasses: IllegalAccessException, "
								+ e.getMessage());
			}
		}

	}

	/**
	 * Registers one particular event
	 * 
	 * @param eventName
	 *            The name of event to be registered
	 */
	public void registerEvent(String eventName) {
		// only if not yet regisetered
		if (!m_vRegisteredListeners.contains(eventName)) {

			// The caller must have added the event with addRegisteringMethod; an unknown name
			// gives a null reg, and the resulting exception is logged and passed on.
			RegisteringMethod reg = (RegisteringMethod) m_htRegisteringMethods
					.get(eventName);

			try {

				// Only an API with its DataTypes class is called; this throws otherwise.
				ToolFactory.getObjectChooser(reg.getSClass());

				// The registering method is supported by the class declared in reg.getSClass().
				ReflectME reflectME = ReflectionFactory.getReflection(reg.getSClass());

				reflectME.invoke(reg.getRegisteringMethodName(), null,
						new Object[0]);

				// Recorded only after the register call succeeds, so a failed registration can be
				// retried.
				m_vRegisteredListeners.addElement(eventName);
				logger.addLog(0, "Registered listeners: "
						+ m_vRegisteredListeners.toString());

			} catch (Exception e) {

				logger.addLog(2, e.getMessage());
				// The caller is told, as it is of an event that nobody offers.
				throw new IllegalStateException("Event " + eventName
						+ " could not be registered: " + e.getMessage());
			}
		}
	}

	/**
	 * Unregister one particular event
	 * 
	 * @param eventName
	 *            The name of event to be unregistered
	 */
	public void unRegisterEvent(String eventName) {

		// Only names ending in "_u" whose base event is registered cause any action; other names
		// are ignored.
		if (eventName.endsWith(UNREGISTER_EVENT_SUFFIX)) {

			String nameWithoutSuffix = eventName.substring(0, eventName
					.length() - UNREGISTER_EVENT_SUFFIX.length());
			if (m_vRegisteredListeners.contains(nameWithoutSuffix)) {

				onUnregisterEvent(nameWithoutSuffix);

			}
		}
	}

}
