/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util.buildingblocks;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;

public class Integrator
 extends org.jcsp.plugNplay.Integrate
 implements CSProcess {

  public Integrator (final ChannelInput in, final ChannelOutput out) {
    super (in, out);
  }

}
