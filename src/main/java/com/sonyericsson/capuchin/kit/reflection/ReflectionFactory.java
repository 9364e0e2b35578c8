package com.sonyericsson.capuchin.kit.reflection;

import com.sonyericsson.capuchin.kit.datatypes.ToolFactory;

/**
 * Finds the reflection class of an API class: for <code>a.b.Api</code> it is
 * <code>a.b.datatypes.ApiReflection</code>.
 */
public final class ReflectionFactory {

	/*
	 * Hide the default constructor
	 */
	private ReflectionFactory() {
	}

	/**
	 * Creates the reflection class of the given API class.
	 * 
	 * @param apiClass
	 *            the fully qualified name of the API class.
	 * @return a new <code>ReflectME</code> of that API, or null if it has
	 *         none.
	 */
	public static ReflectME getReflection(String apiClass) {
		// A failure to find, create or cast the class all end in null, so callers check for null
		// instead of catching.
		try {
			return (ReflectME) Class.forName(
					ToolFactory.companionName(apiClass, "Reflection"))
					.newInstance();
		} catch (Exception e) {
			return null;
		}
	}
}
