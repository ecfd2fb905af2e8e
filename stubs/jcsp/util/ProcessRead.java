/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;

public class ProcessRead
 extends org.jcsp.plugNplay.ProcessRead
 implements CSProcess {

  public ProcessRead (final ChannelInput in) {
    super (in);
  }

}
