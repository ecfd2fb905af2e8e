/*
 * Prints three numeric columns, one row at a time, under keyboard control. A feedback loop counts
 * 0, 1, 2, ...; a second loop keeps a running sum of those counts, 0, 1, 3, 6, 10, ...; and a last
 * stage adds each sum to the next, giving 1, 4, 9, 16, .... LayoutChannels joins the three streams
 * into tab-separated rows and Hold passes them to the screen, pausing after each row. Keys turns
 * key presses into control messages: resets and the sign toggle go straight to the stages, while
 * pause, quit and other keys go to Hold.
 */
package demo.co502;

import java.awt.Toolkit;

import jcsp.lang.Alternative;
import jcsp.lang.AltingChannelInput;
import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import jcsp.lang.One2OneChannel;
import jcsp.lang.Parallel;
import jcsp.util.ProcessRead;
import jcsp.util.ProcessWrite;

/*
 *  Keys reads the keyboard and drives three resettable number
 *  streams (Nos, Int, Pairs) inside Squares; their values are
 *  laid out as columns and passed to the screen through Hold.
 *
 */

public class Q4
 implements CSProcess {


  /*
   *  Copies each input to both outputs in parallel.
   *
   */

  class Delta
   implements CSProcess {
    
    private ChannelInput in;
    private ChannelOutput out1;
    private ChannelOutput out2;

    public Delta (ChannelInput in, ChannelOutput out1, ChannelOutput out2) {
      this.in = in;
      this.out1 = out1;
      this.out2 = out2;
    }
    
    /**
     * Both writes run in parallel, so neither reader waits on the other, and the next input is
     * read only after both outputs have taken the current value.
     */
    public void run () {
      final ProcessWrite[] p = {
        new ProcessWrite (out1),
        new ProcessWrite (out2),
      };
      final Parallel par = new Parallel (p);
      for (;;) {
        final Object v = in.read ();
        p[0].value = v;
        p[1].value = v;
        par.run ();
      }
    }

  }


  class Plus
   implements CSProcess {

    private ChannelInput in1;
    private ChannelInput in2;
    private ChannelOutput out;

    public Plus (ChannelInput in1, ChannelInput in2, ChannelOutput out) {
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
        // Reads one value from each input in parallel, so each sum waits for the slower input.
        par.run ();
        final Number a = (Number) p[0].value;
        final Number b = (Number) p[1].value;
        final Integer c = new Integer (a.intValue () + b.intValue ());
        out.write (c);
      }
    }

  }


  class Succ
   implements CSProcess {

    private ChannelInput in;
    private ChannelOutput out;

    public Succ (ChannelInput in, ChannelOutput out) {
      this.in = in;
      this.out = out;
    }

    public void run () {
      for (;;) {
        final Number x = (Number) in.read ();
        // Any Number is accepted; the result is its int value plus one.
        final Integer y = new Integer (x.intValue () + 1);
        out.write (y);
      }
    }

  }


  class Tail
   implements CSProcess {

    private ChannelInput in;
    private ChannelOutput out;

    public Tail (ChannelInput in, ChannelOutput out) {
      this.in = in;
      this.out = out;
    }

    public void run () {
      // The first input is read and dropped, so each later value lines up with the value before it
      // on a parallel copy of the same stream.
      in.read ();
      for (;;) {
        out.write (in.read ());
      }
    }

  }


  class Prefix
   implements CSProcess {

    private Object o;
    private ChannelInput in;
    private ChannelOutput out;

    public Prefix (Object o, ChannelInput in, ChannelOutput out) {
      this.o = o;
      this.in = in;
      this.out = out;
    }

    public void run () {
      // The initial object is written before any input is read, which seeds a feedback loop that
      // would otherwise wait forever for its first value.
      out.write (o);
      for (;;) {
        out.write (in.read ());
      }
    }

  }


  /*
   *  Copies in to out.  When a value arrives on control, it is
   *  written to out while the next value from in is read and
   *  discarded.
   *
   */

  class Replace
   implements CSProcess {

    private AltingChannelInput in;
    private AltingChannelInput control;
    private ChannelOutput out;

    public Replace (AltingChannelInput in, AltingChannelInput control, ChannelOutput out) {
      this.in = in;
      this.control = control;
      this.out = out;
    }

    public void run () {
      final Alternative alt = new Alternative ();
      final AltingChannelInput[] g = {control, in};
      final ProcessWrite w = new ProcessWrite (out);
      final ProcessRead r = new ProcessRead (in);
      final CSProcess[] p = {
        r,
        w,
      };
      final Parallel par = new Parallel (p);
      for (;;) {
        switch (alt.select (g)) {
          case 0:
            {
              w.value = control.read ();
              // The control value is written in place of the data value that is read and discarded
              // at the same moment, so a feedback loop keeps exactly one value circulating;
              // without the discard two would circulate.
              par.run();
              break;
            }
          case 1:
            out.write (in.read ());
            break;
        }
      }
    }

  }


  class Toggle
   implements CSProcess {

    private AltingChannelInput in;
    private AltingChannelInput control;
    private ChannelOutput out;

    public Toggle (AltingChannelInput in, AltingChannelInput control, ChannelOutput out) {
      this.in = in;
      this.control = control;
      this.out = out;
    }

    public void run () {
      final Alternative alt = new Alternative ();
      final AltingChannelInput[] g = {control, in};
      // Becomes false after an odd number of control messages; the value read on control is
      // ignored, only its arrival counts.
      boolean unchanged = true;
      for (;;) {
        switch (alt.select (g)) {
          case 0:
            {
              control.read ();
              unchanged = !unchanged;
              break;
            }
          case 1:
            {
              Integer i = (Integer) in.read();
              // Negates each value while toggled, so 6 passes on as -6.
              if (!unchanged) i = new Integer(-i.intValue());
              out.write (i);
              break;
            }
        }
      }
    }

  }


  class Nos
   implements CSProcess {
    
    private AltingChannelInput control;
    private ChannelOutput out;

    public Nos (AltingChannelInput control, ChannelOutput out) {
      this.control = control;
      this.out = out;
    }
    
    public void run () {

      //  specifying channels
      final One2OneChannel a = new One2OneChannel ();
      final One2OneChannel b = new One2OneChannel ();
      final One2OneChannel c = new One2OneChannel ();
      final One2OneChannel d = new One2OneChannel ();

      // The loop holds one value: Prefix injects 0, Replace passes it to a, Delta sends it to out
      // and to Succ, and Succ's 1 returns through Prefix, giving 0, 1, 2, ... on out. A value v on
      // control restarts the count at v, then v+1.
      final CSProcess[] p = {
        new Delta (a, out, b),
        new Succ (b, c),
        new Prefix (new Integer (0), c, d),
        new Replace (d, control, a),
      };

      new Parallel (p) .run ();

    }

  }

  /*
   *  Running sum of in; a value on control replaces the total.
   *
   */

  class Int
   implements CSProcess {

    private AltingChannelInput in;
    private AltingChannelInput control;
    private ChannelOutput out;

    public Int (AltingChannelInput control, AltingChannelInput in, ChannelOutput out) {
      this.control = control;
      this.in = in;
      this.out = out;
    }
    
    public void run () {

      //  specifying channels
      final One2OneChannel a = new One2OneChannel ();
      final One2OneChannel b = new One2OneChannel ();
      final One2OneChannel c = new One2OneChannel ();
      final One2OneChannel d = new One2OneChannel ();

      // Prefix supplies 0 as the first total; each round Plus adds the next input to the previous
      // total and Delta sends the sum to out and back round, so inputs 0, 1, 2, 3 give 0, 1, 3, 6.
      // A value v on control becomes the total and the sum it displaces is dropped, so the input
      // behind that sum is lost and the next output is v plus the following input.
      final CSProcess[] p = {
        new Delta (a, out, b),
        new Prefix (new Integer (0), b, c),
        new Plus (in, c, d),
        new Replace (d, control, a),
      };

      new Parallel (p) .run ();

    }

  }


  class Pairs
   implements CSProcess {

    private AltingChannelInput in;
    private AltingChannelInput control;
    private ChannelOutput out;
    public Pairs (AltingChannelInput control, AltingChannelInput in, ChannelOutput out) {
      this.control = control;
      this.in = in;
      this.out = out;
    }

    public void run() {
      final One2OneChannel a = new One2OneChannel ();
      final One2OneChannel b = new One2OneChannel ();
      final One2OneChannel c = new One2OneChannel ();
      final One2OneChannel d = new One2OneChannel ();

      // Tail drops the first copy, so Plus adds x[n+1] to x[n], or to -x[n] after an odd number of
      // control messages. From 0, 1, 3, 6, 10 this gives 1, 4, 9, 16, or with the sign toggled 1,
      // 2, 3, 4.
      final CSProcess p[] = {
        new Delta(in, a, c),
        new Tail(a, b),
        new Toggle(c, control, d),
        new Plus(b, d, out),
      };

      new Parallel(p).run();
    }

  }


  /*
   *  Nos feeds Int, which feeds Pairs; each stage's output is
   *  also copied to out, and each stage has its own control.
   *
   */

  class Squares
   implements CSProcess {

    private AltingChannelInput[] in;
    private ChannelOutput[] out;

    public Squares (AltingChannelInput [] in, ChannelOutput [] out) {
      // Exactly three controls are needed: in[0] resets Nos, in[1] resets Int and in[2] toggles
      // Pairs.
      if (in.length != 3) {
        throw (new RuntimeException ("Squares must be constructed with an array of 3 AltingChannelInput"
        + " for the parameter in"));
      }
      if (out != null && out.length != 3) {
        throw (new RuntimeException ("Squares must be constructed with an array of 3 ChannelOutput"
        + " for the parameter out"));
      }
      this.in = in;
      this.out = out;
    }

    public void run () {

      final One2OneChannel a = new One2OneChannel ();
      final One2OneChannel b = new One2OneChannel ();
      final One2OneChannel c = new One2OneChannel ();
      final One2OneChannel d = new One2OneChannel ();

      // a, b and d carry the count and then the running sum down the chain, while each Delta also
      // copies a stage's output to that stage's column.
      final CSProcess[] p = {
        new Nos (in[0], a),
        new Delta (a, b, out[0]),
        new Int (in[1], b, c),
        new Delta (c, d, out[1]),
        new Pairs (in[2], d, out[2]),
      };

      new Parallel (p) .run ();

    }

  }

  class LayoutChannels
   implements CSProcess {
    
    private AltingChannelInput[] in;
    private ChannelOutput out;
    
    public LayoutChannels (AltingChannelInput [] in, ChannelOutput out) {
      if (in.length != 3) {
        throw (new RuntimeException ("Squares must be constructed with an array of 3 AltingChannelInput"
        + " for the parameter in"));
      }
      if (in.length != 3) {
        throw (new RuntimeException ("Squares must be constructed with an array of 3 ChannelOutput"
        + " for the parameter out"));
      }
      this.in = in;
      this.out = out;
    }
    
    public void run () {
      final ProcessRead[] p = new ProcessRead [in.length];
      for (int i = 0; i < in.length; i++) p[i] = new ProcessRead (in[i]);
      final Parallel par = new Parallel (p);
      for (;;) {
        // Each round takes one value from every column in parallel, so a row is written only once
        // all three stages have produced their next value.
        par.run ();
        for (int i = 0; i < in.length; i++) {
          final String s = String.valueOf (p[i].value) + "\t";
          out.write (s);
        }
        out.write ("\n");
      }
    }

  }
  

  /**
   * Creates the user interface keyboard driver.
   */
  class Keys
   implements CSProcess {
    
    private ChannelInput in;
    private ChannelOutput[] set;
    private ChannelOutput throttle;
    /**
     * The value sent on a set channel; Nos and Int restart from it, while Toggle in Pairs uses
     * only the message's arrival.
     */
    private final Integer ZERO = new Integer (0);

    /**
     * The constructor.
     */
    public Keys (final ChannelInput in,
                 final ChannelOutput[] set,
                 final ChannelOutput throttle) {
      this.in = in;
      this.set = set;
      this.throttle = throttle;
    }
    
    public void run () {
      boolean running = true;
      while (running) {
        final Character ch = (Character) in.read ();
        switch (ch.charValue ()) {
          case 'S':
          case 's':
            throttle.write (ch);
            // The key after 'S', whatever it is, goes to Hold without being treated as a command,
            // matching Hold's read that ends its suspension.
            throttle.write (in.read ());
            break;
          case 'N':
          case 'n':
            set[0].write (ZERO);
            break;
          case 'I':
          case 'i':
            set[1].write (ZERO);
            break;
          case 'p':
          case 'P':
            set[2].write (ZERO);
            break;
          case 'q':
          case 'Q':
            throttle.write (ch);
            // Quit is passed on to Hold and the loop ends, so no further keys are read.
            running = false;
            break;
          default:
            // Any other key goes to Hold, which beeps.
            throttle.write (ch);
            break;
        }
      }
    }

  }



  /**
   * Controls the flow of data to the user interface text area.
   * Pauses for delay milliseconds after writing each "\n".  An 'S'
   * on interrupt suspends output until the next interrupt character,
   * a 'Q' stops output for good, and anything else beeps.
   */
  class Hold
   implements CSProcess {
    
    private AltingChannelInput in;
    private AltingChannelInput interrupt;
    private ChannelOutput out;
    private int delay;

    /**
     * The constructor.
     */
    public Hold (final AltingChannelInput in,
                 final AltingChannelInput interrupt,
                 final ChannelOutput out,
                 final int delay) {
      this.in = in;
      this.interrupt = interrupt;
      this.out = out;
      this.delay = delay;
    }
    
    public void run () {
      final Alternative alt = new Alternative ();
      final AltingChannelInput[] g = {interrupt, in};
      for (;;) {
        switch (alt.select (g)) {
          case 0:
            {
              char c = ((Character) interrupt.read ()).charValue ();
              switch (c) {
                case 'S':
                case 's':
                  {
                    // Suspends: no data is copied until the next interrupt character, whatever it
                    // is, arrives.
                    interrupt.read ();
                    break;
                  }
                case 'Q':
                case 'q':
                  {
                    // Hold never reads in again and only drains interrupt, so the processes
                    // feeding it stall at their next write.
                    for (;;) interrupt.read ();
                  }
                default:
                  {
                    Toolkit.getDefaultToolkit ().beep ();
                    break;
                  }
              }
              break;
            }
          case 1:
            {
              final Object s = in.read ();
              out.write (s);
              // LayoutChannels writes each cell and the line end as separate strings, so a lone
              // "\n" marks the end of a row, and waiting here paces the display at about one row
              // per delay.
              if (s.equals ("\n")) {
                try {
                  synchronized (this) {
                    // A timed wait on this object's own monitor serves as a sleep; an interrupt
                    // just ends the pause early.
                    wait (delay);
                  }
                } catch (InterruptedException e) {
                }
              }
              break;
            }
        }
      }
    }

  }



  /**
   * Milliseconds Hold waits after each row; it is read when run builds Hold, so a change takes
   * effect only if made before run.
   */
  public static int delay = 100;

  private ChannelInput keyboard;
  private ChannelOutput screen;
  private ChannelOutput error;


  /**
   * Creates the process from the specified channels.
   */
  public Q4 (final ChannelInput keyboard,
             final ChannelOutput screen,
             final ChannelOutput error) {
    this.keyboard = keyboard;
    this.screen = screen;
    this.error = error;
  }


  public void run () {

    // s1 carries Keys' resets and toggle to the three stages, s2 the three columns, s4 Keys' pause
    // and quit characters to Hold, and s5 the row text to Hold.
    final One2OneChannel[] s1 = One2OneChannel.create (3);
    final One2OneChannel[] s2 = One2OneChannel.create (3);
    final One2OneChannel s4 = new One2OneChannel ();
    final One2OneChannel s5 = new One2OneChannel ();

    final CSProcess[] p = {
      new Keys (keyboard, s1, s4),
      new Squares(s1, s2),
      new LayoutChannels(s2, s5),
      new Hold(s5, s4, screen, delay),
    };

    new Parallel (p) .run ();

  }


}
