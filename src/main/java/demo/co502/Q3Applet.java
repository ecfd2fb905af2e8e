/*
 * Shows Q3's output in a text area with Pause and Stop buttons beneath it. Each button's events
 * are replaced by a fixed character on k, which Q3 reads as its keyboard: 'S' pauses and 'Z' ends
 * the output.
 */
package demo.co502;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Panel;

import jcsp.awt.ActiveApplet;
import jcsp.awt.ActiveButton;
import jcsp.awt.ActiveTextArea;
import jcsp.lang.CSProcess;
import jcsp.lang.Many2OneChannel;
import jcsp.lang.One2OneChannel;
import jcsp.util.buildingblocks.Substitute;

public class Q3Applet
 extends ActiveApplet {

  public void init () {

    final One2OneChannel s1 = new One2OneChannel ();
    final One2OneChannel s2 = new One2OneChannel ();
    // Many2OneChannel because both Substitute processes write to it.
    final Many2OneChannel k = new Many2OneChannel ();
    final One2OneChannel s = new One2OneChannel ();

    setLayout (new BorderLayout ());

    final ActiveTextArea t = new ActiveTextArea (s, null, "", 80, 25);
    add ("Center", t);

    //  A panel holding the Pause and Stop buttons

    final Panel buttons = new Panel ();
    buttons.setLayout (new FlowLayout ());
    add ("South", buttons);

    final ActiveButton p = new ActiveButton (null, s1, "Pause");
    buttons.add (p);

    final ActiveButton z = new ActiveButton (null, s2, "Stop");
    buttons.add (z);

    // While paused, the next press of either button only resumes output, because Pause reads that
    // character without checking it.
    par.addProcess (new CSProcess[] {
      t, 
      p, 
      new Substitute (s1, k, new Character ('S')),
      z, 
      new Substitute (s2, k, new Character ('Z')),
      new Q3 (k, s, null)
    });
    
    network.start ();

  }

}
