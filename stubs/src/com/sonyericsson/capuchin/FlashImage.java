/*
 * Stand-in for the phone's Flash player bridge. It renders nothing: it plays the
 * content as the Flash script would, one action a line (see FlashImage).
 */
package com.sonyericsson.capuchin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The loaded content. Here it is UTF-8 text, one action a line, its fields
 * split by tabs:
 * <ul>
 * <li>request, arg0, arg1, ...: a data request with those arguments to the
 * listener; its answer is printed as "response: " and its properties, or "no
 * response" if none is complete in time.
 * <li>listen, name: a listener for that event, which prints "event: " and the
 * arguments of each event; what the event manager throws is printed.
 * </ul>
 * Play starts when the canvas is first shown and ends the application after
 * the last line.
 */
public class FlashImage {

    /**
     * How long a request may take before "no response" is printed.
     */
    private static final long RESPONSE_TIMEOUT = 10000;

    private Vector lines = new Vector();

    private FlashDataRequestListener listener;

    private FlashEventManager eventManager;

    /**
     * Reads the content.
     *
     * @param in the content.
     * @param parameters not used by this stand-in.
     */
    public static FlashImage createImage(InputStream in, Object parameters) throws IOException {
        FlashImage image = new FlashImage();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (line.length() > 0) {
                image.lines.addElement(line);
            }
        }
        reader.close();
        return image;
    }

    public void setFlashDataRequestListener(FlashDataRequestListener listener) {
        this.listener = listener;
    }

    public void setFlashEventManager(FlashEventManager eventManager) {
        this.eventManager = eventManager;
    }

    /**
     * Plays every line, then ends the application.
     */
    void play() {
        for (int i = 0; i < lines.size(); i++) {
            String[] fields = ((String) lines.elementAt(i)).split("\t", -1);
            if (fields[0].equals("request")) {
                String[] args = new String[fields.length - 1];
                System.arraycopy(fields, 1, args, 0, args.length);
                FlashDataRequest request = new FlashDataRequest(args);
                listener.dataRequested(request);
                try {
                    System.out.println(request.waitForComplete(RESPONSE_TIMEOUT)
                            ? "response: " + request : "no response");
                } catch (InterruptedException e) {
                    System.out.println("no response");
                }
            } else if (fields[0].equals("listen")) {
                try {
                    eventManager.addFlashEventListener(fields[1], new FlashEventListener() {
                        public void handleEvent(String[] args) {
                            StringBuffer buffer = new StringBuffer("event:");
                            for (int j = 0; j < args.length; j++) {
                                buffer.append(' ').append(args[j]);
                            }
                            System.out.println(buffer);
                        }
                    });
                } catch (RuntimeException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
        System.exit(0);
    }
}
