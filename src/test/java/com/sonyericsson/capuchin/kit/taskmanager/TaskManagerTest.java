/*
 * Exercises the TaskManager through the Probe API: echo answers its arguments back, and block
 * holds its task until Probe.release is called. Before each test reset makes blocking calls wait
 * again, and after each test release frees any call still waiting. The tests cover how arguments
 * are typed, how a long answer is split into chunks, failure answers, and the queue: two blocked
 * requests keep a third one waiting, and a request can be cancelled by its task id.
 */
package com.sonyericsson.capuchin.kit.taskmanager;

import static com.sonyericsson.capuchin.kit.Requests.CONTACTS;
import static com.sonyericsson.capuchin.kit.Requests.PROBE;
import static com.sonyericsson.capuchin.kit.Requests.answer;
import static com.sonyericsson.capuchin.kit.Requests.call;
import static com.sonyericsson.capuchin.kit.Requests.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sonyericsson.capuchin.FlashDataRequest;
import com.sonyericsson.capuchin.probe.Probe;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TaskManagerTest {

	/**
	 * A failed request answers no values and the status false.
	 */
	private static final String FAILURE = "n=0 p0=false h=0";

	@Before
	public void blockAgain() {
		Probe.reset();
	}

	@After
	public void releaseBlocked() {
		Probe.release();
	}

	@Test
	public void argumentsReachTheMethodTyped() throws Exception {
		// "Number♣2" arrives as 2.0, array elements are typed one by one with ♥ for a null, and a
		// bare "♥" echoes as ♥♣♥.
		assertEquals("n=6 p0_0=String♣a p1_0=Number♣2.0 p2_0=Boolean♣true"
				+ " p3_0=Array♣Number♣Number♠1.0♣♥"
				+ " p4_0=ContactFilter♣Ana♠firstName p5_0=♥♣♥"
				+ " h=1♠1♠1♠1♠1♠1♠", call(PROBE, "echo", "String♣a",
				"Number♣2", "Boolean♣true", "Array♣Number♣Number♠1♣Number♠♥",
				"ContactFilter♠Ana♠firstName", "♥"));
	}

	@Test
	public void longAnswerIsChunked() throws Exception {
		StringBuffer text = new StringBuffer();
		// The value "String♣" plus 1600 x is 1607 characters long; p0_0 holds its first 1500, and
		// p0_1 the remaining 107, which start 1493 characters into text. h reports 2 chunks.
		for (int i = 0; i < 1600; i++)
			text.append('x');
		FlashDataRequest request = send(PROBE, "echo", "String♣" + text);
		answer(request);
		assertEquals(("String♣" + text).substring(0, 1500), request
				.getProperty("p0_0"));
		assertEquals(text.substring(1493), request.getProperty("p0_1"));
		assertEquals("2♠", request.getProperty("h"));
	}

	@Test
	public void unknownMethodOrClassAnswersFailure() throws Exception {
		// An unknown method of a known API and an unknown API class both answer FAILURE.
		assertEquals(FAILURE, call(CONTACTS, "callContact", "String♣1"));
		assertEquals(FAILURE, call("com.example.Nothing", "removeAllContacts"));
	}

	@Test
	public void thirdRequestWaitsForAFreeSlot() throws Exception {
		FlashDataRequest first = send(PROBE, "block");
		FlashDataRequest second = send(PROBE, "block");
		FlashDataRequest third = send(PROBE, "echo", "String♣c");
		// Both blocked requests hold their slots, so the third one is not answered within 300 ms.
		assertFalse(third.waitForComplete(300));
		Probe.release();
		assertEquals("n=1 p0_0=String♣c h=1♠", answer(third));
		answer(first);
		answer(second);
	}

	@Test
	public void cancelTakesOutTheQueuedRequestAndNoOther() throws Exception {
		FlashDataRequest first = send(PROBE, "block");
		FlashDataRequest second = send(PROBE, "block");
		// The blocked threads' names are their task ids. The test relies on ids being handed out
		// in send order, so secondId + 1 is the third request's id.
		Vector running = Probe.awaitRunning(2);
		int secondId = Math.max(taskId(running, 0), taskId(running, 1));
		FlashDataRequest third = send(PROBE, "echo", "String♣c");
		FlashDataRequest fourth = send(PROBE, "echo", "String♣d");
		TaskManager.getInstance().onCancelDataRequest(secondId + 1);
		Probe.release();
		answer(first);
		answer(second);
		assertEquals("n=1 p0_0=String♣d h=1♠", answer(fourth));
		assertFalse(third.waitForComplete(300));
	}

	@Test
	public void cancelInterruptsRunningAndCancelAllClearsQueue()
			throws Exception {
		FlashDataRequest first = send(PROBE, "block");
		FlashDataRequest second = send(PROBE, "block");
		Vector running = Probe.awaitRunning(2);
		FlashDataRequest third = send(PROBE, "block");
		FlashDataRequest fourth = send(PROBE, "echo", "String♣d");
		// Cancelling the running task with the lower id ends the first request with FAILURE and
		// frees its slot for the third one. cancelAll then fails both running requests and drops
		// the queued fourth.
		TaskManager.getInstance().onCancelDataRequest(
				Math.min(taskId(running, 0), taskId(running, 1)));
		assertEquals(FAILURE, answer(first));
		Probe.awaitRunning(3);
		TaskManager.getInstance().cancelAll();
		assertEquals(FAILURE, answer(second));
		assertEquals(FAILURE, answer(third));
		assertFalse(fourth.waitForComplete(300));
	}

	/**
	 * Parses a task id from a blocked thread's name.
	 */
	private static int taskId(Vector running, int index) {
		return Integer.parseInt((String) running.elementAt(index));
	}
}
