/*
 * Tests Q5 two ways: the whole network must show typed characters in upper case, and
 * TypeAheadBuffer alone, driven on its in, request, out and error channels, must keep
 * first-in-first-out order, beep when full and wrap around.
 */
package demo.co502;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jcsp.lang.One2OneChannel;

public class Q5Test {

	// The keyboard carries the typed characters, as Q5Applet's key process writes them.
	@Test(timeout = 10000)
	public void typedKeysShownInUpperCase() throws Exception {
		One2OneChannel keyboard = new One2OneChannel();
		One2OneChannel s = new One2OneChannel();
		Screen screen = new Screen(new Q5(keyboard, s, null), s);
		for (char c : "aB1z".toCharArray()) keyboard.write(c);
		for (char c : "AB1Z".toCharArray()) assertEquals(c, screen.next());
	}

	@Test(timeout = 10000)
	public void bufferKeepsOrderAndDropsWhatOverflows() throws Exception {
		One2OneChannel in = new One2OneChannel();
		One2OneChannel req = new One2OneChannel();
		One2OneChannel out = new One2OneChannel();
		One2OneChannel error = new One2OneChannel();
		// The outer Q5 gets no channels because only its inner buffer process runs.
		Screen.daemon(new Q5(null, null, null).new TypeAheadBuffer(in, req, out, error));
		for (int i = 0; i < Q5.MAX; i++) in.write(i);
		// MAX items are already held, so this extra -1 must produce true on error.
		in.write(-1);
		assertEquals("a full buffer beeps", true, error.read());
		for (int i = 0; i < 3; i++) {
			req.write(true);
			assertEquals(i, out.read());
		}
		// These wrap around the end of the buffer.
		for (int i = Q5.MAX; i < Q5.MAX+3; i++) in.write(i);
		// The three reads above freed three slots for MAX to MAX+2. Reading yields 3 up to MAX+2
		// and never -1, so the overflowing item was dropped.
		for (int i = 3; i < Q5.MAX+3; i++) {
			req.write(true);
			assertEquals(i, out.read());
		}
	}

}
