package com.sonyericsson.capuchin.kit.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;

/**
 * The start: the MIDlet run from the shipped JAD by MicroEmulator in a child
 * JVM, on a small content.
 */
public class CapuchinMidletTest {

	private static final String API = "com.sonyericsson.capuchin.contacts.Contacts";

	@Test
	public void startWiresTheContentToTheApi() throws Exception {
		// The folder is on the class path of the MIDlet, which is how the MIDlet finds
		// content.txt.
		File folder = new File("target/start-test");
		folder.mkdirs();
		OutputStream content = new FileOutputStream(new File(folder, "content.txt"));
		// More than 15 calls through one constructor: the JVM then generates an
		// accessor class, unless the start keeps its native accessors.
		content.write(("request\t" + API + "\taddContact\tContactEntry♠Ana♠Silva"
				+ repeat("♠♥", 42) + "\n" + repeat("request\t" + API
				+ "\tgetEntries\t♥\tNumber♣0\tNumber♣-1\n", 20) + "request\t" + API
				+ "\tcallContact\n" + "listen\tnobody\n").getBytes("UTF-8"));
		content.close();

		File log = new File(folder, "output.txt");
		Process process = start(folder, log);
		// The wait is bounded. destroyForcibly runs in every case, so a hung child JVM is never
		// left running.
		boolean ended = process.waitFor(60, TimeUnit.SECONDS);
		process.destroyForcibly();
		assertTrue("the MIDlet did not end", ended);
		assertEquals(0, process.exitValue());

		String printed = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(printed, printed.indexOf("\nresponse: n=2 p0_0=Boolean♣true"
				+ " p1_0=String♣1 h=1♠1♠\n") > 0);
		// The split makes one more piece than there are matches, so the test checks for exactly 20
		// listing answers.
		assertEquals(printed, 20, printed.split("\nresponse: n=2 p0_0=Boolean♣true"
				+ " p1_0=Array♣ContactEntry♣ContactEntry♠Ana♠Silva♠♥").length - 1);
		// The unknown method callContact gets this answer, which has no properties.
		assertTrue(printed, printed.indexOf("\nresponse: n=0 p0=false h=0\n") > 0);
		assertTrue(printed, printed.indexOf("\nEvent of type: nobody is not supported\n") > 0);
	}

	@Test
	public void contentThatFailsToLoadEndsTheMidlet() throws Exception {
		// No content.txt in this folder.
		File folder = new File("target/start-test-empty");
		folder.mkdirs();
		File log = new File(folder, "output.txt");
		// The old log is removed, so output from an earlier run cannot end the poll.
		log.delete();
		Process process = start(folder, log);
		// The headless launcher itself stays up once the MIDlet is gone.
		String printed = "";
		// The log is polled every 200 ms for up to 60 s, because the launcher never exits on its
		// own.
		long end = System.currentTimeMillis() + 60000;
		while (printed.indexOf("destroyMIDletContext") < 0
				&& System.currentTimeMillis() < end) {
			Thread.sleep(200);
			printed = log.exists() ? new String(Files.readAllBytes(log.toPath()),
					"UTF-8") : "";
		}
		process.destroyForcibly();
		assertTrue(printed, printed.indexOf("\nnotifyDestroyed\n") > 0);
	}

	/**
	 * Starts the MIDlet from the shipped JAD, with the content of the folder.
	 */
	private static Process start(File folder, File log) throws Exception {
		// The emulator jar is wherever the MIDlet class was loaded from on the test class path.
		String emulator = new File(MIDlet.class.getProtectionDomain()
				.getCodeSource().getLocation().toURI()).getPath();
		// Integer.MAX_VALUE as the inflation threshold keeps reflection on native accessors
		// however often a constructor is called. UTF-8 matches the encoding of the content and of
		// the log.
		return new ProcessBuilder(System.getProperty("java.home")
				+ "/bin/java", "-Dfile.encoding=UTF-8",
				"-Dsun.reflect.inflationThreshold=2147483647", "-cp", emulator
				+ File.pathSeparator + "target/classes",
				"org.microemu.app.Headless", "--logCallLocation", "false",
				"--appclasspath", "target/classes" + File.pathSeparator
						+ folder.getPath(), "--propertiesjad",
				"src/main/jad/capuchin.jad", CapuchinMidlet.class.getName())
				.redirectErrorStream(true).redirectOutput(log).start();
	}

	private static String repeat(String text, int times) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < times; i++)
			buffer.append(text);
		return buffer.toString();
	}
}
