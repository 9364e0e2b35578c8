/*
 * Stand-in for the phone's Flash player bridge. It renders nothing: it plays the
 * content as the Flash script would, one action a line (see FlashImage).
 */
package com.sonyericsson.capuchin;

import javax.microedition.lcdui.Displayable;

/**
 * The player of a content on its canvas.
 */
public class FlashPlayer {

    private FlashCanvas canvas;

    private FlashPlayer(FlashCanvas canvas) {
        this.canvas = canvas;
    }

    public static FlashPlayer createFlashPlayer(FlashImage image, FlashCanvas canvas) {
        return new FlashPlayer(canvas);
    }

    /**
     * @return the canvas, to be shown full screen.
     */
    public Displayable getDisplayable() {
        return canvas;
    }
}
