package com.sonyericsson.capuchin.kit.logger;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

/**
 * The <code>Factory</code> class hands out the <code>Logger</code>s of the
 * kit: one that writes to the console and one that appends to a
 * <code>Form</code>.
 */
public final class Factory {

	/**
	 * The only console logger, shared by all the classes of the kit.
	 */
	private static final Logger consoleLogger = new Logger() {
		// The logger keeps no state, so one instance can serve every class.
		public void addLog(int level, String message) {
			System.out.println("[" + level + "] " + message);
		}
	};

	/*
	 * Hide the default constructor
	 */
	private Factory() {
	}

	/**
	 * The method <code>getConsoleLogger</code> provides the logger that writes
	 * each entry to <code>System.out</code>.
	 * 
	 * @return the console <code>Logger</code>.
	 */
	public static Logger getConsoleLogger() {
		return consoleLogger;
	}

	/**
	 * The method <code>getFormLogger</code> provides a logger that appends each
	 * entry to a <code>Form</code> of the given display.
	 * 
	 * @param display
	 *            the <code>Display</code> the log form belongs to.
	 * @return a new <code>Logger</code> writing to its own <code>Form</code>.
	 */
	public static Logger getFormLogger(Display display) {
		// Each call makes its own Form, so loggers from separate calls never share entries.
		final Form form = new Form("Log");
		return new Logger() {
			public void addLog(int level, String message) {
				// The newline keeps each entry on its own line inside the form.
				form.append("[" + level + "] " + message + "\n");
			}
		};
	}
}
