/*
 * Tests Q7 two ways: the full network's lines must show both fork pickups for each of five
 * philosophers, with every line a recognised action, and the Security process alone must seat at
 * most four, holding a fifth down request until an up arrives.
 */
package demo.co502;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import jcsp.lang.One2OneChannel;

public class Q7Test {

	// Neighbours' lines may come in either order, so only what each philosopher does is checked.
	@Test(timeout = 20000)
	public void everyPhilosopherPicksUpBothForks() throws Exception {
		One2OneChannel s = new One2OneChannel();
		Screen screen = new Screen(new Q7(null, s, null), s);
		// Ten lines are expected. The loop ends only when every one has appeared, whatever their
		// interleaving.
		Set<String> unseen = new HashSet<String>();
		for (int i = 0; i < 5; i++) {
			unseen.add("Philosopher " + i + " picks up left fork\n");
			unseen.add("Philosopher " + i + " picks up right fork\n");
		}
		while (!unseen.isEmpty()) {
			String line = screen.line();
			assertTrue(line, line.matches("Philosopher [0-4] (sits down|stands up|(picks up|puts down) (left|right) fork)\n"));
			unseen.remove(line);
		}
	}

	@Test(timeout = 10000)
	public void securitySeatsFourAtMost() throws Exception {
		One2OneChannel[] down = One2OneChannel.create(5);
		One2OneChannel[] up = One2OneChannel.create(5);
		Screen.daemon(new Q7(null, null, null).new Security(down, up));
		for (int i = 0; i < 4; i++) down[i].write(true);
		// The fifth write blocks on its own thread, and the latch shows whether that write has
		// completed.
		CountDownLatch seated = new CountDownLatch(1);
		Screen.daemon(() -> {
			down[4].write(true);
			seated.countDown();
		});
		// If 500 ms pass without a count-down, the fifth request is still refused while four sit.
		assertFalse("the fifth waits", seated.await(500, TimeUnit.MILLISECONDS));
		// One up frees a seat, so the blocked write must then complete.
		up[1].write(true);
		assertTrue("and sits once one stands up", seated.await(5, TimeUnit.SECONDS));
	}

}
