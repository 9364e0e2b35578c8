/*
 * Stand-in for the phone's Flash player bridge. It renders nothing: it plays the
 * content as the Flash script would, one action a line (see FlashImage).
 */
package com.sonyericsson.capuchin;

/**
 * A listener of the Flash content for one event.
 */
public interface FlashEventListener {

    void handleEvent(String[] args);
}
