package demo.co502;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jcsp.lang.Many2OneChannel;
import jcsp.lang.One2OneChannel;

public class Q3Test {

  //  The keyboard is many-to-one, as Q3Applet's Pause and Stop buttons share it.
  @Test (timeout = 10000)
  public void columnsPauseAndStop () throws Exception {
    final Many2OneChannel k = new Many2OneChannel ();
    final One2OneChannel s = new One2OneChannel ();
    final Screen screen = new Screen (new Q3 (k, s, null), s);
    // Nos, Squares, Fibonacci, Nos
    assertArrayEquals (new int[] {0, 1, 0, 0}, screen.row ());
    assertArrayEquals (new int[] {1, 4, 1, 1}, screen.row ());
    assertArrayEquals (new int[] {2, 9, 1, 2}, screen.row ());
    assertArrayEquals (new int[] {3, 16, 2, 3}, screen.row ());
    k.write ('S');
    assertTrue ("'S' pauses", screen.quiet ());
    // While paused, the next character resumes, even a 'Z'.
    k.write ('Z');
    screen.line ();
    k.write ('Z');
    assertTrue ("'Z' stops", screen.quiet ());
  }

}
