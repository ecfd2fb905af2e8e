/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.awt;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;

/*
 *  Appends each String read from configure (any other object as
 *  its toString) to the text area.
 *
 */

public class ActiveTextArea
 extends org.jcsp.awt.ActiveTextArea
 implements CSProcess {

  public ActiveTextArea (final ChannelInput configure, final ChannelOutput event,
                         final String text, final int rows, final int columns) {
    super (configure, event, text, rows, columns);
  }

}
