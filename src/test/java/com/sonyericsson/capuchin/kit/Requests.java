package com.sonyericsson.capuchin.kit;

import static org.junit.Assert.assertTrue;

import com.sonyericsson.capuchin.FlashDataRequest;
import com.sonyericsson.capuchin.kit.taskmanager.TaskManager;

/**
 * Sends data requests to the TaskManager, as the Flash content does.
 */
public final class Requests {

	public static final String CONTACTS = "com.sonyericsson.capuchin.contacts.Contacts";

	public static final String PROBE = "com.sonyericsson.capuchin.probe.Probe";

	private Requests() {
	}

	/**
	 * Sends the request [api, method, args...] and returns at once.
	 */
	public static FlashDataRequest send(String api, String method,
			String... args) {
		// The API and the method name come first, as Flash sends them.
		String[] all = new String[args.length + 2];
		all[0] = api;
		all[1] = method;
		System.arraycopy(args, 0, all, 2, args.length);
		FlashDataRequest request = new FlashDataRequest(all);
		// dataRequested returns before the answer is ready; answer waits for it.
		TaskManager.getInstance().dataRequested(request);
		return request;
	}

	/**
	 * @return the properties of the answer, in the order they were set.
	 */
	public static String answer(FlashDataRequest request)
			throws InterruptedException {
		// The wait is bounded at five seconds, so a lost answer fails the test instead of hanging
		// it.
		assertTrue("no response", request.waitForComplete(5000));
		return request.toString();
	}

	/**
	 * Sends the request and waits for its answer.
	 */
	public static String call(String api, String method, String... args)
			throws InterruptedException {
		return answer(send(api, method, args));
	}
}
