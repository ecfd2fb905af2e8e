/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.awt;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;

/*
 *  Writes its label to event at each press.
 *
 */

public class ActiveButton
 extends org.jcsp.awt.ActiveButton
 implements CSProcess {

  public ActiveButton (final ChannelInput configure, final ChannelOutput event, final String label) {
    super (configure, event, label);
  }

}
