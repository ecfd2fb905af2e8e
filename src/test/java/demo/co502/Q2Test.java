package demo.co502;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import jcsp.lang.One2OneChannel;

public class Q2Test {

  //  The running sum of Nos, differenced, gives Nos back.
  @Test (timeout = 10000)
  public void sumDifferencedBack () throws Exception {
    final One2OneChannel s = new One2OneChannel ();
    final Screen screen = new Screen (new Q2 (null, s, null), s);
    for (int i = 0; i < 4; i++) assertArrayEquals (new int[] {i}, screen.row ());
  }

}
