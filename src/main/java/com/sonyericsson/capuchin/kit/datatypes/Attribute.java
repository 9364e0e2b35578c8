package com.sonyericsson.capuchin.kit.datatypes;

/**
 * One named value of a <code>DataType</code>.
 */
public class Attribute {

	private String name;

	private String value;

	/**
	 * Creates an attribute.
	 * 
	 * @param name
	 *            the name of the field the value belongs to.
	 * @param value
	 *            the value of the field; may be null.
	 */
	public Attribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * @return the value of the attribute, null if it has none.
	 */
	public String getValue() {
		return value;
	}
}
