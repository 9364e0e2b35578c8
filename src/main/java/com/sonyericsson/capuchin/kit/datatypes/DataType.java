package com.sonyericsson.capuchin.kit.datatypes;

import java.util.Vector;

/**
 * The base of the data types an API exchanges with Flash. The text form of a
 * data type is the one <code>DataRequestHelper</code> reads after the class
 * name, so an object Java answers with can be sent back to Java as it is.
 */
public abstract class DataType {

	/**
	 * The <code>Attribute</code>s of the object, in the order of the fields
	 * the constructor of the subclass reads; filled by
	 * <code>buildAttributesArray</code>.
	 */
	protected Vector attributes;

	/**
	 * Fills <code>attributes</code> from the current field values.
	 */
	public abstract void buildAttributesArray();

	/**
	 * @return the name of the class as Flash knows it.
	 */
	public abstract String getClassName();

	/**
	 * @return the attribute values joined by \u2660, with \u2665 for a null.
	 */
	public String toString() {
		// Rebuilt on every call, so the text always follows the current field values.
		buildAttributesArray();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < attributes.size(); i++) {
			if (i > 0) {
				buffer.append('\u2660');
			}
			String value = ((Attribute) attributes.elementAt(i)).getValue();
			buffer.append(value == null ? String.valueOf('\u2665') : value);
		}
		return buffer.toString();
	}
}
