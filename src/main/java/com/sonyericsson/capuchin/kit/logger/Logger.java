package com.sonyericsson.capuchin.kit.logger;

/**
 * A sink for log entries. The levels used are 0 for information, 2 for errors
 * and 4 for fatal errors.
 * 
 * @see com.sonyericsson.capuchin.kit.logger.Factory
 */
public interface Logger {

	/**
	 * The method <code>addLog</code> writes one entry to the log.
	 * 
	 * @param level
	 *            the level of the entry: 0 information, 2 error, 4 fatal.
	 * @param message
	 *            the text of the entry.
	 */
	public void addLog(int level, String message);
}
