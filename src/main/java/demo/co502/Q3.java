/*
 * Runs Demo, which lays out four number streams as tab-separated rows, and passes its text through
 * Pause to the screen, so that characters arriving on keyboard can pause, resume or end the
 * output. Pause watches its control channel alongside the data channel with an Alternative and
 * copies data only when no pause is in force. Demo is given no input channel and produces rows
 * forever.
 */
package demo.co502;

import jcsp.lang.Alternative;
import jcsp.lang.AltingChannelInput;
import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import jcsp.lang.One2OneChannel;
import jcsp.lang.Parallel;
import jcsp.util.ProcessRead;
import jcsp.util.buildingblocks.Fibonacci;
import jcsp.util.buildingblocks.Nos;
import jcsp.util.buildingblocks.Squares;

/*
 *           a
 *   Demo -----> Pause -----> screen
 *                 ^
 *                 |
 *                 | control = keyboard
 *
 */


public class Q3
 implements CSProcess {

  private AltingChannelInput keyboard;
  private ChannelOutput screen;
  private ChannelOutput error;

  public Q3 (final AltingChannelInput keyboard,
             final ChannelOutput screen,
             final ChannelOutput error) {
    this.keyboard = keyboard;
    this.screen = screen;
    this.error = error;
  }

  /*
   *  Writes rows of numbers (Nos, Squares, Fibonacci and Nos
   *  again) as columns to out, forever.
   *
   */

  public class Demo
   implements CSProcess {
    
    private ChannelInput in;
    private ChannelOutput out;
    private ChannelOutput error;

    class LayoutChannels
     implements CSProcess {
    
      private ChannelInput[] in;
      private ChannelOutput out;
    
      public LayoutChannels (ChannelInput [] in, ChannelOutput out) {
        this.in = in;
        this.out = out;
      }
    
      /**
       * Each round reads one value from every input in parallel and then writes them as one line,
       * so a line waits until every stream has delivered and the columns stay in step.
       */
      public void run () {
        final ProcessRead[] p = new ProcessRead [in.length];
        for (int i = 0; i < in.length; i++) p[i] = new ProcessRead (in[i]);
        final Parallel par = new Parallel (p);
        for (;;) {
          par.run ();
          for (int i = 0; i < in.length; i++) {
            String s = String.valueOf (p[i].value) + "\t";
            out.write (s);
          }
          out.write ("\n");
        }
      }

    }
  
    public Demo (ChannelInput in, ChannelOutput out, ChannelOutput error) {
      this.in = in;
      this.out = out;
      this.error = error;
    }
    
    public void run () {

      // One channel per column, in the order Nos, Squares, Fibonacci, Nos, and the same array is
      // handed to LayoutChannels as its inputs.
      final One2OneChannel[] c = One2OneChannel.create (4);

      final CSProcess[] p = {
        new Nos (c[0]),
        new Squares (c[1]),
        new Fibonacci (c[2]),
        new Nos (c[3]),
        new LayoutChannels (c, out),
      };

      new Parallel (p) .run ();

    }

  }


  /*
   *  Copies in to out.  A 'Z' or 'z' on control terminates; any
   *  other character on control pauses until the next one arrives.
   *
   */

  public class Pause
   implements CSProcess {
    
    private AltingChannelInput in;
    private AltingChannelInput control;
    private ChannelOutput out;

    public Pause (AltingChannelInput in, AltingChannelInput control, ChannelOutput out) {
      this.in = in;
      this.control = control;
      this.out = out;
    }
    
    public void run () {
      final Alternative alt = new Alternative ();
      final AltingChannelInput[] g = {control, in};
      for (;;) {
        // select returns the index of a ready guard: 0 for control, 1 for in.
        switch (alt.select (g)) {
          case 0:
            {
              char c = ((Character) control.read()).charValue();
              // After this return nothing further is copied to out.
              if (c == 'z' || c == 'Z') return;
              // Any other character pauses: this blocking read waits for the next control
              // character, whatever it is, and that character is not checked for Z, so it only
              // resumes copying.
              control.read();
              break;
            }
          case 1:
            // Data passes through untouched, one object per select.
            out.write (in.read ());
            break;
        }
      }
    }

  }


  public void run () {

    final One2OneChannel a = new One2OneChannel ();
    
    final CSProcess[] p = {
      new Pause (a, keyboard, screen), 
      new Demo (null, a, error), 
    };

    new Parallel (p) .run ();

  }

}
