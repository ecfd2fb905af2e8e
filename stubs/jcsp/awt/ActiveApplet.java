/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.awt;

import java.applet.Applet;

import jcsp.lang.Parallel;
import org.jcsp.lang.ProcessManager;

/*
 *  An applet's init adds its processes to par, then starts
 *  network, which runs par in a thread of its own.
 *
 */

public class ActiveApplet
 extends Applet {

  protected final Parallel par = new Parallel ();

  protected final ProcessManager network = new ProcessManager (par);

}
