package com.sonyericsson.capuchin.kit.utility;

import java.util.Vector;

/**
 * Common helper methods of the API services.
 */
public final class ServiceHelper {

	/*
	 * Hide the default constructor
	 */
	private ServiceHelper() {
	}

	/**
	 * Creates the answer of a failed call.
	 * 
	 * @param message
	 *            what went wrong.
	 * @return the vector [false, message].
	 */
	public static Vector reportError(String message) {
		Vector vector = new Vector();
		// FALSE is the leading element, which marks failure; the message follows at index 1.
		vector.addElement(Boolean.FALSE);
		vector.addElement(message);
		return vector;
	}
}
