package com.sonyericsson.capuchin.kit.midlet;

import com.sonyericsson.capuchin.FlashCanvas;
import com.sonyericsson.capuchin.FlashImage;
import com.sonyericsson.capuchin.FlashPlayer;
import com.sonyericsson.capuchin.kit.eventmanager.EventManager;
import com.sonyericsson.capuchin.kit.logger.Factory;
import com.sonyericsson.capuchin.kit.logger.Logger;
import com.sonyericsson.capuchin.kit.taskmanager.TaskManager;

import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * This {@code MIDlet} class acts as an example of how to initiate a
 * {@link FlashCanvas} and a {@link FlashPlayer}. This MIDlet extends {@code
 * javax.microedition.midlet.MIDlet} as all MIDlets must do. When executed as a
 * MIDlet it fetches the name of the SWF-file from the JAD and runs that SWF in a
 * {@code FlashPlayer}.
 */

public class CapuchinMidlet extends MIDlet {

	public FlashPlayer flashPlayer;
	public FlashImage flashImage;
	private TaskManager tm;
	private EventManager em;

	/**
	 * Created during field initialization, before the constructor body runs, so it is already set
	 * when the constructor prints it.
	 */
	private Logger myLogger = Factory.getFormLogger(Display.getDisplay(this));

	private FlashCanvas flashCanvas;

	public CapuchinMidlet() {

		System.out.println("myLogger: " + myLogger);

		try {
			// The JAD attribute "flash-content" holds the resource path of the SWF that is loaded
			// from the MIDlet's own JAR.
			String fileName = getAppProperty("flash-content");
			System.out.println("fileName: " + fileName);

			InputStream in = this.getClass().getResourceAsStream(fileName);
			System.out.println("in: " + in);

			flashImage = FlashImage.createImage(in, null);
			System.out.println("flashImage: " + flashImage);

			// Without an image, none of the canvas, listener or player setup happens and
			// flashPlayer stays null.
			if (flashImage != null) {

				flashCanvas = new FlashCanvas(flashImage);

				tm = TaskManager.getInstance();
				System.out.println("tm: " + tm);
				flashImage.setFlashDataRequestListener(tm);

				em = EventManager.getInstance();
				System.out.println("em: " + em);
				em.registerClasses(this);
				flashImage.setFlashEventManager(em);

				// The player is created only after the data request listener and event manager are
				// attached to the image.
				flashPlayer = FlashPlayer.createFlashPlayer(flashImage, flashCanvas);

				System.out.println("flashPlayer: " + flashPlayer);

				flashCanvas.setFullScreenMode(true);
			}

		} catch (Exception ex) {
			// Setup failures are only logged at level 2, so construction still completes.
			Factory.getConsoleLogger().addLog(2, "Exception:" + ex.getMessage());
		}
	}

	public void startApp() {
		// Without a player, as when the content failed to load, there is nothing to show and the
		// MIDlet ends.
		if (flashPlayer == null) {
			destroyApp(true);
			return;
		}
		Display.getDisplay(this).setCurrent(flashPlayer.getDisplayable());
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		// The unconditional flag is ignored; destruction is always confirmed.
		notifyDestroyed();
	}
}
