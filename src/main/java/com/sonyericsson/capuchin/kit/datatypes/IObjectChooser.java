package com.sonyericsson.capuchin.kit.datatypes;

import java.util.Vector;

/**
 * The chooser of the data types of one API, named
 * <code>&lt;api package&gt;.datatypes.&lt;Api&gt;DataTypes</code>.
 * 
 * @see com.sonyericsson.capuchin.kit.datatypes.ToolFactory
 */
public interface IObjectChooser {

	/**
	 * Creates the data type of the given name from its field values.
	 * 
	 * @param className
	 *            the name of the data type as Flash sends it.
	 * @param fields
	 *            the field values, null where Flash sent none.
	 * @return the new object.
	 * @throws ClassNotFoundException
	 *             if the API has no data type of that name.
	 */
	public DataType forName(String className, Vector fields)
			throws ClassNotFoundException;

	/**
	 * Hands the event manager to the API so that it can add its events.
	 * 
	 * @param eventTypes
	 *            a vector whose first element is the <code>IEventManager</code>.
	 */
	public void checkForRegisteringMethods(Vector eventTypes);
}
