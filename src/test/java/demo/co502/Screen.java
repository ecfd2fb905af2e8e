package demo.co502;

import static org.junit.Assert.assertNotNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;

/*
 *  Runs a network on daemon threads and collects what it writes
 *  to its screen channel, in place of the applet's text area.
 *
 */

final class Screen {

  //  Bounded, so that a network nobody reads any more waits, as on a real screen channel
  private final BlockingQueue<Object> items = new LinkedBlockingQueue<Object> (100);

  Screen (final CSProcess network, final ChannelInput screen) {
    daemon (network);
    daemon (() -> {
      try {
        for (;;) items.put (screen.read ());
      } catch (InterruptedException e) {
      }
    });
  }

  static void daemon (final CSProcess process) {
    final Thread t = new Thread (process::run);
    t.setDaemon (true);
    t.start ();
  }

  Object next () throws InterruptedException {
    final Object o = items.poll (5, TimeUnit.SECONDS);
    assertNotNull ("nothing more on the screen", o);
    return o;
  }

  String line () throws InterruptedException {
    final StringBuilder s = new StringBuilder ();
    do s.append (next ()); while (s.charAt (s.length () - 1) != '\n');
    return s.toString ();
  }

  //  The numbers of the next line
  int[] row () throws InterruptedException {
    final String[] s = line ().trim ().split ("\\s+");
    final int[] n = new int [s.length];
    for (int i = 0; i < s.length; i++) n[i] = Integer.parseInt (s[i]);
    return n;
  }

  //  True when, once what is under way has come, nothing more comes
  boolean quiet () throws InterruptedException {
    Thread.sleep (300);
    items.clear ();
    return items.poll (500, TimeUnit.MILLISECONDS) == null;
  }

}
