package com.sonyericsson.capuchin.kit.reflection;

/**
 * Thrown by a <code>ReflectME</code> asked for a method it does not know.
 */
public class IllegalMethodNameException extends RuntimeException {

	/**
	 * @param message
	 *            the text of the exception.
	 */
	public IllegalMethodNameException(String message) {
		// The exception is unchecked, so invoke can throw it without declaring it.
		super(message);
	}
}
