/*
 * Stand-in for the phone's Flash player bridge. It renders nothing: it plays the
 * content as the Flash script would, one action a line (see FlashImage).
 */
package com.sonyericsson.capuchin;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A data request of the Flash content: its arguments, and the properties of
 * the answer in the order they were first set.
 */
public class FlashDataRequest {

    private String[] args;

    private Vector names = new Vector();

    private Hashtable properties = new Hashtable();

    private boolean completed = false;

    public FlashDataRequest(String[] args) {
        this.args = args;
    }

    public String[] getArgs() {
        return args;
    }

    public synchronized void setProperty(String name, String value) {
        if (!properties.containsKey(name)) {
            names.addElement(name);
        }
        properties.put(name, value);
    }

    public synchronized String getProperty(String name) {
        return (String) properties.get(name);
    }

    /**
     * Marks the answer as complete.
     */
    public synchronized void complete() {
        completed = true;
        notifyAll();
    }

    /**
     * Waits until the answer is complete, at most the given time.
     *
     * @return whether it is complete.
     */
    public synchronized boolean waitForComplete(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!completed && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return completed;
    }

    /**
     * @return the properties as name=value, separated by spaces.
     */
    public synchronized String toString() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < names.size(); i++) {
            buffer.append(i == 0 ? "" : " ").append(names.elementAt(i)).append('=')
                    .append(properties.get(names.elementAt(i)));
        }
        return buffer.toString();
    }
}
