/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util.buildingblocks;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;

public class Substitute
 extends org.jcsp.plugNplay.Substitute
 implements CSProcess {

  public Substitute (final ChannelInput in, final ChannelOutput out, final Object o) {
    super (in, out, o);
  }

}
