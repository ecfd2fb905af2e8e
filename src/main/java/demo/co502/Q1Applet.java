/*
 * Hosts Q1 in an applet: Q1 writes its text to channel s, which an ActiveTextArea in the centre of
 * the layout displays, both run in the applet's process network.
 */
package demo.co502;

import java.awt.BorderLayout;

import jcsp.awt.ActiveApplet;
import jcsp.awt.ActiveTextArea;
import jcsp.lang.CSProcess;
import jcsp.lang.One2OneChannel;

public class Q1Applet
 extends ActiveApplet {

  public void init () {

    final One2OneChannel s = new One2OneChannel ();
    
    setLayout (new BorderLayout ());

    final ActiveTextArea t = new ActiveTextArea (s, null, "", 80, 25);
    add ("Center", t);

    par.addProcess (new CSProcess[] {t, new Q1 (null, s, null)});
    network.start ();

  }

}
