package demo.co502;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import jcsp.lang.One2OneChannel;
import jcsp.lang.Parallel;

/* (i) Generator
 * generate a series for forever:
 *   0 1000 333 666 222 444 148 296 98 ...
 * starting from 0 (replaced by 1000), each value is alternately
 * doubled and then divided by 3
 */

/* (ii) Printer
 * collect the sequence in groups of 3 and write them, followed
 * by their average, to out
 */


public class Q1
 implements CSProcess {

  //  Not used
  private ChannelInput  keyboard;

  //  All output goes to the screen
  private ChannelOutput screen;

  //  Not used
  private ChannelOutput error;

  public Q1 (final ChannelInput keyboard,
             final ChannelOutput screen,
             final ChannelOutput error) {
    this.keyboard = keyboard;
    this.screen = screen;
    this.error = error;
  }

  class Generator
   implements CSProcess {
    
    private ChannelOutput out;
    
    public Generator (ChannelOutput out) {
      this.out = out;
    }
    
    public void run () {
      int a = 0;
      // The lone first write lines the groups up for the Printer: (0 1000 333), (666 222 444),
      // (148 296 98).
      out.write (new Integer (a));
      for (;;) {
        // Integer division decays the series to 0 (... 4, 1, 2, 0), and the a == 0 test then
        // restarts it at 1000, so it never sticks at zero.
        int b = (a == 0) ? 1000 : (a*2);
        out.write (new Integer (b));
        a = b / 3;
        out.write (new Integer (a));
      }
    }

  }

  class Printer
   implements CSProcess {
    
    private ChannelInput in;
    private ChannelOutput out;

    public Printer (ChannelInput in, ChannelOutput out) {
      this.in = in;
      this.out = out;
    }

    public void outNumber (int n, int w, ChannelOutput out) {
      String s = String.valueOf (n) + "\t";
      out.write (s);
    }
    
    public void run () {
      for (;;) {
        int a = ((Integer) in.read ()).intValue ();
        int b = ((Integer) in.read ()).intValue ();
        int c = ((Integer) in.read ()).intValue ();
        // Truncated integer average: (0 + 1000 + 333) / 3 = 444.
        int d = (a + b + c) / 3;
        outNumber (a, 4, out);
        out.write (" ");
        outNumber (b, 4, out);
        out.write (" ");
        outNumber (c, 4, out);
        out.write (" ");
        outNumber (d, 0, out);
        out.write ("\n");
      }
    }

  }

  public void run () {

    final One2OneChannel a = new One2OneChannel ();

    final CSProcess[] p = {
      new Generator (a), 
      new Printer (a, screen), 
    };

    // Both processes loop forever, so this never returns.
    new Parallel (p) .run ();

  }

}
