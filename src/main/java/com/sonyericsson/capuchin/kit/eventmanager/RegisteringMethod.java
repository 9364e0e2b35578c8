package com.sonyericsson.capuchin.kit.eventmanager;

import com.sonyericsson.capuchin.FlashEventListener;

/** 
 * Class, that stores supported particular events
 */
public class RegisteringMethod {

	/**
	 * Name of the method for registering events
	 */
	private String registerMethodName;

	/**
	 * Name of the method for unregistering events
	 */
	private String unregisterMethodName;

	/**
	 * supported by the class string
	 */
	private String sClass;

	/**
	 * supported by this class java.lang Class
	 */
	private Class cClass;

	/**
	 * Reference to the FlashEventListener
	 */
	private FlashEventListener feListener;

	/**
	 * Reference to the FlashEventListener for unregistering
	 */
	private FlashEventListener feListener_u;

	/**
	 * Constructor to initialize the object with defined class name, class and
	 * names of the registering and unregistering methods
	 */
	public RegisteringMethod(String sClass, Class cClass,
			String sRegAPIMethodName, String sUnregAPIMethodName) {
		// Stored as given; EventManager has already rejected null arguments.
		this.sClass = sClass;
		this.registerMethodName = sRegAPIMethodName;
		this.unregisterMethodName = sUnregAPIMethodName;
		this.cClass = cClass;
	}

	/**
	 * @return registering method name
	 */
	public String getRegisteringMethodName() {
		return registerMethodName;
	}

	/**
	 * Sets the registering method name
	 */
	public void setRegisteringMethodName(String method) {
		this.registerMethodName = method;
	}

	/**
	 * @return supported class
	 */
	public String getSClass() {
		return sClass;
	}

	/**
	 * Sets supported class
	 */
	public void setSClass(String className) {
		this.sClass = className;
	}

	/**
	 * @return supported Class
	 */
	public Class getCClass() {
		return cClass;
	}

	/**
	 * Sets supported class
	 */
	public void setCClass(Class clazz) {
		this.cClass = clazz;
	}

	/**
	 * 
	 * @return the FlashEventListener
	 */
	public FlashEventListener getFeListener() {
		return feListener;
	}

	/**
	 * Sets the FlashEventListener
	 */
	public void setFeListener(FlashEventListener feListener) {
		this.feListener = feListener;
	}

	/**
	 * Name of the static API method invoked when the event is unregistered.
	 */
	public String getUnregisterMethodName() {
		return unregisterMethodName;
	}

	public void setUnregisterMethodName(String unregisterMethodName) {
		this.unregisterMethodName = unregisterMethodName;
	}

	/**
	 * Listener used for "_u" events; stays null until an unregister request is made for the event.
	 */
	public FlashEventListener getFeListener_u() {
		return feListener_u;
	}

	/**
	 * Kept apart from feListener, so registering and unregistering can reach different listeners.
	 */
	public void setFeListener_u(FlashEventListener feListener_u) {
		this.feListener_u = feListener_u;
	}
}
