package com.sonyericsson.capuchin.kit.datatypes;

import java.util.Vector;

/**
 * Finds the object chooser of an API class: for <code>a.b.Api</code> it is
 * <code>a.b.datatypes.ApiDataTypes</code>.
 */
public final class ToolFactory {

	/**
	 * Created when the class loads; it holds no state.
	 */
	private static final ToolFactory toolFactory = new ToolFactory();

	/*
	 * Hide the default constructor
	 */
	private ToolFactory() {
	}

	/**
	 * @return the only instance of the <code>ToolFactory</code>.
	 */
	public static ToolFactory getInstance() {
		return toolFactory;
	}

	/**
	 * Creates the object chooser of the given API class.
	 * 
	 * @param apiClass
	 *            the fully qualified name of the API class.
	 * @return a new chooser of that API.
	 */
	public static IObjectChooser getObjectChooser(String apiClass)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		// Each call makes a new chooser. The class must have an accessible no-argument constructor
		// and implement IObjectChooser, or this throws.
		return (IObjectChooser) Class.forName(
				companionName(apiClass, "DataTypes")).newInstance();
	}

	/**
	 * Hands the event types to the chooser of each API class, so that each API
	 * can offer its events.
	 * 
	 * @param eventTypes
	 *            a vector whose first element is the <code>IEventManager</code>.
	 * @param apiClasses
	 *            the fully qualified names of the API classes.
	 */
	public void registerAllEventSources(Vector eventTypes, Vector apiClasses)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		// The loop stops at the first API class that cannot be loaded. The classes before it have
		// already offered their events.
		for (int i = 0; i < apiClasses.size(); i++) {
			getObjectChooser((String) apiClasses.elementAt(i))
					.checkForRegisteringMethods(eventTypes);
		}
	}

	/**
	 * Names a class of the datatypes package beside an API class.
	 * 
	 * @param apiClass
	 *            the fully qualified name of the API class.
	 * @param suffix
	 *            what follows the simple name of the API class.
	 * @return for <code>a.b.Api</code>, <code>a.b.datatypes.Api</code> and the
	 *         suffix.
	 */
	public static String companionName(String apiClass, String suffix) {
		// For a.b.Api with the suffix Reflection, dot is 3 and the result is
		// a.b.datatypes.ApiReflection. With no dot, dot is -1 and the prefix is empty.
		int dot = apiClass.lastIndexOf('.');
		return apiClass.substring(0, dot + 1) + "datatypes."
				+ apiClass.substring(dot + 1) + suffix;
	}
}
