/*
 * Stand-in for the phone's Flash player bridge. It renders nothing: it plays the
 * content as the Flash script would, one action a line (see FlashImage).
 */
package com.sonyericsson.capuchin;

/**
 * Receives the data requests of the Flash content.
 */
public interface FlashDataRequestListener {

    void dataRequested(FlashDataRequest flashDataRequest);
}
