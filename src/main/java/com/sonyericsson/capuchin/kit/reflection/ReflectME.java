package com.sonyericsson.capuchin.kit.reflection;

/**
 * Calls the methods of an API class by name, where the platform has no
 * reflection. Each API has one, named
 * <code>&lt;api package&gt;.datatypes.&lt;Api&gt;Reflection</code>.
 * 
 * @see com.sonyericsson.capuchin.kit.reflection.ReflectionFactory
 */
public abstract class ReflectME {

	/**
	 * Calls the named method.
	 * 
	 * @param methodName
	 *            the name of the method.
	 * @param obj
	 *            the object to call it on; null for a static method.
	 * @param args
	 *            the arguments, typed as the method takes them.
	 * @return what the method returns.
	 */
	public abstract Object invoke(String methodName, Object obj, Object[] args);
}
