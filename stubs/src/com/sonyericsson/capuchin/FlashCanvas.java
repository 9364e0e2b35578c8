/*
 * Stand-in for the phone's Flash player bridge. It renders nothing: it plays the
 * content as the Flash script would, one action a line (see FlashImage).
 */
package com.sonyericsson.capuchin;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas of the content; it draws nothing and starts the play when it is
 * first shown.
 */
public class FlashCanvas extends Canvas {

    private FlashImage image;

    private boolean played = false;

    public FlashCanvas(FlashImage image) {
        this.image = image;
    }

    protected void paint(Graphics g) {
    }

    protected synchronized void showNotify() {
        if (!played) {
            played = true;
            new Thread(new Runnable() {
                public void run() {
                    image.play();
                }
            }).start();
        }
    }
}
