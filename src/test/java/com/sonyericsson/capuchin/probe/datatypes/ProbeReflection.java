/*
 * Dispatches Probe's calls by name: echo answers a vector of its arguments in order, block waits
 * in Probe until released, register and unregister set Probe.registered, and any other name throws
 * IllegalMethodNameException.
 */
package com.sonyericsson.capuchin.probe.datatypes;

import com.sonyericsson.capuchin.kit.reflection.IllegalMethodNameException;
import com.sonyericsson.capuchin.kit.reflection.ReflectME;
import com.sonyericsson.capuchin.probe.Probe;

import java.util.Vector;

/**
 * Dispatches the calls of the test-side Probe API.
 */
public final class ProbeReflection extends ReflectME {

	public Object invoke(String methodName, Object obj, Object[] args) {
		if (methodName.equals("echo")) {
			Vector answer = new Vector();
			for (int i = 0; i < args.length; i++)
				answer.addElement(args[i]);
			return answer;
		} else if (methodName.equals("block")) {
			try {
				return Probe.block();
			} catch (InterruptedException e) {
				// An interrupt, as a cancel of a running task gives, ends the call with an
				// exception instead of an answer, so the request is answered as a failure.
				throw new RuntimeException("interrupted");
			}
		} else if (methodName.equals("register")) {
			Probe.registered = true;
			return null;
		} else if (methodName.equals("unregister")) {
			Probe.registered = false;
			return null;
		}
		throw new IllegalMethodNameException(methodName);
	}
}
