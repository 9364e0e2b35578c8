package com.sonyericsson.capuchin.probe;

import com.sonyericsson.capuchin.kit.datatypes.IEventManager;

import java.util.Vector;

/**
 * A test-side API class: its calls echo their arguments or block until
 * released, and it offers the event "status_update".
 */
public final class Probe {

	/**
	 * Handed in by ProbeDataTypes when the API is registered.
	 */
	public static IEventManager eventManager;

	/**
	 * Whether Flash listens to status_update, set by the API's register and
	 * unregister methods.
	 */
	public static boolean registered;

	/**
	 * The names of the threads, that is the task IDs, of the blocked calls.
	 */
	private static Vector running = new Vector();

	private static boolean released;

	/**
	 * Makes the next blocking calls wait again.
	 */
	public static synchronized void reset() {
		// The list is cleared as well, so awaitRunning counts only the calls of the current test.
		running.removeAllElements();
		released = false;
	}

	/**
	 * Waits until released, after noting the task ID.
	 */
	public static synchronized Vector block() throws InterruptedException {
		running.addElement(Thread.currentThread().getName());
		// This wakes awaitRunning, which waits for the count to grow.
		Probe.class.notifyAll();
		// The loop checks the flag again after each wake-up, since notifyAll from another block
		// call also wakes this one.
		while (!released)
			Probe.class.wait();
		Vector answer = new Vector();
		answer.addElement(Boolean.TRUE);
		return answer;
	}

	/**
	 * Lets every blocked call go on.
	 */
	public static synchronized void release() {
		released = true;
		Probe.class.notifyAll();
	}

	/**
	 * Waits until the given number of calls are blocked.
	 * 
	 * @return the task IDs of the blocked calls.
	 */
	public static synchronized Vector awaitRunning(int count)
			throws InterruptedException {
		// The wait is capped at five seconds. After that, it returns the live list even if it
		// holds fewer ids than asked for.
		long end = System.currentTimeMillis() + 5000;
		while (running.size() < count && System.currentTimeMillis() < end)
			Probe.class.wait(100);
		return running;
	}
}
