package demo.co502;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jcsp.lang.Many2OneChannel;
import jcsp.lang.One2OneChannel;

/*
 *  Q4 is joined as Q4Applet joins it: the buttons' characters
 *  ('N', 'I', 'P', 'S', 'Q') share one many-to-one channel.
 *
 */

public class Q4Test {

  private final Many2OneChannel k = new Many2OneChannel ();
  private final One2OneChannel s = new One2OneChannel ();
  private final Screen screen = new Screen (new Q4 (k, s, null), s);

  //  Reads rows until one whose column holds value, each row a step of Nos and Int from the last.
  private int[][] rowsUntil (final int column, final int value) throws Exception {
    int[] last = screen.row ();
    for (;;) {
      final int[] row = screen.row ();
      if (row[column] == value) return new int[][] {last, row};
      assertEquals (last[0] + 1, row[0]);
      assertEquals (last[1] + row[0], row[1]);
      last = row;
    }
  }

  @Test (timeout = 20000)
  public void columnsAndResets () throws Exception {
    // k, k(k+1)/2, (k+1) squared
    assertArrayEquals (new int[] {0, 0, 1}, screen.row ());
    assertArrayEquals (new int[] {1, 1, 4}, screen.row ());
    assertArrayEquals (new int[] {2, 3, 9}, screen.row ());
    k.write ('N');
    int[][] r = rowsUntil (0, 0);
    assertEquals ("Int goes on summing", r[0][1], r[1][1]);
    k.write ('I');
    r = rowsUntil (1, 0);
    assertEquals ("Nos goes on counting", r[0][0] + 1, r[1][0]);
    // Pairs adds each Int total to the next; toggled, it subtracts the earlier instead.
    k.write ('P');
    int[] last = screen.row ();
    int[] row = screen.row ();
    for (int i = 0; last[1] == 0 || last[2] != row[1] - last[1]; i++) {
      assertEquals (row[1] + last[1], last[2]);
      assertTrue ("'P' toggles Pairs", i < 10);
      last = row;
      row = screen.row ();
    }
  }

  @Test (timeout = 10000)
  public void pauseAndStop () throws Exception {
    screen.row ();
    k.write ('S');
    assertTrue ("'S' pauses", screen.quiet ());
    // The key after 'S' only resumes.
    k.write ('N');
    screen.line ();
    k.write ('Q');
    assertTrue ("'Q' stops", screen.quiet ());
  }

}
