/*
 * Runs the Q1 network with only a screen channel and checks its first three printed rows of four
 * numbers.
 */
package demo.co502;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import jcsp.lang.One2OneChannel;

public class Q1Test {

  @Test (timeout = 10000)
  public void groupsOfThreeWithTheirAverage () throws Exception {
    final One2OneChannel s = new One2OneChannel ();
    final Screen screen = new Screen (new Q1 (null, s, null), s);
    assertArrayEquals (new int[] {0, 1000, 333, 444}, screen.row ());
    assertArrayEquals (new int[] {666, 222, 444, 444}, screen.row ());
    // The last number is the truncated mean of the first three, e.g. (148+296+98)/3 = 542/3 = 180.
    assertArrayEquals (new int[] {148, 296, 98, 180}, screen.row ());
  }

}
