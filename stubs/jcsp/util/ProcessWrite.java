/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelOutput;

public class ProcessWrite
 extends org.jcsp.plugNplay.ProcessWrite
 implements CSProcess {

  public ProcessWrite (final ChannelOutput out) {
    super (out);
  }

}
