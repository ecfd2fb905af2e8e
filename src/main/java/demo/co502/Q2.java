package demo.co502;

import jcsp.lang.AltingChannelInput;
import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import jcsp.lang.One2OneChannel;
import jcsp.lang.Parallel;
import jcsp.util.ProcessRead;
import jcsp.util.buildingblocks.Delta;
import jcsp.util.buildingblocks.Integrator;
import jcsp.util.buildingblocks.Nos;
import jcsp.util.buildingblocks.Prefix;

/*
 *  The top-level process can be pictured like this:
 *
 *         a                b                   c[0]
 *   Nos ----> Integrator ----> Differentiate ------> LayoutChannels ----> out
 *
 */


public class Q2
 implements CSProcess {

  private ChannelInput keyboard;
  private ChannelOutput screen;
  private ChannelOutput error;

  public Q2 (final ChannelInput keyboard,
             final ChannelOutput screen,
             final ChannelOutput error) {
    this.keyboard = keyboard;
    this.screen = screen;
    this.error = error;
  }


  /*
   *  We have to input several streams and format them as
   *  columns.  For simplicity, ints will be used instead
   *  of doubles (even by Differentiate).
   *
   */

  class LayoutChannels
   implements CSProcess {
    
    private AltingChannelInput[] in;
    private ChannelOutput out;
    
    public LayoutChannels (AltingChannelInput [] in, ChannelOutput out) {
      this.in = in;
      this.out = out;
    }
    
    public void run () {
      final ProcessRead[] p = new ProcessRead [in.length];
      for (int i = 0; i < in.length; i++) p[i] = new ProcessRead (in[i]);
      final Parallel par = new Parallel (p);
      for (;;) {
        // Reads one value from every input concurrently and returns once all have arrived, so each
        // row holds one value per channel in array order, whatever order they arrive in.
        par.run ();
        for (int i = 0; i < in.length; i++) {
          String s = String.valueOf (p[i].value) + "\t";
          out.write (s);
        }
        out.write ("\n");
      }
    }

  }
  
  public final class Minus implements CSProcess {

    private ChannelInput in1;
    private ChannelInput in2;
    private ChannelOutput out;

    public Minus (ChannelInput in1, ChannelInput in2, ChannelOutput out) {
      this.in1 = in1;
      this.in2 = in2;
      this.out = out;
    }

    public void run () {

      final ProcessRead[] p = {
        new ProcessRead (in1),
        new ProcessRead (in2),
      };
      final Parallel par = new Parallel (p);
      
      for (;;) {
        // Both inputs are read in parallel, so each output pairs one value from each and neither
        // input can hold up the other.
        par.run ();
        final int a = ((Number) p[0].value).intValue();
        final int b = ((Number) p[1].value).intValue();
        // With d3 delayed by Prefix, data 0, 1, 3, 6 give 0-0, 1-0, 3-1, 6-3 = 0, 1, 2, 3.
        out.write (new Integer (a - b));
      }
    }

  }


  public final class Differentiate
  implements CSProcess {
    
    private ChannelInput in;
    private ChannelOutput out;

    public Differentiate (ChannelInput in, ChannelOutput out) {
      this.in = in;
      this.out = out;
    }

    public void run () {

      //  Delta copies each datum from in to d1 and d2.  The copy on
      //  d2 is delayed by Prefix (which starts with 0), so Minus
      //  outputs the difference between each datum and the one
      //  before it.

      final One2OneChannel d1 = new One2OneChannel ();
      final One2OneChannel d2 = new One2OneChannel ();
      final One2OneChannel d3 = new One2OneChannel ();

      final CSProcess[] p = {
        new Delta (in, d1, d2),
        new Prefix (new Integer (0), d2, d3),
        new Minus (d1, d3, out),
      };

      new Parallel (p) .run ();

    }

  }


  public void run () {

    final One2OneChannel a = new One2OneChannel ();
    final One2OneChannel b = new One2OneChannel ();
    // An array of one, because LayoutChannels lays out an array of inputs; here it gives a single
    // column.
    final One2OneChannel[] c = One2OneChannel.create (1);

    // Nos 0, 1, 2, 3 summed give 0, 1, 3, 6; differencing restores 0, 1, 2, 3.
    final CSProcess[] p = {
      new Nos (a), 
      new Integrator (a, b), 
      new Differentiate (b, c[0]),
      new LayoutChannels (c, screen),
    };

    new Parallel (p) .run ();

  }

}
